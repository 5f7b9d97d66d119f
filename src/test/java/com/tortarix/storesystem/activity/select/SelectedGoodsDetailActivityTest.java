/*
 * Exercises the sale goods detail screen. Its sure button checks the number, then the price, then
 * that every unit has an SN code. A scan fills only the slot whose scan icon was tapped. The
 * slip's total is number times price. A saved row reopens on a separate edit screen that keeps its
 * codes. Removing a gift row keeps each gift's number with its own gift in mGiftList.
 */
package com.tortarix.storesystem.activity.select;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.sale.NewSaleSlipActivity;
import com.tortarix.storesystem.activity.sale.SaleScreenTest;
import com.tortarix.storesystem.activity.sale.SaleSelectGoodsDetailActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsDetailGiftBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class SelectedGoodsDetailActivityTest extends SaleScreenTest {

    @Test
    public void everyUnitNeedsAnSnCodeAndAScanFillsTheSlotThatStartedIt() {
        NewSaleSlipActivity slip = newSlip();
        SelectGoodsActivity goods = open(slip, R.id.ll_sale_new_add_goods, SelectGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, 0));
        SelectedGoodsDetailActivity detail = next(goods, SelectedGoodsDetailActivity.class);
        EditText number = detail.findViewById(R.id.edt_select_goods_detail_number);
        MenuTextShow price = detail.findViewById(R.id.mts_select_goods_detail_price);
        // With a number of 0 only the number toast is expected, as the price and SN codes are not
        // reached.
        number.setText("0");
        tap(detail, R.id.ll_topbar_sure);
        assertEquals("商品数量需要大于0！", toast());
        number.setText("3");
        price.setShowEdit("0");
        tap(detail, R.id.ll_topbar_sure);
        assertEquals("商品价格需要大于0！", toast());
        // A lone dot is no number, and it gets the same toast as a price of 0.
        price.setShowEdit(".");
        tap(detail, R.id.ll_topbar_sure);
        assertEquals("商品价格需要大于0！", toast());
        price.setShowEdit("12");
        sn(detail, 0).setText("A");
        // A number of 3 gives three SN rows; the scan icon of row 2 is tapped, and the scanned
        // code lands in row 2 only.
        tap(row(detail, R.id.nslv_select_goods_detail_sn_code, 2).findViewById(R.id.img_item_nslv_select_goods_scan));
        scan(detail, "C");
        assertEquals("C", sn(detail, 2).getText().toString());
        // Row 1 is still empty, so the SN check fails even though rows 0 and 2 hold codes.
        tap(detail, R.id.ll_topbar_sure);
        assertEquals("请输入SN码！", toast());
        sn(detail, 1).setText("B");
        tap(detail, R.id.ll_topbar_sure);
        answer(goods, detail);
        answer(slip, goods);
        // 3 units at 12 each give 3 × 12 = 36, shown as 36.0.
        assertEquals("36.0", shown(slip, R.id.mts_sale_new_total_money));

        // the row reopened holds its codes, and a scan there replaces the code of its slot
        tapItem(slip, R.id.nslv_sale_new_goods_list, 0);
        // Tapping a saved row opens SaleSelectGoodsDetailActivity, not the screen the row was
        // added on.
        SaleSelectGoodsDetailActivity edit = next(slip, SaleSelectGoodsDetailActivity.class);
        tap(row(edit, R.id.nslv_select_goods_detail_sn_code, 1).findViewById(R.id.img_item_nslv_select_goods_scan));
        // A scan from row 1 replaces B with X and leaves A and C in rows 0 and 2.
        scan(edit, "X");
        assertEquals("A", sn(edit, 0).getText().toString());
        assertEquals("X", sn(edit, 1).getText().toString());
        assertEquals("C", sn(edit, 2).getText().toString());
    }

    /** A gift row reused after a removal shows its own gift's number, and typing changes that gift alone. */
    @Test
    public void giftNumbersStayWithTheirGiftsWhenARowIsRemoved() {
        NewSaleSlipActivity slip = newSlip();
        SelectGoodsActivity goods = open(slip, R.id.ll_sale_new_add_goods, SelectGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, 0));
        SelectedGoodsDetailActivity detail = next(goods, SelectedGoodsDetailActivity.class);
        // Gift rows 4 and then 1 are added, so the gift list holds 数据线 then 蓝牙耳机, and the 3 typed
        // next belongs to 数据线.
        pick(detail, R.id.ll_select_goods_detail_add_gift, SelectGiftActivity.class, R.id.rv_select_goods_list, 4);
        pick(detail, R.id.ll_select_goods_detail_add_gift, SelectGiftActivity.class, R.id.rv_select_goods_list, 1);
        giftNumber(detail).setText("3");
        // Tapping row 0's item layout removes the first gift, so row 0 now shows 蓝牙耳机.
        tap(row(detail, R.id.nslv_select_goods_detail_gift, 0).findViewById(R.id.ll_item_nslv_select_goods_gift));
        assertEquals("蓝牙耳机", text(row(detail, R.id.nslv_select_goods_detail_gift, 0), R.id.tv_item_nslv_select_goods_gift_name));
        // The reused row shows 1, 蓝牙耳机's own number, not the 3 typed for the removed gift.
        assertEquals("1", giftNumber(detail).getText().toString());
        giftNumber(detail).setText("2");
        // mGiftList is read by reflection to show that one gift is left and that the typed 2 went
        // to 蓝牙耳机.
        List<ActivitySelectGoodsDetailGiftBean> gifts = ReflectionHelpers.getField(detail, "mGiftList");
        assertEquals(1, gifts.size());
        assertEquals("蓝牙耳机", gifts.get(0).getGiftBean().getCommodityName());
        assertEquals(2, gifts.get(0).getNumber());
    }

    private static EditText giftNumber(SelectedGoodsDetailActivity detail) {
        return row(detail, R.id.nslv_select_goods_detail_gift, 0).findViewById(R.id.edt_item_nslv_select_goods_gift_number);
    }
}
