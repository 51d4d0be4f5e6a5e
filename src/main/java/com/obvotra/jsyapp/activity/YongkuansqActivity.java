/*
 * Displays the activity_yongkuansq layout as a plain screen; onCreate only inflates it, with no
 * data loading or events.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvotra.jsyapp.R;

public class YongkuansqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yongkuansq);
    }
}
