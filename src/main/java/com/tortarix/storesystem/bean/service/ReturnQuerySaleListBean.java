/*
 * Holds a list of ReturnQuerySaleSlipDataBean entries under saleSlips, set through the constructor
 * or setter and returned as the same object.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleSlipDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnQuerySaleListBean {
    /**
     * The field is package-private, so code in the same package can reach saleSlips directly
     * without the accessors.
     */
    List<ReturnQuerySaleSlipDataBean> saleSlips = new ArrayList<>();

    public ReturnQuerySaleListBean(List<ReturnQuerySaleSlipDataBean> saleSlips) {
        this.saleSlips = saleSlips;
    }

    public List<ReturnQuerySaleSlipDataBean> getSaleSlips() {
        return saleSlips;
    }

    public void setSaleSlips(List<ReturnQuerySaleSlipDataBean> saleSlips) {
        this.saleSlips = saleSlips;
    }
}
