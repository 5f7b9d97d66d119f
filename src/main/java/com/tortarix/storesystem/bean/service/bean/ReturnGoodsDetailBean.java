/*
 * The detail record of one product as sent by the server, from its image and codes to its price,
 * status and sales text. Every field is a String that starts as "", including the numbers and
 * flags, so callers parse or compare them as text.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 商品详情的bean
 */

public class ReturnGoodsDetailBean {
    //商品id
    private String commodityId = "";
    //商品图片
    private String commodityImage = "";
    //商品名称
    private String commodityName = "";
    //商品SAP编码
    private String commoditySAP = "";
    //商品分类
    private String commodityClassify = "";
    //商品规格
    private String specification = "";
    //商品条码
    private String barCode = "";
    //商品单位
    private String unit = "";
    //是否赠品
    private String idComplimentary = "";
    //重量
    private String weight = "";
    //售价
    private String retailPrice = "";
    //指导价格(LIST_GOODS_GUIDE_PRICE的下标)
    private String guidePrice = "";
    //状态 1上架 0下架
    private String status = "";
    //商品说明
    private String commodityExplain = "";
    //商品卖点
    private String sellingPoints = "";

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommoditySAP() {
        return commoditySAP;
    }

    public String getCommodityClassify() {
        return commodityClassify;
    }

    public String getSpecification() {
        return specification;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getIdComplimentary() {
        return idComplimentary;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The retail price is kept as text and has to be parsed before any arithmetic.
     */
    public String getRetailPrice() {
        return retailPrice;
    }

    /**
     * This is an index into LIST_GOODS_GUIDE_PRICE sent as text, not an amount of money.
     */
    public String getGuidePrice() {
        return guidePrice;
    }

    /**
     * This is compared as text: "1" means on shelf and "0" means off shelf.
     */
    public String getStatus() {
        return status;
    }

    public String getCommodityExplain() {
        return commodityExplain;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }
}
