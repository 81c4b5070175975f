/*
 * A title bar view that inflates title_view_layout into itself. It has setters for the title, a
 * right icon or right text, the background colour and the left item's visibility. Clicks on the
 * left and right containers go through onClick to a single OnTitleItemClickListener; when none is
 * set, clicks do nothing. The right icon and right text share one slot, and each setter shows its
 * own view and hides the other.
 */
package com.lc.msluxury.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.msluxury.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {



    private RelativeLayout background; //背景
    private TextView commonTitle; //标题
    private ImageView leftImage ; //左图
    private ImageView rightImage; //右图
    private TextView rightText; //右文字
    private LinearLayout left; //左按钮
    private LinearLayout right; //右按钮
    private OnTitleItemClickListener onTitleItemClickListener;  //接口

    /**
     * The callback for the two clickable containers, registered through
     * setOnTitleItemClickListener.
     */
    public interface OnTitleItemClickListener{
        public void onLeftItemClicked();
        public void onRightItemClicked();
    }





    public TitleView(Context context) {
        super(context);
        initView(context);
    }


    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the child fields are set before any setter can run.
     * Passing this as the root attaches the inflated views to this view, and the returned view is
     * this view itself.
     */
    public void initView(Context mContext){
        //初始化view
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view_layout,this);
        //实例化layout中的控件
        background = view.findViewById(R.id.background);
        commonTitle = view.findViewById(R.id.common_title);
        leftImage = view.findViewById(R.id.left_image);
        rightImage = view.findViewById(R.id.right_image);
        rightText = view.findViewById(R.id.right_text);
        //设置监听事件
        left = view.findViewById(R.id.left_container);
        left.setOnClickListener(this);
        right = view.findViewById(R.id.right_container);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onTitleItemClickListener!=null){
            // Dispatches by view id. Only the two containers register this view as their click
            // listener.
            switch (v.getId()){
                case R.id.left_container:
                    onTitleItemClickListener.onLeftItemClicked();
                    break;
                case R.id.right_container:
                    onTitleItemClickListener.onRightItemClicked();
                    break;
            }
        }
    }


    public void setTitle(String titleNanme){
        // A null title leaves the current text and its visibility unchanged.
        if (titleNanme != null){
            commonTitle.setVisibility(VISIBLE);
            commonTitle.setText(titleNanme);
        }
    }


    public void setRightText(String text){
        // A null text changes nothing, so a right icon set earlier stays visible.
        if (text!=null){
            rightText.setVisibility(VISIBLE);
            rightText.setText(text);
            rightImage.setVisibility(GONE);
        }
    }

    public void setRightIcon(int id){
        // Unlike setRightText, there is no guard here: any id, even 0, hides the text and shows
        // the image.
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(id);
    }

    public void setBackColor(String color){
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on strings it cannot parse.
        background.setBackgroundColor(Color.parseColor(color));
    }

    public void setLeftVisibility(int visibility){
        left.setVisibility(visibility);
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener onTitleItemClickListener) {
        this.onTitleItemClickListener = onTitleItemClickListener;
    }


}
