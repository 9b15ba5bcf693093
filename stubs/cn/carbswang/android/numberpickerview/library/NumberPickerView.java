package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Stands in for the NumberPickerView scroll picker of the third-party library
 * cn.carbswang.android.numberpickerview (served by no registry). It is the
 * platform NumberPicker; values are shown with setDisplayedValues and setMaxValue, and a value
 * picked on the wheel is reported to an OnValueChangeListener as (oldPos, newPos).
 */
public class NumberPickerView extends NumberPicker {

    /**
     * Listener told of a changed value, with the positions before and after the change.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView numberPickerView, int oldPos, int newPos);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener((picker, oldPos, newPos) -> listener.onValueChange(this, oldPos, newPos));
    }
}
