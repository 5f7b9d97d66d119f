/*
 * Carries the header of an exchange slip to be saved: customer, store and clerk ids, the goods
 * count and amount, the date, the entering user's number, the remark and the reason. It holds no
 * goods list. The per-line old and new SN codes live in SubmitSaveExchangeSlipGoodsDataBean, which
 * this class does not reference. All nine values are strings fixed by the constructor.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveExchangeSlipDataBean {
    private String customerId = "";
    private String storeId = "";
    private String dealClerkId = "";
    private String commodityNum = "";
    private String amount = "";
    private String createTime = "";
    private String userNumbe = "";
    private String remark = "";
    //换货原因
    private String changeReturn = "";

    /**
     * The order starts with the customer id and ends with the reason. All nine are strings, so a
     * misordered call still compiles.
     */
    public SubmitSaveExchangeSlipDataBean(String customerId, String storeId, String dealClerkId, String commodityNum, String amount, String createTime, String userNumbe, String remark, String changeReturn) {
        this.customerId = customerId;
        this.storeId = storeId;
        this.dealClerkId = dealClerkId;
        this.commodityNum = commodityNum;
        this.amount = amount;
        this.createTime = createTime;
        this.userNumbe = userNumbe;
        this.remark = remark;
        this.changeReturn = changeReturn;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDealClerkId() {
        return dealClerkId;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getRemark() {
        return remark;
    }

    public String getChangeReturn() {
        return changeReturn;
    }
}
