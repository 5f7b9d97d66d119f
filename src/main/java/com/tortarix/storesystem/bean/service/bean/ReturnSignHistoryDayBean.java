/*
 * Holds one day's attendance record: the date, a status code, and the time and place of both the
 * clock-in and the clock-out.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 某一天考勤记录的bean
 */

public class ReturnSignHistoryDayBean {
    //日期
    private String clockData = "";
    //1 异常 其他 正常
    private String errorCode = "";
    //上班打卡时间
    private String onDutyTime = "";
    //上班打卡地点
    private String onDutyAddr = "";
    //下班打卡时间
    private String offDutyTime = "";
    //下班打卡地点
    private String offDutyAddr = "";

    public String getClockData() {
        return clockData;
    }

    /**
     * The code is a string, so test it with "1".equals(errorCode); the empty default then falls
     * into the non-1 case.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getOnDutyTime() {
        return onDutyTime;
    }

    public String getOnDutyAddr() {
        return onDutyAddr;
    }

    public String getOffDutyTime() {
        return offDutyTime;
    }

    public String getOffDutyAddr() {
        return offDutyAddr;
    }
}
