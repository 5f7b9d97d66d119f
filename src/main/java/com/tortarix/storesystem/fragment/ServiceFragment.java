/*
 * Shows the after-sales menu, where seven items each open a screen for creating or querying
 * refund, exchange and repair slips, or show a dialog with the mail-in address. setContentView
 * inflates and binds the layout, and initData attaches one shared click listener to all seven
 * items. initView logs screen and view sizes and sets the title. The binding lasts from
 * setContentView until onDestroyView, and every method that reads a bound field needs it to be
 * non-null.
 */
package com.tortarix.storesystem.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.service.NewExchangeSlipActivity;
import com.tortarix.storesystem.activity.service.NewRefundSlipActivity;
import com.tortarix.storesystem.activity.service.NewRepairSlipActivity;
import com.tortarix.storesystem.activity.service.QueryExchangeSlipActivity;
import com.tortarix.storesystem.activity.service.QueryRefundSlipActivity;
import com.tortarix.storesystem.activity.service.QueryRepairSlipActivity;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

import okhttp3.Call;

public class ServiceFragment extends BaseFragment implements OnCheckDoubleClick {


    Unbinder unbinder;
    @BindView(R.id.ml_fragment_service_new_return_bill)
    MenuLinearLayout mlNewReturnBill;
    @BindView(R.id.ml_fragment_service_new_change_bill)
    MenuLinearLayout mlNewChangeBill;
    @BindView(R.id.ml_fragment_service_new_repair_bill)
    MenuLinearLayout mlNewRepairBill;
    @BindView(R.id.ml_fragment_service_exchange_bill_search)
    MenuLinearLayout mlExchangeSearch;
    @BindView(R.id.ml_fragment_service_refund_bill_search)
    MenuLinearLayout mlRefundSearch;
    @BindView(R.id.ml_fragment_service_repair_bill_search)
    MenuLinearLayout mlRepairBillSearch;
    @BindView(R.id.ml_fragment_service_sender_location_detail)
    MenuLinearLayout mlSenderAddress;
    @BindView(R.id.rl_fragment_service_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.fragment_layout_service, null);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    protected void initData() {
        // A single listener serves all seven items, and the switch in onCheckDoubleClick maps each
        // item's id to its action, so a new item needs both a listener here and a case there.
        CheckDoubleClickListener listener = new CheckDoubleClickListener(this);
        mlNewReturnBill.setOnClickListener(listener);
        mlNewChangeBill.setOnClickListener(listener);
        mlNewRepairBill.setOnClickListener(listener);
        mlRefundSearch.setOnClickListener(listener);
        mlExchangeSearch.setOnClickListener(listener);
        mlRepairBillSearch.setOnClickListener(listener);
        mlSenderAddress.setOnClickListener(listener);
    }

    @Override
    protected void initView(final View layout) {
        showData();
        tvTopbarTitle.setText("服务");
    }

    /**
     * Only writes to the log. It measures the top bar and the refund-search item and prints their
     * heights next to the screen size, density and density dpi, and nothing on screen changes.
     */
    private void showData() {
        // A size of 0 with UNSPECIFIED mode lets the view report whatever height it wants, and
        // since UNSPECIFIED is 0, both w and h come out as 0.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //拿到屏幕尺寸
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        float screenDensity = ScreenUtils.getScreenDensity();
        int screenDensityDpi = ScreenUtils.getScreenDensityDpi();
        //拿到顶栏控件的大小
        rlTopBar.measure(w, h);
        int height1 = rlTopBar.getMeasuredHeight();//获取测量时候的高度
        // If the view has not been laid out yet, getHeight returns 0, so the log shows the gap
        // between the measured height and the laid-out height.
        int height2 = rlTopBar.getHeight();       //获取实际的高度
        //拿到菜单项的大小
        mlRefundSearch.measure(w, h);
        Log.i("zkd", "[MainActivity][showData]==> 尺寸 : 屏幕：" + width + "\n" + height + "\n" + screenDensity + "\n" + screenDensityDpi + "\n tab:" + height1 + "\n" + height2 + "\n linear:" + mlRefundSearch.getMeasuredHeight() + "\n" + mlRefundSearch.getHeight());
    }


    @Override
    protected void successStringBack(final String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    @Override
    public void onCheckDoubleClick(View v) {
        switch (v.getId()) {
            // The new-change item opens the exchange slip screen and the new-return item opens the
            // refund slip screen, so the ids and activity names do not match word for word.
            case R.id.ml_fragment_service_exchange_bill_search:
                startActivity(QueryExchangeSlipActivity.class);
                break;
            case R.id.ml_fragment_service_new_change_bill:
                startActivity(NewExchangeSlipActivity.class);
                break;
            case R.id.ml_fragment_service_new_repair_bill:
                startActivity(NewRepairSlipActivity.class);
                break;
            case R.id.ml_fragment_service_new_return_bill:
                startActivity(NewRefundSlipActivity.class);
                break;
            case R.id.ml_fragment_service_refund_bill_search:
                startActivity(QueryRefundSlipActivity.class);
                break;
            case R.id.ml_fragment_service_repair_bill_search:
                startActivity(QueryRepairSlipActivity.class);
                break;
            case R.id.ml_fragment_service_sender_location_detail:
                // The address, recipient and phone lines are joined by newlines into one message
                // and shown in a dialog built on mContext, and nothing is sent or stored.
                StringBuilder sb = new StringBuilder();
                sb.append("地址：示例市示例区示例路1号（示例产业园二楼检修中心）\n");
                sb.append("收件人：检修中心（总部维修室）\n");
                sb.append("电话：4000000000");
                new MaterialDialog.Builder(mContext).title("寄件地址").content(sb.toString()).show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears all nine bound fields and drops the fragment's hold on the
        // old view tree, and calling it twice throws.
        unbinder.unbind();
    }
}
