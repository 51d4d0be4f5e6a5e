package com.obvotra.jsyapp.xz;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.JiayouInfotjActivity;
import com.obvotra.jsyapp.activity.LeaveRecordDetailsActivity;
import com.obvotra.jsyapp.activity.XingzhengtongjiActivity;
import com.obvotra.jsyapp.activity.XingzhengtongjigzActivity;
import com.obvotra.jsyapp.hr.HrTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Administration statistics (行政统计) by day, month and year, from the workbench's statistics grid. */
@RunWith(RobolectricTestRunner.class)
public class XzStatisticsTest extends HrTestBase {

    /** The view of the pager's page (0 day, 1 month, 2 year) of a statistics screen. */
    private static View page(FragmentActivity screen, Class<? extends Fragment> kind) {
        // Takes the first attached fragment of the given class; the test fails at once if the
        // pager has not created that page.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** Taps the period tab (日, 月, 年) and lets the pager settle on that page. */
    private static View period(FragmentActivity screen, int tab, Class<? extends Fragment> kind) {
        tap(screen, tab);
        // The pager is settled before the lookup so that the tapped tab's page fragment and view
        // are in place.
        settle(screen.findViewById(R.id.v_page));
        return page(screen, kind);
    }

    /**
     * Builds a search answer with counts set to count and count copies of row, each "#" replaced
     * by the row's number from 1. For example, list(2, "{\"id\":\"6#\"}") lists ids 61 and 62.
     */
    private static String list(int count, String row) {
        StringBuilder out = new StringBuilder("{\"code\":1,\"data\":{\"counts\":\"" + count + "\",\"list\":[");
        for (int i = 1; i <= count; i++) {
            out.append(i > 1 ? "," : "").append(row.replace("#", String.valueOf(i)));
        }
        return out.append("]}}").toString();
    }

    /** The leave cell opens today's leaves; month and year pages ask for their period; a leave opens its details. */
    @Test
    public void leaveStatistics() throws Exception {
        // Two leaves, ids 61 and 62, for 员工1 and 员工2 on the 1st and 2nd of the month.
        server.give("qjSearch", list(2, "{\"qingjia_id\":\"6#\",\"status\":\"2\",\"shenqingren_name\":\"员工#\",\"qingjiatype\":\"事假\",\"starttime\":\"2024-05-0# 09:00\",\"endtime\":\"2024-05-0# 18:00\",\"update_time\":1714521600}"));
        server.give("v2/LeaveDetails", "{\"code\":1,\"data\":{\"qingjia_id\":\"61\",\"shenqing_name\":\"员工1\",\"qingjiatype\":\"事假\",\"status\":\"2\",\"tianshu\":\"1\",\"create_time\":1714521600,\"update_time\":1714521600}}");
        View gzt = workbench();
        // With no xztj answer queued, the grid's first cell is leave statistics. In sealStatistics
        // the xztj answer puts the seal cell first, so the same tap opens the seal screen there.
        tapRow(gzt.findViewById(R.id.rv_xztj), 0, 0);
        XingzhengtongjiActivity stats = follow(main, XingzhengtongjiActivity.class);
        assertEquals("请假统计", text(stats, R.id.tv_title));
        // The day page searches with type 1 and today's date, page 1 of organ 1.
        Map<String, String> day = sent("qjSearch", "type", "1");
        assertEquals(seconds("yyyy-MM-dd", now("yyyy-MM-dd")), day.get("time"));
        assertEquals("1", day.get("organ_id"));
        assertEquals("1", day.get("page"));
        View dayPage = page(stats, com.obvotra.jsyapp.fragment.XztjriFragment.class);
        StandInServer.idleUntil(() -> screenText(dayPage).contains("员工2的请假"));
        // The page's count shows the answer's counts value, 2.
        assertTrue(screenText(dayPage).contains("本日请假申请次数|2|"));
        assertTrue(screenText(dayPage).contains("员工1的请假|事假|2024-05-01 09:00|2024-05-01 18:00|"));

        // The month tab searches with type 2 and this month; the year tab with type 3 and this
        // year.
        period(stats, R.id.cl_sel_yue, com.obvotra.jsyapp.fragment.XztjyueFragment.class);
        assertEquals(seconds("yyyy-MM", now("yyyy-MM")), sent("qjSearch", "type", "2").get("time"));
        View yearPage = period(stats, R.id.cl_sel_nian, com.obvotra.jsyapp.fragment.XztjnianFragment.class);
        assertEquals(seconds("yyyy", now("yyyy")), sent("qjSearch", "type", "3").get("time"));
        tap(yearPage.findViewById(R.id.tv_sel_date));
        // Item 0 of the year picker is 2019, as the searched time asserted below shows; the type
        // stays 3.
        pick(0);
        assertEquals("3", sent("qjSearch", "time", seconds("yyyy", "2019")).get("type"));

        View today = period(stats, R.id.cl_sel_ri, com.obvotra.jsyapp.fragment.XztjriFragment.class);
        StandInServer.idleUntil(() -> screenText(today).contains("员工1的请假"));
        // Row 0 is leave 61, whose id goes to the details request.
        tapRow(today.findViewById(R.id.rv_list), 0, 0);
        LeaveRecordDetailsActivity details = follow(stats, LeaveRecordDetailsActivity.class);
        assertEquals("61", sent("v2/LeaveDetails").get("qingjia_id"));
        StandInServer.idleUntil(() -> screenText(details).contains("员工1"));
    }

    /** Outings, car use and fuel requests list for the day; a fuel request opens its details; the previous day is asked for. */
    @Test
    public void outingCarAndFuelStatistics() throws Exception {
        server.give("wcSearch", list(2, "{\"username\":\"外出#\",\"area\":\"城东#\",\"reason\":\"拜访\",\"starttime\":1714521600}"));
        server.give("ycSearch", list(2, "{\"username\":\"用车#\",\"car_name\":\"京A1234#\",\"position\":\"机场\",\"reason\":\"接人\",\"create_time\":1714521600}"));
        server.give("oilSearch", list(2, "{\"username\":\"加油#\",\"chufa\":\"公司\",\"destination\":\"工地#\",\"task_id\":\"8#\",\"create_time\":1714521600}"));
        server.give("oilDetail", "{\"code\":1,\"data\":{\"oil_id\":\"81\",\"username\":\"加油1\",\"chufa\":\"公司\",\"destination\":\"工地1\",\"km\":\"35\",\"price\":\"120.50\",\"reason\":\"送料\",\"imgs\":\"\",\"status\":\"1\",\"create_time\":1714521600}}");
        String today = now("yyyy-MM-dd");
        // Each entry holds the screen's type extra, its search path and a text from row 2 only.
        // Waiting for that text means both rows are drawn.
        String[][] kinds = {{"wctj", "wcSearch", "城东2"}, {"yctj", "ycSearch", "京A12342"}, {"jytj", "oilSearch", "工地2"}};
        XingzhengtongjiActivity stats = null;
        for (String[] kind : kinds) {
            // Each kind opens its own screen. stats ends as the last one, the fuel screen, which
            // the rest of the test uses.
            stats = open(XingzhengtongjiActivity.class, XingzhengtongjiActivity.newInstance(context, kind[0], today));
            View dayPage = page(stats, com.obvotra.jsyapp.fragment.XztjriFragment.class);
            StandInServer.idleUntil(() -> screenText(dayPage).contains(kind[2]));
            assertEquals(seconds("yyyy-MM-dd", today), sent(kind[1], "type", "1").get("time"));
        }
        View dayPage = page(stats, com.obvotra.jsyapp.fragment.XztjriFragment.class);
        // Steps the fuel screen back one day. Yesterday is now minus 86,400,000 ms (24 hours) in
        // the same format.
        tap(stats, R.id.tv_previous_page);
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        assertEquals(seconds("yyyy-MM-dd", yesterday), sent("oilSearch", "time", seconds("yyyy-MM-dd", yesterday)).get("time"));

        tapRow(dayPage.findViewById(R.id.rv_list), 0, 0);
        JiayouInfotjActivity fuel = follow(stats, JiayouInfotjActivity.class);
        // Row 0 has task_id 81 ("8#" with # = 1). The details screen sends it as task_id.
        assertEquals("81", sent("oilDetail").get("task_id"));
        StandInServer.idleUntil(() -> screenText(fuel).contains("送料"));
        // Price and kilometres are shown as the answer gives them, without reformatting.
        assertEquals("120.50", text(fuel, R.id.tv_jiayou_money));
        assertEquals("35", text(fuel, R.id.tv_jiayou_km_num));
    }

    /** The seal cell opens today's seal requests; month and year ask for their period; a request opens its details. */
    @Test
    public void sealStatistics() throws Exception {
        // The grid is built from this answer, so its first cell is the seal cell.
        server.give("xztj", "{\"code\":1,\"data\":[{\"title\":\"盖章\",\"counts\":\"2\"},{\"title\":\"请假\",\"counts\":\"0\"}]}");
        server.give("gzSearch", "{\"code\":1,\"data\":{\"counts\":\"2\",\"list\":[{\"gaizhang_id\":\"51\",\"apply_name\":\"申请一\",\"gaizhang_title\":\"合同盖章\",\"gz_list\":[\"公章\",\"合同章\"]},"
                + "{\"gaizhang_id\":\"52\",\"apply_name\":\"申请二\",\"gaizhang_title\":\"证明盖章\",\"gz_list\":[\"公章\"]}]}}");
        View gzt = workbench();
        tapRow(gzt.findViewById(R.id.rv_xztj), 0, 0);
        XingzhengtongjigzActivity stats = follow(main, XingzhengtongjigzActivity.class);
        assertEquals("盖章", text(stats, R.id.tv_title));
        assertEquals(seconds("yyyy-MM-dd", now("yyyy-MM-dd")), sent("gzSearch", "type", "1").get("time"));
        View dayPage = page(stats, com.obvotra.jsyapp.fragment.XztjrigzFragment.class);
        StandInServer.idleUntil(() -> screenText(dayPage).contains("申请二"));
        // A request's gz_list items are shown joined with "、".
        assertTrue(screenText(dayPage).contains("公章、合同章|"));

        period(stats, R.id.cl_sel_yue, com.obvotra.jsyapp.fragment.XztjyuegzFragment.class);
        assertEquals(seconds("yyyy-MM", now("yyyy-MM")), sent("gzSearch", "type", "2").get("time"));
        period(stats, R.id.cl_sel_nian, com.obvotra.jsyapp.fragment.XztjniangzFragment.class);
        assertEquals(seconds("yyyy", now("yyyy")), sent("gzSearch", "type", "3").get("time"));

        View today = period(stats, R.id.cl_sel_ri, com.obvotra.jsyapp.fragment.XztjrigzFragment.class);
        StandInServer.idleUntil(() -> screenText(today).contains("申请二"));
        tapRow(today.findViewById(R.id.rv_list), 1, 0);
        // The details activity is not followed. Its start intent is checked instead: row 1 carries
        // id 52 and from_type "gztj".
        Intent details = started(stats);
        assertEquals(GaiZhangInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("52", details.getStringExtra("rw_gz_id"));
        assertEquals("gztj", details.getStringExtra("from_type"));
        // The details answer is queued only now, just before the details screen opens.
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"52\",\"gaizhang_title\":\"证明盖章\",\"username\":\"申请二\",\"gaizhang_status\":\"2\",\"gz_names\":\"公章\"}}");
        GaiZhangInfoActivity info = open(GaiZhangInfoActivity.class, details);
        StandInServer.idleUntil(() -> screenText(info).contains("审批通过"));
        // The id travels as a query parameter, not in the form.
        assertEquals("52", server.request("v2/gzDetail").query.get("gaizhang_id"));
        // Both action areas stay hidden for this approved request opened from statistics.
        assertEquals(View.GONE, info.findViewById(R.id.ll_gz_rw_cz).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_gz_sq_cz).getVisibility());
    }

