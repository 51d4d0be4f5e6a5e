/*
 * Exercises the HR library screens for one user. These are the personal file form with its pickers
 * and submit rules, and the phone change flow from password check to a new login. They also
 * include the contract list and detail with their web and PDF pages, the post description, and the
 * rules and procedures lists. Tests enter a screen through fromLibrary or open it directly,
 * register replies with server.give first, and wait with StandInServer.idleUntil before reading
 * views. What the app sent is read with sent or server.request, and refusals with toast.
 */
package com.obvotra.jsyapp.hr;

import android.content.Intent;
import android.view.View;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ChangePhoneActivity;
import com.obvotra.jsyapp.activity.JobResponsibilitiesActivity;
import com.obvotra.jsyapp.activity.LoginVerificationCodeActivity;
import com.obvotra.jsyapp.activity.PasswordVerificationActivity;
import com.obvotra.jsyapp.activity.PersonnelContractActivity;
import com.obvotra.jsyapp.activity.PersonnelContractDetailActivity;
import com.obvotra.jsyapp.activity.RulesAndRegulationsActivity;
import com.obvotra.jsyapp.activity.RuzhiDanganPersonActivity;
import com.obvotra.jsyapp.activity.SureChangePhoneActivity;
import com.obvotra.jsyapp.activity.WebsPdfActivity;
import com.obvotra.jsyapp.activity.WebsUnTitleActivity;
import com.obvotra.jsyapp.activity.WorkflowActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HR library (资料库): my personal file, phone number, contracts, post, rules and procedures. */
@RunWith(RobolectricTestRunner.class)
public class HrLibraryTest extends HrTestBase {
    /**
     * A stored file with sex 1, expected as 男, with shengri and ruzhi_date in Unix seconds. Its
     * political status is 群众, so the party-date rows start hidden.
     */
    private static final String FILE = "{\"code\":1,\"data\":{\"xingming\":\"陈五\",\"sex\":\"1\",\"shengri\":\"631152000\",\"minzu\":\"汉族\",\"xueli\":\"大专\",\"mobile1\":\"13800000005\","
            + "\"ruzhi_date\":\"1546300800\",\"zhengzhi\":\"群众\",\"address\":\"幸福路1号\",\"funame\":\"陈父\"}}";
    private static final String OK = "{\"code\":1,\"msg\":\"提交成功\"}";

    /**
     * Registers the file and the education, nation and political-status lists the form's pickers
     * read; it has to run before the screen that fetches them opens.
     */
    private void lookups() {
        server.give("zlk_newgetuserdangan", FILE)
                .give("getEducationList", "{\"code\":1,\"data\":[{\"education_id\":\"1\",\"education_name\":\"大专\"},{\"education_id\":\"2\",\"education_name\":\"本科\"}]}")
                .give("getNationList", "{\"code\":1,\"data\":[{\"nation_id\":\"1\",\"nation_name\":\"汉族\"},{\"nation_id\":\"2\",\"nation_name\":\"回族\"}]}")
                .give("zlk_newgetmianmaolist", "{\"code\":1,\"data\":[{\"name\":\"群众\"},{\"name\":\"中共党员\"}]}");
    }

