/*
 * Holds one sales slip read back from a query. It carries the goods lines, each of which may have
 * gifts, the goods count, and the money values amount, discount, other expenses and actual cost,
 * along with customer, dates, clerk and remark. All values are strings with empty defaults and
 * there are no setters, so any arithmetic on the money fields needs parsing first.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售单的bean
 */

public class ReturnQuerySaleSlipDataBean implements Serializable {
    //商品集合
    private List<ReturnQuerySaleGoodsBean> commoditys = new ArrayList<>();
    //商品总数
    private String commodityNum = "";
    //合计金额
    private String amount = "";
    //优惠
    private String discount = "";
    //其他费用
    private String otherExpenses = "";
    //实付
    private String actualCosts = "";
    //客户名称
    private String customerName = "";
    //单据日期
    private String createTime = "";
    //经手人
    private String dealClerkName = "";
    //备注
    private String remark = "";
    //录入时间
    private String insertTime = "";

    public List<ReturnQuerySaleGoodsBean> getCommoditys() {
        return commoditys;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    /**
     * Check for "" before converting, since Double.parseDouble on the empty default throws
     * NumberFormatException.
     */
    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOtherExpenses() {
        return otherExpenses;
    }

    public String getActualCosts() {
        return actualCosts;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealClerkName() {
        return dealClerkName;
    }

    public String getRemark() {
        return remark;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
