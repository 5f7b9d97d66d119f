/*
 * One message with a title, a creation time and a body, all as text. Serializable lets a whole
 * message be passed to another screen in an Intent.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 消息的bean
 */

public class ReturnMessageDataBean implements Serializable {
    //标题
    private String title = "";
    //创建时间
    private String creationTime = "";
    //消息内容
    private String messageContent = "";

    public String getTitle() {
        return title;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
