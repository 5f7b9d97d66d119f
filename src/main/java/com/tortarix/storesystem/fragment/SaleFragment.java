/*
 * Shows the sales menu by inflating its layout, binding three views and setting the top bar title.
 * A click on either of the two menu items opens the new-slip screen or the slip-query screen. The
 * binding made in setContentView lasts until onDestroyView, so the other methods may touch the
 * bound fields only in between.
 */
package com.tortarix.storesystem.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.sale.NewSaleSlipActivity;
import com.tortarix.storesystem.activity.sale.QuerySaleSlipActivity;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

import okhttp3.Call;

public class SaleFragment extends BaseFragment implements OnCheckDoubleClick {

    Unbinder unbinder;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.ml_fragment_sale_new)
    MenuLinearLayout mlSaleNew;
    @BindView(R.id.ml_fragment_sale_query)
    MenuLinearLayout mlSaleQuery;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // by this call.
        View layout = inflater.inflate(R.layout.fragment_layout_sale, null);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText("销售");
    }

    @Override
    protected void initView(final View layout) {
        // One listener instance serves both menu items, and onCheckDoubleClick tells them apart by
        // view id.
        CheckDoubleClickListener listener = new CheckDoubleClickListener(this);
        mlSaleNew.setOnClickListener(listener);
        mlSaleQuery.setOnClickListener(listener);
    }

    @Override
    protected void successStringBack(final String response, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    @Override
    public void onCheckDoubleClick(View v) {
        // Any id other than the two menu items falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.ml_fragment_sale_new:
                startActivity(NewSaleSlipActivity.class);
                break;
            case R.id.ml_fragment_sale_query:
                startActivity(QuerySaleSlipActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the three bound fields and lets go of the old view tree, and
        // a second unbind on the same binder would throw.
        unbinder.unbind();
    }
}
