/*
 * Tests the app's request classes, LoginAsyPost and UserInfoAsyGet, against the stub server from a
 * bare Activity. Every AsyCallBack call is recorded into events, so the order and payload of all
 * callbacks can be compared as one list. await waits until "end" is recorded, so every test needs
 * its request to reach onEnd. The server outage is switched off again in finally. The last test
 * checks BasePreferences by reading through a second instance opened on the same file name.
 */
package com.lc.msluxury.conn;

import android.app.Activity;
import android.app.Dialog;

import com.fenrilio.helper.http.AsyCallBack;
import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.BasePreferences;
import com.lc.msluxury.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The http layer's rules through the app's own request classes against the stub server: URL and
 * parameters, parsing, the failure toast, the callback order and the progress dialog; and the
 * preferences file that requests write to.
 */
public class HttpLayerTest extends AppTestBase {

    /**
     * JUnit creates a new test instance per test method, so events starts empty in each test.
     */
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void openScreen() {
        // A plain, fully set-up Activity gives the requests a screen to run on and to show their
        // dialog over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records each callback with its toast and result. */
    private <T> AsyCallBack<T> recorder() {
        return new AsyCallBack<T>() {
            @Override
            public void onStart(int type) {
                events.add("start");
            }

            @Override
            public void onSuccess(String toast, int type, T t) {
                // String results are recorded by value, such as the login message, and other
                // results by their simple class name.
                events.add("success:" + (t instanceof String ? t : t.getClass().getSimpleName()));
            }

            @Override
            public void onFail(String toast, int type) {
                // The toast is appended as it is, so an empty failure message is recorded as
                // "fail:".
                events.add("fail:" + toast);
            }

            @Override
            public void onEnd(String toast, int type) {
                events.add("end");
            }
        };
    }

    private void await() {
        // onEnd comes last in every expected list, so once "end" appears the whole callback
        // sequence is complete.
        waitFor(() -> events.contains("end"));
    }

    @Test
    public void postSendsItsFieldsAndSuccessRunsBetweenStartAndEnd() {
        new LoginAsyPost("13800000000", "123456", this.<String>recorder()).execute(activity);
        // The dialog is taken right after execute, before the wait, so it can be checked as closed
        // once the request has ended.
        Dialog progress = ShadowDialog.getLatestDialog();
        await();
        assertEquals(Arrays.asList("start", "success:登录成功", "end"), events);
        // A successful login writes uid "1" into the preferences.
        assertEquals("1", BaseApplication.basePreferences.getUID());
        assertFalse(progress.isShowing());
    }

    @Test
    public void failureCodeHandsTheServersMessageToOnFail() {
        // The UID is cleared first, so the final assertion proves that a failed login writes no
        // uid.
        BaseApplication.basePreferences.setUID("");
        new LoginAsyPost("13800000000", "wrong", this.<String>recorder()).execute(activity);
        await();
        assertEquals(Arrays.asList("start", "fail:密码错误", "end"), events);
        assertEquals("", BaseApplication.basePreferences.getUID());
    }

    @Test
    public void unreachableServerFailsAndStillEnds() throws Exception {
        serverDown(true);
        try {
            new UserInfoAsyGet("1", this.<UserInfoBean>recorder()).execute(activity, false);
            await();
        } finally {
            serverDown(false);
        }
        // With the server unreachable, onFail receives an empty toast, and onEnd still follows it.
        assertEquals(Arrays.asList("start", "fail:", "end"), events);
    }

    @Test
    public void preferencesKeepValuesInTheirNamedFile() {
        BasePreferences preferences = BaseApplication.basePreferences;
        assertEquals("", preferences.getNICKNAME());
        assertFalse(preferences.readIsGuide());
        preferences.setNICKNAME("小明");
        preferences.saveIsGuide(true);
        // A second instance opened on the same "msluxury" file sees the values written through the
        // first. Calling clear through it empties what the first one reads.
        BasePreferences again = new BasePreferences(BaseApplication.INSTANCE, "msluxury");
        assertEquals("小明", again.getNICKNAME());
        assertEquals(true, again.readIsGuide());
        again.clear();
        assertEquals("", preferences.getNICKNAME());
        assertFalse(preferences.readIsGuide());
    }
}
