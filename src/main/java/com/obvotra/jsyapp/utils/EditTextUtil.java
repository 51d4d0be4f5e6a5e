package com.obvotra.jsyapp.utils;

import android.widget.EditText;

/**
 * Keeps a money field in shape while the user types; called from onTextChanged.
 */
public class EditTextUtil {

    /**
     * At most two decimals and at most maxIntegerDigits digits before the point; a leading "."
     * becomes "0." and a leading zero before another digit is dropped ("05" becomes "5"). The
     * field is only rewritten when something changed, with the cursor put at the end.
     */
    public static void keepTwoDecimals(EditText editText, int maxIntegerDigits) {
        String text = editText.getText().toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0) {
            String integer = fixed.substring(0, dot);
            String decimals = fixed.substring(dot + 1).replace(".", "");
            if (decimals.length() > 2) {
                decimals = decimals.substring(0, 2);
            }
            if (integer.length() > maxIntegerDigits) {
                integer = integer.substring(0, maxIntegerDigits);
            }
            fixed = integer + "." + decimals;
        } else if (fixed.length() > maxIntegerDigits) {
            fixed = fixed.substring(0, maxIntegerDigits);
        }
        if (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
