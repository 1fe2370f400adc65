/*
 * Resizes a HandWritingView in fixed height steps and writes its strokes back into a
 * QTResultEntity. Answer areas move between one and four multiples of a base height, while stem
 * areas move up to three level heights above a minimum. A shrink is refused when the strokes are
 * taller than the target height. Showing stored stroke strings restores the background, and for
 * stem views it also sets the view height from computeStrokeViewSpaceHeight. The listener methods
 * save strokes when a gesture ends or the view detaches, and they pass the change on to the
 * question's change listener.
 */
package com.xh.questiontype.factor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHWStrokeHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.listener.QuestionTypeAreaOperationInnerListener;
import com.xh.questiontype.listener.QuestionTypeGeometryInnerListener;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class QTHandWriteViewFactor {
    private static final String TAG = "QTHandWriteViewFactor";

    /**
     * Pixel defaults that updateMixedSizes can reassign. sLevelHeight copies sDefScienceHeight
     * only once, when the class initialises, so later reassignments do not reach it.
     */
    public static int sDefScienceHeight = DensityUtil.dp2px(275);
    public static int sDefSubHeight = DensityUtil.dp2px(112);

    // 刻度线扩展的高度 换算
    public static int sLevelHeight = sDefScienceHeight;

    /**
     * Reads the current static values, so the result depends on whether updateMixedSizes ran
     * first. Type 3 gets the smaller sub height and every other type gets the science height.
     */
    public static int initHwMinHeight(QTQuestionContent questionContent) {
        if (questionContent.getQuestionSystemType() == 3) {
            return sDefSubHeight;
        }
        return sDefScienceHeight;
    }

    /**
     * In the new-version branch the raw numbers 275 and 112 are multiplied by the adaptation ratio
     * instead of going through dp conversion. sLevelHeight is not recomputed in either branch.
     */
    public static void updateMixedSizes() {
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            float radio = TextViewAdaptationUtil.getAdaptationRadio();
            sDefScienceHeight = (int) (275 * radio);
            sDefSubHeight = (int) (112 * radio);
        } else {
            sDefScienceHeight = DensityUtil.dp2px(275);
            sDefSubHeight = DensityUtil.dp2px(112);
        }
    }

    /**
     * Removes whole level heights from the part of the stroke height that exceeds heightMin. With
     * heightMin 300, strokeHeight 1000 and sLevelHeight 275, the excess is 700 and floor(700/275)
     * is 2, so the result is 1000 - 550 = 450. A stroke height that is zero, negative or not above
     * heightMin comes back unchanged.
     */
    public static int computeStrokeViewSpaceHeight(int heightMin,int strokeHeight){
        int newHeight = strokeHeight;

        double diffHeight;
        // Because of short-circuit evaluation, diffHeight is assigned only when strokeHeight is
        // positive.
        if(strokeHeight > 0 && (diffHeight=strokeHeight-heightMin)>0){
            // 超出最小高度的部分包含多少个完整的刻度线高度n
            int diffMod = (int) Math.floor(diffHeight / sLevelHeight);
            // 从笔迹高度中减去n个刻度线高度
            newHeight -= diffMod * sLevelHeight;
        }

        return newHeight;
    }

    /**
     * 重置画笔橡皮动作状态
     */
    @Deprecated
    public static void resetHandWriteViewPaintOrEraser(HandWritingView handWritingView){
        QTHWHelper.resetHWActionType(handWritingView);
    }

    /**
     * 重置画布状态
     */
    @Deprecated
    public static void resetHandWriteViewDrawType(HandWritingView handWritingView){
        QTHWHelper.resetHWDrawType(handWritingView);
    }

    /**
     * Moves to the next whole multiple of defHeight, so an in-between height snaps to a multiple.
     * With defHeight 275, a height of 600 is level 3 because it is below 825, and the new height
     * is 4 * 275 = 1100.
     */
    public static void addWriteArea(HandWritingView handWritingView, int h) {

        final int defHeight = h > 0 ? h : sDefScienceHeight;
        int currentLevel = getCurrentHeightLevel(handWritingView, defHeight);
        // 最大高度为原始最小高度的4倍
        final int maxLevel = 4;
        // Level 4 means the height is already at least four times defHeight, so the view only
        // shows a toast and stays the same size.
        if (currentLevel == maxLevel) {
            Toast.makeText(handWritingView.getContext(), "已达最大高度!", Toast.LENGTH_SHORT).show();
            return;
        }
        resetHandWritingHeight(handWritingView, (++currentLevel <= maxLevel ? currentLevel : maxLevel) * defHeight);

    }

    /**
     * The stroke height taken here is the lower limit for the shrink.
     */
    public static void subtractWriteArea(HandWritingView handWritingView, int h) {
        int strokeHeight = HandWritingViewHelper.getStrokeHeight(handWritingView.getStrokes());

        subtractWriteAreaByMinHeight(handWritingView, h, strokeHeight);
    }


    /**
     * The target height is (level - 1) * defHeight, and it is applied only when it is at least
     * strokeHeight. With defHeight 275 and a height of 900 (level 4), the target is 825. Strokes
     * reaching 850 trigger the toast and leave the height unchanged.
     */
    public static void subtractWriteAreaByMinHeight(HandWritingView handWritingView, int h, int strokeHeight) {

        final int defHeight = h > 0 ? h : sDefScienceHeight;
        int currentLevel = getCurrentHeightLevel(handWritingView, defHeight);
        final int minLevel = 1;
        if (currentLevel == minLevel) {
            Toast.makeText(handWritingView.getContext(), "已达最小高度!", Toast.LENGTH_SHORT).show();
            return;
        }

        int subHeight = (--currentLevel >= 1 ? currentLevel : minLevel) * defHeight;


        if (subHeight >= strokeHeight) {
            resetHandWritingHeight(handWritingView, subHeight);
        } else {
            Toast.makeText(handWritingView.getContext(), "再减,笔迹就看不完整了呦!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Counts the whole multiples of heightMin in the view's height, clamped to the range 1..4. A
     * height smaller than heightMin still counts as level 1, and anything at or above four times
     * heightMin counts as 4.
     */
    private static int getCurrentHeightLevel(HandWritingView handWritingView, int heightMin) {
        int handWritingViewHeight = handWritingView.getmHeight();

        if (handWritingViewHeight < 2 * (heightMin)) {
            return 1;
        }

        if (handWritingViewHeight < 3 * (heightMin)) {
            return 2;
        }

        if (handWritingViewHeight < 4 * (heightMin)) {
            return 3;
        }

        return 4;
    }

    /**
     * The level is the number of whole levelHeight steps above minHeight, from 0 to 3. With
     * minHeight 300, levelHeight 275 and a height of 600, the excess is 300, which gives level 1.
     * The new height is then 300 + 2 * 275 = 850.
     */
    public static void addStemWriteArea(HandWritingView handWritingView, int minHeight, int levelHeight) {

        HandWritingView writeView = handWritingView;

        int lastHeight = writeView.getmHeight();
        int currentLevel = getCurrentStemHeightLevel(lastHeight - minHeight, levelHeight);

        // 在最小高度基础上最多增加3个刻度高度
        final int maxLevel = 3;
        if (currentLevel == maxLevel) {
            Toast.makeText(writeView.getContext(), "已达最大高度!", Toast.LENGTH_SHORT).show();
            return;
        }

        resetHandWritingHeight(writeView, minHeight + (++currentLevel <= maxLevel ? currentLevel : maxLevel) * levelHeight);
    }

    /**
     * The level comes from writeView alone, but the strokes of both writeView and stemWriteView
     * must fit in the new height. Level 0 returns silently, without the toast the answer-area
     * version shows.
     */
    public static void subtractStemWriteArea(HandWritingView writeView, HandWritingView stemWriteView, int minHeight, int levelHeight) {

        int lastHeight = writeView.getmHeight();
        int currentLevel = getCurrentStemHeightLevel(lastHeight - minHeight, levelHeight);
        final int minLevel = 0;
        if (currentLevel == minLevel) {
            return;
        }

        int newHeight = minHeight + levelHeight * (--currentLevel >= minLevel ? currentLevel : minLevel);
        if (isHandWritingHeightCanSubtract(newHeight, writeView, stemWriteView)) {
            resetHandWritingHeight(writeView, newHeight);
        } else {
            Toast.makeText(writeView.getContext(), "再减,笔迹就看不完整了呦!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A stroke height equal to subHeight still passes, and only a taller one blocks the shrink.
     * With no views passed in, the method returns true.
     */
    private static boolean isHandWritingHeightCanSubtract(int subHeight, HandWritingView... views) {
        for (HandWritingView writeView : views) {
            // 获取笔迹的高度
            int strokeHeight = HandWritingViewHelper.getStrokeHeight(writeView.getStrokes());
            if (strokeHeight > subHeight) {
                return false;
            }
        }

        return true;
    }

    /**
     * The geometry view is saved before the layout changes while geometry is editable, and the new
     * height is written into the existing layout params.
     */
    public static void resetHandWritingHeight(HandWritingView writeView, int newHeight) {

        if (writeView.isGeometryEditable()) {
            writeView.saveGeometryView();
        }

        // 重置画布高度
        ViewGroup.LayoutParams params = writeView.getLayoutParams();
        params.height = newHeight;
        writeView.setLayoutParams(params);
    }

    /**
     * Returns only the value from restoreStrokesBg. It is 0 when no strings are given, in which
     * case the view is also hidden.
     */
    public static int showStrokesBg(HandWritingView view, String... strings) {
        int[] heights = showStrokesHwBg(view, strings);
        return heights[0];
    }

    /**
     * The height is reset even when the strings are empty. Both heights are then 0,
     * computeStrokeViewSpaceHeight returns 0, and the hidden view gets height 0.
     */
    public static int[] showStemStrokesBg(HandWritingView view, String... strings) {
        int[] heights = showStrokesHwBg(view, strings);
        resetHandWritingHeight(view, computeStrokeViewSpaceHeight(heights[0], heights[1]));
        return heights;
    }

    /**
     * Slot 0 holds the value from restoreStrokesBg and slot 1 holds the largest stroke height
     * across all strings. Both stay 0 when the view is hidden.
     */
    private static int[] showStrokesHwBg(HandWritingView handWritingView, String... strings) {
        int[] heights = new int[2];
        if (strings == null || strings.length == 0) {
            handWritingView.setVisibility(View.GONE);
            return heights;
        }
        handWritingView.setVisibility(View.VISIBLE);
        heights[0] = handWritingView.restoreStrokesBg(strings);
        heights[1] = getMaxStrokeViewHeight(strings);
        return heights;
    }

    /**
     * Only the first entry of each getHeights result counts. If every entry is zero or negative,
     * the result stays 0.
     */
    public static int getMaxStrokeViewHeight(String... strings) {
        if (strings == null || strings.length == 0) {
            return 0;
        }
        int max = 0;
        for (String code : strings) {
            int[] strokeHeight = HandWritingViewHelper.getHeights(code);
            int height = strokeHeight[0];
            max = height > max ? height : max;
        }

        return max;
    }

    /**
     * Covers a view that is removed before any gesture-end save. It saves only when drawing is
     * allowed and the strokes changed, and attaching does nothing.
     */
    public static void addHWAttachStateChangeListener(HandWritingView handWritingView, final QTResultEntity resultEntity, final int qrcType) {
        handWritingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v instanceof HandWritingView) {
                    HandWritingView view = (HandWritingView) v;
                    if (view.getCanDraw() && view.isStrokeChange()) {
                        saveChangedStrokes(view, resultEntity, qrcType);
                    }

                }
            }
        });
    }

    /**
     * All three helpers return early on a null view, so passing null registers nothing.
     */
    public static void addHWChangedAndGeometryListener(HandWritingView view, QTResultEntity resultEntity
            , int qrcType, QTStuInfo... stuInfos) {
        addHWChangedListener(view, resultEntity, qrcType, stuInfos);
        addHWGeometryListener(view, resultEntity, qrcType, stuInfos);
        addHWAreaOperationListener(view, resultEntity, qrcType, stuInfos);
    }

    private static void addHWGeometryListener(final HandWritingView view, QTResultEntity resultEntity
            , int qrcType, QTStuInfo... stuInfos){
        if (view == null) {
            return ;
        }

        view.setGeometryViewListener(new QuestionTypeGeometryInnerListener(resultEntity, qrcType, stuInfos));
    }

    private static void addHWAreaOperationListener(final HandWritingView view, QTResultEntity resultEntity
            , int qrcType, QTStuInfo... stuInfos){
        if (view == null) {
            return ;
        }

        view.setAreaOperationListener(new QuestionTypeAreaOperationInnerListener(view, resultEntity, qrcType, stuInfos));
    }

    private static void addHWChangedListener(final HandWritingView view, final QTResultEntity resultEntity
            , final int qrcType, final QTStuInfo... stuInfos) {

        if (view == null) {
            return ;
        }
        // Move events are ignored. On up, cancel or 212, changed strokes are saved and the
        // listener is notified, but only while the view is not editable.
        view.setMotionEventCallback(event -> {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    break;
                // 几何图形移动结束
                case 212:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {

                    // 非编辑状态且笔迹有变动时保存并通知
                    if (!view.isEditable() && view.isStrokeChange()) {
                        saveChangedStrokes(view, resultEntity, qrcType);

                        // The listener is looked up from the view on each event and can be absent,
                        // so the null check is needed.
                        QTQuestionView.IQtQuestionChangeListener changeListener = QTHelper.getQtQuestionChangeListener(view);
                        if(changeListener != null){
                            changeListener.onChange(QTHelper.getQtQuestion(view), qrcType, resultEntity, stuInfos);
                        }

                    }

                }
                break;


            }
        });


    }


    /**
     * The 0x200000 bit is checked first, and then 0x100, 0x200, 0x400 and 0x800 in that order, so
     * only the first match is written. For example, qrcType 0x300 updates only stuReply. The first
     * branch saves through the view without using the strokes string, and a qrcType with none of
     * these bits saves nothing.
     */
    public static void saveChangedStrokes(HandWritingView view, QTResultEntity resultEntity, int qrcType) {
        if (view == null || resultEntity == null) {
            return;
        }

        String strokes = view.getStrokes();

        if((0x200000 & qrcType) != 0){
            // 题干
            QTHWStrokeHelper.recursiveSaveHwStrokes(view);
        }else if ((qrcType & 0x100) != 0) {
            // 学生作答
            resultEntity.setStuReply(strokes);
        } else if ((qrcType & 0x200) != 0) {
            // 学生订正
            resultEntity.setStuReviseData(strokes);
        } else if ((qrcType & 0x400) != 0) {
            // 老师批改
            resultEntity.setTchCorrect(strokes);
        } else if ((qrcType & 0x800) != 0) {
            // 老师订正
            resultEntity.setTchCorrectReviseData(strokes);

        }
    }


    /**
     * Receives the height above the minimum, so a view shorter than its minimum gives a negative
     * value and maps to level 0. The result is clamped to 0..3.
     */
    private static int getCurrentStemHeightLevel(int lastHeight, int levelHeight) {
        if (lastHeight < levelHeight) {
            return 0;
        }

        if (lastHeight < 2 * levelHeight) {
            return 1;
        }

        if (lastHeight < 3 * levelHeight) {
            return 2;
        }

        return 3;
    }
}
