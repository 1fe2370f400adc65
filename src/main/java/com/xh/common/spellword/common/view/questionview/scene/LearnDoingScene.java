/*
 * Shows a multiple-choice word question in learn mode. When addScene runs initView, it finds the
 * views, applies the full typeface to the word and phonetic, and calls doScene. doScene lays out
 * the question by its type and fills the option group through a single-choice adapter. Picking an
 * option builds a ChosenAnswer with the option's text and index and submits it to the callback,
 * and the not-yet-known button calls unableToDoQuestion. After a submit, the host can lock input
 * with setAnswerAndUnableKnowClick and show the outcome with judgeRightOrWrong. Listeners read the
 * callback field at click time, so setCallBack may be called after addScene.
 */
package com.xh.common.spellword.common.view.questionview.scene;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.adapter.AnswerAdapter;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.callback.AbstractLearnCallBack;
import com.xh.common.widget.RadioButtonGroup;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

public class LearnDoingScene extends BaseScene {
    // 答案选项
    RadioButtonGroup mRadioBtnAnswerQuestion;
    // 题目 中文
    TextView mTvCnTopicContext;
    // 题目 单词
    TextView mTvEnContext;
    // 题目 音标
    TextView mTvSymbolContext;
    // 题目单词和音标的Linear Layout
    LinearLayout clEnToCn;
    // 问题音频
    ImageView mImgTopicVoice;
    // 暂时不会按钮
    TextView mTvPracticeModeUnable;
    /**
     * Created once in doScene and kept afterwards; the selection listener and judgeRightOrWrong
     * both read it.
     */
    public AnswerAdapter<OptionContentFile> answerAdapter;
    // 回调
    private AbstractLearnCallBack<ChosenAnswer> callBack;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_spell_word_learn;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(147875);
        mRadioBtnAnswerQuestion = mRootView.findViewById(R.id.radio_btn_answer_question);
        mTvCnTopicContext = mRootView.findViewById(R.id.tv_cn_topic_context);
        clEnToCn = mRootView.findViewById(R.id.cl_en_to_cn);
        mImgTopicVoice = mRootView.findViewById(R.id.img_topic_voice);
        mTvEnContext = mRootView.findViewById(R.id.tv_en_content);
        mTvSymbolContext = mRootView.findViewById(R.id.tv_symbol_content);
        mTvPracticeModeUnable = mRootView.findViewById(R.id.tv_practice_mode_unable);
        //添加小写字母自适应
        Typeface typeface = TextViewAdaptationUtil.getFullTypeface();
        mTvEnContext.setTypeface(typeface);
        mTvSymbolContext.setTypeface(typeface);
        doScene(mCurQtQuestion);
        AppMethodBeat.o(147875);
    }

    private void doScene(QuestionInfoBean data) {
        AppMethodBeat.i(147876);
        // On the first run the adapter is still null; once it exists, this clears any chosen
        // answer it still shows.
        if (null != answerAdapter) {
            answerAdapter.setChosenAnswer(null);
        }
        // Unlocks the options and the not-yet-known button for the new question.
        setAnswerAndUnableKnowClick(true);
        QuestionBean question = data.getQuestionBean();
        QuestionAnswer questionAnswer = data.getQuestionAnswer();
        CatalogTagBean catalogTagBean = data.getCatalogTagBean();
        mImgTopicVoice.setOnClickListener(v -> {
            AppMethodBeat.i(147882);
            // The URL is resolved on each tap from the question's listening URL and the tag
            // description.
            String questionAudioUrl = SpellWordTopicUtil.getAudioUrl(question.getFileListeningUrl(),catalogTagBean.getTagDescription());
            if (null != this.callBack) {
                this.callBack.playAudio(questionAudioUrl);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(147882);
        });
        // 根据题目类型，选择控件显示样式
        if (1102 == question.getQuestionUserType()) {
            mTvCnTopicContext.setVisibility(View.GONE);
            mTvSymbolContext.setVisibility(View.GONE);
            clEnToCn.setVisibility(View.VISIBLE);
            mTvEnContext.setText(question.getStemContent());
        } else if (1101 == question.getQuestionUserType()) {
            mTvCnTopicContext.setVisibility(View.GONE);
            mTvSymbolContext.setVisibility(View.VISIBLE);
            clEnToCn.setVisibility(View.VISIBLE);
            mTvEnContext.setText(question.getStemContent());
            mTvSymbolContext.setText(question.getQuestionSymbol());
        }
        // The adapter and its selection listener are set up only once, so a later doScene only
        // replaces the options.
        if (answerAdapter == null) {
            answerAdapter = new AnswerAdapter<>();
            // 将adpater设置给控件
            mRadioBtnAnswerQuestion.setAdapter(answerAdapter);
            // 设置选择模式为单选
            mRadioBtnAnswerQuestion.setMode(1);
            //绑定switch中切换的监听事件
            mRadioBtnAnswerQuestion.setOnTagSelectListener((parent, checkedViewId) -> {
                AppMethodBeat.i(147881);
                // 回调答案
                ChosenAnswer answer = new ChosenAnswer();
                // checkedViewId serves directly as the adapter position for both the option text
                // and the stored selected index.
                answer.setAnswerContext(answerAdapter.getItem(checkedViewId).getOptionContent());
                answer.setSelectedIndex(checkedViewId);

                if (null != callBack) {
                    callBack.submit(answer);
                }
                AppMethodBeat.o(147881);
            });
        }
        // With a null option list the scene shows a long toast and returns, and the adapter keeps
        // whatever options it already held.
        if (null == questionAnswer.getOptionContentFileList()) {
            Toast.makeText(mContext, "题目答案列表为空", Toast.LENGTH_LONG).show();
            AppMethodBeat.o(147876);
            return;
        }
        answerAdapter.clearAndAddAll(questionAnswer.getOptionContentFileList());
        AppMethodBeat.o(147876);
    }


    @Override
    protected void initListener() {
        AppMethodBeat.i(147877);
        // Reads this.callBack at tap time, so the button works once setCallBack has been called,
        // even after addScene.
        mTvPracticeModeUnable.setOnClickListener(v -> {
            AppMethodBeat.i(147880);
            if (null != this.callBack) {
                this.callBack.unableToDoQuestion();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(147880);
        });
        AppMethodBeat.o(147877);
    }

    /**
     * @description 设置答案选项是否可用以及暂时不会点击
     * @param: clickable
     * @return : void
     */
    public void setAnswerAndUnableKnowClick(boolean clickable) {
        AppMethodBeat.i(147878);
        // The group receives the inverse flag (true becomes false and false becomes true), while
        // the not-yet-known button gets the flag unchanged.
        mRadioBtnAnswerQuestion.setTouchEventResult(!clickable);
        mTvPracticeModeUnable.setClickable(clickable);
        AppMethodBeat.o(147878);
    }

    /**
     * @description 判断回答正确与否
     * @param: checkOutBean
     * @return : void
     */
    public void judgeRightOrWrong(CheckOutBean checkOutBean) {
        AppMethodBeat.i(147879);
        // Hands the checked answer to the adapter for display; before addScene has run, the
        // adapter is null and nothing happens.
        if (null != answerAdapter) {
            answerAdapter.setChosenAnswer(checkOutBean.getChosenAnswer());
        }
        AppMethodBeat.o(147879);
    }

    /**
     * @description 设置回调
     * @param: callBack
     * @return : void
     */
    public void setCallBack(AbstractLearnCallBack<ChosenAnswer> callBack) {
        // May be called before or after addScene; with a null value, option submissions, audio
        // requests and the not-yet-known call do nothing.
        this.callBack = callBack;
    }
}
