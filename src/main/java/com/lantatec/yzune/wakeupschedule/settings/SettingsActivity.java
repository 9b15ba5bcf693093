package com.lantatec.yzune.wakeupschedule.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Settings screen, opened from the schedule screen for result 102. Closing it makes the schedule
 * screen reload its schedule.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("设置");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
