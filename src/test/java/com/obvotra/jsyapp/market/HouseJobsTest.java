package com.obvotra.jsyapp.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErShouFangActivity;
import com.obvotra.jsyapp.activity.ErShouFangDeatilActivity;
import com.obvotra.jsyapp.activity.ErShouFangfabuActivity;
import com.obvotra.jsyapp.activity.HuXingXinXiActivity;
import com.obvotra.jsyapp.activity.XinFangFangActivity;
import com.obvotra.jsyapp.activity.XinFangFangDeatilActivity;
import com.obvotra.jsyapp.activity.XinFangfabuActivity;
import com.obvotra.jsyapp.activity.ZuFangActivity;
import com.obvotra.jsyapp.activity.ZuFangDeatilActivity;
import com.obvotra.jsyapp.activity.ZuFangfabuActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second-hand houses, rentals and new houses browsed, one viewed, one published. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest extends FinTestBase {

    /** The layouts (rooms, halls, baths), orientations, kinds and finishes the forms offer. */
    static final String HOUSE_DATA = "{\"code\":1,\"data\":{\"huxing\":[[\"1室\",\"2室\",\"3室\"],[\"1厅\",\"2厅\"],[\"1卫\",\"2卫\"]],"
            + "\"chaoxiang\":[\"朝南\",\"南北\"],\"fangwuleixing\":[\"住宅\",\"公寓\"],\"zhuangxiu\":[\"精装\",\"简装\"]}}";
    /** Areas with their estates; the second area has none. */
    static final String AREAS = "{\"code\":1,\"data\":[{\"name\":\"城东区\",\"children\":[{\"name\":\"阳光小区\",\"xiaoqu_id\":\"71\"}]},"
            + "{\"name\":\"城西区\",\"children\":[]}]}";

    /**
     * Sets the text on the view directly, with no click or pause; GoodsJobsTest uses it through a
     * static import.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view, then turns the first wheel of the picker it opens to the row and confirms. */
    static void choose(Activity screen, int id, int row) {
        // Taps and picks without waiting for the dialog, so the choices must already be loaded.
        // Otherwise the picker is empty and the field stays blank, as pickersSetNothing checks.
        tappable(screen.findViewById(id)).performClick();
        // Only the first wheel moves. With HOUSE_DATA's layout, row 2 gives 3室 while the other
        // wheels stay at 1厅 and 1卫, which is why the body carries 3室1厅1卫.
        pick(row);
    }

    /** Taps publish after the fast-click guard and returns the toast shown. */
    static String publish(Activity screen, int id) {
        pass(1000);
        tappable(screen.findViewById(id)).performClick();
        // String.valueOf turns a missing toast into the text "null" instead of null. The toast
        // read is the latest shown, so a tap that shows none returns an earlier step's toast.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The estate picked from the areas the server answers (fetched on the first tap). */
    private void chooseEstate(Activity screen) {
        tappable(screen.findViewById(R.id.rl_dizhi)).performClick();
        // The areas are fetched on the first tap, so the dialog is waited for here. A later tap,
        // as in publishARental, picks at once.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 0 is 城东区, whose only estate 阳光小区 has xiaoqu_id 71, the id each publish body below
        // must carry.
        pick(0);
    }

    /** The upload token the server hands out, in Qiniu's form; the upload itself goes to the server stand-in (path ""). */
    static void qiniu(StandInServer server) {
        // Each publish test registers the token just before the tap that passes validation.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}");
    }

    /** Waits for the form to finish, then returns the listing the server received under the path. */
    private JsonObject sent(Activity screen, String path) {
        try {
            // idleUntil signals a timeout with an AssertionError, which is caught here.
            StandInServer.idleUntil(screen::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(server.requests() + " " + ShadowToast.getTextOfLatestToast());
        }
        // Result code 1 is what the list screen gets after a publish, as
        // emptyListRetriesAndAPublishReloads shows.
        assertEquals(1, shadowOf(screen).getResultCode());
        return JsonParser.parseString(server.request(path).body).getAsJsonObject();
    }

    /** Two rows of a house list answered under the given path. */
    private void giveList(String path, String first, String second) {
        // Row 1 always has content_id 602, which each detail test checks its detail request
        // carries.
        server.give(path, "{\"code\":1,\"data\":{\"list\":[{\"content_id\":\"601\",\"title\":\"" + first + "\",\"price\":\"120\",\"danwei\":\"万\","
                + "\"create_time\":\"1700000000\"},{\"content_id\":\"602\",\"title\":\"" + second + "\",\"price\":\"95\",\"danwei\":\"万\",\"create_time\":\"1700086400\"}]}}");
    }

    /** Opens the list, checks both rows show, and opens the second row's detail screen. */
    private <T extends Activity> T browseAndOpen(Class<? extends Activity> listScreen, Class<T> detailScreen, String path, String first, String second) {
        giveList(path, first, second);
        Activity houses = open(listScreen, null);
        RecyclerView list = houses.findViewById(R.id.rv_list);
        // The adapter may still be null before the first answer arrives, so it is checked before
        // its rows are counted.
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String shown = shownText(list);
        assertTrue(shown, shown.contains(first) && shown.contains(second));
        assertEquals("1", server.request(path).form.get("organ_id"));
        assertEquals("1", server.request(path).form.get("page"));
        pass(1000);
        tappable(row(list, 1)).performClick();
        ShadowActivity.IntentForResult open = shadowOf(houses).getNextStartedActivityForResult();
        // The detail screen is built from the started intent, but no result is handed back to the
        // list.
        return Robolectric.buildActivity(detailScreen, open.intent).setup().get();
    }

    @Test
    public void browseAndViewSecondHandHouses() {
        // niandai 1262304000 must show as 2010年, and dizhi and address must show joined by a dash.
        server.give("v1/getershoufangdetail", "{\"code\":1,\"data\":{\"content_id\":\"602\",\"title\":\"阳光小区三居\",\"price\":\"95\",\"danwei\":\"万\","
                + "\"mianji\":\"118\",\"louceng\":\"6\",\"huxing\":\"3室2厅\",\"chaoxiang\":\"南北\",\"zhuangxiu\":\"精装\",\"niandai\":\"1262304000\","
                + "\"fangwuleixing\":\"住宅\",\"dizhi\":\"城东区\",\"address\":\"阳光路8号\",\"detail\":\"满五唯一\",\"img_url\":\"{base}img/a.png\"}}");
        ErShouFangDeatilActivity house = browseAndOpen(ErShouFangActivity.class, ErShouFangDeatilActivity.class, "v1/getershoufanglist", "河畔花园两居", "阳光小区三居");
        // Waits for the layout text, which only the detail answer supplies.
        StandInServer.idleUntil(() -> shownText(house.getWindow().getDecorView()).contains("3室2厅"));
        assertEquals("602", server.request("v1/getershoufangdetail").form.get("content_id"));
        String shown = shownText(house.getWindow().getDecorView());
        // mianji 118 must show with the ㎡ unit.
        assertTrue(shown, shown.contains("阳光小区三居") && shown.contains("118㎡") && shown.contains("城东区-阳光路8号") && shown.contains("2010年"));
    }

    @Test
    public void browseAndViewRentals() {
        server.give("v1/getzufangdetail", "{\"code\":1,\"data\":{\"content_id\":\"602\",\"title\":\"整租一居\",\"price\":\"2500\",\"danwei\":\"元/月\","
                + "\"mianji\":\"45\",\"louceng\":\"12\",\"huxing\":\"1室1厅\",\"chaoxiang\":\"朝南\",\"dizhi\":\"城西区\",\"address\":\"和平街3号\",\"detail\":\"拎包入住\"}}");
        ZuFangDeatilActivity rental = browseAndOpen(ZuFangActivity.class, ZuFangDeatilActivity.class, "v1/getzufanglist", "合租次卧", "整租一居");
        StandInServer.idleUntil(() -> shownText(rental.getWindow().getDecorView()).contains("1室1厅"));
        assertEquals("602", server.request("v1/getzufangdetail").form.get("content_id"));
        String shown = shownText(rental.getWindow().getDecorView());
        // price and danwei must show together as 2500元/月.
        assertTrue(shown, shown.contains("整租一居") && shown.contains("2500元/月") && shown.contains("拎包入住"));
    }

    @Test
    public void browseAndViewNewHouses() {
        // kaipan_time 1704067200 must show as 2024-01-01, and the first huxing entry's text must
        // appear.
        server.give("v1/getxinfangdetail", "{\"code\":1,\"data\":{\"content_id\":\"602\",\"title\":\"滨江新城\",\"price\":\"9800\",\"danwei\":\"元/㎡\","
                + "\"kaipan_time\":\"1704067200\",\"jianmian_start\":\"89\",\"jianmian_end\":\"143\",\"lvhualv\":\"35%\",\"wuyefei\":\"2.5\","
                + "\"loupanaddress\":\"滨江大道1号\",\"dizhi\":\"城南区\",\"address\":\"滨江大道\",\"huxing\":[{\"huxing_msg\":\"三室两厅\",\"huxing_mianji\":\"120\"}]}}");
        XinFangFangDeatilActivity house = browseAndOpen(XinFangFangActivity.class, XinFangFangDeatilActivity.class, "v1/getxinfanglist", "翠湖天地", "滨江新城");
        // The wait is on loupanaddress, so the screen must show that field, not only address.
        StandInServer.idleUntil(() -> shownText(house.getWindow().getDecorView()).contains("滨江大道1号"));
        assertEquals("602", server.request("v1/getxinfangdetail").form.get("content_id"));
        String shown = shownText(house.getWindow().getDecorView());
        assertTrue(shown, shown.contains("滨江新城") && shown.contains("2024-01-01") && shown.contains("三室两厅"));
    }

    @Test
    public void publishASecondHandHouse() throws Exception {
        // The form asks for secondHouseData as it opens; the wait below ensures the choices have
        // arrived before any picker is opened.
        server.give("v1/secondHouseData", HOUSE_DATA).give("v1/getxiaoqumsg", AREAS);
        ErShouFangfabuActivity form = open(ErShouFangfabuActivity.class, null);
        StandInServer.idleUntil(() -> server.request("v1/secondHouseData") != null);
        pass(100);
        type(form, R.id.tv_title_fw_fb_hfw, "阳光小区三居");
        // With only a title typed, the first refusal is about the picture.
        assertEquals("请上传图片", publish(form, R.id.tv_fabu_fuwu));

        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "house.png");
        type(form, R.id.ed_shoujia, "95");
        choose(form, R.id.rl_huxing, 2);
        type(form, R.id.ed_mianji, "118");
        type(form, R.id.ed_louceng, "6");
        // Row 1 of the orientation choices is 南北, which the body must carry.
        choose(form, R.id.rl_chaoxiang, 1);
        choose(form, R.id.rl_fangwu_leixing, 0);
        choose(form, R.id.rl_zhyuangxiu, 0);
        // With layout, orientation, kind and finish all chosen, the year is still missing.
        assertEquals("请选择年代", publish(form, R.id.tv_fabu_fuwu));
        tappable(form.findViewById(R.id.rl_niandai)).performClick();
        // The year picker is confirmed at row 0; the year sent is not asserted.
        pick(0);
        type(form, R.id.ed_fangwu_jiesao, "满五唯一");
        chooseEstate(form);
        type(form, R.id.ed_dizhi_more, "阳光路8号");
        type(form, R.id.ed_phone, "13800000000");
        // Neither refused tap reached the release path.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/releaseSecondHouse")));

        // the server refusing the listing: its message shows and the form stays as typed
        qiniu(server);
        // A code 0 answer with a message: the form must show the message and stay open.
        server.give("v1/releaseSecondHouse", "{\"code\":0,\"msg\":\"标题重复\"}");
        publish(form, R.id.tv_fabu_fuwu);
        // The refusal comes back asynchronously, so the toast is waited for rather than read at
        // once.
        StandInServer.idleUntil(() -> "标题重复".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());

        // The test relies on this later answer being used for the second publish. The form keeps
        // its filled fields, so one tap is enough.
        server.give("v1/releaseSecondHouse", "{\"code\":1,\"msg\":\"发布成功\"}");
        publish(form, R.id.tv_fabu_fuwu);
        JsonObject house = sent(form, "v1/releaseSecondHouse");
        assertEquals("阳光小区三居", house.get("title").getAsString());
        // 3室1厅1卫 comes from row 2 of the first layout wheel, with the hall and bath wheels left at
        // row 0.
        assertEquals("3室1厅1卫", house.get("huxing").getAsString());
        assertEquals("南北", house.get("chaoxiang").getAsString());
        assertEquals("71", house.get("xiaoqu_id").getAsString());
        assertEquals("13800000000", house.get("mobile").getAsString());
        assertEquals(server.request("").form.get("key"), house.get("img_url").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishARental() throws Exception {
        // The rental form reads the same choices and areas paths as the second-hand form.
        server.give("v1/secondHouseData", HOUSE_DATA).give("v1/getxiaoqumsg", AREAS);
        ZuFangfabuActivity form = open(ZuFangfabuActivity.class, null);
        StandInServer.idleUntil(() -> server.request("v1/secondHouseData") != null);
        pass(100);
        type(form, R.id.tv_title_fw_fb_hfw, "整租一居");
        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "rental.png");
        type(form, R.id.ed_shoujia, "2500");
        // Row 0 of the first wheel, with the others unmoved, gives 1室1厅1卫.
        choose(form, R.id.rl_huxing, 0);
        type(form, R.id.ed_mianji, "45");
        type(form, R.id.ed_louceng, "12");
        choose(form, R.id.rl_chaoxiang, 0);
        type(form, R.id.ed_fangwu_jiesao, "拎包入住");
        // an area without estates leaves the estate unchosen
        tappable(form.findViewById(R.id.rl_dizhi)).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 1 is 城西区, whose estate list is empty, so no estate is set.
        pick(1);
        assertEquals("请选择所在地区", publish(form, R.id.tv_fabu_fuwu));
        // The refusal comes before the upload token is asked for, so validation runs before any
        // upload.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("huaifuwanggetToken")));
        tappable(form.findViewById(R.id.rl_dizhi)).performClick();
        // No dialog wait is needed here, since the areas came with the first tap; row 0 sets
        // estate 71.
        pick(0);
        type(form, R.id.ed_dizhi_more, "和平街3号");
        type(form, R.id.ed_phone, "13900000000");

        qiniu(server);
        server.give("v1/releaseRentingHouse", "{\"code\":1,\"msg\":\"发布成功\"}");
        publish(form, R.id.tv_fabu_fuwu);
        JsonObject rental = sent(form, "v1/releaseRentingHouse");
        assertEquals("整租一居", rental.get("title").getAsString());
        assertEquals("1室1厅1卫", rental.get("huxing").getAsString());
        assertEquals("2500", rental.get("price").getAsString());
        assertEquals("71", rental.get("xiaoqu_id").getAsString());
        assertEquals(server.request("").form.get("key"), rental.get("img_url").getAsString());
    }

    @Test
    public void publishANewHouseWithItsLayout() throws Exception {
        server.give("v1/secondHouseData", HOUSE_DATA).give("v1/getxiaoqumsg", AREAS);
        // No secondHouseData wait follows opening; that wait comes on the layout screen below,
        // where the layout wheels are used.
        XinFangfabuActivity form = open(XinFangfabuActivity.class, null);
        type(form, R.id.tv_title_fw_fb_hfw, "滨江新城");
        tappable(row(form.findViewById(R.id.rv_img), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "estate.png");
        // This form's publish button is tv_fabu, not tv_fabu_fuwu. With no layout added yet, it is
        // refused with 请添加户型信息.
        assertEquals("请添加户型信息", publish(form, R.id.tv_fabu));

        // the layout screen opens the gallery at once, then the layout is picked and its area typed
        tappable(row(form.findViewById(R.id.rv_img_huxing), 0).findViewById(R.id.fiv)).performClick();
        // The layout grid's first slot starts HuXingXinXiActivity for a result.
        ShadowActivity.IntentForResult layoutIntent = shadowOf(form).getNextStartedActivityForResult();
        HuXingXinXiActivity layout = Robolectric.buildActivity(HuXingXinXiActivity.class, layoutIntent.intent).setup().get();
        pickPicture(layout, "layout.png");
        StandInServer.idleUntil(() -> server.request("v1/secondHouseData") != null);
        pass(100);
        // Sure, tapped before a layout is chosen, is refused with 请选择户型.
        tappable(layout.findViewById(R.id.tv_sure)).performClick();
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());
        // Row 1 of the first wheel, with the others unmoved, gives 2室1厅1卫, which both the form's
        // layout grid and the body's huxing_msg must show.
        choose(layout, R.id.rl_huxing, 1);
        type(layout, R.id.ed_mianji, "89");
        tappable(layout.findViewById(R.id.tv_sure)).performClick();
        // A valid sure finishes the layout screen at once, so its result is handed back straight
        // away.
        assertTrue(layout.isFinishing());
        shadowOf(form).receiveResult(layoutIntent.intent, shadowOf(layout).getResultCode(), shadowOf(layout).getResultIntent());
        assertTrue(shownText(form.findViewById(R.id.rv_img_huxing)).contains("2室1厅1卫"));

        type(form, R.id.ed_shoujia, "9800");
        tappable(form.findViewById(R.id.rl_kaipan)).performClick();
        pick(0);
        type(form, R.id.ed_jianmian_start, "89");
        type(form, R.id.ed_jianmian_end, "143");
        type(form, R.id.ed_lvhualv, "35%");
        type(form, R.id.ed_wuyefei, "2.5");
        chooseEstate(form);
        type(form, R.id.ed_dizhi_more, "滨江大道");
        type(form, R.id.ed_adress, "滨江大道1号");
        type(form, R.id.ed_phone, "13700000000");

        qiniu(server);
        server.give("v1/releaseHouse", "{\"code\":1,\"msg\":\"发布成功\"}");
        publish(form, R.id.tv_fabu);
        JsonObject house = sent(form, "v1/releaseHouse");
        assertEquals("滨江新城", house.get("title").getAsString());
        assertEquals("滨江大道1号", house.get("loupanaddress").getAsString());
        // huxing is sent as an array of objects, one per layout added; here there is one.
        JsonObject plan = house.getAsJsonArray("huxing").get(0).getAsJsonObject();
        assertEquals("2室1厅1卫", plan.get("huxing_msg").getAsString());
        assertEquals("89", plan.get("huxing_mianji").getAsString());
        // the layout's picture went up first, the estate's second
        String[] keys = server.requests().stream().filter(r -> r.path.isEmpty()).map(r -> r.form.get("key")).toArray(String[]::new);
        // Exactly two uploads reach the empty path, one for each picture.
        assertEquals(2, keys.length);
        assertEquals(keys[0], plan.get("huxing_url").getAsString());
        assertEquals(keys[1], house.get("img_url").getAsString());
    }

    /** An empty first page shows the placeholder, whose tap asks again; a publish reloads page 1. */
    @Test
    public void emptyListRetriesAndAPublishReloads() {
        // An empty first page makes the placeholder visible, which the wait polls for.
        server.give("v1/getzufanglist", "{\"code\":1,\"data\":{\"list\":[]}}");
        ZuFangActivity rentals = open(ZuFangActivity.class, null);
        View empty = rentals.findViewById(R.id.rl_que_sheng_ye);
        StandInServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        // The full list is registered before the placeholder tap, so the retry finds two rows.
        giveList("v1/getzufanglist", "合租次卧", "整租一居");
        pass(1000);
        tappable(empty).performClick();
        RecyclerView list = rentals.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Once rows load, the placeholder must be GONE, not just invisible.
        assertEquals(View.GONE, empty.getVisibility());

        // rl_right on the list opens the rental form for a result.
        tappable(rentals.findViewById(R.id.rl_right)).performClick();
        ShadowActivity.IntentForResult form = shadowOf(rentals).getNextStartedActivityForResult();
        assertEquals(ZuFangfabuActivity.class.getName(), form.intent.getComponent().getClassName());
        // Result code 1 with no data must be enough to start the reload.
        shadowOf(rentals).receiveResult(form.intent, 1, null);
        // Three list requests in all: the first load, the retry and the reload after the publish.
        StandInServer.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("v1/getzufanglist")).count() == 3);
        // The reload starts again at page 1.
        assertEquals("1", server.request("v1/getzufanglist").form.get("page"));
    }

    /** A layout or orientation confirmed before the form's choices have come leaves the field empty. */
    @Test
    public void pickersWithoutChoicesSetNothing() {
        pickersSetNothing(ZuFangfabuActivity.class);
    }

    /** The second-hand form's orientation and layout confirmed before their choices have come leave the fields empty. */
    @Test
    public void secondHandPickersWithoutChoicesSetNothing() {
        pickersSetNothing(ErShouFangfabuActivity.class);
    }

    private void pickersSetNothing(Class<? extends Activity> screen) {
        // No secondHouseData answer is registered, so the form's choices never arrive; the wait
        // only ensures the request has been made.
        Activity form = open(screen, null);
        StandInServer.idleUntil(() -> server.request("v1/secondHouseData") != null);
        pass(100);
        choose(form, R.id.rl_huxing, 0);
        choose(form, R.id.rl_chaoxiang, 0);
        // With no choices, confirming the layout and orientation pickers leaves both labels empty
        // rather than failing.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_huxing)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_chaoxiang)).getText().toString());
    }
}
