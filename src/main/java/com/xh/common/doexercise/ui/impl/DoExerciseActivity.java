/*
 * Drives one exercise-answering screen. It binds the header, question, draft-pad and result views,
 * and forwards user actions and lifecycle events to a DoExercisePresenter, which calls back
 * through the IDoExerciseView methods to render questions, results and countdowns. A question is
 * shown either in one QTQuestionView or, for complex questions, as a parent stem view plus a
 * ViewPager of son questions. getUsingQtQuestionView picks between the two, and each drawing-mode
 * change is pushed to that view, to the son pager adapter and to the draft handwriting view.
 * curIsWrite and curDrawType hold the pen, eraser or geometry-tool state shared by those paths.
 * initViewImpl sets up the presenter from the intent extras before a topic is selected, and
 * onDestroy tears it down.
 */
package com.xh.common.doexercise.ui.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.common.PWToolViewHelper;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.adapter.SonQuestionPagerAdapter;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.doexercise.beans.QuestionErrorEventBean;
import com.xh.common.doexercise.presenter.impl.DoExercisePresenter;
import com.xh.common.doexercise.ui.IDoExerciseView;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.RoundRectProgressbar;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.logutils.LogManager;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.xh.xhcore.common.util.XHToast;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoExerciseActivity extends BaseActivity implements IDoExerciseView {
    private static final String TAG = "DoExerciseActivity";
    /**
     * Drawing modes kept in curIsWrite. PEN also equals the literal 1 that the line-style and tool
     * handlers pass to setNewDrawType.
     */
    private static final int ERASER = 0;
    private static final int PEN = 1;
    private static final int TOOL = 2;


    /**
     * Question view for non-complex questions. resetHeight1 looks up a child with the same id
     * inside it.
     */
    @BindView(R2.id.qt_scroll_layout)
    QTQuestionView mQtQuestionView;

    @BindView(R2.id.layout_head_view)
    FrameLayout mLayoutHeadView;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.txt_topic_lecture)
    ImageView mTxtTopicLecture;

    @BindView(R2.id.txt_topic_score)
    TextView mTxtTopicScore;

    @BindView(R2.id.txt_topic_difficulty)
    TextView mTxtTopicDifficulty;

    @BindView(R2.id.txt_topic_index)
    TextView mTxtTopicIndex;

    @BindView(R2.id.iv_multi_select)
    ImageView mImgMultiSelect;

    @BindView(R2.id.txt_topic_answer_for_debug)
    TextView mTxtTopicAnswerForDebug;

    @BindView(R2.id.img_do_problem)
    ImageView mImgDoProblem;

    @BindView(R2.id.txt_topic_collect)
    ImageView mTxtTopicCollect;

    @BindView(R2.id.iv_draft_handler)
    ImageView mIvDraftHandler;

    @BindView(R2.id.txt_topic_draft_book)
    TextView mTxtTopicDraftBook;

    @BindView(R2.id.txt_topic_explain)
    TextView mTxtTopicExplain;

    @BindView(R2.id.iv_eraser)
    ImageView mIvEraser;

    @BindView(R2.id.iv_line)
    ImageView mIvLine;

    @BindView(R2.id.iv_tool)
    ImageView mIvTool;

    @BindView(R2.id.iv_text_size_setting)
    ImageView mIvTextSetting;

    /**
     * Draft pad opened from the draft-book button. Every draw-type change and every pen/eraser
     * change is mirrored onto its inner HandWritingView.
     */
    @BindView(R2.id.geometry_view)
    DoExerciseHandwritingView handwritingView;

    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R2.id.layout_result)
    RelativeLayout mLayoutResult;

    @BindView(R2.id.img_result_bg)
    ImageView mImgResultBg;

    @BindView(R2.id.txt_result)
    TextView mTxtResult;

    @BindView(R2.id.txt_result_score)
    TextView mTxtResultScore;

    @BindView(R2.id.txt_result_proofread_tip)
    TextView mTxtResultProofreadTip;

    @BindView(R2.id.layout_tip_start_proofread)
    LinearLayout mLayoutTipStartProofread;

    @BindView(R2.id.layout_continuous_rights)
    LinearLayout mLayoutContinuousRights;

    @BindView(R2.id.tv_continuous_rights)
    TextView mTvContinuousRights;

    @BindView(R2.id.pb_surprise_time_limit)
    RoundRectProgressbar mPbSurpriseTimeLimit;

    @BindView(R2.id.iv_surprise_bg)
    ImageView mIvSurpriseBg;

    @BindView(R2.id.tv_surprise_marks)
    TextView mTvSurpriseMarks;

    @BindView(R2.id.tv_countdown)
    TextView mTvCountdown;


    /**
     * Pager of son questions. It is shown only for complex questions and is fed by
     * sonQuestionPagerAdapter.
     */
    @BindView(R2.id.question_view_pager)
    ViewPager mQtQuestionViewPager;

    /**
     * Stem view for complex questions. It sits inside mQtQuestionLayoutForComplex, and
     * getUsingQtQuestionView returns it when the presenter reports a complex question.
     */
    @BindView(R2.id.question_view_for_complex)
    QTQuestionView mQtQuestionViewForComplex;

    @BindView(R2.id.qt_scroll_question_layout)
    FrameLayout mQtQuestionLayoutForComplex;

    @BindView(R2.id.balloon_do_exercise_progress)
    BalloonProgressbar mBalloonProgressbar;

    /**
     * resetHeight2 forces the height of this block's parent to 230 dp after a complex question is
     * shown.
     */
    @BindView(R2.id.xh_sliding_block)
    View mQtQuestionSlidingBlock;

    @BindView(R2.id.explan_parent)
    LinearLayout explanParent;

    @BindView(R2.id.tv_explanation_parent_title)
    TextView tvExplainTitle;


    @BindView(R2.id.tv_explanation_parent)
    XHRichText tvExplanParent;

    @BindView(R2.id.rl_surprise_question)
    RelativeLayout mRlSurpriseQuestion;

    @BindView(R2.id.txt_topic_type)
    TextView mTxtTopicType;

    @BindView(R2.id.txt_topic_objection)
    TextView txtTopicObjection;

    private PopupWindow popupWindow;
    private PopupWindow toolPopupWindow;
    /**
     * Current mode, one of ERASER, PEN or TOOL. As an int field it starts at 0, which is ERASER,
     * until one of the setTo methods runs.
     */
    private int curIsWrite;
    /**
     * Last draw type passed to setDrawType.
     */
    private DrawType curDrawType;
    /* 防误触用 开始 */
    private long timeMillis = 0;
    /**
     * Minimum gap between two back-key warning toasts in onKeyDown. timeMillis holds when the last
     * toast was shown; it starts at 0, so the first press always warns.
     */
    private static final int THREE_SECOND = 3000; // 3秒
    /* 防误触用 结束 */

    private float width = 0.0F;

    /**
     * Recreated for each complex question in showQuestionForComplex. It stays null until the first
     * complex question is shown, which is why every use checks it.
     */
    private SonQuestionPagerAdapter sonQuestionPagerAdapter;
    /**
     * Created once in showQuestionIml and shared by both question views. The remove-then-add there
     * keeps it registered at most once per view.
     */
    private View.OnAttachStateChangeListener detachListener;

    @Override
    public XhBasePresenter initPresenter() {
        return initPresenter_2();
    }

    @Override
    public Boolean getIsOpenBindDelayContinuousClick() {
        return false;
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then the pager adapter is detached and the proofread
        // dialog and both popups are dismissed. All of this happens before super.onDestroy, so
        // nothing tied to the window outlives the activity.
        Utils.clearTextLineCache();
        if (presenter != null) {
            ((DoExercisePresenter) presenter).onDestroy();
        }
        if (mQtQuestionViewPager != null) {
            mQtQuestionViewPager.setAdapter(null);
        }
        Utils.dismissDialog(proofreadDialog);
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        super.onDestroy();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_exercise;
    }

    @Override
    public void initView() {
        initViewImpl();
        // Submit goes through OnClickHelper rather than the bound @OnClick handler, and this path
        // always submits as a non-surprise question.
        OnClickHelper.setOnClickListener(mTvSubmit, v -> {
            submit();

        });
    }

    /**
     * Holds at most one proofread dialog, because showProofreadDialog dismisses the old one before
     * building a new one.
     */
    private Dialog proofreadDialog;

    /**
     * Sets the parent of the inner scroll layout to 230 dp, but only when that inner layout is
     * visible. The change is posted so it runs after the current layout pass. Exceptions from a
     * missing child or parent are printed and ignored.
     */
    private void resetHeight1() {
        try {
            if (mQtQuestionView != null && mQtQuestionView.findViewById(R.id.qt_scroll_layout).getVisibility() == View.VISIBLE) {
                mQtQuestionView.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            View scrollView = mQtQuestionView.findViewById(R.id.qt_scroll_layout);
                            if (scrollView != null) {
                                ViewGroup.LayoutParams layoutParams = ((View) scrollView.getParent()).getLayoutParams();
                                layoutParams.height = dipToPX(DoExerciseActivity.this, 230);
                                ((View) scrollView.getParent()).setLayoutParams(layoutParams);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same 230 dp height reset as resetHeight1, applied to the sliding block's parent for complex
     * questions. It is posted to run after layout, and failures are printed and ignored.
     */
    private void resetHeight2() {
        try {
            mQtQuestionSlidingBlock.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup.LayoutParams layoutParams = ((View) mQtQuestionSlidingBlock.getParent()).getLayoutParams();
                        layoutParams.height = dipToPX(DoExerciseActivity.this, 230);
                        ((View) mQtQuestionSlidingBlock.getParent()).setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts using the display density. For example, 230 dp at density 2.0 gives 460 px, with
     * the fraction truncated by the int cast.
     */
    private static int dipToPX(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());//把dp转为px
    }

    /**
     * The presenter must receive the intent extras before readyToSelectTopic is called. The debug
     * answer label is decided before a topic is selected because the answer display checks its
     * visibility. onNewIntent reruns this whole sequence, including setting the draft-pad click
     * listener again.
     */
    private void initViewImpl() {
        ((DoExercisePresenter) presenter).init(getIntent().getExtras());
        showAnswerTextWhenDebug();
        ((DoExercisePresenter) presenter).readyToSelectTopic();
        mTxtTopicCollect.setVisibility(View.GONE);//隐藏收藏按钮
        if (UserManager.getInstance().isSchoolFabricated()) {
            mTxtResultProofreadTip.setVisibility(View.GONE);
        }
        // Draft-pad child clicks: type 14 leaves geometry mode through setSaveGeometry, type 3
        // hides the pad, and type 4 opens a clear confirmation for its HandWritingView. Other
        // types are ignored.
        handwritingView.setOnChildViewClickListener((v1, clickType, data) -> {
            switch (clickType) {
                case 14: {
                    setSaveGeometry();
                    break;
                }
                case 3: {
                    handwritingView.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    SelectQuestionJudgeDialog.showClearDialog(this, handwritingView.getHandWritingView());
                    break;
                }
            }
        });


    }


    /**
     * Runs on the main thread because it touches views and the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        switch (eventMsg.getAction()) {
            case "EVENT_COLLECT_UPDATE": {
                Object msg = eventMsg.getObject();
                if (msg instanceof CollectEventMsg) {
                    CollectEventMsg collectEventMsg = ((CollectEventMsg) msg);
                    // Only statuses 2 and 3 are handled, and only when they refer to the question
                    // currently shown. Both refresh the stored collect state and then the collect
                    // icon.
                    if (collectEventMsg.getStatus() == 3 || collectEventMsg.getStatus() == 2) {
                        if (presenter == null) {
                            return;
                        }
                        StudentQuestionBean studentQuestionBean = ((DoExercisePresenter) presenter).getCurStudentQuestionBean();
                        if (studentQuestionBean == null || !TextUtils.equals(studentQuestionBean.getQuestionId(), collectEventMsg.getQuestionId())) {
                            return;
                        }
                        if (collectEventMsg.getStatus() == 2) {
                            ((DoExercisePresenter) presenter).updateCollectStatus(studentQuestionBean);

                        } else if (collectEventMsg.getStatus() == 3) {
                            ((DoExercisePresenter) presenter).updateCollectStatus(studentQuestionBean);
                        }
                        ((DoExercisePresenter) presenter).updateCollectView(studentQuestionBean.getQuestionId());
                    }

                }
                break;
            }
            // Son-question render errors arrive here and are uploaded through the presenter
            // together with the failing son question.
            case "EVENT_QUESTION_ERROR": {
                Object msg = eventMsg.getObject();
                if (msg instanceof QuestionErrorEventBean && presenter != null) {
                    QuestionErrorEventBean questionErrorEventBean = (QuestionErrorEventBean) msg;
                    ((DoExercisePresenter) presenter).uploadSonQuestionError(questionErrorEventBean.getErrorMsg(), questionErrorEventBean.getQtQuestion());
                }
                break;
            }
        }

    }

    /**
     * The debug answer label is made visible only for the three listed school id strings.
     * showAnswerWhenVisible and showAnswerWhenVisibleForSonQuestion fill it only when it is
     * visible.
     */
    private void showAnswerTextWhenDebug() {
        String schoolId = String.valueOf(UserManager.getInstance().getSchoolId());
        if ("2747".equals(schoolId) || "3563".equals(schoolId) || "5004".equals(schoolId)) {
            mTxtTopicAnswerForDebug.setVisibility(View.VISIBLE);
        }
    }

    public DoExercisePresenter initPresenter_2() {
        return new DoExercisePresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            ((DoExercisePresenter) presenter).onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            ((DoExercisePresenter) presenter).onPause();
            // Leaving the screen while in geometry mode switches back to the solid pen, the same
            // as saving a shape.
            setSaveGeometry();
        }

    }

    @OnClick({R2.id.iv_back, R2.id.iv_tool, R2.id.iv_line, R2.id.iv_eraser, R2.id.iv_table_calculator, R2.id.txt_topic_draft_book,
            R2.id.txt_topic_explain, R2.id.txt_topic_collect, R2.id.txt_result_proofread_tip, R2.id.txt_topic_lecture, R2.id.iv_text_size_setting})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            backPre();
        } else if (id == R.id.iv_tool) {
            // Tapping the tool button while already in TOOL mode toggles back to pen with a solid
            // curve. Otherwise the tool picker popup opens.
            if (curIsWrite != TOOL) {
                showPwToolStyle(view);
            } else {
                setNewDrawType(1, DrawType.CURVE);
            }

        } else if (id == R.id.iv_line) {
            showPwLineStyle(view);
        } else if (id == R.id.iv_eraser) {
            ((DoExercisePresenter) presenter).setToEraser();
        } else if (id == R.id.iv_pen) {
            ((DoExercisePresenter) presenter).setToPen();
        } else if (id == R.id.iv_text_size_setting) {
            ((DoExercisePresenter) presenter).startQuestionViewTextsizeSettingActivity(this);
        } else if (id == R.id.txt_topic_draft_book) {
            // The draft pad is made visible before init is called on it.
            handwritingView.setVisibility(View.VISIBLE);
            handwritingView.init();
        } else if (id == R.id.txt_topic_collect) {
            ((DoExercisePresenter) presenter).clickOnTopicCollect(this);
        } else if (id == R.id.txt_result_proofread_tip) {
            showProofreadDialog();

        } else if (id == R.id.txt_topic_lecture) {
            playLecture();
        }

    }

    private void submit() {
        submit(false);
    }


    @Override
    public void submit(boolean isSurprise) {
        // Order matters here. The draft pad height is restored and the question views are read
        // through getQuestion before the presenter submits, then the keyboard is hidden.
        // isSurprise is true only when the cost-time countdown expires in updateCostTimeCountdown.
        handwritingView.restoreHeight();
        getQuestion();
        getUsingQtQuestionView().hideKeyboard();
        ((DoExercisePresenter) presenter).submit(isSurprise);
        if (handwritingView.getVisibility() != View.GONE) {
            handwritingView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            long currentMillis = System.currentTimeMillis();
            // With timeMillis at 10000, a press at 12000 gives a gap of 2000, so no toast appears.
            // A press at 13500 gives 3500, which shows the toast and resets timeMillis.
            if (Math.abs(timeMillis - currentMillis) > THREE_SECOND) {
                timeMillis = currentMillis;
                Toast.makeText(this, "当前正在做题，已屏蔽返回键，请点击左上角关闭按钮退出！", Toast.LENGTH_SHORT).show();
            }
            // Back and home are always consumed here, so the screen can only be left through the
            // close button and backPre.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        backPre();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because initViewImpl reads getIntent().getExtras().
        setIntent(intent);
        initViewImpl();
    }

    private String mFlDraftQuestionId;

    private void backPre() {
        // The current answers are read from the views before the presenter decides how to leave.
        // When there is no presenter, the call does nothing.
        if (presenter != null) {
            getQuestion();
            ((DoExercisePresenter) presenter).backPre(this);
        }
    }


    /**
     * 根据是否为复合题型返回当前使用的 QTQuestionView
     */
    private QTQuestionView getUsingQtQuestionView() {
        // Falls back to the normal view when there is no presenter.
        if (presenter == null) {
            return mQtQuestionView;
        }
        if (!((DoExercisePresenter) presenter).isComplexQuestion()) {
            return mQtQuestionView;
        }
        return mQtQuestionViewForComplex;


    }

    private void playLecture() {
        ((DoExercisePresenter) presenter).clickOnShowLecture();
    }

    @Override
    public boolean showQuestion(QTQuestion qtQuestion, List<QTQuestion> sonQuestions) {
        // Returns false without rendering when there is no presenter. Otherwise it returns the
        // result of the chosen display path, which is false when setQuestion throws.
        if (presenter == null) {
            return false;
        }

        // textSizes[0] is applied as the text size, truncated to int, and textSizes[1] as the
        // image scale. Both go to the parent and to every son question before rendering.
        float[] textSizes = ((DoExercisePresenter) presenter).getQuestionViewTextSize(this);
        qtQuestion.setTextSize((int) textSizes[0]);
        qtQuestion.setImgScale(textSizes[1]);

        if (!Utils.isListEmpty(sonQuestions)) {
            for (QTQuestion sonQuestion : sonQuestions) {
                sonQuestion.setTextSize((int) textSizes[0]);
                sonQuestion.setImgScale(textSizes[1]);
            }
        }

        if (!((DoExercisePresenter) presenter).isComplexQuestion()) {
            return showQuestionForNormal(qtQuestion);
        }
        return showQuestionForComplex(qtQuestion, sonQuestions);


    }

    @Override
    public void onQuestionViewTextSizeChanged() {
        // Re-applies the presenter's current sizes to the question already on screen and sets it
        // again; a render failure only shows an error toast. For complex questions, each son
        // question in the adapter gets the same sizes and the pager reloads. Nothing happens when
        // no question is loaded.
        if (getUsingQtQuestionView() == null) {
            return;
        }
        if (getUsingQtQuestionView().getQuestion() == null) {
            return;
        }
        float[] textSizes = ((DoExercisePresenter) presenter).getQuestionViewTextSize(this);
        QTQuestion qtQuestion = getUsingQtQuestionView().getQuestion();
        qtQuestion.setTextSize((int) textSizes[0]);
        qtQuestion.setImgScale(textSizes[1]);

        try {
            getUsingQtQuestionView().setQuestion(qtQuestion);
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtil.showErrorToast(e.getMessage());
        }

        if (((DoExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                for (QTQuestion sonQuestion : sonQuestionPagerAdapter.getQuestion()) {
                    sonQuestion.setTextSize((int) textSizes[0]);
                    sonQuestion.setImgScale(textSizes[1]);
                }
                sonQuestionPagerAdapter.reloadQuestions();
            }


        }
    }

    @Override
    public void showQuestionWhenSceneTypeChanged(QTQuestion qtQuestion, List<QTQuestion> sonQuestions) {
        // Re-renders through showQuestion, so the scene-type check for the parent explanation in
        // showQuestionIml runs again.
        showQuestion(qtQuestion, sonQuestions);
    }

    @Override
    public void setToPen() {
        // Leaving TOOL mode first resets the draw type to a solid curve, so a geometry shape does
        // not carry over into freehand writing. When called from setNewDrawType, that method may
        // then overwrite it.
        if (curIsWrite == TOOL) {
            setDrawType(DrawType.CURVE);
        }
        mIvEraser.setSelected(false);
        mIvLine.setSelected(true);
        mIvTool.setSelected(false);
        curIsWrite = PEN;
        QTQuestionView questionView = getUsingQtQuestionView();
        // If no question view is available, the method returns before the son pages and draft pad
        // are updated, although the buttons and curIsWrite have already changed.
        if (questionView == null) {
            return;
        }
        // 0 selects paint and 1 selects eraser, on both the question view and the son adapter.
        questionView.setPaintOrEraser(0);
        if (((DoExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setPaintOrEraser(0);
            }
        }

        handwritingView.getHandWritingView().setToWriting();


    }

    @Override
    public void setToGeometry() {
        // Selects the tool button and keeps paint mode (0) on every surface. setNewDrawType sets
        // the geometry shape itself afterwards.
        mIvEraser.setSelected(false);
        mIvLine.setSelected(false);
        mIvTool.setSelected(true);
        curIsWrite = TOOL;
        QTQuestionView questionView = getUsingQtQuestionView();
        if (questionView == null) {
            return;
        }
        questionView.setPaintOrEraser(0);
        if (((DoExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setPaintOrEraser(0);
            }
        }
        handwritingView.getHandWritingView().setToWriting();

    }

    @Override
    public void setToEraser() {
        // Switches the question view, the son pages and the draft pad to erasing with value 1.
        // Only the eraser button stays selected.
        mIvEraser.setSelected(true);
        mIvLine.setSelected(false);
        mIvTool.setSelected(false);
        curIsWrite = ERASER;
        getUsingQtQuestionView().setPaintOrEraser(1);
        if (((DoExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setPaintOrEraser(1);
            }
        }

        handwritingView.getHandWritingView().setToRubber();

    }


    @Override
    public void setTopicIndexText(String text) {
        mTxtTopicIndex.setText(text);
    }

    @Override
    public void setTopicDifficultyText(String text, boolean isMultiSelect) {
        mTxtTopicDifficulty.setText(text);
        // The multi-select icon is shown or removed together with the difficulty text.
        mImgMultiSelect.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopicScoreText(String text) {
        mTxtTopicScore.setText(text);
    }

    @Override
    public void setSubmitTxt(String txt) {
        mTvSubmit.setText(txt);
    }

    @Override
    public void hideResultLayout() {
        mImgResultBg.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.GONE);
        mLayoutContinuousRights.setVisibility(View.GONE);
    }

    @Override
    public void showTopFunctionButtons(Boolean isSurprise) {
        // Restores the drawing and text-size controls hidden by hideFunctionButtons. The surprise
        // block is shown only for surprise questions.
        mIvTextSetting.setVisibility(View.VISIBLE);
        mIvLine.setVisibility(View.VISIBLE);
        mIvEraser.setVisibility(View.VISIBLE);
        mIvTool.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_tools).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_text_size).setVisibility(View.VISIBLE);
        if (isSurprise) {
            mRlSurpriseQuestion.setVisibility(View.VISIBLE);

        } else {
            mRlSurpriseQuestion.setVisibility(View.GONE);
            // A normal question restores the header colours and stops any surprise countdown still
            // running.
            recoverHeadViewColor();
            ((DoExercisePresenter) presenter).cancelCountdown();
        }
    }


    @Override
    public void updateSurpriseCountdown(int progress, int countdownVal, int points) {
        mTvSurpriseMarks.setText(String.format(Locale.getDefault(), "+%d积分", points));
        // totalSecond is countdownVal*20 progress steps, and the label shows the remaining steps
        // divided by 20. With countdownVal 10 the total is 200, so at progress 60 it shows
        // (200-60)/20 = 7.
        int totalSecond = countdownVal * 20;
        int showCountdownVal = (totalSecond - progress) / 20;
        // A progress past the total skips every view update and only cancels the countdown.
        if (progress <= totalSecond) {
            String finalCountdownValTip = String.format(Locale.getDefault(), "倒计时：%d秒", showCountdownVal);
            mTvCountdown.setText(finalCountdownValTip);
            // At exactly the last step, the header and status bar turn to the unselected-tab
            // colour, the time-out image is shown and the countdown is cancelled. The status bar
            // change is posted to the decor view.
            if (progress == totalSecond) {
                //颜色
                int colorSel = getResources().getColor(R.color.color_main_bottom_tab_unselect);
                mLayoutHeadView.setBackgroundColor(colorSel);
                getWindow().getDecorView().post(() -> setStatusBarColor(colorSel));
                //图标
                mIvSurpriseBg.setImageResource(R.mipmap.do_exercise_surprise_time_out);
                ((DoExercisePresenter) presenter).cancelCountdown();
            }
            mPbSurpriseTimeLimit.setMax(totalSecond);
            mPbSurpriseTimeLimit.setProgress(progress);
            return;
        }
        ((DoExercisePresenter) presenter).cancelCountdown();

    }

    @Override
    public void hideFunctionButtons() {
        // INVISIBLE rather than GONE keeps the header layout spacing unchanged. The surprise block
        // is removed and its countdown cancelled.
        mIvTextSetting.setVisibility(View.INVISIBLE);
        mIvLine.setVisibility(View.INVISIBLE);
        mIvEraser.setVisibility(View.INVISIBLE);
        mIvTool.setVisibility(View.INVISIBLE);
        // the tools' words hide with them
        findViewById(R.id.layout_tools).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_text_size).setVisibility(View.INVISIBLE);
        mRlSurpriseQuestion.setVisibility(View.GONE);
        ((DoExercisePresenter) presenter).cancelCountdown();
    }

    @Override
    public void showResultLayout(boolean showBlueBg, String points, String level) {
        // showBlueBg selects one of two looks. The right-answer look uses a blue background, the
        // primary header colour and a restored status bar. The wrong-answer look uses a dark
        // background with a matching header and status bar colour.
        mLayoutResult.setVisibility(View.VISIBLE);
        mImgResultBg.setVisibility(View.VISIBLE);
        mTxtResultScore.setVisibility(View.VISIBLE);
        mTxtResultProofreadTip.setVisibility(View.GONE);
        mTxtResult.setVisibility(View.VISIBLE);
        mLayoutTipStartProofread.setVisibility(View.GONE);


        Drawable img_left = null;
        if (showBlueBg) {
            mImgResultBg.setImageResource(R.mipmap.homepage_right_bg_blue);
            mTxtResult.setText(getString(R.string.do_exercise_answer_right));
            mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.colorPrimary));
            img_left = getResources().getDrawable(R.mipmap.homepage_round_right_green);
            recoverHeadViewColor();
        } else {
            mImgResultBg.setImageResource(R.mipmap.homepage_wrong_bg_black);
            mTxtResult.setText(getString(R.string.do_exercise_answer_wrong));
            mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.color_72869B));
            img_left = getResources().getDrawable(R.mipmap.homepage_round_wrong_red);
            setStatusBarColor(Utils.getColor(this, R.color.color_72869B));
        }
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum width
        // and height and placed on the right of the text.
        img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
        mTxtResult.setCompoundDrawables(null, null, img_left, null);
        // Strengthen mode shows no score text at all.
        if (((DoExercisePresenter) presenter).isForStrengthen()) {
            mTxtResultScore.setText("");
            return;
        }
        // With points "5" and level "3" the text reads 积分5,等级分3. A null or empty points value is
        // passed straight to setText.
        if (!TextUtils.isEmpty(points)) {
            mTxtResultScore.setText(String.format(Locale.getDefault(), "积分%s,等级分%s", points, level));
        } else {
            mTxtResultScore.setText(points);
        }
    }

    @Override
    public void showResultLayoutForContinuousRight(int continuousRights, int continuousMax) {
        //连对数需大于1，且不大于最大数时显示
        if (((DoExercisePresenter) presenter).getGameType() == 2) {
            return;
        }
        // For example, 3 rights with a max of 5 shows 连对+3. A value of 1 hides the layout, and 6
        // rights with a max of 5 also hides it.
        if (continuousRights > 1 && continuousRights <= continuousMax) {
            mLayoutContinuousRights.setVisibility(View.VISIBLE);
            mTvContinuousRights.setText(String.format(Locale.getDefault(), "连对+%d", continuousRights));
        } else {
            mLayoutContinuousRights.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCostTimeCountdown(int progress, int lastCostTime, int countdownVal) {
        // Example: lastCostTime 90 and countdownVal 1000 give a limit of 90000. At progress 30,
        // progressTime is 30000, remainSecond is 60 and the label is built from 61.
        if (mBalloonProgressbar.getVisibility() != View.VISIBLE) {
            mBalloonProgressbar.setVisibility(View.VISIBLE);
        }
        int progressTime = countdownVal * progress;
        int totalSurpriseLimitTime = lastCostTime * 1000;
        int remainSecond = (totalSurpriseLimitTime - progressTime) / 1000;
        // Adding 1 rounds the truncated seconds up, so 89500 remaining becomes 89 and is shown as
        // 90. Once progressTime reaches the limit, the label is built from 0.
        int totalSecond = progressTime < totalSurpriseLimitTime ? remainSecond + 1 : 0;
        XHLog.d(TAG, "totalSurpriseLimitTime: " + totalSurpriseLimitTime + ", costTime:" + lastCostTime + ", totalSecond:" + totalSecond + ",progress:" + progress + ", totalSecond:" + totalSecond);
        // Past the limit, nothing is redrawn and the countdown is only cancelled.
        if (progressTime <= totalSurpriseLimitTime) {
            String formatTime = TimeUtil.getFormatTime2(totalSecond);
            // Reaching the limit exactly auto-submits as a surprise submit and cancels the
            // countdown. The bar is still updated to full below.
            if (progressTime == totalSurpriseLimitTime) {
                submit(true);
                ((DoExercisePresenter) presenter).cancelCountdown();
            }

            mBalloonProgressbar.setMax(totalSurpriseLimitTime);
            mBalloonProgressbar.setProgress(progressTime);
            if (!TextUtils.isEmpty(formatTime)) {
                mBalloonProgressbar.setTxt(formatTime);
            }
            /**
             * 剩余时间较少时颜色变化：初始值大于等于2分钟时剩余30秒变色，初始值小于2分钟时，剩余40%是变色
             */
            int temp = totalSurpriseLimitTime / 1000;
            // A 90 s limit changes colour once remainSecond drops below 36 (40 percent). A 300 s
            // limit changes colour once it drops below 30.
            if (temp >= 120 && remainSecond < 30) {
                mBalloonProgressbar.setChangeColor(true);
            } else if (temp < 120 && (remainSecond < temp * 0.4f)) {
                mBalloonProgressbar.setChangeColor(true);
            } else {
                mBalloonProgressbar.setChangeColor(false);
            }

            return;
        }
        ((DoExercisePresenter) presenter).cancelCountdown();

    }

    @Override
    public void showProofreadLayout() {
        mImgResultBg.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.VISIBLE);
        // The proofread tip is hidden for school-fabricated users, as in initViewImpl. The result
        // text stays INVISIBLE so it keeps its space.
        mTxtResultProofreadTip.setVisibility(UserManager.getInstance().isSchoolFabricated() ? View.GONE : View.VISIBLE);
        mTxtResultScore.setVisibility(View.GONE);
        mTxtResult.setVisibility(View.INVISIBLE);
        mLayoutTipStartProofread.setVisibility(View.VISIBLE);
        mLayoutContinuousRights.setVisibility(View.GONE);
        recoverHeadViewColor();
        mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.colorPrimary));
        mImgResultBg.setImageResource(R.mipmap.homepage_proofread_bg_blue);

    }

    @Override
    public void recoverHeadViewColor() {
        // Header and status bar both return to the primary colour. showResultLayout and
        // showProofreadLayout call this to undo the wrong-answer or time-out colours.
        mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.colorPrimary));
        setStatusBarColor(Utils.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void getQuestion() {
        // The return values are discarded; the calls read the current state out of the question
        // view and, for complex questions, out of the son pages. Any exception is printed and
        // ignored, so submit and backPre still proceed.
        try {
            getUsingQtQuestionView().getQuestion();
            if (presenter == null) {
                return;
            }
            if (((DoExercisePresenter) presenter).isComplexQuestion()) {
                if (sonQuestionPagerAdapter != null) {
                    sonQuestionPagerAdapter.getQuestion();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void gameFinish() {
        ((DoExercisePresenter) presenter).jumpToSchoolReport(this);
    }

    @Override
    public void showTipDialog(String content) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", content, "确定", null);
    }

    @Override
    public void showTipDialogAndClose(String content) {
        // Confirming this dialog finishes the activity.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, "啊喔~抽题失败," + content, "好的，知道了", (clickType, data) -> {
            finish();
        });
    }

    @Override
    public void showProofreadDialog() {
        // Any earlier dialog is dismissed first, so at most one proofread dialog exists.
        Utils.dismissDialog(proofreadDialog);
        proofreadDialog = new Dialog(this, R.style.TransparentDialog);
        proofreadDialog.setContentView(R.layout.dialog_subject_question_proofread);
        // tv_tip2 is hidden for school-fabricated or high-school users.
        proofreadDialog.findViewById(R.id.tv_tip2).setVisibility((UserManager.getInstance().isSchoolFabricated() || UserManager.getInstance().isHighSchool()) ? View.GONE : View.VISIBLE);
        proofreadDialog.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            ((DoExercisePresenter) presenter).dismissProofreadDialog();
            Utils.dismissDialog(proofreadDialog);
        });
        // Touching outside does not close it. btn_sure closes it after notifying the presenter.
        proofreadDialog.setCanceledOnTouchOutside(false);
        proofreadDialog.show();
    }

    @Override
    public void showSubmitRemindDialog(String remainCount, DialogUtil.CallBack callBack) {
        // remainCount is inserted into the format held by the string resource. The presenter's
        // callback receives the dialog's button result.
        String content = String.format(Locale.getDefault(), getResources().getString(R.string.do_exercise_submit_remind_info), remainCount);
        SelectQuestionJudgeDialog.showCustomCenterDialog(this, getResources().getString(R.string.do_exercise_submit_remind), content, getResources().getString(R.string.home_page_hand_in), callBack);
    }

    @Override
    public void showCostTimeEndDialog(DialogUtil.CallBack callBack) {
        String content = getResources().getString(R.string.do_exercise_submit_cost_time_end_info);
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, getResources().getString(R.string.do_exercise_submit_remind), content, getResources().getString(R.string.do_exercise_ok_I_know), callBack);

    }

    @Override
    public void showResultLayoutForSelfProofread() {
        mImgResultBg.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.VISIBLE);
        // The same completed-proofread layout is used for every user, except that the tip stays
        // hidden for school-fabricated users.
        mTxtResultProofreadTip.setVisibility(UserManager.getInstance().isSchoolFabricated() ? View.GONE : View.VISIBLE);//外采屏蔽掉
        mTxtResultScore.setVisibility(View.GONE);
        mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.colorPrimary));
        mImgResultBg.setImageResource(R.mipmap.homepage_complete_bg_blue);
        mTxtResult.setText(getString(R.string.do_exercise_proofread_finish));
        mTxtResultProofreadTip.setText(getString(R.string.do_exercise_subject_question_proofread_tip4));
    }

    @Override
    public void setTopicCollectText2Collected() {
        mTxtTopicCollect.setImageDrawable(Utils.getDrawable(this, R.mipmap.collect_checked));
    }

    @Override
    public void setTopicCollectText2Default() {
        mTxtTopicCollect.setImageDrawable(Utils.getDrawable(this, R.mipmap.collect_unchecked));
    }

    @Override
    public void hideLecture() {
        // The null check guards against calls that arrive when the view is not bound. Visibility
        // is only written when it actually changes.
        if (mTxtTopicLecture == null) {
            return;
        }
        if (mTxtTopicLecture.getVisibility() != View.GONE) {
            mTxtTopicLecture.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLecture() {
        if (mTxtTopicLecture == null) {
            return;
        }
        if (mTxtTopicLecture.getVisibility() != View.VISIBLE) {
            mTxtTopicLecture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void jump2Player(String url, String title) {
        Utils.startLecturePlayer(url, title, 1, this);
    }

    @Override
    public void initAndroidBugUtil(QTQuestion qtQuestion) {
        Utils.initAndroidBugUtil(this, qtQuestion);
    }

    @Override
    public void showPlayer(String url) {
        if (presenter != null) {
            ((DoExercisePresenter) presenter).showPlayer(url, this);
        }
    }

    @Override
    public void showContinuousRightsDialog() {
        // The dialog cannot be cancelled, so the continue button is the only way out. The button
        // dismisses first, then tells the presenter, then reports the click to the analytics
        // helper.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_do_exercise_continuous_rights, null, false);
        Button btnContinued = contentView.findViewById(R.id.btn_continue_do_exercise);
        final AlertDialog dialog_normal = AlertDialogUtil.showDialog(contentView);
        dialog_normal.setCancelable(false);
        btnContinued.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialog_normal.dismiss();
                ((DoExercisePresenter) presenter).onDismissContinuousRightsDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 正常题型显示
     */
    private boolean showQuestionForNormal(QTQuestion qtQuestion) {
        // The normal view is made visible before rendering. Only after setQuestion succeeds are
        // the complex container and pager hidden and the height reset, so on failure the complex
        // views keep their previous visibility.
        if (mQtQuestionView.getVisibility() != View.VISIBLE) {
            mQtQuestionView.setVisibility(View.VISIBLE);
        }
        if (!showQuestionIml(getUsingQtQuestionView(), qtQuestion, false)) {
            return false;
        }
        if (mQtQuestionLayoutForComplex.getVisibility() == View.VISIBLE) {
            mQtQuestionLayoutForComplex.setVisibility(View.GONE);
        }
        if (mQtQuestionViewPager.getVisibility() == View.VISIBLE) {
            mQtQuestionViewPager.setVisibility(View.GONE);
        }
        resetHeight1();
        return true;
    }

    /**
     * 复合题型显示
     */
    private boolean showQuestionForComplex(QTQuestion qtQuestion, List<QTQuestion> sonQuestions) {
        // Hides the normal view, shows the complex container and renders the stem with isComplex
        // true, which skips the parent-level explanation.
        if (mQtQuestionView.getVisibility() == View.VISIBLE) {
            mQtQuestionView.setVisibility(View.GONE);
        }
        if (mQtQuestionLayoutForComplex.getVisibility() != View.VISIBLE) {
            mQtQuestionLayoutForComplex.setVisibility(View.VISIBLE);
        }
        if (!showQuestionIml(getUsingQtQuestionView(), qtQuestion, true)) {
            return false;
        }


        if (mQtQuestionViewPager.getVisibility() != View.VISIBLE) {
            mQtQuestionViewPager.setVisibility(View.VISIBLE);
        }


        // An empty son list still installs an empty adapter so stale pages are dropped. It then
        // returns before the explanation, answer, page-listener and height setup.
        if (Utils.isListEmpty(sonQuestions)) {
            sonQuestionPagerAdapter = new SonQuestionPagerAdapter(new ArrayList<>());
            mQtQuestionViewPager.setAdapter(sonQuestionPagerAdapter);
            return true;
        }
        sonQuestionPagerAdapter = new SonQuestionPagerAdapter(sonQuestions);
        // Scene types 2 and 4 show explanations on the son questions, matching the parent-level
        // check that showQuestionIml does for normal questions.
        if (2 == qtQuestion.getSceneType() || 4 == qtQuestion.getSceneType()) {
            sonQuestionPagerAdapter.setShowExplain(true);//场景类型为2或4时小问显示解析
        } else {
            sonQuestionPagerAdapter.setShowExplain(false);
        }
        // Called after the new adapter is created, so it acts on that adapter rather than the
        // previous one.
        showAnswerWhenVisibleForSonQuestion();
        // Keeps every son page alive. With 4 son questions the offscreen limit is 4, so no page is
        // destroyed when swiping away from it.
        int cacheCount = sonQuestions.size();
        mQtQuestionViewPager.setOffscreenPageLimit(cacheCount);

        mQtQuestionViewPager.setAdapter(sonQuestionPagerAdapter);
        // Clearing first stops listeners from piling up when several complex questions are shown
        // in a row.
        mQtQuestionViewPager.clearOnPageChangeListeners();
        mQtQuestionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                //滑动小问时 隐藏键盘
                Utils.hideKeyBoard(DoExerciseActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
        resetHeight2();
        return true;

    }

    /**
     * 该逻辑用于复合题型显示和正常题型显示
     */
    private boolean showQuestionIml(QTQuestionView qtQuestionView, QTQuestion qtQuestion, boolean isComplex) {
        // Shared rendering step for both layouts. It registers the detach cleanup, sets the
        // question, then wires the explanation, debug answer, stem-image, geometry and listening
        // listeners. It returns false only when setQuestion throws, after routing the error, and
        // then skips the remaining setup.
        if (detachListener == null) detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach, geometry listeners are cleared on the view and on any direct
                // HandWritingView children, so they stop referring to this activity.
                ViewGroup parent = ((ViewGroup) v);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof HandWritingView) {
                        ((HandWritingView) parent.getChildAt(i)).setGeometryViewListener(null);
                    }
                }
                ((QTQuestionView) v).setGeometryViewListener(null);

            }
        };
        // Removing before adding keeps a single registration when the same view is reused for the
        // next question.
        qtQuestionView.removeOnAttachStateChangeListener(detachListener);
        qtQuestionView.addOnAttachStateChangeListener(detachListener);

        try {
            qtQuestionView.setQuestion(qtQuestion);
        } catch (Exception e) {
            e.printStackTrace();
            // Questions marked as from the network report the error and close the screen through a
            // dialog. Any other question goes to exeNetForTopic with the message.
            if (((NewQTQuestion) qtQuestion).isFromNet()) {
                onQuestionError(e, qtQuestion);
            } else {
                ((DoExercisePresenter) presenter).exeNetForTopic("题型组件异常：" + e.getMessage(), qtQuestion);
            }

            return false;
        }
        // Hidden by default. It is shown only for a normal question whose scene type is 2 or 4 and
        // whose explanation is non-empty.
        explanParent.setVisibility(View.GONE);
        if (!isComplex && (2 == qtQuestion.getSceneType() || 4 == qtQuestion.getSceneType())) {
            try {
                if (!TextUtils.isEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getExplainContent())) {
                    explanParent.setVisibility(View.VISIBLE);
                    // width is computed once and cached: screen width minus the dp_88 margin and
                    // the measured 解析： label, divided by the adaptation ratio. For example, 1200 -
                    // 176 - 60 = 964, which with a ratio of 1.2 gives about 803.
                    if (0 == width) {
                        int i = tvExplanParent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_88);
                        width = XHScreenUtil.getScreenWidth() - i - tvExplainTitle.getPaint().measureText("解析：");
                        float adaptationRadio = TextViewAdaptationUtil.getAdaptationRadio();
                        width = width / adaptationRadio;
                    }
                    KotlinUtils.Companion.setRichText(qtQuestion.getQTQuestionEntity().getQuestionContent().getExplainContent(), tvExplanParent, width);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The debug answer label is refreshed for every normal or complex stem.
        showAnswerWhenVisible(qtQuestion);

        qtQuestionView.setStemImgListener(url -> {
            DoSpellWordDialog.showPhotoViewCustomCenterDialog(qtQuestionView.getContext(), url);
        });

        qtQuestionView.setStemImgListener(it -> DoSpellWordDialog.showPhotoViewCustomCenterDialog(qtQuestionView.getContext(), it));

        // Saving a geometry shape inside the question view switches back to the pen through
        // setSaveGeometry. Cancelling does nothing.
        qtQuestionView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView view) {
                setSaveGeometry();
            }

            @Override
            public void onCancelGeometry(HandWritingView view) {
            }
        });

        // Play and pause are both forwarded to clickOnListenerPlay, so the presenter receives the
        // same call either way.
        qtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
            @Override
            public void play() {
                Log.i(TAG, "play: setQTListeningClickListener");
                ((DoExercisePresenter) presenter).clickOnListenerPlay();
            }

            @Override
            public void pause() {
                Log.i(TAG, "pause: setQTListeningClickListener");
                ((DoExercisePresenter) presenter).clickOnListenerPlay();
            }
        });
        return true;
    }

    private void onQuestionError(Exception e, QTQuestion qtQuestion) {
        // Shows the message as a toast, then a dialog with the current question id and the reason
        // that finishes the activity when confirmed, and uploads the error.
        XHToast.showLong(e.getMessage());
        showTipDialogAndClose(String.format(Locale.getDefault(), "题目加载异常，请将问题反馈给明德老师。题目id为：%s，原因：%s", ((DoExercisePresenter) presenter).getCurQuestionId(), e.getMessage()));
        ((DoExercisePresenter) presenter).uploadQuestionError(e.getMessage(), qtQuestion);
    }


    /**
     * 几何工具模式下保存后切回画笔模式
     */
    private void setSaveGeometry() {
        // Acts only in TOOL mode. It is called on a geometry save, on draft-pad click type 14 and
        // on pause.
        if (curIsWrite == TOOL) {
            setNewDrawType(1, DrawType.CURVE);
        }
    }

    /**
     * 正常题型显示答案
     *
     * @param qtQuestion
     */
    private void showAnswerWhenVisible(QTQuestion qtQuestion) {
        // Runs only when the debug label is visible. It joins each answer's content with commas,
        // so answers A and C give A,C, and a tap repeats the text as a toast. An empty list clears
        // the label, and setText failures are uploaded to the log.
        if (mTxtTopicAnswerForDebug.getVisibility() == View.VISIBLE) {
            List<QTQuestionAnswer> answerFileList = qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList();

            if (!Utils.isListEmpty(answerFileList)) {
                final StringBuilder builder = new StringBuilder();
                for (int i = 0; i < answerFileList.size(); i++) {
                    if (i != 0) {
                        builder.append(",");
                    }
                    QTQuestionAnswer answer = answerFileList.get(i);
                    builder.append(answer.getAnswerContent());
                }
                try {
                    mTxtTopicAnswerForDebug.setText(builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.getInstance().uploadLog("DoExerciseActivity1334------" + e.getMessage());
                }
                mTxtTopicAnswerForDebug.setOnClickListener(v -> {
                    CustomToastUtil.showInfoToast(builder.toString());
                });
            } else {
                mTxtTopicAnswerForDebug.setText("");
            }
        }
    }

    /**
     * 复合题型显示答案
     */
    private void showAnswerWhenVisibleForSonQuestion() {
        // The son pages get the same debug-answer treatment only when the label is visible and an
        // adapter exists.
        if (sonQuestionPagerAdapter == null) {
            return;
        }
        if (mTxtTopicAnswerForDebug.getVisibility() == View.VISIBLE) {
            sonQuestionPagerAdapter.showAnswer();
        }
    }


    private void showPwLineStyle(View anchor) {
        // The popup is built once and reused. Each option calls setNewDrawType with 1 (PEN), which
        // switches to pen mode and dismisses the popup through setDrawType.
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_pw_line_style, null, false);
            view.findViewById(R.id.tv_arrows).setOnClickListener(v -> {
                setNewDrawType(1, DrawType.ARROW);
            });
            view.findViewById(R.id.tv_solid).setOnClickListener(v -> {
                setNewDrawType(1, DrawType.CURVE);
            });
            view.findViewById(R.id.tv_dashed).setOnClickListener(v -> {
                setNewDrawType(1, DrawType.DASH);
            });
            view.findViewById(R.id.tv_line).setOnClickListener(v -> {
                setNewDrawType(1, DrawType.LINE);
            });
            //虚线
            view.findViewById(R.id.tv_dashed_line).setOnClickListener(v -> {
                setNewDrawType(1, DrawType.DASHLINE);
            });


            popupWindow = new PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        // The x offset centres the popup's measured width under the anchor.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED first gives a width even before the first show. An 80 px
        // anchor and 200 px content give an x offset of 40 - 100 = -60.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2, 0);
    }

    /**
     * 设置新的DrawType
     * 1.首先切换模式
     * 2.然后设置DrawType
     * 3.设置到中间层(handWritingView)
     *
     * @param faceType {@link #TOOL} or {@link #PEN}
     * @param drawType
     */
    public void setNewDrawType(int faceType, DrawType drawType) {
        // The mode switch must come before setDrawType because setToPen can itself reset the draw
        // type to CURVE. Any other faceType skips the mode switch and only sets the draw type.
        if (faceType == TOOL) {
            setToGeometry();
        } else if (faceType == PEN) {
            setToPen();
        }
        setDrawType(drawType);
    }

    private void showPwToolStyle(View anchor) {
        // The tool popup is created once through PWToolViewHelper. Picking a shape switches to
        // TOOL mode with that shape, and invoke returns null for Unit.
        if (toolPopupWindow == null) {
            toolPopupWindow = PWToolViewHelper.showTool(anchor, new Function1<DrawType, Unit>() {
                @Override
                public Unit invoke(DrawType drawType) {
                    setNewDrawType(TOOL, drawType);
                    return null;
                }
            });
        }

        toolPopupWindow.showAsDropDown(anchor, toolPopupWindow.getWidth() / 2, 0);
    }

    private void setDrawType(DrawType drawType) {
        // Records the type, closes both popups and applies the type to the current question view,
        // to the son pages for complex questions, and to the draft pad.
        this.curDrawType = drawType;
        Utils.dismissPopupWindow(popupWindow);
        Utils.dismissPopupWindow(toolPopupWindow);
        if (getUsingQtQuestionView() != null) {
            getUsingQtQuestionView().setDrawType(drawType);
        }
        if (((DoExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setDrawType(drawType);
            }
        }
        handwritingView.getHandWritingView().setDrawType(drawType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
