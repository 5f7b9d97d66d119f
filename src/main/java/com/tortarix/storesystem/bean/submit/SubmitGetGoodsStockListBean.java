/*
 * Carries the user number, store id and a search text for a stock-list request, all fixed at
 * construction.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitGetGoodsStockListBean {
    private String userNumbe = "";
    private String storieId = "";
    //搜索内容(未使用时为"")
    private String searchKey = "";

    /**
     * Pass "" rather than null when there is no search, since the argument replaces the empty
     * default.
     */
    public SubmitGetGoodsStockListBean(String userNumbe, String storieId, String searchKey) {
        this.userNumbe = userNumbe;
        this.storieId = storieId;
        this.searchKey = searchKey;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getStorieId() {
        return storieId;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
