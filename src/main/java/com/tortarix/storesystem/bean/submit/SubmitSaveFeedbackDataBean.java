/*
 * Carries a feedback message, title and content, together with the sender's user id; the three
 * values are fixed at construction.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveFeedbackDataBean {
    //用户id(ReturnUserBean.id)
    private String userId = "";
    private String title = "";
    private String content = "";

    /**
     * Argument order is user id, title, content.
     */
    public SubmitSaveFeedbackDataBean(String userId, String title, String content) {
        this.userId = userId;
        this.title = title;
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
