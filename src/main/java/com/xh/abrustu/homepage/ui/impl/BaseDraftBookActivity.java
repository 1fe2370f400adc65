/*
 * Hosts a drafting pad laid over a question screen. clickOnShowDraft shows the handwriting view,
 * restores any saved strokes for the given question id and switches to pen mode; tapping the
 * view's child at position 3 hides the pad and writes its strokes to a file keyed by that id. The
 * toolbar buttons move the activity between three modes kept in curIsWrite: eraser, pen and
 * geometry. Each mode sets the button selection states and puts the inner handwriting view into
 * writing or rubber state, and then setDrawType applies the chosen DrawType and closes both
 * popups. Pausing, tapping the tool button again or child position 14 all take geometry mode back
 * to pen with a curve. Back navigation deletes the temporary handwriting directory and finishes
 * the activity.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.PWToolViewHelper;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.common.util.LeakUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.DrawType;

import java.io.File;

/**
 * 草稿本
 */
public abstract class BaseDraftBookActivity<V, T extends XhBasePresenter<V>> extends BaseActivity<V, T> implements IBaseView {
    @BindView(R.id.iv_tool)
    ImageView                mIvTool;
    @BindView(R.id.iv_line)
    ImageView                mIvLine;
    @BindView(R.id.iv_eraser)
    ImageView                mIvEraser;
    @BindView(R.id.iv_pen)
    ImageView                mIvPen;
    @BindView(com.xh.abrustu.R.id.handwritingView)
    DoExerciseHandwritingView handwritingView;
    /**
     * Last DrawType passed to setDrawType.
     */
    private DrawType         curDrawType;
    private int              curIsWrite;//0 橡皮、1 笔、2几何
    private static final int ERASER = 0;
    private static final int PEN    = 1;
    private static final int TOOL   = 2;
    /**
     * Line-style popup, built on the first tap of the line button and reused on later taps; it is
     * dismissed on every draw type change and in onDestroy.
     */
    private PopupWindow      popupWindow;
    /**
     * Geometry tool popup, built by PWToolViewHelper on first use and reused in the same way as
     * popupWindow.
     */
    private PopupWindow      toolPopupWindow;
    /**
     * Question id stored by clickOnShowDraft and used as the file key when the draft is saved at
     * child position 3; it is null until clickOnShowDraft runs.
     */
    private String           mQuestionId;

    @Override
    public void initView() {
        // Positions are indices the handwriting view reports for its own child controls: 3 closes
        // and saves the draft, 4 asks before clearing, and 14 leaves geometry mode; any other
        // position is ignored here.
        handwritingView.setOnChildViewClickListener((view, position, data) -> {
            switch (position) {
                case 3:
                    handwritingView.setVisibility(View.GONE);
                    setDraftStatue(View.GONE);
                    String handWriteStr = handwritingView.getHandWritingView().getStrokes();
                    // Strokes are written only when they are non-empty, so closing a blank pad
                    // leaves any earlier file for this question as it was.
                    if (!TextUtils.isEmpty(handWriteStr)) {
                        FileUtil.writeHandWrite3File("DEFAULT_DRAFT_BOOK_ID", mQuestionId, handWriteStr);
                    }
                    break;
                case 4:
                    SelectQuestionJudgeDialog.showClearDialog(BaseDraftBookActivity.this, handwritingView.getHandWritingView());
                    break;
                case 14:
                    setSaveGeometry();
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Either popup may still be showing when the activity is destroyed, so both are dismissed
        // before the superclass tears the window down.
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        Utils.clearTextLineCache();
        LeakUtil.getInstance().fixHuaWeiInputMethodManagerLeak(this);
        // onBackPressed deletes the temporary handwriting directory here as well; its finish call
        // is skipped when Utils.isActivityDestroyed reports the activity as destroyed.
        onBackPressed();
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_eraser, R.id.iv_line, R.id.iv_pen, R.id.iv_tool})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_eraser:
                setToEraser();
                break;
            case R.id.iv_line:
                showPwLineStyle(view);
                break;
            case R.id.iv_pen:
                setToPen();
                break;
            case R.id.iv_tool:
                // The tool button toggles. Outside geometry mode it opens the tool popup; inside
                // geometry mode it returns to pen with a plain curve.
                if (curIsWrite != TOOL) {
                    showPwToolStyle(view);
                } else {
                    setNewDrawType(PEN, DrawType.CURVE);
                }
                break;
        }
        // Tracking runs after the switch, so every bound button reports its click once, whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving geometry mode on pause means the pad is in pen or eraser mode whenever the
        // activity comes back.
        setSaveGeometry();
    }

    /**
     * Shows or hides the line, eraser and tool buttons together; the pen button is left unchanged.
     */
    private void setDraftStatue(int visible) {
        mIvLine.setVisibility(visible);
        mIvEraser.setVisibility(visible);
        mIvTool.setVisibility(visible);
    }


