/*
 * The full record of one customer. Every field is a String that starts as "", including the choice
 * fields: customerType and floorSpace hold list indexes as text. locationCode holds the county
 * code, while location holds the province, city and county names.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 客户详情的bean
 */

public class ReturnCustomerDetailBean {
    //客户id
    private String id = "";
    //所在地(县)编码
    private String locationCode = "";
    //客户名称
    private String customerName = "";
    //客户手机号
    private String customerTel = "";
    //客户类型(LIST_CUSTOMER_TYPE的下标)
    private String customerType = "";
    //客户来源
    private String customerSource = "";
    //联系人
    private String contacts = "";
    //性别
    private String sex = "";
    //生日
    private String birthday = "";
    //座机
    private String telephone = "";
    //传真
    private String fax = "";
    //邮箱
    private String mailbox = "";
    //QQ
    private String qq = "";
    //微信
    private String weChat = "";
    //所在地 省 市 县
    private String location = "";
    //详细地址
    private String address = "";
    //房屋面积(LIST_CUSTOMER_HOME_ACREAGE的下标)
    private String floorSpace = "";
    //其他信息
    private String otherMessage = "";

    public String getId() {
        return id;
    }

    /**
     * This is the county code. getLocation returns the names for the same place.
     */
    public String getLocationCode() {
        return locationCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    /**
     * This is an index into LIST_CUSTOMER_TYPE sent as text, so it has to be parsed to an int
     * before it can pick an entry.
     */
    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getContacts() {
        return contacts;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFax() {
        return fax;
    }

    public String getMailbox() {
        return mailbox;
    }

    public String getQq() {
        return qq;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    /**
     * This is also an index sent as text, here into LIST_CUSTOMER_HOME_ACREAGE, and it has to be
     * parsed before it is used.
     */
    public String getFloorSpace() {
        return floorSpace;
    }

    public String getOtherMessage() {
        return otherMessage;
    }
}
