/*
 * One exchange slip: the goods exchanged, their total, the customer, the handler, the slip date
 * and entry time, the reason and a remark. The goods list starts empty, so a slip without goods
 * gives an empty list. Every other field is text that starts as "".
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 换货单的bean
 */

public class ReturnQueryExchangeSlipDataBean implements Serializable {
    //商品集合
    private List<ReturnQueryRefundGoodsBean> commoditys = new ArrayList<>();
    //商品总数
    private String commodityNum = "";
    //客户名称
    private String customerName = "";
    //单据日期
    private String createTime = "";
    //经手人
    private String dealClerkName = "";
    //录入时间
    private String insertTime = "";
    //换货原因
    private String changeReturn = "";
    //备注
    private String remark = "";

    public List<ReturnQueryRefundGoodsBean> getCommoditys() {
        return commoditys;
    }

    /**
     * The total comes from the server as its own text field and is not worked out here from
     * getCommoditys.
     */
    public String getCommodityNum() {
        return commodityNum;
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

    public String getInsertTime() {
        return insertTime;
    }

    public String getChangeReturn() {
        return changeReturn;
    }

    public String getRemark() {
        return remark;
    }
}
