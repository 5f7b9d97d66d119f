/*
 * Looks up the project detail screen's views by resource ID in a source view and stores each one
 * in the matching field of ProjectDetailActivity, then sets those fields back to null on unbind.
 * The one-argument constructor searches the activity window's decor view, so the activity's layout
 * must already be set. unbind works only once, because it nulls the stored target before clearing
 * the fields and checks for that null on entry.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ProjectDetailActivity target;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup below searches the full
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_project_detail_train_file, "field 'rvFile'", RecyclerView.class);
    target.mtsExamine = Utils.findRequiredViewAsType(source, R.id.mts_project_detail_examine, "field 'mtsExamine'", MenuTextShow.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_train_no_data, "field 'tvNoData'", TextView.class);
    target.tvExamineDate = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_examine_date, "field 'tvExamineDate'", TextView.class);
    target.tvExaminePassScore = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_examine_pass_score, "field 'tvExaminePassScore'", TextView.class);
    target.tvExamineStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_examine_status, "field 'tvExamineStatus'", TextView.class);
    target.tvExamineScoreHighest = Utils.findRequiredViewAsType(source, R.id.tv_project_detail_examine_score_highest, "field 'tvExamineScoreHighest'", TextView.class);
    target.llScoreHistory = Utils.findRequiredViewAsType(source, R.id.ll_project_detail_score_history, "field 'llScoreHistory'", LinearLayout.class);
    target.clExamineDetaitl = Utils.findRequiredViewAsType(source, R.id.cl_project_detail_examine_detail, "field 'clExamineDetaitl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields makes any later unbind call fail at the
    // null check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views so they are not used after
    // unbinding.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvFile = null;
    target.mtsExamine = null;
    target.tvNoData = null;
    target.tvExamineDate = null;
    target.tvExaminePassScore = null;
    target.tvExamineStatus = null;
    target.tvExamineScoreHighest = null;
    target.llScoreHistory = null;
    target.clExamineDetaitl = null;
  }
}
