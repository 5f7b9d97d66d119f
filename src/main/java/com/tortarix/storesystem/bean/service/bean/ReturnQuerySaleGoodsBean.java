/*
 * Holds one goods line of a queried sales slip: name, price, image, quantity, and a list of gifts
 * given with it. The gift list has this same type, so each gift carries its own gift list, and the
 * type itself sets no limit on how deep gifts nest.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售单中的商品(或赠品)bean
 */

public class ReturnQuerySaleGoodsBean implements Serializable {
    //商品名称
    private String commodityName = "";
    //售价
    private String retailPrice = "";
    //商品图片
    private String commodityImage = "";
    //数量
    private String num = "";
    //赠品集合
    private List<ReturnQuerySaleGoodsBean> giftCommoditys = new ArrayList<>();

    public String getCommodityName() {
        return commodityName;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getNum() {
        return num;
    }

    public List<ReturnQuerySaleGoodsBean> getGiftCommoditys() {
        return giftCommoditys;
    }
}
