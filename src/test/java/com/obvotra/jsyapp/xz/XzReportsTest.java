/*
 * Walks the overtime and fuel statistics screens three levels deep: a per-person summary, one
 * person's records, and one record's details. Each test queues the server answers for every path
 * first, opens the summary and checks the form it sent. It then waits for the rows, taps row 0 and
 * follows into the next screen, repeating the checks there. The month sent as count_time is the
 * value seconds gives for a yyyy-MM string, so the expected value is computed the same way.
 */
package com.obvotra.jsyapp.xz;

import android.content.Intent;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiaBanTongJiCkActivity;
import com.obvotra.jsyapp.activity.JiaYouTongJiNewActivity;
import com.obvotra.jsyapp.activity.JiabanRecordDetailsActivity;
import com.obvotra.jsyapp.activity.JiabanTongjiActivity;
import com.obvotra.jsyapp.activity.JiayouInfoNewActivity;
import com.obvotra.jsyapp.activity.JiayouTongjiMingxiNewActivity;
import com.obvotra.jsyapp.hr.HrTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Overtime and fuel statistics: per person, then each person's records and a record's details. */
@RunWith(RobolectricTestRunner.class)
public class XzReportsTest extends HrTestBase {

    /** This month's overtime pay per person; a person's overtime list; one overtime's details. */
    @Test
    public void overtimeStatistics() throws Exception {
        // pay_count 35050 and pay 20050 are in fen, and the screen is expected to show them as
        // 350.50 and 200.50 yuan.
        server.give("v2/getOvertimePayCount", "{\"code\":1,\"data\":{\"pay_count\":\"35050\",\"list\":[{\"user_id\":\"21\",\"username\":\"周一\",\"depart_name\":\"工程部\",\"pay\":\"20050\"},"
                + "{\"user_id\":\"22\",\"username\":\"吴二\",\"depart_name\":\"行政部\",\"pay\":\"15000\"}]}}");
        server.give("v2/getOvertimePayListByUser", "{\"code\":1,\"data\":[{\"overtime_id\":\"71\",\"apply_username\":\"周一\",\"overtime_username\":\"周一、吴二\",\"length_of_time\":\"3\",\"reason\":\"赶工\",\"create_time\":1714521600},"
                + "{\"overtime_id\":\"72\",\"apply_username\":\"周一\",\"overtime_username\":\"周一\",\"length_of_time\":\"2\",\"reason\":\"值班\",\"create_time\":1714521600}]}");
        // start_time and end_time are 10800 s apart, which is three hours, matching the 3小时
        // checked at the end of the test.
        server.give("v2/getOvertimeInfo", "{\"code\":1,\"data\":{\"username\":\"周一\",\"start_time\":1714554000,\"end_time\":1714564800,\"reason\":\"赶工\",\"status\":\"1\",\"staff\":[\"周一\",\"吴二\"]}}");
        JiabanTongjiActivity stats = open(JiabanTongjiActivity.class, new Intent());
        // The screen opens on the current month, so count_time must equal the seconds value of the
        // current yyyy-MM.
        String month = seconds("yyyy-MM", now("yyyy-MM"));
        Map<String, String> form = sent("v2/getOvertimePayCount");
        assertEquals(month, form.get("count_time"));
        assertEquals("1", form.get("organ_id"));
        // The wait is on the second person's name, so both rows are bound before the total and row
        // 0 are read.
        StandInServer.idleUntil(() -> screenText(stats).contains("吴二"));
        assertEquals("350.50", text(stats, R.id.tv_money_jbtj));
        // Name, department and pay converted to yuan appear as adjacent texts of one row.
        assertTrue(screenText(stats).contains("周一|工程部|200.50|"));

        // Row 0 is 周一, so the person list must send user_id 21 together with the same month.
        tapRow(stats.findViewById(R.id.rv_list_jbtj), 0, 0);
        JiaBanTongJiCkActivity person = follow(stats, JiaBanTongJiCkActivity.class);
        form = sent("v2/getOvertimePayListByUser");
        assertEquals("21", form.get("user_id"));
        assertEquals(month, form.get("count_time"));
        // The wait is on 值班 from the second record, so the first record's text is already bound
        // when it is checked.
        StandInServer.idleUntil(() -> screenText(person).contains("值班"));
        assertTrue(screenText(person).contains("周一、吴二|3小时|赶工|"));

        // Row 0 of the person list is overtime 71, and the details request must carry that id.
        tapRow(person.findViewById(R.id.rv_list), 0, 0);
        JiabanRecordDetailsActivity details = follow(person, JiabanRecordDetailsActivity.class);
        assertEquals("71", sent("v2/getOvertimeInfo").get("overtime_id"));
        StandInServer.idleUntil(() -> screenText(details).contains("周一、吴二"));
        assertEquals("3小时", text(details, R.id.tv_sc_jb_info));
    }

