package com.obvotra.jsyapp.hfw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.AddGoodsActivity;
import com.obvotra.jsyapp.activity.CatelistActivity;
import com.obvotra.jsyapp.activity.DanweilistActivity;
import com.obvotra.jsyapp.activity.GoodslistActivity;
import com.obvotra.jsyapp.activity.HfwVideoRecordActivity;
import com.obvotra.jsyapp.activity.MyShopActivity;
import com.obvotra.jsyapp.activity.PinpailistActivity;
import com.obvotra.jsyapp.activity.ShopOrderActivity;
import com.obvotra.jsyapp.activity.YouXuanListActivity;
import com.obvotra.jsyapp.activity.YouXuanfabuActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.view.TikTokActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's dashboard, its goods, featured goods with a video. */
@RunWith(RobolectricTestRunner.class)
public class ShopDashboardTest extends HfwTestBase {
    /**
     * Two categories, listed in this order. The first, 31, is the one the goods list asks for on
     * opening, and each count is shown in brackets after the name.
     */
    private static final String CATES = "{\"code\":1,\"data\":{\"list\":[{\"cate_id\":\"31\",\"cate_name\":\"面食\",\"cate_order\":\"1\",\"count\":\"2\"},"
            + "{\"cate_id\":\"32\",\"cate_name\":\"饮品\",\"cate_order\":\"2\",\"count\":\"1\"}]}}";
    /**
     * Prices are in hundredths, so 1800 shows as ￥18.00 in the goods row.
     */
    private static final String GOODS = "{\"code\":1,\"data\":{\"list\":[{\"goods_id\":\"91\",\"goodsname\":\"牛肉面\",\"xiaoliang\":\"120\",\"price\":\"1800\",\"plus_price\":\"1600\"},"
            + "{\"goods_id\":\"92\",\"goodsname\":\"炸酱面\",\"xiaoliang\":\"80\",\"price\":\"1500\",\"plus_price\":\"1300\"}]}}";

