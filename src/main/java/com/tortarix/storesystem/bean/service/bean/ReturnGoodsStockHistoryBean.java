/*
 * One entry of a product's stock change history: when it happened, what kind of change it was, how
 * many items and who made it. All four values are kept as text.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 库存变更记录的bean
 */

public class ReturnGoodsStockHistoryBean {
    //变更时间
    private String checkTime = "";
    //变更类型
    private String checkType = "";
    //变更数量
    private String checkNum = "";
    //变更人
    private String checkPeople = "";

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getCheckPeople() {
        return checkPeople;
    }
}
