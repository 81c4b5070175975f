/*
 * Entry point for the picker. open stores the config in a static field, which the picker screen
 * later reads through getImageConfig. It then starts that screen only when an image loader is set
 * and external storage is mounted, and shows a toast otherwise. A null config does nothing.
 */
package com.lc.msluxury.selector;

import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

public class ImageSelector {
    private static ImageConfig mImageConfig;

    public static ImageConfig getImageConfig() {
        return mImageConfig;
    }

    /**
     * Only the MEDIA_MOUNTED state counts, so a read-only mount reports a different state and
     * gives false.
     */
    public static boolean existSDCard() {
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    public static void open(ImageConfig config) {
        if (config != null) {
            mImageConfig = config;
            if (config.getImageLoader() == null) {
                Toast.makeText(config.getActivity(), "相册初始化失败!", Toast.LENGTH_SHORT).show();
            } else
                if (!existSDCard()) {
                Toast.makeText(config.getActivity(), "未找到储存卡", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(config.getActivity(), ImageSelectorActivity.class);
                if (!config.getIsRequest()) {
                    config.getActivity().startActivity(intent);
                } else {
                    config.getActivity().startActivityForResult(intent, config.getIndex());
                }
            }
        }
    }
}
