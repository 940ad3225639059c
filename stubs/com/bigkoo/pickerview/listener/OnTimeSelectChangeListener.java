// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the time shown in the picker changed.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
