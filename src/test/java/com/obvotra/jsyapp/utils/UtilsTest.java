/*
 * Checks Utils.isFastClick, the half-second gate on repeated clicks, and Utils.scdjxcandxj, which
 * opens a gallery picker and hands picked pictures to a callback. The click test moves
 * Robolectric's clock by hand instead of waiting. The picker test feeds the gallery's answer back
 * into a real activity and idles the main looper so the listener gets the result. Calling the
 * picker again with a full selection shows the limit and starts nothing.
 */
package com.obvotra.jsyapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The click gate every form's submit rests on, and the picture picker the forms open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void repeatedClickWithinHalfASecondIsDropped() {
        // the last click of an earlier test class stays in the static (one sandbox for the run)
        ReflectionHelpers.setStaticField(Utils.class, "sLastClickTime", -500L);
        // The last click is set to -500 and the clock moves on a second, which puts the first
        // click well over half a second after the recorded one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(Utils.isFastClick());
        // No time has passed since the previous click, so the second call is reported as too fast.
        assertFalse(Utils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Exactly 500 ms later a click is let through again, so the gate treats a 500 ms gap as
        // long enough.
        assertTrue(Utils.isFastClick());
    }

    /** Nothing chosen yet (null): the gallery opens, the pick comes back compressed; a full selection opens nothing. */
    @Test
    public void pickerAddsThePickedPictureAndStopsWhenFull() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<LocalMedia> result = new ArrayList<>();
        OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                result.addAll(list);
            }

            @Override
            public void onCancel() {
            }
        };
        // With a limit of 1 and nothing chosen yet, the call starts a gallery intent instead of
        // calling back at once.
        Utils.scdjxcandxj(activity, 1, null, false, listener);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // A real 8×8 PNG is written to the cache, so the returned file URI points at image data
        // that can be compressed.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result is played back as if the user had picked the file. Idling the looper
        // lets the processing finish and reach onResult.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, result.size());
        // The callback item must point to a compressed copy that exists on disk.
        assertTrue(new File(result.get(0).getCompressPath()).isFile());

        // One item is already selected against a limit of 1, so no intent starts and a toast
        // states the limit.
        Utils.scdjxcandxj(activity, 1, Collections.singletonList(result.get(0)), false, listener);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
    }
}
