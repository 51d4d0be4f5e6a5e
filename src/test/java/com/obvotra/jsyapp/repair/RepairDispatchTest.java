/*
 * Drives the repair dispatch screens under Robolectric against canned server replies: the
 * three-tab order list, an order's detail, the repairer and company choosers with their price
 * dialog, and the progress screens. Tests register replies with give, open a screen or a tab, then
 * check the form fields sent, the intents started, the rows shown and the toasts. Choosers started
 * for a result are opened from the recorded intent, and their result is fed back by hand. Some
 * tests check the edges of choosing: nothing chosen, an empty price list, a second choice
 * cancelled, a tap before the detail has loaded, and a preset price cleared by the keyboard.
 */
package com.obvotra.jsyapp.repair;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxJdActivity;
import com.obvotra.jsyapp.activity.WxjdChoosewxorganActivity;
import com.obvotra.jsyapp.activity.WxjdChoosewxrenActivity;
import com.obvotra.jsyapp.activity.WxjdbxjinduActivity;
import com.obvotra.jsyapp.activity.WxjddingdianinfoActivity;
import com.obvotra.jsyapp.activity.WxjddingdianinfoyActivity;
import com.obvotra.jsyapp.activity.WxjdyfpjinduActivity;
import com.obvotra.jsyapp.activity.WxjdzichaninfoyActivity;
import com.obvotra.jsyapp.fragment.WxjdDaifenpeiFragment;
import com.obvotra.jsyapp.fragment.WxjdYifenpeiFragment;
import com.obvotra.jsyapp.fragment.WxjdYiwaibaoFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dispatching repair orders (v3), assigning them and following their progress. */
@RunWith(RobolectricTestRunner.class)
public class RepairDispatchTest extends RepairTestBase {
    /**
     * Two orders. b1 has out_company_id "0" and a repairer name; b2 has an outside company. The
     * same reply answers both list paths, so every tab shows these two rows.
     */
    static final String ORDERS = "{\"code\":1,\"msg\":\"ok\",\"data\":["
            + "{\"baoxiu_id\":\"b1\",\"type\":\"2\",\"status\":\"1\",\"describe\":\"空调不制冷\",\"organ_name\":\"一中\",\"create_time\":1700000000,"
            + "\"out_company_id\":\"0\",\"service_user_name\":\"王五\"},"
            + "{\"baoxiu_id\":\"b2\",\"type\":\"0\",\"status\":\"3\",\"describe\":\"投影仪黑屏\",\"organ_name\":\"二中\",\"create_time\":1700000000,"
            + "\"out_company_id\":\"7\",\"out_company_name\":\"快修公司\"}]}";
    /**
     * Order detail with type "0". The reassign test adds status and company fields by inserting
     * them before the "address" key.
     */
    static final String INFO = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"type\":\"0\",\"school_name\":\"一中\",\"user_truename\":\"张老师\","
            + "\"mobile\":\"13900000001\",\"describe\":\"空调不制冷\",\"organ_name\":\"教育局\",\"address\":\"教学楼3层\"}}";


