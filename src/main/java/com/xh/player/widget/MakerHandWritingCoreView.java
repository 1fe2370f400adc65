/*
 * Adapts the handwriting core view so that the inherited mDelSamplingDelay is 0 and the inherited
 * mHWConfig uses a HWDrawableScrollFactory. Each constructor passes its arguments to the matching
 * superclass constructor and then calls updateDelSamplingDelay followed by init. As a result, both
 * settings hold after construction, whichever construction path a layout or caller takes.
 */
package com.xh.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HWDrawableScrollFactory;
import com.pelnotor.xh_handwriting.HandWritingCoreView;

public class MakerHandWritingCoreView extends HandWritingCoreView {


    public MakerHandWritingCoreView(Context myContext, boolean isHdcr) {
        super(myContext, isHdcr);
        AppMethodBeat.i(115738);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115738);
    }

    public MakerHandWritingCoreView(Context myContext, boolean isHdcr, boolean isHandMade) {
        super(myContext, isHdcr, isHandMade);
        AppMethodBeat.i(115740);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115740);
    }

    public MakerHandWritingCoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(115741);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115741);
    }

    public MakerHandWritingCoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(115744);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115744);
    }

    public MakerHandWritingCoreView(Context context, AttributeSet attrs, int defStyleAttr, boolean isHdcr, boolean isHandMade) {
        super(context, attrs, defStyleAttr, isHdcr, isHandMade);
        AppMethodBeat.i(115748);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115748);
    }

    public MakerHandWritingCoreView(Context myContext, int minWidth, int minHeight) {
        super(myContext, minWidth, minHeight);
        AppMethodBeat.i(115749);
        updateDelSamplingDelay();
        init();
        AppMethodBeat.o(115749);
    }

    /**
     * Replaces the drawable factory in the superclass's mHWConfig. It relies on that field already
     * existing, which is why each constructor calls it only after the superclass constructor.
     */
    private void init() {
        AppMethodBeat.i(115750);
        mHWConfig.setHWDrawableFactory(new HWDrawableScrollFactory());
        AppMethodBeat.o(115750);
    }

    /**
     * Overrides the superclass hook so the delay is always 0, whatever value the superclass would
     * choose. The constructors also call it explicitly, so the zero is in place once construction
     * ends.
     */
    @Override
    protected void updateDelSamplingDelay() {
        mDelSamplingDelay = 0;
    }
}
