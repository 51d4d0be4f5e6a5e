/*
 * Sets activity_dakastatistics as its content on creation. It adds no data loading, listeners or
 * other behaviour.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvotra.jsyapp.R;

/*
考勤统计页面
 */

public class DakastatisticsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dakastatistics);
    }
}
