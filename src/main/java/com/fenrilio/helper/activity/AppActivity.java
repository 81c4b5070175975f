package com.fenrilio.helper.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the apps built on this helper library.
 */
public class AppActivity extends AppCompatActivity {

    /**
     * Starts the activity cls; there is nothing to verify before it here.
     */
    public void startVerifyActivity(Class<?> cls) {
        startVerifyActivity(cls, new Intent());
    }

    /**
     * Starts the activity cls with the extras of intent.
     */
    public void startVerifyActivity(Class<?> cls, Intent intent) {
        // setClass keeps the intent's extras and flags but replaces any component already set on
        // it.
        startActivity(intent.setClass(this, cls));
    }
}
