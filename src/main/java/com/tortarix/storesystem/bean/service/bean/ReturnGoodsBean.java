/*
 * Carries one product returned by the service and gives it a sort key built from its name. The
 * constructor stores all sixteen string fields, then asks ContactUtils for an abbreviation of
 * commodityName and keeps its first character as the initial. getInitial serves the Abbreviated
 * interface, and getmAbbreviation feeds the comparison; each rebuilds its value from commodityName
 * when that value is null. compareTo orders products by those keys and places abbreviations
 * starting with "#" after the rest.
 */
package com.tortarix.storesystem.bean.service.bean;

import com.tortarix.libs.sortlist.Abbreviated;
import com.tortarix.storesystem.utils.ContactUtils;

import java.io.Serializable;

/**
 * 返回的商品信息的bean
 */

public class ReturnGoodsBean implements Serializable, Abbreviated, Comparable<ReturnGoodsBean> {
    //商品条码
    private String barCode = "";
    //商品分类
    private String commodityClassify = "";
    //商品说明
    private String commodityExplain = "";
    //商品id
    private String commodityId = "";
    //商品图片
    private String commodityImage = "";
    //商品名称
    private String commodityName = "";
    //商品SAP编码
    private String commoditySAP = "";
    //指导价格
    private String guidePrice = "";
    //id
    private String id = "";
    //赠品List(注意数据格式)
    private String idComplimentary = "";
    //售价
    private String retailPrice = "";
    //商品卖点
    private String sellingPoints = "";
    //商品规格
    private String specification = "";
    //状态
    private String status = "";
    //商品单位
    private String unit = "";
    //重量
    private String weight = "";

    /**
     * All sixteen parameters are assigned in declaration order, so callers must pass them in
     * exactly this sequence. The abbreviation is taken from the commodityName argument only after
     * every field is set.
     */
    public ReturnGoodsBean(String barCode, String commodityClassify, String commodityExplain, String commodityId, String commodityImage, String commodityName, String commoditySAP, String guidePrice, String id, String idComplimentary, String retailPrice, String sellingPoints, String specification, String status, String unit, String weight) {
        this.barCode = barCode;
        this.commodityClassify = commodityClassify;
        this.commodityExplain = commodityExplain;
        this.commodityId = commodityId;
        this.commodityImage = commodityImage;
        this.commodityName = commodityName;
        this.commoditySAP = commoditySAP;
        this.guidePrice = guidePrice;
        this.id = id;
        this.idComplimentary = idComplimentary;
        this.retailPrice = retailPrice;
        this.sellingPoints = sellingPoints;
        this.specification = specification;
        this.status = status;
        this.unit = unit;
        this.weight = weight;
        // substring(0, 1) throws StringIndexOutOfBoundsException if getAbbreviation returns an
        // empty string, so construction fails instead of leaving an empty initial.
        mAbbreviation = ContactUtils.getAbbreviation(commodityName);
        mInitial = mAbbreviation.substring(0, 1);
    }

    // 简拼
    private String mAbbreviation;

    // 首字母
    private String mInitial;

    /**
     * Returns the first character of the abbreviation. Only when mInitial is null does it
     * recompute both mAbbreviation and mInitial from the current commodityName; otherwise the
     * value fixed at construction is kept.
     */
    @Override
    public String getInitial() {
        if (mInitial == null) {
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);
            mInitial = mAbbreviation.substring(0, 1);
        }
        return mInitial;
    }


    /**
     * Lazily fills only mAbbreviation. compareTo calls it on the other object so that side's key
     * is filled before the "#" test.
     */
    public String getmAbbreviation() {
        if (mAbbreviation == null)
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);
        return mAbbreviation;
    }

    /**
     * Equal abbreviations give 0. If exactly one starts with "#", that one sorts later, so this
     * "#x" against "ab" gives 1. Otherwise only the initials are compared, so "ab" and "ac" both
     * have initial "a" and compare as 0 even though their abbreviations differ.
     */
    @Override
    public int compareTo(ReturnGoodsBean o) {
        if (mAbbreviation == null)
            mAbbreviation = ContactUtils.getAbbreviation(commodityName);

        // o.mAbbreviation is read directly here and may still be null. String.equals returns false
        // for null, so the flow falls through to the branch that fills it through
        // getmAbbreviation.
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

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCommodityClassify() {
        return commodityClassify;
    }

    public void setCommodityClassify(String commodityClassify) {
        this.commodityClassify = commodityClassify;
    }

    public String getCommodityExplain() {
        return commodityExplain;
    }

    public void setCommodityExplain(String commodityExplain) {
        this.commodityExplain = commodityExplain;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * Changing the name here does not touch mAbbreviation or mInitial, so the sort key still
     * reflects the name given to the constructor.
     */
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommoditySAP() {
        return commoditySAP;
    }

    public void setCommoditySAP(String commoditySAP) {
        this.commoditySAP = commoditySAP;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The gift list is one raw string, and this class returns it unparsed.
     */
    public String getIdComplimentary() {
        return idComplimentary;
    }

    public void setIdComplimentary(String idComplimentary) {
        this.idComplimentary = idComplimentary;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }

    public void setSellingPoints(String sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
