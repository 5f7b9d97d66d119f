/*
 * Carries one goods line of a refund slip: commodity id, count, price and serial codes, all fixed
 * at construction.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveRefundSlipGoodsDataBean {
    private String commodityId = "";
    private String num = "";
    private String retailPrice = "";
    //SN码 A;B;
    private String sncode = "";

    public SubmitSaveRefundSlipGoodsDataBean(String commodityId, String num, String retailPrice, String sncode) {
        this.commodityId = commodityId;
        this.num = num;
        this.retailPrice = retailPrice;
        this.sncode = sncode;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getNum() {
        return num;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    /**
     * All codes sit in one "A;B;" string; split(";") on that gives [A, B].
     */
    public String getSncode() {
        return sncode;
    }
}
