/*
 * Shows a modal alert with a title, a message and a single OK button that dismisses it.
 * setCancelable(false) stops back or an outside touch from closing it, so OK is the only way out.
 */
package com.norlavan.seedap.depoverification;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class Dialogs {

    public static void AlertDialogs(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
