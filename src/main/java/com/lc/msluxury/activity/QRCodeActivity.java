/*
 * Shows an invitation screen for sharing the app. onCreate builds a registration URL carrying the
 * user's id, and an invitation sentence containing the stored nickname. It shows the sentence and
 * renders the URL as a QR bitmap. The share button passes the same sentence and URL to
 * ShareAction. The back button closes the screen, and the points button opens MyIntegralActivity
 * through startVerifyActivity.
 */
package com.lc.msluxury.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.action.ShareAction;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class QRCodeActivity extends BaseActivity {
    @Bind(R.id.qr_img)
    ImageView qrImg;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.my_integral)
    LinearLayout myIntegral;
    @Bind(R.id.share)
    Button share;
    @Bind(R.id.textView)
    TextView textView;
    /**
     * Filled in onCreate and read again by onViewClicked, so the shared link matches the one
     * encoded in the QR image.
     */
    String url = "";
    String name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        url = "http://www.ms-shop.example/index.php/interfaces//share/reg?user_id="+getUID();
        name = "您的好友(" + BaseApplication.basePreferences.getNICKNAME() + ")向您推荐了一款应用,优惠活动多多,赶紧下载体验吧!";
        textView.setText(name);
        // encodeAsBitmap returns null when encoding fails, and setImageBitmap(null) then leaves
        // the image empty.
        qrImg.setImageBitmap(encodeAsBitmap(url));
    }
    /**
     * The QR code is square: 250 is passed through the screen-scale helper, and the result is
     * truncated to int for both width and height. A WriterException prints its stack trace and an
     * IllegalArgumentException is swallowed; in both cases the method returns null.
     */
    private Bitmap encodeAsBitmap(String content) {
        int qrSize=(int)ScaleScreenHelperFactory.getInstance().getSize(250);
        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix result = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(result);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
        }
        return bitmap;
    }

    @OnClick({R.id.back, R.id.my_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_integral:
                startVerifyActivity(MyIntegralActivity.class);
                break;
        }
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        // Shares with a fixed title, the invitation sentence as text, the registration URL as the
        // link and the app name as the site name. The last argument is an empty string.
        ShareAction.showShare(activity,"二手奢侈品",name,url,getString(R.string.app_name),"");
    }
}
