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
import com.obvotra.jsyapp.fin.RdJobsTest;
import com.obvotra.jsyapp.qiniu.Config;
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
import java.security.MessageDigest;
import java.util.HexFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record a short video in parts (or trim a long one), edit it, and hand the uploaded video back to the post. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends FinTestBase {
    /** The recorder the post opens, camera, microphone and storage allowed before. */
    private HfwVideoRecordActivity record() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity post = open(Activity.class, null);
        HfwVideoRecordActivity.startActivity(post);
        return Robolectric.buildActivity(HfwVideoRecordActivity.class, shadowOf(post).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The key the storage gives the last edited video: sent without a key, it is named by the SHA-1 of its content. */
    private static String storedKey() throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(new File(Config.EDITED_FILE_PATH).toPath())));
    }

    /** Saves the edit the screen opened for its result; the video is uploaded to the storage stand-in and the editor answers 3. */
    private ShadowActivity.IntentForResult editAndUpload(Activity from) throws Exception {
        ShadowActivity.IntentForResult editIntent = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(VideoEditActivity.class.getName(), editIntent.intent.getComponent().getClassName());
        server.give("huaifuwanggetToken", "{\"code\":1,\"data\":\"" + RdJobsTest.TOKEN + "\"}");
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, editIntent.intent).setup().get();
        tappable(edit.findViewById(R.id.click_onClickLvjing)).performClick();
        tappable(edit.findViewById(R.id.editor_layout)).performClick();
        tappable(edit.findViewById(R.id.click_onClickSaveEdit)).performClick();
        StandInServer.idleUntil(edit::isFinishing);
        assertEquals(RdJobsTest.TOKEN, server.request("").form.get("token"));
        assertEquals(3, shadowOf(edit).getResultCode());
        Intent uploaded = shadowOf(edit).getResultIntent();
        assertNull(server.request("").form.get("key"));
        assertEquals(storedKey(), uploaded.getStringExtra("mp4"));
        shadowOf(from).receiveResult(editIntent.intent, 3, uploaded);
        return editIntent;
    }

    @Test
    public void recordEditAndUpload() throws Exception {
        HfwVideoRecordActivity record = record();
        RecordVideoButton button = record.findViewById(R.id.record_btn);

        // two parts: start, pause, go on, pause; the last one is taken back after the question
        tappable(button).performClick();
        assertEquals(RecordVideoButton.RecordState.RECORDING, button.getRecordState());
        pass(2000);
        tappable(button).performClick();
        assertEquals(RecordVideoButton.RecordState.PAUSE, button.getRecordState());
        tappable(button).performClick();
        pass(1000);
        tappable(button).performClick();
        tappable(record.findViewById(R.id.delete_section_btn)).performClick();
        tappable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).performClick();
        pass(100);
        assertEquals(RecordVideoButton.RecordState.PAUSE, button.getRecordState());

        tappable(record.findViewById(R.id.complete_section_btn)).performClick();
        pass(100);
        editAndUpload(record);
        assertTrue(record.isFinishing());
        assertEquals(9, shadowOf(record).getResultCode());
        assertEquals(storedKey(), shadowOf(record).getResultIntent().getStringExtra("mp4"));
        assertTrue(shadowOf(record).getResultIntent().getStringExtra("mp4_old").endsWith("transcoded.mp4"));
    }

    /** A second post's video is stored under a key of its own, so it doesn't replace the first post's. */
    @Test
    public void eachPostKeepsItsOwnVideo() throws Exception {
        String first = postOnePart(2000);
        StandInServer.Request firstUpload = server.request("");
        String firstVideo = Files.readString(new File(Config.EDITED_FILE_PATH).toPath());
        String second = postOnePart(1000);
        // the editor wrote the second video over the same file, but the storage got it under another key: the first key still names the first video
        assertNotEquals(first, second);
        assertTrue(firstUpload.body.contains(firstVideo) && !server.request("").body.contains(firstVideo));
    }

    /** Records one part of the given length for a new post, edits and uploads it; the key the post gets. */
    private String postOnePart(long millis) throws Exception {
        HfwVideoRecordActivity record = record();
        RecordVideoButton button = record.findViewById(R.id.record_btn);
        tappable(button).performClick();
        pass(millis);
        tappable(button).performClick();
        tappable(record.findViewById(R.id.complete_section_btn)).performClick();
        pass(100);
        editAndUpload(record);
        assertEquals(9, shadowOf(record).getResultCode());
        return shadowOf(record).getResultIntent().getStringExtra("mp4");
    }

    /** With no music on the device, the panel's music switch picks nothing and the recorder stays open. */
    @Test
    public void musicSwitchWithNoTracksDoesNothing() {
        HfwVideoRecordActivity record = record();
        tappable(record.findViewById(R.id.rl_sel_music)).performClick();
        tappable(record.findViewById(R.id.is_sel_music)).performClick();
        pass(100);
        assertEquals("选择音乐", ((TextView) record.findViewById(R.id.tv_sel_music)).getText().toString());
    }

    /** A picked video longer than 15 s is cut to the part the user slides to, edited, uploaded and handed back to the post. */
    @Test
    public void longVideoIsTrimmedFirst() throws Exception {
        File video = new File(context.getCacheDir(), "long.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        HfwVideoRecordActivity record = record();
        // as the album's pick of a long video does (the picker names its copy by the clock, so no duration can be given for it here)
        VideoTrimActivity.start(record, video.getPath(), null);
        ShadowActivity.IntentForResult trimIntent = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(1, trimIntent.requestCode);
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, trimIntent.intent).setup().get();
        ((SeekBar) trim.findViewById(R.id.sb_start)).setProgress(10000);
        assertEquals("10.0s - 25.0s", ((TextView) trim.findViewById(R.id.tv_range)).getText().toString());

        tappable(trim.findViewById(R.id.tv_sure)).performClick();
        StandInServer.idleUntil(() -> shadowOf(trim).peekNextStartedActivityForResult() != null);
        String trimmed = editAndUpload(trim).intent.getStringExtra("MP4_PATH");
        assertTrue(trimmed.endsWith("trimmed.mp4") && new File(trimmed).isFile());
        assertTrue(trim.isFinishing());
        shadowOf(record).receiveResult(trimIntent.intent, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());
        assertEquals(9, shadowOf(record).getResultCode());
        assertEquals(trimmed, shadowOf(record).getResultIntent().getStringExtra("mp4_old"));
        assertEquals(storedKey(), shadowOf(record).getResultIntent().getStringExtra("mp4"));
    }
}
