/*
 * Covers enterprise membership: joining by numeric code or by QR scan, filling in the entry
 * profile, creating an enterprise with a three-level area picker, finding a service provider by
 * area and calling it, and disbanding an enterprise with a verification code. Joins start from an
 * OA entry while organ_id is "0" (joinScreen). Both join paths must end as assertOpensProfile
 * describes: the entry-profile screen is started for enterprise 36 and the join screen returns
 * result 2. AREAS is the shared province, city and district tree, and its city and district ids
 * are what the create screen posts as area_id.
 */
package com.obvotra.jsyapp.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.CreateQiYeActivity;
import com.obvotra.jsyapp.activity.FixedActivity;
import com.obvotra.jsyapp.activity.JieSanQiYeActivity;
import com.obvotra.jsyapp.activity.JieSanQiYeYanZhengActivity;
import com.obvotra.jsyapp.activity.MainActivity;
import com.obvotra.jsyapp.activity.NewCreateQiYeActivity;
import com.obvotra.jsyapp.activity.QiYeErweiCodeActivity;
import com.obvotra.jsyapp.activity.RuzhiDanganActivity;
import com.obvotra.jsyapp.activity.ShuziQiYeActivity;
import com.obvotra.jsyapp.activity.ZcQiYeActivity;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.dialog.CallTelDialog;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join an enterprise, the entry profile, create one, disband one. */
public class OrgJobsTest extends ProfileTestBase {
    /**
     * Lookup reply for enterprise 36, the enterprise every join test expects the profile screen to
     * receive.
     */
    static final String FOUND = "{\"code\":1,\"data\":{\"organ_id\":\"36\",\"organ_name\":\"青禾物业\"}}";

    /** Not in an enterprise: an OA entry asks to join, and 立即加入 opens the join screen. */
    ZcQiYeActivity joinScreen() {
        // organ_id "0" stands for no enterprise, so tapping an OA entry shows the join prompt
        // instead of opening it.
        SharePreferencesUtil.putString(context, "organ_id", "0");
        FixedActivity oa = open(FixedActivity.class, new Intent().putExtra("to_fixed_type", "OA"));
        RecyclerView grid = oa.findViewById(R.id.rv_oa);
        click(row(grid, 0));
        // Confirming the prompt is what starts ZcQiYeActivity.
        confirm(R.id.tv_sure);
        return follow(oa, ZcQiYeActivity.class);
    }

