/*
 * Drives the header bar shown above an exercise question: it switches between three drawing modes,
 * runs a countdown for surprise questions, and moves the bar between the answering, proofreading
 * and result states. The host must pass the exercise with update() first, because
 * updateHeaderView, cancelCountdown and showResultLayout all read that entity without a null
 * check. Tool taps go from onClick to setNewDrawType, which stores the mode and style, updates the
 * icons' selected state, closes both popups and reports the change through onChildViewClick.
 * Callers read the choice back with getCurIsWrite and getCurDrawType. The countdown's Disposable
 * lives in the entity's mExtraFields, so it survives header refreshes of the same exercise.
 */
package com.xh.common.science.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.util.BrushStatusBarCompat;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.PWToolViewHelper;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.Utils;
import com.pelnotor.xh_handwriting.DrawType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Binds its children from the layout returned by layoutId and reports user actions to the host
 * through onChildViewClick with a numeric code: 2 back, 7 submit, 8 drawing mode changed, 12
 * proofread tip, 13 text size.
 */
public class DoExerciseHeaderView extends BaseDataFrameLayout<ExerciseEntity> {
    /**
     * Values held by curIsWrite; a second tap on the tool icon while in TOOL mode goes back to
     * PEN.
     */
    public final static int ERASER = 0;   //0:橡皮擦
    public final static int PEN = 1;//1:画笔
    public final static int TOOL = 2;//2:工具

    @BindView(R2.id.surpriseQuestionView)
    DoExerciseSurpriseQuestionView surpriseQuestionView;
    @BindView(R2.id.txt_result_score)
    TextView mTxtResultScore;
    @BindView(R2.id.txt_result)
    TextView mTxtResult;
    @BindView(R2.id.layout_continuous_rights)
    LinearLayout mLayoutContinuousRights;
    @BindView(R2.id.tv_continuous_rights)
    TextView mTvContinuousRights;

    @BindView(R2.id.layout_head_view)
    FrameLayout mLayoutHeadView;
    @BindView(R2.id.iv_line)
    ImageView mIvLine;
    @BindView(R2.id.iv_eraser)
    ImageView mIvEraser;
    @BindView(R2.id.iv_tool)
    ImageView mIvTool;
    @BindView(R2.id.iv_text_size_setting)
    ImageView mIvTextSetting;
    @BindView(R2.id.txt_result_proofread_tip)
    TextView mTxtResultProofreadTip;
    @BindView(R2.id.img_result_bg)
    ImageView mImgResultBg;
    @BindView(R2.id.layout_result)
    RelativeLayout mLayoutResult;
    @BindView(R2.id.layout_tip_start_proofread)
    LinearLayout mLayoutTipStartProofread;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * Current drawing mode, one of ERASER, PEN or TOOL; it starts as PEN to match the line icon
     * that initView marks as selected.
     */
    private int curIsWrite = PEN;
    /**
     * Both popups are built on first use and then reused; setNewDrawType dismisses whichever one
     * is showing.
     */
    private PopupWindow popupWindow;
    private PopupWindow toolPopupWindow;
    /**
     * Style within the current mode; it is null while the eraser is active, because the eraser
     * branch passes null to setNewDrawType.
     */
    private DrawType curDrawType = DrawType.CURVE;
    /**
     * Set by update(); it must be non-null before updateHeaderView, cancelCountdown or
     * showResultLayout runs.
     */
    private ExerciseEntity entity;

    @Override
    protected int layoutId() {
        return R.layout.view_do_exercise_header;
    }

    public DoExerciseHeaderView(Context context) {
        super(context);
    }

    public DoExerciseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(ExerciseEntity data) {
        // Only stores the reference; no view changes until updateHeaderView or one of the show
        // methods is called.
        this.entity = data;
    }

