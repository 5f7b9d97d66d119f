/*
 * Holds one project record returned by the service: the cancellation flag, time and user, the
 * creator and creation time, the modification time and user, the paper id list, a position, a
 * description and a name. Every field is a String defaulting to "", set together by the
 * constructor and then read or replaced one at a time. The class does no parsing or validation.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.io.Serializable;

/**
 * 项目资料的bean
 */

public class ReturnProjectDataBean implements Serializable {
    // 是否取消该任务  0  未取消   1  已经取消
    private String cancelIdent="";
    // 取消该任务的时间
    private String cancelTime="";
    // 谁取消了该任务(用户Id)
    private String cancelyer="";
    // 该任务是由谁创建的
    private String creater="";
    // 任务创建的日期
    private String creationTime="";
    // 任务Id
    private String id="";
    // 修改时间
    private String modifyTime="";
    // 修改人(用户Id)
    private String modifyer="";
    // 试题Id集合(List格式存放)
    private String paperId="";
    // 排序(备用)
    private String position="";
    // 项目描述
    private String projectDescribe="";
    // 项目名称
    private String projectName="";

    /**
     * The twelve parameters follow field declaration order. All of them are Strings, so a
     * misplaced argument compiles without error.
     */
    public ReturnProjectDataBean(String cancelIdent, String cancelTime, String cancelyer, String creater, String creationTime, String id, String modifyTime, String modifyer, String paperId, String position, String projectDescribe, String projectName) {
        this.cancelIdent = cancelIdent;
        this.cancelTime = cancelTime;
        this.cancelyer = cancelyer;
        this.creater = creater;
        this.creationTime = creationTime;
        this.id = id;
        this.modifyTime = modifyTime;
        this.modifyer = modifyer;
        this.paperId = paperId;
        this.position = position;
        this.projectDescribe = projectDescribe;
        this.projectName = projectName;
    }

    /**
     * The flag is kept as text, so a check for the cancelled state has to compare against the
     * string "1", not the number.
     */
    public String getCancelIdent() {
        return cancelIdent;
    }

    public void setCancelIdent(String cancelIdent) {
        this.cancelIdent = cancelIdent;
    }

    /**
     * The bean does not tie cancelTime to cancelIdent; either can be set without the other.
     */
    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelyer() {
        return cancelyer;
    }

    public void setCancelyer(String cancelyer) {
        this.cancelyer = cancelyer;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyer() {
        return modifyer;
    }

    public void setModifyer(String modifyer) {
        this.modifyer = modifyer;
    }

    /**
     * The paper ids come back as one raw string, and nothing here turns them into a list.
     */
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * Position is a string too, so ordering by it compares text unless it is converted first; for
     * example, "10" sorts before "9" as text.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProjectDescribe() {
        return projectDescribe;
    }

    public void setProjectDescribe(String projectDescribe) {
        this.projectDescribe = projectDescribe;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
