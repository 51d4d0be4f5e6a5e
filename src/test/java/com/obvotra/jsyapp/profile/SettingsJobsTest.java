/*
 * Walks from the 我的 tab into settings and through the screens it opens: clearing the cache, the
 * push switch, log-out, changing the password, cancelling the account, feedback, help, about and
 * the phone call. Each server step checks the form the app sent and what followed: a toast, a
 * closed screen, or a return to log-in. assertLoggedOut is the shared ending for every path that
 * signs the user out.
 */
package com.obvotra.jsyapp.profile;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ChangePasswordActivity;
import com.obvotra.jsyapp.activity.GuanYuActivity;
import com.obvotra.jsyapp.activity.HelpActivity;
import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.SetActivity;
import com.obvotra.jsyapp.activity.YHfankuiActivity;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (我的 → 设置) and the screens it opens. */
public class SettingsJobsTest extends ProfileTestBase {

    /** 我的 → 设置. */
    SetActivity settings() {
        // Settings is entry 5 of the 我的 grid; the first call starts the app from the splash
        // screen.
        return fromMy(5, SetActivity.class);
    }

    /** The log-in screen the app returned to, opened: it clears what log-in stored. */
    void assertLoggedOut(SetActivity set, android.app.Activity from) {
        // The screen that signed out finishes first; the settings screen must be finishing too,
        // even when another screen triggered the log-out.
        StandInServer.idleUntil(from::isFinishing);
        assertTrue(set.isFinishing());
        Intent login = started(from);
        assertEquals(LoginVerificationCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("IS_OUT_LOGIN", false));
        // Opening log-in with IS_OUT_LOGIN clears the stored ids, which the two checks below
        // confirm.
        open(LoginVerificationCodeActivity.class, login);
        assertEquals("", SharePreferencesUtil.getString(context, "user_cenid"));
        assertEquals("", SharePreferencesUtil.getString(context, "user_id"));
    }

    @Test
    public void cachePushAndLogOut() throws Exception {
        // 4096 bytes in the cache is shown as 4096 / 1024 = 4.0 KB; the size is upper-cased before
        // the check so the unit's case does not matter.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "old.bin"))) {
            out.write(new byte[4096]);
        }
        SetActivity set = settings();
        assertEquals("4.0KB", text(set, R.id.tv_setting_huancun).toUpperCase());
        click(set, R.id.rl_setting_clean);
        assertEquals("清除缓存成功", toast());
        // After clearing, the size reads 0.0kb in lower case, and the cache folder is empty.
        assertEquals("0.0kb", text(set, R.id.tv_setting_huancun));
        assertEquals(0, context.getCacheDir().listFiles().length);

        SwitchButton push = set.findViewById(R.id.istuisong_toggle);
        // The switch starts from the stored flag; each toggle flips the flag, and two toggles
        // bring it back.
        boolean on = SharePreferencesUtil.getBoolean(context, "isTuisong");
        assertEquals(on, push.isChecked());
        tappable(push).toggle();
        // The clock is advanced after each toggle so the change is stored before it is read.
        pass(1000);
        assertEquals(!on, SharePreferencesUtil.getBoolean(context, "isTuisong"));
        tappable(push).toggle();
        pass(1000);
        assertEquals(on, SharePreferencesUtil.getBoolean(context, "isTuisong"));

        click(set, R.id.tv_setting_login_out);
        assertEquals("退出登录", toast());
        assertLoggedOut(set, set);
    }

    @Test
    public void changePassword() {
        server.give("updatePasswd", "{\"code\":1,\"msg\":\"修改成功\"}");
        SetActivity set = settings();
        click(set, R.id.rl_setting_passwork_xiugai);
        ChangePasswordActivity change = follow(set, ChangePasswordActivity.class);
        type(change, R.id.et_pwd_old, "old123");
        type(change, R.id.et_pwd_new, "new456");
        type(change, R.id.et_pwd_new2, "new456");
        click(change, R.id.tv_pwd_click);
        Map<String, String> form = sent("updatePasswd");
        // user_id carries "c1" here, while feedback sends "10001" under the same key.
        assertEquals("c1", form.get("user_id"));
        assertEquals("old123", form.get("old_pwd"));
        assertEquals("new456", form.get("new_pwd"));
        // A successful password change signs out from the change screen, not from settings.
        assertLoggedOut(set, change);
    }

    @Test
    public void cancelAccount() {
        // The check must pass before the confirm dialog appears; both answers are queued up front.
        server.give("jsycheckuserlizhi", "{\"code\":1,\"msg\":\"可以注销\"}").give("zhuxiao", "{\"code\":1,\"msg\":\"ok\"}");
        SetActivity set = settings();
        click(set, R.id.tv_zx_user);
        assertEquals("c1", sent("jsycheckuserlizhi").get("user_cenid"));
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ZhuxiaoDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定注销该账户吗？", ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // Confirming in the dialog sends the cancellation, and after the success toast the app
        // signs out.
        confirm(R.id.tv_sure);
        assertEquals("c1", sent("zhuxiao").get("user_cenid"));
        StandInServer.idleUntil(() -> "注销成功".equals(toast()));
        assertLoggedOut(set, set);
    }

    @Test
    public void feedback() {
        server.give("addyonghufankui", "{\"code\":1,\"msg\":\"ok\"}");
        SetActivity set = settings();
        click(set, R.id.rl_yhfk);
        YHfankuiActivity feedback = follow(set, YHfankuiActivity.class);
        // The padding is trimmed before sending, as the content check below shows.
        type(feedback, R.id.et_fankui, "  审批页面希望能加上搜索  ");
        click(feedback, R.id.tv_tijiao);
        Map<String, String> form = sent("addyonghufankui");
        assertEquals("审批页面希望能加上搜索", form.get("content"));
        assertEquals("10001", form.get("user_id"));
        StandInServer.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void helpAboutAndCall() {
        // Help stays hidden until the build brand is set as on the next line; a new settings
        // screen is opened to pick that up.
        assertEquals(View.GONE, settings().findViewById(R.id.rl_help).getVisibility());
        ShadowBuild.setBrand("HUAWEI");
        SetActivity set = settings();
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_help).getVisibility());
        click(set, R.id.rl_help);
        HelpActivity help = follow(set, HelpActivity.class);
        assertEquals("帮助", text(help, R.id.tv_title));

        click(set, R.id.rl_guanyu);
        GuanYuActivity about = follow(set, GuanYuActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_cur_version));
        assertTrue(text(about, R.id.tv_gy).startsWith("瑞达通"));
        // With the call permission granted, the call button starts a direct ACTION_CALL instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.rl_call_tel);
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        click(call.findViewById(R.id.tv_call));
        Intent dial = started(about);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
        // Placing the call also closes the dialog.
        assertFalse(call.isShowing());
    }
}
