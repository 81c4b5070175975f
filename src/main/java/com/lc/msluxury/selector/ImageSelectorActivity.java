/*
 * Picker screen that lists every image in the device media store, newest first, in a four-column
 * grid. The loader fills imageList in place, which is the same list the adapter reads. Clicks edit
 * resultList and push it to the adapter. The title's right icon checks the camera permission and
 * then takes a photo into DCIM/Camera; on return the file is scanned into the media store. The
 * next button hands the selection back when the config asked for a result.
 */
package com.lc.msluxury.selector;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.activity.BaseActivity;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.TitleView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageSelectorActivity extends BaseActivity {
    /**
     * Loader id used both at start and after a photo, so both calls refer to the same loader.
     */
    private static final int LOADER_ALL = 0;

    @Bind(R.id.select_title)
    TitleView selectTitle;
    @Bind(R.id.text_next)
    Button textNext;
    @Bind(R.id.grid_image)
    GridView gridImage;

    private List<ImageBean> imageList = new ArrayList<>();

    private ImageAdapter imageAdapter;
    private ImageConfig imageConfig;
    private ArrayList<ImageBean> resultList = new ArrayList<>();
    File file;
    /**
     * External storage root, then DCIM/Camera, ending in a separator so a file name can be joined
     * directly.
     */
    String cameraPath = Environment.getExternalStorageDirectory() + File.separator+Environment.DIRECTORY_DCIM
            + File.separator+"Camera"+File.separator;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo file kept in onSaveInstanceState before anything else, so
        // onActivityResult can still scan it if this screen was rebuilt while the camera ran.
        if (savedInstanceState != null) file = (File) savedInstanceState.getSerializable("file");
        setContentView(R.layout.activity_selector);
        ButterKnife.bind(this);
        initTitle(selectTitle, "选择图片");
        initListener();
        getLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
        init();
    }

    private void initListener() {
        selectTitle.setRightIcon(R.mipmap.take_photo);
        selectTitle.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                checkPermission();
            }
        });
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Date date = new Date(System.currentTimeMillis());
        // The timestamp has no spaces or colons, and the file goes into DCIM/Camera under this
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        fileName = format.format(date);
        file = new File(cameraPath, fileName + ".jpg");
        Log.e("123456", file.toString());
        // With EXTRA_OUTPUT the camera writes the full image to this file rather than returning it
        // in the result intent; onActivityResult matches request code 233.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, 233);
    }

    private void checkPermission(){
        // Before API 23 the camera permission is granted at install, so the camera opens directly.
        // From 23 on it may need a runtime request, whose code 120 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 120); } else
                openCamera();
        } else
            openCamera();
    }

    private void init() {
        WindowManager windowManager = getWindowManager();
        // Screen width less 10 pixels is split into four cells; for example, a width of 1080 gives
        // (1080-10)/4 = 267 with integer division.
        int itemSize = (windowManager.getDefaultDisplay().getWidth() - 10) / 4;
        imageConfig = ImageSelector.getImageConfig();
        imageAdapter = new ImageAdapter(this, imageList, imageConfig, itemSize);
        // resultList is replaced by the config's path list, which select then marks as checked in
        // the grid.
        resultList = imageConfig.getPathList();
        gridImage.setAdapter(imageAdapter);
        imageAdapter.select(resultList);
        gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!imageConfig.isMutiSelect()) {
                    ImageBean image = (ImageBean) adapterView.getAdapter().getItem(i);
                    // A name holding a slash is replaced by the current milliseconds followed by
                    // "jpg" with no dot.
                    if (image.name.contains("/")) {
                        image.name = System.currentTimeMillis() + "jpg";
                    }
                    // Single mode keeps at most one bean: the list is cleared before the new one
                    // is added, and the check mark follows position i.
                    resultList.clear();
                    resultList.add(image);
                    imageAdapter.selectSingle(image,i);
                    textNext.setText("完成(" + resultList.size() + ")");
                } else {
                    ImageBean image = (ImageBean) adapterView.getAdapter().getItem(i);
                    Log.e("1122334455", image.name + "-----" + image.path);
                    if (image.name.contains("/")) {
                        image.name = System.currentTimeMillis() + "jpg";
                    }
                    // A second tap on a selected image removes it, and the button drops its count
                    // once the list is empty.
                    if (resultList.contains(image)) {
                        resultList.remove(image);
                        if (resultList.size() == 0) {
                            textNext.setText("完成");
                        } else {
                            textNext.setText("完成(" + resultList.size() + ")");
                        }
                    } else {
                        // When the list already holds the maximum, the toast shows and return
                        // skips both the add and the redraw.
                        if (imageConfig.getMaxSize() == resultList.size()) {
                            showToast("您最多只能选择4张图片");

                            return;
                        }
                        if (imageConfig.getIsRequest()) {
                            resultList.add(image);
                        } else {
                            resultList.add(image);
                        }
                        textNext.setText("完成(" + resultList.size() + ")");
                    }
                    imageAdapter.select(resultList);
                }
            }
        });
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Queries every external image with no filter, sorted newest first by the date-added
            // column, which is index 2 of the projection.
            CursorLoader cursorLoader = new CursorLoader(ImageSelectorActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
                    IMAGE_PROJECTION[2] + " DESC");
            return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (data != null) {
                int count = data.getCount();
                if (count > 0) {
                    List<ImageBean> tempImageList = new ArrayList<ImageBean>();
                    // moveToFirst before the do-while places the cursor on the first row, so the
                    // loop reads each row once; the count is known to be at least one.
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        ImageBean image = new ImageBean(path, name);
                        tempImageList.add(image);
                    } while (data.moveToNext());
                    // Results collect in a temporary list first and then replace the contents of
                    // imageList in place, because the adapter holds that same list object.
                    imageList.clear();
                    imageList.addAll(tempImageList);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    @OnClick({R.id.text_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_next:
                if (resultList.size() == 0) {
                    showToast("请选择图片");
                } else {
                    // The selection is returned with result code 1000 under the extra
                    // ImageBeanList only when the config asked for a result.
                    if (imageConfig.getIsRequest()) {
                        Intent data = new Intent();
                        data.putExtra("ImageBeanList", resultList);
                        setResult(1000, data);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageAdapter = null;
        imageList = null;
        imageConfig = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may answer a screen made anew, which then takes the photo's file from here.
        outState.putSerializable("file", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for the camera's request code and a successful shot, so a cancelled capture
        // leaves the grid unchanged.
        if (requestCode == 233&&resultCode == RESULT_OK){
            // The scan adds the new photo to the media store so that the image query can find it.
            MediaScannerConnection.scanFile(ImageSelectorActivity.this, new String[]{file.toString()}, null, null);
            // initLoader with an id already in use keeps the existing loader rather than starting
            // a new one.
            getLoaderManager().initLoader(LOADER_ALL, null, mLoaderCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, does nothing.
        if (requestCode == 120 && grantResults.length > 0){
            if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                openCamera();
            }else {
                // On denial a dialog explains the missing permission, and its button opens the
                // system settings screen.
                AlertDialog.Builder builder = V7Dialog.DialogFactory(ImageSelectorActivity.this,"无权限提醒","您未给予访问相机和媒体内容的权限，请在设置中允许后重试!");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.SETTINGS");
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        }
    }
}