    /** Today's figures of the shop, and its tiles open the shop's screens. */
    @Test
    public void dashboardShowsTheShop() {
        // The money fields are in hundredths: xiaoshou_price 12345 shows as ￥123.45, total_money
        // 500000 as ￥5000.00 and shengyu_money 20000 as ￥200.00. The three counts are shown as
        // sent.
        server.give("v1/hfwgetshopindex", "{\"code\":1,\"data\":{\"xiaoshou_price\":\"12345\",\"total_money\":\"500000\",\"shengyu_money\":\"20000\","
                + "\"dingdan_order\":\"3\",\"shouhou_order\":\"1\",\"pingjia_num\":\"8\"}}");
        MyShopActivity shop = open(MyShopActivity.class, null);
        // Waiting on the formatted sales figure makes sure the reply has been applied before the
        // other views are read.
        StandInServer.idleUntil(() -> text(shop, R.id.tv_money).equals("￥123.45"));
        // The request carries the shop id 1.
        assertEquals("1", server.request("v1/hfwgetshopindex").form.get("organ_id"));
        assertEquals("3", text(shop, R.id.tv_order_num));
        assertEquals("1", text(shop, R.id.tv_order_num_shouhou));
        assertEquals("8", text(shop, R.id.tv_pingjia_num));
        assertEquals("￥5000.00", text(shop, R.id.tv_xiaoshou_zonger));
        assertEquals("￥200.00", text(shop, R.id.tv_shiji_yingshou));

        click(shop.findViewById(R.id.ll_shop_order));
        assertEquals(ShopOrderActivity.class.getName(), startedClass(shop));
        click(shop.findViewById(R.id.ll_shop_shop));
        // The goods tile starts the goods list with type shop, the same extra that
        // goodsAreListedByCategory opens it with.
        Intent goods = started(shop);
        assertEquals(GoodslistActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("shop", goods.getStringExtra("type"));
    }

    /** The goods of the first category, then of another one picked. */
    @Test
    public void goodsAreListedByCategory() {
        server.give("v1/hfwyxgetCatelist", CATES);
        server.give("v1/hfwyxgetGoodslist", GOODS);
        GoodslistActivity screen = open(GoodslistActivity.class, new Intent().putExtra("type", "shop"));
        RecyclerView goods = screen.findViewById(R.id.rv_list);
        RecyclerView cates = screen.findViewById(R.id.rv_list_cate);
        // The two lists fill from separate requests, so the wait covers both of them.
        StandInServer.idleUntil(() -> count(goods) == 2 && count(cates) == 2);
        // With no category picked yet, the goods are asked for the first category, 31.
        assertEquals("31", server.request("v1/hfwyxgetGoodslist").form.get("cate_id"));
        // startsWith is used because the row holds more texts after the price.
        assertTrue(texts(row(goods, 0)).startsWith("牛肉面|销量：120|￥18.00|"));
        assertTrue(texts(row(cates, 1)).startsWith("饮品|(1)|"));

        click(row(cates, 1));
        // Tapping the second category reloads the goods for cate_id 32. The wait polls
        // server.request until its form shows the new id.
        StandInServer.idleUntil(() -> "32".equals(server.request("v1/hfwyxgetGoodslist").form.get("cate_id")));
        // That request also sends count 1.
        assertEquals("1", server.request("v1/hfwyxgetGoodslist").form.get("count"));
    }

    /** A new goods item, with category, unit and brand picked from their lists, pictures and a video. */
    @Test
    public void goodsItemIsAdded() throws Exception {
        server.give("v1/hfwyxgetCatelist", CATES);
        server.give("v1/hfwyxgetDanwei", "{\"code\":1,\"data\":{\"list\":[{\"danwei_id\":\"41\",\"danwei_name\":\"碗\"}]}}");
        server.give("v1/hfwyxgetPinpai", "{\"code\":1,\"data\":{\"list\":[{\"pinpai_id\":\"51\",\"pinpai_name\":\"老街\"}]}}");
        server.give("v1/hfwyxsetGoods", "{\"code\":1,\"msg\":\"ok\"}");
        AddGoodsActivity form = open(AddGoodsActivity.class, null);
        ((EditText) form.findViewById(R.id.ed_name)).setText("牛肉面");
        // With only a name filled, the submit stops at the first check and shows its toast.
        click(form.findViewById(R.id.tv_fabu));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());

        // Category, unit and brand each come from a list screen started for a result. pick answers
        // with the list's first entry, so the ids 31, 41 and 51 and their names land in the form.
        pick(form, R.id.rl_choose_fenlei, CatelistActivity.class);
        pick(form, R.id.rl_choose_danwei, DanweilistActivity.class);
        pick(form, R.id.rl_choose_pinpai, PinpailistActivity.class);
        assertEquals("面食", text(form, R.id.tv_fenlei));
        assertEquals("碗", text(form, R.id.tv_danwei));
        assertEquals("老街", text(form, R.id.tv_pinpai));
        ((EditText) form.findViewById(R.id.ed_num)).setText("5");
        ((EditText) form.findViewById(R.id.ed_pingtaijia)).setText("18");
        ((EditText) form.findViewById(R.id.ed_plus_price)).setText("16");
        // Taps the first slot of the main picture list, then picks a picture for it.
        click(row(form.findViewById(R.id.rv_img), 0).findViewById(R.id.fiv));
        pickPicture(form);
        // The recorder's answer names goods.mp4, which is later sent as goodsvideo.
        recordVideo(form, R.id.iv_video, "goods.mp4");
        ((EditText) form.findViewById(R.id.ed_gouwu_xuzhi)).setText("当日有效");
        click(form.findViewById(R.id.tv_fabu));
        // Without a details picture the submit stops at this toast, before any upload, because no
        // token has been asked for yet.
        assertEquals("请添加详情图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("huaifuwanggetToken"));

        click(row(form.findViewById(R.id.rv_img_info), 0).findViewById(R.id.fiv));
        pickPicture(form);
        // qiniu() is called only now, just before the submit that uploads both pictures.
        qiniu();
        click(form.findViewById(R.id.tv_fabu));
        // The form finishes after the goods post, so waiting on isFinishing waits for the whole
        // chain of uploads and post.
        StandInServer.idleUntil(form::isFinishing);
        // This post is a JSON body, not a form.
        JsonObject sent = new Gson().fromJson(server.request("v1/hfwyxsetGoods").body, JsonObject.class);
        assertEquals("牛肉面", sent.get("goodsname").getAsString());
        assertEquals("31", sent.get("cate_id").getAsString());
        assertEquals("碗", sent.get("danwei_name").getAsString());
        assertEquals("51", sent.get("pinpai_id").getAsString());
        assertEquals("5", sent.get("xiangou").getAsString());
        // The typed price 18 is sent in hundredths as a floating value: 18 × 100 gives 1800.0.
        assertEquals("1800.0", sent.get("price").getAsString());
        assertEquals("goods.mp4", sent.get("goodsvideo").getAsString());
        // There are two uploads, in order: the main picture's key first, then the details
        // picture's key.
        List<String> keys = uploadedKeys();
        assertEquals(2, keys.size());
        assertEquals(keys.get(0), sent.get("goodsimg").getAsString());
        assertEquals(keys.get(1), sent.get("goodsmsg").getAsString());
        assertEquals("1", sent.get("organ_id").getAsString());
        // The form sets result code 27 for the screen that started it.
        assertEquals(27, shadowOf(form).getResultCode());
    }

    /** The form's video button opens the recorder (camera and microphone allowed), which hands back the uploaded video. */
    private void recordVideo(Activity form, int button, String mp4) {
        // All four permissions are granted before the tap, and the button is then expected to
        // start the recorder for a result.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form.findViewById(button));
        ShadowActivity.IntentForResult recorder = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(HfwVideoRecordActivity.class.getName(), recorder.intent.getComponent().getClassName());
        // The recorder is never run. Its result is faked with code 9 and the file name in the mp4
        // extra.
        shadowOf(form).receiveResult(recorder.intent, 9, new Intent().putExtra("mp4", mp4));
        pass(600);
    }

    /** Opens the list the form's row starts, taps its first entry and hands the choice back. */
    private void pick(Activity form, int rowId, Class<? extends Activity> listScreen) {
        click(form.findViewById(rowId));
        ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult();
        // The list screen is opened with the very intent the form started, so it sees the form's
        // extras.
        Activity list = open(listScreen, next.intent);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // the list's answer, not its empty view
        StandInServer.idleUntil(() -> count(rows) >= 1
                && !(rows.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty()));
        // Some lists put the click listener on rl_cate inside the row and others on the row
        // itself, so the tap goes to whichever one listens.
        View content = row(rows, 0).findViewById(R.id.rl_cate);
        click(content.hasOnClickListeners() ? content : row(rows, 0));
        // The tap must finish the list with its answer already set.
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent to the form as if the list had returned.
        shadowOf(form).receiveResult(next.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        pass(600);
    }

    /** The featured videos are listed and play; one is published for a goods item picked. */
    @Test
    public void featuredVideoIsPublished() {
        // Two videos are listed. Tapping the second row should play b.mp4.
        server.give("v1/hfwyxcontentgoodslist", "{\"code\":1,\"data\":{\"list\":[{\"video\":\"a.mp4\",\"pinglun_num\":\"4\",\"create_time\":\"1700049600\",\"title\":\"招牌牛肉面\"},"
                + "{\"video\":\"b.mp4\",\"pinglun_num\":\"0\",\"create_time\":\"1700136000\",\"title\":\"新品豆浆\"}]}}");
        server.give("v1/hfwyxcontentgoodsmsg", "{\"code\":1,\"msg\":\"发布成功\"}");
        server.give("v1/hfwyxgetCatelist", CATES);
        server.give("v1/hfwyxgetGoodslist", GOODS);
        YouXuanListActivity featured = open(YouXuanListActivity.class, null);
        RecyclerView list = featured.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 0)).contains("招牌牛肉面"));
        assertTrue(texts(row(list, 1)).contains("新品豆浆"));
        click(row(list, 1));
        Intent play = started(featured);
        assertEquals(TikTokActivity.class.getName(), play.getComponent().getClassName());
        // The player's extras name b.mp4, the video of the tapped second row.
        assertTrue(play.getExtras().toString().contains("b.mp4"));

