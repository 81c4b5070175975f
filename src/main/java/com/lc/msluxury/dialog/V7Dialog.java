package com.lc.msluxury.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds the app's confirm dialogs: a titled message whose negative button "取消" only closes it.
 * Callers add the positive button, or replace the negative one for a single-button notice.
 */
public class V7Dialog {

    /**
     * Returns the builder unshown. A second setNegativeButton call replaces this "取消" button.
     */
    public static AlertDialog.Builder DialogFactory(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog; whatever the dialog confirms belongs on the positive
                // button.
                dialog.dismiss();
            }
        });
        return builder;
    }
}
