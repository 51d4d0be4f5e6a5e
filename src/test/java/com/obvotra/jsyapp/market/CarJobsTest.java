package com.obvotra.jsyapp.market;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErShouCheActivity;
import com.obvotra.jsyapp.activity.ErShouCheDeatilActivity;
import com.obvotra.jsyapp.activity.ErShouChefabuActivity;
import com.obvotra.jsyapp.activity.HfwVideoRecordActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second-hand cars browsed, one viewed and deleted, one published with its picture. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest extends FinTestBase {

    /** Confirms the picker dialog showing. */
    static void confirm() {
        // Scans every TextView under the latest dialog's window and taps the first whose text is
        // exactly 确定, then returns. If none matches, nothing is tapped and nothing fails, so a
        // missing button shows up only in later checks.
        for (TextView text : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (text.getText().toString().equals("确定")) {
                tappable(text).performClick();
                return;
            }
        }
    }

    /** A video is recorded, then its cross drops it: the video box records a new one instead of playing the old. */
    static void recordAndDropVideo(Activity form) {
        // The pause before each tap here matches publish in HouseJobsTest, which taps only after
        // the fast-click guard.
        ServiceJobsTest.recordVideo(form, "old");
        pass(1000);
        // the picture grid's rows have an iv_del of their own; the video's cross is described 删除视频
        ArrayList<View> cross = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(cross, "删除视频", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // cross.get(0) throws if no view carries that description, so a changed description breaks
        // here first.
        tappable(cross.get(0)).performClick();
        // Granted after the cross is tapped and before the video box is tapped, so the box's tap
        // is the one expected to start the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        pass(1000);
        tappable(form.findViewById(R.id.iv_video_fw_fb_hfw)).performClick();
        // Only the started component's class is checked. No recording comes back, so the form
        // keeps no video, which publishACar later sees as an empty video_url.
        assertEquals(HfwVideoRecordActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** A post's detail screen: the title bar's menu, its first entry (delete) and the confirm; the screen closes once deleted. */
    static void deleteFromTitleBar(Activity detail) {
        pass(1000);
        tappable(detail.findViewById(R.id.rl_right)).performClick();
        pass(1000);
        // getLatestDialog reads whichever dialog opened last, so the menu's row must be tapped
        // before the confirm dialog replaces it as latest.
        tappable(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0)).performClick();
        pass(1000);
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).performClick();
        // Finishing is the only thing waited on; callers then check the content id carried by the
        // jsy_delcontentmsg request.
        StandInServer.idleUntil(detail::isFinishing);
    }

    @Test
    public void browseViewAndDelete() {
        // Two cars, content ids 501 and 502; row 1 opened below is 502, which the detail request
        // must carry.
        server.give("v1/getorgansecondcar", "{\"code\":1,\"data\":{\"list\":[{\"content_id\":\"501\",\"title\":\"2018款朗逸\",\"price\":\"6.5\",\"danwei\":\"万\","
                + "\"create_time\":\"1700000000\"},{\"content_id\":\"502\",\"title\":\"2020款卡罗拉\",\"price\":\"9.8\",\"danwei\":\"万\",\"create_time\":\"1700086400\"}]}}");
        // licheng 3.2 with the 万 unit must show as 3.2万公里 on the detail screen, checked below.
        server.give("v1/getsecondcardetail", "{\"code\":1,\"data\":{\"content_id\":\"502\",\"title\":\"2020款卡罗拉\",\"shangpai_time\":\"1590000000\","
                + "\"price\":\"9.8\",\"danwei\":\"万\",\"licheng\":\"3.2\",\"pinpai\":\"丰田\",\"chexing\":\"轿车\",\"detail\":\"一手车\",\"img_url\":\"{base}img/a.png,{base}img/b.png\"}}");
        server.give("v1/jsy_delcontentmsg", "{\"code\":1,\"msg\":\"ok\"}");
        ErShouCheActivity cars = open(ErShouCheActivity.class, null);
        RecyclerView list = cars.findViewById(R.id.rv_list);
        // The adapter may not exist until the answer has arrived, so it is null-checked before its
        // rows are counted.
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String shown = rowsText(list);
        assertTrue(shown, shown.contains("2018款朗逸") && shown.contains("2020款卡罗拉"));
        assertEquals("1", server.request("v1/getorgansecondcar").form.get("organ_id"));

        pass(1000);
        tappable(row(list, 1)).performClick();
        // The detail screen was started for a result, so its intent is kept to hand the result
        // back to the list after the delete.
        ShadowActivity.IntentForResult open = shadowOf(cars).getNextStartedActivityForResult();
        ErShouCheDeatilActivity car = Robolectric.buildActivity(ErShouCheDeatilActivity.class, open.intent).setup().get();
        // Waits for the brand 丰田 to appear, which only the detail answer supplies.
        StandInServer.idleUntil(() -> shownText(car.getWindow().getDecorView()).contains("丰田"));
        assertEquals("502", server.request("v1/getsecondcardetail").form.get("content_id"));
        assertTrue(shownText(car.getWindow().getDecorView()).contains("3.2万公里"));

        deleteFromTitleBar(car);
        assertEquals("502", server.request("v1/jsy_delcontentmsg").form.get("content_id"));
        // The detail screen's result code goes back with no data. The count is read at once,
        // without waiting, so the list must drop from 2 rows to 1 while the result is being
        // handled.
        shadowOf(cars).receiveResult(open.intent, shadowOf(car).getResultCode(), null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void publishACar() throws Exception {
        // Publish is tapped three times: with only a title (toast 请上传图片), with the picture and
        // fields but no plate date (toast 请选择上牌时间), and finally with everything, once the token
        // and release answers exist.
        ErShouChefabuActivity form = open(ErShouChefabuActivity.class, null);
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("2016款速腾");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // The picture is started from fiv inside row 0 of the picture grid; pickPicture then
        // supplies car.png.
        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "car.png");
        ((TextView) form.findViewById(R.id.ed_shoujia)).setText("5.6");
        ((TextView) form.findViewById(R.id.ed_pinpai)).setText("大众");
        ((TextView) form.findViewById(R.id.ed_chexing)).setText("轿车");
        ((TextView) form.findViewById(R.id.ed_licheng)).setText("8");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        assertEquals("请选择上牌时间", ShadowToast.getTextOfLatestToast());
        // The plate-date picker is confirmed at whatever value it opens on; the date itself is
        // never asserted.
        tappable(form.findViewById(R.id.rl_time)).performClick();
        confirm();
        ((TextView) form.findViewById(R.id.ed_fangwu_jiesao)).setText("车况好");
        ((TextView) form.findViewById(R.id.ed_phone)).setText("13800000000");
        // Neither refused tap may have reached the release path.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/releaseSecondCar")));
        recordAndDropVideo(form);

        // give returns the server, so the token and release answers chain. They are registered
        // only now, so no earlier tap could have found them.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + com.obvotra.jsyapp.fin.RdJobsTest.TOKEN + "\"}").give("v1/releaseSecondCar", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        StandInServer.idleUntil(form::isFinishing);
        // The release body is JSON, parsed with Gson rather than read as a form.
        JsonObject sent = JsonParser.parseString(server.request("v1/releaseSecondCar").body).getAsJsonObject();
        assertEquals("2016款速腾", sent.get("title").getAsString());
        assertEquals("大众", sent.get("pinpai").getAsString());
        assertEquals("13800000000", sent.get("mobile").getAsString());
        // The dropped video must leave video_url as an empty string; a missing key would make get
        // return null and fail here.
        assertEquals("", sent.get("video_url").getAsString());
        assertEquals(server.request("").form.get("key"), sent.get("img_url").getAsString());
        // Result code 1 is what a list screen takes as a publish, as HouseJobsTest's reload test
        // shows.
        assertEquals(1, shadowOf(form).getResultCode());
    }

    /** A car whose details have not come (the server has none) can still be deleted. */
    @Test
    public void deleteBeforeTheDetailsCome() {
        server.give("v1/jsy_delcontentmsg", "{\"code\":1,\"msg\":\"ok\"}");
        // Built straight from an intent carrying content_id 502, with no detail answer registered,
        // so the delete can only take its id from the intent extra.
        ErShouCheDeatilActivity car = Robolectric.buildActivity(ErShouCheDeatilActivity.class,
                new Intent().putExtra("content_id", "502")).setup().get();
        deleteFromTitleBar(car);
        assertEquals("502", server.request("v1/jsy_delcontentmsg").form.get("content_id"));
    }
}
