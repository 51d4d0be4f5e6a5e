package com.obvotra.jsyapp.market;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.HuoDongActivity;
import com.obvotra.jsyapp.activity.HuoDongBaoMingActivity;
import com.obvotra.jsyapp.activity.HuoDongFaBuTypeListActivity;
import com.obvotra.jsyapp.activity.HuoDongfabuActivity;
import com.obvotra.jsyapp.activity.HuoDongfabuDeatilActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events browsed, one viewed with its sign-ups, one published with its sign-up fee. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest extends FinTestBase {

    @Test
    public void browseViewAndSignUps() {
        server.give("v1/fabu_gethuodonglist", "{\"code\":1,\"data\":{\"list\":[{\"content_id\":\"701\",\"title\":\"亲子运动会\",\"create_time\":\"1700000000\"},"
                + "{\"content_id\":\"702\",\"title\":\"读书分享会\",\"create_time\":\"1700086400\"}]}}");
        server.give("v1/hfw_fabu_gethuodongdetail", "{\"code\":1,\"data\":{\"content_id\":\"702\",\"title\":\"读书分享会\",\"hd_type\":\"2\","
                + "\"start_time\":\"1700000000\",\"end_time\":\"1700086400\",\"baomingfei\":\"20\",\"detail\":\"每人带一本书\",\"img_url\":\"{base}img/a.png\",\"czlist\":[]}}");
        // The sign-up answer's data is a bare array rather than a list object; both people must be
        // listed, and 小李 is checked below.
        server.give("v1/fabu_gethuodongbaoming", "{\"code\":1,\"data\":[{\"nick_name\":\"小王\",\"mobile\":\"13700000001\",\"cz_money\":\"20\"},"
                + "{\"nick_name\":\"小李\",\"mobile\":\"13700000002\",\"cz_money\":\"20\"}]}");
        HuoDongActivity list = open(HuoDongActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("亲子运动会") && shown.contains("读书分享会"));
        // With two rows loaded, the rl_que_sheng_ye placeholder must stay hidden; the string is
        // only the failure message.
        assertFalse("暂无数据 under listed events", list.findViewById(R.id.rl_que_sheng_ye).isShown());
        pass(1000);
        // Row 1 is content 702, the id the detail request below must carry.
        tappable(row(rows, 1)).performClick();
        HuoDongfabuDeatilActivity event = Robolectric.buildActivity(HuoDongfabuDeatilActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        StandInServer.idleUntil(() -> shownText(event.getWindow().getDecorView()).contains("每人带一本书"));
        assertEquals("702", server.request("v1/hfw_fabu_gethuodongdetail").form.get("content_id"));

        tappable(event.findViewById(R.id.click_chaKanBaoBiao)).performClick();
        // The sign-up request must carry the same id 702, passed on from the detail screen through
        // the intent its button started.
        HuoDongBaoMingActivity signUps = Robolectric.buildActivity(HuoDongBaoMingActivity.class, started(event)).setup().get();
        RecyclerView people = find(signUps.getWindow().getDecorView(), RecyclerView.class);
        StandInServer.idleUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        assertTrue(rowsText(people).contains("小李"));
        assertEquals("702", server.request("v1/fabu_gethuodongbaoming").form.get("content_id"));
    }

    @Test
    public void publishWithSignUpFee() throws Exception {
        // No answers are registered before the first tap, because the form refuses before any
        // request with 请选择发布分类.
        HuoDongfabuActivity form = open(HuoDongfabuActivity.class, null);
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        assertEquals("请选择发布分类", ShadowToast.getTextOfLatestToast());

        tappable(form.findViewById(R.id.click_chooseFenleiClick)).performClick();
        ShadowActivity.IntentForResult pickCategory = shadowOf(form).getNextStartedActivityForResult();
        // Registered before the category screen is built, since that screen asks for its types
        // while being set up, and the count wait below depends on the answer.
        server.give("v1/jsy_huodongtypelist", "{\"code\":1,\"data\":[{\"hd_type_id\":\"41\",\"hdtype_name\":\"文体\"},{\"hd_type_id\":\"42\",\"hdtype_name\":\"公益\"}]}");
        HuoDongFaBuTypeListActivity categories = Robolectric.buildActivity(HuoDongFaBuTypeListActivity.class, pickCategory.intent).setup().get();
        RecyclerView cateRows = find(categories.getWindow().getDecorView(), RecyclerView.class);
        // Unlike the list waits, the adapter is not null-checked here, so the category screen must
        // set its adapter during setup.
        StandInServer.idleUntil(() -> cateRows.getAdapter().getItemCount() == 2);
        pass(1000);
        tappable(row(cateRows, 0)).performClick();
        // Hands the category screen's result back; row 0 is 文体 with hd_type_id 41, which the
        // release body must carry.
        shadowOf(form).receiveResult(pickCategory.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());

        tappable(form.findViewById(R.id.click_selTypeClick)).performClick();
        // pick(1) takes the second choice of the type picker. The label must read 报名 and the body
        // must send hd_type 2, so index 1 maps to type 2.
        pick(1);
        assertEquals("报名", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("周末徒步");
        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "hike.png");
        ((TextView) form.findViewById(R.id.tv_detail_fw_fb_hfw)).setText("八点集合");
        ((TextView) form.findViewById(R.id.tv_tel_fw_fb_hfw)).setText("13600000000");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // the start is today until another day is picked
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        tappable(form.findViewById(R.id.click_chooseTimeStarClick)).performClick();
        // Both date pickers are confirmed at their opening values through CarJobsTest.confirm,
        // which taps 确定 in the latest dialog.
        CarJobsTest.confirm();
        tappable(form.findViewById(R.id.click_chooseTimeEndClick)).performClick();
        CarJobsTest.confirm();
        ((TextView) form.findViewById(R.id.ed_baomingfei)).setText("15");
        // Three refusals so far, and none of them may have reached hfw_fabu_huodong.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/hfw_fabu_huodong")));

        // give returns the server, so the token answer and the release answer chain in one
        // statement.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/hfw_fabu_huodong", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // The form finishing is the only wait; the release body is then parsed as JSON.
        StandInServer.idleUntil(form::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("v1/hfw_fabu_huodong").body).getAsJsonObject();
        assertEquals("周末徒步", sent.get("title").getAsString());
        assertEquals("41", sent.get("hd_type_id").getAsString());
        assertEquals("2", sent.get("hd_type").getAsString());
        // The fee typed as 15 goes out as the string 15.
        assertEquals("15", sent.get("baomingfei").getAsString());
        assertEquals(server.request("").form.get("key"), sent.get("img_url").getAsString());
    }

    /** The title bar's delete still works when the event's details could not be loaded. */
    @Test
    public void deleteWithoutDetails() {
        // The detail answer has code 0 and only a message, so no detail fields arrive; the delete
        // answer chains on.
        server.give("v1/hfw_fabu_gethuodongdetail", "{\"code\":0,\"msg\":\"活动不存在\"}").give("v1/jsy_delcontentmsg", "{\"code\":1,\"msg\":\"ok\"}");
        HuoDongfabuDeatilActivity event = open(HuoDongfabuDeatilActivity.class, new Intent().putExtra("content_id", "703"));
        // Waits for the failed detail request to arrive, so the delete runs after the load has
        // failed rather than before it starts.
        StandInServer.idleUntil(() -> server.request("v1/hfw_fabu_gethuodongdetail") != null);
        CarJobsTest.deleteFromTitleBar(event);
        // The delete must send 703, which only the intent extra carried.
        assertEquals("703", server.request("v1/jsy_delcontentmsg").form.get("content_id"));
    }
}
