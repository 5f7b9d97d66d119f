/*
 * Bundles a sale slip header with its goods lines; the constructor sets both together, and getters
 * and setters expose them.
 */
package com.tortarix.storesystem.bean.submit;

import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipGoodsDataBean;

import java.util.List;

public class SubmitSaveNewSaleBean {
    public SubmitSaveNewSaleBean(SubmitSaveSaleSlipDataBean saleSlip, List<SubmitSaveSaleSlipGoodsDataBean> commoditys) {
        this.saleSlip = saleSlip;
        this.commoditys = commoditys;
    }

    private SubmitSaveSaleSlipDataBean saleSlip;

    public SubmitSaveSaleSlipDataBean getSaleSlip() {
        return saleSlip;
    }

    public void setSaleSlip(SubmitSaveSaleSlipDataBean saleSlip) {
        this.saleSlip = saleSlip;
    }

    /**
     * The field holds the caller's list reference directly, with no copy or default. A null
     * argument stays null, and later edits to the list show here.
     */
    private List<SubmitSaveSaleSlipGoodsDataBean> commoditys;

    public List<SubmitSaveSaleSlipGoodsDataBean> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<SubmitSaveSaleSlipGoodsDataBean> commoditys) {
        this.commoditys = commoditys;
    }
}
