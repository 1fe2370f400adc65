/*
 * Runs a self-graded word-recall screen for the Chinese-basics exercise. The activity is the view
 * for a DoChineseBasicExercisePresenter, which it creates in initPresenter and then feeds the
 * intent extras before asking it to pick a topic. For each topic the presenter calls showQuestion,
 * which parses the catalog tag's description into word details, wires the voice button and fills
 * the detail view and the spelling tag list. The three answer buttons submit a true or false
 * result to the presenter, which then drives the screen through callbacks such as
 * setAnswerAndUnableKnowClick, judgeRightOrWrong, showWrongTopics and showGradePage. Lifecycle
 * events and back presses are passed on to the presenter.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.adapter.ChineseBasicTagAdapter;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.bean.ChosenAnswer;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.presenter.impl.DoChineseBasicExercisePresenter;
import com.xh.common.chinesebasics.ui.IDoChineseBasicExerciseView;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.ChildClickableLinearLayout;
import com.xh.common.widget.ChineseBasicTagFlowLayout;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.WordsDetailView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;

/**
 * 汉字基础 - 答题
 * 该页面的功能就是相当于一个背字页面
 */
public class DoChinesBasicPreparationActivity extends BaseActivity implements IDoChineseBasicExerciseView, View.OnClickListener
{
    @BindView(R.id.cl_en_to_cn)
    LinearLayout clEnToCn;
    @BindView(R.id.img_topic_voice)
    ImageView mImgTopicVoice;
    /**
     * Its children's clickability is switched on by updateTitle for every shown question and set
     * by the presenter through setAnswerAndUnableKnowClick.
     */
    @BindView(R.id.ll_preparation_submit)
    ChildClickableLinearLayout llPreparationSubmit;
    @BindView(R.id.words_detail)
    WordsDetailView wordsDetailView;
    @BindView(R.id.flow_tag_view)
    ChineseBasicTagFlowLayout mFlowTagView;
    /**
     * Created in initView and refilled by showQuestion, so it must exist before the first question
     * is shown.
     */
    private ChineseBasicTagAdapter<WordsDetailBean.WordsSegment> chineseBasicTagAdapter;
  
