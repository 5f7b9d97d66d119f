/*
 * Carries the header of a refund slip to be saved: amount, goods count, reason, remark, customer,
 * store, user number, date and clerk. The goods lines go in SubmitSaveRefundSlipGoodsDataBean,
 * which this class does not reference. All nine values are strings fixed by the one constructor.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveRefundSlipDataBean {
    private String amount = "";
    private String commodityNum = "";
    private String reasonReturn = "";
    private String remark = "";
    private String customerId = "";
    private String storeId = "";
    private String userNumbe = "";
    private String createTime = "";
    private String dealClerkId = "";

    /**
     * This order starts with amount and commodity count, while SubmitSaveExchangeSlipDataBean
     * starts with the customer id, so a call copied between the two must have its arguments
     * reordered.
     */
    public SubmitSaveRefundSlipDataBean(String amount, String commodityNum, String reasonReturn, String remark, String customerId, String storeId, String userNumbe, String createTime, String dealClerkId) {
        this.amount = amount;
        this.commodityNum = commodityNum;
        this.reasonReturn = reasonReturn;
        this.remark = remark;
        this.customerId = customerId;
        this.storeId = storeId;
        this.userNumbe = userNumbe;
        this.createTime = createTime;
        this.dealClerkId = dealClerkId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public String getReasonReturn() {
        return reasonReturn;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealClerkId() {
        return dealClerkId;
    }
}
