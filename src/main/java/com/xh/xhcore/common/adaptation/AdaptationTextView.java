/*
 * Once the text view is given a metric model, it applies the model's padding and line spacing
 * through super and then drops calls to its overridden setters. Later layout or design values
 * therefore cannot replace the model's values. With no model, the setters behave as usual. Passing
 * null clears the model and reopens the setters without restoring any earlier values.
 */
package com.xh.xhcore.common.adaptation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.xh.xhcore.common.adaptation.model.TextViewMetricModel;

/**
 * Text view of the question text. An old-version view keeps the padding and line spacing of its
 * {@link TextViewMetricModel}: later setPadding/setLineSpacing calls with design values do not
 * replace them.
 */
public class AdaptationTextView extends AppCompatTextView {

    private TextViewMetricModel oldVersionModel;

    /**
     * Setters called from within the super constructors pass through, because oldVersionModel is
     * still null at that point.
     */
    public AdaptationTextView(Context context) {
        super(context);
    }

    public AdaptationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOldVersionTextViewMetricModel(TextViewMetricModel model) {
        oldVersionModel = model;
        if (model != null) {
            // Calls super directly, because the overridden setPadding would now drop the call
            // since oldVersionModel is already set.
            super.setPadding(model.getPaddingLeft(), model.getPaddingTop(), model.getPaddingRight(), model.getPaddingBottom());
            super.setLineSpacing(model.getLineSpacingExtra(), model.getLineSpacingMultiplier());
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // While a model is held, the call is dropped, not stored for later.
        if (oldVersionModel == null) {
            super.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        if (oldVersionModel == null) {
            super.setLineSpacing(add, mult);
        }
    }
}
