/*
 * Runs a 60-second resend countdown on a TextView. startAuthCode makes the view unclickable and
 * schedules a one-second timer task. Each tick lowers the shared count and posts a message to a
 * Handler, so the text changes are made on the handler's thread and not the timer's. When the
 * count reaches zero, or onPause runs, initAuthCode cancels the timer, resets the count and
 * restores the clickable label.
 */
package com.lc.msluxury.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class AuthCodeHelper {
    TextView textView;
    Activity activity;

    public AuthCodeHelper(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    Timer timer = null;
    /**
     * Message 1 shows the remaining seconds. Message 2 restores the original label and makes the
     * view clickable again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                textView.setText(count + "S后重发");
            } else if (msg.what == 2) {
                textView.setText("获取验证码");
                textView.setClickable(true);
            }
        }
    };
    private int count = 60;


    public void startAuthCode() {
        if (timer == null) {
            timer = new Timer();
        }
        textView.setClickable(false);
        // The first run is at 0 ms, so the label shows 59 at once. After 60 ticks the count is 0,
        // and the 61st tick, about 60 s in, calls initAuthCode.
        timer.schedule(new MyTimerTask(), 0, 1000);

    }

    public synchronized void initAuthCode() {
        count = 60;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // The count and the timer are reset even when there is no view to update.
        if (textView != null) handler.sendEmptyMessage(2);
    }

    public void onPause() {
        initAuthCode();
    }


    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            if (count == 0) {
                initAuthCode();
            } else {
                count--;
                handler.sendEmptyMessage(1);
            }
        }

    }
}
