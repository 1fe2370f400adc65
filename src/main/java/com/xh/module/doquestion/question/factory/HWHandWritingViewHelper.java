/*
 * Sizes a handwriting view from a serialized stroke string, restores the strokes into it and
 * returns the height it chose.
 */
package com.xh.module.doquestion.question.factory;

import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.Map;

public class HWHandWritingViewHelper {

    /**
     * This is 7 dp in pixels, added to the stroke extent when strokIsMax is true; it is set once
     * when the class loads.
     */
    static int DEF_OTHER_LENGTH;

    static {
        AppMethodBeat.i(94652);
        DEF_OTHER_LENGTH = DensityUtil.dp2px(7);
        AppMethodBeat.o(94652);
    }

    public static int getHandWriteViewByStroke(HandWritingView handWritingView, String strokes, int viewHeight, boolean strokIsMax) {
        AppMethodBeat.i(94649);
        Map<String, Integer> map = HandWritingViewHelper.getWidthAndHeight(strokes);

        // With no size map the height is viewHeight, and with strokIsMax false it is the map's
        // height. Otherwise, a zero stroke_height falls back to height; else the padded stroke
        // extent is capped at height and floored at viewHeight. For example, stroke 100, pad 14,
        // height 300 and view 200 give 200.
        int resultHeight = map != null ? strokIsMax ? map.get("stroke_height") == 0 ? map.get("height")
                : Math.max(Math.min(map.get("stroke_height") + DEF_OTHER_LENGTH, map.get("height")), viewHeight)
                : map.get("height") : viewHeight;
        resultHeight = Math.max(resultHeight, viewHeight);
        if (resultHeight > 0) {
            ViewGroup.LayoutParams layoutParams = handWritingView.getLayoutParams();
            layoutParams.height = resultHeight;
            handWritingView.setLayoutParams(layoutParams);
        }
        handWritingView.restoreToImage(strokes);
        AppMethodBeat.o(94649);
        return resultHeight;
    }
}
