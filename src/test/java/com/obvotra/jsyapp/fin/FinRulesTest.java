/*
 * Drives the payment form through each refusal it makes before sending anything. The payable is
 * passed in under "y_fk", and the test waits until the one-account answer has loaded. Submissions
 * then run in a fixed order: no amount, no account, no reason, and an amount above the payable.
 * Each one must show its own toast and leave payMoneyInfo unrequested. A final valid submission
 * must finish the form and send the price in the payable's hundredths.
 */
package com.obvotra.jsyapp.fin;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FukuanActivity;
import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The payment form's own checks: each refusal shows its message and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class FinRulesTest extends FinTestBase {

    /**
     * Only the amount and reason are typed, so an account picked earlier stays picked across later
     * calls.
     */
    private void submit(FukuanActivity form, String amount, String reason) {
        ((TextView) form.findViewById(R.id.et_sk_money)).setText(amount);
        ((TextView) form.findViewById(R.id.et_sk_shiyou)).setText(reason);
        pass(1000);
        tappable(form.findViewById(R.id.tv_submit)).performClick();
    }

    @Test
    public void paymentChecksSendNothing() {
        // One account, so it is row 0 of the account dialog that the test opens later.
        server.give("getAccountsList", "{\"code\":1,\"data\":[{\"zb_id\":\"31\",\"zhangben_name\":\"工行基本户\"}]}");
        // Gson fills the payable as if it came from a server answer, and total_price "30000"
        // stands for 300.00 in hundredths.
        YingfuModel.DataBean.ListBean payable = new Gson().fromJson("{\"yf_id\":\"51\",\"danwei_name\":\"粮油公司\",\"total_price\":\"30000\"}",
                YingfuModel.DataBean.ListBean.class);
        FukuanActivity form = open(FukuanActivity.class, new Intent().putExtra("y_fk", payable));
        accountsLoaded(form);

        // Each submission fixes only the field the previous toast named, so every toast shows the
        // check that fires once the others pass.
        submit(form, "", "货款");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        submit(form, "100", "货款");
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());

        pass(1000);
        tappable(form.findViewById(R.id.rl_sk_sel_zh)).performClick();
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bz_type);
        pass(1000);
        tappable(row(accounts, 0)).performClick();
        submit(form, "100", "");
        assertEquals("请输入事由", ShadowToast.getTextOfLatestToast());
        // 300.00 yuan are payable: 300.01 is more than that, 300 is not
        submit(form, "300.01", "货款");
        assertEquals("付款金额大于应付金额", ShadowToast.getTextOfLatestToast());
        // The four refusals sent nothing; payMoneyInfo has no answer until the next line.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("payMoneyInfo")));

        server.give("payMoneyInfo", "{\"code\":1,\"msg\":\"付款成功\"}");
        submit(form, "300", "货款");
        StandInServer.idleUntil(form::isFinishing);
        // Typing "300" sends "30000", the same hundredths unit as total_price.
        assertEquals("30000", server.request("payMoneyInfo").form.get("price"));
    }
}
