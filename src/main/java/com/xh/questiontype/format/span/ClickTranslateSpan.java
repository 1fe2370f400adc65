/*
 * A clickable text span that holds one ClickTranslateHolder. When tapped, it passes the tapped
 * view and that holder to an optional listener, then reports the click to the Sensors Data
 * auto-track helper. It draws its text in a fixed grey with no underline or shadow, replacing
 * ClickableSpan's default link styling.
 */
package com.xh.questiontype.format.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ClickTranslateSpan extends ClickableSpan {

    private ClickTranslateHolder mClickTranslateHolder;
    private IClickTranslateListener mClickTranslateListener;

    public ClickTranslateSpan(ClickTranslateHolder clickTranslateHolder) {
        this.mClickTranslateHolder = clickTranslateHolder;
    }

    @Override
    public void onClick(View widget) {
        AppMethodBeat.i(119632);
        // The listener is set after construction and may be absent; then a tap only reaches the
        // analytics call.
        if (mClickTranslateListener != null) {
            mClickTranslateListener.onClickTranslate(widget, mClickTranslateHolder);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        AppMethodBeat.o(119632);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        AppMethodBeat.i(119634);
        // 注意这里的更新方式
        super.updateDrawState(paint);
        // super has already applied the link colour and underline, so these lines must run after
        // it to override them.
        paint.setColor(Color.parseColor("#333333"));
        paint.setUnderlineText(false);
        paint.clearShadowLayer();
        AppMethodBeat.o(119634);
    }

    public void setClickTranslateListener(IClickTranslateListener clickTranslateListener) {
        mClickTranslateListener = clickTranslateListener;
    }

    public interface IClickTranslateListener {
        void onClickTranslate(View widget, ClickTranslateHolder clickTranslateHolder);
    }

    public ClickTranslateHolder getClickTranslateHolder() {
        return mClickTranslateHolder;
    }

    /**
     * Plain mutable data carried by the span; this class stores and returns it but never reads its
     * fields.
     */
    public static class ClickTranslateHolder {
        public boolean isCanChange;
        /**
         * Starts at -1 until a caller assigns a real index.
         */
        public int index = -1;
        public int start;
        public int end;
        public int color;
    }
}
