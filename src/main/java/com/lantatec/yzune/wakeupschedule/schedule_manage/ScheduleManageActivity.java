/*
 * Observes every schedule as LiveData and rebuilds the name list on each change, so additions,
 * renames and deletions appear without reopening the screen. The check mark is decided by
 * comparing ids with the serialized TableSelectBean passed in, so a renamed selected schedule
 * stays marked.
 */
package com.lantatec.yzune.wakeupschedule.schedule_manage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;
import com.lantatec.yzune.wakeupschedule.AppDatabase;
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every schedule by name. The one passed in the "selectedTable" extra is marked with a
 * check.
 */
public class ScheduleManageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_manage);
        // If the extra is absent this is null, and the observer below throws on its first
        // delivery.
        TableSelectBean selectedTable = (TableSelectBean) getIntent().getSerializableExtra("selectedTable");
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("课表管理");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        ListView lv_tables = findViewById(R.id.lv_tables);
        // Observing with this activity ties updates to its lifecycle; none are delivered after it
        // is destroyed.
        AppDatabase.getDatabase(this).tableDao().getTableSelectLive().observe(this, tables -> {
            List<String> names = new ArrayList<>();
            for (TableSelectBean table : tables) {
                names.add((table.getId() == selectedTable.getId() ? "✓ " : "") + table.getTableName());
            }
            lv_tables.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        });
    }
}
