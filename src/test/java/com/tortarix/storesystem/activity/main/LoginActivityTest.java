/*
 * Covers the login screen and the paths around it: logging in, refusing bad input, offering an
 * update, downloading it, and logging out. One test logs in with a seeded account and checks what
 * the login stores: the user, two stores, the current store, the head image and the device token.
 * It also checks the four main tabs. Other tests check refusals, the password eye and the clear
 * button, an update offered on both the login and main screens that installs or fails its
 * download, and logging out from personal detail. The helpers grant storage, fill in and submit
 * the form, collect shown update dialogs by their text, and check the back key's exit question.
 */
package com.tortarix.storesystem.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.tortarix.libs.okhttp.okhttp.OkHttpUtils;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.manager.PersonalDetailActivity;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

public class LoginActivityTest extends ScreenTestBase {
    /**
     * This content text picks out update dialogs from all the dialogs that were shown.
     */
    private static final String UPDATE = "是否更新最新版本?";

    @Test
    public void logsInWithASeededAccountAndOpensTheFourTabs() {
        grantStorage();
        // The controller is kept so that the login screen can be taken through pause, stop and
        // destroy once the main screen is up.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = enter(screen.get(), "1001", "123456");
        waitUntil(() -> login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        screen.pause().stop().destroy();
        assertEquals("1001", SharedPreferenceUtils.getLoginUser().getUserNumbe());
        // The seeded account has two stores, and the one with id "1" becomes current.
        assertEquals(2, SharedPreferenceUtils.getStoreList().size());
        assertEquals("1", SharedPreferenceUtils.getCurrentStore().getId());
        assertTrue(SPUtils.getInstance().getString("userHeadImg").endsWith("files/image.png"));
        // push registration stores the token that the login sent (and the logout sends)
        String token = ReflectionHelpers.getField(login, "deviceToken");
        assertFalse(token.isEmpty());
        assertEquals(token, SharedPreferenceUtils.getDeviceToken());
        // the login screen, closed after the login, leaves the device registered for the main screen
        assertEquals(token, RuntimeEnvironment.getApplication().getSharedPreferences("xg_push", 0).getString("token", null));

        TabLayout tabs = main.findViewById(R.id.tl_main_tab);
        String[] titles = new String[tabs.getTabCount()];
        // Titles are read from each tab's custom view in tab order.
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item_title)).getText().toString();
        }
        assertArrayEquals(new String[]{"首页", "销售", "服务", "管理"}, titles);
        // Today's revenue reading "0.00" shows that the home data has arrived, so the counts
        // beside it can be read.
        waitUntil(() -> "0.00".equals(text(main, R.id.tv_fragment_home_revenue_today)));
        assertEquals("0", text(main, R.id.tv_fragment_home_customer_new));
        assertTrue(main.mSaleFragment.isAdded());
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        // Selecting tabs 2 and 3 attaches the service and manage fragments, and the test waits for
        // both before it reads the manage tab's store and user.
        waitUntil(() -> main.mServiceFragment.isAdded() && main.mManageFragment.isResumed());
        assertEquals("天河旗舰店", text(main, R.id.tv_fragment_manage_store_name));
        assertEquals("张伟", text(main, R.id.tv_fragment_manage_user_name));
        // the seed's version is the installed one: neither screen offers an update
        waitUntil(() -> idleHttp());
        // Once no request is queued or running, idling the main looper delivers the posted
        // answers, so any update dialog would already be shown here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updateDialogs().isEmpty());

        // The manage tab's login entry leads back to the login screen.
        main.findViewById(R.id.ml_fragment_manage_login).performClick();
        next(main, LoginActivity.class);
    }

    @Test
    public void refusesAnEmptyAccountOrPasswordAndAWrongPassword() {
        LoginActivity login = enter("", "123456");
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());
        enter(login, "1001", "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        enter(login, "1001", "000000");
        // The wrong-password answer comes back from the server, so the toast is waited for, and
        // the screen must stay open.
        waitUntil(() -> "密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordEyeClearButtonAndBackKeyOnTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText psd = login.findViewById(R.id.edt_login_user_psd);
        ImageView eye = login.findViewById(R.id.img_login_psd_show);
        assertTrue(psd.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.ll_login_psd_show).performClick();
        // Each press of the eye swaps between hidden and plain text, and the icon swaps from
        // icon_login_psd_no to icon_login_psd_on and back.
        assertTrue(psd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.drawable.icon_login_psd_on, shadowOf(eye.getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.ll_login_psd_show).performClick();
        assertTrue(psd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.icon_login_psd_no, shadowOf(eye.getDrawable()).getCreatedFromResId());

        EditText id = login.findViewById(R.id.edt_login_user_id);
        View clear = login.findViewById(R.id.ll_login_id_clear);
        assertEquals(View.GONE, clear.getVisibility());
        id.setText("1001");
        // The clear button is shown only while the id field holds text, and clearing the field
        // hides it again.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", id.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        assertAsksBeforeLeaving(login);
    }

    @Test
    public void offersANewerVersionOnBothScreensAndInstallsItsDownload() throws Exception {
        grantStorage();
        // External storage is reported as mounted so that the download can be written under
        // TEKStore.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        offerANewerVersion();
        MainActivity main = logInWhileANewerVersionIsOffered(start(LoginActivity.class, null));
        // Index 1 is the main screen's dialog, because the login screen's dialog was shown first.
        // Accepting it starts the download, and the main screen then finishes.
        updateDialogs().get(1).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> main.isFinishing());

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/external/TEKStore/TEK门店.apk", install.getData().getPath());
        File apk = new File(Environment.getExternalStorageDirectory(), "TEKStore/TEK门店.apk");
        // The saved file must match the server's update file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aFailedDownloadClosesItsProgressAndSaysSoOnBothScreens() throws Exception {
        grantStorage();
        offerANewerVersion();
        LoginActivity login = start(LoginActivity.class, null);
        MainActivity main = logInWhileANewerVersionIsOffered(login);
        // With the server stopped, every download made after this point fails.
        server.stop();
        Activity[] screens = {login, main};
        // Round 0 uses the login screen's dialog and round 1 the main screen's, matching the order
        // of screens.
        for (int i = 0; i < 2; i++) {
            // The toasts are reset so that the wait below sees this round's failure and not the
            // one before.
            ShadowToast.reset();
            // The screen keeps its progress dialog only after it has started the download, and an
            // instant refusal would find none: the port holds the download until the click is done.
            try (ServerSocket drop = new ServerSocket(StubServer.appPort(), 50, InetAddress.getByName("127.0.0.1"))) {
                updateDialogs().get(i).getActionButton(DialogAction.POSITIVE).performClick();
                // Idling runs while the port is still held, and the listening socket is closed
                // only when the block ends.
                idle();
            }
            waitUntil(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
            // The progress dialog is read from the screen's pBar field, which exists only after
            // the download has started.
            Dialog progress = ReflectionHelpers.getField(screens[i], "pBar");
            waitUntil(() -> !progress.isShowing());
        }
        // A failed download leaves the main screen open, unlike a successful one.
        assertFalse(main.isFinishing());
    }

    @Test
    public void logsOutFromPersonalDetail() {
        grantStorage();
        MainActivity main = login();
        assertAsksBeforeLeaving(main);
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(3).select();
        waitUntil(() -> main.mManageFragment.isResumed());
        main.findViewById(R.id.ll_fragment_manage_personal_detail).performClick();
        PersonalDetailActivity detail = next(main, PersonalDetailActivity.class);

        detail.findViewById(R.id.tv_personal_detail_logout).performClick();
        waitUntil(() -> detail.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out empties the default SPUtils preferences.
        assertTrue(SPUtils.getInstance().getAll().isEmpty());
        next(detail, LoginActivity.class);
    }

    /** Makes the installed version older than the stand-in's (seed editionSort 1). */
    private static void offerANewerVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // An APK_Version_Code of 0 is written into the meta-data of the package info the shadow
        // holds, so the app sees its installed version as 0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("APK_Version_Code", 0);
    }

    /** Logs in on a login screen whose update dialog shows, and waits for the main screen's. */
    private MainActivity logInWhileANewerVersionIsOffered(LoginActivity login) {
        // The login screen's dialog shows first, and the main screen's makes two, which is the
        // order that updateDialogs returns them in.
        waitUntil(() -> updateDialogs().size() == 1);
        enter(login, "1001", "123456");
        waitUntil(() -> login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> updateDialogs().size() == 2);
        return main;
    }

    private static void grantStorage() {
        // Write and read storage are granted together, before any screen that saves files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static LoginActivity enter(String number, String password) {
        // Each call starts a fresh login screen and then fills it in.
        return enter(start(LoginActivity.class, null), number, password);
    }

    private static LoginActivity enter(LoginActivity login, String number, String password) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        ((EditText) login.findViewById(R.id.edt_login_user_id)).setText(number);
        ((EditText) login.findViewById(R.id.edt_login_user_psd)).setText(password);
        // The click submits whatever is in the fields, including empty strings, so the screen's
        // own checks decide the toast.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<MaterialDialog> updateDialogs() {
        List<MaterialDialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs with no content view are skipped before their text is read, and only those
            // whose content matches UPDATE are kept, in the order they were shown.
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getContentView() != null
                    && UPDATE.equals(((MaterialDialog) d).getContentView().getText().toString())) {
                l.add((MaterialDialog) d);
            }
        }
        return l;
    }

    /** No request of the app is waiting or running (answers are then posted to the main looper). */
    private static boolean idleHttp() {
        Dispatcher d = OkHttpUtils.getClient().dispatcher();
        // The sum of running and queued calls on the shared client's dispatcher must be zero.
        return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }

    /** The back key asks "确定退出？" and leaves the screen open (confirming would exit the process). */
    private static void assertAsksBeforeLeaving(Activity activity) {
        // Only a key-down event is sent for the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出？", dialog.getContentView().getText().toString());
        assertFalse(activity.isFinishing());
    }
}
