// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): the listener of
// the date while it is being turned.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
