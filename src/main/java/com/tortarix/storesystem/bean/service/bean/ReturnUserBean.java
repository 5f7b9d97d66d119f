/*
 * Holds the logged-in user's id, number, name and phone.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 登录用户的bean
 */

public class ReturnUserBean {
    //用户id
    private String id = "";
    //用户编号(提交数据时使用)
    private String userNumbe = "";
    //用户姓名
    private String userName = "";
    //手机号
    private String phone = "";

    public String getId() {
        return id;
    }

    /**
     * Several Submit beans carry a field with this same name, userNumbe.
     * SubmitGetProjectDetailBean, SubmitSaveExamineDataBean and SubmitSaveFeedbackDataBean
     * document their userId as this class's id instead.
     */
    public String getUserNumbe() {
        return userNumbe;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
