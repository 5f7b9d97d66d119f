/*
 * Connects each field of SignHistoryActivity to its layout view and later releases those
 * references. The constructor looks up every field by view id within a source view, which defaults
 * to the activity's window decor view, and assigns it with a type check. unbind may be called once
 * after construction: it nulls the stored target and then every field it set, and a second call
 * fails.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.libs.calendarview.CalendarLayout;
import com.tortarix.libs.calendarview.CalendarView;
import com.tortarix.storesystem.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class SignHistoryActivity_ViewBinding implements Unbinder {
  private SignHistoryActivity target;

  @UiThread
  public SignHistoryActivity_ViewBinding(SignHistoryActivity target) {
    // The window decor view is the root of the whole activity layout, so views from the included
    // top bar are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignHistoryActivity_ViewBinding(SignHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view is not of the
    // given class, ButterKnife throws, and the quoted field name appears in its message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_year, "field 'tvYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_lunar, "field 'tvLunar'", TextView.class);
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_sign_history_calendar, "field 'imgCalendar'", ImageView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_current_day, "field 'tvCurrentDay'", TextView.class);
    target.flCurrent = Utils.findRequiredViewAsType(source, R.id.fl_sign_history_current, "field 'flCurrent'", FrameLayout.class);
    target.rlTopDate = Utils.findRequiredViewAsType(source, R.id.rl_sign_history_top_date, "field 'rlTopDate'", RelativeLayout.class);
    // The calendar view and its layout are bound here too, so the activity's listener setup in
    // initView depends on this constructor having run.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_sign_history_calendar, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.cl_sign_history_calendar, "field 'mCalendarLayout'", CalendarLayout.class);
    target.tvOnTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_on_title, "field 'tvOnTitle'", TextView.class);
    target.tvOnLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_on_location, "field 'tvOnLocation'", TextView.class);
    target.llOnDetail = Utils.findRequiredViewAsType(source, R.id.ll_sign_history_on_detail, "field 'llOnDetail'", LinearLayout.class);
    target.tvOnNoData = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_on_no_data, "field 'tvOnNoData'", TextView.class);
    target.tvOffTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_off_title, "field 'tvOffTitle'", TextView.class);
    target.tvOffLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_off_location, "field 'tvOffLocation'", TextView.class);
    target.llOffDetail = Utils.findRequiredViewAsType(source, R.id.ll_sign_history_off_detail, "field 'llOffDetail'", LinearLayout.class);
    target.tvOffNoData = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_off_no_data, "field 'tvOffNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignHistoryActivity target = this.target;
    // Guards against a double unbind; the target is cleared before the fields, so a repeated call
    // fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // these fields in the activity would see null.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.tvMonthDay = null;
    target.tvYear = null;
    target.tvLunar = null;
    target.imgCalendar = null;
    target.tvCurrentDay = null;
    target.flCurrent = null;
    target.rlTopDate = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvOnTitle = null;
    target.tvOnLocation = null;
    target.llOnDetail = null;
    target.tvOnNoData = null;
    target.tvOffTitle = null;
    target.tvOffLocation = null;
    target.llOffDetail = null;
    target.tvOffNoData = null;
  }
}
