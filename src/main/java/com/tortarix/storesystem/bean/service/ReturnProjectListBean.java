/*
 * Carries a list of ReturnProjectDataBean entries, stored by reference from the constructor or
 * setter and returned unchanged by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnProjectDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnProjectListBean {

    private List<ReturnProjectDataBean> projects = new ArrayList<>();

    /**
     * A null argument leaves projects null rather than empty.
     */
    public ReturnProjectListBean(List<ReturnProjectDataBean> projects) {
        this.projects = projects;
    }

    public List<ReturnProjectDataBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ReturnProjectDataBean> projects) {
        this.projects = projects;
    }
}
