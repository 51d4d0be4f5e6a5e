/*
 * Walks each way of signing in or registering through its real screens, starting from the splash
 * screen or from the intent that starts a screen, while the server answers each endpoint with
 * canned JSON. A test registers answers with server.give, types into fields, ticks the agreement
 * box and clicks, then reads the form the app sent with sent. It checks the outcome with
 * assertLoggedIn, a toast or the next started screen. startApp supplies the common starting point,
 * the code login screen reached from SplashActivity, and screens chain through follow, which opens
 * the activity named by the previous screen's last started intent.
 */
package com.obvotra.jsyapp.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.LianHeDengLuActivity;
import com.obvotra.jsyapp.activity.LoginActivity;
import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.LoginVerificationCodeLoginActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.RegistrationActivity;
import com.obvotra.jsyapp.activity.SplashActivity;
import com.obvotra.jsyapp.activity.WangjiPwdActivity;
import com.obvotra.jsyapp.activity.WebsUnTitleActivity;
import com.obvotra.jsyapp.activity.WxLoginActivity;
import com.obvotra.jsyapp.activity.ZcQiYeActivity;
import com.obvotra.jsyapp.activity.ZhuceActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Each job through its real screens against the server stand-in. */
public class LoginJobsTest extends LoginTestBase {

    /** SplashActivity with the agreement stored and no user: the code login screen. */
    static LoginVerificationCodeActivity startApp() {
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacyAgreement(true);
        SplashActivity splash = open(SplashActivity.class, null);
        // Idling the main looper for 600 ms runs the splash screen's pending work, so the next
        // screen has been started by the time follow looks for it.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        return follow(splash, LoginVerificationCodeActivity.class);
    }

    @Test
    public void codeLoginFromTheStart() {
        // give returns the server, so both answers are registered in one chain: one for sending
        // the code and one for logging in with it.
        server.give("jsygetnewloginCode", SENT).give("jsyyanzhengcodelogin", USER);
        LoginVerificationCodeActivity login = startApp();
        // one-key login is not available here: its entry hides and the SMS form stays
        assertEquals(View.GONE, login.findViewById(R.id.iv_bj_click).getVisibility());
        assertFalse(login.isFinishing());
        type(login, R.id.et_tel_login, PHONE);
        // The agreement box must be ticked before sending, or the screen refuses with a toast, as
        // LoginRulesTest checks.
        click(login, R.id.ib_ys_xy_check);
        click(login, R.id.tv_send_yanzengma);
        assertEquals(PHONE, sent("jsygetnewloginCode").get("mobile"));
        // This waits for the toast saying the code was sent before the code is typed.
        StandInServer.idleUntil(() -> "发送成功".equals(toast()));
        type(login, R.id.et_code, "246810");
        click(login, R.id.tv_denglu);
        Map<String, String> form = sent("jsyyanzhengcodelogin");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("246810", form.get("code"));
        assertLoggedIn(login);
    }

    @Test
    public void passwordLogin() {
        server.give("newappLogin", USER);
        LoginVerificationCodeActivity start = startApp();
        // tv_pwd_login leads from the code screen to LoginActivity.
        click(start, R.id.tv_pwd_login);
        LoginActivity login = follow(start, LoginActivity.class);
        type(login, R.id.et_login_tel, PHONE);
        type(login, R.id.et_login_pwd, "abc123");
        click(login, R.id.ib_ysxy_check_click);
        click(login, R.id.tv_login_click);
        Map<String, String> form = sent("newappLogin");
        // The password form sends the phone under the key login, not mobile.
        assertEquals(PHONE, form.get("login"));
        assertEquals("abc123", form.get("password"));
        assertLoggedIn(login);
    }

    @Test
    public void weChatBindByPhoneAndCode() {
        server.give("getCode", SENT).give("jsymobilebindwx", USER);
        LoginVerificationCodeActivity login = startApp();
        click(login, R.id.ib_ys_xy_check);
        // The WeChat button ends in the 未安装微信 toast here, so the bind screen is reached by calling
        // startInstance with an openid.
        click(login, R.id.iv_wx_click);
        assertEquals("未安装微信", toast());
        // an openid the server does not know yet opens the bind screen
        WxLoginActivity.startInstance(login, "wx-openid-7");
        WxLoginActivity bind = follow(login, WxLoginActivity.class);
        click(bind, R.id.ib_ys_xy_check);
        type(bind, R.id.et_tel, PHONE);
        click(bind, R.id.tv_code);
        assertEquals(PHONE, sent("getCode").get("mobile"));
        // This waits until the send button turns disabled, which is the start of its countdown.
        StandInServer.idleUntil(() -> !bind.findViewById(R.id.tv_code).isEnabled());
        type(bind, R.id.et_yanzhengma, "135790");
        click(bind, R.id.tv_sure_login);
        Map<String, String> form = sent("jsymobilebindwx");
        // The openid passed to startInstance reaches the bind request as open_id.
        assertEquals("wx-openid-7", form.get("open_id"));
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("135790", form.get("code"));
        assertLoggedIn(bind);
    }

