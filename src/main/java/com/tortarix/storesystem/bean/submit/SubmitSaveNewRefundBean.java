/*
 * Bundles a refund slip header, salesReturn, with its list of goods lines; the constructor sets
 * both and the accessors return them as stored.
 */
package com.tortarix.storesystem.bean.submit;

import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipGoodsDataBean;

import java.util.List;

public class SubmitSaveNewRefundBean {

    public SubmitSaveNewRefundBean(SubmitSaveRefundSlipDataBean salesReturn, List<SubmitSaveRefundSlipGoodsDataBean> commoditys) {
        this.salesReturn = salesReturn;
        this.commoditys = commoditys;
    }

    private SubmitSaveRefundSlipDataBean salesReturn;

    public SubmitSaveRefundSlipDataBean getSalesReturn() {
        return salesReturn;
    }

    public void setSalesReturn(SubmitSaveRefundSlipDataBean salesReturn) {
        this.salesReturn = salesReturn;
    }

    /**
     * No default list is set here, so the field holds exactly what the constructor or setter
     * received, null included, and callers share that same list.
     */
    private List<SubmitSaveRefundSlipGoodsDataBean> commoditys;

    public List<SubmitSaveRefundSlipGoodsDataBean> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<SubmitSaveRefundSlipGoodsDataBean> commoditys) {
        this.commoditys = commoditys;
    }
}
