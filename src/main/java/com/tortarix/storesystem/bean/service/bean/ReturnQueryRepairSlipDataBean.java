/*
 * Holds one repair slip read back from a query. It carries the slip id, the repaired goods, header
 * values, the repair type and reason, the shipping company and number, and the sender and receiver
 * contact and address details. Every field starts as an empty string or an empty list, and the
 * class defines only getters, so nothing in it changes those values. The receiver address is split
 * into province, city, district, street address and zip.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修单的bean
 */

public class ReturnQueryRepairSlipDataBean implements Serializable {
    //维修单id
    private String id = "";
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
    //维修原因
    private String changeReturn = "";
    //备注
    private String remark = "";
    //维修类型
    private String fixType = "";
    //物流公司
    private String transportCompany = "";
    //物流单号
    private String transportNumber = "";
    //寄件人
    private String consigneeAccount = "";
    //寄件人电话
    private String consigneePhone = "";
    //寄件人手机
    private String consigneeMobile = "";
    //收货人
    private String receiverName = "";
    //收货人电话
    private String receiverPhone = "";
    //收货人手机
    private String receiverMobile = "";
    //收货人省
    private String receiverProvince = "";
    //收货人市
    private String receiverCity = "";
    //收货人县
    private String receiverDistrict = "";
    //收货人详细地址
    private String receiverAddress = "";
    //收货人邮编
    private String receiverZip = "";

    /**
     * Starts as an empty string, so a caller that needs a real id must check for "" before using
     * it.
     */
    public String getId() {
        return id;
    }

    /**
     * Holds ReturnQueryRefundGoodsBean elements, the same element type the refund slip uses.
     * Returns the live list, not a copy.
     */
    public List<ReturnQueryRefundGoodsBean> getCommoditys() {
        return commoditys;
    }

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

    /**
     * The repair reason sits in a field named changeReturn, the same name SubmitSaveNewRepairBean
     * and SubmitSaveExchangeSlipDataBean use for their reason fields.
     */
    public String getChangeReturn() {
        return changeReturn;
    }

    public String getRemark() {
        return remark;
    }

    public String getFixType() {
        return fixType;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    /**
     * Sender fields use the consignee prefix and receiver fields use the receiver prefix;
     * SubmitSaveNewRepairBean keeps the same names.
     */
    public String getConsigneeAccount() {
        return consigneeAccount;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverZip() {
        return receiverZip;
    }
}
