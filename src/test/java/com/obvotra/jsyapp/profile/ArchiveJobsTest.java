/*
 * Drives the three archive lists (family members, work experience and education) through their
 * screens against a server that answers with scripted JSON. Each test queues every reply up front
 * with server.give, opens the list from the archive screen and checks the list query and the
 * rendered rows. It then walks the details, add, edit and delete steps, asserting the form fields
 * each screen posts. A screen started for a result is captured with started and reopened with
 * open, so that giveBack can hand its result to the parent, which then queries the list again.
 * Every query carries user_cenid "c1", and rowIcon is the shared way to reach the per-row edit and
 * delete icons.
 */
package com.obvotra.jsyapp.profile;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.AddGongZuoJingLiActivity;
import com.obvotra.jsyapp.activity.AddJiaRenActivity;
import com.obvotra.jsyapp.activity.AddJiaoYuJingLiActivity;
import com.obvotra.jsyapp.activity.BianJiGongZuoJingLiActivity;
import com.obvotra.jsyapp.activity.BianJiJiaRenActivity;
import com.obvotra.jsyapp.activity.BianJiJiaoYuJingLiActivity;
import com.obvotra.jsyapp.activity.GongZuoJingLiActivity;
import com.obvotra.jsyapp.activity.GongZuoJingLiInfoActivity;
import com.obvotra.jsyapp.activity.JiaRenActivity;
import com.obvotra.jsyapp.activity.JiaRenInfoActivity;
import com.obvotra.jsyapp.activity.JiaoYuJingLiActivity;
import com.obvotra.jsyapp.activity.JiaoYuJingLiInfoActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.StringUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The archive lists (我的 → 我的档案), each with add, view, edit and delete. */
public class ArchiveJobsTest extends ProfileTestBase {
    /**
     * Reply with code 1, which these screens treat as success, so the add, update and delete
     * screens go on to finish.
     */
    static final String OK = "{\"code\":1,\"msg\":\"成功\"}";

    /**
     * Each of the three list screens holds its rows under rv_list. The view is looked up again on
     * every call, which is what the idleUntil lambdas below rely on.
     */
    RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    /** Manage mode, then the edit or delete icon of a row. */
    static void rowIcon(android.app.Activity screen, RecyclerView list, int position, int icon) {
        // The right title text reads "完成" while manage mode is on, so rl_right is clicked only
        // when that mode is off. This lets the helper be called again for another row without
        // switching manage mode back off and hiding the icons.
        if (!"完成".equals(text(screen, R.id.tv_right))) {
            click(screen, R.id.rl_right);
        }
        click(row(list, position).findViewById(icon));
    }

