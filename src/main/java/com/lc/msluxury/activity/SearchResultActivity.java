/*
 * Shows search results for a typed title in a two-column grid. A single IndexSearchAsyGet is built
 * when the activity object is created and is then reused. Each non-empty search tap refreshes its
 * user id and title and executes it, and its callback replaces the list's adapter or shows a
 * no-results toast. Both the back area and the system back button hide the soft keyboard before
 * the screen closes.
 */
package com.lc.msluxury.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.SearchAdapter;
import com.lc.msluxury.bean.SearchBean;
import com.lc.msluxury.conn.IndexSearchAsyGet;
import com.lc.msluxury.view.MyItemDecoration;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 搜索页面
 */
public class SearchResultActivity extends BaseActivity {
    @Bind(R.id.search_back)
    LinearLayout searchBack;
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.search_list)
    RecyclerView searchList;
    /**
     * One request object is reused for every search; only its user and title change between runs.
     */
    IndexSearchAsyGet searchAsyGet = new IndexSearchAsyGet(getUID(), "", new AsyCallBack<SearchBean>() {
        @Override
        public void onSuccess(String toast, int type, SearchBean searchBean) throws Exception {
            // Detaching the old adapter first means a search with no results leaves the grid empty
            // instead of showing the previous hits.
            searchList.setAdapter(null);
            if(searchBean.getData().size()>0){
                searchList.setAdapter(new SearchAdapter(activity, searchBean.getData()));
            }else{
                showToast("无搜索结果");
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);
        ButterKnife.bind(this);
        // The grid needs a layout manager before the search callback sets any adapter.
        searchList.setLayoutManager(new GridLayoutManager(activity, 2));
        searchList.addItemDecoration(new MyItemDecoration(10,10,10,10));

    }

    @OnClick({R.id.search_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back: {
                HideKeyboard(searchBack);
                finish();
                break;
            }
            case R.id.search: {
                // Text made only of whitespace counts as empty, since it is trimmed for this
                // check.
                if(searchEdit.getText().toString().trim().equals("")){
                    showToast("搜索内容不能为空");
                }else{
                    // The user and title are set right before execute so each run uses the current
                    // login and text.
                    searchAsyGet.user_id = getUID();
                    searchAsyGet.title = getText(searchEdit);
                    searchAsyGet.execute(this);
                }
                break;
            }
        }
    }
    public void HideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive only asks whether the input method is active at all. The hide request uses the
        // window token of the view passed in.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
        }

    }
    @Override
    public void onBackPressed() {
        HideKeyboard(searchBack);
        super.onBackPressed();
    }
}