    /** The three tabs list the company's orders; 分配 opens the order's detail by its type. */
    @Test
    public void dispatchListsUnassignedAssignedAndOutsourced() {
        server.give("v3/getRepairListv3", ORDERS).give("v3/getOutRepairList", ORDERS);
        WxJdActivity screen = open(WxJdActivity.class, new Intent(context, WxJdActivity.class));
        assertEquals("维修接单", text(screen, R.id.tv_title));
        View unassigned = page(screen, WxjdDaifenpeiFragment.class);
        RecyclerView list = rows(unassigned, R.id.rv_order_list, 2);
        assertEquals("投影仪黑屏", text(row(list, 1), R.id.tv_content_wxjd));
        assertEquals("二中", text(row(list, 1), R.id.tv_organ_wxjd));
        // Each list request must carry company_id 1. Across all of them, status 0 and status 100
        // must both appear; the flags are OR-ed over every request, so the order the two loads go
        // out in does not matter.
        boolean[] statuses = new boolean[2];
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("v3/getRepairListv3")) {
                assertEquals("1", r.form.get("company_id"));
                statuses[0] |= "0".equals(r.form.get("status"));
                statuses[1] |= "100".equals(r.form.get("status"));
            }
        }
        assertTrue(statuses[0] && statuses[1]);
        // 分配 on b2, whose type is "0", opens the fixed-point detail screen with b2 as its id
        // extra.
        click(row(list, 1), R.id.tv_fenpei_wxjd);
        Intent detail = startedIntent(screen);
        assertEquals(WxjddingdianinfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2", detail.getStringExtra("WXJD_BAOXIU_ID"));
        // A search action from the keyboard reloads the unassigned list. The newest request
        // carries the keywords and keeps status 0.
        EditText search = unassigned.findViewById(R.id.et_search_wxjd);
        search.setText("空调");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("空调", sent("v3/getRepairListv3").get("search_keywords"));
        assertEquals("0", server.request("v3/getRepairListv3").form.get("status"));

        // The assigned tab names a repairer for an order with out_company_id "0" and the company
        // for an outsourced one.
        tab(screen, R.id.tab_yiwancheng);
        RecyclerView assigned = rows(page(screen, WxjdYifenpeiFragment.class), R.id.rv_order_list, 2);
        assertEquals("维修员：王五", text(row(assigned, 0), R.id.tv_wx_name));
        assertEquals("维修企业:快修公司", text(row(assigned, 1), R.id.tv_wx_name));
        // 详情 on b1 (type "2") opens the asset-side detail screen.
        click(row(assigned, 0), R.id.tv_info_wxjd);
        assertEquals(WxjdzichaninfoyActivity.class.getName(), startedIntent(screen).getComponent().getClassName());

        tab(screen, R.id.tab_yiwaibao);
        rows(page(screen, WxjdYiwaibaoFragment.class), R.id.rv_order_list, 2);
        // The outsourced tab loads from its own path, also for company 1.
        assertEquals("1", sent("v3/getOutRepairList").get("company_id"));
    }

    /** The order's detail, a repairer and a price chosen, setRepairer sent, both screens close. */
    @Test
    public void assignRepairerWithPrice() {
        server.give("v3/getRepairInfo", INFO)
                .give("v3/getRepairer", "{\"code\":1,\"data\":[{\"username\":\"王五\",\"user_id\":\"u5\"},{\"username\":\"赵六\",\"user_id\":\"u6\"}]}")
                .give("v3/getRepairPrice", "{\"code\":1,\"data\":[{\"price\":\"5000\"},{\"price\":\"10000\"}]}")
                .give("v3/setRepairer", "{\"code\":1,\"msg\":\"分配成功\"}");
        WxjddingdianinfoActivity detail = open(WxjddingdianinfoActivity.class, WxjddingdianinfoActivity.newIntents(context, "b2"));
        // The address is the last field checked, so the test waits for it before reading name and
        // phone.
        StandInServer.idleUntil(() -> text(detail, R.id.tv_xmorgan_zbsm_info_wxjd).equals("教学楼3层"));
        assertEquals("b2", sent("v3/getRepairInfo").get("baoxiu_id"));
        assertEquals("张老师", text(detail, R.id.tv_name_zbsm_info_wxjd));
        assertEquals("13900000001", text(detail, R.id.tv_tel_zbsm_info_wxjd));
        // The phone icon opens the dialer with the loaded number as a tel: URI and does not call
        // it.
        click(detail, R.id.iv3);
        Intent dial = startedIntent(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(detail, R.id.tv_cwxren_zbsm_info_wxjd);
        Intent choose = shadowOf(detail).getNextStartedActivityForResult().intent;
        WxjdChoosewxrenActivity chooser = open(WxjdChoosewxrenActivity.class, choose);
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_wxy_choose_wxjd, 2);
        assertEquals("赵六", text(row(people, 1), R.id.tv_name_wx_wxjd));
        // The clock is moved on 1100 ms before each row tap in these chooser tests.
        pass(1100);
        tappable(row(people, 1)).performClick();
        // A typed price is shown with two decimals and sent multiplied by 100: typing 120 shows
        // "120.00元" and sends service_price 12000.
        View prices = dialog(R.id.tv_money_wx_wxjd);
        ((TextView) prices.findViewById(R.id.tv_money_wx_wxjd)).setText("120");
        click(prices, R.id.tv_sure_choose_money_wxjd);
        assertEquals("赵六 120.00元", text(chooser, R.id.tv_wxy_choose_wxjd));
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("v3/setRepairer");
        assertEquals("b2", form.get("baoxiu_id"));
        assertEquals("u6", form.get("service_user_id"));
        assertEquals("赵六", form.get("service_user_name"));
        assertEquals("12000", form.get("service_price"));
        // type is sent as "0", the same type the detail showed for this order.
        assertEquals("0", form.get("type"));
        StandInServer.idleUntil(chooser::isFinishing);
        // The chooser finishes with result code 2 after setRepairer succeeds.
        assertEquals(2, shadowOf(chooser).getResultCode());
    }

    /** 完成 with nobody chosen toasts and sends nothing, for a repairer and a company; no prices, the server's word. */
    @Test
    public void finishingWithoutAChoiceSendsNothing() {
        // Both lists come back empty, each with a msg that the screens should toast.
        server.give("v3/getRepairer", "{\"code\":1,\"data\":[{\"username\":\"王五\",\"user_id\":\"u5\"}]}")
                .give("v3/getRepairPrice", "{\"code\":1,\"msg\":\"暂无报价\",\"data\":[]}")
                .give("v3/getOutCompanies", "{\"code\":1,\"msg\":\"暂无外包公司\",\"data\":[]}");
        WxjdChoosewxrenActivity people = open(WxjdChoosewxrenActivity.class, WxjdChoosewxrenActivity.newIntents(context, "b1", "0"));
        // 完成 before any repairer is tapped is refused with a toast.
        click(people, R.id.rl_right);
        assertEquals("请选择维修人员", toast());
        // Tapping the only repairer loads prices. Because the price list is empty, only the
        // server's msg is toasted.
        tappable(row(rows(people.getWindow().getDecorView(), R.id.rv_wxy_choose_wxjd, 1), 0)).performClick();
        StandInServer.idleUntil(() -> "暂无报价".equals(toast()));
        // sent() confirms the company list was requested before the test waits for its toast.
        WxjdChoosewxorganActivity companies = open(WxjdChoosewxorganActivity.class, WxjdChoosewxorganActivity.newIntents(context, "b1"));
        sent("v3/getOutCompanies");
        StandInServer.idleUntil(() -> "暂无外包公司".equals(toast()));
        click(companies, R.id.rl_right);
        assertEquals("请选择外包公司", toast());
        // Neither assignment path was ever called.
        assertEquals(null, server.request("v3/setRepairer"));
        assertEquals(null, server.request("v3/setOutCompany"));
    }

    /** The progress of an order: the template of its service type, with the server's steps done. */
    @Test
    public void progressShowsTheStepsDone() {
        // The reply names service_type 1 and two finished steps.
        server.give("qy/v3/getRepairStep", "{\"code\":1,\"data\":{\"service_type\":\"1\",\"step_list\":["
                + "{\"step\":\"0\",\"step_title\":\"已报修\",\"create_time\":\"1704160800\"},"
                + "{\"step\":\"1\",\"step_title\":\"已接单\",\"create_time\":\"1704164400\",\"tel\":\"13900000002\",\"tel_title\":\"维修员\"}]}}");
        WxjdbxjinduActivity screen = open(WxjdbxjinduActivity.class, WxjdbxjinduActivity.newIntents(context, "b1"));
        assertEquals("b1", sent("qy/v3/getRepairStep").get("baoxiu_id"));
        // The screen shows five rows although the server sent two. Rows 0 and 1 carry the server's
        // step titles, and from row 2 on the titles come from the template for this service type.
        RecyclerView steps = rows(screen.getWindow().getDecorView(), R.id.rv_list, 5);
        assertEquals("已接单", text(row(steps, 1), R.id.tv_context));
        assertEquals("填写维修方案", text(row(steps, 2), R.id.tv_context));

        // The older progress path returns its list as-is, so two entries give two rows.
        server.give("qy/v2/progressDetails", "{\"code\":1,\"data\":{\"list\":[{\"name\":\"报修\",\"time\":\"1700000000\",\"value\":1},"
                + "{\"name\":\"已分配\",\"time\":\"1700003600\",\"value\":2}]}}");
        WxjdyfpjinduActivity assigned = open(WxjdyfpjinduActivity.class, WxjdyfpjinduActivity.newIntents(context).putExtra("baoxiu_id", "b1"));
        assertEquals("b1", sent("qy/v2/progressDetails").get("baoxiu_id"));
        assertEquals("已分配", text(row(rows(assigned.getWindow().getDecorView(), R.id.rv_list, 2), 1), R.id.tv_context));
    }

    /** An outsourced order reassigned to another company at a preset price; the detail closes with it. */
    @Test
    public void reassignToOutsourcingCompany() {
        // status 1 and the current company are added so the detail shows the company and its 重新分配
        // button.
        server.give("v3/getRepairInfo", INFO.replace("\"address\"", "\"status\":\"1\",\"out_company_name\":\"快修公司\",\"out_company_tel\":\"800\",\"address\""))
                .give("v3/getOutCompanies", "{\"code\":1,\"data\":[{\"out_company_id\":\"7\",\"out_company_name\":\"快修公司\"},"
                        + "{\"out_company_id\":\"8\",\"out_company_name\":\"安修公司\"}]}")
                .give("v3/getOutPrice", "{\"code\":1,\"data\":[{\"out_price\":\"20000\"},{\"out_price\":\"30000\"}]}")
                .give("v3/setOutCompany", "{\"code\":1,\"msg\":\"邀请成功\"}");
        WxjddingdianinfoyActivity detail = open(WxjddingdianinfoyActivity.class, WxjddingdianinfoyActivity.newIntents(context, "b2"));
        StandInServer.idleUntil(() -> text(detail, R.id.tv_name_qy).equals("快修公司"));
        // 重新分配 starts the company chooser for a result.
        click(detail, R.id.tv_cxfp);
        ShadowActivity.IntentForResult choose = shadowOf(detail).getNextStartedActivityForResult();
        WxjdChoosewxorganActivity chooser = open(WxjdChoosewxorganActivity.class, choose.intent);
        assertEquals("1", sent("v3/getOutCompanies").get("company_id"));
        RecyclerView companies = rows(chooser.getWindow().getDecorView(), R.id.rv_wxy_choose_wxjd, 2);
        pass(1100);
        tappable(row(companies, 1)).performClick();
        // Preset prices are shown as a grid. Picking 30000 shows "300.00元" and sends out_price
        // 30000 unchanged.
        View prices = dialog(R.id.rv_money_wx_wxjd);
        RecyclerView grid = rows(prices, R.id.rv_money_wx_wxjd, 2);
        assertEquals("安修公司", text(prices, R.id.tv_name));
        tappable(row(grid, 1)).performClick();
        click(prices, R.id.tv_sure_choose_money_wxjd);
        assertEquals("安修公司 300.00元", text(chooser, R.id.tv_wxy_choose_wxjd));
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("v3/setOutCompany");
        assertEquals("b2", form.get("baoxiu_id"));
        assertEquals("8", form.get("out_company_id"));
        assertEquals("安修公司", form.get("out_company_name"));
        assertEquals("30000", form.get("out_price"));
        StandInServer.idleUntil(chooser::isFinishing);
        assertEquals("邀请成功", toast());
        // A result from the chooser, even with no data, makes the detail close too.
        shadowOf(detail).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    /** Tapping the assigned tab again opens its filter; a choice reloads the list with that status. */
    @Test
    public void assignedTabFilter() {
        server.give("v3/getRepairListv3", ORDERS).give("v3/getOutRepairList", ORDERS);
        WxJdActivity screen = open(WxJdActivity.class, new Intent(context, WxJdActivity.class));
        // The first tap selects the assigned tab, and a second tap on the same tab opens its
        // status filter.
        click(screen, R.id.tab_yiwancheng);
        click(screen, R.id.tab_yiwancheng);
        PopupWindow filter = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WxjdYifenpeiFragment) {
                // The filter popup is held in the fragment's popupwindow field and is reached by
                // reflection.
                filter = ReflectionHelpers.getField(f, "popupwindow");
            }
        }
        assertTrue(filter.isShowing());
        // Choosing an entry reloads the assigned list with status 2 and dismisses the popup.
        click(filter.getContentView(), R.id.tv_fangandaisp);
        // the reload goes out after the earlier loads of the tabs
        StandInServer.idleUntil(() -> "2".equals(server.request("v3/getRepairListv3").form.get("status")));
        assertTrue(!filter.isShowing());
    }

    /** A second repairer tapped, its price cancelled: 完成 assigns the first at the price confirmed for him. */
    @Test
    public void cancelledSecondRepairerKeepsTheFirst() {
        server.give("v3/getRepairer", "{\"code\":1,\"data\":[{\"username\":\"王五\",\"user_id\":\"u5\"},{\"username\":\"赵六\",\"user_id\":\"u6\"}]}")
                .give("v3/getRepairPrice", "{\"code\":1,\"data\":[{\"price\":\"5000\"}]}")
                .give("v3/setRepairer", "{\"code\":1,\"msg\":\"分配成功\"}");
        WxjdChoosewxrenActivity chooser = open(WxjdChoosewxrenActivity.class, WxjdChoosewxrenActivity.newIntents(context, "b1", "0"));
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_wxy_choose_wxjd, 2);
        pass(1100);
        // The first repairer is confirmed at a typed 50, which is sent as 5000.
        tappable(row(people, 0)).performClick();
        View prices = dialog(R.id.tv_money_wx_wxjd);
        ((TextView) prices.findViewById(R.id.tv_money_wx_wxjd)).setText("50");
        click(prices, R.id.tv_sure_choose_money_wxjd);
        pass(1100);
        tappable(row(people, 1)).performClick();
        // Cancelling the second repairer's price dialog leaves the first choice and its price in
        // place.
        click(dialog(R.id.tv_money_wx_wxjd), R.id.tv_cancel_choose_money_wxjd);
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("v3/setRepairer");
        assertEquals("u5", form.get("service_user_id"));
        assertEquals("王五", form.get("service_user_name"));
        assertEquals("5000", form.get("service_price"));
    }

    /** 承维修人 tapped on an order whose detail has not loaded: the screen stays and opens nothing. */
    @Test
    public void chooseRepairerBeforeTheDetailLoads() {
        // No reply is registered for the detail, so it never fills in.
        WxjddingdianinfoActivity detail = open(WxjddingdianinfoActivity.class, WxjddingdianinfoActivity.newIntents(context, "b2"));
        sent("v3/getRepairInfo");
        click(detail, R.id.tv_cwxren_zbsm_info_wxjd);
        // With no detail loaded, the repairer chooser is not started.
        assertEquals(null, shadowOf(detail).getNextStartedActivityForResult());
    }

    /** A search in the assigned tab, then the list pulled down to refresh: the reload keeps the search. */
    @Test
    public void refreshOfAssignedKeepsTheSearch() {
        server.give("v3/getRepairListv3", ORDERS).give("v3/getOutRepairList", ORDERS);
        WxJdActivity screen = open(WxJdActivity.class, new Intent(context, WxJdActivity.class));
        tab(screen, R.id.tab_yiwancheng);
        View assigned = page(screen, WxjdYifenpeiFragment.class);
        // The search below needs the tab's list shown first.
        rows(assigned, R.id.rv_order_list, 2);
        EditText search = assigned.findViewById(R.id.et_search_wxjd);
        search.setText("空调");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.idleUntil(() -> "空调".equals(server.request("v3/getRepairListv3").form.get("search_keywords")));
        // The request count before the drag shows when the refresh goes out.
        int before = server.requests().size();
        View spring = tappable(assigned.findViewById(R.id.spv_order_list));
        long t = android.os.SystemClock.uptimeMillis();
        // A downward drag: y goes 10, 160, 310, 460 at x 100, with events 20 ms apart, ending in a
        // release that triggers the refresh.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, 10 + i * 150, 0));
        }
        // The pull-down triggers a new list request, which must still carry the earlier keywords.
        StandInServer.idleUntil(() -> server.requests().size() > before);
        assertEquals("空调", server.request("v3/getRepairListv3").form.get("search_keywords"));
    }

    /** A preset price tapped, then the typing box opened (the keyboard clears the preset), 确定 with nothing typed: no price is taken. */
    @Test
    public void presetClearedByTheKeyboardIsNotTaken() {
        server.give("v3/getRepairer", "{\"code\":1,\"data\":[{\"username\":\"王五\",\"user_id\":\"u5\"}]}")
                .give("v3/getRepairPrice", "{\"code\":1,\"data\":[{\"price\":\"5000\"}]}");
        WxjdChoosewxrenActivity chooser = open(WxjdChoosewxrenActivity.class, WxjdChoosewxrenActivity.newIntents(context, "b1", "0"));
        pass(1100);
        tappable(row(rows(chooser.getWindow().getDecorView(), R.id.rv_wxy_choose_wxjd, 1), 0)).performClick();
        View prices = dialog(R.id.rv_money_wx_wxjd);
        // Tapping the only preset selects it, then tapping the typing box brings up the keyboard.
        tappable(row(rows(prices, R.id.rv_money_wx_wxjd, 1), 0)).performClick();
        tappable(prices.findViewById(R.id.tv_money_wx_wxjd)).performClick();
        // the soft keyboard comes up over the lower half of the screen
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(prices.getHeight() / 2);
        // A global layout pass makes the dialog notice the smaller display height as a shown
        // keyboard.
        prices.getViewTreeObserver().dispatchOnGlobalLayout();
        click(prices, R.id.tv_sure_choose_money_wxjd);
        // With the preset cleared and nothing typed, 确定 takes no price and the chosen-repairer
        // text stays empty.
        assertEquals("", text(chooser, R.id.tv_wxy_choose_wxjd));
    }
}
