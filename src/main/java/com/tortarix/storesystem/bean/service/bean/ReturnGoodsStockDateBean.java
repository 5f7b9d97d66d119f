/*
 * Pairs a month with the stock held for it, both as strings. Lists of these make up the dated
 * stock breakdown in the stock detail bean.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 库存按日期
 */

public class ReturnGoodsStockDateBean implements Serializable {
    //商品月份
    private String month = "";
    //商品库存
    private String repertory = "";

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    /**
     * Both values are stored as given; neither the month nor the stock text is parsed.
     */
    public ReturnGoodsStockDateBean(String month, String repertory) {

        this.month = month;
        this.repertory = repertory;
    }
}
