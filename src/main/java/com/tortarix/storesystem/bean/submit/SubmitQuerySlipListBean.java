/*
 * Carries only a store id for a slip-list request, fixed at construction.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitQuerySlipListBean {
    private String storieId = "";

    public SubmitQuerySlipListBean(String storieId) {
        this.storieId = storieId;
    }

    public String getStorieId() {
        return storieId;
    }
}
