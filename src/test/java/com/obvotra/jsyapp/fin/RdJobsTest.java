/*
 * Drives the app's research-and-development screens under Robolectric, one test per job, each
 * starting from the intent of its first screen and walking through the screens it opens. Each test
 * first sets the server's JSON answer for every path it will call, then opens a screen and waits
 * with idleUntil for the answer to show. It then taps rows or buttons and builds the next activity
 * by hand from the intent the previous one started. Assertions check both what each screen shows
 * and the form fields each request carried, such as the product, bug, sheet or user id picked on
 * the screen before. The upload token declared here is also used by the shop tests, which check
 * their uploads against it.
 */
package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BugSbActivity;
import com.obvotra.jsyapp.activity.BugSbDetailActivity;
import com.obvotra.jsyapp.activity.BugSbRecordActivity;
import com.obvotra.jsyapp.activity.YanFaBaoBiaoActivity;
import com.obvotra.jsyapp.activity.YanFaJinDuXiangMuActivity;
import com.obvotra.jsyapp.activity.YanFaXiangMuJinDuActivity;
import com.obvotra.jsyapp.activity.BugXiufujinduActivity;
import com.obvotra.jsyapp.activity.YuanGongJinDuActivity;
import com.obvotra.jsyapp.activity.YwbbRwdDetailActivity;
import com.obvotra.jsyapp.activity.YwbbRwdDetailPersionActivity;
import com.obvotra.jsyapp.fragment.BugXiuFuJinDuFragment;
import com.obvotra.jsyapp.fragment.YanFaXiangMuJinDuFragment;
import com.obvotra.jsyapp.fragment.YfxmjdJinXingZhongFragment;
import com.obvotra.jsyapp.fragment.YuanGongGongZuoJinDuFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The R&D jobs, each from the intent that opens its first screen. */
@RunWith(RobolectricTestRunner.class)
public class RdJobsTest extends FinTestBase {
    /** An upload token as Qiniu makes them: access key, signature, policy {"scope":"jsy","deadline":…}. */
    public static final String TOKEN = "ak:sig:eyJzY29wZSI6ImpzeSIsImRlYWRsaW5lIjo0MTAyNDQ0ODAwfQ==";

