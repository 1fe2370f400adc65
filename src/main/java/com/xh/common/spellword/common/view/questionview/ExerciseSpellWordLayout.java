/*
 * Shows one spelling exercise question. Construction inflates layout_spell_word_exercise, binds
 * its children and applies the full typeface. setDataSource then stores the question data and
 * picks one of three view arrangements from the question's user type. Each arrangement toggles the
 * English and Chinese text, the topic voice icon, the edit box, the next-topic area and the
 * recording area. Taps on the voice icon go to the callback's playAudio, and taps on the
 * next-topic button go to submit.
 */
package com.xh.common.spellword.common.view.questionview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.callback.AbstractExerciseCallBack;
import com.xh.common.util.Utils;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.NormalPerfectCount;
import com.xh.questiontype.utils.InputMethodUtils;
import com.xh.questiontype.utils.JsoupBuilderUtils;
import com.xh.richtext.XHRichText;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

public class ExerciseSpellWordLayout extends BaseSpellWordLayout {

    @BindView(R.id.btn_next_topic)
    Button btnNextTopic;
    @BindView(R.id.cl_en_to_cn)
    LinearLayout clEnToCn;
    @BindView(R.id.img_topic_voice)
    ImageView mImgTopicVoice;
    @BindView(R.id.tv_en_content)
    TextView mTvEnContext;
    @BindView(R.id.tv_cn_content)
    XHRichText mTvCnContext;
    @BindView(R.id.tv_read_question_pass)
    TextView mTvReadQuestionPass;
    @BindView(R.id.edit_input_text)
    EditText mEditInputText;
    @BindView(R.id.progressbar_balloon)
    BalloonProgressbar mBalloonProgressbar; //气球进度条
    @BindView(R.id.ll_perfect)
    ViewGroup mLLPerfect;
    @BindView(R.id.ll_perfect_count)
    NormalPerfectCount mLLPerfectCount; //满分次数
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.img_voice)
    ImageView ivVoice;
    @BindView(R.id.img_voice_preview)
    ImageView ivVoicePreview;
    @BindView(R.id.ll_context_layout)
    LinearLayout mLLContextLayout; //题目中的内容部分
    @BindView(R.id.fl_edit_layout)
    FrameLayout flEditLayout;
    @BindView(R.id.fl_next_topic_layout)
    FrameLayout flNextTopicLayout;
    @BindView(R.id.cl_read_layout)
    ConstraintLayout clReadLayout;
    /**
     * All five of these fields are filled by setDataSource; a later call replaces them.
     */
    private AbstractExerciseCallBack<Object> callBack;
    private LayoutDataSourceBean layoutDataSourceBean;
    private QuestionBean questionBean;
    private CatalogTagBean catalogTagBean;
    private QuestionInfoBean curQtQuestion;

    @Override
    protected int getLayoutId() {
        // The base constructor inflates this layout and binds the fields above before initView
        // runs.
        return R.layout.layout_spell_word_exercise;
    }

    public ExerciseSpellWordLayout(Context context) {
        super(context);
    }

    public ExerciseSpellWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseSpellWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The bound views are already set here, because the base constructor binds them before
        // calling initView.
        AppMethodBeat.i(137448);
        Typeface fullTypeface = TextViewAdaptationUtil.getFullTypeface();
        mEditInputText.setTypeface(fullTypeface);
        mTvEnContext.setTypeface(fullTypeface);
        AppMethodBeat.o(137448);
    }

    /**
     * Callers must call this before the voice icon does anything, because the icon's click
     * listener is only attached here. A null dataSource, or a null bean inside it, causes a
     * NullPointerException.
     */
    public void setDataSource(LayoutDataSourceBean dataSource, AbstractExerciseCallBack<Object> callBack) {
        AppMethodBeat.i(137451);
        this.callBack = callBack;
        layoutDataSourceBean = dataSource;
        curQtQuestion = dataSource.getDataSource();
        questionBean = curQtQuestion.getQuestionBean();
        catalogTagBean = curQtQuestion.getCatalogTagBean();
        // Inside the lambda, callBack is the method parameter captured at this call, while
        // questionBean and catalogTagBean are fields read at tap time. As a result, the URL
        // follows the most recent question.
        mImgTopicVoice.setOnClickListener(v -> {
            AppMethodBeat.i(137464);
            // The URL is rebuilt on every tap from the question's listening URL and the tag
            // description.
            String url = SpellWordTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
            if (callBack != null) {
                callBack.playAudio(url);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(137464);
        });
        // The checks run in this order and the first match wins; any other type leaves the views
        // as they were inflated.
        if (1201 == questionBean.getQuestionUserType()) {
            //中译英
            initChineseEnglish();
        } else if (1202 == questionBean.getQuestionUserType()) {
            //听写题
            initWordListen();
        } else if (SpellWordTopicUtil.isReadQuestion(questionBean.getQuestionUserType())) {
            //读题
            initRead();
        }
        AppMethodBeat.o(137451);
    }


    /**
     * 朗读题 界面展示
     */
    private void initRead() {
        AppMethodBeat.i(137454);
        // Read questions take no typed answer, so the soft keyboard is closed.
        InputMethodUtils.hideSoftInput(mEditInputText);
        mTvCnContext.setVisibility(View.VISIBLE);
        mTvEnContext.setVisibility(VISIBLE);
        mTvReadQuestionPass.setVisibility(VISIBLE);
        mImgTopicVoice.setVisibility(View.GONE);

        // The English line shows the tag name, and the Chinese line shows the definition parsed
        // from the tag description.
        mTvEnContext.setText(catalogTagBean.getTagName());
        mTvCnContext.setGravity(Gravity.CENTER);

        SpellingBean bean = SpellWordTopicUtil.getSpellingBeanFromStr(catalogTagBean.getTagDescription());
        mTvCnContext.setTextSize(30);
        //TODO 中文的字体未设置
        Spanned spanned = JsoupBuilderUtils.fromBuilder(bean.getCnDefinition(), Color.parseColor("#999999"), 30);
        mTvCnContext.setText(spanned);
        // A resource id of 0 removes the content area's background.
        mLLContextLayout.setBackgroundResource(0);

        //编辑框隐藏
        flEditLayout.setVisibility(View.GONE);
        //下一题作业 按钮展示
        flNextTopicLayout.setVisibility(View.VISIBLE);
        //录音按钮可见
        clReadLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the preview icon's and label's space in the layout, where GONE would
        // collapse it. The label is not a bound field, so it is looked up by id.
        ivVoicePreview.setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_voice_preview).setVisibility(View.INVISIBLE);
        AppMethodBeat.o(137454);
    }

    /**
     * 听写题型 界面展示
     */
    private void initWordListen() {
        AppMethodBeat.i(137457);
        // The edit box gets focus first so that the soft keyboard opens for it.
        mEditInputText.requestFocus();
        InputMethodUtils.showSoftInput(mEditInputText);
        // The Chinese line stays INVISIBLE to keep its space, while the English line is GONE and
        // collapses.
        mTvCnContext.setVisibility(View.INVISIBLE);
        mTvEnContext.setVisibility(View.GONE);
        mTvReadQuestionPass.setVisibility(View.INVISIBLE);
        mImgTopicVoice.setVisibility(View.VISIBLE);
        mLLContextLayout.setBackgroundResource(0);
        //编辑框可见
        flEditLayout.setVisibility(View.VISIBLE);
        //下一题作业 按钮展示可见
        flNextTopicLayout.setVisibility(View.VISIBLE);
        //录音按钮隐藏
        clReadLayout.setVisibility(View.GONE);

        AppMethodBeat.o(137457);
    }

    /**
     * 中译英题型 界面展示 是否显示语音播放按钮
     */
    private void initChineseEnglish() {
        AppMethodBeat.i(137459);
        boolean mIsShowChToEnAudio = layoutDataSourceBean.isShowChToEnAudio();
        mEditInputText.requestFocus();
        InputMethodUtils.showSoftInput(mEditInputText);
        //中文
        mTvCnContext.setTextSize(30);
        //TODO 中文的字体未设置
        Spanned spanned = JsoupBuilderUtils.fromBuilder(questionBean.getStemContent(), Color.parseColor("#999999"), 30);
        mTvCnContext.setText(spanned);
        mTvCnContext.setGravity(Gravity.CENTER);
        // ScrollingMovementMethod lets a long stem scroll inside the text view. Any exception here
        // is only printed, so the visibility setup below still runs.
        try {
            mTvCnContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        }catch (Exception ex){
            ex.printStackTrace();
        }

        mTvCnContext.setVisibility(View.VISIBLE);
        mTvEnContext.setVisibility(View.GONE);
        mTvReadQuestionPass.setVisibility(View.INVISIBLE);
        // For example, when showChToEnAudio is false the icon is GONE, and playAudio can't be
        // triggered for this question.
        mImgTopicVoice.setVisibility(mIsShowChToEnAudio ? View.VISIBLE : View.GONE);
        mLLContextLayout.setBackgroundResource(0);

        //编辑框可见
        flEditLayout.setVisibility(View.VISIBLE);
        //下一题作业 按钮展示可见
        flNextTopicLayout.setVisibility(View.VISIBLE);
        //录音按钮隐藏
        clReadLayout.setVisibility(View.GONE);

        AppMethodBeat.o(137459);
    }

    /**
     * 设置下一题作业按钮是否可点击
     *
     * @param b 是否可点击
     */
    public void setAnswerAndUnableKnowClick(boolean b) {
        AppMethodBeat.i(137460);
        this.btnNextTopic.setClickable(b);
        AppMethodBeat.o(137460);
    }

    @OnClick(R.id.btn_next_topic)
    public void onClick(View view) {
        AppMethodBeat.i(137461);
        int viewId = view.getId();
        if (viewId == R.id.btn_next_topic) {
            if (callBack != null) {
                // The argument is always null, so the receiver gets no answer data from this
                // layout.
                callBack.submit(null);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        AppMethodBeat.o(137461);
    }

    /**
     * 提交答案按钮设置
     *
     * @param clickable 是否可点击
     */
    public void isClickNextTopicLayout(boolean clickable) {
        AppMethodBeat.i(137462);
        btnNextTopic.setClickable(clickable);
        // For example, passing false disables the button and shows bg_topic_ok_unclick, so the
        // look and the behaviour stay in step.
        if (clickable) {
            flNextTopicLayout.setBackground(Utils.getDrawable(context, R.drawable.bg_topic_ok));
        } else {
            flNextTopicLayout.setBackground(Utils.getDrawable(context, R.drawable.bg_topic_ok_unclick));
        }
        AppMethodBeat.o(137462);
    }

}
