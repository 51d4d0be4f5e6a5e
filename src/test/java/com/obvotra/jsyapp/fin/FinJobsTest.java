/*
 * Walks each finance job under Robolectric, from its first screen through the screens it starts,
 * each new screen built from the intent the last one started. The server is given canned JSON per
 * path before a screen opens. idleUntil polls until a view or a recorded request shows the answer
 * arrived, and the query and form fields of recorded requests are then checked. Amounts travel in
 * fen and are shown in yuan with two decimals, and amounts typed in yuan are sent as fen. Payment
 * forms are opened for result, and their result code is handed back by hand so the list reloads.
 */
package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import com.obvotra.jsyapp.activity.FkinfoActivity;
import com.obvotra.jsyapp.activity.FukuanActivity;
import com.obvotra.jsyapp.activity.ShoukuanActivity;
import com.obvotra.jsyapp.activity.SkinfoActivity;
import com.obvotra.jsyapp.activity.YfInfoActivity;
import com.obvotra.jsyapp.activity.YingfumanageActivity;
import com.obvotra.jsyapp.activity.YingfuyueActivity;
import com.obvotra.jsyapp.activity.YingsoumanageActivity;
import com.obvotra.jsyapp.activity.YingsouyueActivity;
import com.obvotra.jsyapp.activity.YsInfoActivity;
import com.haibin.calendarview.CalendarView;
import com.obvotra.jsyapp.fragment.XiaosoupaihFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finance jobs, each from the intent that opens its first screen. */
@RunWith(RobolectricTestRunner.class)
public class FinJobsTest extends FinTestBase {

    /** The data center shows the amounts (fen) of the stored enterprise in yuan; the bank/reserve/cash total is summed. */
    @Test
    public void dataCenterShowsAmounts() {
        // Amounts are in fen: bank 10050 + store 2000 + cash 325 = 12375 fen, shown as 123.75;
        // total_money 880000 shows as 8800.00元.
        server.give("getDataCenter", "{\"code\":\"1\",\"data\":{\"bank_money\":\"10050\",\"store_money\":\"2000\","
                + "\"cash_money\":\"325\",\"total_money\":\"880000\",\"ys_money\":\"6660\",\"yf_money\":\"7770\",\"singleProfit\":\"1200\"}}");
        // A null intent carries no organ_id, so the organ_id 1 checked below comes from the stored
        // enterprise.
        ThedatacenterActivity center = open(ThedatacenterActivity.class, null);
        TextView total = center.findViewById(R.id.tv_he_ji);
        StandInServer.idleUntil(() -> total.getText().toString().startsWith("123.75"));
        assertEquals("1", server.request("getDataCenter").query.get("organ_id"));
        assertEquals("8800.00元", ((TextView) center.findViewById(R.id.tv_xs_e)).getText().toString());

        pass(1000);
        // The receivables card passes ys_money on as the raw fen string 6660, not converted to
        // yuan.
        tappable(center.findViewById(R.id.cv_ysye)).performClick();
        Intent next = started(center);
        assertEquals(YingsouyueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6660", next.getStringExtra("jyzk_ys_yu_money"));
    }

    /** The ledgers list, a ledger's cash flow, and one flow entry. */
    @Test
    public void cashFlowOfALedger() {
        // Two ledgers, of types 1 and 3, whose balances 400 + 100 match total_money 500.
        server.give("getFinanceStatus", "{\"code\":1,\"data\":{\"total_money\":\"500\",\"list\":["
                + "{\"zb_id\":\"31\",\"zhangben_name\":\"工行基本户\",\"zhangben_type\":\"1\",\"zhangben_yue\":\"400\"},"
                + "{\"zb_id\":\"32\",\"zhangben_name\":\"库存现金\",\"zhangben_type\":\"3\",\"zhangben_yue\":\"100\"}]}}");
        DatacwzkActivity ledgers = open(DatacwzkActivity.class, null);
        RecyclerView list = ledgers.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(ledgers.getWindow().getDecorView());
        assertTrue(shown, shown.contains("工行基本户") && shown.contains("库存现金") && shown.contains("现金"));
        pass(1000);
        // Row 1 is the second ledger, so the flow screen is started with its zb_id 32.
        tappable(row(list, 1).findViewById(R.id.tv_read_liusui)).performClick();
        Intent flowIntent = started(ledgers);
        assertEquals("32", flowIntent.getStringExtra("zb_id"));

        // The first entry uses type and ys_shiyou, the second uses ftype and yf_shiyou; the detail
        // screen shows the ftype entry as 支出.
        server.give("getZBRecord", "{\"code\":1,\"data\":["
                + "{\"type\":\"1\",\"ys_shiyou\":\"货款\",\"jiaoyi_money\":\"60\",\"create_time\":\"1700000000\",\"pingzhenghao\":\"PZ-1\",\"zb_yue\":\"160\",\"username\":\"王五\"},"
                + "{\"ftype\":\"1\",\"yf_shiyou\":\"房租\",\"jiaoyi_money\":\"40\",\"create_time\":\"1700000000\",\"pingzhenghao\":\"PZ-2\",\"zb_yue\":\"100\",\"username\":\"王五\"}]}");
        // Built from the started intent, so the zb_id 32 extra reaches the getZBRecord form
        // checked below.
        CkliusuiActivity flow = Robolectric.buildActivity(CkliusuiActivity.class, flowIntent).setup().get();
        RecyclerView entries = flow.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("32", server.request("getZBRecord").form.get("zb_id"));
        // rows counts the laid-out row views, not just the adapter items, so both entries were
        // actually bound.
        assertEquals(2, rows(entries));
        pass(1000);
        // Row 1 is the ftype entry, whose reason 房租 and voucher PZ-2 the detail must show.
        tappable(row(entries, 1).findViewById(R.id.tv_ck_info)).performClick();
        Intent detailIntent = started(flow);
        Activity detail = Robolectric.buildActivity(DatainfoActivity.class, detailIntent).setup().get();
        String text = shownText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("支出") && text.contains("房租") && text.contains("PZ-2"));
    }

