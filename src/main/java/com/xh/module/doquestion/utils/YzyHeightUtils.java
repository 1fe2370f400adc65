/*
 * Rounds a height up to a whole number of lines of ReviseFactor.sDefOneLineHeight.
 */
package com.xh.module.doquestion.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.factory.ReviseFactor;

/**
 * 根据行高, 获取真实高度
 */
public class YzyHeightUtils {
    private static final int LINE_HEIGHT = ReviseFactor.sDefOneLineHeight;

    public static int getReallyHeight(int originHeight) {
        AppMethodBeat.i(99139);
        // With a line height of 40, a height of 90 gives ceil(2.25) = 3 lines, which is 120. Exact
        // multiples and 0 are unchanged.
        double lineNum = Math.ceil(originHeight * 1.0 / LINE_HEIGHT);
        int reallyHeight = (int) (lineNum * LINE_HEIGHT);
        AppMethodBeat.o(99139);
        return reallyHeight;
    }
}
