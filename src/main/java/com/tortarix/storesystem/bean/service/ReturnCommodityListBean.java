/*
 * Carries one list of ReturnGoodsBean items named commoditys; the constructor and setter store the
 * given list, and the getter returns that same object.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnCommodityListBean {

    private List<ReturnGoodsBean> commoditys = new ArrayList<>();

    /**
     * Only the reference is kept, so later changes to the caller's list show through
     * getCommoditys.
     */
    public ReturnCommodityListBean(List<ReturnGoodsBean> commoditys) {
        this.commoditys = commoditys;
    }

    public List<ReturnGoodsBean> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<ReturnGoodsBean> commoditys) {
        this.commoditys = commoditys;
    }
}
