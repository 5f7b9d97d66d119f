package com.tortarix.storesystem.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ScreenTestBase {

    @Test
    public void logsInWithASeededAccountAndOpensTheFourTabs() {
        MainActivity main = login();
        assertEquals("1001", SharedPreferenceUtils.getLoginUser().getUserNumbe());
        assertEquals(2, SharedPreferenceUtils.getStoreList().size());
        assertEquals("1", SharedPreferenceUtils.getCurrentStore().getId());
        assertTrue(SPUtils.getInstance().getString("userHeadImg").endsWith("files/image.png"));
        TabLayout tabs = main.findViewById(R.id.tl_main_tab);
        assertEquals(4, tabs.getTabCount());
    }
}
