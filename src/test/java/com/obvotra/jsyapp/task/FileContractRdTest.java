/*
 * Robolectric tests for personal-file changes, personnel contracts, R&D task sheets and their
 * extension requests. Most tests build the pending tab from task(type, task id, relation id, extra
 * fields), open the first row, wait for the detail reply to show, then decide and check the form
 * fields the screen sent. The sheet tests share the DETAIL reply, which is formatted with a status
 * and then edited with replace or replaceAll to change single fields. The contract tests share
 * contract(), which stops once the signature lookup is made. Other tests open a detail screen
 * straight from an intent carrying TYPE and rw_task_id.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.PersonnelContractDetailActivity;
import com.obvotra.jsyapp.activity.RwRwdDetailActivity;
import com.obvotra.jsyapp.activity.RwYanQiRwdDetailActivity;
import com.obvotra.jsyapp.activity.UpdPersonalFileDetailActivity;
import com.obvotra.jsyapp.activity.WebsPdfActivity;
import com.obvotra.jsyapp.activity.WebsUnTitleActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal-file updates, personnel contracts, R&D task sheets, extensions. */
@RunWith(RobolectricTestRunner.class)
public class FileContractRdTest extends TaskTestBase {

    /**
     * The %s takes the sheet status. The participant's jiangjin of 1250 is shown as 12.50 and
     * yanqi_time 3 as "3天". The related product shows chanpin_name2 then chanpin_name, giving
     * "档案人事".
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"username\":\"陈十\",\"sub_ordernum\":\"YF-001\",\"chanpin_name\":\"考勤\",\"chanpin_name2\":\"打卡\","
            + "\"banben\":\"1.2\",\"sub_detail\":\"支持外勤\",\"status\":\"%s\",\"is_chao\":\"0\",\"relation_cplist\":[{\"chanpin_name\":\"人事\",\"chanpin_name2\":\"档案\"}],"
            + "\"userlist\":{\"count\":\"1\",\"list\":[{\"user_id\":\"10007\",\"username\":\"钱一\",\"daytime\":\"5\",\"jiangjin\":\"1250\",\"yanqi_time\":\"3\",\"yanqi_reason\":\"需求变更\"}]}}}";

    /** The changed fields show old and new; agreeing sends status 1 and leaves the list. */
    @Test
    public void personalFileUpdateIsAgreed() {
        // Old and new content differ only in the name, so only the name row should show as
        // changed.
        server.give("zlk_newgetupdangandetail", "{\"code\":1,\"data\":{\"status\":\"0\",\"newcontent\":{\"dangan\":{\"xingming\":\"王五\",\"minzu\":\"汉\"},"
                + "\"zhengzhimsg\":{}},\"oldcontent\":{\"dangan\":{\"xingming\":\"王伍\",\"minzu\":\"汉\"},\"zhengzhimsg\":{}}}}");
        server.give("zlk_newcheckuserdangan", "{\"code\":1,\"msg\":\"ok\"}");
        // Type 14 with relation id 11. The row text joins the submitter's title and the content
        // field with "|".
        MainActivity main = pendingTab(task(14, "75", "11", ",\"content\":\"姓名\""));
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的档案修改|姓名"));
        Activity file = openRow(main, 0);
        StandInServer.idleUntil(() -> "王五".equals(text(file, R.id.tv_n_uname)));
        // The relation id passed through the task becomes relation_id in the detail request.
        assertEquals("11", server.request("zlk_newgetupdangandetail").form.get("relation_id"));
        assertEquals("王伍", text(file, R.id.tv_o_uname));
        assertVisible(file, R.id.ll_uname);
        // The sex row stays hidden because neither old nor new content has that field.
        assertEquals(android.view.View.GONE, file.findViewById(R.id.ll_sex).getVisibility());

        click(file, R.id.tv_agree);
        StandInServer.idleUntil(file::isFinishing);
        StandInServer.Request sent = server.request("zlk_newcheckuserdangan");
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("11", sent.form.get("relation_id"));
        // Agreeing sends status 1 together with the same relation id.
        assertEquals("1", sent.form.get("status"));
        giveBack(main, file);
        // After the result is handed back, the only pending row is gone.
        assertTrue(((BaseQuickAdapter<?, ?>) rows(main).getAdapter()).getData().isEmpty());
    }

