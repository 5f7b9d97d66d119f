/*
 * Holds a list of ReturnGoodsStockDetailBean items under repertorys; callers set it through the
 * constructor or setter and read the same list object back.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsStockListBean {
    private List<ReturnGoodsStockDetailBean> repertorys = new ArrayList<>();

    /**
     * Nothing is checked or copied here, so a null argument, or a list still shared with the
     * caller, is kept exactly as given.
     */
    public ReturnGoodsStockListBean(List<ReturnGoodsStockDetailBean> repertorys) {
        this.repertorys = repertorys;
    }

    public List<ReturnGoodsStockDetailBean> getRepertorys() {
        return repertorys;
    }

    public void setRepertorys(List<ReturnGoodsStockDetailBean> repertorys) {
        this.repertorys = repertorys;
    }
}
