package com.obvotra.jsyapp.market;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.HfwVideoRecordActivity;
import com.obvotra.jsyapp.activity.VideoEditActivity;
import com.obvotra.jsyapp.fin.FinTestBase;
import com.obvotra.jsyapp.qiniu.trim.VideoTrimActivity;
import com.obvotra.jsyapp.server.StandInServer;
import com.obvotra.jsyapp.video_control.RecordVideoButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HFW-22: record a short video in parts, edit it, and hand the uploaded video back to the post. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends FinTestBase {

    @Test
    public void recordEditAndUpload() {
        // camera, microphone and storage were allowed before
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity post = open(Activity.class, null);
        HfwVideoRecordActivity.startActivity(post);
        ShadowActivity.IntentForResult recordIntent = shadowOf(post).getNextStartedActivityForResult();
        HfwVideoRecordActivity record = Robolectric.buildActivity(HfwVideoRecordActivity.class, recordIntent.intent).setup().get();
        RecordVideoButton button = record.findViewById(R.id.record_btn);

        // two parts: start, pause, go on, pause; the last one is taken back after the question
        button.performClick();
        assertEquals(RecordVideoButton.RecordState.RECORDING, button.getRecordState());
        pass(2000);
        button.performClick();
        assertEquals(RecordVideoButton.RecordState.PAUSE, button.getRecordState());
        button.performClick();
        pass(1000);
        button.performClick();
        record.findViewById(R.id.delete_section_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        pass(100);
        assertEquals(RecordVideoButton.RecordState.PAUSE, button.getRecordState());

        record.findViewById(R.id.complete_section_btn).performClick();
        pass(100);
        ShadowActivity.IntentForResult editIntent = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(VideoEditActivity.class.getName(), editIntent.intent.getComponent().getClassName());

        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"ak:sig:e30=\"}");
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, editIntent.intent).setup().get();
        edit.findViewById(R.id.click_onClickLvjing).performClick();
        edit.findViewById(R.id.editor_layout).performClick();
        edit.findViewById(R.id.click_onClickSaveEdit).performClick();
        StandInServer.idleUntil(edit::isFinishing);
        assertTrue(server.request("huaifuwanggetToken") != null);
        assertEquals(3, shadowOf(edit).getResultCode());
        Intent uploaded = shadowOf(edit).getResultIntent();
        assertEquals("edited.mp4", uploaded.getStringExtra("mp4"));
        assertTrue(uploaded.getStringExtra("mp4_old").endsWith("transcoded.mp4"));

        shadowOf(record).receiveResult(editIntent.intent, 3, uploaded);
        assertTrue(record.isFinishing());
        assertEquals(9, shadowOf(record).getResultCode());
        assertEquals("edited.mp4", shadowOf(record).getResultIntent().getStringExtra("mp4"));
    }

    /** HFW-22: a picked video longer than 15 s is cut to the part the user slides to, then edited. */
    @Test
    public void longVideoIsTrimmedFirst() throws Exception {
        File video = new File(context.getCacheDir(), "long.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        Activity record = open(Activity.class, null);
        VideoTrimActivity.start(record, video.getPath(), null);
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, started(record)).setup().get();
        ((SeekBar) trim.findViewById(R.id.sb_start)).setProgress(10000);
        assertEquals("10.0s - 25.0s", ((TextView) trim.findViewById(R.id.tv_range)).getText().toString());

        trim.findViewById(R.id.tv_sure).performClick();
        StandInServer.idleUntil(trim::isFinishing);
        Intent edit = shadowOf(trim).getNextStartedActivityForResult().intent;
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());
        File trimmed = new File(edit.getStringExtra("MP4_PATH"));
        assertTrue(trimmed.getPath().endsWith("trimmed.mp4") && trimmed.isFile());
    }
}
