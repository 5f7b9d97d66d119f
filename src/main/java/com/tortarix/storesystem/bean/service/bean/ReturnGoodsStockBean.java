/*
 * Describes a stock entry by name, type and stock count, all as strings, and sorts entries by a
 * key built from the name. The constructor derives the abbreviation and its first character once,
 * and unlike the other sortable beans here, nothing recomputes them later.
 */
package com.tortarix.storesystem.bean.service.bean;

import com.tortarix.libs.sortlist.Abbreviated;
import com.tortarix.storesystem.utils.ContactUtils;

import java.io.Serializable;

/**
 * 商品库存
 */

public class ReturnGoodsStockBean implements Serializable, Abbreviated, Comparable<ReturnGoodsStockBean> {
    //商品库存的名称
    private String name = "";
    //商品库存的类型
    private String type = "";
    //商品库存的库存
    private String stock = "";

    public ReturnGoodsStockBean(String name, String type, String stock) {
        this.name = name;
        this.type = type;
        this.stock = stock;
        mAbbreviation = ContactUtils.getAbbreviation(name);
        mInitial = mAbbreviation.substring(0, 1);
    }

    // 简拼
    private String mAbbreviation;

    // 首字母
    private String mInitial;

    @Override
    public String getInitial() {
        // Returns the initial fixed at construction. It is never recomputed, so setName leaves it
        // unchanged.
        return mInitial;
    }

    /**
     * Follows the same order as the product beans: equal abbreviations give 0, a lone "#" prefix
     * sorts last, and otherwise only the first characters are compared.
     */
    @Override
    public int compareTo(ReturnGoodsStockBean o) {
        if (mAbbreviation.equals(o.mAbbreviation)) {
            return 0;
        } else {
            if (mAbbreviation.startsWith("#") ^ o.mAbbreviation.startsWith("#")) {
                return mAbbreviation.startsWith("#") ? 1 : -1;
            } else {
                return getInitial().compareTo(o.getInitial());
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
