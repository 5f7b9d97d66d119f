/*
 * Holds one userNumbe string from the constructor, readable and replaceable through its getter and
 * setter without validation.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetSignDataBean {

    public SubmitGetSignDataBean(String userNumbe) {
        this.userNumbe = userNumbe;
    }

    private String userNumbe = "";

    public String getUserNumbe() {
        return userNumbe;
    }

    public void setUserNumbe(String userNumbe) {
        this.userNumbe = userNumbe;
    }
}
