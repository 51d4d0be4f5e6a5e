/*
 * Drives the seal application form opened from item 1 of the OA grid, its two-tab records, its
 * details with revoke, editing a stored application, and a records reload prompted by a push
 * message. Each test registers replies with give before the tap that sends the request, then
 * checks the screens and the request's form, query or JSON body. chooseSealAndApprover is the
 * shared step that fills seal type and approver through their own pick screens and returns to the
 * form. A successful apply is awaited by its request, and afterwards the form is checked for
 * starting the records screen and clearing its title.
 */
package com.obvotra.jsyapp.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.huawei.hms.push.RemoteMessage;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GaiZhangInfoActivity;
import com.obvotra.jsyapp.activity.GzsqActivity;
import com.obvotra.jsyapp.activity.GzsqjiluActivity;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.push.hw.HuaweiPushService;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A seal application from the OA grid, and its records. */
@RunWith(RobolectricTestRunner.class)
public class SealTest extends OaTestBase {

    /**
     * Row 1 of the seal list is s2, ticked and then confirmed with tv_sure; row 0 of the approver
     * list is 20002. Both lists fill from their replies, so each is waited for, and the approver
     * list must be asked for with organ_id 1, the value the apply request also carries.
     */
    private void chooseSealAndApprover(GzsqActivity gz) {
        server.give("v2/gzList", "{\"code\":1,\"data\":[{\"gz_id\":\"s1\",\"gz_name\":\"公章\"},{\"gz_id\":\"s2\",\"gz_name\":\"合同章\"}]}");
        server.give("v2/spList", "{\"code\":1,\"data\":[{\"user_id\":\"20002\",\"username\":\"李四\"},{\"user_id\":\"20003\",\"username\":\"王五\"}]}");
        tap(gz, R.id.rl_gzlx);
        Activity seals = follow(gz);
        RecyclerView sealList = seals.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> sealList.getAdapter().getItemCount() == 2);
        tap(row(sealList, 1).findViewById(R.id.gz_click));
        tap(seals, R.id.tv_sure);
        finishInto(seals, gz);
        assertEquals("合同章", text(gz, R.id.tv_gzs));

