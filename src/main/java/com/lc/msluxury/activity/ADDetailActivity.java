/*
 * Shows one server web page in a WebView, picked by which intent extra is present. banner_id and
 * info_id each add an id to the page address, while jf loads a fixed page. Each check sets the
 * title and calls initWeb. initWeb turns off JavaScript and the scrollbars, keeps followed links
 * inside the view, hides the view when the main page fails, and drives the progress bar until it
 * reaches 100.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class ADDetailActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.web_view)
    WebView webView;

    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);

        // Starts with an empty title. If none of the three extras is present, the title stays
        // empty and initWeb is never called, so nothing loads.
        initTitle(titleView, "");
        if (getIntent().hasExtra("banner_id")) {
            titleView.setTitle("广告轮播详情");
            String id = getIntent().getStringExtra("banner_id");
            initWeb(webView, "http://www.app-host.example/index.php/interfaces/banner/web?id=" + id);
            Log.e("ADDetail", "http://www.app-host.example/index.php/interfaces/banner/web?id=" + id);
        }

        // These checks are separate ifs rather than else-ifs. When several extras are present,
        // each page loads in turn and the last matching title remains.
        if (getIntent().hasExtra("info_id")) {
            String id = getIntent().getStringExtra("info_id");
            titleView.setTitle("文章详情");
            initWeb(webView, "http://www.app-host.example/index.php/interfaces/information/web?id=" + id);
            Log.e("ADDetail", "http://www.app-host.example/index.php/interfaces/information/web?id=" + id);
        }


        if (getIntent().hasExtra("jf")) {
            titleView.setTitle("积分规则");
            initWeb(webView, "http://www.app-host.example/index.php/interfaces/Information/integral");
        }
    }

    /**
     * When url is null or empty, no page loads and no clients are attached, but the JavaScript,
     * scrollbar, layout and focus settings below still apply.
     */
    public void initWeb(WebView mWebView, String url) {

        //禁用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(false);

        //设置滚动条样式
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //水平不显示滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //垂直不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);


        //加载需要显示的网页
        if (url != null && !url.equals("")) {
            mWebView.loadUrl(url);
            //设置Web视图
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads the link in this same view instead of handing it to an outside
                    // browser; true tells the view not to load it a second time itself.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // A load error of the page itself hides the whole view and never restores it,
                    // even if a later page succeeds; a failed picture or icon of the page does not.
                    if (error != null && request.isForMainFrame()) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
            // Updates the activity's myProgressBar field, not a bar tied to mWebView, and the null
            // check covers a bar that is not bound.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (myProgressBar != null) {
                        if (newProgress == 100) {
                            myProgressBar.setVisibility(View.GONE);
                        } else {
                            // A bar hidden at 100 is shown again for a later load.
                            if (View.VISIBLE != myProgressBar.getVisibility()) {
                                myProgressBar.setVisibility(View.VISIBLE);
                            }
                            myProgressBar.setProgress(newProgress);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
        // The layout and focus settings are applied after loading has started, in the same call.
        WebSettings ws = mWebView.getSettings();

        //单列布局
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //不获取焦点
        mWebView.setFocusable(false);
    }

}
