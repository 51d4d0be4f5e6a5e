/*
 * Follows the main address-book flows under Robolectric against a server answering by path. A
 * shared book answer is fed to the tab, which is browsed from department to group and back by its
 * crumbs. A search reaches the server, calls are placed through a confirm dialog, and a
 * colleague's card is opened. openBook must run first in the tests that use it, because it sets
 * the book view that list() reads. Other tests open the search, group, card or department-list
 * screens directly with hand-made intents or a bare host activity.
 */
package com.obvotra.jsyapp.msg;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.MyInfoActivity;
import com.obvotra.jsyapp.activity.TongxunluSearchActivity;
import com.obvotra.jsyapp.activity.TxlygActivity;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.fragment.TxlBumenFragment;
import com.obvotra.jsyapp.server.StandInServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address-book tab, its search, a call and a colleague's card. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends MsgTestBase {

    /**
     * Two departments: 技术部 has one group of two members plus two direct staff, the second with an
     * empty mobile. 財务部 has only a count. The same answer is reused by the rules suite.
     */
    static final String BOOK = "{\"code\":1,\"data\":["
            + "{\"dp_id\":\"3\",\"name\":\"技术部\",\"count\":\"4\","
            + "\"fenzu\":[{\"dp_id\":\"31\",\"name\":\"安卓组\",\"renyuancount\":\"2\",\"renyuan\":["
            + "{\"user_id\":\"41\",\"username\":\"周一\",\"mobile\":\"13800000041\"},{\"user_id\":\"42\",\"username\":\"吴二\",\"mobile\":\"13800000042\"}]}],"
            + "\"renyuan\":[{\"user_id\":\"30\",\"username\":\"郑经理\",\"mobile\":\"13812345678\"},{\"user_id\":\"32\",\"username\":\"钱三\",\"mobile\":\"\"}]},"
            + "{\"dp_id\":\"4\",\"name\":\"财务部\",\"count\":\"1\"}]}";

    /**
     * Set by openBook and read by list(), so list() returns nothing useful before openBook has
     * run.
     */
    private View book;

    private MainActivity openBook() {
        server.give("allbmlist", BOOK);
        MainActivity main = startFromSplash(null);
        tappable(main.mBottomBarLayout.getChildAt(3)).performClick();
        // A short pass lets the tab's fragment attach before its view is fetched.
        pass(10);
        book = shown(main).getView();
        // Waits until both departments are bound in the top list.
        StandInServer.idleUntil(() -> list(R.id.rv_bm1).getAdapter().getItemCount() == 2);
        pass(600);
        return main;
    }

    private RecyclerView list(int id) {
        return book.findViewById(id);
    }

    /**
     * Counts recorded requests for one path; a rise in the count after an action shows a fresh
     * request.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** Departments, then a department's groups and staff, a group's members, and back by the crumbs. */
    @Test
    public void browseByDepartmentAndGroup() {
        openBook();
        assertEquals("1", server.request("allbmlist").form.get("organ_id"));
        // Row 1 is 财务部, with its count of 1 shown in full-width brackets as （1人）.
        assertEquals("[财务部, （1人）]", texts(row(list(R.id.rv_bm1), 1)).toString());
        tap(row(list(R.id.rv_bm1), 0));
        // Opening a department appends it as crumb 1 after the enterprise crumb.
        assertEquals("[技术部]", texts(row(list(R.id.recy_zuzhi), 1)).toString());
        // The group row's figure comes from renyuancount, 2 here.
        assertEquals("[安卓组, （2人）]", texts(row(list(R.id.rv_bm), 0)).toString());
        assertEquals(2, list(R.id.rv_yg).getAdapter().getItemCount());
        assertTrue(texts(row(list(R.id.rv_yg), 0)).contains("郑经理"));

        tap(row(list(R.id.rv_bm), 0));
        // Opening the group adds a third crumb, empties the direct-staff list and fills rv_ry with
        // the group's members.
        assertEquals(3, list(R.id.recy_zuzhi).getAdapter().getItemCount());
        assertEquals(0, list(R.id.rv_yg).getAdapter().getItemCount());
        assertTrue(texts(row(list(R.id.rv_ry), 1)).contains("吴二"));

        long before = count("allbmlist");
        // Tapping crumb 0 collapses the crumbs to one and fetches the book again, so the request
        // count rises and the two departments return.
        tap(row(list(R.id.recy_zuzhi), 0));
        assertEquals(1, list(R.id.recy_zuzhi).getAdapter().getItemCount());
        StandInServer.idleUntil(() -> count("allbmlist") > before && list(R.id.rv_bm1).getAdapter().getItemCount() == 2);
    }

    /** The search field opens the search screen; a name reaches the server and the staff found show. */
    @Test
    public void searchColleague() {
        server.give("searchOrganStaff", "{\"code\":1,\"data\":[{\"user_id\":\"30\",\"username\":\"郑经理\",\"mobile\":\"13812345678\"},"
                + "{\"user_id\":\"33\",\"username\":\"郑小\",\"mobile\":\"13800000033\"}]}");
        MainActivity main = openBook();
        tap(book.findViewById(R.id.ll_search));
        // The search screen is built from the intent the tab started, and its title comes from
        // that intent.
        TongxunluSearchActivity search = open(TongxunluSearchActivity.class, started(main));
        assertEquals("选择通讯录", text(search, R.id.tv_title));
        EditText field = search.findViewById(R.id.cet_search_txl);
        field.setText("郑");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_search_txl);
        StandInServer.idleUntil(() -> found.getAdapter().getItemCount() == 2);
        // The typed name and the organ id both travel as form fields of the search request.
        assertEquals("郑", server.request("searchOrganStaff").form.get("name"));
        assertEquals("1", server.request("searchOrganStaff").form.get("organ_id"));
        assertTrue(texts(row(found, 1)).contains("郑小"));
        // Search rows show the call icon.
        assertEquals(View.VISIBLE, row(found, 1).findViewById(R.id.iv_txl_call).getVisibility());
    }

    /** A staff row asks to call the number and hands it to the phone by an intent. */
    @Test
    public void callColleague() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openBook();
        tap(row(list(R.id.rv_bm1), 0));
        tap(row(list(R.id.rv_yg), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An eleven-digit number is shown split 3-4-4, so 13812345678 reads 138 1234 5678.
        assertEquals("呼叫138 1234 5678", ((TextView) dialog.findViewById(R.id.tv_call)).getText().toString());
        tap(dialog.findViewById(R.id.tv_call));
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13812345678", call.getDataString());
        // Placing the call also closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    /** A short number, such as an office extension, is offered as it is and called. */
    @Test
    public void callShortNumber() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        // A four-digit mobile, built straight into a group bean so no server answer is needed.
        TxlbumenModel.DataBean.FenzuBean group = new Gson().fromJson("{\"dp_id\":\"32\",\"name\":\"前台\",\"renyuan\":["
                + "{\"user_id\":\"43\",\"username\":\"总机\",\"mobile\":\"8001\"}]}", TxlbumenModel.DataBean.FenzuBean.class);
        TxlygActivity page = open(TxlygActivity.class, new Intent(context, TxlygActivity.class).putExtra("second_bm", group));
        tap(row(page.findViewById(R.id.rv_txl), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The four-digit number is shown unsplit, and the call intent carries it as tel:8001.
        assertEquals("呼叫8001", ((TextView) dialog.findViewById(R.id.tv_call)).getText().toString());
        tap(dialog.findViewById(R.id.tv_call));
        assertEquals("tel:8001", started(page).getDataString());
    }

    /** A group's own page (started by its intent "second_bm") lists its members and calls one. */
    @Test
    public void groupPageListsAndCalls() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        // The group is parsed from the shared book: data[0].fenzu[0], the 安卓组 group with two
        // members.
        TxlbumenModel.DataBean.FenzuBean group = new Gson().fromJson(BOOK, TxlbumenModel.class).getData().get(0).getFenzu().get(0);
        TxlygActivity page = open(TxlygActivity.class, new Intent(context, TxlygActivity.class).putExtra("second_bm", group));
        assertEquals("安卓组", text(page, R.id.tv_title));
        RecyclerView members = page.findViewById(R.id.rv_txl);
        assertTrue(texts(row(members, 1)).contains("13800000042"));
        // The empty view is not shown when the group has members.
        assertFalse("暂无数据 under the group's members", page.findViewById(R.id.rl_que_sheng_ye).isShown());
        tap(row(members, 1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        assertEquals("tel:13800000042", started(page).getDataString());
    }

    /** A colleague's card, opened by its intent or by start, shows the person's name, number, sex and id. */
    @Test
    public void viewColleagueCard() {
        // sex 2 and a xingming are given here, against the rules suite's card, which has neither
        // name nor sex 2.
        TxlInfoModel.DataDTO card = new Gson().fromJson("{\"uuid\":\"U1001\",\"xingming\":\"郑经理\",\"sex\":\"2\","
                + "\"id_card\":\"110101199001011234\",\"mobile\":\"13812345678\"}", TxlInfoModel.DataDTO.class);
        MyInfoActivity info = open(MyInfoActivity.class, new Intent(context, MyInfoActivity.class).putExtra("info", card));
        assertEquals("郑经理", text(info, R.id.tv_name_txl_name));
        assertEquals("13812345678", text(info, R.id.tv_tel_txl));
        // sex 2 maps to 女.
        assertEquals("女", text(info, R.id.tv_sex_txl));
        assertEquals("U1001", text(info, R.id.tv_id_txl_name));
        // Shows the last two characters of the name, 郑经理 giving 经理.
        assertEquals("经理", text(info, R.id.tv_txl_info_name));

        // A bare host activity lets the static start method be called; its started intent is then
        // used to build the card.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyInfoActivity.start(host, card);
        assertEquals("郑经理", text(open(MyInfoActivity.class, started(host)), R.id.tv_name_txl_name));
    }

    /** The department-list page shows the departments the server answers. */
    @Test
    public void departmentListPage() {
        server.give("allbmlist", BOOK);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TxlBumenFragment.newInstance()).commitNow();
        RecyclerView departments = host.findViewById(R.id.rv_list);
        // The adapter can be null until the answer is bound, so it is checked first.
        StandInServer.idleUntil(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 2);
        assertEquals("[财务部, （1人）]", texts(row(departments, 1)).toString());
    }
}
