/*
 * Carries the user number and store id for a clerk-list request; both are set once in the
 * constructor and never change.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetClerkListBean {
    private String userNumbe = "";
    private String storieId = "";

    /**
     * Each argument overwrites the empty default, so passing null leaves a null field.
     */
    public SubmitGetClerkListBean(String userNumbe, String storieId) {
        this.userNumbe = userNumbe;
        this.storieId = storieId;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getStorieId() {
        return storieId;
    }
}
