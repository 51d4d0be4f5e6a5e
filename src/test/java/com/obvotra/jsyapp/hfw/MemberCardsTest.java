/*
 * Tests the shop's member-card screens: the card home, the member list and a member's page,
 * spending on a card, recharging, deducting points, making a new card, the takings and the records
 * list. Screens are opened from intents after the server's answers are set. Each follow builds the
 * next screen from the intent the last one started, and results of screens started for a result
 * are handed back by hand through receiveResult. Money travels as cents: the server sends and
 * receives whole numbers such as 5000, and the screens show them as 50.00, while points are not
 * scaled. Request bodies are parsed as JSON to check each field sent.
 */
package com.obvotra.jsyapp.hfw;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.HfwHuiYuanKaZhiKaActivity;
import com.obvotra.jsyapp.activity.HfwHuiYuanManagerActivity;
import com.obvotra.jsyapp.activity.HfwHuiYuanManagerDetailActivity;
import com.obvotra.jsyapp.activity.HfwHuiYuanManagerDetailMingXiActivity;
import com.obvotra.jsyapp.activity.HfwHuiYuanManagerXfActivity;
import com.obvotra.jsyapp.activity.HfwHuiyuankaActivity;
import com.obvotra.jsyapp.activity.HfwHuiyuankaAddActivity;
import com.obvotra.jsyapp.activity.HuiYuanKaChongZhiActivity;
import com.obvotra.jsyapp.activity.HuiYuanKaJiFenDiKouActivity;
import com.obvotra.jsyapp.activity.HuiYuanKaYingShouActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member cards: members, consumption, recharge, points, making cards, takings. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardsTest extends HfwTestBase {
    /**
     * One member with two cards: card 61, member record 71, is stored-value type 2 holding 5000
     * cents; card 62, record 72, is points type 3 holding 200 points. consumption picks one of
     * them by index.
     */
    private static final String MEMBER = "{\"nick_name\":\"王五\",\"mobile\":\"13800000002\",\"avatar\":\"\",\"kalist\":["
            + "{\"huiyuanka_id\":\"61\",\"huiyuan_id\":\"71\",\"type\":\"2\",\"title\":\"储值卡\",\"kaint\":\"5000\",\"beijingimg_id\":\"1\"},"
            + "{\"huiyuanka_id\":\"62\",\"huiyuan_id\":\"72\",\"type\":\"3\",\"title\":\"积分卡\",\"kaint\":\"200\",\"beijingimg_id\":\"2\"}]}";

    /**
     * These screens post JSON, so their fields are read from the recorded body of the request for
     * that path.
     */
    private static JsonObject body(String path, StandInServer server) {
        return new Gson().fromJson(server.request(path).body, JsonObject.class);
    }

    /** Types as the user does: the option rows keep what is typed only while the box has focus. */
    private static void type(EditText box, String text) {
        box.requestFocus();
        box.setText(text);
    }

    /** The consumption screen of a member's card, as the member's page opens it. */
    private HfwHuiYuanManagerXfActivity consumption(int card) {
        // The member is built from the same JSON the detail answer uses, so the extras match what
        // the member's page would put in the intent.
        HfwHuiYuanManagerDetailBean.DataDTO member = new Gson().fromJson(MEMBER, HfwHuiYuanManagerDetailBean.DataDTO.class);
        // USER_ID 90 is the member's user, and the chosen card becomes KA_BEAN.
        Intent intent = new Intent().putExtra("USER_BEAN", member).putExtra("USER_ID", "90").putExtra("KA_BEAN", member.getKalist().get(card));
        return open(HfwHuiYuanManagerXfActivity.class, intent);
    }

    /** From the card home to a member, whose stored-value card pays for a purchase. */
    @Test
    public void memberPaysWithStoredValue() {
        // Money values are cents: todaymoney 12000 shows as ￥120.00 and shengyu_money 1500 as
        // ¥15.00, and the two fields use different yuan signs.
        server.give("v1/hfwgethuiyuankaInfo", "{\"code\":\"1\",\"data\":{\"todaymoney\":\"12000\",\"czuser\":\"3\",\"huiyuancount\":\"25\",\"czcishu\":\"4\","
                + "\"xianshang_money\":\"8000\",\"xianxia_money\":\"4000\",\"total_money\":\"50000\",\"shengyu_money\":\"1500\"}}");
        server.give("v1/hfwgethuiyuanmanager", "{\"code\":1,\"data\":{\"list\":[{\"huiyuan_ids\":\"71,72\",\"user_id\":\"90\",\"nick_name\":\"王五\",\"mobile\":\"13800000002\"},"
                + "{\"huiyuan_ids\":\"73\",\"user_id\":\"91\",\"nick_name\":\"赵六\",\"mobile\":\"13800000003\"}]}}");
        server.give("v1/hfwgethuiyuanmanagerdetail", "{\"code\":1,\"data\":" + MEMBER + "}");
        server.give("v1/hfwgethuiyuanmanagerdetailmingxitype", "{\"code\":1,\"data\":[]}");
        server.give("v1/jf_gethuiyuankadetail", "{\"code\":1,\"data\":{\"type\":\"2\",\"kadetailmsg\":[]}}");
        server.give("v1/jf_huiyuankaxf", "{\"code\":1,\"msg\":\"ok\"}");
        HfwHuiyuankaActivity home = open(HfwHuiyuankaActivity.class, null);
        StandInServer.idleUntil(() -> text(home, R.id.tv_money).equals("￥120.00"));
        assertEquals("25", text(home, R.id.tv_huiyuan_num));
        assertEquals("¥15.00", text(home, R.id.tv_pingtai_wjs_jine));

        // Row 0 of the card grid leads to the member list.
        click(row(home.findViewById(R.id.rv_huiyuanka), 0));
        HfwHuiYuanManagerActivity members = follow(home, HfwHuiYuanManagerActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_list);
        // count treats an empty quick adapter as zero rows, so this waits for both members rather
        // than for an empty view.
        StandInServer.idleUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 1)).contains("赵六"));

        click(row(list, 0));
        HfwHuiYuanManagerDetailActivity member = follow(members, HfwHuiYuanManagerDetailActivity.class);
        RecyclerView cards = member.findViewById(R.id.rv_hy_manager_detail);
        StandInServer.idleUntil(() -> count(cards) == 2);
        // The member page asks with the row's huiyuan_ids unchanged, 71,72, covering both card
        // records at once.
        assertEquals("71,72", server.request("v1/hfwgethuiyuanmanagerdetail").form.get("huiyuan_id"));
        assertEquals("王五", text(member, R.id.tv_title_hy_manager_detail));
        // Card 0's kaint 5000 shows as 储值50.00, and card 1's 200 points as 积分200, unscaled.
        assertTrue(texts(row(cards, 0)).contains("储值50.00"));
        assertTrue(texts(row(cards, 1)).contains("积分200"));

        click(row(cards, 0));
        HfwHuiYuanManagerXfActivity pay = follow(member, HfwHuiYuanManagerXfActivity.class);
        assertEquals("50.00", text(pay, R.id.tv_num_zong));
        // Submitting with no amount only shows a toast; no spending request is sent.
        click(pay.findViewById(R.id.tv_cz_submit));
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/jf_huiyuankaxf"));

        ((EditText) pay.findViewById(R.id.et_xf_num)).setText("12.5");
        ((EditText) pay.findViewById(R.id.et_beizhu)).setText("午餐");
        // 12.5 yuan is sent as xiaofeicount 1250 cents, with card type 2, card 61, member record
        // 71 and user 90 taken from the intent.
        click(pay.findViewById(R.id.tv_cz_submit));
        // The screen finishes once the server answers ok; only then is the request checked.
        StandInServer.idleUntil(pay::isFinishing);
        JsonObject sent = body("v1/jf_huiyuankaxf", server);
        assertEquals("1250", sent.get("xiaofeicount").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("61", sent.get("huiyuanka_id").getAsString());
        assertEquals("71", sent.get("huiyuan_id").getAsString());
        assertEquals("90", sent.get("user_id").getAsString());
        assertEquals("午餐", sent.get("beizhu").getAsString());
    }

    /** A recharge option is picked and paid; the consumption screen adds it to the balance. */
    @Test
    public void storedValueCardIsRecharged() {
        // Two recharge options for card 61; option 82 pays 10000 cents and adds 2000 cents.
        server.give("v1/jf_gethuiyuankadetail", "{\"code\":1,\"data\":{\"type\":\"2\",\"kadetailmsg\":["
                + "{\"kadetail_id\":\"81\",\"huiyuanka_id\":\"61\",\"content1\":\"5000\",\"content2\":\"500\"},"
                + "{\"kadetail_id\":\"82\",\"huiyuanka_id\":\"61\",\"content1\":\"10000\",\"content2\":\"2000\"}]}}");
        server.give("v1/jf_huiyuankacz", "{\"code\":1,\"msg\":\"ok\"}");
        HfwHuiYuanManagerXfActivity pay = consumption(0);
        // The top-right button opens recharge for a result; the intent is kept so the result can
        // be fed back later.
        click(pay.findViewById(R.id.rl_right));
        ShadowActivity.IntentForResult next = shadowOf(pay).getNextStartedActivityForResult();
        HuiYuanKaChongZhiActivity recharge = open(HuiYuanKaChongZhiActivity.class, next.intent);
        RecyclerView options = recharge.findViewById(R.id.rv_chongzhi_grid);
        StandInServer.idleUntil(() -> count(options) == 2);
        assertEquals("充值", text(recharge, R.id.tv_chongzhi));

        // Option 1 is id 82; tapping recharge afterwards sends it.
        click(row(options, 1));
        click(recharge.findViewById(R.id.tv_chongzhi));
        StandInServer.idleUntil(recharge::isFinishing);
        JsonObject sent = body("v1/jf_huiyuankacz", server);
        assertEquals("82", sent.get("kadetail_id").getAsString());
        assertEquals("61", sent.get("huiyuanka_id").getAsString());
        assertEquals("90", sent.get("user_id").getAsString());
        // Only the form of sign is checked: 32 lowercase hex characters.
        assertTrue(sent.get("sign").getAsString().matches("[0-9a-f]{32}"));

        // Hands the recharge result back to the consumption screen as Android would; the balance
        // then reads 5000 + 10000 + 2000 = 17000 cents, shown as 170.00.
        shadowOf(pay).receiveResult(next.intent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
        assertEquals("170.00", text(pay, R.id.tv_num_zong));
    }

    /** Points are deducted from a points card (the amount is required). */
    @Test
    public void pointsAreDeducted() {
        // A points card whose single option pairs 100 with 1.
        server.give("v1/jf_gethuiyuankadetail", "{\"code\":1,\"data\":{\"type\":\"3\",\"kadetailmsg\":[{\"content1\":\"100\",\"content2\":\"1\"}]}}");
        server.give("v1/jf_huiyuankaxf", "{\"code\":1,\"msg\":\"ok\"}");
        HfwHuiYuanManagerXfActivity card = consumption(1);
        // Points are not scaled, so kaint 200 shows as 200.
        assertEquals("200", text(card, R.id.tv_num_zong));
        click(card.findViewById(R.id.rl_right));
        ShadowActivity.IntentForResult next = shadowOf(card).getNextStartedActivityForResult();
        HuiYuanKaJiFenDiKouActivity points = open(HuiYuanKaJiFenDiKouActivity.class, next.intent);
        assertEquals("200", text(points, R.id.tv_jifen_zong));
        // An empty deduction only shows a toast and sends nothing.
        click(points.findViewById(R.id.tv_submit));
        assertEquals("请输入抵扣积分", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v1/jf_huiyuankaxf"));

        ((EditText) points.findViewById(R.id.et_dikou)).setText("30");
        click(points.findViewById(R.id.tv_submit));
        StandInServer.idleUntil(points::isFinishing);
        JsonObject sent = body("v1/jf_huiyuankaxf", server);
        // The deduction goes in dikoucount, with zero spent and the card's type 3.
        assertEquals("30", sent.get("dikoucount").getAsString());
        assertEquals("0", sent.get("xiaofeicount").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        shadowOf(card).receiveResult(next.intent, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        // 200 points less the 30 deducted leaves 170.
        assertEquals("170", text(card, R.id.tv_num_zong));
    }

    /** A stored-value card is made: its options are required, then everything typed is sent. */
    @Test
    public void storedValueCardIsMade() {
        // Two existing cards fill the list; the second answer is only for the add request.
        server.give("v1/hfwgethuiyuankalist", "{\"code\":1,\"data\":{\"list\":[{\"huiyuanka_id\":\"61\",\"title\":\"储值卡\",\"type\":\"2\",\"beijingimg_id\":\"1\"},"
                + "{\"huiyuanka_id\":\"62\",\"title\":\"积分卡\",\"type\":\"3\",\"beijingimg_id\":\"2\"}]}}");
        server.give("v1/hfwgethuiyuankaAdd", "{\"code\":1,\"msg\":\"ok\"}");
        HfwHuiYuanKaZhiKaActivity made = open(HfwHuiYuanKaZhiKaActivity.class, null);
        RecyclerView list = made.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 1)).contains("积分卡"));

        // The add button opens a dialog of card types; row 0 is the stored-value type, whose form
        // is titled 充值设置.
        click(made.findViewById(R.id.tv_add_huiyuanka_submit));
        Dialog types = ShadowDialog.getLatestDialog();
        click(row(types.findViewById(R.id.rv), 0));
        HfwHuiyuankaAddActivity form = open(HfwHuiyuankaAddActivity.class, shadowOf(made).getNextStartedActivityForResult().intent);
        assertEquals("充值设置", text(form, R.id.tt2));
        RecyclerView options = form.findViewById(R.id.rv_czx);
        // The returned row is not used; the call only lays out the first option row before the
        // first submit.
        row(options, 0);
        // With that option row still empty, the form only shows the toast 请完善充值设置.
        click(form.findViewById(R.id.tv_sure_submit));
        assertEquals("请完善充值设置", ShadowToast.getTextOfLatestToast());

        // Both boxes go through type, so each holds focus while its text is set; 100 and 20 yuan
        // are sent as content1 10000 and content2 2000.
        type(row(options, 0).findViewById(R.id.et_cz_price), "100");
        type(row(options, 0).findViewById(R.id.et_s_price), "20");
        ((EditText) form.findViewById(R.id.et_tqsm)).setText("九折");
        // After the ll1 tap, the form sends youxiaotime 0.
        click(form.findViewById(R.id.ll1));
        ((EditText) form.findViewById(R.id.et_time_keyong)).setText("全天");
        ((EditText) form.findViewById(R.id.et_xuzhi)).setText("仅限本店");
        pass(600);
        click(form.findViewById(R.id.tv_sure_submit));
        StandInServer.idleUntil(form::isFinishing);
        JsonObject sent = body("v1/hfwgethuiyuankaAdd", server);
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("10000", sent.getAsJsonArray("kadetailmsg").get(0).getAsJsonObject().get("content1").getAsString());
        assertEquals("2000", sent.getAsJsonArray("kadetailmsg").get(0).getAsJsonObject().get("content2").getAsString());
        assertEquals("九折", sent.get("tequan").getAsString());
        assertEquals("0", sent.get("youxiaotime").getAsString());
        assertEquals("全天", sent.get("keyongtime").getAsString());
        assertEquals("仅限本店", sent.get("goumaixuzhi").getAsString());
        // organ_id 1 is the shop's enterprise.
        assertEquals("1", sent.get("organ_id").getAsString());
    }

    /** The home's unsettled amount opens the member-card takings, listed by settlement. */
    @Test
    public void takingsAreListed() {
        // Only the unsettled amount matters here: 1500 cents, shown on the home.
        server.give("v1/hfwgethuiyuankaInfo", "{\"code\":\"1\",\"data\":{\"todaymoney\":\"0\",\"shengyu_money\":\"1500\"}}");
        // Two takings rows: status 0 is unsettled and has no settlement time, status 1 is settled.
        server.give("v1/hfwgetyingshoumoneyhuiyuanka", "{\"code\":1,\"data\":{\"list\":["
                + "{\"status\":\"0\",\"yingshou_money\":\"1500\",\"shengyu_money\":\"1500\",\"shangci_time\":\"1700049600\",\"jiesuan_time\":\"\"},"
                + "{\"status\":\"1\",\"yingshou_money\":\"9900\",\"shengyu_money\":\"0\",\"shangci_time\":\"1690027200\",\"jiesuan_time\":\"1700049600\"}]}}");
        HfwHuiyuankaActivity home = open(HfwHuiyuankaActivity.class, null);
        // The unsettled-amount block opens the takings list.
        click(home.findViewById(R.id.ll_pingtai_wjs_jine));
        HuiYuanKaYingShouActivity takings = follow(home, HuiYuanKaYingShouActivity.class);
        RecyclerView list = takings.findViewById(R.id.rv_zzry);
        StandInServer.idleUntil(() -> count(list) == 2);
        // In answer order, status 0 shows 未结算 and status 1 shows 已结算.
        assertTrue(texts(row(list, 0)).contains("未结算"));
        assertTrue(texts(row(list, 1)).contains("已结算"));
        assertEquals("1", server.request("v1/hfwgetyingshoumoneyhuiyuanka").form.get("organ_id"));
    }

    /** The member's records open from the member's page, under the card's current balance. */
    @Test
    public void recordsAreListed() {
        server.give("v1/hfwgethuiyuanmanagerdetail", "{\"code\":1,\"data\":" + MEMBER + "}");
        server.give("v1/hfwgethuiyuanmanagerdetailmingxitype", "{\"code\":1,\"data\":[]}");
        // Two records: a spend of 1250 leaving 3750, and a recharge of 5000 leaving 5000.
        server.give("v1/hfwgethuiyuanmanagerdetailmingxi", "{\"code\":1,\"data\":["
                + "{\"type\":\"2\",\"miaosu\":\"消费\",\"xiaofeicount\":\"1250\",\"shengyucount\":\"3750\",\"create_time\":1700049600,\"beizhu\":\"午餐\"},"
                + "{\"type\":\"1\",\"miaosu\":\"充值\",\"xiaofeicount\":\"5000\",\"shengyucount\":\"5000\",\"create_time\":1690027200,\"beizhu\":\"\"}]}");
        // The intent carries both card record ids, as the member list sends them.
        HfwHuiYuanManagerDetailActivity member = open(HfwHuiYuanManagerDetailActivity.class,
                new Intent().putExtra("HUIYUAN_ID", "71,72").putExtra("user_id", "90"));
        StandInServer.idleUntil(() -> count(member.findViewById(R.id.rv_hy_manager_detail)) == 2);
        click(member.findViewById(R.id.cl_mingxi_click));
        HfwHuiYuanManagerDetailMingXiActivity records = follow(member, HfwHuiYuanManagerDetailMingXiActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_list);
        // Three rows for two records: row 0 shows 37.50, the first record's remaining 3750 cents,
        // and the records follow in answer order.
        StandInServer.idleUntil(() -> count(list) == 3);
        // The records request names only 71, the first of the ids 71,72.
        assertEquals("71", server.request("v1/hfwgethuiyuanmanagerdetailmingxi").form.get("huiyuan_id"));
        assertTrue(texts(row(list, 0)).contains("37.50"));
        assertTrue(texts(row(list, 1)).contains("消费"));
        assertTrue(texts(row(list, 2)).contains("充值"));
    }

    /** Members are searched: the typed keyword is sent from page 1 and the list shows the answer. */
    @Test
    public void memberIsSearched() {
        server.give("v1/hfwgethuiyuanmanager", "{\"code\":1,\"data\":{\"list\":[{\"huiyuan_ids\":\"71\",\"user_id\":\"90\",\"nick_name\":\"王五\",\"mobile\":\"13800000002\"},"
                + "{\"huiyuan_ids\":\"73\",\"user_id\":\"91\",\"nick_name\":\"赵六\",\"mobile\":\"13800000003\"}]}}");
        HfwHuiYuanManagerActivity members = open(HfwHuiYuanManagerActivity.class, null);
        RecyclerView list = members.findViewById(R.id.rv_list);
        StandInServer.idleUntil(() -> count(list) == 2);
        // The answer is swapped before searching, so a count of 1 can only come from the search
        // request.
        server.give("v1/hfwgethuiyuanmanager", "{\"code\":1,\"data\":{\"list\":[{\"huiyuan_ids\":\"73\",\"user_id\":\"91\",\"nick_name\":\"赵六\",\"mobile\":\"13800000003\"}]}}");
        EditText search = members.findViewById(R.id.ed_search_hy_manager);
        search.setText("赵");
        // The keyboard's search action starts the request; no button is tapped.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.idleUntil(() -> count(list) == 1);
        assertEquals("赵", server.request("v1/hfwgethuiyuanmanager").form.get("keywords"));
        // A search restarts from page 1.
        assertEquals("1", server.request("v1/hfwgethuiyuanmanager").form.get("page"));
        assertTrue(texts(row(list, 0)).contains("赵六"));
    }

    /** A points card's amount typed before the card's points ratio has come shows no points yet. */
    @Test
    public void amountTypedBeforeThePointsRatio() {
        // No card-detail answer is set in this test, so the points ratio never arrives and the
        // points field stays empty.
        HfwHuiYuanManagerXfActivity card = consumption(1);
        ((EditText) card.findViewById(R.id.et_xf_num)).setText("12");
        assertEquals("", text(card, R.id.tv_zidong_num));
    }

    /** Points typed with a fraction are deducted, and the card's total drops by the whole points. */
    @Test
    public void fractionalPointsAreDeducted() {
        // The same points card as above, pairing 100 with 1.
        server.give("v1/jf_gethuiyuankadetail", "{\"code\":1,\"data\":{\"type\":\"3\",\"kadetailmsg\":[{\"content1\":\"100\",\"content2\":\"1\"}]}}");
        server.give("v1/jf_huiyuankaxf", "{\"code\":1,\"msg\":\"ok\"}");
        HfwHuiYuanManagerXfActivity card = consumption(1);
        click(card.findViewById(R.id.rl_right));
        ShadowActivity.IntentForResult next = shadowOf(card).getNextStartedActivityForResult();
        HuiYuanKaJiFenDiKouActivity points = open(HuiYuanKaJiFenDiKouActivity.class, next.intent);
        ((EditText) points.findViewById(R.id.et_dikou)).setText("30.5");
        click(points.findViewById(R.id.tv_submit));
        StandInServer.idleUntil(points::isFinishing);
        assertEquals("30.5", body("v1/jf_huiyuankaxf", server).get("dikoucount").getAsString());
        shadowOf(card).receiveResult(next.intent, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        assertEquals("170", text(card, R.id.tv_num_zong));
    }
}
