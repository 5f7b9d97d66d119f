/*
 * Looks up the personal-detail screen's views in a source view and stores them into the activity's
 * package-visible fields. It also wires the back row and the logout text to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the activity's content view is set. unbind reverses the work: it clears every
 * stored field and detaches both click listeners, and it can run only once per binding.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind, which uses null here to detect a second call.
	 */
	private PersonalDetailActivity target;

	/**
	 * Kept only so unbind can remove the click listener later; the matching field on the activity
	 * is nulled separately.
	 */
	private View viewLlBack;
	private View viewTvLogout;

	@UiThread
	public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException if the id is missing, and the description
		// text names the field and method in that message; castView throws if the view is not a
		// LinearLayout. The raw view is captured in view so the listener can be attached to it.
		target.llBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_personal_detail_back, "field 'llBack' and method 'onViewClicked'"), R.id.ll_personal_detail_back, "field 'llBack'", LinearLayout.class);
		viewLlBack = view;
		// Butter Knife's debouncing listener drops repeated clicks that arrive before the previous
		// one has been handled. It passes the clicked view on, so onViewClicked can tell back from
		// logout by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_store_name, "field 'tvStoreName'", TextView.class);
		target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_personal_detail_store_location, "field 'tvStoreLocation'", TextView.class);
		target.mstStoreName = Utils.findRequiredViewAsType(source, R.id.mst_personal_detail_store_name, "field 'mstStoreName'", MenuTextShow.class);
		target.mstName = Utils.findRequiredViewAsType(source, R.id.mst_personal_detail_name, "field 'mstName'", MenuTextShow.class);
		target.mstPhone = Utils.findRequiredViewAsType(source, R.id.mst_personal_detail_phone, "field 'mstPhone'", MenuTextShow.class);
		target.mstChangePsd = Utils.findRequiredViewAsType(source, R.id.mst_personal_detail_change_psd, "field 'mstChangePsd'", MenuTextShow.class);
		target.tvLogout = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_personal_detail_logout, "field 'tvLogout' and method 'onViewClicked'"), R.id.tv_personal_detail_logout, "field 'tvLogout'", TextView.class);
		viewTvLogout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonalDetailActivity target = this.target;
		// A second unbind call fails here instead of quietly nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llBack = null;
		target.tvStoreName = null;
		target.tvStoreLocation = null;
		target.mstStoreName = null;
		target.mstName = null;
		target.mstPhone = null;
		target.mstChangePsd = null;
		target.tvLogout = null;

		// Removing the listeners drops the anonymous classes that capture target, so the views no
		// longer keep the activity reachable.
		viewLlBack.setOnClickListener(null);
		viewLlBack = null;
		viewTvLogout.setOnClickListener(null);
		viewTvLogout = null;
	}
}
