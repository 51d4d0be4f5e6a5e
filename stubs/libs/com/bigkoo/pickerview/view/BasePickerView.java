// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the picker's dialog
// at the bottom of the screen, with the app's own layout or a cancel/confirm bar over the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final Dialog dialog;
    /** The app's layout, or the built-in one. */
    protected final View contentView;
    /** The row the built-in layout puts the wheels in; null with the app's layout. */
    protected final LinearLayout wheelRow;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, new FrameLayout(options.context), false);
            wheelRow = null;
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
        } else {
            LinearLayout root = new LinearLayout(options.context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(options.context);
            bar.addView(button(options.textContentCancel, options.textColorCancel, v -> dismiss()));
            bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(button(options.textContentConfirm, options.textColorConfirm, v -> {
                returnData(v);
                dismiss();
            }));
            root.addView(bar);
            wheelRow = new LinearLayout(options.context);
            root.addView(wheelRow);
            contentView = root;
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(mPickerOptions.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * The wheel with this id in the app's layout; with the built-in layout (or when the app's layout
     * has none) a new wheel, added to the wheel row.
     */
    protected WheelView wheel(int id) {
        WheelView wheel = wheelRow == null ? contentView.findViewById(id) : null;
        if (wheel == null) {
            wheel = new WheelView(mPickerOptions.context);
            if (wheelRow != null) {
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        wheel.setCyclic(mPickerOptions.cyclic);
        if (Build.VERSION.SDK_INT >= 29) {
            if (mPickerOptions.textColorCenter != 0) {
                wheel.setTextColor(mPickerOptions.textColorCenter);
            }
            if (mPickerOptions.textSizeContent > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent, wheel.getResources().getDisplayMetrics()));
            }
        }
        return wheel;
    }

    /** Reports the wheels' current choice to the listener; clickView is the view that confirmed. */
    protected abstract void returnData(View clickView);

    /** Reports the wheels' current choice to the listener (for the app's own confirm button). */
    public void returnData() {
        returnData(null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
