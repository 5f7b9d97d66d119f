/*
 * Bundles one exchange slip header with its list of goods lines; both are passed to the
 * constructor and exposed through getters and setters.
 */
package com.tortarix.storesystem.bean.submit;

import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipGoodsDataBean;

import java.util.ArrayList;
import java.util.List;

public class SubmitSaveNewExchangeBean {
    public SubmitSaveNewExchangeBean(SubmitSaveExchangeSlipDataBean swapOrder, List<SubmitSaveExchangeSlipGoodsDataBean> commoditys) {
        this.swapOrder = swapOrder;
        this.commoditys = commoditys;
    }

    private SubmitSaveExchangeSlipDataBean swapOrder;

    public SubmitSaveExchangeSlipDataBean getSwapOrder() {
        return swapOrder;
    }

    public void setSwapOrder(SubmitSaveExchangeSlipDataBean swapOrder) {
        this.swapOrder = swapOrder;
    }

    /**
     * The constructor argument replaces the empty ArrayList, so passing null leaves this field
     * null. The getter returns the stored list itself, so changes made through it reach this
     * object.
     */
    private List<SubmitSaveExchangeSlipGoodsDataBean> commoditys = new ArrayList<>();

    public List<SubmitSaveExchangeSlipGoodsDataBean> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<SubmitSaveExchangeSlipGoodsDataBean> commoditys) {
        this.commoditys = commoditys;
    }
}
