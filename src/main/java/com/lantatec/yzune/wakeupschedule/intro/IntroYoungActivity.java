/*
 * Sets up a screen that is only the shared plain layout and its toolbar. The toolbar carries the
 * young-user mode label, and its back arrow finishes the activity, returning to the screen below
 * it.
 */
package com.lantatec.yzune.wakeupschedule.intro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Introduction of the young-user mode.
 */
public class IntroYoungActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("青少年模式");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
