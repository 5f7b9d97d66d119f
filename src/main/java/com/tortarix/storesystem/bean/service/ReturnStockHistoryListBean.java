/*
 * Holds a list of ReturnGoodsStockHistoryBean entries under checkList, stored by reference from
 * the constructor or setter and returned unchanged.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnStockHistoryListBean {


    private List<ReturnGoodsStockHistoryBean> checkList = new ArrayList<>();

    /**
     * Changes the caller later makes to the list show through getCheckList, and a null argument is
     * stored as given.
     */
    public ReturnStockHistoryListBean(List<ReturnGoodsStockHistoryBean> checkList) {
        this.checkList = checkList;
    }

    public List<ReturnGoodsStockHistoryBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<ReturnGoodsStockHistoryBean> checkList) {
        this.checkList = checkList;
    }
}
