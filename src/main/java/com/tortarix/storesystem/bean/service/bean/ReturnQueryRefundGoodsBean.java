/*
 * Holds one product record from a refund query. It has the catalogue fields of the product bean
 * plus a quantity, a product type, serial codes and a gift list. All fields except giftCommoditys
 * are Strings defaulting to "", and the single constructor sets all twenty-two in declaration
 * order. Unlike ReturnGoodsBean, it carries no sort key and is not Comparable, so it keeps no
 * derived state and each getter returns what was last stored.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 最后操作的物品信息bean
 */

public class ReturnQueryRefundGoodsBean implements Serializable {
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
    //赠品集合
    private List<String> giftCommoditys = new ArrayList<>();
    //指导价格
    private String guidePrice = "";
    //id
    private String id = "";
    //赠品List(注意数据格式)
    private String idComplimentary = "";
    //商品数量
    private String num = "";
    //商品种类
    private String productType = "";
    //售价
    private String retailPrice = "";
    //商品卖点
    private String sellingPoints = "";
    //商品条形码
    private String sncode = "";
    //新的商品条形码集合
    private String sncodeNewList = "";
    //之前的商品条形码集合
    private String sncodeOldList = "";
    //商品规格
    private String specification = "";
    //状态
    private String status = "";
    //商品单位
    private String unit = "";
    //重量
    private String weight = "";

    /**
     * Parameters follow field order. All but giftCommoditys are Strings, so swapping two text
     * arguments, such as sncodeNewList and sncodeOldList, compiles without error.
     */
    public ReturnQueryRefundGoodsBean(String barCode, String commodityClassify, String commodityExplain, String commodityId, String commodityImage, String commodityName, String commoditySAP, List<String> giftCommoditys, String guidePrice, String id, String idComplimentary, String num, String productType, String retailPrice, String sellingPoints, String sncode, String sncodeNewList, String sncodeOldList, String specification, String status, String unit, String weight) {
        this.barCode = barCode;
        this.commodityClassify = commodityClassify;
        this.commodityExplain = commodityExplain;
        this.commodityId = commodityId;
        this.commodityImage = commodityImage;
        this.commodityName = commodityName;
        this.commoditySAP = commoditySAP;
        // Stores the caller's list reference, not a copy. Because the bean is Serializable,
        // serializing it fails with NotSerializableException if the list passed in is not
        // serializable.
        this.giftCommoditys = giftCommoditys;
        this.guidePrice = guidePrice;
        this.id = id;
        this.idComplimentary = idComplimentary;
        this.num = num;
        this.productType = productType;
        this.retailPrice = retailPrice;
        this.sellingPoints = sellingPoints;
        this.sncode = sncode;
        this.sncodeNewList = sncodeNewList;
        this.sncodeOldList = sncodeOldList;
        this.specification = specification;
        this.status = status;
        this.unit = unit;
        this.weight = weight;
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

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommoditySAP() {
        return commoditySAP;
    }

    public void setCommoditySAP(String commoditySAP) {
        this.commoditySAP = commoditySAP;
    }

    /**
     * Returns the stored list itself, so modifying it changes this bean's gift list.
     */
    public List<String> getGiftCommoditys() {
        return giftCommoditys;
    }

    public void setGiftCommoditys(List<String> giftCommoditys) {
        this.giftCommoditys = giftCommoditys;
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
     * This raw gift string is kept apart from giftCommoditys; setting one leaves the other
     * unchanged.
     */
    public String getIdComplimentary() {
        return idComplimentary;
    }

    public void setIdComplimentary(String idComplimentary) {
        this.idComplimentary = idComplimentary;
    }

    /**
     * A quantity such as "3" must be parsed before any arithmetic, and non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Stored as free text; nothing in the bean checks it against a fixed set of values.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Prices are strings, so comparing "9.5" and "10" as text puts "10" first; convert them before
     * comparing numerically.
     */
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

    public String getSncode() {
        return sncode;
    }

    public void setSncode(String sncode) {
        this.sncode = sncode;
    }

    /**
     * The new serial-code list is one raw string, not a List, and the bean does not split it.
     */
    public String getSncodeNewList() {
        return sncodeNewList;
    }

    public void setSncodeNewList(String sncodeNewList) {
        this.sncodeNewList = sncodeNewList;
    }

    /**
     * Kept separately from sncodeNewList and sncode; setting one leaves the others unchanged.
     */
    public String getSncodeOldList() {
        return sncodeOldList;
    }

    public void setSncodeOldList(String sncodeOldList) {
        this.sncodeOldList = sncodeOldList;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Status is plain text, and no set of allowed values is enforced here.
     */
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