    @Test
    public void jointLoginBindsOpenidToPassword() {
        server.give("newbindWeixin", USER);
        // The openid arrives as the openid extra and is sent together with the phone and password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LianHeDengLuActivity.class).putExtra("openid", "wx-openid-5");
        LianHeDengLuActivity bind = open(LianHeDengLuActivity.class, intent);
        type(bind, R.id.et_bd_tel, PHONE);
        type(bind, R.id.et_bd_pwd, "abc123");
        click(bind, R.id.tv_bd);
        Map<String, String> form = sent("newbindWeixin");
        assertEquals(PHONE, form.get("login"));
        assertEquals("abc123", form.get("password"));
        assertEquals("wx-openid-5", form.get("open_id"));
        assertLoggedIn(bind);
    }

    @Test
    public void registerWithSmsCode() {
        server.give("jsygetnewloginCode", SENT).give("jsyyanzhengcodelogin", USER);
        LoginVerificationCodeActivity start = startApp();
        // Registration uses the same endpoints as code login, so the same two answers serve it.
        click(start, R.id.tv_zhuce);
        RegistrationActivity register = follow(start, RegistrationActivity.class);
        click(register, R.id.ib_ys_xy_check);
        type(register, R.id.et_tel_login, PHONE);
        click(register, R.id.tv_send_yanzengma);
        assertEquals(PHONE, sent("jsygetnewloginCode").get("mobile"));
        type(register, R.id.et_code, "112233");
        click(register, R.id.tv_zhuce);
        assertEquals("112233", sent("jsyyanzhengcodelogin").get("code"));
        assertLoggedIn(register);
    }

    @Test
    public void oldRegistrationFormThenHome() {
        // The data field, 30001, is the new user's id, which the screen stores under user_id.
        server.give("getCode", SENT).give("newuserzhuce", "{\"code\":1,\"msg\":\"注册成功\",\"data\":\"30001\"}");
        ZhuceActivity register = open(ZhuceActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZhuceActivity.class));
        // The terms link is checked first because follow reads the last started intent, so this
        // has to happen before any later screen starts.
        click(register, R.id.tv_yhxy);
        WebsUnTitleActivity terms = follow(register, WebsUnTitleActivity.class);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        type(register, R.id.et_zc_tel, PHONE);
        click(register, R.id.tv_send_yanzengma);
        assertEquals(PHONE, sent("getCode").get("mobile"));
        type(register, R.id.et_yanzengma, "445566");
        type(register, R.id.et_new_pwd, "abc123");
        // This older form ticks its agreement with sel_ys_click.
        click(register, R.id.sel_ys_click);
        click(register, R.id.tv_zc);
        Map<String, String> form = sent("newuserzhuce");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("abc123", form.get("password"));
        assertEquals("445566", form.get("code"));
        // This waits until the form closes; the server's msg then shows as the toast.
        StandInServer.idleUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("30001", SharePreferencesUtil.getString(register, "user_id"));
        // The started intent can still be read after the form has finished; it leads to the
        // join-company screen, whose go-home button starts MainActivity.
        ZcQiYeActivity join = follow(register, ZcQiYeActivity.class);
        click(join, R.id.tv_go_home);
        assertEquals(MainActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetForgottenPassword() {
        // The reset flow has its own endpoints for the code and for the new password, and the
        // reply's msg becomes the toast.
        server.give("jsygetuppassCode", SENT).give("jsyapprepass", "{\"code\":1,\"msg\":\"密码已重置\"}");
        LoginVerificationCodeActivity start = startApp();
        click(start, R.id.tv_pwd_login);
        LoginActivity login = follow(start, LoginActivity.class);
        click(login, R.id.tv_wjmm_click);
        WangjiPwdActivity reset = follow(login, WangjiPwdActivity.class);
        type(reset, R.id.et_zc_tel, PHONE);
        click(reset, R.id.tv_send_yanzengma);
        assertEquals(PHONE, sent("jsygetuppassCode").get("mobile"));
        type(reset, R.id.et_yanzengma, "778899");
        type(reset, R.id.et_new_pwd, "new456");
        click(reset, R.id.tv_zc);
        Map<String, String> form = sent("jsyapprepass");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("778899", form.get("code"));
        assertEquals("new456", form.get("password"));
        StandInServer.idleUntil(reset::isFinishing);
        assertEquals("密码已重置", toast());
    }

    @Test
    public void codeOnItsOwnPage() {
        server.give("jsygetnewloginCode", SENT).give("jsyyanzhengcodelogin", USER);
        // MOBILE_LOGIN carries the phone, which the page shows with a +86 prefix.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginVerificationCodeLoginActivity.class).putExtra("MOBILE_LOGIN", PHONE);
        LoginVerificationCodeLoginActivity page = open(LoginVerificationCodeLoginActivity.class, intent);
        assertEquals("+86 " + PHONE, ((TextView) page.findViewById(R.id.tv_mobile)).getText().toString());
        // The page requests the code as soon as it opens, without any tap.
        assertEquals(PHONE, sent("jsygetnewloginCode").get("mobile"));
        type(page, R.id.ve_code, "908070");
        // Typing all six digits is enough to log in; no button is clicked.
        assertEquals("908070", sent("jsyyanzhengcodelogin").get("code"));
        assertLoggedIn(page);
    }
}
