/*
 * Holds one goods item picked in an activity, along with its gift entries, its quantity and retail
 * price as strings, and its serial codes. Its single constructor sets every field, so the field
 * initializers never last past construction. Java serialization of an instance also needs the
 * stored goods item and the gift entries to be serializable.
 */
package com.tortarix.storesystem.bean.local;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivitySelectGoodsBean implements Serializable {

    private ReturnGoodsBean goodsBean;
    private List<ActivitySelectGoodsDetailGiftBean> giftCommoditys = new ArrayList<>();
    private String number = "";
    private String retailPrice = "";
    private List<String> sncode = new ArrayList<>();

    /**
     * Keeps the given lists as references, not copies, and a null argument is stored as null.
     */
    public ActivitySelectGoodsBean(ReturnGoodsBean goodsBean, List<ActivitySelectGoodsDetailGiftBean> giftCommoditys, String number, String retailPrice, List<String> sncode) {
        this.goodsBean = goodsBean;
        this.giftCommoditys = giftCommoditys;
        this.number = number;
        this.retailPrice = retailPrice;
        this.sncode = sncode;
    }

    public ReturnGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(ReturnGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    /**
     * Returns the stored list itself, so adding gifts through it changes this bean.
     */
    public List<ActivitySelectGoodsDetailGiftBean> getGiftCommoditys() {
        return giftCommoditys;
    }

    public void setGiftCommoditys(List<ActivitySelectGoodsDetailGiftBean> giftCommoditys) {
        this.giftCommoditys = giftCommoditys;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public List<String> getSncode() {
        return sncode;
    }

    public void setSncode(List<String> sncode) {
        this.sncode = sncode;
    }
}
