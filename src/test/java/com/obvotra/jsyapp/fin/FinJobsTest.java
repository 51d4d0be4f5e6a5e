package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.CkliusuiActivity;
import com.obvotra.jsyapp.activity.DatacwzkActivity;
import com.obvotra.jsyapp.activity.DatainfoActivity;
import com.obvotra.jsyapp.activity.ThedatacenterActivity;
import com.obvotra.jsyapp.activity.JinhuostateActivity;
import com.obvotra.jsyapp.activity.KucunstateActivity;
import com.obvotra.jsyapp.activity.KucunyujingActivity;
import com.obvotra.jsyapp.activity.OperationStateActivity;
import com.obvotra.jsyapp.activity.XiaosoupaihangActivity;
import com.obvotra.jsyapp.activity.YingsouyueActivity;
import com.haibin.calendarview.CalendarView;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The finance jobs (FIN-1 … FIN-9), each from the intent that opens its first screen. */
@RunWith(RobolectricTestRunner.class)
public class FinJobsTest extends FinTestBase {

    /** FIN-1: the data center shows the amounts (fen) of the stored enterprise in yuan; the bank/reserve/cash total is summed. */
    @Test
    public void dataCenterShowsAmounts() {
        server.give("getDataCenter", "{\"code\":\"1\",\"data\":{\"bank_money\":\"10050\",\"store_money\":\"2000\","
                + "\"cash_money\":\"325\",\"total_money\":\"880000\",\"ys_money\":\"6660\",\"yf_money\":\"7770\",\"singleProfit\":\"1200\"}}");
        ThedatacenterActivity center = open(ThedatacenterActivity.class, null);
        TextView total = center.findViewById(R.id.tv_he_ji);
        StandInServer.idleUntil(() -> total.getText().toString().startsWith("123.75"));
        assertEquals("1", server.request("getDataCenter").query.get("organ_id"));
        assertEquals("8800.00元", ((TextView) center.findViewById(R.id.tv_xs_e)).getText().toString());

        pass(1000);
        center.findViewById(R.id.cv_ysye).performClick();
        Intent next = started(center);
        assertEquals(YingsouyueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6660", next.getStringExtra("jyzk_ys_yu_money"));
    }

    /** FIN-2: the ledgers list, a ledger's cash flow, and one flow entry. */
    @Test
    public void cashFlowOfALedger() {
        server.give("getFinanceStatus", "{\"code\":1,\"data\":{\"total_money\":\"500\",\"list\":["
                + "{\"zb_id\":\"31\",\"zhangben_name\":\"工行基本户\",\"zhangben_type\":\"1\",\"zhangben_yue\":\"400\"},"
                + "{\"zb_id\":\"32\",\"zhangben_name\":\"库存现金\",\"zhangben_type\":\"3\",\"zhangben_yue\":\"100\"}]}}");
        DatacwzkActivity ledgers = open(DatacwzkActivity.class, null);
        RecyclerView list = ledgers.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(ledgers.getWindow().getDecorView());
        assertTrue(shown, shown.contains("工行基本户") && shown.contains("库存现金") && shown.contains("现金"));
        pass(1000);
        list.getChildAt(1).findViewById(R.id.tv_read_liusui).performClick();
        Intent flowIntent = started(ledgers);
        assertEquals("32", flowIntent.getStringExtra("zb_id"));

        server.give("getZBRecord", "{\"code\":1,\"data\":["
                + "{\"type\":\"1\",\"ys_shiyou\":\"货款\",\"jiaoyi_money\":\"60\",\"create_time\":\"1700000000\",\"pingzhenghao\":\"PZ-1\",\"zb_yue\":\"160\",\"username\":\"王五\"},"
                + "{\"ftype\":\"1\",\"yf_shiyou\":\"房租\",\"jiaoyi_money\":\"40\",\"create_time\":\"1700000000\",\"pingzhenghao\":\"PZ-2\",\"zb_yue\":\"100\",\"username\":\"王五\"}]}");
        CkliusuiActivity flow = Robolectric.buildActivity(CkliusuiActivity.class, flowIntent).setup().get();
        RecyclerView entries = flow.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("32", server.request("getZBRecord").form.get("zb_id"));
        assertEquals(2, rows(entries));
        pass(1000);
        entries.getChildAt(1).findViewById(R.id.tv_ck_info).performClick();
        Intent detailIntent = started(flow);
        Activity detail = Robolectric.buildActivity(DatainfoActivity.class, detailIntent).setup().get();
        String text = shownText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("支出") && text.contains("房租") && text.contains("PZ-2"));
    }

