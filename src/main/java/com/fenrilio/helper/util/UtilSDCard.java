package com.fenrilio.helper.util;

import android.os.Environment;

/**
 * External storage (SD card) paths.
 */
public class UtilSDCard {

    /**
     * The root of the external storage, without a trailing separator.
     */
    public static String getSDCardPath() {
        // Reads the platform value on every call; nothing is cached here.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
