package com.tortarix.storesystem.activity.home;

import android.app.Activity;
import android.widget.TextView;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the home tab's screen tests. */
abstract class HomeScreenTest extends ScreenTestBase {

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

    /** Opens a training project from the project list. */
    static ProjectDetailActivity project(ProjectListActivity list, String name) {
        tapRow(list.findViewById(R.id.rv_project_list), R.id.tv_item_project_title, name);
        ProjectDetailActivity detail = next(list, ProjectDetailActivity.class);
        loaded();
        return detail;
    }
}
