/*
 * Renders a question stem inside one rich-text view: an old-style question is turned into HTML by
 * the legacy formatter, and a new-style question takes its stem from the format class. The HTML is
 * handed to the rich-text view with a callback, and then any section spans are wired up. Image
 * taps come back through that callback and are routed by image type to proofread toggling,
 * true/false judge selection or numbered answer-slot selection. Each of these redraws the affected
 * image span by filling it with a new bitmap. Span and image handlers set mIsConsumeClick so that
 * the view-level click listener skips its whole-question handling once and then clears the flag.
 */
package com.xh.questiontype;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.format.QTQuestionFormat;
import com.xh.questiontype.format.QTQuestionFormatClientBase;
import com.xh.questiontype.format.span.ClickTranslateSpan.ClickTranslateHolder;
import com.xh.questiontype.format.span.CustomImageSpan;
import com.xh.questiontype.format.span.SectionClickableSpan;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.old.TextViewHtmlFormatOld;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.richtext.XHRichText;
import com.xh.richtext.XHRichText.ImageHolder;
import com.xh.richtext.XHRichText.UrlDrawable;

import java.util.Arrays;
import java.util.Comparator;

/**
 * description: 纯TextView 展示题干
 */
@Deprecated
public class StemTextView<Q extends QTQuestion> extends StemTextBaseView<Q> {
    /**
     * Created lazily in initCoreStemContent only for old-style questions and reused on every
     * rebuild. Its null check also gates the old-style toggle branch in the click listener.
     */
    private TextViewHtmlFormatOld mTextViewHtmlFormatOld;//老版排版（兼容老数据）
    /**
     * Assigned in initQuestionFormat. The new-style path reads the formatted stem from it, the
     * whole-view click passes the full-stem flag to it, and click-translate reads content from it.
     */
    private QTQuestionFormat<Q> mQuestionFormat;//新版（用于数据解析和数据回填的处理类）
    /**
     * The same instance is returned as the core text view, so every span lookup, recolor and
     * bitmap refill in this class goes through its builder and holders.
     */
    private XHRichText mXHRichText;
    /**
     * The last HTML given to the rich-text view. For a new-style question with no format object it
     * keeps its previous value.
     */
    private String mHtml;

    public StemTextView(Context context) {
        super(context, null);
    }

    public StemTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected XHTextEditView initCoreTextView(Context context) {
        // Keeps a reference while returning the view, because the rest of the class needs the
        // concrete rich-text type for its builder, holders and fillBmp.
        mXHRichText = new XHRichText(context);
        return mXHRichText;
    }

    @Override
    protected QTQuestionFormatClientBase<Q> initQuestionFormat() {
        mQuestionFormat = new QTQuestionFormat<>();
        return mQuestionFormat;
    }

