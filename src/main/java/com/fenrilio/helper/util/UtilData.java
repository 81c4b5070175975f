/*
 * Walks the app's internal cache directory and, while external storage is mounted, its external
 * one, either adding up file sizes recursively into a readable total or deleting their contents.
 * Missing or unlistable directories count as empty and are skipped.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache: its internal cache directory and, when the external
 * storage is mounted, its external one.
 */
public class UtilData {

    /**
     * The total size, formatted like "0B", "12.50KB" or "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; size treats that as 0.
            size += size(context.getExternalCacheDir());
        }
        return format(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            delete(context.getExternalCacheDir());
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Deletes what a directory holds, keeping the directory itself.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied first, as File.delete fails on a non-empty one.
                delete(child);
            }
            child.delete();
        }
    }

    private static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // unit starts at -1 so the first division selects KB; e.g. 12800 bytes gives 12.5, printed
        // as 12.50KB, and sizes past 1024TB stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
