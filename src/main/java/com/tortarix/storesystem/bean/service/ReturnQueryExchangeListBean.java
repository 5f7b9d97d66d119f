/*
 * Holds a list of ReturnQueryExchangeSlipDataBean entries under swapOrder; the constructor or
 * setter stores the given list, and the getter returns that same object.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnQueryExchangeSlipDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnQueryExchangeListBean {
    private List<ReturnQueryExchangeSlipDataBean> swapOrder = new ArrayList<>();

    /**
     * Later changes to the caller's list are visible here, and a null argument is kept as is.
     */
    public ReturnQueryExchangeListBean(List<ReturnQueryExchangeSlipDataBean> swapOrder) {
        this.swapOrder = swapOrder;
    }

    public List<ReturnQueryExchangeSlipDataBean> getSwapOrder() {
        return swapOrder;
    }

    public void setSwapOrder(List<ReturnQueryExchangeSlipDataBean> swapOrder) {
        this.swapOrder = swapOrder;
    }
}
