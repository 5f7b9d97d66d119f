/*
 * One row of a customer list: id, name, phone and sex, where sex is stored as text. Serializable
 * lets a row be put in an Intent or a Bundle. Every field starts as "".
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 客户列表中的客户bean
 */

public class ReturnCustomerBean implements Serializable {
    //客户id
    private String id = "";
    //客户名称
    private String customerName = "";
    //客户手机号
    private String customerTel = "";
    //性别 男/女
    private String sex = "";

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getSex() {
        return sex;
    }
}
