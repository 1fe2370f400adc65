/*
 * Drives the top bar of a competition answering screen: a countdown label, a submit button, and
 * pen, eraser and tool buttons that pick the drawing mode. Ticks from the shared
 * ExerciseTimerHelper listener reveal the countdown and submit controls and swap the label
 * background, and the finish callback disables submit and reports code 103 through
 * onChildViewClick. Submit is gated twice: clicks must be 2 s apart, and the button is disabled
 * for 3 s after every accepted click or pattern change. Every mode choice, from a button or a
 * popup, goes through setNewDrawType, which keeps curIsWrite and curDrawType, selects one button
 * and reports code 8.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.helper.ExerciseTimerHelper;
import com.xh.abrustu.pk.TdConfig;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.PWToolViewHelper;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.pelnotor.xh_handwriting.DrawType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CptTitleView extends BaseFrameLayout {

    /**
     * Minimum gap in milliseconds between two accepted submit clicks.
     */
    private static final long DURATION = 2000;
    /**
     * Values for curIsWrite as passed to setNewDrawType; each one selects exactly one of
     * clearImage, lineImage and toolsImage.
     */
    public static final int ERASER = 0;
    public static final int PEN = 1;
    public static final int TOOL = 2;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.submitImage)
    ImageView submitImage;
    @BindView(R.id.lineImage)
    ImageView lineImage;
    @BindView(R.id.clearImage)
    ImageView clearImage;
    @BindView(R.id.toolsImage)
    ImageView toolsImage;
    /**
     * Time of the last accepted submit click; starting at 0 lets the first click through, because
     * the current time is far past 2000 ms.
     */
    long firstTime = 0;
    private ExerciseTimerHelper.SimpleExerciseTimerListener simpleExerciseTimerListener;
    /**
     * Both popups are created on first use and then reused; setNewDrawType dismisses both after
     * any choice.
     */
    private PopupWindow popupWindow, toolPopupWindow;

    public CptTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initView() {
        AppMethodBeat.i(962);
        super.initView();
        timeText.setVisibility(INVISIBLE);
        submitImage.setVisibility(INVISIBLE);
        findViewById(R.id.submitText).setVisibility(INVISIBLE);
        lineImage.setSelected(true);
        clearImage.setSelected(false);
        toolsImage.setSelected(false);
        updateTools(INVISIBLE);
        AppMethodBeat.o(962);
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(963);
        super.initListener();
        timeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(911);
                // Toggles PkRouter.openTest and shows a toast, only when PkUtils.isShowText() is
                // true and the user is not a debug user; otherwise the click is only tracked.
                if (PkUtils.isShowText() && !BrushUtil.isDebugUser()) {
                    if (PkRouter.openTest) {
                        PkRouter.openTest = false;
                        CustomToastUtil.showToast("关闭测试");
                    } else {
                        PkRouter.openTest = true;
                        CustomToastUtil.showToast("打开测试");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(911);
            }
        });
        submitImage.setOnClickListener(v -> {
            AppMethodBeat.i(981);
            Log.e("TAG", "curDrawType:" + curDrawType + " curIsWrite:" + curIsWrite);
            // Drops clicks within DURATION of the last accepted one: after a click accepted at 10
            // 000 ms, a click at 11 500 gives 1 500, which is not over 2 000, so it is ignored,
            // while one at 12 100 passes. An accepted click reports code 101, then postDelayEnable
            // greys the button for 3 s.
            if (System.currentTimeMillis() - firstTime > DURATION) {
                onChildViewClick(v, 101);
                firstTime = System.currentTimeMillis();
                postDelayEnable();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(981);
        });
        simpleExerciseTimerListener = new ExerciseTimerHelper.SimpleExerciseTimerListener() {

            @Override
            public void onTimer(String time, long timeMillis) {
                AppMethodBeat.i(959);
                // timeText is null once the binding has been unbound, so ticks that arrive after
                // that change nothing.
                if (timeText != null) {
                    // work_daojishi_hong is used when timeMillis is below 61 000, so 60 999 picks
                    // it and 61 000 still gets work_daojishi_huang. Every tick also makes the
                    // countdown and submit controls visible.
                    timeText.setBackgroundResource(timeMillis < 61_000 ? R.mipmap.work_daojishi_hong : R.mipmap.work_daojishi_huang);
                    timeText.setText(String.format("倒计时：%s", time));
                    timeText.setVisibility(VISIBLE);
                    submitImage.setVisibility(VISIBLE);
                    findViewById(R.id.submitText).setVisibility(VISIBLE);
                }
                AppMethodBeat.o(959);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(961);
                if (timeText != null) {
                    timeText.setText("倒计时：00:00");
                    updateSubmit(false);
                }
                // Code 103 is reported even when the views are already unbound.
                onChildViewClick(null, 103);
                AppMethodBeat.o(961);
            }
        };
        // The registration here is paired with the removal in onDetachedFromWindow.
        ExerciseTimerHelper.getInstance().addExerciseTimerListener(simpleExerciseTimerListener);
        AppMethodBeat.o(963);
    }

    /**
     * Compared in updateSubmit against TdConfig.PATTERN_INTEGRAL, PATTERN_ROB and
     * PATTERN_KNOCKOUT; it stays 0 until updateCptType runs.
     */
    private int pattern;

    /**
     * Storing the pattern does not redraw the button by itself; postDelayEnable refreshes it at
     * once in the disabled state and again, enabled, 3 s later.
     */
    public void updateCptType(int type) {
        AppMethodBeat.i(964);
        pattern = type;
        postDelayEnable();
        AppMethodBeat.o(964);
    }

    public void updateTools(int visibility) {
        AppMethodBeat.i(965);
        toolsImage.setVisibility(visibility);
        clearImage.setVisibility(visibility);
        lineImage.setVisibility(visibility);
        // The toolsLayout container is switched together with its three buttons, so a caller needs
        // only this one call.
        findViewById(R.id.toolsLayout).setVisibility(visibility);
        AppMethodBeat.o(965);
    }

    public void updateSubmit(boolean b) {
        AppMethodBeat.i(966);
        // the word of the pattern's picture: 提交 (btn_tijiao_zuoti, btn_pk_tijiao_grey) or 下一题 (btn_xiayiti_*)
        ((TextView) findViewById(R.id.submitText)).setText(pattern == TdConfig.PATTERN_ROB ? "提交" : "下一题");
        // INTEGRAL and KNOCKOUT share the same pair of images. A pattern that matches none of the
        // three changes only the label, and the image, enabled and clickable state stay as they
        // were.
        if (pattern == TdConfig.PATTERN_INTEGRAL) {
            if (b) {
                submitImage.setImageResource(R.mipmap.btn_xiayiti_zuoti);
                submitImage.setClickable(true);
                submitImage.setEnabled(true);
            } else {
                submitImage.setClickable(false);
                submitImage.setEnabled(false);
                submitImage.setImageResource(R.mipmap.btn_xiayiti_xiayiti);
            }
        } else if (pattern == TdConfig.PATTERN_ROB) {
            if (b) {
                submitImage.setImageResource(R.mipmap.btn_tijiao_zuoti);
                submitImage.setClickable(true);
                submitImage.setEnabled(true);
            } else {
                submitImage.setClickable(false);
                submitImage.setEnabled(false);
                submitImage.setImageResource(R.mipmap.btn_pk_tijiao_grey);
            }
        } else if (pattern == TdConfig.PATTERN_KNOCKOUT) {
            if (b) {
                submitImage.setImageResource(R.mipmap.btn_xiayiti_zuoti);
                submitImage.setClickable(true);
                submitImage.setEnabled(true);
            } else {
                submitImage.setClickable(false);
                submitImage.setEnabled(false);
                submitImage.setImageResource(R.mipmap.btn_xiayiti_xiayiti);
            }
        }
        AppMethodBeat.o(966);
    }

    /**
     * Disables submit now and posts the re-enable after 3000 ms on a Handler bound to the calling
     * thread's Looper, so the calling thread must have one, such as the main thread.
     */
    public void postDelayEnable() {
        AppMethodBeat.i(967);
        updateSubmit(false);
        new Handler().postDelayed(() -> {
            AppMethodBeat.i(979);
            updateSubmit(true);
            AppMethodBeat.o(979);
        }, 3000);
        AppMethodBeat.o(967);
    }

    @Override
    protected void onDetachedFromWindow() {
        AppMethodBeat.i(968);
        super.onDetachedFromWindow();
        ExerciseTimerHelper.getInstance().removeExerciseTimerListener(simpleExerciseTimerListener);
        ExerciseTimerHelper.getInstance().onDestory();
        AppMethodBeat.o(968);
    }

    private int curIsWrite = PEN;//最后一次点击按钮，默认是笔
    //最后一次选择的笔或工具类型
    private DrawType curDrawType = DrawType.CURVE;

    public int getCurIsWrite() {
        return curIsWrite;
    }

    /**
     * Returns null while the eraser is active, because the eraser button sets a null type.
     */
    public DrawType getCurDrawType() {
        return curDrawType;
    }

    /**
     * A second tap on the tool button while a tool is active goes back to PEN with CURVE instead
     * of reopening the popup; from PEN or ERASER the tap opens the tool popup. The line button
     * always opens its popup, and the eraser button switches straight to ERASER with no type.
     */
    @OnClick({R.id.lineImage, R.id.toolsImage, R.id.clearImage})
    protected void onClick(View v) {
        AppMethodBeat.i(969);
        switch (v.getId()) {
            case R.id.toolsImage://几何图形
                if (curIsWrite == TOOL) {
                    setNewDrawType(PEN, DrawType.CURVE);
                } else if (curIsWrite == PEN || curIsWrite == ERASER) {
                    showPwToolStyle(v);
                }
                break;
            case R.id.lineImage://笔类型
                showPwLineStyle(v);
                break;
            case R.id.clearImage://橡皮
                setNewDrawType(ERASER, null);
                break;
        }
        AppMethodBeat.o(969);
    }

    /**
     * Stores the mode and type even when write is none of the three constants, and in that case
     * the button selection is left as it was. Every call also dismisses both popups and reports
     * code 8, so any choice made in a popup closes it.
     */
    public void setNewDrawType(int write, DrawType type) {
        AppMethodBeat.i(970);
        curIsWrite = write;
        curDrawType = type;
        if (write == TOOL) {
            lineImage.setSelected(false);
            clearImage.setSelected(false);
            toolsImage.setSelected(true);
        } else if (write == PEN) {
            lineImage.setSelected(true);
            clearImage.setSelected(false);
            toolsImage.setSelected(false);
        } else if (write == ERASER) {
            lineImage.setSelected(false);
            clearImage.setSelected(true);
            toolsImage.setSelected(false);
        }
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        onChildViewClick(null, 8);//类型改变
        AppMethodBeat.o(970);
    }

    private void showPwLineStyle(View v) {
        AppMethodBeat.i(971);
        // The popup is built once and reused on later taps; each of its five entries picks PEN
        // with its own DrawType.
        if (popupWindow == null) {
            View popupView = View.inflate(context, R.layout.layout_pw_line_style, null);
            popupView.findViewById(R.id.tv_arrows).setOnClickListener(arrows -> {
                AppMethodBeat.i(978);
                setNewDrawType(PEN, DrawType.ARROW);
                SensorsDataAutoTrackHelper.trackViewOnClick(arrows);
                AppMethodBeat.o(978);
            });
            popupView.findViewById(R.id.tv_solid).setOnClickListener(tv_solid -> {
                AppMethodBeat.i(977);
                setNewDrawType(PEN, DrawType.CURVE);
                SensorsDataAutoTrackHelper.trackViewOnClick(tv_solid);
                AppMethodBeat.o(977);
            });
            popupView.findViewById(R.id.tv_dashed).setOnClickListener(tv_dashed -> {
                AppMethodBeat.i(976);
                setNewDrawType(PEN, DrawType.DASH);
                SensorsDataAutoTrackHelper.trackViewOnClick(tv_dashed);
                AppMethodBeat.o(976);
            });
            popupView.findViewById(R.id.tv_line).setOnClickListener(tv_line -> {
                AppMethodBeat.i(975);
                setNewDrawType(PEN, DrawType.LINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(tv_line);
                AppMethodBeat.o(975);
            });
            popupView.findViewById(R.id.tv_dashed_line).setOnClickListener(tv_dashed_line -> {
                AppMethodBeat.i(974);
                setNewDrawType(PEN, DrawType.DASHLINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(tv_dashed_line);
                AppMethodBeat.o(974);
            });
            // The anchor passed to the constructor is replaced as content by the inflated
            // popupView on the next line.
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
            popupWindow.setOutsideTouchable(true);
            // A focusable popup that has a background drawable, here fully transparent, closes
            // when touched outside.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The horizontal offset is half the popup's reported width minus half the anchor's width:
        // with 200 and 80 the popup shows 100 - 40 = 60 px right of the anchor's left edge.
        popupWindow.showAsDropDown(v, popupWindow.getWidth() / 2 - v.getWidth() / 2, 0);
        AppMethodBeat.o(971);
    }

    private void showPwToolStyle(View v) {
        AppMethodBeat.i(972);
        if (toolPopupWindow == null) {
            // PWToolViewHelper.showTool builds the popup once; its callback switches to TOOL with
            // the chosen type and returns null as its Unit result.
            toolPopupWindow = PWToolViewHelper.showTool(v, new Function1<DrawType, Unit>() {
                @Override
                public Unit invoke(DrawType type) {
                    AppMethodBeat.i(973);
                    setNewDrawType(TOOL, type);
                    AppMethodBeat.o(973);
                    return null;
                }
            });
        }
        // The offset here is half the popup's reported width, without the anchor term that the
        // line popup uses.
        toolPopupWindow.showAsDropDown(v, toolPopupWindow.getWidth() / 2, 0);
        AppMethodBeat.o(972);
    }


    @Override
    protected int layoutId() {
        return R.layout.view_cpt_title;
    }
}
