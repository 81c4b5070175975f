/*
 * Robolectric tests drive the account screens (log in by password, SMS code, WeChat or QQ,
 * register, reset and change password, the "my" tab, personal info and settings) against the
 * shared shop server from AppTestBase. They read the codes it sends and the users it stores. The
 * static helpers reach the "my" tab, fill and submit forms, and wait for replies that come back
 * asynchronously. Login state lives in BaseApplication.basePreferences, which every test reads
 * after acting. Some tests set the UID there directly so they can start already logged in. Nothing
 * here resets the server between tests, so a test that changes server settings puts them back.
 */
package com.lc.msluxury.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.lc.msluxury.AppTestBase;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.fragment.MyFragment;
import com.lc.msluxury.wxapi.WXEntryActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-19: log in, register, SMS code, forgotten password, WeChat/QQ, change password, my tab, personal info, settings. */
public class AccountJobsTest extends AppTestBase {

    /** Opens the main screen on the "my" tab; the controller lets a test resume it. */
    static ActivityController<MainActivity> mainOnMyTab() {
        // setup() takes the activity through create, start and resume. The click then switches it
        // to the "my" tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.my_fragment);
        return main;
    }

    /**
     * Looks up an id inside the "my" tab's fragment view, so ids that also appear on other tabs
     * resolve to this tab's view. The loop keeps the last MyFragment it finds. If there is none,
     * my stays null, so mainOnMyTab has to run first.
     */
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
        // Idling the main looper runs whatever the click posted, such as a toast or an activity
        // start, before the caller asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void toast(String text) {
        // The text comes back after a network reply, so this waits instead of asserting at once.
        // Because equals is called on the expected text, a null latest toast counts as no match.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the screen's get_code view and types the one the server sent. */
    static void code(Activity screen, String phone) {
        // String.valueOf turns a null code into "null". A number that has never had a code still
        // registers a change once its first code arrives.
        String before = String.valueOf(server.lastCode(phone));
        type(screen, R.id.edit_phone_num, phone);
        click(screen, R.id.get_code);
        // Two things must both happen: the server records a new code, and the button starts its
        // countdown (text ending in "S后重发"). Together they show the screen accepted the request.
        waitFor(() -> !before.equals(String.valueOf(server.lastCode(phone)))
                && text(screen, R.id.get_code).endsWith("S后重发"));
        type(screen, R.id.edit_code, server.lastCode(phone));
    }

