/*
 * Wraps MaterialDialog builders for a loading spinner, a confirm/cancel prompt with one or two
 * callbacks, and a single-button notice. Each method calls show() and returns the dialog already
 * on screen, so callers keep the reference in order to dismiss it.
 */
package com.tortarix.storesystem.utils.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogUtils {
    public static MaterialDialog makeLoadingDialog(Context ctx, String content) {
        // progress(true, 0) makes an indeterminate spinner, and the 0 maximum has no effect in
        // that mode.
        return new MaterialDialog.Builder(ctx)
                .content(content).progress(true, 0).show();
    }

    public static MaterialDialog makeSureDialog(Context ctx,
                                                MaterialDialog.SingleButtonCallback onPositive,
                                                String title, String content) {
        // No onNegative is set here, so the cancel button runs none of the caller's code.
        return new MaterialDialog.Builder(ctx).content(content).title(title)
                .positiveText("确定").negativeText("取消")
                .onPositive(onPositive).show();
    }

    public static MaterialDialog makeSureDialog(Context ctx,
                                                MaterialDialog.SingleButtonCallback onPositive,
                                                MaterialDialog.SingleButtonCallback onNegative,
                                                String title, String content) {
        return new MaterialDialog.Builder(ctx).content(content).title(title)
                .positiveText("确定").negativeText("取消")
                .onPositive(onPositive).onNegative(onNegative).show();
    }

    public static MaterialDialog makeJustSureDialog(Context ctx,
                                                    MaterialDialog.SingleButtonCallback onPositive,
                                                    String title, String content) {
        // There is no cancel button and outside taps are blocked, so the confirm button is the
        // intended way out.
        return new MaterialDialog.Builder(ctx).content(content).title(title)
                .positiveText("确定").onPositive(onPositive).canceledOnTouchOutside(false).show();
    }
}
