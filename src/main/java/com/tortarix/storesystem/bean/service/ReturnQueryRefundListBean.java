/*
 * Holds a list of ReturnQueryRefundSlipDataBean entries under salesReturn, set by the constructor
 * or setter and returned by the getter as the same object.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundSlipDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnQueryRefundListBean {

    private List<ReturnQueryRefundSlipDataBean> salesReturn = new ArrayList<>();

    /**
     * There is no null check or copy, so the argument is stored exactly as given.
     */
    public ReturnQueryRefundListBean(List<ReturnQueryRefundSlipDataBean> salesReturn) {
        this.salesReturn = salesReturn;
    }

    public List<ReturnQueryRefundSlipDataBean> getSalesReturn() {
        return salesReturn;
    }

    public void setSalesReturn(List<ReturnQueryRefundSlipDataBean> salesReturn) {
        this.salesReturn = salesReturn;
    }
}
