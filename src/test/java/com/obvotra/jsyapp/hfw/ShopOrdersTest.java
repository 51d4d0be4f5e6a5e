/*
 * Drives the shop's order and after-sales screens under Robolectric. Each test registers JSON
 * replies for API paths with server.give, opens a screen, and waits with StandInServer.idleUntil
 * until the reply is shown. It then clicks through and checks both the views and the form fields
 * recorded by server.request. Order tests go from the pending list to the detail screen and the
 * stocking call, and the paging test checks that each order appears once after one row is served.
 * After-sales tests go from the request list through the detail to the refuse and agree screens,
 * including the checks that stop a submit before any request is sent.
 */
package com.obvotra.jsyapp.hfw;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.JuJueShouHouActivity;
import com.obvotra.jsyapp.activity.OrderDetailChuLiActivity;
import com.obvotra.jsyapp.activity.ShopOrderActivity;
import com.obvotra.jsyapp.activity.ShopShouHouActivity;
import com.obvotra.jsyapp.activity.ShouHouInfoActivity;
import com.obvotra.jsyapp.activity.TongYiShouHouActivity;
import com.obvotra.jsyapp.fragment.ShopOrderDaiFuWuFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop orders and after-sales requests. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest extends HfwTestBase {
    /**
     * Two pending orders, both with shop_status 1. Id 11 is D1001: two noodles at 18 each, total
     * 36, peisong 1. Id 12 is D1002: one soy milk at 9, peisong 0, which the detail screen must
     * show as 自提.
     */
    private static final String ORDERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"dingdan_id\":\"11\",\"dingdan_bianhao\":\"D1001\",\"shop_status\":\"1\",\"total_price\":\"36\",\"total_num\":\"2\",\"peisong\":\"1\","
            + "\"goodslist\":[{\"goodsname\":\"牛肉面\",\"goods_price\":\"18\",\"goods_num\":\"2\"}]},"
            + "{\"dingdan_id\":\"12\",\"dingdan_bianhao\":\"D1002\",\"shop_status\":\"1\",\"total_price\":\"9\",\"total_num\":\"1\",\"peisong\":\"0\","
            + "\"goodslist\":[{\"goodsname\":\"豆浆\",\"goods_price\":\"9\",\"goods_num\":\"1\"}]}]}}";

    /**
     * Finds the order list and waits until both rows of ORDERS are bound, so callers can index
     * rows 0 and 1 without racing the reply.
     */
    private RecyclerView orders(ShopOrderActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        return list;
    }

    /** Pending orders are listed; one is opened and stocked, and the detail closes. */
    @Test
    public void orderIsOpenedAndStocked() {
        server.give("v1/hfwogdingdanlist", ORDERS);
        server.give("v1/hfwogdingdandetial", "{\"code\":\"1\",\"data\":{\"dingdan_id\":\"12\",\"dingdan_bianhao\":\"D1002\",\"shop_status\":1,"
                + "\"organ_name\":\"老街面馆\",\"nick_name\":\"王五\",\"total_price\":\"9\",\"shifu_price\":\"9\",\"peisong\":\"0\","
                + "\"list\":[{\"goodsname\":\"豆浆\",\"goods_price\":\"9\",\"goods_num\":\"1\"}]}}");
        server.give("v1/hfwogdodingdan", "{\"code\":1,\"msg\":\"ok\"}");
        ShopOrderActivity screen = open(ShopOrderActivity.class, null);
        RecyclerView list = orders(screen);
        // The first list asks for status 1, the same value the orders carry as shop_status, and
        // row 0 is expected to show it as 待处理.
        assertEquals("1", server.request("v1/hfwogdingdanlist").form.get("status"));
        assertTrue(texts(row(list, 0)).startsWith("订单编号:D1001|待处理|"));
        assertTrue(texts(row(list, 0)).contains("牛肉面"));
        assertTrue(texts(row(list, 1)).contains("豆浆"));

        // Tapping the second row's item area must open the detail for id 12, not the first order;
        // the detail request below checks the id that was sent.
        click(row(list, 1).findViewById(R.id.ll_item));
        OrderDetailChuLiActivity detail = follow(screen, OrderDetailChuLiActivity.class);
        // Waits on the order number because the detail fields fill only after the detail reply
        // arrives.
        StandInServer.idleUntil(() -> text(detail, R.id.tv_ddbh_order_detail).equals("D1002"));
        assertEquals("12", server.request("v1/hfwogdingdandetial").form.get("dingdan_id"));
        assertEquals("老街面馆", text(detail, R.id.tv_shop_name_order_detail));
        assertEquals("自提", text(detail, R.id.tv_psway_order_detail));
        // For shop_status 1 the detail's first action reads 备货.
        assertEquals("备货", text(detail, R.id.tv_click1_order_detail));

        // Stocking must send order 12 with organ_id 1 and the next status, 2, finish the detail
        // and set result code 11.
        click(detail.findViewById(R.id.tv_click1_order_detail));
        StandInServer.idleUntil(detail::isFinishing);
        StandInServer.Request r = server.request("v1/hfwogdodingdan");
        assertEquals("12", r.form.get("dingdan_id"));
        assertEquals("1", r.form.get("organ_id"));
        assertEquals("2", r.form.get("status"));
        assertEquals(11, shadowOf(detail).getResultCode());
    }

    /** The list's own button moves the order on and takes its row away. */
    @Test
    public void stockingFromTheListRemovesTheRow() {
        server.give("v1/hfwogdingdanlist", ORDERS);
        server.give("v1/hfwogdodingdan", "{\"code\":1,\"msg\":\"ok\"}");
        ShopOrderActivity screen = open(ShopOrderActivity.class, null);
        RecyclerView list = orders(screen);
        // Uses the row's own 备货 button rather than the detail screen; the row for id 11 must go,
        // so D1002 becomes row 0.
        click(row(list, 0).findViewById(R.id.tv_beihuo));
        StandInServer.idleUntil(() -> count(list) == 1);
        assertEquals("11", server.request("v1/hfwogdodingdan").form.get("dingdan_id"));
        assertTrue(texts(row(list, 0)).startsWith("订单编号:D1002|"));
    }

    /**
     * Builds a list reply with orders from..to inclusive, each with id i, number D(1000+i) and
     * shop_status 2; orderPage(2, 11) gives ten rows, D1002 to D1011. A comma goes before every
     * row but the first, so the JSON array stays valid.
     */
    private static String orderPage(int from, int to) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) {
            rows.append(i > from ? "," : "").append("{\"dingdan_id\":\"").append(i).append("\",\"dingdan_bianhao\":\"D").append(1000 + i)
                    .append("\",\"shop_status\":\"2\",\"goodslist\":[{\"goodsname\":\"豆浆\",\"goods_price\":\"9\",\"goods_num\":\"1\"}]}");
        }
        return "{\"code\":1,\"data\":{\"list\":[" + rows + "]}}";
    }

    /** After one order of a full page is served, the next page starts at the order that moved up. */
    @Test
    public void nextPageAfterServingKeepsEveryOrder() {
        // A full first page of ten orders, ids 1 to 10.
        server.give("v1/hfwogdingdanlist", orderPage(1, 10));
        server.give("v1/hfwogdodingdan", "{\"code\":1,\"msg\":\"ok\"}");
        ShopOrderActivity screen = open(ShopOrderActivity.class, null);
        // Tab index 1 shows ShopOrderDaiFuWuFragment. Its list is looked up inside that fragment's
        // view because screen.findViewById would return the first rv_list in the activity, not
        // necessarily this tab's.
        click(((TabLayout) screen.findViewById(R.id.tab_my_order)).getTabAt(1).view);
        View page = screen.getSupportFragmentManager().getFragments().stream().filter(ShopOrderDaiFuWuFragment.class::isInstance).findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 10);
        click(row(list, 0).findViewById(R.id.tv_beihuo));
        StandInServer.idleUntil(() -> count(list) == 9);
        // The second page is registered only now: ids 2 to 11, as a server returns them once order
        // 1 has left the status and every later order has moved up one place.
        server.give("v1/hfwogdingdanlist", orderPage(2, 11));
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Waits for any growth, then requires exactly 10 rows: orders 2 to 10 are already shown,
        // so only D1011 may be added. Appending the whole page would give 19 rows.
        StandInServer.idleUntil(() -> count(list) > 9);
        assertEquals(10, count(list));
        assertTrue(texts(row(list, 9)).startsWith("订单编号:D1011|"));
    }

    /** A pending request is opened and refused with a reason; an empty reason is refused. */
    @Test
    public void afterSalesRequestIsRefused() {
        // Two pending requests, both with status 0: tuihuo 21 for D1001 and tuihuo 22 for D1003.
        server.give("v1/hfwoggetshouhoulist", "{\"code\":1,\"data\":{\"list\":["
                + "{\"tuihuo_id\":\"21\",\"dingdan_bianhao\":\"D1001\",\"shenqingliyou\":\"少送一份\",\"status\":\"0\",\"goodsname\":\"牛肉面\",\"goods_price\":\"18\",\"goods_num\":\"1\"},"
                + "{\"tuihuo_id\":\"22\",\"dingdan_bianhao\":\"D1003\",\"shenqingliyou\":\"不想要了\",\"status\":\"0\",\"goodsname\":\"电饭煲\",\"goods_price\":\"199\",\"goods_num\":\"1\"}]}}");
        server.give("v1/hfwoggetshouhoudetail", "{\"code\":1,\"data\":{\"tuihuo_id\":\"22\",\"goodsname\":\"电饭煲\",\"goods_num\":\"1\","
                + "\"shenqingliyou\":\"不想要了\",\"status\":\"0\",\"create_time\":\"1700000000\"}}");
        server.give("v1/hfwogdoshouhoudan", "{\"code\":1,\"msg\":\"已拒绝\"}");
        ShopShouHouActivity screen = open(ShopShouHouActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        // The list asks for status 0, matching the requests' own status.
        assertEquals("0", server.request("v1/hfwoggetshouhoulist").form.get("status"));
        assertTrue(texts(row(list, 0)).contains("申请原因 : 少送一份"));
        assertTrue(texts(row(list, 1)).contains("电饭煲"));

        // Opening row 1 must ask for request 22; the id goes out in the dingdan_id field.
        click(row(list, 1));
        ShouHouInfoActivity info = follow(screen, ShouHouInfoActivity.class);
        StandInServer.idleUntil(() -> text(info, R.id.tv_goods_name).equals("电饭煲"));
        assertEquals("22", server.request("v1/hfwoggetshouhoudetail").form.get("dingdan_id"));
        assertEquals("不想要了", text(info, R.id.tv_sq_reason));

        click(info.findViewById(R.id.tv_click_jujue));
        JuJueShouHouActivity refuse = follow(info, JuJueShouHouActivity.class);
        // Submitting with an empty reason must only show a toast; the null request proves nothing
        // was sent.
        click(refuse.findViewById(R.id.tv_tijiao));
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/hfwogdoshouhoudan"));

        ((EditText) refuse.findViewById(R.id.ed_liyou)).setText("已超过七天");
        click(refuse.findViewById(R.id.tv_tijiao));
        StandInServer.idleUntil(refuse::isFinishing);
        StandInServer.Request r = server.request("v1/hfwogdoshouhoudan");
        assertEquals("22", r.form.get("id"));
        assertEquals("2", r.form.get("status"));
        assertEquals("已超过七天", r.form.get("noagress_mark"));
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(24, shadowOf(refuse).getResultCode());
    }

    /** A request is agreed with a voucher picture uploaded through Qiniu; without one nothing is sent. */
    @Test
    public void afterSalesRequestIsAgreedWithVoucher() throws Exception {
        server.give("v1/hfwogdoshouhoudan", "{\"code\":1,\"msg\":\"已同意\"}");
        // Opened directly with the tuihuo_id extra 21 instead of through the list.
        TongYiShouHouActivity agree = open(TongYiShouHouActivity.class, new Intent().putExtra("tuihuo_id", "21"));
        click(agree.findViewById(R.id.tv_tijiao));
        // Without a picture the submit stops at 请上传凭证 and never asks for the upload token.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("huaifuwanggetToken"));

        // Tapping the first slot of the picture grid starts picking; pickPicture and qiniu then
        // supply the picture and its upload.
        click(row(agree.findViewById(R.id.rv_img), 0).findViewById(R.id.fiv));
        pickPicture(agree);
        qiniu();
        click(agree.findViewById(R.id.tv_tijiao));
        StandInServer.idleUntil(agree::isFinishing);
        StandInServer.Request r = server.request("v1/hfwogdoshouhoudan");
        assertEquals("21", r.form.get("id"));
        assertEquals("1", r.form.get("status"));
        // The agree call carries status 1 and, as pingzheng, the key of the first uploaded file.
        assertEquals(uploadedKeys().get(0), r.form.get("pingzheng"));
        assertEquals(24, shadowOf(agree).getResultCode());
    }
}
