/*
 * Binds the seven views ExamineActivity uses to their layout ids and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument one under any given root; each lookup is required and cast to the field's type.
 * unbind drops the target first, then nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class ExamineActivity_ViewBinding implements Unbinder {
    private ExamineActivity target;

    @UiThread
    public ExamineActivity_ViewBinding(ExamineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or has
        // another view type.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_examine, "field 'mViewPager'", ViewPager.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNoData'", TextView.class);
        target.llNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llNoDataLayout'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamineActivity target = this.target;
        // Guards against a second unbind, since the target reference is gone after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.vsConstTopBarSure = null;
        target.mViewPager = null;
        target.tvNoData = null;
        target.llNoDataLayout = null;
        target.tvTime = null;
    }
}
