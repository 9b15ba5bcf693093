/*
 * Value-change listener for the number pickers of an import screen that stores the newly picked
 * entry into a field of a LoginWebFragment. items holds the pickers' backing data, a List<String>
 * for action 0 and a String[] for action 1.
 */
package com.lantatec.yzune.wakeupschedule.schedule_import;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.util.List;

public final class PickerSelectionListener implements NumberPickerView.OnValueChangeListener {

    // 0 picks the school year, 1 picks the term
    public final int action;
    public final Object target;
    public final Object items;

    public PickerSelectionListener(int action, Object target, Object items) {
        this.action = action;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void onValueChange(NumberPickerView numberPickerView, int oldPos, int newPos) {
        switch (action) {
            // newPos indexes items directly and must lie within its bounds; oldPos is ignored, and
            // only the field is updated.
            case 0:
                ((LoginWebFragment) target).year = ((List<String>) items).get(newPos);
                break;
            case 1:
                ((LoginWebFragment) target).term = ((String[]) items)[newPos];
                break;
            default:
                throw null;
        }
    }
}
