/*
 * Holds one sign-in record for display: whether it marks the start or end of work, plus the
 * location, time, store name and store id as strings. Unlike the selection beans, it does not
 * implement Serializable.
 */
package com.tortarix.storesystem.bean.local;

public class ActivitySignShowDetailBean {

    /**
     * Nothing limits this to 0 or 1, so other values are stored unchanged.
     */
    private int type;//0是上班，1是下班
    private String signLocation = "";//签到定位
    private String signTime = "";//签到时间
    private String signStore = "";//签到门店名称
    private String signStoreId = "";//签到门店id

    /**
     * Sets all five fields, so passing null replaces the empty-string defaults with null.
     */
    public ActivitySignShowDetailBean(int type, String signLocation, String signTime, String signStore, String signStoreId) {
        this.type = type;
        this.signLocation = signLocation;
        this.signTime = signTime;
        this.signStore = signStore;
        this.signStoreId = signStoreId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSignLocation() {
        return signLocation;
    }

    public void setSignLocation(String signLocation) {
        this.signLocation = signLocation;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignStore() {
        return signStore;
    }

    public void setSignStore(String signStore) {
        this.signStore = signStore;
    }

    public String getSignStoreId() {
        return signStoreId;
    }

    public void setSignStoreId(String signStoreId) {
        this.signStoreId = signStoreId;
    }
}
