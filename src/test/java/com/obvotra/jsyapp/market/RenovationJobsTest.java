/*
 * Drives the renovation screens end to end against the canned server: the list, one item's detail,
 * and the publish form. Each test first registers answers with server.give, then opens a screen,
 * waits with StandInServer.idleUntil until the data has arrived, and checks both what is shown and
 * what the screen sent, read back through server.request. Screens started for a result are rebuilt
 * from the recorded intent, so extras such as the content id travel exactly as the app passes
 * them. The publish test walks the form's checks in order, one missing field per failed tap,
 * before the full submit.
 */
package com.obvotra.jsyapp.market;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ZhuangXiuActivity;
import com.obvotra.jsyapp.activity.ZhuangXiuDeatilActivity;
import com.obvotra.jsyapp.activity.ZhuangXiufabuActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Renovation items browsed, one viewed with its effect pictures, one published with a layout and a picture group. */
@RunWith(RobolectricTestRunner.class)
public class RenovationJobsTest extends FinTestBase {

    @Test
    public void browseAndView() {
        // The list answer holds two rows, and 802 is the second one, which the test opens. Its
        // detail answer is registered here, before any screen exists, so the server can serve it
        // when the detail screen asks.
        server.give("v1/jsy_zhuangxiulist", "{\"code\":1,\"data\":{\"list\":[{\"content_id\":\"801\",\"title\":\"北欧风两居\",\"create_time\":\"1700000000\"},"
                + "{\"content_id\":\"802\",\"title\":\"中式三居\",\"create_time\":\"1700086400\"}]}}");
        // huxing_url joins two picture addresses with a comma; this pair is what makes the
        // effect-picture counter read "1/2". The separate price "18" and danwei "万" are expected
        // to appear together as "18万".
        server.give("v1/jsy_zhuangxiudetail", "{\"code\":1,\"data\":{\"content_id\":\"802\",\"title\":\"中式三居\",\"huxing\":\"3室2厅2卫\",\"mianji\":\"120\","
                + "\"fengge\":\"中式\",\"price\":\"18\",\"danwei\":\"万\",\"detail\":\"实木家具\",\"xiaoguo_img\":[{\"huxing_msg\":\"客厅\",\"huxing_url\":\"{base}img/a.png,{base}img/b.png\"}]}}");
        ZhuangXiuActivity list = open(ZhuangXiuActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The adapter can still be null before the first answer is bound, so it is checked before
        // its count is read.
        StandInServer.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("北欧风两居") && shown.contains("中式三居"));
        assertEquals("1", server.request("v1/jsy_zhuangxiulist").form.get("organ_id"));
        pass(1000);
        // Tapping row index 1 starts the detail screen for a result. The detail screen is built
        // from that recorded intent, so the content_id 802 checked at the end reaches the detail
        // request only through the intent's extras.
        tappable(row(rows, 1)).performClick();
        ZhuangXiuDeatilActivity detail = Robolectric.buildActivity(ZhuangXiuDeatilActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        StandInServer.idleUntil(() -> shownText(detail.getWindow().getDecorView()).contains("实木家具"));
        String page = shownText(detail.getWindow().getDecorView());
        assertTrue(page, page.contains("3室2厅2卫") && page.contains("18万") && page.contains("客厅") && page.contains("1/2"));
        assertEquals("802", server.request("v1/jsy_zhuangxiudetail").form.get("content_id"));
    }

    @Test
    public void publishWithLayoutAndEffectPictures() throws Exception {
        server.give("v1/secondHouseData", "{\"code\":1,\"data\":{\"huxing\":[[\"1室\",\"2室\",\"3室\"],[\"1厅\",\"2厅\"],[\"1卫\",\"2卫\"]]}}");
        ZhuangXiufabuActivity form = open(ZhuangXiufabuActivity.class, null);
        // The form asks for secondHouseData as it opens, and the layout wheels are filled from its
        // huxing arrays. The test waits for that request so the dialog opened below has choices to
        // offer.
        StandInServer.idleUntil(() -> server.request("v1/secondHouseData") != null);
        pass(100);
        ((TextView) form.findViewById(R.id.tv_title_fw_fb_hfw)).setText("简约一居");
        pass(1000);
        // With only a title filled in, the first publish attempt stops at the layout check.
        tappable(form.findViewById(R.id.tv_fabu)).performClick();
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());

        tappable(form.findViewById(R.id.rl_huxing)).performClick();
        List<WheelView> wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        // The first two wheels move to index 1 and the third stays at index 0. That reads "2室",
        // "2厅" and "1卫" from the answer, joined as "2室2厅1卫".
        wheels.get(0).setCurrentItem(1);
        wheels.get(1).setCurrentItem(1);
        CarJobsTest.confirm();
        assertEquals("2室2厅1卫", ((TextView) form.findViewById(R.id.tv_huxing)).getText().toString());
        ((TextView) form.findViewById(R.id.ed_mianji)).setText("60");
        ((TextView) form.findViewById(R.id.ed_fengge)).setText("简约");
        ((TextView) form.findViewById(R.id.ed_shoujia)).setText("8");
        ((TextView) form.findViewById(R.id.ed_fangan)).setText("白墙木地板");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu)).performClick();
        assertEquals("请完善效果图", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt reached the publish endpoint; the form's checks run before any
        // request is sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("v1/jsy_fabuzhuangxiu")));

        RecyclerView groups = form.findViewById(R.id.rv_img);
        EditText place = row(groups, 0).findViewById(R.id.ed_weizhi);
        place.requestFocus();
        place.setText("卧室");
        // This taps the first picture slot inside the first effect-picture group; pickPicture then
        // supplies room.png as the chosen file.
        tappable(row(row(groups, 0).findViewById(R.id.rv_img), 0).findViewById(R.id.fiv)).performClick();
        pickPicture(form, "room.png");
        ((TextView) form.findViewById(R.id.ed_phone)).setText("13800000000");
        // give returns the server, so both answers are chained: a token for the picture upload,
        // then the publish reply.
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}").give("v1/jsy_fabuzhuangxiu", "{\"code\":1,\"msg\":\"ok\"}");
        pass(1000);
        tappable(form.findViewById(R.id.tv_fabu)).performClick();
        StandInServer.idleUntil(form::isFinishing);
        // A successful publish finishes the form with result code 1.
        assertEquals(1, shadowOf(form).getResultCode());
        JsonObject sent = JsonParser.parseString(server.request("v1/jsy_fabuzhuangxiu").body).getAsJsonObject();
        assertEquals("简约一居", sent.get("title").getAsString());
        assertEquals("2室2厅1卫", sent.get("huxing").getAsString());
        assertEquals("8", sent.get("price").getAsString());
        assertEquals("13800000000", sent.get("mobile").getAsString());
        JsonObject group = sent.getAsJsonArray("xiaoguo_img").get(0).getAsJsonObject();
        assertEquals("卧室", group.get("huxing_msg").getAsString());
        // The picture upload is recorded under the empty path. Its form key is expected to be sent
        // as the group's huxing_url, exactly as given.
        assertEquals(server.request("").form.get("key"), group.get("huxing_url").getAsString());
    }
}
