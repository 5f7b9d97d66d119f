/*
 * Fills and clears the five view fields of MessageDetailActivity. The constructor looks each field
 * up by id in a source view and stores it in the activity, and unbind sets the fields back to
 * null. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails at bind time instead of leaving a null field.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

/**
 * @Describe: ButterKnife自动生成文件
 * @File: MessageDetailActivity_ViewBinding.java
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // With no source given, lookups search the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of quietly
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvContent = null;
    }
}
