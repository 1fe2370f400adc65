/*
 * Runs the classical-text exercise screen: it first shows an introduction panel, then renders each
 * question the presenter hands over, and passes taps, keys and lifecycle calls to
 * DoAncientExercisePresenter. The presenter drives the flow by calling back into the
 * IDoAncientExerciseView methods here, such as showIntroduction, showQuestion, showLevelInfo,
 * showResult and the dialog methods. The presenter's isComplexQuestion flag is the main shared
 * state. It decides whether a question goes to the single normal question view, or to the complex
 * question view plus a ViewPager of sub-questions. It also decides whether pen, eraser, draw type
 * and text size changes must reach the sub-question adapter too. Touch coordinates recorded in
 * dispatchTouchEvent place the tap-to-translate popup.
 */
package com.xh.common.doexercise.ui.impl;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.common.R;
import com.xh.common.abstractclass.AnimationListener;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.adapter.SonQuestionPagerAdapter;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.doexercise.beans.QuestionErrorEventBean;
import com.xh.common.doexercise.presenter.impl.DoAncientExercisePresenter;
import com.xh.common.doexercise.ui.IDoAncientExerciseView;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.utils.JsoupBuilderUtils;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHToast;
import com.pelnotor.xh_handwriting.DrawType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 做练习
 *
 */
public class DoAncientExerciseActivity extends BaseActivity implements IDoAncientExerciseView {
    /**
     * Log tag for the listening-button and translate-popup debug logs.
     */
    private static final String TAG = "DoAncient";
    /**
     * 连续提示按返回间隔时间
     */
    private static final int THREE_SECOND = 3 * 1000;
    /**
     * 上次点击"返回键"时刻
     */
    private long timeMillis = 0;

