/*
 * Builds a spelling-question stem as a row of CharactersWithSpellView children inside the inflated
 * qt_parent LinearLayout, and keeps that layout's first and last children fixed. setQuestion
 * formats the question, clears the views built last time and calls addChild. addChild walks the
 * stem text marker pair by marker pair, adding one view per plain character and one per answer
 * block, then fills each answer view from the question's result or statistics data. Click
 * listeners keep the tapped answer view selected and report its ordinal through the
 * IStemBridgeListener. load() lets the host select or proofread an answer by that ordinal, and
 * switchShowAnswer rebuilds the row through setQuestion.
 */
package com.xh.questiontype;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synevia.format.IQTQuestion;
import com.synevia.format.impl.QTQuestionFormatBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.SpellBean;
import com.xh.questiontype.format.QTQuestionFormatClientBase;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.widget.spell.CharactersWithSpellView;
import com.xh.questiontype.widget.spell.ITextChange;
import com.xh.xhcore.common.util.JsonUtil;
import com.xh.xhcore.common.util.XHStringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Q is the concrete question bean; the IQTQuestion overload of setQuestion casts into it.
 */
public class StemSpellView<Q extends QTQuestion> extends FrameLayout implements IStemView {

    private static final String TAG = StemSpellView.class.getSimpleName();

    private Context context;

    private Q qtQuestion;
    private List<QTQuestionAnswer> answerFiles;
    private IStemBridgeListener mStemBridgeListener;
    private LinearLayout qtParent;

    /**
     * Number of fixed children in qt_parent, the one at position 0 and the last one; generated
     * views sit between them, so loops run i from childCount - 2 down to 1, e.g. with 5 children
     * they visit 3, 2, 1.
     */
    private final int REAL_INDEX = 2;

    public StemSpellView(Context context) {
        this(context, null);
    }

