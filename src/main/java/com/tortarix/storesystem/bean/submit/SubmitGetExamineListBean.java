/*
 * Carries only a project id for an exam-list request, fixed at construction.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetExamineListBean {
    private String projectId = "";

    public SubmitGetExamineListBean(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
