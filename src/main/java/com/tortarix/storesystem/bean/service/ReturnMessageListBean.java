/*
 * Holds a list of ReturnMessageDataBean entries, set through the constructor or setter and
 * returned as the same object by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnMessageDataBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnMessageListBean {
    /**
     * The field is package-private, so classes in this package can read or replace messages
     * without going through the accessors.
     */
    List<ReturnMessageDataBean> messages = new ArrayList<>();

    public ReturnMessageListBean(List<ReturnMessageDataBean> messages) {
        this.messages = messages;
    }

    public List<ReturnMessageDataBean> getMessages() {
        return messages;
    }

    public void setMessages(List<ReturnMessageDataBean> messages) {
        this.messages = messages;
    }
}
