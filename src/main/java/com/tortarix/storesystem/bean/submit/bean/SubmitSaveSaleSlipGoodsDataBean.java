/*
 * Carries one goods line of a sales slip to be saved: commodity id, count, price, serial codes,
 * and the gifts given with it.
 */
package com.tortarix.storesystem.bean.submit.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitSaveSaleSlipGoodsDataBean {
    private String commodityId = "";
    private String num = "";
    private String retailPrice = "";
    //SN码 A;B;
    private String sncode = "";
    //赠品
    private List<SubmitSaveSaleSlipGiftDataBean> giftCommoditys = new ArrayList<>();

    /**
     * The gift argument replaces the initial empty list, and the bean stores that same list, not a
     * copy, so later changes by the caller show in the bean. Passing null makes getGiftCommoditys
     * return null, so pass an empty list when there are no gifts.
     */
    public SubmitSaveSaleSlipGoodsDataBean(String commodityId, String num, String retailPrice, String sncode, List<SubmitSaveSaleSlipGiftDataBean> giftCommoditys) {
        this.commodityId = commodityId;
        this.num = num;
        this.retailPrice = retailPrice;
        this.sncode = sncode;
        this.giftCommoditys = giftCommoditys;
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

    public String getSncode() {
        return sncode;
    }

    public List<SubmitSaveSaleSlipGiftDataBean> getGiftCommoditys() {
        return giftCommoditys;
    }
}
