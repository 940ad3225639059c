// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): configures a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener onTimeSelectListener;
    private OnTimeSelectChangeListener onTimeSelectChangeListener;
    private boolean[] type = {true, true, true, true, true, true};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        onTimeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        onTimeSelectChangeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second the picker offers. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Wheel look (rows shown); the platform pickers used here have a fixed look, so this changes nothing. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Wheel look (row spacing); the platform pickers used here have a fixed look, so this changes nothing. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Wheel look (fading rows); the platform pickers used here have a fixed look, so this changes nothing. */
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, onTimeSelectListener, onTimeSelectChangeListener, type);
    }
}