    @Override
    protected void initView() {
        super.initView();
        // The starting state matches curIsWrite = PEN: the line icon is selected, and the result
        // and surprise views stay hidden until a later call shows them.
        mIvLine.setSelected(true);
        mIvEraser.setSelected(false);
        mIvTool.setSelected(false);
        mImgResultBg.setVisibility(GONE);
        mLayoutResult.setVisibility(GONE);
        mLayoutContinuousRights.setVisibility(GONE);
        surpriseQuestionView.setVisibility(GONE);
        // Submit is wired here rather than through the click annotation, and it reports code 7.
        OnClickHelper.setOnClickListener(mTvSubmit, v -> onChildViewClick(v, 7));
    }

    public void hideFunctionButtons() {
        // INVISIBLE rather than GONE keeps the icons' space, so the rest of the header does not
        // shift.
        mIvTextSetting.setVisibility(INVISIBLE);
        mIvLine.setVisibility(INVISIBLE);
        mIvEraser.setVisibility(INVISIBLE);
        mIvTool.setVisibility(INVISIBLE);
        // the tools' words hide with them
        findViewById(R.id.layout_tools).setVisibility(INVISIBLE);
        surpriseQuestionView.setVisibility(GONE);
    }

    public void updateHeaderView() {
        // Resets the bar to the answering state, which undoes any earlier result or proofread
        // layout.
        setStatusBar(R.color.colorPrimary);
        mIvTextSetting.setVisibility(VISIBLE);
        mIvLine.setVisibility(VISIBLE);
        mIvEraser.setVisibility(VISIBLE);
        mIvTool.setVisibility(VISIBLE);
        findViewById(R.id.layout_tools).setVisibility(VISIBLE);
        mTvSubmit.setText("提交");
        mLayoutHeadView.setBackgroundColor(Utils.getColor(context, R.color.colorPrimary));
        mImgResultBg.setVisibility(GONE);
        mLayoutResult.setVisibility(GONE);
        mLayoutContinuousRights.setVisibility(GONE);
        // This also closes any open popup and reports code 8, so the host switches back to a solid
        // curve pen.
        setNewDrawType(DoExerciseHeaderView.PEN, DrawType.CURVE);

        // Assumes curIndex is a valid index into questionBeanList. A surprise question that
        // already has time recorded loses its surprise flag, so going back to it shows no
        // countdown.
        StudentQuestionBean bean = entity.questionBeanList.get(entity.curIndex);
        if (bean.isSurprise() && bean.getTimeConsuming() != 0) {
            bean.setSurprise(false);
        }
        surpriseQuestionView.setVisibility(entity.questionBeanList.get(entity.curIndex).isSurprise() ? VISIBLE : GONE);
        if (entity.questionBeanList.get(entity.curIndex).isSurprise()) {
            //判断当前书本是属于科学还是知识
            if (BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId)) {
                // Reached only for science or knowledge books; other books show the surprise view
                // but nothing counts down.
                final int scorePoint = (int) ScoreLevelRule.getSurpriseScore(entity.bookId);//惊喜题可获取的积分
                final int surpriseLimitTime = ScoreLevelRule.getSurpriseTime(entity.bookId, entity.difficulty, entity.questionSystemType);//限制的时长 单位秒
                entity.mExtraFields.setSurpriseLimitTime(surpriseLimitTime);//保存数据
                // While mExtraFields holds a disposable, no new countdown starts. cancelCountdown
                // disposes it and clears it, so a later surprise question starts a new timer.
                if (entity.mExtraFields.getDisposable() == null) {
                    // Only reached when no timer is running, so refreshing the same question does
                    // not restart the countdown.
                    surpriseQuestionView.setVisibility(VISIBLE);
                    surpriseQuestionView.mTvSurpriseMarks.setText(String.format(Locale.getDefault(), "+%d积分", scorePoint));//显示积分 + title
                    // The count is in 50 ms ticks, 20 per second, so a 30 s limit gives a progress
                    // max of 600.
                    final int surpriseLimitTimeMs = entity.mExtraFields.getSurpriseLimitTime() * 20;//以50毫秒为单位的总刻度数

                    surpriseQuestionView.mPbSurpriseTimeLimit.setMax(surpriseLimitTimeMs);
                    //进度条计时单位50毫秒
                    entity.mExtraFields.setDisposable(Observable.interval(0, 50, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((progress) -> {
                                // Integer division rounds the seconds down: with a max of 600,
                                // tick 581 gives 19 / 20 = 0, so the text reads 0 for the whole
                                // final second.
                                int secondsLeft = (surpriseLimitTimeMs - progress.intValue()) / 20;//秒数,如果是100 / 20 = 5s
                                if (progress.intValue() <= surpriseLimitTimeMs) {
                                    String countdown = String.format(Locale.getDefault(), "倒计时：%d秒", secondsLeft);
                                    surpriseQuestionView.mTvCountdown.setText(countdown);
                                    // On the last tick the header and status bar switch to the
                                    // time-out colour and the surprise image changes, then the
                                    // timer stops itself.
                                    if (progress.intValue() == surpriseLimitTimeMs) {
                                        int bgColor = getResources().getColor(R.color.color_main_bottom_tab_unselect);
                                        mLayoutHeadView.setBackgroundColor(bgColor);
                                        surpriseQuestionView.mIvSurpriseBg.setImageResource(R.mipmap.do_exercise_surprise_time_out);
                                        setStatusBar(R.color.color_main_bottom_tab_unselect);
                                        cancelCountdown();
                                    }
                                    // This runs after cancelCountdown on the final tick, so the
                                    // bar still reaches its max.
                                    surpriseQuestionView.mPbSurpriseTimeLimit.setProgress(progress.intValue());
                                } else {
                                    // Fallback for a tick past the max: it only stops the timer
                                    // and leaves the views unchanged.
                                    cancelCountdown();
                                }
                            })
                    );
                }
            }
        } else {
            // A question that is not a surprise stops any timer left over from an earlier
            // question.
            cancelCountdown();
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_tool, R2.id.iv_line, R2.id.iv_eraser, R2.id.txt_result_proofread_tip, R2.id.iv_text_size_setting})
    protected void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            onChildViewClick(view, 2);
        } else if (i == R.id.iv_tool) {
            // The tool icon works as a toggle: in TOOL mode a tap returns to the solid curve pen,
            // otherwise it opens the tool popup.
            if (curIsWrite == TOOL) {
                setNewDrawType(PEN, DrawType.CURVE);
            } else if (curIsWrite == PEN || curIsWrite == ERASER) {
                showPwToolStyle(view);
            }
        } else if (i == R.id.iv_line) {
            showPwLineStyle(view);
        } else if (i == R.id.iv_eraser) {
            setNewDrawType(ERASER, null);
        } else if (i == R.id.txt_result_proofread_tip) {
            onChildViewClick(view, 12);
        } else if (i == R.id.iv_text_size_setting) {
            onChildViewClick(view, 13);
        }
    }

    /**
     * 点击画笔时的弹窗
     */
    private void showPwLineStyle(View view) {

        // Each option in this popup switches to PEN with its own style, and setNewDrawType then
        // closes the popup.
        if (popupWindow == null) {
            View contentView = inflate(context, R.layout.layout_pw_line_style, null);
            //箭头
            contentView.findViewById(R.id.tv_arrows).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.ARROW);
            });
            //实线
            contentView.findViewById(R.id.tv_solid).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.CURVE);
            });
            //虚线
            contentView.findViewById(R.id.tv_dashed).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.DASH);
            });
            //实线
            contentView.findViewById(R.id.tv_line).setOnClickListener(v -> {
                setNewDrawType(PEN, DrawType.LINE);
            });
            //虚线
            contentView.findViewById(R.id.tv_dashed_line).setOnClickListener(v -> setNewDrawType(PEN, DrawType.DASHLINE));
            // The anchor view is passed as the first content but is replaced straight away by the
            // inflated layout.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(contentView);

            // Focusable together with outside-touchable lets a tap outside the popup close it; the
            // background colour is fully transparent.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // The content is measured first so its width is known before it is shown. The x offset
        // centres it under the anchor: an 80 px anchor and 240 px content give 40 - 120 = -80.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(view, view.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2, 0);
    }

    /**
     * 弹出工具
     */
    private void showPwToolStyle(View view) {
        if (toolPopupWindow == null) {
            // The helper builds the tool popup and takes a callback that switches to TOOL with the
            // chosen type; the callback returns null because its type requires a return value.
            this.toolPopupWindow = PWToolViewHelper.showTool(view, (type) -> {
                setNewDrawType(TOOL, type);
                return null;
            });
        }
        toolPopupWindow.showAsDropDown(view, toolPopupWindow.getWidth() / 2, 0);
    }

    /**
     * 设置画笔样式
     */
    public void setNewDrawType(int which, DrawType drawType) {
        // Mode and style are stored before the icons change; a value other than the three
        // constants is still stored but leaves the icon selection as it was.
        curIsWrite = which;
        this.curDrawType = drawType;
        if (which == TOOL) {
            mIvLine.setSelected(false);
            mIvEraser.setSelected(false);
            mIvTool.setSelected(true);
        } else if (which == PEN) {
            mIvLine.setSelected(true);
            mIvEraser.setSelected(false);
            mIvTool.setSelected(false);
        } else if (which == ERASER) {
            mIvLine.setSelected(false);
            mIvEraser.setSelected(true);
            mIvTool.setSelected(false);
        }
        // Both popups are closed, whichever one the choice came from.
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        // Tells the host through code 8, with no view, that the mode or style has changed; the
        // host can then read both back with the getters.
        onChildViewClick(null, 8);
    }

    public int getCurIsWrite() {
        return curIsWrite;
    }

    public DrawType getCurDrawType() {
        return curDrawType;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Disposing stops the interval, and the disposable is then cleared from mExtraFields.
        if (entity.mExtraFields != null && entity.mExtraFields.getDisposable() != null) {
            // A second call does nothing, because the cleared disposable fails the check above.
            entity.mExtraFields.getDisposable().dispose();
            entity.mExtraFields.setDisposable(null);
        }
    }

    /**
     * 显示校对的view
     */
    public void showProofreadLayout() {
        // Proofreading state: the result area shows the start-proofread hint instead of a score,
        // and the submit button gets a new label.
        setStatusBar(R.color.colorPrimary);
        mImgResultBg.setVisibility(VISIBLE);
        mLayoutResult.setVisibility(VISIBLE);
        // The tip is hidden here for school-fabricated users and again below for high-school
        // users, so either condition hides it.
        mTxtResultProofreadTip.setVisibility(UserManager.getInstance().isSchoolFabricated() ? GONE : VISIBLE);
        mTxtResultScore.setVisibility(GONE);
        mTxtResult.setVisibility(INVISIBLE);
        mLayoutTipStartProofread.setVisibility(VISIBLE);
        mLayoutContinuousRights.setVisibility(GONE);
        mLayoutHeadView.setBackgroundColor(Utils.getColor(context, R.color.colorPrimary));
        mImgResultBg.setImageResource(R.mipmap.homepage_proofread_bg_blue);
        mTvSubmit.setText("校对完成");
        if (UserManager.getInstance().isHighSchool()) {
            mTxtResultProofreadTip.setVisibility(GONE);
        }
    }

    /**
     * 显示对错和提示等
     */
    public void showResultLayout() {
        // Both scores are cast to int before they are formatted.
        String proofreadScoreForShow = getProofreadScoreForShow((int) entity.curScore);
        String upLevelScoreForShow = getProofreadScoreForShow((int) entity.curUpLevelScore);

        mLayoutResult.setVisibility(VISIBLE);
        mImgResultBg.setVisibility(VISIBLE);
        mTxtResultScore.setVisibility(VISIBLE);
        mTxtResultProofreadTip.setVisibility(GONE);
        mTxtResult.setVisibility(VISIBLE);
        mLayoutTipStartProofread.setVisibility(GONE);
        Drawable drawable;
        // A right answer uses the primary colour with a green mark; a wrong one uses color_72869B
        // with a red mark. In both cases the status bar takes the same colour.
        if (entity.curProofreadResult.isProofreadResult()) {
            mImgResultBg.setImageResource(R.mipmap.homepage_right_bg_blue);
            mTxtResult.setText(context.getString(R.string.do_exercise_answer_right));
            mLayoutHeadView.setBackgroundColor(Utils.getColor(context, R.color.colorPrimary));
            drawable = getResources().getDrawable(R.mipmap.homepage_round_right_green);
            mLayoutHeadView.setBackgroundColor(Utils.getColor(context, R.color.colorPrimary));
            setStatusBar(R.color.colorPrimary);
        } else {
            mImgResultBg.setImageResource(R.mipmap.homepage_wrong_bg_black);
            mTxtResult.setText(context.getString(R.string.do_exercise_answer_wrong));
            mLayoutHeadView.setBackgroundColor(Utils.getColor(context, R.color.color_72869B));
            drawable = getResources().getDrawable(R.mipmap.homepage_round_wrong_red);
            setStatusBar(R.color.color_72869B);
        }
        // setCompoundDrawables only draws a drawable that has bounds, so the icon is sized to its
        // minimum size and placed to the right of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTxtResult.setCompoundDrawables(null, null, drawable, null);

        // Game type 2 and wrong-question books show an empty score and skip the streak block
        // below. That block keeps whatever visibility it had, which updateHeaderView and
        // showProofreadLayout both set to hidden.
        if (entity.gameType == 2 || BookUtil.isWrongRepository(entity.bookId)) {
            mTxtResultScore.setText("");
        } else if (TextUtils.isEmpty(proofreadScoreForShow)) {
            mTxtResultScore.setText(proofreadScoreForShow);
        } else {
            mTxtResultScore.setText(String.format(Locale.getDefault(), "积分%s,等级分%s", proofreadScoreForShow, upLevelScoreForShow));
        }

        if (entity.gameType != 2 && !BookUtil.isWrongRepository(entity.bookId)) {
            // The streak shows only from 2 up to the book's continuity limit. With a limit of 5,
            // counts of 3 and 5 show "连对+3" and "连对+5", while 1 or 6 hide it.
            if (entity.mExtraFields.getContinuousRights() > 1 && entity.mExtraFields.getContinuousRights() <= ScoreLevelRule.getContinuityCount(entity.bookId)) {
                mLayoutContinuousRights.setVisibility(VISIBLE);
                mTvContinuousRights.setText(String.format(Locale.getDefault(), "连对+%d", entity.mExtraFields.getContinuousRights()));
            } else {
                mLayoutContinuousRights.setVisibility(GONE);
            }
            // High-school users see neither the score nor the proofread tip.
            if (UserManager.getInstance().isHighSchool()) {
                mTxtResultScore.setVisibility(GONE);
                mTxtResultProofreadTip.setVisibility(GONE);
            }
        }
    }

    /**
     * Always returns a signed, non-empty string: 5 gives +5, 0 gives +0, and -3 gives -3 because
     * the minus sign comes from the number itself.
     */
    private String getProofreadScoreForShow(int score) {
        if (score > 0) {
            return "+" + score;
        } else if (score == 0) {
            return "+0";
        } else {
            return "" + score;
        }
    }

    /**
     * Does nothing unless the context is a BaseBrushActivity; the id is a colour resource,
     * resolved to a colour before it is applied.
     */
    public void setStatusBar(int id) {
        Activity activity;
        if (context instanceof BaseBrushActivity) {
            activity = (Activity) context;
            BrushStatusBarCompat.compat(activity, Utils.getColor(context, id));
        }
    }

}
