/*
 * Holds a list of ReturnSignHistoryDayBean entries under attendances, set by the constructor or
 * setter and returned as the same object by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnSignHistoryDayBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnSignHistoryMonthBean {
    private List<ReturnSignHistoryDayBean> attendances = new ArrayList<>();

    /**
     * A null argument replaces the empty default, so getAttendances then returns null.
     */
    public ReturnSignHistoryMonthBean(List<ReturnSignHistoryDayBean> attendances) {
        this.attendances = attendances;
    }

    public List<ReturnSignHistoryDayBean> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<ReturnSignHistoryDayBean> attendances) {
        this.attendances = attendances;
    }
}
