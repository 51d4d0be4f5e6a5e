/*
 * Drives the payslip and HR report screens through real taps against a server that answers each
 * endpoint with canned JSON, then checks both what the app sends and what it shows. Each test
 * registers answers with server.give, opens a screen from the workbench or from an intent, reads
 * the request form with sent, and waits with StandInServer.idleUntil for the answer to appear in
 * text or screenText. Screens chain through follow, which opens the activity named by the previous
 * screen's last started intent, so list taps lead on to detail screens. Money arrives in
 * hundredths and shows with two decimals, for example 820000 as 8200.00.
 */
package com.obvotra.jsyapp.hr;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.CkPersonalFileActivity;
import com.obvotra.jsyapp.activity.PayslipActivity;
import com.obvotra.jsyapp.activity.PersonnelContractDetailActivity;
import com.obvotra.jsyapp.activity.RsbbDaiZhuanZhengActivity;
import com.obvotra.jsyapp.activity.RsbbHeTongDaoQiActivity;
import com.obvotra.jsyapp.activity.RsbbPayslipActivity;
import com.obvotra.jsyapp.activity.RsbbShifaXinZiActivity;
import com.obvotra.jsyapp.activity.RsbbXinZiBaoBiaoActivity;
import com.obvotra.jsyapp.activity.RsbbZaiZiRenYuanActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My payslip and the HR reports (人事报表): staff, regularisation, expiring contracts, salaries. */
@RunWith(RobolectricTestRunner.class)
public class HrPayAndReportsTest extends HrTestBase {
    /** A payslip: 实发 in fen, an income group with two items and a deduction group. */
    static final String PAY = "{\"code\":1,\"data\":{\"shifa\":\"820000\",\"detail\":["
            + "{\"name\":\"应发工资\",\"type\":\"1\",\"oney\":\"900000\",\"introtype\":\"1\",\"childmsg\":[{\"gz_type_id\":\"1\",\"name\":\"基本工资\",\"type\":\"1\",\"oney\":\"800000\",\"intro\":\"按岗位核定\"},"
            + "{\"gz_type_id\":\"2\",\"name\":\"绩效\",\"type\":\"1\",\"oney\":\"100000\",\"intro\":\"\"}]},"
            + "{\"name\":\"扣款\",\"type\":\"2\",\"oney\":\"80000\",\"introtype\":\"2\",\"childmsg\":[]}]}}";

    /** My-apps 工资条 shows this month's payslip; an item's rule opens in a dialog; the previous month is asked for. */
    @Test
    public void myPayslip() throws Exception {
        // The answer is registered before the workbench opens, so the payslip request made when
        // PayslipActivity starts already finds it.
        server.give("zlkpc_getpersonshifagongzi", PAY);
        View gzt = workbench();
        // Row 5 of the my-apps list is the payslip entry; an id of 0 taps the row itself.
        tapRow(gzt.findViewById(R.id.rv_personal), 5, 0);
        PayslipActivity pay = follow(main, PayslipActivity.class);
        Map<String, String> form = sent("zlkpc_getpersonshifagongzi");
        assertEquals("10001", form.get("user_id"));
        // start_time is the Unix seconds of the start of the current month in local time, which is
        // what seconds builds from now("yyyy-MM").
        assertEquals(seconds("yyyy-MM", now("yyyy-MM")), form.get("start_time"));
        // PAY's shifa of 820000 must read 8200.00, so this waits until the answer has been drawn.
        StandInServer.idleUntil(() -> "8200.00".equals(text(pay, R.id.tv_gongzi)));
        String shown = screenText(pay);
        // screenText joins visible texts with a bar, so a group's name and amount sit side by
        // side: 900000 becomes 9000.00, and the type 2 deduction 80000 becomes -800.00.
        assertTrue(shown, shown.contains("应发工资|9000.00|") && shown.contains("扣款|-800.00|"));
        // Child items carry a plus sign: 800000 shows as +8000.00 and 100000 as +1000.00.
        assertTrue(shown, shown.contains("基本工资|+8000.00|") && shown.contains("绩效|+1000.00|"));

        // This is the nested list inside the first group, 应发工资, which holds that group's items.
        RecyclerView items = ((RecyclerView) pay.findViewById(R.id.rv_parent)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child);
        // The rule icon of the first item, 基本工资, opens a dialog with the item's intro text and its
        // name followed by a colon.
        tapRow(items, 0, R.id.iv_guize_child);
        assertEquals("按岗位核定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_dialog)).getText().toString());
        assertEquals("基本工资:", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_dialog)).getText().toString());

