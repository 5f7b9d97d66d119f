/*
 * Checks the manage tab's store and user names and both entries of the avatar dialog. The preview
 * entry opens the image preview with the stored head image URL and waits for the image to load.
 * The change entry starts a content picker. The test answers it with an 8 by 8 PNG written to the
 * cache directory, then waits for the upload toast. Finally it checks that the stored URL now
 * points to a head image whose bytes match the picked file. read loads a URL fully into a byte
 * array so that both files can be compared.
 */
package com.tortarix.storesystem.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.manager.ManageScreenTest;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ManageFragmentTest extends ManageScreenTest {

    /** Taps the avatar, then the given entry of the dialog it opens. */
    private static void avatarMenu(ManageFragment tab, int entryId) {
        // The avatar dialog is the newest dialog, so the entry is looked up inside it.
        tap(tab.getView().findViewById(R.id.img_fragment_manage_user_pic));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(entryId));
    }

    @Test
    public void showsStoreAndUserAndPreviewsTheAvatar() {
        ManageFragment tab = manageTab();
        assertEquals("天河旗舰店", ((TextView) tab.getView().findViewById(R.id.tv_fragment_manage_store_name)).getText().toString());
        assertEquals("张伟", ((TextView) tab.getView().findViewById(R.id.tv_fragment_manage_user_name)).getText().toString());
        avatarMenu(tab, R.id.tv_layout_dialog_preview);
        final ImagePreviewActivity preview = next(tab.getActivity(), ImagePreviewActivity.class);
        // The preview screen gets the stored head image URL as its "imgUrl" extra.
        assertEquals(SPUtils.getInstance().getString("userHeadImg"), preview.getIntent().getStringExtra("imgUrl"));
        waitUntil(() -> ((ImageView) preview.findViewById(R.id.pv_image_preview)).getDrawable() != null);
    }

    @Test
    public void changesTheAvatarThroughThePickerAndTheServerKeepsIt() throws Exception {
        ManageFragment tab = manageTab();
        avatarMenu(tab, R.id.tv_layout_dialog_change);
        // Choosing the change entry starts a GET_CONTENT picker; its intent is needed to answer
        // it.
        Intent pick = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File image = new File(tab.getActivity().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked bytes are read before upload so they can be compared with what the server
        // returns.
        byte[] picked = read(image.toURI().toURL());
        // receiveResult delivers the picked file's Uri to the activity, as if the picker had
        // returned it.
        shadowOf(tab.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil(() -> "头像上传成功".equals(toast()));
        String url = SPUtils.getInstance().getString("userHeadImg");
        // The URL itself is the failure message, so a wrong path shows up in the report.
        assertTrue(url, url.endsWith("files/head/1001.png"));
        assertArrayEquals(picked, read(new URL(url)));
    }

    private static byte[] read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end of the stream; it cannot return 0 here because the buffer
            // has 4096 bytes, so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
