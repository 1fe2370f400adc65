/*
 * Title bar for a question note: it shows the question number and lets the user pick eraser, pen
 * styles or a geometry tool. Clicks either change the mode directly or open one of two lazily
 * built popups whose entries call setNewDrawType. That method is the single place where the mode
 * and draw type are stored, the three icons' selected states are updated, both popups are closed
 * and the parent is told with event code 8; getCurIsWrite and getCurDrawType then expose the
 * choice.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrutchrank.R;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.PWToolViewHelper;
import com.xh.common.util.Utils;
import com.pelnotor.xh_handwriting.DrawType;

/**
 * Description - 错题详情title
 */
public class ExamNoteTitleView extends BaseFrameLayout {
    /**
     * Mode values held in curIsWrite; ExamNoteHandwritingView treats 1 and 2 as writing and
     * anything else as erasing.
     */
    public static final int ERASER = 0;
    public static final int PEN = 1;
    public static final int TOOL = 2;
    @BindView(com.xh.abrustu.R.id.titleText)
    TextView titleText;
    @BindView(R.id.iv_tool)
    ImageView mIvTool;
    @BindView(R.id.iv_line)
    ImageView mIvLine;
    @BindView(R.id.iv_eraser)
    ImageView mIvEraser;
    private PopupWindow popupWindow;
    private PopupWindow toolPopupWindow;
    /**
     * Starts in pen mode with the curve draw type, matching the line icon being selected in
     * initView.
     */
    private int curIsWrite = PEN;
    private DrawType curDrawType = DrawType.CURVE;

    public ExamNoteTitleView(Context context) {
        super(context);
    }

    public ExamNoteTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLine.setSelected(true);
        mIvEraser.setSelected(false);
        mIvTool.setSelected(false);
    }

    public void setNewDrawType(int curIsWrite, DrawType curDrawType) {
        this.curIsWrite = curIsWrite;
        this.curDrawType = curDrawType;
        // Exactly one icon ends up selected for the three known modes; any other value leaves
        // selection as it was.
        if (curIsWrite == ExamNoteTitleView.TOOL) {
            mIvLine.setSelected(false);
            mIvEraser.setSelected(false);
            mIvTool.setSelected(true);
        } else if (curIsWrite == ExamNoteTitleView.PEN) {
            mIvLine.setSelected(true);
            mIvEraser.setSelected(false);
            mIvTool.setSelected(false);
        } else if (curIsWrite == ExamNoteTitleView.ERASER) {
            mIvLine.setSelected(false);
            mIvEraser.setSelected(true);
            mIvTool.setSelected(false);
        }
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        // Runs even when the mode is unchanged, so the parent is told after every choice.
        onChildViewClick(null, 8);
    }

    public int getCurIsWrite() {
        return curIsWrite;
    }

    public DrawType getCurDrawType() {
        return curDrawType;
    }

    @OnClick({com.xh.abrustu.R.id.leftImage, R.id.iv_tool, R.id.iv_line, R.id.iv_eraser})
    protected void onClick(View v) {
        int id = v.getId();
        if (id == com.xh.abrustu.R.id.leftImage) {
            // leftImage is only reported to the parent with event code 2.
            onChildViewClick(v, 2);
        } else if (id == R.id.iv_tool) {
            // The tool icon toggles: pressed in tool mode it returns to pen with a curve;
            // otherwise it opens the tool popup.
            if (curIsWrite == TOOL) {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.CURVE);
            } else if (curIsWrite == PEN || curIsWrite == ERASER) {
                showPwToolStyle(v);
            }
        } else if (id == R.id.iv_line) {
            showPwLineStyle(v);
        } else if (id == R.id.iv_eraser) {
            // The eraser carries no draw type, so getCurDrawType returns null in this mode.
            setNewDrawType(ExamNoteTitleView.ERASER, null);
        }
    }

    private void showPwLineStyle(View target) {
        // Built once and reused; its five entries each select pen mode with the ARROW, CURVE,
        // DASH, LINE or DASHLINE draw type.
        if (popupWindow == null) {
            View view = View.inflate(context, com.xh.abrustu.R.layout.layout_pw_line_style, null);
            View tv_curve = view.findViewById(com.xh.abrustu.R.id.tv_arrows);
            tv_curve.setOnClickListener(v -> {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.ARROW);
            });

            View tv_rect = view.findViewById(com.xh.abrustu.R.id.tv_solid);
            tv_rect.setOnClickListener(v -> {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.CURVE);
            });

            View tv_oval = view.findViewById(com.xh.abrustu.R.id.tv_dashed);
            tv_oval.setOnClickListener(v -> {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.DASH);
            });

            View tv_line = view.findViewById(com.xh.abrustu.R.id.tv_line);
            tv_line.setOnClickListener(v -> {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.LINE);
            });

            View tv_curve_line = view.findViewById(com.xh.abrustu.R.id.tv_dashed_line);
            tv_curve_line.setOnClickListener(v -> {
                setNewDrawType(ExamNoteTitleView.PEN, DrawType.DASHLINE);
            });

            popupWindow = new PopupWindow(target, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            // Focusable and outside-touchable with a transparent background, so touching elsewhere
            // closes the popup.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        popupWindow.showAsDropDown(target, popupWindow.getWidth() / 2 - target.getWidth() / 2, 0);
    }

    private void showPwToolStyle(View target) {
        if (toolPopupWindow == null) {
            // Created on first use; a chosen tool switches to TOOL mode with that draw type.
            toolPopupWindow = PWToolViewHelper.showTool(target, drawType -> {
                setNewDrawType(ExamNoteTitleView.TOOL, drawType);
                return null;
            });
        }
        toolPopupWindow.showAsDropDown(target, toolPopupWindow.getWidth() / 2, 0);
    }


    public void updateTitle(int questionIndex) {
        if (titleText != null) {
            // For example, index 3 gives "第3题  便签".
            titleText.setText(String.format("第%d题  便签", questionIndex));
        }
    }

    @Override
    protected int layoutId() {
        return com.xh.abrustu.R.layout.view_exam_note_title;
    }
}
