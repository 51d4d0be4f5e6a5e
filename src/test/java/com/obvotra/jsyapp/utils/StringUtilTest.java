/*
 * Pins StringUtil's time, amount, blank-value and password helpers to fixed values. Before each
 * test, the default time zone is set to UTC and AppUtils is initialised with the application
 * context. After each test, the saved zone is put back so later test classes keep theirs. Server
 * times are Unix seconds, so every expected date below is worked out in UTC.
 */
package com.obvotra.jsyapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.TimeZone;

/**
 * Rules the screens rest on: server times are Unix seconds, amounts come in fen, the stored user
 * ids and the register/reset password rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilTest {

    private TimeZone mZone;

    @Before
    public void utc() {
        mZone = TimeZone.getDefault();
        // In UTC, 1709596800 seconds falls on 2024-03-05 00:00 and 86400 on 1970-01-02 00:00. In
        // another zone, the same seconds would format to other hours or days.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppUtils.init(ApplicationProvider.getApplicationContext());
    }

    @After
    public void restore() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void secondsFormatAndParseBothWays() {
        assertEquals("1970-01-02 00:00", StringUtil.getIntegerTime(86400, "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-05", StringUtil.timesYMD("1709596800"));
        assertEquals("2024-03", StringUtil.times("1709596800", "yyyy-MM"));
        assertEquals("", StringUtil.times(""));
        assertEquals("1709596800", StringUtil.getTime("2024-03-05", "yyyy-MM-dd"));
        // Text that is not a date, such as 请选择, parses to an empty string.
        assertEquals("", StringUtil.getTime("请选择", "yyyy-MM-dd"));
        // 2024年03月 is read as 2024-03-01 00:00 UTC, and the result is a long, not a string.
        assertEquals(1709251200L, StringUtil.getStringToDates("2024年03月", "yyyy年MM月"));
        assertEquals("星期二", StringUtil.getWeek("2024-03-05"));
        assertEquals(Arrays.asList(2024, 3, 5), StringUtil.getDateForString("2024-03-05"));
    }

    @Test
    public void amountsFromFenToYuanAndBack() {
        assertEquals(new BigDecimal("12.50"), StringUtil.getBigDecimal("1250"));
        assertEquals(new BigDecimal("0.00"), StringUtil.getBigDecimal(null));
        // With two arguments the first is divided by the second: 1000 / 300 = 3.333…, kept as
        // 3.33.
        assertEquals(new BigDecimal("3.33"), StringUtil.getBigDecimal("1000", "300"));
        // postBigDecimal goes from yuan back to fen, so 12.5 gives 1250.
        assertEquals("1250", StringUtil.postBigDecimal("12.5").toString());
        // This helper turns 12.345 into 12.35, while the money field in InputFilterMinMaxTest cuts
        // the same input to 12.34.
        assertEquals("12.35", StringUtil.getYuanTo2("12.345"));
    }

    @Test
    public void blanksAndStoredUser() {
        assertTrue(StringUtil.isBlank("  "));
        assertEquals("", StringUtil.checkStringBlank(null));
        // Each blank helper swaps a blank for its own default: an empty string, "0" or 未设置.
        assertEquals("0", StringUtil.checkStringBlank0(""));
        assertEquals("未设置", StringUtil.checkStringBlankWeiSheZhi(null));
        SharePreferencesUtil.putString(ApplicationProvider.getApplicationContext(), "user_id", "42");
        // getUserId returns the user_id value just stored in shared preferences.
        assertEquals("42", StringUtil.getUserId());
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        // A valid password needs both a letter and a digit, and a space makes it invalid.
        assertTrue(StringUtil.validatePhonePass("abc123"));
        assertFalse(StringUtil.validatePhonePass("123456"));
        assertFalse(StringUtil.validatePhonePass("abcdef"));
        assertFalse(StringUtil.validatePhonePass("abc 123"));
        // The result is the lowercase hex MD5 digest of the password text.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", StringUtil.getEncryptPasswordMD5("123456"));
    }
}
