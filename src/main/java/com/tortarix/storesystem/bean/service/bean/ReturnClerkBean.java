/*
 * One staff member from a store's staff list: id, name and phone. It is Serializable, so an
 * instance can be put in an Intent or a Bundle.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 员工信息的bean
 */

public class ReturnClerkBean implements Serializable {
    //员工id
    private String staffId = "";
    //员工姓名
    private String staffName = "";
    //员工电话
    private String staffTel = "";

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffTel() {
        return staffTel;
    }
}
