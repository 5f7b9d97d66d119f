/*
 * Carries a single id for a repair-logistics request, set once in the constructor.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetRepairLogisticsBean {
    private String id = "";

    public SubmitGetRepairLogisticsBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