    /** Business status, the stock sum it hands on, and the stock warnings list. */
    @Test
    public void businessStatusStockAndWarnings() {
        // month_money 150000 fen shows as 1500.00元, kucun_money 420000 as ¥4200.00 on the stock
        // screen, and warn_count 2 as 2个.
        server.give("getJYStatus", "{\"code\":1,\"data\":{\"month_money\":\"150000\",\"year_money\":\"900000\","
                + "\"kucun_money\":\"420000\",\"warn_count\":\"2\",\"ys_money\":\"100\",\"yf_money\":\"200\"}}");
        OperationStateActivity status = open(OperationStateActivity.class, null);
        TextView warnings = status.findViewById(R.id.tv_yj_num);
        StandInServer.idleUntil(() -> warnings.getText().toString().equals("2个"));
        assertEquals("1500.00元", ((TextView) status.findViewById(R.id.tv_month_jh_money)).getText().toString());
        pass(1000);
        tappable(status.findViewById(R.id.cv_kczk)).performClick();
        Intent stockIntent = started(status);
        // No getJYStatus-like answer is given for the stock screen, so the ¥4200.00 it shows is
        // the sum handed on in the intent.
        Activity stock = Robolectric.buildActivity(KucunstateActivity.class, stockIntent).setup().get();
        assertEquals("¥4200.00", ((TextView) stock.findViewById(R.id.kc_money_sum)).getText().toString());

        pass(1000);
        tappable(status.findViewById(R.id.cv_kcyj)).performClick();
        // Only the started class is checked; the warnings screen is then opened on its own with a
        // null intent.
        assertEquals(KucunyujingActivity.class.getName(), startedClass(status));
        // Queued before the warnings screen opens, so its first load gets this list.
        server.give("getYJList", "{\"code\":1,\"data\":{\"total_count\":\"2\",\"list\":["
                + "{\"goods_name\":\"大米\",\"pinpai_name\":\"五常\",\"danwei_name\":\"袋\",\"shuliang\":\"3\"},"
                + "{\"goods_name\":\"食用油\",\"pinpai_name\":\"金龙鱼\",\"danwei_name\":\"桶\",\"shuliang\":\"1\"}]}}");
        KucunyujingActivity warn = open(KucunyujingActivity.class, null);
        RecyclerView list = warn.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(warn.getWindow().getDecorView());
        assertTrue(shown, shown.contains("大米") && shown.contains("金龙鱼"));
        // The first load asks for page 1 in the query string.
        assertEquals("1", server.request("getYJList").query.get("page"));
    }

