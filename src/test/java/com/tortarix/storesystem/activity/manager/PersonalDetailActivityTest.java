/*
 * Opens the personal detail screen from the Manage tab and checks the store and user shown for the
 * seeded account. It then changes that account's password through the change screen and logs in
 * with the new one.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;

public class PersonalDetailActivityTest extends ManageScreenTest {

    private static String text(PersonalDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(PersonalDetailActivity a, int id) {
        return ((MenuTextShow) a.findViewById(id)).getShowContent();
    }

    /**
     * Fills the new password and its repeat with the same value, so only the old password decides
     * the outcome.
     */
    private static void submit(ChangePsdActivity a, String old, String pwd) {
        ((EditText) a.findViewById(R.id.et_change_psd_old)).setText(old);
        ((EditText) a.findViewById(R.id.et_change_psd_new)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_change_psd_again)).setText(pwd);
        a.findViewById(R.id.btn_change_psd_submit).performClick();
    }

    @Test
    public void showsStoreAndUserAndChangesThePasswordWithTheRightOldOne() {
        PersonalDetailActivity detail = open(R.id.ll_fragment_manage_personal_detail, PersonalDetailActivity.class);
        assertEquals("天河旗舰店", text(detail, R.id.tv_personal_detail_store_name));
        assertEquals("广东省广州市天河区天河路100号", text(detail, R.id.tv_personal_detail_store_location));
        assertEquals("张伟", row(detail, R.id.mst_personal_detail_name));
        assertEquals("13800138001", row(detail, R.id.mst_personal_detail_phone));

        detail.findViewById(R.id.mst_personal_detail_change_psd).performClick();
        final ChangePsdActivity change = next(detail, ChangePsdActivity.class);
        submit(change, "111111", "abc123");
        // A wrong old password keeps the change screen open, with a prompt that the old password
        // is wrong.
        waitUntil(() -> "原密码错误！".equals(toast()));
        assertFalse(change.isFinishing());
        submit(change, "123456", "abc123");
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", toast());
        // A successful login with the new password shows the change reached the account, not just
        // the screen.
        assertNotNull(login("1001", "abc123"));
    }
}
