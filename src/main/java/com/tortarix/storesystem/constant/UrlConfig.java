/*
 * Builds the backend endpoint addresses. Each public getter passes a fixed relative path to url(),
 * which prepends the base address from the server_base_url string resource. The resource is read
 * again on every call through the application that Utils.getApp() returns, so a changed resource
 * takes effect at once and nothing is cached. No address can be built before that application is
 * available.
 */
package com.tortarix.storesystem.constant;

import com.blankj.utilcode.util.Utils;
import com.tortarix.storesystem.R;

/**
 * The backend's addresses. The base address is the string resource server_base_url.
 */
public final class UrlConfig {

    /**
     * Only static getters; instances are never needed.
     */
    private UrlConfig() {
    }

    /**
     * Plain concatenation with no separator, so the resource must end with "/": a base ending in
     * "api/" plus "user/login" gives "...api/user/login".
     */
    private static String url(String path) {
        return Utils.getApp().getString(R.string.server_base_url) + path;
    }

    /**
     * The user/ paths (login, logout, password, head image) share one prefix on the server.
     */
    public static String getLoginUrl() { return url("user/login"); }

    public static String getLogoutUrl() { return url("user/logout"); }

    public static String getChangePsdUrl() { return url("user/changePassword"); }

    public static String getUpdateUrl() { return url("app/update"); }

    public static String saveChangeUserHeadImg() { return url("user/headImg"); }

    public static String getHomeFragmentGetDataUrl() { return url("home/data"); }

    /**
     * sign/save stores a sign-in, and sign/today and sign/history read it back.
     */
    public static String getSignUrl() { return url("sign/save"); }

    public static String getSignGetDataUrl() { return url("sign/today"); }

    public static String getSignHistoryUrl() { return url("sign/history"); }

    public static String getMessageList() { return url("message/list"); }

    public static String getProjectList() { return url("project/list"); }

    public static String getProjectTrainDetail() { return url("project/detail"); }

    public static String getExamineList() { return url("exam/list"); }

    public static String saveExamineData() { return url("exam/save"); }

    /**
     * Customers, goods and stock each have list/detail/save or list/change/history paths under
     * their own prefix.
     */
    public static String getCustomerListUrl() { return url("customer/list"); }

    public static String getCustomerDetailUrl() { return url("customer/detail"); }

    public static String getCustomerSaveUrl() { return url("customer/save"); }

    public static String getGoodsListUrl() { return url("goods/list"); }

    public static String getGoodsDetailUrl() { return url("goods/detail"); }

    public static String getGoodsSaveDataUrl() { return url("goods/save"); }

    public static String getGoodsStockListUrl() { return url("stock/list"); }

    public static String getGoodsStockChangeUrl() { return url("stock/change"); }

    public static String getGoodsStockHistoryUrl() { return url("stock/history"); }

    public static String getClerkListUrl() { return url("clerk/list"); }

    /**
     * Sale, refund, exchange and repair slips each pair a save path with a list path.
     */
    public static String getSaleSlipNewUrl() { return url("sale/save"); }

    public static String getSaleSlipQueryList() { return url("sale/list"); }

    public static String getRefundSlipNewUrl() { return url("refund/save"); }

    public static String getRefundSlipQuertList() { return url("refund/list"); }

    public static String getExchangeSlipNewUrl() { return url("exchange/save"); }

    public static String getExchangeSlipQueryList() { return url("exchange/list"); }

    public static String getRepairSlipNewUrl() { return url("repair/save"); }

    public static String getRepairSlipQueryList() { return url("repair/list"); }

    /**
     * Repair logistics has its own path next to the repair list.
     */
    public static String getRepairSlipLogisticsDetail() { return url("repair/logistics"); }

    public static String saveFeedBack() { return url("feedback/save"); }
}
