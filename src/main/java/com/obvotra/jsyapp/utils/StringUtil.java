package com.obvotra.jsyapp.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.obvotra.jsyapp.textview.TextItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers used by every screen: blank checks, the stored user ids, server times (Unix
 * seconds) and amounts (the server counts in fen, hundredths of a yuan).
 */
public class StringUtil {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    // ---------------------------------------------------------------- blank checks

    /**
     * True for null and for text that is empty after trimming.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null becomes "", anything else is returned as it is.
     */
    public static String checkStringBlank(String str) {
        return str == null ? "" : str;
    }

    /**
     * Blank text becomes "0", for counts and prices.
     */
    public static String checkStringBlank0(String str) {
        return isBlank(str) ? "0" : str;
    }

    /**
     * Blank text becomes "未设置" (not set), for profile fields.
     */
    public static String checkStringBlankWeiSheZhi(String str) {
        return isBlank(str) ? "未设置" : str;
    }

    // ---------------------------------------------------------------- the logged-in user

    public static String getUserId() {
        return SharePreferencesUtil.getString(AppUtils.getAppContext(), "user_id");
    }

    public static String getUserCenId() {
        return SharePreferencesUtil.getString(AppUtils.getAppContext(), "user_cenid");
    }

    public static String getOrganId() {
        return SharePreferencesUtil.getString(AppUtils.getAppContext(), "organ_id");
    }

    // ---------------------------------------------------------------- times (Unix seconds)

    /**
     * Formats a time given in seconds, e.g. (0, "yyyy-MM-dd") in UTC gives "1970-01-01".
     */
    public static String getIntegerTime(int seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * Seconds held as text; blank text gives "".
     */
    public static String times(String seconds, String pattern) {
        if (isBlank(seconds)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    /**
     * Seconds as date and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String times(String seconds) {
        return times(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Seconds as a date, "yyyy-MM-dd".
     */
    public static String timesYMD(String seconds) {
        return times(seconds, "yyyy-MM-dd");
    }

    /**
     * Reverse of getTime: seconds text shown with the pattern; blank gives "".
     */
    public static String numberDateFormat(String seconds, String pattern) {
        return times(seconds, pattern);
    }

    /**
     * Parses date text with the pattern and returns its Unix seconds as text, e.g.
     * ("1970-01-02", "yyyy-MM-dd") in UTC gives "86400". Text that does not parse gives "".
     */
    public static String getTime(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Like getTime, but as a number; text that does not parse gives 0.
     */
    public static long getStringToDates(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The current time in seconds, as text.
     */
    public static String gettimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Whether the time (seconds) falls in the current calendar year.
     */
    public static boolean isThisYear(int seconds) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000L);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * "yyyy-MM-dd" text to its weekday, e.g. "2024-01-01" gives "星期一".
     */
    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return "";
        }
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "yyyy-MM-dd" text to {year, month, day}, e.g. "2024-03-05" gives [2024, 3, 5].
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    // ---------------------------------------------------------------- amounts

    /**
     * A fen amount from the server shown in yuan with two decimals: "1250" gives 12.50, blank
     * gives 0.00.
     */
    public static BigDecimal getBigDecimal(String fen) {
        return getBigDecimal(fen, "100");
    }

    /**
     * amount / divisor with two decimals (half up): ("1250", "100") gives 12.50.
     */
    public static BigDecimal getBigDecimal(String amount, String divisor) {
        if (isBlank(amount)) {
            return BigDecimal.ZERO.setScale(2);
        }
        return new BigDecimal(amount.trim()).divide(new BigDecimal(divisor), 2, RoundingMode.HALF_UP);
    }

    /**
     * A typed yuan amount in fen for sending: "12.5" gives 1250.
     */
    public static BigDecimal postBigDecimal(String yuan) {
        return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * A yuan value rounded to two decimals: "12.345" gives "12.35".
     */
    public static String getYuanTo2(String yuan) {
        return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount at full size followed by its unit at a smaller size; both sit on the same
     * baseline, so the unit lines up with the bottom of the digits.
     */
    public static CharSequence setBottomAlignment(TextItem item) {
        String text = checkStringBlank(item.getText());
        SpannableString span = new SpannableString(text + checkStringBlank(item.getUnit()));
        span.setSpan(new RelativeSizeSpan(0.6f), text.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The item's text as it is, followed by its unit in the given colour, size (sp) and typeface
     * style (android.graphics.Typeface, 0 = normal), e.g. a label and the phone number, or a
     * balance and "个".
     */
    public static CharSequence setBottomAlignment(TextItem item, int unitColor, int unitSizeSp, int unitStyle) {
        String text = checkStringBlank(item.getText());
        SpannableString span = new SpannableString(text + checkStringBlank(item.getUnit()));
        int start = text.length();
        span.setSpan(new ForegroundColorSpan(unitColor), start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(unitSizeSp, true), start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(unitStyle), start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // ---------------------------------------------------------------- misc

    /**
     * Makes the text look bold by stroking it with the given width.
     */
    public static void setTextBold(TextView textView, float strokeWidth) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        textView.invalidate();
    }

    /**
     * The cover image of a video stored on the media host: its first frame, asked for with the
     * host's frame-grab query.
     */
    public static String getVideoImg(String videoUrl) {
        return videoUrl + "?vframe/jpg/offset/1";
    }

    /**
     * Lower-case hex MD5, used to sign the SMS-code requests.
     */
    public static String getEncryptPasswordMD5(String text) {
        return md5(text);
    }

    /**
     * Lower-case hex MD5, used to sign the member-card requests.
     */
    public static String getMD5CodeHfw(String text) {
        return md5(text);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password rule checked after the 6–12 length check: letters and digits only, with at
     * least one of each.
     */
    public static boolean validatePhonePass(String pwd) {
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
    }

    /**
     * Settings for the article web view: scripts on, page fitted to the screen width.
     */
    public static void webTeSet(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(true);
    }
}
