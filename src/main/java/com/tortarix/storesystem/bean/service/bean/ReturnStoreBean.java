/*
 * Holds one store's id, name, type, address and map position, read only through getters.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 门店信息的bean
 */

public class ReturnStoreBean {
    //门店id
    private String id = "";
    //门店名称
    private String storeName = "";
    //门店类型
    private String storeType = "";
    //门店地址
    private String storeAddress = "";
    //门店坐标 经度,纬度
    private String positionCoordinates = "";

    public String getId() {
        return id;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    /**
     * Longitude and latitude share one string. For example, "121.4,31.2".split(",") gives the two
     * parts, while the empty default gives a single empty element, so check the length before
     * reading index 1.
     */
    public String getPositionCoordinates() {
        return positionCoordinates;
    }
}
