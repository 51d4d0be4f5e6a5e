package com.obvotra.jsyapp.fin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.AddShopActivity;
import com.obvotra.jsyapp.activity.CaiGouActivity;
import com.obvotra.jsyapp.activity.CanTingOrderListActivity;
import com.obvotra.jsyapp.activity.FoodsOrderActivity;
import com.obvotra.jsyapp.activity.FoodsOrderDetailActivity;
import com.obvotra.jsyapp.activity.FoodsOrderDetailDaiFaHuoActivity;
import com.obvotra.jsyapp.activity.ShopGuanLiActivity;
import com.obvotra.jsyapp.activity.ShuJuTongJiActivity;
import com.obvotra.jsyapp.fragment.DaiFaHuoFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zpSDK.zpSDK.zpBluetoothPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The canteen purchasing jobs on the second base ("qy/"). */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest extends FinTestBase {
    /**
     * Two categories: the goods list loads the first (61), and the add form picks the second (62,
     * row 1).
     */
    private static final String CATES = "{\"code\":1,\"data\":[{\"foods_cate_id\":\"61\",\"cate_name\":\"粮油\"},{\"foods_cate_id\":\"62\",\"cate_name\":\"蔬菜\"}]}";
    /**
     * Two orders; shipAnOrder taps row 1, which is order 302.
     */
    private static final String ORDERS = "{\"code\":1,\"data\":[{\"order_id\":\"301\",\"order_no\":\"DD301\",\"create_time\":\"1700000000\",\"order_price\":\"320.00\","
            + "\"organ_name\":\"一中\",\"dining_hall_name\":\"一食堂\"},{\"order_id\":\"302\",\"order_no\":\"DD302\",\"create_time\":\"1700086400\","
            + "\"order_price\":\"150.00\",\"organ_name\":\"二中\",\"dining_hall_name\":\"二食堂\"}]}";
    /**
     * goodsLineWithoutPriceOrCountPrints edits this text with replace, so that exact
     * price-and-count substring must stay in it, or the replace changes nothing and gives no
     * error.
     */
    private static final String ORDER = "{\"code\":1,\"data\":{\"order_no\":\"DD302\",\"order_price\":\"150.00\",\"order_status\":\"1\",\"remark\":\"早上送\","
            + "\"create_time\":\"1700086400\",\"goods\":[{\"goods_name\":\"大米\",\"goods_price\":\"50.00\",\"goods_num\":\"3\"}]}}";

    /** The purchasing menu opens goods, statistics and orders. */
    @Test
    public void menuOpensItsScreens() {
        // A null extras argument makes open use an empty intent.
        CaiGouActivity menu = open(CaiGouActivity.class, null);
        pass(1000);
        tappable(menu.findViewById(R.id.rl_shop_guanli)).performClick();
        // Each menu row is checked against the class of the screen it starts.
        assertEquals(ShopGuanLiActivity.class.getName(), startedClass(menu));
        pass(1000);
        tappable(menu.findViewById(R.id.rl_shuju_tongji)).performClick();
        assertEquals(ShuJuTongJiActivity.class.getName(), startedClass(menu));
        pass(1000);
        tappable(menu.findViewById(R.id.rl_order_list)).performClick();
        assertEquals(FoodsOrderActivity.class.getName(), startedClass(menu));
    }

    /** Categories and their goods, a goods item deleted, a new one added with its picture. */
    @Test
    public void manageGoods() throws Exception {
        // give returns the server, so several answers chain in one statement.
        server.give("qy/v1/getFoodsCate", CATES).give("qy/v1/delFoodsGoods", "{\"code\":1,\"msg\":\"ok\"}")
                .give("qy/v1/getCompanyFoodsInCate", "{\"code\":1,\"data\":[{\"goods_id\":\"71\",\"goods_name\":\"东北大米\",\"price\":\"50\",\"unit\":\"袋\"},"
                        + "{\"goods_id\":\"72\",\"goods_name\":\"花生油\",\"price\":\"80\",\"unit\":\"桶\"}]}");
        ShopGuanLiActivity goods = open(ShopGuanLiActivity.class, null);
        // Waiting for the second goods name means the list has bound both rows; the category names
        // are shown by then too.
        StandInServer.idleUntil(() -> shownText(goods.getWindow().getDecorView()).contains("花生油"));
        assertTrue(shownText(goods.getWindow().getDecorView()).contains("蔬菜"));
        // With no category picked, the goods are asked for under the first category's id.
        assertEquals("61", server.request("qy/v1/getCompanyFoodsInCate").form.get("foods_cate_id"));

        RecyclerView list = goods.findViewById(R.id.rv_shop);
        pass(1000);
        // Row 1 is goods 72; its delete asks for confirmation in a dialog, and the list shrinks
        // from 2 rows to 1 only after the server answers.
        tappable(row(list, 1).findViewById(R.id.tv_del)).performClick();
        pass(1000);
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).performClick();
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("72", server.request("qy/v1/delFoodsGoods").form.get("goods_id"));

        pass(1000);
        tappable(goods.findViewById(R.id.rl_right)).performClick();
        // The add screen is started for a result, and the same IntentForResult is reused at the
        // end to return that result.
        ShadowActivity.IntentForResult add = shadowOf(goods).getNextStartedActivityForResult();
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class, add.intent).setup().get();
        ((TextView) form.findViewById(R.id.et_name)).setText("绿豆");
        pass(1000);
        tappable(form.findViewById(R.id.rl_type)).performClick();
        // The category dialog and its list are polled until present, so the test does not tap
        // before the rows exist.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Dialog cates = ShadowDialog.getLatestDialog();
        // Row 1 selects category 62, which the sent body must carry.
        tappable(row(cates.findViewById(R.id.rv_list), 1).findViewById(R.id.ll_name)).performClick();
        pass(1000);
        tappable(cates.findViewById(R.id.tv_sure)).performClick();
        ((TextView) form.findViewById(R.id.et_jiage_yushe)).setText("12");
        ((TextView) form.findViewById(R.id.et_danwei)).setText("斤");
        ((TextView) form.findViewById(R.id.et_chandi)).setText("吉林");
        ((TextView) form.findViewById(R.id.et_zhizao_shang)).setText("农场");
        ((TextView) form.findViewById(R.id.et_xiangqing)).setText("新豆");
        pass(1000);
        tappable(form.findViewById(R.id.tv_submit)).performClick();
        // Every other field is filled, so the missing picture alone is refused, and nothing is
        // sent to addOrEditGoods.
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("qy/v1/addOrEditGoods")));

        // Tapping the first image slot opens the gallery, and pickPicture answers that intent with
        // a small PNG made in the cache directory.
        tappable(row(form.findViewById(R.id.rv_img), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "bean.png");
        // The second submit needs a token before it can send, so getToken and addOrEditGoods are
        // both answered now.
        server.give("getToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("qy/v1/addOrEditGoods", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_submit)).performClick();
        StandInServer.idleUntil(form::isFinishing);
        // This request carries a JSON body rather than form fields, with the goods fields nested
        // under "data".
        JsonObject sent = JsonParser.parseString(server.request("qy/v1/addOrEditGoods").body).getAsJsonObject();
        assertEquals("62", sent.get("foods_cate_id").getAsString());
        assertEquals("1", sent.get("company_id").getAsString());
        assertEquals("绿豆", sent.getAsJsonObject("data").get("goods_name").getAsString());
        // The picture is uploaded to the root path with a "key" field, and goods_img must end with
        // that key.
        assertTrue(sent.getAsJsonObject("data").get("goods_img").getAsString().endsWith(server.request("").form.get("key")));

        // The list has been requested before, so the count is taken first and the check looks for
        // one more request after the result comes back.
        int before = (int) server.requests().stream().filter(r -> r.path.equals("qy/v1/getCompanyFoodsInCate")).count();
        shadowOf(goods).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("qy/v1/getCompanyFoodsInCate")).count() > before);
    }

    /** The pending orders, one order's details, shipped from there; the list reloads. */
    @Test
    public void shipAnOrder() {
        // The list, detail and ship answers are all given at once, before anything opens.
        server.give("qy/v1/qiyeOrderList", ORDERS).give("qy/v1/foodsOrderDetail", ORDER).give("qy/v1/foodsFahuo", "{\"code\":1,\"msg\":\"ok\"}");
        FoodsOrderActivity orders = open(FoodsOrderActivity.class, null);
        // Both the text and a filled pending list are awaited, because the pages may share one
        // answer.
        StandInServer.idleUntil(() -> shownText(orders.getWindow().getDecorView()).contains("DD302") && filled(page(orders, DaiFaHuoFragment.class).findViewById(R.id.rv_list)));
        // The pending page asks with type "1".
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("qy/v1/qiyeOrderList") && "1".equals(r.form.get("type"))));
        RecyclerView pending = page(orders, DaiFaHuoFragment.class).findViewById(R.id.rv_list);
        pass(1000);
        // Row 1 is order 302, whose id the detail request must carry.
        tappable(row(pending, 1).findViewById(R.id.tv_info)).performClick();
        ShadowActivity.IntentForResult open = shadowOf(orders).getNextStartedActivityForResult();
        FoodsOrderDetailDaiFaHuoActivity order = Robolectric.buildActivity(FoodsOrderDetailDaiFaHuoActivity.class, open.intent).setup().get();
        TextView number = order.findViewById(R.id.tv_order_bianhao);
        StandInServer.idleUntil(() -> number.getText().toString().equals("DD302"));
        assertEquals("302", server.request("qy/v1/foodsOrderDetail").form.get("order_id"));
        pass(1000);
        // Shipping asks for confirmation first; the detail screen finishes only after foodsFahuo
        // has answered.
        tappable(order.findViewById(R.id.tv_fahuo)).performClick();
        pass(1000);
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).performClick();
        StandInServer.idleUntil(order::isFinishing);
        assertEquals("302", server.request("qy/v1/foodsFahuo").form.get("order_id"));

        int before = (int) server.requests().stream().filter(r -> r.path.equals("qy/v1/qiyeOrderList")).count();
        // The detail screen's result code and intent go back to the order list, which must then
        // request its list again.
        shadowOf(orders).receiveResult(open.intent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("qy/v1/qiyeOrderList")).count() > before);
    }

    /** A printer picked before the order's details have come is not used, and the progress goes. */
    @Test
    public void printerPickedBeforeTheDetailsCame() {
        // No detail answer is given, so the details never arrive before Print1 runs.
        FoodsOrderDetailDaiFaHuoActivity order = open(FoodsOrderDetailDaiFaHuoActivity.class, new Intent().putExtra("order_id", "302").putExtra("title", "二食堂"));
        boolean[] connected = {false};
        // The printer field is replaced by reflection with a subclass whose connect records that
        // it was called.
        ReflectionHelpers.setField(order, "zpSDK", new zpBluetoothPrinter(order) {
            @Override
            public boolean connect(String address) {
                return connected[0] = true;
            }
        });
        // The progress is made visible first, so the test can see Print1 hide it.
        order.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        order.Print1("00:11:22:33:44:55");
        assertFalse(connected[0]);
        assertEquals(View.GONE, order.findViewById(R.id.rl_progress).getVisibility());
    }

    /** A goods line without a price or count prints as 0, and the printer is let go. */
    @Test
    public void goodsLineWithoutPriceOrCountPrints() {
        // The goods line loses its count and gets an empty price.
        server.give("qy/v1/foodsOrderDetail", ORDER.replace("\"goods_price\":\"50.00\",\"goods_num\":\"3\"", "\"goods_price\":\"\""));
        FoodsOrderDetailDaiFaHuoActivity order = open(FoodsOrderDetailDaiFaHuoActivity.class, new Intent().putExtra("order_id", "302").putExtra("title", "二食堂"));
        TextView number = order.findViewById(R.id.tv_order_bianhao);
        StandInServer.idleUntil(() -> number.getText().toString().equals("DD302"));
        // Every drawn text is collected in call order, and disconnect adds a marker, so the last
        // entry shows whether the printer was let go.
        java.util.List<String> printed = new java.util.ArrayList<>();
        ReflectionHelpers.setField(order, "zpSDK", new zpBluetoothPrinter(order) {
            @Override
            public boolean connect(String address) {
                return true;
            }

            @Override
            public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
                printed.add(text);
            }

            @Override
            public void disconnect() {
                printed.add("disconnected");
            }
        });
        order.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        order.Print1("00:11:22:33:44:55");
        // The line printed for the goods is asserted verbatim, with 0 where the missing price and
        // count leave no total.
        assertTrue(printed.contains("大米  ￥x  ￥0"));
        assertEquals("disconnected", printed.get(printed.size() - 1));
        assertEquals(View.GONE, order.findViewById(R.id.rl_progress).getVisibility());
    }

    /** Statistics for a picked period, a canteen's orders, one order. */
    @Test
    public void statisticsForAPeriod() {
        // Two halls with a total of 470.00, which tv_all_price must show once a period is picked.
        server.give("qy/v1/qiyeTongjiList", "{\"code\":1,\"data\":{\"all_price\":\"470.00\",\"list\":[{\"dining_hall_id\":\"81\",\"dining_hall_name\":\"一食堂\","
                + "\"organ_name\":\"一中\",\"order_price\":\"320.00\"},{\"dining_hall_id\":\"82\",\"dining_hall_name\":\"二食堂\",\"organ_name\":\"二中\",\"order_price\":\"150.00\"}]}}");
        // Order 303 costs 0.00 but must still be listed.
        server.give("qy/v1/diningHallOrderList", "{\"code\":1,\"data\":{\"all_price\":\"150.00\",\"list\":[{\"order_id\":\"302\",\"order_no\":\"DD302\","
                + "\"create_time\":\"1700086400\",\"order_price\":\"150.00\"},{\"order_id\":\"303\",\"order_no\":\"DD303\",\"create_time\":\"1700086400\",\"order_price\":\"0.00\"}]}}");
        server.give("qy/v1/foodsOrderDetail", ORDER);
        ShuJuTongJiActivity stats = open(ShuJuTongJiActivity.class, null);
        pass(1000);
        tappable(stats.findViewById(R.id.rl_data)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        // Selecting day 1 and then day 10 picks a range that the dialog's confirm sends as
        // start_time and end_time.
        calendar.selectDay(1);
        calendar.selectDay(10);
        pass(1000);
        tappable(dialog.findViewById(R.id.tv_sure)).performClick();
        TextView total = stats.findViewById(R.id.tv_all_price);
        StandInServer.idleUntil(() -> total.getText().toString().equals("￥470.00"));
        StandInServer.Request sent = server.request("qy/v1/qiyeTongjiList");
        // The range runs from the start of day 1 to the last second of day 10, so 9 × 86400 +
        // 86399 = 863999 seconds.
        assertEquals(9 * 86400 + 86399, Long.parseLong(sent.form.get("end_time")) - Long.parseLong(sent.form.get("start_time")));

        RecyclerView halls = stats.findViewById(R.id.rv_list);
        pass(1000);
        // Row 1 is hall 82; the hall screen is built from the intent the statistics screen
        // started.
        tappable(row(halls, 1).findViewById(R.id.tv_info)).performClick();
        CanTingOrderListActivity hall = Robolectric.buildActivity(CanTingOrderListActivity.class, started(stats)).setup().get();
        pass(600);
        // Waiting for DD303 shows that the 0.00 order is listed.
        StandInServer.idleUntil(() -> shownText(hall.getWindow().getDecorView()).contains("DD303"));
        assertEquals("82", server.request("qy/v1/diningHallOrderList").form.get("dining_hall_id"));
        pass(1000);
        // Row 0 is order 302; its detail screen is built from the started intent and must show the
        // order's remark.
        tappable(row(hall.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_info)).performClick();
        Activity order = Robolectric.buildActivity(FoodsOrderDetailActivity.class, started(hall)).setup().get();
        StandInServer.idleUntil(() -> shownText(order.getWindow().getDecorView()).contains("早上送"));
        assertEquals("302", server.request("qy/v1/foodsOrderDetail").form.get("order_id"));
    }
}
