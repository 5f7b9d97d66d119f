/*
 * Drives the customer picker reached from a new sale slip. Searching narrows the list by pinyin or
 * by a number. A customer added through the top-bar button can then be found by search and tapped.
 * It shows as the slip's customer once each screen's result is answered back in turn.
 */
package com.tortarix.storesystem.activity.select;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.manager.CustomerAddActivity;
import com.tortarix.storesystem.activity.sale.NewSaleSlipActivity;
import com.tortarix.storesystem.activity.sale.SaleScreenTest;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SelectCustomerActivityTest extends SaleScreenTest {

    @Test
    public void customersAreSearchedAndOneAddedWithPlusIsPicked() {
        NewSaleSlipActivity slip = newSlip();
        SelectCustomerActivity customers = open(slip, R.id.mts_sale_new_customer, SelectCustomerActivity.class);
        row(customers, R.id.rv_select_customer_list, 3);
        SearchView search = customers.findViewById(R.id.sv_select_customer_list_search);
        search.setQuery("sun", false);
        assertEquals(singletonList("孙强"), rows(customers, R.id.rv_select_customer_list, R.id.tv_item_const_personal_detail_name));
        // 周杰 does not contain 7003, so this query matches a customer field other than the shown
        // name.
        search.setQuery("7003", false);
        assertEquals(singletonList("周杰"), rows(customers, R.id.rv_select_customer_list, R.id.tv_item_const_personal_detail_name));
        search.setQuery("", false);

        CustomerAddActivity add = open(customers, R.id.cl_topbar_btn_img, CustomerAddActivity.class);
        ((MenuTextShow) add.findViewById(R.id.mts_customer_detail_base_customer_name)).setShowEdit("钱多");
        ((MenuTextShow) add.findViewById(R.id.mts_customer_detail_base_phone)).setShowEdit("13700137009");
        ((MenuTextShow) add.findViewById(R.id.mts_customer_detail_contact_address)).setShowEdit("人民路5号");
        // Tapping the location item raises a dialog, and the latest dialog is confirmed before the
        // form is saved.
        tap(add, R.id.mts_customer_detail_contact_location);
        confirm(ShadowDialog.getLatestDialog());
        tap(add, R.id.ll_topbar_sure);
        waitUntil(add::isFinishing);
        // The add screen's result goes back to the picker first and the picker's to the slip
        // later, in the reverse of the order the screens were opened.
        answer(customers, add);
        // The picker's list is reread through rows, which idles the main looper each time, until
        // four names are shown.
        waitUntil(() -> rows(customers, R.id.rv_select_customer_list, R.id.tv_item_const_personal_detail_name).size() == 4);
        // The new customer is found by the pinyin of 钱多, so an added customer is searchable like
        // the loaded ones.
        search.setQuery("qianduo", false);
        tap(row(customers, R.id.rv_select_customer_list, 0));
        answer(slip, customers);
        assertEquals("钱多", shown(slip, R.id.mts_sale_new_customer));
    }
}
