/*
 * Covers the service-post screens: the list, a post's detail with its pictures or video, deleting
 * through the share sheet, and publishing a post with a type, a recorded video and a picture.
 * Screens started for a result are rebuilt from the recorded intent. Their result is then fed back
 * with receiveResult, which is how the list learns of a deletion or a new post and updates itself.
 * Helpers load the two-row list, open post 72's detail with a chosen video and cover, tap a
 * share-sheet row by its text, hand back a recorded video, and open the photo viewer from a
 * banner. Some of these are static and shared with other test classes.
 */
package com.obvotra.jsyapp.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErShouCheDeatilActivity;
import com.obvotra.jsyapp.activity.FwPhotoLook;
import com.obvotra.jsyapp.activity.HfwServiceTypeListActivity;
import com.obvotra.jsyapp.activity.HfwVideoRecordActivity;
import com.obvotra.jsyapp.activity.HfwfuwufabuActivity;
import com.obvotra.jsyapp.activity.HfwfuwufabudetailActivity;
import com.obvotra.jsyapp.activity.HfwfuwulistActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.view.TikTokActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service posts browsed, viewed, deleted and published; a post's photos, video and share. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends FinTestBase {

    /**
     * The two %s slots are the video and its cover, in that order. Passing "" for both gives a
     * post without a video, which shows its pictures only.
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"fwmsg_id\":\"72\",\"fwmsg_title\":\"上门维修空调\",\"fwmsg_content\":\"二十年师傅\","
            + "\"fwmsg_img\":\"{base}img/a.png,{base}img/b.png\",\"fwmsg_video\":\"%s\",\"fwmsg_video_img\":\"%s\"}}";

    /**
     * Opens the list with two posts and returns once both rows are bound. Row 1 is post 72, the
     * one with a video.
     */
    HfwfuwulistActivity list() {
        server.give("v1/getService", "{\"code\":1,\"data\":{\"list\":[{\"fwmsg_id\":\"71\",\"fwmsg_title\":\"家政保洁\",\"fwmsg_img\":\"{base}img/a.png\","
                + "\"fwmsg_create_time\":\"1700000000\"},{\"fwmsg_id\":\"72\",\"fwmsg_title\":\"上门维修空调\",\"fwmsg_video\":\"v.mp4\","
                + "\"fwmsg_video_img\":\"{base}img/v.png\",\"fwmsg_create_time\":\"1700086400\"}]}}");
        HfwfuwulistActivity posts = open(HfwfuwulistActivity.class, null);
        RecyclerView list = posts.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return posts;
    }

    /**
     * Opens post 72's detail directly through newInstance rather than from a list tap. It returns
     * once the post's content text is on screen.
     */
    HfwfuwufabudetailActivity detail(String video, String cover) {
        server.give("v1/getServicedeatil", String.format(DETAIL, video, cover));
        HfwfuwufabudetailActivity post = open(HfwfuwufabudetailActivity.class, HfwfuwufabudetailActivity.newInstance(context, "72"));
        StandInServer.idleUntil(() -> shownText(post.getWindow().getDecorView()).contains("二十年师傅"));
        return post;
    }

    /** Taps the row of the share sheet with the given word. */
    static void share(Activity post, String word) {
        pass(1000);
        // rl_right opens the share sheet as a dialog; its rows are read from the latest dialog
        // shown.
        tappable(post.findViewById(R.id.rl_right)).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Rows are checked in adapter order, and only the first whose text contains the word is
        // tapped.
        for (int i = 0; i < targets.getAdapter().getItemCount(); i++) {
            if (shownText(row(targets, i)).contains(word)) {
                tappable(row(targets, i)).performClick();
                return;
            }
        }
        // Reached only when no row matched, so a missing share option fails the test instead of
        // passing silently.
        throw new AssertionError("no " + word);
    }

    @Test
    public void browseViewAndDelete() {
        HfwfuwulistActivity posts = list();
        RecyclerView list = posts.findViewById(R.id.rv_list);
        String shown = rowsText(list);
        assertTrue(shown, shown.contains("家政保洁") && shown.contains("上门维修空调"));
        // The first load asks for page 1 for user 10001.
        assertEquals("10001", server.request("v1/getService").form.get("user_id"));
        assertEquals("1", server.request("v1/getService").form.get("page"));

        pass(1000);
        tappable(row(list, 1)).performClick();
        // The started intent is kept so the detail's result can be delivered back to the list once
        // the post is deleted.
        ShadowActivity.IntentForResult open = shadowOf(posts).getNextStartedActivityForResult();
        // Both slots are empty here, so the rebuilt detail has no video.
        server.give("v1/getServicedeatil", String.format(DETAIL, "", ""));
        HfwfuwufabudetailActivity post = Robolectric.buildActivity(HfwfuwufabudetailActivity.class, open.intent).setup().get();
        StandInServer.idleUntil(() -> shownText(post.getWindow().getDecorView()).contains("二十年师傅"));
        assertEquals("72", server.request("v1/getServicedeatil").form.get("fwmsg_id"));
        String detail = shownText(post.getWindow().getDecorView());
        assertTrue(detail, detail.contains("上门维修空调") && detail.contains("1/2"));
        // no video: only the pictures show
        assertEquals(View.GONE, post.findViewById(R.id.rb_video_detail_fw_fb_hfw).getVisibility());

        // Delete is one of the share sheet's rows and is reached through the share helper.
        server.give("v1/jsydelfwmsg", "{\"code\":1,\"msg\":\"ok\"}");
        share(post, "删除");
        StandInServer.idleUntil(post::isFinishing);
        assertEquals("72", server.request("v1/jsydelfwmsg").form.get("fwmsg_id"));
        // Handing the detail's result back to the list drops post 72, taking the row count from 2
        // to 1.
        shadowOf(posts).receiveResult(open.intent, shadowOf(post).getResultCode(), null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowsText(list).contains("家政保洁"));
    }

    /** With no posts, a tap on the empty view asks again; a refused list shows the server's word. */
    @Test
    public void listRules() {
        // The first load returns no posts. The answer is then swapped for a refusal, so the retry
        // started from the empty view gets code 0 and shows its msg as a toast.
        server.give("v1/getService", "{\"code\":1,\"data\":{\"list\":[]}}");
        HfwfuwulistActivity posts = open(HfwfuwulistActivity.class, null);
        View empty = posts.findViewById(R.id.rl_que_sheng_ye);
        StandInServer.idleUntil(() -> server.request("v1/getService") != null);
        server.give("v1/getService", "{\"code\":0,\"msg\":\"服务暂停\"}");
        pass(1000);
        tappable(empty).performClick();
        StandInServer.idleUntil(() -> "服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly two list requests are expected: the one on opening and the retry from the tap.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("v1/getService")).count());
    }

    @Test
    public void publishAService() throws Exception {
        HfwfuwulistActivity posts = list();
        pass(1000);
        tappable(posts.findViewById(R.id.rl_right)).performClick();
        // The publish intent is kept so the form's result can be returned to the list at the end.
        ShadowActivity.IntentForResult publish = shadowOf(posts).getNextStartedActivityForResult();
        HfwfuwufabuActivity form = Robolectric.buildActivity(HfwfuwufabuActivity.class, publish.intent).setup().get();
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("疏通下水道");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // With only a title filled in, the first check to fail is the missing type.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // the type comes from its list screen
        server.give("v1/getServiceType", "{\"code\":1,\"data\":[{\"fuwutype_id\":\"3\",\"fuwutype_name\":\"家政\"},{\"fuwutype_id\":\"5\",\"fuwutype_name\":\"维修\"}]}");
        tappable(form.findViewById(R.id.rl_type)).performClick();
        ShadowActivity.IntentForResult types = shadowOf(form).getNextStartedActivityForResult();
        HfwServiceTypeListActivity typeList = Robolectric.buildActivity(HfwServiceTypeListActivity.class, types.intent).setup().get();
        RecyclerView typeRows = typeList.findViewById(R.id.rv_type_list);
        StandInServer.idleUntil(() -> typeRows.getAdapter().getItemCount() == 2);
        assertTrue(rowsText(typeRows).contains("维修"));
        // Row 1 is "维修", whose fuwutype_id 5 is what the publish request must later carry.
        tappable(row(typeRows, 1)).performClick();
        assertTrue(typeList.isFinishing());
        // The type screen's result code and intent are passed back as the form would receive them,
        // which fills tv_type.
        shadowOf(form).receiveResult(types.intent, shadowOf(typeList).getResultCode(), shadowOf(typeList).getResultIntent());
        assertEquals("维修", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        // a recorded video comes back from the recorder; its first frame is the cover
        recordVideo(form, "pipe");
        // The play mark appears once a video has been handed back.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_video_play).getVisibility());

        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // A video alone does not satisfy the picture check.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "pipe.png");
        ((TextView) form.findViewById(R.id.tv_detail_fw_fb_hfw)).setText("随叫随到");
        ((TextView) form.findViewById(R.id.tv_tel_fw_fb_hfw)).setText("");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // An empty phone number is rejected after the picture and content checks pass.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_tel_fw_fb_hfw)).setText("13900000000");
        // None of the rejected attempts fetched an upload token or posted the service.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/jsysetfwmsg") || r.path.equals("huaifuwanggetToken")));


        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/jsysetfwmsg", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        StandInServer.idleUntil(form::isFinishing);
        // Unlike the renovation publish, this endpoint gets form fields rather than a JSON body.
        Map<String, String> sent = server.request("v1/jsysetfwmsg").form;
        assertEquals("疏通下水道", sent.get("fwmsg_title"));
        assertEquals("随叫随到", sent.get("fwmsg_content"));
        assertEquals("5", sent.get("fuwutype_id"));
        assertEquals("13900000000", sent.get("mobile"));
        assertEquals("10001", sent.get("user_id"));
        assertEquals("1", sent.get("organ_id"));
        // The video name is the recorder's mp4 extra, the name passed to recordVideo plus ".mp4".
        assertEquals("pipe.mp4", sent.get("fwmsg_video"));
        // The uploads to the empty path come in order: first the cover taken from the video's
        // first frame, then the picked picture. Each sent field is the image host prefix followed
        // by that upload's key.
        String[] keys = server.requests().stream().filter(r -> r.path.isEmpty()).map(r -> r.form.get("key")).toArray(String[]::new);
        assertEquals(2, keys.length);
        assertEquals("http://img.huaifuwang.com/" + keys[0], sent.get("fwmsg_video_img"));
        assertEquals("http://img.huaifuwang.com/" + keys[1], sent.get("fwmsg_img"));
        // the list reloads with the new post
        shadowOf(posts).receiveResult(publish.intent, shadowOf(form).getResultCode(), null);
        // The list asks for its data a second time once it gets the form's result.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v1/getService")).count() == 2);
    }

    /** The pictures open full screen and page through; the video plays; sharing reports the share service's answer. */
    @Test
    public void photosVideoAndShare() {
        // With a video and a cover present, the video's image shows and the picture banner stays
        // invisible.
        HfwfuwufabudetailActivity post = detail("{base}v/72.mp4", "{base}img/v.png");
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_video_detail_fw_fb_hfw).getVisibility());
        assertEquals(View.INVISIBLE, post.findViewById(R.id.banner).getVisibility());
        tappable(post.findViewById(R.id.iv_video_detail_fw_fb_hfw)).performClick();
        // The tap starts the video player with the video address in its extras.
        Intent play = started(post);
        assertEquals(TikTokActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getExtras().toString(), play.getExtras().toString().contains("v/72.mp4"));
        Robolectric.buildActivity(TikTokActivity.class, play).setup();

        // The picture button switches the detail view over to the banner.
        tappable(post.findViewById(R.id.rb_img_detail_fw_fb_hfw)).performClick();
        assertEquals(View.VISIBLE, post.findViewById(R.id.banner).getVisibility());
        FwPhotoLook photos = photoLook(post);
        String shown = shownText(photos.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1/2"));
        ((ViewPager2) photos.findViewById(R.id.vp_img)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
        tappable(photos.findViewById(R.id.cl_back)).performClick();
        assertTrue(photos.isFinishing());

        share(post, "朋友圈");
        // The share service's failure is shown as a toast. The sheet closes and the post stays
        // open.
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(post.isFinishing());
    }

    /** From a second detail screen: a second-hand car's pictures open in the same viewer. */
    @Test
    public void carPhotos() {
        // Three comma-joined picture addresses mean the viewer should have three pages and start
        // at "1/3".
        server.give("v1/getsecondcardetail", "{\"code\":1,\"data\":{\"content_id\":\"502\",\"title\":\"2020款卡罗拉\",\"price\":\"9.8\","
                + "\"img_url\":\"{base}img/a.png,{base}img/b.png,{base}img/c.png\"}}");
        ErShouCheDeatilActivity car = open(ErShouCheDeatilActivity.class, new Intent().putExtra("content_id", "502"));
        StandInServer.idleUntil(() -> shownText(car.getWindow().getDecorView()).contains("2020款卡罗拉"));
        FwPhotoLook photos = photoLook(car);
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(3, ((ViewPager2) photos.findViewById(R.id.vp_img)).getAdapter().getItemCount());
    }

    /** The recorder, started as the form's video box starts it, hands back name.mp4 with the first frame of its source file. */
    static void recordVideo(Activity form, String name) {
        // Registers a 16 by 9 frame at time 1 for the source file, so the form can take a cover
        // from it.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/" + name + "_old.mp4", 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        HfwVideoRecordActivity.startActivity(form);
        Intent record = shadowOf(form).getNextStartedActivityForResult().intent;
        // Result code 9 carries the uploaded name in mp4 and the source path in mp4_old, which is
        // what the form reads.
        shadowOf(form).receiveResult(record, 9, new Intent().putExtra("mp4", name + ".mp4").putExtra("mp4_old", "/sdcard/" + name + "_old.mp4"));
    }

    /** Taps the first picture of the screen's banner and opens the photo viewer it starts. */
    static FwPhotoLook photoLook(Activity detail) {
        // The banner's pages are found as the RecyclerView inside it, and only the first page is
        // tapped.
        View banner = detail.findViewById(R.id.banner);
        shownText(detail.getWindow().getDecorView());
        RecyclerView pages = find(banner, RecyclerView.class);
        // a user taps the picture once it has come: the page loads it with no placeholder
        StandInServer.idleUntil(() -> ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null);
        tappable(pages.getChildAt(0)).performClick();
        // The tap must start FwPhotoLook, which is then built from that intent so it receives the
        // same picture list.
        Intent look = started(detail);
        assertEquals(FwPhotoLook.class.getName(), look.getComponent().getClassName());
        return Robolectric.buildActivity(FwPhotoLook.class, look).setup().get();
    }
}
