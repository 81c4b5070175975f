/*
 * Makes size-limited JPEG copies of picture files and empties folders of such copies. The
 * constructor only makes sure the output folder exists and keeps no path, so each ratioAndGenThumb
 * call names its full output file. delAllFile is static and works on any folder given.
 */
package com.lc.msluxury.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the reduced copies of pictures that are uploaded, in an output folder.
 */
public class ImageFactory {

    public ImageFactory(String outputPath) {
        File dir = new File(outputPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Writes a JPEG copy of imgPath to outPath, scaled down (keeping its proportions) to fit in
     * pixelW x pixelH; needsDelete removes the original afterwards.
     */
    public void ratioAndGenThumb(String imgPath, String outPath, float pixelW, float pixelH, boolean needsDelete) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // Doubles the sample size while both halved sides still reach the target, so sampling
        // alone does not shrink a side below it; e.g. 4000x3000 for 800x600 gives sample 4, since
        // 2000x1500 and 1000x750 fit but 500 falls short.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= pixelW && options.outHeight / (sample * 2) >= pixelH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        // An unreadable file yields null here and raises IOException before any output is written
        // or the original is deleted.
        if (bitmap == null) {
            throw new IOException("cannot decode " + imgPath);
        }
        // Continuing the example, min(800/1000, 600/750) = 0.8 gives 800x600; a ratio of 1 or more
        // leaves a smaller picture at its own size.
        float ratio = Math.min(pixelW / bitmap.getWidth(), pixelH / bitmap.getHeight());
        if (ratio < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            // createScaledBitmap may return the same bitmap, which must not be recycled while it
            // is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(outPath);
        if (out.getParentFile() != null && !out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        if (needsDelete) {
            new File(imgPath).delete();
        }
    }

    /**
     * Deletes everything inside the folder (the folder itself stays).
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first, because a folder is only deleted once it is empty.
            if (file.isDirectory()) {
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }
}
