/*
 * Pairs a list of ReturnProjectDetailFileDataBean files with one ReturnProjectDetailTestBean; the
 * constructor sets both, and each has its own getter and setter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailFileDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailTestBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnProjectDetailBean {

    /**
     * The constructor overwrites this empty list with its argument, so files is null if null is
     * passed.
     */
    private List<ReturnProjectDetailFileDataBean> files = new ArrayList<>();

    /**
     * projectpaper is independent of files and can be null if it is constructed that way.
     */
    private ReturnProjectDetailTestBean projectpaper;

    public ReturnProjectDetailBean(List<ReturnProjectDetailFileDataBean> files, ReturnProjectDetailTestBean projectpaper) {
        this.files = files;
        this.projectpaper = projectpaper;
    }

    public ReturnProjectDetailTestBean getProjectpaper() {
        return projectpaper;
    }

    public void setProjectpaper(ReturnProjectDetailTestBean projectpaper) {
        this.projectpaper = projectpaper;
    }

    public List<ReturnProjectDetailFileDataBean> getFiles() {
        return files;
    }

    public void setFiles(List<ReturnProjectDetailFileDataBean> files) {
        this.files = files;
    }
}
