/*
 * Drives the wedding-services screens under Robolectric against a server whose answers are
 * registered per path with give. browseAndView loads the service list and checks its rows and the
 * organ_id the list request carried. It then opens the second row and builds the detail screen
 * from the intent the list started, waiting for the detail text. publishInACategory walks the
 * publish form through its checks in order: missing category, then missing phone. Each check is
 * answered by a toast and sends no release request, before a full submission whose JSON body is
 * checked field by field. Each give comes before the tap or activity setup that triggers its
 * request.
 */
package com.obvotra.jsyapp.market;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FaBuTypeListHunJiaActivity;
import com.obvotra.jsyapp.activity.HunJiaActivity;
import com.obvotra.jsyapp.activity.HunJiaDeatilActivity;
import com.obvotra.jsyapp.activity.HunJiafabuActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wedding services browsed, one viewed, one published in a category with its picture. */
@RunWith(RobolectricTestRunner.class)
public class WeddingJobsTest extends FinTestBase {

    @Test
    public void browseAndView() {
        // Two rows, so the wait below can key on a count of 2; the second row's content_id 602 is
        // the one the detail request must carry.
        server.give("v1/jsy_HunJialist", "{\"code\":1,\"data\":[{\"content_id\":\"601\",\"title\":\"婚礼跟拍\",\"create_time\":\"1700000000\"},"
                + "{\"content_id\":\"602\",\"title\":\"婚车租赁\",\"create_time\":\"1700086400\"}]}");
        server.give("v1/getHunjiaInfo", "{\"code\":1,\"data\":{\"content_id\":\"602\",\"title\":\"婚车租赁\",\"detail\":\"奔驰车队十辆\",\"img_url\":\"{base}img/a.png\"}}");
        HunJiaActivity list = open(HunJiaActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The adapter can still be null before the first answer is bound, so it is checked before
        // its count.
        StandInServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("婚礼跟拍") && shown.contains("婚车租赁"));
        assertEquals("1", server.request("v1/jsy_HunJialist").form.get("organ_id"));
        pass(1000);
        // Row index 1 is the 602 entry, so the detail request checked at the end of this test must
        // send content_id 602.
        tappable(row(rows, 1)).performClick();
        // The list starts the detail screen for a result, and Robolectric does not launch started
        // activities itself, so the detail activity is built by hand from the captured intent.
        HunJiaDeatilActivity detail = Robolectric.buildActivity(HunJiaDeatilActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        StandInServer.idleUntil(() -> shownText(detail.getWindow().getDecorView()).contains("奔驰车队十辆"));
        assertEquals("602", server.request("v1/getHunjiaInfo").form.get("content_id"));
    }

    @Test
    public void publishInACategory() throws Exception {
        HunJiafabuActivity form = open(HunJiafabuActivity.class, null);
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("婚纱摄影套餐");
        pass(1000);
        // Only the title is set, so the first check to fail is the missing category.
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        assertEquals("请选择发布分类", ShadowToast.getTextOfLatestToast());

        pass(1000);
        tappable(form.findViewById(R.id.rl_fenlei_fabu)).performClick();
        // The picker's intent is captured before the picker is built so its result can be handed
        // back against the same request later.
        ShadowActivity.IntentForResult pickCategory = shadowOf(form).getNextStartedActivityForResult();
        // Registered before the picker is set up, because setup is what sends the category
        // request.
        server.give("v1/getHunjiaCate", "{\"code\":1,\"data\":[{\"organ_cate_id\":\"31\",\"organ_cate_name\":\"婚纱摄影\"},{\"organ_cate_id\":\"32\",\"organ_cate_name\":\"婚庆策划\"}]}");
        FaBuTypeListHunJiaActivity categories = Robolectric.buildActivity(FaBuTypeListHunJiaActivity.class, pickCategory.intent).setup().get();
        RecyclerView cateRows = find(categories.getWindow().getDecorView(), RecyclerView.class);
        StandInServer.idleUntil(() -> cateRows.getAdapter().getItemCount() == 2);
        assertEquals("3", server.request("v1/getHunjiaCate").form.get("organ_cate_id"));
        pass(1000);
        tappable(row(cateRows, 0)).performClick();
        // Results are not routed between activities here, so the picker's result code and intent
        // are delivered to the form manually; picking row 0 makes the label show the first
        // category name.
        shadowOf(form).receiveResult(pickCategory.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("婚纱摄影", ((TextView) form.findViewById(R.id.tv_fenlei_fabu)).getText().toString());

        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "photo.png");
        ((TextView) form.findViewById(R.id.ed_fangwu_jiesao)).setText("内外景各一组");
        pass(1000);
        // Category, picture and description are set but the phone is empty, so this submit stops
        // at the phone check and records no releaseHunjia request.
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/releaseHunjia")));
        CarJobsTest.recordAndDropVideo(form);

        ((TextView) form.findViewById(R.id.ed_phone)).setText("13900000000");
        // give returns the server, so the token answer and the release answer are chained and both
        // are in place before the submit.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/releaseHunjia", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // A successful release finishes the form, which is what this waits for before reading the
        // recorded body.
        StandInServer.idleUntil(form::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("v1/releaseHunjia").body).getAsJsonObject();
        assertEquals("婚纱摄影套餐", sent.get("title").getAsString());
        assertEquals("13900000000", sent.get("mobile").getAsString());
        // The video field is sent even when empty, as an empty string.
        assertEquals("", sent.get("video").getAsString());
        // The img_url in the body must equal the key field of the form recorded under an empty
        // path, linking the release to the picture step.
        assertEquals(server.request("").form.get("key"), sent.get("img_url").getAsString());
    }
}
