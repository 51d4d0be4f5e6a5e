/*
 * Tests the Xx dispatch flow. The company's repair records fill a to-assign tab and an assigned
 * tab. An engineer chooser binds engineers to a request, reassignment runs through the assigned
 * request's details, and further screens show a request's progress, its details and the engineers
 * on it. RECORDS and ENGINEERS are the shared fixtures: record 11 has no engineers and zaibao 0,
 * while record 12 has engineers 5 and 6 and zaibao 1. Each chooser reports back with result code
 * 666 through receiveResult, to the list or to the details screen that started it. In the first
 * test, the list then sends a fresh record request.
 */
package com.obvotra.jsyapp.repair;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuLiuChengXxActivity;
import com.obvotra.jsyapp.activity.ChooseWxXxActivity;
import com.obvotra.jsyapp.activity.DaiFenPeiInfoXxActivity;
import com.obvotra.jsyapp.activity.GongChengShiXxActivity;
import com.obvotra.jsyapp.activity.WxJdXxActivity;
import com.obvotra.jsyapp.activity.YiFenPeiInfoXxActivity;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.fragment.DaiFenPeiXxFragment;
import com.obvotra.jsyapp.fragment.YiFenPeiXxFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 'Xx' dispatch (MainServiceQy): requests to assign, engineers picked, progress. */
@RunWith(RobolectricTestRunner.class)
public class RepairXxDispatchTest extends RepairTestBase {
    /**
     * Rows follow the array order: record 11 is row 0 and record 12 is row 1. Only record 12 names
     * engineers, and the assigned tab joins them with 、 after the 维修员： prefix.
     */
    static final String RECORDS = "{\"code\":1,\"data\":["
            + "{\"baoxiu_id\":11,\"content\":\"门锁坏了\",\"school\":\"一中\",\"create_time\":1700000000,\"zaibao\":0,\"wx\":[]},"
            + "{\"baoxiu_id\":12,\"content\":\"水管漏水\",\"school\":\"二中\",\"create_time\":1700000000,\"zaibao\":1,"
            + "\"wx\":[{\"user_id\":5,\"user_name\":\"王五\"},{\"user_id\":6,\"user_name\":\"赵六\"}]}]}";
    /**
     * The engineer ids 5 and 6 match those already on record 12, which the reassignment test
     * relies on.
     */
    static final String ENGINEERS = "{\"code\":1,\"data\":[{\"user_id\":5,\"user_name\":\"王五\"},{\"user_id\":6,\"user_name\":\"赵六\"}]}";

