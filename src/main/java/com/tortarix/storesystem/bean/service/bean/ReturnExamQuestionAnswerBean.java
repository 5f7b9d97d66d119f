/*
 * One option of an exam question. pos and content come from the server. select is the local answer
 * state and is the only field with a setter.
 */
package com.tortarix.storesystem.bean.service.bean;

/**
 * 试题选项的bean
 */

public class ReturnExamQuestionAnswerBean {
    //选项序号
    private String pos = "";
    //选项内容
    private String content = "";
    //是否已选(本地作答状态)
    private boolean select;

    public String getPos() {
        return pos;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
