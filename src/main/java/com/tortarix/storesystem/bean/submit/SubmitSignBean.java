/*
 * Holds seven strings for one clock record: userNumbe, clockGPSLA and clockGPSLO, an address, a
 * distance, a clock type and a store id. The constructor fills them all, and each field has a
 * plain getter and setter.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSignBean {

    /**
     * All seven parameters are String in the same order as the fields below, so swapping
     * clockGPSLA and clockGPSLO would compile and go unnoticed.
     */
    public SubmitSignBean(String userNumbe, String clockGPSLA, String clockGPSLO, String clockAddress, String distance, String clockType, String storeId) {
        this.userNumbe = userNumbe;
        this.clockGPSLA = clockGPSLA;
        this.clockGPSLO = clockGPSLO;
        this.clockAddress = clockAddress;
        this.distance = distance;
        this.clockType = clockType;
        this.storeId = storeId;

    }

    private String userNumbe = "";

    public String getUserNumbe() {
        return userNumbe;
    }

    public void setUserNumbe(String userNumbe) {
        this.userNumbe = userNumbe;
    }

    private String clockGPSLA = "";

    public String getClockGPSLA() {
        return clockGPSLA;
    }

    public void setClockGPSLA(String clockGPSLA) {
        this.clockGPSLA = clockGPSLA;
    }

    private String clockGPSLO = "";

    public String getClockGPSLO() {
        return clockGPSLO;
    }

    public void setClockGPSLO(String clockGPSLO) {
        this.clockGPSLO = clockGPSLO;
    }

    private String clockAddress = "";

    public String getClockAddress() {
        return clockAddress;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    /**
     * distance is taken as given; nothing in this class computes it from clockGPSLA and clockGPSLO
     * or checks that it is numeric.
     */
    private String distance = "";

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private String clockType = "";

    public String getClockType() {
        return clockType;
    }

    public void setClockType(String clockType) {
        this.clockType = clockType;
    }

    private String storeId = "";

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
