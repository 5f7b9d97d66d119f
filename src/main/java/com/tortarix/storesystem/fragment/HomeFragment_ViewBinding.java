/*
 * Links HomeFragment's nine view fields to the views in a given root layout, and detaches them
 * again. The constructor looks up each id in the source view and assigns the typed result to the
 * matching field. unbind nulls every one of those fields and may be called only once per instance.
 */
package com.tortarix.storesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.nicespinner.NiceSpinner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing from source or is of another view type, so a layout change surfaces here at bind
        // time.
        target.nsTitle = Utils.findRequiredViewAsType(source, R.id.ns_home_title, "field 'nsTitle'", NiceSpinner.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_fragment_home_top, "field 'imgTop'", ImageView.class);
        target.tvRevenueToday = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_revenue_today, "field 'tvRevenueToday'", TextView.class);
        target.tvCustomerNew = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_customer_new, "field 'tvCustomerNew'", TextView.class);
        target.llSaleBusiness = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sale_business, "field 'llSaleBusiness'", LinearLayout.class);
        target.llServiceBusiness = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_service_business, "field 'llServiceBusiness'", LinearLayout.class);
        target.llBusinessTrain = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_business_train, "field 'llBusinessTrain'", LinearLayout.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sign, "field 'llSign'", LinearLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_message, "field 'llMessage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The target is cleared before its fields, so a second unbind call hits this check and
        // throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding on to views after its view hierarchy
        // has been destroyed.
        target.nsTitle = null;
        target.imgTop = null;
        target.tvRevenueToday = null;
        target.tvCustomerNew = null;
        target.llSaleBusiness = null;
        target.llServiceBusiness = null;
        target.llBusinessTrain = null;
        target.llSign = null;
        target.llMessage = null;
    }
}