    /**
     * Tool codes for setNewDrawType: TOOL routes to setToGeometry, PEN routes to setToPen, and
     * ERASER matches neither branch, so it only changes the draw type. The line-style popup passes
     * PEN for every option.
     */
    private static final int ERASER = 0;
    private static final int PEN = 1;
    private static final int TOOL = 2;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.txt_topic_index)
    TextView mTxtTopicIndex;
    @BindView(R.id.txt_topic_difficulty)
    TextView mTxtTopicDifficulty;
    @BindView(R.id.txt_topic_type)
    TextView mTxtTopicType;
    @BindView(R.id.txt_topic_score)
    TextView mTxtTopicScore;

    /**
     * Its selected state marks pen mode. setToPen selects it, setToEraser clears it, and
     * onViewClicked checks it before switching to the pen.
     */
    @BindView(R.id.iv_line)
    ImageView mIvLine;
    @BindView(R.id.ancient_fl_head_info)
    FrameLayout ancientFlHeadInfo;
    @BindView(R.id.ancient_btn_start_break_through)
    Button ancientBtnStartBreakThrough;
    @BindView(R.id.iv_eraser)
    ImageView mIvEraser;
    @BindView(R.id.txt_topic_collect)
    ImageView mTxtTopicCollect;
    @BindView(R.id.txt_topic_objection)
    TextView mTxtTopicObjection;
    /**
     * Visible only for the school checked in showAnswerTextWhenDebug. That visibility is also the
     * switch that makes showAnswerWhenVisible and showAnswerWhenVisibleForSonQuestion reveal
     * answers.
     */
    @BindView(R.id.txt_topic_answer_for_debug)
    TextView mTxtTopicAnswerForDebug;
    @BindView(R.id.txt_topic_draft_book)
    TextView mTxtTopicDraftBook;
    @BindView(R.id.txt_topic_lecture)
    ImageView mTxtTopicLecture;
    @BindView(R.id.txt_topic_explain)
    TextView mTxtTopicExplain;

    @BindView(R.id.layout_head_view)
    FrameLayout mLayoutHeadView;
    @BindView(R.id.iv_text_size_setting)
    ImageView mIvTextsizeSetting;
    @BindView(R.id.ancient_fl_introduction)
    FrameLayout mAncientFlIntroduction;
    @BindView(R.id.ancient_rl_introduction)
    RelativeLayout mAncientRlIntroduction;
    @BindView(R.id.ancient_txt_introduction)
    TextView mAncientTxtIntroduction;
    /**
     * Rich-text body of the introduction panel, rebuilt from showIntroduction whenever the
     * question text size changes.
     */
    @BindView(R.id.ancient_txt_introduction_content)
    XHRichText mAncientTxtIntroductionContent;
    @BindView(R.id.ancient_txt_level)
    TextView ancientTxtLevel;
    @BindView(R.id.ancient_txt_translate_num)
    TextView ancientTxtTranslateNum;
    @BindView(R.id.ancient_iv_lamp)
    ImageView ancientIvLamp;
    @BindView(R.id.ancient_iv_fruit_machine)
    ImageView ancientIvFruitMachine;
    @BindView(R.id.ancient_iv_fruit_machine_bg)
    ImageView ancientIvFruitMachineBg;
    @BindView(R.id.ancient_ll_do_problem_iml)
    LinearLayout mAncientLLDoProblemIml;

    /**
     * Question view used when the presenter reports a normal question; getUsingQtQuestionView also
     * falls back to it when there is no presenter.
     */
    @BindView(R.id.qt_question_view)
    QTQuestionView mQtQuestionView;
    /**
     * Pages of sub-questions for a complex question, fed by sonQuestionPagerAdapter and detached
     * in onDestroy.
     */
    @BindView(R.id.qt_question_view_pager)
    ViewPager mQtQuestionViewPager;
    /**
     * Main stem view for complex questions; it sits inside mQtQuestionLayoutForComplex, which is
     * shown or hidden as a whole.
     */
    @BindView(R.id.qt_question_view_for_complex)
    QTQuestionView mQtQuestionViewForComplex;
    @BindView(R.id.qt_question_layout_for_complex)
    FrameLayout mQtQuestionLayoutForComplex;
    @BindView(R.id.qt_question_sliding_block)
    View mQtQuestionSlidingBlock;
    /**
     * Draft pad that shares the draw type and pen/eraser mode with the question views. Its child
     * click ids are handled in initViewImpl.
     */
    @BindView(R.id.handwriting_view)
    DoExerciseHandwritingView handwritingView;
    @BindView(R.id.ll_topic_info)
    LinearLayout mLLTopicInfo;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_draft_handler)
    ImageView mIvDraftHandler;
    /**
     * Set true by setToPen and false by setToEraser.
     */
    private boolean curIsWrite;
    /**
     * Last draw type passed to setDrawType.
     */
    private DrawType curDrawType;
    /**
     * Replaced by a new adapter for every complex question shown. It stays null until the first
     * one, so every user checks for null.
     */
    private SonQuestionPagerAdapter sonQuestionPagerAdapter;
    /**
     * At most one proofread dialog is held: showProofreadDialog dismisses the old one before
     * creating another, and onDestroy dismisses it.
     */
    private Dialog proofreadDialog;
    /**
     * Built once on the first translate tap and reused; only its text and position change on later
     * taps.
     */
    PopupWindow popupTranslateWindow;
    /**
     * Line-style picker, built lazily in showPwLineStyle and dismissed both by setDrawType and in
     * onDestroy.
     */
    private PopupWindow popupWindow;
    /**
     * Coordinates of the last single-finger ACTION_UP seen by dispatchTouchEvent;
     * showTranslateWindow uses them as the popup anchor.
     */
    int popTranslateX;
    int popTranslateY;
    /**
     * 课前预习文案
     */
    private String showIntroduction;
    private String mFlDraftQuestionId;

    /**
     * Delegates to createPresenter, so a subclass that overrides createPresenter changes the
     * presenter used here too.
     */
    @Override
    public XhBasePresenter initPresenter() {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method with the same number, and every
        // early return calls o first. Keep that pairing when adding a return path.
        AppMethodBeat.i(143889);
        DoAncientExercisePresenter createPresenter = createPresenter();
        AppMethodBeat.o(143889);
        return createPresenter;
    }

    /**
     * Reports false for the base class's delayed continuous-click binding option on this screen.
     */
    @Override
    public Boolean getIsOpenBindDelayContinuousClick() {
        AppMethodBeat.i(143785);
        Boolean isOpenBindDelayContinuousClick = false;
        AppMethodBeat.o(143785);
        return isOpenBindDelayContinuousClick;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_ancient_exercise;
    }

    /**
     * Runs presenter setup first, then wires the submit button to submit(), which submits without
     * forcing.
     */
    @Override
    public void initView() {
        AppMethodBeat.i(143788);
        initViewImpl();
        OnClickHelper.setOnClickListener(mTvSubmit, v -> {
            AppMethodBeat.i(143909);
            this.submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(143909);
        });
        AppMethodBeat.o(143788);
    }

    /**
     * The presenter must be initialised with the intent extras before readyToSelectTopic. The
     * debug answer view's visibility is decided before topic selection starts. The collect icon
     * and the topic info row are hidden for this screen.
     */
    private void initViewImpl() {
        AppMethodBeat.i(143790);
        ((DoAncientExercisePresenter) presenter).init(getIntent().getExtras());
        showAnswerTextWhenDebug();
        ((DoAncientExercisePresenter) presenter).readyToSelectTopic();
        mTxtTopicCollect.setVisibility(View.GONE);
        mLLTopicInfo.setVisibility(View.GONE);

        // Draft-pad child clicks: id 3 hides the pad, id 4 opens a confirm dialog to clear the
        // handwriting, and id 14 calls setToGeometry. Any other id is ignored.
        handwritingView.setOnChildViewClickListener((view, clickId, extra) -> {
            AppMethodBeat.i(143907);
            switch (clickId) {
                case 3:// 关闭按钮
                    handwritingView.setVisibility(View.GONE);
                    break;
                case 4:// 清空按钮
                    SelectQuestionJudgeDialog.showClearDialog(DoAncientExerciseActivity.this, handwritingView.getHandWritingView());
                    break;
                case 14: // 导出几何图形
                    setToGeometry();
                    break;
            }
            AppMethodBeat.o(143907);
        });
        AppMethodBeat.o(143790);
    }

    /**
     * 处理子题异常上报与收藏状态更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg message) {
        // Runs on the main thread through EventBus and reacts to exactly two actions; any other
        // action string is ignored.
        AppMethodBeat.i(143797);
        switch (message.getAction()) {
            // A sub-question error is forwarded for upload only when the payload is a
            // QuestionErrorEventBean and the presenter still exists.
            case "EVENT_QUESTION_ERROR":
                Object object = message.getObject();
                if (object instanceof QuestionErrorEventBean) {
                    if (presenter != null) {
                        QuestionErrorEventBean event = (QuestionErrorEventBean) object;
                        ((DoAncientExercisePresenter) presenter).uploadSonQuestionError(event.getErrorMsg(), event.getQtQuestion());
                    }
                }
                break;
            // Collect updates read the public object field. They act only for statuses 2 and 3,
            // and only when the event's question id matches the current bean; TextUtils.equals
            // also counts two null ids as a match. Both statuses update the bean and then refresh
            // the collect icon for that question.
            case "EVENT_COLLECT_UPDATE":
                Object payload = message.object;
                if (payload instanceof CollectEventMsg) {
                    CollectEventMsg msg = (CollectEventMsg) payload;
                    if (msg.getStatus() == 3 || msg.getStatus() == 2) {
                        if (presenter == null) {
                            break;
                        }
                        StudentQuestionBean questionBean =
                            ((DoAncientExercisePresenter) presenter).getCurStudentQuestionBean();
                        if (questionBean == null) {
                            break;
                        }
                        if (TextUtils.equals(questionBean.getQuestionId(),
                            msg.getQuestionId())) {
                            if (msg.getStatus() == 2) {
                                ((DoAncientExercisePresenter) presenter).updateCollectStatus(questionBean);
                            } else if (msg.getStatus() == 3) {
                                ((DoAncientExercisePresenter) presenter).updateCollectStatus(questionBean);
                            }
                            ((DoAncientExercisePresenter) presenter).updateCollectView(
                                questionBean.getQuestionId());
                        }
                    }
                }
                break;
        }
        AppMethodBeat.o(143797);
    }

    /**
     * Tear-down order: close the translate popup, clear the text line cache, stop the presenter,
     * and detach the pager adapter so the sub-question pages are released. Then dismiss the
     * remaining dialog and popup, and call super last.
     */
    @Override
    protected void onDestroy() {
        AppMethodBeat.i(143800);
        if (popupTranslateWindow != null && popupTranslateWindow.isShowing()) {
            popupTranslateWindow.dismiss();
        }
        Utils.clearTextLineCache();
        if (presenter != null) {
            ((DoAncientExercisePresenter) presenter).onDestroy();
        }
        if (mQtQuestionViewPager != null) {
            mQtQuestionViewPager.setAdapter(null);
        }
        Utils.dismissDialog(proofreadDialog);
        Utils.dismissPopupWindow(popupWindow);
        super.onDestroy();
        AppMethodBeat.o(143800);
    }

    /**
     * Compares the user's school id, converted to a string, with one fixed id. Only that school
     * sees the answer text view.
     */
    private void showAnswerTextWhenDebug() {
        AppMethodBeat.i(143801);
        String schoolId = String.valueOf(UserManager.getInstance().getSchoolId());
        if ("2747".equals(schoolId)) {
            mTxtTopicAnswerForDebug.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(143801);
    }

    /**
     * 创建Presenter
     *
     * @return 返回Presenter实例
     */
    public DoAncientExercisePresenter createPresenter() {
        AppMethodBeat.i(143802);
        DoAncientExercisePresenter presenter = new DoAncientExercisePresenter();
        AppMethodBeat.o(143802);
        return presenter;
    }

    /***********************************
     * Activity life + look life start ************************************/
    @Override
    protected void onResume() {
        // super.onResume runs first, then the presenter is resumed with this activity; the null
        // check covers a presenter that was never created.
        AppMethodBeat.i(143803);
        super.onResume();
        if (presenter != null) {
            ((DoAncientExercisePresenter) presenter).onResume(this);
        }
        AppMethodBeat.o(143803);
    }

    @Override
    protected void onPause() {
        // Pauses the presenter after the framework pause, guarded against a missing presenter.
        AppMethodBeat.i(143804);
        super.onPause();
        if (presenter != null) {
            ((DoAncientExercisePresenter) presenter).onPause();
        }
        AppMethodBeat.o(143804);
    }

    /***********************************
     * Activity life + look life end ************************************/

    /***********************************
     * IDoExerciseView method begin ************************************/
    @Override
    public void showIntroduction(String introduction) {
        // Switches to introduction mode. Submit becomes INVISIBLE, so it keeps its layout space.
        // The exercise area and head info are removed and the introduction panel is shown. Index 0
        // of the presenter's text-size array is the text size and is truncated to int, so a value
        // of 18.6 renders at 18. The HTML introduction is converted to a Spanned in dark grey.
        AppMethodBeat.i(143808);
        showIntroduction = introduction;
        mTvSubmit.setVisibility(View.INVISIBLE);
        mAncientLLDoProblemIml.setVisibility(View.GONE);
        ancientFlHeadInfo.setVisibility(View.GONE);
        mAncientRlIntroduction.setVisibility(View.VISIBLE);
        float[] textSize = ((DoAncientExercisePresenter) presenter).getQuestionViewTextSize(this);
        mAncientTxtIntroductionContent.setTextSize((int) textSize[0]);
        Spanned spanned = JsoupBuilderUtils.fromBuilder(introduction, Color.parseColor("#333333"), (int) textSize[0]);
        mAncientTxtIntroductionContent.setText(spanned);
        AppMethodBeat.o(143808);
    }

    @Override
    public void showBtnSubmitHideIntroduction() {
        // Reveals submit, the exercise area and the head info, setting each only if it is not
        // already visible. It then fades the introduction panel to alpha 0 over 1000 ms and sets
        // it to GONE when the fade ends. The null check covers the view being gone by then.
        AppMethodBeat.i(143809);
        if (mTvSubmit.getVisibility() != View.VISIBLE) {
            mTvSubmit.setVisibility(View.VISIBLE);
        }
        if (mAncientLLDoProblemIml.getVisibility() != View.VISIBLE) {
            mAncientLLDoProblemIml.setVisibility(View.VISIBLE);
        }
        if (ancientFlHeadInfo.getVisibility() != View.VISIBLE) {
            ancientFlHeadInfo.setVisibility(View.VISIBLE);
        }
        mAncientRlIntroduction
            .animate()
            .alpha(0)
            .setDuration(1000)
            .setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(127145);
                    super.onAnimationEnd(animation);
                    if (mAncientRlIntroduction != null) {
                        mAncientRlIntroduction.setVisibility(View.GONE);
                    }
                    AppMethodBeat.o(127145);
                }
            })
            .start();
        AppMethodBeat.o(143809);
    }

    @Override
    public boolean showQuestion(QTQuestion question, List<QTQuestion> sonQuestions) {
        // Text size (index 0) and image scale (index 1) are copied onto the main question and
        // every sub-question before rendering, so they lay out at the user's chosen size. Returns
        // false when there is no presenter or when rendering failed; otherwise it returns the
        // result of the normal or complex path.
        AppMethodBeat.i(143810);
        if (presenter == null) {
            AppMethodBeat.o(143810);
            return false;
        }
        float[] textSize = ((DoAncientExercisePresenter) presenter).getQuestionViewTextSize(this);
        question.setTextSize((int) textSize[0]);
        question.setImgScale(textSize[1]);
        mAncientTxtIntroductionContent.setTextSize((int) textSize[0]);

        if (!Utils.isListEmpty(sonQuestions)) {
            for (QTQuestion q : sonQuestions) {
                q.setTextSize((int) textSize[0]);
                q.setImgScale(textSize[1]);
            }
        }
        if (!((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
            boolean showQuestionForNormal = showQuestionForNormal(question);
            AppMethodBeat.o(143810);
            return showQuestionForNormal;
        } else {
            boolean showQuestionForComplex =
                showQuestionForComplex(question, sonQuestions);
            AppMethodBeat.o(143810);
            return showQuestionForComplex;
        }
    }

    @Override
    public void onQuestionViewTextSizeChanged() {
        // Reapplies the current size to the introduction and the question on screen. It passes the
        // same question object back to setQuestion to redraw it; a failure there only prints the
        // stack trace and shows an error toast. For complex questions it also resizes each
        // non-null sub-question and asks the adapter to reload them.
        AppMethodBeat.i(143813);
        float[] textSize = ((DoAncientExercisePresenter) presenter).getQuestionViewTextSize(this);
        mAncientTxtIntroductionContent.setTextSize((int) textSize[0]);
        if (!TextUtils.isEmpty(showIntroduction)) {
            Spanned spanned = JsoupBuilderUtils.fromBuilder(showIntroduction, Color.parseColor("#333333"), (int) textSize[0]);
            mAncientTxtIntroductionContent.setText(spanned);
        }
        if (getUsingQtQuestionView() != null) {
            if (getUsingQtQuestionView().getQuestion() != null) {
                QTQuestion question = getUsingQtQuestionView().getQuestion();
                question.setTextSize((int) textSize[0]);
                question.setImgScale(textSize[1]);
                try {
                    getUsingQtQuestionView().setQuestion(question);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToastUtil.showErrorToast(e.getMessage());
                }
                if (((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
                    if (sonQuestionPagerAdapter != null) {
                        List<QTQuestion> question1 =
                            sonQuestionPagerAdapter.getQuestion();
                        for (QTQuestion q : question1) {
                            if (q == null) {
                                continue;
                            }
                            q.setTextSize((int) textSize[0]);
                            q.setImgScale(textSize[1]);
                        }
                        sonQuestionPagerAdapter.reloadQuestions();
                    }
                }
            }
        }
        AppMethodBeat.o(143813);
    }

    /**
     * The normal view is made visible before rendering. The complex container and pager are hidden
     * only after a successful render, so a failed render leaves their visibility unchanged.
     */
    private boolean showQuestionForNormal(QTQuestion question) {
        AppMethodBeat.i(143814);
        if (mQtQuestionView.getVisibility() != View.VISIBLE) {
            mQtQuestionView.setVisibility(View.VISIBLE);
        }
        if (!showQuestionIml(getUsingQtQuestionView(), question)) {
            AppMethodBeat.o(143814);
            return false;
        }
        if (mQtQuestionLayoutForComplex.getVisibility() == View.VISIBLE) {
            mQtQuestionLayoutForComplex.setVisibility(View.GONE);
        }
        if (mQtQuestionViewPager.getVisibility() == View.VISIBLE) {
            mQtQuestionViewPager.setVisibility(View.GONE);
        }
        AppMethodBeat.o(143814);
        return true;
    }

    private boolean showQuestionForComplex(QTQuestion question,
        List<QTQuestion> sonQuestions) {
        // The normal view is hidden and the complex container shown before the stem is rendered.
        // The pager is shown only if the stem renders.
        AppMethodBeat.i(143816);
        if (mQtQuestionView.getVisibility() == View.VISIBLE) {
            mQtQuestionView.setVisibility(View.GONE);
        }
        if (mQtQuestionLayoutForComplex.getVisibility() != View.VISIBLE) {
            mQtQuestionLayoutForComplex.setVisibility(View.VISIBLE);
        }

        if (!showQuestionIml(getUsingQtQuestionView(), question)) {
            AppMethodBeat.o(143816);
            return false;
        }

        if (mQtQuestionViewPager.getVisibility() != View.VISIBLE) {
            mQtQuestionViewPager.setVisibility(View.VISIBLE);
        }

        // An empty or missing sub-question list still gets a fresh empty adapter, so pages from a
        // previous question do not stay on screen.
        if (Utils.isListEmpty(sonQuestions)) {
            sonQuestionPagerAdapter = new SonQuestionPagerAdapter(new ArrayList<>());
            mQtQuestionViewPager.setAdapter(sonQuestionPagerAdapter);
            AppMethodBeat.o(143816);
            return true;
        }
        sonQuestionPagerAdapter = new SonQuestionPagerAdapter(sonQuestions);
        // The new adapter is told to show answers before it is attached to the pager.
        showAnswerWhenVisibleForSonQuestion();
        int size = sonQuestions.size();
        // Setting the offscreen limit to the sub-question count keeps every page alive. For
        // example, with 4 sub-questions the limit of 4 on each side covers all pages, so pages are
        // not destroyed when the user swipes away.
        mQtQuestionViewPager.setOffscreenPageLimit(size);
        mQtQuestionViewPager.setAdapter(sonQuestionPagerAdapter);

        // Clears old listeners first, so showing several complex questions does not stack one
        // listener per question.
        mQtQuestionViewPager.clearOnPageChangeListeners();
        mQtQuestionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppMethodBeat.i(145703);
                // Hides the soft keyboard whenever another sub-question page is selected.
                Utils.hideKeyBoard(DoAncientExerciseActivity.this);
                AppMethodBeat.o(145703);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        AppMethodBeat.o(143816);
        return true;
    }

    private QTQuestionView getUsingQtQuestionView() {
        // Returns the complex view only when a presenter exists and reports a complex question; in
        // every other case it returns the normal view.
        AppMethodBeat.i(143818);
        if (presenter == null) {
            QTQuestionView questionView = mQtQuestionView;
            AppMethodBeat.o(143818);
            return questionView;
        }
        if (!((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
            QTQuestionView questionView = mQtQuestionView;
            AppMethodBeat.o(143818);
            return questionView;
        }
        QTQuestionView questionView = mQtQuestionViewForComplex;
        AppMethodBeat.o(143818);
        return questionView;
    }

    /**
     * @return false 出现异常
     */
    private boolean showQuestionIml(QTQuestionView questionView, QTQuestion question) {
        // Returns false if setQuestion throws. A question marked as coming from the network goes
        // to onQuestionError. Any other question is handed to exeNetForTopic with the reason text,
        // so the presenter can fetch it over the network. The cast assumes every question passed
        // in is a NewQTQuestion.
        AppMethodBeat.i(143819);
        try {
            questionView.setQuestion(question);
        } catch (Exception e) {
            e.printStackTrace();
            if (((NewQTQuestion) question).isFromNet()) {
                onQuestionError(e, question);
            } else {
                ((DoAncientExercisePresenter) presenter).exeNetForTopic("题型组件异常" + e.getMessage(), question);
            }
            AppMethodBeat.o(143819);
            return false;
        }
        // Listeners are attached only after a successful render. A stem image tap opens a photo
        // dialog, both the play and pause listening buttons call clickOnListenerPlay, and a
        // translate tap opens the translate popup.
        showAnswerWhenVisible(question);
        questionView
            .setStemImgListener(imgUrl -> {
                AppMethodBeat.i(143904);
                DoSpellWordDialog.showPhotoViewCustomCenterDialog(questionView.getContext(), imgUrl);
                AppMethodBeat.o(143904);
            });
        questionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
            @Override
            public void play() {
                AppMethodBeat.i(143006);
                Log.i(TAG, "play: setQTListeningClickListener");
                ((DoAncientExercisePresenter) presenter).clickOnListenerPlay();
                AppMethodBeat.o(143006);
            }

            @Override
            public void pause() {
                AppMethodBeat.i(143007);
                Log.i(TAG, "pause: setQTListeningClickListener");
                ((DoAncientExercisePresenter) presenter).clickOnListenerPlay();
                AppMethodBeat.o(143007);
            }
        });

        questionView.setClickTranslateListener(text -> showTranslateWindow(text));
        AppMethodBeat.o(143819);
        return true;
    }

    private void onQuestionError(Exception e, QTQuestion question) {
        // Shows the exception message as a toast. It then shows a dialog, containing the current
        // question id and the message, that closes the activity when confirmed. Finally it uploads
        // the error through the presenter.
        AppMethodBeat.i(143820);
        XHToast.showLong(e.getMessage());
        showTipDialogAndClose(String
            .format(Locale.getDefault(), "题目加载异常，请将问题反馈给云帆老师。题目id为：%s，原因：%s", ((DoAncientExercisePresenter) presenter).getCurQuestionId(), e.getMessage()));
        ((DoAncientExercisePresenter) presenter).uploadQuestionError(e.getMessage(), question);
        AppMethodBeat.o(143820);
    }

    /**
     * 显示翻译的popupWindow
     */
    private void showTranslateWindow(String text) {
        // The presenter's translateNumDecrease result decides the flow. A result of 3 stops before
        // any popup. A result of 1 refreshes the remaining-count label. Any other result shows the
        // popup without touching the label. Empty text stops after the counter step, and span tags
        // are stripped from the rest.
        AppMethodBeat.i(143826);
        if (popupTranslateWindow != null && popupTranslateWindow.isShowing()) {
            popupTranslateWindow.dismiss();
        }
        Log.d(TAG, "showTranslateWindow:" + popTranslateX + "," + popTranslateY);

        int res = ((DoAncientExercisePresenter) presenter).translateNumDecrease(text);
        if (res == 3) {
            AppMethodBeat.o(143826);
            return;
        }
        if (res == 1) {
            int curTranslateNum = ((DoAncientExercisePresenter) presenter).getCurTranslateNum();
            ancientTxtTranslateNum.setText(String.format(Locale.getDefault(), "点译剩余：%d次", curTranslateNum));
        }
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(143826);
            return;
        }
        if (text.contains("<span>")) {
            text = text.replaceAll("<span>", "");
        }
        if (text.contains("</span>")) {
            text = text.replaceAll("</span>", "");
        }
        if (popupTranslateWindow == null) {
            View translateView =
                getLayoutInflater()
                    .inflate(R.layout.layout_popup_window_translate, null, false);
            ((TextView) translateView.findViewById(R.id.txt)).setText(text);
            // PopupWindow is created with WRAP_CONTENT size, focusable and touchable outside so an
            // outside tap dismisses it. The transparent background drawable is what lets that
            // outside dismissal take effect.
            popupTranslateWindow = new PopupWindow(mIvBack, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupTranslateWindow.setContentView(translateView);
            popupTranslateWindow.setOutsideTouchable(true);
            popupTranslateWindow.setFocusable(true);
            popupTranslateWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = 0;
        if (popupTranslateWindow.getContentView() != null) {
            ((TextView) popupTranslateWindow.getContentView().findViewById(R.id.txt)).setText(text);
            // measure(0, 0) measures the content with unspecified specs to get its natural width.
            // Half of that width is stored for centring.
            popupTranslateWindow.getContentView().measure(0, 0);
            width = popupTranslateWindow.getContentView().getMeasuredWidth() / 2;
        }
        Log.d(TAG, "width:" + width);

        Log.d(TAG, "showAtLocation:" + (popTranslateX - width) + "," + popTranslateY);
        // The popup is centred horizontally on the last touch point. For example, a tap at x=500
        // with content 300 px wide places the popup's left edge at 500-150=350, with its top at
        // the touch y.
        popupTranslateWindow
            .showAtLocation(mIvBack, Gravity.START | Gravity.TOP, popTranslateX - width, popTranslateY);
        AppMethodBeat.o(143826);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event returns false. Any event with more than one pointer is consumed here and
        // never reaches child views, so multi-finger gestures are dropped. Single-finger ACTION_UP
        // positions are saved for the translate popup before normal dispatch continues.
        AppMethodBeat.i(143831);
        if (ev == null) {
            boolean dispatchTouchEvent = false;
            AppMethodBeat.o(143831);
            return dispatchTouchEvent;
        }
        int pointerCount = ev.getPointerCount();
        if (pointerCount > 1) {
            AppMethodBeat.o(143831);
            return true;
        }
        int action = ev.getAction();
        int maskedAction = ev.getAction() & MotionEvent.ACTION_MASK;
        if (pointerCount == 1) {
            if (action == MotionEvent.ACTION_UP) {
                popTranslateX = (int) ev.getX();
                popTranslateY = (int) ev.getY();
            }
        } else {
            if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
                popTranslateX = (int) ev.getX(pointerCount - 1);
                popTranslateY = (int) ev.getY(pointerCount - 1);
            }
        }
        Log.d(TAG, "pointerCount:" + pointerCount + ", action:" + action + ",action2" + maskedAction
            + ",popTranslateX:" + popTranslateX + ", popTranslateY:" + popTranslateY);
        boolean handled = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(143831);
        return handled;
    }

    /**
     * 当debug时题目答案可见时，展示题目Answer
     */
    private void showAnswerWhenVisible(QTQuestion newQuestion) {
        // Runs only while the debug answer view is visible. Answer contents are joined with
        // commas, so answers "A" and "C" give "A,C". Tapping the view repeats that text in a
        // toast. An empty or null answer list clears the view.
        AppMethodBeat.i(143834);
        if (mTxtTopicAnswerForDebug.getVisibility() == View.VISIBLE) {
            List<QTQuestionAnswer> answers =
                newQuestion.getQTQuestionEntity().getQuestionContent()
                    .getAnswerFileList();
            if (!Utils.isListEmpty(answers)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < answers.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(answers.get(i).getAnswerContent());
                }
                mTxtTopicAnswerForDebug.setText(sb.toString());
                mTxtTopicAnswerForDebug.setOnClickListener(v -> {
                    AppMethodBeat.i(143902);
                    CustomToastUtil.showInfoToast(sb.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(143902);
                });
            } else {
                mTxtTopicAnswerForDebug.setText("");
            }
        }
        AppMethodBeat.o(143834);
    }

    private void showAnswerWhenVisibleForSonQuestion() {
        // Lets the adapter reveal sub-question answers under the same debug visibility rule; it
        // does nothing before any adapter exists.
        AppMethodBeat.i(143837);
        if (sonQuestionPagerAdapter == null) {
            AppMethodBeat.o(143837);
            return;
        }
        if (mTxtTopicAnswerForDebug.getVisibility() == View.VISIBLE) {
            sonQuestionPagerAdapter.showAnswer();
        }
        AppMethodBeat.o(143837);
    }

    @Override
    public void initAndroidBugUtil(QTQuestion question) {
        AppMethodBeat.i(143839);
        // Passes the activity and question to the shared Utils helper.
        Utils.initAndroidBugUtil(this, question);
        AppMethodBeat.o(143839);
    }

    @Override
    public void showQuestionWhenSceneTypeChanged(QTQuestion question,
        List<QTQuestion> sonQuestionss) {
        // A scene type change simply renders the question and sub-questions again through
        // showQuestion.
        AppMethodBeat.i(143841);
        showQuestion(question, sonQuestionss);
        AppMethodBeat.o(143841);
    }

    @Override
    public void getQuestion() {
        // Called by submit and backPre before the presenter acts. The return values are not kept
        // here, so any effect comes from the getQuestion calls themselves. Sub-questions are read
        // only for complex questions with an adapter, and any exception is printed and swallowed
        // so submit and back still continue.
        AppMethodBeat.i(143843);
        try {
            getUsingQtQuestionView().getQuestion();
            if (presenter == null) {
                AppMethodBeat.o(143843);
                return;
            }
            if (!((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
                AppMethodBeat.o(143843);
                return;
            } else {
                if (sonQuestionPagerAdapter == null) {
                    AppMethodBeat.o(143843);
                    return;
                }
                sonQuestionPagerAdapter.getQuestion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(143843);
    }

    /**
     * The line tool switches to the pen only if it is not already selected, then opens the style
     * picker. The draft-book button shows the pad and calls init on every tap. The start button
     * ignores fast repeat taps and disables itself before the presenter starts, which blocks a
     * second start.
     */
    @OnClick({
        R.id.iv_back,
        R.id.iv_pen,
        R.id.iv_eraser,
        R.id.iv_text_size_setting,
        R.id.txt_topic_draft_book,
        R.id.txt_topic_explain,
        R.id.txt_topic_collect,
        R.id.txt_topic_lecture,
        R.id.ancient_btn_start_break_through,
        R.id.iv_line,
    })
    public void onViewClicked(View view) {
        AppMethodBeat.i(143844);
        int id = view.getId();
        if (id == R.id.iv_back) {
            backPre();
        } else if (id == R.id.iv_line) {
            if (!mIvLine.isSelected()) {
                ((DoAncientExercisePresenter) presenter).setToPen();
            }
            showPwLineStyle(view);
        } else if (id == R.id.iv_eraser) {
            ((DoAncientExercisePresenter) presenter).setToEraser();
        } else if (id == R.id.iv_text_size_setting) {
            ((DoAncientExercisePresenter) presenter).startQuestionViewTextsizeSettingActivity(this);
        } else if (id == R.id.iv_pen) {
            ((DoAncientExercisePresenter) presenter).setToPen();
        } else if (id == R.id.txt_topic_draft_book) {
            handwritingView.setVisibility(View.VISIBLE);
            handwritingView.init();
        } else if (id == R.id.txt_topic_collect) {
            ((DoAncientExercisePresenter) presenter).clickOnTopicCollect(this);
        } else if (id == R.id.txt_topic_lecture) {
            playLecture();
        } else if (id == R.id.ancient_btn_start_break_through) {
            if (Utils.isFastDoubleClickForStartActivity()) {
                AppMethodBeat.o(143844);
                return;
            }
            ancientBtnStartBreakThrough.setEnabled(false);
            ((DoAncientExercisePresenter) presenter).startBreakThrough();
        }
        AppMethodBeat.o(143844);
    }

    /**
     * 点击提交按钮时提交
     */
    private void submit() {
        // Submit button path: a normal, non-forced submit.
        AppMethodBeat.i(143845);
        submit(false);
        AppMethodBeat.o(143845);
    }

    /**
     * 提交试卷
     */
    @Override
    public void submit(boolean isForceNeed) {
        // Order before handing over to the presenter: restore the pad height, read the question
        // views, and hide the keyboard. The draft pad is hidden after the presenter's submit call
        // returns.
        AppMethodBeat.i(143846);
        handwritingView.restoreHeight();
        getQuestion();
        getUsingQtQuestionView().hideKeyboard();
        ((DoAncientExercisePresenter) presenter).submit(isForceNeed);
        if (handwritingView.getVisibility() != View.GONE) {
            handwritingView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(143846);
    }

    private void backPre() {
        // In introduction mode the activity just finishes. Otherwise the question views are read
        // and the presenter handles the back action.
        AppMethodBeat.i(143848);
        if (((DoAncientExercisePresenter) presenter).isShowIntroduction()) {
            this.finish();
            AppMethodBeat.o(143848);
            return;
        }
        if (presenter != null) {
            getQuestion();
            ((DoAncientExercisePresenter) presenter).backPre(this);
        }
        AppMethodBeat.o(143848);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are always consumed, and the warning toast appears at most once per
        // THREE_SECOND. For example, a first press at time T shows it, because timeMillis starts
        // at 0. A press at T+1 s shows nothing, and a press at T+3.5 s shows it again. Other keys
        // go to the default handling.
        AppMethodBeat.i(143847);
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            long timeMillisCur = System.currentTimeMillis();
            if (Math.abs(timeMillis - timeMillisCur) > THREE_SECOND) {
                timeMillis = timeMillisCur;
                Toast.makeText(this, "当前正在做题，已屏蔽返回键，请点击左上角关闭按钮退出！", Toast.LENGTH_SHORT)
                     .show();
            }
            boolean ret = true;
            AppMethodBeat.o(143847);
            return ret;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(143847);
        return onKeyDown;
    }

    /**
     * 显示线型选择弹窗
     */
    private void showPwLineStyle(View v) {
        // The picker is built once. Each option applies the PEN tool with its own DrawType, and
        // setDrawType dismisses the picker. The x offset centres the picker under the anchor: an
        // anchor 80 px wide and a picker 200 px wide give 40-100 = -60.
        AppMethodBeat.i(143849);
        if (popupWindow == null) {
            View rootView =
                getLayoutInflater().inflate(R.layout.layout_pw_line_style, null, false);
            // 箭头点击
            View tvArrows = rootView.findViewById(R.id.tv_arrows);
            tvArrows.setOnClickListener(v1 -> {
                AppMethodBeat.i(143900);
                setNewDrawType(PEN, DrawType.ARROW);
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                AppMethodBeat.o(143900);
            });
            // 实线
            View tvSolid = rootView.findViewById(R.id.tv_solid);
            tvSolid.setOnClickListener(v12 -> {
                AppMethodBeat.i(143899);
                setNewDrawType(PEN, DrawType.CURVE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                AppMethodBeat.o(143899);
            });
            // 虚线
            View tvDashed = rootView.findViewById(R.id.tv_dashed);
            tvDashed.setOnClickListener(v13 -> {
                AppMethodBeat.i(143897);
                setNewDrawType(PEN, DrawType.DASH);
                SensorsDataAutoTrackHelper.trackViewOnClick(v13);
                AppMethodBeat.o(143897);
            });
            View tvLine = rootView.findViewById(R.id.tv_line);
            tvLine.setOnClickListener(v14 -> {
                AppMethodBeat.i(143895);
                setNewDrawType(PEN, DrawType.LINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v14);
                AppMethodBeat.o(143895);
            });
            View tvDashedLine = rootView.findViewById(R.id.tv_dashed_line);
            tvDashedLine.setOnClickListener(v15 -> {
                AppMethodBeat.i(143894);
                setNewDrawType(PEN, DrawType.DASHLINE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v15);
                AppMethodBeat.o(143894);
            });

            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(rootView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(v, v.getWidth() / 2 - popupWindow.getContentView().getMeasuredWidth() / 2, 0);
        AppMethodBeat.o(143849);
    }

    /**
     * 设置题型组件绘图状态
     */
    public void setNewDrawType(int toolType, DrawType drawType) {
        // Switches the tool first (TOOL to geometry, PEN to pen) and then applies the draw type,
        // so the mode and type change together.
        AppMethodBeat.i(143850);
        if (toolType == TOOL) {
            setToGeometry();
        } else if (toolType == PEN) {
            setToPen();
        }
        setDrawType(drawType);
        AppMethodBeat.o(143850);
    }

    private void setDrawType(DrawType mDrawType) {
        // Stores the type and closes the picker. It then sends the type to the active question
        // view, to the sub-question adapter for complex questions, and to the draft pad, so every
        // drawing surface uses the same line type.
        AppMethodBeat.i(143851);
        curDrawType = mDrawType;
        Utils.dismissPopupWindow(popupWindow);
        if (getUsingQtQuestionView() != null) {
            getUsingQtQuestionView().setDrawType(mDrawType);
        }
        if (((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setDrawType(mDrawType);
            }
        }
        handwritingView.getHandWritingView().setDrawType(mDrawType);
        AppMethodBeat.o(143851);
    }

    /**
     * 播放讲义
     */
    private void playLecture() {
        // Lecture playback is left to the presenter, which may call back jump2Player or
        // showPlayer.
        AppMethodBeat.i(143852);
        ((DoAncientExercisePresenter) presenter).clickOnShowLecture();
        AppMethodBeat.o(143852);
    }

    /**
     * 设置绘图板画笔
     */
    @Override
    public void setToPen() {
        // Marks the line button selected and the eraser unselected. It sends mode 0 to the active
        // view, to the adapter for complex questions, and to the draft pad. If there is no
        // question view it returns early, and the draft pad is left unchanged.
        AppMethodBeat.i(143853);
        mIvEraser.setSelected(false);
        mIvLine.setSelected(true);
        curIsWrite = true;
        QTQuestionView questionView = getUsingQtQuestionView();
        if (questionView == null) {
            AppMethodBeat.o(143853);
            return;
        }
        questionView.setPaintOrEraser(0);
        if (((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setPaintOrEraser(0);
            }
        }
        handwritingView.getHandWritingView().setToWriting();
        AppMethodBeat.o(143853);
    }

    /**
     * 设置绘图板橡皮擦
     */
    @Override
    public void setToEraser() {
        // Mirror of setToPen: it selects the eraser, sends mode 1 to the question view and the
        // sub-question adapter, and puts the draft pad into rubber mode.
        AppMethodBeat.i(143854);
        mIvEraser.setSelected(true);
        mIvLine.setSelected(false);
        curIsWrite = false;
        getUsingQtQuestionView().setPaintOrEraser(1);
        if (((DoAncientExercisePresenter) presenter).isComplexQuestion()) {
            if (sonQuestionPagerAdapter != null) {
                sonQuestionPagerAdapter.setPaintOrEraser(1);
            }
        }
        handwritingView.getHandWritingView().setToRubber();
        AppMethodBeat.o(143854);
    }

    @Override
    public void jump2Player(String courseName, String videoName) {
        AppMethodBeat.i(143855);
        // Opens the lecture player for the given course and video, with a fixed mode argument of
        // 1.
        Utils.startLecturePlayer(courseName, videoName, 1, this);
        AppMethodBeat.o(143855);
    }

    @Override
    public void showPlayer(String videoUrl) {
        AppMethodBeat.i(143856);
        // Passes the video url back to the presenter together with this activity, if a presenter
        // exists.
        if (presenter != null) {
            ((DoAncientExercisePresenter) presenter).showPlayer(videoUrl, this);
        }
        AppMethodBeat.o(143856);
    }

    @Override
    public void showTipDialog(String tipContent) {
        AppMethodBeat.i(143857);
        // A single-button dialog with no callback, so confirming only closes it.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", tipContent, "确定", null);
        AppMethodBeat.o(143857);
    }

    @Override
    public void showTipDialogAndClose(String tipContent) {
        AppMethodBeat.i(143858);
        // Prefixes the message with a draw-failure notice. Confirming finishes the activity, so no
        // question is left half-loaded on screen.
        SelectQuestionJudgeDialog
            .showCustomNoCancelAndCenterDialog(this,
                null,
                "啊哦~抽题失败," + tipContent,
                "好的，知道了",
                ((type, data) -> {
                    AppMethodBeat.i(143892);
                    finish();
                    AppMethodBeat.o(143892);
                }));
        AppMethodBeat.o(143858);
    }

    @Override
    public void showProofreadDialog() {
        // Always replaces any open proofread dialog. The second tip is hidden for
        // fabricated-school or high-school users. The dialog cannot be cancelled by an outside
        // tap. Its confirm button tells the presenter before dismissing the dialog.
        AppMethodBeat.i(143862);
        Utils.dismissDialog(proofreadDialog);
        proofreadDialog = new Dialog(this, R.style.TransparentDialog);
        proofreadDialog.setContentView(R.layout.dialog_subject_question_proofread);
        View tip2 = proofreadDialog.findViewById(R.id.tv_tip2);
        boolean isSchoolFabricated = UserManager.getInstance().isSchoolFabricated() || UserManager.getInstance().isHighSchool();
        tip2.setVisibility(isSchoolFabricated ? View.GONE : View.VISIBLE);
        LinearLayout btnSure = proofreadDialog.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(v -> {
            AppMethodBeat.i(143891);
            ((DoAncientExercisePresenter) presenter).dismissProofreadDialog();
            Utils.dismissDialog(proofreadDialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(143891);
        });
        proofreadDialog.setCanceledOnTouchOutside(false);
        proofreadDialog.show();
        AppMethodBeat.o(143862);
    }

    @Override
    public void showContinuousRightsDialog() {}

    @Override
    public void showSubmitRemindDialog(String tipInfo, DialogUtil.CallBack back) {
        // Inserts tipInfo into the submit-reminder string resource and shows a dialog with a
        // cancel option. The presenter's callback receives the user's choice.
        AppMethodBeat.i(143865);
        String info =
            String.format(
                Locale.getDefault(),
                getResources().getString(R.string.do_exercise_submit_remind_info),
                tipInfo);
        SelectQuestionJudgeDialog.showCustomCenterDialog(
            this,
            getResources().getString(R.string.do_exercise_submit_remind),
            info,
            getResources().getString(R.string.home_page_hand_in),
            back);
        AppMethodBeat.o(143865);
    }

    @Override
    public void showCostTimeEndDialog(DialogUtil.CallBack back) {
        // When the allowed time runs out, the dialog offers no cancel, so the callback path is the
        // only way out.
        AppMethodBeat.i(143868);
        String costTimeEndInfo = getResources()
            .getString(R.string.do_exercise_submit_cost_time_end_info);
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this,
            getResources().getString(R.string.do_exercise_submit_remind),
            costTimeEndInfo,
            getResources().getString(R.string.do_exercise_ok_I_know),
            back);
        AppMethodBeat.o(143868);
    }

    @Override
    public void hideFunctionButtons() {

    }

    @Override
    public void showTopFunctionButtons(Boolean isCurTopic) {

    }

    @Override
    public void hideResultLayout() {

    }


    @Override
    public void showLevelInfo(boolean levelOne) {
        // Sets the pre-result look: the level label, the remaining translate count, the closed
        // lamp, the blue machine, the dark cloud and the blue count text. showResult swaps these
        // images and colours for the success state.
        AppMethodBeat.i(143870);
        if (levelOne) {
            ancientTxtLevel.setText(R.string.ancient_level_one);
        } else {
            ancientTxtLevel.setText(R.string.ancient_level_two);
        }
        int curTranslateNum = ((DoAncientExercisePresenter) presenter).getCurTranslateNum();
        ancientTxtTranslateNum.setText(String.format(Locale.getDefault(), "点译剩余：%d次", curTranslateNum));
        ancientIvLamp.setBackgroundResource(R.mipmap.bg_lamp_close);
        ancientIvFruitMachine.setBackgroundResource(R.mipmap.bg_android_blue);
        ancientIvFruitMachineBg.setBackgroundResource(R.mipmap.bg_dark_cloud);
        ancientTxtTranslateNum.setTextColor(Utils.getColor(this, R.color.color_6181e2));
        AppMethodBeat.o(143870);
    }

    @Override
    public void showResult(boolean levelOne, boolean executeSuccess) {
        // Sets the success label for the level and swaps in the open lamp, the yellow machine, the
        // ribbon background and white congratulation text in place of the translate count.
        AppMethodBeat.i(143871);
        if (levelOne) {
            ancientTxtLevel.setText(R.string.ancient_level_one_success);
        } else {
            ancientTxtLevel.setText(R.string.ancient_level_two_success);
        }
        ancientIvLamp.setBackgroundResource(R.mipmap.bg_lamp_open);
        ancientIvFruitMachine.setBackgroundResource(R.mipmap.bg_android_yellow);
        ancientIvFruitMachineBg.setBackgroundResource(R.mipmap.bg_coloured_ribbon);
        ancientTxtTranslateNum.setText(R.string.ancient_congratulation);
        ancientTxtTranslateNum.setTextColor(Utils.getColor(this, R.color.white));
        AppMethodBeat.o(143871);
    }

    @Override
    public void setTopicIndexText(String txt) {
        AppMethodBeat.i(143873);
        // Shows the index text given by the presenter.
        mTxtTopicIndex.setText(txt);
        AppMethodBeat.o(143873);
    }

    @Override
    public void setTopicDifficultyText(String txt, boolean showDifficulty) {
        AppMethodBeat.i(143874);
        // Only the text is applied; the showDifficulty flag does not change visibility here.
        mTxtTopicDifficulty.setText(txt);
        AppMethodBeat.o(143874);
    }

    @Override
    public void setTopicScoreText(String txt) {
        AppMethodBeat.i(143876);
        // Shows the score text given by the presenter.
        mTxtTopicScore.setText(txt);
        AppMethodBeat.o(143876);
    }

    @Override
    public void setSubmitTxt(String txt) {
        AppMethodBeat.i(143877);
        // Lets the presenter relabel the submit button.
        mTvSubmit.setText(txt);
        AppMethodBeat.o(143877);
    }

    @Override
    public void recoverHeadViewColor() {
        AppMethodBeat.i(143878);
        // Resets the head view and the status bar to the same primary colour, so the two stay
        // matched.
        mLayoutHeadView.setBackgroundColor(Utils.getColor(this, R.color.colorPrimary));
        setStatusBarColor(Utils.getColor(this, R.color.colorPrimary));
        AppMethodBeat.o(143878);
    }

    @Override
    protected boolean isNeedHeadView() {
        // The base head view is not requested; this screen uses its own head layout, bound as
        // mLayoutHeadView.
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Answers true to the base class's EventBus registration question, which onEvent depends
        // on.
        return true;
    }

    @Override
    public void gameFinish() {
        // At the end of the game the presenter opens the report screen from this activity.
        AppMethodBeat.i(143879);
        ((DoAncientExercisePresenter) presenter).jumpToSchoolReport(this);
        AppMethodBeat.o(143879);
    }

    @Override
    public void updateSurpriseCountdown(int hour, int minute, int second) {

    }

    @Override
    public void shiyishi(String videoUrl) {}

    /***********************************
     * IDoExerciseView method end ************************************/
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Forwards the focus change to AppMethodBeat after the framework handles it.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void setToGeometry() {
    }

    @Override
    public void showProofreadLayout() {
    }

    @Override
    public void setTopicCollectText2Collected() {
        AppMethodBeat.i(143881);
        // Shows the checked collect icon.
        mTxtTopicCollect.setImageDrawable(Utils.getDrawable(this, R.mipmap.collect_checked));
        AppMethodBeat.o(143881);
    }

    @Override
    public void setTopicCollectText2Default() {
        AppMethodBeat.i(143882);
        // Shows the unchecked collect icon.
        mTxtTopicCollect.setImageDrawable(Utils.getDrawable(this, R.mipmap.collect_unchecked));
        AppMethodBeat.o(143882);
    }

    @Override
    public void hideLecture() {
        // The null guard covers a call made before the views are bound. The view is hidden only if
        // it is not already GONE.
        AppMethodBeat.i(143884);
        if (mTxtTopicLecture == null) {
            AppMethodBeat.o(143884);
            return;
        }
        if (mTxtTopicLecture.getVisibility() != View.GONE) {
            mTxtTopicLecture.setVisibility(View.GONE);
        }
        AppMethodBeat.o(143884);
    }

    @Override
    public void showLecture() {
        // Same guard as hideLecture; the lecture button is made visible only when it is not
        // already.
        AppMethodBeat.i(143885);
        if (mTxtTopicLecture == null) {
            AppMethodBeat.o(143885);
            return;
        }
        if (mTxtTopicLecture.getVisibility() != View.VISIBLE) {
            mTxtTopicLecture.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(143885);
    }

    @Override
    public void showResultLayoutForSelfProofread() {

    }

    @Override
    public void showResultLayoutForContinuousRight(int curContinuousRightsCount, int totalNum){

    }

    @Override
    public void showResultLayout(boolean isRight, String toPic, String toLecture){

    }

    @Override
    public void updateCostTimeCountdown(int hour, int minute, int second) {

    }
}