    @Test
    public void familyMembers() {
        // Two rows are queued: 71 with sex "2" and 72 with sex "1". Row 0 is opened and edited
        // later and row 1 is deleted, so the ids in the update and delete forms come straight from
        // this reply.
        server.give("findJiaRen", "{\"code\":1,\"data\":[{\"id\":\"71\",\"name\":\"王芳\",\"guanxi\":\"母亲\",\"sex\":\"2\","
                + "\"mobile\":\"13800000001\",\"gongzuodanwei\":\"市医院\"},{\"id\":\"72\",\"name\":\"王强\",\"guanxi\":\"父亲\","
                + "\"sex\":\"1\",\"mobile\":\"13800000002\",\"gongzuodanwei\":\"\"}]}")
                .give("addJiaren", OK).give("updateJiaren", OK).give("delJiaRen", OK);
        JiaRenActivity family = fromArchive(R.id.rl_jiaren, JiaRenActivity.class);
        assertEquals("c1", sent("findJiaRen").get("user_cenid"));
        // The list fills asynchronously, so the test waits until the adapter holds both queued
        // rows before reading them.
        StandInServer.idleUntil(() -> list(family).getAdapter().getItemCount() == 2);
        assertEquals("王芳", rowText(list(family), 0, R.id.tv_name));
        assertEquals("父亲", rowText(list(family), 1, R.id.tv_guanxi));
        // rl_que_sheng_ye is the empty-state panel. It must stay hidden once rows exist.
        assertFalse("暂无数据 under listed family members", family.findViewById(R.id.rl_que_sheng_ye).isShown());

        // a row opens its details
        click(row(list(family), 0));
        JiaRenInfoActivity info = follow(family, JiaRenInfoActivity.class);
        assertEquals("13800000001", text(info, R.id.ed_phone));
        // The reply's sex "2" is shown as "女" on the detail screen.
        assertEquals("女", text(info, R.id.tv_sex));

        // add
        click(family, R.id.tv_add);
        // The add screen is started for a result. Its intent is kept so that the finished screen's
        // result can be handed back to the list with giveBack.
        Intent request = started(family);
        AddJiaRenActivity add = open(AddJiaRenActivity.class, new Intent(request));
        click(add, R.id.rl_guanxi);
        // Relation row 3 is the value the form later sends as "儿子". Sex row 0, picked below, goes
        // out as "1".
        pick(3);
        type(add, R.id.ed_name, "王小明");
        click(add, R.id.rl_sex);
        pick(0);
        type(add, R.id.ed_phone, "13800000003");
        type(add, R.id.ed_danwei, "实验小学");
        click(add, R.id.rl_sure);
        Map<String, String> form = sent("addJiaren");
        assertEquals("c1", form.get("user_cenid"));
        assertEquals("儿子", form.get("guanxi"));
        assertEquals("王小明", form.get("name"));
        assertEquals("1", form.get("sex"));
        assertEquals("13800000003", form.get("mobile"));
        assertEquals("实验小学", form.get("gongzuodanwei"));
        StandInServer.idleUntil(add::isFinishing);
        // Requests are counted before the result goes back, so the first request after that index
        // must be the list reload. This shows that returning from add makes the list query
        // findJiaRen again.
        int before = server.requests().size();
        giveBack(family, request, add);
        StandInServer.idleUntil(() -> server.requests().size() > before);
        assertEquals("findJiaRen", server.requests().get(before).path);

        // edit the first
        rowIcon(family, list(family), 0, R.id.iv_bianji);
        BianJiJiaRenActivity edit = follow(family, BianJiJiaRenActivity.class);
        assertEquals("王芳", text(edit, R.id.ed_name));
        type(edit, R.id.ed_phone, "13900000001");
        click(edit, R.id.rl_sure);
        form = sent("updateJiaren");
        assertEquals("71", form.get("id"));
        assertEquals("13900000001", form.get("mobile"));
        // Sex was not touched, so the loaded "2" of row 71 is sent unchanged along with the new
        // mobile.
        assertEquals("2", form.get("sex"));
        StandInServer.idleUntil(edit::isFinishing);

        // delete the second
        rowIcon(family, list(family), 1, R.id.iv_del);
        // Delete asks for confirmation first; tv_sure in that dialog sends delJiaRen for row 72.
        confirm(R.id.tv_sure);
        assertEquals("72", sent("delJiaRen").get("id"));
        StandInServer.idleUntil(() -> list(family).getAdapter().getItemCount() == 1);
    }

    /** 2020年3月 in seconds, as the year/month pickers store it. */
    static final String MARCH_2020 = StringUtil.getStringToDates("2020年3月", "yyyy年MM月") + "";
    /** The "至今" row of the end-time picker: after the years 2000 … this year. */
    static final int NOW_ROW = Calendar.getInstance().get(Calendar.YEAR) - 2000 + 1;

