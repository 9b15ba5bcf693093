/*
 * Robolectric tests of the main schedule screen: the schedule it creates or reloads, the screens
 * its entry rows open, and how a few of those screens behave. start() builds the activity, then
 * uses await() to idle the main looper until the view model holds a table, because the table loads
 * asynchronously. blocking() runs the DAO's suspend functions from Java against the database that
 * dao() reaches. A test can therefore change data behind the activity's back and check that the
 * screen picks it up. entry() and title() read the entry row and the toolbar title that the
 * assertions compare.
 */
package com.lantatec.yzune.wakeupschedule.schedule;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hlfta.yykcb.R;
import com.lantatec.yzune.wakeupschedule.AppDatabase;
import com.lantatec.yzune.wakeupschedule.FeedbackActivity;
import com.lantatec.yzune.wakeupschedule.RuleActivity;
import com.lantatec.yzune.wakeupschedule.apply_info.ApplyInfoActivity;
import com.lantatec.yzune.wakeupschedule.bean.TableBean;
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;
import com.lantatec.yzune.wakeupschedule.dao.TableBeanDao;
import com.lantatec.yzune.wakeupschedule.intro.IntroYoungActivity;
import com.lantatec.yzune.wakeupschedule.schedule_import.ImportActivity;
import com.lantatec.yzune.wakeupschedule.schedule_manage.ScheduleManageActivity;
import com.lantatec.yzune.wakeupschedule.settings.SettingsActivity;
import com.lantatec.yzune.wakeupschedule.suda_life.SudaLifeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Test
    public void startCreatesScheduleOnceThenShowsTheSelectedOne() throws Exception {
        // The first start finds no table, so it creates one of type 1 and shows that table's name
        // in the toolbar.
        ScheduleActivity first = start();
        TableBean created = ScheduleActivity.getViewModel(first).getTable();
        assertEquals(1, created.getType());
        assertEquals(created.getTableName(), title(first));
        // A second start in the same test must reuse the stored table rather than create another.
        // A select list holding a single row confirms that no duplicate was written.
        ScheduleActivity again = start();
        assertEquals(created.getId(), ScheduleActivity.getViewModel(again).getTable().getId());
        assertEquals(1, ((List<?>) blocking((s, c) -> dao().getTableSelectList(c))).size());
    }

    @Test
    public void eachEntryOpensItsScreenWhoseBackArrowFinishes() throws Exception {
        ScheduleActivity activity = start();
        // Index n is both the row's position in ll_entries and the screen that row must open. Rows
        // 6 and 7 both open SudaLifeActivity and are told apart only by the intent each row
        // builds. The last row, ImportActivity, has no entry in titles, so only its target class
        // is checked.
        Class<?>[] screens = {SettingsActivity.class, ApplyInfoActivity.class, ScheduleManageActivity.class,
                FeedbackActivity.class, RuleActivity.class, IntroYoungActivity.class, SudaLifeActivity.class,
                SudaLifeActivity.class, ImportActivity.class};
        String[] titles = {"设置", "申请信息", "课表管理", "反馈", "隐私政策", "青少年模式", "空教室", "澡堂"};
        for (int n = 0; n < screens.length; n++) {
            entry(activity, n).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[n].getName(), intent.getComponent().getClassName());
            // Row 2 must pass the shown table under "selectedTable", with the same id as the view
            // model's table.
            if (n == 2) {
                TableSelectBean passed = (TableSelectBean) intent.getSerializableExtra("selectedTable");
                assertEquals(ScheduleActivity.getViewModel(activity).getTable().getId(), passed.getId());
            }
            if (n < titles.length) {
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<Activity>) screens[n], intent).setup().get();
                Toolbar toolbar = screen.findViewById(R.id.toolBar);
                assertEquals(titles[n], toolbar.getTitle().toString());
                // Clicking every ImageButton in the toolbar reaches the navigation arrow without
                // knowing its child index; the screen must then be finishing.
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
                }
                assertTrue(screens[n].getSimpleName(), screen.isFinishing());
            }
        }
    }

    @Test
    public void ruleTitleFollowsItsExtra() {
        // With "privateRule" false, the rule screen shows the other title and still fills tv_yszc
        // with text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class).putExtra("privateRule", false);
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
        assertEquals("用户协议", ((Toolbar) rule.findViewById(R.id.toolBar)).getTitle().toString());
        assertTrue(((TextView) rule.findViewById(R.id.tv_yszc)).getText().length() > 0);
    }

    @Test
    public void settingsResultReloadsTheSchedule() throws Exception {
        ScheduleActivity activity = start();
        TableBean old = ScheduleActivity.getViewModel(activity).getTable();
        entry(activity, 0).performClick();
        // Row 0 opens settings for a result with request code 102, which the activity matches when
        // the result returns.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, settings.requestCode);
        // A new table is stored behind the activity's back. The new name can then only appear if
        // the reload reads the database again.
        long id = (Long) blocking((s, c) -> dao().insertTable(table("新课表", old.getTimeTable()), c));
        blocking((s, c) -> dao().replaceTableNodes(old.getId(), (int) id, c));
        // Even a cancelled result with no data triggers a reload, so await polls until the toolbar
        // shows the new name.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        await(() -> "新课表".equals(title(activity)) ? true : null);
        assertEquals((int) id, ScheduleActivity.getViewModel(activity).getTable().getId());
    }

    @Test
    public void manageScreenMarksOnlyThePassedSchedule() throws Exception {
        ScheduleActivity activity = start();
        // A second table is stored before the manage screen opens, so its list must show two rows.
        blocking((s, c) -> dao().insertTable(table("第二课表", ScheduleActivity.getViewModel(activity).getTable().getTimeTable()), c));
        entry(activity, 2).performClick();
        Activity manage = Robolectric.buildActivity(ScheduleManageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = manage.findViewById(R.id.lv_tables);
        // The list fills asynchronously, so the test waits for an adapter holding both rows before
        // reading items.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 ? true : null);
        // Only the table passed in "selectedTable" gets the check-mark prefix; the other keeps its
        // bare name.
        assertEquals("✓ " + ScheduleActivity.getViewModel(activity).getTable().getTableName(), list.getAdapter().getItem(0));
        assertEquals("第二课表", list.getAdapter().getItem(1));
    }

    @Test
    public void bothBathControlsRefreshTheStatus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SudaLifeActivity.class).putExtra("type", "澡堂");
        Activity bath = Robolectric.buildActivity(SudaLifeActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        TextView status = bath.findViewById(R.id.tv_bath_status);
        // The refresh button and a tap on the status text share one counter: the first click
        // raises it to 1, the second to 2.
        bath.findViewById(R.id.btn_bath_refresh).performClick();
        assertTrue(status.getText().toString(), status.getText().toString().contains("已刷新 1 次"));
        status.performClick();
        assertTrue(status.getText().toString(), status.getText().toString().contains("已刷新 2 次"));
    }

    @Test
    public void actionOutsideZeroToSevenThrows() throws Exception {
        ScheduleActivity activity = start();
        for (int action : new int[]{-1, 8}) {
            // ActivityLauncher throws NullPointerException for -1 and for 8 when run against a
            // live activity.
            assertThrows(NullPointerException.class, () -> new ActivityLauncher(action, new ActivityHolder(activity)).run());
        }
    }

    /**
     * Each call adds a fresh activity over the same database, so a later call sees tables stored
     * by earlier ones.
     */
    private ScheduleActivity start() throws Exception {
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        await(() -> ScheduleActivity.getViewModel(activity).getTable());
        return activity;
    }

    private static TableBeanDao dao() {
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).tableDao();
    }

    private static View entry(ScheduleActivity activity, int n) {
        return ((ViewGroup) activity.findViewById(R.id.ll_entries)).getChildAt(n);
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolBar)).getTitle().toString();
    }

    /**
     * Polls for up to 500 rounds. Each round idles the main looper so posted work runs, then reads
     * the supplier; a non-null value ends the wait. Otherwise it sleeps 10 ms, which allows about
     * 5 s before failing. Suppliers signal "not yet" with null, which is why callers map a false
     * condition to null.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        fail("timed out");
        return null;
    }

    /**
     * Runs one DAO suspend call to completion on the calling thread. The lambda hands its
     * continuation to the DAO as the last argument. The result comes back untyped, so callers cast
     * it; for example, insertTable's row id is cast to Long.
     */
    private static Object blocking(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Builds a table with id 0, the given name and time table, and fixed values for every other
     * field.
     */
    private static TableBean table(String name, int timeTable) {
        return new TableBean(0, name, 20, "", timeTable, "2024-09-02", 20, 64, 60, 12, 64, 60, 12,
                0x80FFFFFF, 0x80FFFFFF, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, true, true, false, true, false, 0);
    }
}
