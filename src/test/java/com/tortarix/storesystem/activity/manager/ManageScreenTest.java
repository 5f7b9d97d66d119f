package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.fragment.ManageFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Screens of the Manage tab, reached as a user does: log in, open the tab, tap an entry. */
public abstract class ManageScreenTest extends ScreenTestBase {

    /** Logs in with the seeded account 1001 and opens the Manage tab. */
    protected static ManageFragment manageTab() {
        final MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(3).select();
        waitUntil(() -> main.mManageFragment.getView() != null);
        return main.mManageFragment;
    }

    /** Taps an entry of the Manage tab and returns the screen it opens. */
    protected static <T extends Activity> T open(int entryId, Class<T> cls) {
        ManageFragment tab = manageTab();
        tap(tab.getView().findViewById(entryId));
        return next(tab.getActivity(), cls);
    }

    /** Taps once the app's 300 ms click throttle has passed. */
    protected static void tap(View v) {
        pause(310);
        assertNotNull(v);
        v.performClick();
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the given view in each shown row of a list. */
    protected static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the shown row whose view textId reads text. */
    protected static void tapRow(RecyclerView list, int textId, String text) {
        int i = rows(list, textId).indexOf(text);
        pause(300); // rows are throttled for 600 ms
        tap(i < 0 ? null : list.getChildAt(i));
    }

    /** Sends back the result a screen set on finishing to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Chooses the given options in the picker just shown and confirms. */
    protected static void pick(int o1, int o2, int o3) {
        OptionsPickerView picker = (OptionsPickerView) ShadowDialog.getLatestDialog();
        picker.setSelectOptions(o1, o2, o3);
        confirm(picker);
    }

    /** Taps "确定" in a dialog. */
    protected static void confirm(Dialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