    @Test
    public void workExperience() {
        // Row 81 has end_time "0", which screens show as "至今". Row 82 started and ended in March
        // 2020.
        server.give("findGongZuoJingLi", "{\"code\":1,\"data\":[{\"id\":\"81\",\"gongsi_name\":\"蓝海科技\",\"zhiyezhuangtai\":\"全职\","
                + "\"start_time\":\"" + MARCH_2020 + "\",\"end_time\":\"0\",\"bumen\":\"研发部\",\"zhiwei\":\"工程师\",\"gongzuoneirong\":\"写代码\"},"
                + "{\"id\":\"82\",\"gongsi_name\":\"青山贸易\",\"zhiyezhuangtai\":\"实习\",\"start_time\":\"" + MARCH_2020 + "\","
                + "\"end_time\":\"" + MARCH_2020 + "\",\"bumen\":\"\",\"zhiwei\":\"助理\",\"gongzuoneirong\":\"\"}]}")
                .give("addGongzuojingli", OK).give("updateGongzuojingli", OK).give("delGongZuoJingLi", OK);
        GongZuoJingLiActivity work = fromArchive(R.id.rl_gongzuo, GongZuoJingLiActivity.class);
        assertEquals("c1", sent("findGongZuoJingLi").get("user_cenid"));
        StandInServer.idleUntil(() -> list(work).getAdapter().getItemCount() == 2);
        assertEquals("蓝海科技", rowText(list(work), 0, R.id.tv_name_school));
        // Work rows reuse the school layout: tv_name_school holds the company and tv_zhuanye holds
        // the job title.
        assertEquals("助理", rowText(list(work), 1, R.id.tv_zhuanye));
        assertFalse("暂无数据 under listed jobs", work.findViewById(R.id.rl_que_sheng_ye).isShown());

        // details, and editing from there
        click(row(list(work), 0));
        GongZuoJingLiInfoActivity info = follow(work, GongZuoJingLiInfoActivity.class);
        // end_time "0" is shown as "至今" on the detail screen.
        assertEquals("至今", text(info, R.id.tv_time_end));
        // Editing here starts from the details: rl_right on the info screen starts the edit screen
        // for a result.
        click(info, R.id.rl_right);
        Intent request = started(info);
        BianJiGongZuoJingLiActivity edit = open(BianJiGongZuoJingLiActivity.class, new Intent(request));
        assertEquals("工程师", text(edit, R.id.ed_zhiwei));
        type(edit, R.id.ed_zhiwei, "高级工程师");
        click(edit, R.id.rl_zhiyezhuangtai);
        // Job-status row 1 is sent as "兼职".
        pick(1);
        click(edit, R.id.rl_sure);
        Map<String, String> form = sent("updateGongzuojingli");
        assertEquals("81", form.get("id"));
        assertEquals("高级工程师", form.get("zhiwei"));
        assertEquals("兼职", form.get("zhiyezhuangtai"));
        // The end time was not changed, so the loaded "0" goes back unchanged.
        assertEquals("0", form.get("end_time"));
        StandInServer.idleUntil(edit::isFinishing);
        // Once the edit result comes back, the detail screen shows the new title and sets its own
        // result code to 128, the same code the add screen finishes with below.
        giveBack(info, request, edit);
        assertEquals("高级工程师", text(info, R.id.tv_zhiwei));
        assertEquals(128, shadowOf(info).getResultCode());

        // add
        click(work, R.id.tv_add);
        AddGongZuoJingLiActivity add = follow(work, AddGongZuoJingLiActivity.class);
        type(add, R.id.ed_gongsi, "远山物流");
        click(add, R.id.tv_time_star);
        // Years start at 2000 (see NOW_ROW) and months at January, so year row 20 and month row 2
        // mean March 2020. The sent start_time therefore equals MARCH_2020.
        pick(20, 2);
        click(add, R.id.tv_time_end);
        // For example, if the current year is 2025, rows 0 to 25 are 2000 to 2025 and row 26 is
        // "至今". Choosing it sends end_time "0".
        pick(NOW_ROW);
        type(add, R.id.ed_zhiwei, "主管");
        type(add, R.id.ed_bumen, "运营部");
        click(add, R.id.rl_sure);
        form = sent("addGongzuojingli");
        assertEquals("远山物流", form.get("gongsi_name"));
        assertEquals(MARCH_2020, form.get("start_time"));
        assertEquals("0", form.get("end_time"));
        assertEquals("主管", form.get("zhiwei"));
        assertEquals("运营部", form.get("bumen"));
        StandInServer.idleUntil(add::isFinishing);
        assertEquals(128, shadowOf(add).getResultCode());

        // delete the second
        rowIcon(work, list(work), 1, R.id.iv_del);
        confirm(R.id.tv_sure);
        assertEquals("82", sent("delGongZuoJingLi").get("id"));
        StandInServer.idleUntil(() -> list(work).getAdapter().getItemCount() == 1);
    }

