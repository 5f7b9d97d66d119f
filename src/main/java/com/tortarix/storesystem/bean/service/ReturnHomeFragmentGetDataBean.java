/*
 * Groups three string values, storeImage, todayRevenue and newCustomer, each with its own getter
 * and setter; the constructor sets all three together.
 */
package com.tortarix.storesystem.bean.service;

public class ReturnHomeFragmentGetDataBean {

    /**
     * The constructor overwrites these empty-string defaults, so null arguments leave the fields
     * null.
     */
    private String storeImage = "";

    /**
     * todayRevenue is kept as text, so any number formatting or parsing happens outside this
     * class.
     */
    private String todayRevenue = "";

    private String newCustomer = "";

    public ReturnHomeFragmentGetDataBean(String storeImage, String todayRevenue, String newCustomer) {
        this.storeImage = storeImage;
        this.todayRevenue = todayRevenue;
        this.newCustomer = newCustomer;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(String todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }
}
