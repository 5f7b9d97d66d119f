/*
 * One county, the bottom level of the province, city and county tree, with only a code and a name.
 */
package com.tortarix.storesystem.bean.city;

/**
 * 县
 */

public class CountyBean {
    //编码
    private String code = "";
    //名称
    private String name = "";

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
