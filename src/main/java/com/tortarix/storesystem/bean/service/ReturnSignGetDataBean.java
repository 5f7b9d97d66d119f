/*
 * Carries a list of ReturnSignedDetailBean entries under attendances, stored as given by the
 * constructor or setter and returned unchanged by the getter.
 */
package com.tortarix.storesystem.bean.service;

import com.tortarix.storesystem.bean.service.bean.ReturnSignedDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnSignGetDataBean {

    private List<ReturnSignedDetailBean> attendances = new ArrayList<>();

    /**
     * The list stays shared with the caller, and a null argument is kept as is.
     */
    public ReturnSignGetDataBean(List<ReturnSignedDetailBean> attendances) {
        this.attendances = attendances;
    }

    public List<ReturnSignedDetailBean> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<ReturnSignedDetailBean> attendances) {
        this.attendances = attendances;
    }
}
