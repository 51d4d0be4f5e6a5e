/*
 * Drives the party-building screens under Robolectric and checks the guard paths: a tap answered
 * by a toast alone, a filter that sends a new request, and the study time a course sends or holds
 * back. Each test queues server answers per path with give before opening a screen. It then polls
 * with idleUntil until the screen or a recorded request changes, and reads both views and the form
 * fields the screen sent.
 */
package com.obvotra.jsyapp.dj;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.DjPersonDanganDetailAddActivity;
import com.obvotra.jsyapp.activity.DjkcallkcActivity;
import com.obvotra.jsyapp.activity.XindetihuiscActivity;
import com.obvotra.jsyapp.activity.ZhdjinfospActivity;
import com.obvotra.jsyapp.activity.ZhdjinfoswzActivity;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the party-building jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PartyRulesTest extends PartyTestBase {

    /** Only a party member opens the party-member file. */
    @Test
    public void fileIsForPartyMembersOnly() {
        // The replace turns dangyuan to 0 only on the 党员档案 entry, the second geren entry, which
        // row 1 of rv_gr_info is tapped to reach; 学习记录 keeps its 1.
        openHome(HOME.replace("\"part_name\":\"党员档案\",\"dangyuan\":\"1\"", "\"part_name\":\"党员档案\",\"dangyuan\":\"0\""));
        tap(row(grid(R.id.rv_gr_info), 1));
        assertEquals("您不是党员，无法操作此项目", ShadowToast.getTextOfLatestToast());
        // No activity started from home: the toast is the whole answer to the tap.
        assertNull(started(home));
    }

    /** A probationary member (identify_id 7) can't pick the date of becoming full member. */
    @Test
    public void probationerPicksNoBecomeDate() {
        // The file bean is built by Gson straight from JSON, so this screen needs no server
        // answer; identify_id 7 is the value the test comment gives for a probationer.
        DjPersonDanganDetailModel.DataBean file = new Gson().fromJson("{\"identify_id\":\"7\",\"identify_name\":\"预备党员\",\"rudang_time\":\"1262347200\"}",
                DjPersonDanganDetailModel.DataBean.class);
        DjPersonDanganDetailAddActivity edit = open(DjPersonDanganDetailAddActivity.class, DjPersonDanganDetailAddActivity.startInstance(context, file));
        tappable(edit.findViewById(R.id.tv_become_date)).performClick();
        // The expected toast starts with a space, and assertEquals compares it exactly, space
        // included.
        assertEquals(" 您还未到转正时间，不能选择", ShadowToast.getTextOfLatestToast());
        // No dialog at all, so no date picker opened after the toast.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The course filter asks again by study state (未学 1, 已学 2); an empty class shows the empty view. */
    @Test
    public void courseFilterAndEmptyClass() {
        // Queued before the home page opens, so the course list's first load and both filtered
        // reloads all get an empty list.
        server.give("getStudyList", "{\"code\":1,\"data\":{\"list\":[]}}");
        openHome(HOME);
        // Tile 1 is the second course class, 理论学习, whose classify_id 12 is checked on the filtered
        // request at the end.
        DjkcallkcActivity list = open(DjkcallkcActivity.class, tapTile(R.id.rv_dj_kc, 1));
        StandInServer.idleUntil(() -> list.findViewById(R.id.rl_que_sheng_ye).getVisibility() == View.VISIBLE);
        tappable(list.findViewById(R.id.iv_right_click)).performClick();
        // The popup is taken once and reused after the second tap on iv_right_click, so this
        // relies on the activity showing the same PopupWindow each time.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tappable(filter.getContentView().findViewById(R.id.tv_n_click)).performClick();
        // Polls until the recorded getStudyList request carries type 1, proving the tap sent a new
        // request rather than filtering locally.
        StandInServer.idleUntil(() -> "1".equals(server.request("getStudyList").form.get("type")));
        tappable(list.findViewById(R.id.iv_right_click)).performClick();
        tappable(filter.getContentView().findViewById(R.id.tv_y_click)).performClick();
        StandInServer.idleUntil(() -> "2".equals(server.request("getStudyList").form.get("type")));
        // The filtered requests keep the class id carried over from the tapped tile.
        assertEquals("12", server.request("getStudyList").form.get("classify_id"));
    }

    /** Leaving a video before its end sends the time reached and reports it unfinished. */
    @Test
    public void videoLeftEarlySendsTimeReached() {
        // status 0 marks the course unfinished, and study_time 30 is less than the length of 120.
        server.give("getAppCourseDetail", "{\"code\":1,\"data\":{\"course_id\":\"c1\",\"classify_id\":\"11\",\"title\":\"党章视频课\","
                + "\"study_time\":\"30\",\"length\":\"120\",\"status\":\"0\",\"video_url\":\"{base}v.mp4\"}}");
        // Queued so the request sent on leaving gets an answer and the screen can finish.
        server.give("updateStudyTime", "{\"code\":1,\"msg\":\"ok\"}");
        ZhdjinfospActivity video = open(ZhdjinfospActivity.class, ZhdjinfospActivity.startInstance(context, "c1"));
        StandInServer.idleUntil(() -> "党章视频课".equals(text(video, R.id.tv_title_zhkc_info)));
        // Nothing advances playback here, so the time reached is still the study_time of 30 from
        // the detail.
        tap(video.findViewById(R.id.iv_back));
        StandInServer.idleUntil(video::isFinishing);
        assertEquals("30", server.request("updateStudyTime").form.get("time"));
        // 82 is the result code this screen sets; isWancheng 0 reports the course as not finished,
        // since 30 never reached 120.
        assertEquals(82, shadowOf(video).getResultCode());
        assertEquals("0", shadowOf(video).getResultIntent().getStringExtra("isWancheng"));
    }

    /** An article already studied (status 1) runs no timer and sends no time. */
    @Test
    public void studiedArticleSendsNoTime() {
        // status 1 marks the article as studied; a length of 3 is short enough for the wait below
        // to run past it.
        server.give("getAppCourseDetail", "{\"code\":1,\"data\":{\"course_id\":\"c2\",\"title\":\"党规文章课\",\"length\":\"3\",\"status\":\"1\","
                + "\"courseh5\":\"{base}article.html\"}}");
        ZhdjinfoswzActivity article = open(ZhdjinfoswzActivity.class, ZhdjinfoswzActivity.startInstance(context, "c2"));
        // webkit digs the platform WebView out of the X5 view; a non-null URL means the article
        // page has been handed to it.
        StandInServer.idleUntil(() -> webkit(article.findViewById(R.id.wv_wz)).getUrl() != null);
        // Robolectric loads no page, so progress 100 is reported by hand; this is the point where
        // a study timer would start.
        shadowOf(webkit(article.findViewById(R.id.wv_wz))).getWebChromeClient().onProgressChanged(webkit(article.findViewById(R.id.wv_wz)), 100);
        // A running timer would have ended by now and sent updateStudyTime, so this wait makes the
        // null check below meaningful.
        pass(4000);
        assertEquals(View.GONE, article.findViewById(R.id.rl_study_time).getVisibility());
        assertNull(server.request("updateStudyTime"));
    }

    /** Publishing needs a text, then a picture; each missing one shows the app's message and sends nothing. */
    @Test
    public void publishNeedsTextAndPicture() {
        XindetihuiscActivity publish = open(XindetihuiscActivity.class, XindetihuiscActivity.startInstance(context));
        // First tap with both text and picture missing: the text is checked first.
        tap(publish.findViewById(R.id.tv_right_click));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.et_content_xd_sc)).setText("心得");
        tap(publish.findViewById(R.id.tv_right_click));
        // With text present, the picture check is the one that stops the submit.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // No upload token was fetched and nothing was published, so both checks stop the submit
        // before any request is sent.
        assertNull(server.request("getToken"));
        assertNull(server.request("addXdth"));
    }
}
