package com.lc.msluxury.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.fragment.MyFragment;
import com.lc.msluxury.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-17: log in, register, SMS code, forgotten password, WeChat/QQ, change password, my tab. */
public class AccountJobsTest extends AppTestBase {

    /** Opens the main screen on the "my" tab; the controller lets a test resume it. */
    static ActivityController<MainActivity> mainOnMyTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.my_fragment);
        return main;
    }

    static View my(ActivityController<MainActivity> main, int id) {
        Fragment my = null;
        for (Fragment f : main.get().getFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = f;
            }
        }
        return my.getView().findViewById(id);
    }

    static void tap(ActivityController<MainActivity> main, int id) {
        my(main, id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the screen's get_code view and types the one the server sent. */
    static void code(Activity screen, String phone) {
        String before = String.valueOf(server.lastCode(phone));
        type(screen, R.id.edit_phone_num, phone);
        click(screen, R.id.get_code);
        waitFor(() -> !before.equals(String.valueOf(server.lastCode(phone)))
                && text(screen, R.id.get_code).endsWith("S后重发"));
        type(screen, R.id.edit_code, server.lastCode(phone));
    }

    static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.edit_phone_num, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.submit);
    }

    @Test
    public void job11PasswordLoginFromMyTab() {
        ActivityController<MainActivity> main = mainOnMyTab();
        assertEquals(View.VISIBLE, my(main, R.id.out).getVisibility());
        tap(main, R.id.my_login);
        LoginActivity login = follow(main.get(), LoginActivity.class);
        click(login, R.id.submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(login, "13800000000", "12345");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "13800000000", "654321");
        toast("密码错误");
        login(login, "13800000000", "123456");
        waitFor(login::isFinishing);
        assertEquals("1", BaseApplication.basePreferences.getUID());
        main.pause().resume();
        assertEquals(View.VISIBLE, my(main, R.id.in).getVisibility());
        assertEquals("名士会员", ((android.widget.TextView) my(main, R.id.user_name)).getText().toString());
    }

    @Test
    public void job12RegisterThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        click(register, R.id.get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        code(register, "13900000011");
        type(register, R.id.edit_password, "abcdef");
        click(register, R.id.submit);
        toast("注册成功");
        assertTrue(register.isFinishing());
        login(login, "13900000011", "abcdef");
        waitFor(login::isFinishing);
        assertEquals("13900000011", BaseApplication.basePreferences.getPHONE_NUM());
        assertEquals("139****0011", BaseApplication.basePreferences.getNICKNAME());
    }

    @Test
    public void job13SmsCodeLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.dynamic);
        DynamicActivity dynamic = follow(login, DynamicActivity.class);
        code(dynamic, "13800000001");
        String right = text(dynamic, R.id.edit_code);
        type(dynamic, R.id.edit_code, right.equals("000000") ? "111111" : "000000");
        click(dynamic, R.id.submit);
        toast("验证码错误");
        type(dynamic, R.id.edit_code, right);
        click(dynamic, R.id.submit);
        waitFor(() -> dynamic.isFinishing() && login.isFinishing());
        assertEquals("2", BaseApplication.basePreferences.getUID());
        assertEquals("小雅", BaseApplication.basePreferences.getNICKNAME());
    }

    @Test
    public void job14ForgottenPasswordThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.forget_pass);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.edit_phone_num, "13800000002");
        type(forget, R.id.edit_password, "newpass");
        click(forget, R.id.submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code(forget, "13800000002");
        click(forget, R.id.submit);
        toast("设置成功");
        assertTrue(forget.isFinishing());
        login(login, "13800000002", "123456");
        toast("密码错误");
        login(login, "13800000002", "newpass");
        waitFor(login::isFinishing);
        assertEquals("3", BaseApplication.basePreferences.getUID());
    }

    @Test
    public void job15WeChatBindsANewPhoneThenLogsStraightIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.wx);
        Intent fromWeChat = shadowOf(login).peekNextStartedActivity();
        WXEntryActivity entry = follow(login, WXEntryActivity.class);
        waitFor(entry::isFinishing);
        ThirdBindActivity bind = follow(entry, ThirdBindActivity.class);
        code(bind, "13900000022");
        click(bind, R.id.submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_password, "wxpass1");
        click(bind, R.id.submit);
        waitFor(() -> bind.isFinishing() && login.isFinishing());
        String uid = BaseApplication.basePreferences.getUID();
        assertEquals("13900000022", BaseApplication.basePreferences.getPHONE_NUM());
        assertNotEquals("", BaseApplication.basePreferences.getWEIXIN());

        BaseApplication.basePreferences.clear();
        LoginActivity again = launch(LoginActivity.class);
        WXEntryActivity entry2 = launch(WXEntryActivity.class, fromWeChat);
        waitFor(() -> entry2.isFinishing() && again.isFinishing());
        assertEquals(uid, BaseApplication.basePreferences.getUID());
    }

    @Test
    public void job15QqBindsAnExistingAccountThenLogsStraightIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdBindActivity bind = follow(login, ThirdBindActivity.class);
        code(bind, "13800000000");
        String sent = text(bind, R.id.edit_code);
        type(bind, R.id.edit_code, "");
        type(bind, R.id.edit_password, "123456");
        click(bind, R.id.submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_code, sent);
        click(bind, R.id.submit);
        waitFor(() -> bind.isFinishing() && login.isFinishing());
        assertEquals("1", BaseApplication.basePreferences.getUID());
        String qq = BaseApplication.basePreferences.getQQ();
        assertNotEquals("", qq);

        BaseApplication.basePreferences.setUID("");
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.qq);
        waitFor(again::isFinishing);
        assertEquals("1", BaseApplication.basePreferences.getUID());
        assertEquals(qq, BaseApplication.basePreferences.getQQ());
    }
}
