/*
 * Pins AmountUtil's conversions between fen and yuan, and its rendering of amounts as Chinese
 * capital numerals, to fixed input and output pairs.
 */
package com.obvotra.jsyapp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/**
 * Amounts: the server counts in fen, screens show and take yuan, receipts write capitals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountUtilTest {

    @Test
    public void fenToYuanKeepsTwoDecimals() {
        // Fen are divided by 100 into a two-decimal string, so 1250 gives 12.50 and 5 gives 0.05.
        assertEquals("12.50", AmountUtil.changeF2Y(1250L));
        assertEquals("0.05", AmountUtil.changeF2Y(5L));
        assertEquals("3.00", AmountUtil.changeF2Y("300"));
        // An empty string gives 0.00 rather than failing. The two-argument form with a null first
        // argument still converts the second.
        assertEquals("0.00", AmountUtil.changeF2Y(""));
        assertEquals("12.50", AmountUtil.changeF2Y(null, "1250"));
    }

    @Test
    public void yuanToFenGivesWholeFen() {
        assertEquals("1250", AmountUtil.changeY2F("12.5"));
        assertEquals("1", AmountUtil.changeY2F("0.01"));
        // blank stays blank, so the forms' own blank checks still catch it
        assertEquals("", AmountUtil.changeY2F(""));
    }

    @Test
    public void capitalNumerals() {
        assertEquals("壹拾贰元伍角整", AmountUtil.number2CNMontrayUnit(new BigDecimal("12.50")));
        // A run of zeros reads as a single 零, as in 1005.07 and 100001. Whole amounts end in 整,
        // and 0.5 has no yuan part at all.
        assertEquals("壹仟零伍元零柒分", AmountUtil.number2CNMontrayUnit(new BigDecimal("1005.07")));
        assertEquals("壹拾万零壹元整", AmountUtil.number2CNMontrayUnit(new BigDecimal("100001")));
        assertEquals("壹亿零壹元整", AmountUtil.number2CNMontrayUnit(new BigDecimal("100000001")));
        assertEquals("伍角整", AmountUtil.number2CNMontrayUnit(new BigDecimal("0.5")));
        assertEquals("零元整", AmountUtil.number2CNMontrayUnit(BigDecimal.ZERO));
    }
}
