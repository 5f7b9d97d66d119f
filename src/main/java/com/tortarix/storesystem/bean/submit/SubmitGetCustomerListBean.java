/*
 * Wraps a single store id string, set by the constructor and exposed through a getter and setter
 * with no validation.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetCustomerListBean {

    public SubmitGetCustomerListBean(String storieId) {
        this.storieId = storieId;
    }

    private String storieId = "";

    public String getStorieId() {
        return storieId;
    }

    public void setStorieId(String storieId) {
        this.storieId = storieId;
    }

}
