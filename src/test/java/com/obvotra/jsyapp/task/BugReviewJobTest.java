/*
 * Follows a bug report through acceptance. The report opens from the pending tab, its two pictures
 * are listed, and one of them previews in a dialog. Agreeing opens an assignment screen for a
 * result. Owners are picked through picker screens, one by expanding the department tree and one
 * through a name search, and giveBack hands each picker's result back in a parcel. Submitting
 * posts a JSON body naming both owners, and the assignment's result, passed back to the report,
 * lets the report close and its row leave the tab.
 */
package com.obvotra.jsyapp.task;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JiabanSearchActivity;
import com.obvotra.jsyapp.activity.RwBugFenPeiFuZeRenActivity;
import com.obvotra.jsyapp.activity.RwBugSbSpDetailActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bug report is accepted by assigning R&amp;D and test owners. */
@RunWith(RobolectricTestRunner.class)
public class BugReviewJobTest extends ApprovalTestBase {

    /** Report shown; R&amp;D owner picked in the tree, test owner found by name; the assignment is sent. */
    @Test
    public void bugIsAssignedToOwners() throws Exception {
        // img_urls holds two image paths separated by a semicolon, which become the two picture
        // rows checked below.
        server.give("newgetbugdetail", "{\"code\":1,\"data\":{\"username\":\"赵六\",\"chanpin_name\":\"考勤App\","
                + "\"bug_detail\":\"登录页闪退\",\"status\":\"0\",\"is_chao\":\"0\",\"img_urls\":\"{base}img/cl.png;{base}img/jy.png\"}}");
        // DEPARTMENTS lists three people across two departments, which is where the 1/3 counts in
        // the pickers come from.
        server.give("v2/getUserByOrgan", DEPARTMENTS);
        server.give("v2/searchByName", "{\"code\":1,\"data\":[{\"user_id\":\"12\",\"username\":\"王测试\",\"depart_id\":\"d2\"},"
                + "{\"user_id\":\"13\",\"username\":\"王二\",\"depart_id\":\"d2\"}]}");
        server.give("newyfbugcaina", "{\"code\":1}");
        Activity bug = open(RwBugSbSpDetailActivity.class, openPending(34, "考勤App登录页闪退"));
        StandInServer.idleUntil(() -> text(bug).contains("登录页闪退"));
        assertShows(bug, "赵六", "考勤App");
        RecyclerView pictures = bug.findViewById(R.id.rv_fujian);
        assertEquals(2, pictures.getChildCount());
        tappable(pictures.getChildAt(1)).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();
        // The detail is requested by bug_id and also carries the task id.
        StandInServer.Request detail = server.request("newgetbugdetail");
        assertEquals("501", detail.form.get("bug_id"));
        assertEquals("901", detail.form.get("task_id"));

        // Agreeing starts the assignment screen for a result, and the decision is posted later
        // from that screen.
        decide(bug, R.id.click_tongyiClick);
        Activity fenpei = openFrom(bug, RwBugFenPeiFuZeRenActivity.class);
        // The department list is requested with organ_id 1 as soon as the assignment screen opens.
        StandInServer.idleUntil(() -> server.request("v2/getUserByOrgan") != null);
        assertEquals("1", server.request("v2/getUserByOrgan").form.get("organ_id"));

        // R&D: the first person of the first department
        Activity pick = openPicker(fenpei, R.id.rv_yfry);
        ExpandableListView tree = pick.findViewById(R.id.expandable_list_view);
        // With the first group expanded, child view 0 is its header and child view 1 is its first
        // person, user 7.
        tree.expandGroup(0);
        pass(10);
        // The click goes through the list's item handler at flat position 1, which is where the
        // selection count is updated.
        tree.performItemClick(tappable(tree.getChildAt(1)), 1, 0);
        assertShows(pick, "研发部", "张研发", "陈开发", "确定（1/3）");
        tappable(pick.findViewById(R.id.click_submitJiabanrenClick)).performClick();
        giveBack(pick);

        // test: searched by name
        pick = openPicker(fenpei, R.id.rv_csry);
        tappable(pick.findViewById(R.id.click_searchClick)).performClick();
        Activity finder = openFrom(pick, JiabanSearchActivity.class);
        ((EditText) finder.findViewById(R.id.et_search_txl)).setText("王");
        StandInServer.idleUntil(() -> text(finder).contains("王二"));
        // Typing alone triggers the search, and the name sent is the typed text.
        assertEquals("王", server.request("v2/searchByName").form.get("name"));
        // The first hit is user 12, who also appears in the department tree; the second hit comes
        // only from the search.
        tappable(((RecyclerView) finder.findViewById(R.id.rv_sel_jbr_search)).getChildAt(0)).performClick();
        giveBack(finder);
        assertShows(pick, "确定（1/3）", "1人");
        // The chosen-people dialog counts the one person picked so far.
        tappable(pick.findViewById(R.id.click_openJiabanrenClick)).performClick();
        Dialog chosen = ShadowDialog.getLatestDialog();
        assertEquals("已选择1人", ((android.widget.TextView) chosen.findViewById(R.id.tv_sel_num_yi_sel_jbr)).getText().toString());
        tappable(chosen.findViewById(R.id.tv_sure_yi_sel_jbr)).performClick();
        tappable(pick.findViewById(R.id.click_submitJiabanrenClick)).performClick();
        giveBack(pick);
        assertShows(fenpei, "张研发", "王测试");

        tappable(fenpei.findViewById(R.id.click_submitClick)).performClick();
        StandInServer.idleUntil(fenpei::isFinishing);
        // The assignment is sent as a JSON body, not a form, with the R&D owner's user 7 under
        // fenpeiusers and the tester's user 12 under csfenpeiusers.
        JSONObject sent = new JSONObject(server.request("newyfbugcaina").body);
        assertEquals("1", sent.getString("status"));
        assertEquals("7", sent.getString("fenpeiusers"));
        assertEquals("12", sent.getString("csfenpeiusers"));
        assertEquals("901", sent.getString("task_id"));
        assertEquals("10001", sent.getString("user_id"));
        // The assignment screen closes with result code 4, not RESULT_OK. Once that result is
        // handed to the report, the report closes with RESULT_OK.
        assertEquals(4, shadowOf(fenpei).getResultCode());
        giveBack(fenpei);
        assertApprovedAndRowRemoved(bug);
    }
}
