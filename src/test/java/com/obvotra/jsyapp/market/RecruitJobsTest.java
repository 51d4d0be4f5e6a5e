package com.obvotra.jsyapp.market;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.HfwReceiveResumeActivity;
import com.obvotra.jsyapp.activity.HfwRecruitDetailActivity;
import com.obvotra.jsyapp.activity.HfwRecruitListActivity;
import com.obvotra.jsyapp.activity.HfwRecruitReleaseActivity;
import com.obvotra.jsyapp.activity.HfwSeeResumeActivity;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruitments listed, closed, viewed and deleted, published; received résumés read. */
@RunWith(RobolectricTestRunner.class)
public class RecruitJobsTest extends FinTestBase {

    /**
     * Opens the list with two seeded recruitments, the first open with two résumés and the second
     * closed with none, and returns only after both rows are bound. The delete answer is seeded
     * here too, so every test starting from this list can close, restore or delete without seeding
     * it again.
     */
    HfwRecruitListActivity list() {
        server.give("v1/recruitlist", "{\"code\":1,\"data\":[{\"recruit_id\":\"31\",\"content_id\":\"131\",\"title\":\"招聘电工\",\"create_time\":1700000000,"
                + "\"resume_count\":2,\"status\":\"1\",\"sh_status\":\"1\"},{\"recruit_id\":\"32\",\"content_id\":\"132\",\"title\":\"招聘保安\","
                + "\"create_time\":1700086400,\"resume_count\":0,\"status\":\"0\",\"sh_status\":\"1\"}]}");
        server.give("v1/recruitdel", "{\"code\":1,\"msg\":\"ok\"}");
        HfwRecruitListActivity jobs = open(HfwRecruitListActivity.class, null);
        RecyclerView list = jobs.findViewById(R.id.rv_list);
        // The adapter fills after an asynchronous fetch, so row lookups made before this wait
        // could find an empty list.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return jobs;
    }

    /**
     * Wraps each click in pass calls, a longer one before and a shorter one after, and clicks the
     * view that tappable resolves rather than the view passed in.
     */
    static void tap(View view) {
        pass(1000);
        tappable(view).performClick();
        pass(100);
    }

