/*
 * One training file of a project, holding its display name and its full download path.
 * Serializable lets it be put in an Intent.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 项目培训资料文件的bean
 */

public class ReturnProjectDetailFileDataBean implements Serializable {
    //文件名
    private String fileName = "";
    //文件完整下载地址
    private String filePath = "";

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
