package com.obvotra.jsyapp.repair;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuXinXiBuChongActivity;
import com.obvotra.jsyapp.activity.ChooseWxActivity;
import com.obvotra.jsyapp.activity.DaiFenPeiInfoActivity;
import com.obvotra.jsyapp.activity.ErWeiMaActivity;
import com.obvotra.jsyapp.activity.FixTiJiaoActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** REPAIR-10: the same flows on the non-'Xx' paths, from the intents that start their screens. */
@RunWith(RobolectricTestRunner.class)
public class RepairPlainVariantTest extends RepairTestBase {
    static final String DETAIL = "{\"code\":1,\"data\":{\"basicData\":{\"content\":\"门锁坏了\",\"school\":\"一中\",\"name\":\"张老师\","
            + "\"mobile\":\"13900000001\",\"device_id\":0,\"zaibao\":0}}}";

    /** REPAIR-10: a request assigned to an engineer; its detail screen closes with the chooser. */
    @Test
    public void assignFromRequestDetail() {
        server.give("qy/v1/baoxiuDetails", DETAIL).give("qy/v1/binding", "{\"code\":1,\"msg\":\"ok\"}")
                .give("qy/v1/findwxUser", "{\"code\":1,\"data\":[{\"user_id\":5,\"user_name\":\"王五\"},{\"user_id\":6,\"user_name\":\"赵六\"}]}");
        DaiFenPeiInfoActivity detail = open(DaiFenPeiInfoActivity.class,
                new Intent(context, DaiFenPeiInfoActivity.class).putExtra("baoxiu_id", "11").putExtra("zaibao", "0"));
        assertEquals("11", sent("qy/v1/baoxiuDetails").get("baoxiu_id"));
        StandInServer.idleUntil(() -> text(detail, R.id.tv_bx_name).equals("张老师"));
        click(detail, R.id.tv_choose);
        ShadowActivity.IntentForResult choose = shadowOf(detail).getNextStartedActivityForResult();
        ChooseWxActivity chooser = open(ChooseWxActivity.class, choose.intent);
        RecyclerView people = rows(chooser.getWindow().getDecorView(), R.id.rv_order_list, 2);
        assertEquals("赵六", text(row(people, 1), R.id.tv_name));
        click(row(people, 1), R.id.rl_choose_user);
        click(chooser, R.id.rl_right);
        Map<String, String> form = sent("qy/v1/binding");
        assertEquals("11", form.get("baoxiu_id"));
        assertEquals("6", form.get("user_ids"));
        StandInServer.idleUntil(chooser::isFinishing);
        shadowOf(detail).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    /** REPAIR-10: a device found by its serial number completes the request, then its QR label leads to the delivery. */
    @Test
    public void deviceBySerialThenLabel() {
        server.give("qy/v1/baoxiuDetails", DETAIL)
                .give("qy/v2/getDetailDeviceData", "{\"code\":1,\"data\":{\"device_id\":\"9\",\"device_number\":\"SN9\",\"device_name\":\"电脑\","
                        + "\"device_serial\":\"联想M1\",\"position\":\"机房\"}}")
                .give("qy/v2/detailAddDevice", "{\"code\":1,\"data\":{\"device_number\":\"SN9\"}}");
        BaoXiuXinXiBuChongActivity form = open(BaoXiuXinXiBuChongActivity.class,
                new Intent(context, BaoXiuXinXiBuChongActivity.class).putExtra("baoxiu_id", "11"));
        sent("qy/v1/baoxiuDetails");
        click(form, R.id.tv_next);
        assertEquals("请输入序列号", toast());
        EditText serial = form.findViewById(R.id.ed_bx_xlh);
        serial.setText("SN9");
        serial.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("SN9", sent("qy/v2/getDetailDeviceData").get("device_number"));
        StandInServer.idleUntil(() -> text(form, R.id.tv_shebei_xh).equals("联想M1"));
        click(form, R.id.tv_next);
        Map<String, String> added = sent("qy/v2/detailAddDevice");
        assertEquals("9", added.get("device_id"));
        assertEquals("机房", added.get("position"));
        assertEquals("11", added.get("baoxiu_id"));
        StandInServer.idleUntil(form::isFinishing);
        ErWeiMaActivity label = follow(form, ErWeiMaActivity.class);
        assertEquals("SN9", text(label, R.id.tv_number));
        click(label, R.id.tv_fangan);
        Intent delivery = shadowOf(label).getNextStartedActivityForResult().intent;
        assertEquals(FixTiJiaoActivity.class.getName(), delivery.getComponent().getClassName());
        FixTiJiaoActivity fix = open(FixTiJiaoActivity.class, delivery);
        click(fix, R.id.rl_right);
        assertEquals("请填写故障描述~", toast());
    }
}