    /** The previous month is asked for, and the next-month step shows only for past months. */
    @Test
    public void overtimeMonthSteps() throws Exception {
        // A zero total with an empty list makes the screen show its empty-state view, which the
        // test waits for.
        server.give("v2/getOvertimePayCount", "{\"code\":1,\"data\":{\"pay_count\":\"0\",\"list\":[]}}");
        JiabanTongjiActivity stats = open(JiabanTongjiActivity.class, new Intent());
        sent("v2/getOvertimePayCount");
        StandInServer.idleUntil(() -> stats.findViewById(R.id.rl_que_sheng_ye).getVisibility() == android.view.View.VISIBLE);
        // The current month has no later month to step to, so the next-month step is hidden.
        assertEquals(android.view.View.GONE, stats.findViewById(R.id.tv_next_page_jbtj).getVisibility());
        tap(stats, R.id.tv_previous_page_jbtj);
        // Calendar.add also rolls January back to December of the year before, so the expected
        // label is right in any month.
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        String previous = new java.text.SimpleDateFormat("yyyy-MM").format(last.getTime());
        assertEquals(previous, text(stats, R.id.tv_sel_date_jbtj));
        // Stepping back must resend count_time as the seconds value of last month's yyyy-MM.
        sent("v2/getOvertimePayCount", "count_time", seconds("yyyy-MM", previous));
        // Once the screen shows a past month, the next-month step appears.
        StandInServer.idleUntil(() -> stats.findViewById(R.id.tv_next_page_jbtj).getVisibility() == android.view.View.VISIBLE);
    }

    /** Fuel balances per person; a person's fuel records; one record's details. */
    @Test
    public void fuelStatistics() {
        // The total 860.00 is the sum of 500.00 and 360.00. These balances are already in yuan and
        // are expected on screen unchanged.
        server.give("newoil_getallusermsg", "{\"code\":1,\"data\":{\"priceyue\":\"860.00\",\"list\":[{\"user_id\":\"31\",\"username\":\"郑三\",\"depart_name\":\"工程部\",\"priceyue\":\"500.00\"},"
                + "{\"user_id\":\"32\",\"username\":\"王四\",\"depart_name\":\"行政部\",\"priceyue\":\"360.00\"}]}}");
        // Record 91 has price 300 and record 92 has price 100. The person's screen is expected to
        // show them as +300 and -100.
        server.give("newoil_getpriceyue", "{\"code\":1,\"data\":{\"list\":[{\"oil_id\":\"91\",\"oil_type\":\"1\",\"price\":\"300\",\"prcieyue\":\"500\",\"status\":\"1\",\"create_time\":1714521600},"
                + "{\"oil_id\":\"92\",\"oil_type\":\"2\",\"price\":\"100\",\"prcieyue\":\"200\",\"status\":\"1\",\"create_time\":1714521600}]}}");
        server.give("new_getoildetail", "{\"code\":1,\"data\":{\"oil_id\":\"91\",\"username\":\"郑三\",\"chufa\":\"公司\",\"destination\":\"工地\",\"km\":\"35\",\"price\":\"300\",\"reason\":\"送料\",\"imgs\":\"\",\"status\":\"1\",\"create_time\":1714521600}}");
        JiaYouTongJiNewActivity stats = open(JiaYouTongJiNewActivity.class, new Intent());
        Map<String, String> form = sent("newoil_getallusermsg");
        assertEquals("1", form.get("organ_id"));
        // The fuel summary asks for page 1 along with organ_id 1.
        assertEquals("1", form.get("page"));
        StandInServer.idleUntil(() -> screenText(stats).contains("王四"));
        assertTrue(screenText(stats).contains("860.00"));
        assertTrue(screenText(stats).contains("郑三|工程部|500.00|"));

        tapRow(stats.findViewById(R.id.rv_jiaoyou_jilu), 0, 0);
        JiayouTongjiMingxiNewActivity person = follow(stats, JiayouTongjiMingxiNewActivity.class);
        // The person's screen takes its title from the tapped person's name.
        assertEquals("郑三的加油明细", text(person, R.id.tv_title));
        assertEquals("31", sent("newoil_getpriceyue").get("user_id"));
        // The wait is on -100 from the second record, so +300 from the first is already shown.
        StandInServer.idleUntil(() -> screenText(person).contains("-100"));
        assertTrue(screenText(person).contains("+300"));

        tapRow(person.findViewById(R.id.rv_list), 0, 0);
        JiayouInfoNewActivity details = follow(person, JiayouInfoNewActivity.class);
        // Row 0 of the person's records is oil 91, which the details request must carry as oil_id.
        assertEquals("91", sent("new_getoildetail").get("oil_id"));
        StandInServer.idleUntil(() -> screenText(details).contains("送料"));
        // km 35 is shown as sent, with no unit added.
        assertEquals("35", text(details, R.id.tv_jiayou_km_num));
    }
}
