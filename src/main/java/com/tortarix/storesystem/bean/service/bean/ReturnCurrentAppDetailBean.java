/*
 * Holds the latest app release as a mutable record: upload address, id, edition number text and an
 * integer edition sort, all set by the constructor and then read or replaced one field at a time.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 最新APP的详情
 */

public class ReturnCurrentAppDetailBean {

    //apk地址
    private String uploadAddress="";

    //id
    private String id="";

    //apk编号
    private String editionNumber="";

    // 版本号
    private int editionSort;

    /**
     * The argument order differs from the field order: editionSort is third and editionNumber is
     * last, and the three String parameters can be swapped without a compile error.
     */
    public ReturnCurrentAppDetailBean(String uploadAddress, String id, int editionSort, String editionNumber) {
        this.uploadAddress = uploadAddress;
        this.id = id;
        this.editionSort = editionSort;
        this.editionNumber = editionNumber;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEditionSort() {
        return editionSort;
    }

    public void setEditionSort(int editionSort) {
        this.editionSort = editionSort;
    }

    public String getEditionNumber() {
        return editionNumber;
    }

    public void setEditionNumber(String editionNumber) {
        this.editionNumber = editionNumber;
    }
}
