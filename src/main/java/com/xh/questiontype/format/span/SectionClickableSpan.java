/*
 * A clickable text span bound to a SectionClickHolder. A tap passes the tapped view and the holder
 * to an optional ISectionClickListener, then reports the click to the Sensors Data auto-track
 * helper. The text is drawn without underline or shadow, in the holder's colour when one is set
 * and otherwise in a fixed grey.
 */
package com.xh.questiontype.format.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.holder.SectionClickHolder;

public class SectionClickableSpan extends ClickableSpan {

    private SectionClickHolder mSectionClickHolder;
    private ISectionClickListener mSectionClickListener;

    public SectionClickableSpan(SectionClickHolder sectionClickHolder) {
        this.mSectionClickHolder = sectionClickHolder;
    }

    @Override
    public void onClick(View widget) {
        AppMethodBeat.i(119680);
        // The listener may never be set; then only the analytics call runs on a tap.
        if (mSectionClickListener != null) {
            mSectionClickListener.onSectionClick(widget, mSectionClickHolder);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        AppMethodBeat.o(119680);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        AppMethodBeat.i(119684);
        // 注意这里的更新方式
        super.updateDrawState(paint);
        // A colour of 0 counts as unset, so 0 selects the fallback grey rather than being applied.
        // A null holder also falls back to the grey.
        if (mSectionClickHolder != null && mSectionClickHolder.color != 0) {
            paint.setColor(mSectionClickHolder.color);
        } else {
            paint.setColor(Color.parseColor("#666666"));
        }
        // These clear what super applied, so super must stay first in this method.
        paint.setUnderlineText(false);
        paint.clearShadowLayer();
        AppMethodBeat.o(119684);
    }

    public void setSectionClickListener(ISectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    public interface ISectionClickListener {
        void onSectionClick(View widget, SectionClickHolder sectionClickHolder);
    }

    public SectionClickHolder getSectionClickHolder() {
        return mSectionClickHolder;
    }
}
