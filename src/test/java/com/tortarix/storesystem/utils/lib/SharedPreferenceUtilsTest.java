/*
 * Checks that SharedPreferenceUtils reads back what SPUtils stored under the keys "stores",
 * "currentStore" and "user". With nothing stored, it gives null for the user and the store list,
 * and an empty device token.
 */
package com.tortarix.storesystem.utils.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilsTest {

    @Test
    public void readsBackWhatSpUtilsStoredAndNullWhereNothingIs() {
        // Clearing first keeps values from other tests out of the null checks.
        SPUtils.getInstance().clear();
        assertNull(SharedPreferenceUtils.getLoginUser());
        assertNull(SharedPreferenceUtils.getStoreList());
        // The device token reads as an empty string, not null, when nothing is stored.
        assertEquals("", SharedPreferenceUtils.getDeviceToken());

        SPUtils.getInstance().put("stores", "[{\"id\":\"S1\",\"storeName\":\"一店\"},{\"id\":\"S2\"}]");
        SPUtils.getInstance().put("currentStore", "{\"id\":\"S2\",\"storeName\":\"二店\"}");
        // A stored empty user string still reads back as null.
        SPUtils.getInstance().put("user", "");
        List<ReturnStoreBean> stores = SharedPreferenceUtils.getStoreList();
        assertEquals(2, stores.size());
        assertEquals("一店", stores.get(0).getStoreName());
        assertEquals("二店", SharedPreferenceUtils.getCurrentStore().getStoreName());
        assertNull(SharedPreferenceUtils.getLoginUser());
    }
}
