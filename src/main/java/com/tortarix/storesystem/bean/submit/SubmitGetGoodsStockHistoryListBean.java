/*
 * Carries the user number, store id and commodity id for a stock-history request; the three values
 * are set only by the constructor.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetGoodsStockHistoryListBean {
    private String userNumbe = "";
    private String storieId = "";
    private String commodityId = "";

    /**
     * Argument order is user number, store id, commodity id. All three are strings, so swapped
     * arguments still compile.
     */
    public SubmitGetGoodsStockHistoryListBean(String userNumbe, String storieId, String commodityId) {
        this.userNumbe = userNumbe;
        this.storieId = storieId;
        this.commodityId = commodityId;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getStorieId() {
        return storieId;
    }

    public String getCommodityId() {
        return commodityId;
    }
}
