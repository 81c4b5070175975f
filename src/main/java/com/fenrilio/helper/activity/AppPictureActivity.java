package com.fenrilio.helper.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.fenrilio.helper.entity.AppCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An activity that takes a picture with the camera or picks one from the album, crops it if
 * {@link #getCrop()} says so, and hands the file's path to {@link #resultPhotoPath}.
 * <p>
 * The camera answers with its picture as the Bitmap extra "data" (no file Uri is handed to it, as
 * the platform refuses those); the album with the picture's Uri as the result's data; the crop
 * activity writes to the file given as {@link MediaStore#EXTRA_OUTPUT}.
 */
public abstract class AppPictureActivity extends AppActivity {

    /**
     * Request codes of the three steps. onActivityResult tells the answers apart by these, so they
     * must stay distinct.
     */
    private static final int REQUEST_CAMERA = 4101;

    private static final int REQUEST_ALBUM = 4102;

    private static final int REQUEST_CROP = 4103;

    /**
     * Set on each start, so the latest start decides which view the result is handed with.
     */
    private ImageView imageView;

    /**
     * Target file of the pending crop. REQUEST_CROP reports it only if the crop activity wrote it.
     */
    private File cropFile;

    /**
     * Takes a picture; imageView is handed back to {@link #resultPhotoPath}.
     */
    protected void startCamera(ImageView imageView) {
        this.imageView = imageView;
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Picks a picture from the album; imageView is handed back to {@link #resultPhotoPath}.
     */
    protected void startAlbum(ImageView imageView) {
        this.imageView = imageView;
        Intent intent = new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * How to crop the picture; null (the default) for no cropping.
     */
    protected AppCrop getCrop() {
        return null;
    }

    /**
     * Receives the path of the picture taken or picked (cropped if asked).
     */
    protected abstract void resultPhotoPath(ImageView imageView, String path);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends here, and resultPhotoPath is not called for it.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // No output file is handed to the camera, so the picture can only come back as
                // this extra. If it is missing, nothing is reported.
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                File photo = bitmap == null ? null : cameraFile(bitmap);
                if (photo != null) {
                    photo(photo);
                }
                break;
            case REQUEST_ALBUM:
                // The album answers with the picture's Uri as data. A null intent or Uri gives no
                // file and no callback.
                File file = data == null ? null : albumFile(data.getData());
                if (file != null) {
                    photo(file);
                }
                break;
            case REQUEST_CROP:
                // RESULT_OK from the crop activity is not enough; the output file must also exist.
                if (cropFile != null && cropFile.exists()) {
                    resultPhotoPath(imageView, cropFile.getAbsolutePath());
                }
                break;
        }
    }

    /**
     * Crops the picture if asked, else hands it over; if no crop activity can take it, it goes
     * uncropped.
     */
    private void photo(File file) {
        AppCrop crop = getCrop();
        if (crop == null || !crop.isCrop()) {
            resultPhotoPath(imageView, file.getAbsolutePath());
            return;
        }
        cropFile = newFile("crop");
        // The aspect ratio is taken from the output size, e.g. 600 by 300 crops at 2:1. Because
        // return-data is false, the result comes only through the EXTRA_OUTPUT file.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(file), "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", crop.getOutputX())
                .putExtra("aspectY", crop.getOutputY())
                .putExtra("outputX", crop.getOutputX())
                .putExtra("outputY", crop.getOutputY())
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("outputFormat", "JPEG")
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (RuntimeException e) {
            // no crop activity, or the platform refuses the file Uri
            resultPhotoPath(imageView, file.getAbsolutePath());
        }
    }

    /**
     * The camera's picture saved as a JPEG file.
     */
    private File cameraFile(Bitmap bitmap) {
        File file = newFile("camera");
        try {
            // 100 is the highest JPEG quality.
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The album's picture as a file: a file Uri as it is, any other copied into the cache.
     */
    private File albumFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a path and is used as it is. Any other scheme is read through
        // the ContentResolver and copied.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = newFile("album");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // openInputStream may return null, which is treated as no picture.
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Files go to the external cache when there is one, else to the internal cache; UtilData sizes
     * and clears both. Names look like camera_<millis>.jpg.
     */
    private File newFile(String prefix) {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
