/*
 * Shows the user's saved items in a swipe list. Tapping a row opens its detail page, and swiping
 * reveals a delete action that is confirmed with a dialog. Two request objects are built once as
 * fields and reused: the list request fills lists and rebuilds the adapter and listeners each time
 * it succeeds, and the delete request sets its goods_id per item and reloads the list when it
 * succeeds. The list is fetched in onCreate and again in onRestart, so returning to the screen
 * refreshes it.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.MyCollectAdapter;
import com.lc.msluxury.bean.CollectBean;
import com.lc.msluxury.conn.CollectDelAsyGet;
import com.lc.msluxury.conn.CollectListAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.menu.DeleteMenuCreater;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.view.swipe.SwipeMenu;
import com.fenrilio.helper.view.swipe.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.swipe_list)
    SwipeMenuListView swipeList;
    @Bind(R.id.null_img)
    ImageView nullImg;
    /**
     * The adapter and both listeners index this same list, so a row position maps directly to its
     * item.
     */
    List<CollectBean.DataBeanX.DataBean> lists = new ArrayList<>();
    MyCollectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initTitle(titleView, "我的收藏");
        collectListAsyGet.execute(this);
    }

    /**
     * Built when the activity object is constructed, so the uid passed here is read at that
     * moment, before onCreate runs.
     */
    CollectListAsyGet collectListAsyGet = new CollectListAsyGet(getUID(), new AsyCallBack<CollectBean>() {
        @Override
        public void onSuccess(String toast, int type, CollectBean collectBean) throws Exception {
            // The list is cleared before refilling, so repeated fetches replace the contents
            // instead of appending duplicates.
            lists.clear();
            lists.addAll(collectBean.getData().getData());
            // An empty result shows the placeholder image; any result with items hides it again.
            if (lists.size()==0){
                nullImg.setVisibility(View.VISIBLE);
            }else nullImg.setVisibility(View.GONE);
            // A new adapter and new listeners are installed on every successful fetch, replacing
            // those from the previous one.
            swipeList.setAdapter(adapter = new MyCollectAdapter(MyCollectActivity.this, lists));
            swipeList.setDivider(null);
            swipeList.setMenuCreator(new DeleteMenuCreater(MyCollectActivity.this));
            // 单击 进入详情
            swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", lists.get(position).getGoods_id()));
                }
            });
            // 设置item点击监听器 删除收藏
            swipeList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                    V7Dialog.DialogFactory(MyCollectActivity.this, "温馨提示", "确认要删除该商品吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The shared delete request starts with an empty goods_id, and this
                            // line sets it to the chosen item just before each execute.
                            collectDelAsyGet.goods_id = lists.get(position).getGoods_id();
                            collectDelAsyGet.execute(MyCollectActivity.this);
                        }
                    }).show();
                }
            });
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });
    CollectDelAsyGet collectDelAsyGet = new CollectDelAsyGet(getUID(), "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            // Re-fetches the list so the removed item disappears and the empty image updates.
            collectListAsyGet.execute(MyCollectActivity.this);
            showToast("取消收藏成功");
        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list when the user comes back, for example from a detail page where the
        // item's saved state may have changed.
        collectListAsyGet.execute(this);
    }
}
