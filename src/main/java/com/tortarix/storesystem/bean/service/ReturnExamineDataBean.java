/*
 * Carries a list of ReturnExamQuestionDataBean items under appPapers, stored by reference through
 * the constructor or setter and returned unchanged by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnExamineDataBean {

    private List<ReturnExamQuestionDataBean> appPapers = new ArrayList<>();

    /**
     * Because this is the only constructor, appPapers always starts as this argument, which may be
     * null.
     */
    public ReturnExamineDataBean(List<ReturnExamQuestionDataBean> appPapers) {
        this.appPapers = appPapers;
    }

    public List<ReturnExamQuestionDataBean> getAppPapers() {
        return appPapers;
    }

    public void setAppPapers(List<ReturnExamQuestionDataBean> appPapers) {
        this.appPapers = appPapers;
    }
}
