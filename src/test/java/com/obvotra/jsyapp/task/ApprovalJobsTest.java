/*
 * Runs one approval job per request type from start to finish. Each test first registers JSON
 * answers on the test server for the request's detail endpoint, for any linked order endpoint and
 * for the decision endpoint. It then builds the detail screen from the intent that the pending
 * tab's tap started, checks the shown fields, and opens the linked order screen where there is
 * one. Finally it taps a button of the approval bar, checks that the screen closes and its row
 * leaves the tab, and checks the form fields the decision posted. Amounts arrive in hundredths and
 * are shown divided by 100.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoSunSpDetailActivity;
import com.obvotra.jsyapp.activity.CkJinHuoDanDetailActivity;
import com.obvotra.jsyapp.activity.CkJinHuoTuiHuoDanDetailActivity;
import com.obvotra.jsyapp.activity.CkXiaoShouDanDetailActivity;
import com.obvotra.jsyapp.activity.CkXiaoShouTuiHuoDanDetailActivity;
import com.obvotra.jsyapp.activity.CkXmhscbmxActivity;
import com.obvotra.jsyapp.activity.JinHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.JinHuoTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.XiangMuZhiChuSpDetailActivity;
import com.obvotra.jsyapp.activity.XiangmuHeSuanSpDetailActivity;
import com.obvotra.jsyapp.activity.XiaoShouTuiHuoSpDetailActivity;
import com.obvotra.jsyapp.activity.XiaoshouSpDetailActivity;
import com.obvotra.jsyapp.activity.YingFuSpDetailActivity;
import com.obvotra.jsyapp.activity.YingShouSpDetailActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** From the pending tab, a request's screen shows it and the decision is sent. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest extends ApprovalTestBase {

    /** A purchase with two payments; its order opens; agreeing sends status 2. */
    @Test
    public void purchaseIsApproved() {
        // sf_price 120050 must show as 1200.50, and the two payments of 100000 and 20050 add up to
        // it. Each ruku_info entry gets its own numbered payment block, labelled with suffix 1 and
        // then 2.
        server.give("v4/newxtjcgetcwrukudetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"bianhao\":\"JH-7\","
                + "\"sf_price\":\"120050\",\"fukuan_name\":\"工商银行\",\"zhangben_name\":\"基本户\",\"status\":\"4\",\"ruku_info\":["
                + "{\"gonghuo_danweiname\":\"甲供货商\",\"sf_price\":\"100000\"},{\"gonghuo_danweiname\":\"乙供货商\",\"sf_price\":\"20050\"}]}}");
        // The order lines agree with its total: 10 × 10000 + 2 × 10025 = 120050, which later shows
        // as the 进货合计 line of 1200.50.
        server.give("v4/newxtjcgetjinhuodetail", "{\"code\":1,\"data\":{\"price_total\":\"120050\",\"ruku_info\":["
                + "{\"goods_name\":\"水泥\",\"ruku_shuliang\":\"10\",\"danjia\":\"10000\"},{\"goods_name\":\"钢筋\",\"ruku_shuliang\":\"2\",\"danjia\":\"10025\"}]}}");
        server.give("v4/newxtjcerjicheckjinhuo", "{\"code\":1,\"msg\":\"ok\"}");
        // openPending must run first, because it sets the main screen and the list that
        // assertApprovedAndRowRemoved uses later, and it returns the intent that the tap started.
        Activity sp = open(JinHuoSpDetailActivity.class, openPending(35, "王五的进货申请"));
        // Waits for the second supplier's name, the last entry drawn from the detail, so every
        // field asserted next has already arrived.
        StandInServer.idleUntil(() -> text(sp).contains("乙供货商"));
        assertShows(sp, "王五", "JH-7", "1200.50", "工商银行", "基本户", "付款信息1", "甲供货商", "付款信息2", "乙供货商");
        // The purchase detail is requested by the relation id under the form key id; the project
        // accounting and loss report screens use other keys.
        assertEquals("501", server.request("v4/newxtjcgetcwrukudetail").form.get("id"));

        // The link starts the order screen for a result, and startedForResult takes that intent so
        // the order screen can be built from it.
        tappable(sp.findViewById(R.id.tv_ckjhd)).performClick();
        Activity order = open(CkJinHuoDanDetailActivity.class, startedForResult(sp));
        StandInServer.idleUntil(() -> text(order).contains("钢筋"));
        assertShows(order, "进货合计：1200.50元", "水泥", "10");
        // The order is fetched with the same relation id 501, not with an id of its own.
        assertEquals("501", server.request("v4/newxtjcgetjinhuodetail").form.get("id"));

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        // The form fields are given as key and value pairs, and the type repeats the task type 35
        // that was passed to openPending.
        assertSent("v4/newxtjcerjicheckjinhuo", "relation_id", "501", "type", "35", "user_id", "10001", "status", "2", "task_id", "901");
    }

    /** A payable request; agreeing sends type 36 with the enterprise. */
    @Test
    public void payableIsApproved() {
        // syprice 500000 and price 30000 are checked as 5000.00 and 300.00. Status 4 is a value
        // that leaves the approval bar shown, which decide requires.
        server.give("v4/newxtjcgetyingfusqdetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"danwei_name\":\"甲供货商\","
                + "\"syprice\":\"500000\",\"kuanname\":\"工商银行\",\"zhangben_name\":\"基本户\",\"price\":\"30000\",\"content\":\"付材料款\",\"status\":4}}");
        server.give("v4/newxtjcbosscheckyfsq", "{\"code\":1}");
        Activity sp = open(YingFuSpDetailActivity.class, openPending(36, "王五的应付申请"));
        StandInServer.idleUntil(() -> text(sp).contains("付材料款"));
        assertShows(sp, "王五", "甲供货商", "5000.00", "工商银行", "基本户", "300.00");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        // Unlike the purchase decision, this one also carries organ_id 1.
        assertSent("v4/newxtjcbosscheckyfsq", "relation_id", "501", "type", "36", "user_id", "10001", "status", "2", "organ_id", "1", "task_id", "901");
    }

    /** A project's items and costs; the cost details open; agreeing sends type 37. */
    @Test
    public void projectAccountingIsApproved() {
        // configsubmsg fills the project item list and configchengbenmsg fills the cost list, with
        // each entry shown as its name beside its value. Status 2 keeps the approval bar shown.
        server.give("v4/newxtjcgetsubcbdetail", "{\"code\":1,\"data\":{\"status\":2,"
                + "\"configsubmsg\":[{\"name\":\"项目名称\",\"value\":\"东区改造\"},{\"name\":\"项目编号\",\"value\":\"XM-3\"}],"
                + "\"configchengbenmsg\":[{\"name\":\"材料成本\",\"value\":\"800000\"},{\"name\":\"人工成本\",\"value\":\"200000\"}]}}");
        // The detail lines agree with the total: 1 × 600000 + 2 × 200000 = 1000000, the
        // chengben_price.
        server.give("v4/newxtjcgcbgetgcbsubdetail", "{\"code\":1,\"data\":{\"chengben_price\":\"1000000\",\"chengben_info\":["
                + "{\"shebei_name\":\"挖掘机\",\"startshuliang\":\"1\",\"danjia\":\"600000\"},{\"shebei_name\":\"吊车\",\"startshuliang\":\"2\",\"danjia\":\"200000\"}]}}");
        server.give("v4/newxtjclingdaochecksub", "{\"code\":1}");
        Activity sp = open(XiangmuHeSuanSpDetailActivity.class, openPending(37, "东区改造项目核算"));
        StandInServer.idleUntil(() -> text(sp).contains("人工成本"));
        assertShows(sp, "项目名称", "东区改造", "XM-3", "材料成本");
        // Project accounting requests its detail by subject_id rather than by id.
        assertEquals("501", server.request("v4/newxtjcgetsubcbdetail").form.get("subject_id"));

        // The details link belongs to the cost rows only, never to the project item rows.
        assertFalse(text(sp.findViewById(R.id.rv_xmxx)).contains("成本明细"));
        RecyclerView costRows = sp.findViewById(R.id.rv_cbhs);
        // Only the first cost row offers the link, and the second row's link is gone, so the tap
        // below has to go to row 0.
        assertEquals(View.GONE, costRows.getChildAt(1).findViewById(R.id.tv_cbmx_click).getVisibility());
        tappable(costRows.getChildAt(0).findViewById(R.id.tv_cbmx_click)).performClick();
        Activity costs = open(CkXmhscbmxActivity.class, startedForResult(sp));
        StandInServer.idleUntil(() -> text(costs).contains("吊车"));
        assertShows(costs, "挖掘机");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        assertSent("v4/newxtjclingdaochecksub", "relation_id", "501", "type", "37", "user_id", "10001", "status", "2", "task_id", "901");
    }

    /** A shipment, under its own title; its sales order opens; agreeing sends type 38. */
    @Test
    public void shipmentIsApproved() {
        // Three amounts are checked: guayingshou 10000 shows as 100.00, mlh_money 90000 as 900.00,
        // and ss_price 80000 as 800.00.
        server.give("v4/newxtjcgetcwchukudetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"subject_name\":\"东区改造\","
                + "\"bianhao\":\"XS-9\",\"mlh_money\":\"90000\",\"kuanname\":\"建设银行\",\"zhangben_name\":\"一般户\",\"ss_price\":\"80000\",\"status\":4,"
                + "\"chuku_info\":[{\"danwei_name\":\"丙采购方\",\"guayingshou\":\"10000\"}]}}");
        // 3 × 20000 + 6 × 5000 = 90000, the price_total that shows as 900.00 in the 销售合计 line.
        server.give("v4/newxtjcgetchuhuodetail", "{\"code\":1,\"data\":{\"price_total\":\"90000\",\"chuku_info\":["
                + "{\"goods_name\":\"电缆\",\"chuku_shuliang\":\"3\",\"danjia\":\"20000\"},{\"goods_name\":\"开关\",\"chuku_shuliang\":\"6\",\"danjia\":\"5000\"}]}}");
        server.give("v4/newxtjcerjicheckchuhuo", "{\"code\":1}");
        Activity sp = open(XiaoshouSpDetailActivity.class, openPending(38, "王五的销售出货"));
        StandInServer.idleUntil(() -> text(sp).contains("XS-9"));
        assertShows(sp, "王五", "东区改造", "丙采购方", "100.00", "900.00", "建设银行", "一般户", "800.00");
        // The screen sets its own title instead of using the task title passed to openPending.
        assertEquals("销售出货申请", ((TextView) sp.findViewById(R.id.tv_title)).getText().toString());

        // The shipment's order link uses the id ck_xsd, not the tv_ckjhd id that the purchase
        // uses.
        tappable(sp.findViewById(R.id.ck_xsd)).performClick();
        Activity order = open(CkXiaoShouDanDetailActivity.class, startedForResult(sp));
        StandInServer.idleUntil(() -> text(order).contains("开关"));
        assertShows(order, "销售合计：900.00元", "电缆");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        assertSent("v4/newxtjcerjicheckchuhuo", "relation_id", "501", "type", "38", "user_id", "10001", "status", "2", "task_id", "901");
    }

    /** A collection request; agreeing sends type 39 with the enterprise. */
    @Test
    public void collectionIsApproved() {
        // syprice 700000 and price 200000 are checked as 7000.00 and 2000.00.
        server.give("v4/newxtjcgethuikuansqdetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"subject_name\":\"东区改造\","
                + "\"bianhao\":\"XM-3\",\"kuanname\":\"丙采购方\",\"syprice\":\"700000\",\"danwei_name\":\"本公司\",\"zhangben_name\":\"基本户\","
                + "\"price\":\"200000\",\"content\":\"二期回款\",\"status\":4}}");
        server.give("v4/newxtjcbosscheckhksq", "{\"code\":1}");
        Activity sp = open(YingShouSpDetailActivity.class, openPending(39, "王五的回款申请"));
        StandInServer.idleUntil(() -> text(sp).contains("二期回款"));
        assertShows(sp, "王五", "东区改造", "XM-3", "丙采购方", "7000.00", "本公司", "基本户", "2000.00");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        // Like the payable decision, this one carries organ_id 1 as well as the task fields.
        assertSent("v4/newxtjcbosscheckhksq", "relation_id", "501", "type", "39", "user_id", "10001", "status", "2", "organ_id", "1", "task_id", "901");
    }

    /** A purchase return (churuku_type 5); its goods open; agreeing sends type 40. */
    @Test
    public void purchaseReturnIsApproved() {
        // The return has no top-level status, and each tuihuo_info entry carries status 2. In
        // ApprovalRulesTest an entry with status 5 brings up a stamp instead. sp_price 30000,
        // sj_price 25000 and dikou_price 5000 show as 300.00, 250.00 and 50.00.
        server.give("v4/newxtjcgettuihuodetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"bianhao\":\"TH-4\","
                + "\"fukuan_name\":\"工商银行\",\"zhangben_name\":\"基本户\",\"tuihuo_info\":["
                + "{\"gonghuo_danweiname\":\"甲供货商\",\"goods_name\":\"水泥\",\"sp_price\":\"30000\",\"sj_price\":\"25000\",\"dikou_price\":\"5000\",\"status\":\"2\"},"
                + "{\"gonghuo_danweiname\":\"甲供货商\",\"goods_name\":\"石灰\",\"sp_price\":\"1000\",\"status\":\"2\"}]}}");
        // Purchase returns and sales returns post their decisions to this same endpoint.
        server.give("v4/newxtjcerjicheckjinhuoth", "{\"code\":1}");
        Activity sp = open(JinHuoTuiHuoSpDetailActivity.class, openPending(40, "王五的进货退货"));
        StandInServer.idleUntil(() -> text(sp).contains("TH-4"));
        assertShows(sp, "王五", "甲供货商", "300.00", "250.00", "50.00", "工商银行", "基本户");
        // Both return types share this detail endpoint and are told apart by churuku_type: 5 here
        // and 6 for sales returns.
        assertEquals("5", server.request("v4/newxtjcgettuihuodetail").form.get("churuku_type"));

        tappable(sp.findViewById(R.id.tv_ckthd)).performClick();
        Activity goods = open(CkJinHuoTuiHuoDanDetailActivity.class, startedForResult(sp));
        // No answer is registered for the goods screen and there is no text to wait on, so the
        // test lets pending work run with pass(10) before reading it.
        pass(10);
        assertShows(goods, "水泥", "石灰");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        assertSent("v4/newxtjcerjicheckjinhuoth", "relation_id", "501", "type", "40", "user_id", "10001", "status", "2", "task_id", "901");
    }

    /** A sales return (churuku_type 6); its goods open; agreeing sends type 41. */
    @Test
    public void salesReturnIsApproved() {
        server.give("v4/newxtjcgettuihuodetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"subject_name\":\"东区改造\","
                + "\"bianhao\":\"XT-2\",\"guayingfu\":\"1000\",\"mlh_money\":\"45000\",\"fukuan_name\":\"建设银行\",\"zhangben_name\":\"一般户\","
                + "\"sf_price\":\"44000\",\"status\":4,\"tuihuo_info\":[{\"danwei_name\":\"丙采购方\",\"goods_name\":\"电缆\",\"startshuliang\":\"1\",\"danjia\":\"20000\"},"
                + "{\"danwei_name\":\"丙采购方\",\"goods_name\":\"开关\",\"startshuliang\":\"5\",\"danjia\":\"5000\"}]}}");
        server.give("v4/newxtjcerjicheckjinhuoth", "{\"code\":1}");
        Activity sp = open(XiaoShouTuiHuoSpDetailActivity.class, openPending(41, "王五的销售退货"));
        StandInServer.idleUntil(() -> text(sp).contains("XT-2"));
        assertShows(sp, "王五", "东区改造", "丙采购方", "10.00", "450.00", "建设银行", "一般户", "440.00");
        assertEquals("6", server.request("v4/newxtjcgettuihuodetail").form.get("churuku_type"));

        tappable(sp.findViewById(R.id.tv_ckthd)).performClick();
        Activity goods = open(CkXiaoShouTuiHuoDanDetailActivity.class, startedForResult(sp));
        pass(10);
        assertShows(goods, "退货合计：450.00元", "电缆", "开关");

        // This test taps tv_jujue, which posts status 1 where tv_tongyi posts 2. The screen still
        // closes with RESULT_OK and its row still leaves the tab.
        decide(sp, R.id.tv_jujue);
        assertApprovedAndRowRemoved(sp);
        assertSent("v4/newxtjcerjicheckjinhuoth", "relation_id", "501", "type", "41", "user_id", "10001", "status", "1", "task_id", "901");
    }

    /** A project expense; its purchase order opens; agreeing sends the task's type with the enterprise. */
    @Test
    public void projectExpenseIsApproved() {
        // yuprice 150000 shows as 1500.00, while the linked order totals 2 × 60000 + 3 × 20000 =
        // 180000, or 1800.00, so each figure traces back to its own field.
        server.give("v4/newxtjcgetzhichusqdetail", "{\"code\":1,\"data\":{\"jingshouren_name\":\"王五\",\"subject_name\":\"东区改造\","
                + "\"yuprice\":\"150000\",\"content\":\"租用吊车\",\"status\":\"4\"}}");
        server.give("v4/newxtjcgetjinhuodetail", "{\"code\":1,\"data\":{\"price_total\":\"180000\",\"ruku_info\":["
                + "{\"goods_name\":\"钢丝绳\",\"ruku_shuliang\":\"2\",\"danjia\":\"60000\"},{\"goods_name\":\"吊带\",\"ruku_shuliang\":\"3\",\"danjia\":\"20000\"}]}}");
        server.give("v4/newxtjcbosscheckzcsq", "{\"code\":1}");
        Activity sp = open(XiangMuZhiChuSpDetailActivity.class, openPending(42, "王五的项目支出"));
        StandInServer.idleUntil(() -> text(sp).contains("租用吊车"));
        assertShows(sp, "王五", "东区改造", "1500.00");

        // The expense links to the same purchase order screen and endpoint that the purchase uses.
        tappable(sp.findViewById(R.id.tv_ckjhd)).performClick();
        Activity order = open(CkJinHuoDanDetailActivity.class, startedForResult(sp));
        StandInServer.idleUntil(() -> text(order).contains("钢丝绳"));
        assertShows(order, "进货合计：1800.00元", "吊带");

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        // The posted type is the 42 that the task carried, alongside organ_id 1.
        assertSent("v4/newxtjcbosscheckzcsq", "relation_id", "501", "type", "42", "user_id", "10001", "status", "2", "organ_id", "1", "task_id", "901");
    }

    /** A loss report with two goods; agreeing sends its baosun_id. */
    @Test
    public void lossReportIsApproved() {
        // baosun_price arrives as text with its unit, so 320元 is shown unchanged rather than
        // divided by 100. Each baosun_info entry gets a numbered block.
        server.give("v4/newxtjcgetmainbaosunmsg", "{\"code\":1,\"data\":{\"baosun_id\":\"66\",\"jingshouren_name\":\"王五\","
                + "\"baosun_price\":\"320元\",\"status\":2,\"baosun_info\":[{\"goods_name\":\"水泥\",\"danwei\":\"袋\",\"baosun_num\":\"4\",\"baosun_reason\":\"受潮\"},"
                + "{\"goods_name\":\"玻璃\",\"danwei\":\"块\",\"baosun_num\":\"2\",\"baosun_reason\":\"破碎\"}]}}");
        server.give("v4/newxtjcerjicheckbaosun", "{\"code\":1}");
        Activity sp = open(BaoSunSpDetailActivity.class, openPending(43, "王五的报损申请"));
        StandInServer.idleUntil(() -> text(sp).contains("破碎"));
        assertShows(sp, "王五", "320元", "报损商品1", "水泥", "受潮", "报损商品2", "玻璃");
        // The loss report's detail is requested by relation_id.
        assertEquals("501", server.request("v4/newxtjcgetmainbaosunmsg").form.get("relation_id"));

        decide(sp, R.id.tv_tongyi);
        assertApprovedAndRowRemoved(sp);
        // The decision names the report by the baosun_id 66 taken from the detail, not by relation
        // 501, and only baosun_id, status and task_id are checked.
        assertSent("v4/newxtjcerjicheckbaosun", "baosun_id", "66", "status", "2", "task_id", "901");
    }

    /**
     * Walks the fields two at a time, a key and then its expected value, against the form recorded
     * for the path. The key serves as the assertion message, so a failure names the field. An odd
     * count of fields reads past the end of the array.
     */
    private void assertSent(String path, String... fields) {
        Map<String, String> form = server.request(path).form;
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals(fields[i], fields[i + 1], form.get(fields[i]));
        }
    }
}
