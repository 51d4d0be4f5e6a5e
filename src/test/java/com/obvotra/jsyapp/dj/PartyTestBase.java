package com.obvotra.jsyapp.dj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WisdompartybuildingActivity;
import com.obvotra.jsyapp.msg.MsgTestBase;
import com.obvotra.jsyapp.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The party-building home page with the stand-in's answer: two course classes, five branch tiles
 * and two personal tiles.
 */
public abstract class PartyTestBase extends MsgTestBase {

    static final String HOME = "{\"code\":1,\"data\":{"
            + "\"kecheng\":[{\"classify_name\":\"党史学习\",\"classify_id\":\"11\",\"color\":\"#D84315\"},{\"classify_name\":\"理论学习\",\"classify_id\":\"12\",\"color\":\"#C62828\"}],"
            + "\"zhibu\":[{\"alias\":\"zbxx\",\"part_name\":\"支部信息\",\"newpart_id\":\"5\",\"color\":\"#E53935\"},"
            + "{\"alias\":\"zbcy\",\"part_name\":\"支部成员\",\"newpart_id\":\"5\",\"color\":\"#E53935\"},"
            + "{\"alias\":\"zbfc\",\"part_name\":\"支部风采\",\"newpart_id\":\"6\",\"color\":\"#E53935\"},"
            + "{\"alias\":\"shyk\",\"part_name\":\"三会-一课\",\"newpart_id\":\"7\",\"color\":\"#E53935\"},"
            + "{\"alias\":\"xdth\",\"part_name\":\"心得体会\",\"newpart_id\":\"8\",\"color\":\"#E53935\"}],"
            + "\"geren\":[{\"alias\":\"studyrec\",\"part_name\":\"学习记录\",\"dangyuan\":\"1\",\"color\":\"#FB8C00\"},"
            + "{\"alias\":\"selfmsg\",\"part_name\":\"党员档案\",\"dangyuan\":\"1\",\"color\":\"#FB8C00\"}]}}";

    /** An upload token in Qiniu's form: access key, signature, policy {"scope":"jsy","deadline":…}. */
    static final String TOKEN = "ak:sig:eyJzY29wZSI6ImpzeSIsImRlYWRsaW5lIjo0MTAyNDQ0ODAwfQ==";

    protected WisdompartybuildingActivity home;

    /** The home page opened by its intent, filled from the stand-in. */
    protected WisdompartybuildingActivity openHome(String answer) {
        server.give("getHomeInfo", answer);
        home = open(WisdompartybuildingActivity.class, new Intent(context, WisdompartybuildingActivity.class));
        StandInServer.idleUntil(() -> grid(R.id.rv_gr_info).getAdapter().getItemCount() > 0);
        return home;
    }

    protected RecyclerView grid(int id) {
        return home.findViewById(id);
    }

    /** Taps a tile of a home grid and returns the intent it started. */
    protected Intent tapTile(int grid, int position) {
        tap(row(grid(grid), position));
        return started(home);
    }

    /** Answers the picture chooser the activity started with a small PNG file. */
    protected static void pickPicture(Activity activity, String name) throws IOException {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        pass(10);
    }

    /** The platform WebView inside an X5 WebView. */
    protected static android.webkit.WebView webkit(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webkit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
