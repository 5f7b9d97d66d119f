/*
 * Carries one gift given with a sales line: its id, count and price, fixed at construction;
 * instances go into the gift list of SubmitSaveSaleSlipGoodsDataBean.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveSaleSlipGiftDataBean {
    //赠品的ReturnGoodsBean.id
    private String id = "";
    private String num = "";
    private String retailPrice = "";

    public SubmitSaveSaleSlipGiftDataBean(String id, String num, String retailPrice) {
        this.id = id;
        this.num = num;
        this.retailPrice = retailPrice;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getRetailPrice() {
        return retailPrice;
    }
}
