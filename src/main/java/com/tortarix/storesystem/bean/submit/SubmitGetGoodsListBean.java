/*
 * Wraps one store id string, given to the constructor and returned or replaced as-is by its
 * accessors.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetGoodsListBean {

    public SubmitGetGoodsListBean(String storieId) {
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