    /** The entry-profile screen a join opened, for enterprise 36. */
    static void assertOpensProfile(Activity from) {
        Intent profile = started(from);
        assertEquals(RuzhiDanganActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("36", profile.getStringExtra("ORGAN_ID"));
        assertEquals("青禾物业", profile.getStringExtra("ORGAN_NAME"));
        // The joining screen finishes with result code 2. When that result is handed back, the
        // join screen finishes too.
        assertEquals(2, shadowOf(from).getResultCode());
        assertTrue(from.isFinishing());
    }

    @Test
    public void joinWithNumericCode() {
        server.give("qymasousuo", FOUND);
        ZcQiYeActivity join = joinScreen();
        click(join, R.id.tv_shuzi_qiye);
        Intent request = started(join);
        ShuziQiYeActivity code = open(ShuziQiYeActivity.class, new Intent(request));
        // Typing the code alone sends the qymasousuo lookup; no button is pressed first.
        type(code, R.id.et_shuzi_code, "880036");
        assertEquals("880036", sent("qymasousuo").get("qiyema"));
        StandInServer.idleUntil(() -> "青禾物业".equals(text(code, R.id.tv_qiye_name)));
        // The join button is found by its text "加入" under the content view.
        click(withText(code.findViewById(android.R.id.content), "加入"));
        assertOpensProfile(code);
        giveBack(join, request, code);
        assertTrue(join.isFinishing());
    }

    @Test
    public void joinByQrCode() {
        server.give("qymasousuo", FOUND);
        ZcQiYeActivity join = joinScreen();
        click(join, R.id.tv_erweima_qiye);
        Intent scan = started(join);
        // The scan button starts the scanner by class name. receiveResult then returns the scanned
        // text in codedContent, as that scanner would.
        assertEquals("com.dc.zxinglibrary.android.CaptureActivity", scan.getComponent().getClassName());
        shadowOf(join).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "QY-880036"));
        Intent request = started(join);
        QiYeErweiCodeActivity confirm = open(QiYeErweiCodeActivity.class, new Intent(request));
        assertEquals("QY-880036", sent("qymasousuo").get("qiyema"));
        // The confirmation text is built from the organ name in the lookup reply.
        StandInServer.idleUntil(() -> "确定加入青禾物业吗？".equals(text(confirm, R.id.tv_content)));
        click(confirm, R.id.tv_sure);
        assertOpensProfile(confirm);
        giveBack(join, request, confirm);
        assertTrue(join.isFinishing());
    }

    @Test
    public void entryProfile() {
        // Birthday and entry date are sent as getTime values for yyyy-MM-dd. Political status
        // starts at "群众".
        server.give("zlk_newgetuserdangan", "{\"code\":1,\"data\":{\"xingming\":\"李四\",\"sex\":\"1\",\"shengri\":\""
                + StringUtil.getTime("1992-05-06", "yyyy-MM-dd") + "\",\"minzu\":\"汉族\",\"xueli\":\"本科\",\"mobile1\":\"13912345678\","
                + "\"ruzhi_date\":\"" + StringUtil.getTime("2024-03-01", "yyyy-MM-dd") + "\",\"zhengzhi\":\"群众\",\"address\":\"长安街1号\"}}")
                .give("getEducationList", "{\"code\":1,\"data\":[{\"education_name\":\"本科\"},{\"education_name\":\"硕士\"}]}")
                .give("getNationList", "{\"code\":1,\"data\":[{\"nation_name\":\"汉族\"},{\"nation_name\":\"回族\"}]}")
                .give("zlk_newgetmianmaolist", "{\"code\":1,\"data\":[{\"name\":\"群众\"},{\"name\":\"中共预备党员\"}]}")
                .give("zlk_updangan", "{\"code\":1,\"msg\":\"提交成功\"}");
        Intent intent = new Intent().putExtra("IS_LOGIN", true).putExtra("ORGAN_ID", "36").putExtra("ORGAN_NAME", "青禾物业");
        RuzhiDanganActivity profile = open(RuzhiDanganActivity.class, intent);
        // The profile query sends user_id "0" together with the cenid.
        assertEquals("0", sent("zlk_newgetuserdangan").get("user_id"));
        assertEquals("c1", server.request("zlk_newgetuserdangan").form.get("user_cenid"));
        StandInServer.idleUntil(() -> "李四".equals(text(profile, R.id.et_username)));
        assertEquals("1992-05-06", text(profile, R.id.tv_date));
        // While the status is "群众", cl_rd_date is hidden. Picking "中共预备党员" (row 1) shows it and
        // keeps cl_zz_date hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.cl_rd_date).getVisibility());
        loaded(profile, "zzmms", 2);
        loaded(profile, "nations", 2);

        click(profile, R.id.tv_nation);
        pick(1);
        click(profile, R.id.tv_political_outlook);
        pick(1);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cl_rd_date).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cl_zz_date).getVisibility());
        click(profile, R.id.tv_date_of_joining_the_party);
        // Years start at 1970, so row 2020 - 1970 = 50 is 2020. Month row 0 and day row 0 give
        // January 1, which is shown as "2020-01-01".
        pick(2020 - 1970, 0, 0);
        assertEquals("2020-01-01", text(profile, R.id.tv_date_of_joining_the_party));
        type(profile, R.id.et_personal_profile, "热爱本职工作");
        type(profile, R.id.et_father_name, "李大山");
        click(profile, R.id.tv_sure);

        StandInServer.idleUntil(() -> server.request("zlk_updangan") != null);
        // zlk_updangan posts JSON, which is read back into RuzhiDanganAddModel.
        RuzhiDanganAddModel sent = new Gson().fromJson(server.request("zlk_updangan").body, RuzhiDanganAddModel.class);
        assertEquals("36", sent.getOrgan_id());
        assertEquals("c1", sent.getUser_cenid());
        assertEquals("李四", sent.getXingming());
        assertEquals("1", sent.getSex());
        assertEquals("回族", sent.getMinzu());
        assertEquals("中共预备党员", sent.getZhengzhi());
        assertEquals(StringUtil.getTime("2020-01-01", "yyyy-MM-dd"), sent.getRudang_time());
        // The loaded birthday goes back as the same time value it arrived as.
        assertEquals(StringUtil.getTime("1992-05-06", "yyyy-MM-dd"), sent.getShengri());
        assertEquals("热爱本职工作", sent.getGeren_intro());
        assertEquals("李大山", sent.getFuname());
        StandInServer.idleUntil(profile::isFinishing);
        assertEquals("提交成功", toast());
        // After a successful submit, the screen starts MainActivity with "po" set to 0.
        Intent main = started(profile);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("po", -1));
    }

    /**
     * Provinces have no id. 河北省 has city 1301 with district 130102. 山东省 has 济南市 3701, with
     * districts 370102 and 370103, and 青岛市 3702, which has no districts.
     */
    static final String AREAS = "{\"code\":1,\"data\":[{\"area_name\":\"河北省\",\"children\":[{\"id\":\"1301\",\"area_name\":\"石家庄市\","
            + "\"children\":[{\"id\":\"130102\",\"area_name\":\"长安区\",\"children\":[]}]}]},{\"area_name\":\"山东省\",\"children\":["
            + "{\"id\":\"3701\",\"area_name\":\"济南市\",\"children\":[{\"id\":\"370102\",\"area_name\":\"历下区\",\"children\":[]},"
            + "{\"id\":\"370103\",\"area_name\":\"市中区\",\"children\":[]}]},{\"id\":\"3702\",\"area_name\":\"青岛市\",\"children\":[]}]}]}";

    /**
     * Gson fills the fields named like the keys in the appaddQiye body.
     */
    static class OrganBody {
        String organ_name, area_id, address, kefu_tel, yewu_tel, zhaopin_tel, xinyongdaimahao, faren_name, faren_tel, faren_idcard, user_cenid;
    }

    @Test
    public void createEnterprise() {
        server.give("jsygetallarealist", AREAS).give("appaddQiye", "{\"code\":1,\"msg\":\"提交成功\"}");
        NewCreateQiYeActivity create = open(NewCreateQiYeActivity.class, new Bundle());
        // The area tree is fetched with area_id "0" as soon as the screen opens.
        assertEquals("0", sent("jsygetallarealist").get("area_id"));
        loaded(create, "mShengItems", 2);
        type(create, R.id.et_qymc, "青禾物业");
        click(create, R.id.ll_choose_dq);
        // Rows (1, 0, 1) are 山东省, 济南市 and 市中区, so district 370103 becomes the area_id.
        pick(1, 0, 1);
        assertEquals("山东省济南市市中区", text(create, R.id.tv_dq));
        type(create, R.id.et_jtdz, "经十路8号");
        type(create, R.id.et_kfdh, "053188880000");
        type(create, R.id.et_xydm, "91370100MA3C000000");
        type(create, R.id.et_frxm, "王五");
        type(create, R.id.et_frdh, "13700000000");
        type(create, R.id.et_frsfz, "370102198001010000");
        click(create, R.id.tv_submit_click);
        StandInServer.idleUntil(() -> server.request("appaddQiye") != null);
        OrganBody body = new Gson().fromJson(server.request("appaddQiye").body, OrganBody.class);
        assertEquals("青禾物业", body.organ_name);
        assertEquals("370103", body.area_id);
        assertEquals("经十路8号", body.address);
        assertEquals("053188880000", body.kefu_tel);
        // The business phone is left empty and goes out as "0".
        assertEquals("0", body.yewu_tel);
        assertEquals("91370100MA3C000000", body.xinyongdaimahao);
        assertEquals("王五", body.faren_name);
        assertEquals("370102198001010000", body.faren_idcard);
        assertEquals("c1", body.user_cenid);
        StandInServer.idleUntil(create::isFinishing);
    }

    @Test
    public void findServiceProvider() {
        server.give("jsygetallarealist", AREAS).give("appgetfwslist", "{\"code\":1,\"data\":[{\"organ_name\":\"齐鲁企业服务\","
                + "\"kefu_tel\":\"13800001111\"},{\"organ_name\":\"泉城代办\",\"kefu_tel\":\"13800002222\"}]}");
        CreateQiYeActivity find = open(CreateQiYeActivity.class, new Bundle());
        click(find, R.id.tv_address);
        assertEquals("0", sent("jsygetallarealist").get("area_id"));
        // The area dialog appears only after the area list reply, so the test waits for its
        // options1 wheel.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        // Rows (1, 0) are 山东省 and 济南市. Pressing "关闭" still applies them, so city 3701 is the
        // area_id of the page-1 provider query.
        pickAndPress("关闭", 1, 0);
        assertEquals("山东省济南市", text(find, R.id.tv_address));
        Map<String, String> form = sent("appgetfwslist");
        assertEquals("1", form.get("page"));
        assertEquals("3701", form.get("area_id"));
        RecyclerView list = find.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("齐鲁企业服务", rowText(list, 0, R.id.tv_name));
        assertEquals("13800002222", rowText(list, 1, R.id.tv_mobile));

        // CALL_PHONE is granted so the call dialog's button fires ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(list, 1));
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CallTelDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        Intent dial = started(find);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number dialed is the kefu_tel of the tapped row 1.
        assertEquals("tel:13800002222", dial.getDataString());
    }

    @Test
    public void disbandEnterprise() {
        // biaozhun_type "1" is shown as "普通版" on row 0.
        server.give("jsyogadminlist", "{\"code\":1,\"data\":{\"list\":[{\"organ_id\":\"36\",\"organ_name\":\"青禾物业\",\"biaozhun_type\":\"1\"},"
                + "{\"organ_id\":\"37\",\"organ_name\":\"远山物流\",\"biaozhun_type\":\"2\"}]}}")
                .give("jsycheckoglizhi", "{\"code\":1,\"msg\":\"ok\"}")
                .give("jsygiveogovermsg", "{\"code\":1,\"msg\":\"验证码已发送\"}")
                .give("jsydojsyogover", "{\"code\":1,\"msg\":\"解散成功\"}");
        JieSanQiYeActivity mine = open(JieSanQiYeActivity.class, new Bundle());
        assertEquals("c1", sent("jsyogadminlist").get("user_cenid"));
        RecyclerView list = mine.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("远山物流", rowText(list, 1, R.id.tv_name_qiye));
        assertEquals("普通版", rowText(list, 0, R.id.tv_type_qiye));

        // Tapping enterprise 37 first checks it with jsycheckoglizhi. The verification screen
        // starts only after that reply, hence the wait below.
        click(row(list, 1));
        Map<String, String> form = sent("jsycheckoglizhi");
        assertEquals("c1", form.get("user_cenid"));
        assertEquals("37", form.get("organ_id"));
        StandInServer.idleUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent request = started(mine);
        JieSanQiYeYanZhengActivity verify = open(JieSanQiYeYanZhengActivity.class, new Intent(request));
        click(verify, R.id.tv_send_yanzengma);
        assertEquals("c1", sent("jsygiveogovermsg").get("user_cenid"));
        toastIs("验证码已发送");
        type(verify, R.id.et_code, "6688");
        click(verify, R.id.tv_sure);
        form = sent("jsydojsyogover");
        assertEquals("c1", form.get("user_cenid"));
        assertEquals("37", form.get("organ_id"));
        assertEquals("6688", form.get("code"));
        StandInServer.idleUntil(verify::isFinishing);
        assertEquals("解散成功", toast());
        // Requests are counted first, so the first request after that index must be the list
        // reload that follows handing back the result.
        int before = server.requests().size();
        giveBack(mine, request, verify);
        StandInServer.idleUntil(() -> server.requests().size() > before);
        assertEquals("jsyogadminlist", server.requests().get(before).path);
    }

    /** A code that finds nothing, typed after one that found an enterprise, joins nothing. */
    @Test
    public void codeFindingNothingJoinsNothing() {
        server.give("qymasousuo", FOUND);
        ShuziQiYeActivity code = open(ShuziQiYeActivity.class, new Intent());
        type(code, R.id.et_shuzi_code, "880036");
        StandInServer.idleUntil(() -> "青禾物业".equals(text(code, R.id.tv_qiye_name)));
        // The next lookup gets data null in place of the found enterprise.
        server.give("qymasousuo", "{\"code\":1,\"data\":null}");
        type(code, R.id.et_shuzi_code, "8800367");
        // The enterprise name field clears once a lookup finds nothing.
        StandInServer.idleUntil(() -> text(code, R.id.tv_qiye_name).isEmpty());
        click(withText(code.findViewById(android.R.id.content), "加入"));
        // Join then shows "未找到该企业" and starts nothing, so the enterprise found earlier is not
        // reused.
        assertEquals("未找到该企业", toast());
        assertNull(started(code));
    }

    /** A province without cities in the area list; a district after it is picked as shown; a city without districts is sent by its own id. */
    @Test
    public void areaAfterAProvinceWithoutCities() {
        // 北京市, with no cities, is inserted before 河北省. This makes three provinces and moves 山东省 to
        // row 2.
        server.give("jsygetallarealist", AREAS.replace("[{\"area_name\":\"河北省\"", "[{\"area_name\":\"北京市\",\"children\":[]},{\"area_name\":\"河北省\""));
        NewCreateQiYeActivity create = open(NewCreateQiYeActivity.class, new Bundle());
        loaded(create, "mShengItems", 3);
        click(create, R.id.ll_choose_dq);
        // Rows (2, 0, 1) still give 市中区: the empty province ahead does not shift the city or
        // district rows.
        pick(2, 0, 1);
        assertEquals("山东省济南市市中区", text(create, R.id.tv_dq));

        click(create, R.id.ll_choose_dq);
        // 青岛市 has no districts, so the text stops at the city and the city's own id, 3702, is
        // posted.
        pick(2, 1, 0);
        assertEquals("山东省青岛市", text(create, R.id.tv_dq));
        // Every text field is filled so that submitting is not held up by an empty field.
        for (int id : new int[]{R.id.et_qymc, R.id.et_jtdz, R.id.et_kfdh, R.id.et_xydm, R.id.et_frxm, R.id.et_frdh, R.id.et_frsfz}) {
            type(create, id, "1");
        }
        server.give("appaddQiye", "{\"code\":1,\"msg\":\"提交成功\"}");
        click(create, R.id.tv_submit_click);
        StandInServer.idleUntil(() -> server.request("appaddQiye") != null);
        assertEquals("3702", new Gson().fromJson(server.request("appaddQiye").body, OrganBody.class).area_id);
    }
}