    /** The day stepped back to stays shown when the user comes back from a request's details. */
    @Test
    public void steppedDayStaysAfterDetails() throws Exception {
        server.give("gzSearch", "{\"code\":1,\"data\":{\"counts\":\"1\",\"list\":[{\"gaizhang_id\":\"51\",\"apply_name\":\"申请一\",\"gaizhang_title\":\"合同盖章\",\"gz_list\":[\"公章\"]}]}}");
        // A controller is used so that the screen can be paused, stopped and restarted as when the
        // user comes back from details.
        ActivityController<XingzhengtongjigzActivity> screen = Robolectric.buildActivity(XingzhengtongjigzActivity.class, XingzhengtongjigzActivity.newInstance(context, "盖章", "")).setup();
        View dayPage = page(screen.get(), com.obvotra.jsyapp.fragment.XztjrigzFragment.class);
        StandInServer.idleUntil(() -> screenText(dayPage).contains("申请一"));
        tap(dayPage.findViewById(R.id.tv_previous_page));
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // The return value is ignored; sent is called only to assert that yesterday was searched.
        sent("gzSearch", "time", seconds("yyyy-MM-dd", yesterday));
        tapRow(dayPage.findViewById(R.id.rv_list), 0, 0);
        // Leaving for the details and coming back is played out by the lifecycle calls, after the
        // row tap.
        screen.pause().stop().restart().start().resume();
        pass(600);
        // The date text still shows the day stepped back to, not today.
        assertEquals(yesterday, ((android.widget.TextView) dayPage.findViewById(R.id.tv_sel_date)).getText().toString());
    }

