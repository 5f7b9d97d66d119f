/*
 * Holds one line of attendance detail text, which is an empty string by default.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 考勤详情的bean
 */

public class ReturnSignHistoryDetailBean {
    //内容
    private String content = "";

    public String getContent() {
        return content;
    }
}