    @Override
    protected void initCoreStemContent(Q question, QTQuestionEntity questionEntity) {
        // The debug log before formatting reads the stem from the question's own entity, not from
        // the questionEntity argument.
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "格式化前: " + question.getQTQuestionEntity().getQuestionContent().getStemContent());
        }
        if (question.isOldStyle()) {
            if (mTextViewHtmlFormatOld == null) {
                mTextViewHtmlFormatOld = new TextViewHtmlFormatOld();
            }
            // The current blank-display flag is pushed in before formatting, so each rebuild
            // triggered by a whole-view click produces HTML for the flipped state.
            mTextViewHtmlFormatOld.setShowSBNbsp(mIsShowSBNbsp);
            mHtml = mTextViewHtmlFormatOld.getFormatHtml(question, questionEntity);
        } else {
            if (mQuestionFormat != null) {
                mHtml = mQuestionFormat.getFormatStemContent().toString();
            }
        }
        // The question's image scale is applied before the text, then the callback and HTML are
        // set in one chain. Image, link and translate taps on the new content therefore reach
        // mCallback.
        mXHRichText.setImageScale(question.getImgScale());
        mXHRichText.callback(mCallback).text(mHtml);
        //区段处理
        if (mIsSectionDoing) {
            SpannableStringBuilder builder = mXHRichText.getBuilder();
            if (builder != null) {
                SectionClickableSpan[] sectionSpans = builder.getSpans(0, builder.length(), SectionClickableSpan.class);
                if (sectionSpans.length > 0) {
                    // Sorting by holder start happens only when IS_SDK_UP_M is set; otherwise the
                    // order is whatever getSpans returns. The comparator subtracts starts: with
                    // starts 12 and 5 it returns 7, so the span at 5 comes first.
                    if (QTUtils.IS_SDK_UP_M) {
                        Arrays.sort(sectionSpans, new Comparator<SectionClickableSpan>() {
                            @Override
                            public int compare(SectionClickableSpan o1, SectionClickableSpan o2) {
                                return o1.getSectionClickHolder().start - o2.getSectionClickHolder().start;
                            }
                        });
                    }
                }
                for (SectionClickableSpan sectionSpan : sectionSpans) {
                    SectionClickHolder sectionClickHolder = sectionSpan.getSectionClickHolder();
                    // A span without a holder gets no listener and is not registered, so tapping
                    // it does nothing here.
                    if (sectionClickHolder == null) {
                        continue;
                    }
                    initOrUpdateSectionSets(sectionClickHolder);
                    sectionSpan.setSectionClickListener(mSectionClickListener);
                }
                //下划线处理显示
                onShowSectionRemain();
            }
        }
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "格式化后: " + mHtml);
        }
    }

    /**
     * The consume flag is set before the null check, so even a tap on a section with no holder
     * stops the view-level click handler for that tap. Only holders marked isCanChange go through
     * updateClickSectionHolder and are recolored.
     */
    private SectionClickableSpan.ISectionClickListener mSectionClickListener = new SectionClickableSpan.ISectionClickListener() {
        @Override
        public void onSectionClick(View view, final SectionClickHolder sectionClickHolder) {
            mIsConsumeClick = true;
            if (sectionClickHolder == null) {
                return;
            }
            if (sectionClickHolder.isCanChange) {
                //如果该区段可点击选中,则进行处理
                updateSectionText(updateClickSectionHolder(sectionClickHolder));
            }
        }
    };

    /**
     * A color of -1 means leave the text as is. Otherwise every foreground-color span overlapping
     * start..end is removed whole, including any part lying outside the range. One exclusive span
     * with the new color is then set, and the builder is applied again so the change shows.
     */
    public void updateSectionText(SectionClickHolder sectionClickHolder) {
        if (sectionClickHolder.color != -1) {
            SpannableStringBuilder builder = mXHRichText.getBuilder();
            ForegroundColorSpan[] colorSpans =
                    builder.getSpans(sectionClickHolder.start, sectionClickHolder.end, ForegroundColorSpan.class);
            if (colorSpans != null && colorSpans.length > 0) {
                for (ForegroundColorSpan colorSpan : colorSpans) {
                    builder.removeSpan(colorSpan);
                }
            }
            builder.setSpan(new ForegroundColorSpan(sectionClickHolder.color), sectionClickHolder.start, sectionClickHolder.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mXHRichText.setText(builder);
        }
    }

    /**
     * 加载识别的answer
     *
     * @param index
     */
    @Override
    protected void onLoadRecIndexBtn(int index) {
        // Selects the doing image at the given index as if it were tapped, through the same
        // default highlight path. Unlike a tap, it does not call the bridge or whole-question
        // listener. With no doing images it returns at once.
        SparseArray<XHRichText.ImageHolder> doingImgHolderSparse = mXHRichText.getDoingImgHolderSparse();
        if (doingImgHolderSparse == null || doingImgHolderSparse.size() == 0) {
            return;
        }
        XHRichText.ImageHolder imageHolder = doingImgHolderSparse.get(index);
        SpannableStringBuilder builder = mXHRichText.getBuilder();
        if (imageHolder != null && builder != null) {
            onDefaultImgBtnClick(builder, mXHRichText.getCurSelectedHolder(), imageHolder);
        }
    }

    /**
     * 加载批改结果
     *
     * @param result
     * @param index
     */
    @Override
    protected void onLoadProofreadResult(byte result, int index) {
        // The result is stored on the holder even when no redraw happens. The bitmap is replaced
        // only when exactly one image span covers the holder's range.
        ImageHolder imageHolder = mXHRichText.getProofreadImageHolderByIndex(index);
        imageHolder.setProofreadResult(result);

        SpannableStringBuilder builder = mXHRichText.getBuilder();
        CustomImageSpan[] proofreadSpans = builder.getSpans(imageHolder.getStart(), imageHolder.getEnd(), CustomImageSpan.class);
        if (proofreadSpans.length == 1) {
            CustomImageSpan proofreadSpan = proofreadSpans[0];
            Bitmap bitmap = BitmapUtils.createStemProofreadResultBitmap(result);
            mXHRichText.fillBmp((UrlDrawable) proofreadSpan.getDrawable(), imageHolder, bitmap);
        }
    }

    @Override
    protected void initQtOnClickListener() {
        // Before the rich-text view exists there is nothing to attach to.
        if (mXHRichText == null) {
            return;
        }
        // Runs only when a question is bound and no span or image handler consumed this tap. If
        // isClickNeedChange allows it, the stem switches between blank and full display for the
        // listed scene types. The old-style branch returns right after rebuilding, so it never
        // notifies the whole-question listener.
        mXHRichText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQtQuestion != null && !mIsConsumeClick) {
                    if (isClickNeedChange()) {
                        int sceneType = mQtQuestion.getSceneType();
                        if (mQtQuestion.isOldStyle()) {
                            if ((sceneType == 3
                                    || sceneType == 4
                                    || sceneType == 5)
                                    && mTextViewHtmlFormatOld != null
                                    && (mTextViewHtmlFormatOld.isCanChangeTextHtml() || !mIsShowSBNbsp)
                                    && !mQtQuestion.isSingleCorrectStrokes()) {
                                // Old style flips the flag before rebuilding, because
                                // initCoreStemContent pushes mIsShowSBNbsp into the legacy
                                // formatter.
                                mIsShowSBNbsp = !mIsShowSBNbsp;
                                initCoreStemContent(mQtQuestion, mQtQuestionEntity);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        } else if ((sceneType == 0
                                || sceneType == 7
                                || sceneType == 9
                                || sceneType == 3
                                || sceneType == 4
                                || sceneType == 5)
                                && mQuestionFormat != null) {

                            // New style hands the current flag to the format class, rebuilds, and
                            // only then flips it. If the flag is false, setShowFullStem(false) is
                            // used, the flag becomes true, and the next tap passes true.
                            mQuestionFormat.setShowFullStem(mIsShowSBNbsp);
                            initCoreStemContent(mQtQuestion, mQtQuestionEntity);
                            mIsShowSBNbsp = !mIsShowSBNbsp;

                        }
                    }
                    // Whole-question tap: index -1 marks the whole area, and the second argument
                    // is 0.
                    QTQuestionView.IQTonClickListener listener = QTHelper.getQtOnClickListener(v);
                    if (listener != null) {
                        //整题区域点击事件处理，默认传-1; 两组参数，第二组暂时没用，传0
                        listener.onClick(-1, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached when no question is bound or a handler consumed this tap. Clearing the
                // flag here makes it suppress exactly one view-level click.
                mIsConsumeClick = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Handles answer-slot images (type 2). The bridge listener hears of every tap, even on an
     * image that cannot change. A changeable image takes the judge path when its judge status is
     * not -1, and the numbered default path otherwise.
     */
    private void onImgBtnClick(SpannableStringBuilder builder, ImageHolder currSelectedImgHolder, ImageHolder clickedImgHolder) {
        //如果满足单选标识，则表明已被点击，让父布局不能再被点击
        mIsConsumeClick = true;
        int index = clickedImgHolder.getIndex();
        int questionIndex = clickedImgHolder.getQuestionIndex();
        if (mStemBridgeListener != null) {
            mStemBridgeListener.change(questionIndex, index);
        }
        if (clickedImgHolder.isImgCanChange()) {
            if(clickedImgHolder.getJudgeImgStatus() != -1){
                onJudgeImgBtnClick(builder, clickedImgHolder);
            }else {
                onDefaultImgBtnClick(builder, currSelectedImgHolder, clickedImgHolder);
            }
        }

        QTQuestionView.IQTonClickListener onClickListener = QTHelper.getQtOnClickListener(this);
        if (onClickListener != null) {
            // In scene 8 on a judge question the per-slot click listener is not notified.
            if(mQtQuestion.getSceneType() == 8 && isJudge()){
                return;
            }
            onClickListener.onClick(questionIndex, index);
        }
    }

    /**
     * 判题题的逻辑处理
     * @param builder
     * @param clickedImgHolder
     */
    private void onJudgeImgBtnClick(SpannableStringBuilder builder, ImageHolder clickedImgHolder){
        // The paired holder is unchecked first and the tapped one checked second, so only the
        // selected image ends up with a background. With no pair found, nothing changes and no
        // answer is saved.
        int index = clickedImgHolder.getIndex();
        int oldJudgeImgStatus = clickedImgHolder.getJudgeImgStatus();
        //判题题(先修改id为关联id，再修改当前holder id，此顺序顺应选中才有背景色)
        ImageHolder anotherHolder = mXHRichText.getAnotherJudgeHolder(index, clickedImgHolder);
        if (anotherHolder == null) {
            return;
        }
        int anotherHolderJudgeImgStatus = anotherHolder.getJudgeImgStatus();
        // Stays 0 when the pair was not checked, and then the pair is neither changed nor redrawn.
        int anotherHolderImgBitResId = 0;//对勾或错一定是有背景框的，根据背景框来判断状态，不用考虑选择情况
        if (anotherHolderJudgeImgStatus == QTConstants.JudgeImgStatus.JUDGE_RIGHT_CHECKED) {
            anotherHolderImgBitResId = R.mipmap.qt_ic_tv_judge_right_default;
            anotherHolder.setJudgeImgStatus(QTConstants.JudgeImgStatus.JUDGE_RIGHT_UNCHECKED);
        } else if (anotherHolderJudgeImgStatus == QTConstants.JudgeImgStatus.JUDGE_WRONG_CHECKED) {
            anotherHolderImgBitResId = R.mipmap.qt_ic_tv_judge_wrong_default;
            anotherHolder.setJudgeImgStatus(QTConstants.JudgeImgStatus.JUDGE_WRONG_UNCHECKED);
        }
        if (anotherHolderImgBitResId != 0) {
            CustomImageSpan[] anotherHolderImgSpans = builder.getSpans(anotherHolder.getStart(), anotherHolder.getEnd(), CustomImageSpan.class);
            if (anotherHolderImgSpans.length == 1) {
                UrlDrawable imgUrlDrawable = (UrlDrawable) anotherHolderImgSpans[0].getDrawable();
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), anotherHolderImgBitResId);
                mXHRichText.fillBmp(imgUrlDrawable, anotherHolder, bitmap);
            }
        }

        //当前holder状态的获取（*默认不显示背景框--》选择--》去除选择）
        String judgeAnswer = "";
        int clickedHolderResId = 0;
        // Only an unchecked tapped holder changes: right saves "T" and wrong saves "F". Tapping an
        // already checked holder saves nothing. For example, with right checked, tapping wrong
        // resets right to its default image, draws wrong as selected and saves "F" at its index.
        if (oldJudgeImgStatus == QTConstants.JudgeImgStatus.JUDGE_RIGHT_UNCHECKED) {
            clickedHolderResId = R.mipmap.qt_ic_tv_judge_right_selected;
            judgeAnswer = "T";
            clickedImgHolder.setJudgeImgStatus(QTConstants.JudgeImgStatus.JUDGE_RIGHT_CHECKED);
        } else if (oldJudgeImgStatus == QTConstants.JudgeImgStatus.JUDGE_WRONG_UNCHECKED) {
            clickedHolderResId = R.mipmap.qt_ic_tv_judge_wrong_selected;
            judgeAnswer = "F";
            clickedImgHolder.setJudgeImgStatus(QTConstants.JudgeImgStatus.JUDGE_WRONG_CHECKED);
        }
        if (clickedHolderResId != 0) {
            CustomImageSpan[] clickedHolderImgSpans = builder.getSpans(clickedImgHolder.getStart(), clickedImgHolder.getEnd(), CustomImageSpan.class);
            if (clickedHolderImgSpans.length == 1) {
                UrlDrawable imgUrlDrawable = (UrlDrawable) clickedHolderImgSpans[0].getDrawable();
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), clickedHolderResId);
                mXHRichText.fillBmp(imgUrlDrawable, clickedImgHolder, bitmap);
            }
            saveTextAnswer(judgeAnswer, index);
        }
    }

    /**
     * 默认题的逻辑处理
     *
     * @param builder
     * @param currSelectedImgHolder
     * @param clickedImgHolder
     */
    private void onDefaultImgBtnClick(SpannableStringBuilder builder, ImageHolder currSelectedImgHolder, ImageHolder clickedImgHolder) {
        // First restores the image of the previously selected holder, then draws the tapped holder
        // with the doing background. The previous holder gets status 0 with a "?" image or status
        // 2 with a finished image; the tapped holder gets status 1.
        int index = clickedImgHolder.getIndex();
        int currIndex = -1;
        //先取消上一个点击的
        if (currSelectedImgHolder != null) {
            currIndex = currSelectedImgHolder.getIndex();
            //少词多填最后一张，背景框是边框框
            if (currIndex == index && !(isJudge() && isSceneType(8) && mQtQuestionEntity.getQuestionContent().getAnswerFileList().size() == 1)) {
                return;
            }
        }
        // -1 means no holder was selected before this tap.
        if (currIndex != -1) {
            QTResultEntity resultDataSparse = null;
            Bitmap bitmap = null;
            CustomImageSpan[] lastImgSpans = builder.getSpans(currSelectedImgHolder.getStart(), currSelectedImgHolder.getEnd(), CustomImageSpan.class);
            if (lastImgSpans.length == 1) {
                UrlDrawable lastImgDrawable = (UrlDrawable) lastImgSpans[0].getDrawable();
                // A correct holder shows its wrong-answer count. The count is fetched once from
                // the statistics and cached on the holder; -1 means not loaded yet, and it stays
                // -1 when no statistics entry exists.
                if (currSelectedImgHolder.isCorrect()) {
                    int wrongAnswerCount = currSelectedImgHolder.getWrongAnswerCount();
                    if (wrongAnswerCount == -1){
                        QTStatisticsEntity qtStatisticsEntity = mQtQuestionEntity.getStatisticsDataSparse().get(currSelectedImgHolder.getIndex());
                        if(qtStatisticsEntity != null){
                            wrongAnswerCount = qtStatisticsEntity.getWrongAnswerCount();
                            currSelectedImgHolder.setWrongAnswerCount(wrongAnswerCount);
                        }
                    }
                    currSelectedImgHolder.setStatus(2);
                    bitmap = BitmapUtils.createRecIndexBitmap(getContext(), R.mipmap.qt_ic_tv_finished_bg,
                            QTConstants.QTColor.TEXT_NUM_FINISHED_COLOR, wrongAnswerCount, true);
                } else {
                    // Passing a new entity as the default means a slot without a result behaves as
                    // empty rather than null.
                    resultDataSparse = mQtQuestionEntity.getResultDataSparse().get(currIndex, new QTResultEntity());
                    //先设置一种条件，以后可能要加上去
                    boolean flag = false;
                    // In scene 1 a doing image counts as pending when the student's reply is empty
                    // or only whitespace. Otherwise a proofread result of 0 means pending, and in
                    // scene 2 a slot for which help was requested is not pending.
                    if(currSelectedImgHolder.isDoingImg() && mQtQuestion.getSceneType() == 1){
                        flag = TextUtils.isEmpty(resultDataSparse.getStuReply()) || TextUtils.isEmpty(resultDataSparse.getStuReply().trim());
                    }else {
                        flag = resultDataSparse.getProofreadResult() == 0;
                        //连对规则处理：没有处理结果 并且 没有请求帮助的才显示undo
                        if(mQtQuestion.getSceneType() == 2){
                            flag = flag && !resultDataSparse.isSeekHelp();
                        }
                    }
                    if (flag) {
                        currSelectedImgHolder.setStatus(0);
                        bitmap = BitmapUtils.createRecIndexBitmap(getContext(), R.mipmap.qt_ic_tv_undo_bg, -1, "?");
                    } else {
                        currSelectedImgHolder.setStatus(2);
                        int subIndex = currSelectedImgHolder.getSubIndex();
                        // The label uses the larger of the sub-index and the index, plus one. With
                        // subIndex 4 and index 2 the label is "5".
                        currIndex = subIndex > currIndex ? subIndex : currIndex;
                        bitmap = BitmapUtils.createRecIndexBitmap(getContext(), R.mipmap.qt_ic_tv_finished_bg, QTConstants.QTColor.TEXT_NUM_FINISHED_COLOR, String.valueOf(currIndex + 1));
                    }
                }
                mXHRichText.fillBmp(lastImgDrawable, currSelectedImgHolder, bitmap);
            }
        }

        //点击的放大且显示背景颜色
        CustomImageSpan[] clickedImgDrawables = builder.getSpans(clickedImgHolder.getStart(), clickedImgHolder.getEnd(), CustomImageSpan.class);
        if (clickedImgDrawables.length == 1) {
            clickedImgHolder.setStatus(1);
            UrlDrawable clickedImgDrawable = (UrlDrawable) (clickedImgDrawables[0].getDrawable());
            Bitmap bitmap = null;
            int subIndex = clickedImgHolder.getSubIndex();
            // The same larger-of rule as above sets the number shown on the doing background.
            index = subIndex > index ? subIndex : index;
            if (clickedImgHolder.isCorrect()) {
                int wrongAnswerCount = clickedImgHolder.getWrongAnswerCount();
                if (wrongAnswerCount == -1){
                    QTStatisticsEntity qtStatisticsEntity = mQtQuestionEntity.getStatisticsDataSparse().get(clickedImgHolder.getIndex());
                    if(qtStatisticsEntity != null){
                        wrongAnswerCount = qtStatisticsEntity.getWrongAnswerCount();
                        clickedImgHolder.setWrongAnswerCount(wrongAnswerCount);
                    }
                }
                bitmap = BitmapUtils.createRecIndexBitmap(getContext(), R.mipmap.qt_ic_tv_doing_bg, -1, wrongAnswerCount,true);
            }else {
                bitmap = BitmapUtils.createRecIndexBitmap(getContext(), R.mipmap.qt_ic_tv_doing_bg, -1, String.valueOf(index + 1));
            }
            mXHRichText.fillBmp(clickedImgDrawable, clickedImgHolder, bitmap);
        }
    }


    /**
     * Handles proofread images (type 1). The tap is always consumed. When the image can change and
     * exactly one span covers it, updateStemProofreadResult gives the next result from the current
     * one and the index, which is then stored and drawn.
     */
    private void onProofreadImgClick(SpannableStringBuilder builder, ImageHolder imageHolder) {
        //如果满足单选标识，则表明已被点击，让父布局不能再被点击
        mIsConsumeClick = true;
        if (imageHolder.isImgCanChange()) {
            CustomImageSpan[] imgSpans = builder.getSpans(imageHolder.getStart(), imageHolder.getEnd(), CustomImageSpan.class);
            if (imgSpans.length == 1) {
                byte proofreadResult = (byte) imageHolder.getProofreadResult();
                int index = imageHolder.getIndex();
                proofreadResult = updateStemProofreadResult(proofreadResult, index);
                imageHolder.setProofreadResult(proofreadResult);
                UrlDrawable urlDrawable = (UrlDrawable) (imgSpans[0].getDrawable());
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), initProofreadImgResId(proofreadResult));
                mXHRichText.fillBmp(urlDrawable, imageHolder, bitmap);
            }
        }
    }

    /**
     * Result 1 maps to right and 3 to half right; every other value maps to wrong. For example, 2
     * and 0 both give the wrong image. Old-style questions use the full-size images and new-style
     * questions the small variants.
     */
    private int initProofreadImgResId(byte result) {
        int resourceId;
        switch (result) {
            case 1:
                resourceId = mQtQuestion.isOldStyle() ? R.mipmap.qt_ic_proofread_right_red : R.mipmap.qt_ic_proofread_right_red_small;
                break;
            case 3:
                resourceId = mQtQuestion.isOldStyle() ? R.mipmap.qt_ic_proofread_half_right_red : R.mipmap.qt_ic_proofread_half_right_red_small;
                break;
            default:
                resourceId = mQtQuestion.isOldStyle() ? R.mipmap.qt_ic_proofread_wrong_red : R.mipmap.qt_ic_proofread_wrong_red_small;
                break;
        }
        return resourceId;
    }

    /************************************************** 以下是字体处理回调 **************************************************/

    private XHRichText.Callback mCallback = new XHRichText.Callback() {

        @Override
        public boolean onLinkClick(String url) {
            // Every link tap returns true and no further action is taken here.
            return true;
        }

        @Override
        public void onImageClick(TextView textView, SpannableStringBuilder builder, final ImageHolder currImageHolder, final ImageHolder clickImageHolder) {
            // Holders with index -1 are plain images, and only type 0 among them goes to the stem
            // image listener with its source. Indexed holders go to proofread handling for type 1
            // and answer-slot handling for type 2; other types are ignored.
            if (clickImageHolder == null) {
                return;
            }
            int index = clickImageHolder.getIndex();
            int imgType = clickImageHolder.getImgType();
            if (index != -1) {
                switch (imgType) {
                    case 1:
                        onProofreadImgClick(builder, clickImageHolder);
                        break;
                    case 2:
                        onImgBtnClick(builder, currImageHolder, clickImageHolder);
                        break;
                }
            } else {
                if (imgType == 0) {
                    QTQuestionView.IStemImgListener imgListener = QTHelper.getStemImgListener(StemTextView.this);
                    if (imgListener != null) {
                        imgListener.onImgClick(clickImageHolder.getSrc());
                    }
                }
            }
        }

        @Override
        public void onClickTranslate(View view, ClickTranslateHolder clickTranslateHolder) {
            // The listener is looked up before the null checks. The translation text is fetched by
            // the holder's index only when a listener exists.
            QTQuestionView.IClickTranslateListener listener = QTHelper.getClickTranslateListener(view);
            if (mQuestionFormat == null || clickTranslateHolder == null) {
                return;
            }
            if (listener != null) {
                String translateContent = mQuestionFormat.getClickTranslateContent(clickTranslateHolder.index);
                if (QTUtils.IS_DEBUG) {
                    QTLogUtils.i(TAG, "点译位置索引:" + clickTranslateHolder.index + "; 点译内容:" + translateContent);
                }
                listener.onClickTranslate(translateContent);
            }
        }

        @Override
        public void onFix(ImageHolder holder) {
            // Every image type other than 0 and 3 is set to MATCH_PARENT in both width and height;
            // types 0 and 3 keep the size they already have.
            int imgType = holder.getImgType();
            if (imgType != 0 && imgType != 3) {
                holder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                holder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    };
}
