/*
 * Checks the goods pickers used by sale and refund slips. The sale picker filters by pinyin search
 * and by a scanned barcode, and its group headers follow the filtered rows. Its letter bar shows a
 * hint for the touched slot. A gift picked after a search is the searched row. A second test opens
 * the refund goods picker from the service tab and reads its letter bar after the list has rows.
 */
package com.tortarix.storesystem.activity.select;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.widget.SearchView;
import android.widget.TextView;

import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.sale.NewSaleSlipActivity;
import com.tortarix.storesystem.activity.sale.SaleScreenTest;
import com.tortarix.storesystem.activity.service.NewRefundSlipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SelectGoodsActivityTest extends SaleScreenTest {

    @Test
    public void goodsAreFoundBySearchScanAndLetterBarAndASearchedGiftIsTheOneTaken() {
        NewSaleSlipActivity slip = newSlip();
        SelectGoodsActivity goods = open(slip, R.id.ll_sale_new_add_goods, SelectGoodsActivity.class);
        // The returned view is not kept; the call reaches the fifth row before the letter bar is
        // touched.
        row(goods, R.id.rv_select_goods_list, 4);
        // the goods come in server order: 智能音箱, 蓝牙耳机, 智能手表, 充电宝, 数据线
        assertEquals("C", letter(goods, 3));
        SearchView search = goods.findViewById(R.id.sv_select_goods_search);
        search.setQuery("lanya", false);
        assertEquals(singletonList("蓝牙耳机"), rows(goods, R.id.rv_select_goods_list, R.id.tv_item_goods_manage_name));
        // headers follow the rows shown: the two Z goods are one group
        search.setQuery("zhineng", false);
        assertEquals(Arrays.asList(true, false), headers(goods.findViewById(R.id.rv_select_goods_list)));
        // The top-bar button is tapped before scan feeds a barcode, which narrows the list to 充电宝
        // alone in place of the zhineng result.
        tap(goods, R.id.cl_topbar_btn_img);
        scan(goods, "6901234567004");
        assertEquals(singletonList("充电宝"), rows(goods, R.id.rv_select_goods_list, R.id.tv_item_goods_manage_name));

        tap(row(goods, R.id.rv_select_goods_list, 0));
        SelectedGoodsDetailActivity detail = next(goods, SelectedGoodsDetailActivity.class);
        assertEquals("充电宝", text(detail.getWindow().getDecorView(), R.id.tv_select_goods_detail_name));
        SelectGiftActivity gift = open(detail, R.id.ll_select_goods_detail_add_gift, SelectGiftActivity.class);
        row(gift, R.id.rv_select_goods_list, 4);
        // The gift picker uses the same list, search and index bar ids as the goods picker, and
        // its slot 4 shows S.
        assertEquals("S", letter(gift, 4));
        ((SearchView) gift.findViewById(R.id.sv_select_goods_search)).setQuery("shuju", false);
        // After the shuju search the only row is 数据线, so tapping row 0 takes that gift, which the
        // detail screen then lists first.
        tap(row(gift, R.id.rv_select_goods_list, 0));
        answer(detail, gift);
        assertEquals("数据线", text(row(detail, R.id.nslv_select_goods_detail_gift, 0), R.id.tv_item_nslv_select_goods_gift_name));
    }

    @Test
    public void theRefundGoodsLetterBarGetsTheLettersOnceTheGoodsArrive() {
        // Tab 2 is the one whose fragment is mServiceFragment; the wait holds until that fragment
        // has a view.
        final MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(2).select();
        waitUntil(() -> main.mServiceFragment.getView() != null);
        NewRefundSlipActivity refund = open(main, R.id.ml_fragment_service_new_return_bill, NewRefundSlipActivity.class);
        SelectRefundGoodsActivity goods = open(refund, R.id.ll_refund_new_add_goods, SelectRefundGoodsActivity.class);
        // Row 4 is reached before the bar is touched, so slot 1 is read only once the goods list
        // has rows.
        row(goods, R.id.rv_select_goods_list, 4);
        assertEquals("L", letter(goods, 1));
    }

    /** Touches letter n of the screen's five-letter bar and returns the letter its hint shows. */
    private static String letter(Activity screen, int n) {
        IndexBar bar = screen.findViewById(R.id.ib_select_goods_index_bar);
        long now = SystemClock.uptimeMillis();
        // y is the centre of slot n with the bar's height split into five equal slots: for a
        // height of 500 and n = 3, y = 500 × 3.5 / 5 = 350, inside 300 to 400; x stays at 1.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * (n + 0.5f) / 5, 0));
        // Idling the main looper runs the work the touch posted before the hint popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The hint is taken as the content view of the latest popup window, read as a TextView.
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getText().toString();
    }
}
