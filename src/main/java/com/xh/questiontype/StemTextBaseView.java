/*
 * Renders a question stem as an abstract frame view: an edit view sits in a vertical linear
 * layout, with an optional source line below it and an optional remaining-count label above it.
 * setQuestion is the entry point. It runs the subclass's formatter, stores the question and its
 * entity, sets metrics and focusability, builds the section and source views, and lets the
 * subclass fill in the content. It then waits off the main thread for the stem to finish loading
 * and notifies a listener. Typed text and section taps are written into the entity's result sparse
 * array, keyed by answer index, and each change is reported through the question change listener.
 */
package com.xh.questiontype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.dict.mutual.CustomSelectionUtils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.format.QTQuestionFormatClientBase;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.utils.ThreadPoolUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.adaptation.model.TextViewMetricModel;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 题干文本视图基类
 * 根布局为LinearLayout，存放题干编辑框与来源View
 */
public abstract class StemTextBaseView<Q extends QTQuestion> extends FrameLayout
        implements IStemView<Q> {
    /**
     * Log tag used by the warnings and debug timing messages below.
     */
    public static final String TAG = StemTextBaseView.class.getSimpleName();
    /**
     * 左内间距 单位px
     * Left inner spacing
     */
    protected static int PADDING_LEFT = DensityUtil.dp2px(18.0F);

    /**
     * 上内间距 单位px
     * Top padding
     */
    protected static int PADDING_TOP = DensityUtil.dp2px(10.0F);

    /**
     * 右内间距 单位px
     * Right padding
     */
    protected static int PADDING_RIGHT = DensityUtil.dp2px(10.0F);

    /**
     * 8dp的单位px值
     */
    protected static int DP_8 = DensityUtil.dp2px(8.0F);

    /**
     * 40dp的单位px值
     */
    protected static int DP_40 = DensityUtil.dp2px(40.0F);

    /**
     * 根布局--存放：题干编辑框 + 来源View
     * root view, storage: question stem + source view
     */
    protected LinearLayout mStemTextRootLl;

    /**
     * 编辑框
     * XHTextEditView
     */
    protected XHTextEditView mXHTextEditView;

    /**
     * 编辑框属性参数
     * XHTextEditView layout params
     */
    protected LinearLayout.LayoutParams mTextEditParams;

    /**
     * 来源View
     * The source view of the subject
     */
    protected TextView mQtSourceTv;

    /**
     * 段落作答剩余数量
     * Remaining sections
     */
    protected TextView mSectionTv;

    /**
     * 桥接监听
     * Question bridge listener
     */
    protected IStemBridgeListener mStemBridgeListener;

    /**
     * 题目bean
     * Question bean
     */
    protected Q mQtQuestion;

    /**
     * 题目实体bean
     * Question entity bean
     */
    protected QTQuestionEntity mQtQuestionEntity;

    protected boolean mIsConsumeClick;

    /**
     * 所有"断句"综合作答剩余数量的模板
     * All sections comprehensively answer the remaining quantity template
     */
    protected String mSectionRemainStr = "剩余%d/共%d";

    /**
     * section 题型 --> 作答状态选中的集合
     * section response states.
     */
    protected TreeSet<SectionClickHolder> mSectionSelectedSets;

    /**
     * section 题型--作答中
     * section is doing.
     */
    protected boolean mIsSectionDoing;

    protected boolean mIsShowSBNbsp = true;

    /**
     * Each constructor chains to the three-argument one, so the view and listener setup runs
     * exactly once whichever constructor is used.
     */
    public StemTextBaseView(Context context) {
        this(context, null);
    }

    public StemTextBaseView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 is passed on, so only the attributes from the XML apply.
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, because the text-change hook is attached to the edit
     * view that initView creates.
     */
    public StemTextBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化布局及配置
        // Initialize the layout and configuration
        initView(context);

        // 初始化监听器
        // Initializing a listener
        initListener();
    }

    /**
     * 初始化布局
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // A minimum width of the full screen width makes the stem fill the screen even when a
        // parent measures with wrap_content.
        setMinimumWidth(XHScreenUtil.getScreenWidth());
        // XHTextEditView
        mXHTextEditView = initCoreTextView(context);
        // A white background keeps the edit view opaque over anything drawn behind it in the
        // frame.
        mXHTextEditView.setBackgroundColor(Color.WHITE);
        // These params are kept in a field because the section and reset code later change only
        // their top margin and reapply them.
        mTextEditParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The vertical linear layout stacks the edit view first, and the source line is later
        // appended beneath it.
        mStemTextRootLl = new LinearLayout(context);
        mStemTextRootLl.setOrientation(LinearLayout.VERTICAL);

        // 把XHTextEditView放进去
        mStemTextRootLl.addView(mXHTextEditView, mTextEditParams);
        // 根布局params
        LayoutParams rootLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The linear layout is the frame's main child, and the section counter is later inserted
        // in front of it at index 0.
        addView(mStemTextRootLl, rootLayoutParams);
    }

    /**
     * 创建核心文本编辑View
     */
    protected abstract XHTextEditView initCoreTextView(Context context);

    /**
     * Registers the subclass click handling, then forwards every text change with its answer index
     * to saveTextAnswer.
     */
    private void initListener() {
        // 初始化点击响应
        initQtOnClickListener();
        // 文本变化时保存作答
        // Save the answer when the text changes
        if (mXHTextEditView != null) {
            // The callback supplies both the text and the index, so each answer slot is saved
            // separately rather than as the whole stem.
            mXHTextEditView.setOnTextChangeListener(listener -> {
                // 独立保存
                saveTextAnswer(listener.getText(), listener.getIndex());
            });
        }
    }

    /**
     * 点击事件响应体
     */
    protected abstract void initQtOnClickListener();

    /**
     * 题型为3、4、5且首个答案的输入方式为2时才为true
     * True only for question system types 3, 4 and 5 whose first answer has input type 2
     */
    protected boolean isClickNeedChange() {
        // Returns false before a question is set, because the entity is still null.
        if (mQtQuestionEntity == null) return false;
        QTQuestionContent qtQuestionContent = mQtQuestionEntity.getQuestionContent();
        int questionSystemType = qtQuestionContent.getQuestionSystemType();
        // The result is true only for system types 3, 4 and 5 whose first answer has input type 2.
        // Type 10 with input type 2, for example, returns false.
        return (questionSystemType == 3 ||
                questionSystemType == 4 ||
                questionSystemType == 5)
                && qtQuestionContent.getAnswerFileList().get(0).getInputType() == 2;
    }

    /**
     * <p>存储作答</p>
     *
     * @param resultStr 回答结果文本
     */
    protected void saveTextAnswer(String resultStr, int index) {
        // Edits that arrive before setQuestion, or after release, are dropped.
        if (mQtQuestionEntity == null) return;
        // Results are looked up by answer index. A missing slot is created and stored, so later
        // edits to the same index update that one entity.
        SparseArray<QTResultEntity> sparseArray = mQtQuestionEntity.getResultDataSparse();
        QTResultEntity qtResultEntity = sparseArray.get(index);
        if (qtResultEntity == null) {
            qtResultEntity = new QTResultEntity();
            sparseArray.put(index, qtResultEntity);
        }
        // The index is written again even on an existing entity, so the entity always matches the
        // key it is stored under.
        qtResultEntity.setIndex(index);
        qtResultEntity.setStuReply(resultStr);
        // The listener is found from this view through QTHelper, so a view with no registered
        // listener saves silently.
        QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(this);
        if (listener != null) {
            // The changed result entity is passed along with the question, so the receiver knows
            // which answer slot changed.
            listener.onChange(mQtQuestion, 258, qtResultEntity);
        }
    }

    /**
     * 更新判改结果变化
     * Update the judgement result
     *
     * @param proofreadResult 改变前的结果
     * @return 转换后的判改结果
     */
    protected byte updateStemProofreadResult(byte proofreadResult, int pos) {
        // 题型5转换为三种判改结果，其他题型转换为两种判改结果
        int questionSystemType = mQtQuestionEntity.getQuestionContent().getQuestionSystemType();
        // Type 5 cycles through three states and the other types toggle between two. For type 5, 1
        // becomes 3, 3 becomes 2, and anything else becomes 1. For other types, 1 becomes 2 and
        // anything else becomes 1.
        int result = 2;
        if (questionSystemType == 5) {
            if (proofreadResult == 1) {
                result = 3;
            } else if (proofreadResult != 3) {
                result = 1;
            }
        } else if (proofreadResult != 1) {
            result = 1;
        }
        // The bridge is told about the new result only when a result exists at pos. The converted
        // value is returned either way.
        QTResultEntity qtResultEntity = mQtQuestionEntity.getResultDataSparse().get(pos);
        if (qtResultEntity != null && mStemBridgeListener != null) {
            mStemBridgeListener.onStemProofreadImgClick((byte) result, qtResultEntity);
        }
        return (byte) result;
    }

    /**
     * 是否为判断题。
     */
    protected boolean isJudge() {
        // A judge question is system type 2. Without an entity the answer is false.
        return mQtQuestionEntity != null && mQtQuestionEntity.getQuestionContent()
                .getQuestionSystemType() == 2;
    }

    /**
     * judge the scene type,
     *
     * @param sceneType 场景类型
     */
    protected boolean isSceneType(int sceneType) {
        // Returns false until setQuestion has stored a question, so scene checks made earlier in
        // setQuestion depend on mQtQuestion already being assigned.
        return mQtQuestion != null && mQtQuestion.getSceneType() == sceneType;
    }

    /**
     * 根据断句状态更新选中集合
     * Update the selected sets by the section status.
     */
    protected void initOrUpdateSectionSets(SectionClickHolder holder) {
        // Requires mSectionSelectedSets to exist, which initSectionDoingView guarantees only in
        // section-doing mode.
        int sectionStatus = holder.sectionStatus;
        // A status of -1 marks a holder that should not change the selection.
        if (sectionStatus == -1) {
            return;
        }
        // Statuses other than DEF and CHECKED leave the set as it is.
        if (sectionStatus == QTConstants.SectionImgStatus.SECTION_DEF) {
            mSectionSelectedSets.remove(holder);
        } else if (sectionStatus == QTConstants.SectionImgStatus.SECTION_CHECKED) {
            // The set orders holders by sectionIndex, so adding a holder whose index is already
            // present has no effect.
            mSectionSelectedSets.add(holder);
        }
    }

    /**
     * 按选中顺序把断句位置写入作答结果，多余的结果重置为-1
     * Write the selected section indexes into the results, reset the rest to -1.
     */
    private void updateDoingSectionIndex() {
        // Walks the selected holders in ascending sectionIndex order and assigns them to result
        // slots 0, 1, 2 and so on.
        SparseArray<QTResultEntity> sparseArray = mQtQuestionEntity.getResultDataSparse();
        // Nothing is written when the entity has no result slots at all.
        if (QTUtils.isSparseEmpty(sparseArray)) return;
        int size = sparseArray.size();
        int index = 0;
        for (SectionClickHolder holder : mSectionSelectedSets) {
            QTResultEntity qtResultEntity;
            // When more sections are selected than there are slots, new result entities are
            // created under the next index.
            if (index >= size) {
                qtResultEntity = new QTResultEntity();
                qtResultEntity.setIndex(index);
                sparseArray.put(index, qtResultEntity);
            } else {
                qtResultEntity = sparseArray.get(index);
            }
            if (qtResultEntity == null) {
                continue;
            }
            // For example, with selected sections 2, 7 and 12 and four slots, slots 0 to 2 receive
            // 2, 7 and 12, and slot 3 is then reset to -1.
            qtResultEntity.setSectionIndex(holder.sectionIndex);
            index++;
        }
        // Slots left over after the selected holders are cleared to -1, so a section that was just
        // unselected does not stay in the results.
        for (; index < size; index++) {
            QTResultEntity qtResultEntity = sparseArray.get(index);
            if (qtResultEntity != null) {
                qtResultEntity.setSectionIndex(-1);
            }
        }
        // No result entity is passed here, because the whole set of section indexes may have
        // changed.
        QTQuestionView.IQtQuestionChangeListener listener = QTHelper.getQtQuestionChangeListener(this);
        if (listener != null) {
            listener.onChange(mQtQuestion, 2, null);
        }
    }

    /**
     * 展示断句剩余数量
     * Show the remaining section count.
     */
    protected void onShowSectionRemain() {
        // The label shows only in single-count section mode. In multi-subsection mode no label is
        // created.
        if (mSectionTv != null && !QTConfiguration.isMultiSubsectionAnswerType()) {
            // The total is the number of answers. With five answers and two selected sections, the
            // text reads 剩余3/共5.
            int total = mQtQuestionEntity.getQuestionContent().getAnswerFileList().size();
            int selected = mSectionSelectedSets == null ? 0 : mSectionSelectedSets.size();
            mSectionTv.setText(String.format(Locale.CHINA, mSectionRemainStr, total - selected, total));
        }
    }

    /**
     * 切换点击的断句状态并更新颜色
     * Toggle the status of the clicked section and update its color.
     */
    protected SectionClickHolder updateClickSectionHolder(SectionClickHolder holder) {
        // Toggles DEF to CHECKED and back, then updates the selection set, the result slots, the
        // counter and the holder's color, in that order.
        int sectionStatus = holder.sectionStatus;
        if (sectionStatus == QTConstants.SectionImgStatus.SECTION_DEF) {
            // When the selection already holds as many sections as there are answers, and
            // multi-subsection mode is off, the click is refused.
            if (mSectionSelectedSets != null && mSectionSelectedSets.size()
                    >= mQtQuestionEntity.getQuestionContent().getAnswerFileList().size()
                    && !QTConfiguration.isMultiSubsectionAnswerType()) {
                QTLogUtils.w(TAG, "sectionStatus == SECTION_DEF; 断句剩余次数已用完!!!");
                // A refused click returns the holder with its status and color unchanged.
                return holder;
            }
            sectionStatus = QTConstants.SectionImgStatus.SECTION_CHECKED;
        } else if (sectionStatus == QTConstants.SectionImgStatus.SECTION_CHECKED) {
            sectionStatus = QTConstants.SectionImgStatus.SECTION_DEF;
        }
        // The status is written to the holder before initOrUpdateSectionSets reads it, so the set
        // reflects the new state.
        holder.sectionStatus = sectionStatus;
        initOrUpdateSectionSets(holder);
        updateDoingSectionIndex();
        onShowSectionRemain();
        // -1 remains the color for any status other than CHECKED (blue) or DEF (gray).
        int color = -1;
        if (holder.sectionStatus == QTConstants.SectionImgStatus.SECTION_CHECKED) {
            color = QTConstants.PenColor.BLUE;
        } else if (holder.sectionStatus == QTConstants.SectionImgStatus.SECTION_DEF) {
            color = QTConstants.QTColor.GRAY;
        }
        holder.color = color;
        return holder;
    }

    /**
     * 获取StemView的真正绘制view类对象。
     * Gets the truly drawn view object of StemView.
     */
    @Override
    public View getStemImplView() {
        // Returns the inner edit view that draws the stem, unlike getStemView, which returns the
        // whole frame.
        return mXHTextEditView;
    }

    @Override
    public void getQuestion() {
    }

    /**
     * 设置题目数据并渲染题干。
     * 设置数据到核心。
     */
    @Override
    public void setQuestion(Q qtQuestion) {
        // The start time is used only for the debug timing log below.
        long startTime = System.currentTimeMillis();
        // Without an edit view nothing is rendered and no question is stored.
        if (mXHTextEditView == null) return;

        // 核心渲染配置
        QTQuestionFormatClientBase<Q> formatClientBase = initQuestionFormat();
        // The formatter gets its target view and span listener before formatQuestion runs, so it
        // renders straight into this edit view.
        formatClientBase.setTarget(mXHTextEditView, getStemSpanClickListener());
        formatClientBase.formatQuestion(qtQuestion);

        // 属性配置
        mQtQuestion = qtQuestion;
        // The question and its entity are stored before the helpers below run, because isSceneType
        // and the section and source setup read these fields.
        mQtQuestionEntity = qtQuestion.getQTQuestionEntity();
        // Non-breaking spaces are shown unless the question uses single corrected strokes.
        mIsShowSBNbsp = !mQtQuestion.isSingleCorrectStrokes();

        // 测量参数配置
        if (!TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            // The metric model repeats the padding, the 16dp extra line spacing and the text size
            // set below. It is supplied only for notes created in the older version.
            TextViewMetricModel customMetricModel
                    = new TextViewMetricModel(PADDING_LEFT, PADDING_TOP,
                    PADDING_RIGHT, 0, (DensityUtil.dp2px(16)), 1.0f, mQtQuestion.getTextSize());
            mXHTextEditView.setOldVersionTextViewMetricModel(customMetricModel);
        }
        // 16dp of extra spacing with a multiplier of 1.0, matching the values in the metric model.
        mXHTextEditView.setLineSpacing(DensityUtil.dp2px(16), 1.0f);
        mXHTextEditView.setPadding(PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, 0);
        // 字体与字号
        mXHTextEditView.setTypeface(Typeface.DEFAULT);
        // The question's text size is read as sp, so it scales with the user's font setting.
        mXHTextEditView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                qtQuestion.getTextSize());

        // 条件性可编辑文字配置
        boolean keyboardDoing = isKeyboardDoing(qtQuestion);
        // Focus is enabled only when isKeyboardDoing allows typing. Otherwise the edit view cannot
        // take focus or show a keyboard.
        mXHTextEditView.setFocusable(keyboardDoing);
        mXHTextEditView.setFocusableInTouchMode(keyboardDoing);

        // 段落作答情况
        initSectionDoingView(qtQuestion, mQtQuestionEntity);

        // 题目来源
        initQTSourceView(mQtQuestionEntity);

        // 展示题干
        initCoreStemContent(qtQuestion, mQtQuestionEntity);
        // Timing is logged only in debug builds.
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "setQuestion() 耗时 = [" + (System.currentTimeMillis() - startTime) + "毫秒]");
        }
        // 是否打开实时翻译?
        if (QTConfiguration.isOpenHyperTranslate()) {
            // Selection action callbacks are attached only when hyper-translate is enabled in the
            // configuration.
            CustomSelectionUtils.setActionModelCallBack(mXHTextEditView);
        }
        // 根布局变化监听
        mStemTextRootLl.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                -> {
            // The bridge is told the new root height only when the top or bottom edge moved, so
            // width-only changes are ignored.
            if (top != oldTop || bottom != oldBottom) {
                if (mStemBridgeListener != null) {
                    mStemBridgeListener.onStemHeightChanged(mStemTextRootLl.getHeight());
                }
            }
        });
        // 获取视图加载成功的回调
        doAsyncStemLoadFinishedListener(mXHTextEditView);
    }

    /**
     * 初始化核心渲染类{@link XHTextEditView}与题干内容
     * Initialization of the core rendering class {@link XHTextEditView}
     * and the content of the question stem
     *
     * @param qtQuestion       QTQuestion
     * @param questionEntity   QTQuestionEntity 题目实体
     */
    protected abstract void initCoreStemContent(Q qtQuestion, QTQuestionEntity
            questionEntity);

    /**
     * 创建题目格式化渲染类
     */
    protected abstract QTQuestionFormatClientBase<Q> initQuestionFormat();

    /**
     * 获取题干span的点击事件监听，默认为null。
     * Get the click listener of the stem spans, null by default.
     */
    protected IStemSpanClickListener getStemSpanClickListener() {
        // Subclasses override this to make stem spans clickable. With the default null, setTarget
        // gets no span listener.
        return null;
    }

    /**
     * 存在可以答题区域，则让他可以获得焦点
     *
     * @param qtQuestion QTQuestion
     * @return boolean true：拥有焦点 false:无焦点
     */
    private boolean isKeyboardDoing(QTQuestion qtQuestion) {
        // 作答状态
        if (!isSceneType(1)) return false;
        // Only the answering scene (type 1) can allow typing. Any other scene returns false before
        // the input type is read.
        QTQuestionContent questionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();
        int inputType = 0;
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (!QTUtils.isListEmpty(answerFileList)) {
            // The first answer's input type is also passed to the edit view as a side effect, even
            // if the method then returns false.
            inputType = answerFileList.get(0).getInputType();
            if (mXHTextEditView != null) mXHTextEditView.setXHInputType(inputType);
        }
        int questionSystemType = questionContent.getQuestionSystemType();
        // Types 3 and 5 allow typing only with input type 2. Types 4 and 22 always allow it, and
        // every other type does not.
        if (questionSystemType == 3 ||
                questionSystemType == 5) {
            return inputType == 2;
        } else {
            return questionSystemType == 4 ||
                    questionSystemType == 22;
        }
    }

    /**
     * 段落题作答中回调View拓展方法。
     * Expand the method for adding or removing the paragraph question view in response state.
     */
    protected void initSectionDoingView(Q qtQuestion, QTQuestionEntity questionEntity) {
        // Section-doing mode requires system type 10 in scene 1. The flag is recalculated on every
        // setQuestion call.
        mIsSectionDoing = questionEntity.getQuestionContent().getQuestionSystemType()
                == 10
                && qtQuestion.getSceneType() == 1;
        if (mIsSectionDoing) {
            if (mSectionSelectedSets == null) {
                // The comparator makes sectionIndex the identity of a holder in the set, so
                // holders with equal indexes count as duplicates.
                mSectionSelectedSets = new TreeSet<>(
                        (o1, o2) -> o1.sectionIndex - o2.sectionIndex
                );
            } else mSectionSelectedSets.clear();

            // In multi-subsection mode the set is kept, but no counter label is shown.
            if (QTConfiguration.isMultiSubsectionAnswerType()) {
                resetXHTextEditView();
                return;
            }
            // Any older label is removed before a new one is built, so repeated setQuestion calls
            // never stack labels.
            if (mSectionTv != null) removeView(mSectionTv);
            mSectionTv = new TextView(getContext());
            mSectionTv.setGravity(Gravity.CENTER);
            mSectionTv.setTextColor(Color.RED);
            // The label is 40dp tall and sits at the top-end corner of the frame, inset on the
            // right by the left padding.
            LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DP_40
            );
            params.setMargins(0, 0, PADDING_LEFT, 0);
            params.gravity = Gravity.TOP | Gravity.END;
            mSectionTv.setLayoutParams(params);
            // Index 0 places the label before the root layout in the frame's child order.
            addView(mSectionTv, 0);
            // The edit view's top margin becomes DP_40 plus PADDING_TOP, leaving the label's band
            // free above the text.
            mTextEditParams.setMargins(mTextEditParams.leftMargin,
                    DP_40 + PADDING_TOP, 0, 0);
            mXHTextEditView.setLayoutParams(mTextEditParams);
        } else {
            resetXHTextEditView();
        }
    }

    /**
     * 重新初始化XHTextEditView
     * reset the XHTextEdit.
     */
    private void resetXHTextEditView() {
        // This acts only when the label is actually attached. It then restores the plain
        // PADDING_TOP margin that section mode had replaced.
        if (mSectionTv != null && indexOfChild(mSectionTv) != -1) {
            removeView(mSectionTv);
            mSectionTv = null;
            mTextEditParams.setMargins(mTextEditParams.leftMargin, PADDING_TOP, 0, 0);
            mXHTextEditView.setLayoutParams(mTextEditParams);
        }
    }

    /**
     * init the QT-Source view or release hold of the view.
     *
     * @param questionEntity QTQuestionEntity
     */
    protected void initQTSourceView(QTQuestionEntity questionEntity) {
        // When the configuration hides sources, or the source text is empty, an existing source
        // view is removed.
        if (QTConfiguration.isShowQuestionSrc()) {
            QTQuestionContent questionContent = questionEntity.getQuestionContent();
            // A null question content leaves any current source view unchanged.
            if (questionContent == null) return;
            String source = questionContent.getSource();
            if (TextUtils.isEmpty(source)) resetQTSourceView();
            else {
                // The source view is built once and reused. Later questions only replace its text.
                if (mQtSourceTv == null) {
                    mQtSourceTv = new TextView(getContext());
                    mQtSourceTv.setGravity(Gravity.CENTER);
                    mQtSourceTv.setPadding(0, DP_8, 0, DP_8);
                    // One line, at most 15 ems, ending in an ellipsis, so a long source cannot
                    // wrap under the stem.
                    mQtSourceTv.setMaxLines(1);
                    mQtSourceTv.setMaxEms(15);
                    mQtSourceTv.setEllipsize(TextUtils.TruncateAt.END);
                    mQtSourceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mQtSourceTv.setTextColor(Color.parseColor("#999999"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(0, 0, PADDING_LEFT, 0);
                    // It is added after the edit view in the vertical layout, so it sits below the
                    // stem, aligned to the end.
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                    if (mStemTextRootLl != null) {
                        mStemTextRootLl.addView(mQtSourceTv, layoutParams);
                    }
                }
                mQtSourceTv.setText(String.format("来源：%s", source));
            }
        } else resetQTSourceView();
    }

    /**
     * reset the qt-source view.
     */
    private void resetQTSourceView() {
        // The field is cleared so the next source rebuilds and re-adds the view.
        if (mQtSourceTv != null && mStemTextRootLl != null) {
            mStemTextRootLl.removeView(mQtSourceTv);
            mQtSourceTv = null;
        }
    }

    /**
     * 设置题目的桥接监听。
     * Set up the IStemBridgeListener of the question.
     */
    @Override
    public void addStemBridge(IStemBridgeListener listener) {
        // A single listener is kept, and a new call replaces the previous one.
        mStemBridgeListener = listener;
    }

    /**
     * 题目内容触发内部事件。
     * Topic content trigger internal events.
     */
    @Override
    public void load(String json) {
        // Empty strings and strings starting with "javascript:" are ignored before any JSON
        // parsing.
        if (TextUtils.isEmpty(json) || json.startsWith("javascript:")) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing index becomes -1 and a missing imgType becomes 2, so a bare JSON object is
            // handled as an index event.
            int index = jsonObject.optInt("index", -1);
            int imgType = jsonObject.optInt("imgType", 2);
            if (mXHTextEditView == null) {
                return;
            }
            // imgType 1 carries a proofread result, with -1 when absent. imgType 2 goes to
            // onLoadRecIndexBtn, and any other value is ignored.
            switch (imgType) {
                case 1:
                    int proofreadResult = jsonObject.optInt("proofreadResult", -1);
                    onLoadProofreadResult((byte) proofreadResult, index);
                    return;
                case 2:
                    onLoadRecIndexBtn(index);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and swallowed, so callers never see the exception.
            e.printStackTrace();
        }
    }

    /**
     * imgType为1时加载判改结果
     */
    protected abstract void onLoadProofreadResult(byte proofreadResult, int index);

    /**
     * imgType为2时加载对应位置
     */
    protected abstract void onLoadRecIndexBtn(int index);

    /**
     * 切换是否显示答案并重新设置题目。
     * Switch whether to show the answer and set the question again.
     */
    @Override
    public void switchShowAnswer(boolean isShowAnswer) {
        // The flag is stored on the question and the whole question is rebuilt through
        // setQuestion, including the section, source and load-finished steps.
        if (mQtQuestion == null) return;
        mQtQuestion.setShowAnswer(isShowAnswer);
        setQuestion(mQtQuestion);
    }

    /**
     * 隐藏键盘，即隐藏光标。
     * Hide the keyboard by hiding the cursor.
     */
    @Override
    public void onHideKeyboard() {
        if (mXHTextEditView != null) {
            // Only the cursor drawable is hidden. Focus and text are not changed here.
            mXHTextEditView.hideCursorDrawable();
        }
    }

    /**
     * 释放数据。
     * Release the data.
     */
    @Override
    public void release() {
        // Only the question references are cleared. The views stay attached, and saveTextAnswer
        // becomes a no-op until the next setQuestion.
        mQtQuestion = null;
        mQtQuestionEntity = null;
    }

    /**
     * Returns the whole frame, including the section and source views, unlike getStemImplView.
     */
    @Override
    public View getStemView() {
        return this;
    }

    /**
     * 该视图拦截事件，过滤手写笔的数据事件。
     * The view intercepts events and filters data event for pen.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 当屏幕触摸方式为手写笔时
        return event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS ||
                super.onInterceptTouchEvent(event);
    }

    /**
     * The polling task is started only when a load-finished listener is registered for the edit
     * view.
     */
    private void doAsyncStemLoadFinishedListener(XHTextEditView xhTextEditView) {
        if (QTHelper.getStemLoadFinishedListener(xhTextEditView) == null) return;
        ThreadPoolUtils.execute(new QTStemLoadFinishedAsyncRunnable(xhTextEditView));
    }

    /**
     * Runs on the thread pool. It polls the question's load flag, then posts the callback to the
     * main handler.
     */
    private static class QTStemLoadFinishedAsyncRunnable implements Runnable {

        /**
         * The wait limit in milliseconds, which is ten seconds.
         */
        private static final int TIMEOUT = 10 * 1000;
        /**
         * The queued task holds the view only weakly until it runs, so waiting for the pool does
         * not keep the view alive.
         */
        private WeakReference<XHTextEditView> mWeakReference;

        private QTStemLoadFinishedAsyncRunnable(XHTextEditView questionView) {
            // Each i call is matched by an o call with the same number on every exit path,
            // including the early return.
            AppMethodBeat.i(106929);
            mWeakReference = new WeakReference<>(questionView);
            AppMethodBeat.o(106929);
        }

        @Override
        public void run() {
            AppMethodBeat.i(106936);
            final XHTextEditView questionView = mWeakReference.get();
            final QTQuestion qtQuestion = QTHelper.getQtQuestion(questionView);
            // If the view has been collected, or no question is tied to it, no callback is posted.
            if (questionView == null || qtQuestion == null) {
                QTLogUtils.e("questionView == null || qtQuestion == null");
                AppMethodBeat.o(106936);
                return;
            }
            final long startTime = SystemClock.uptimeMillis();
            // The flag is checked every 20ms. After ten seconds the loop stops and the callback is
            // posted even if loading has not finished.
            while (!qtQuestion.isStemLoadFinished() &&
                    SystemClock.uptimeMillis() - startTime <= TIMEOUT) {
                SystemClock.sleep(20);
            }
            // The callback runs on the main thread, and the listener is looked up again there, so
            // a listener removed during the wait is not called.
            QTConfiguration.sMainHandler.post(() -> {
                AppMethodBeat.i(106939);
                final QTQuestionView.IStemViewLoadFinishedListener finishedListener =
                        QTHelper.getStemLoadFinishedListener(questionView);
                if (finishedListener != null) {
                    finishedListener.onStemViewLoadFinished(questionView);
                }
                AppMethodBeat.o(106939);
            });
            AppMethodBeat.o(106936);
        }

    }

}
