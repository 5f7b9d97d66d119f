/*
 * Carries a new repair slip to be saved. It holds the commodity, customer, store and clerk by id,
 * the date, the entering user's number, the remark and repair reason, the repair type, and the
 * shipping details for both sender and receiver. It shares most field names with
 * ReturnQueryRepairSlipDataBean. Where that bean holds a goods list and names for the customer and
 * clerk, this one holds one commodity id and ids for the customer and clerk. All twenty-two values
 * are strings set by one constructor with no setters.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveNewRepairBean {
    private String commodityId = "";
    private String customerId = "";
    private String storeId = "";
    private String createTime = "";
    private String dealClerkId = "";
    private String userNumbe = "";
    private String remark = "";
    //维修原因
    private String changeReturn = "";
    private String transportCompany = "";
    private String transportNumber = "";
    //寄件人
    private String consigneeAccount = "";
    //寄件人电话
    private String consigneePhone = "";
    //寄件人手机
    private String consigneeMobile = "";
    private String receiverName = "";
    //收货人电话
    private String receiverPhone = "";
    //收货人手机
    private String receiverMobile = "";
    private String receiverProvince = "";
    private String receiverCity = "";
    private String receiverDistrict = "";
    private String receiverAddress = "";
    private String receiverZip = "";
    //维修类型
    private String fixType = "";

    /**
     * The twenty-two string parameters come in a fixed order. Ids and slip values come first, then
     * transport, sender, and receiver with the address parts from province down to zip. fixType
     * comes last, apart from changeReturn. A swapped pair still compiles, and any null argument
     * replaces the empty default with null.
     */
    public SubmitSaveNewRepairBean(String commodityId, String customerId, String storeId, String createTime, String dealClerkId, String userNumbe, String remark, String changeReturn, String transportCompany, String transportNumber, String consigneeAccount, String consigneePhone, String consigneeMobile, String receiverName, String receiverPhone, String receiverMobile, String receiverProvince, String receiverCity, String receiverDistrict, String receiverAddress, String receiverZip, String fixType) {
        this.commodityId = commodityId;
        this.customerId = customerId;
        this.storeId = storeId;
        this.createTime = createTime;
        this.dealClerkId = dealClerkId;
        this.userNumbe = userNumbe;
        this.remark = remark;
        this.changeReturn = changeReturn;
        this.transportCompany = transportCompany;
        this.transportNumber = transportNumber;
        // Sender values go into the consignee fields, matching ReturnQueryRepairSlipDataBean, so
        // the consignee prefix here does not mean the receiver.
        this.consigneeAccount = consigneeAccount;
        this.consigneePhone = consigneePhone;
        this.consigneeMobile = consigneeMobile;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverMobile = receiverMobile;
        this.receiverProvince = receiverProvince;
        this.receiverCity = receiverCity;
        this.receiverDistrict = receiverDistrict;
        this.receiverAddress = receiverAddress;
        this.receiverZip = receiverZip;
        this.fixType = fixType;
    }

    /**
     * Only one commodity id is held, so a single instance cannot describe a repair of several
     * commodities.
     */
    public String getCommodityId() {
        return commodityId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealClerkId() {
        return dealClerkId;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getRemark() {
        return remark;
    }

    public String getChangeReturn() {
        return changeReturn;
    }

    public String getTransportCompany() {
        return transportCompany;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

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

    public String getFixType() {
        return fixType;
    }
}
