/*
 * Records one test attempt inside a project: the paper name, pass score and duration, the user's
 * score and best score, and the start and end times. Scores are ints that default to 0, while the
 * times and duration are strings. The class only stores and returns values.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 项目测测试提交的东西
 */

public class ReturnProjectDetailTestBean {
    // 项目开始的时间
    private String startPaperTime="";
    // 用户的得分
    private int userStore;
    // 试题的名称
    private String paperName="";
    // 试题的通过的分数
    private int paperPassScore ;
    // 试题的持续时间
    private String paperTime="";
    // 用户的最高得分
    private int userHighStore;
    // 项目的结束的时间
    private String endPaperTime = "";

    /**
     * Four String parameters (start time, paper name, duration and end time) sit among the int
     * scores, and these Strings can be swapped without a compile error.
     */
    public ReturnProjectDetailTestBean(String startPaperTime, int userStore, String paperName, int paperPassScore, String paperTime, int userHighStore,String endPaperTime) {
        this.startPaperTime = startPaperTime;
        this.userStore = userStore;
        this.paperName = paperName;
        this.paperPassScore = paperPassScore;
        this.paperTime = paperTime;
        this.userHighStore = userHighStore;
        this.endPaperTime =endPaperTime;
    }

    public String getStartPaperTime() {
        return startPaperTime;
    }

    public void setStartPaperTime(String startPaperTime) {
        this.startPaperTime = startPaperTime;
    }

    public int getUserStore() {
        return userStore;
    }

    public void setUserStore(int userStore) {
        this.userStore = userStore;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    /**
     * The bean holds the pass threshold but does not decide pass or fail; no method here compares
     * it with userStore.
     */
    public int getPaperPassScore() {
        return paperPassScore;
    }

    public void setPaperPassScore(int paperPassScore) {
        this.paperPassScore = paperPassScore;
    }

    public String getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(String paperTime) {
        this.paperTime = paperTime;
    }

    /**
     * userHighStore is stored independently of userStore, so setting a new score does not update
     * it.
     */
    public int getUserHighStore() {
        return userHighStore;
    }

    public void setUserHighStore(int userHighStore) {
        this.userHighStore = userHighStore;
    }

    public String getEndPaperTime() {
        return endPaperTime;
    }

    public void setEndPaperTime(String endPaperTime) {
        this.endPaperTime = endPaperTime;
    }
}
