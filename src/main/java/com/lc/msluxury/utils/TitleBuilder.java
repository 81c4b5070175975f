/*
 * A fluent builder that collects a title, a right icon or right text, a background colour and a
 * click listener, then applies them to an existing TitleView. The setters only store values;
 * nothing touches the view until create runs. The default listener finishes the activity on a left
 * click and ignores a right click.
 */
package com.lc.msluxury.utils;

import android.app.Activity;
import android.view.View;

import com.lc.msluxury.view.TitleView;

public class TitleBuilder {
    TitleView titleView;
    String title;
    String rightText;
    String color;
    int rightId;
    Activity activity;
    TitleView.OnTitleItemClickListener  onTitleItemClickListener;
    public TitleBuilder(Activity activity ,TitleView titleView){
        this.activity = activity;
        this.titleView = titleView;
        title = "";
        rightText = "";
        // This default stays in place unless setOnTitleItemClickListener replaces it.
        onTitleItemClickListener = new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                activity.finish();
            }

            @Override
            public void onRightItemClicked() {

            }
        };
    }

    public TitleBuilder setTitle(String title){
        this.title = title;
        return this;
    }
    public TitleBuilder setRightIcon(int id){
        this.rightId = id;
        return this;
    }
    public TitleBuilder setRightText(String text){
        this.rightText = text;
        return  this;
    }
    public TitleBuilder setBackColor(String color){
        this.color = color;
        return this;
    }

    public TitleBuilder setOnTitleItemClickListener(TitleView.OnTitleItemClickListener onTitleItemClickListener) {
        this.onTitleItemClickListener = onTitleItemClickListener;
        return this;
    }
    public TitleView create(){
        titleView.setTitle(title);
        // This runs even when no icon was set, passing 0. Right text is applied afterwards and
        // hides the image, so text wins when both are given.
        titleView.setRightIcon(rightId);
        if (rightText != null && !rightText.isEmpty()) {
            titleView.setRightText(rightText);
        }
        // The left item is always made visible, whatever the layout's default.
        titleView.setLeftVisibility(View.VISIBLE);
        if (color != null && !color.isEmpty()) {
            titleView.setBackColor(color);
        }
        titleView.setOnTitleItemClickListener(onTitleItemClickListener);
        return titleView;
    }
}
