/*
 * Shows a given phone number in a title-less dialog; the call button hands the number to the
 * dialer and closes, and cancel only closes. The number is fixed at construction and read when the
 * layout is built on first show.
 */
package com.lc.msluxury.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lc.msluxury.R;

/**
 * 免费咨询: shows the service number and opens the dialer with it.
 */
public class FreeAdviceDialog extends Dialog implements View.OnClickListener {

    private String tel;

    public FreeAdviceDialog(Context context, String tel) {
        super(context);
        this.tel = tel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses a window feature once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_free_advice);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.advice_tel)).setText(tel);
        findViewById(R.id.advice_cancel).setOnClickListener(this);
        findViewById(R.id.advice_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advice_call:
                // ACTION_DIAL only fills the number into the dialer, so the person still places
                // the call and no call permission is needed.
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                dismiss();
                break;
            case R.id.advice_cancel:
                dismiss();
                break;
        }
    }
}