    /**
     * The pdf argument chooses the case: an empty qianding_pdf is treated as unsigned, a path as
     * signed. A qianding_time of 0 is shown as "------".
     */
    private Activity contract(String pdf) {
        server.give("zlk_gethetongdetial", "{\"code\":1,\"data\":{\"type_name\":\"劳动合同\",\"username\":\"张三\",\"bumen_name\":\"行政部\",\"qianding_time\":0,"
                + "\"start_time\":1700000000,\"end_time\":1790000000,\"status\":\"0\",\"qixian\":\"3年\",\"qianding_pdf\":\"" + pdf + "\",\"hetong_h5\":\"{base}h5/hetong?t=1\"}}");
        server.give("jsyappgetqianziimg", "{\"code\":1,\"data\":\"sig.png\"}");
        MainActivity main = pendingTab(task(15, "76", "12", ",\"content3\":\"劳动合同\""));
        assertTrue(texts(rows(main).getChildAt(0)).contains("张三的劳动合同"));
        Activity contract = openRow(main, 0);
        assertTrue(contract instanceof PersonnelContractDetailActivity);
        StandInServer.idleUntil(() -> "行政部".equals(text(contract, R.id.tv_ssbm)));
        // Relation id 12 is sent as user_hetong_id.
        assertEquals("12", server.request("zlk_gethetongdetial").form.get("user_hetong_id"));
        assertEquals("未签字", text(contract, R.id.tv_statue_pcd));
        assertEquals("------", text(contract, R.id.tv_qdrq));
        click(contract, R.id.click_PersonnelContractHtClick);
        // The helper returns once the signature lookup is recorded. What the contract screen
        // starts next depends on the pdf field.
        StandInServer.idleUntil(() -> server.request("jsyappgetqianziimg") != null);
        return contract;
    }

    /** An unsigned contract opens its page with the user's signature; its close reloads the detail. */
    @Test
    public void contractIsSignedOnItsPage() {
        Activity contract = contract("");
        StandInServer.idleUntil(() -> shadowOf(contract).peekNextStartedActivity() != null);
        Activity page = follow(contract);
        assertTrue(page instanceof WebsUnTitleActivity);
        // Worked through: {base} in hetong_h5 becomes the server's base URL, the signature reply
        // adds "&img=sig.png" and the user id adds "&id=10001".
        assertEquals(server.baseUrl() + "h5/hetong?t=1&img=sig.png&id=10001", page.getIntent().getStringExtra("ys_yh_url"));

        ((WebsUnTitleActivity) page).goBack();
        // Going back from the page sets result 99.
        assertEquals(99, shadowOf(page).getResultCode());
        giveBack(contract, page);
        // The detail is requested a second time after the page's result is handed back, so the
        // count reaches 2.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("zlk_gethetongdetial")).count() == 2);
    }

