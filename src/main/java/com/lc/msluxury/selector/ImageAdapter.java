/*
 * Supplies square grid cells for the picker, each showing an image drawn by the config's loader
 * plus a check mark. The owning screen pushes selection state in through select or selectSingle,
 * and both redraw the visible cells. getView then reads only the state that matches the config's
 * multi-select flag, so the two kinds of state never mix.
 */
package com.lc.msluxury.selector;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lc.msluxury.R;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for the image picker. In single-select mode the checked cell is tracked by position
 * selectedPosition; in multi-select mode it is tracked by membership in selectedImageList.
 */
public class ImageAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ImageBean> imageList;
    private Context context;
    private ImageConfig imageConfig;
    /**
     * selectedPosition starts at -1 so no cell shows as checked until selectSingle is called.
     */
    private int mItemSize,selectedPosition=-1;
    private AbsListView.LayoutParams mItemLayoutParams;
    private List<ImageBean> selectedImageList = new ArrayList<>();
    private ImageBean bean;

    public ImageAdapter(Context context, List<ImageBean> imageList, ImageConfig imageConfig, int size) {
        // The context must be an Activity; any other Context fails this cast.
        layoutInflater = ((Activity) context).getLayoutInflater();
        this.context = context;
        this.imageList = imageList;
        this.imageConfig = imageConfig;
        this.mItemSize = size;
        // Every cell gets size by size pixels, so the cells are square.
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public ImageBean getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so inflation and view lookups run
        // only for new cells.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = BoundViewHelper.boundView(holder, ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.selector_item_image, null)));
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The check mark is set on every call, not only for new cells, because a recycled view
        // still shows the state of the position it last displayed.
        if (!imageConfig.isMutiSelect()) {
            if (selectedPosition == position)
                holder.photo_check.setImageResource(R.mipmap.select_checked);
            else
                holder.photo_check.setImageResource(R.mipmap.select_uncheck);
        } else {
            // contains goes through ImageBean's equals, so a bean counts as selected exactly when
            // that method matches it to an entry of the list.
            if (selectedImageList.contains(getItem(position))) {
                holder.photo_check.setImageResource(R.mipmap.select_checked);
            } else {
                holder.photo_check.setImageResource(R.mipmap.select_uncheck);
            }
        }
        imageConfig.getImageLoader().displayImage(context, imageList.get(position).path, holder.photo_image);
        // The params are applied on each call so every cell, new or recycled, takes the square
        // size.
        convertView.setLayoutParams(mItemLayoutParams);
        return convertView;
    }

    class ViewHolder {
        ImageView photo_image, photo_check;

        public void initView(View v) {
            photo_image = (ImageView) v.findViewById(R.id.photo_image);
            photo_check = (ImageView) v.findViewById(R.id.photo_check);
        }
    }

    public void select(List<ImageBean> imageList) {
        // The list is kept by reference, so later changes the caller makes to that same list
        // appear on the next redraw.
        selectedImageList = imageList;
        notifyDataSetChanged();
    }

    /**
     * The bean argument is stored but the check mark only uses selectedPosition.
     */
    public void selectSingle(ImageBean bean,int selectedPosition) {
        this.bean=bean;
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }
}
