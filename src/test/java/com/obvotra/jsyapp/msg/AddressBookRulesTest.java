/*
 * Covers the address-book tab's edge cases: numbers missing or cancelled, colleagues without
 * names, a push arriving mid-browse, an empty book, and searches that are blank or find nothing.
 * openBook starts the app from the splash screen with a given allbmlist answer and switches to the
 * tab at index 3. It returns the shown fragment's view for the tests to query. The search and card
 * tests open their activities directly instead. A shared server records every request, so tests
 * prove a request was or was not sent by looking it up by path.
 */
package com.obvotra.jsyapp.msg;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MyInfoActivity;
import com.obvotra.jsyapp.activity.TongxunluSearchActivity;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.push.hw.HuaweiPushService;
import com.obvotra.jsyapp.server.StandInServer;

import com.google.gson.Gson;
import com.huawei.hms.push.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths of the address-book jobs. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookRulesTest extends MsgTestBase {

    /**
     * The answer is registered before start so the first allbmlist request receives it; the wait
     * is only for the request to be recorded, so callers still wait on their own list counts.
     */
    private View openBook(String answer) {
        server.give("allbmlist", answer);
        MainActivity main = startFromSplash(null);
        tappable(main.mBottomBarLayout.getChildAt(3)).performClick();
        StandInServer.idleUntil(() -> server.request("allbmlist") != null);
        // Gives the recorded request's answer time to be bound before the view is returned.
        pass(600);
        return shown(main).getView();
    }

    /** A colleague with no number: the app's message, no call dialog; cancelling the dialog calls no one. */
    @Test
    public void noNumberOrCancelPlacesNoCall() {
        // The call permission is granted, so the only thing that keeps a call from starting below
        // is the cancel tap.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        View book = openBook(AddressBookTest.BOOK);
        StandInServer.idleUntil(() -> ((RecyclerView) book.findViewById(R.id.rv_bm1)).getAdapter().getItemCount() == 2);
        tap(row(book.findViewById(R.id.rv_bm1), 0));
        // Department 0 lists its direct staff in rv_yg; row 1 of the shared book has an empty
        // mobile, so a toast shows and no dialog opens.
        tap(row(book.findViewById(R.id.rv_yg), 1));
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Row 0 has a number, so this tap does open the call dialog.
        tap(row(book.findViewById(R.id.rv_yg), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_cancel));
        assertTrue(!dialog.isShowing());
        // No activity was started after cancelling, so no call intent was sent.
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }

    /** Staff and group members with neither name nor picture are listed with their numbers. */
    @Test
    public void namelessColleaguesAreListed() {
        // Staff entries carry only user_id and mobile, with no username or picture fields, so the
        // rows must fall back to the number.
        View book = openBook("{\"code\":1,\"data\":[{\"dp_id\":\"3\",\"name\":\"技术部\","
                + "\"fenzu\":[{\"dp_id\":\"31\",\"name\":\"安卓组\",\"renyuan\":[{\"user_id\":\"41\",\"mobile\":\"13800000041\"}]}],"
                + "\"renyuan\":[{\"user_id\":\"30\",\"mobile\":\"13812345678\"}]}]}");
        StandInServer.idleUntil(() -> ((RecyclerView) book.findViewById(R.id.rv_bm1)).getAdapter().getItemCount() == 1);
        tap(row(book.findViewById(R.id.rv_bm1), 0));
        assertTrue(texts(row(book.findViewById(R.id.rv_yg), 0)).contains("13812345678"));
        // Tapping the group row opens its members in rv_ry, where the nameless member must also
        // show by number.
        tap(row(book.findViewById(R.id.rv_bm), 0));
        assertTrue(texts(row(book.findViewById(R.id.rv_ry), 0)).contains("13800000041"));
    }

    /** A data message while a department is open reloads the book but leaves the department's lists alone. */
    @Test
    public void dataMessageKeepsOpenDepartment() {
        View book = openBook(AddressBookTest.BOOK);
        RecyclerView top = book.findViewById(R.id.rv_bm1);
        StandInServer.idleUntil(() -> top.getAdapter().getItemCount() == 2);
        tap(row(top, 0));
        // Requests are counted before the push so the wait below can detect one new reload.
        long before = server.requests().stream().filter(r -> r.path.equals("allbmlist")).count();
        Bundle push = new Bundle();
        // The push payload is a JSON string under the data key; this one has msgtype 2 and a badge
        // increment of 1.
        push.putString("data", "{\"android\":{\"msgtype\":\"2\",\"badge\":{\"add_num\":1}}}");
        // setupService creates the push service so its callback can be called directly with the
        // built message.
        Robolectric.setupService(HuaweiPushService.class).onMessageReceived(new RemoteMessage(push));
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("allbmlist")).count() > before);
        // Waiting only for the request would pass before its answer is applied, so a further
        // wall-clock second passes before the lists are checked.
        long answered = System.currentTimeMillis() + 1000;
        StandInServer.idleUntil(() -> System.currentTimeMillis() > answered);
        // After the reload the top department list stays empty and the crumbs still hold two
        // entries, enterprise then department, so the open department is not replaced.
        assertEquals(0, top.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.recy_zuzhi)).getAdapter().getItemCount());
    }

    /** An empty book shows the empty view under the enterprise's crumb. */
    @Test
    public void emptyBookShowsEmptyView() {
        View book = openBook("{\"code\":1,\"data\":[]}");
        StandInServer.idleUntil(() -> book.findViewById(R.id.rl_que_sheng_ye).getVisibility() == View.VISIBLE);
        // Even with no departments, crumb row 0 still carries the enterprise name.
        assertTrue(texts(row(book.findViewById(R.id.recy_zuzhi), 0)).contains("示例企业"));
    }

    /** A blank search shows the app's message and sends nothing; a search with no hits shows the empty view. */
    @Test
    public void blankSearchAndNoHits() {
        TongxunluSearchActivity search = open(TongxunluSearchActivity.class, TongxunluSearchActivity.newIntents(context, true, "通讯录"));
        EditText field = search.findViewById(R.id.cet_search_txl);
        // Firing the search action with an empty field hits the blank-name check.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的姓名", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("searchOrganStaff"));

        // The answer is registered only now, after the blank search has been shown to send
        // nothing.
        server.give("searchOrganStaff", "{\"code\":1,\"data\":[]}");
        field.setText("无此人");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.idleUntil(() -> search.findViewById(R.id.rl_que_sheng_ye).getVisibility() == View.VISIBLE);
    }

    /** A card with no real name shows the number as the name and "未实名". */
    @Test
    public void cardWithoutRealName() {
        // No xingming is given, so the name falls back to the mobile; sex 1 maps to 男.
        TxlInfoModel.DataDTO card = new Gson().fromJson("{\"mobile\":\"13800000042\",\"sex\":\"1\"}", TxlInfoModel.DataDTO.class);
        MyInfoActivity info = open(MyInfoActivity.class, new Intent(context, MyInfoActivity.class).putExtra("info", card));
        assertEquals("13800000042", text(info, R.id.tv_name_txl_name));
        assertEquals("未实名", text(info, R.id.tv_name_txl_tx_name));
        assertEquals("未实名", text(info, R.id.tv_id_txl));
        assertEquals("男", text(info, R.id.tv_sex_txl));
        // This field shows the last two characters of the displayed name: 13800000042 gives 42, as
        // 郑经理 gives 经理 in the card test of the address-book suite.
        assertEquals("42", text(info, R.id.tv_txl_info_name));
    }
}
