/*
 * Drives the profile and enterprise screens through the ProfileTestBase helpers and checks that
 * each form refuses input that is incomplete or that the server refuses. A press on the submit
 * control must show the expected toast or dialog, and the test server must record no request for
 * the step that would follow. Server answers are queued with server.give before the screen that
 * asks for them opens. Where an answer arrives later, the test waits with StandInServer.idleUntil.
 * One test sets the card reader's static cardInView, and it is cleared after every test.
 */
package com.obvotra.jsyapp.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.AddGongZuoJingLiActivity;
import com.obvotra.jsyapp.activity.AddJiaRenActivity;
import com.obvotra.jsyapp.activity.AddJiaoYuJingLiActivity;
import com.obvotra.jsyapp.activity.ChangePasswordActivity;
import com.obvotra.jsyapp.activity.JieSanQiYeActivity;
import com.obvotra.jsyapp.activity.JieSanQiYeYanZhengActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MyDangAnActivity;
import com.obvotra.jsyapp.activity.MyInfoActivity;
import com.obvotra.jsyapp.activity.NewCreateQiYeActivity;
import com.obvotra.jsyapp.activity.QiYeErweiCodeActivity;
import com.obvotra.jsyapp.activity.RuzhiDanganActivity;
import com.obvotra.jsyapp.activity.SetActivity;
import com.obvotra.jsyapp.activity.ShiMingRenZhengActivity;
import com.obvotra.jsyapp.activity.ShuziQiYeActivity;
import com.obvotra.jsyapp.activity.YHfankuiActivity;
import com.obvotra.jsyapp.activity.ZcQiYeActivity;
import com.obvotra.jsyapp.dialog.TigDialog;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks and error paths the profile and enterprise jobs rest on. */
public class ProfileRulesTest extends ProfileTestBase {

    /**
     * Runs after every test; without it, a card set by the real-name test would stay in the static
     * field for later tests in the same JVM.
     */
    @After
    public void noCard() {
        MLCnIcrCapture.cardInView = null;
    }

    /** Pressing id shows this toast. */
    static void says(Activity screen, int id, String toast) {
        // The click helper first advances the clock 1000 ms, then presses and idles the main
        // looper, so a toast the press posts at once is already the latest.
        click(screen, id);
        // The toast is read at once, with no wait, so this helper only fits checks the screen
        // makes without a server answer.
        assertEquals(toast, toast());
    }

