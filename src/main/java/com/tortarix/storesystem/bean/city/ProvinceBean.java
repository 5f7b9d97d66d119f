/*
 * Top level of the area tree: each province lists its cities in children, and each city lists its
 * counties. Every field starts as "" or as an empty list instead of null.
 */
package com.tortarix.storesystem.bean.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 省(assets/city.json)
 */

public class ProvinceBean {
    //编码
    private String code = "";
    //名称
    private String name = "";
    //市
    private List<CityBean> children = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
