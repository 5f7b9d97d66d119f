/*
 * Pairs a gift goods item with an integer count; ActivitySelectGoodsBean keeps a list of these for
 * each selected item.
 */
package com.tortarix.storesystem.bean.local;

import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.io.Serializable;

public class ActivitySelectGoodsDetailGiftBean implements Serializable {

    private ReturnGoodsBean giftBean;
    private int number = 0;

    /**
     * The count is stored as given, with no check for zero or negative values.
     */
    public ActivitySelectGoodsDetailGiftBean(ReturnGoodsBean giftBean, int number) {
        this.giftBean = giftBean;
        this.number = number;
    }

    public ReturnGoodsBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(ReturnGoodsBean giftBean) {
        this.giftBean = giftBean;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
