package com.obvotra.jsyapp.textview;

/**
 * An amount and its unit, e.g. ("0.00", "元"), drawn by StringUtil.setBottomAlignment.
 */
public class TextItem {

    private final String text;
    private final String unit;

    public TextItem(String text, String unit) {
        this.text = text;
        this.unit = unit;
    }

    public String getText() {
        return text;
    }

    public String getUnit() {
        return unit;
    }
}
