/*
 * Holds one clock event of the current day: its type, time and place, all strings with empty
 * defaults.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 当天打卡记录的bean
 */

public class ReturnSignedDetailBean {
    //1 上班打卡 2 下班打卡
    private String clockType = "";
    //打卡时间
    private String clockTime = "";
    //打卡地点
    private String clockAddress = "";

    /**
     * Compare against the strings "1" or "2"; the empty default matches neither.
     */
    public String getClockType() {
        return clockType;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getClockAddress() {
        return clockAddress;
    }
}
