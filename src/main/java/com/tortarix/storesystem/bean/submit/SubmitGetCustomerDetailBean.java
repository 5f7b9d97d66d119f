/*
 * Pairs a store id with a customer id in one value object; the constructor sets both and the
 * accessors expose them unchanged.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetCustomerDetailBean {

    /**
     * Both arguments replace the empty defaults, so passing null leaves that field null.
     */
    public SubmitGetCustomerDetailBean(String storieId, String customerId) {
        this.storieId = storieId;
        this.customerId = customerId;
    }

    private String storieId = "";

    public String getStorieId() {
        return storieId;
    }

    public void setStorieId(String storieId) {
        this.storieId = storieId;
    }

    private String customerId = "";

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