    /** A signed contract opens its PDF instead. */
    @Test
    public void signedContractOpensItsPdf() {
        Activity contract = contract("ht/12.pdf");
        StandInServer.idleUntil(() -> shadowOf(contract).peekNextStartedActivity() != null);
        Intent pdf = started(contract);
        assertEquals(WebsPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // Only the presence of the path among the extras is checked, not the extra's key.
        assertTrue(pdf.getExtras().toString().contains("ht/12.pdf"));
    }

    /** A design task sheet (type 31) shows its sheet; agreeing goes to the design check. */
    @Test
    public void rdTaskSheetIsApproved() {
        // Status 0, with sjrw_status "1" inserted before is_chao.
        server.give("appyanfarenwudandetail", String.format(DETAIL, "0").replace("\"is_chao\"", "\"sjrw_status\":\"1\",\"is_chao\""));
        server.give("shejirenwushenpi", "{\"code\":1,\"msg\":\"已审批\"}");
        // Two pending rows. Only the first is opened, so one is expected to remain.
        MainActivity main = pendingTab(task(31, "77", "13", ",\"content\":\"设计任务单\",\"content1\":\"考勤\",\"content2\":\"打卡\",\"content3\":\"1.2\""),
                task(30, "78", "14", ",\"content\":\"立项申请\""));
        // The row text joins content through content3 with "|".
        assertTrue(texts(rows(main).getChildAt(0)).contains("设计任务单|考勤|打卡|1.2"));
        Activity sheet = openRow(main, 0);
        assertTrue(sheet instanceof RwRwdDetailActivity);
        StandInServer.idleUntil(() -> "YF-001".equals(text(sheet, R.id.tv_yfbh)));
        StandInServer.Request asked = server.request("appyanfarenwudandetail");
        assertEquals("77", asked.form.get("task_id"));
        // The sheet type from the task is sent as type along with task_id 77.
        assertEquals("31", asked.form.get("type"));
        assertEquals("档案人事", text(sheet, R.id.tv_glmk));
        assertVisible(sheet, R.id.ll_bom);

        // For type 31, agreeing goes to shejirenwushenpi rather than to any other check endpoint.
        click(sheet, R.id.click_tongyiClick);
        StandInServer.idleUntil(sheet::isFinishing);
        StandInServer.Request sent = server.request("shejirenwushenpi");
        assertEquals("77", sent.form.get("task_id"));
        assertEquals("1", sent.form.get("status"));
        assertEquals("10001", sent.form.get("user_id"));
        giveBack(main, sheet);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows(main).getAdapter()).getData().size());
    }

    /** Each sheet type has its own check; a boss check (303) rejects at lixiangleadercheck. */
    @Test
    public void bossCheckRejectsAtItsOwnEndpoint() {
        // Status "1" here, yet type 303 still shows the decision bar, which the wait below relies
        // on.
        server.give("appyanfarenwudandetail", String.format(DETAIL, "1"));
        server.give("lixiangleadercheck", "{\"code\":1,\"msg\":\"ok\"}");
        Activity sheet = open(new Intent(context, RwRwdDetailActivity.class).putExtra("TYPE", 303).putExtra("rw_task_id", "79"));
        StandInServer.idleUntil(() -> sheet.findViewById(R.id.ll_bom).getVisibility() == android.view.View.VISIBLE);
        click(sheet, R.id.click_jujueClick);
        StandInServer.idleUntil(sheet::isFinishing);
        // Rejecting sends status 2 with the task id from the intent.
        assertEquals("2", server.request("lixiangleadercheck").form.get("status"));
        assertEquals("79", server.request("lixiangleadercheck").form.get("task_id"));
    }

    /** An extension request shows the days and reason; agreeing sends status 1. */
    @Test
    public void extensionIsApproved() {
        server.give("appyanfarenwudandetail", String.format(DETAIL, "0"));
        server.give("newyfchecksubyanqi", "{\"code\":1,\"msg\":\"ok\"}");
        // Type 311 rows open the extension screen.
        MainActivity main = pendingTab(task(311, "80", "15", ",\"content\":\"延期申请\""));
        Activity extension = openRow(main, 0);
        assertTrue(extension instanceof RwYanQiRwdDetailActivity);
        StandInServer.idleUntil(() -> "需求变更".equals(text(extension, R.id.tv_yqyy)));
        // The extension detail is fetched from the same endpoint as the sheets, told apart by type
        // 311.
        assertEquals("311", server.request("appyanfarenwudandetail").form.get("type"));
        assertEquals("3天", text(extension, R.id.tv_yqts));
        assertEquals("钱一", text(extension, R.id.tv_cyry));
        // The bonus of 1250 is displayed as "12.50".
        assertEquals("12.50", text(extension, R.id.tv_jj));
        assertVisible(extension, R.id.ll_bom);

        click(extension, R.id.click_tongyiClick);
        StandInServer.idleUntil(extension::isFinishing);
        StandInServer.Request sent = server.request("newyfchecksubyanqi");
        assertEquals("80", sent.form.get("task_id"));
        assertEquals("1", sent.form.get("status"));
        // This screen closes with RESULT_OK instead of a custom code.
        assertEquals(Activity.RESULT_OK, shadowOf(extension).getResultCode());
    }

    /** A project sheet (type 30) its department head has approved offers no second decision. */
    @Test
    public void approvedProjectSheetOffersNoDecision() {
        server.give("appyanfarenwudandetail", String.format(DETAIL, "1"));
        Activity sheet = open(new Intent(context, RwRwdDetailActivity.class).putExtra("TYPE", 30).putExtra("rw_task_id", "78"));
        StandInServer.idleUntil(() -> "YF-001".equals(text(sheet, R.id.tv_yfbh)));
        // Unlike type 303 with the same status "1", type 30 hides the decision bar.
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.ll_bom).getVisibility());
    }

    /** An extension request without a participant list still shows and can be decided. */
    @Test
    public void extensionWithoutParticipantsShows() {
        // replaceAll cuts everything from the userlist key to the end and closes the two open
        // objects with "}}", leaving no participant list.
        server.give("appyanfarenwudandetail", String.format(DETAIL, "0").replaceAll(",\"userlist\".*", "}}"));
        Activity extension = open(new Intent(context, RwYanQiRwdDetailActivity.class).putExtra("TYPE", 311).putExtra("rw_task_id", "80"));
        StandInServer.idleUntil(() -> "YF-001".equals(text(extension, R.id.tv_yfbh)));
        assertVisible(extension, R.id.ll_bom);
    }
}
