/*
 * Drives the company-car form opened from OA grid cell 3. A car is picked from the list getAllCar
 * returns, place and reason are typed, and the form is submitted to addCarApply. The test then
 * follows the started records screen, which loads carRecord. It also checks the form's own
 * validation order and the picker when the company has no car. Picker, typing, toast and
 * navigation helpers come from OaTestBase.
 */
package com.obvotra.jsyapp.oa;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.YongcesqActivity;
import com.obvotra.jsyapp.activity.YongcherecordActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A company car from the OA grid, and the car records. */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends OaTestBase {

    @Test
    public void applyForCarAndSeeRecords() {
        server.give("getAllCar", "{\"code\":1,\"data\":[{\"car_id\":\"c7\",\"car_name\":\"苏A12345\"},{\"car_id\":\"c8\",\"car_name\":\"苏A67890\"}]}");
        server.give("addCarApply", "{\"code\":1,\"msg\":\"提交成功\"}");
        server.give("carRecord", "{\"code\":1,\"data\":[{\"create_time\":1797000000,\"car_name\":\"苏A67890\",\"position\":\"机场\",\"reason\":\"接客户\"},"
                + "{\"create_time\":1796900000,\"car_name\":\"苏A12345\",\"position\":\"仓库\",\"reason\":\"送货\"}]}");
        // Grid cell 3 opens the car application form.
        YongcesqActivity form = fromOaGrid(3);
        tap(form, R.id.rl_sel_che);
        awaitPicker();
        // The car list is requested for organ_id 1, the logged-in user's enterprise.
        assertEquals("1", server.request("getAllCar").form.get("organ_id"));
        // Option 1 is the second car, so its car_id c8, not its plate, must go out with the
        // application.
        pickOption(1);
        assertEquals("苏A67890", text(form, R.id.tv_che));
        type(form, R.id.et_yongche_area, "机场");
        type(form, R.id.et_yongche_reason, "接客户");
        tap(form, R.id.btn_yongche_submit);

        // The test waits until the form starts its next screen before reading the application
        // request.
        StandInServer.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        StandInServer.Request sent = server.request("addCarApply");
        assertEquals("c8", sent.form.get("car_id"));
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("机场", sent.form.get("position"));
        assertEquals("接客户", sent.form.get("reason"));
        YongcherecordActivity records = follow(form);
        RecyclerView list = records.findViewById(R.id.rv_list);
        // The test waits for at least the two queued records. Row 1 is the older one, 苏A12345.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("苏A12345", text(row(list, 1), R.id.tv_yc_record_yc_che));
        // The empty-state view must stay hidden once records are listed.
        assertFalse("暂无数据 under listed car records", records.findViewById(R.id.rl_que_sheng_ye).isShown());
        assertEquals("10001", server.request("carRecord").form.get("user_id"));
    }

    /** The form's own checks: car, then place, then reason; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        server.give("getAllCar", "{\"code\":1,\"data\":[{\"car_id\":\"c7\",\"car_name\":\"苏A12345\"},{\"car_id\":\"c8\",\"car_name\":\"苏A67890\"}]}");
        YongcesqActivity form = fromOaGrid(3);
        tap(form, R.id.btn_yongche_submit);
        // Each check toasts and stops the submit. The order asserted is car, then place, then
        // reason.
        assertEquals("请选择车辆", toast());
        tap(form, R.id.rl_sel_che);
        awaitPicker();
        pickOption(0);
        tap(form, R.id.btn_yongche_submit);
        assertEquals("请输入地点", toast());
        type(form, R.id.et_yongche_area, "机场");
        tap(form, R.id.btn_yongche_submit);
        assertEquals("请输入事由", toast());
        // One second passes so any late request would have shown up before asserting none was
        // sent.
        pass(1000);
        assertNull(server.request("addCarApply"));
    }

    /** A company with no car: confirming the empty car picker leaves the car unchosen. */
    @Test
    public void noCarLeavesCarUnchosen() {
        server.give("getAllCar", "{\"code\":1,\"data\":[]}");
        YongcesqActivity form = fromOaGrid(3);
        tap(form, R.id.rl_sel_che);
        awaitPicker();
        confirmPicker();
        // Confirming a picker that has no options leaves tv_che empty.
        assertEquals("", text(form, R.id.tv_che));
    }
}