    /**
     * Does not wait. Callers wait on a toast or on the screen finishing, depending on the answer
     * they expect.
     */
    static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.edit_phone_num, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.submit);
    }

    @Test
    public void job11PasswordLoginFromMyTab() {
        ActivityController<MainActivity> main = mainOnMyTab();
        // While logged out, the "out" view of the tab is shown.
        assertEquals(View.VISIBLE, my(main, R.id.out).getVisibility());
        tap(main, R.id.my_login);
        LoginActivity login = follow(main.get(), LoginActivity.class);
        click(login, R.id.submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A five-character password gets the same "请输入密码" prompt as an empty one, and it is
        // asserted without waiting.
        login(login, "13800000000", "12345");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "13800000000", "654321");
        // A wrong password is only caught by the server, so the toast is awaited.
        toast("密码错误");
        login(login, "13800000000", "123456");
        waitFor(login::isFinishing);
        assertEquals("1", BaseApplication.basePreferences.getUID());
        assertTrue(BaseApplication.basePreferences.getAVATAR().endsWith("/uploads/avatar.png"));
        // Pausing and resuming the main screen lets the tab pick up the new login state before the
        // "in" view is checked.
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
        // Registering successfully closes the register screen, leaving the login screen open for
        // the next step.
        assertTrue(register.isFinishing());
        login(login, "13900000011", "abcdef");
        waitFor(login::isFinishing);
        assertEquals("13900000011", BaseApplication.basePreferences.getPHONE_NUM());
        // The nickname stored for a new account masks the middle four digits of the phone:
        // "13900000011" becomes "139****0011".
        assertEquals("139****0011", BaseApplication.basePreferences.getNICKNAME());
    }

    @Test
    public void job13SmsCodeLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.dynamic);
        DynamicActivity dynamic = follow(login, DynamicActivity.class);
        code(dynamic, "13800000001");
        String right = text(dynamic, R.id.edit_code);
        // Picks a code that cannot equal the one sent: if the right code is "000000", "111111" is
        // typed, otherwise "000000".
        type(dynamic, R.id.edit_code, right.equals("000000") ? "111111" : "000000");
        click(dynamic, R.id.submit);
        toast("验证码错误");
        type(dynamic, R.id.edit_code, right);
        click(dynamic, R.id.submit);
        // A successful code login closes both the code screen and the login screen beneath it.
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
        // The code is checked before the password, so a filled password with no code still gets
        // the code prompt.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code(forget, "13800000002");
        // The password is cleared after the code is filled, to reach the password check.
        type(forget, R.id.edit_password, "");
        click(forget, R.id.submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_password, "newpass");
        click(forget, R.id.submit);
        toast("设置成功");
        assertTrue(forget.isFinishing());
        // The old password "123456" no longer works after the reset.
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
        WXEntryActivity entry = follow(login, WXEntryActivity.class);
        // This WeChat account has no phone bound yet, so the entry screen closes and opens the
        // bind screen.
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

        // With preferences cleared, a second WeChat login goes straight through with no bind
        // screen and yields the same UID as before.
        BaseApplication.basePreferences.clear();
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.wx);
        WXEntryActivity entry2 = follow(again, WXEntryActivity.class);
        waitFor(() -> entry2.isFinishing() && again.isFinishing());
        assertEquals(uid, BaseApplication.basePreferences.getUID());
    }

    @Test
    public void job15QqBindsAnExistingAccountThenLogsStraightIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.qq);
        // The QQ flow starts the next screen straight from the login screen, with no entry
        // activity in between, and only after some asynchronous work.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdBindActivity bind = follow(login, ThirdBindActivity.class);
        code(bind, "13800000000");
        // The sent code is kept, then the field is cleared so that the missing-code check fires
        // while the password is filled.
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

        // Only the UID is cleared and the stored QQ id is kept. The second QQ login then finishes
        // the login screen without a bind step.
        BaseApplication.basePreferences.setUID("");
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.qq);
        waitFor(again::isFinishing);
        assertEquals("1", BaseApplication.basePreferences.getUID());
        assertEquals(qq, BaseApplication.basePreferences.getQQ());
    }

    @Test
    public void job16ChangePasswordThenLogInAgain() {
        // Logs in as user 2 by writing preferences directly, so no login flow is needed.
        BaseApplication.basePreferences.setUID("2");
        BaseApplication.basePreferences.setPHONE_NUM("13800000001");
        ActivityController<MainActivity> main = mainOnMyTab();
        tap(main, R.id.settings);
        SettingsActivity settings = follow(main.get(), SettingsActivity.class);
        click(settings, R.id.modify_password);
        ModifyPasswordActivity modify = follow(settings, ModifyPasswordActivity.class);
        type(modify, R.id.old_pass, "123456");
        type(modify, R.id.new_pass01, "abcdef1");
        type(modify, R.id.new_pass02, "abcdef2");
        click(modify, R.id.submit);
        // The mismatch between the two new passwords is reported at once, before any old-password
        // check.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.old_pass, "000000");
        type(modify, R.id.new_pass02, "abcdef1");
        click(modify, R.id.submit);
        // A wrong old password is only caught by the server, so the toast is awaited.
        toast("原密码错误");
        type(modify, R.id.old_pass, "123456");
        click(modify, R.id.submit);
        // On success, both the modify and settings screens close and the UID is cleared. The login
        // screen is started from the modify screen.
        waitFor(() -> modify.isFinishing() && settings.isFinishing());
        assertEquals("", BaseApplication.basePreferences.getUID());
        LoginActivity login = follow(modify, LoginActivity.class);
        login(login, "13800000001", "123456");
        // After the change, the old password "123456" is rejected.
        toast("密码错误");
        login(login, "13800000001", "abcdef1");
        waitFor(login::isFinishing);
        assertEquals("2", BaseApplication.basePreferences.getUID());
    }

    @Test
    public void job17MyTabEntries() {
        ActivityController<MainActivity> main = mainOnMyTab();
        tap(main, R.id.settings);
        // While logged out, the settings entry shows a prompt and starts nothing.
        // getNextStartedActivity also consumes anything queued.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
        // The register entry works while logged out.
        tap(main, R.id.my_register);
        follow(main.get(), RegisterActivity.class);

        // Setting the UID and resuming switches the tab to its logged-in look. A user with no
        // nickname shows the "未设置昵称" placeholder.
        BaseApplication.basePreferences.setUID("1");
        main.pause().resume();
        assertEquals(View.GONE, my(main, R.id.out).getVisibility());
        assertEquals("未设置昵称", ((android.widget.TextView) my(main, R.id.user_name)).getText().toString());
        // Paired arrays: tapping ids[i] must start screens[i]. Both "personal" and "in" lead to
        // PersonalActivity.
        int[] ids = {R.id.settings, R.id.my_sell, R.id.my_shop_cart, R.id.my_collect, R.id.my_order, R.id.address,
                R.id.personal, R.id.in, R.id.QR_code, R.id.integral, R.id.my_yhq};
        Class<?>[] screens = {SettingsActivity.class, MySalesActivity.class, ShopCartActivity.class,
                MyCollectActivity.class, MyOrderActivity.class, AddressActivity.class, PersonalActivity.class,
                PersonalActivity.class, QRCodeActivity.class, MyIntegralActivity.class, MyYHQActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            // getNextStartedActivity pops the queued intent, so each turn of the loop sees only
            // the intent from its own tap.
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (ids[i] == R.id.address) {
                // The address entry opens the list with type "2". The submit-order screen opens
                // the same list for picking.
                assertEquals("2", started.getStringExtra("type"));
            }
        }
    }

    @Test
    public void job18PersonalInfoAvatarNicknameSex() throws Exception {
        BaseApplication.basePreferences.setUID("3");
        ActivityController<MainActivity> main = mainOnMyTab();
        tap(main, R.id.personal);
        PersonalActivity personal = follow(main.get(), PersonalActivity.class);
        // The nickname and sex come from the server for user 3, so the test waits for the profile
        // to load.
        waitFor(() -> text(personal, R.id.name).equals("阿杰"));
        assertEquals("男", text(personal, R.id.personal_sex));

        // The album path is answered with a file Uri of a real PNG, and the camera path with a
        // bitmap in the "data" extra. Each call uploads once.
        byte[] album = answerPicture(personal, 1, new Intent().setData(Uri.fromFile(png())));
        String first = server.store().user("3").avatar;
        byte[] camera = answerPicture(personal, 0, new Intent().putExtra("data",
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        String second = server.store().user("3").avatar;
        // The two uploads must be stored under different names. Preferences end up pointing at the
        // second one.
        assertNotEquals(first, second);
        waitFor(() -> BaseApplication.basePreferences.getAVATAR().endsWith("/uploads/" + second));
        // The server must hold exactly the bytes the crop step wrote, for both uploads.
        assertTrue(java.util.Arrays.equals(album, fetch("/uploads/" + first)));
        assertTrue(java.util.Arrays.equals(camera, fetch("/uploads/" + second)));

        click(personal, R.id.nick_name);
        // The nickname editor is started for result. Robolectric does not run started activities,
        // so the test launches EditActivity with that intent and feeds its result back by hand.
        ShadowActivity.IntentForResult editing = shadowOf(personal).getNextStartedActivityForResult();
        EditActivity edit = launch(EditActivity.class, editing.intent);
        assertEquals("阿杰", text(edit, R.id.edit));
        // Clearing the field and saving gives the nickname prompt.
        click(edit, R.id.clear_btn);
        click(edit, R.id.right_container);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit, "杰少");
        click(edit, R.id.right_container);
        waitFor(edit::isFinishing);
        shadowOf(personal).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("杰少", text(personal, R.id.name));

        click(personal, R.id.sex);
        ShadowActivity.IntentForResult choosing = shadowOf(personal).getNextStartedActivityForResult();
        // The sex chooser is run the same way as the editor: launched from the recorded intent,
        // with its result passed back.
        ChoseSexActivity sex = launch(ChoseSexActivity.class, choosing.intent);
        click(sex, R.id.women);
        click(sex, R.id.right_container);
        waitFor(sex::isFinishing);
        shadowOf(personal).receiveResult(choosing.intent, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        assertEquals("女", text(personal, R.id.personal_sex));
        // Choosing women stores USEX "2". Both preference values are written asynchronously, so
        // the test waits for them.
        waitFor(() -> BaseApplication.basePreferences.getUSEX().equals("2")
                && BaseApplication.basePreferences.getNICKNAME().equals("杰少"));
    }

    /** Picks choice (0 camera, 1 album) of the picture dialog, answers it and the crop; the cropped bytes. */
    private static byte[] answerPicture(PersonalActivity personal, int choice, Intent answer) throws Exception {
        // Granting CAMERA keeps the camera choice from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The current avatar name is recorded so the wait below can tell when this upload has been
        // stored.
        String before = server.store().user("3").avatar;
        click(personal, R.id.set_avatar);
        // The dialog's content holds one ViewGroup whose children are the choices. Index 0 is the
        // camera and 1 is the album.
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        choices.getChildAt(choice).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        // Answering the pick makes the screen start a crop for result. Its output Uri is where the
        // cropped file is expected.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Stands in for the crop app by writing a 300x300 JPEG at quality 90 to the crop's output
        // path. These bytes are returned so the caller can compare them with the uploaded file.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        Files.write(new File(out.getPath()).toPath(), bytes.toByteArray());
        // Reporting the crop as done makes the screen upload the file. The server's avatar name
        // then changes.
        shadowOf(personal).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> !before.equals(server.store().user("3").avatar));
        toast("修改成功");
        return bytes.toByteArray();
    }

    private static File png() throws Exception {
        // Writes a 20x20 PNG to a temp file. The try-with-resources closes the stream before the
        // file is handed over as a Uri.
        File file = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] fetch(String path) throws Exception {
        // Downloads a path from the local server over HTTP on its current port. readAllBytes needs
        // Java 9 or later.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void job19SettingsCacheAboutFeedbackLogOut() throws Exception {
        BaseApplication.basePreferences.setUID("1");
        // A 2048-byte file in the cache directory makes sure the shown cache size is not "0B"
        // before clearing.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic").toPath(), new byte[2048]);
        ActivityController<MainActivity> main = mainOnMyTab();
        tap(main, R.id.settings);
        SettingsActivity settings = follow(main.get(), SettingsActivity.class);
        assertNotEquals("0B", text(settings, R.id.cache_size));
        click(settings, R.id.clear_cache);
        positive();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(settings, R.id.cache_size));

        click(settings, R.id.about_us);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        // The about screen loads its hotline from the server, so the test waits for it.
        waitFor(() -> text(about, R.id.phone_num).equals("客服热线:400-800-1234"));
        click(about, R.id.check_version);
        toast("当前已经是最新版");
        // Edition 2 makes the version check report an update: a dialog whose positive button
        // starts an ACTION_VIEW intent. The finally block restores edition 1, because this server
        // is shared with later tests.
        server.setEdition(2);
        try {
            click(about, R.id.check_version);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            positive();
            assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        } finally {
            server.setEdition(1);
        }

        click(settings, R.id.feedback);
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
        // Input that is only spaces is treated as empty.
        type(feedback, R.id.feedback_edit, "   ");
        click(feedback, R.id.submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_edit, "希望多上些腕表");
        click(feedback, R.id.submit);
        toast("提交成功");
        assertTrue(feedback.isFinishing());

        // Confirming exit clears the UID, closes settings and opens the login screen. The resumed
        // tab then shows its logged-out view again.
        click(settings, R.id.exit);
        positive();
        assertEquals("", BaseApplication.basePreferences.getUID());
        assertTrue(settings.isFinishing());
        follow(settings, LoginActivity.class);
        main.pause().resume();
        assertEquals(View.VISIBLE, my(main, R.id.out).getVisibility());
    }

    /**
     * Presses the positive button of the latest AlertDialog, then idles the main looper so the
     * button's handler takes effect before the caller asserts.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void rulesCodesGoOnlyToFittingPhones() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Ten digits are rejected on the device with "请输入正确的手机号".
        type(register, R.id.edit_phone_num, "1380000000");
        click(register, R.id.get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_phone_num, "13800000000");
        click(register, R.id.get_code);
        // The server refuses codes for an already registered number. The button keeps its "获取验证码"
        // text, so no countdown started.
        toast("该手机号已注册");
        assertEquals("获取验证码", text(register, R.id.get_code));

        DynamicActivity dynamic = launch(DynamicActivity.class);
        type(dynamic, R.id.edit_phone_num, "13900000033");
        click(dynamic, R.id.get_code);
        toast("该手机号未注册");
        LoginActivity login = launch(LoginActivity.class);
        // Resetting toasts stops the wait below from matching the identical "该手机号未注册" toast left
        // by the code screen.
        ShadowToast.reset();
        login(login, "13900000033", "123456");
        toast("该手机号未注册");
        // No code was ever recorded for the unregistered number.
        assertEquals(null, server.lastCode("13900000033"));
    }

}
