/*
 * Checks two form input rules on bare EditText fields. InputFilterMinMax keeps a count between 0
 * and 100, and EditTextUtil.keepTwoDecimals trims a money field to two decimals and nine integer
 * digits.
 */
package com.obvotra.jsyapp.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obvotra.jsyapp.utils.EditTextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Input rules of the forms: the 0–100 count fields and the two-decimal money fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputFilterMinMaxTest {

    private EditText field() {
        return new EditText(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void countStaysBetweenMinAndMax() {
        EditText count = field();
        count.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        count.setText("10");
        // Appending 0 to 10 gives 100, which is in range and kept. Appending 1 would give 1001, so
        // that character is refused and 100 stays.
        count.append("0");
        assertEquals("100", count.getText().toString());
        count.append("1");
        assertEquals("100", count.getText().toString());
        // Text that is not a number is refused whole, leaving the field empty.
        count.setText("x");
        assertEquals("", count.getText().toString());
    }

    @Test
    public void moneyKeepsTwoDecimalsAndNineDigits() {
        EditText money = field();
        // Each case is typed text and what stays. Extra decimals are cut rather than rounded, a
        // leading dot gains a 0, a leading zero is dropped, and a tenth integer digit is cut.
        String[][] cases = {
                {"12.345", "12.34"}, {".5", "0.5"}, {"05", "5"}, {"1234567890", "123456789"}, {"0.5", "0.5"},
        };
        for (String[] c : cases) {
            money.setText(c[0]);
            EditTextUtil.keepTwoDecimals(money, 9);
            assertEquals(c[1], money.getText().toString());
        }
    }
}
