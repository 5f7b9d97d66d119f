/*
 * Holds a list of ReturnCustomerBean entries; the getter returns the very list object passed to
 * the constructor or setter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnCustomerListBean {

    private List<ReturnCustomerBean> customers = new ArrayList<>();

    /**
     * Replaces the empty ArrayList initializer with the given reference, including null.
     */
    public ReturnCustomerListBean(List<ReturnCustomerBean> customers) {
        this.customers = customers;
    }

    public List<ReturnCustomerBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<ReturnCustomerBean> customers) {
        this.customers = customers;
    }
}
