/*
 * Gathers seven strings for one commodity's settings in a store: the user, the store and
 * commodity, two prices, a status and idComplimentary. The constructor takes them in declaration
 * order, and each field has a plain getter and setter.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveGoodsDataBean {
    /**
     * All seven parameters are String, so swapped arguments compile silently. Keep the order
     * userId, storieId, commodityId, guidePrice, retailPrice, status, idComplimentary.
     */
    public SubmitSaveGoodsDataBean(String userId, String storieId, String commodityId, String guidePrice, String retailPrice, String status, String idComplimentary) {
        this.userId = userId;
        this.storieId = storieId;
        this.commodityId = commodityId;
        this.guidePrice = guidePrice;
        this.retailPrice = retailPrice;
        this.status = status;
        this.idComplimentary = idComplimentary;
    }

    private String userId = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String storieId = "";

    public String getStorieId() {
        return storieId;
    }

    public void setStorieId(String storieId) {
        this.storieId = storieId;
    }

    private String commodityId = "";

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Prices stay strings here; nothing parses or checks them, so their format is whatever the
     * caller passes in.
     */
    private String guidePrice = "";

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    private String retailPrice = "";

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * status and idComplimentary are likewise stored as given, with no set of allowed values
     * enforced.
     */
    private String status = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String idComplimentary = "";

    public String getIdComplimentary() {
        return idComplimentary;
    }

    public void setIdComplimentary(String idComplimentary) {
        this.idComplimentary = idComplimentary;
    }
}
