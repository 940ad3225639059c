// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a dialog with the platform date and/or time picker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener onTimeSelectListener;
    private final OnTimeSelectChangeListener onTimeSelectChangeListener;
    private final boolean[] type;
    /** The picked time; the picker opens at it (now at first). */
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener onTimeSelectListener,
                          OnTimeSelectChangeListener onTimeSelectChangeListener, boolean[] type) {
        this.context = context;
        this.onTimeSelectListener = onTimeSelectListener;
        this.onTimeSelectChangeListener = onTimeSelectChangeListener;
        this.type = type;
    }

    /**
     * Shows a date picker if year, month or day is offered and a time picker if hour or minute is offered.
     * The confirm button stores the time and passes it to onTimeSelect (with no clicked view, as show() got none).
     */
    public void show() {
        final Calendar shown = (Calendar) selected.clone();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (type[0] || type[1] || type[2]) {
            DatePicker datePicker = new DatePicker(context);
            datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> {
                        shown.set(year, month, day);
                        changed(shown);
                    });
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(shown.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(shown.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                shown.set(Calendar.HOUR_OF_DAY, hour);
                shown.set(Calendar.MINUTE, minute);
                changed(shown);
            });
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selected.setTimeInMillis(shown.getTimeInMillis());
                    if (onTimeSelectListener != null) {
                        onTimeSelectListener.onTimeSelect(selected.getTime(), null);
                    }
                })
                .show();
    }

    private void changed(Calendar shown) {
        if (onTimeSelectChangeListener != null) {
            onTimeSelectChangeListener.onTimeSelectChanged(shown.getTime());
        }
    }
}
