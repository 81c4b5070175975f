/*
 * Shared base for the app's screens, adding helpers on top of AppActivity: one reused toast, the
 * stored user id, title-bar setup, date formatting, reading a TextView's text, WebView setup and
 * page-count arithmetic. The helpers share no state except the cached toast and the activity
 * reference set in onCreate.
 */
package com.lc.msluxury.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.utils.TitleBuilder;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.activity.AppActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseActivity extends AppActivity {

    Toast mToast;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * One Toast is kept and its text swapped, so quick successive messages replace each other
     * instead of queuing new toasts.
     */
    public void showToast(String string) {
        if (mToast == null) {
            mToast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(string);
        }
        mToast.show();
    }

    public String getUID() {
        return BaseApplication.basePreferences.getUID();
    }

    public void initTitle(TitleView view, String... strings) {
        TitleBuilder titleBuilder = new TitleBuilder(this, view);
        // Case 2 falls through to case 1: two strings set the right text and then the title, one
        // sets only the title, and any other count sets neither while create still runs.
        switch (strings.length) {
            case 2:
                titleBuilder.setRightText(strings[1]);
            case 1:
                titleBuilder.setTitle(strings[0]);
                break;
        }
        titleBuilder.create();
    }

    public String getTime(Date date)
    {
        // A new formatter is made on each call and gives a four-digit year, month and day joined
        // by dashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Empty text gives "", otherwise its string form.
     */
    public String getText(TextView textView) {
        if (textView.getText().length() == 0) {
            return "";
        } else {
            return textView.getText().toString();
        }
    }

    public void initWebView(WebView webView, String val) {
        // JavaScript stays off for every page shown here.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        // A null or empty URL loads nothing and sets no client, but the layout and focus settings
        // below still apply.
        if (val != null && !val.equals("")) {
            webView.loadUrl(val);
            webView.setWebViewClient(new WebViewClient() {
                                         @Override
                                         public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                             view.loadUrl(url);
                                             return true;
                                         }

                                         @Override
                                         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                             super.onReceivedError(view, request, error);
                                             // A load error of the page itself hides the WebView
                                             // entirely; a failed picture or icon of the page does not.
                                             if (error != null && request.isForMainFrame()) {
                                                 view.setVisibility(View.GONE);
                                             }
                                         }
                                     }

            );
        }
        // Content is laid out in one column, and the WebView takes no focus.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setFocusable(false);
    }

    /**
     * Rounds total over per_page up to whole pages: 25 and 10 give 2.5, then 3; 20 and 10 give
     * exactly 2; a total of 0 gives 0.
     */
    public int getPage(int total,int per_page)
    {
        double ceil = Math.ceil((double) total / per_page);
        return (int) ceil;
    }
}
