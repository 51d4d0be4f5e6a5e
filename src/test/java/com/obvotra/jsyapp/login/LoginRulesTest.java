/*
 * Checks the rules of the login, registration, reset and bind forms: which toast each incomplete
 * or malformed entry gives, the order in which the checks run, the sixty-second resend countdown,
 * and how a refusal from the server leaves the screen. Most checks use clickToast, which asserts
 * that one click produced exactly one new toast and returns its text. Tests that expect a refusal
 * before any request end by asserting that the server received nothing.
 */
package com.obvotra.jsyapp.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.LoginActivity;
import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.WangjiPwdActivity;
import com.obvotra.jsyapp.activity.WxLoginActivity;
import com.obvotra.jsyapp.activity.ZhuceActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static java.util.concurrent.TimeUnit.SECONDS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The form checks, the agreement, the countdown and the server's refusals on the login screens. */
public class LoginRulesTest extends LoginTestBase {

    /**
     * Opens the screen from an explicit intent with no extras.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Clicks id and returns the one toast it gave. */
    static String clickToast(Activity activity, int id) {
        // Counting toasts before and after proves this click produced one, instead of reading an
        // older toast.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return toast();
    }

    @Test
    public void codeFormChecksPhoneCodeAndAgreementBeforeSending() {
        LoginVerificationCodeActivity login = open(LoginVerificationCodeActivity.class);
        assertEquals("请输入手机号", clickToast(login, R.id.tv_send_yanzengma));
        type(login, R.id.et_tel_login, "1391234");
        // A seven-digit number is refused as wrong before the agreement is looked at.
        assertEquals("手机号输入错误", clickToast(login, R.id.tv_send_yanzengma));
        type(login, R.id.et_tel_login, PHONE);
        // With a valid phone, the login button asks for the code next.
        assertEquals("请输入验证码", clickToast(login, R.id.tv_denglu));
        // The phone now passes, so sending stops at the unticked agreement.
        assertEquals("请勾选《用户协议》和《隐私政策》", clickToast(login, R.id.tv_send_yanzengma));
        type(login, R.id.et_code, "246810");
        assertEquals("请勾选《用户协议》和《隐私政策》", clickToast(login, R.id.tv_denglu));
        // No check above reached the server.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void sendButtonCountsDownSixtySecondsAfterTheCodeIsSent() {
        server.give("jsygetnewloginCode", SENT);
        LoginVerificationCodeActivity login = open(LoginVerificationCodeActivity.class);
        TextView send = login.findViewById(R.id.tv_send_yanzengma);
        type(login, R.id.et_tel_login, PHONE);
        click(login, R.id.ib_ys_xy_check);
        click(login, R.id.tv_send_yanzengma);
        StandInServer.idleUntil(() -> !send.isEnabled());
        // Ten seconds into the countdown the label shows 50 seconds left; after the remaining
        // fifty it resets and becomes enabled again.
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals("重新获取(50s)", send.getText().toString());
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(50, SECONDS);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void refusedCodeLeavesTheButtonAndRefusedPasswordStays() {
        server.give("jsygetnewloginCode", "{\"code\":0,\"msg\":\"发送过于频繁\"}")
                .give("newappLogin", "{\"code\":0,\"msg\":\"密码错误\"}");
        LoginVerificationCodeActivity code = open(LoginVerificationCodeActivity.class);
        type(code, R.id.et_tel_login, PHONE);
        click(code, R.id.ib_ys_xy_check);
        click(code, R.id.tv_send_yanzengma);
        // A refused send, with code 0, leaves the button enabled and starts no countdown.
        StandInServer.idleUntil(() -> "验证码输入错误".equals(toast()));
        assertTrue(code.findViewById(R.id.tv_send_yanzengma).isEnabled());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_tel, PHONE);
        // The password form checks the password before the agreement.
        assertEquals("请输入密码", clickToast(login, R.id.tv_login_click));
        type(login, R.id.et_login_pwd, "abc123");
        assertEquals("请勾选《用户协议》和《隐私政策》", clickToast(login, R.id.tv_login_click));
        click(login, R.id.ib_ysxy_check_click);
        click(login, R.id.tv_login_click);
        StandInServer.idleUntil(() -> "密码错误".equals(toast()));
        // A refused password keeps the screen open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationResetAndBindFormsCheckBeforeSending() {
        ZhuceActivity register = open(ZhuceActivity.class);
        type(register, R.id.et_zc_tel, "1391234567");
        // Ten digits fail the format check.
        assertEquals("手机号格式不正确", clickToast(register, R.id.tv_send_yanzengma));
        type(register, R.id.et_zc_tel, PHONE);
        type(register, R.id.et_yanzengma, "445566");
        type(register, R.id.et_new_pwd, "abc123");
        // With the phone, code and a six-character password in place, the agreement is what stops
        // the form.
        assertEquals("请勾选《用户协议》和《隐私政策》", clickToast(register, R.id.tv_zc));
        click(register, R.id.sel_ys_click);
        type(register, R.id.et_new_pwd, "abc12");
        // Five characters (abc12) and letters only (abcdefg) are both refused, while abc123 got
        // past this check above.
        assertEquals("密码输入格式不正确", clickToast(register, R.id.tv_zc));
        type(register, R.id.et_new_pwd, "abcdefg");
        assertEquals("密码输入格式不正确", clickToast(register, R.id.tv_zc));

        WangjiPwdActivity reset = open(WangjiPwdActivity.class);
        type(reset, R.id.et_zc_tel, "139");
        // A three-digit number ends in the not-registered toast without any request being sent.
        assertEquals("该手机号未注册", clickToast(reset, R.id.tv_send_yanzengma));
        type(reset, R.id.et_zc_tel, PHONE);
        assertEquals("验证码输入错误", clickToast(reset, R.id.tv_zc));

        WxLoginActivity bind = open(WxLoginActivity.class);
        // The bind form checks the agreement first, even before the empty phone.
        assertEquals("请勾选《用户协议》和《隐私政策》", clickToast(bind, R.id.tv_code));
        click(bind, R.id.ib_ys_xy_check);
        assertEquals("请输入手机号", clickToast(bind, R.id.tv_sure_login));
        type(bind, R.id.et_tel, PHONE);
        assertEquals("请输入验证码", clickToast(bind, R.id.tv_sure_login));
        // None of the three forms sent a request.
        assertTrue(server.requests().isEmpty());
    }
}