    @Test
    public void educationExperience() throws Exception {
        // Row 91 has an empty major and ends in March 2020. Row 92 has a major and end_time "0".
        server.give("findJiaoyujingli", "{\"code\":1,\"data\":[{\"id\":\"91\",\"xuexiao_name\":\"第一中学\",\"xueli\":\"高中\",\"zhuanye\":\"\","
                + "\"start_time\":\"" + MARCH_2020 + "\",\"end_time\":\"" + MARCH_2020 + "\",\"zaixiaojingli\":\"班长\",\"biyezheng\":\"\"},"
                + "{\"id\":\"92\",\"xuexiao_name\":\"理工大学\",\"xueli\":\"大学\",\"zhuanye\":\"机械\",\"start_time\":\"" + MARCH_2020 + "\","
                + "\"end_time\":\"0\",\"zaixiaojingli\":\"\",\"biyezheng\":\"\"}]}")
                .give("addJiaoyujingli", OK).give("updateJiaoyujingli", OK).give("delJiaoyujingli", OK);
        JiaoYuJingLiActivity school = fromArchive(R.id.rl_jiaoyu, JiaoYuJingLiActivity.class);
        assertEquals("c1", sent("findJiaoyujingli").get("user_cenid"));
        StandInServer.idleUntil(() -> list(school).getAdapter().getItemCount() == 2);
        assertEquals("第一中学", rowText(list(school), 0, R.id.tv_name_school));
        // The second line of a school row joins major and degree with a comma, giving "机械,大学".
        assertEquals("机械,大学", rowText(list(school), 1, R.id.tv_zhuanye));
        assertFalse("暂无数据 under listed schools", school.findViewById(R.id.rl_que_sheng_ye).isShown());
        click(row(list(school), 1));
        JiaoYuJingLiInfoActivity info = follow(school, JiaoYuJingLiInfoActivity.class);
        assertEquals("理工大学", text(info, R.id.tv_school));
        assertEquals("至今", text(info, R.id.tv_time_end));

        // Uploading the certificate image needs a token, so getToken is queued before the add
        // screen picks its picture.
        server.give("getToken", TOKEN);
        click(school, R.id.tv_add);
        AddJiaoYuJingLiActivity add = follow(school, AddJiaoYuJingLiActivity.class);
        type(add, R.id.ed_school, "师范学院");
        click(add, R.id.rl_xueli);
        // Degree row 2 is sent as "大学".
        pick(2);
        click(add, R.id.tv_time_star);
        pick(20, 2);
        click(add, R.id.tv_time_end);
        pick(NOW_ROW);
        type(add, R.id.ed_zhuanye, "数学");
        type(add, R.id.ed_jingli, "学生会");
        click(add, R.id.iv_image);
        pickPicture(add);
        click(add, R.id.rl_sure);
        Map<String, String> form = sent("addJiaoyujingli");
        // biyezheng is the upload host followed by the key used for the picked picture, so the
        // image upload finishes before addJiaoyujingli is posted.
        assertEquals("https://img.upload-host.example/" + uploadedKey(), form.get("biyezheng"));
        assertEquals("c1", form.get("user_cenid"));
        assertEquals("师范学院", form.get("xuexiao_name"));
        assertEquals("大学", form.get("xueli"));
        assertEquals(MARCH_2020, form.get("start_time"));
        assertEquals("0", form.get("end_time"));
        assertEquals("数学", form.get("zhuanye"));
        assertEquals("学生会", form.get("zaixiaojingli"));
        StandInServer.idleUntil(add::isFinishing);

        // Row 1 is school 92. The edit screen is prefilled from it.
        rowIcon(school, list(school), 1, R.id.iv_bianji);
        BianJiJiaoYuJingLiActivity edit = follow(school, BianJiJiaoYuJingLiActivity.class);
        assertEquals("理工大学", text(edit, R.id.ed_school));
        type(edit, R.id.ed_zhuanye, "机械设计");
        click(edit, R.id.rl_sure);
        form = sent("updateJiaoyujingli");
        assertEquals("92", form.get("id"));
        assertEquals("机械设计", form.get("zhuanye"));
        StandInServer.idleUntil(edit::isFinishing);

        // Row 0 is school 91.
        rowIcon(school, list(school), 0, R.id.iv_del);
        confirm(R.id.tv_sure);
        assertEquals("91", sent("delJiaoyujingli").get("id"));
        StandInServer.idleUntil(() -> list(school).getAdapter().getItemCount() == 1);
    }
}
