/*
 * Robolectric tests for rejecting a bug report and for assigning its two owner groups. Each test
 * sets replies on the test server, opens a screen and drives its views, then checks the toast
 * shown or the body the screen sent. assignment() opens the assignment screen for bug 501 and task
 * 901. pickPeople() reaches the picker from either grid, ticks rows of the first department and
 * hands the result back. The tests read grid state from child counts: a grid with one child holds
 * only its add cell, so every added person adds one child ahead of it.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiabanSearchActivity;
import com.obvotra.jsyapp.activity.RwBugFenPeiFuZeRenActivity;
import com.obvotra.jsyapp.activity.RwBugSbSelRenActivity;
import com.obvotra.jsyapp.activity.RwBugSbSpDetailActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rejecting a bug report, and the owner assignment's checks. */
@RunWith(RobolectricTestRunner.class)
public class BugReviewRulesTest extends ApprovalTestBase {

    /** Rejecting sends status 2 for the task and closes with RESULT_OK. */
    @Test
    public void rejectingSendsStatusTwo() throws Exception {
        // The detail reply carries the reporter's name so the wait below has text to poll for, and
        // the decision endpoint answers with code 1.
        server.give("newgetbugdetail", "{\"code\":1,\"data\":{\"username\":\"赵六\",\"status\":\"0\",\"is_chao\":\"0\"}}");
        server.give("newyfbugcaina", "{\"code\":1}");
        // The rw_task_id extra of 901 is the value later expected as task_id in the sent body,
        // while ID carries the bug id 501.
        Activity bug = Robolectric.buildActivity(RwBugSbSpDetailActivity.class, new Intent(context, RwBugSbSpDetailActivity.class)
                .putExtra("ID", "501").putExtra("rw_task_id", "901")).setup().get();
        // Deciding only after the name appears means the detail load has been answered before the
        // reject control is used.
        StandInServer.idleUntil(() -> text(bug).contains("赵六"));
        decide(bug, R.id.click_jujueClick);
        StandInServer.idleUntil(bug::isFinishing);
        // This endpoint's body is parsed as JSON, unlike the form fields checked in the other test
        // classes.
        JSONObject sent = new JSONObject(server.request("newyfbugcaina").body);
        assertEquals("2", sent.getString("status"));
        assertEquals("901", sent.getString("task_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(bug).getResultCode());
    }

    /** Both owners are needed: the app's own message, nothing sent; with no departments, no picker. */
    @Test
    public void assignmentNeedsBothOwners() {
        // An empty data array means the organisation has no departments to pick from.
        server.give("v2/getUserByOrgan", "{\"code\":1,\"data\":[]}");
        Activity empty = assignment();
        // Waiting for the department request to be recorded ensures the empty answer has arrived
        // before the add cell is tapped.
        StandInServer.idleUntil(() -> server.request("v2/getUserByOrgan") != null);
        // With nobody chosen, child 0 is the add cell. With no departments, tapping it shows the
        // toast below instead of opening a picker.
        tappable(((RecyclerView) empty.findViewById(R.id.rv_yfry)).getChildAt(0).findViewById(R.id.iv_add_sc)).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        server.give("v2/getUserByOrgan", DEPARTMENTS);
        Activity fenpei = assignment();
        // With both grids empty, the first check fails, so its message is the one shown.
        tappable(fenpei.findViewById(R.id.click_submitClick)).performClick();
        assertEquals("请分配研发人员", ShadowToast.getTextOfLatestToast());
        // Row 1 is the first person under the first department header, so the first grid gains one
        // person.
        pickPeople(fenpei, R.id.rv_yfry, 1);
        tappable(fenpei.findViewById(R.id.click_submitClick)).performClick();
        // Now the first grid passes and the second, still empty, gives its own message.
        assertEquals("请分配测试人员", ShadowToast.getTextOfLatestToast());
        // The short wait gives any send a chance to be recorded before checking that none was.
        pass(100);
        assertNull(server.request("newyfbugcaina"));
    }

    /** An owner removed from the grid is not sent. */
    @Test
    public void removedOwnerIsNotSent() throws Exception {
        server.give("v2/getUserByOrgan", DEPARTMENTS);
        server.give("newyfbugcaina", "{\"code\":1}");
        Activity fenpei = assignment();
        // Rows 1 and 2 add two people to the first grid and row 1 adds one to the second. The
        // expected ids below show that row 1 is user 7 and row 2 is user 8.
        pickPeople(fenpei, R.id.rv_yfry, 1, 2);
        pickPeople(fenpei, R.id.rv_csry, 1);
        assertShows(fenpei, "张研发", "陈开发");

        // Child 0 of the first grid is the first chosen person, user 7. Deleting it leaves only
        // user 8.
        tappable(((RecyclerView) fenpei.findViewById(R.id.rv_yfry)).getChildAt(0).findViewById(R.id.iv_del_sc)).performClick();
        // The pause lets the grid settle after the removal before submitting.
        pass(10);
        tappable(fenpei.findViewById(R.id.click_submitClick)).performClick();
        StandInServer.idleUntil(fenpei::isFinishing);
        JSONObject sent = new JSONObject(server.request("newyfbugcaina").body);
        // Worked through: the first grid held 7 and 8, 7 was removed, so only "8" is sent. The
        // second grid still holds user 7.
        assertEquals("8", sent.getString("fenpeiusers"));
        assertEquals("7", sent.getString("csfenpeiusers"));
    }

    /** Owners all unticked again in the picker leave both grids empty; nothing can be sent. */
    @Test
    public void untickedOwnersLeaveTheGrids() {
        server.give("v2/getUserByOrgan", DEPARTMENTS);
        Activity fenpei = assignment();
        pickPeople(fenpei, R.id.rv_yfry, 1);
        pickPeople(fenpei, R.id.rv_csry, 2);
        assertShows(fenpei, "张研发", "陈开发");
        // Picking the same rows again unticks the people chosen above, because the picker opens
        // with them already ticked.
        pickPeople(fenpei, R.id.rv_yfry, 1);
        pickPeople(fenpei, R.id.rv_csry, 2);
        // One child per grid means only the add cell is left in each.
        assertEquals(1, ((RecyclerView) fenpei.findViewById(R.id.rv_yfry)).getChildCount());
        assertEquals(1, ((RecyclerView) fenpei.findViewById(R.id.rv_csry)).getChildCount());
        tappable(fenpei.findViewById(R.id.click_submitClick)).performClick();
        // Both grids are empty again, so submit stops at the first check.
        assertEquals("请分配研发人员", ShadowToast.getTextOfLatestToast());
    }

    /** In the picker a chosen person is dropped from the chosen-people sheet, or by picking them again in a search. */
    @Test
    public void pickerDropsAChosenPerson() {
        server.give("v2/getUserByOrgan", DEPARTMENTS);
        // Picker for the first grid, opened while it is still empty.
        Activity pick = openPicker(assignment(), R.id.rv_yfry);
        ExpandableListView tree = pick.findViewById(R.id.expandable_list_view);
        // Expanding group 0 puts its header at list position 0 and its people at positions 1
        // onward. The short pass lets the rows be laid out before they are clicked.
        tree.expandGroup(0);
        pass(10);
        tree.performItemClick(tappable(tree.getChildAt(1)), 1, 0);
        tree.performItemClick(tappable(tree.getChildAt(2)), 2, 0);
        // The label counts chosen people over listed entries: two ticked out of three.
        assertShows(pick, "确定（2/3）");

        tappable(pick.findViewById(R.id.click_openJiabanrenClick)).performClick();
        // The chosen-people sheet is a dialog, so it is read from the latest shown dialog rather
        // than from the activity's views.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pause lets the sheet's list lay out so that child 0 exists when it is tapped.
        pass(1000);
        // Deleting the first chosen person, user 7, drops the sheet's count from two to one.
        tappable(((RecyclerView) sheet.findViewById(R.id.rv_sure_yi_sel_jbr)).getChildAt(0).findViewById(R.id.iv_del_sel_jbr_bsd)).performClick();
        assertEquals("已选择1人", ((TextView) sheet.findViewById(R.id.tv_sel_num_yi_sel_jbr)).getText().toString());
        pass(1000);
        // Confirming the sheet closes it and carries the removal back, so the picker reads 1/3.
        tappable(sheet.findViewById(R.id.tv_sure_yi_sel_jbr)).performClick();
        assertFalse(sheet.isShowing());
        assertShows(pick, "确定（1/3）");

        // The first search returns nothing, and its empty-state view becoming visible shows that a
        // search reply was handled.
        server.give("v2/searchByName", "{\"code\":1,\"data\":[]}");
        tappable(pick.findViewById(R.id.click_searchClick)).performClick();
        Activity finder = openFrom(pick, JiabanSearchActivity.class);
        ((EditText) finder.findViewById(R.id.et_search_txl)).setText("无");
        StandInServer.idleUntil(() -> finder.findViewById(R.id.rl_que_sheng_ye).getVisibility() == View.VISIBLE);
        // The second search returns user 8 in department d1, the one person still chosen.
        server.give("v2/searchByName", "{\"code\":1,\"data\":[{\"user_id\":\"8\",\"username\":\"陈开发\",\"depart_id\":\"d1\"}]}");
        ((EditText) finder.findViewById(R.id.et_search_txl)).setText("陈");
        RecyclerView found = finder.findViewById(R.id.rv_sel_jbr_search);
        StandInServer.idleUntil(() -> found.getChildCount() == 1);
        // The hit comes back ticked because user 8 is still chosen in the picker.
        assertTrue(((CheckBox) found.getChildAt(0).findViewById(R.id.cb_search_jiaban)).isChecked());
        // Tapping the ticked hit unticks user 8, so after the result is handed back the picker
        // reads 0/3.
        tappable(found.getChildAt(0)).performClick();
        giveBack(finder);
        assertShows(pick, "确定（0/3）");
    }

    /** A person in two departments, picked in one and unticked in a search hit of the other, is still counted. */
    @Test
    public void searchHitInSecondDepartmentKeepsCount() {
        // The replace inserts a second entry for user 7 under department d2, right after that
        // department's existing person.
        server.give("v2/getUserByOrgan", DEPARTMENTS.replace("\"王测试\",\"depart_id\":\"d2\"}",
                "\"王测试\",\"depart_id\":\"d2\"},{\"user_id\":\"7\",\"username\":\"张研发\",\"depart_id\":\"d2\"}"));
        Activity pick = openPicker(assignment(), R.id.rv_yfry);
        ExpandableListView tree = pick.findViewById(R.id.expandable_list_view);
        tree.expandGroup(0);
        pass(10);
        tree.performItemClick(tappable(tree.getChildAt(1)), 1, 0);
        // The denominator rises from 3 to 4 with the duplicate entry, so it counts listed entries
        // rather than distinct people.
        assertShows(pick, "确定（1/4）");

        // The search finds user 7 in d2, the department where he was not ticked.
        server.give("v2/searchByName", "{\"code\":1,\"data\":[{\"user_id\":\"7\",\"username\":\"张研发\",\"depart_id\":\"d2\"}]}");
        tappable(pick.findViewById(R.id.click_searchClick)).performClick();
        Activity finder = openFrom(pick, JiabanSearchActivity.class);
        ((EditText) finder.findViewById(R.id.et_search_txl)).setText("张");
        RecyclerView found = finder.findViewById(R.id.rv_sel_jbr_search);
        StandInServer.idleUntil(() -> found.getChildCount() == 1);
        // Tapping the hit of the second entry does not remove the choice made in d1. The count
        // stays at one and the sheet summary still reads "1人".
        tappable(found.getChildAt(0)).performClick();
        giveBack(finder);
        assertShows(pick, "确定（1/4）", "1人");
    }

    /**
     * The extras give bug 501 and task 901. Each call builds a new assignment screen, so every
     * test starts with empty grids.
     */
    private Activity assignment() {
        return Robolectric.buildActivity(RwBugFenPeiFuZeRenActivity.class, new Intent(context, RwBugFenPeiFuZeRenActivity.class)
                .putExtra("BUG_ID", "501").putExtra("TASK_ID", "901")).setup().get();
    }

    /** Picks (or unticks) people of the first department (list rows after its header) for one grid. */
    private void pickPeople(Activity fenpei, int grid, int... rows) {
        // The grid's child count decides how the picker is reached.
        RecyclerView cells = fenpei.findViewById(grid);
        Activity pick;
        // Only the add cell is present, so the picker opens through the helper for an empty grid.
        if (cells.getChildCount() == 1) {
            pick = openPicker(fenpei, grid);
        } else { // people chosen already: the add cell follows them
            // The last child is the add cell, which sits after the chosen people. Its started
            // picker is then followed.
            tappable(cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_add_sc)).performClick();
            pick = openFrom(fenpei, RwBugSbSelRenActivity.class);
        }
        ExpandableListView tree = pick.findViewById(R.id.expandable_list_view);
        // Only the first department is expanded, so row numbers count from its header at position
        // 0.
        tree.expandGroup(0);
        pass(10);
        for (int row : rows) {
            // Each listed row is clicked once at its own list position. A row that is already
            // ticked becomes unticked.
            tree.performItemClick(tappable(tree.getChildAt(row)), row, 0);
        }
        tappable(pick.findViewById(R.id.click_submitJiabanrenClick)).performClick();
        // Handing the picker's result back to the assignment screen is what fills the grid.
        giveBack(pick);
    }
}
