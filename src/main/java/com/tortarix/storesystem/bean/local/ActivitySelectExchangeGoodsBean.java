/*
 * Holds one goods item chosen for an exchange, together with its quantity and retail price as text
 * and two lists of serial codes, one for the old items and one for the new. The constructor is the
 * only way to build it and it sets all five fields, so the defaults below are always replaced.
 */
package com.tortarix.storesystem.bean.local;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivitySelectExchangeGoodsBean implements Serializable {

    private ReturnGoodsBean goodsBean;
    private String number = "";
    private String retailPrice = "";
    private List<String> snCodeOld = new ArrayList<>();
    private List<String> snCodeNew = new ArrayList<>();

    /**
     * Stores the given lists by reference, so null or shared lists are kept exactly as passed.
     */
    public ActivitySelectExchangeGoodsBean(ReturnGoodsBean goodsBean, String number, String retailPrice, List<String> snCodeOld, List<String> snCodeNew) {
        this.goodsBean = goodsBean;
        this.number = number;
        this.retailPrice = retailPrice;
        this.snCodeOld = snCodeOld;
        this.snCodeNew = snCodeNew;
    }

    public ReturnGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(ReturnGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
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

    /**
     * Returns the live list, so changes made by the caller alter this bean.
     */
    public List<String> getSnCodeOld() {
        return snCodeOld;
    }

    public void setSnCodeOld(List<String> snCodeOld) {
        this.snCodeOld = snCodeOld;
    }

    public List<String> getSnCodeNew() {
        return snCodeNew;
    }

    public void setSnCodeNew(List<String> snCodeNew) {
        this.snCodeNew = snCodeNew;
    }
}
