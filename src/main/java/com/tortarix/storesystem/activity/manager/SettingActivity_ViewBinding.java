/*
 * Finds the settings screen's top bar and five menu rows in a source view and stores them into the
 * activity's fields. It throws if any id is missing or the view has the wrong type. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. No listeners are attached here, since the activity wires its own clicks; unbind only nulls
 * the fields, and only once.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null afterwards marks the binding as spent.
	 */
	private SettingActivity target;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;

		target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
		// The stub itself is stored, not whatever it inflates into later.
		target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
		target.mtsClearMemory = Utils.findRequiredViewAsType(source, R.id.mts_setting_clear_memory, "field 'mtsClearMemory'", MenuTextShow.class);
		target.mtsAbout = Utils.findRequiredViewAsType(source, R.id.mts_setting_about, "field 'mtsAbout'", MenuTextShow.class);
		target.mtsFeedBack = Utils.findRequiredViewAsType(source, R.id.mts_setting_feed_back, "field 'mtsFeedBack'", MenuTextShow.class);
		target.mtsContactStaff = Utils.findRequiredViewAsType(source, R.id.mts_setting_contact_staff, "field 'mtsContactStaff'", MenuTextShow.class);
		target.mtsHelp = Utils.findRequiredViewAsType(source, R.id.mts_setting_help, "field 'mtsHelp'", MenuTextShow.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingActivity target = this.target;
		// A null target marks a finished unbind, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvConstTopBarTitle = null;
		target.vsConstTopBarBack = null;
		target.mtsClearMemory = null;
		target.mtsAbout = null;
		target.mtsFeedBack = null;
		target.mtsContactStaff = null;
		target.mtsHelp = null;
	}
}
