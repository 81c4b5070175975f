/*
 * A clickable text span that sends a user with an empty stored UID to LoginActivity, and any other
 * user to YhqActivity with the string extra "type" set to "1".
 */
package com.lc.msluxury.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.activity.YhqActivity;

public class MyClickableSpan extends ClickableSpan {
    Activity activity;

    public MyClickableSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (BaseApplication.basePreferences.getUID().equals("")) {
            this.activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Intent intent = new Intent(activity, YhqActivity.class);
            intent.putExtra("type", "1");
            activity.startActivity(intent);
        }
    }
}
