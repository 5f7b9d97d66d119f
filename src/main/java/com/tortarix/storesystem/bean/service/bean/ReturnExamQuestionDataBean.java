/*
 * One exam question: its title, its type code (1 single choice, 2 multiple choice, 3 true or
 * false) and its options. answerList has a setter, so the whole option list can be replaced at
 * once, and it starts empty rather than null.
 */
package com.tortarix.storesystem.bean.service.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题的bean
 */

public class ReturnExamQuestionDataBean {
    //题目
    private String title = "";
    //题型 1单选 2多选 3判断
    private int type;
    //选项
    private List<ReturnExamQuestionAnswerBean> answerList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<ReturnExamQuestionAnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ReturnExamQuestionAnswerBean> answerList) {
        this.answerList = answerList;
    }
}
