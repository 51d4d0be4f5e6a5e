/*
 * Shows the bound mobile number stored under the "mobile" preference behind a styled label, with a
 * button path to change it. startInstance opens this screen, and ChnageClick moves on to
 * PasswordVerificationActivity.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.textview.TextItem;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

public class ChangePhoneActivity extends BaseTitleActivity {

    private TextView mTvPhone;
    public static void startInstance(Activity activity){
        Intent intent = new Intent(activity,ChangePhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        mTvPhone = findViewById(R.id.tv_phone);
        // The label and the stored number are combined by StringUtil.setBottomAlignment in the
        // #333333-style colour resource.
        mTvPhone.setText(StringUtil.setBottomAlignment(new TextItem("绑定手机号:", SharePreferencesUtil.getString(getTargetActivity(), "mobile")), ContextCompat.getColor(getTargetActivity(), R.color.cl_333333), 23, 0));
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("更换手机号");
    }

    /**
     * The public void method with a single View parameter matches the signature that the
     * android:onClick layout attribute requires.
     */
    public void ChnageClick(View view){
        PasswordVerificationActivity.startInstance(getTargetActivity());
    }
}
