/*
 * The tests give replies for named server paths with server.give, open screens through
 * PartyTestBase helpers, and wait with StandInServer.idleUntil until a list size, a text or a
 * recorded request shows the work is done. They then check what the screen shows and what it sent,
 * read back with server.request. Replies are given before the action that fetches them. A later
 * give for the same path, as for getAppCourseDetail, serves the request that follows it. The
 * {base} marks in replies come back as server.baseUrl(), as the URL asserts show.
 */
package com.obvotra.jsyapp.dj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.DjPersonDanganDetailActivity;
import com.obvotra.jsyapp.activity.DjPersonDanganDetailAddActivity;
import com.obvotra.jsyapp.activity.DjkcallkcActivity;
import com.obvotra.jsyapp.activity.DjstudyrecordActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.SanhuiyikeActivity;
import com.obvotra.jsyapp.activity.WisdompartybuildingActivity;
import com.obvotra.jsyapp.activity.XindetihuiActivity;
import com.obvotra.jsyapp.activity.XindetihuipersonalActivity;
import com.obvotra.jsyapp.activity.XindetihuiscActivity;
import com.obvotra.jsyapp.activity.ZhaobiaojianxunActivity;
import com.obvotra.jsyapp.activity.ZhaobiaojianxuninfoActivity;
import com.obvotra.jsyapp.activity.ZhdjinfospActivity;
import com.obvotra.jsyapp.activity.ZhdjinfoswzActivity;
import com.obvotra.jsyapp.activity.ZhibufengcaiActivity;
import com.obvotra.jsyapp.activity.ZhibufengcaiinfoActivity;
import com.obvotra.jsyapp.activity.ZhibuinfoActivity;
import com.obvotra.jsyapp.activity.ZhibumemberActivity;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.ZhibuxxModel;
import com.obvotra.jsyapp.fragment.GZTFragment;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.view.photoview.DjPhotoLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The party-building and tender-news jobs through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartyBuildingTest extends PartyTestBase {

    /**
     * There are two lessons: c1 with type "1" and c2 with type "2". The screens are expected to
     * show study_hour 15 as 1.5学时, one tenth of the value.
     */
    static final String COURSES = "{\"code\":1,\"data\":{\"list\":["
            + "{\"course_id\":\"c1\",\"type\":\"1\",\"title\":\"党章视频课\",\"study_hour\":\"15\",\"status\":\"0\"},"
            + "{\"course_id\":\"c2\",\"type\":\"2\",\"title\":\"党规文章课\",\"study_hour\":\"10\",\"status\":\"0\"}]}}";

    /** Workbench → 智慧党建 → the home page with its course, branch and personal tiles. */
    @Test
    public void openPartyBuildingHome() {
        server.give("getHomeInfo", HOME);
        MainActivity main = startFromSplash(null);
        RecyclerView apps = ((GZTFragment) shown(main)).getView().findViewById(R.id.rv_personal);
        pass(600);
        // The fourth tile, at index 3, of the workbench's personal grid must be 智慧党建.
        assertTrue(texts(row(apps, 3)).contains("智慧党建"));
        tap(row(apps, 3));
        home = open(WisdompartybuildingActivity.class, started(main));
        assertEquals("智慧党建", text(home, R.id.tv_title));
        // The personal grid reaching two tiles is taken as the getHomeInfo reply having been
        // applied. Only then are the request's organ_id and user_id checked.
        StandInServer.idleUntil(() -> grid(R.id.rv_gr_info).getAdapter().getItemCount() == 2);
        assertEquals("1", server.request("getHomeInfo").form.get("organ_id"));
        assertEquals("10001", server.request("getHomeInfo").form.get("user_id"));
        assertEquals(2, grid(R.id.rv_dj_kc).getAdapter().getItemCount());
        // Later tests rely on these positions. In rv_zb_info, index 0 opens ZhibuinfoActivity, 1
        // ZhibumemberActivity, 2 ZhibufengcaiActivity, 3 SanhuiyikeActivity and 4
        // XindetihuiActivity. In rv_gr_info, 0 opens DjstudyrecordActivity and 1
        // DjPersonDanganDetailActivity.
        assertEquals(5, grid(R.id.rv_zb_info).getAdapter().getItemCount());
        assertTrue(texts(row(grid(R.id.rv_dj_kc), 1)).contains("理论学习"));
        // The tile label holds a newline, so the expected text must contain it too.
        assertTrue(texts(row(grid(R.id.rv_zb_info), 3)).contains("三会\n一课"));
        assertTrue(texts(row(grid(R.id.rv_gr_info), 1)).contains("党员档案"));
    }

    /** 党员档案 shows my party-member file. */
    @Test
    public void viewMyPartyFile() {
        // sex comes as "1" and both dates as epoch seconds. The asserts below expect 男 and dates
        // written as yyyy年MM月dd日.
        server.give("getpersonmsg", "{\"code\":1,\"data\":{\"identify_name\":\"正式党员\",\"sex\":\"1\",\"nation_name\":\"汉族\","
                + "\"education_name\":\"本科\",\"rudang_time\":\"1262347200\",\"zhuan_time\":\"1293883200\",\"geren_intro\":\"热爱学习\"}}");
        openHome(HOME);
        Activity file = open(DjPersonDanganDetailActivity.class, tapTile(R.id.rv_gr_info, 1));
        // tv_post filling in marks the reply as applied, and the other fields are checked only
        // after that.
        StandInServer.idleUntil(() -> "正式党员".equals(text(file, R.id.tv_post)));
        assertEquals("10001", server.request("getpersonmsg").form.get("user_id"));
        assertEquals("党员档案", text(file, R.id.tv_title));
        assertEquals("男", text(file, R.id.tv_sex));
        assertEquals("汉族", text(file, R.id.tv_nation));
        assertEquals("2010年01月01日", text(file, R.id.tv_join_party_date));
        assertEquals("2011年01月01日", text(file, R.id.tv_become_date));
        assertEquals("热爱学习", text(file, R.id.tv_personal_profile));
    }

    /** Picks the item at index in the picker dialog showing now and confirms. */
    static void pick(int index) {
        // This walks the dialog's views by position. Inside android.R.id.content, the first child
        // holds a bar whose third child is the confirm button, and the second child holds the
        // wheels, of which only the first is set. pass(10) then lets the pick take effect. Any
        // change to the picker's layout order breaks this helper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) content.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(index);
        tappable(((ViewGroup) content.getChildAt(0)).getChildAt(2)).performClick();
        pass(10);
    }

    /** The edit form: sex, education and profile are changed and the whole file is sent. */
    @Test
    public void editMyPartyFile() {
        // The education picker gets two choices. Index 1 is 硕士 with id 4, which is what the body
        // check below expects.
        server.give("getEducationList", "{\"code\":1,\"data\":[{\"education_id\":\"3\",\"education_name\":\"本科\"},{\"education_id\":\"4\",\"education_name\":\"硕士\"}]}");
        server.give("updatedyusermsg", "{\"code\":1,\"msg\":\"保存成功\"}");
        DjPersonDanganDetailModel.DataBean file = new Gson().fromJson("{\"identify_name\":\"正式党员\",\"identify_id\":\"1\",\"sex\":\"女\","
                + "\"nation_id\":\"1\",\"nation_name\":\"汉族\",\"education_id\":\"3\",\"education_name\":\"本科\",\"rudang_time\":\"1262347200\","
                + "\"zhuan_time\":\"1293883200\",\"geren_intro\":\"热爱学习\"}", DjPersonDanganDetailModel.DataBean.class);
        // The form is opened directly with a ready file, where sex is already the text 女, rather
        // than from 党员档案.
        DjPersonDanganDetailAddActivity edit = open(DjPersonDanganDetailAddActivity.class, DjPersonDanganDetailAddActivity.startInstance(context, file));
        assertEquals("2010年01月01日", text(edit, R.id.tv_join_party_date));
        tappable(edit.findViewById(R.id.tv_sex)).performClick();
        // Index 0 of the sex picker is 男, as the body check expects.
        pick(0);
        tappable(edit.findViewById(R.id.tv_education)).performClick();
        // The wait needs both the dialog showing and the education request recorded before
        // anything is picked.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && server.request("getEducationList") != null);
        pick(1);
        ((TextView) edit.findViewById(R.id.tv_personal_profile)).setText("学习党章");
        tappable(edit.findViewById(R.id.tv_submit)).performClick();
        StandInServer.idleUntil(edit::isFinishing);
        // The body is searched as text, so it must carry every field, changed or not. rudang_time
        // is compared with day("2010-01-01"), a midnight in the JVM's zone, not the raw value the
        // file came with.
        String sent = server.request("updatedyusermsg").body;
        assertTrue(sent, sent.contains("\"sex\":\"男\"") && sent.contains("\"education_id\":\"4\"") && sent.contains("\"education_name\":\"硕士\"")
                && sent.contains("\"geren_intro\":\"学习党章\"") && sent.contains("\"user_id\":\"10001\"") && sent.contains("\"rudang_time\":\"" + day("2010-01-01") + "\""));
        // Result code 2 with the updated file under "da" is how the caller receives the edit.
        assertEquals(2, shadowOf(edit).getResultCode());
        DjPersonDanganDetailModel.DataBean back = (DjPersonDanganDetailModel.DataBean) shadowOf(edit).getResultIntent().getSerializableExtra("da");
        assertEquals("硕士", back.getEducation_name());
    }

    /**
     * This turns a yyyy-MM-dd date into epoch seconds at midnight in the JVM's default zone. For
     * example, "2010-01-01" in UTC parses to 1262304000000 ms, which becomes 1262304000. A parse
     * failure becomes an AssertionError.
     */
    static long day(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** A course class lists its lessons; a video lesson played to its end and an article read for its time report the study time. */
    @Test
    public void studyCoursesAndEarnTime() {
        server.give("getStudyList", COURSES);
        server.give("getAppCourseDetail", "{\"code\":1,\"data\":{\"course_id\":\"c1\",\"classify_id\":\"11\",\"title\":\"党章视频课\",\"study_hour\":\"15\","
                + "\"study_time\":\"30\",\"length\":\"120\",\"status\":\"0\",\"video_url\":\"{base}v.mp4\",\"descirbe\":\"党章的学习\"}}");
        server.give("updateStudyTime", "{\"code\":1,\"msg\":\"学习时长已记录\"}");
        // This reshapes COURSES so data is the bare array. Removing {"list": gives
        // {"code":1,"data":[...]}}, and turning ]}} into ]} closes it as {"code":1,"data":[...]}.
        server.give("getRelateCourse", COURSES.replace("{\"list\":", "").replace("]}}", "]}"));
        openHome(HOME);
        DjkcallkcActivity list = open(DjkcallkcActivity.class, tapTile(R.id.rv_dj_kc, 0));
        RecyclerView lessons = list.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> lessons.getAdapter().getItemCount() == 2);
        StandInServer.Request asked = server.request("getStudyList");
        // The class tile sends classify_id 11 and type 3, and the list's title is 党史学习.
        assertEquals("11", asked.form.get("classify_id"));
        assertEquals("3", asked.form.get("type"));
        assertEquals("10001", asked.form.get("user_id"));
        assertEquals("党史学习", text(list, R.id.tv_title));
        assertTrue(texts(row(lessons, 0)).contains("1.5学时"));

        tap(row(lessons, 0));
        // The lesson is started for a result, so the test takes its intent from the for-result
        // queue and later hands the result back itself.
        ShadowActivity.IntentForResult toVideo = shadowOf(list).getNextStartedActivityForResult();
        ZhdjinfospActivity video = open(ZhdjinfospActivity.class, toVideo.intent);
        StandInServer.idleUntil(() -> "党章视频课".equals(text(video, R.id.tv_title_zhkc_info)));
        assertEquals("c1", server.request("getAppCourseDetail").form.get("course_id"));
        // The detail screen writes the same 15 with a space, as "1.5 学时".
        assertEquals("1.5 学时", text(video, R.id.tv_time_zhkc_info));
        TabLayout tabs = video.findViewById(R.id.tab_zhkc_info);
        // Switching to the second tab requests getRelateCourse with the classify_id from the
        // course detail.
        tappable(tabs.getTabAt(1).view).performClick();
        StandInServer.idleUntil(() -> server.request("getRelateCourse") != null);
        assertEquals("11", server.request("getRelateCourse").form.get("classify_id"));
        ((VideoView) video.findViewById(R.id.video_zhkc_info)).onCompletion();
        StandInServer.idleUntil(() -> shadowOf(video).getResultCode() == 82);
        assertEquals("120", server.request("updateStudyTime").form.get("time"));
        // This delivers result 82 to the list as a real return would.
        shadowOf(list).receiveResult(toVideo.intent, 82, shadowOf(video).getResultIntent());

        // The detail reply is replaced before the second tap, so the next getAppCourseDetail gets
        // c2 with length 3 and an article page instead of a video.
        server.give("getAppCourseDetail", "{\"code\":1,\"data\":{\"course_id\":\"c2\",\"classify_id\":\"11\",\"title\":\"党规文章课\","
                + "\"length\":\"3\",\"status\":\"0\",\"courseh5\":\"{base}article.html\"}}");
        tap(row(lessons, 1));
        ShadowActivity.IntentForResult toArticle = shadowOf(list).getNextStartedActivityForResult();
        ZhdjinfoswzActivity article = open(ZhdjinfoswzActivity.class, toArticle.intent);
        // server.request gives the latest request for a path. The wait therefore ends only once
        // the c2 request follows the c1 one and the WebView has a URL.
        StandInServer.idleUntil(() -> server.request("getAppCourseDetail").form.get("course_id").equals("c2")
                && webkit(article.findViewById(R.id.wv_wz)).getUrl() != null);
        assertEquals(server.baseUrl() + "article.html", webkit(article.findViewById(R.id.wv_wz)).getUrl());
        // Reporting 100% progress starts the reading timer, which shows the reply's length of 3
        // seconds as 00:03.
        shadowOf(webkit(article.findViewById(R.id.wv_wz))).getWebChromeClient().onProgressChanged(webkit(article.findViewById(R.id.wv_wz)), 100);
        assertEquals("00:03", text(article, R.id.study_timer));
        // 3.5 s of looper time lets the 3 s countdown end. updateStudyTime is then sent with time
        // 3 for c2, a toast shows its msg and the timer row is hidden.
        pass(3500);
        StandInServer.idleUntil(() -> server.request("updateStudyTime").form.get("course_id").equals("c2"));
        StandInServer.idleUntil(() -> ShadowToast.showedToast("学习时长已记录"));
        assertEquals("3", server.request("updateStudyTime").form.get("time"));
        assertEquals("c2", server.request("updateStudyTime").form.get("course_id"));
        assertEquals(View.GONE, article.findViewById(R.id.rl_study_time).getVisibility());
        tap(article.findViewById(R.id.iv_back));
        // Going back from the article gives result code 83, not the video's 82.
        assertEquals(83, shadowOf(article).getResultCode());
    }

    /** 学习记录 shows planned and done hours and the lessons studied. */
    @Test
    public void viewStudyRecord() {
        // The list is cut out of COURSES from its first '[' to its last ']' inclusive, giving the
        // bare array, and every status "0" becomes "1". It is then wrapped with planhour and
        // study_hour.
        server.give("getuserstudyrecord", "{\"code\":1,\"data\":{\"planhour\":\"100\",\"study_hour\":\"35\",\"list\":"
                + COURSES.substring(COURSES.indexOf('['), COURSES.lastIndexOf(']') + 1).replace("\"status\":\"0\"", "\"status\":\"1\"") + "}}");
        openHome(HOME);
        DjstudyrecordActivity record = open(DjstudyrecordActivity.class, tapTile(R.id.rv_gr_info, 0));
        RecyclerView lessons = record.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("1", server.request("getuserstudyrecord").form.get("organ_id"));
        assertEquals("1", server.request("getuserstudyrecord").form.get("page"));
        // planhour 100 and study_hour 35 are expected as 10.0学时 and 3.5学时, one tenth each with one
        // decimal.
        assertEquals("10.0学时", text(record, R.id.tv_jh_study));
        assertEquals("3.5学时", text(record, R.id.tv_wc_study));
        assertTrue(texts(row(lessons, 1)).contains("党规文章课"));
        tap(row(lessons, 1));
        // Only the started intent's course_id is checked; the course screen itself is not opened.
        assertEquals("c2", started(record).getStringExtra("course_id"));
    }

    /**
     * The first post has two comma-separated image URLs and the second has one. The 共2张 and 2/2
     * checks below depend on that count.
     */
    static final String CONTENTS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"title\":\"七一主题党日\",\"mark\":\"重温入党誓词\",\"imgs\":\"{base}img/a.png,{base}img/b.png\",\"create_time\":1262347200},"
            + "{\"title\":\"支部书记讲党课\",\"mark\":\"学习党史\",\"imgs\":\"{base}img/c.png\",\"create_time\":1262347200}]}}";

    /** 三会一课 shows a tab per kind, with 全部 first; a row opens its details. */
    @Test
    public void browseThreeMeetingsOneLesson() {
        server.give("getAppClassify", "{\"code\":1,\"data\":[{\"part_id\":\"71\",\"part_name\":\"支部党员大会\"},{\"part_id\":\"72\",\"part_name\":\"党课\"}]}");
        server.give("getContentList", CONTENTS);
        openHome(HOME);
        SanhuiyikeActivity meetings = open(SanhuiyikeActivity.class, tapTile(R.id.rv_zb_info, 3));
        TabLayout tabs = meetings.findViewById(R.id.home_tab);
        // The two classify entries plus the leading 全部 tab make 3 tabs. The screen asks for them
        // with part_id 7.
        StandInServer.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("7", server.request("getAppClassify").form.get("part_id"));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("党课", tabs.getTabAt(2).getText().toString());
        StandInServer.idleUntil(() -> server.request("getContentList") != null);
        // The content list is asked for 12 items at a time.
        assertEquals("12", server.request("getContentList").form.get("count"));
        // The first fragment in the manager is taken to be the 全部 tab's page.
        Fragment all = meetings.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = all.getView().findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 1)).contains("支部书记讲党课"));
        tap(row(rows, 0));
        ZhibufengcaiinfoActivity info = open(ZhibufengcaiinfoActivity.class, started(meetings));
        assertEquals("重温入党誓词", text(info, R.id.tv_content_fc_info));
    }

    /** 支部风采 lists the showcase; a post shows its photos, one opens full screen. */
    @Test
    public void browseBranchShowcase() {
        server.give("getContentList", CONTENTS);
        openHome(HOME);
        ZhibufengcaiActivity showcase = open(ZhibufengcaiActivity.class, tapTile(R.id.rv_zb_info, 2));
        RecyclerView rows = showcase.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("6", server.request("getContentList").form.get("part_id"));
        assertEquals("支部风采", text(showcase, R.id.tv_title));
        // 共2张 counts the two URLs in the first post's imgs.
        assertTrue(texts(row(rows, 0)).contains("共2张"));
        tap(row(rows, 0));
        ZhibufengcaiinfoActivity info = open(ZhibufengcaiinfoActivity.class, started(showcase));
        assertEquals("七一主题党日", text(info, R.id.tv_title_fc_info));
        RecyclerView photos = info.findViewById(R.id.rv_img);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens the viewer at position 2 of 2, with the post's title at
        // the bottom.
        tap(row(photos, 1).findViewById(R.id.fiv));
        FragmentActivity look = open(DjPhotoLook.class, started(info));
        assertEquals("2/2", text(look, R.id.tv_po_num));
        assertEquals("七一主题党日", text(look, R.id.tv_title_bottom));
    }

    /** 支部信息 shows the branch, its structure and its members. */
    @Test
    public void viewBranchInformation() {
        server.give("getBranchInfo", "{\"code\":1,\"data\":{\"branch_name\":\"第一党支部\",\"branch_introduction\":\"成立于2010年\","
                + "\"rdsc\":{\"title\":\"入党誓词\",\"subtitle\":\"我志愿加入中国共产党\"},\"zbcy\":[\"张三\",\"李四\"],"
                + "\"zzjg\":[{\"identify_name\":\"书记\",\"userlist\":[{\"username\":\"王五\"}]},{\"identify_name\":\"委员\",\"userlist\":[{\"username\":\"赵六\"}]}]}}");
        openHome(HOME);
        ZhibuinfoActivity branch = open(ZhibuinfoActivity.class, tapTile(R.id.rv_zb_info, 0));
        StandInServer.idleUntil(() -> "第一党支部".equals(text(branch, R.id.tv_zb_name)));
        assertEquals("1", server.request("getBranchInfo").form.get("organ_id"));
        assertEquals("支部信息", text(branch, R.id.tv_title));
        assertEquals("入党誓词", text(branch, R.id.tv_ds_title));
        // The zbcy names are expected joined with 、 and no spaces.
        assertEquals("张三、李四", text(branch, R.id.tv_zb_cy));
        RecyclerView structure = branch.findViewById(R.id.rv_cy_zb_info);
        assertEquals(2, structure.getAdapter().getItemCount());
        // The failure message prints the row's texts, so a mismatch shows what was there.
        assertTrue(texts(row(structure, 1)).toString(), texts(row(structure, 1)).contains("赵六"));
        // shown again with a role that has no members: its row names none of the old ones
        branch.getBranchInfoSuccess(new Gson().fromJson("{\"data\":{\"rdsc\":{},\"zzjg\":[{\"identify_name\":\"委员\"}]}}", ZhibuxxModel.class));
        assertEquals("", ((TextView) row(structure, 0).findViewById(R.id.zb_cy)).getText().toString());
    }

    /** 支部成员 lists the branch's members. */
    @Test
    public void viewBranchMembers() {
        // The second member has an empty geren_intro, and only names and roles are checked.
        server.give("getAppDangYuan", "{\"code\":1,\"data\":[{\"username\":\"张三\",\"identify_name\":\"书记\",\"geren_intro\":\"老党员\"},"
                + "{\"username\":\"李四\",\"identify_name\":\"预备党员\",\"geren_intro\":\"\"}]}");
        openHome(HOME);
        ZhibumemberActivity members = open(ZhibumemberActivity.class, tapTile(R.id.rv_zb_info, 1));
        RecyclerView rows = members.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The members request asks for page 1.
        assertEquals("1", server.request("getAppDangYuan").form.get("page"));
        assertTrue(texts(row(rows, 1)).contains("预备党员"));
        assertTrue(texts(row(rows, 0)).contains("张三"));
    }

    /** 心得体会 lists the branch's experiences; a writer's own list opens from a row; 发布 opens the form. */
    @Test
    public void readAndPublishExperiences() throws Exception {
        // There are two writers, with user_id 20 and 21. The first one's id is what the personal
        // list must ask with.
        server.give("getXdthList", "{\"code\":1,\"data\":{\"list\":["
                + "{\"username\":\"张三\",\"user_id\":\"20\",\"title\":\"学习党章有感\",\"imgs\":\"{base}img/a.png\",\"create_time\":1262347200},"
                + "{\"username\":\"李四\",\"user_id\":\"21\",\"title\":\"重温誓词\",\"imgs\":\"{base}img/b.png\",\"create_time\":1262347200}]}}");
        openHome(HOME);
        XindetihuiActivity all = open(XindetihuiActivity.class, tapTile(R.id.rv_zb_info, 4));
        RecyclerView rows = all.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("1", server.request("getXdthList").form.get("organ_id"));
        assertEquals("心得体会", text(all, R.id.tv_title));
        assertTrue(texts(row(rows, 1)).contains("重温誓词"));

        // Tapping the first row's avatar opens that writer's own list, which requests getXdthList
        // again with user_id 20.
        tap(row(rows, 0).findViewById(R.id.iv_head_xd));
        XindetihuipersonalActivity mine = open(XindetihuipersonalActivity.class, started(all));
        StandInServer.idleUntil(() -> "20".equals(server.request("getXdthList").form.get("user_id")));
        RecyclerView own = mine.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> own.getAdapter().getItemCount() == 2);

        // Publishing is started for a result, which is fed back at the end to check that the list
        // reloads.
        tap(all.findViewById(R.id.iv_right_click));
        ShadowActivity.IntentForResult toPublish = shadowOf(all).getNextStartedActivityForResult();
        XindetihuiscActivity publish = open(XindetihuiscActivity.class, toPublish.intent);
        ((TextView) publish.findViewById(R.id.et_content_xd_sc)).setText("学习党史，坚定信念");
        // The image grid's first cell opens a dialog, and tv_tuwen in it leads to pickPicture.
        // After that the grid holds two items.
        tap(row(publish.findViewById(R.id.rc_img_xd_sc), 0).findViewById(R.id.iv_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tuwen));
        pickPicture(publish, "xd.png");
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rc_img_xd_sc)).getAdapter().getItemCount());
        // These replies are given just before submit, and they serve the token fetch, the upload
        // and addXdth that the tap starts.
        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}");
        server.give("addXdth", "{\"code\":1,\"msg\":\"发布成功\"}");
        tap(publish.findViewById(R.id.tv_right_click));
        StandInServer.idleUntil(publish::isFinishing);
        StandInServer.Request sent = server.request("addXdth");
        assertEquals("10001", sent.form.get("user_id"));
        assertEquals("学习党史，坚定信念", sent.form.get("title"));
        // The upload is recorded at path "" with the token from getToken and a key. imgs in
        // addXdth must be the fixed CDN prefix followed by that same key.
        assertEquals("https://img.cdn.example/" + server.request("").form.get("key"), sent.form.get("imgs"));
        assertEquals(TOKEN, server.request("").form.get("token"));
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertEquals(2, shadowOf(publish).getResultCode());
        // This counts list requests before delivering result 2 to the list, then waits for the
        // count to grow, so the result must trigger a new getXdthList.
        long before = server.requests().stream().filter(r -> r.path.equals("getXdthList")).count();
        shadowOf(all).receiveResult(toPublish.intent, 2, null);
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("getXdthList")).count() > before);
    }

    /** Tender news lists articles; one opens its page. */
    @Test
    public void readTenderNews() {
        server.give("v2/zbgetarticlelist", "{\"code\":1,\"data\":{\"list\":[{\"title\":\"办公楼改造招标\",\"content_url\":\"{base}news/1.html\"},"
                + "{\"title\":\"车辆采购招标\",\"content_url\":\"{base}news/2.html\"}]}}");
        // The news screen is opened directly with a plain intent, without going through the home
        // page.
        ZhaobiaojianxunActivity news = open(ZhaobiaojianxunActivity.class, new Intent(context, ZhaobiaojianxunActivity.class));
        RecyclerView rows = news.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The list request sends type 1 and page 1.
        assertEquals("1", server.request("v2/zbgetarticlelist").form.get("type"));
        assertEquals("1", server.request("v2/zbgetarticlelist").form.get("page"));
        assertTrue(texts(row(rows, 1)).contains("车辆采购招标"));
        tap(row(rows, 1));
        ZhaobiaojianxuninfoActivity page = open(ZhaobiaojianxuninfoActivity.class, started(news));
        assertEquals("招标简讯", text(page, R.id.tv_title));
        // The page loads the tapped row's content_url, with {base} turned into the server's base
        // URL.
        assertEquals(server.baseUrl() + "news/2.html", webkit(page.findViewById(R.id.wv_wenzang)).getUrl());
    }
}
