/*
 * Robolectric tests cover the three list screens that hold a shop's goods setup: categories, units
 * and brands. Each screen is opened with type shop and fills from a canned list reply. rl_right
 * opens an add dialog, a swiped row shows edit and delete buttons, and a delete asks for
 * confirmation in a dialog. The checks read each row as its joined texts, plus the form that each
 * save or delete posts. A new entry posts an empty id, while an edited or deleted one posts its
 * own id.
 */
package com.obvotra.jsyapp.hfw;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.CatelistActivity;
import com.obvotra.jsyapp.activity.DanweilistActivity;
import com.obvotra.jsyapp.activity.PinpailistActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The shop's goods categories, units and brands. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsSetupTest extends HfwTestBase {
    /**
     * Holds the extras shared by every screen. Tests pass a copy, so the static Intent itself is
     * never handed to a screen.
     */
    private static final Intent SHOP = new Intent().putExtra("type", "shop");

    /**
     * Waits until the screen's rv_list holds exactly rows items, then returns it. Any other count
     * keeps the wait going.
     */
    private static RecyclerView listOf(android.app.Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == rows);
        return list;
    }

    /** The row, slid left by a user's swipe across it so that its buttons (编辑, 删除) show. */
    private static View swiped(RecyclerView list, int position) {
        View row = row(list, position);
        // pass(10) runs before the row's top and height are read.
        pass(10);
        // The touch is placed at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The drag goes right to left. For a list 1080 wide, x goes 1070, 540, 10 and lifts at 10,
        // with one event every 10 ms after the shared down time.
        float[] xs = {list.getWidth() - 10, list.getWidth() / 2f, 10, 10};
        for (int i = 0; i < actions.length; i++) {
            // The events go to the list, not the row, so the list's own touch handling sees the
            // whole gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + 10 * i, actions[i], xs[i], y, 0));
        }
        return row;
    }

    /** Categories: listed, one added (the name is required), one deleted. */
    @Test
    public void categoriesAreAddedAndDeleted() {
        // Two categories are listed. The second, 32, is the one deleted later.
        server.give("v1/hfwyxgetCatelist", "{\"code\":1,\"data\":{\"list\":[{\"cate_id\":\"31\",\"cate_name\":\"面食\",\"cate_order\":\"1\"},"
                + "{\"cate_id\":\"32\",\"cate_name\":\"饮品\",\"cate_order\":\"2\"}]}}");
        server.give("v1/hfwyxsetCate", "{\"code\":1,\"msg\":\"ok\"}");
        server.give("v1/hfwyxdelcate", "{\"code\":1,\"msg\":\"ok\"}");
        CatelistActivity screen = open(CatelistActivity.class, new Intent(SHOP));
        RecyclerView list = listOf(screen, 2);
        assertEquals("面食|排序1|编辑|删除|", texts(row(list, 0)));
        assertEquals("饮品|排序2|编辑|删除|", texts(row(list, 1)));
        assertFalse("暂无数据 under listed categories", screen.findViewById(R.id.rl_que_sheng_ye).isShown());

        click(screen.findViewById(R.id.rl_right));
        Dialog add = ShadowDialog.getLatestDialog();
        // An empty name blocks the save with a toast and sends no request.
        click(add.findViewById(R.id.txt_sure_submit));
        assertEquals("请添加商品分类", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/hfwyxsetCate"));
        ((EditText) add.findViewById(R.id.ed_upd)).setText("小吃");
        ((EditText) add.findViewById(R.id.ed_upd_two)).setText("3");
        // The three-entry reply is set before saving, so the list shows the new category once the
        // save is done.
        server.give("v1/hfwyxgetCatelist", "{\"code\":1,\"data\":{\"list\":[{\"cate_id\":\"31\",\"cate_name\":\"面食\",\"cate_order\":\"1\"},"
                + "{\"cate_id\":\"32\",\"cate_name\":\"饮品\",\"cate_order\":\"2\"},{\"cate_id\":\"33\",\"cate_name\":\"小吃\",\"cate_order\":\"3\"}]}}");
        click(add.findViewById(R.id.txt_sure_submit));
        StandInServer.idleUntil(() -> count(list) == 3);
        assertEquals("小吃|排序3|编辑|删除|", texts(row(list, 2)));
        StandInServer.Request set = server.request("v1/hfwyxsetCate");
        assertEquals("小吃", set.form.get("cate_name"));
        assertEquals("3", set.form.get("cate_order"));
        assertEquals("1", set.form.get("organ_id"));
        // A new category posts an empty cate_id, and the typed order goes as cate_order.
        assertEquals("", set.form.get("cate_id"));

        // Deletes the second row after confirming in the dialog. The new category then moves up to
        // position 1.
        click(swiped(list, 1).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInServer.idleUntil(() -> count(list) == 2);
        assertEquals("小吃|排序3|编辑|删除|", texts(row(list, 1)));
        assertEquals("32", server.request("v1/hfwyxdelcate").form.get("cate_id"));
    }

    /** Units: a unit is renamed through the dialog, which opens with its name. */
    @Test
    public void unitIsRenamed() {
        server.give("v1/hfwyxgetDanwei", "{\"code\":1,\"data\":{\"list\":[{\"danwei_id\":\"41\",\"danwei_name\":\"碗\"},{\"danwei_id\":\"42\",\"danwei_name\":\"杯\"}]}}");
        server.give("v1/hfwyxsetDanwei", "{\"code\":1,\"msg\":\"ok\"}");
        DanweilistActivity screen = open(DanweilistActivity.class, new Intent(SHOP));
        RecyclerView list = listOf(screen, 2);
        assertEquals("杯|编辑|删除|", texts(row(list, 1)));
        assertFalse("暂无数据 under listed units", screen.findViewById(R.id.rl_que_sheng_ye).isShown());

        // Editing the second unit opens the dialog already filled with its name.
        click(swiped(list, 1).findViewById(R.id.tv_bianji));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.ed_upd);
        assertEquals("杯", name.getText().toString());
        name.setText("大杯");
        click(edit.findViewById(R.id.txt_sure_submit));
        StandInServer.idleUntil(() -> server.request("v1/hfwyxsetDanwei") != null);
        StandInServer.Request set = server.request("v1/hfwyxsetDanwei");
        assertEquals("大杯", set.form.get("danwei_name"));
        // The edit posts the unit's own id, 42, with the new name.
        assertEquals("42", set.form.get("danwei_id"));
        assertEquals("1", set.form.get("organ_id"));
    }

    /** Brands: a brand is added and another deleted. */
    @Test
    public void brandsAreAddedAndDeleted() {
        server.give("v1/hfwyxgetPinpai", "{\"code\":1,\"data\":{\"list\":[{\"pinpai_id\":\"51\",\"pinpai_name\":\"老街\"},{\"pinpai_id\":\"52\",\"pinpai_name\":\"东方\"}]}}");
        server.give("v1/hfwyxsetPinpai", "{\"code\":1,\"msg\":\"ok\"}");
        server.give("v1/hfwyxdelpinpai", "{\"code\":1,\"msg\":\"ok\"}");
        PinpailistActivity screen = open(PinpailistActivity.class, new Intent(SHOP));
        RecyclerView list = listOf(screen, 2);
        assertEquals("老街|编辑|删除|", texts(row(list, 0)));

        // rl_right opens the add dialog, and a new brand posts an empty pinpai_id.
        click(screen.findViewById(R.id.rl_right));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.ed_upd)).setText("南山");
        click(add.findViewById(R.id.txt_sure_submit));
        StandInServer.idleUntil(() -> server.request("v1/hfwyxsetPinpai") != null);
        assertEquals("南山", server.request("v1/hfwyxsetPinpai").form.get("pinpai_name"));
        assertEquals("", server.request("v1/hfwyxsetPinpai").form.get("pinpai_id"));

        // Deleting the first row, once confirmed, posts that brand's id, 51.
        click(swiped(list, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInServer.idleUntil(() -> server.request("v1/hfwyxdelpinpai") != null);
        assertEquals("51", server.request("v1/hfwyxdelpinpai").form.get("pinpai_id"));
    }
}
