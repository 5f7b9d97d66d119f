/*
 * Wraps a single ReturnCurrentAppDetailBean under appUpdate; it is set at construction and can be
 * replaced through the setter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnCurrentAppDetailBean;

public class ReturnUpdateAppBean {

    private ReturnCurrentAppDetailBean appUpdate;

    /**
     * The argument is stored without a null check, so getAppUpdate may return null.
     */
    public ReturnUpdateAppBean(ReturnCurrentAppDetailBean appUpdate) {
        this.appUpdate = appUpdate;
    }

    public ReturnCurrentAppDetailBean getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(ReturnCurrentAppDetailBean appUpdate) {
        this.appUpdate = appUpdate;
    }
}
