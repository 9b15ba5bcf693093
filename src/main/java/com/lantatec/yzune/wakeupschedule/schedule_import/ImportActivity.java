package com.lantatec.yzune.wakeupschedule.schedule_import;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;

/**
 * Screen hosting the import pages: LoginWebFragment first, which replaces itself with
 * WebViewLoginFragment on the back stack.
 */
public class ImportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("导入课程");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        // A recreated activity gets its pages back from the fragment manager
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, new LoginWebFragment()).commit();
    }
}
