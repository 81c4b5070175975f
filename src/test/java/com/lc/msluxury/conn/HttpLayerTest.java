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

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The http layer's rules through the app's own request classes against the stub server: URL and
 * parameters, parsing, the failure toast, the callback order and the progress dialog.
 */
public class HttpLayerTest extends AppTestBase {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void openScreen() {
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
                events.add("success:" + (t instanceof String ? t : t.getClass().getSimpleName()));
            }

            @Override
            public void onFail(String toast, int type) {
                events.add("fail:" + toast);
            }

            @Override
            public void onEnd(String toast, int type) {
                events.add("end");
            }
        };
    }

    private void await() {
        waitFor(() -> events.contains("end"));
    }

    @Test
    public void postSendsItsFieldsAndSuccessRunsBetweenStartAndEnd() {
        new LoginAsyPost("13800000000", "123456", this.<String>recorder()).execute(activity);
        Dialog progress = ShadowDialog.getLatestDialog();
        await();
        assertEquals(Arrays.asList("start", "success:登录成功", "end"), events);
        assertEquals("1", BaseApplication.basePreferences.getUID());
        assertFalse(progress.isShowing());
    }

    @Test
    public void failureCodeHandsTheServersMessageToOnFail() {
        BaseApplication.basePreferences.setUID("");
        new LoginAsyPost("13800000000", "wrong", this.<String>recorder()).execute(activity);
        await();
        assertEquals(Arrays.asList("start", "fail:密码错误", "end"), events);
        assertEquals("", BaseApplication.basePreferences.getUID());
    }

    @Test
    public void unreachableServerFailsAndStillEnds() {
        System.setProperty("msluxury.server", "http://127.0.0.1:1");
        try {
            new UserInfoAsyGet("1", this.<UserInfoBean>recorder()).execute(activity, false);
            await();
        } finally {
            System.setProperty("msluxury.server", "http://127.0.0.1:" + server.port());
        }
        assertEquals(Arrays.asList("start", "fail:", "end"), events);
    }

    @Test
    public void multipartFileIsStoredAndQueryGetReadsItBack() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        new SetAvatarAsyPost("1", picture, recorder()).execute(activity);
        await();
        assertEquals("success:头像修改成功", events.get(1));

        final UserInfoBean[] info = new UserInfoBean[1];
        new UserInfoAsyGet("1", new AsyCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(String toast, int type, UserInfoBean bean) {
                info[0] = bean;
            }
        }).execute(activity);
        waitFor(() -> info[0] != null);
        String avatar = info[0].getData().getAvatar();
        assertEquals("http://www.app-server.example/uploads/" + avatar, BaseApplication.basePreferences.getAVATAR());
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/uploads/" + avatar).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void preferencesKeepValuesInTheirNamedFile() {
        BasePreferences preferences = BaseApplication.basePreferences;
        assertEquals("", preferences.getNICKNAME());
        assertFalse(preferences.readIsGuide());
        preferences.setNICKNAME("小明");
        preferences.saveIsGuide(true);
        BasePreferences again = new BasePreferences(BaseApplication.INSTANCE, "msluxury");
        assertEquals("小明", again.getNICKNAME());
        assertEquals(true, again.readIsGuide());
        again.clear();
        assertEquals("", preferences.getNICKNAME());
        assertFalse(preferences.readIsGuide());
    }
}
