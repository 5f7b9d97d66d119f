/*
 * Drives the goods list of the Manage tab the way a user reaches it, then checks the list's pinyin
 * order and letter headers, the index bar's letter hints, pinyin and barcode search, and saving
 * from the goods detail screen. The private helpers build on one another. openList waits until all
 * six seeded goods are bound. detail taps a row by its name and waits until the detail's
 * guide-price row is filled. Each test therefore acts only on screens whose data has arrived.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.suke.widget.SwitchButton;
import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoodsManageListActivityTest extends ManageScreenTest {
    /**
     * The name view of a list row. rows(..., NAME) reads the names in display order, and its size
     * is how the tests know the list has loaded.
     */
    private static final int NAME = R.id.tv_item_goods_manage_name;

    private static GoodsManageListActivity openList() {
        final GoodsManageListActivity list = open(R.id.ml_fragment_manage_commodity, GoodsManageListActivity.class);
        // Six is the count of seeded goods; waiting for it keeps a test from asserting on a list
        // that is still being filled.
        waitUntil(() -> rows(rv(list), NAME).size() == 6);
        return list;
    }

    private static RecyclerView rv(Activity list) {
        return list.findViewById(R.id.rv_goods_manage_list);
    }

    /** Opens the goods of that name and waits for its detail. */
    private static GoodsDetailActivity detail(GoodsManageListActivity list, String name) {
        tapRow(rv(list), NAME, name);
        final GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
        // An empty guide price means the detail has not loaded yet; reading or editing fields
        // before this would act on the blank form.
        waitUntil(() -> !field(detail, R.id.mts_goods_detail_sale_guide_price).getShowContent().isEmpty());
        return detail;
    }

    private static MenuTextShow field(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void sortsGoodsByPinyinWithALetterHeaderAtEachNewInitial() {
        GoodsManageListActivity list = openList();
        RecyclerView rv = rv(list);
        // The order follows the pinyin of each name, not its characters: bao, chong, lan, shu,
        // zhi, zhi.
        assertEquals(Arrays.asList("保护壳", "充电宝", "蓝牙耳机", "数据线", "智能音箱", "智能手表"), rows(rv, NAME));
        // A header sits on each row whose initial differs from the row above. The two Z goods
        // share one header, so the sixth row has none.
        assertEquals(Arrays.asList(true, true, true, true, true, false), headers(rv));
        IndexBar bar = list.findViewById(R.id.ib_goods_manage_index_bar);
        // The bar is split into five equal bands, one per initial present. Touching at h * i + h /
        // 2 hits the middle of band i; for example, i = 2 gives y = 2.5h, the L band.
        float h = bar.getHeight() / 5f;
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, h * i + h / 2, 0));
            // Idling the main looper lets the touch show its popup before the hint is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView hint = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_layout_slide_hint);
            letters.add(hint.getText().toString());
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, h * i + h / 2, 0));
        }
        assertEquals(Arrays.asList("B", "C", "L", "S", "Z"), letters);
    }

    @Test
    public void searchesGoodsByPinyinAndByAScannedBarcode() {
        GoodsManageListActivity list = openList();
        SearchView search = list.findViewById(R.id.sv_goods_manage_search);
        search.setQuery("lanya", false);
        assertEquals(Collections.singletonList("蓝牙耳机"), rows(rv(list), NAME));
        // headers follow the rows shown: one above the first of the two Z goods
        search.setQuery("zhineng", false);
        assertEquals(Arrays.asList("智能音箱", "智能手表"), rows(rv(list), NAME));
        assertEquals(Arrays.asList(true, false), headers(rv(list)));
        // Clearing the query before scanning means the scanned code alone decides the filter.
        search.setQuery("", false);

        tap(list.findViewById(R.id.cl_topbar_btn_img));
        // The scan button starts the scanner for a result. The test answers for it with the result
        // and format extras the scanner returns.
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "6901234567004").putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"));
        // The scanned code is written into the search box, which then leaves only the goods
        // carrying that code.
        assertEquals("6901234567004", search.getQuery().toString());
        assertEquals(Collections.singletonList("充电宝"), rows(rv(list), NAME));
    }

    /** Saving keeps what the detail loaded for every value not changed on this visit. */
    @Test
    public void savesPriceGuideLevelGiftAndStatusAndKeepsThemOnALaterSave() {
        final GoodsManageListActivity list = openList();
        final GoodsDetailActivity first = detail(list, "充电宝");
        assertEquals("三级指导价", field(first, R.id.mts_goods_detail_sale_guide_price).getShowContent());
        assertEquals("否", field(first, R.id.mts_goods_detail_base_gift).getShowContent());
        // Tapping the picture opens a preview carrying the goods image's address rather than a
        // bundled drawable.
        tap(first.findViewById(R.id.img_goods_detail_pic));
        ImagePreviewActivity preview = next(first, ImagePreviewActivity.class);
        assertTrue(preview.getIntent().getStringExtra("imgUrl").endsWith("files/image.png"));

        tap(field(first, R.id.mts_goods_detail_sale_guide_price));
        // Option 1 of the guide-price picker is the level shown as 二级指导价 on the third visit;
        // option 0 of the gift picker is 是.
        pick(1, 0, 0);
        tap(field(first, R.id.mts_goods_detail_base_gift));
        pick(0, 0, 0);
        SwitchButton state = first.findViewById(R.id.sb_goods_detail_state);
        state.toggle();
        // Idling one second lets the toggle's delayed main-looper work run before the save reads
        // the switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        field(first, R.id.mts_goods_detail_sale_retail_price).setShowEdit("88.5");
        tap(first.findViewById(R.id.tv_topbar_btn_right));
        waitUntil(first::isFinishing);
        assertEquals("保存成功", toast());
        answer(list, first);
        // The list shows the retail price with two decimals, so 88.5 appears as 88.50 once the
        // list has reloaded.
        waitUntil(() -> rows(rv(list), R.id.tv_item_goods_manage_price).contains("88.50"));

        GoodsDetailActivity second = detail(list, "充电宝");
        field(second, R.id.mts_goods_detail_sale_retail_price).setShowEdit("7");
        // Typing and then clearing leaves the retail price empty. The save rejects this with a
        // prompt to enter the retail price, and the screen stays open for another try.
        field(second, R.id.mts_goods_detail_sale_retail_price).setShowEdit("");
        tap(second.findViewById(R.id.tv_topbar_btn_right));
        assertEquals("请输入零售价！", toast());
        // This save changes only the retail price; the guide level, gift flag and status set on
        // the first visit must be carried along unchanged.
        field(second, R.id.mts_goods_detail_sale_retail_price).setShowEdit("77");
        tap(second.findViewById(R.id.tv_topbar_btn_right));
        waitUntil(second::isFinishing);
        answer(list, second);
        waitUntil(() -> rows(rv(list), R.id.tv_item_goods_manage_price).contains("77.00"));

        GoodsDetailActivity third = detail(list, "充电宝");
        // The third visit proves the second save kept the first visit's values: level two, gift
        // yes, and the status switched off.
        assertEquals("二级指导价", field(third, R.id.mts_goods_detail_sale_guide_price).getShowContent());
        assertEquals("是", field(third, R.id.mts_goods_detail_base_gift).getShowContent());
        assertFalse(((SwitchButton) third.findViewById(R.id.sb_goods_detail_state)).isChecked());
        // A saved price comes back as the field's hint, in two-decimal form, rather than as its
        // text.
        assertEquals("77.00", field(third, R.id.mts_goods_detail_sale_retail_price).getEditHintText());
    }
}
