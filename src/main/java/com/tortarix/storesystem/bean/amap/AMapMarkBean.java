/*
 * Describes one map marker: its position, title and snippet text, and whether its info window is
 * shown. Every field is set once in the constructor and only read after that.
 */
package com.tortarix.storesystem.bean.amap;

/**
 * 地图上标记点的bean
 */

public class AMapMarkBean {
    //纬度
    private double latitude;
    //经度
    private double longtitude;
    //标题
    private String title = "";
    //内容
    private String snippet = "";
    //是否显示信息窗
    private boolean showInfo;

    /**
     * Latitude comes before longitude here; swapping the two puts the marker somewhere else.
     */
    public AMapMarkBean(double latitude, double longtitude, String title, String snippet, boolean showInfo) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.title = title;
        this.snippet = snippet;
        this.showInfo = showInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isShowInfo() {
        return showInfo;
    }
}
