/*
 * Robolectric tests that open MainActivity through the splash, take the view of the shown
 * GZTFragment and wait until the server's default data has filled the categories, the statistics
 * and the marquee. A tap goes through holder and tappable and is followed by 600 ms of looper
 * time, so the next tap gets past the fast-click guard. Each tap's effect is read from
 * started(...), and the next screen is built from that intent. Tests that change an answer call
 * give before opening the workbench, so the first load already uses the new answer.
 */
package com.obvotra.jsyapp.shell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.activity.GztPermissionChildActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.SaoMiaoActivity;
import com.obvotra.jsyapp.fragment.GZTFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workbench tab as the app's start shows it, with the stand-in's data (stubs/server/data):
 * one banner, one category "行政管理" whose entry "车辆管理" has the aliases fxx and app_bz, four
 * statistics cells and one enterprise.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends ShellTestBase {
    /**
     * Set by openWorkbench, or directly by a test that cannot use its wait; list and text read
     * through gzt, so one of these must run first.
     */
    private MainActivity main;
    private View gzt;

    private void openWorkbench() {
        main = startFromSplash(null);
        gzt = ((GZTFragment) shown(main)).getView();
        // All three conditions are required because categories, statistics and marquee come from
        // separate requests that may answer in any order.
        StandInServer.idleUntil(() -> list(R.id.rv_fenlei).getAdapter().getItemCount() == 1
                && list(R.id.rv_xztj).getAdapter().getItemCount() == 4
                && text(R.id.marquee_view).contains("2条待办"));
        // Without this pass, the test's first tap could still fall inside the fast-click guard and
        // be ignored.
        pass(600);
    }

    private RecyclerView list(int id) {
        return gzt.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) gzt.findViewById(id)).getText().toString();
    }

    /**
     * holder lays the list out until the row exists, and tappable checks that the row could really
     * be tapped before the click.
     */
    private static void click(RecyclerView list, int position) {
        tappable(holder(list, position).itemView).performClick();
        pass(600);
    }

    /** Banner, marquee, my apps, statistics and categories from the stand-in. */
    @Test
    public void workbenchShowsItsParts() {
        openWorkbench();
        assertEquals("示例企业", text(R.id.tv_title));
        assertEquals(View.VISIBLE, gzt.findViewById(R.id.rl_banner).getVisibility());
        // Six entries; oaGridOpensApplications relies on positions 2 and 4 of this list.
        assertEquals(6, list(R.id.rv_personal).getAdapter().getItemCount());
        assertEquals("c1", server.request("jsygeucoglist").form.get("user_cenid"));
        assertEquals("10001", server.request("homeList").form.get("user_id"));
        // Today's date in the default locale's calendar, in the yyyy-MM-dd form that the
        // statistics request's time field must carry.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, server.request("xztj").form.get("time"));
        assertEquals("1", server.request("xztj").form.get("organ_id"));

        // The first statistics cell opens its details with the extra "qjtj" and the same date the
        // request used.
        click(list(R.id.rv_xztj), 0);
        Intent stats = started(main);
        assertEquals("qjtj", stats.getStringExtra("xingzhengtongji"));
        assertEquals(today, stats.getStringExtra("xztj_sel_date"));
    }

    /** A category entry opens its sub-functions; fxx opens the car settings. */
    @Test
    public void categoryOpensItsSubFunctions() {
        openWorkbench();
        // The single category "行政管理" is row 0, and its inner list holds its entries.
        RecyclerView category = (RecyclerView) list(R.id.rv_fenlei).getChildAt(0).findViewById(R.id.rv_permission);
        click(category, 0);
        Intent intent = started(main);
        assertEquals(GztPermissionChildActivity.class.getName(), intent.getComponent().getClassName());

        GztPermissionChildActivity child = Robolectric.buildActivity(GztPermissionChildActivity.class, intent).setup().get();
        RecyclerView items = child.findViewById(R.id.rv_list);
        // Two sub-functions, matching the aliases fxx and app_bz of the default data.
        assertEquals(2, items.getAdapter().getItemCount());
        assertFalse("暂无数据 under the workbench entries", child.findViewById(R.id.rl_que_sheng_ye).isShown());
        click(items, 0);
        // startedClass compares by name, so the test needs no reference to YcmanagerActivity's
        // class.
        assertEquals("com.obvotra.jsyapp.activity.YcmanagerActivity", startedClass(child));
    }

    /** An H5 entry (is_chao 1) opens its page with the user's ids; unknown aliases toast. */
    @Test
    public void h5EntryOpensPageAndUnknownAliasToasts() {
        // An empty lunbo list hides the banner; entry bb is an H5 link through is_chao and
        // chaourl, and xin has an alias the app does not handle.
        server.give("homeList", "{\"code\":1,\"data\":{\"lunbo\":[],\"user_role\":[{\"fenlei_name\":\"研发\",\"children\":[{\"app_name\":\"研发\",\"fenlei_name\":\"研发\",\"children\":["
                + "{\"app_name\":\"报表\",\"app_alias\":\"bb\",\"is_chao\":\"1\",\"chaourl\":\"http://h5.example/bb\"},{\"app_name\":\"新\",\"app_alias\":\"xin\"}]}]}]}}");
        openWorkbench();
        assertEquals(View.GONE, gzt.findViewById(R.id.rl_banner).getVisibility());
        click((RecyclerView) list(R.id.rv_fenlei).getChildAt(0).findViewById(R.id.rv_permission), 0);
        GztPermissionChildActivity child = Robolectric.buildActivity(GztPermissionChildActivity.class, started(main)).setup().get();
        RecyclerView items = child.findViewById(R.id.rv_list);
        click(items, 0);
        // The stored user_id and organ_id are appended to chaourl as a query: ".../bb" becomes
        // ".../bb?user_id=10001&organ_id=1".
        assertEquals("http://h5.example/bb?user_id=10001&organ_id=1", started(child).getStringExtra("ys_yh_url"));
        click(items, 1);
        // The unknown alias starts no activity; it only shows a toast.
        assertNull(started(child));
        assertEquals("待开发", ShadowToast.getTextOfLatestToast());
    }

    /** The title lists the enterprises; picking another makes it current and reloads. */
    @Test
    public void switchEnterprise() {
        // Two enterprises, so the popup has a second row to pick.
        server.give("jsygeucoglist", "{\"code\":1,\"data\":{\"list\":[{\"organ_id\":\"1\",\"user_id\":\"10001\",\"organ_name\":\"示例企业\",\"ogstatus\":\"1\"},"
                + "{\"organ_id\":\"2\",\"user_id\":\"20001\",\"organ_name\":\"第二企业\",\"ogstatus\":\"1\"}]}}");
        openWorkbench();
        tappable(gzt.findViewById(R.id.tv_title)).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 is "第二企业", which has organ 2 and user 20001.
        click((RecyclerView) pop.getContentView(), 1);

        assertEquals("2", SharePreferencesUtil.getString(context, "organ_id"));
        assertEquals("20001", SharePreferencesUtil.getString(context, "user_id"));
        assertEquals("第二企业", text(R.id.tv_title));
        // The reload is asynchronous, so the wait ends once the recorded homeList and xztj
        // requests carry the new ids.
        StandInServer.idleUntil(() -> "20001".equals(server.request("homeList").form.get("user_id"))
                && "2".equals(server.request("xztj").form.get("organ_id")));
    }

    /** No enterprise at all → organ "0", titled 未加入企业. */
    @Test
    public void noEnterpriseMeansNotJoined() {
        server.give("jsygeucoglist", "{\"code\":1,\"data\":{\"list\":[]}}");
        // openWorkbench is not used, because its wait needs a category and an empty list never
        // yields one.
        main = startFromSplash(null);
        gzt = shown(main).getView();
        StandInServer.idleUntil(() -> "未加入企业".equals(text(R.id.tv_title)));
        assertEquals("0", SharePreferencesUtil.getString(context, "organ_id"));
    }

    /** Scan → a PC-login code opens the confirmation, which confirms the login. */
    @Test
    public void scanConfirmsPcLogin() {
        openWorkbench();
        tappable(gzt.findViewById(R.id.saoma)).performClick();
        Intent scan = started(main);
        assertEquals("com.dc.zxinglibrary.android.CaptureActivity", scan.getComponent().getClassName());
        // The scanner's result is delivered directly, as if a code had been read.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "pc-8f2"));

        // A code that is not numeric leads to the PC-login confirmation, with the code in
        // "saomiaoid".
        Intent confirm = started(main);
        assertEquals("pc-8f2", confirm.getStringExtra("saomiaoid"));
        SaoMiaoActivity saoMiao = Robolectric.buildActivity(SaoMiaoActivity.class, confirm).setup().get();
        // The answer is given before the tap, because confirming sends the request at once.
        server.give("updateStatusByid", "{\"code\":1,\"msg\":\"ok\"}");
        tappable(saoMiao.findViewById(R.id.tv_sure_login)).performClick();
        StandInServer.idleUntil(saoMiao::isFinishing);
        StandInServer.Request r = server.request("updateStatusByid");
        assertEquals("pc-8f2", r.form.get("erweima_id"));
        assertEquals("10001", r.form.get("user_id"));
        assertEquals("2", r.form.get("status"));
    }

    /** A numeric code is checked as a write-off code; the server's answer is shown. */
    @Test
    public void scanChecksWriteOffCode() {
        server.give("v1/hfwcheckhexiaoma", "{\"code\":1,\"msg\":\"核销成功\"}");
        openWorkbench();
        tappable(gzt.findViewById(R.id.saoma)).performClick();
        // A numeric code is checked by the server right away, and no confirmation screen is
        // opened.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent().putExtra("codedContent", "12345678"));
        StandInServer.idleUntil(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request r = server.request("v1/hfwcheckhexiaoma");
        assertEquals("12345678", r.form.get("hexiaoma"));
        assertEquals("1", r.form.get("organ_id"));
        assertNull(started(main));
    }

    /** "OA" in my apps opens the OA grid; an entry opens its application. */
    @Test
    public void oaGridOpensApplications() {
        openWorkbench();
        // Position 2 of my apps is "OA", and it opens FixedActivity with to_fixed_type "OA".
        click(list(R.id.rv_personal), 2);
        Intent intent = started(main);
        assertEquals("OA", intent.getStringExtra("to_fixed_type"));
        FixedActivity oa = Robolectric.buildActivity(FixedActivity.class, intent).setup().get();
        RecyclerView grid = oa.findViewById(R.id.rv_oa);
        assertEquals(6, grid.getAdapter().getItemCount());
        click(grid, 0);
        assertEquals("com.obvotra.jsyapp.activity.WaichuActivity", startedClass(oa));

        // main is still the activity under test, because FixedActivity was built separately and
        // not started on top of it.
        click(list(R.id.rv_personal), 4);
        assertEquals("ziliaoku", started(main).getStringExtra("to_fixed_type"));
    }

    /** The administration grid; without an enterprise an entry only asks to join one. */
    @Test
    public void adminGridAndJoinPrompt() {
        // This grid is built straight from startFixed, with no workbench opened.
        FixedActivity xz = Robolectric.buildActivity(FixedActivity.class, FixedActivity.startFixed(context, "xz_manage")).setup().get();
        RecyclerView grid = xz.findViewById(R.id.rv_oa);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The organ is cleared only after the grid is built, so just the tap sees "0" and shows
        // the join dialog instead of starting an activity.
        SharePreferencesUtil.putString(context, "organ_id", "0");
        click(grid, 0);
        assertNull(startedClass(xz));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
