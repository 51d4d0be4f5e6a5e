package com.obvotra.jsyapp.fin;

import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BugSbActivity;
import com.obvotra.jsyapp.activity.BugSbRecordActivity;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The R&D jobs (RD-1 … RD-5), each from the intent that opens its first screen. */
@RunWith(RobolectricTestRunner.class)
public class RdJobsTest extends FinTestBase {
    /** An upload token as Qiniu makes them: access key, signature, policy {"scope":"jsy","deadline":…}. */
    static final String TOKEN = "ak:sig:eyJzY29wZSI6ImpzeSIsImRlYWRsaW5lIjo0MTAyNDQ0ODAwfQ==";

    /** RD-1: pick the product, describe the bug, attach a screenshot; it is uploaded and the report sent. */
    @Test
    public void reportABug() throws Exception {
        server.give("yanfabug_getchanpinlist", "{\"code\":1,\"data\":[{\"chanpin_id\":\"7\",\"chanpin_name\":\"办公App\"},{\"chanpin_id\":\"8\",\"chanpin_name\":\"后台\"}]}");
        BugSbActivity bug = open(BugSbActivity.class, null);
        bug.findViewById(R.id.click_selChanpinNameClick).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(1);
        assertEquals("后台", ((TextView) bug.findViewById(R.id.tv_chanpin_name)).getText().toString());
        ((TextView) bug.findViewById(R.id.et_wenti_miaosu)).setText("保存后闪退");
        shownText(bug.getWindow().getDecorView());
        pass(1000);
        bug.findViewById(R.id.iv_add_sc).performClick();
        pass(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tuwen).performClick();
        pickPicture(bug, "shot.png");

        server.give("getToken", "{\"code\":1,\"data\":\"" + TOKEN + "\"}");
        server.give("newyfbugshangbao", "{\"code\":1,\"msg\":\"ok\"}");
        bug.findViewById(R.id.click_SubmitClick).performClick();
        StandInServer.idleUntil(() -> server.request("newyfbugshangbao") != null);
        StandInServer.Request upload = server.request("");
        assertEquals(TOKEN, upload.form.get("token"));
        StandInServer.Request report = server.request("newyfbugshangbao");
        assertEquals(upload.form.get("key"), report.form.get("img_urls"));
        assertEquals("8", report.form.get("chanpin_id"));
        assertEquals("保存后闪退", report.form.get("bug_detail"));
        assertEquals("10001", report.form.get("user_id"));
        pass(100);
        assertEquals(BugSbRecordActivity.class.getName(), startedClass(bug));
        assertEquals("", ((TextView) bug.findViewById(R.id.et_wenti_miaosu)).getText().toString());
    }
}
