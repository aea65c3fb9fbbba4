/*
 * Drives the account screens under Robolectric against a local BackendServer that is started
 * before each test and stopped after it. Each test types into fields and clicks buttons through
 * the TestSupport helpers. It then checks field errors, toasts, the next activity started, and
 * what login wrote to SharedPreferencesUtil. Verification codes are read back from the server with
 * lastVerifyCode after the sent toast appears. Every test that needs a session goes through the
 * static logIn helper first.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.click;
import static com.quameza.caac.weather.TestSupport.error;
import static com.quameza.caac.weather.TestSupport.nextStarted;
import static com.quameza.caac.weather.TestSupport.type;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static com.quameza.caac.weather.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.imagepicker.SImagePicker;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;

/**
 * Register, log in, reset a forgotten password, change the password and edit the profile, each
 * through its screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The tests assume the server already holds this account: registration expects this number to
     * be refused, and login expects it to come back as user id 1.
     */
    private static final String SEEDED_PHONE = "13800138000";
    private static final String SEEDED_PASSWORD = "weather1";
    private BackendServer server;

    @Before
    public void setUp() {
        // Permissions are granted before any activity is built, since every test builds its
        // screens in its own body.
        TestSupport.grantPermissions();
        // Kept in a field so tearDown can stop it; the profile test replaces it mid-way, and
        // tearDown then stops the replacement.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stops whichever server the field holds at the end, which in the profile test is the one
        // restarted there.
        server.stop();
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone, "13900000001");
        click(register, R.id.btnGetSmsCode);
        // Waiting for the sent toast means the server has issued a code before lastVerifyCode
        // reads it on the next line.
        waitForToast(register.getString(R.string.sms_code_send));

        type(register, R.id.etSmsCode, server.lastVerifyCode("13900000001"));
        // Six characters, the minimum, are enough here and at login.
        type(register, R.id.etPassword, "secre1");
        type(register, R.id.etPasswordConfirm, "secre1");
        type(register, R.id.etNickName, "新用户");
        type(register, R.id.etEmail, "new@example.com");
        click(register, R.id.btnSubmit);
        // A successful registration opens the login screen rather than logging in, so logIn is
        // still needed below.
        assertEquals(LoginActivity.class.getName(), nextStarted(register));

        logIn("13900000001", "secre1");
        // The nickname given at registration comes back in the stored user info, which shows that
        // login saved the server's user record.
        assertTrue(SharedPreferencesUtil.getString(Constants.KEY_USER_INFO, "").contains("新用户"));
    }

    @Test
    public void registerShowsTheServersRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone, SEEDED_PHONE);
        click(register, R.id.btnGetSmsCode);
        // The seeded phone is refused when the code is requested, before any code exists, and the
        // server's message is shown as a toast.
        waitForToast("该手机号已注册");

        type(register, R.id.etPhone, "13900000002");
        // This code was never issued for this phone, so the server refuses the submit even though
        // every local check passes.
        type(register, R.id.etSmsCode, "000000");
        type(register, R.id.etPassword, "secret12");
        type(register, R.id.etPasswordConfirm, "secret12");
        type(register, R.id.etEmail, "b@example.com");
        click(register, R.id.btnSubmit);
        waitForToast("验证码错误");
        // A refused submit leaves the register screen open.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheUserAndRemembersThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The remember box is ticked before login, so the password is stored for the second login
        // screen below.
        click(login, R.id.cbRememberPswd);
        type(login, R.id.etPhone, SEEDED_PHONE);
        type(login, R.id.etPassword, SEEDED_PASSWORD);
        click(login, R.id.btnLogin);
        assertEquals(HomepageActivity.class.getName(), nextStarted(login));
        // Each of these values comes from the server's answer for the seeded user and is stored at
        // login.
        assertEquals("1", SharedPreferencesUtil.getString(Constants.KEY_USER_ID, ""));
        assertEquals("ZLXY,ZBAA", SharedPreferencesUtil.getString(Constants.KEY_USER_AIRPORT, ""));
        assertTrue(SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_TOKEN, "").startsWith("RC-1-"));
        assertEquals("ChatRoom01", SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_ROOM_ID, ""));

        // A fresh login screen fills the password field from what was remembered.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SEEDED_PASSWORD, ((android.widget.EditText) again.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void loginChecksTheFieldsAndShowsTheServersRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Submitting with empty fields flags the phone as required.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.etPhone));

        // Both fields are filled, but each fails its own format check, so both errors are set by a
        // single submit.
        type(login, R.id.etPhone, "23800138000");
        type(login, R.id.etPassword, "12345");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_invalid_phone), error(login, R.id.etPhone));
        // Login wants at least six characters.
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.etPassword));

        type(login, R.id.etPhone, SEEDED_PHONE);
        type(login, R.id.etPassword, "wrongpass");
        click(login, R.id.btnLogin);
        // The local checks pass here, so the refusal comes from the server as a toast, and the
        // screen stays.
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetAForgottenPassword() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.etPhone, SEEDED_PHONE);
        click(reset, R.id.btnGetSmsCode);
        // The code must be issued before it is read back on the next step.
        waitForToast(reset.getString(R.string.sms_code_send));
        type(reset, R.id.etSmsCode, server.lastVerifyCode(SEEDED_PHONE));
        type(reset, R.id.etPassword, "newpw1");
        // The mismatch is caught on the screen, and the error goes on the confirm field.
        type(reset, R.id.etPasswordConfirm, "newpw2");
        click(reset, R.id.btnSubmit);
        assertEquals(reset.getString(R.string.error_msg_invalid_password_not_equal), error(reset, R.id.etPasswordConfirm));

        type(reset, R.id.etPasswordConfirm, "newpw1");
        click(reset, R.id.btnSubmit);
        // A successful reset returns to login, and the new password then works.
        assertEquals(LoginActivity.class.getName(), nextStarted(reset));
        logIn(SEEDED_PHONE, "newpw1");
    }

    @Test
    public void changeThePasswordWhileLoggedIn() {
        // The modify screen acts for the stored user, so a login comes first.
        logIn(SEEDED_PHONE, SEEDED_PASSWORD);
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // This screen takes six characters, and checks the confirmation.
        type(modify, R.id.etPasswordOld, SEEDED_PASSWORD);
        type(modify, R.id.etPasswordNew, "12345");
        type(modify, R.id.etPasswordConfirm, "12345");
        click(modify, R.id.btnSubmit);
        assertEquals(modify.getString(R.string.error_invalid_password), error(modify, R.id.etPasswordNew));
        type(modify, R.id.etPasswordNew, "changed1");
        type(modify, R.id.etPasswordConfirm, "changed2");
        click(modify, R.id.btnSubmit);
        assertEquals(modify.getString(R.string.error_invalid_password_confirm), error(modify, R.id.etPasswordConfirm));

        // The new field still holds "changed1" from above, and the confirm now matches it, so only
        // the old password is wrong and the server refuses it.
        type(modify, R.id.etPasswordOld, "notmine1");
        type(modify, R.id.etPasswordConfirm, "changed1");
        click(modify, R.id.btnSubmit);
        waitForToast("原密码错误");

        type(modify, R.id.etPasswordOld, SEEDED_PASSWORD);
        click(modify, R.id.btnSubmit);
        assertEquals(LoginActivity.class.getName(), nextStarted(modify));
        // After the change the old password is refused at the login endpoint with status 0.
        assertEquals(0, TestSupport.post(server, "/login.do",
                "{\"telephone\":\"" + SEEDED_PHONE + "\",\"password\":\"" + SEEDED_PASSWORD + "\"}").optInt("status"));
        logIn(SEEDED_PHONE, "changed1");
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        logIn(SEEDED_PHONE, SEEDED_PASSWORD);
        ModifyInformationActivity profile = Robolectric.buildActivity(ModifyInformationActivity.class).setup().get();
        // The form is prefilled with the seeded user's nickname.
        assertEquals("测试用户", ((android.widget.EditText) profile.findViewById(R.id.etNickName)).getText().toString());

        click(profile, R.id.ivAvatar);
        // The intent the picker was started with is kept so that a result can be delivered for it.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 400 by 300 JPEG is written to the cache, so the screen has an image file to
            // load from the picked path.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Delivers the picker's answer as an OK result carrying the path list under the picker
        // library's selection key.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, picked));
        View avatar = profile.findViewById(R.id.ivAvatar);
        // The avatar view gets a tag once the picked image has been handled; submitting before
        // that would send no avatar.
        waitFor(() -> avatar.getTag() != null);

        type(profile, R.id.etEmail, "not-an-address");
        click(profile, R.id.btnSubmit);
        // An invalid email is flagged on its field, and nothing is sent.
        assertEquals(profile.getString(R.string.error_msg_invalid_email), error(profile, R.id.etEmail));

        type(profile, R.id.etNickName, "改过的名字");
        type(profile, R.id.etEmail, "changed@example.com");
        // With the server gone, no change is reported and the screen stays.
        server.stop();
        // The toast count is reset so that the wait below counts only the toasts from this submit.
        ShadowToast.reset();
        click(profile, R.id.btnSubmit);
        // Waits for three toasts after the submit, then checks that none of them is the success
        // message.
        waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertFalse(ShadowToast.showedToast("信息修改成功"));
        assertNull(shadowOf(profile).getNextStartedActivity());
        // With the server back, the same form submits and the screen moves to the homepage.
        server = TestSupport.startServer();
        click(profile, R.id.btnSubmit);
        assertEquals(HomepageActivity.class.getName(), nextStarted(profile));
        // Both answers come; the homepage is opened once.
        long opened = System.currentTimeMillis();
        // Waits a full second, long enough for a second answer to arrive, then checks that no
        // second homepage was started.
        waitFor(() -> System.currentTimeMillis() - opened > 1000);
        assertNull(shadowOf(profile).getNextStartedActivity());
        // The avatar may be stored after the homepage opens, so the server is polled until the
        // user's avatar path ends in .jpg. The "1" argument matches the user id stored at login.
        waitFor(() -> TestSupport.post(server, "/get_basic_info.do", "{}", "1").optJSONObject("data").optString("avatar").endsWith(".jpg"));
        JSONObject user = TestSupport.post(server, "/get_basic_info.do", "{}", "1").getJSONObject("data");
        assertEquals("改过的名字", user.getString("nickname"));
        assertTrue(SharedPreferencesUtil.getString(Constants.KEY_USER_INFO, "").contains("改过的名字"));
    }

    @Test
    public void theHomepageMenuOpensTheAccountScreensOnlyWhenLoggedIn() {
        // No login has happened in this test, so both menu items lead to the login screen.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_profile);
        assertEquals(LoginActivity.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.action_modify_password);
        assertEquals(LoginActivity.class.getName(), nextStarted(home));

        // Setting the logged-in flag directly is enough for the menu, with no server login.
        SharedPreferencesUtil.putBoolean(Constants.KEY_ALREADY_LOGIN, true);
        shadowOf(home).clickMenuItem(R.id.action_profile);
        assertEquals(ModifyInformationActivity.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.action_modify_password);
        assertEquals(ModifyPasswordActivity.class.getName(), nextStarted(home));
    }

    /**
     * Logs in through the login screen, which then opens the homepage.
     */
    static void logIn(String phone, String password) {
        // The assertion makes a failed login fail the calling test here, before its later steps
        // run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        assertEquals(HomepageActivity.class.getName(), nextStarted(login));
    }
}
