/*
 * One city with its code, its name and its counties. Every field starts as "" or as an empty list,
 * so a missing children entry gives no counties rather than null.
 */
package com.tortarix.storesystem.bean.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 市
 */

public class CityBean {
    //编码
    private String code = "";
    //名称
    private String name = "";
    //县
    private List<CountyBean> children = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CountyBean> getChildren() {
        return children;
    }
}
