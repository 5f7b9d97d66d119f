/*
 * Bundles a single ReturnStoreBean, a list of ReturnStoreBean entries, a ReturnUserBean and a
 * userImage string; one constructor sets them all, and each can then be read and replaced on its
 * own.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnLoginBean {
    /**
     * store and stores are independent fields, and nothing here requires store to be one of the
     * entries in stores.
     */
    private ReturnStoreBean store;

    private List<ReturnStoreBean> stores = new ArrayList<>();

    private ReturnUserBean user;
    private String userImage = "";

    /**
     * Assigns every argument directly, so nulls are kept and the stores list stays shared with the
     * caller.
     */
    public ReturnLoginBean(ReturnStoreBean store, List<ReturnStoreBean> stores, ReturnUserBean user, String userImage) {
        this.store = store;
        this.stores = stores;
        this.user = user;
        this.userImage = userImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public ReturnStoreBean getStore() {
        return store;
    }

    public void setStore(ReturnStoreBean store) {
        this.store = store;
    }

    public List<ReturnStoreBean> getStores() {
        return stores;
    }

    public void setStores(List<ReturnStoreBean> stores) {
        this.stores = stores;
    }

    public ReturnUserBean getUser() {
        return user;
    }

    public void setUser(ReturnUserBean user) {
        this.user = user;
    }
}
