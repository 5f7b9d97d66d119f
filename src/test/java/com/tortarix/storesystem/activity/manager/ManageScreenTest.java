package com.tortarix.storesystem.activity.manager;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.fragment.ManageFragment;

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
}
