// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): up to three
// wheels of options, either linked (each wheel lists the children of the item chosen on its left:
// setPicker) or independent (setNPicker); reports the chosen index in each.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.obvotra.jsyapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel(R.id.options1);
        wheel2 = wheel(R.id.options2);
        wheel3 = wheel(R.id.options3);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked2 = options2Items;
        linked3 = options3Items;
        setWheel(wheel1, options1Items, mPickerOptions.option1);
        wheel1.setOnItemSelectedListener(index -> fillLinked(0, 0));
        wheel2.setOnItemSelectedListener(index -> fillLinked(wheel2.getCurrentItem(), 0));
        fillLinked(mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Three independent wheels (a null list leaves its wheel out). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked2 = null;
        linked3 = null;
        setWheel(wheel1, options1Items, mPickerOptions.option1);
        setWheel(wheel2, options2Items, mPickerOptions.option2);
        setWheel(wheel3, options3Items, mPickerOptions.option3);
    }

    /** Lists in wheels 2 and 3 the children of what wheels 1 and 2 show. */
    private void fillLinked(int option2, int option3) {
        int i1 = wheel1.getCurrentItem();
        setWheel(wheel2, linked2 == null ? null : child(linked2, i1), option2);
        List<List<T>> third = linked3 == null ? null : child(linked3, i1);
        setWheel(wheel3, third == null ? null : child(third, wheel2.getCurrentItem()), option3);
    }

    private static <E> List<E> child(List<? extends List<E>> lists, int index) {
        return index < lists.size() && lists.get(index) != null ? lists.get(index) : Collections.emptyList();
    }

    private void setWheel(WheelView wheel, List<T> items, int selected) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                // Always uses String.valueOf, unlike the library, whose wheel shows
                // getPickerViewText() for items that implement IPickerViewData.
                texts.add(String.valueOf(item));
            }
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(Math.max(0, Math.min(selected, texts.size() - 1)));
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), clickView);
        }
    }
}
