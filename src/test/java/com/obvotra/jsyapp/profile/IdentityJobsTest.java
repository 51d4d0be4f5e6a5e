/*
 * Covers the 我的 tab and the personal screens reached from it: the profile card and its tool rows,
 * my info with an avatar upload, editing basic data, the real-name check by ID-card capture, and
 * the hand-drawn signature. Each test queues scripted JSON replies, drives the screens with
 * Robolectric and checks what a screen posts. Form posts are read as field maps through sent. JSON
 * posts are read with Gson into JsonBody. The captured card is a static field on MLCnIcrCapture
 * that one test sets and noCard clears after every test. Listener records the string events posted
 * on the default EventBus.
 */
package com.obvotra.jsyapp.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.GeRenXinXiBianJiActivity;
import com.obvotra.jsyapp.activity.MyDangAnActivity;
import com.obvotra.jsyapp.activity.MyInfoActivity;
import com.obvotra.jsyapp.activity.MyQianziActivity;
import com.obvotra.jsyapp.activity.PersonnelContractActivity;
import com.obvotra.jsyapp.activity.QianZiActivity;
import com.obvotra.jsyapp.activity.SetActivity;
import com.obvotra.jsyapp.activity.ShiMingRenZhengActivity;
import com.obvotra.jsyapp.adapter.OrganAdapter;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, my info and avatar, my basic data, real-name check, my signature. */
public class IdentityJobsTest extends ProfileTestBase {
    /**
     * The message "修改成功" is the toast editBasicData expects after saving.
     */
    static final String OK = "{\"code\":1,\"msg\":\"修改成功\"}";

    @After
    public void noCard() {
        // cardInView is static, so clearing it after each test keeps a card set by one test from
        // being returned to a later one.
        MLCnIcrCapture.cardInView = null;
    }

