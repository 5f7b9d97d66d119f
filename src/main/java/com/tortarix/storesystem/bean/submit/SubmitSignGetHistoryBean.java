/*
 * Pairs userNumbe with a searchDate string; both are set by the constructor and returned or
 * replaced unchanged by the accessors.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSignGetHistoryBean {
    public SubmitSignGetHistoryBean(String userNumbe, String searchDate) {
        this.userNumbe = userNumbe;
        this.searchDate = searchDate;
    }

    private String userNumbe = "";

    public String getUserNumbe() {
        return userNumbe;
    }

    public void setUserNumbe(String userNumbe) {
        this.userNumbe = userNumbe;
    }

    /**
     * searchDate is kept as raw text; no date format is parsed or enforced here.
     */
    private String searchDate = "";

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
