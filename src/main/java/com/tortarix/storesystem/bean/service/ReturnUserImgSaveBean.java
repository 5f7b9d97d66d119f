/*
 * The data returned after an avatar upload, which holds only the stored image path.
 */
package com.tortarix.storesystem.bean.service;

/**
 * 上传头像返回的bean
 */

public class ReturnUserImgSaveBean {
    //头像地址
    private String filePath = "";

    public String getFilePath() {
        return filePath;
    }
}
