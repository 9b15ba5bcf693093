/*
 * Builds a screen from the shared plain layout with only a toolbar on it. The toolbar shows the
 * application information label, and its back arrow closes the screen.
 */
package com.lantatec.yzune.wakeupschedule.apply_info;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Application information screen.
 */
public class ApplyInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        // activity_plain must contain a Toolbar with id toolBar; if it does not, this is null and
        // the next line throws.
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("申请信息");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