    @Override
    public DoChineseBasicExercisePresenter initPresenter()
    {
        // The AppMethodBeat i/o pairs bracket each method for tracing, and every early return or
        // throw calls o first so the pairs stay balanced.
        AppMethodBeat.i(104092);
        // Every presenter cast in this class depends on this factory returning a
        // DoChineseBasicExercisePresenter.
        DoChineseBasicExercisePresenter presenter = new DoChineseBasicExercisePresenter();
        AppMethodBeat.o(104092);
        return presenter;
    }
    
    
    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_do_chinese_basic_preparation;
    }
    
    @Override
    public void initView()
    {
        AppMethodBeat.i(104084);
        // The header's back arrow goes through onBackPressed, so leaving is decided by the
        // presenter's backPre, the same as the hardware back key.
        mHeadWidget.setLeftImgOnClickListener(v -> {
            AppMethodBeat.i(104149);
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(104149);
        });
        
        // 初始化拼字词语列表
        chineseBasicTagAdapter = new ChineseBasicTagAdapter<>();
        // The adapter is attached before the presenter gets the extras and selects a topic, so it
        // is ready if topic selection leads to showQuestion filling it.
        mFlowTagView.setAdapter(chineseBasicTagAdapter);
        
        ((DoChineseBasicExercisePresenter) presenter).initExtra(getIntent().getExtras());
        ((DoChineseBasicExercisePresenter) presenter).readyToSelectTopic();
        AppMethodBeat.o(104084);
    }
    
    
    @Override
    protected void onResume()
    {
        AppMethodBeat.i(104085);
        super.onResume();
        if (presenter != null)
        {
            ((DoChineseBasicExercisePresenter) presenter).onResume();
        }
        AppMethodBeat.o(104085);
    }
    
    @Override
    protected void onPause()
    {
        AppMethodBeat.i(104089);
        super.onPause();
        if (presenter != null)
        {
            ((DoChineseBasicExercisePresenter) presenter).onPause();
        }
        AppMethodBeat.o(104089);
    }
    
    @OnClick({R.id.remember_btn, R.id.not_remember_btn, R.id.vague_btn})
    @Override
    public void onClick(View v)
    {
        AppMethodBeat.i(104098);
        int id = v.getId();
        // Each click builds a new ChosenAnswer with only the result set. For example, vague_btn
        // sets false exactly as not_remember_btn does, so only remember_btn counts as correct. A
        // click whose id matches none of the three submits nothing but is still tracked.
        ChosenAnswer chosenAnswer = new ChosenAnswer();
        if (id == R.id.remember_btn)
        {
            //点击确定按钮
            chosenAnswer.setResult(true);
            ((DoChineseBasicExercisePresenter) presenter).submit(chosenAnswer);
        }
        else if (id == R.id.not_remember_btn)
        {
            //点击不会按钮的时候直接就是算错
            chosenAnswer.setResult(false);
            ((DoChineseBasicExercisePresenter) presenter).submit(chosenAnswer);
        }
        else if (id == R.id.vague_btn)
        {
            //点击记不清按钮的时候直接就是算错
            chosenAnswer.setResult(false);
            ((DoChineseBasicExercisePresenter) presenter).submit(chosenAnswer);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        AppMethodBeat.o(104098);
    }
    
    @Override
    public void showTipDialogAndClose(String errMsg)
    {
        AppMethodBeat.i(104102);
        // The confirm handler finishes the activity, so a failed topic draw ends the screen. The
        // dialog text is the fixed prefix followed by errMsg.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(DoChinesBasicPreparationActivity.this, null,
                "啊喔~抽题失败," + errMsg,
                "好的，知道了", (dialog, which) -> {
                    AppMethodBeat.i(104147);
                    finish();
                    AppMethodBeat.o(104147);
                });
        AppMethodBeat.o(104102);
    }
    
    
    @Override
    public void onBackPressed()
    {
        AppMethodBeat.i(104105);
        // super is not called, so the activity only closes if the presenter's backPre closes it.
        if (presenter != null)
            ((DoChineseBasicExercisePresenter) presenter).backPre(this);
        AppMethodBeat.o(104105);
    }
    
    @Override
    public boolean showQuestion(String titlePrefix, QTQuestion question)
    {
        AppMethodBeat.i(104108);
        // The title is set and the answer buttons are re-enabled before parsing, so both happen
        // even when this method later returns false.
        updateTitle(titlePrefix);
        CatalogTagBean catalogTagBean = ((DoChineseBasicExercisePresenter) presenter).getCatalogTagBean();
        // A null result means the tag description could not be turned into word details. In that
        // case a toast is shown, false is returned, and the detail and tag views keep the previous
        // question's content.
        WordsDetailBean wordsDetailBeanFromStr = ChineseBasicTopicUtil.getWordsDetailBeanFromStr(catalogTagBean.getTagDescription());
        if (wordsDetailBeanFromStr == null)
        {
            CustomToastUtil.showErrorToast("词语详解异常");
            AppMethodBeat.o(104108);
            return false;
        }
        else
        {
            // 设置读音
            mImgTopicVoice.setOnClickListener(v -> {
                AppMethodBeat.i(104145);
                // 播放录音
                ((DoChineseBasicExercisePresenter) presenter).playSound(wordsDetailBeanFromStr.getWordsUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(104145);
            });
            
            // 刷新数据
            wordsDetailView.refreshView(wordsDetailBeanFromStr, catalogTagBean.getTagName());
            
            // The spelling list is replaced, not appended to, with the segments built from the
            // current catalog tag.
            chineseBasicTagAdapter.clearAndAddAll(ChineseBasicTopicUtil.getWordsSpellList(catalogTagBean));
        }
        AppMethodBeat.o(104108);
        return true;
    }
    
    /**
     * 更新顶部标题
     *
     * @param titlePrefix 前缀标题
     */
    public void updateTitle(String titlePrefix)
    {
        AppMethodBeat.i(104111);
        mHeadWidget.setTitleText(titlePrefix);
        // Unlocks the answer buttons for the new question after setAnswerAndUnableKnowClick(false)
        // has blocked them.
        llPreparationSubmit.setChildClickable(true);
        AppMethodBeat.o(104111);
    }
    
    
    @Override
    public void getQuestion()
    {
    
    }
    
    
    @Override
    public void isShowNormalPerfect(int rightTopicTotalCount, int totalTimeSeconds)
    {
    
    }
    
    @Override
    public void showWrongTopics(Long wrongTopics)
    {
        // The count of wrong topics is ignored. This screen shows nothing for it and moves
        // straight on to the next topic.
        AppMethodBeat.i(104132);
        if (presenter != null){
            ((DoChineseBasicExercisePresenter) presenter).nextTopic();
        }
        AppMethodBeat.o(104132);
    }
    
    @Override
    public void updateCostTimeCountdown(int days, int hours, int minutes)
    {
    
    }
    
    @Override
    public void setAnswerAndUnableKnowClick(boolean enable)
    {
        AppMethodBeat.i(104114);
        // 当点击确定后,设置确定不可点击,不会点击也是不可点击
        llPreparationSubmit.setChildClickable(enable);
        AppMethodBeat.o(104114);
    }
    
    @Override
    public void checkAnswerText(String inputAnswer)
    {
    
    }
    
    @Override
    public void showAboveFivePerfectUI(int originRightcount, DialogUtil.CallBack mStopCallBack)
    {
    
    }
    
    @Override
    public void showNormalPerfectUI(int needSubmitWordCount)
    {
    
    }
    
    @Override
    public void showAccuracyFailDialog()
    {
    
    }
    
    @Override
    public void showNormalDialog(DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack)
    {
    
    }
    
    @Override
    public void showAnswerErrorDialog(CatalogTagBean catalogBean, DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack)
    {
        AppMethodBeat.i(104123);
        // Only the title and confirm text are taken from dialogBean, and callBack is handed to the
        // dialog unchanged.
        DoSpellWordDialog.showChineseBasicAnswerErrorDialog(this, dialogBean.getTitle(), catalogBean
                , dialogBean.getConfirmText(), callBack);
        AppMethodBeat.o(104123);
    }
    
    @Override
    public void showGradePage()
    {
        AppMethodBeat.i(104130);
        //汉字基础跳转新页面(学校报告)
        if (presenter != null){
            ((DoChineseBasicExercisePresenter) presenter).jumpToSchoolReport(this);
        }
        AppMethodBeat.o(104130);
    }
    
    @Override
    public void isClickNextTopicLayout(boolean b)
    {
    
    }
    
    @Override
    public void judgeRightOrWrong(CheckOutBean lastCheckOutBean)
    {
        AppMethodBeat.i(104137);
        if(presenter != null)
            mHeadWidget.setRightText(((DoChineseBasicExercisePresenter) presenter).getWrongWordCount());
        AppMethodBeat.o(104137);
    }
    
    @Override
    protected void onDestroy()
    {
        AppMethodBeat.i(104140);
        //页面离开后直接清理背字的声音
        SoundManager.getInstance().stopAll();
        super.onDestroy();
        AppMethodBeat.o(104140);
    }
    
    @Override
    public QTQuestionView getQuestionView()
    {
        // Returns null, so callers asking this screen for a question view get none.
        return null;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Reports each window focus change to the tracer after the normal handling.
        AppMethodBeat.at(this, hasFocus);
    }
  
}