    public StemSpellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StemSpellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout to this FrameLayout, and qt_parent is
        // then looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.qt_layout_view_stemcustom, this);
        qtParent = view.findViewById(R.id.qt_parent);
    }

    @Override
    public void setQuestion(IQTQuestion question) {
        setQuestion((Q) question);
    }

    public void setQuestion(Q question) {
        // The question is formatted before its answer files and stem content are read here and in
        // addChild.
        new QTQuestionFormatClientBase().formatQuestion(question);
        answerFiles = question.getQTQuestionEntity().getQuestionContent().getAnswerFileList();
        qtQuestion = question;
        int childCount = qtParent.getChildCount();
        // Removes generated views from the highest position down so the remaining positions stay
        // valid while removing; only the first and last children survive, which lets a repeated
        // call from switchShowAnswer start from a clean row.
        if (REAL_INDEX < childCount) {
            for (int i = childCount - REAL_INDEX; i > 0; i--) {
                qtParent.removeViewAt(i);
            }
        }
        addChild();
        // Posted so the height is read after the new children are laid out; the height goes to the
        // bridge, then the load-finished listener that QTHelper holds for this view is told.
        post(new Runnable() {
            @Override
            public void run() {
                // 题干高度发生变化
                if (mStemBridgeListener != null) {
                    mStemBridgeListener.onStemHeightChanged(getHeight());
                }

                QTQuestionView.IStemViewLoadFinishedListener stemLoadFinishedListener = QTHelper.getStemLoadFinishedListener(StemSpellView.this);
                if (stemLoadFinishedListener != null) {
                    stemLoadFinishedListener.onStemViewLoadFinished(StemSpellView.this);
                }
            }
        });
    }

    /**
     * 添加子view
     */
    private void addChild() {
        String stemContent = qtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent();
        QTQuestionFormatBase.QTMatchResult startMatch = QTQuestionFormatBase.getMatchIndex(stemContent, QTQuestionFormatBase.PATTERN_ANSWER_START);
        QTQuestionFormatBase.QTMatchResult endMatch = QTQuestionFormatBase.getMatchIndex(stemContent, QTQuestionFormatBase.PATTERN_ANSWER_END);

        // index is the qt_parent position of the last inserted view, starting at the fixed first
        // child so the first generated view lands at 1; count is the ordinal of the current
        // non-empty answer block, used to pick its answer file and as its view tag.
        int index = 0;
        int count = 0;
        int selectedIndex = qtQuestion.getQTQuestionEntity().getSelectedIndex();
        if (-1 == selectedIndex || 1 == qtQuestion.getSceneType()) {
            selectedIndex = 0;
        }

        // Each pass consumes one start/end marker pair: text before the start becomes character
        // views, text between the markers is the answer block JSON, then the stem is cut after the
        // end marker and matched again. The loop stops when no start marker is found or the end
        // marker does not follow it, and the remainder is shown as plain characters.
        while (startMatch.getStart() >= 0 && endMatch.getStart() > startMatch.getStart()) {
            //添加不用显示答案的文字
            String noCheckAnswer = stemContent.substring(0, startMatch.getStart());
            if (!XHStringUtil.isEmpty(noCheckAnswer)) {
                index = addNoCheckView(noCheckAnswer, index);
            }
            //添加答案
            String answer = stemContent.substring(startMatch.getEnd(), endMatch.getStart());
            if (!XHStringUtil.isEmpty(answer)) {
                SpellBean bean = (SpellBean) JsonUtil.parseObject(answer, SpellBean.class);
                bean.setSceneType(qtQuestion.getSceneType());
                // If answerFiles has fewer entries than answer blocks, get throws; the exception
                // is logged with the question id, the block then gets no view because the size
                // check below fails, and count still advances.
                try {
                    bean.setAnswer(answerFiles.get(count).getAnswerContent());
                } catch (Exception e) {
                    e.printStackTrace();
                    QTLogUtils.e(TAG, qtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionId() + "----" + e.getMessage());
                }
                if (count < answerFiles.size()) {
                    index++;
                    // Inserted right after the previous view; e.g. with two characters already at
                    // 1 and 2, index becomes 3 and the view is tagged with count.
                    CharactersWithSpellView child = child(bean, answerFiles.get(count).getInputType(), count, index, selectedIndex);
                    // Result and statistics data are looked up by the answer file's own index, not
                    // by count.
                    addAnswer(child, bean, answerFiles.get(count).getIndex());
                }
                count++;
            }
            stemContent = stemContent.substring(endMatch.getEnd());
            startMatch = QTQuestionFormatBase.getMatchIndex(stemContent, QTQuestionFormatBase.PATTERN_ANSWER_START);
            endMatch = QTQuestionFormatBase.getMatchIndex(stemContent, QTQuestionFormatBase.PATTERN_ANSWER_END);
        }

        if (!XHStringUtil.isEmpty(stemContent)) {
            addNoCheckView(stemContent, index);
        }
    }

    private CharactersWithSpellView child(SpellBean bean, int input, int tag, int index, int selectedIndex) {
        final CharactersWithSpellView view = new CharactersWithSpellView(context);
        // Every generated view has the same fixed width from qt_dp_118 and wraps its height.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.qt_dp_118), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setBean(bean);
        view.setInput(input);
        view.setTag(tag);
        if (23 == qtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType()) {
            view.hide();
        }
        qtParent.addView(view, index, params);
        // Only scene types 1 and 11 make an answer view clickable, and only when its answer text
        // is non-empty; every other case gets no click listener and disRequest.
        if (1 == bean.getSceneType() ||
                11 == bean.getSceneType()) {
            if (XHStringUtil.isEmpty(bean.getAnswer())) {
                view.setOnClickListener(null);
                view.disRequest();
                return view;
            }
            // index - 1 is passed so that index + REAL_INDEX - 1 in the click handler equals this
            // view's own position; e.g. inserted at 3, it passes 2 and the handler skips position
            // 3 when deselecting.
            initListener(view, index - 1, tag);
            // The preselected block first calls the click listener with (-1, 0), then clicks
            // itself, which selects it and reports change(-1, tag) if a bridge is attached.
            if (selectedIndex == tag) {
                QTQuestionView.IQTonClickListener qtOnClickListener = QTHelper.getQtOnClickListener(this);
                if (qtOnClickListener != null) {
                    qtOnClickListener.onClick(-1, 0);
                }
                view.performClick();
            }
        } else {
            view.setOnClickListener(null);
            view.disRequest();
        }
        return view;
    }

    /**
     * 添加答案
     */
    private void addAnswer(CharactersWithSpellView child, SpellBean bean, int index) {
        // May be null when nothing is recorded for this answer file index; the reply-showing scene
        // types then leave the view unchanged.
        QTResultEntity results = qtQuestion.getQTQuestionEntity().getResultDataSparse().get(index);
        // Types 0 and 1 show only the student's reply, 3, 4, 5, 7 and 9 also pass the result
        // entity, 6 shows the answer only when the show-answer flag is set, 8, 10, 11 and 12 need
        // statistics for this index, and any other type leaves the view as built.
        switch (bean.getSceneType()) {
            case 0:
            case 1:
                if (results != null) {
                    child.setCheckAnswer(results.getStuReply(), null);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
                if (results != null) {
                    child.setCheckAnswer(results.getStuReply(), results);
                }
                break;
            case 6:
                if (qtQuestion.isShowAnswer()) {
                    child.setAnswer();
                }
                break;
            case 8:
            case 10:
            case 11:
            case 12:
                QTStatisticsEntity statistics = qtQuestion.getQTQuestionEntity().getStatisticsDataSparse().get(index);
                if (statistics != null) {
                    // The answer text is the one already taken from this block's answer file.
                    child.setAnswer(bean.getAnswer(), statistics);
                }
                break;
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener(final CharactersWithSpellView child, final int index, final int tag) {
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the view that is already selected only records the tracking event, so
                // the bridge is not notified twice.
                if (v.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Clears selection on every generated child except the one at this view's
                // position, character views included, before this view is selected and its ordinal
                // tag is reported to the bridge.
                int childCount = qtParent.getChildCount();
                if (REAL_INDEX < childCount) {
                    for (int i = childCount - REAL_INDEX; i > 0; i--) {
                        if (i != index + REAL_INDEX - 1) {
                            qtParent.getChildAt(i).setSelected(false);
                        }
                    }
                }
                v.setSelected(true);
                if (mStemBridgeListener != null) {
                    mStemBridgeListener.change(-1, tag);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only scene type 1 records typed text; each change overwrites the stored reply keyed by
        // this block's ordinal.
        if (1 == qtQuestion.getSceneType()) { //注册拼写文本监听
            child.setTextChange(new ITextChange() {
                @Override
                public void onTextChanged(String text) {
                    putAnswer(tag, text);
                }
            });
        }
    }

    /**
     * 逐字添加不用检查答案的文字
     */
    private int addNoCheckView(String text, int index) {
        // Each character becomes its own non-clickable view with an empty answer, inserted at
        // ++index; the last position used is returned so the caller continues after it, e.g. "ab"
        // with index 0 inserts at 1 and 2 and returns 2.
        char[] chars = text.toCharArray();
        for (char c : chars) {
            SpellBean bean = new SpellBean();
            bean.setSceneType(qtQuestion.getSceneType());
            bean.setAnswer("");
            bean.setSub(String.valueOf(c));
            CharactersWithSpellView noCheck = new CharactersWithSpellView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.qt_dp_118), ViewGroup.LayoutParams.WRAP_CONTENT);
            noCheck.setBean(bean);
            if (23 == qtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType()) {
                noCheck.hide();
            }
            qtParent.addView(noCheck, ++index, params);
            noCheck.setOnClickListener(null);
            noCheck.disRequest();
        }
        return index;
    }

    /**
     * 添加一个题的答案
     */
    private void putAnswer(int index, String answer) {
        // Creates the entry for this ordinal on first input inside the question's own result
        // array, so later edits update the same entry.
        final SparseArray<QTResultEntity> aResults = qtQuestion.getQTQuestionEntity().getResultDataSparse();
        QTResultEntity results = aResults.get(index);
        if (results == null) {
            results = new QTResultEntity();
            aResults.put(index, results);
        }
        results.setIndex(index);
        results.setStuReply(answer);
    }

    @Override
    public void addStemBridge(IStemBridgeListener stemBridge) {
        mStemBridgeListener = stemBridge;
    }

    @Override
    public void release() {
    }

    @Override
    public void load(String url) {
        // The argument is a JSON object string; empty strings and ones starting with javascript:
        // are ignored. imgType defaults to 2, which selects, while 1 refreshes proofreading and
        // other types do nothing; a missing index ends handling and malformed JSON is only
        // printed.
        if (!TextUtils.isEmpty(url) && !url.startsWith("javascript:")) {
            try {
                int index;
                int type;
                JSONObject jsonObject = new JSONObject(url);
                index = jsonObject.optInt("index", -1);
                type = jsonObject.optInt("imgType", 2);
                if (index == -1) {
                    // 没有index
                    return;
                }
                switch (type) {
                    case 2:
                        changeSelect(index);
                        break;
                    case 1:
                        refreshProofread(index, jsonObject.optInt("proofreadResult", -1));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The index is the answer ordinal set as tag in child(); character views have no tag, so they
     * are always deselected and at most the matching answer view ends up selected.
     */
    private void changeSelect(int index) {
        int childCount = qtParent.getChildCount();
        if (REAL_INDEX < childCount) {
            for (int i = childCount - REAL_INDEX; i > 0; i--) {
                Object tag = qtParent.getChildAt(i).getTag();
                if (tag != null && index == (int) tag) {
                    qtParent.getChildAt(i).setSelected(true);
                } else {
                    qtParent.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Passes proofreadResult, -1 when the JSON lacks it, to each generated child whose tag equals
     * the answer ordinal.
     */
    private void refreshProofread(int index, int proofreadResult) {
        int childCount = qtParent.getChildCount();
        if (REAL_INDEX < childCount) {
            for (int i = childCount - REAL_INDEX; i > 0; i--) {
                Object tag = qtParent.getChildAt(i).getTag();
                if (tag != null && index == (int) tag) {
                    ((CharactersWithSpellView) qtParent.getChildAt(i)).refreshProofread(proofreadResult);
                }
            }
        }

    }

    @Override
    public void getQuestion() {
    }

    @Override
    public View getStemView() {
        return this;
    }

    @Override
    public View getStemImplView() {
        return this;
    }

    @Override
    public void onHideKeyboard() {

    }

    @Override
    public void switchShowAnswer(boolean isShowAnswer) {
        // Does nothing before the first setQuestion; otherwise the flag is stored and the whole
        // row rebuilt, and scene type 6 in addAnswer reads that flag.
        if (qtQuestion == null) {
            return;
        }
        qtQuestion.setShowAnswer(isShowAnswer);
        setQuestion(qtQuestion);
    }

}