    @Test
    public void myTabShowsMyCardAndOpensEachEntry() {
        View my = myTab();
        assertEquals("c1", sent("newchakangrxxByid").get("user_cenid"));
        assertEquals("张三丰", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        // The expected target of each tool row, in order: an activity class name, or, for the two
        // web rows, the WEB_TIG extra they carry.
        String[] opens = {MyDangAnActivity.class.getName(), PersonnelContractActivity.class.getName(),
                MyQianziActivity.class.getName(), "yszc", "yhxy", SetActivity.class.getName()};
        RecyclerView tools = my.findViewById(R.id.rv_tools);
        for (int i = 0; i < opens.length; i++) {
            click(row(tools, i));
            Intent next = started(main);
            String web = next.getStringExtra(NewConstans.WEB_TIG);
            // A row that starts a web page carries WEB_TIG. Every other row is checked by the
            // class of the component it starts.
            assertEquals(opens[i], web != null ? web : next.getComponent().getClassName());
        }
    }

    @Test
    public void myInfoAndAvatar() throws Exception {
        // The avatar upload fetches a token first and then reports the image URL through
        // updateImg.
        server.give("getToken", TOKEN).give("updateImg", OK);
        click(myTab().findViewById(R.id.rl_card));
        MyInfoActivity info = follow(main, MyInfoActivity.class);
        assertEquals("张三丰", text(info, R.id.tv_name_txl_name));
        assertEquals("JSY10001", text(info, R.id.tv_id_txl_name));
        assertEquals("男", text(info, R.id.tv_sex_txl));
        assertEquals("13912345678", text(info, R.id.tv_tel_txl));
        // tv_txl_info_name shows the name minus its first character ("张三丰" gives "三丰") before an
        // avatar is set. After the upload it is GONE.
        assertEquals("三丰", text(info, R.id.tv_txl_info_name));

        click(info, R.id.rl_civ);
        pickPicture(info);
        Map<String, String> form = sent("updateImg");
        assertEquals("c1", form.get("user_cenid"));
        assertEquals("https://img.cdn.example/" + uploadedKey(), form.get("head_img"));
        // The result intent is set only after the updateImg reply, so the test waits for it.
        StandInServer.idleUntil(() -> shadowOf(info).getResultIntent() != null);
        // The "head" extra names a local file, which must exist on disk.
        assertTrue(new File(shadowOf(info).getResultIntent().getStringExtra("head")).isFile());
        assertEquals(View.GONE, info.findViewById(R.id.tv_txl_info_name).getVisibility());
    }

    @Test
    public void editBasicData() {
        // The education and political lists have two entries each. The organ list has two
        // enterprises, with organ 1 second.
        server.give("getEducationList", "{\"code\":1,\"data\":[{\"education_id\":\"1\",\"education_name\":\"本科\"},"
                + "{\"education_id\":\"2\",\"education_name\":\"硕士\"}]}")
                .give("zlk_newgetmianmaolist", "{\"code\":1,\"data\":[{\"name\":\"群众\"},{\"name\":\"中共党员\"}]}")
                .give("updatergxxByid", OK)
                .give("jsygeucoglist", "{\"code\":1,\"data\":{\"list\":[{\"organ_id\":\"36\",\"organ_name\":\"青禾物业\"},"
                        + "{\"organ_id\":\"1\",\"organ_name\":\"示例企业\"}]}}");
        MyDangAnActivity archive = fromMy(0, MyDangAnActivity.class);
        assertEquals("c1", sent("jsygeucoglist").get("user_cenid"));
        RecyclerView organs = archive.findViewById(R.id.rv_organ);
        StandInServer.idleUntil(() -> organs.getAdapter().getItemCount() == 2);
        assertEquals("青禾物业", rowText(organs, 0, R.id.tv_organ_name));
        // The second organ of the reply, organ_id "1", comes back marked as checked.
        assertTrue(((OrganAdapter) organs.getAdapter()).getData().get(1).isIs_check());
        click(archive, R.id.rl_jiben);
        GeRenXinXiBianJiActivity edit = follow(archive, GeRenXinXiBianJiActivity.class);
        assertEquals("张三丰", text(edit, R.id.tv_name));
        assertEquals("1990-01-01", text(edit, R.id.tv_shengri));
        assertEquals("北京市东城区", text(edit, R.id.ed_adress));
        // Waits until the political and education lists each hold two entries. Picking before then
        // is covered by educationConfirmedBeforeItsList.
        loaded(edit, "zzmms", 2);
        loaded(edit, "xuelis", 2);
        click(edit, R.id.rl_zhengzhi);
        pick(1);
        click(edit, R.id.rl_xueli);
        // Education row 1 is "硕士". The reply's list order decides which value is sent.
        pick(1);
        assertEquals("中共党员", text(edit, R.id.tv_mianmao));
        type(edit, R.id.ed_adress, "上海市黄浦区");
        click(edit, R.id.rl_sure);
        // updatergxxByid posts a JSON body rather than a form, so the raw body is parsed with
        // Gson.
        StandInServer.idleUntil(() -> server.request("updatergxxByid") != null);
        JsonBody body = new Gson().fromJson(server.request("updatergxxByid").body, JsonBody.class);
        assertEquals("c1", body.user_cenid);
        assertEquals("硕士", body.xueli);
        assertEquals("中共党员", body.zhengzhi);
        assertEquals("上海市黄浦区", body.address);
        StandInServer.idleUntil(edit::isFinishing);
        // The edit screen finishes with result code 105.
        assertEquals(105, shadowOf(edit).getResultCode());
        assertEquals("修改成功", toast());
    }

    /**
     * Gson fills only the fields whose names match keys in the posted body. editBasicData and
     * realNameByIdCard each read their own subset.
     */
    static class JsonBody {
        String user_cenid, xueli, zhengzhi, address, xingming, sex, id_card, minzu, shengri, mobile;
    }

    @Test
    public void realNameByIdCard() throws Exception {
        server.give("shimingrenzheng", "{\"code\":1,\"msg\":\"认证成功\"}");
        // The mobile in the real-name body comes from this stored preference, not from the card.
        SharePreferencesUtil.putString(context, "mobile", "13912345678");
        // Camera and storage permissions are granted so the ID-card button goes straight to
        // capture.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        ShiMingRenZhengActivity check = fromArchive(R.id.rl_shiming, ShiMingRenZhengActivity.class);
        MLCnIcrCaptureResult card = new MLCnIcrCaptureResult();
        card.name = "张三丰";
        card.sex = "男";
        card.nation = "汉";
        card.idNum = "110101199001011234";
        card.birthday = "19900101";
        // Set before the click, so the capture returns this card.
        MLCnIcrCapture.cardInView = card;
        click(check, R.id.iv_shenfenzheng);
        // The info panel becomes visible only once the captured card has been applied.
        StandInServer.idleUntil(() -> check.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        assertEquals("110101199001011234", text(check, R.id.tv_zjh));

        click(check, R.id.rl_sure);
        StandInServer.idleUntil(() -> server.request("shimingrenzheng") != null);
        JsonBody body = new Gson().fromJson(server.request("shimingrenzheng").body, JsonBody.class);
        assertEquals("张三丰", body.xingming);
        // The card's "男" is sent as sex "1".
        assertEquals("1", body.sex);
        assertEquals("110101199001011234", body.id_card);
        assertEquals("汉", body.minzu);
        assertEquals("13912345678", body.mobile);
        // The birthday "19900101" is sent as the time StringUtil.getTime gives for the pattern
        // yyyyMMdd.
        assertEquals(StringUtil.getTime("19900101", "yyyyMMdd"), body.shengri);
        assertEquals("c1", body.user_cenid);
        StandInServer.idleUntil(check::isFinishing);
        assertEquals("认证成功", toast());
        // After a successful check, the card name is stored as user_name and EVENTBUS_ORGAN is
        // posted.
        assertEquals("张三丰", SharePreferencesUtil.getString(context, "user_name"));
        assertTrue(listener.posted.contains(NewConstans.EVENTBUS_ORGAN));
    }

    public static class Listener {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    /**
     * Draws one stroke with a shared down time t: down at (10,10), then five moves 20 ms apart,
     * each 20 px right and 12 px down, ending at (110,70), then up at t+120 at that point.
     */
    static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 12, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 110, 70, 0));
    }

