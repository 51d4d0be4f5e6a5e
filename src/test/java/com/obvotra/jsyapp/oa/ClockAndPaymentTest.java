/*
 * Covers clock-in and the payment screen. The workbench's first app opens a web page whose URL
 * carries the user's details as JSON after an info= prefix, and the test parses that JSON back.
 * The native clock screen is opened directly, and onWifi then reports a connected Wi-Fi with a
 * chosen BSSID. A BSSID equal to one of the mac values in dakahomebyorgan's wifi_info allows
 * clock-in and sends that entry's wifi_id; any other BSSID disables the button. Statistics and the
 * payment screen are checked through their visible text and layout.
 */
package com.obvotra.jsyapp.oa;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.DakaActivity;
import com.obvotra.jsyapp.activity.DakaWebActivity;
import com.obvotra.jsyapp.activity.YongkuansqActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clock in/out (the workbench's 打卡 page, and the native clock screen) and the payment application screen. */
@RunWith(RobolectricTestRunner.class)
public class ClockAndPaymentTest extends OaTestBase {

    /**
     * Depth-first search of a view tree for the first WebView, returning null when there is none.
     * The page is found by type, not by id.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 打卡 in my apps opens the check-in page with the user's enterprise, id and name. */
    @Test
    public void clockInPageFromWorkbench() {
        // The first app in the workbench list opens the check-in web page.
        click(workbenchApps(), 0);
        DakaWebActivity daka = follow(main);
        WebView page = webView(daka.getWindow().getDecorView());
        assertNotNull(page);
        String url = shadowOf(page).getLastLoadedUrl();
        String prefix = "https://checkin.example/#/?info=";
        assertTrue(url, url.startsWith(prefix));
        // Everything after the prefix is raw JSON, so it parses directly into the user and
        // enterprise fields.
        JsonObject info = JsonParser.parseString(url.substring(prefix.length())).getAsJsonObject();
        assertEquals("10001", info.get("user_id").getAsString());
        assertEquals("1", info.get("organ_id").getAsString());
        assertEquals("示例企业", info.get("organ_name").getAsString());
        assertEquals("张三", info.get("user_name").getAsString());
    }

    /** The device on a Wi-Fi access point with this BSSID, location on and allowed, as the clock screen needs. */
    private void onWifi(String bssid) {
        // The clock screen needs granted fine location, an enabled GPS provider and Wi-Fi
        // connection info to read a BSSID. The connectivity broadcast announces the change, and
        // pass(100) gives the receivers time to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID(bssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        pass(100);
    }

    /**
     * The day's answer: the morning start time 09:00 feeds the 上班时间 label, and the two wifi_info
     * entries are the office access points whose mac values are matched against the device's
     * BSSID.
     */
    private static final String DAY = "{\"code\":1,\"data\":{\"user_info\":{\"user_id\":10001,\"username\":\"张三\"},\"work1\":{\"wkinfo_am\":0,\"worktime_am_end\":\"09:00:00\"},"
            + "\"work2\":{\"xbinfo_am\":0,\"xiabantime_am\":\"12:00:00\"},\"work3\":{\"wkinfo_pm\":0,\"worktime_pm_end\":\"13:30:00\"},\"work4\":{\"xbinfo_pm\":0,\"xiabantime_pm\":\"18:00:00\"},"
            + "\"wifi_info\":[{\"wifi_id\":\"w1\",\"mac\":\"aa:bb:cc:dd:ee:01\"},{\"wifi_id\":\"w2\",\"mac\":\"aa:bb:cc:dd:ee:02\"}]}}";

    /** The native clock screen (opened by its intent; nothing starts it): on the office Wi-Fi the morning clock-in reaches dakatj. */
    @Test
    public void clockInOnOfficeWifi() {
        server.give("dakahomebyorgan", DAY);
        server.give("dakatj", "{\"code\":1,\"msg\":\"打卡成功\"}");
        DakaActivity daka = open(new Intent(context, DakaActivity.class));
        // This BSSID equals the mac of entry w2, so w2 must be the wifi_id sent with the clock-in.
        onWifi("aa:bb:cc:dd:ee:02");
        StandInServer.idleUntil(() -> "上班打卡".equals(text(daka, R.id.clock_submit_txt_am_s)));
        assertEquals("张三", text(daka, R.id.tvNiNameDaka));
        assertEquals("上班时间  09:00", text(daka, R.id.work_time_am_s));
        assertEquals("1", server.request("dakahomebyorgan").form.get("organ_id"));
        tap(daka, R.id.clock_submit_am_s);
        // After clocking in, the screen fetches dakahomebyorgan a second time. The test waits for
        // that second request as well as for dakatj.
        StandInServer.idleUntil(() -> server.request("dakatj") != null
                && server.requests().stream().filter(r -> r.path.equals("dakahomebyorgan")).count() == 2);
        StandInServer.Request sent = server.request("dakatj");
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("1", sent.form.get("organ_id"));
        assertEquals("w2", sent.form.get("wifi_id"));
    }

    /** The clock screen's 统计 shows the month's counts; each count opens its days, rest days in their own list. */
    @Test
    public void clockStatistics() {
        server.give("dakahomebyorgan", DAY);
        // count1 is shown as 出勤 days (18天) and count4 as rest days (8天); count2 and count3 are not
        // asserted.
        server.give("get_count", "{\"code\":1,\"data\":{\"count1\":\"18\",\"count2\":\"1\",\"count3\":\"2\",\"count4\":\"8\"}}");
        server.give("Cqxllist", "{\"code\":1,\"data\":[{\"create_time\":1796083200},{\"create_time\":1796169600}]}");
        server.give("Xxxllist", "{\"code\":1,\"data\":[{\"create_time\":1796342400},{\"create_time\":1796428800}]}");
        server.give("Qkxllist", "{\"code\":1,\"data\":[{\"create_time\":1796515200}]}");
        DakaActivity daka = open(new Intent(context, DakaActivity.class));
        onWifi("aa:bb:cc:dd:ee:02");
        StandInServer.idleUntil(() -> "张三".equals(text(daka, R.id.tvNiNameDaka)));
        // The title bar's right button opens the statistics screen.
        tapRight(daka);
        Activity stats = follow(daka);
        StandInServer.idleUntil(() -> "18天".equals(text(stats, R.id.tv_chuqintianshu)));
        assertEquals("8天", text(stats, R.id.tv_xiuxitianshu));
        assertEquals("张三", text(stats, R.id.tvNiNameDaka));
        assertEquals("10001", server.request("get_count").form.get("user_id"));
        // Tapping a count's row loads its day list. 缺卡 takes its one day from Qkxllist and 休息 its
        // two days from Xxxllist. The rest list may have no adapter until tapped, so the wait
        // checks for null first.
        tap(stats, R.id.rlQueka);
        tap(stats, R.id.rlXiuxi);
        RecyclerView absent = stats.findViewById(R.id.rv_queka);
        RecyclerView rest = stats.findViewById(R.id.rv_xiuxitianshu);
        StandInServer.idleUntil(() -> rest.getAdapter() != null && rest.getAdapter().getItemCount() == 2 && absent.getAdapter().getItemCount() > 0);
        assertEquals(1, absent.getAdapter().getItemCount());
        tap(stats, R.id.rlChuqin);
        RecyclerView present = stats.findViewById(R.id.rv_chuqintianshu);
        StandInServer.idleUntil(() -> present.getAdapter().getItemCount() == 2);
        // The row's date is create_time seconds times 1000, formatted in the device's time zone.
        // The test formats it the same way instead of fixing a day.
        assertTrue(text(row(present, 0), R.id.tvDakaTongjiInfo).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1796083200000L))));
    }

    /** Away from the office Wi-Fi the clock screen says so and can't clock in. */
    @Test
    public void noClockInAwayFromOffice() {
        server.give("dakahomebyorgan", DAY);
        DakaActivity daka = open(new Intent(context, DakaActivity.class));
        // A BSSID matching no office mac shows 无法打卡 and the out-of-range hint, and disables the
        // clock-in button.
        onWifi("11:22:33:44:55:66");
        StandInServer.idleUntil(() -> "无法打卡".equals(text(daka, R.id.clock_submit_txt_am_s)));
        assertEquals(View.VISIBLE, daka.findViewById(R.id.tisi_buzaikaoqinfanwei).getVisibility());
        assertFalse(daka.findViewById(R.id.clock_submit_am_s).isEnabled());
    }

    /** The payment application screen opens from its intent (nothing in the code starts it; it only shows its layout). */
    @Test
    public void paymentScreenOpens() {
        // Only checks that the screen opens and that its content root holds one child, the
        // inflated layout.
        YongkuansqActivity payment = open(new Intent(context, YongkuansqActivity.class));
        assertFalse(payment.isFinishing());
        assertEquals(1, ((ViewGroup) payment.findViewById(android.R.id.content)).getChildCount());
    }
}