    /**
     * 初始化相应的草稿数据
     */
    public void clickOnShowDraft(String questionId) {
        // The id is stored first so that a later save from child position 3 writes under this
        // question's key.
        this.mQuestionId = questionId;
        handwritingView.setVisibility(View.VISIBLE);
        // restore runs only for a non-empty id, while the recovery below runs even when the id is
        // null or empty.
        if (!TextUtils.isEmpty(questionId)) {
            handwritingView.restore();
        }
        TopicUtil.recoverStudentAnswerDataIml("DEFAULT_DRAFT_BOOK_ID", questionId, //相应题目
                handwritingView.getHandWritingView());
        handwritingView.init();
        setDraftStatue(View.VISIBLE);
        // Ending in pen mode means every time the pad is shown it starts with the pen and line
        // buttons selected.
        setToPen();
    }

    private void setSaveGeometry() {
        // Any value other than eraser or pen counts as geometry. For example, curIsWrite 2 becomes
        // pen with DrawType.CURVE, while 0 or 1 are left unchanged.
        if (curIsWrite != ERASER && curIsWrite != PEN) {
            //几何状态需要退出保存几何至画板
            setNewDrawType(PEN, DrawType.CURVE);
        }
    }

    /**
     * 展示线型
     *
     * @param view
     */
    private void showPwLineStyle(View view) {
        if (popupWindow == null) {
            // The menu is inflated only once; each of its five entries switches to pen mode with
            // its own line DrawType.
            View contentView = getLayoutInflater().inflate(com.xh.abrustu.R.layout.layout_pw_line_style, null, false);
            contentView.findViewById(com.xh.abrustu.R.id.tv_arrows).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.ARROW);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(com.xh.abrustu.R.id.tv_solid).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.CURVE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(com.xh.abrustu.R.id.tv_dashed).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.DASH);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(com.xh.abrustu.R.id.tv_line).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.LINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            contentView.findViewById(com.xh.abrustu.R.id.tv_dashed_line).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.DASHLINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The anchor view is passed as the initial content, and setContentView replaces it
            // with the inflated menu straight afterwards.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(contentView);
            // Outside touch, focus and a background together let a tap outside the popup or the
            // back key close it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The x offset is half the popup's width value minus half the anchor's width, worked out
        // again on every show.
        popupWindow.showAsDropDown(view, popupWindow.getWidth() / 2 - view.getWidth() / 2, 0);
    }


    /**
     * 展示几何工具视图
     *
     * @param view 要弹起的位置视图
     */
    private void showPwToolStyle(View view) {
        if (toolPopupWindow == null) {
            // The callback switches to geometry mode with the picked DrawType; it returns null
            // because the callback must return a value.
            toolPopupWindow = PWToolViewHelper.showTool(view, geometry -> {
                setNewDrawType(TOOL, geometry);
                return null;
            });
        }
        toolPopupWindow.showAsDropDown(view, toolPopupWindow.getWidth() / 2, 0);
    }


    /**
     * Every mode change ends here, so both popups close whichever one made the choice.
     */
    private void setDrawType(DrawType type) {
        curDrawType = type;
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        handwritingView.getHandWritingView().setDrawType(type);
    }

    /**
     * The mode is set before the type is applied. TOOL calls setToGeometry and PEN calls setToPen;
     * ERASER or any other value changes only the draw type. For example, (TOOL, geometry) runs
     * setToGeometry and then setDrawType(geometry).
     */
    public void setNewDrawType(int writeType, DrawType type) {
        if (writeType == TOOL) {//工具
            setToGeometry();
        } else if (writeType == PEN) {//笔
            setToPen();
        }
        setDrawType(type);
    }

    /**
     * 设置成手写模式
     */
    private void setToPen() {
        mIvEraser.setSelected(false);
        mIvPen.setSelected(true);
        // The line button stays selected in pen mode because line styles are chosen from it.
        mIvLine.setSelected(true);
        mIvTool.setSelected(false);
        curIsWrite = PEN;
        handwritingView.getHandWritingView().setToWriting();
    }

    /**
     * 设置成几何模式
     */
    private void setToGeometry() {
        mIvEraser.setSelected(false);
        // In geometry mode the pen button stays selected and the pad keeps its writing state; only
        // the tool button replaces the line button as the selected one.
        mIvPen.setSelected(true);
        mIvLine.setSelected(false);
        mIvTool.setSelected(true);
        curIsWrite = TOOL;
        handwritingView.getHandWritingView().setToWriting();
    }

    /**
     * 设置成橡皮擦模式
     */
    private void setToEraser() {
        mIvEraser.setSelected(true);
        mIvPen.setSelected(false);
        mIvLine.setSelected(false);
        mIvTool.setSelected(false);
        curIsWrite = ERASER;
        // Eraser mode is the only mode that puts the pad into rubber state.
        handwritingView.getHandWritingView().setToRubber();
    }

    @Override
    public void onBackPressed() {
        File          file     = null;
        // If the path lookup throws GetUserInfoException, file stays null and nothing is deleted,
        // but the activity still finishes.
        try {
            file = new File(FileUtil.getLocalTmpHandWritePath("DEFAULT_DRAFT_BOOK_ID"));
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }
        if (file != null && file.exists()) {
            // The delete result is only logged; a failed delete does not stop the activity from
            // finishing.
            boolean result = FileUtil.deleteDir(file);
            XHLog.d(getClass().getSimpleName(), "result:" + result);
        }
        if (!Utils.isActivityDestroyed(this)) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports focus changes to the Matrix trace library alongside the AppMethodBeat.i and o
        // calls used elsewhere.
        AppMethodBeat.at(this, hasFocus);
    }

}
