/*
 * The common envelope of server answers: a status code, a message for the user, and a payload
 * whose type T the caller chooses with a Gson TypeToken.
 */
package com.tortarix.storesystem.bean.service;

/**
 * 服务器返回数据的外层bean，code为"200"时成功
 */

public class ServiceReturnBaseBean<T> {
    //返回码
    private String code = "";
    //提示信息
    private String message = "";
    //数据
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
