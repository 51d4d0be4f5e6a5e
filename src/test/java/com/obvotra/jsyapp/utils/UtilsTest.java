package com.obvotra.jsyapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The click gate every form's submit rests on, and the music-length label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void repeatedClickWithinHalfASecondIsDropped() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(Utils.isFastClick());
        assertFalse(Utils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(Utils.isFastClick());
    }

    @Test
    public void durationAsMinutesAndSeconds() {
        assertEquals("01:05", Utils.changDuration(65000));
    }
}