        click(featured.findViewById(R.id.rl_right));
        // The publish screen is opened with the intent the list started for a result.
        YouXuanfabuActivity publish = open(YouXuanfabuActivity.class, shadowOf(featured).getNextStartedActivityForResult().intent);
        ((EditText) publish.findViewById(R.id.tv_title_fw_fb_hfw)).setText("招牌牛肉面");
        // Submitting with only a title stops at the video check.
        click(publish.findViewById(R.id.tv_fabu_fuwu));
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        recordVideo(publish, R.id.iv_video_fw_fb_hfw, "old.mp4");
        // the delete cross drops the recorded video, so the post asks for one again
        click(publish.findViewById(R.id.iv_del));
        click(publish.findViewById(R.id.tv_fabu_fuwu));
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        recordVideo(publish, R.id.iv_video_fw_fb_hfw, "c.mp4");
        click(publish.findViewById(R.id.tv_fabu_fuwu));
        // Once a video is set, the next check is for the goods item, and nothing has been posted
        // so far.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/hfwyxcontentgoodsmsg"));

        click(publish.findViewById(R.id.rl_choose_good));
        ShadowActivity.IntentForResult choose = shadowOf(publish).getNextStartedActivityForResult();
        // The goods list is opened with the publish screen's intent. Its two rows come from the
        // CATES and GOODS replies.
        GoodslistActivity goods = open(GoodslistActivity.class, choose.intent);
        RecyclerView rows = goods.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(rows) == 2);
        // The second goods item has id 92, and its result is handed back to the publish screen.
        click(row(rows, 1));
        shadowOf(publish).receiveResult(choose.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("炸酱面", text(publish, R.id.tv_good));
        pass(600);
        click(publish.findViewById(R.id.tv_fabu_fuwu));
        StandInServer.idleUntil(publish::isFinishing);
        StandInServer.Request r = server.request("v1/hfwyxcontentgoodsmsg");
        assertEquals("招牌牛肉面", r.form.get("title"));
        assertEquals("c.mp4", r.form.get("video"));
        // The post carries the chosen goods id and user id 10001 along with the title and the
        // video.
        assertEquals("92", r.form.get("goods_id"));
        assertEquals("10001", r.form.get("user_id"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** A price typed with its unit is taken as no price; the form stays and asks for what is missing. */
    @Test
    public void priceWithItsUnitLeavesTheFormOpen() {
        // No reply is registered, because the submit's checks run before any request.
        AddGoodsActivity form = open(AddGoodsActivity.class, null);
        ((EditText) form.findViewById(R.id.ed_name)).setText("牛肉面");
        ((EditText) form.findViewById(R.id.ed_pingtaijia)).setText("18元");
        // The text 18元 is not a number, yet the submit ends on the same first toast as in
        // goodsItemIsAdded, and the form stays open.
        click(form.findViewById(R.id.tv_fabu));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
    }
}
