/*
 * A TextView that applies the typeface held by the CorrectScoreTypeFaceManager singleton when it
 * is created.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xh.questiontype.CorrectScoreTypeFaceManager;

public class TextCorrectScoreView extends AppCompatTextView {
    public TextCorrectScoreView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so every way of creating the
        // view sets the typeface.
        this(context, null);
    }

    public TextCorrectScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public TextCorrectScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(CorrectScoreTypeFaceManager.getInstance().getTypeFace());
    }
}
