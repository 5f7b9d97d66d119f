/*
 * Carries one exam submission: the paper id, the chosen answers packed into a single string, and
 * the user id, all set only by the constructor.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveExamineDataBean {
    private String paperId = "";
    //例如 124,31 (题号+所选序号)
    private String answer = "";
    //用户id(ReturnUserBean.id)
    private String userId = "";

    /**
     * Argument order is paper id, answer, user id.
     */
    public SubmitSaveExamineDataBean(String paperId, String answer, String userId) {
        this.paperId = paperId;
        this.answer = answer;
        this.userId = userId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserId() {
        return userId;
    }
}
