/*
 * Shows one word in preview mode and reports how well the learner says they know it. initView sets
 * the full typeface on the word and phonetic text. setDataSource stores the callback and, only for
 * scene 100, fills the word, phonetic and Chinese definition from the catalog tag and wires the
 * speaker icon to play audio through that callback. The remember, not-remember and vague buttons
 * reach onClick, which sends a ChosenAnswer to the stored callback, so setDataSource must run
 * before those clicks submit anything. setAnswerAndUnableKnowClick lets the host lock the answer
 * buttons, and setReadQuestionEvent attaches touch handling to the voice icon.
 */
package com.xh.common.spellword.common.view.questionview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.callback.AbstractPreparationCallBack;
import com.xh.common.widget.ChildClickableLinearLayout;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

/**
 * @ClassName: PreparationSpellWordLayout
 * @Description 预习模式的UI
 */
public class PreparationSpellWordLayout extends BaseSpellWordLayout {
    // 知道按钮
    @BindView(R2.id.ll_preparation_submit)
    ChildClickableLinearLayout llPreparationSubmit;
    // 预习读写结果按钮
    @BindView(R2.id.iv_read_result)
    ImageView ivReadResult;
    // 预习读词暂停按钮
    @BindView(R2.id.img_voice)
    ImageView ivVoice;
    // 包括问题 答案 听写模式下的Linear
    @BindView(R2.id.cl_en_to_cn)
    LinearLayout clEnToCn;
    // 听写问题音频
    @BindView(R2.id.img_topic_voice)
    ImageView mImgTopicVoice;
    // 题目+答案 中文
    @BindView(R2.id.tv_cn_topic_content)
    TextView mTvCnTopicContext;
    // 题目 单词
    @BindView(R2.id.tv_en_topic_content)
    TextView mTvEnTopicContext;
    // 题目 音标
    @BindView(R2.id.tv_en_topic_symbol)
    TextView mTvSymbolContext;
    /**
     * Set by setDataSource and read by onClick; while it is still null, clicks are tracked but
     * nothing is submitted.
     */
    private AbstractPreparationCallBack<ChosenAnswer> callBack;

    public PreparationSpellWordLayout(Context context) {
        super(context);
    }

    public PreparationSpellWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreparationSpellWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_spell_word_preparation;
    }

    /**
     * @description 播放按钮绑定触摸事件
     * @param: touchListener
     * @return : void
     */
    public void setReadQuestionEvent(View.OnTouchListener touchListener) {
        // AppMethodBeat.i and o mark method entry and exit for Matrix tracing and are kept paired
        // around the body.
        AppMethodBeat.i(148156);
        // A null listener is ignored, so any listener already attached to the voice icon stays in
        // place.
        if (null != touchListener) {
            ivVoice.setOnTouchListener(touchListener);
        }
        AppMethodBeat.o(148156);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(148157);
        // Only the English word and the phonetic get the full typeface; the Chinese definition
        // keeps its default.
        Typeface typeface = TextViewAdaptationUtil.getFullTypeface();
        mTvEnTopicContext.setTypeface(typeface);
        mTvSymbolContext.setTypeface(typeface);
        AppMethodBeat.o(148157);
    }

    public void setDataSource(LayoutDataSourceBean layoutDataSourceBean, AbstractPreparationCallBack<ChosenAnswer> callBack) {
        AppMethodBeat.i(148158);
        SpellingBean curTopic;
        this.callBack = callBack;
        // Any scene other than 100 leaves the views and click state untouched, although the
        // callback above is still stored.
        if (100 == layoutDataSourceBean.getScene()) {
            // Re-enables the answer buttons, which may have been locked by
            // setAnswerAndUnableKnowClick(false) for an earlier word.
            llPreparationSubmit.setChildClickable(true);
            ivReadResult.setVisibility(View.GONE);
            CatalogTagBean catalogTagBean = layoutDataSourceBean.getDataSource().getCatalogTagBean();
            // The tag description holds the word data to parse; when it is empty, the texts and
            // audio listener from any earlier call remain.
            if (!TextUtils.isEmpty(catalogTagBean.getTagDescription())) {
                curTopic = SpellWordTopicUtil.getSpellingBeanFromStr(catalogTagBean.getTagDescription());
                mTvEnTopicContext.setText(catalogTagBean.getTagName());
                mTvSymbolContext.setText(SpellWordTopicUtil.getPhonetic(curTopic));
                mTvCnTopicContext.setText(curTopic.getCnDefinition());
                // The audio URL is resolved once here and captured by the listener, so every later
                // tap plays the same file.
                String questionAudioUrl = SpellWordTopicUtil.getAudioFileByPriorityAmerican(curTopic);
                mImgTopicVoice.setOnClickListener(v -> {
                    AppMethodBeat.i(148161);
                    // This callBack is the method parameter, which shadows the field, so the
                    // listener keeps the callback passed in this call even if the field is
                    // replaced later.
                    if (null != callBack) {
                        callBack.playAudio(questionAudioUrl);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(148161);
                });
            }
        }
        AppMethodBeat.o(148158);
    }

    @OnClick({R2.id.remember_btn, R2.id.not_remember_btn, R2.id.vague_btn})
    public void onClick(View view) {
        AppMethodBeat.i(148159);
        int i = view.getId();
        ChosenAnswer answer = new ChosenAnswer();
        // Remember maps to true, while not-remember and vague both map to false, so the result
        // alone does not separate those two.
        if (i == R.id.remember_btn) {
            answer.setResult(true);
        } else if (i == R.id.not_remember_btn) {
            answer.setResult(false);
        } else if (i == R.id.vague_btn) {
            answer.setResult(false);
        }
        // A click from any other id is still tracked but submits nothing.
        if (R.id.remember_btn == i || R.id.not_remember_btn == i || R.id.vague_btn == i) {
            if (null != callBack) {
                callBack.submit(answer);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        AppMethodBeat.o(148159);
    }

    /**
     * @description 设置提交按钮区域的子按钮是否可点击
     * @param: clickable
     * @return : void
     */
    public void setAnswerAndUnableKnowClick(boolean clickable) {
        AppMethodBeat.i(148160);
        // Forwards the flag to the submit container; setDataSource sets it back to true for each
        // scene-100 word.
        llPreparationSubmit.setChildClickable(clickable);
        AppMethodBeat.o(148160);
    }
}
