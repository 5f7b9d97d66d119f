package com.tortarix.storesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.client.android.Intents;
import com.tortarix.storesystem.activity.main.LoginActivity;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Screens run in Robolectric against the backend stand-in, started fresh for each test. Answers
 * come from OkHttp's threads and are posted to the main looper, so tests wait with waitUntil.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // SPUtils and FileProvider keep what an earlier test's app gave them
        SPUtils.getInstance().clear();
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // Test runs side by side on one machine take turns at the app's port.
        long end = System.currentTimeMillis() + 180000;
        while (server == null) {
            try {
                server = StubServer.start(StubServer.appPort());
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the given one started, asserting its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Logs in through the launcher screen and returns the main screen it opens. */
    protected static MainActivity login(String number, String password) {
        final LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edt_login_user_id)).setText(number);
        ((EditText) login.findViewById(R.id.edt_login_user_psd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    protected static MainActivity login() {
        return login("1001", "123456");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view once the screens' 300 ms double-tap guards have passed. */
    protected static void tap(View view) {
        pause(310);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view of the screen and returns the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** Lays the screen out, as a frame would, so list rows exist. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row `row` of a list of the screen, once the list has it. */
    protected static View row(Activity activity, int listId, final int row) {
        final View list = activity.findViewById(listId);
        waitUntil(() -> (list instanceof ListView ? ((ListView) list).getCount()
                : ((RecyclerView) list).getAdapter().getItemCount()) > row);
        layout(activity);
        return ((ViewGroup) list).getChildAt(row);
    }

    /** Taps row `row` of a ListView of the screen. */
    protected static void tapItem(Activity activity, int listId, int row) {
        View view = row(activity, listId, row);
        pause(310);
        ((ListView) activity.findViewById(listId)).performItemClick(view, row, row);
        idle();
    }

    /** The text of the given view in each row of a list, all rows laid out. */
    protected static List<String> rows(RecyclerView list, int textId) {
        layOutRows(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Whether each row of a list, laid out, has a letter header drawn above it. */
    protected static List<Boolean> headers(RecyclerView list) {
        idle();
        layOutRows(list);
        List<Boolean> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            headers.add(list.getLayoutManager().getTopDecorationHeight(list.getChildAt(i)) > 0);
        }
        return headers;
    }

    /** Lays a list out tall enough for every row to exist. */
    private static void layOutRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
    }

    /** Taps the row whose view textId reads text. */
    protected static void tapRow(RecyclerView list, int textId, String text) {
        int i = rows(list, textId).indexOf(text);
        assertTrue(text, i >= 0);
        pause(300); // rows are throttled for 600 ms
        tap(list.getChildAt(i));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void answer(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Taps a field, then row `row` of the list screen it opens, and hands the choice back. */
    protected static void pick(Activity from, int field, Class<? extends Activity> cls, int listId, int row) {
        Activity picker = open(from, field, cls);
        tap(row(picker, listId, row));
        answer(from, picker);
    }

    /** Chooses the given options in the picker just shown and confirms. */
    protected static void pick(int o1, int o2, int o3) {
        OptionsPickerView picker = (OptionsPickerView) ShadowDialog.getLatestDialog();
        picker.setSelectOptions(o1, o2, o3);
        confirm(picker);
    }

    /** Taps "确定" in a picker dialog. */
    protected static void confirm(Dialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** Answers the scan the screen started with a code, as ScanActivity does. */
    protected static void scan(Activity from, String code) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128")
                .putExtra("position", started.getIntExtra("position", -1)).putExtra("type", started.getIntExtra("type", -1)));
        idle();
    }

    /** The text a MenuTextShow of the screen shows. */
    protected static String shown(Activity activity, int id) {
        return ((MenuTextShow) activity.findViewById(id)).getShowContent();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
