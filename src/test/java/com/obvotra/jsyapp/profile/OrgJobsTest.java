package com.obvotra.jsyapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.QiYeErweiCodeActivity;
import com.obvotra.jsyapp.activity.RuzhiDanganActivity;
import com.obvotra.jsyapp.activity.ShuziQiYeActivity;
import com.obvotra.jsyapp.activity.ZcQiYeActivity;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ORG-1 … ORG-6: join an enterprise, the entry profile, create one, disband one. */
public class OrgJobsTest extends ProfileTestBase {
    static final String FOUND = "{\"code\":1,\"data\":{\"organ_id\":\"36\",\"organ_name\":\"青禾物业\"}}";

    /** Not in an enterprise: an OA entry asks to join, and 立即加入 opens the join screen. */
    ZcQiYeActivity joinScreen() {
        SharePreferencesUtil.putString(context, "organ_id", "0");
        FixedActivity oa = open(FixedActivity.class, new Intent().putExtra("to_fixed_type", "OA"));
        RecyclerView grid = oa.findViewById(R.id.rv_oa);
        click(row(grid, 0));
        confirm(R.id.tv_sure);
        return follow(oa, ZcQiYeActivity.class);
    }

    /** The entry-profile screen a join opened, for enterprise 36. */
    static void assertOpensProfile(Activity from) {
        Intent profile = started(from);
        assertEquals(RuzhiDanganActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("36", profile.getStringExtra("ORGAN_ID"));
        assertEquals("青禾物业", profile.getStringExtra("ORGAN_NAME"));
        assertEquals(2, shadowOf(from).getResultCode());
        assertTrue(from.isFinishing());
    }

    @Test
    public void org1_joinWithNumericCode() {
        server.give("qymasousuo", FOUND);
        ZcQiYeActivity join = joinScreen();
        click(join, R.id.tv_shuzi_qiye);
        Intent request = started(join);
        ShuziQiYeActivity code = open(ShuziQiYeActivity.class, new Intent(request));
        type(code, R.id.et_shuzi_code, "880036");
        assertEquals("880036", sent("qymasousuo").get("qiyema"));
        StandInServer.idleUntil(() -> "青禾物业".equals(text(code, R.id.tv_qiye_name)));
        click(withText(code.findViewById(android.R.id.content), "加入"));
        assertOpensProfile(code);
        giveBack(join, request, code);
        assertTrue(join.isFinishing());
    }

    @Test
    public void org2_joinByQrCode() {
        server.give("qymasousuo", FOUND);
        ZcQiYeActivity join = joinScreen();
        click(join, R.id.tv_erweima_qiye);
        Intent scan = started(join);
        assertEquals("com.dc.zxinglibrary.android.CaptureActivity", scan.getComponent().getClassName());
        shadowOf(join).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "QY-880036"));
        Intent request = started(join);
        QiYeErweiCodeActivity confirm = open(QiYeErweiCodeActivity.class, new Intent(request));
        assertEquals("QY-880036", sent("qymasousuo").get("qiyema"));
        StandInServer.idleUntil(() -> "确定加入青禾物业吗？".equals(text(confirm, R.id.tv_content)));
        click(confirm, R.id.tv_sure);
        assertOpensProfile(confirm);
        giveBack(join, request, confirm);
        assertTrue(join.isFinishing());
    }

    @Test
    public void org3_entryProfile() {
        server.give("zlk_newgetuserdangan", "{\"code\":1,\"data\":{\"xingming\":\"李四\",\"sex\":\"1\",\"shengri\":\""
                + StringUtil.getTime("1992-05-06", "yyyy-MM-dd") + "\",\"minzu\":\"汉族\",\"xueli\":\"本科\",\"mobile1\":\"13912345678\","
                + "\"ruzhi_date\":\"" + StringUtil.getTime("2024-03-01", "yyyy-MM-dd") + "\",\"zhengzhi\":\"群众\",\"address\":\"长安街1号\"}}")
                .give("getEducationList", "{\"code\":1,\"data\":[{\"education_name\":\"本科\"},{\"education_name\":\"硕士\"}]}")
                .give("getNationList", "{\"code\":1,\"data\":[{\"nation_name\":\"汉族\"},{\"nation_name\":\"回族\"}]}")
                .give("zlk_newgetmianmaolist", "{\"code\":1,\"data\":[{\"name\":\"群众\"},{\"name\":\"中共预备党员\"}]}")
                .give("zlk_updangan", "{\"code\":1,\"msg\":\"提交成功\"}");
        Intent intent = new Intent().putExtra("IS_LOGIN", true).putExtra("ORGAN_ID", "36").putExtra("ORGAN_NAME", "青禾物业");
        RuzhiDanganActivity profile = open(RuzhiDanganActivity.class, intent);
        assertEquals("0", sent("zlk_newgetuserdangan").get("user_id"));
        assertEquals("c1", server.request("zlk_newgetuserdangan").form.get("user_cenid"));
        StandInServer.idleUntil(() -> "李四".equals(text(profile, R.id.et_username)));
        assertEquals("1992-05-06", text(profile, R.id.tv_date));
        assertEquals(View.GONE, profile.findViewById(R.id.cl_rd_date).getVisibility());
        StandInServer.idleUntil(() -> server.request("zlk_newgetmianmaolist") != null && server.request("getNationList") != null);
        pass(100);

        click(profile, R.id.tv_nation);
        pick(1);
        click(profile, R.id.tv_political_outlook);
        pick(1);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cl_rd_date).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cl_zz_date).getVisibility());
        click(profile, R.id.tv_date_of_joining_the_party);
        pick(2020 - 1970, 0, 0);
        assertEquals("2020-01-01", text(profile, R.id.tv_date_of_joining_the_party));
        type(profile, R.id.et_personal_profile, "热爱本职工作");
        type(profile, R.id.et_father_name, "李大山");
        click(profile, R.id.tv_sure);

        StandInServer.idleUntil(() -> server.request("zlk_updangan") != null);
        RuzhiDanganAddModel sent = new Gson().fromJson(server.request("zlk_updangan").body, RuzhiDanganAddModel.class);
        assertEquals("36", sent.getOrgan_id());
        assertEquals("c1", sent.getUser_cenid());
        assertEquals("李四", sent.getXingming());
        assertEquals("1", sent.getSex());
        assertEquals("回族", sent.getMinzu());
        assertEquals("中共预备党员", sent.getZhengzhi());
        assertEquals(StringUtil.getTime("2020-01-01", "yyyy-MM-dd"), sent.getRudang_time());
        assertEquals(StringUtil.getTime("1992-05-06", "yyyy-MM-dd"), sent.getShengri());
        assertEquals("热爱本职工作", sent.getGeren_intro());
        assertEquals("李大山", sent.getFuname());
        StandInServer.idleUntil(profile::isFinishing);
        assertEquals("提交成功", toast());
        Intent main = started(profile);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("po", -1));
    }
}
