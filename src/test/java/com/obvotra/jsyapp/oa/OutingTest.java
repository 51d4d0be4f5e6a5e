/*
 * Drives the outing form opened from tile 0 of the OA grid, then the records screen the form opens
 * once a submit succeeds. Times are set through the form's TimePickerView, found by reflection in
 * its pvTime field, and are sent as epoch seconds, which seconds() reproduces for the asserts. The
 * records are fetched per month, and picking a month asks for them again from that month's first
 * moment.
 */
package com.obvotra.jsyapp.oa;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WaichuActivity;
import com.obvotra.jsyapp.activity.WaichurecordActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An outing, from the OA grid's first tile, and the outing records by month. */
@RunWith(RobolectricTestRunner.class)
public class OutingTest extends OaTestBase {

    /**
     * One outing is submitted, then the records screen that follows it lists the two given records
     * and is switched to another month.
     */
    @Test
    public void recordOutingAndSeeRecords() {
        server.give("Waichutj", "{\"code\":1,\"msg\":\"提交成功\"}");
        server.give("SearchWaichuRecordBysj", "{\"code\":1,\"data\":[{\"create_time\":1797000000,\"starttime\":1797003600,\"area\":\"客户甲公司\",\"reason\":\"送合同\"},"
                + "{\"create_time\":1796900000,\"starttime\":1796903600,\"area\":\"税务局\",\"reason\":\"报税\"}]}");
        WaichuActivity waichu = fromOaGrid(0);
        tap(waichu, R.id.rl_waichu_time);
        Calendar when = date(2026, 12, 20, 9, 30);
        // Picking 09:30 shows as text in yyyy-MM-dd HH:mm and is sent as seconds(when).
        pickDate(waichu, "pvTime", when);
        assertEquals("2026-12-20 09:30", text(waichu, R.id.tv_waichu_time));
        type(waichu, R.id.et_waichu_area, "客户甲公司");
        type(waichu, R.id.et_waichu_reason, "送合同");
        tap(waichu, R.id.btn_waichu_submit);
        StandInServer.idleUntil(() -> server.request("Waichutj") != null);
        StandInServer.Request sent = server.request("Waichutj");
        assertEquals("10001", sent.form.get("shenqingren_id"));
        assertEquals(seconds(when), sent.form.get("starttime"));
        assertEquals("客户甲公司", sent.form.get("area"));
        assertEquals("送合同", sent.form.get("reason"));

        // A successful submit starts the records screen. The wait lasts until that start is
        // recorded, so follow can build it.
        StandInServer.idleUntil(() -> shadowOf(waichu).peekNextStartedActivity() != null);
        WaichurecordActivity records = follow(waichu);
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Rows keep the answer's order: row 1 is the second record (税务局), and row 0 has the first
        // record's reason.
        assertEquals("税务局", text(row(list, 1), R.id.tv_wc_record_wc_area));
        assertEquals("送合同", text(row(list, 0), R.id.tv_wc_record_wc_reason));
        // With rows listed, the empty-list view stays hidden.
        assertFalse("暂无数据 under listed outing records", records.findViewById(R.id.rl_que_sheng_ye).isShown());
        assertEquals("10001", server.request("SearchWaichuRecordBysj").form.get("shenqingren_id"));

        tap(records, R.id.ll_sel_wc_date);
        Calendar november = date(2026, 11, 1, 0, 0);
        pickDate(records, "pvTime", november);
        assertEquals("2026-11", text(records, R.id.tv_wc_record_sel_time));
        // Choosing 1 November at 00:00 shows as 2026-11, and the new request's beginTime is that
        // moment in seconds.
        StandInServer.idleUntil(() -> seconds(november).equals(server.request("SearchWaichuRecordBysj").form.get("beginTime")));
    }

    /** The form's own checks: no place, then no reason; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        WaichuActivity waichu = fromOaGrid(0);
        // Each submit stops at the first empty field, place before reason.
        tap(waichu, R.id.btn_waichu_submit);
        assertEquals("请输入外出地点", toast());
        type(waichu, R.id.et_waichu_area, "税务局");
        tap(waichu, R.id.btn_waichu_submit);
        assertEquals("请输入外出事由", toast());
        // The wait gives any late request time to arrive before asserting that none was sent.
        pass(1000);
        assertNull(server.request("Waichutj"));
    }

    /** Opening the time picker again and cancelling it keeps the chosen time, and that time is sent. */
    @Test
    public void reopenedTimePickerKeepsChosenTime() {
        server.give("Waichutj", "{\"code\":1,\"msg\":\"提交成功\"}");
        WaichuActivity waichu = fromOaGrid(0);
        tap(waichu, R.id.rl_waichu_time);
        Calendar when = date(2026, 12, 20, 9, 30);
        pickDate(waichu, "pvTime", when);
        tap(waichu, R.id.rl_waichu_time);
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Child 0 of the picker's top bar is its cancel button; confirm is child 2.
        tap(((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0));
        // Cancelling leaves the earlier choice on screen.
        assertEquals("2026-12-20 09:30", text(waichu, R.id.tv_waichu_time));
        type(waichu, R.id.et_waichu_area, "税务局");
        type(waichu, R.id.et_waichu_reason, "报税");
        tap(waichu, R.id.btn_waichu_submit);
        StandInServer.idleUntil(() -> server.request("Waichutj") != null);
        // The time sent is the first choice, unchanged by the cancelled picker.
        assertEquals(seconds(when), server.request("Waichutj").form.get("starttime"));
    }
}
