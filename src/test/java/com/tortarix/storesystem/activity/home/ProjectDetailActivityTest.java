/*
 * Drives the training project detail screen, opened from the project list on the home screen. The
 * first test checks the file list, the exam's date range and pass score, the hidden score history
 * and the exam button's label, then opens a file preview. The second test taps the exam button on
 * three projects and checks the toast each one gives. The toasts say there is no exam, the round
 * has ended, or the exam time has not yet come, so the button's answer depends on each project's
 * exam data and its time window.
 */
package com.tortarix.storesystem.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProjectDetailActivityTest extends HomeScreenTest {

    @Test
    public void showsTheFilesAndTheExamAndOpensAFile() {
        ProjectListActivity list = open(login(), R.id.ll_fragment_home_business_train, ProjectListActivity.class);
        ProjectDetailActivity detail = project(list, "新品销售培训");
        assertEquals("新品销售培训", text(detail, R.id.tv_const_top_bar_title));
        RecyclerView files = detail.findViewById(R.id.rv_project_detail_train_file);
        assertEquals(asList("新品销售手册.txt", "新品图片.png"), rows(files, R.id.tv_item_project_detail_train_file_name));
        assertEquals("2019-01-01 至 2099-12-31", text(detail, R.id.tv_project_detail_examine_date));
        assertEquals("60", text(detail, R.id.tv_project_detail_examine_pass_score));
        // The score history block stays hidden while the button still offers to start the exam
        // (开始考试).
        assertEquals(View.GONE, detail.findViewById(R.id.ll_project_detail_score_history).getVisibility());
        assertEquals("开始考试", ((MenuTextShow) detail.findViewById(R.id.mts_project_detail_examine)).getShowContent());

        tapRow(files, R.id.tv_item_project_detail_train_file_name, "新品销售手册.txt");
        // The preview's top bar carries the tapped file's name, which ties the row to the file
        // that was opened.
        assertEquals("新品销售手册.txt", text(next(detail, FilePreviewActivity.class), R.id.tv_const_top_bar_title));
    }

    @Test
    public void theExamButtonFollowsTheExamAndItsTimeWindow() {
        ProjectListActivity list = open(login(), R.id.ll_fragment_home_business_train, ProjectListActivity.class);
        ProjectDetailActivity detail = project(list, "门店服务规范");
        // This project's exam detail block is hidden, and the toast that follows says there is no
        // exam at all.
        assertEquals(View.GONE, detail.findViewById(R.id.cl_project_detail_examine_detail).getVisibility());
        tap(detail.findViewById(R.id.mts_project_detail_examine));
        assertEquals("暂无考试！", ShadowToast.getTextOfLatestToast());

        // The same list screen is used again for each project, so each detail is reached from an
        // unchanged list.
        detail = project(list, "收银系统培训");
        // This project shows its no-data view for training files, and its exam round is already
        // over.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_project_detail_train_no_data).getVisibility());
        tap(detail.findViewById(R.id.mts_project_detail_examine));
        assertEquals("本轮考试已结束！", ShadowToast.getTextOfLatestToast());

        detail = project(list, "年度考核培训");
        tap(detail.findViewById(R.id.mts_project_detail_examine));
        assertEquals("未到考试时间！", ShadowToast.getTextOfLatestToast());
    }
}