    /** Both tabs list the records; 分配 picks two engineers and binds them to the request. */
    @Test
    public void dispatchAndPickEngineers() {
        server.give("qy/v1/xxqueryRecordCompany", RECORDS).give("qy/v1/xxfindwxUser", ENGINEERS)
                .give("qy/v1/xxbinding", "{\"code\":1,\"msg\":\"分配成功\"}")
                .give("qy/v2/xxprogressDetails", "{\"code\":1,\"data\":{\"weixiuren_phone\":\"13900000005\",\"list\":["
                        + "{\"name\":\"报修\",\"time\":\"1700000000\",\"value\":1},{\"name\":\"已分配\",\"time\":\"1700003600\",\"value\":2}]}}");
        WxJdXxActivity screen = open(WxJdXxActivity.class, new Intent(context, WxJdXxActivity.class));
        // Both tabs get the same scripted answer, so each of them lists both records.
        RecyclerView toAssign = rows(page(screen, DaiFenPeiXxFragment.class), R.id.rv_order_list, 2);
        assertEquals("报修学校:二中", text(row(toAssign, 1), R.id.tv_school));
        assertEquals("水管漏水", text(row(toAssign, 1), R.id.tv_context));
        RecyclerView assigned = rows(page(screen, YiFenPeiXxFragment.class), R.id.rv_order_list, 2);
        assertEquals("维修员：王五、赵六", text(row(assigned, 1), R.id.tv_weixiu));
        // The flag array is indexed by the type parameter. The record request must go out once
        // with type 0 and once with type 1, one for each tab, always for user 10001. Any other
        // type value would throw out of the array and fail the test.
        boolean[] types = new boolean[2];
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("qy/v1/xxqueryRecordCompany")) {
                assertEquals("10001", r.form.get("user_id"));
                types[Integer.parseInt(r.form.get("type"))] = true;
            }
        }
        assertEquals(true, types[0] && types[1]);

        // The test switches to the assigned tab first, so that its row is on screen before the
        // click.
        tab(screen, R.id.tab_yiwancheng);
        click(row(assigned, 1), R.id.tv_choose);
        BaoXiuLiuChengXxActivity progress = follow(screen, BaoXiuLiuChengXxActivity.class);
        // The progress request uses record 12's id. Its list has two steps, and row 1 holds the
        // 已分配 step.
        assertEquals("12", sent("qy/v2/xxprogressDetails").get("baoxiu_id"));
        assertEquals("已分配", text(row(rows(progress.getWindow().getDecorView(), R.id.rv_list, 2), 1), R.id.tv_context));

        tab(screen, R.id.tab_daiwancheng);
        click(row(toAssign, 1), R.id.tv_choose);
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("12", choose.intent.getStringExtra("baoxiu_id"));
        ChooseWxXxActivity chooser = open(ChooseWxXxActivity.class, choose.intent);
        // The chooser loads engineers for company 1.
        assertEquals("1", sent("qy/v1/xxfindwxUser").get("company_id"));
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_order_list, 2);
        // Clicking both rows selects both engineers. They are sent as user_ids "5,6", in row
        // order, together with record 12's zaibao of 1.
        click(row(people, 0), R.id.rl_choose_user);
        click(row(people, 1), R.id.rl_choose_user);
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("qy/v1/xxbinding");
        assertEquals("12", form.get("baoxiu_id"));
        assertEquals("5,6", form.get("user_ids"));
        assertEquals("1", form.get("zaibao"));
        StandInServer.idleUntil(chooser::isFinishing);
        assertEquals(666, shadowOf(chooser).getResultCode());
        // The result intent carries the chosen engineers as a serializable list of two entries.
        assertEquals(2, ((List<WxLieBiaoModel.DataBean>) shadowOf(chooser).getResultIntent().getSerializableExtra("models")).size());
        // The request count is taken before the result is delivered. The first request after that
        // count must be a reload of the records.
        int loads = server.requests().size();
        shadowOf(screen).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StandInServer.idleUntil(() -> server.requests().size() > loads);
        assertEquals("qy/v1/xxqueryRecordCompany", server.requests().get(loads).path);
    }

    /** Reassigning starts from the engineers already on the request; the list shows who is on it after. */
    @Test
    public void reassignStartsFromTheEngineersOnIt() {
        // The details answer gives status 2, and that status decides whether the reselect control
        // is shown.
        server.give("qy/v1/xxqueryRecordCompany", RECORDS).give("qy/v1/xxfindwxUser", ENGINEERS)
                .give("qy/v1/xxbaoxiuDetails", "{\"code\":1,\"data\":{\"basicData\":{\"content\":\"水管漏水\",\"school\":\"二中\",\"status\":2}}}")
                .give("qy/v1/xxbinding", "{\"code\":1,\"msg\":\"ok\"}");
        WxJdXxActivity screen = open(WxJdXxActivity.class, new Intent(context, WxJdXxActivity.class));
        tab(screen, R.id.tab_yiwancheng);
        RecyclerView assigned = rows(page(screen, YiFenPeiXxFragment.class), R.id.rv_order_list, 2);
        click(row(assigned, 1), R.id.tv_info);
        ShadowActivity.IntentForResult toInfo = shadowOf(screen).getNextStartedActivityForResult();
        YiFenPeiInfoXxActivity info = open(YiFenPeiInfoXxActivity.class, toInfo.intent);
        assertEquals("12", sent("qy/v1/xxbaoxiuDetails").get("baoxiu_id"));
        // 重选维修员 shows once the details say the request is assigned (status 2)
        StandInServer.idleUntil(() -> info.findViewById(R.id.tv_choose).isShown());
        click(info, R.id.tv_choose);
        ShadowActivity.IntentForResult toChoose = shadowOf(info).getNextStartedActivityForResult();
        ChooseWxXxActivity chooser = open(ChooseWxXxActivity.class, toChoose.intent);
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_order_list, 2);
        // Only row 0 is clicked, yet user_ids is "6". The chooser therefore opens with engineers 5
        // and 6 already selected, and the click removes 5.
        click(row(people, 0), R.id.rl_choose_user);
        click(chooser, R.id.rl_right);
        assertEquals("6", sent("qy/v1/xxbinding").get("user_ids"));
        StandInServer.idleUntil(chooser::isFinishing);
        // Handing the chooser's result to the details screen makes that screen finish. The test
        // then passes the details screen's own result on to the list.
        shadowOf(info).receiveResult(toChoose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(info.isFinishing());
        shadowOf(screen).receiveResult(toInfo.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // The check runs straight after receiveResult without waiting: the row must already name
        // only the engineer who is left.
        assertEquals("维修员：赵六", text(row(rows(page(screen, YiFenPeiXxFragment.class), R.id.rv_order_list, 2), 1), R.id.tv_weixiu));
    }

    /** A request's details, and the engineers on it. */
    @Test
    public void requestDetailAndEngineers() {
        server.give("qy/v1/xxbaoxiuDetails", "{\"code\":1,\"data\":{\"basicData\":{\"content\":\"门锁坏了\",\"school\":\"一中\",\"name\":\"张老师\",\"mobile\":\"13900000001\"}}}")
                .give("qy/v1/xxgetWXUser", "{\"code\":1,\"data\":[{\"user_name\":\"王五\",\"mobile\":\"13900000005\"},{\"user_name\":\"赵六\",\"mobile\":\"13900000006\"}]}");
        // The intent is built by hand for record 11, which has no engineers, with zaibao 0.
        Intent intent = new Intent(context, DaiFenPeiInfoXxActivity.class).putExtra("baoxiu_id", "11").putExtra("zaibao", "0");
        DaiFenPeiInfoXxActivity detail = open(DaiFenPeiInfoXxActivity.class, intent);
        assertEquals("11", sent("qy/v1/xxbaoxiuDetails").get("baoxiu_id"));
        StandInServer.idleUntil(() -> text(detail, R.id.tv_bx_name).equals("张老师"));
        assertEquals("门锁坏了", text(detail, R.id.tv_bx_gz_info));
        assertEquals("13900000001", text(detail, R.id.tv_bx_tel));
        click(detail, R.id.rl_gongchengshi);
        GongChengShiXxActivity engineers = follow(detail, GongChengShiXxActivity.class);
        assertEquals("11", sent("qy/v1/xxgetWXUser").get("baoxiu_id"));
        RecyclerView list = rows(engineers.getWindow().getDecorView(), R.id.rv_order_list, 2);
        // Row 1 is the second engineer, so it shows that engineer's phone number.
        assertEquals("13900000006", text(row(list, 1), R.id.tv_phone));
        assertFalse("暂无数据 under listed engineers", engineers.findViewById(R.id.rl_que_sheng_ye).isShown());
    }
}
