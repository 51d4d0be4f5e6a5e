/*
 * Drives the message screens end to end under Robolectric. Each test queues canned JSON answers on
 * the shared server for the endpoints a screen will call, opens the screen, and polls with
 * StandInServer.idleUntil until its lists fill. It then checks both what the screen shows and
 * which form fields reached the server. Screens started for a result are opened from the captured
 * intent, and their result code is handed back with receiveResult. Counting requests before and
 * after that hand-back shows whether the calling screen reloaded. Helpers such as server,
 * startFromSplash, shown, started, pass and tappable are inherited, not declared here.
 */
package com.obvotra.jsyapp.msg;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiesourenActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MsgInfoActivity;
import com.obvotra.jsyapp.activity.SelectJiesourenActivity;
import com.obvotra.jsyapp.activity.SendMessageActivity;
import com.obvotra.jsyapp.activity.SendMessageListActivity;
import com.obvotra.jsyapp.activity.SendMsgInfoActivity;
import com.obvotra.jsyapp.activity.TongzhiInfoActivity;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.fragment.NoDuFragment;
import com.obvotra.jsyapp.fragment.YiDuFragment;
import com.obvotra.jsyapp.fragment.YiDuRenFragment;
import com.obvotra.jsyapp.server.StandInServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message jobs through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MsgTestBase {

    /**
     * Two unread rows with ids 81 and 82. Row 0 is 张三's 周五开会, so opening it should send msg_id 81
     * to updataMsg.
     */
    static final String UNREAD = "{\"code\":1,\"data\":[{\"id\":\"81\",\"username\":\"张三\",\"content\":\"周五开会\",\"create_time\":1700000000},"
            + "{\"id\":\"82\",\"username\":\"李四\",\"content\":\"报销已批\",\"create_time\":1700000100}]}";

    /**
     * Returns the first fragment of the given type that the main screen's fragment manager
     * currently holds, or null if that tab has not created it yet. Callers poll it with idleUntil
     * because the fragment may not exist right after a tab click.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Counts every recorded request to one path. Comparing the count before and after a result is
     * handed back shows a screen fetched a list again even though it had already loaded it once.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Tab 1 lists unread messages; one opens, is marked read and the list reloads; the read tab lists the rest. */
    @Test
    public void readUnreadAndReadMessages() {
        // The unread and read endpoints answer with different rows, so each tab's list can be told
        // apart by its content.
        server.give("weiduMsgList", UNREAD);
        server.give("yiduMsgList", "{\"code\":1,\"data\":[{\"id\":\"71\",\"username\":\"王五\",\"content\":\"合同已签\",\"create_time\":1690000000},"
                + "{\"id\":\"72\",\"username\":\"赵六\",\"content\":\"车辆已还\",\"create_time\":1690000100}]}");
        server.give("updataMsg", "{\"code\":1,\"msg\":\"ok\"}");
        MainActivity main = startFromSplash(null);
        // Bottom bar child 1 holds the unread list. The test waits for its fragment and then for
        // its two rows rather than reading them right after the click.
        tappable(main.mBottomBarLayout.getChildAt(1)).performClick();
        StandInServer.idleUntil(() -> fragment(main, NoDuFragment.class) != null);
        RecyclerView unread = fragment(main, NoDuFragment.class).getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> unread.getAdapter().getItemCount() == 2);
        // The first unread request is page 1 for user 10001, the logged-in user the test base sets
        // up.
        assertEquals("10001", server.request("weiduMsgList").form.get("user_id"));
        assertEquals("1", server.request("weiduMsgList").form.get("page"));
        assertTrue(texts(row(unread, 1)).contains("报销已批"));

        // Row 0 is message 81. The main screen starts MsgInfoActivity for a result, and the test
        // opens that activity itself from the captured intent.
        tap(row(unread, 0));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        MsgInfoActivity info = open(MsgInfoActivity.class, started.intent);
        assertEquals("周五开会", text(info, R.id.tv_content));
        assertEquals("张三", text(info, R.id.tv_title));
        // The detail screen sets result code 61 once updataMsg has answered. Waiting on the code
        // means the msg_id check below reads a request that has already been made.
        StandInServer.idleUntil(() -> shadowOf(info).getResultCode() == 61);
        assertEquals("81", server.request("updataMsg").form.get("msg_id"));
        long before = count("weiduMsgList");
        // Handing code 61 back to the main screen must cause a fresh weiduMsgList request. The
        // count taken just before separates it from the first load.
        shadowOf(main).receiveResult(started.intent, 61, null);
        StandInServer.idleUntil(() -> count("weiduMsgList") > before);

        // shown(main) is the fragment now on screen; tab 1 of its tab layout switches to the read
        // list.
        TabLayout tabs = shown(main).getView().findViewById(R.id.tab_layout);
        assertEquals("已读", tabs.getTabAt(1).getText().toString());
        tappable(tabs.getTabAt(1).view).performClick();
        StandInServer.idleUntil(() -> fragment(main, YiDuFragment.class) != null);
        RecyclerView read = fragment(main, YiDuFragment.class).getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> read.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(read, 1)).contains("车辆已还"));
        tap(row(read, 0));
        // Read rows start their detail screen with a plain start whose intent carries type "read",
        // unlike the unread path above, which waited for a result.
        Intent readInfo = started(main);
        assertEquals("read", readInfo.getStringExtra("type"));
        assertEquals("合同已签", text(open(MsgInfoActivity.class, readInfo), R.id.tv_content));
    }

    /** Pick two colleagues, write, send; the list screen reloads on the send screen's result. */
    @Test
    public void sendMessageToColleagues() {
        // The address book lists user 10001 along with two colleagues. The picker showing only two
        // rows means the logged-in user is left out of the choices.
        server.give("sendMsgList", "{\"code\":1,\"data\":[{\"id\":\"5\",\"content\":\"明天放假\",\"create_time\":1700000000},{\"id\":\"6\",\"content\":\"交周报\",\"create_time\":1700000300}]}");
        server.give("allTongxunluList", "{\"code\":1,\"data\":[{\"id\":\"10001\",\"username\":\"我\"},"
                + "{\"id\":\"20\",\"username\":\"张三\",\"name\":\"财务\"},{\"id\":\"21\",\"username\":\"李四\"}]}");
        server.give("sendMessage", "{\"code\":1,\"msg\":\"发送成功\"}");
        SendMessageListActivity list = open(SendMessageListActivity.class, new Intent(context, SendMessageListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 1)).contains("交周报"));
        assertEquals("10001", server.request("sendMsgList").form.get("user_id"));

        // ib_send_msg starts the send screen for a result, and that screen starts the picker for a
        // result. Both captured intents are kept so the results can be handed back later.
        tap(list.findViewById(R.id.ib_send_msg));
        ShadowActivity.IntentForResult toSend = shadowOf(list).getNextStartedActivityForResult();
        SendMessageActivity send = open(SendMessageActivity.class, toSend.intent);
        tap(send.findViewById(R.id.rl_select_jiesouren));
        ShadowActivity.IntentForResult toPick = shadowOf(send).getNextStartedActivityForResult();
        SelectJiesourenActivity pick = open(SelectJiesourenActivity.class, toPick.intent);
        RecyclerView people = pick.findViewById(R.id.rv_txl);
        StandInServer.idleUntil(() -> people.getAdapter().getItemCount() == 2);
        // A colleague with a name gets it in full-width brackets after the username. 李四 has none
        // and shows the username alone, as the joined recipient text further down confirms.
        assertEquals("张三（财务）", texts(row(people, 0)).get(0));
        tap(row(people, 0).findViewById(R.id.txl_click));
        tap(row(people, 1).findViewById(R.id.txl_click));
        assertEquals("确定（2/2）", text(pick, R.id.tv_sure));
        tap(pick.findViewById(R.id.tv_sure));
        // Confirming finishes the picker with result code 2. Its result intent is forwarded
        // unchanged to the send screen.
        assertEquals(2, shadowOf(pick).getResultCode());

        shadowOf(send).receiveResult(toPick.intent, 2, shadowOf(pick).getResultIntent());
        // The send screen joins the picked display names with commas and shows how many were
        // picked.
        assertEquals("张三（财务）,李四", text(send, R.id.tv_jiesouren));
        assertEquals("已选2人", text(send, R.id.tv_num));
        ((android.widget.EditText) send.findViewById(R.id.et_msg_content)).setText("下午三点开会");
        // rl_right is the send button. The screen finishes only after the server's reply has been
        // handled, so the request and toast are read after waiting on isFinishing.
        tap(send.findViewById(R.id.rl_right));
        StandInServer.idleUntil(send::isFinishing);
        StandInServer.Request sent = server.request("sendMessage");
        assertEquals("10001", sent.form.get("send_user_id"));
        // Recipients go out as their ids, comma-joined in the order they were tapped: 20 then 21.
        assertEquals("20,21", sent.form.get("to_user_id"));
        assertEquals("下午三点开会", sent.form.get("content"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Result code 3 is what the list screen reloads on. Handing it back below must produce
        // another sendMsgList request.
        assertEquals(3, shadowOf(send).getResultCode());

        long before = count("sendMsgList");
        shadowOf(list).receiveResult(toSend.intent, 3, null);
        StandInServer.idleUntil(() -> count("sendMsgList") > before);
    }

    /** A sent message shows its recipients; who has and has not read it are listed apart. */
    @Test
    public void sentMessageShowsReadAndUnread() {
        server.give("sendMsgList", "{\"code\":1,\"data\":[{\"id\":\"5\",\"content\":\"明天放假\",\"create_time\":1700000000},{\"id\":\"6\",\"content\":\"交周报\",\"create_time\":1700000300}]}");
        // zongshu 3 becomes the header's total of 3 recipients. The two weidulist entries match
        // the 2人未读 count and the unread tab; the single yidulist entry fills the read tab.
        server.give("getMsgInfo", "{\"code\":1,\"data\":{\"content\":\"交周报\",\"zongshu\":\"3\","
                + "\"weidulist\":[{\"username\":\"张三\",\"depart_name\":\"财务部\"},{\"username\":\"李四\",\"depart_name\":\"人事部\"}],"
                + "\"yidulist\":[{\"username\":\"王五\",\"depart_name\":\"技术部\"}]}}");
        SendMessageListActivity list = open(SendMessageListActivity.class, new Intent(context, SendMessageListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is message 6, so its id goes out as msg_id to getMsgInfo.
        tap(row(rows, 1));
        SendMsgInfoActivity info = open(SendMsgInfoActivity.class, started(list));
        StandInServer.idleUntil(() -> "交周报".equals(text(info, R.id.tv_msg_content)));
        assertEquals("6", server.request("getMsgInfo").form.get("msg_id"));
        assertEquals("接收人（共3人）", text(info, R.id.tv_jsr));
        assertEquals("2人未读", text(info, R.id.tv_wd_num));

        tap(info.findViewById(R.id.ll_jsr));
        // Each tab title carries the size of its list: 2 unread, 1 read.
        JiesourenActivity jsr = open(JiesourenActivity.class, started(info));
        TabLayout tabs = jsr.findViewById(R.id.tab);
        assertEquals("未读（2）", tabs.getTabAt(0).getText().toString());
        assertEquals("已读（1）", tabs.getTabAt(1).getText().toString());
        // pass(10) lets the tab fragments attach and bind before their lists are read. The
        // fragments are taken by position: 0 unread, 1 read.
        pass(10);
        RecyclerView unread = jsr.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertEquals(2, unread.getAdapter().getItemCount());
        assertTrue(texts(row(unread, 1)).contains("李四"));
        // Selecting the read tab before the read fragment's list is inspected.
        tappable(tabs.getTabAt(1).view).performClick();
        pass(10);
        YiDuRenFragment readers = (YiDuRenFragment) jsr.getSupportFragmentManager().getFragments().get(1);
        RecyclerView read = readers.getView().findViewById(R.id.rv_list);
        assertTrue(texts(row(read, 0)).contains("王五"));
    }

    /** A company notice shows its sender, content and time. */
    @Test
    public void readCompanyNotice() {
        // The notice is built with Gson from JSON rather than fetched, and passed as the BEAN
        // extra. The screen formats create_time as a yyyy-MM-dd day.
        TongzhiModel.DataBean notice = new Gson().fromJson("{\"send_username\":\"行政部\",\"content\":\"国庆放假七天\",\"create_time\":1262347200}", TongzhiModel.DataBean.class);
        TongzhiInfoActivity screen = open(TongzhiInfoActivity.class, new Intent(context, TongzhiInfoActivity.class).putExtra("BEAN", notice));
        assertEquals("行政部", text(screen, R.id.tv_title));
        assertEquals("国庆放假七天", text(screen, R.id.tv_content));
        assertEquals("2010-01-01", text(screen, R.id.tv_time));
        // No updataMsg request is made, so opening a notice marks nothing read, unlike opening an
        // unread message.
        assertNull(server.request("updataMsg"));
    }
}
