/*
 * An ImageView with the same two mutually exclusive custom drawable states as the text variant,
 * onSelect and disable, for use with state-list drawables. Setting either one clears the other and
 * refreshes the drawable state. Disabling only makes the view non-clickable; touch events are not
 * intercepted here.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class DrawableStateView extends ImageView {

    boolean disable;
    boolean onSelect;

    private void clearState() {
        disable = false;
        onSelect = false;
    }

    public boolean isDisable() {
        return disable;
    }

    /**
     * Clears onSelect as well, so setDisable(false) returns the view to the plain state.
     */
    public void setDisable(boolean disable) {
        AppMethodBeat.i(138623);
        clearState();
        this.disable = disable;
        this.setClickable(!disable);
        refreshDrawableState();
        AppMethodBeat.o(138623);
    }

    public boolean isOnSelect() {
        return onSelect;
    }

    /**
     * Clears disable, but the view's clickable flag keeps whatever setDisable last set.
     */
    public void setOnSelect(boolean onSelect) {
        AppMethodBeat.i(138625);
        clearState();
        this.onSelect = onSelect;
        refreshDrawableState();
        AppMethodBeat.o(138625);
    }

    public DrawableStateView(Context context) {
        super(context);
    }

    public DrawableStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        AppMethodBeat.i(138628);
        if (onSelect) {
            // The extra slot holds the custom attribute. onSelect takes priority over disable.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, new int[]{R.attr.onSelect});
            AppMethodBeat.o(138628);
            return states;
        } else if (disable) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, new int[]{R.attr.disable});
            AppMethodBeat.o(138628);
            return states;
        } else {
            int[] states = super.onCreateDrawableState(extraSpace);
            AppMethodBeat.o(138628);
            return states;
        }
    }

}
