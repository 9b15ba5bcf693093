package com.lantatec.yzune.wakeupschedule.suda_life;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Campus life screen titled by its "type" extra (空教室 or 澡堂). For 澡堂 it shows the bath
 * status in a BathFragment.
 */
public class SudaLifeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suda_life);
        String type = getIntent().getStringExtra("type");
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(type);
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        if ("澡堂".equals(type)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new BathFragment()).commit();
        }
    }
}
