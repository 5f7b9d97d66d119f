/*
 * Carries a full customer record to be saved, either new or an edit, from the store's user through
 * the contact channels and location to home size. The single constructor takes all twenty values
 * and there are no setters, so the record is fixed once built. customerType is an int, while the
 * other nineteen fields are strings; that includes floorSpace, even though it too is documented as
 * a list index.
 */
package com.tortarix.storesystem.bean.submit;

public class SubmitSaveCustomerDetailBeana {
    //客户id 新增时为""
    private String id = "";
    private String userNumbe = "";
    private String storieId = "";
    private String customerName = "";
    private String customerTel = "";
    //LIST_CUSTOMER_TYPE的下标
    private int customerType;
    private String customerSource = "";
    private String contacts = "";
    private String sex = "";
    private String birthday = "";
    private String telephone = "";
    private String fax = "";
    private String mailbox = "";
    private String qq = "";
    private String weChat = "";
    private String location = "";
    private String locationCode = "";
    private String address = "";
    //LIST_CUSTOMER_HOME_ACREAGE的下标
    private String floorSpace = "";
    private String otherMessage = "";

    /**
     * Nineteen of the twenty parameters are strings in a long fixed order, so two swapped
     * arguments, say telephone and fax, still compile and show up only in the saved values. Each
     * argument replaces its field's empty default, so a null argument gives a null field.
     */
    public SubmitSaveCustomerDetailBeana(String id, String userNumbe, String storieId, String customerName, String customerTel, int customerType, String customerSource, String contacts, String sex, String birthday, String telephone, String fax, String mailbox, String qq, String weChat, String location, String locationCode, String address, String floorSpace, String otherMessage) {
        this.id = id;
        this.userNumbe = userNumbe;
        this.storieId = storieId;
        this.customerName = customerName;
        this.customerTel = customerTel;
        this.customerType = customerType;
        this.customerSource = customerSource;
        this.contacts = contacts;
        this.sex = sex;
        this.birthday = birthday;
        this.telephone = telephone;
        this.fax = fax;
        this.mailbox = mailbox;
        this.qq = qq;
        this.weChat = weChat;
        this.location = location;
        this.locationCode = locationCode;
        this.address = address;
        this.floorSpace = floorSpace;
        this.otherMessage = otherMessage;
    }

    public String getId() {
        return id;
    }

    public String getUserNumbe() {
        return userNumbe;
    }

    public String getStorieId() {
        return storieId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    /**
     * Returns the raw index. SubmitSaveSaleSlipDataBean keeps the same kind of index as a String,
     * so moving a value between the two needs String.valueOf or Integer.parseInt.
     */
    public int getCustomerType() {
        return customerType;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getContacts() {
        return contacts;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getFax() {
        return fax;
    }

    public String getMailbox() {
        return mailbox;
    }

    public String getQq() {
        return qq;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getAddress() {
        return address;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public String getOtherMessage() {
        return otherMessage;
    }
}
