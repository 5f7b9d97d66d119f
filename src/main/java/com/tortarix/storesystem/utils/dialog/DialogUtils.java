/*
 * Builds two platform dialogs: a two-button alert that is shown at once and returned, and a
 * spinner progress dialog that is configured but left for the caller to show.
 */
package com.tortarix.storesystem.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    public static AlertDialog createAlertDialog(Context context, String title, String message,
                                                String strPositive, String strNegative) {
        // Both click handlers are empty, so either button just closes the dialog and no result
        // reaches the caller.
        AlertDialog ad = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(strPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                }).setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                }).create();
        // Touches outside the dialog do not close it, but the back key still can because
        // cancelable is not changed here.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        return ad;
    }

    public static ProgressDialog createProgressDialog(Context context, boolean cansel, int drawableId,
                                                      String title, String content) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // cansel decides whether the back key can dismiss the dialog; the spinner style makes it
        // show no progress amount.
        pd.setCancelable(cansel);
        pd.setIcon(drawableId);
        pd.setTitle(title);
        pd.setMessage(content);
        return pd;
    }
}
