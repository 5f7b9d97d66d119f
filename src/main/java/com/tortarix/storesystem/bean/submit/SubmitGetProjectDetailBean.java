/*
 * Carries a project id and a user id for a project-detail request, both set only by the
 * constructor.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetProjectDetailBean {
    private String projectId = "";
    //用户id(ReturnUserBean.id)
    private String userId = "";

    /**
     * Argument order is project id, then user id.
     */
    public SubmitGetProjectDetailBean(String projectId, String userId) {
        this.projectId = projectId;
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUserId() {
        return userId;
    }
}
