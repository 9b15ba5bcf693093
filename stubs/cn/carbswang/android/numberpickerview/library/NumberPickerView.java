package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Stands in for the NumberPickerView scroll picker of the third-party library
 * cn.carbswang.android.numberpickerview (obfuscated build, served by no registry). It is the
 * platform NumberPicker; values are shown with setDisplayedValues and setMaxValue, and a value
 * picked on the wheel is reported to an O00000Oo_2 listener as (oldPos, newPos).
 */
public class NumberPickerView extends NumberPicker {

    /**
     * Listener told of a changed value, with the positions before and after the change.
     */
    public interface O00000Oo_2 {
        void O000000o(NumberPickerView numberPickerView, int oldPos, int newPos);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(O00000Oo_2 listener) {
        super.setOnValueChangedListener((picker, oldPos, newPos) -> listener.O000000o(this, oldPos, newPos));
    }
}
