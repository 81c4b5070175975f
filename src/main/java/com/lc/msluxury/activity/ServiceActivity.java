/*
 * Shows a QR image fetched from the server and lets the user save it to external storage. onCreate
 * requests a path with CServiceGet, prefixes it with the site host into url and loads it into the
 * image view. A tap asks for confirmation and then calls saveImage with that url. saveImage reads
 * the image back from Fresco's main disk cache, so it finds something only once the image has been
 * downloaded and cached.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.CServiceGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 客服界面
 */
public class ServiceActivity extends BaseActivity {

	@Bind(R.id.title_view)
	TitleView titleView;
	@Bind(R.id.image_view)
	SimpleDraweeView imageView;
	/**
	 * Stays empty until the server responds, so a save confirmed before then looks up an empty key
	 * and finds nothing.
	 */
	String url = "";
	private FileOutputStream out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
		ButterKnife.bind(this);
		initTitle(titleView, "二维码");
		new CServiceGet(new AsyCallBack<String>() {
			@Override
			public void onSuccess(String toast, int type, String s) throws Exception {
				super.onSuccess(toast, type, s);
				url = "http://www.shop.example"+s;
				imageView.setImageURI(url);
			}
		}).execute(this);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = V7Dialog.DialogFactory(activity, "温馨提示", "保存二维码?");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
                        //保存信息
						try {
							saveImage(url);
						} catch (Throwable throwable) {
							// Anything else thrown while saving is only printed, and the user sees
							// no message.
							throwable.printStackTrace();
						}
					}
				}).show();
			}
		});
	}

	private void saveImage(String url) {

		// The cache key is the same URL string that was passed to setImageURI. If no entry is
		// found, the method returns without a toast.
		FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(url));
		if(resource!=null){
			File file = resource.getFile();
			//先将内容转化为bitmap
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			String filePath = Environment.getExternalStorageDirectory() + "/名仕尚品_二维码.png";//设定存储bitmap的文件路径
            try {
				out = new FileOutputStream(filePath);
				// Written as PNG, as the file name says; PNG ignores the quality.
				Boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // On success the file is announced to the media scanner so gallery apps can list
                // it, and then the screen closes.
                if(success){
                    UtilToast.show(this, "保存图片成功");
					MediaScannerConnection.scanFile(this,new String[] { filePath }, null,null);
					out.flush();
					out.close();
                    finish();
                }else{
                	out.close();
                	UtilToast.show(this, "保存图片失败");
                }

		} catch (IOException e) {
            e.printStackTrace();
            UtilToast.show(this, "保存图片失败");
		}
	}
}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
