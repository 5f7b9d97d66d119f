/*
 * Holds a single node of a repair's shipping trail, a time and a text, both empty strings by
 * default and read only through getters.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 维修物流节点的bean
 */

public class ReturnRepairLogisticsDetailBean {
    //节点时间
    private String maintenanceNodeTime = "";
    //节点内容
    private String maintenanceNodeContent = "";

    public String getMaintenanceNodeTime() {
        return maintenanceNodeTime;
    }

    public String getMaintenanceNodeContent() {
        return maintenanceNodeContent;
    }
}