    /** The address the X5 page of the screen loaded last. */
    private static String loaded(WebsUnTitleActivity page) {
        // The X5 WebView hands back a platform WebView here, whose shadow records the last URL
        // loaded.
        View web = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv)).getView();
        return shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    /**
     * Opens the file screen directly and waits for both the name and the political-status options,
     * read by reflection from zzmms, so that pick has entries to choose from.
     */
    private RuzhiDanganPersonActivity openFile() {
        lookups();
        RuzhiDanganPersonActivity file = open(RuzhiDanganPersonActivity.class, new Intent());
        StandInServer.idleUntil(() -> "陈五".equals(text(file, R.id.et_username)) && !((java.util.List<?>) ReflectionHelpers.getField(file, "zzmms")).isEmpty());
        pass(100);
        return file;
    }

    /** My file shows what the server holds; a changed degree and address are sent back, and the screen closes. */
    @Test
    public void updatePersonalFile() throws Exception {
        lookups();
        server.give("zlk_updangan", OK);
        RuzhiDanganPersonActivity file = fromLibrary(0, RuzhiDanganPersonActivity.class);
        Map<String, String> asked = sent("zlk_newgetuserdangan");
        assertEquals("10001", asked.get("user_id"));
        assertEquals("c1", asked.get("user_cenid"));
        // Also waits for xuelis, the education options, before the degree picker is tapped.
        StandInServer.idleUntil(() -> "陈五".equals(text(file, R.id.et_username)) && !((java.util.List<?>) ReflectionHelpers.getField(file, "xuelis")).isEmpty());
        String shown = screenText(file);
        // shengri is in seconds. The expected date is built from the same value times 1000 in the
        // default time zone, so the check follows the machine's zone instead of a fixed date.
        assertTrue(shown, shown.contains("男|" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(631152000000L)) + "|汉族|大专|13800000005|"));
        assertTrue(shown.contains("幸福路1号") && shown.contains("陈父"));

        tap(file, R.id.tv_xueli);
        // Option 1 of the education list is 本科.
        pick(1);
        assertEquals("本科", text(file, R.id.tv_xueli));
        type(file, R.id.et_home_address, "光明路2号");
        tap(file, R.id.click_SubmitClick);
        StandInServer.idleUntil(() -> server.request("zlk_updangan") != null);
        // The update goes out as a JSON body, not a form, so it is parsed here instead of read
        // through sent.
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(server.request("zlk_updangan").body).getAsJsonObject();
        assertEquals("本科", body.get("xueli").getAsString());
        assertEquals("光明路2号", body.get("address").getAsString());
        // Untouched fields go back as the server gave them: sex as 1 and shengri as raw seconds.
        assertEquals("陈五", body.get("xingming").getAsString());
        assertEquals("1", body.get("sex").getAsString());
        assertEquals("631152000", body.get("shengri").getAsString());
        assertEquals("10001", body.get("user_id").getAsString());
        StandInServer.idleUntil(file::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** A party member must give the party dates and a profile; a blank name is refused; nothing is sent. */
    @Test
    public void personalFileChecks() {
        RuzhiDanganPersonActivity file = openFile();
        // With status 群众 the party-date row is hidden.
        assertEquals(View.GONE, file.findViewById(R.id.cl_rd_date).getVisibility());
        tap(file, R.id.tv_political_outlook);
        // Choosing 中共党员, option 1, shows both date rows; submitting with them empty must give
        // 请完善个人档案.
        pick(1);
        assertEquals("中共党员", text(file, R.id.tv_political_outlook));
        assertEquals(View.VISIBLE, file.findViewById(R.id.cl_rd_date).getVisibility());
        assertEquals(View.VISIBLE, file.findViewById(R.id.cl_zz_date).getVisibility());
        tap(file, R.id.click_SubmitClick);
        assertEquals("请完善个人档案", toast());

        tap(file, R.id.tv_political_outlook);
        pick(0);
        // Back on 群众 the dates are no longer required, but a name of one space still counts as
        // blank.
        type(file, R.id.et_username, " ");
        tap(file, R.id.click_SubmitClick);
        assertEquals("请完善个人档案", toast());
        // Neither refused submit reached zlk_updangan.
        assertNull(server.request("zlk_updangan"));
    }

    /** The password is checked, a code is sent to the new number, the change is sent and the user logs in again. */
    @Test
    public void changePhone() {
        // The current number comes from the stored mobile preference; it is both shown and used as
        // the login for the password check.
        SharePreferencesUtil.putString(context, "mobile", "13800000005");
        server.give("newappLogin", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"user_cenid\":\"c1\"}}")
                .give("zlk_sendyanzhengma", "{\"code\":1,\"msg\":\"发送成功\"}")
                .give("zlk_dochangemobile", "{\"code\":1,\"msg\":\"修改成功\"}");
        RuzhiDanganPersonActivity file = openFile();
        tap(file, R.id.tv_phone);
        ChangePhoneActivity change = follow(file, ChangePhoneActivity.class);
        assertTrue(text(change, R.id.tv_phone).contains("13800000005"));
        tap(change, R.id.click_ChnageClick);
        PasswordVerificationActivity password = follow(change, PasswordVerificationActivity.class);
        type(password, R.id.et_yz_pwd, "secret1");
        tap(password, R.id.click_SureClick);
        Map<String, String> login = sent("newappLogin");
        assertEquals("13800000005", login.get("login"));
        // The next screen starts only after the login reply, so the wait is on the started
        // activity.
        StandInServer.idleUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        SureChangePhoneActivity sure = follow(password, SureChangePhoneActivity.class);
        assertEquals("当前手机号：13800000005", text(sure, R.id.tv_mobile));
        type(sure, R.id.et_zc_tel, "13900000006");
        // The code goes to the newly typed number, not the current one.
        tap(sure, R.id.tv_send_yanzengma);
        assertEquals("13900000006", sent("zlk_sendyanzhengma").get("mobile"));
        type(sure, R.id.et_yanzengma, "2468");
        tap(sure, R.id.click_SureClick);
        // The change carries the new number, user 10001 and the code as yzcode.
        Map<String, String> form = sent("zlk_dochangemobile");
        assertEquals("13900000006", form.get("mobile"));
        assertEquals("10001", form.get("user_id"));
        assertEquals("2468", form.get("yzcode"));
        // Success shows a dialog, and confirming it must send the user to
        // LoginVerificationCodeActivity to log in again.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_upd_tel) != null);
        assertEquals("手机号修改成功，请重新登录！", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_upd_tel)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_upd_tel));
        Intent relogin = started(sure);
        assertEquals(LoginVerificationCodeActivity.class.getName(), relogin.getComponent().getClassName());
    }

    /** No password, a short number or no code is refused with the app's message, and nothing is sent. */
    @Test
    public void changePhoneChecks() {
        // A failing login reply for the wrong-password case.
        server.give("newappLogin", "{\"code\":0,\"msg\":\"密码错误\"}");
        PasswordVerificationActivity password = open(PasswordVerificationActivity.class, new Intent());
        // An empty password is refused before any request is made.
        tap(password, R.id.click_SureClick);
        assertEquals("请输入登录密码", toast());
        assertNull(server.request("newappLogin"));
        type(password, R.id.et_yz_pwd, "wrong");
        tap(password, R.id.click_SureClick);
        // A wrong password shows the reply's msg and opens no next screen.
        StandInServer.idleUntil(() -> "密码错误".equals(toast()));
        assertNull(started(password));

        SureChangePhoneActivity sure = open(SureChangePhoneActivity.class, new Intent());
        // Seven digits fail the number format check, so no code is requested; submitting without a
        // code is refused as well.
        type(sure, R.id.et_zc_tel, "1390000");
        tap(sure, R.id.tv_send_yanzengma);
        assertEquals("手机号格式不正确", toast());
        tap(sure, R.id.click_SureClick);
        assertEquals("请输入验证码", toast());
        assertNull(server.request("zlk_sendyanzhengma"));
        assertNull(server.request("zlk_dochangemobile"));
    }

    /**
     * Two contracts: h1 with status 1 and h2 with status 0, with times in Unix seconds.
     */
    private static final String CONTRACTS = "{\"code\":1,\"data\":{\"list\":[{\"user_hetong_id\":\"h1\",\"type_name\":\"劳动合同\",\"status\":\"1\",\"qixian\":\"3年\",\"start_time\":1546300800,\"end_time\":1640995200},"
            + "{\"user_hetong_id\":\"h2\",\"type_name\":\"保密协议\",\"status\":\"0\",\"qixian\":\"2年\",\"start_time\":1546300800,\"end_time\":1609430400}]}}";
    /**
     * A contract with an empty qianding_pdf, so its button leads to the web page. hetong_h5 holds
     * {base}, which the contract test expects to come out as server.baseUrl().
     */
    private static final String CONTRACT = "{\"code\":1,\"data\":{\"type_name\":\"劳动合同\",\"username\":\"陈五\",\"bumen_name\":\"工程部\",\"qianding_time\":1546300800,\"start_time\":1546300800,"
            + "\"end_time\":1640995200,\"status\":\"1\",\"qixian\":\"3年\",\"qianding_pdf\":\"\",\"hetong_h5\":\"{base}h5/ht?hid=h1\"}}";

    /** My contracts list; one opens its details; the contract page opens with my signature. */
    @Test
    public void myContracts() {
        server.give("zlk_getuserhetonglist", CONTRACTS).give("zlk_gethetongdetial", CONTRACT)
                .give("jsyappgetqianziimg", "{\"code\":1,\"data\":\"sign/10001.png\"}");
        PersonnelContractActivity list = fromLibrary(1, PersonnelContractActivity.class);
        assertEquals("10001", sent("zlk_getuserhetonglist").get("user_id"));
        StandInServer.idleUntil(() -> screenText(list).contains("保密协议"));
        assertTrue(screenText(list).contains("劳动合同"));

        // Tapping row 0 opens contract h1, whose id must be sent as user_hetong_id.
        tapRow(list.findViewById(R.id.rv_list), 0, 0);
        PersonnelContractDetailActivity detail = follow(list, PersonnelContractDetailActivity.class);
        assertEquals("h1", sent("zlk_gethetongdetial").get("user_hetong_id"));
        StandInServer.idleUntil(() -> "陈五".equals(text(detail, R.id.tv_yg_name)));
        assertEquals("工程部", text(detail, R.id.tv_ssbm));
        // Status 1 is expected to read 已生效.
        assertEquals("已生效", text(detail, R.id.tv_statue_pcd));
        // The contract button first asks for the user's signature image and opens the page only
        // after that reply.
        tap(detail, R.id.click_PersonnelContractHtClick);
        assertEquals("10001", sent("jsyappgetqianziimg").get("user_id"));
        StandInServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WebsUnTitleActivity page = follow(detail, WebsUnTitleActivity.class);
        assertEquals("合同详情", text(page, R.id.tv_title));
        // The page URL is hetong_h5 with the signature path and the user id appended as img and
        // id, giving base + h5/ht?hid=h1&img=sign/10001.png&id=10001.
        assertEquals(server.baseUrl() + "h5/ht?hid=h1&img=sign/10001.png&id=10001", loaded(page));
    }

    /** A signed contract with a PDF opens in the PDF viewer. */
    @Test
    public void signedContractOpensPdf() {
        // The same contract with qianding_pdf set, which makes the button open the PDF viewer
        // instead.
        server.give("zlk_gethetongdetial", CONTRACT.replace("\"qianding_pdf\":\"\"", "\"qianding_pdf\":\"ht/h1.pdf\""))
                .give("jsyappgetqianziimg", "{\"code\":1,\"data\":\"sign/10001.png\"}");
        PersonnelContractDetailActivity detail = open(PersonnelContractDetailActivity.class, new Intent().putExtra("ID", "h1"));
        StandInServer.idleUntil(() -> "陈五".equals(text(detail, R.id.tv_yg_name)));
        tap(detail, R.id.click_PersonnelContractHtClick);
        StandInServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pdf = started(detail);
        assertEquals(WebsPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // The viewer is given a full URL ending in the PDF path.
        assertTrue(pdf.getStringExtra("ys_yh_url").endsWith("/ht/h1.pdf"));

        // the viewer fetches the file it is given (here from the stand-in) into the cache and shows it
        server.give("ht/h1.pdf", "%PDF-1.4\n%%EOF\n");
        WebsPdfActivity viewer = open(WebsPdfActivity.class, WebsPdfActivity.startIntent(context, "合同详情", server.baseUrl() + "ht/h1.pdf"));
        assertEquals("合同详情", text(viewer, R.id.tv_title));
        // The file is saved in the external cache under its last path segment, h1.pdf.
        java.io.File file = new java.io.File(viewer.getExternalCacheDir(), "h1.pdf");
        // 15 is the byte length of the reply: 8 for %PDF-1.4, 5 for %%EOF and 2 newlines.
        StandInServer.idleUntil(() -> file.length() == 15);
    }

    /** My post and its responsibilities. */
    @Test
    public void jobResponsibilities() {
        server.give("zlk_appgetusergangwei", "{\"code\":1,\"data\":{\"gangwei_name\":\"施工员\",\"gangwei_content\":\"负责现场施工管理\"}}");
        JobResponsibilitiesActivity job = fromLibrary(2, JobResponsibilitiesActivity.class);
        // The post is requested by user_id alone.
        assertEquals("10001", sent("zlk_appgetusergangwei").get("user_id"));
        StandInServer.idleUntil(() -> "施工员".equals(text(job, R.id.tv_gw_name)));
        assertEquals("负责现场施工管理", text(job, R.id.tv_content));
    }

    /**
     * Two documents titled with 制度; the procedures test rewrites the titles to 流程.
     */
    private static final String DOCS = "{\"code\":1,\"data\":{\"list\":[{\"guizhang_title\":\"考勤制度\",\"guizhang_h5\":\"{base}h5/gz1\",\"create_time\":1714521600},"
            + "{\"guizhang_title\":\"报销制度\",\"guizhang_h5\":\"{base}h5/gz2\",\"create_time\":1714521600}]}}";

    /** The rules of the enterprise list; one opens as a page titled 详情. */
    @Test
    public void rulesAndRegulations() {
        server.give("zlk_getguizhanglist", DOCS);
        RulesAndRegulationsActivity rules = fromLibrary(3, RulesAndRegulationsActivity.class);
        // Rules are requested with organ_id 1 and type 1.
        Map<String, String> form = sent("zlk_getguizhanglist");
        assertEquals("1", form.get("organ_id"));
        assertEquals("1", form.get("type"));
        StandInServer.idleUntil(() -> screenText(rules).contains("报销制度"));
        // Row 1 must open 报销制度 at its h5 address, on a page titled 详情.
        tapRow(rules.findViewById(R.id.rv_list), 1, 0);
        WebsUnTitleActivity page = follow(rules, WebsUnTitleActivity.class);
        assertEquals("详情", text(page, R.id.tv_title));
        assertEquals(server.baseUrl() + "h5/gz2", loaded(page));
    }

    /** The work procedures list (type 2); one opens as a page. */
    @Test
    public void workProcedures() {
        // Replacing 制度 with 流程 renames the entries to 考勤流程 and 报销流程.
        server.give("zlk_getguizhanglist", DOCS.replace("制度", "流程"));
        WorkflowActivity flows = fromLibrary(4, WorkflowActivity.class);
        // Procedures use type 2 on the same path as the rules.
        assertEquals("2", sent("zlk_getguizhanglist").get("type"));
        StandInServer.idleUntil(() -> screenText(flows).contains("考勤流程"));
        tapRow(flows.findViewById(R.id.rv_list), 0, 0);
        WebsUnTitleActivity page = follow(flows, WebsUnTitleActivity.class);
        assertEquals(server.baseUrl() + "h5/gz1", loaded(page));
    }

    /** After a refused submit as a party member, a submit as 群众 sends no party dates or profile. */
    @Test
    public void refusedPartyDatesAreNotResent() {
        // The first submit fails, so the screen stays open with the party values still set.
        server.give("zlk_updangan", "{\"code\":0,\"msg\":\"提交失败\"}");
        RuzhiDanganPersonActivity file = openFile();
        tap(file, R.id.tv_political_outlook);
        pick(1);
        tap(file, R.id.tv_date_of_joining_the_party);
        // pick(0) takes the first entry of each date picker, which is enough to fill both dates.
        pick(0);
        tap(file, R.id.tv_confirmation_date);
        pick(0);
        type(file, R.id.et_personal_profile, "党员简介");
        tap(file, R.id.click_SubmitClick);
        StandInServer.idleUntil(() -> "提交失败".equals(toast()));
        // The failed body did carry rudang_time.
        assertTrue(server.request("zlk_updangan").body.contains("rudang_time"));
        server.give("zlk_updangan", OK);
        // Switching back to 群众 before resubmitting must drop the party dates and geren_intro from
        // the body, even though they were filled earlier.
        tap(file, R.id.tv_political_outlook);
        pick(0);
        tap(file, R.id.click_SubmitClick);
        StandInServer.idleUntil(file::isFinishing);
        String body = server.request("zlk_updangan").body;
        assertTrue(body, body.contains("群众") && !body.contains("rudang_time") && !body.contains("geren_intro"));
    }
}
