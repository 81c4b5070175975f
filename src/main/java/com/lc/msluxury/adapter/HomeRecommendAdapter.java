/*
 * Shows recommended goods in an AdapterView. Each new row is inflated from item_recommend and
 * passed through the screen-scaling helper. It is then given a ViewHolder whose fields ButterKnife
 * binds once, and that holder is stored in the row's tag. Later calls reuse the holder from the
 * recycled row and only refill the name, price and image from the entry at the position.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.HomeBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeRecommendAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Kept as the caller's own list object, so count and rows follow whatever it holds when the
     * view asks.
     */
    private List<HomeBean.GoodsBean.RolesBean> lists;

    public HomeRecommendAdapter(Activity activity, List<HomeBean.GoodsBean.RolesBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public HomeBean.GoodsBean.RolesBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if earlier entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a row is built and its holder
        // is bound and tagged. Otherwise the holder comes from the tag, which relies on every row
        // having been built by this branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating without a parent leaves the row detached. It is scaled by the helper, and
            // the view BoundViewHelper returns for it and the holder becomes the row.
            convertView = BoundViewHelper.boundView(viewHolder,
                    ScaleScreenHelperFactory.getInstance().loadView(
                            (ViewGroup) layoutInflater.inflate(
                                    R.layout.item_recommend, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.goodsName.setText(lists.get(position).goods_name);
        // The yuan sign is prefixed to the raw price, e.g. price "1200" shows as "￥1200".
        viewHolder.price.setText("￥" + lists.get(position).price);
        // The image address is the fixed uploads base followed by picUrl, so a picUrl of "a.jpg"
        // loads that file from the uploads folder.
        viewHolder.goodsImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).picUrl);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills its fields from the
     * matching ids in the row.
     */
    static class ViewHolder {
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.goods_img)
        SimpleDraweeView goodsImg;

        public void initView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
