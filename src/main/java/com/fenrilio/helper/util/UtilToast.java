/*
 * Shows the text as a Toast.LENGTH_SHORT toast in the given context and keeps nothing.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class UtilToast {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
