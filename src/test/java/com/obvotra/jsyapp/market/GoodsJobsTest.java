package com.obvotra.jsyapp.market;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ErShouWuPinActivity;
import com.obvotra.jsyapp.activity.ErShouWuPinDeatilActivity;
import com.obvotra.jsyapp.activity.ErShouWuPinfabuActivity;
import com.obvotra.jsyapp.activity.FaBuTypeListActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.obvotra.jsyapp.market.HouseJobsTest.publish;
import static com.obvotra.jsyapp.market.HouseJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second-hand goods browsed, one viewed, one published under a category with its picture. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends FinTestBase {

    @Test
    public void browseAndViewGoods() {
        server.give("v1/hfw_getorgansecondwupin", "{\"code\":1,\"data\":{\"list\":[{\"content_id\":\"701\",\"title\":\"九成新婴儿车\",\"price\":\"200\",\"danwei\":\"元\","
                + "\"create_time\":\"1700000000\"},{\"content_id\":\"702\",\"title\":\"实木书桌\",\"price\":\"350\",\"danwei\":\"元\",\"create_time\":\"1700086400\"}]}}");
        server.give("v1/hfw_getsecondgoodsdetail", "{\"code\":1,\"data\":{\"content_id\":\"702\",\"title\":\"实木书桌\",\"price\":\"350\",\"danwei\":\"元\","
                + "\"detail\":\"自提，无划痕\",\"img_url\":\"{base}img/a.png\"}}");
        // The list request must carry organ_id 1, checked once both rows show.
        ErShouWuPinActivity goods = open(ErShouWuPinActivity.class, null);
        RecyclerView list = goods.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String shown = shownText(list);
        assertTrue(shown, shown.contains("九成新婴儿车") && shown.contains("实木书桌"));
        assertEquals("1", server.request("v1/hfw_getorgansecondwupin").form.get("organ_id"));

        pass(1000);
        // Row 1 is content 702, whose detail answer is registered above.
        tappable(row(list, 1)).performClick();
        ShadowActivity.IntentForResult open = shadowOf(goods).getNextStartedActivityForResult();
        ErShouWuPinDeatilActivity item = Robolectric.buildActivity(ErShouWuPinDeatilActivity.class, open.intent).setup().get();
        StandInServer.idleUntil(() -> shownText(item.getWindow().getDecorView()).contains("自提，无划痕"));
        assertEquals("702", server.request("v1/hfw_getsecondgoodsdetail").form.get("content_id"));
        shown = shownText(item.getWindow().getDecorView());
        // The price 350 and the unit 元 must show joined as 350元.
        assertTrue(shown, shown.contains("实木书桌") && shown.contains("350元"));
    }

    @Test
    public void publishAnItemUnderACategory() throws Exception {
        ErShouWuPinfabuActivity form = open(ErShouWuPinfabuActivity.class, null);
        type(form, R.id.tv_title_fw_fb_hfw, "实木书桌");
        // With only a title typed, the first refusal asks for a category.
        assertEquals("请选择发布分类", publish(form, R.id.tv_fabu_fuwu));

        // Registered before the category screen is built, since that screen asks for categories
        // while being set up; the request must carry cate_type 2.
        server.give("v1/hfw_getsecondgoodscate", "{\"code\":1,\"data\":[{\"goodscate_id\":\"31\",\"goodscate_name\":\"家具\"},"
                + "{\"goodscate_id\":\"32\",\"goodscate_name\":\"母婴\"}]}");
        tappable(form.findViewById(R.id.rl_fenlei_fabu)).performClick();
        ShadowActivity.IntentForResult categoryIntent = shadowOf(form).getNextStartedActivityForResult();
        FaBuTypeListActivity categories = Robolectric.buildActivity(FaBuTypeListActivity.class, categoryIntent.intent).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_type_list);
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shownText(list).contains("母婴"));
        assertEquals("2", server.request("v1/hfw_getsecondgoodscate").form.get("cate_type"));
        tappable(row(list, 0)).performClick();
        // Tapping a row finishes the category screen at once, so its result can be handed back
        // without waiting.
        assertTrue(categories.isFinishing());
        shadowOf(form).receiveResult(categoryIntent.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // Row 0 is 家具 with goodscate_id 31, which must now show on the form and later go out in
        // the body.
        assertTrue(shownText(form.getWindow().getDecorView()).contains("家具"));

        assertEquals("请上传图片", publish(form, R.id.tv_fabu_fuwu));
        tappable(row(form.findViewById(R.id.rv_img_fw_fb_hfw), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "desk.png");
        type(form, R.id.ed_shoujia, "350");
        type(form, R.id.ed_fangwu_jiesao, "自提，无划痕");
        // The phone is cleared so that the phone check is the last refusal left.
        type(form, R.id.ed_phone, "");
        assertEquals("请输入联系电话", publish(form, R.id.tv_fabu_fuwu));
        // No upload token may have been asked for yet, so the checks run before any upload.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("huaifuwanggetToken")));
        type(form, R.id.ed_phone, "13600000000");

        HouseJobsTest.qiniu(server);
        server.give("v1/releaseSecondGoods", "{\"code\":1,\"msg\":\"发布成功\"}");
        // The toast publish returns is ignored here; the success toast is read only after the form
        // has finished.
        publish(form, R.id.tv_fabu_fuwu);
        StandInServer.idleUntil(form::isFinishing);
        // Result code 1 tells the list screen that a publish happened.
        assertEquals(1, shadowOf(form).getResultCode());
        JsonObject item = JsonParser.parseString(server.request("v1/releaseSecondGoods").body).getAsJsonObject();
        assertEquals("实木书桌", item.get("title").getAsString());
        assertEquals("31", item.get("goodscate_id").getAsString());
        assertEquals("350", item.get("price").getAsString());
        assertEquals("13600000000", item.get("mobile").getAsString());
        assertEquals(server.request("").form.get("key"), item.get("img_url").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
