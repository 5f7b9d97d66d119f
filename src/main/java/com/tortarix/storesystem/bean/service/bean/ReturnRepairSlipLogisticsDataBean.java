/*
 * Wraps the ordered list of ReturnRepairLogisticsDetailBean shipping nodes for one repair slip;
 * its getter returns the live list rather than a copy.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修单物流信息的bean
 */

public class ReturnRepairSlipLogisticsDataBean {
    //物流节点
    private List<ReturnRepairLogisticsDetailBean> repairBill = new ArrayList<>();

    public List<ReturnRepairLogisticsDetailBean> getRepairBill() {
        return repairBill;
    }
}
