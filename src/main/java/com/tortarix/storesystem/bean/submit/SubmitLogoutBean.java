/*
 * Pairs userNumbe with a device token string, both set by the constructor and passed through the
 * accessors unchanged.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitLogoutBean {

    private String userNumbe = "";

    public String getUserNumbe() {
        return userNumbe;
    }

    public void setUserNumbe(String userNumbe) {
        this.userNumbe = userNumbe;
    }

    private String deviceToken = "";

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * This constructor is declared after the fields but still runs after their initializers, so
     * its arguments, null included, always replace the empty defaults.
     */
    public SubmitLogoutBean(String userNumbe, String deviceToken) {
        this.userNumbe = userNumbe;
        this.deviceToken = deviceToken;
    }
}