        tap(gz, R.id.rl_spr);
        Activity approvers = follow(gz);
        RecyclerView approverList = approvers.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> approverList.getAdapter().getItemCount() == 2);
        assertEquals("1", server.request("v2/spList").query.get("organ_id"));
        tap(row(approverList, 0).findViewById(R.id.ll_spr));
        finishInto(approvers, gz);
        assertEquals("李四", text(gz, R.id.tv_spr));
    }

    /** Title, a picture uploaded through Qiniu, seal type, counts and approver reach v2/gzApply. */
    @Test
    public void applyForSeal() {
        GzsqActivity gz = fromOaGrid(1);
        assertEquals("张三", text(gz, R.id.tv_shenqing_ren_name));
        type(gz, R.id.ed_zhuti, "销售合同盖章");
        tap(row(gz.findViewById(R.id.rc_img), 0).findViewById(R.id.fiv));
        pickPicture(gz);
        assertEquals(2, ((RecyclerView) gz.findViewById(R.id.rc_img)).getAdapter().getItemCount());
        chooseSealAndApprover(gz);
        type(gz, R.id.ed_wenjian_number, "2");
        type(gz, R.id.ed_all_number, "4");
        // Upload is ready before send; the uploaded key is what gaizhang_img must carry.
        qiniu();
        server.give("v2/gzApply", "{\"code\":1,\"msg\":\"申请成功\"}");
        tap(gz, R.id.tv_gz_send);

        // Waits for the request itself instead of the form finishing.
        StandInServer.idleUntil(() -> server.request("v2/gzApply") != null);
        StandInServer.Request sent = server.request("v2/gzApply");
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("销售合同盖章", sent.form.get("gaizhang_title"));
        assertEquals(uploadedKey(), sent.form.get("gaizhang_img"));
        assertEquals("2", sent.form.get("gaizhang_file_count"));
        assertEquals("4", sent.form.get("gaizhang_count"));
        assertEquals("1", sent.form.get("organ_id"));
        assertEquals("20002", sent.form.get("shenpi_id"));
        assertEquals("s2", sent.form.get("gz_ids"));
        StandInServer.idleUntil(() -> "申请成功".equals(toast()));
        // On success the form starts the records screen and empties its title field.
        assertEquals(GzsqjiluActivity.class.getName(), startedClass(gz));
        assertEquals("", text(gz, R.id.ed_zhuti));
    }

    /** Each empty field shows its message in form order; nothing is sent. */
    @Test
    public void emptyFieldsSendNothing() {
        GzsqActivity gz = fromOaGrid(1);
        // Each tap stops at the first empty field, in order title, picture, seal type, file count,
        // total count; the approver gets no step of its own because chooseSealAndApprover fills it
        // with the seal type.
        tap(gz, R.id.tv_gz_send);
        assertEquals("请输入盖章主题", toast());
        type(gz, R.id.ed_zhuti, "销售合同盖章");
        tap(gz, R.id.tv_gz_send);
        assertEquals("请上传盖章内容", toast());
        tap(row(gz.findViewById(R.id.rc_img), 0).findViewById(R.id.fiv));
        pickPicture(gz);
        tap(gz, R.id.tv_gz_send);
        assertEquals("请选择盖章类型", toast());
        chooseSealAndApprover(gz);
        tap(gz, R.id.tv_gz_send);
        assertEquals("请输入文件份数", toast());
        type(gz, R.id.ed_wenjian_number, "2");
        tap(gz, R.id.tv_gz_send);
        assertEquals("请输入盖章总数", toast());
        // Time passes so a late getToken or v2/gzApply request would be recorded before the null
        // checks.
        pass(1000);
        assertNull(server.request("getToken"));
        assertNull(server.request("v2/gzApply"));
    }

    /** The records' two tabs list pending and approved applications; a row opens its details. */
    @Test
    public void trackSealApplications() {
        server.give("v2/gzApplyList", "{\"code\":1,\"data\":[{\"gaizhang_id\":\"g1\",\"gaizhang_title\":\"销售合同盖章\",\"gaizhang_status\":\"0\",\"update_time\":1797000000},"
                + "{\"gaizhang_id\":\"g2\",\"gaizhang_title\":\"采购合同盖章\",\"gaizhang_status\":\"0\",\"update_time\":1796900000}]}");
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"g2\",\"gaizhang_title\":\"采购合同盖章\",\"username\":\"张三\",\"gz_names\":\"合同章\","
                + "\"gaizhang_file_count\":\"2\",\"gaizhang_count\":\"4\",\"shenpi_name\":\"李四\",\"gaizhang_status\":\"0\",\"gaizhang_img\":\"gz/contract.jpg\"}}");
        GzsqActivity gz = fromOaGrid(1);
        tapRight(gz);
        GzsqjiluActivity records = follow(gz);
        // Fragment 0 is the pending tab and fragment 1 the approved tab; both get the same two-row
        // reply here.
        Fragment pending = records.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = pending.getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("采购合同盖章", text(row(list, 1), R.id.tv_context));
        assertEquals(2, records.getSupportFragmentManager().getFragments().size());
        // With rows present, the empty-state view stays hidden on each tab.
        assertFalse("暂无数据 under pending applications", pending.getView().findViewById(R.id.rl_que_sheng_ye).isShown());
        View approved = records.getSupportFragmentManager().getFragments().get(1).getView();
        StandInServer.idleUntil(() -> ((RecyclerView) approved.findViewById(R.id.rv_list)).getAdapter().getItemCount() >= 2);
        assertFalse("暂无数据 under approved applications", approved.findViewById(R.id.rl_que_sheng_ye).isShown());
        // Each tab asks for its own list, type 1 and type 2, both with user_id 10001 in the query.
        for (String type : new String[]{"1", "2"}) {
            assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v2/gzApplyList") && type.equals(r.query.get("type"))
                    && "10001".equals(r.query.get("user_id"))));
        }

        click(list, 1);
        GaiZhangInfoActivity info = follow(records);
        // Row 1 is g2; the details screen gets it as the rw_gz_id extra and sends it as
        // gaizhang_id.
        assertEquals("g2", info.getIntent().getStringExtra("rw_gz_id"));
        StandInServer.idleUntil(() -> "采购合同盖章".equals(text(info, R.id.tv_gz_title)));
        // Status 0 in the reply shows as 待审批.
        assertEquals("待审批", text(info, R.id.tv_gz_status));
        assertEquals("g2", server.request("v2/gzDetail").query.get("gaizhang_id"));
    }

    /** A new user id from the unread counts is the one the pending records are asked for next. */
    @Test
    public void pendingRecordsFollowANewUserId() {
        // The unread-counts reply is the only source of user id 20002 here; the empty list keeps
        // the first load plain.
        server.give("v2/gzApplyList", "{\"code\":1,\"data\":[]}");
        server.give("v2/getAllUnreadCounts", "{\"code\":1,\"data\":{\"count1\":0,\"count2\":0,\"newuser_id\":\"20002\",\"organ_id\":\"1\"}}");
        GzsqActivity gz = fromOaGrid(1);
        tapRight(gz);
        follow(gz);
        StandInServer.idleUntil(() -> server.request("v2/gzApplyList") != null);
        Bundle push = new Bundle();
        // A payload whose android part has msgtype 2 and a badge add_num of 1, handed straight to
        // the push service.
        push.putString("data", "{\"android\":{\"msgtype\":\"2\",\"badge\":{\"add_num\":1}}}");
        // Robolectric builds the service so onMessageReceived runs as it would for a delivered
        // message.
        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(new RemoteMessage(push));
        // Passes once a pending-list request with type 1 carries 20002 as user_id in place of
        // 10001.
        StandInServer.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("v2/gzApplyList")
                && "1".equals(r.query.get("type")) && "20002".equals(r.query.get("user_id"))));
    }

    /** A pending application's details offer 撤销; revoking sends v2/updateTaskStatus and the records reload. */
    @Test
    public void revokePendingSealApplication() {
        server.give("v2/gzApplyList", "{\"code\":1,\"data\":[{\"gaizhang_id\":\"g1\",\"gaizhang_title\":\"销售合同盖章\",\"gaizhang_status\":\"0\",\"update_time\":1797000000},"
                + "{\"gaizhang_id\":\"g2\",\"gaizhang_title\":\"采购合同盖章\",\"gaizhang_status\":\"0\",\"update_time\":1796900000}]}");
        server.give("v2/gzDetail", "{\"code\":1,\"data\":{\"gaizhang_id\":\"g1\",\"gaizhang_title\":\"销售合同盖章\",\"gaizhang_status\":\"0\"}}");
        server.give("v2/updateTaskStatus", "{\"code\":1,\"msg\":\"已撤销\"}");
        GzsqActivity gz = fromOaGrid(1);
        tapRight(gz);
        GzsqjiluActivity records = follow(gz);
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        click(list, 0);
        GaiZhangInfoActivity info = follow(records);
        StandInServer.idleUntil(() -> "销售合同盖章".equals(text(info, R.id.tv_gz_title)));
        // The bar holding 撤销 is visible for a pending application.
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.ll_gz_sq_cz).getVisibility());
        // Counts list loads before revoking, so only loads that follow the revoke meet the final
        // wait.
        long loads = server.requests().stream().filter(r -> r.path.equals("v2/gzApplyList")).count();
        tap(info, R.id.tv_gz_chexiao);
        StandInServer.idleUntil(info::isFinishing);
        StandInServer.Request sent = server.request("v2/updateTaskStatus");
        assertEquals("g1", sent.form.get("gz_id"));
        // Revoke is sent as type 3, with the application's id in gz_id and the user's id in
        // user_id.
        assertEquals("3", sent.form.get("type"));
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("已撤销", toast());
        // At least two list requests must follow the revoke once the details close.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v2/gzApplyList")).count() >= loads + 2);
    }

    /** An application edited with no new picture sends its stored picture back by its key. */
    @Test
    public void editedApplicationKeepsItsStoredPicture() {
        // A stored application built from JSON into the details bean; passed with the 修改 title it
        // opens the form for editing.
        GzsqinfoModel.DataBean bean = new Gson().fromJson("{\"gaizhang_id\":\"g2\",\"gaizhang_title\":\"采购合同盖章\",\"gz_names\":\"合同章\",\"gz_ids\":\"s2\","
                + "\"gaizhang_file_count\":\"2\",\"gaizhang_count\":\"4\",\"shenpi_name\":\"李四\",\"gaizhang_img\":\"gz/contract.jpg\"}", GzsqinfoModel.DataBean.class);
        // Upload is ready, yet no picture is picked, so the body must still carry the stored key
        // and not an upload key.
        qiniu();
        server.give("v2/dogaizhangoverup", "{\"code\":1,\"msg\":\"修改成功\"}");
        GzsqActivity gz = open(new Intent(context, GzsqActivity.class).putExtra(GzsqActivity.TITLE, "修改").putExtra(GzsqActivity.GZ_BEAN, bean));
        tap(gz, R.id.tv_gz_send);
        StandInServer.idleUntil(() -> server.request("v2/dogaizhangoverup") != null);
        // This request is read from its JSON body rather than from form fields.
        assertEquals("gz/contract.jpg", JsonParser.parseString(server.request("v2/dogaizhangoverup").body).getAsJsonObject().get("gaizhang_img").getAsString());
    }
}
