package com.lc.msluxury.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.lc.msluxury.R;

/**
 * A small "please wait" dialog with a spinner; back closes it, a touch outside does not.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    /**
     * The only way to get one: the window is set up here, before the caller shows the dialog.
     */
    public static LoadingDialog createDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // Has to come before setContentView, which fixes the window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable stays at its default, so back still closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
