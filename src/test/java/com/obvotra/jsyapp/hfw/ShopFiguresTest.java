package com.obvotra.jsyapp.hfw;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.HuoDongTongJiActivity;
import com.obvotra.jsyapp.activity.PingJialistActivity;
import com.obvotra.jsyapp.activity.ShopYingShouActivity;
import com.obvotra.jsyapp.activity.ShopZongErActivity;
import com.obvotra.jsyapp.activity.YingShouInfoActivity;
import com.obvotra.jsyapp.fragment.ShopZongErYearFragment;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's income, sales totals, coupon statistics and reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopFiguresTest extends HfwTestBase {
    /**
     * Here code is a string and data is a bare array. The first entry is unsettled, with an empty
     * jiesuan_time, and the second is settled.
     */
    private static final String INCOME = "{\"code\":\"1\",\"data\":["
            + "{\"status\":\"0\",\"yingshou_money\":\"30000\",\"shengyu_money\":\"28000\",\"shangci_time\":\"1700000000\",\"jiesuan_time\":\"\"},"
            + "{\"status\":\"1\",\"yingshou_money\":\"50050\",\"shengyu_money\":\"48000\",\"shangci_time\":\"1690027200\",\"jiesuan_time\":\"1700049600\"}]}";

    /** The takings are listed, settled or not, and one opens with its amounts. */
    @Test
    public void incomeIsListedAndOpened() {
        server.give("v1/hfwgetyingshoumoney", INCOME);
        ShopYingShouActivity screen = open(ShopYingShouActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_zzry);
        StandInServer.idleUntil(() -> count(list) == 2);
        // For the unsettled entry, the empty settlement time shows as ——, and yingshou_money 30000
        // shows as 300.00.
        assertEquals("——|300.00|未结算|详情|", texts(row(list, 0)));
        // For the settled entry, jiesuan_time shows as a date and 50050 shows as 500.50.
        assertEquals("2023-11-15|500.50|已结算|详情|", texts(row(list, 1)));

        // Opens the settled entry's details through its tv_info view, not through the row.
        click(row(list, 1).findViewById(R.id.tv_info));
        YingShouInfoActivity info = follow(screen, YingShouInfoActivity.class);
        // tv_yingjie shows shengyu_money (48000 gives 480.00元) and tv_jiesuan shows yingshou_money
        // (50050 gives 500.50元).
        assertEquals("480.00元", text(info, R.id.tv_yingjie));
        assertEquals("500.50元", text(info, R.id.tv_jiesuan));
        // The period runs from shangci_time to jiesuan_time, both shown as dates.
        assertEquals("2023-07-22至2023-11-15", text(info, R.id.tv_time));
    }

    /** The coupon statistics list the same takings of the shop. */
    @Test
    public void couponStatisticsAreListed() {
        server.give("v1/hfwgetyingshoumoney", INCOME);
        HuoDongTongJiActivity screen = open(HuoDongTongJiActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_zzry);
        StandInServer.idleUntil(() -> count(list) == 2);
        // Uses the same endpoint and reply as the income screen, is sent with shop id 1, and shows
        // the same row text.
        assertEquals("1", server.request("v1/hfwgetyingshoumoney").form.get("organ_id"));
        assertEquals("——|300.00|未结算|详情|", texts(row(list, 0)));
    }

    /** Sales totals: a day's total, the day before, then the month's (type 2). */
    @Test
    public void salesTotalsFollowTheChosenPeriod() {
        server.give("v1/hfwgetxiaoshoumoney", "{\"code\":1,\"data\":{\"xiaoshou_price\":\"123450\"}}");
        ShopZongErActivity screen = open(ShopZongErActivity.class, null);
        // On the first load, 123450 hundredths shows as ￥1234.50.
        StandInServer.idleUntil(() -> text(screen, R.id.tv_gongzi).equals("￥1234.50"));
        // This request is kept so its create_time can be compared with the next request's.
        StandInServer.Request today = server.request("v1/hfwgetxiaoshoumoney");
        assertEquals("1", today.form.get("type"));

        // A new reply replaces the first one, so the next load shows ￥88.00 from 8800.
        server.give("v1/hfwgetxiaoshoumoney", "{\"code\":1,\"data\":{\"xiaoshou_price\":\"8800\"}}");
        click(screen.findViewById(R.id.tv_last_yue));
        StandInServer.idleUntil(() -> text(screen, R.id.tv_gongzi).equals("￥88.00"));
        // Stepping back once moves create_time back by exactly one day, 86400 seconds.
        long day = Long.parseLong(today.form.get("create_time")) - Long.parseLong(server.request("v1/hfwgetxiaoshoumoney").form.get("create_time"));
        assertEquals(86400, day);

        TabLayout tabs = screen.findViewById(R.id.tab_my_order);
        // Selecting the second tab makes the next request ask with type 2.
        tabs.getTabAt(1).select();
        pass(600);
        StandInServer.idleUntil(() -> "2".equals(server.request("v1/hfwgetxiaoshoumoney").form.get("type")));
    }

    /** A year answered without data shows no total, not the one of the year shown before. */
    @Test
    public void yearWithoutDataShowsNoTotal() {
        server.give("v1/hfwgetxiaoshoumoney", "{\"code\":1,\"data\":{\"xiaoshou_price\":\"123450\"}}");
        ShopZongErActivity screen = open(ShopZongErActivity.class, null);
        ((TabLayout) screen.findViewById(R.id.tab_my_order)).getTabAt(2).select();
        pass(600);
        // The third tab holds the year view. Its total lives in the year fragment, which is found
        // by type among the activity's fragments.
        Fragment year = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopZongErYearFragment).findFirst().get();
        TextView total = year.getView().findViewById(R.id.tv_gongzi);
        StandInServer.idleUntil(() -> total.getText().toString().equals("￥1234.50"));
        assertEquals("3", server.request("v1/hfwgetxiaoshoumoney").form.get("type"));

        // With data null, the reply holds no total.
        server.give("v1/hfwgetxiaoshoumoney", "{\"code\":1,\"data\":null}");
        click(year.getView().findViewById(R.id.tv_last_yue));
        // Waits until the year fragment no longer has a child fragment tagged 1 before the total
        // is read.
        StandInServer.idleUntil(() -> year.getChildFragmentManager().findFragmentByTag("1") == null);
        // The total is blanked instead of keeping the ￥1234.50 shown before.
        assertEquals("", total.getText().toString());
    }

    /** The reviews of the shop's goods are listed with who wrote them. */
    @Test
    public void reviewsAreListed() {
        server.give("v1/hfwyxgetGoodspingjia", "{\"code\":1,\"data\":{\"list\":["
                + "{\"nick_name\":\"王五\",\"goodsname\":\"牛肉面\",\"content\":\"汤很鲜\",\"content_img\":\"\",\"xingji\":\"5\",\"create_time\":\"1700049600\"},"
                + "{\"nick_name\":\"赵六\",\"goodsname\":\"豆浆\",\"content\":\"偏甜\",\"content_img\":\"\",\"xingji\":\"3\",\"create_time\":\"1700136000\"}]}}");
        PingJialistActivity screen = open(PingJialistActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        // The hour is matched as any two digits, so the check holds under any default time zone.
        // The minutes are fixed at 00.
        assertTrue(texts(row(list, 0)).matches("牛肉面\\|2023-11-15 \\d\\d:00\\|王五\\|汤很鲜\\|"));
        assertTrue(texts(row(list, 1)).matches("豆浆\\|2023-11-16 \\d\\d:00\\|赵六\\|偏甜\\|"));
    }
}
