/*
 * Shows a screen whose title comes from the Intent's "title" extra. After initView has bound the
 * rl_que_sheng_ye layout, initData makes it visible.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;

public class DataxszkActivity extends BaseTitleActivity {
    private RelativeLayout mRlQueShengYe;

    @Override
    public void initView() {
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        mRlQueShengYe.setVisibility(View.VISIBLE);
        setTitle(getIntent().getStringExtra("title"));

        setLeft();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_data_xszk;
    }
}
