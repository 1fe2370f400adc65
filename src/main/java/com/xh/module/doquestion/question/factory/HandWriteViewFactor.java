/*
 * Steps a handwriting view's height in whole multiples of a line height, from one to four lines,
 * with a toast at each limit. It also decides whether a handwriting area should be shown. The
 * level is read from the view's current height, so a height that falls between multiples snaps to
 * a multiple when it is stepped. resetHandWritingHeight only rewrites the height in the layout
 * params, and the layout follows later.
 */
package com.xh.module.doquestion.question.factory;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.constants.ProofResult;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.pelnotor.xh_handwriting.HandWritingView;

public class HandWriteViewFactor {




    /**
     * Predicts what subtractWriteAreaByMinHeight would do without resizing anything. It returns
     * false at one line, and otherwise true only when originalHight fits within one line fewer.
     */
    public static boolean canSubtractWriteArea(HandWritingView handWritingView, int defLineHeight,
                                               int originalHight) {
        AppMethodBeat.i(94662);
        // A non-positive line height falls back to QTHandWriteViewFactor.sDefScienceHeight, as in
        // the other resize methods.
        if (defLineHeight <= 0) {
            defLineHeight = QTHandWriteViewFactor.sDefScienceHeight;
        }
        int level = getCurrentHeightLevel(handWritingView, defLineHeight);
        if (level == 1) {//至少保留一行的高度
            AppMethodBeat.o(94662);
            return false;
        }
        level = level - 1;
        level = level < 1 ? 1 : level;
        AppMethodBeat.o(94662);
        return originalHight <= level * defLineHeight;
    }

    public static void subtractWriteAreaByMinHeight(HandWritingView handWritingView, int defLineHeight,
                                                    int originalHight) {
        AppMethodBeat.i(94668);
        if (defLineHeight <= 0) {
            defLineHeight = QTHandWriteViewFactor.sDefScienceHeight;
        }
        int level = getCurrentHeightLevel(handWritingView, defLineHeight);
        if (level == 1) {//至少保留一行的高度
            Toast.makeText(handWritingView.getContext(), "已达最小高度!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(94668);
            return;
        }
        level = level - 1;
        level = level < 1 ? 1 : level;
        // Example with a line of 100: a height of 350 is level 3, so the target is 200. An
        // originalHight of 180 shrinks the view to 200, while 250 is refused with a toast so the
        // strokes are not cut off.
        int targetHeight = level * defLineHeight;
        if (originalHight > targetHeight) {
            Toast.makeText(handWritingView.getContext(), "再减,笔迹就看不完整了呦!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(94668);
            return;
        }
        resetHandWritingHeight(handWritingView, targetHeight);
        AppMethodBeat.o(94668);
    }

    public static void addWriteArea(HandWritingView handWritingView, int defLineHeight) {
        AppMethodBeat.i(94672);
        if (defLineHeight <= 0) {
            defLineHeight = QTHandWriteViewFactor.sDefScienceHeight;
        }
        int level = getCurrentHeightLevel(handWritingView, defLineHeight);
        if (level == 4) {
            Toast.makeText(handWritingView.getContext(), "已达最大高度!", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(94672);
            return;
        }
        level = level + 1;
        level = level > 4 ? 4 : level;
        // Example with a line of 100: a height of 150 is level 1 and grows to 200, while 420 is
        // level 4 and is refused.
        int targetHeight = level * defLineHeight;
        resetHandWritingHeight(handWritingView, targetHeight);
        AppMethodBeat.o(94672);
    }

    /**
     * 1:一行, 2:两行, 3:三行, 4:四行
     */
    private static int getCurrentHeightLevel(HandWritingView hw, int defLineHeight) {
        AppMethodBeat.i(94677);
        // The thresholds are half-open. With a line of 100, heights below 200 are level 1, 200 to
        // 299 are level 2, 300 to 399 are level 3, and 400 or more, however large, are level 4.
        int currentHeight = hw.getmHeight();
        if (currentHeight < 2 * defLineHeight) {
            AppMethodBeat.o(94677);
            return 1;
        } else if (currentHeight < 3 * defLineHeight) {
            AppMethodBeat.o(94677);
            return 2;
        } else if (currentHeight < 4 * defLineHeight) {
            AppMethodBeat.o(94677);
            return 3;
        }
        AppMethodBeat.o(94677);
        return 4;
    }

    public static void resetHandWritingHeight(HandWritingView hw, int viewHeight) {
        AppMethodBeat.i(94682);
        if (hw.isGeometryEditable()) {//有几何画板，先保存
            hw.saveGeometryView();
        }
        ViewGroup.LayoutParams params = hw.getLayoutParams();
        params.height = viewHeight;
        hw.setLayoutParams(params);
        AppMethodBeat.o(94682);
    }

    /**
     * 是否应该显示手写区域
     *
     * @param userAnswer   用户答案
     */
    public static boolean showHandWritingArea(QTResultEntity resultEntity, String... userAnswer) {
        // Returns true when any userAnswer entry is non-empty; otherwise it returns true unless
        // the proofread result is RIGHT. A null or empty varargs array counts as no input. For
        // example, all-empty answers with an ERROR result give true, and with RIGHT give false.
        AppMethodBeat.i(94688);
        //是否不是全对
        boolean result = ProofreadFactor.getProofreadResult(resultEntity) != ProofResult.RIGHT;
        boolean exit = false;
        if (null != userAnswer && userAnswer.length > 0) {
            for (String answer : userAnswer) {
                if (!TextUtils.isEmpty(answer)) {
                    exit = true;
                }
            }
        }
        if (!exit) {//无自主输入，按批改结果
            AppMethodBeat.o(94688);
            return result;
        }
        AppMethodBeat.o(94688);
        return true;
    }
}
