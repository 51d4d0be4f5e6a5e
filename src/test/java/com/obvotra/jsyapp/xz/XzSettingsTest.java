package com.obvotra.jsyapp.xz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GztPermissionChildActivity;
import com.obvotra.jsyapp.activity.JymanagerActivity;
import com.obvotra.jsyapp.activity.XzjiayousetsprActivity;
import com.obvotra.jsyapp.activity.YcmanagerActivity;
import com.obvotra.jsyapp.hr.HrTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Administration settings (行政设置): the company cars and the fuel-request reviewers. */
@RunWith(RobolectricTestRunner.class)
public class XzSettingsTest extends HrTestBase {
    /**
     * Two cars, ids 7 and 8, shown in this order below the list's header row.
     */
    private static final String CARS = "{\"code\":1,\"data\":[{\"car_id\":\"7\",\"car_name\":\"京A12345\"},{\"car_id\":\"8\",\"car_name\":\"京B67890\"}]}";
    private static final String OK = "{\"code\":1,\"msg\":\"操作成功\"}";

    /** Workbench → 行政管理 → 车辆管理 → the entry at index. */
    private GztPermissionChildActivity vehicleEntries() {
        View gzt = workbench();
        // Takes the reviewer list inside the first category of the workbench and taps its first
        // row, view 0.
        RecyclerView category = ((RecyclerView) gzt.findViewById(R.id.rv_fenlei)).getChildAt(0).findViewById(R.id.rv_permission);
        tapRow(category, 0, 0);
        // Callers tap row 0 of the returned screen for the car list and row 1 for the fuel
        // reviewers.
        return follow(main, GztPermissionChildActivity.class);
    }

    private YcmanagerActivity openCars() {
        // The answer is queued before the activity opens so that its first getAllCar request finds
        // it.
        server.give("getAllCar", CARS);
        YcmanagerActivity cars = open(YcmanagerActivity.class, YcmanagerActivity.startIntent(context));
        // The second car's plate on screen means the whole list has been drawn.
        StandInServer.idleUntil(() -> screenText(cars).contains("京B67890"));
        return cars;
    }

    private long count(String path) {
        // Counts every recorded request to path, so a reload shows as a rising count: one
        // getAllCar on opening, plus one after each change that succeeds.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /** The cars of the enterprise show; a car added in the dialog is sent and the list reloads. */
    @Test
    public void addCar() {
        server.give("getAllCar", CARS).give("addCar", OK);
        GztPermissionChildActivity child = vehicleEntries();
        tapRow(child.findViewById(R.id.rv_list), 0, 0);
        YcmanagerActivity cars = follow(child, YcmanagerActivity.class);
        // screenText ends each text with "|", so the "|" after each plate makes sure the plate is
        // a whole text and not part of a longer one.
        StandInServer.idleUntil(() -> screenText(cars).contains("京A12345|") && screenText(cars).contains("京B67890|"));
        assertEquals("1", sent("getAllCar").get("organ_id"));

        tap(cars, R.id.rl_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_upd)).setText(" 京C00001 ");
        tap(dialog.findViewById(R.id.txt_sure_submit));
        Map<String, String> form = sent("addCar");
        assertEquals("京C00001", form.get("car_name"));
        assertEquals("1", form.get("organ_id"));
        // A second getAllCar (1 on opening + 1 after addCar) is the reload after the add.
        StandInServer.idleUntil(() -> count("getAllCar") == 2);
    }