    /** FIN-3: business status, the stock sum it hands on, and the stock warnings list. */
    @Test
    public void businessStatusStockAndWarnings() {
        server.give("getJYStatus", "{\"code\":1,\"data\":{\"month_money\":\"150000\",\"year_money\":\"900000\","
                + "\"kucun_money\":\"420000\",\"warn_count\":\"2\",\"ys_money\":\"100\",\"yf_money\":\"200\"}}");
        OperationStateActivity status = open(OperationStateActivity.class, null);
        TextView warnings = status.findViewById(R.id.tv_yj_num);
        StandInServer.idleUntil(() -> warnings.getText().toString().equals("2个"));
        assertEquals("1500.00元", ((TextView) status.findViewById(R.id.tv_month_jh_money)).getText().toString());
        pass(1000);
        status.findViewById(R.id.cv_kczk).performClick();
        Intent stockIntent = started(status);
        Activity stock = Robolectric.buildActivity(KucunstateActivity.class, stockIntent).setup().get();
        assertEquals("¥4200.00", ((TextView) stock.findViewById(R.id.kc_money_sum)).getText().toString());

        pass(1000);
        status.findViewById(R.id.cv_kcyj).performClick();
        assertEquals(KucunyujingActivity.class.getName(), startedClass(status));
        server.give("getYJList", "{\"code\":1,\"data\":{\"total_count\":\"2\",\"list\":["
                + "{\"goods_name\":\"大米\",\"pinpai_name\":\"五常\",\"danwei_name\":\"袋\",\"shuliang\":\"3\"},"
                + "{\"goods_name\":\"食用油\",\"pinpai_name\":\"金龙鱼\",\"danwei_name\":\"桶\",\"shuliang\":\"1\"}]}}");
        KucunyujingActivity warn = open(KucunyujingActivity.class, null);
        RecyclerView list = warn.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(warn.getWindow().getDecorView());
        assertTrue(shown, shown.contains("大米") && shown.contains("金龙鱼"));
        assertEquals("1", server.request("getYJList").query.get("page"));
    }

    /** FIN-4: purchases this month, then for a period picked in the calendar. */
    @Test
    public void purchaseTotalsByPeriod() {
        server.give("JYSearch", "{\"code\":1,\"data\":\"123400\"}");
        JinhuostateActivity purchases = open(JinhuostateActivity.class, null);
        TextView month = purchases.findViewById(R.id.jh_money_month);
        StandInServer.idleUntil(() -> month.getText().toString().equals("¥1234.00"));
        assertEquals("1", server.request("JYSearch").form.get("organ_id"));

        ViewPager pager = purchases.findViewById(R.id.vp_content);
        pager.setCurrentItem(2);
        pass(100);
        server.give("JYSearch", "{\"code\":1,\"data\":\"5000\"}");
        pass(1000);
        purchases.findViewById(R.id.ll_sel_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        calendar.selectDay(3);
        calendar.selectDay(5);
        pass(1000);
        dialog.findViewById(R.id.tv_sure).performClick();
        TextView period = purchases.findViewById(R.id.jh_money_sel_time);
        StandInServer.idleUntil(() -> period.getText().toString().equals("¥50.00"));
        String range = ((TextView) purchases.findViewById(R.id.tv_begin_to_end_time)).getText().toString();
        assertTrue(range, range.matches("\\d{4}\\.\\d\\d-03至\\d{4}\\.\\d\\d-05"));
        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.equals("JYSearch")).reduce((a, b) -> b).get();
        assertEquals(2 * 86400 + 86399, Long.parseLong(sent.form.get("endTime")) - Long.parseLong(sent.form.get("beginTime")));
    }

    /** FIN-5: the sales rankings, first tab the single-goods margin ranking. */
    @Test
    public void salesRankings() {
        server.give("sellRank", "{\"code\":1,\"data\":[{\"goods_name\":\"面粉\",\"price\":\"900\",\"counts\":\"12\"},"
                + "{\"goods_name\":\"鸡蛋\",\"price\":\"500\",\"counts\":\"8\"}]}");
        XiaosoupaihangActivity ranks = open(XiaosoupaihangActivity.class, null);
        StandInServer.idleUntil(() -> shownText(ranks.getWindow().getDecorView()).contains("鸡蛋"));
        assertTrue(shownText(ranks.getWindow().getDecorView()).contains("面粉"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("sellRank") && "1".equals(r.query.get("type"))));
    }
}
