/*
 * Drives the overtime screens, each opened from its own intent, against canned answers. openForm
 * answers the department tree and waits until the form has asked for it. The pickStart and pickEnd
 * helpers set the two times through the form's pickers, found by reflection. The form sends a JSON
 * body, parsed here with Gson's JsonParser, and after a successful submit it starts the records
 * screen. The separate edit screen JiabanupdActivity posts to editjiaban, either with a record
 * passed as the BEAN extra or without one.
 */
package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiabanActivity;
import com.obvotra.jsyapp.activity.JiabanRecordDetailsActivity;
import com.obvotra.jsyapp.activity.JiabanrecordActivity;
import com.obvotra.jsyapp.activity.JiabanupdActivity;
import com.obvotra.jsyapp.activity.SelJiaBanRenActivity;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An overtime application (opened by its intent, as nothing in the code starts it) and its records. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTest extends OaTestBase {
    /**
     * NINE and NOON are three hours apart on one day, the span the form should show as 3小时 and
     * send as length 3.
     */
    private static final Calendar NINE = date(2026, 12, 19, 9, 0);
    private static final Calendar NOON = date(2026, 12, 19, 12, 0);

    private JiabanActivity openForm() {
        // Two departments: d1 holds 李四 and 王五, and d2 holds 赵六. That makes three people in all,
        // the 3 in 确定（1/3）.
        server.give("v2/getUserByOrgan", "{\"code\":1,\"data\":[{\"depart_id\":\"d1\",\"name\":\"销售部\",\"userList\":[{\"user_id\":\"20002\",\"username\":\"李四\",\"depart_id\":\"d1\"},"
                + "{\"user_id\":\"20003\",\"username\":\"王五\",\"depart_id\":\"d1\"}]},{\"depart_id\":\"d2\",\"name\":\"技术部\",\"userList\":[{\"user_id\":\"20004\",\"username\":\"赵六\",\"depart_id\":\"d2\"}]}]}");
        JiabanActivity form = open(new Intent(context, JiabanActivity.class));
        // The tree is asked for in the background, so the test waits for the request and then lets
        // the answer reach the list.
        StandInServer.idleUntil(() -> server.request("v2/getUserByOrgan") != null);
        pass(100);
        // The tree is asked for with organ_id "1".
        assertEquals("1", server.request("v2/getUserByOrgan").form.get("organ_id"));
        return form;
    }

    private static void pickStart(JiabanActivity form, Calendar date) {
        tap(form, R.id.rl_jiaban_start_time);
        // pickDate reads the form's pvStartTime picker, and pickEnd reads pvEndTime.
        pickDate(form, "pvStartTime", date);
    }

    private static void pickEnd(JiabanActivity form, Calendar date) {
        tap(form, R.id.rl_jiaban_end_time);
        pickDate(form, "pvEndTime", date);
    }

    /** Times from the pickers, the hours between them, the people chosen and the reason reach v2/applyForOvertime. */
    @Test
    public void applyForOvertime() {
        server.give("v2/applyForOvertime", "{\"code\":1,\"msg\":\"提交成功\"}");
        JiabanActivity form = openForm();
        pickStart(form, NINE);
        pickEnd(form, NOON);
        assertEquals("2026-12-19 09:00", text(form, R.id.tv_jiaban_start_time));
        assertEquals("3小时", text(form, R.id.tv_jiaban_time));
        tap(form, R.id.click_selRenClick);
        SelJiaBanRenActivity people = follow(form);
        ExpandableListView groups = people.findViewById(R.id.expandable_list_view);
        // Only group 1 is expanded. The flat positions are group 0 at 0, group 1 at 1 and its
        // first child 赵六 at 2.
        groups.expandGroup(1);
        pass(100);
        // Subtracting the first visible position turns flat position 2 into the on-screen child
        // index.
        groups.performItemClick(tappable(groups.getChildAt(2 - groups.getFirstVisiblePosition())), 2, 0);
        // One of the three people is ticked.
        assertEquals("确定（1/3）", text(people, R.id.tv_sure));
        tap(people, R.id.click_submitJiabanrenClick);
        finishInto(people, form);
        assertEquals("赵六", text(form, R.id.tv_jiaban_sqr));
        type(form, R.id.et_jiaban_reason, "上线");
        tap(form, R.id.btn_jiaban_submit);

        StandInServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The request body is JSON rather than form fields.
        JsonObject sent = JsonParser.parseString(server.request("v2/applyForOvertime").body).getAsJsonObject();
        assertEquals("10001", sent.get("apply_user_id").getAsString());
        assertEquals(seconds(NINE), sent.get("start_time").getAsString());
        assertEquals(seconds(NOON), sent.get("end_time").getAsString());
        // length_of_time is the whole hours between the picks: 12:00 − 09:00 gives "3".
        assertEquals("3", sent.get("length_of_time").getAsString());
        assertEquals("上线", sent.get("reason").getAsString());
        // user_ids is a JSON array of the chosen ids.
        assertEquals("[\"20004\"]", sent.get("user_ids").toString());
        // On success the form starts the records screen.
        assertEquals(JiabanrecordActivity.class.getName(), startedClass(form));
    }

    /** The people picker's search finds a colleague by name and ticks them in their department. */
    @Test
    public void pickOvertimePersonBySearch() {
        server.give("v2/searchByName", "{\"code\":1,\"data\":[{\"user_id\":\"20003\",\"depart_id\":\"d1\",\"username\":\"王五\"},"
                + "{\"user_id\":\"20005\",\"depart_id\":\"d2\",\"username\":\"王七\"}]}");
        JiabanActivity form = openForm();
        tap(form, R.id.click_selRenClick);
        SelJiaBanRenActivity people = follow(form);
        tap(people, R.id.click_searchClick);
        Activity search = follow(people);
        // Typing alone triggers the search, asked with the name and organ_id "1".
        type(search, R.id.et_search_txl, "王");
        RecyclerView found = search.findViewById(R.id.rv_sel_jbr_search);
        StandInServer.idleUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("王", server.request("v2/searchByName").form.get("name"));
        assertEquals("1", server.request("v2/searchByName").form.get("organ_id"));
        // Picking the first hit, 王五 of d1, ticks him in the people screen, giving 1/3.
        click(found, 0);
        finishInto(search, people);
        assertEquals("确定（1/3）", text(people, R.id.tv_sure));
        tap(people, R.id.click_submitJiabanrenClick);
        finishInto(people, form);
        assertEquals("王五", text(form, R.id.tv_jiaban_sqr));
    }

    /** The end needs a start and must follow it, the start must precede the end; empty fields send nothing. */
    @Test
    public void timeOrderAndEmptyFields() {
        JiabanActivity form = openForm();
        // Tapping the end time before any start is refused with a toast.
        tap(form, R.id.rl_jiaban_end_time);
        assertEquals("请选择开始时间", toast());
        tap(form, R.id.btn_jiaban_submit);
        assertEquals("请选择开始时间", toast());
        pickStart(form, NINE);
        // An end of 08:00, before the 09:00 start, is rejected and the end field stays empty.
        pickEnd(form, date(2026, 12, 19, 8, 0));
        assertEquals("结束时间需要大于开始时间", toast());
        assertEquals("", text(form, R.id.tv_jiaban_end_time));
        tap(form, R.id.btn_jiaban_submit);
        assertEquals("请选择结束时间", toast());
        pickEnd(form, NOON);
        // A start of 13:00, after the 12:00 end, is rejected and the earlier 09:00 is kept.
        pickStart(form, date(2026, 12, 19, 13, 0));
        assertEquals("开始时间需要小于结束时间", toast());
        assertEquals("2026-12-19 09:00", text(form, R.id.tv_jiaban_start_time));
        tap(form, R.id.btn_jiaban_submit);
        // With both times valid, the next missing item is the people.
        assertEquals("请选择加班人员", toast());
        // The wait gives any late request time to arrive before asserting that none was sent.
        pass(1000);
        assertNull(server.request("v2/applyForOvertime"));
    }

    /** The records from the form's title bar; a row opens its details. */
    @Test
    public void viewOvertimeRecords() {
        // t2 runs from 1796040800 to 1796048000, 7200 seconds apart, so its details show 2小时.
        server.give("v2/getOvertimeList", "{\"code\":1,\"data\":[{\"overtime_id\":\"t1\",\"create_time\":1797000000,\"start_time\":1797040800,\"end_time\":1797051600,\"reason\":\"上线\",\"status\":\"0\"},"
                + "{\"overtime_id\":\"t2\",\"create_time\":1796000000,\"start_time\":1796040800,\"end_time\":1796048000,\"reason\":\"盘点\",\"status\":\"1\"}]}");
        server.give("v2/getOvertimeInfo", "{\"code\":1,\"data\":{\"apply_user_id\":\"10001\",\"username\":\"张三\",\"start_time\":1796040800,\"end_time\":1796048000,"
                + "\"reason\":\"盘点\",\"status\":\"1\",\"staff\":[\"李四\",\"王五\"]}}");
        JiabanActivity form = openForm();
        tapRight(form);
        JiabanrecordActivity records = follow(form);
        RecyclerView list = records.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // The list is asked for by the user's id 10001.
        assertEquals("10001", server.request("v2/getOvertimeList").form.get("user_id"));
        assertEquals("盘点", text(row(list, 1), R.id.tv_jbreason_jbr));
        assertFalse("暂无数据 under listed overtime records", records.findViewById(R.id.rl_que_sheng_ye).isShown());
        // Row 1 is t2, so its details are asked for with overtime_id t2.
        click(list, 1);
        JiabanRecordDetailsActivity details = follow(records);
        StandInServer.idleUntil(() -> "盘点".equals(text(details, R.id.tv_reason_jb_info)));
        assertEquals("t2", server.request("v2/getOvertimeInfo").form.get("overtime_id"));
        assertEquals("2小时", text(details, R.id.tv_sc_jb_info));
    }

    /** The edit screen (opened by its intent with a record) sends the changed record to editjiaban. */
    @Test
    public void editOvertime() {
        server.give("editjiaban", "{\"code\":1,\"msg\":\"修改成功\"}");
        // The record is built with Gson from JSON: t2, from NINE to NOON in seconds.
        JiabanrecordDetailModel.DataBean record = new Gson().fromJson("{\"jiaban_id\":\"t2\",\"start_time\":" + seconds(NINE)
                + ",\"end_time\":" + seconds(NOON) + ",\"shichang\":\"3\",\"reason\":\"盘点\"}", JiabanrecordDetailModel.DataBean.class);
        JiabanupdActivity edit = open(new Intent(context, JiabanupdActivity.class).putExtra("TITLE", "修改加班").putExtra("BEAN", record));
        // The passed start time shows in the form's text format.
        assertEquals("2026-12-19 09:00", text(edit, R.id.tv_jiaban_start_time));
        type(edit, R.id.et_jiaban_reason, "盘点和对账");
        tap(edit, R.id.btn_jiaban_submit);
        StandInServer.idleUntil(edit::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("editjiaban").body).getAsJsonObject();
        assertEquals("t2", sent.get("jiaban_id").getAsString());
        assertEquals("10001", sent.get("user_id").getAsString());
        assertEquals("盘点和对账", sent.get("reason").getAsString());
        assertEquals(seconds(NINE), sent.get("start_time").getAsString());
        // The result code set by the screen when it closes after saving.
        assertEquals(52, shadowOf(edit).getResultCode());
    }

    /** The same screen opened without a record sends the new entry to editjiaban, with no record id, and closes. */
    @Test
    public void newOvertimeEntry() {
        server.give("editjiaban", "{\"code\":1,\"msg\":\"提交成功\"}");
        JiabanupdActivity entry = open(new Intent(context, JiabanupdActivity.class).putExtra("TITLE", "加班"));
        // The times are typed as text. The sent start_time equals seconds(NINE), so the screen
        // parses that text back into epoch seconds.
        type(entry, R.id.tv_jiaban_start_time, "2026-12-19 09:00");
        type(entry, R.id.tv_jiaban_end_time, "2026-12-19 12:00");
        type(entry, R.id.tv_jiaban_time, "3");
        type(entry, R.id.et_jiaban_reason, "盘点");
        tap(entry, R.id.btn_jiaban_submit);
        StandInServer.idleUntil(entry::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("editjiaban").body).getAsJsonObject();
        assertEquals(seconds(NINE), sent.get("start_time").getAsString());
        assertEquals("3", sent.get("shichang").getAsString());
        // Without a BEAN extra, no jiaban_id is sent.
        assertNull(sent.get("jiaban_id"));
    }
}