    /** A blank plate only asks for one; the swipe menu renames and deletes the car of its row, and the list reloads. */
    @Test
    public void carRulesAndSwipeMenu() {
        YcmanagerActivity cars = openCars();
        tap(cars, R.id.rl_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting the empty dialog only shows a toast; no addCar request is made.
        tap(dialog.findViewById(R.id.txt_sure_submit));
        assertEquals("请输入车牌号", toast());
        assertNull(server.request("addCar"));

        // Rename and delete are answered only after the blank-plate check.
        server.give("updateCar", OK).give("deleteCar", OK);
        // Row 2 is the second car (row 0 is the header), so the rename must carry its id 8.
        menu(cars, 2, "编辑");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("京B67890", ((TextView) dialog.findViewById(R.id.ed_upd)).getText().toString());
        ((TextView) dialog.findViewById(R.id.ed_upd)).setText("京B00002");
        tap(dialog.findViewById(R.id.txt_sure_submit));
        assertEquals("8", sent("updateCar").get("car_id"));
        assertEquals("京B00002", server.request("updateCar").form.get("car_name"));

        // Row 1 is the first car, id 7; its confirm dialog names that car's plate.
        menu(cars, 1, "删除");
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("京A12345"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("7", sent("deleteCar").get("car_id"));
        // Three getAllCar requests: on opening, after the rename and after the delete.
        StandInServer.idleUntil(() -> count("getAllCar") == 3);
    }

    /** Taps the swipe-menu item with this text in the list row at position (the header is row 0). */
    private static void menu(YcmanagerActivity cars, int position, String item) {
        RecyclerView list = cars.findViewById(R.id.rv_list);
        // The returned text is not used; the call is made only for its effect on the screen before
        // the row holder is taken.
        screenText(cars);
        View row = com.obvotra.jsyapp.shell.ShellTestBase.holder(list, position).itemView;
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // The first match may be a plain label, so the loop climbs to its nearest clickable
        // ancestor, which is the view the tap goes to.
        View button = found.get(0);
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        View swipe = button;
        // Climbs further to the row's SwipeMenuLayout, which owns the menu that has to be opened.
        while (!(swipe instanceof com.yanzhenjie.recyclerview.SwipeMenuLayout)) {
            swipe = (View) swipe.getParent();
        }
        // the user swipes the row to the left, which opens its menu (the menu's scroll ends on the next frame)
        ((com.yanzhenjie.recyclerview.SwipeMenuLayout) swipe).smoothOpenRightMenu(0);
        // Running computeScroll now completes the open, so the tap that follows reaches an open
        // menu.
        swipe.computeScroll();
        tap(button);
    }

    /**
     * Department 3 already has both reviewers (staff 31, board 91). Department 4 has none, so the
     * test must pick both for it.
     */
    private static final String STAFF = "{\"code\":1,\"data\":[{\"depart_id\":\"3\",\"depart_name\":\"行政部\",\"zhuguan_id\":\"31\",\"zgname\":\"王主管\",\"boss_id\":\"91\",\"bossname\":\"赵董\"},"
            + "{\"depart_id\":\"4\",\"depart_name\":\"工程部\"}]}";
    /**
     * Answers both the department-staff and the board lists: position 0 is user 41 and position 1
     * is user 42.
     */
    private static final String PEOPLE = "{\"code\":1,\"data\":[{\"user_id\":\"41\",\"username\":\"钱工\"},{\"user_id\":\"42\",\"username\":\"孙工\"}]}";

    /** Each department gets its reviewers picked from its staff and the board; the lists are sent. */
    @Test
    public void setFuelReviewers() {
        server.give("getNewOilStaff", STAFF).give("searchDepartStaff", PEOPLE).give("getBossList", PEOPLE).give("addNewOilStaff", OK);
        GztPermissionChildActivity child = vehicleEntries();
        // Row 1 of the entries screen opens the fuel reviewer settings.
        tapRow(child.findViewById(R.id.rv_list), 1, 0);
        JymanagerActivity jy = follow(child, JymanagerActivity.class);
        RecyclerView rows = jy.findViewById(R.id.rv_jy_set);
        StandInServer.idleUntil(() -> screenText(jy).contains("工程部|"));
        // Department 3's row shows its name and both reviewer names taken from STAFF.
        assertTrue(screenText(jy).contains("行政部|王主管|赵董|"));

        // Row 1 is department 4. Its staff reviewer becomes position 1 (user 42) and its board
        // reviewer position 0 (user 41).
        tapRow(rows, 1, R.id.item_depart_spr_click_jy_set);
        pick(jy, "选择部门审核人", 1);
        assertEquals("4", server.request("searchDepartStaff").form.get("depart_id"));
        tapRow(rows, 1, R.id.item_boss_spr_click_jy_set);
        pick(jy, "选择董事组审核人", 0);
        assertEquals("1", server.request("getBossList").form.get("organ_id"));
        assertTrue(screenText(jy).contains("工程部|孙工|钱工|"));

        tap(jy, R.id.tv_sp_manager_submit);
        Map<String, String> form = sent("addNewOilStaff");
        // Each list joins the departments' values in row order: staff 31 (from STAFF) then 42
        // (picked), board 91 then 41, departments 3 then 4.
        assertEquals("31,42", form.get("zhuguanIds"));
        assertEquals("91,41", form.get("bossIds"));
        assertEquals("3,4", form.get("departIds"));
        StandInServer.idleUntil(jy::isFinishing);
        assertEquals("操作成功", toast());
        // After a successful save the screen finishes with result code 2 for its caller.
        assertEquals(2, shadowOf(jy).getResultCode());
    }

    /** Opens the reviewer picker jy started, picks the person at position and hands the result back. */
    private void pick(JymanagerActivity jy, String title, int position) {
        // The picker is opened with the very intent jy started, so the data it carries reaches the
        // picker and the same intent can be paired with the result.
        Intent intent = started(jy);
        XzjiayousetsprActivity picker = open(XzjiayousetsprActivity.class, intent);
        assertEquals(title, text(picker, R.id.tv_title));
        StandInServer.idleUntil(() -> screenText(picker).contains("孙工"));
        tapRow(picker.findViewById(R.id.rv_txl), position, 0);
        // A tapped row finishes the picker at once.
        assertTrue(picker.isFinishing());
        // Activities built separately in Robolectric do not pass results to each other, so the
        // picker's code and data are delivered to jy by hand.
        shadowOf(jy).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pass(100);
    }

    /** A department with a staff reviewer but no board reviewer is named, and nothing is sent. */
    @Test
    public void reviewerPairIsRequired() {
        // Department 4 now has staff reviewer 41 but still no board reviewer.
        server.give("getNewOilStaff", STAFF.replace("{\"depart_id\":\"4\",\"depart_name\":\"工程部\"}", "{\"depart_id\":\"4\",\"depart_name\":\"工程部\",\"zhuguan_id\":\"41\",\"zgname\":\"钱工\"}"));
        JymanagerActivity jy = open(JymanagerActivity.class, JymanagerActivity.startIntent(context));
        StandInServer.idleUntil(() -> screenText(jy).contains("钱工"));
        tap(jy, R.id.tv_sp_manager_submit);
        // The toast names the first department that lacks its board reviewer; the save is refused
        // before any request.
        assertEquals("请填写工程部董事组审核人", toast());
        assertNull(server.request("addNewOilStaff"));
    }
}
