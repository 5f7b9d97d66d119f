/*
 * Holds one list of ReturnClerkBean entries, set through the constructor or setter and handed back
 * unchanged by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnClerkListBean {

    private List<ReturnClerkBean> staffs = new ArrayList<>();

    /**
     * Keeps the caller's list reference itself, so a null argument leaves staffs null rather than
     * empty.
     */
    public ReturnClerkListBean(List<ReturnClerkBean> staffs) {
        this.staffs = staffs;
    }

    public List<ReturnClerkBean> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<ReturnClerkBean> staffs) {
        this.staffs = staffs;
    }
}
