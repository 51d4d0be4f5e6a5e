package com.obvotra.jsyapp.oa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.DakaWebActivity;
import com.obvotra.jsyapp.activity.YongkuansqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OA-13 (clock in/out, the workbench's 打卡) and OA-16 (the payment application screen). */
@RunWith(RobolectricTestRunner.class)
public class ClockAndPaymentTest extends OaTestBase {

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** OA-13: 打卡 in my apps opens the check-in page with the user's enterprise, id and name. */
    @Test
    public void clockInPageFromWorkbench() {
        click(workbenchApps(), 0);
        DakaWebActivity daka = follow(main);
        WebView page = webView(daka.getWindow().getDecorView());
        assertNotNull(page);
        String url = shadowOf(page).getLastLoadedUrl();
        String prefix = "https://checkin.example/#/?info=";
        assertTrue(url, url.startsWith(prefix));
        JsonObject info = JsonParser.parseString(url.substring(prefix.length())).getAsJsonObject();
        assertEquals("10001", info.get("user_id").getAsString());
        assertEquals("1", info.get("organ_id").getAsString());
        assertEquals("示例企业", info.get("organ_name").getAsString());
        assertEquals("张三", info.get("user_name").getAsString());
    }

    /** OA-16: the payment application screen opens from its intent (nothing in the code starts it; it only shows its layout). */
    @Test
    public void paymentScreenOpens() {
        YongkuansqActivity payment = open(new Intent(context, YongkuansqActivity.class));
        assertFalse(payment.isFinishing());
        assertEquals(1, ((ViewGroup) payment.findViewById(android.R.id.content)).getChildCount());
    }
}
