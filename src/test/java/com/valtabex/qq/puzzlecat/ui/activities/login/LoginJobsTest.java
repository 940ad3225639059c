/*
 * Robolectric tests of signing in and password recovery, each driven through the screens against
 * the test server. The static helpers are shared with SetUpJobsTest: loginSelect, passwordScreen,
 * type, click, allowStorage, waitForToast and typeSentCode. A typical path is signUp, then
 * loginSelect and a sign-in screen, then next for the screen that opens, then assertSession on the
 * stored session. One-tap sign-in is steered by a system property that PhoneNumberAuthHelper
 * reads. WeChat's answer is delivered by calling WXEntryActivity.onResp directly.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTest {

    /** A run past the privacy dialog with no session: the sign-in choice, the agreement ticked. */
    static LoginSelectActivity loginSelect() {
        // Marks the privacy dialog as already accepted, so launch goes straight to the sign-in
        // choice.
        SPUtils.put("private", true);
        LoginSelectActivity select = next(launch(), LoginSelectActivity.class);
        // The checkbox toggles, so a later tap on it unticks the agreement again, as
        // agreementPrivacyAndSignInLinks relies on.
        select.findViewById(R.id.cb_user_agreement).performClick();
        return select;
    }

    /** From the sign-in choice to the password screen. */
    static LoginActivity passwordScreen() {
        LoginSelectActivity select = loginSelect();
        click(select, R.id.tv_account_login);
        return next(select, LoginActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife re-enable clicks and CommonUtils.isFastDoubleClick's 500 ms pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Allows the storage access the screen asks for, as the user would in Android's permission dialog. */
    static void allowStorage(Activity activity) {
        // Must follow a permission request from this activity; with no request the result is null
        // and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for an SMS code on the screen and types the one the stand-in issued. */
    static void typeSentCode(Activity activity, String phone) {
        type(activity, R.id.edt_input_phone, phone);
        click(activity, R.id.tv_get_code);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        // A label of digits followed by 秒 shows the countdown started, which means the code
        // request was accepted.
        waitFor("the resend countdown", () -> getCode.getText().toString().matches("\\d+秒"));
        assertFalse(getCode.isClickable());
        // Types the code the server last issued for this phone, so a code must have been requested
        // first.
        type(activity, R.id.edt_input_code, StubServer.lastCode(phone));
    }

    private void assertSession(String phone) {
        JsonObject user = server.find("users", "mobile", phone);
        // The token must be both saved in preferences and loaded into ConstantInfo.user_token.
        assertEquals(user.get("token").getAsString(), SPUtils.get("token", ""));
        assertEquals(user.get("token").getAsString(), ConstantInfo.user_token);
        assertEquals(user.get("id").getAsInt(), SPUtils.get("userId", 0));
        assertEquals(phone, SPUtils.get("phone", ""));
        // The default here is true, so only a stored false passes, which a plain "not VIP" check
        // with a false default would miss.
        assertEquals(false, SPUtils.get("VIP", true));
    }

    @Test
    public void passwordSignInOpensMain() {
        // The third flag picks where sign-in leads: true leads to MainActivity here, false leads
        // to WelcomePageOneActivity in the next test.
        signUp("13800000001", "pw1", true);
        LoginActivity login = passwordScreen();
        type(login, R.id.edt_input_phone, "13800000001");
        type(login, R.id.edt_input_password, "pw1");
        click(login, R.id.stv_to_login);
        next(login, MainActivity.class);
        assertSession("13800000001");
    }

    @Test
    public void passwordSignInWithoutSubjectOpensSetUp() {
        signUp("13800000002", "pw2", false);
        LoginActivity login = passwordScreen();
        type(login, R.id.edt_input_phone, "13800000002");
        type(login, R.id.edt_input_password, "pw2");
        click(login, R.id.stv_to_login);
        next(login, WelcomePageOneActivity.class);
        assertSession("13800000002");
    }

    @Test
    public void passwordSignInRefusesEmptyFieldsUnknownPhoneAndWrongPassword() {
        signUp("13800000001", "pw1", true);
        LoginActivity login = passwordScreen();
        // The fields are checked in order: empty phone first, then empty password, both without a
        // server call, then wrong password and unknown phone from the server.
        click(login, R.id.stv_to_login);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_input_phone, "13800000001");
        click(login, R.id.stv_to_login);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_input_password, "wrong");
        click(login, R.id.stv_to_login);
        waitForToast("密码错误");
        // The password field still holds "wrong", so this attempt fails on the phone, not the
        // password.
        type(login, R.id.edt_input_phone, "13800000009");
        click(login, R.id.stv_to_login);
        waitForToast("该手机号未注册");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void codeSignInOfANewPhoneOpensSetUp() {
        LoginSelectActivity select = loginSelect();
        select.findViewById(R.id.tv_yzm_login).performClick();
        CodeLoginActivity codeLogin = next(select, CodeLoginActivity.class);
        typeSentCode(codeLogin, "13700000001");
        click(codeLogin, R.id.stv_to_login);
        // The storage prompt comes after tapping sign in, so it must be granted before the next
        // screen opens.
        allowStorage(codeLogin);
        next(codeLogin, WelcomePageOneActivity.class);
        assertSession("13700000001");
    }

    @Test
    public void codeSignInRefusesAWrongCode() {
        signUp("13700000002", "pw", true);
        LoginSelectActivity select = loginSelect();
        select.findViewById(R.id.tv_yzm_login).performClick();
        CodeLoginActivity codeLogin = next(select, CodeLoginActivity.class);
        type(codeLogin, R.id.edt_input_phone, "13700000002");
        type(codeLogin, R.id.edt_input_code, "123456");
        click(codeLogin, R.id.stv_to_login);
        // A code typed without first requesting one is refused, so the check runs before any code
        // was sent.
        assertEquals("请先获取验证码！", ShadowToast.getTextOfLatestToast());
        typeSentCode(codeLogin, "13700000002");
        // Appending "0" makes the code one digit longer than the issued one, so it can never
        // match.
        type(codeLogin, R.id.edt_input_code, StubServer.lastCode("13700000002") + "0");
        click(codeLogin, R.id.stv_to_login);
        allowStorage(codeLogin);
        waitForToast("验证码错误");
        assertFalse(codeLogin.isFinishing());
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void oneTapSignInWithTheSimToken() {
        signUp("13600000001", "pw", true);
        JsonObject grant = new JsonObject();
        grant.addProperty("accessToken", "sim-token-1");
        grant.addProperty("mobile", "13600000001");
        // The server accepts one-tap sign-in only when the SIM token equals this grant's
        // accessToken.
        server.add("login/verifyMobileLogin", grant);
        try {
            // sim-token-2 matches no grant, so the first attempt must fail with the fallback
            // toast.
            System.setProperty(PhoneNumberAuthHelper.SIM_TOKEN_PROPERTY, "sim-token-2");
            LoginSelectActivity select = loginSelect();
            click(select, R.id.sll_current_phone_login);
            waitForToast("一键登录失败，请使用其他方式登录");

            System.setProperty(PhoneNumberAuthHelper.SIM_TOKEN_PROPERTY, "sim-token-1");
            select = loginSelect();
            click(select, R.id.sll_current_phone_login);
            next(select, MainActivity.class);
            assertSession("13600000001");
            // The matching grant is removed once used, so it cannot sign in a second time.
            assertEquals(0, server.rows("login/verifyMobileLogin").size());
        } finally {
            // Clearing the property in finally keeps the SIM token from leaking into later tests,
            // even when an assertion fails.
            System.clearProperty(PhoneNumberAuthHelper.SIM_TOKEN_PROPERTY);
        }
    }

    @Test
    public void weChatSignInNeedsTheAgreementAndSaysWeChatIsMissing() {
        SPUtils.put("private", true);
        LoginSelectActivity select = next(launch(), LoginSelectActivity.class);
        click(select, R.id.sll_wx_login);
        assertEquals("请先同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(select, R.id.cb_user_agreement);
        click(select, R.id.sll_wx_login);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the missing WeChat client stops the flow before any screen
        // opens.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    /** WeChat's answer to a sign-in, handed to the app's callback screen as WeChat hands it. */
    private static void weChatAuthorizes(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // Builds and sets up the callback activity, then calls onResp directly, since no real
        // WeChat app can answer here.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void weChatSignInWithoutPhoneBindsOneThenSignsIn() {
        LoginSelectActivity select = loginSelect();
        weChatAuthorizes("wx-account-1");
        // The first WeChat sign-in of this account has no phone, so binding is asked for.
        BindPhoneActivity bind = next(select, BindPhoneActivity.class);
        typeSentCode(bind, "13500000009");
        click(bind, R.id.tv_bind);
        next(bind, WelcomePageOneActivity.class);
        assertEquals(server.find("users", "wechat", "wx-account-1").get("token").getAsString(), SPUtils.get("token", ""));

        // Clears the session so that launch shows the sign-in choice again.
        SPUtils.put("token", "");
        LoginSelectActivity again = loginSelect();
        weChatAuthorizes("wx-account-1");
        // The account now has a phone but no subject yet, so a second WeChat sign-in skips binding
        // and goes straight to set-up.
        next(again, WelcomePageOneActivity.class);
    }

    @Test
    public void agreementPrivacyAndSignInLinks() {
        LoginSelectActivity select = loginSelect();
        click(select, R.id.tv_user_agreement);
        assertEquals("用户协议", ((TextView) next(select, CommonRichTextActivity.class).findViewById(R.id.tv_title)).getText());
        click(select, R.id.tv_policy);
        assertEquals("隐私政策", ((TextView) next(select, CommonRichTextActivity.class).findViewById(R.id.tv_title)).getText());
        click(select, R.id.tv_account_login);
        assertEquals("密码登录", ((TextView) next(select, LoginActivity.class).findViewById(R.id.tv_title)).getText());
        click(select, R.id.tv_yzm_login);
        assertEquals("验证码登录", ((TextView) next(select, CodeLoginActivity.class).findViewById(R.id.tv_title)).getText());
        // This unticks the agreement that loginSelect ticked, so the next link is refused.
        click(select, R.id.cb_user_agreement);
        click(select, R.id.tv_account_login);
        assertEquals("请先同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        signUp("13500000001", "old", true);
        LoginActivity login = passwordScreen();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        typeSentCode(forget, "13500000001");
        type(forget, R.id.edt_input_password, "new");
        type(forget, R.id.edt_confirm_password, "new");
        click(forget, R.id.stv_commit);
        waitForToast("修改密码成功！");
        assertTrue(forget.isFinishing());

        // The sign-in screen is still alive under the finished reset screen, so the same activity
        // is reused.
        type(login, R.id.edt_input_phone, "13500000001");
        type(login, R.id.edt_input_password, "old");
        click(login, R.id.stv_to_login);
        // The old password is refused, which shows the reset replaced it on the server.
        waitForToast("密码错误");
        type(login, R.id.edt_input_password, "new");
        click(login, R.id.stv_to_login);
        next(login, MainActivity.class);
        assertSession("13500000001");
    }
}
