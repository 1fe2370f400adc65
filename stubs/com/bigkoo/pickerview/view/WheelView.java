// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): one wheel of
// options, the platform's NumberPicker showing the option texts.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** The flat wheel is the only one here. */
    public void setOpen3D(boolean open3D) {
    }

    /** The platform wheel draws its texts in its own font. */
    public void setCenterTextTypeface(Typeface typeface) {
    }

    /** Shows these texts, the first one selected; an empty list shows one blank entry. */
    void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    int getCurrentItem() {
        return getValue();
    }

    void setCurrentItem(int position) {
        setValue(Math.max(getMinValue(), Math.min(position, getMaxValue())));
    }
}
