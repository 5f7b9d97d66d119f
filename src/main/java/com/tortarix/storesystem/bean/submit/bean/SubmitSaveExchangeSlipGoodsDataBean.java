/*
 * Carries one goods line of an exchange slip: commodity id, count, price, and the serial codes of
 * the items taken back and handed out, all fixed at construction.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveExchangeSlipGoodsDataBean {
    private String commodityId = "";
    private String num = "";
    private String retailPrice = "";
    //旧商品SN码 A;B;
    private String sncodeOldList = "";
    //新商品SN码 A;B;
    private String sncodeNewList = "";

    public SubmitSaveExchangeSlipGoodsDataBean(String commodityId, String num, String retailPrice, String sncodeOldList, String sncodeNewList) {
        this.commodityId = commodityId;
        this.num = num;
        this.retailPrice = retailPrice;
        this.sncodeOldList = sncodeOldList;
        this.sncodeNewList = sncodeNewList;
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
     * For "A;B;", split(";") yields [A, B] because Java drops the trailing empty piece, while ""
     * yields one empty element, so check for empty before counting codes.
     */
    public String getSncodeOldList() {
        return sncodeOldList;
    }

    public String getSncodeNewList() {
        return sncodeNewList;
    }
}