    @Test
    public void signature() {
        // The stored signature URL begins with "{base}". The viewer later receives the server base
        // URL in its place, which is the last assertion.
        server.give("getToken", TOKEN).give("jsyappupqianziimg", OK)
                .give("jsyappgetqianziimg", "{\"code\":1,\"data\":\"{base}img/logo.png\"}");
        MyQianziActivity sign = fromMy(2, MyQianziActivity.class);
        click(sign, R.id.tv_baocun);
        // Saving an empty pad only shows a toast. No token is requested, so nothing is uploaded.
        assertEquals("您还没有签字哦~", toast());
        assertEquals(null, server.request("getToken"));

        draw(sign.findViewById(R.id.signature_qianzi));
        click(sign, R.id.tv_baocun);
        Map<String, String> form = sent("jsyappupqianziimg");
        assertEquals("10001", form.get("user_id"));
        assertEquals("https://img.cdn.example/" + uploadedKey(), form.get("qianzi_img"));
        // The signature is uploaded as a PNG, as the key's extension shows.
        assertTrue(uploadedKey().endsWith(".png"));
        StandInServer.idleUntil(sign::isFinishing);
        // Saving finishes the screen with result code 9.
        assertEquals(9, shadowOf(sign).getResultCode());

        // looking at the saved one
        MyQianziActivity again = fromMy(2, MyQianziActivity.class);
        // rl_right on a fresh signature screen fetches the saved signature for user 10001.
        click(again, R.id.rl_right);
        assertEquals("10001", sent("jsyappgetqianziimg").get("user_id"));
        // The viewer starts only after the jsyappgetqianziimg reply, so the test waits for a
        // started activity.
        StandInServer.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        QianZiActivity shown = follow(again, QianZiActivity.class);
        assertEquals(server.baseUrl() + "img/logo.png", shown.getIntent().getStringExtra("QIAN_ZI_URL"));
    }

    /** 学历 confirmed before its list has come leaves the field as it was. */
    @Test
    public void educationConfirmedBeforeItsList() {
        // No education list is queued here, so the list never arrives. Confirming the picker with
        // no row chosen must leave tv_xueli as it was.
        GeRenXinXiBianJiActivity edit = fromArchive(R.id.rl_jiben, GeRenXinXiBianJiActivity.class);
        String shown = text(edit, R.id.tv_xueli);
        click(edit, R.id.rl_xueli);
        pick();
        assertEquals(shown, text(edit, R.id.tv_xueli));
    }
}