    /** Pick the product, describe the bug, attach a screenshot; it is uploaded and the report sent. */
    @Test
    public void reportABug() throws Exception {
        // The answer holds two products; the pick below takes index 1, so the report must carry
        // that product's id 8, not 7.
        server.give("yanfabug_getchanpinlist", "{\"code\":1,\"data\":[{\"chanpin_id\":\"7\",\"chanpin_name\":\"办公App\"},{\"chanpin_id\":\"8\",\"chanpin_name\":\"后台\"}]}");
        BugSbActivity bug = open(BugSbActivity.class, null);
        tappable(bug.findViewById(R.id.click_selChanpinNameClick)).performClick();
        // The product list opens as a dialog, so the pick can only happen once the latest dialog
        // exists and is showing.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(1);
        // Picking index 1 writes its name into the product field at once, before anything is sent.
        assertEquals("后台", ((TextView) bug.findViewById(R.id.tv_chanpin_name)).getText().toString());
        ((TextView) bug.findViewById(R.id.et_wenti_miaosu)).setText("保存后闪退");
        shownText(bug.getWindow().getDecorView());
        pass(1000);
        // The add-screenshot button opens a dialog, whose tv_tuwen entry is tapped next to reach
        // the picture chooser.
        tappable(bug.findViewById(R.id.iv_add_sc)).performClick();
        pass(1000);
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tuwen)).performClick();
        pickPicture(bug, "shot.png");

        // Both answers are set just before submit, since the token and report paths are only
        // needed once submit is tapped.
        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}");
        server.give("newyfbugshangbao", "{\"code\":1,\"msg\":\"ok\"}");
        tappable(bug.findViewById(R.id.click_SubmitClick)).performClick();
        // Waiting for the report request is enough: the report carries the uploaded picture's key,
        // so it can only be sent after the upload.
        StandInServer.idleUntil(() -> server.request("newyfbugshangbao") != null);
        // The picture upload is recorded under the empty path, and its form must carry the token
        // the getToken answer handed out.
        StandInServer.Request upload = server.request("");
        assertEquals(TOKEN, upload.form.get("token"));
        StandInServer.Request report = server.request("newyfbugshangbao");
        // With one picture, the report's img_urls equals the single key the upload used.
        assertEquals(upload.form.get("key"), report.form.get("img_urls"));
        assertEquals("8", report.form.get("chanpin_id"));
        assertEquals("保存后闪退", report.form.get("bug_detail"));
        // 10001 is the signed-in user's id, sent with every report.
        assertEquals("10001", report.form.get("user_id"));
        // After a successful send the screen moves on to the report list, and the description box
        // is emptied for the next report.
        StandInServer.idleUntil(() -> shadowOf(bug).peekNextStartedActivity() != null);
        assertEquals(BugSbRecordActivity.class.getName(), startedClass(bug));
        assertEquals("", ((TextView) bug.findViewById(R.id.et_wenti_miaosu)).getText().toString());
    }

    /** My bug reports, and one report's details. */
    @Test
    public void myBugReports() {
        // Two reports for the user: 41 in status 1 and 42 in status 0; the detail answer below
        // describes 42, the row tapped later.
        server.give("newyfnewgetuserbuglist", "{\"code\":1,\"data\":{\"list\":[{\"bug_id\":\"41\",\"status\":\"1\",\"create_time\":1700000000,\"bug_detail\":\"保存后闪退\"},"
                + "{\"bug_id\":\"42\",\"status\":\"0\",\"create_time\":1700086400,\"bug_detail\":\"列表不刷新\"}]}}");
        server.give("newgetbugdetail", "{\"code\":1,\"data\":{\"create_time\":1700086400,\"username\":\"张三\",\"chanpin_name\":\"办公App\","
                + "\"bug_detail\":\"列表不刷新\",\"status\":\"0\",\"img_urls\":\"\"}}");
        BugSbRecordActivity records = open(BugSbRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_list);
        // The list is filled asynchronously, so the test waits for both rows before reading text
        // or tapping.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("保存后闪退") && shown.contains("列表不刷新"));
        assertEquals("10001", server.request("newyfnewgetuserbuglist").form.get("user_id"));
        pass(1000);
        // Row 1 is report 42, so that id must reach the detail request.
        tappable(list.getChildAt(1)).performClick();
        // The detail screen is started for a result, so its intent comes from the for-result queue
        // and the activity is built from it by hand.
        Intent detailIntent = shadowOf(records).getNextStartedActivityForResult().intent;
        Activity detail = Robolectric.buildActivity(BugSbDetailActivity.class, detailIntent).setup().get();
        TextView product = detail.findViewById(R.id.tv_chanpin_name);
        // The detail screen loads its own data from the bug_id in its intent; the wait ends once
        // its product field shows the answer.
        StandInServer.idleUntil(() -> product.getText().toString().equals("办公App"));
        assertEquals("42", server.request("newgetbugdetail").form.get("bug_id"));
        assertEquals("列表不刷新", ((TextView) detail.findViewById(R.id.et_wenti_miaosu)).getText().toString());
    }

    /** Project progress → a product's modules → the not-started task sheets → one task sheet. */
    @Test
    public void projectProgressDownToATaskSheet() {
        // Two products with their not-started, in-progress and finished counts; this same answer
        // also serves the module screen's later request on this path, which is why that list has
        // two rows too.
        server.give("newgetappreportlist", "{\"code\":1,\"data\":{\"list\":[{\"chanpin_id\":\"7\",\"chanpin_name\":\"办公App\",\"weikaishi\":\"2\",\"jinxing\":\"1\",\"wancheng\":\"5\"},"
                + "{\"chanpin_id\":\"8\",\"chanpin_name\":\"后台\",\"weikaishi\":\"0\",\"jinxing\":\"3\",\"wancheng\":\"1\"}]}}");
        YanFaBaoBiaoActivity report = open(YanFaBaoBiaoActivity.class, null);
        StandInServer.idleUntil(() -> shownText(report.getWindow().getDecorView()).contains("后台"));
        // Page 0 of the view pager holds the project-progress list.
        RecyclerView products = find(((ViewPager) report.findViewById(R.id.vp_content)).getChildAt(0), RecyclerView.class);
        pass(1000);
        tappable(row(products, 0)).performClick();
        Intent modulesIntent = started(report);
        YanFaJinDuXiangMuActivity modules = Robolectric.buildActivity(YanFaJinDuXiangMuActivity.class, modulesIntent).setup().get();
        RecyclerView moduleList = modules.findViewById(R.id.rv_list);
        // The module screen calls the same path again with chanpin_id added; waiting on that key
        // tells its request apart from the report screen's earlier one.
        StandInServer.idleUntil(() -> server.request("newgetappreportlist").form.containsKey("chanpin_id") && moduleList.getAdapter().getItemCount() == 2);
        assertEquals("7", server.request("newgetappreportlist").form.get("chanpin_id"));
        pass(1000);
        // Row 1's not-started cell opens the task sheets; with the shared answer, row 1 is product
        // 8.
        tappable(row(moduleList, 1).findViewById(R.id.click_weikaishi)).performClick();
        Intent sheetsIntent = shadowOf(modules).getNextStartedActivityForResult().intent;
        // SEL_PO 0 selects the not-started page of the sheets screen, matching the cell tapped.
        assertEquals(0, sheetsIntent.getIntExtra(YanFaXiangMuJinDuActivity.SEL_PO, -1));

        // Two sheets, YF-091 and YF-092; in this answer code comes as the string "1" rather than a
        // number.
        server.give("newgetappmokuailist", "{\"code\":\"1\",\"data\":{\"count\":\"2\",\"list\":[{\"sub_id\":\"91\",\"sub_ordernum\":\"YF-091\",\"sub_detail\":\"登录页改版\"},"
                + "{\"sub_id\":\"92\",\"sub_ordernum\":\"YF-092\",\"sub_detail\":\"消息推送\"}]}}");
        Activity sheets = Robolectric.buildActivity(YanFaXiangMuJinDuActivity.class, sheetsIntent).setup().get();
        RecyclerView sheetList = firstPage(sheets, "YF-092");
        // The sheets screen asks with the product id of the tapped row, 8.
        assertEquals("8", server.request("newgetappmokuailist").form.get("chanpin_id"));
        // Detail for sheet 92, the second row; the wait below ends once tv_mkmc shows
        // chanpin_name2, 推送模块.
        server.give("newgetapprenwudandetail", "{\"code\":\"1\",\"data\":{\"sub_id\":\"92\",\"sub_ordernum\":\"YF-092\",\"chanpin_name\":\"后台\","
                + "\"chanpin_name2\":\"推送模块\",\"username\":\"李四\",\"sub_detail\":\"消息推送\",\"relation_cplist\":[],\"userlist\":{\"count\":\"0\",\"list\":[]}}}");
        pass(1000);
        tappable(row(sheetList, 1)).performClick();
        Activity sheet = Robolectric.buildActivity(YwbbRwdDetailActivity.class, started(sheets)).setup().get();
        TextView module = sheet.findViewById(R.id.tv_mkmc);
        StandInServer.idleUntil(() -> module.getText().toString().equals("推送模块"));
        assertEquals("92", server.request("newgetapprenwudandetail").form.get("sub_id"));
    }

    /** A further page of project progress answered without data closes its footer; the next one asks for that page again. */
    @Test
    public void progressPageWithoutData() {
        // Ten rows, 产品0 to 产品9, make up the first page; 产品9 is the last one that page must show.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"chanpin_id\":\"").append(i).append("\",\"chanpin_name\":\"产品").append(i).append("\"}");
        }
        server.give("newgetappreportlist", "{\"code\":1,\"data\":{\"list\":[" + rows + "]}}");
        YanFaBaoBiaoActivity report = open(YanFaBaoBiaoActivity.class, null);
        firstPage(report, "产品9");
        SmartRefreshLayout refresh = page(report, YanFaXiangMuJinDuFragment.class).findViewById(R.id.refreshLayout);
        // From here on, every answer for this path has null data, the case under test.
        server.give("newgetappreportlist", "{\"code\":1,\"data\":null}");
        // Loading more twice: each round must ask for page 2 again, so after round n exactly n
        // requests for page 2 exist.
        for (int asked = 1; asked <= 2; asked++) {
            // An effectively final copy for the lambda, since asked changes each round.
            int sent = asked;
            refresh.autoLoadMore();
            StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("newgetappreportlist") && "2".equals(r.form.get("page"))).count() == sent);
            pass(1000);
        }
        // No request ever named page 3, so an answer without data never moved the page number on.
        assertTrue(server.requests().stream().noneMatch(r -> "3".equals(r.form.get("page"))));
    }

    /** An in-progress task sheet in testing marks 测试 as its current stage, not 上线. */
    @Test
    public void inProgressSheetMarksItsStage() {
        // One sheet with design and development at status 3, testing at 1 and release at 0, so
        // testing is the stage under way.
        server.give("newgetappmokuailist", "{\"code\":\"1\",\"data\":{\"count\":\"1\",\"list\":[{\"sub_id\":\"95\",\"sub_ordernum\":\"YF-095\","
                + "\"sheji_status\":3,\"yanfa_status\":3,\"ceshi_status\":1,\"shangxian_status\":0}]}}");
        // SEL_PO 1 opens the sheets screen on its in-progress page.
        YanFaXiangMuJinDuActivity sheets = open(YanFaXiangMuJinDuActivity.class, new Intent().putExtra(YanFaXiangMuJinDuActivity.SEL_PO, 1));
        RecyclerView list = find(page(sheets, YfxmjdJinXingZhongFragment.class), RecyclerView.class);
        StandInServer.idleUntil(() -> filled(list));
        // cl_fc8e06 marks the current stage: the testing label must have it and the release label
        // must not.
        int current = ContextCompat.getColor(context, R.color.cl_fc8e06);
        assertEquals(current, ((TextView) row(list, 0).findViewById(R.id.cesi)).getCurrentTextColor());
        assertNotEquals(current, ((TextView) row(list, 0).findViewById(R.id.shangxian)).getCurrentTextColor());
    }

    /** Staff work progress → one person's task sheets → one of them. */
    @Test
    public void staffWorkProgress() {
        // Two staff members, user ids 21 and 22; row 1 is user 22, whose sheets answer holds
        // YF-093 and YF-094.
        server.give("newgetyuangongprocess", "{\"code\":1,\"data\":{\"list\":[{\"username\":\"张三\",\"weikaishicount\":\"3\",\"user_id\":\"21\",\"end_time\":1700000000},"
                + "{\"username\":\"李四\",\"weikaishicount\":\"1\",\"user_id\":\"22\",\"end_time\":1700086400}]}}");
        server.give("newgetusermokuaiprocess", "{\"code\":1,\"data\":{\"list\":[{\"sub_id\":\"93\",\"sub_ordernum\":\"YF-093\",\"chanpin_name2\":\"办公App\",\"chanpin_name\":\"考勤\"},"
                + "{\"sub_id\":\"94\",\"sub_ordernum\":\"YF-094\",\"chanpin_name2\":\"办公App\",\"chanpin_name\":\"报销\"}]}}");
        // PAGE_PO 1 opens the report screen on its staff page instead of project progress.
        YanFaBaoBiaoActivity report = open(YanFaBaoBiaoActivity.class, new Intent().putExtra("PAGE_PO", 1));
        StandInServer.idleUntil(() -> shownText(report.getWindow().getDecorView()).contains("李四"));
        // organ_id 1 is the enterprise of the signed-in user.
        assertEquals("1", server.request("newgetyuangongprocess").form.get("organ_id"));
        RecyclerView staff = page(report, YuanGongGongZuoJinDuFragment.class).findViewById(R.id.rv_zzry);
        pass(1000);
        // The tap goes on the row's end-time view, which opens that person's sheets for a result.
        tappable(row(staff, 1).findViewById(R.id.tv_end_time)).performClick();
        Intent personIntent = shadowOf(report).getNextStartedActivityForResult().intent;
        YuanGongJinDuActivity person = Robolectric.buildActivity(YuanGongJinDuActivity.class, personIntent).setup().get();
        RecyclerView sheets = firstPage(person, "YF-094");
        // 22 is row 1's user_id, carried through the intent.
        assertEquals("22", server.request("newgetusermokuaiprocess").form.get("user_id"));

        server.give("newgetapprenwudandetail", "{\"code\":\"1\",\"data\":{\"sub_id\":\"94\",\"sub_ordernum\":\"YF-094\",\"chanpin_name\":\"办公App\","
                + "\"chanpin_name2\":\"报销\",\"username\":\"李四\",\"sub_detail\":\"报销单导出\",\"relation_cplist\":[],\"userlist\":{\"count\":\"0\",\"list\":[]}}}");
        pass(1000);
        tappable(row(sheets, 1)).performClick();
        // This sheet opens in the per-person detail screen, which sends both the sheet id and the
        // person's id.
        Activity sheet = Robolectric.buildActivity(YwbbRwdDetailPersionActivity.class, started(person)).setup().get();
        StandInServer.idleUntil(() -> shownText(sheet.getWindow().getDecorView()).contains("报销单导出"));
        assertEquals("94", server.request("newgetapprenwudandetail").form.get("sub_id"));
        assertEquals("22", server.request("newgetapprenwudandetail").form.get("user_id"));
    }

    /** Bug-fix progress per product → its unfixed bugs → one bug report. */
    @Test
    public void bugFixProgress() {
        // Two products with their bug counts; row 0 is product 7 with two not-started bugs.
        server.give("newgetbugxiufuprocess", "{\"code\":1,\"data\":{\"list\":[{\"chanpin_id\":\"7\",\"chanpin_name\":\"办公App\",\"weikaishi\":\"2\",\"jinxingzhong\":\"0\",\"yiwancheng\":\"4\"},"
                + "{\"chanpin_id\":\"8\",\"chanpin_name\":\"后台\",\"weikaishi\":\"1\",\"jinxingzhong\":\"1\",\"yiwancheng\":\"0\"}]}}");
        server.give("newgetmodbugxiufu", "{\"code\":1,\"data\":{\"list\":[{\"bug_id\":\"43\",\"create_time\":1700000000,\"bug_detail\":\"导出乱码\"},"
                + "{\"bug_id\":\"44\",\"create_time\":1700086400,\"bug_detail\":\"登录超时\"}]}}");
        // PAGE_PO 2 opens the report screen on its bug-progress page.
        YanFaBaoBiaoActivity report = open(YanFaBaoBiaoActivity.class, new Intent().putExtra("PAGE_PO", 2));
        StandInServer.idleUntil(() -> shownText(report.getWindow().getDecorView()).contains("后台"));
        RecyclerView products = page(report, BugXiuFuJinDuFragment.class).findViewById(R.id.rv_list);
        pass(1000);
        // The not-started cell of row 0 opens the unresolved bugs of product 7.
        tappable(row(products, 0).findViewById(R.id.click_weikaishi)).performClick();
        Intent bugsIntent = started(report);
        BugXiufujinduActivity bugs = Robolectric.buildActivity(BugXiufujinduActivity.class, bugsIntent).setup().get();
        RecyclerView bugList = firstPage(bugs, "登录超时");
        // jindutype 0 is the type of the not-started cell; the check looks across every recorded
        // request rather than only one.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("newgetmodbugxiufu")
                && "7".equals(r.form.get("chanpin_id")) && "0".equals(r.form.get("jindutype"))));

        server.give("newgetbugdetail", "{\"code\":1,\"data\":{\"create_time\":1700086400,\"username\":\"王五\",\"chanpin_name\":\"办公App\","
                + "\"bug_detail\":\"登录超时\",\"status\":\"0\",\"img_urls\":\"\"}}");
        pass(1000);
        tappable(row(bugList, 1)).performClick();
        // Row 1 is bug 44; as in the bug reports list, the detail is started for a result.
        Activity detail = Robolectric.buildActivity(BugSbDetailActivity.class, shadowOf(bugs).getNextStartedActivityForResult().intent).setup().get();
        TextView text = detail.findViewById(R.id.et_wenti_miaosu);
        StandInServer.idleUntil(() -> text.getText().toString().equals("登录超时"));
        // This is the same detail screen a user's own report opens, fed here with the id from the
        // bug-progress list.
        assertEquals("44", server.request("newgetbugdetail").form.get("bug_id"));
    }
}