    /** A searched name is sent for the shown day and kept for the next page, which is appended. */
    @Test
    public void searchAndNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i > 0 ? "," : "").append("{\"username\":\"王").append(i).append("\",\"area\":\"城东\",\"reason\":\"拜访\",\"starttime\":1714521600}");
        }
        // Ten rows against a counts of 11 leave one more row for a second page.
        server.give("wcSearch", "{\"code\":1,\"data\":{\"counts\":\"11\",\"list\":[" + rows + "]}}");
        XingzhengtongjiActivity stats = open(XingzhengtongjiActivity.class, XingzhengtongjiActivity.newInstance(context, "wctj", now("yyyy-MM-dd")));
        View dayPage = page(stats, com.obvotra.jsyapp.fragment.XztjriFragment.class);
        RecyclerView list = dayPage.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        android.widget.EditText search = dayPage.findViewById(R.id.et_search_xztj);
        // The spaces are trimmed: the name is sent as "王".
        search.setText(" 王 ");
        // The keyboard's search action starts the search from page 1 of the shown day.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = sent("wcSearch", "name", "王");
        assertEquals("1", form.get("page"));
        assertEquals(seconds("yyyy-MM-dd", now("yyyy-MM-dd")), form.get("time"));
        // the search's answer is in (its progress gone) before the next page is asked for
        Fragment day = stats.getSupportFragmentManager().getFragments().stream().filter(com.obvotra.jsyapp.fragment.XztjriFragment.class::isInstance).findFirst().get();
        // The fragment's progress field is read by reflection. Null means the search has finished.
        StandInServer.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(day, "iosLoadingDialog") == null);

        // The second page answers with one row under the same total of 11.
        server.give("wcSearch", "{\"code\":1,\"data\":{\"counts\":\"11\",\"list\":[{\"username\":\"王十\",\"area\":\"城西\",\"reason\":\"送件\",\"starttime\":1714521600}]}}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) dayPage.findViewById(R.id.refreshLayout)).autoLoadMore();
        pass(1000);
        // The next page keeps the searched name.
        assertEquals("王", sent("wcSearch", "page", "2").get("name"));
        // 11 = 10 + 1: the next page is appended to the list, not put in its place.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }
}
