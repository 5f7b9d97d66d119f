/*
 * Tests the customer list opened from the manage tab against three seeded customers. The tests
 * search by name, pinyin and phone digits, add a customer through the picker dialogs, and edit a
 * detail. They also check the add form's order of checks, a save on a detail that failed to load,
 * and the sex icon on rebound rows. After an add or an edit, answer passes the result back to the
 * list, which is expected to reload. Tests that open a detail wait until its phone field is filled
 * before reading it. The customer of unknown sex is posted straight to the save address before the
 * list opens.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CustomerListActivityTest extends ManageScreenTest {
    /**
     * The name column's id is shared by rows and tapRow to read rows and find them by name.
     */
    private static final int NAME = R.id.tv_item_const_personal_detail_name;

    private static CustomerListActivity openList() {
        final CustomerListActivity list = open(R.id.ml_fragment_manage_customer, CustomerListActivity.class);
        // The list counts as loaded once all three seeded customers are shown.
        waitUntil(() -> rows(rv(list), NAME).size() == 3);
        return list;
    }

    private static RecyclerView rv(CustomerListActivity list) {
        return list.findViewById(R.id.rv_customer_list);
    }

    private static MenuTextShow field(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void listsAndSearchesTheStoresCustomersByNamePinyinAndPhone() {
        CustomerListActivity list = openList();
        assertEquals(Arrays.asList("赵敏", "孙强", "周杰"), rows(rv(list), NAME));
        SearchView search = list.findViewById(R.id.sv_customer_list_search);
        search.setQuery("zhou", false);
        assertEquals(Collections.singletonList("周杰"), rows(rv(list), NAME));
        // "7002" is a run of digits from one phone number, so the search matches phone text as
        // well as names.
        search.setQuery("7002", false);
        assertEquals(Collections.singletonList("孙强"), rows(rv(list), NAME));
        search.setQuery("赵", false);
        assertEquals(Collections.singletonList("赵敏"), rows(rv(list), NAME));
        search.setQuery("", false);
        assertEquals(3, rows(rv(list), NAME).size());
    }

    @Test
    public void addsACustomerThroughThePickersAndTheListReloads() {
        final CustomerListActivity list = openList();
        tap(list.findViewById(R.id.cl_topbar_btn_img));
        final CustomerAddActivity add = next(list, CustomerAddActivity.class);
        field(add, R.id.mts_customer_detail_base_customer_name).setShowEdit("钱多多");
        field(add, R.id.mts_customer_detail_base_phone).setShowEdit("13912345678");
        tap(field(add, R.id.mts_customer_detail_base_type));
        // Picker indexes map to the values asserted below: type 1 gives 意向客户, source 2 gives 网络推广,
        // and sex 1 gives 女.
        pick(1, 0, 0);
        tap(field(add, R.id.mts_customer_detail_base_customer_source));
        pick(2, 0, 0);
        tap(field(add, R.id.mts_customer_detail_contact_sex));
        pick(1, 0, 0);
        tap(field(add, R.id.mts_customer_detail_contact_birthday));
        TimePickerView date = (TimePickerView) ShadowDialog.getLatestDialog();
        // Calendar.MAY is month 4 counted from zero, so once the picker is confirmed the birthday
        // reads 1990-05-03.
        date.setDate(new GregorianCalendar(1990, Calendar.MAY, 3));
        confirm(date);
        tap(field(add, R.id.mts_customer_detail_contact_location));
        // The location indexes (2, 1, 1) give 广东省 深圳市 福田区, and acreage index 3 below gives
        // 120-150㎡.
        pick(2, 1, 1);
        tap(field(add, R.id.mts_customer_detail_other_acreage));
        pick(3, 0, 0);
        field(add, R.id.mts_customer_detail_contact_address).setShowEdit("深南大道1号");
        tap(add.findViewById(R.id.ll_topbar_sure));
        waitUntil(add::isFinishing);
        assertEquals("保存成功", toast());

        // The add screen's result is passed back to the list, which then reloads to four rows.
        answer(list, add);
        waitUntil(() -> rows(rv(list), NAME).size() == 4);
        tapRow(rv(list), NAME, "钱多多");
        final CustomerDetailActivity detail = next(list, CustomerDetailActivity.class);
        // The detail's fields fill in after it opens, and the phone field is the one waited on.
        waitUntil(() -> !field(detail, R.id.mts_customer_detail_base_phone).getEditText().isEmpty());
        assertEquals("13912345678", field(detail, R.id.mts_customer_detail_base_phone).getEditText());
        assertEquals("意向客户", field(detail, R.id.mts_customer_detail_base_type).getShowContent());
        assertEquals("网络推广", field(detail, R.id.mts_customer_detail_base_customer_source).getShowContent());
        assertEquals("女", field(detail, R.id.mts_customer_detail_contact_sex).getShowContent());
        assertEquals("1990-05-03", field(detail, R.id.mts_customer_detail_contact_birthday).getShowContent());
        assertEquals("广东省 深圳市 福田区", field(detail, R.id.mts_customer_detail_contact_location).getShowContent());
        assertEquals("120-150㎡", field(detail, R.id.mts_customer_detail_other_acreage).getShowContent());
    }

    @Test
    public void editsACustomersDetailAndTheListShowsIt() {
        final CustomerListActivity list = openList();
        tapRow(rv(list), NAME, "孙强");
        final CustomerDetailActivity detail = next(list, CustomerDetailActivity.class);
        waitUntil(() -> !field(detail, R.id.mts_customer_detail_base_phone).getEditText().isEmpty());
        assertEquals("意向客户", field(detail, R.id.mts_customer_detail_base_type).getShowContent());
        assertEquals("朋友介绍", field(detail, R.id.mts_customer_detail_base_customer_source).getShowContent());
        assertEquals("60-90㎡", field(detail, R.id.mts_customer_detail_other_acreage).getShowContent());
        assertEquals("天河北路20号", field(detail, R.id.mts_customer_detail_contact_address).getEditText());

        field(detail, R.id.mts_customer_detail_base_phone).setShowEdit("13600136000");
        tap(field(detail, R.id.mts_customer_detail_base_type));
        // Type index 2 gives 成交客户, which the reopened detail must show.
        pick(2, 0, 0);
        tap(detail.findViewById(R.id.ll_topbar_sure));
        waitUntil(detail::isFinishing);
        assertEquals("保存成功", toast());

        answer(list, detail);
        // The list is counted as reloaded once the changed phone appears in the phone column.
        waitUntil(() -> rows(rv(list), R.id.tv_item_const_personal_detail_phone).contains("13600136000"));
        tapRow(rv(list), NAME, "孙强");
        final CustomerDetailActivity again = next(list, CustomerDetailActivity.class);
        waitUntil(() -> !field(again, R.id.mts_customer_detail_base_phone).getEditText().isEmpty());
        assertEquals("成交客户", field(again, R.id.mts_customer_detail_base_type).getShowContent());
        // The address was not touched, so the save keeps it.
        assertEquals("天河北路20号", field(again, R.id.mts_customer_detail_contact_address).getEditText());
    }

    /** The add form refuses, one message at a time, in the code's order. */
    @Test
    public void addFormChecksNamePhoneMobileFormatLocationAndAddressInOrder() {
        CustomerListActivity list = openList();
        tap(list.findViewById(R.id.cl_topbar_btn_img));
        CustomerAddActivity add = next(list, CustomerAddActivity.class);
        tap(add.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入客户名！", toast());
        field(add, R.id.mts_customer_detail_base_customer_name).setShowEdit("钱多多");
        tap(add.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入客户手机号！", toast());
        // Ten digits fail the mobile-format check, and the eleven digits below pass it.
        field(add, R.id.mts_customer_detail_base_phone).setShowEdit("1391234567");
        tap(add.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入正确的手机号！", toast());
        field(add, R.id.mts_customer_detail_base_phone).setShowEdit("13912345678");
        tap(add.findViewById(R.id.ll_topbar_sure));
        assertEquals("请选择所在地！", toast());
        tap(field(add, R.id.mts_customer_detail_contact_location));
        // Any location passes, which brings the address check forward.
        pick(0, 0, 0);
        tap(add.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入地址！", toast());
        assertFalse(add.isFinishing());
    }

    /** A detail whose load was refused asks for the name on save instead of failing. */
    @Test
    public void aDetailThatDidNotLoadAsksForTheNameOnSave() {
        // The manage tab is reached first, and then the detail is started directly with a customer
        // that has only the id "999".
        manageTab();
        // The toasts are reset so that the waited toast comes from this detail's failed load.
        ShadowToast.reset();
        CustomerDetailActivity detail = start(CustomerDetailActivity.class, new Intent()
                .putExtra("customer", new Gson().fromJson("{\"id\":\"999\"}", ReturnCustomerBean.class)));
        waitUntil(() -> "客户不存在！".equals(toast()));
        // With nothing loaded, the name is empty, so saving stops at the name check.
        tap(detail.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入客户名！", toast());
    }

    /** A row that showed a customer of unknown sex shows the sex icon of the customer it shows next. */
    @Test
    public void everyShownCustomerOfKnownSexHasItsIcon() throws Exception {
        // The posted data holds a store id, a name and a phone but no sex, and the response is
        // closed after it is read.
        new OkHttpClient().newCall(new Request.Builder().url(UrlConfig.getCustomerSaveUrl()).post(new FormBody.Builder()
                .add("data", "{\"storieId\":\"1\",\"customerName\":\"新客\",\"customerTel\":\"13700000009\"}").build())
                .build()).execute().close();
        final CustomerListActivity list = open(R.id.ml_fragment_manage_customer, CustomerListActivity.class);
        waitUntil(() -> rows(rv(list), NAME).size() == 4);
        SearchView search = list.findViewById(R.id.sv_customer_list_search);
        // Filtering to the new customer binds a row to a customer with no sex icon. Clearing the
        // filter then rebinds the rows to customers whose icon must show.
        search.setQuery("新客", false);
        assertEquals(Collections.singletonList("新客"), rows(rv(list), NAME));
        search.setQuery("", false);
        List<String> names = rows(rv(list), NAME);
        // The loop reads the first four children, so all four rows must be laid out, and it
        // compares each icon with the name its row now shows.
        for (int i = 0; i < 4; i++) {
            int icon = rv(list).getChildAt(i).findViewById(R.id.img_item_const_personal_sex).getVisibility();
            assertEquals(names.get(i), "新客".equals(names.get(i)) ? View.GONE : View.VISIBLE, icon);
        }
    }
}
