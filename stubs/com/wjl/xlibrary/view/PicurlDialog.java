// Stand-in for com.wjl.xlibrary.view.PicurlDialog (outside UI library, not served): a small working
// replacement, written from its callers here.
package com.wjl.xlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog that asks where a picture comes from: "拍照" calls onCamera, "从相册选择" calls
 * onAlbum, "取消" only closes. Each choice closes the dialog first.
 */
public abstract class PicurlDialog extends Dialog {

    public PicurlDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addChoice(content, "拍照", new Runnable() {
            @Override
            public void run() {
                onCamera();
            }
        });
        addChoice(content, "从相册选择", new Runnable() {
            @Override
            public void run() {
                onAlbum();
            }
        });
        addChoice(content, "取消", null);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract void onCamera();

    protected abstract void onAlbum();

    private void addChoice(LinearLayout content, String text, final Runnable action) {
        TextView choice = new TextView(getContext());
        choice.setText(text);
        choice.setTextSize(16);
        choice.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        choice.setPadding(padding, padding, padding, padding);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
        content.addView(choice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
