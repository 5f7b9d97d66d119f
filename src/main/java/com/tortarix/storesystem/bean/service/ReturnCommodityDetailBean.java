/*
 * Wraps a single ReturnGoodsDetailBean, which the constructor stores and the getter and setter
 * read and replace.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsDetailBean;

public class ReturnCommodityDetailBean {

    private ReturnGoodsDetailBean commodity;

    /**
     * There is no null check, so getCommodity returns null if null is passed here.
     */
    public ReturnCommodityDetailBean(ReturnGoodsDetailBean commodity) {
        this.commodity = commodity;
    }

    public ReturnGoodsDetailBean getCommodity() {
        return commodity;
    }

    public void setCommodity(ReturnGoodsDetailBean commodity) {
        this.commodity = commodity;
    }
}
