/*
 * Checks the home tab's figures, its store switch and its tiles. Before login, the test saves a
 * customer for store 2 through the server's customer save URL. The first store therefore shows
 * zero new customers, and switching to the second store raises the count to 1 and stores it as the
 * current store. The tiles either move the main ViewPager or start other screens. A second test
 * removes the stored current store and checks that a fresh MainActivity falls back to the first
 * store.
 */
package com.tortarix.storesystem.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.home.MessageListActivity;
import com.tortarix.storesystem.activity.home.ProjectListActivity;
import com.tortarix.storesystem.activity.home.SignActivity;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HomeFragmentTest extends ScreenTestBase {

    @Test
    public void showsTheStoresFiguresSwitchesStoreAndOpensTheTiles() throws Exception {
        // a customer of store 2 created today, as the manage tab would add one
        new OkHttpClient().newCall(new Request.Builder().url(UrlConfig.getCustomerSaveUrl()).post(new FormBody.Builder()
                .add("data", "{\"storieId\":\"2\",\"customerName\":\"新客\",\"customerTel\":\"13700000009\"}").build())
                .build()).execute().close();
        MainActivity main = login();
        final TextView revenue = main.findViewById(R.id.tv_fragment_home_revenue_today);
        final TextView customers = main.findViewById(R.id.tv_fragment_home_customer_new);
        TextView title = main.findViewById(R.id.ns_home_title);
        // The figures arrive asynchronously; the revenue text stays empty until they do.
        waitUntil(() -> revenue.getText().length() > 0);
        assertEquals("天河旗舰店", title.getText().toString());
        // The first store has no revenue yet and none of the new customers, because the saved
        // customer belongs to store 2.
        assertEquals("0.00", revenue.getText().toString());
        assertEquals("0", customers.getText().toString());

        title.performClick();
        // Tapping the title opens a popup window whose content is the ListView of stores.
        ListView stores = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 1 is the second store, the one with id "2".
        shadowOf(stores).performItemClick(1);
        waitUntil(() -> "1".equals(customers.getText().toString()));
        assertEquals("海珠体验店", title.getText().toString());
        assertEquals("2", SharedPreferenceUtils.getCurrentStore().getId());

        ViewPager pager = main.findViewById(R.id.vp_main);
        // The service tile moves the pager to page 2 and the sale tile moves it to page 1. The
        // pager goes back to page 0 each time because the tiles sit on the home page.
        main.findViewById(R.id.ll_fragment_home_service_business).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        tap(main, R.id.ll_fragment_home_sale_business);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        tap(main, R.id.ll_fragment_home_sign);
        // getNextStartedActivity consumes each started intent, so each assert reads only the
        // screen the last tile opened.
        assertEquals(SignActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.ll_fragment_home_message);
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.ll_fragment_home_business_train);
        assertEquals(ProjectListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** With stores stored but no current one yet, the home tab opens on the first store. */
    @Test
    public void opensOnTheFirstStoreWhenNoneIsCurrent() {
        login();
        // Removing only the current store after login keeps the stored list of stores, so the
        // fallback to the first entry is tested.
        SPUtils.getInstance().remove("currentStore");
        MainActivity main = start(MainActivity.class, null);
        // The test waits until the home fragment has a view before it reads the title.
        waitUntil(() -> main.mHomeFragment.getView() != null);
        assertEquals("天河旗舰店", ((TextView) main.findViewById(R.id.ns_home_title)).getText().toString());
    }
}
