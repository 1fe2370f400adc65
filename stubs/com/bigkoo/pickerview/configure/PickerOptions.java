// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): the settings a
// builder collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public boolean cancelable = true;
    public boolean isDialog;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /**
     * These start at zero here, unlike the library's non-zero defaults; the stub view then keeps
     * the platform wheel's look.
     */
    public int textColorCenter;
    public int textColorOut;
    public int textSizeContent;
    public float lineSpacingMultiplier;
    public int itemsVisibleCount;
    public int dividerColor;
}
