/*
 * Covers the settings screen of the Manage tab: the cache-size row and clearing it, the about
 * screen, the confirm-then-dial contact entry, the help placeholder, and the feedback form. For
 * feedback it checks the field validation and a send that fails. Each test reaches the screen
 * through the Manage tab with openSettings.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingActivityTest extends ManageScreenTest {

    private static SettingActivity openSettings() {
        return open(R.id.ll_fragment_manage_setting, SettingActivity.class);
    }

    @Test
    public void showsTheCacheSizeAndClearsIt() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 5 * 1024 * 1024 zero bytes make exactly 5 MiB, which the row shows as 5.00M. The
            // file is written before the screen opens so the first size reading includes it.
            out.write(new byte[5 * 1024 * 1024]);
        }
        SettingActivity settings = openSettings();
        MenuTextShow cache = settings.findViewById(R.id.mts_setting_clear_memory);
        assertEquals("5.00M", cache.getShowContent());
        tap(cache);
        // Clearing deletes the cached file, and the size drops to 0K.
        assertEquals("0K", cache.getShowContent());
        assertTrue(!cached.exists());
    }

    @Test
    public void opensAboutDialsStaffAfterAskingAndShowsHelpsToast() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.mts_setting_about));
        AppAboutActivity about = next(settings, AppAboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_app_about_version)).getText().toString().startsWith("版本："));

        // Granting both permissions up front lets the tap go straight to the confirmation dialog.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        tap(settings.findViewById(R.id.mts_setting_contact_staff));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打客服电话？", ask.getContentView().getText().toString());
        // A dial intent is started only after the positive button. It opens the dialer with the
        // number rather than placing a call.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        tap(settings.findViewById(R.id.mts_setting_help));
        assertEquals("敬请期待！", toast());
    }

    @Test
    public void feedbackNeedsTitleAndContentAndShowsTheServersAnswer() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.mts_setting_feed_back));
        final FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        tap(feedback.findViewById(R.id.ll_topbar_sure));
        // The checks run title first, then content; each blank field stops the submit with its own
        // prompt.
        assertEquals("请输入意见标题！", toast());
        ((EditText) feedback.findViewById(R.id.edt_feedback_title)).setText("盘点");
        tap(feedback.findViewById(R.id.ll_topbar_sure));
        assertEquals("请输入意见内容！", toast());
        ((EditText) feedback.findViewById(R.id.mts_feedback_content)).setText("希望支持批量盘点");
        tap(feedback.findViewById(R.id.ll_topbar_sure));
        // With both fields filled, the submit reaches the server, and the screen closes once the
        // server answers with success.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", toast());
    }

    @Test
    public void feedbackThatCannotReachTheServerSaysSo() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.mts_setting_feed_back));
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.edt_feedback_title)).setText("盘点");
        ((EditText) feedback.findViewById(R.id.mts_feedback_content)).setText("希望支持批量盘点");
        // Stopping the test server after the form is filled makes the submit fail. It ends with a
        // failure prompt, and the form stays open for a retry.
        server.stop();
        tap(feedback.findViewById(R.id.ll_topbar_sure));
        waitUntil(() -> "提交失败！".equals(toast()));
        assertFalse(feedback.isFinishing());
    }
}
