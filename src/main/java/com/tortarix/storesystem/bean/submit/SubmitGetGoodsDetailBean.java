/*
 * Pairs a store id with a commodity id; both come from the constructor and pass through the
 * accessors unchanged.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetGoodsDetailBean {

    /**
     * The constructor overwrites each empty default, so a null argument yields a null field.
     */
    public SubmitGetGoodsDetailBean(String storieId, String commodityId) {
        this.storieId = storieId;
        this.commodityId = commodityId;
    }

    private String storieId = "";

    public String getStorieId() {
        return storieId;
    }

    public void setStorieId(String storieId) {
        this.storieId = storieId;
    }

    private String commodityId = "";

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