    @Test
    public void browseCloseAndDelete() {
        HfwRecruitListActivity jobs = list();
        RecyclerView list = jobs.findViewById(R.id.rv_list);
        String shown = rowsText(list);
        // The first row is open and so offers the close label, while the second is closed and
        // offers the restore label. This shows the toggle text follows each row's status field.
        assertTrue(shown, shown.contains("招聘电工") && shown.contains("招聘保安") && shown.contains("关闭职位") && shown.contains("恢复职位"));
        // The list request must ask for organization 1 and start at page 1.
        Map<String, String> asked = server.request("v1/recruitlist").form;
        assertEquals("1", asked.get("organ_id"));
        assertEquals("1", asked.get("page"));

        tap(row(list, 0).findViewById(R.id.tv_close_post_pm));
        StandInServer.idleUntil(() -> server.request("v1/recruitdel") != null);
        // Closing sends status 0 for the tapped row's recruit id, 31. The row's label then flips
        // to the restore text without the list being reloaded.
        assertEquals("31", server.request("v1/recruitdel").form.get("recruit_id"));
        assertEquals("0", server.request("v1/recruitdel").form.get("status"));
        StandInServer.idleUntil(() -> ((TextView) row(list, 0).findViewById(R.id.tv_close_post_pm)).getText().toString().equals("恢复职位"));

        // Deleting needs a confirmation dialog and sends status -1 for row 1's id, 32. Only that
        // row leaves the adapter, so the remaining text still holds the first title.
        tap(row(list, 1).findViewById(R.id.tv_del_pm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("32", server.request("v1/recruitdel").form.get("recruit_id"));
        assertEquals("-1", server.request("v1/recruitdel").form.get("status"));
        assertTrue(rowsText(list).contains("招聘电工"));
    }

    @Test
    public void viewAndDelete() {
        HfwRecruitListActivity jobs = list();
        RecyclerView list = jobs.findViewById(R.id.rv_list);
        tap(row(list, 0));
        // The row opens the detail screen for a result, so the list can learn of a deletion made
        // there.
        ShadowActivity.IntentForResult open = shadowOf(jobs).getNextStartedActivityForResult();
        // The detail answer is seeded only after the row tap but before the detail activity is
        // built, because building it is what sends the request.
        server.give("v1/recruitdetail", "{\"code\":1,\"data\":{\"content_id\":\"131\",\"title\":\"招聘电工\",\"salary\":\"5000\",\"position\":\"电工\","
                + "\"people_num\":\"3\",\"work_year\":\"3年\",\"education\":\"本科\",\"welfare\":\"五险一金\",\"describe\":\"持证上岗\","
                + "\"coverimg\":\"{base}img/c.png\",\"video\":\"job.mp4\",\"work_address\":\"城东路1号\"}}");
        HfwRecruitDetailActivity job = Robolectric.buildActivity(HfwRecruitDetailActivity.class, open.intent).setup().get();
        StandInServer.idleUntil(() -> shownText(job.getWindow().getDecorView()).contains("持证上岗"));
        assertEquals("131", server.request("v1/recruitdetail").form.get("content_id"));
        String shown = shownText(job.getWindow().getDecorView());
        // Checks how the detail screen composes raw fields into labelled text. Salary 5000 gains a
        // per-month suffix, and people 3, years 3年 and education 本科 are joined into one line.
        assertTrue(shown, shown.contains("5000/月") && shown.contains("招3人、3年、本科") && shown.contains("福利待遇：五险一金")
                && shown.contains("工作地址：城东路1号"));

        tap(job.findViewById(R.id.iv_cover));
        Intent play = started(job);
        assertEquals(TikTokActivity.class.getName(), play.getComponent().getClassName());
        // The bare video file name from the answer reaches the player as a full URL under the
        // image host.
        assertTrue(play.getExtras().toString().contains("http://img.localnews.example/job.mp4"));

        // Deletion from the detail screen goes through the 删除 entry of the share sheet and then
        // the confirm button. It sends status -1 for id 31 and finishes the screen.
        ServiceJobsTest.share(job, "删除");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StandInServer.idleUntil(job::isFinishing);
        assertEquals("31", server.request("v1/recruitdel").form.get("recruit_id"));
        assertEquals("-1", server.request("v1/recruitdel").form.get("status"));
        // Handing the detail screen's result code back to the list must leave one row.
        shadowOf(jobs).receiveResult(open.intent, shadowOf(job).getResultCode(), null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void readResumes() {
        HfwRecruitListActivity jobs = list();
        // The row's résumé area starts the received-résumés screen, and that Intent carries the
        // recruit id, 31, to the résumé requests.
        tap(row(jobs.findViewById(R.id.rv_list), 0).findViewById(R.id.ll_my_resume));
        Intent received = started(jobs);
        server.give("v1/recruitresumereceived", "{\"code\":1,\"data\":[{\"user_id\":\"801\",\"true_name\":\"王强\",\"sex\":\"1\",\"birthday\":\"1990\","
                + "\"h_education\":\"本科\",\"work_year\":\"5年\"},{\"user_id\":\"802\",\"true_name\":\"李梅\",\"sex\":\"2\",\"birthday\":\"1995\","
                + "\"h_education\":\"大专\",\"work_year\":\"2年\"}]}");
        HfwReceiveResumeActivity resumes = open(HfwReceiveResumeActivity.class, received);
        RecyclerView list = resumes.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = rowsText(list);
        // Sex code 1 shows as 男 and 2 as 女, each followed by education and work years. The
        // "/男/本科/5年" fragment also holds for the age text that comes before it.
        assertTrue(shown, shown.contains("王强") && shown.contains("/男/本科/5年") && shown.contains("李梅") && shown.contains("/女/大专/2年"));
        assertEquals("31", server.request("v1/recruitresumereceived").form.get("recruit_id"));

        // In this résumé the skill and specialty texts are empty and the education list is empty,
        // while one work entry and one certificate are present.
        server.give("v1/recruitseeresume", "{\"code\":1,\"data\":{\"tel\":\"13700000000\",\"base_info\":{\"true_name\":\"李梅\",\"sex\":\"2\",\"birthday\":\"1995\","
                + "\"h_education\":\"大专\",\"work_year\":\"2年\",\"position\":\"电工\",\"salary\":\"面议\",\"describe_myself\":\"踏实\",\"skill\":\"\","
                + "\"sp_describe\":\"\"},\"work\":[{\"company\":\"城建公司\",\"position\":\"电工\",\"time_s\":1500000000,\"time_e\":1600000000,"
                + "\"work_describe\":\"维修线路\"}],\"edu\":[],\"cer\":[{\"cer_name\":\"电工证\",\"cer_time\":1550000000}]}}");
        tap(row(list, 1).findViewById(R.id.tv_see));
        HfwSeeResumeActivity resume = open(HfwSeeResumeActivity.class, started(resumes));
        StandInServer.idleUntil(() -> shownText(resume.getWindow().getDecorView()).contains("城建公司"));
        Map<String, String> asked = server.request("v1/recruitseeresume").form;
        // Opening a résumé sends both the applicant's user id, 802 for row 1, and the recruit id
        // carried over from the list.
        assertEquals("802", asked.get("user_id"));
        assertEquals("31", asked.get("recruit_id"));
        shown = shownText(resume.getWindow().getDecorView());
        // The basic line puts sex, phone, birth year, education and years in that order, joined by
        // Chinese commas.
        assertTrue(shown, shown.contains("李梅") && shown.contains("女，13700000000，1995年，大专，2年") && shown.contains("面议")
                && shown.contains("踏实") && shown.contains("电工证"));
        // no skills, no specialty, no education: each section says so
        assertEquals(View.VISIBLE, resume.findViewById(R.id.n_professional_skills).getVisibility());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.n_educational_experience).getVisibility());
        // The work section has an entry, so its empty notice stays hidden, unlike the skills and
        // education notices above.
        assertEquals(View.GONE, resume.findViewById(R.id.n_work_experience).getVisibility());
    }

    /** Résumés with no year of birth or a whole date; the list pulled again and a résumé shown again, each with fewer rows. */
    @Test
    public void resumeListsShownAgainWithFewerRows() {
        // The first applicant has no birthday and no work years, and the second has a full date
        // instead of a bare year.
        server.give("v1/recruitresumereceived", "{\"code\":1,\"data\":[{\"user_id\":\"801\",\"true_name\":\"王强\",\"sex\":\"1\",\"h_education\":\"本科\"},"
                + "{\"user_id\":\"802\",\"true_name\":\"李梅\",\"sex\":\"2\",\"birthday\":\"1995-06-01\",\"h_education\":\"大专\"}]}");
        HfwReceiveResumeActivity resumes = open(HfwReceiveResumeActivity.class, new Intent().putExtra("RECRUIT_ID", "31"));
        RecyclerView list = resumes.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String shown = rowsText(list);
        // With no birthday, the name is followed directly by 岁, with no number. A full date still
        // yields an age from its year alone. For example, if the device clock's year is Y, the row
        // must read Y−1995 followed by 岁/女/大专/.
        assertTrue(shown, shown.contains("王强|岁/男/本科/") && shown.contains((Calendar.getInstance().get(Calendar.YEAR) - 1995) + "岁/女/大专/"));
        // The second answer has a single row with no sex or education. Pulling to refresh must
        // replace the two rows, not append to them.
        server.give("v1/recruitresumereceived", "{\"code\":1,\"data\":[{\"user_id\":\"803\",\"true_name\":\"赵六\",\"birthday\":\"1990\"}]}");
        ((SmartRefreshLayout) resumes.findViewById(R.id.refresh)).autoRefresh();
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The new single row starts with its name, so neither earlier applicant is left in the
        // list.
        assertTrue(rowsText(list), rowsText(list).startsWith("赵六|"));

        server.give("v1/recruitseeresume", "{\"code\":1,\"data\":{\"work\":[{\"company\":\"城建公司\"},{\"company\":\"电力公司\"}],"
                + "\"edu\":[{\"school_name\":\"一中\"},{\"school_name\":\"二中\"}],\"cer\":[{\"cer_name\":\"电工证\"},{\"cer_name\":\"焊工证\"}]}}");
        tap(row(list, 0).findViewById(R.id.tv_see));
        HfwSeeResumeActivity resume = open(HfwSeeResumeActivity.class, started(resumes));
        StandInServer.idleUntil(() -> shownText(resume.getWindow().getDecorView()).contains("焊工证"));
        // Calls the success callback directly with one entry per section after a load that had two
        // per section. This checks that each section is rebuilt rather than added to.
        resume.recruitseeresumeSuccess(new Gson().fromJson("{\"data\":{\"work\":[{\"company\":\"水务公司\"}],\"edu\":[{\"school_name\":\"三中\"}],"
                + "\"cer\":[{\"cer_name\":\"电梯证\"}]}}", HfwRecruitSeeResumeModel.class));
        shown = shownText(resume.getWindow().getDecorView());
        assertTrue(shown, shown.contains("水务公司") && shown.contains("三中") && shown.contains("电梯证"));
        // No second entry from the earlier load may survive in any section.
        assertFalse(shown, shown.contains("电力公司") || shown.contains("二中") || shown.contains("焊工证"));
    }

    /** The welfare sheet closed with its pick dropped and opened again shows no tag picked. */
    @Test
    public void welfareSheetClosedAndOpenedAgain() {
        HfwRecruitReleaseActivity form = form(null);
        tap(form.findViewById(R.id.tv_fringe_benefits_post_fb_hfw));
        // The test keeps this Dialog reference and reads it again after the sheet is reopened. It
        // relies on the screen showing the same dialog instance again.
        Dialog welfare = ShadowDialog.getLatestDialog();
        tap(welfare.findViewById(R.id.iv_close));
        tap(form.findViewById(R.id.tv_fringe_benefits_post_fb_hfw));
        TextView tag = row(welfare.findViewById(R.id.rv_grid), 1).findViewById(R.id.tv_title);
        // Tag 1 was picked in form() but then closed without submit. After reopening it must show
        // the plain text color, so the dropped pick must not come back.
        assertEquals(form.getColor(R.color.cl_333333), tag.getCurrentTextColor());
    }

    /**
     * Seeds the pre-publish data: category 9, area 410, a default address, and tags typed 1 to 4
     * for welfare, education, years and pay. It fills the text fields and picks welfare, education
     * and years, but leaves pay and headcount unset for each test to decide.
     */
    HfwRecruitReleaseActivity form(Intent intent) {
        server.give("v1/recruitBeforeAction", "{\"code\":1,\"data\":{\"cate_id\":\"9\",\"area_id\":\"410\",\"business_address\":\"城东路1号\",\"tags\":["
                + "{\"tag_id\":\"11\",\"tag_name\":\"五险一金\",\"type\":\"1\"},{\"tag_id\":\"12\",\"tag_name\":\"包吃住\",\"type\":\"1\"},"
                + "{\"tag_id\":\"21\",\"tag_name\":\"本科\",\"type\":\"2\"},{\"tag_id\":\"31\",\"tag_name\":\"3年\",\"type\":\"3\"},"
                + "{\"tag_id\":\"41\",\"tag_name\":\"5000-8000\",\"type\":\"4\"}]}}");
        HfwRecruitReleaseActivity form = open(HfwRecruitReleaseActivity.class, intent);
        // The address field is filled from the pre-publish answer, so waiting for it ensures the
        // tags have also arrived before the sheets are opened.
        StandInServer.idleUntil(() -> text(form, R.id.et_place_of_work_post_fb_hfw).equals("城东路1号"));
        assertEquals("1", server.request("v1/recruitBeforeAction").form.get("organ_id"));
        type(form, R.id.tv_title_post_fb_hfw, "招聘电工");
        type(form, R.id.et_post_fb_hfw, "电工");
        type(form, R.id.et_job_description_post_fb_hfw, "持证上岗");
        type(form, R.id.et_tel_post_fb_hfw, "13800000000");
        tap(form.findViewById(R.id.tv_fringe_benefits_post_fb_hfw));
        Dialog welfare = ShadowDialog.getLatestDialog();
        RecyclerView tags = welfare.findViewById(R.id.rv_grid);
        // Only the second welfare tag, 包吃住, is picked, and submit writes it into the welfare
        // field.
        tap(row(tags, 1));
        tap(welfare.findViewById(R.id.tv_submit));
        assertEquals("包吃住", text(form, R.id.tv_fringe_benefits_post_fb_hfw));
        tap(form.findViewById(R.id.tv_educational_requirements_post_fb_hfw));
        pick(1);
        tap(form.findViewById(R.id.tv_working_years_post_fb_hfw));
        pick(1);
        return form;
    }

    /**
     * Reads a field's shown text, so a value that was never set reads as the field's current
     * content rather than null.
     */
    static String text(HfwRecruitReleaseActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Sets text straight on the view with no key events, which is enough for the form to read it
     * at publish time.
     */
    static void type(HfwRecruitReleaseActivity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    @Test
    public void publishWithAVideo() {
        HfwRecruitListActivity jobs = list();
        // The list's top-right action opens the release form for a result, so a successful post
        // can trigger a reload.
        tap(jobs.findViewById(R.id.rl_right));
        ShadowActivity.IntentForResult open = shadowOf(jobs).getNextStartedActivityForResult();
        HfwRecruitReleaseActivity form = form(open.intent);
        tap(form.findViewById(R.id.et_monthly_pay_post_fb_hfw));
        // The pay picker's first option is the type-4 tag, which is why the body must carry
        // 5000-8000.
        pick(0);
        type(form, R.id.et_several_people_post_fb_hfw, "3");
        ServiceJobsTest.recordVideo(form, "job");
        // Publishing with a video fetches an upload token before the release call, so both answers
        // are seeded before the tap.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/recruitRelease", "{\"code\":1,\"msg\":\"ok\"}");
        tap(form.findViewById(R.id.tv_fabu_post));
        StandInServer.idleUntil(form::isFinishing);
        JsonObject sent = JsonParser.parseString(server.request("v1/recruitRelease").body).getAsJsonObject();
        assertEquals("招聘电工", sent.get("title").getAsString());
        assertEquals("电工", sent.get("position").getAsString());
        assertEquals("5000-8000", sent.get("salary").getAsString());
        assertEquals("3", sent.get("people_num").getAsString());
        assertEquals("包吃住", sent.get("welfare").getAsString());
        assertEquals("本科", sent.get("education").getAsString());
        assertEquals("3年", sent.get("work_year").getAsString());
        assertEquals("城东路1号", sent.get("work_address").getAsString());
        assertEquals("13800000000", sent.get("tel").getAsString());
        assertEquals("9", sent.get("cate_id").getAsString());
        assertEquals("410", sent.get("area_id").getAsString());
        // The video is sent by bare name, and the cover image must equal the key field that the
        // upload request carried.
        assertEquals("job.mp4", sent.get("video").getAsString());
        assertEquals(server.request("").form.get("key"), sent.get("coverimg").getAsString());
        // the list reloads with the new post
        shadowOf(jobs).receiveResult(open.intent, shadowOf(form).getResultCode(), null);
        // Counting list requests confirms a second fetch after the result arrives, not just a
        // redraw of the old rows.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v1/recruitlist")).count() == 2);
    }

    /** The form's checks stop a post with no title or pay; 面议 and 若干人 go as words; no coins: the top-up notice. */
    @Test
    public void formRules() {
        HfwRecruitReleaseActivity form = form(null);
        // Clearing the title while everything else is filled shows that the title check comes
        // first. Once a title is given, the unset pay is the next check to fail, and no release
        // request goes out either time.
        type(form, R.id.tv_title_post_fb_hfw, "");
        tap(form.findViewById(R.id.tv_fabu_post));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_title_post_fb_hfw, "招聘电工");
        tap(form.findViewById(R.id.tv_fabu_post));
        assertEquals("请完善月薪", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/recruitRelease"));

        // The check icons' parent rows are tapped, not the icons. This switches pay to negotiable
        // and headcount to unspecified, which are then sent as the words 面议 and 若干人 instead of
        // numbers.
        tap((View) form.findViewById(R.id.iv_check_discuss_personally_post_fb_hfw).getParent());
        tap((View) form.findViewById(R.id.iv_check_several_people_post_fb_hfw).getParent());
        // A code 0 answer with a balance message must open the top-up dialog with a call button
        // and keep the form open.
        server.give("v1/recruitRelease", "{\"code\":0,\"msg\":\"企业币余额不足，请先充值\"}");
        tap(form.findViewById(R.id.tv_fabu_post));
        StandInServer.idleUntil(() -> server.request("v1/recruitRelease") != null);
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_call) != null);
        JsonObject sent = JsonParser.parseString(server.request("v1/recruitRelease").body).getAsJsonObject();
        assertEquals("面议", sent.get("salary").getAsString());
        assertEquals("若干人", sent.get("people_num").getAsString());
        // Without a recorded video, publishing skips the token request entirely.
        assertNull(server.request("huaifuwanggetToken"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("企业币不足"));
        assertFalse(form.isFinishing());
    }

    /** Publishing offline: the progress shown for the tap goes at once, the screen says so and stays. */
    @Test
    public void publishOffline() {
        HfwRecruitReleaseActivity form = form(null);
        tap((View) form.findViewById(R.id.iv_check_discuss_personally_post_fb_hfw).getParent());
        tap((View) form.findViewById(R.id.iv_check_several_people_post_fb_hfw).getParent());
        // Clearing the active network makes the connectivity check fail before any request is
        // sent.
        shadowOf(form.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(form.findViewById(R.id.tv_fabu_post));
        assertEquals("网络链接失败，请检查网络!", ShadowToast.getTextOfLatestToast());
        // The progress dialog opened by the tap must already be dismissed when the failure toast
        // appears, and the form must stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }
}