    /**
     * Reads the view by id from the most recent dialog, so call it only once that dialog is
     * showing; the cast fails if the id is not a TextView.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void archiveFormsAskForTheirFieldsInOrderAndSendNothing() {
        // Each submit press names the first empty field; filling that field moves the message on
        // to the next one, which pins down the order of the checks.
        AddJiaRenActivity family = open(AddJiaRenActivity.class, new Bundle());
        says(family, R.id.rl_sure, "请选择与我关系");
        click(family, R.id.rl_guanxi);
        // Picks the first entry on the relation wheel and confirms with the button labelled 确定.
        pick(0);
        says(family, R.id.rl_sure, "请输入姓名");
        type(family, R.id.ed_name, "王芳");
        says(family, R.id.rl_sure, "请选择性别");
        click(family, R.id.rl_sex);
        // Index 1 on the sex wheel, the second entry.
        pick(1);
        says(family, R.id.rl_sure, "请输入手机号");

        AddGongZuoJingLiActivity work = open(AddGongZuoJingLiActivity.class, new Bundle());
        says(work, R.id.rl_sure, "请输入公司");
        type(work, R.id.ed_gongsi, "蓝海科技");
        says(work, R.id.rl_sure, "请选择开始时间");
        click(work, R.id.tv_time_star);
        // Turns the first wheel to index 20 and the second to index 2; each turn also fires the
        // wheel's change listener so linked wheels follow.
        pick(20, 2);
        says(work, R.id.rl_sure, "请选择结束时间");
        click(work, R.id.tv_time_end);
        pick(21, 0);
        says(work, R.id.rl_sure, "请输入职位");

        AddJiaoYuJingLiActivity school = open(AddJiaoYuJingLiActivity.class, new Bundle());
        says(school, R.id.rl_sure, "请输入学校");
        type(school, R.id.ed_school, "第一中学");
        says(school, R.id.rl_sure, "请选择学历");
        // Advances the clock so a delayed request would already be logged before the log is
        // checked for emptiness.
        pass(500);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void serverRefusalShowsItsMessageAndKeepsTheForm() {
        // A refusal with code 0: the screen shows the answer's msg as the toast.
        server.give("addJiaren", "{\"code\":0,\"msg\":\"该手机号已添加\"}");
        AddJiaRenActivity family = open(AddJiaRenActivity.class, new Bundle());
        click(family, R.id.rl_guanxi);
        pick(0);
        type(family, R.id.ed_name, "王芳");
        click(family, R.id.rl_sex);
        pick(1);
        // The phone number is the last field the earlier presses asked for, so this press reaches
        // the server.
        type(family, R.id.ed_phone, "13800000001");
        click(family, R.id.rl_sure);
        toastIs("该手机号已添加");
        // The form stays open after a refusal so the entries can be corrected.
        assertFalse(family.isFinishing());
    }

    @Test
    public void passwordAndFeedbackChecks() {
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Bundle());
        // The order is old password, then new password, then the match of the two new entries.
        says(change, R.id.tv_pwd_click, "旧密码不能为空");
        type(change, R.id.et_pwd_old, "old123");
        says(change, R.id.tv_pwd_click, "请输入新密码");
        type(change, R.id.et_pwd_new, "new456");
        type(change, R.id.et_pwd_new2, "new457");
        says(change, R.id.tv_pwd_click, "两次密码不一样");

        YHfankuiActivity feedback = open(YHfankuiActivity.class, new Bundle());
        // Spaces alone are refused like an empty box, so the content is checked after trimming.
        type(feedback, R.id.et_fankui, "   ");
        says(feedback, R.id.tv_tijiao, "内容不能为空");
        pass(500);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void realNameScanMustReadTheWholeCard() {
        // Both permissions are granted before the press, so no permission request stands between
        // the press and the scan.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShiMingRenZhengActivity check = open(ShiMingRenZhengActivity.class, new Bundle());
        // With no card in view, the scan fails.
        says(check, R.id.iv_shenfenzheng, "未识别成功，请重新上传");
        MLCnIcrCaptureResult card = new MLCnIcrCaptureResult();
        card.name = "张三丰";
        card.sex = "男";
        card.nation = "汉";
        card.idNum = "110101199001011234";
        // Name, sex, nation and number are set, but the card's other fields are not; the test name
        // says the whole card must be read, so this is still a failure.
        MLCnIcrCapture.cardInView = card;
        says(check, R.id.iv_shenfenzheng, "未识别成功，请重新上传");
        // The info panel stays hidden after a failed scan.
        assertEquals(View.GONE, check.findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void myCardRefusedIsAskedAgainAndTheArchiveLeavesOutBasicData() {
        server.give("newchakangrxxByid", "{\"code\":0,\"msg\":\"用户不存在\"}");
        main = startFromSplash(null);
        // Child 4 of the bottom bar opens the 我的 tab, which asks for my card.
        click(main.mBottomBarLayout.getChildAt(4));
        toastIs("用户不存在");
        // After a refusal, the card entry asks the server again instead of opening a screen.
        click(shown(main).getView().findViewById(R.id.rl_card));
        // Waits until the card request has been logged twice: once when the tab opened and once
        // for this press.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("newchakangrxxByid")).count() == 2);
        assertNull(started(main));
        MyDangAnActivity archive = fromMy(0, MyDangAnActivity.class);
        // Without card data, the archive leaves out its basic-data entry.
        assertEquals(View.GONE, archive.findViewById(R.id.rl_jiben).getVisibility());
    }

    @Test
    public void avatarUploadRefusedForATokenWithNoScope() throws Exception {
        // the policy names no bucket ("scope"): the SDK refuses the token and sends nothing
        server.give("getToken", "{\"code\":1,\"data\":\"ak:sig:eyJkZWFkbGluZSI6NDEwMjQ0NDgwMH0=\"}");
        // myTab queues a good card answer and opens the tab, so the avatar screen can open.
        click(myTab().findViewById(R.id.rl_card));
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        click(info, R.id.rl_civ);
        pickPicture(info);
        toastIs("上传失败");
        // The upload is logged under the empty path (uploadedKey reads it there); none was sent.
        assertNull(server.request(""));
        // No avatar update follows the failed upload.
        assertNull(server.request("updateImg"));
    }

    @Test
    public void accountCancelRefusedShowsWhy() {
        server.give("jsycheckuserlizhi", "{\"code\":0,\"msg\":\"请先离职所在企业\"}");
        SetActivity set = open(SetActivity.class, new Bundle());
        click(set, R.id.tv_zx_user);
        // The refusal comes back as a dialog, not a toast, so the test waits for a TigDialog.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TigDialog);
        assertEquals("请先离职所在企业", dialogText(R.id.tv_content_upd_tel));
        // Cancelling the account is never requested after a refusal.
        assertNull(server.request("zhuxiao"));
        assertFalse(set.isFinishing());
    }

    @Test
    public void joiningNeedsAnEnterpriseTheCodeFinds() {
        server.give("qymasousuo", "{\"code\":0,\"msg\":\"企业不存在\"}");
        ShuziQiYeActivity code = open(ShuziQiYeActivity.class, new Bundle());
        // Typing the code alone starts the search; no press is needed before the refusal toast
        // appears.
        type(code, R.id.et_shuzi_code, "999999");
        StandInServer.idleUntil(() -> "企业不存在".equals(toast()));
        click(withText(code.findViewById(android.R.id.content), "加入"));
        // Joining shows its own message, not the server's, when the search found nothing.
        assertEquals("未找到该企业", toast());
        assertNull(started(code));

        server.give("qymasousuo", "{\"code\":0,\"msg\":\"二维码已失效\"}");
        // The code is passed under an empty extra key, and the screen searches with it as it
        // opens.
        QiYeErweiCodeActivity qr = open(QiYeErweiCodeActivity.class, new Intent().putExtra("", "QY-0"));
        toastIs("二维码已失效");
        // The confirm button refuses, because the code search did not succeed.
        says(qr, R.id.tv_sure, "数字企业码错误");
        assertNull(started(qr));
    }

    @Test
    public void entryProfileAsksMoreOfPartyMembers() {
        // The archive answer fills the form, and its zhengzhi value takes the branch that needs
        // more fields.
        server.give("zlk_newgetuserdangan", "{\"code\":1,\"data\":{\"xingming\":\"李四\",\"sex\":\"1\",\"shengri\":\"700000000\","
                + "\"minzu\":\"汉族\",\"xueli\":\"本科\",\"mobile1\":\"13912345678\",\"ruzhi_date\":\"1700000000\",\"zhengzhi\":\"中共党员\"}}");
        // the three option lists answer without a toast, so a late answer can't hide the form's word
        server.give("getEducationList", "{\"code\":1,\"data\":[]}").give("getNationList", "{\"code\":1,\"data\":[]}")
                .give("zlk_newgetmianmaolist", "{\"code\":1,\"data\":[]}");
        RuzhiDanganActivity profile = open(RuzhiDanganActivity.class, new Intent().putExtra("ORGAN_ID", "36"));
        // Waits until the name from the answer shows, which means the archive has been applied.
        StandInServer.idleUntil(() -> "李四".equals(text(profile, R.id.et_username)));
        // The extra date row is shown for this zhengzhi value.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cl_zz_date).getVisibility());
        // The same refusal appears whether the name is filled or cleared, and no update is sent
        // either time.
        says(profile, R.id.tv_sure, "请完善个人档案");
        type(profile, R.id.et_username, "");
        says(profile, R.id.tv_sure, "请完善个人档案");
        assertNull(server.request("zlk_updangan"));
    }

    @Test
    public void createEnterpriseAsksForItsFieldsInOrder() {
        // the area list answers without a toast, so a late answer can't hide the form's word
        server.give("jsygetallarealist", OrgJobsTest.AREAS);
        NewCreateQiYeActivity create = open(NewCreateQiYeActivity.class, new Bundle());
        says(create, R.id.tv_submit_click, "请输入企业名称");
        type(create, R.id.et_qymc, "青禾物业");
        says(create, R.id.tv_submit_click, "请选择地区");
        // The region is typed straight into its text view, not picked from the area list.
        type(create, R.id.tv_dq, "山东省济南市");
        says(create, R.id.tv_submit_click, "请输入具体地址");
        assertNull(server.request("appaddQiye"));
    }

    @Test
    public void disbandRefusedOrWithoutCode() {
        server.give("jsyogadminlist", "{\"code\":1,\"data\":{\"list\":[{\"organ_id\":\"36\",\"organ_name\":\"青禾物业\"}]}}")
                .give("jsycheckoglizhi", "{\"code\":0,\"msg\":\"企业还有在职员工\"}");
        JieSanQiYeActivity mine = open(JieSanQiYeActivity.class, new Bundle());
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.rv_list);
        // Waits until the list holds the one enterprise from the answer, so row 0 exists.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Pressing the row checks with the server before anything opens; the refusal shows in a
        // dialog.
        click(row(list, 0));
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TigDialog);
        assertEquals("企业还有在职员工", dialogText(R.id.tv_content_upd_tel));
        assertNull(started(mine));

        JieSanQiYeYanZhengActivity verify = open(JieSanQiYeYanZhengActivity.class, new Intent().putExtra("organ_id", "36"));
        // The verification screen refuses to submit without a code.
        says(verify, R.id.tv_sure, "请输入验证码");
        assertNull(server.request("jsydojsyogover"));
    }

    @Test
    public void joinScreenFromRegistrationGoesHomeWithoutEnterprise() {
        ZcQiYeActivity join = open(ZcQiYeActivity.class, new Intent().putExtra("IS_LOGIN", true));
        // Coming from registration, back stores organ_id "0" and starts MainActivity with po 0.
        click(join, R.id.rl_left);
        assertEquals("0", SharePreferencesUtil.getString(context, "organ_id"));
        Intent main = started(join);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("po", -1));
        assertTrue(join.isFinishing());

        // A stored organ_id of "1" must survive a back press when the screen was opened without
        // IS_LOGIN.
        SharePreferencesUtil.putString(context, "organ_id", "1");
        ZcQiYeActivity fromApp = open(ZcQiYeActivity.class, new Intent());
        click(fromApp, R.id.rl_left);
        assertEquals("1", SharePreferencesUtil.getString(context, "organ_id"));
        // Without IS_LOGIN, back only finishes the screen and starts nothing.
        assertNull(started(fromApp));
        assertTrue(fromApp.isFinishing());
    }
}
