/*
 * Shows a plain screen whose toolbar carries a title and a back icon that closes the activity.
 */
package com.lantatec.yzune.wakeupschedule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Feedback screen.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        // activity_plain must contain the id toolBar; otherwise findViewById returns null and
        // setTitle throws.
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("反馈");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
