// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): what the
// builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public int layoutRes;
    public CustomListener customListener;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter;
    public int textSizeContent;
    public boolean cancelable = true;
    public boolean cyclic;

    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    // options picker
    public int option1;
    public int option2;
    public int option3;

    /**
     * Takes the context here, unlike the library, whose constructor takes a picker type and picks
     * its own layout; here layoutRes stays 0 unless set.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
