// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): the listener of a
// confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
