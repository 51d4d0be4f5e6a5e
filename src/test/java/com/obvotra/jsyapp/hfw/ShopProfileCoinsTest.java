/*
 * Covers three shop settings screens: binding the shop's type, the enterprise coin balance with
 * its bill, and the enterprise profile form. Each test registers replies with server.give, opens
 * the screen, and waits with StandInServer.idleUntil until a reply is on screen. It then checks
 * the fields the screen posted, read back through server.request, and the latest toast. The
 * profile tests show that the submit label and the refusals depend on what the profile reply held.
 */
package com.obvotra.jsyapp.hfw;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.OrganInfoActivity;
import com.obvotra.jsyapp.activity.QiyebiActivity;
import com.obvotra.jsyapp.activity.QiyebiBillActivity;
import com.obvotra.jsyapp.activity.ShopLeiXingActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shop type, the enterprise coins and the enterprise profile. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileCoinsTest extends HfwTestBase {
    /**
     * Two bill entries. Type 1 (发布招聘, 5) must show as -5 and type 2 (充值, 100) as +100, so the sign
     * follows type, not xiaofei_count.
     */
    private static final String BILL = "{\"code\":1,\"data\":[{\"xiaofei_info\":\"发布招聘\",\"create_time\":1700000000,\"type\":\"1\",\"xiaofei_count\":\"5\"},"
            + "{\"xiaofei_info\":\"充值\",\"create_time\":1700003600,\"type\":\"2\",\"xiaofei_count\":\"100\"}]}";

    /** The types the stand-in answers are listed; picking one binds it and closes. */
    @Test
    public void shopTypeIsPicked() {
        // The type list request takes area_id from stored preferences, so it is written before the
        // screen opens.
        SharePreferencesUtil.putString(context, "area_id", "310");
        server.give("v1/hfwgetbindshopcate", "{\"code\":1,\"data\":[{\"shopcate_id\":\"7\",\"catename\":\"餐饮美食\",\"ischeck\":\"1\"},"
                + "{\"shopcate_id\":\"8\",\"catename\":\"家政服务\",\"ischeck\":\"0\"}]}");
        server.give("v1/hfwbindshopcate", "{\"code\":1,\"msg\":\"ok\"}");
        ShopLeiXingActivity screen = open(ShopLeiXingActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        assertEquals("310", server.request("v1/hfwgetbindshopcate").form.get("area_id"));
        // Each row shows only the type name; ischeck adds no visible text.
        assertEquals("餐饮美食|", texts(row(list, 0)));
        assertEquals("家政服务|", texts(row(list, 1)));

        // Tapping row 1 binds shop_type 8 for organ 1 and closes the screen.
        click(row(list, 1));
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals("1", server.request("v1/hfwbindshopcate").form.get("organ_id"));
        assertEquals("8", server.request("v1/hfwbindshopcate").form.get("shop_type"));
    }

    /** The balance and the bill; the details open the full bill. */
    @Test
    public void coinsShowBalanceAndBill() {
        server.give("v1/getYu_e", "{\"code\":1,\"data\":\"120\"}");
        server.give("v1/getQybBill", BILL);
        QiyebiActivity coins = open(QiyebiActivity.class, null);
        RecyclerView list = coins.findViewById(R.id.rv_list);
        // Waits on both the bill rows and the balance, since they come from two separate requests
        // that can finish in either order.
        StandInServer.idleUntil(() -> count(list) == 2 && text(coins, R.id.tv_num_qyb).startsWith("120"));
        assertTrue(texts(row(list, 0)).startsWith("发布招聘|"));
        assertTrue(texts(row(list, 0)).endsWith("|-5|"));
        assertTrue(texts(row(list, 1)).endsWith("|+100|"));
        // The first bill request asks for page 1.
        assertEquals("1", server.request("v1/getQybBill").form.get("page"));

        click(coins.findViewById(R.id.click_qybInfoClick));
        QiyebiBillActivity bill = follow(coins, QiyebiBillActivity.class);
        RecyclerView all = bill.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(all) == 2);
        assertTrue(texts(row(all, 1)).startsWith("充值|"));
    }

    /** The stored profile is shown; the edit is sent and the screen says so and closes. */
    @Test
    public void profileIsEdited() {
        server.give("v1/getCompanyProfile", "{\"code\":1,\"data\":{\"profile\":\"老字号\",\"business_address\":\"东街1号\"}}");
        server.give("v1/upCompanyProfile", "{\"code\":1,\"msg\":\"ok\"}");
        OrganInfoActivity screen = open(OrganInfoActivity.class, null);
        // Waits on the profile text; the address and the 修改 label are checked afterwards, once the
        // same reply has filled them.
        StandInServer.idleUntil(() -> text(screen, R.id.et_organ_info).equals("老字号"));
        assertEquals("东街1号", text(screen, R.id.et_organ_area));
        assertEquals("修改", text(screen, R.id.tv_submit));

        ((EditText) screen.findViewById(R.id.et_organ_info)).setText("百年老字号");
        // Submit posts organ_id 1 with both fields: the edited profile and the unchanged address.
        click(screen.findViewById(R.id.tv_submit));
        StandInServer.idleUntil(screen::isFinishing);
        StandInServer.Request r = server.request("v1/upCompanyProfile");
        assertEquals("1", r.form.get("organ_id"));
        assertEquals("百年老字号", r.form.get("profile"));
        assertEquals("东街1号", r.form.get("business_address"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** An empty profile or address is refused with the app's message, and nothing is sent. */
    @Test
    public void profileNeedsBothFields() {
        // An empty data object leaves both fields empty, and the button then reads 提交.
        server.give("v1/getCompanyProfile", "{\"code\":1,\"data\":{}}");
        OrganInfoActivity screen = open(OrganInfoActivity.class, null);
        // There is no text to wait for, so the wait is for the request itself.
        StandInServer.idleUntil(() -> server.request("v1/getCompanyProfile") != null);
        assertEquals("提交", text(screen, R.id.tv_submit));
        // The profile is checked first; the address is checked only once the profile is filled.
        // Neither submit may reach upCompanyProfile.
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入公司简介", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_organ_info)).setText("老字号");
        pass(1000);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入公司地址", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/upCompanyProfile"));
    }
}