        // tap waits a second before clicking, so the screen's fast-click gate lets the tap
        // through.
        tap(pay, R.id.tv_last_yue);
        // Calendar.add steps back across a year end, so in January this gives December of the
        // previous year; only year and month are formatted, so a shorter previous month does no
        // harm.
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        String previous = new java.text.SimpleDateFormat("yyyy-MM").format(last.getTime());
        // The three-argument sent waits for a request with exactly this start_time, so the earlier
        // current-month request does not satisfy it.
        sent("zlkpc_getpersonshifagongzi", "start_time", seconds("yyyy-MM", previous));
        // The next-month control appears only once the screen shows a month earlier than the
        // current one.
        StandInServer.idleUntil(() -> pay.findViewById(R.id.tv_next_yue).getVisibility() == View.VISIBLE);
    }

    /** Staff on the job; one's personal file, another's contract. */
    @Test
    public void staffOnTheJob() {
        // Two staff rows: user_id selects the personal file and user_hetong_id selects the
        // contract.
        server.give("zlkapp_getzaizhilist", "{\"code\":1,\"data\":[{\"user_id\":\"41\",\"user_hetong_id\":\"h41\",\"username\":\"钱一\",\"dep_name\":\"工程部\"},"
                + "{\"user_id\":\"42\",\"user_hetong_id\":\"h42\",\"username\":\"孙二\",\"dep_name\":\"行政部\"}]}");
        server.give("zlk_newgetuserdangan", "{\"code\":1,\"data\":{\"xingming\":\"钱一\",\"sex\":\"2\",\"minzu\":\"汉族\",\"xueli\":\"本科\",\"mobile1\":\"13800000041\",\"zhengzhi\":\"群众\"}}");
        server.give("zlk_gethetongdetial", "{\"code\":1,\"data\":{\"type_name\":\"劳动合同\",\"username\":\"孙二\",\"bumen_name\":\"行政部\",\"status\":\"2\",\"qixian\":\"1年\",\"start_time\":1546300800,\"end_time\":1577836800}}");
        RsbbZaiZiRenYuanActivity staff = open(RsbbZaiZiRenYuanActivity.class, new Intent());
        assertEquals("1", sent("zlkapp_getzaizhilist").get("organ_id"));
        StandInServer.idleUntil(() -> screenText(staff).contains("孙二|行政部|"));
        // Each row shows the name, the department and two action labels, one for the personal file
        // and one for the contract.
        assertTrue(screenText(staff).contains("钱一|工程部|个人档案|人事合同|"));

        // Tapping tv_grda in the first row asks for user 41's file.
        tapRow(staff.findViewById(R.id.rv_zzry), 0, R.id.tv_grda);
        CkPersonalFileActivity file = follow(staff, CkPersonalFileActivity.class);
        assertEquals("41", sent("zlk_newgetuserdangan").get("user_id"));
        StandInServer.idleUntil(() -> "钱一".equals(text(file, R.id.et_username)));
        // sex 2 in the answer shows as 女.
        assertEquals("女", text(file, R.id.tv_sex));
        assertEquals("13800000041", text(file, R.id.tv_phone));

        // The contract action sends the row's user_hetong_id, h42, not its user_id.
        tapRow(staff.findViewById(R.id.rv_zzry), 1, R.id.tv_ht);
        PersonnelContractDetailActivity contract = follow(staff, PersonnelContractDetailActivity.class);
        assertEquals("h42", sent("zlk_gethetongdetial").get("user_hetong_id"));
        StandInServer.idleUntil(() -> "孙二".equals(text(contract, R.id.tv_yg_name)));
        // status 2 shows as 已失效.
        assertEquals("已失效", text(contract, R.id.tv_statue_pcd));
    }

    /** Staff still on probation, with their joining dates. */
    @Test
    public void awaitingRegularisation() {
        server.give("zlkapp_getzhenglist", "{\"code\":1,\"data\":[{\"username\":\"李一\",\"dep_name\":\"工程部\",\"ruzhi_date\":\"1714521600\"},"
                + "{\"username\":\"周二\",\"dep_name\":\"行政部\",\"ruzhi_date\":\"1717200000\"}]}");
        RsbbDaiZhuanZhengActivity list = open(RsbbDaiZhuanZhengActivity.class, new Intent());
        Map<String, String> form = sent("zlkapp_getzhenglist");
        assertEquals("1", form.get("organ_id"));
        // zhuanzheng 0 asks for staff who have not yet been made regular.
        assertEquals("0", form.get("zhuanzheng"));
        StandInServer.idleUntil(() -> screenText(list).contains("周二"));
        // The expected day is formatted from the same seconds times 1000 in the default zone, so
        // the expected text does not depend on one fixed time zone.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1714521600000L));
        assertTrue(screenText(list).contains("李一|工程部|" + day + "|"));
    }

    /** Contracts about to expire; one opens its details. */
    @Test
    public void contractsAboutToExpire() {
        server.give("zlkapp_gethetongover", "{\"code\":1,\"data\":[{\"user_hetong_id\":\"h51\",\"username\":\"吴一\",\"type_name\":\"劳动合同\",\"qixian\":\"3年\",\"start_time\":1546300800,\"end_time\":1640995200},"
                + "{\"user_hetong_id\":\"h52\",\"username\":\"郑二\",\"type_name\":\"劳务合同\",\"qixian\":\"1年\",\"start_time\":1546300800,\"end_time\":1577836800}]}");
        server.give("zlk_gethetongdetial", "{\"code\":1,\"data\":{\"type_name\":\"劳务合同\",\"username\":\"郑二\",\"bumen_name\":\"行政部\",\"status\":\"1\",\"qixian\":\"1年\",\"start_time\":1546300800,\"end_time\":1577836800}}");
        RsbbHeTongDaoQiActivity list = open(RsbbHeTongDaoQiActivity.class, new Intent());
        assertEquals("1", sent("zlkapp_gethetongover").get("organ_id"));
        StandInServer.idleUntil(() -> screenText(list).contains("郑二"));
        assertTrue(screenText(list).contains("吴一"));
        // Tapping row 1 as a whole row opens contract h52, which is checked through the request it
        // sends.
        tapRow(list.findViewById(R.id.rv_htdq), 1, 0);
        PersonnelContractDetailActivity contract = follow(list, PersonnelContractDetailActivity.class);
        assertEquals("h52", sent("zlk_gethetongdetial").get("user_hetong_id"));
        StandInServer.idleUntil(() -> "郑二".equals(text(contract, R.id.tv_yg_name)));
    }

    /** The month's salaries per department (month steps ask again) → a department's staff → one person's payslip. */
    @Test
    public void salaryReport() throws Exception {
        // totalmoney 1500000 and totalcount 3 feed the header; each department row carries its own
        // count and shifa.
        server.give("zlkapp_getbumenshifamsg", "{\"code\":1,\"data\":{\"totalmoney\":\"1500000\",\"totalcount\":\"3\",\"list\":[{\"depart_id\":\"3\",\"depart_name\":\"工程部\",\"count\":\"2\",\"shifa\":\"1000000\"},"
                + "{\"depart_id\":\"4\",\"depart_name\":\"行政部\",\"count\":\"1\",\"shifa\":\"500000\"}]}}");
        server.give("zlkapp_getbumenuserlist", "{\"code\":1,\"data\":[{\"user_id\":\"61\",\"username\":\"冯一\",\"dep_name\":\"工程部\",\"shifa\":\"600000\"},"
                + "{\"user_id\":\"62\",\"username\":\"陈二\",\"dep_name\":\"工程部\",\"shifa\":\"400000\"}]}");
        server.give("zlkpc_getpersonshifagongzi", PAY);
        RsbbXinZiBaoBiaoActivity report = open(RsbbXinZiBaoBiaoActivity.class, new Intent());
        // This is worked out once: after stepping back and then forward, the report is on the
        // current month again, so the department and payslip requests must carry this same value.
        String month = seconds("yyyy-MM", now("yyyy-MM"));
        Map<String, String> form = sent("zlkapp_getbumenshifamsg");
        assertEquals("1", form.get("organ_id"));
        assertEquals(month, form.get("start_time"));
        // Department rows show the name with the head count in full-width brackets, here 行政部（1人）.
        StandInServer.idleUntil(() -> screenText(report).contains("行政部（1人）"));
        assertEquals("15000.00", text(report, R.id.tv_money_sfje));
        assertEquals("发薪人数：3人", text(report, R.id.tv_fb_ren_num));
        // 工程部's shifa of 1000000 shows as 10000.00 in its row.
        assertTrue(screenText(report).contains("实发工资：10000.00元"));
        tap(report, R.id.tv_last_yue);
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        // Going back a month sends the report request again, with the previous month's start_time.
        sent("zlkapp_getbumenshifamsg", "start_time", seconds("yyyy-MM", new java.text.SimpleDateFormat("yyyy-MM").format(last.getTime())));
        // 下一月 shows once the previous month's answer is in
        StandInServer.idleUntil(() -> report.findViewById(R.id.tv_next_yue).isShown());
        tap(report, R.id.tv_next_yue);
        // Stepping forward brings the shown month back to the current one.
        StandInServer.idleUntil(() -> now("yyyy-MM").equals(text(report, R.id.tv_sel_yue)));

        // Row 0 is 工程部, so its depart_id 3 is sent, together with page 1.
        tapRow(report.findViewById(R.id.rv_parent), 0, 0);
        RsbbShifaXinZiActivity department = follow(report, RsbbShifaXinZiActivity.class);
        form = sent("zlkapp_getbumenuserlist");
        assertEquals("3", form.get("depart_id"));
        assertEquals(month, form.get("start_time"));
        assertEquals("1", form.get("page"));
        // This is checked before waiting for the staff list, so the department total of 10000.00
        // is already on screen when the screen opens.
        assertEquals("10000.00", text(department, R.id.tv_money_sfje));
        StandInServer.idleUntil(() -> screenText(department).contains("陈二"));
        // 冯一's 600000 shows as 6000.00.
        assertTrue(screenText(department).contains("实发工资：6000.00元"));

        // Row 1 is 陈二, user 62, whose payslip is requested for the same month.
        tapRow(department.findViewById(R.id.rv_parent), 1, 0);
        RsbbPayslipActivity slip = follow(department, RsbbPayslipActivity.class);
        form = sent("zlkpc_getpersonshifagongzi");
        assertEquals("62", form.get("user_id"));
        assertEquals(month, form.get("start_time"));
        // The same PAY answer serves this screen, so its total also reads 8200.00.
        StandInServer.idleUntil(() -> "8200.00".equals(text(slip, R.id.tv_money_sfje)));
        assertTrue(screenText(slip).contains("基本工资|+8000.00|"));
    }
}
