/*
 * Collects eight strings for one stock check of a commodity in a store: the user, store,
 * commodity, check date and checker, the counts before and after, and an explanation. The
 * constructor fills every field, and each field has a plain getter and setter.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveGoodsStockChangeBean {

    /**
     * Parameter order differs from field order: checkPeople is declared first but is the fifth
     * parameter here. With eight String parameters, the compiler cannot flag a misplaced argument.
     */
    public SubmitSaveGoodsStockChangeBean(String userId, String storeId, String commodityId, String checkDate, String checkPeople, String beforeNumCheck, String afterNumCheck, String checkExplain) {
        this.userId = userId;
        this.storeId = storeId;
        this.commodityId = commodityId;
        this.checkDate = checkDate;
        this.checkPeople = checkPeople;
        this.beforeNumCheck = beforeNumCheck;
        this.afterNumCheck = afterNumCheck;
        this.checkExplain = checkExplain;
    }

    private String checkPeople = "";

    public String getCheckPeople() {
        return checkPeople;
    }

    public void setCheckPeople(String checkPeople) {
        this.checkPeople = checkPeople;
    }

    private String userId = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This class names the store field storeId, while the goods beans in this package use
     * storieId.
     */
    private String storeId = "";

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String commodityId = "";

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    private String checkDate = "";

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * The before and after counts are plain strings, so nothing here checks that they are numeric
     * or computes their difference.
     */
    private String beforeNumCheck = "";

    public String getBeforeNumCheck() {
        return beforeNumCheck;
    }

    public void setBeforeNumCheck(String beforeNumCheck) {
        this.beforeNumCheck = beforeNumCheck;
    }

    private String afterNumCheck = "";

    public String getAfterNumCheck() {
        return afterNumCheck;
    }

    public void setAfterNumCheck(String afterNumCheck) {
        this.afterNumCheck = afterNumCheck;
    }

    private String checkExplain = "";

    public String getCheckExplain() {
        return checkExplain;
    }

    public void setCheckExplain(String checkExplain) {
        this.checkExplain = checkExplain;
    }
}
