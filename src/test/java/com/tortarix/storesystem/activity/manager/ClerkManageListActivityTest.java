/*
 * Opens the clerk list from the manage tab. Once the rows have arrived, it checks the store's two
 * clerks by name and phone, in the order the server lists them.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.tortarix.storesystem.R;

import org.junit.Test;

import java.util.Arrays;

public class ClerkManageListActivityTest extends ManageScreenTest {

    @Test
    public void listsTheStoresClerks() {
        ClerkManageListActivity list = open(R.id.ml_fragment_manage_clerk, ClerkManageListActivity.class);
        final RecyclerView rv = list.findViewById(R.id.rv_clerk_manage_list);
        // Rows fill in after the screen opens, so the test waits for a non-empty list before it
        // compares.
        waitUntil(() -> !rows(rv, R.id.tv_item_const_clerk_manage_name).isEmpty());
        assertEquals(Arrays.asList("王芳", "刘洋"), rows(rv, R.id.tv_item_const_clerk_manage_name));
        assertEquals(Arrays.asList("13900139001", "13900139002"), rows(rv, R.id.tv_item_const_clerk_manage_phone));
    }
}
