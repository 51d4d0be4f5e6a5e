package com.obvotra.jsyapp.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts between fen (hundredths, what the server stores) and yuan (what the user sees and
 * types), and writes amounts in Chinese capital numerals for receipts.
 */
public class AmountUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final String[] CN_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] CN_PLACES = {"", "拾", "佰", "仟"};
    private static final String[] CN_GROUPS = {"", "万", "亿", "兆"};

    /**
     * Fen to yuan with two decimals: 1250 gives "12.50", 5 gives "0.05".
     */
    public static String changeF2Y(long fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED, 2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /**
     * Fen text to yuan; blank text counts as 0 ("0.00").
     */
    public static String changeF2Y(String fen) {
        if (StringUtil.isBlank(fen)) {
            return "0.00";
        }
        return new BigDecimal(fen.trim()).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same as changeF2Y(String); the context is not needed for the conversion.
     */
    public static String changeF2Y(Context context, String fen) {
        return changeF2Y(fen);
    }

    /**
     * Typed yuan to fen: "12.5" gives "1250", "0.01" gives "1"; blank text stays "" so the form's
     * own blank check still catches it.
     */
    public static String changeY2F(String yuan) {
        if (StringUtil.isBlank(yuan)) {
            return "";
        }
        return new BigDecimal(yuan.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan amount in capital numerals, rounded to fen: 12.50 gives "壹拾贰元伍角整", 1005.07 gives
     * "壹仟零伍元零柒分", 0 gives "零元整".
     */
    public static String number2CNMontrayUnit(BigDecimal amount) {
        BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        long fen = rounded.movePointRight(2).abs().longValueExact();
        if (fen == 0) {
            return "零元整";
        }
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder(rounded.signum() < 0 ? "负" : "");
        if (yuan > 0) {
            String digits = String.valueOf(yuan);
            int zeros = 0;
            boolean groupHasDigit = false;
            for (int i = 0; i < digits.length(); i++) {
                int d = digits.charAt(i) - '0';
                int pos = digits.length() - 1 - i;
                if (d == 0) {
                    zeros++;
                } else {
                    if (zeros > 0) {
                        sb.append(CN_DIGITS[0]);
                        zeros = 0;
                    }
                    sb.append(CN_DIGITS[d]).append(CN_PLACES[pos % 4]);
                    groupHasDigit = true;
                }
                if (pos % 4 == 0) {
                    if (groupHasDigit && pos > 0) {
                        sb.append(CN_GROUPS[pos / 4]);
                    }
                    groupHasDigit = false;
                }
            }
            sb.append("元");
        }
        if (jiao == 0 && cent == 0) {
            return sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(CN_DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append(CN_DIGITS[0]);
        }
        if (cent > 0) {
            sb.append(CN_DIGITS[cent]).append("分");
        } else {
            sb.append("整");
        }
        return sb.toString();
    }
}
