/*
 * Collects free-text feedback and posts it. Submit rejects text that is blank after trimming.
 * Otherwise it sends the uid, the text and the phone number held in
 * BaseApplication.basePreferences with FeedBackAsyPost, and closes the screen only on success. The
 * clear button empties the field.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.FeedBackAsyPost;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/***
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.feedback_edit)
    EditText feedbackEdit;
    @Bind(R.id.clear_btn)
    ImageView clearBtn;
    @Bind(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initTitle(titleView, "意见反馈");
    }

    @OnClick({R.id.clear_btn, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Because of the trim, input of only spaces counts as empty and shows the prompt
                // instead of sending a request.
                if (getText(feedbackEdit).trim().equals("")) {
                    showToast("请输入您的意见");
                } else {
                    new FeedBackAsyPost(getUID(), getText(feedbackEdit), BaseApplication.basePreferences.getPHONE_NUM(), new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            showToast("提交成功");
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            // On failure the screen stays open with the server's message, so the
                            // same text can be submitted again.
                            showToast(toast);
                        }
                    }).execute(FeedBackActivity.this);
                }
                break;
            case R.id.clear_btn:
                // Clearing only touches the field; nothing is sent.
                feedbackEdit.setText("");
                break;
        }
    }
}
