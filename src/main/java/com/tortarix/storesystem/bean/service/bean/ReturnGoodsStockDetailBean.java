/*
 * Holds a product's stock detail: the total, unit, image, ids and a list of per-month stock
 * entries, plus a sort key derived from commodityName. The constructor stores every argument and
 * computes the abbreviation and its first character. getInitial and getmAbbreviation rebuild these
 * keys if they are null, and compareTo orders details by them, placing "#"-prefixed abbreviations
 * last.
 */
package com.tortarix.storesystem.bean.service.bean;

import android.support.annotation.NonNull;

import com.tortarix.libs.sortlist.Abbreviated;
import com.tortarix.storesystem.utils.ContactUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品库存详情
 */

public class ReturnGoodsStockDetailBean implements Serializable, Abbreviated, Comparable<ReturnGoodsStockDetailBean> {
    //商品图片的路径
    private String commodityImage = "";
    //商品库存单位
    private String unit = "";
    // 商品前日期总库存
    private String repertoryGross = "";
    // 商品的id
    private String commodityId = "";
    // 商品按照日期分层的日期以及总库存
    private List<ReturnGoodsStockDateBean> repertory = new ArrayList<>();
    // 商品类型
    private String commodityClassify = "";
    //商品的姓名
    private String commodityName = "";
    //商品的codebar
    private String barCode = "";

    /**
     * The repertory list is stored as the caller's own reference, so later changes to that list
     * show through getRepertory. Passing null replaces the empty default list.
     */
    public ReturnGoodsStockDetailBean(String commodityImage, String unit, String repertoryGross, String commodityId, List<ReturnGoodsStockDateBean> repertory, String commodityClassify, String commodityName, String barCode) {
        this.commodityImage = commodityImage;
        this.unit = unit;
        this.repertoryGross = repertoryGross;
        this.commodityId = commodityId;
        this.repertory = repertory;
        this.commodityClassify = commodityClassify;
        this.commodityName = commodityName;
        this.barCode = barCode;
        mAbbreviation = ContactUtils.getAbbreviation(commodityName);
        // Throws StringIndexOutOfBoundsException when the abbreviation is empty, because
        // substring(0, 1) needs at least one character.
        mInitial = mAbbreviation.substring(0, 1);
    }

    // 简拼
    private String mAbbreviation;

    // 首字母
    private String mInitial;

    /**
     * Recomputes both keys from the current commodityName only when mInitial is null; otherwise it
     * returns the initial set at construction.
     */
    @Override
    public String getInitial() {
        if (mInitial == null) {
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);
            mInitial = mAbbreviation.substring(0, 1);
        }
        return mInitial;
    }


    public String getmAbbreviation() {
        if (mAbbreviation == null) {
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);
        }
        return mAbbreviation;
    }

    /**
     * Examples: "#a" against "bc" returns 1, because only this side starts with "#". "bc" against
     * "bd" returns 0, because both initials are "b".
     */
    @Override
    public int compareTo(@NonNull ReturnGoodsStockDetailBean o) {
        if (mAbbreviation == null) {
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);

        }
        // The other side's abbreviation is read raw here. If it is null, equals is false, and the
        // "#" test below fills it through getmAbbreviation.
        if (mAbbreviation.equals(o.mAbbreviation)) {
            return 0;
        } else {
            if (mAbbreviation.startsWith("#") ^ o.getmAbbreviation().startsWith("#")) {
                return mAbbreviation.startsWith("#") ? 1 : -1;
            } else {
                return getInitial().compareTo(o.getInitial());
            }
        }
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRepertoryGross() {
        return repertoryGross;
    }

    public void setRepertoryGross(String repertoryGross) {
        this.repertoryGross = repertoryGross;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this bean.
     */
    public List<ReturnGoodsStockDateBean> getRepertory() {
        return repertory;
    }

    public void setRepertory(List<ReturnGoodsStockDateBean> repertory) {
        this.repertory = repertory;
    }

    public String getCommodityClassify() {
        return commodityClassify;
    }

    public void setCommodityClassify(String commodityClassify) {
        this.commodityClassify = commodityClassify;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * Does not refresh the sort key; the abbreviation and initial stay derived from the earlier
     * name.
     */
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
