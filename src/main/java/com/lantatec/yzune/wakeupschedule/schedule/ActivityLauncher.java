/*
 * Runnable that opens one of several screens from a schedule activity, with the action code fixed
 * at construction choosing which one when run() is called. Every branch casts target to
 * ActivityHolder and uses its activity field both as the Intent context and as the caller that
 * starts the screen, so target must be an ActivityHolder whose activity is set.
 */
package com.lantatec.yzune.wakeupschedule.schedule;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lantatec.yzune.wakeupschedule.FeedbackActivity;
import com.lantatec.yzune.wakeupschedule.RuleActivity;
import com.lantatec.yzune.wakeupschedule.apply_info.ApplyInfoActivity;
import com.lantatec.yzune.wakeupschedule.bean.TableSelectBean;
import com.lantatec.yzune.wakeupschedule.intro.IntroYoungActivity;
import com.lantatec.yzune.wakeupschedule.schedule_manage.ScheduleManageActivity;
import com.lantatec.yzune.wakeupschedule.settings.SettingsActivity;
import com.lantatec.yzune.wakeupschedule.suda_life.SudaLifeActivity;

public final class ActivityLauncher implements Runnable {

    // Selects which screen is opened
    public final int action;
    /**
     * Cast to ActivityHolder in every branch of run(), so any other type makes run() throw
     * ClassCastException.
     */
    public final Object target;

    public ActivityLauncher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                FragmentActivity activity = ((ActivityHolder) target).activity;
                // Started for a result with request code 102, so the outcome of the settings
                // screen comes back to this activity's onActivityResult under that code; the other
                // branches start without expecting a result.
                activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 102);
                break;
            }
            case 1: {
                Activity activity = ((ActivityHolder) target).activity;
                activity.startActivity(new Intent(activity, ApplyInfoActivity.class));
                break;
            }
            case 2: {
                Activity activity = ((ActivityHolder) target).activity;
                Intent intent = new Intent(activity, ScheduleManageActivity.class);
                // Copies the id, name, background, max week, nodes and type of the view model's
                // current table into a TableSelectBean, which the manage screen receives under the
                // selectedTable extra; the view model is looked up again for each field.
                intent.putExtra("selectedTable", new TableSelectBean(ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getId(), ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getTableName(), ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getBackground(), ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getMaxWeek(), ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getNodes(), ScheduleActivity.getViewModel(((ActivityHolder) target).activity).getTable().getType()));
                activity.startActivity(intent);
                break;
            }
            case 3: {
                // Typed as ScheduleActivity here, which shows that the holder's activity field has
                // that type; the Activity and FragmentActivity variables in the other branches are
                // only wider types for the same object.
                ScheduleActivity activity = ((ActivityHolder) target).activity;
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                ScheduleActivity activity = ((ActivityHolder) target).activity;
                Intent intent = new Intent(activity, RuleActivity.class);
                // privateRule set to true is the only difference from a plain RuleActivity launch.
                intent.putExtra("privateRule", true);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                Activity activity = ((ActivityHolder) target).activity;
                activity.startActivity(new Intent(activity, IntroYoungActivity.class));
                break;
            }
            case 6: {
                Activity activity = ((ActivityHolder) target).activity;
                Intent intent = new Intent(activity, SudaLifeActivity.class);
                // Branches 6 and 7 open the same activity and differ only in the value of the type
                // extra.
                intent.putExtra("type", "空教室");
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Activity activity = ((ActivityHolder) target).activity;
                Intent intent = new Intent(activity, SudaLifeActivity.class);
                intent.putExtra("type", "澡堂");
                activity.startActivity(intent);
                break;
            }
            default:
                // Any action outside 0 to 7 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
