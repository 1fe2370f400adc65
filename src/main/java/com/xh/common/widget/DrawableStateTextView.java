/*
 * A font-aware text view with two custom drawable states, onSelect and disable, that state-list
 * resources can style. Each setter first clears both flags, so through the setters at most one
 * state is ever set. The setter then asks the view to rebuild its drawable state. When disabled,
 * the view also stops being clickable and ignores all touches.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class DrawableStateTextView extends FontTextView {

    boolean disable;
    boolean onSelect;

    public boolean isDisable() {
        return disable;
    }

    /**
     * Turns off onSelect as a side effect. setDisable(false) therefore leaves the view in the
     * plain state.
     */
    public void setDisable(boolean disable) {
        AppMethodBeat.i(108104);
        clearState();
        this.disable = disable;
        this.setClickable(!disable);
        refreshDrawableState();
        AppMethodBeat.o(108104);
    }

    public boolean isOnSelect() {
        return onSelect;
    }

    private void clearState() {
        disable = false;
        onSelect = false;
    }

    /**
     * Clears disable but does not change clickability, so a view disabled earlier stays
     * non-clickable.
     */
    public void setOnSelect(boolean onSelect) {
        AppMethodBeat.i(108108);
        clearState();
        this.onSelect = onSelect;
        refreshDrawableState();
        AppMethodBeat.o(108108);
    }

    public DrawableStateTextView(Context context) {
        super(context);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        AppMethodBeat.i(108120);
        if (onSelect) {
            // One extra slot is requested for the custom attribute. onSelect is checked first, so
            // it wins if both fields were ever set directly.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, new int[]{R.attr.onSelect});
            AppMethodBeat.o(108120);
            return states;
        } else if (disable) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, new int[]{R.attr.disable});
            AppMethodBeat.o(108120);
            return states;
        } else {
            int[] states = super.onCreateDrawableState(extraSpace);
            AppMethodBeat.o(108120);
            return states;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(108124);
        boolean ret = false;
        // While disabled, the event is not consumed and false is returned, so the touch passes on
        // to the parent.
        if (!disable) {
            ret = super.onTouchEvent(event);
        }
        AppMethodBeat.o(108124);
        return ret;
    }
}
