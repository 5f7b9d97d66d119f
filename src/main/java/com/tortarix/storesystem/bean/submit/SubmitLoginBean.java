/*
 * Carries the login inputs, user number, password and device token. They are fixed at construction
 * and there are no setters.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitLoginBean {
    private String userNumbe = "";
    private String userPwd = "";
    private String deviceToken = "";

    /**
     * Argument order is number, password, token. All three are strings, so a swap still compiles.
     */
    public SubmitLoginBean(String userNumbe, String userPwd, String deviceToken) {
        this.userNumbe = userNumbe;
        this.userPwd = userPwd;
        this.deviceToken = deviceToken;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
