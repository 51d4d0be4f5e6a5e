/*
 * Shows the static help layout with a back button and the title "帮助".
 */
package com.obvotra.jsyapp.activity;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;

/**
 * 帮助
 */
public class HelpActivity extends BaseTitleActivity {
    @Override
    public int setContentView() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("帮助");
    }
}
