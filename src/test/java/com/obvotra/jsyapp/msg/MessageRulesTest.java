/*
 * Checks the message screens' guards and failure paths under Robolectric, with server answers
 * registered by path and requests recorded for later lookup. The send form is tested for refusing
 * to send without a receiver or content. The receiver picker is tested for restoring an earlier
 * choice and for its select-all. Other tests cover an empty unread tab that retries on tap, a
 * refused mark-read, and a message everyone has read. A last test runs the sent list with no
 * network. Most screens are opened directly with hand-built intents; results between activities
 * are delivered by hand.
 */
package com.obvotra.jsyapp.msg;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiesourenActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MsgInfoActivity;
import com.obvotra.jsyapp.activity.SelectJiesourenActivity;
import com.obvotra.jsyapp.activity.SendMessageActivity;
import com.obvotra.jsyapp.activity.SendMessageListActivity;
import com.obvotra.jsyapp.activity.SendMsgInfoActivity;
import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.fragment.NoDuFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the message jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest extends MsgTestBase {

    /** The send form: no receiver, then no content, each show the app's message and send nothing. */
    @Test
    public void sendFormChecksReceiverAndContent() {
        SendMessageActivity send = open(SendMessageActivity.class, new Intent(context, SendMessageActivity.class));
        // rl_right is the send action; with nothing chosen, the receiver check fails first.
        tap(send.findViewById(R.id.rl_right));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        // A single chosen receiver, shaped as the picker would return it.
        List<TxlModel.DataBean> picked = new Gson().fromJson("[{\"id\":\"20\",\"username\":\"张三\",\"choose\":true}]",
                new TypeToken<ArrayList<TxlModel.DataBean>>() { }.getType());
        tappable(send.findViewById(R.id.rl_select_jiesouren)).performClick();
        // The picker's reply is delivered by hand with result code 2 and the chosen list under
        // sel_jsr, against the intent the form just started.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 2,
                new Intent().putExtra("sel_jsr", (ArrayList<TxlModel.DataBean>) picked));
        pass(600);
        tap(send.findViewById(R.id.rl_right));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Neither refused tap recorded a sendMessage request.
        assertNull(server.request("sendMessage"));
    }

    /** The picker re-ticks the earlier choice and leaves the user out; select-all ticks everyone. */
    @Test
    public void pickerKeepsEarlierChoiceAndSelectsAll() {
        // The list includes id 10001, which the request also sends as user_id; the picker leaves
        // that entry out, so only two people can be chosen.
        server.give("allTongxunluList", "{\"code\":1,\"data\":[{\"id\":\"10001\",\"username\":\"我\"},"
                + "{\"id\":\"20\",\"username\":\"张三\"},{\"id\":\"21\",\"username\":\"李四\"}]}");
        List<TxlModel.DataBean> earlier = new Gson().fromJson("[{\"id\":\"21\",\"username\":\"李四\",\"choose\":true}]",
                new TypeToken<ArrayList<TxlModel.DataBean>>() { }.getType());
        SelectJiesourenActivity pick = open(SelectJiesourenActivity.class,
                new Intent(context, SelectJiesourenActivity.class).putExtra("jisouren", (ArrayList<TxlModel.DataBean>) earlier));
        // One earlier choice out of two selectable people gives 1/2 on the confirm label.
        StandInServer.idleUntil(() -> "确定（1/2）".equals(text(pick, R.id.tv_sure)));
        assertEquals("10001", server.request("allTongxunluList").form.get("user_id"));
        // Select-all ticks both, so the label becomes 2/2.
        tap(pick.findViewById(R.id.ll_qx_gone));
        assertEquals("确定（2/2）", text(pick, R.id.tv_sure));
        tap(pick.findViewById(R.id.tv_sure));
        // Confirming returns the chosen people under sel_jsr.
        List<?> chosen = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("sel_jsr");
        assertEquals(2, chosen.size());
    }

    /** An empty unread list shows the empty view; tapping it asks again. */
    @Test
    public void emptyUnreadListShowsEmptyViewAndRetries() {
        // Answered empty first, so the tab shows its empty view.
        server.give("weiduMsgList", "{\"code\":1,\"data\":[]}");
        MainActivity main = startFromSplash(null);
        // The bottom-bar entry at index 1 opens the unread tab.
        tappable(main.mBottomBarLayout.getChildAt(1)).performClick();
        // The fragment may not exist yet, so its presence and the recorded request are both waited
        // for.
        StandInServer.idleUntil(() -> MessagesTest.fragment(main, NoDuFragment.class) != null
                && server.request("weiduMsgList") != null);
        View page = MessagesTest.fragment(main, NoDuFragment.class).getView();
        StandInServer.idleUntil(() -> page.findViewById(R.id.rl_que_sheng_ye).getVisibility() == View.VISIBLE);
        // The two-row answer is in place before any retry tap.
        server.give("weiduMsgList", MessagesTest.UNREAD);
        RecyclerView list = page.findViewById(R.id.rv_list);
        // the first (empty) answer may still be on its way: the user taps again until the list fills
        for (int attempt = 0; attempt < 5 && list.getAdapter().getItemCount() != 2; attempt++) {
            pass(1000);
            tap(page.findViewById(R.id.rl_que_sheng_ye));
            long end = System.currentTimeMillis() + 5000;
            // Each attempt polls in 10 ms steps for up to five seconds; with five attempts, the
            // test gives up only after about thirty seconds.
            while (list.getAdapter().getItemCount() != 2 && System.currentTimeMillis() < end) {
                pass(10);
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Once rows arrive the empty view is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_que_sheng_ye).getVisibility());
    }

    /** Marking read refused by the server: its message shows, no result, the count stays. */
    @Test
    public void refusedMarkReadKeepsCount() {
        // Code 0 carries the server's refusal text, which the screen shows as its toast.
        server.give("updataMsg", "{\"code\":0,\"msg\":\"消息不存在\"}");
        // A stored unread count of 3 that must survive the refusal.
        SharePreferencesUtil.putInt(context, "push_msg_num", 3);
        MsgModel.DataBean bean = new Gson().fromJson("{\"id\":\"9\",\"username\":\"张三\",\"content\":\"开会\"}", MsgModel.DataBean.class);
        MsgInfoActivity info = open(MsgInfoActivity.class, MsgInfoActivity.starIntent(context, bean, "unread"));
        // Opening an unread message sends the mark-read request without any tap, so the refusal
        // toast alone is waited for.
        StandInServer.idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, SharePreferencesUtil.getInt(context, "push_msg_num"));
        assertTrue(shadowOf(info).getResultCode() != 61);
    }

    /** A message all have read: no unread count, and the unread tab shows its empty view. */
    @Test
    public void allReadShowsNoUnread() {
        // No unread readers and one reader in yidulist.
        server.give("getMsgInfo", "{\"code\":1,\"data\":{\"content\":\"交周报\",\"zongshu\":\"1\",\"weidulist\":[],"
                + "\"yidulist\":[{\"username\":\"王五\"}]}}");
        SendMsgInfoActivity info = open(SendMsgInfoActivity.class, new Intent(context, SendMsgInfoActivity.class).putExtra("msg_id", "6"));
        StandInServer.idleUntil(() -> "交周报".equals(text(info, R.id.tv_msg_content)));
        // With no unread readers the unread-count label is empty, not 0.
        assertEquals("", text(info, R.id.tv_wd_num));
        tap(info.findViewById(R.id.ll_jsr));
        JiesourenActivity jsr = open(JiesourenActivity.class, started(info));
        pass(10);
        // The receiver screen's first fragment is the unread tab, empty here.
        View unread = jsr.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, unread.findViewById(R.id.rl_que_sheng_ye).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.rv_list).getVisibility());
    }

    /** Offline, the sent list only says so and sends nothing. */
    @Test
    public void offlineSentListSendsNothing() {
        // Clearing the active network makes the screen see no connection.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(SendMessageListActivity.class, new Intent(context, SendMessageListActivity.class));
        assertEquals("网络链接失败，请检查网络!", ShadowToast.getTextOfLatestToast());
        // The offline check runs before any request, so none is recorded for the sent list.
        assertNull(server.request("sendMsgList"));
    }
}
