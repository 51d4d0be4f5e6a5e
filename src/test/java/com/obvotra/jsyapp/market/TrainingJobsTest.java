/*
 * Tests the training-course screens: a two-row list, a course's detail and its sign-up report, the
 * publish form, and deleting a course whose details failed to load. Answers are registered on the
 * canned server before each screen asks for them. Screens started for a result are rebuilt from
 * their recorded intents, and a picked category comes back through receiveResult. Checks read both
 * the on-screen text and the fields sent to the server. The publish test fails the form's checks
 * one by one until only the fee is missing, then submits the complete form and reads its JSON
 * body.
 */
package com.obvotra.jsyapp.market;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FaBuTypeListHunJiaActivity;
import com.obvotra.jsyapp.activity.PeiXunActivity;
import com.obvotra.jsyapp.activity.PeiXunBaoMingActivity;
import com.obvotra.jsyapp.activity.PeiXunDeatilActivity;
import com.obvotra.jsyapp.activity.PeiXunfabuActivity;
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

/** Training courses browsed, one viewed with its sign-ups, one published in a category with its fee. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest extends FinTestBase {

    @Test
    public void browseViewAndSignUps() {
        // The list array sits directly under data, unlike the renovation list's nested list field.
        server.give("v1/getPeiXunlist", "{\"code\":1,\"data\":[{\"content_id\":\"901\",\"title\":\"少儿编程\",\"create_time\":\"1700000000\"},"
                + "{\"content_id\":\"902\",\"title\":\"成人英语\",\"create_time\":\"1700086400\"}]}");
        // The course carries two ids. content_id 902 is used to fetch the detail, and peixun_id 77
        // is the one the sign-up report asks with.
        server.give("v1/getPeiXunInfo", "{\"code\":1,\"data\":{\"content_id\":\"902\",\"peixun_id\":\"77\",\"title\":\"成人英语\",\"price\":\"300\",\"danwei\":\"元\","
                + "\"detail\":\"周末小班授课\",\"img_url\":\"{base}img/a.png,{base}img/b.png\"}}");
        // Two sign-ups; the report should list both, including "小钱".
        server.give("v1/fabu_getPeiXunbaoming", "{\"code\":1,\"data\":[{\"nick_name\":\"小赵\",\"mobile\":\"13700000003\",\"price\":\"300\"},"
                + "{\"nick_name\":\"小钱\",\"mobile\":\"13700000004\",\"price\":\"300\"}]}");
        PeiXunActivity list = open(PeiXunActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("少儿编程") && shown.contains("成人英语"));
        pass(1000);
        // Row index 1 is course 902. Its detail screen is built from the intent the list started
        // for a result.
        tappable(row(rows, 1)).performClick();
        PeiXunDeatilActivity course = Robolectric.buildActivity(PeiXunDeatilActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        StandInServer.idleUntil(() -> shownText(course.getWindow().getDecorView()).contains("周末小班授课"));
        String page = shownText(course.getWindow().getDecorView());
        // "300元" joins price and danwei, and "1/2" counts the two comma-joined picture addresses.
        assertTrue(page, page.contains("300元") && page.contains("1/2"));
        assertEquals("902", server.request("v1/getPeiXunInfo").form.get("content_id"));

        // The report button starts the sign-up list; started returns the intent it launched.
        tappable(course.findViewById(R.id.click_chaKanBaoBiao)).performClick();
        PeiXunBaoMingActivity signUps = Robolectric.buildActivity(PeiXunBaoMingActivity.class, started(course)).setup().get();
        RecyclerView people = signUps.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        assertTrue(rowsText(people).contains("小钱"));
        // The report request uses peixun_id 77 from the detail answer, not content_id 902.
        assertEquals("77", server.request("v1/fabu_getPeiXunbaoming").form.get("peixun_id"));
    }

    @Test
    public void publishInACategoryWithFee() throws Exception {
        PeiXunfabuActivity form = open(PeiXunfabuActivity.class, null);
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("暑期书法班");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // With only a title filled in, the category check fails first.
        assertEquals("请选择发布分类", ShadowToast.getTextOfLatestToast());

        tappable(form.findViewById(R.id.rl_fenlei_fabu)).performClick();
        // The intent is kept so the category screen's result can be returned to the form.
        ShadowActivity.IntentForResult pickCategory = shadowOf(form).getNextStartedActivityForResult();
        // The category answer must be registered before the category screen is built, because that
        // screen asks for its rows when it opens.
        server.give("v1/getHunjiaCate", "{\"code\":1,\"data\":[{\"organ_cate_id\":\"41\",\"organ_cate_name\":\"艺术培训\"},{\"organ_cate_id\":\"42\",\"organ_cate_name\":\"语言培训\"}]}");
        FaBuTypeListHunJiaActivity categories = Robolectric.buildActivity(FaBuTypeListHunJiaActivity.class, pickCategory.intent).setup().get();
        RecyclerView cateRows = find(categories.getWindow().getDecorView(), RecyclerView.class);
        StandInServer.idleUntil(() -> cateRows.getAdapter().getItemCount() == 2);
        // The category list is requested with organ_cate_id 4.
        assertEquals("4", server.request("v1/getHunjiaCate").form.get("organ_cate_id"));
        pass(1000);
        // Row 0 is "艺术培训" with id 41, which the publish body must carry as organ_cate_id.
        tappable(row(cateRows, 0)).performClick();
        shadowOf(form).receiveResult(pickCategory.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("艺术培训", ((TextView) form.findViewById(R.id.tv_fenlei_fabu)).getText().toString());

        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        // Fills the first picture slot with brush.png through pickPicture.
        pickPicture(form, "brush.png");
        ((TextView) form.findViewById(R.id.ed_fangwu_jiesao)).setText("每周两课");
        ((TextView) form.findViewById(R.id.ed_phone)).setText("13500000000");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        // The fee is the last field left empty, and its check still blocks the release request.
        assertEquals("请输入报名费", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/releasePeiXun")));

        ((TextView) form.findViewById(R.id.ed_baomingfei)).setText("200");
        // Both answers are chained: a token for the picture upload, then the release reply.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/releasePeiXun", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu_fuwu)).performClick();
        StandInServer.idleUntil(form::isFinishing);
        assertEquals(1, shadowOf(form).getResultCode());
        // A successful release finishes with result code 1 and sends a JSON body.
        JsonObject sent = JsonParser.parseString(server.request("v1/releasePeiXun").body).getAsJsonObject();
        assertEquals("暑期书法班", sent.get("title").getAsString());
        assertEquals("41", sent.get("organ_cate_id").getAsString());
        assertEquals("200", sent.get("price").getAsString());
        // The picture's upload key, recorded on the empty path, is sent as img_url.
        assertEquals(server.request("").form.get("key"), sent.get("img_url").getAsString());
    }

    /** The title bar's delete still works when the course's details could not be loaded. */
    @Test
    public void deleteWithoutDetails() {
        // The detail request is refused with code 0, while the delete request succeeds.
        server.give("v1/getPeiXunInfo", "{\"code\":0,\"msg\":\"课程不存在\"}").give("v1/jsy_delcontentmsg", "{\"code\":1,\"msg\":\"ok\"}");
        PeiXunDeatilActivity course = open(PeiXunDeatilActivity.class, new Intent().putExtra("content_id", "903"));
        // Waits until the refused detail request has been made, so the delete runs on a screen
        // with no details.
        StandInServer.idleUntil(() -> server.request("v1/getPeiXunInfo") != null);
        CarJobsTest.deleteFromTitleBar(course);
        // The deleted id can only come from the content_id extra the screen was opened with, since
        // no details were loaded.
        assertEquals("903", server.request("v1/jsy_delcontentmsg").form.get("content_id"));
    }
}
