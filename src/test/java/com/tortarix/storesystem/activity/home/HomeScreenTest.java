package com.tortarix.storesystem.activity.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home tab's screen tests. */
abstract class HomeScreenTest extends ScreenTestBase {

    /** Taps once the app's 300 ms double-tap guard has passed. */
    static void tap(View v) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Waits for the loading dialog of the last request to close. */
    static void loaded() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a screen from a home tile and waits for its first answer. */
    static <T extends Activity> T open(MainActivity main, int tile, Class<T> cls) {
        tap(main.findViewById(tile));
        T screen = next(main, cls);
        loaded();
        return screen;
    }

    /** The text of the given view in each row of a list, all rows laid out. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the row whose view textId reads text. */
    static void tapRow(RecyclerView list, int textId, String text) {
        int i = rows(list, textId).indexOf(text);
        assertTrue(text, i >= 0);
        tap(list.getChildAt(i));
    }

    /** Opens a training project from the project list. */
    static ProjectDetailActivity project(ProjectListActivity list, String name) {
        tapRow(list.findViewById(R.id.rv_project_list), R.id.tv_item_project_title, name);
        ProjectDetailActivity detail = next(list, ProjectDetailActivity.class);
        loaded();
        return detail;
    }
}