    /** Purchases this month, then for a period picked in the calendar. */
    @Test
    public void purchaseTotalsByPeriod() {
        // Here data is a bare string in fen: 123400 shows as ¥1234.00.
        server.give("JYSearch", "{\"code\":1,\"data\":\"123400\"}");
        JinhuostateActivity purchases = open(JinhuostateActivity.class, null);
        TextView month = purchases.findViewById(R.id.jh_money_month);
        StandInServer.idleUntil(() -> month.getText().toString().equals("¥1234.00"));
        // This path sends organ_id as a form field, not in the query as getDataCenter does.
        assertEquals("1", server.request("JYSearch").form.get("organ_id"));

        // 上一月 steps the month page back and asks for that month's total
        android.view.View monthPage = (android.view.View) month.getParent();
        // The local start of last month, worked out the way the screen should ask for it; on 31
        // March, adding -1 month gives 28 or 29 February, and the set below moves that to 1
        // February.
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        // set leaves the milliseconds of now untouched, but the division by 1000 below drops them,
        // so the seconds come out exact.
        last.set(last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH), 1, 0, 0, 0);
        String lastBegin = String.valueOf(last.getTimeInMillis() / 1000);
        pass(1000);
        tappable(monthPage.findViewById(R.id.last)).performClick();
        // Calendar months count from 0, hence the +1 in the expected label.
        assertEquals(last.get(java.util.Calendar.YEAR) + "年" + (last.get(java.util.Calendar.MONTH) + 1) + "月",
                ((TextView) monthPage.findViewById(R.id.tv_date)).getText().toString());
        // anyMatch searches all recorded requests, because several JYSearch requests have been
        // sent by now.
        StandInServer.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("JYSearch") && lastBegin.equals(r.form.get("beginTime"))));

        ViewPager pager = purchases.findViewById(R.id.vp_content);
        // the page a swipe ends on: Robolectric draws no frames, so a smooth scroll would never arrive
        pager.setCurrentItem(2, false);
        TextView period = purchases.findViewById(R.id.jh_money_sel_time);
        // the page's own month answer first, so it can't arrive after the period's
        StandInServer.idleUntil(() -> period.getText().toString().equals("¥1234.00"));
        // Queued only after the page's own answer has been shown, so only the period request gets
        // 5000 fen, which shows as ¥50.00.
        server.give("JYSearch", "{\"code\":1,\"data\":\"5000\"}");
        pass(1000);
        tappable(purchases.findViewById(R.id.ll_sel_date)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        // Two selections mark the start and end of a range, days 3 and 5 of the month the calendar
        // shows, which the range label below echoes.
        calendar.selectDay(3);
        calendar.selectDay(5);
        pass(1000);
        tappable(dialog.findViewById(R.id.tv_sure)).performClick();
        StandInServer.idleUntil(() -> period.getText().toString().equals("¥50.00"));
        String range = ((TextView) purchases.findViewById(R.id.tv_begin_to_end_time)).getText().toString();
        assertTrue(range, range.matches("\\d{4}\\.\\d\\d-03至\\d{4}\\.\\d\\d-05"));
        // reduce keeps the last JYSearch request, the one sent for the picked period.
        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.equals("JYSearch")).reduce((a, b) -> b).get();
        // Begin is 00:00:00 of day 3 and end is 23:59:59 of day 5: 2 × 86400 + 86399 = 259199
        // seconds apart.
        assertEquals(2 * 86400 + 86399, Long.parseLong(sent.form.get("endTime")) - Long.parseLong(sent.form.get("beginTime")));
    }

    /** The sales rankings, first tab the single-goods margin ranking. */
    @Test
    public void salesRankings() {
        // price and counts are sent as text; only the goods names are checked.
        server.give("sellRank", "{\"code\":1,\"data\":[{\"goods_name\":\"面粉\",\"price\":\"900\",\"counts\":\"12\"},"
                + "{\"goods_name\":\"鸡蛋\",\"price\":\"500\",\"counts\":\"8\"}]}");
        XiaosoupaihangActivity ranks = open(XiaosoupaihangActivity.class, null);
        StandInServer.idleUntil(() -> shownText(ranks.getWindow().getDecorView()).contains("鸡蛋"));
        assertTrue(shownText(ranks.getWindow().getDecorView()).contains("面粉"));
        // The first tab asks with type 1 in the query.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("sellRank") && "1".equals(r.query.get("type"))));
    }

    /** A next page of the sales-volume ranking that comes without a list ends the loading; the rows stay in view. */
    @Test
    public void rankingPageWithoutListKeepsRows() {
        StringBuilder rows = new StringBuilder();
        // Ten entries named 面粉0 to 面粉9, with a comma before each one but the first.
        for (int i = 0; i < 10; i++) {
            rows.append(i > 0 ? "," : "").append("{\"goods_name\":\"面粉").append(i).append("\",\"price\":\"900\",\"counts\":\"12\"}");
        }
        server.give("sellRank", "{\"code\":1,\"data\":[" + rows + "]}");
        XiaosoupaihangActivity ranks = open(XiaosoupaihangActivity.class, null);
        // The list and refresh layout are looked up inside the ranking fragment's own view.
        View page = page(ranks, XiaosoupaihFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The next page answers with data null rather than a list.
        server.give("sellRank", "{\"code\":1,\"data\":null}");
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // autoLoadMore asks for the next page, which arrives as page 2 in the query.
        refresh.autoLoadMore();
        View empty = page.findViewById(R.id.rl_que_sheng_ye);
        StandInServer.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("sellRank") && "2".equals(r.query.get("page"))));
        // Stops on whichever comes first, loading ending or the empty view showing, so a wrong
        // outcome ends the wait and fails the asserts below instead of timing out.
        StandInServer.idleUntil(() -> refresh.getState() != RefreshState.Loading || empty.getVisibility() == View.VISIBLE);
        pass(1000);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * total_money 45000 shows as ¥ 450.00, and the first row's 30000 as 300.00; the receivable
     * tests reuse this answer with yf_id renamed to ys_id.
     */
    private static final String PAYABLES = "{\"code\":1,\"data\":{\"total_money\":\"45000\",\"list\":["
            + "{\"yf_id\":\"51\",\"danwei_name\":\"粮油公司\",\"total_price\":\"30000\"},"
            + "{\"yf_id\":\"52\",\"danwei_name\":\"蔬菜基地\",\"total_price\":\"15000\"}]}}";
    /**
     * Row 0 of the account dialog is zb_id 31 and row 1 is zb_id 32.
     */
    private static final String ACCOUNTS = "{\"code\":1,\"data\":[{\"zb_id\":\"31\",\"zhangben_name\":\"工行基本户\"},"
            + "{\"zb_id\":\"32\",\"zhangben_name\":\"库存现金\"}]}";
    /**
     * Record 71 is row 0 and record 72 is row 1; their create_time values are 86400 seconds apart.
     */
    private static final String RECORDS = "{\"code\":1,\"data\":{\"total_price\":\"30000\",\"list\":["
            + "{\"record_id\":\"71\",\"create_time\":\"1700000000\",\"price\":\"10000\",\"type\":\"1\",\"benqi_yue\":\"20000\"},"
            + "{\"record_id\":\"72\",\"create_time\":\"1700086400\",\"price\":\"5000\",\"type\":\"2\",\"benqi_yue\":\"15000\"}]}}";
    private static final String RECORD = "{\"code\":1,\"data\":{\"type\":\"2\",\"price\":\"5000\",\"status\":\"1\",\"create_time\":\"1700086400\","
            + "\"danwei_name\":\"粮油公司\",\"zhangben_name\":\"工行基本户\",\"total_price\":\"15000\",\"shiyou\":\"结清货款\",\"username\":\"王五\"}}";

    /** Picks the account at the given row of the account dialog, types amount and reason, submits. */
    private void fillPayment(Activity form, int account, String amount, String reason) {
        pass(1000);
        tappable(form.findViewById(R.id.rl_sk_sel_zh)).performClick();
        // The account dialog is the latest dialog shown; fillPayment needs the form's accounts to
        // be loaded first so this list has rows.
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bz_type);
        pass(1000);
        tappable(row(accounts, account)).performClick();
        ((TextView) form.findViewById(R.id.et_sk_money)).setText(amount);
        ((TextView) form.findViewById(R.id.et_sk_shiyou)).setText(reason);
        pass(1000);
        // The amount is typed in yuan; callers check that it is sent as fen.
        tappable(form.findViewById(R.id.tv_submit)).performClick();
    }

    /** The payables list, a payment into the chosen account, and the list reloads. */
    @Test
    public void recordAPayment() {
        // give returns the server, so the three answers are queued in one chain before the list
        // opens.
        server.give("getYFList", PAYABLES).give("getAccountsList", ACCOUNTS).give("payMoneyInfo", "{\"code\":1,\"msg\":\"付款成功\"}");
        YingfumanageActivity payables = open(YingfumanageActivity.class, null);
        RecyclerView list = payables.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(payables.getWindow().getDecorView());
        assertTrue(shown, shown.contains("粮油公司") && shown.contains("蔬菜基地") && shown.contains("300.00"));
        pass(1000);
        // Row 0 is supplier 51; the form is started for result so its result can later trigger the
        // reload.
        tappable(row(list, 0).findViewById(R.id.tv_cao_zuo)).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(payables).getNextStartedActivityForResult();

        FukuanActivity form = Robolectric.buildActivity(FukuanActivity.class, pay.intent).setup().get();
        // Must come before fillPayment, which taps rows in the account dialog.
        accountsLoaded(form);
        assertEquals("300.00", ((TextView) form.findViewById(R.id.tv_sk_ysje)).getText().toString());
        fillPayment(form, 1, "123.5", "预付货款");
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("payMoneyInfo");
        // 123.5 yuan becomes 12350 fen, and account row 1 gives zb_id 32.
        assertEquals("12350", sent.form.get("price"));
        assertEquals("32", sent.form.get("zb_id"));
        assertEquals("51", sent.form.get("yf_id"));
        assertEquals("预付货款", sent.form.get("shiyou"));
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());

        // The count of list requests so far; a reload shows up as one more.
        int before = (int) server.requests().stream().filter(r -> r.path.equals("getYFList")).count();
        // Robolectric does not deliver the finished form's result on its own, so its result code
        // is handed back to the list here.
        shadowOf(payables).receiveResult(pay.intent, shadowOf(form).getResultCode(), null);
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("getYFList")).count() > before);
    }

    /** Payable balances → a supplier's payment records → one record. */
    @Test
    public void payableBalances() {
        server.give("getYFList", PAYABLES).give("getPayTradeRecord", RECORDS).give("getPayRecordDetail", RECORD);
        YingfuyueActivity balances = open(YingfuyueActivity.class, null);
        RecyclerView list = balances.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // 45000 fen shown as ¥ 450.00, with a space after the sign.
        assertEquals("¥ 450.00", ((TextView) balances.findViewById(R.id.tv_yf_sum_money)).getText().toString());
        pass(1000);
        // Row 1 is supplier 52, which the records screen then sends as yf_id.
        tappable(row(list, 1).findViewById(R.id.tv_fk_info)).performClick();
        Intent recordsIntent = started(balances);
        assertEquals("52", recordsIntent.getStringExtra("yf_id"));

        FkinfoActivity records = Robolectric.buildActivity(FkinfoActivity.class, recordsIntent).setup().get();
        RecyclerView entries = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("52", server.request("getPayTradeRecord").form.get("yf_id"));
        pass(1000);
        // Row 1 of the records is record 72, sent as record_id for the detail.
        tappable(row(entries, 1).findViewById(R.id.tv_ys_ck_info)).performClick();
        Activity record = Robolectric.buildActivity(YfInfoActivity.class, started(records)).setup().get();
        TextView reason = record.findViewById(R.id.tv_sy);
        StandInServer.idleUntil(() -> reason.getText().toString().equals("结清货款"));
        assertEquals("72", server.request("getPayRecordDetail").form.get("record_id"));
        assertEquals("工行基本户", ((TextView) record.findViewById(R.id.tv_fkzh)).getText().toString());
    }

    /** The receivables list, a receipt into the chosen account, and the list reloads. */
    @Test
    public void recordAReceipt() {
        // The payables answer is reused with yf_id renamed to ys_id.
        server.give("getYSList", PAYABLES.replace("yf_id", "ys_id")).give("getAccountsList", ACCOUNTS)
                .give("receiveMoneyInfo", "{\"code\":1,\"msg\":\"收款成功\"}");
        YingsoumanageActivity receivables = open(YingsoumanageActivity.class, null);
        RecyclerView list = receivables.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = shownText(receivables.getWindow().getDecorView());
        assertTrue(shown, shown.contains("粮油公司") && shown.contains("蔬菜基地"));
        pass(1000);
        tappable(row(list, 1).findViewById(R.id.tv_cao_zuo)).performClick();
        ShadowActivity.IntentForResult receive = shadowOf(receivables).getNextStartedActivityForResult();

        ShoukuanActivity form = Robolectric.buildActivity(ShoukuanActivity.class, receive.intent).setup().get();
        accountsLoaded(form);
        // Account row 0 gives zb_id 31; 20 yuan becomes 2000 fen.
        fillPayment(form, 0, "20", "收回货款");
        StandInServer.idleUntil(form::isFinishing);
        StandInServer.Request sent = server.request("receiveMoneyInfo");
        // The price is compared as a number, so either 2000 or 2000.0 text passes.
        assertEquals(2000.0, Double.parseDouble(sent.form.get("price")), 0);
        assertEquals("31", sent.form.get("zb_id"));
        assertEquals("52", sent.form.get("ys_id"));
        assertEquals("10001", sent.form.get("user_id"));

        int before = (int) server.requests().stream().filter(r -> r.path.equals("getYSList")).count();
        shadowOf(receivables).receiveResult(receive.intent, shadowOf(form).getResultCode(), null);
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("getYSList")).count() > before);
    }

    /** Receivable balances → a customer's receipt records → one record. */
    @Test
    public void receivableBalances() {
        server.give("getYSList", PAYABLES.replace("yf_id", "ys_id")).give("getTradeRecord", RECORDS).give("getRecordDetail", RECORD);
        YingsouyueActivity balances = open(YingsouyueActivity.class, null);
        RecyclerView list = balances.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        pass(1000);
        // Row 0 is customer 51, passed on as the ys_id extra.
        tappable(row(list, 0).findViewById(R.id.tv_ck_info)).performClick();
        Intent recordsIntent = started(balances);
        assertEquals("51", recordsIntent.getStringExtra("ys_id"));

        SkinfoActivity records = Robolectric.buildActivity(SkinfoActivity.class, recordsIntent).setup().get();
        RecyclerView entries = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("51", server.request("getTradeRecord").form.get("ys_id"));
        pass(1000);
        // Row 0 of the records is record 71.
        tappable(row(entries, 0).findViewById(R.id.tv_ys_ck_info)).performClick();
        Activity record = Robolectric.buildActivity(YsInfoActivity.class, started(records)).setup().get();
        StandInServer.idleUntil(() -> shownText(record.getWindow().getDecorView()).contains("结清货款"));
        assertEquals("71", server.request("getRecordDetail").form.get("record_id"));
    }

    /** The cash flow pulled again: a row now showing an entry of no listed kind keeps no amount of the entry it showed before. */
    @Test
    public void cashFlowPulledAgainShowsNoOldAmount() {
        // One type 1 entry of 60 fen, shown as 0.60 in the income column.
        server.give("getZBRecord", "{\"code\":1,\"data\":[{\"type\":\"1\",\"jiaoyi_money\":\"60\",\"create_time\":\"1700000000\"}]}");
        CkliusuiActivity flow = open(CkliusuiActivity.class, new Intent().putExtra("zb_id", "32"));
        RecyclerView entries = flow.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 1);
        assertEquals("0.60", ((TextView) row(entries, 0).findViewById(R.id.tv_souru)).getText().toString());
        // On refresh row 0 becomes a tztype 5 entry, a kind with no listed column; it may be bound
        // to the recycled row that showed 0.60, so its income text must be reset.
        server.give("getZBRecord", "{\"code\":1,\"data\":[{\"tztype\":\"5\",\"jiaoyi_money\":\"30\",\"create_time\":\"1700000000\"},"
                + "{\"ftype\":\"1\",\"jiaoyi_money\":\"40\",\"create_time\":\"1700000000\"}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) flow.findViewById(R.id.refreshLayout)).autoRefresh();
        StandInServer.idleUntil(() -> entries.getAdapter().getItemCount() == 2);
        assertEquals("", ((TextView) row(entries, 0).findViewById(R.id.tv_souru)).getText().toString());
    }

    /** A receipt of 0.29 is sent as 29 hundredths, not as 28.999999999999996. */
    @Test
    public void receiptAmountIsWholeHundredths() {
        server.give("getYSList", PAYABLES.replace("yf_id", "ys_id")).give("getAccountsList", ACCOUNTS)
                .give("receiveMoneyInfo", "{\"code\":1,\"msg\":\"收款成功\"}");
        YingsoumanageActivity receivables = open(YingsoumanageActivity.class, null);
        RecyclerView list = receivables.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        pass(1000);
        tappable(row(list, 0).findViewById(R.id.tv_cao_zuo)).performClick();
        Intent receive = shadowOf(receivables).getNextStartedActivityForResult().intent;
        ShoukuanActivity form = Robolectric.buildActivity(ShoukuanActivity.class, receive).setup().get();
        accountsLoaded(form);
        // 0.29 × 100 in double arithmetic is 28.999999999999996, so the amount must be rounded to
        // whole fen before sending.
        fillPayment(form, 0, "0.29", "收回货款");
        StandInServer.idleUntil(form::isFinishing);
        // Delta 0 demands exactly 29, so a value truncated to 28 or sent unrounded fails.
        assertEquals(29.0, Double.parseDouble(server.request("receiveMoneyInfo").form.get("price")), 0);
    }
}
