/*
 * Wraps a handwriting surface used as a note pad, switching it between pen and eraser and letting
 * the user grow or shrink it in steps. The base height is the screen height minus the status bar
 * and 66dp, and each level adds 200dp, from level 0 up to MAX_LEVEL. updateContent sets that base
 * height, so it must run before addHeightLevel or removeHeightLevel; otherwise the base stays 0
 * and the height is just the level times 200dp.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.xh.abrutchrank.R;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * Description - 错题详情手写板
 */
public class ExamNoteHandwritingView extends BaseFrameLayout {
    public static final int MAX_LEVEL = 5;
    @BindView(R.id.handWritingView)
    HandWritingView handWritingView;
    int mDefHeight = 0;

    private int currentLevel = 0;

    @Override
    protected int layoutId() {
        return com.xh.abrustu.R.layout.view_exam_note_headwriting;
    }

    public ExamNoteHandwritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateHandwriting(int curIsWrite, DrawType curDrawType) {
        // Values 1 and 2 match ExamNoteTitleView's PEN and TOOL; any other value, including ERASER
        // (0), selects the eraser.
        if (curIsWrite == 2 || curIsWrite == 1) {
            handWritingView.setToWriting();
            handWritingView.setDrawType(curDrawType);
        } else {
            handWritingView.setToRubber();
        }
        handWritingView.setClickable(true);
        handWritingView.setGeometryPaintColor(getResources().getColor(com.xh.abrustu.R.color.color_3f80ea));
        handWritingView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView widget) {
                // A saved geometry shape is reported to the parent with event code 14.
                onChildViewClick(widget, 14);
            }

            @Override
            public void onCancelGeometry(HandWritingView widget) {

            }
        });
    }

    //重新设置手写板的高度
    private void resetHandWritingHeight(int level) {
        if (handWritingView != null) {
            // Eraser mode and draw type are read before resizing and put back after the strokes
            // are redrawn; CURVE is not reapplied.
            boolean rubber = handWritingView.isRubber();
            DrawType drawType = handWritingView.getDrawType();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) handWritingView.getLayoutParams();
            // Example: with a base of 1800px and 200dp equal to 400px, level 2 gives 2600px.
            layoutParams.height = mDefHeight + level * DisplayUtil.dp2px(context, 200);
            handWritingView.setLayoutParams(layoutParams);
            String currentStroke = handWritingView.getStrokes();
            if (!TextUtils.isEmpty(currentStroke)) {
                handWritingView.restoreToImage(currentStroke);
            }
            if (rubber) {
                handWritingView.setToRubber();
            }
            if (drawType != DrawType.CURVE) {
                handWritingView.setDrawType(drawType);
            }
        }
    }

    //获取当前高度等级
    private int getCurrentHeightLevel(HandWritingView handWritingView) {
        int level = 0;
        if (handWritingView != null) {
            int height = handWritingView.getLayoutParams().height;
            mDefHeight = XHScreenUtil.getScreenHeight() - com.xh.brush.util.DisplayUtil.getStatusBarHeight(context) - DisplayUtil.dp2px(context, 66);
            // Integer division rounds down, so a height of base plus 500px with a 400px step gives
            // level 1.
            level = (height - mDefHeight) / DisplayUtil.dp2px(context, 200);
        }
        return level;
    }

    public void removeHeightLevel() {
        // currentLevel stays within 0 to MAX_LEVEL; at either bound a toast is shown and nothing
        // changes.
        if (currentLevel == 0) {
            BrushToastUtil.showToast(context, "已达最小高度!");
            return;
        }
        currentLevel--;
        resetHandWritingHeight(currentLevel);
    }

    public void addHeightLevel() {
        if (currentLevel == MAX_LEVEL) {
            BrushToastUtil.showToast(context, "已达最大高度!");
            return;
        }
        currentLevel++;
        resetHandWritingHeight(currentLevel);
    }

    public String getContent() {
        if (handWritingView != null) {
            return handWritingView.getStrokes();
        }
        return null;
    }

    public void updateContent(String strokes) {
        if (!TextUtils.isEmpty(strokes)) {
            // With saved strokes, the level is derived from the layout height after loading, which
            // also sets the base height.
            HandWritingViewHelper.getHandWriteViewByStroke(handWritingView, strokes, false);
            currentLevel = getCurrentHeightLevel(handWritingView);
        } else {
            // Without strokes the base height is set here first, since resetHandWritingHeight adds
            // to it.
            mDefHeight = XHScreenUtil.getScreenHeight() - com.xh.brush.util.DisplayUtil.getStatusBarHeight(context) - DisplayUtil.dp2px(context, 66);
            resetHandWritingHeight(currentLevel);
        }
    }


    public void clear() {
        if (handWritingView != null) {
            handWritingView.clear();
        }
    }

    public void setNotDraw() {
        if (handWritingView != null) {
            handWritingView.setCanDraw(false);
        }
    }
}
