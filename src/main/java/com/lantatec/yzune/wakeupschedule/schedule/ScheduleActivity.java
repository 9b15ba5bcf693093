package com.lantatec.yzune.wakeupschedule.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.hlfta.yykcb.R;
import com.lantatec.yzune.wakeupschedule.AppDatabase;
import com.lantatec.yzune.wakeupschedule.bean.TableBean;
import com.lantatec.yzune.wakeupschedule.bean.TimetableBean;
import com.lantatec.yzune.wakeupschedule.dao.TableBeanDao;
import com.lantatec.yzune.wakeupschedule.schedule_import.ImportActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The start screen. It shows the name of the selected schedule in the toolbar and offers one
 * button per ActivityLauncher action, plus the import screen.
 */
public class ScheduleActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AppDatabase database;

    public static ScheduleViewModel getViewModel(ScheduleActivity activity) {
        return new ViewModelProvider(activity).get(ScheduleViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        toolbar = findViewById(R.id.toolBar);
        database = AppDatabase.getDatabase(this);
        LinearLayout ll_entries = findViewById(R.id.ll_entries);
        // The position of each label is the ActivityLauncher action it runs.
        String[] labels = {"设置", "申请信息", "课表管理", "反馈", "隐私政策", "青少年模式", "空教室", "澡堂"};
        for (int i = 0; i < labels.length; i++) {
            final int action = i;
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(view -> new ActivityLauncher(action, new ActivityHolder(this)).run());
            ll_entries.addView(button);
        }
        Button importButton = new Button(this);
        importButton.setText("导入课表");
        importButton.setOnClickListener(view -> startActivity(new Intent(this, ImportActivity.class)));
        ll_entries.addView(importButton);
        loadTable();
    }

    /**
     * Reads the selected schedule off the main thread, as Room requires, and shows it. On a first
     * start there is none, so a timetable and a selected schedule on it are created first.
     */
    private void loadTable() {
        new Thread(() -> {
            TableBeanDao tableDao = database.tableDao();
            TableBean table = tableDao.findSelectedTable();
            if (table == null) {
                try {
                    Long timetableId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> database.timetableDao().insertTimetable(new TimetableBean(0, "默认", true, 45), continuation));
                    String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    // type 1 marks the new schedule as the selected one.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> tableDao.insertTable(new TableBean(0, "我的课表", 20, "", timetableId.intValue(), startDate, 20, 64, 60, 12, 64, 60, 12, 0x80FFFFFF, 0x80FFFFFF, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, true, true, false, true, false, 1), continuation));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                table = tableDao.findSelectedTable();
            }
            TableBean selected = table;
            runOnUiThread(() -> {
                getViewModel(this).setTable(selected);
                toolbar.setTitle(selected.getTableName());
            });
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code ActivityLauncher opens the settings screen with.
        if (requestCode == 102) {
            loadTable();
        }
    }
}
