/*
 * Wraps one ReturnCustomerDetailBean in a customer field that is set at construction and can be
 * replaced through the setter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnCustomerDetailBean;

public class ReturnCustomerDetailTotalBean {
    private ReturnCustomerDetailBean customer;

    /**
     * A null argument is stored as is.
     */
    public ReturnCustomerDetailTotalBean(ReturnCustomerDetailBean customer) {
        this.customer = customer;
    }

    public ReturnCustomerDetailBean getCustomer() {
        return customer;
    }

    public void setCustomer(ReturnCustomerDetailBean customer) {
        this.customer = customer;
    }
}
