/*
 * Binds FilePreviewActivity's title text, back-button ViewStub and rl_file_preview layout to their
 * fields, looking them up under the window's decor view unless another root is given; unbind drops
 * the target and nulls those three fields, throwing IllegalStateException if called again.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class FilePreviewActivity_ViewBinding implements Unbinder {
    private FilePreviewActivity target;

    @UiThread
    public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails here instead of
        // later on use.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_file_preview, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.rlLayout = null;
    }
}
