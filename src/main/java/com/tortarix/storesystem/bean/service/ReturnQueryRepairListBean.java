/*
 * Holds a list of ReturnQueryRepairSlipDataBean entries under repairBill, stored by reference from
 * the constructor or setter and handed back unchanged by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnQueryRepairListBean {
    private List<ReturnQueryRepairSlipDataBean> repairBill = new ArrayList<>();

    /**
     * A null argument makes getRepairBill return null instead of an empty list.
     */
    public ReturnQueryRepairListBean(List<ReturnQueryRepairSlipDataBean> repairBill) {
        this.repairBill = repairBill;
    }

    public List<ReturnQueryRepairSlipDataBean> getRepairBill() {
        return repairBill;
    }

    public void setRepairBill(List<ReturnQueryRepairSlipDataBean> repairBill) {
        this.repairBill = repairBill;
    }
}
