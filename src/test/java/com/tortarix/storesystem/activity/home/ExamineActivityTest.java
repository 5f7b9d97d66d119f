/*
 * Robolectric tests of the timed exam, opened from the detail screen of the "新品销售培训" project. A
 * test logs in once, opens the project detail, and then starts one or more exams from it. detail
 * is kept for the whole test, while screen and exam are replaced on each start(). Questions are
 * answered page by page and submitted through a confirmation dialog. The score in the result
 * dialog is then handed back to the detail, which must reload and show the status and the highest
 * score.
 */
package com.tortarix.storesystem.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ExamineActivityTest extends HomeScreenTest {
    private ProjectDetailActivity detail;
    private ActivityController<ExamineActivity> screen;
    private ExamineActivity exam;

    @Test
    public void takesTheTimedExamAndTheScoreShowsInTheProject() {
        start();
        assertEquals("第1题/共4题", text(page(0), R.id.tv_item_examine_top_content));
        assertEquals("单选题", text(page(0), R.id.tv_item_examine_type));
        assertEquals("智能音箱的保修期是多久？", text(page(0), R.id.tv_item_examine_question));
        String left = text(exam, R.id.tv_examine_time);
        // One tick may already have run between setup and this read, so both 30:00 and 29:59 are
        // accepted.
        assertTrue(left, left.matches("30:00|29:59"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // One idle minute moves either start down by 60 s, e.g. 29:59 becomes 28:59.
        assertEquals(left.equals("30:00") ? "29:00" : "28:59", text(exam, R.id.tv_examine_time));

        answer(0, "B");
        answer(1, "A", "B", "C");
        // the row that showed the ticked A, bound again to the unticked D, shows D unticked
        RecyclerView multi = page(1).findViewById(R.id.rv_item_examine_multi_choice);
        // Binding holder 0, which shows the ticked A, to position 3 checks that the adapter clears
        // the tick instead of keeping it from the earlier row.
        RecyclerView.ViewHolder reused = multi.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) multi.getAdapter()).onBindViewHolder(reused, 3);
        assertFalse(((CheckBox) reused.itemView.findViewById(R.id.cb_item_examine_answer)).isChecked());
        assertEquals("判断题", text(page(2), R.id.tv_item_examine_type));
        answer(2, "A");
        answer(3, "A");
        assertEquals("作答完毕，确定提交？", submit(true));
        // All four answers here are right (B, ABC, A, A), so 4 of 4 gives 100.
        assertEquals("本次考试得分：100分，考试通过！", result());
        assertEquals("通过", text(detail, R.id.tv_project_detail_examine_status));
        assertEquals("100", text(detail, R.id.tv_project_detail_examine_score_highest));
        tap(detail.findViewById(R.id.mts_project_detail_examine));
        // Once the exam is passed, tapping the row only shows a toast and no exam opens.
        assertEquals("本次考试已通过！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsTheAnsweredQuestionsWithTheirChoicesAndSubmitsWhenTimeIsUp() {
        start();
        answer(0, "B");
        answer(1, "A", "B");
        answer(3, "B");
        // Question 2 is unanswered, so the dialog counts one. Cancelling keeps the screen open and
        // turns the pager to that question.
        assertEquals("有1题没有作答，确定提交？", submit(false));
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.vp_examine)).getCurrentItem());
        answer(2, "A");
        submit(true);
        // B and A are right but AB and B are wrong, so 2 of 4 gives 50.
        assertEquals("本次考试得分：50分，未通过！", result());
        assertEquals("未通过", text(detail, R.id.tv_project_detail_examine_status));
        assertEquals("补考", ((MenuTextShow) detail.findViewById(R.id.mts_project_detail_examine)).getShowContent());

        start();
        answer(2, "B");
        answer(3, "A");
        // Questions 0 and 1 stay unanswered, so the 30-minute timer ends the exam and submits it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("考试时间已到！", ShadowToast.getTextOfLatestToast());
        assertEquals("本次考试得分：25分，未通过！", result());
        // 25 is lower than 50, so the highest score stays at 50.
        assertEquals("50", text(detail, R.id.tv_project_detail_examine_score_highest));
    }

    /**
     * Opens the exam of project 801 from its detail (reached from the home tile the first time),
     * kept by its controller so that it is destroyed when it finishes, as the host would.
     */
    private void start() {
        // The second exam of a test reuses the detail it already has and skips the login.
        if (detail == null) {
            detail = project(open(login(), R.id.ll_fragment_home_business_train, ProjectListActivity.class), "新品销售培训");
        }
        tap(detail.findViewById(R.id.mts_project_detail_examine));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamineActivity.class.getName(), intent.getComponent().getClassName());
        // Built through its own controller so that result() can destroy it.
        screen = Robolectric.buildActivity(ExamineActivity.class, intent).setup();
        exam = screen.get();
        loaded();
    }

    /** The page of question i (from 0), turned to. */
    private View page(int i) {
        ViewPager pager = exam.findViewById(R.id.vp_examine);
        // The ViewPager keeps only some pages as children, in no fixed order, so the page is found
        // by its "第n题" header.
        pager.setCurrentItem(i, false);
        for (int k = 0; k < pager.getChildCount(); k++) {
            View page = pager.getChildAt(k);
            if (text(page, R.id.tv_item_examine_top_content).startsWith("第" + (i + 1) + "题")) {
                return page;
            }
        }
        throw new AssertionError("no page " + i);
    }

    /** Ticks the choices (by letter) of question i. */
    private void answer(int i, String... letters) {
        View page = page(i);
        ViewGroup choices = page.findViewById(R.id.rg_item_examine_single_choice);
        // Single-choice questions use the radio group. Multi-choice questions hide it and use a
        // RecyclerView, whose rows exist only after rows() has laid it out.
        if (choices.getVisibility() != View.VISIBLE) {
            RecyclerView list = page.findViewById(R.id.rv_item_examine_multi_choice);
            rows(list, R.id.cb_item_examine_answer);
            choices = list;
        }
        for (String letter : letters) {
            for (int k = 0; k < choices.getChildCount(); k++) {
                View row = choices.getChildAt(k);
                TextView choice = choices instanceof RecyclerView ? (TextView) row.findViewById(R.id.cb_item_examine_answer) : (TextView) row;
                // Choices read "A.", "B." and so on. Each click toggles a checkbox, so a letter
                // given twice would untick it.
                if (choice.getText().toString().startsWith(letter + ".")) {
                    choice.performClick();
                }
            }
        }
    }

    /** Taps 提交 and answers the confirmation; gives its question. */
    private String submit(boolean sure) {
        // The tap waits 310 ms so the screen's double-tap guard does not swallow it.
        tap(exam.findViewById(R.id.ll_topbar_sure));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        String question = ask.getContentView().getText().toString();
        ask.getActionButton(sure ? DialogAction.POSITIVE : DialogAction.NEGATIVE).performClick();
        return question;
    }

    /** The server's answer in the result dialog; its OK goes back to the reloaded project detail. */
    private String result() {
        // The loading dialog may be the latest one until the answer arrives, so this waits for the
        // dialog titled 考试结果.
        waitUntil(() -> "考试结果".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog shown = (MaterialDialog) ShadowDialog.getLatestDialog();
        shown.getActionButton(DialogAction.POSITIVE).performClick();
        // Result code 1 tells the detail to reload.
        assertEquals(1, shadowOf(exam).getResultCode());
        shadowOf(detail).receiveResult(exam.getIntent(), shadowOf(exam).getResultCode(), shadowOf(exam).getResultIntent());
        // Destroys the finished exam, as the host would, before waiting for the detail to finish
        // reloading.
        screen.pause().stop().destroy();
        loaded();
        return shown.getContentView().getText().toString();
    }
}
