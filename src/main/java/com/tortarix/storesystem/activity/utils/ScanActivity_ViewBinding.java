/*
 * Looks up the scan activity's title text and back-button stub by id under a root view and assigns
 * them to its fields. unbind sets both fields to null. The one-argument constructor uses the
 * window's decor view. A missing id or wrong view type throws an exception that names the field.
 */
package com.tortarix.storesystem.activity.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // The decor view is the root of the whole window, so the ids are searched across the full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.vsTopbarBack = Utils.findRequiredViewAsType(source, R.id.vs_topbar_back, "field 'vsTopbarBack'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // Only the first unbind succeeds; after it target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopbarTitle = null;
        target.vsTopbarBack = null;
    }
}
