/*
 * Carries the header of a sales slip to be saved: the money values amount, discount, other
 * expenses and actual cost, plus the goods count, remark, store, user number, customer and its
 * type, date and clerk. The goods and their gifts go in SubmitSaveSaleSlipGoodsDataBean, which
 * this class does not reference. All twelve values are strings set only by the constructor.
 */
package com.tortarix.storesystem.bean.submit.bean;

public class SubmitSaveSaleSlipDataBean {
    private String amount = "";
    private String commodityNum = "";
    private String remark = "";
    private String storeId = "";
    private String discount = "";
    private String userNumbe = "";
    private String customerId = "";
    private String actualCosts = "";
    private String otherExpenses = "";
    //LIST_CUSTOMER_TYPE的下标
    private String customerType = "";
    private String createTime = "";
    private String dealClerkId = "";

    /**
     * The money values are not grouped in the argument list. Amount comes first, discount follows
     * the store id, and actual cost and other expenses follow the customer id, so check each
     * position when calling.
     */
    public SubmitSaveSaleSlipDataBean(String amount, String commodityNum, String remark, String storeId, String discount, String userNumbe, String customerId, String actualCosts, String otherExpenses, String customerType, String createTime, String dealClerkId) {
        this.amount = amount;
        this.commodityNum = commodityNum;
        this.remark = remark;
        this.storeId = storeId;
        this.discount = discount;
        this.userNumbe = userNumbe;
        this.customerId = customerId;
        this.actualCosts = actualCosts;
        this.otherExpenses = otherExpenses;
        this.customerType = customerType;
        this.createTime = createTime;
        this.dealClerkId = dealClerkId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getActualCosts() {
        return actualCosts;
    }

    public String getOtherExpenses() {
        return otherExpenses;
    }

    /**
     * Kept as a String here, while SubmitSaveCustomerDetailBeana keeps its customerType as an int.
     */
    public String getCustomerType() {
        return customerType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealClerkId() {
        return dealClerkId;
    }
}
