/*
 * Shows a question stem as span-based editable text built by a QTQuestionPowerFormat, and routes
 * taps on that text. initQuestionFormat creates the format and keeps it in mQuestionFormat. The
 * other methods read that field to reach the QuestionTypeTagBuilder and its
 * SpannableStringBuilder. The view is also the IStemSpanClickListener for its own spans. Span
 * callbacks set mIsConsumeClick so that the whole-view click listener can tell a tap that a span
 * already handled. In certain scenes, a plain tap toggles each student-reply span between the raw
 * reply and a spacing-adjusted form, then sets the edited text again.
 */
package com.xh.questiontype;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.core.IStemImgLoadStateListener;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.format.QTQuestionFormatClientBase;
import com.xh.questiontype.format.QTQuestionPowerFormat;
import com.xh.questiontype.ptc.QuestionTypeTagBuilder;
import com.xh.questiontype.ptc.span.XHStuReplySpan;
import com.xh.questiontype.ptc.span.XHSubSectionSpan;
import com.xh.questiontype.utils.QTNbspUtils;

public class StemTextPowerView<Q extends QTQuestion> extends StemTextBaseView<Q> implements IStemSpanClickListener {
    // 当前使用的格式
    private QTQuestionPowerFormat<Q> mQuestionFormat;

    public StemTextPowerView(Context context) {
        super(context);
    }

    public StemTextPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StemTextPowerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected XHTextEditView initCoreTextView(Context context) {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method body with the same id, and every
        // early return calls o first so each enter has a matching exit.
        AppMethodBeat.i(107153);
        final XHTextEditView textView = new XHTextEditView(context);
        AppMethodBeat.o(107153);
        return textView;
    }

    @Override
    protected void initQtOnClickListener() {
        AppMethodBeat.i(107155);
        if (mXHTextEditView == null) {
            AppMethodBeat.o(107155);

            return;
        }
        // Runs on every tap of the text view. With no question or entity it only clears the flag.
        // If a span consumed the tap, it clears the flag and returns without notifying the outer
        // listener. Otherwise it may toggle reply spacing and then calls the outer
        // IQTonClickListener.
        mXHTextEditView.setOnClickListener(view -> {
            AppMethodBeat.i(107240);
            if (mQtQuestion == null || mQtQuestionEntity == null) {
                mIsConsumeClick = false;
            } else {
                if (!mIsConsumeClick) {
                    if (isClickNeedChange()) {
                        boolean isNNESpace = false;
                        int sceneType = mQtQuestion.getSceneType();
                        // Scenes 7, 9, 3, 4 and 5 set isNNESpace and fall through into the scene 0
                        // branch, so all six scenes share the toggle and differ only in which
                        // spacing helper is used. Any other scene type skips the toggle but still
                        // reaches the outer listener.
                        switch (sceneType) {
                            case 7:
                            case 9:
                            case 3:
                            case 4:
                            case 5:
                                isNNESpace = true;
                            case 0:
                                if (mQuestionFormat != null) {
                                    // 显示和隐藏都走这
                                    mIsShowSBNbsp = !mIsShowSBNbsp;
                                    final QuestionTypeTagBuilder questionTagBuilder = mQuestionFormat.getQuestionTypeTagBuilder();
                                    final SpannableStringBuilder builder = questionTagBuilder.getSpannableBuilder();
                                    // The span array is taken once, but start and end are read
                                    // again for each span, because each replacement can shift the
                                    // positions of later spans.
                                    final XHStuReplySpan[] replySpans = builder
                                            .getSpans(0, builder.length(), XHStuReplySpan.class);
                                    for (XHStuReplySpan replySpan : replySpans) {
                                        final int start = builder.getSpanStart(replySpan);
                                        final int end = builder.getSpanEnd(replySpan);
                                        // A missing result for this span's index gives null, which
                                        // is treated as an empty reply.
                                        final QTResultEntity resultEntity = mQtQuestionEntity.getResultDataSparse()
                                                .get(replySpan.index);
                                        final String stuReply = resultEntity != null ? resultEntity.getStuReply() : "";
                                        CharSequence replaceText = stuReply;
                                        // When the flag has just turned on, the reply is rewritten
                                        // from the answer content by a spacing helper. When it has
                                        // just turned off, the raw stored reply is put back, so
                                        // two taps restore the original text.
                                        if (mIsShowSBNbsp) {
                                            final String answerContent = mQtQuestionEntity.getQuestionContent()
                                                    .getAnswerFileList()
                                                    .get(replySpan.index)
                                                    .getAnswerContent();
                                            // "stuReply"转换成修改空格后的 stuReplyNbsp
                                            replaceText = isNNESpace
                                                    ? QTNbspUtils.getAtMostStuReplySpaceByAnswer2(answerContent, stuReply)
                                                    : QTNbspUtils
                                                    .getStuReplySpaceByAnswerAndStemProofreadImg2(answerContent, stuReply);
                                        }
                                        // Example: a reply span covering 5..7 with no stored reply
                                        // is replaced by a single space, so the reply slot never
                                        // becomes empty text.
                                        if (TextUtils.isEmpty(replaceText)) {
                                            // 空内容用空格占位
                                            replaceText = " ";
                                        }
                                        builder.replace(start, end, replaceText);
                                    }
                                    //修改完成，重新set起效
                                    mXHTextEditView.setText(builder);
                                }
                                break;
                        }
                    }
                } else {
                    // 内部span已消耗的点击事件，不回调给点击监听
                    mIsConsumeClick = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    AppMethodBeat.o(107240);
                    return;
                }
                // A plain tap reports index -1 and 0, while rec-button taps from spans report -1
                // and the span's index through onStemRecClick.
                QTQuestionView.IQTonClickListener listener = QTHelper.getQtOnClickListener(view);
                if (listener != null) {
                    listener.onClick(-1, 0);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(107240);
        });
        AppMethodBeat.o(107155);
    }

    @Override
    protected QTQuestionFormatClientBase<Q> initQuestionFormat() {
        AppMethodBeat.i(107160);
        mQuestionFormat = new QTQuestionPowerFormat<>();
        AppMethodBeat.o(107160);
        return mQuestionFormat;
    }

    @Override
    protected IStemSpanClickListener getStemSpanClickListener() {
        return this;
    }

    @Override
    protected void initCoreStemContent(Q mQuestion, QTQuestionEntity questionEntity) {
        AppMethodBeat.i(107172);
        if (mXHTextEditView == null || mQuestionFormat == null) {
            AppMethodBeat.o(107172);

            return;
        }
        final QuestionTypeTagBuilder questionTagBuilder = mQuestionFormat.getQuestionTypeTagBuilder();
        if (questionTagBuilder != null) {
            final SpannableStringBuilder builder = questionTagBuilder.getSpannableBuilder();
            // 根据span更新划分的板块
            if (mIsSectionDoing) {
                final XHSubSectionSpan[] subSectionSpans = builder
                        .getSpans(0, builder.length(), XHSubSectionSpan.class);
                for (XHSubSectionSpan sectionSpan : subSectionSpans) {
                    initOrUpdateSectionSets(sectionSpan.getSectionHolder());
                }
                onShowSectionRemain();
            }
        }
        AppMethodBeat.o(107172);
    }

    @Override
    protected void onLoadRecIndexBtn(int index) {
        AppMethodBeat.i(107178);
        if (mXHTextEditView == null || mQuestionFormat == null) {
            AppMethodBeat.o(107178);

            return;
        }
        final QuestionTypeTagBuilder questionTagBuilder = mQuestionFormat.getQuestionTypeTagBuilder();
        if (questionTagBuilder != null) {
            // The tag builder changes span state without changing the text, so invalidate forces a
            // redraw to show the new state.
            questionTagBuilder.onLoadRecIndexBtn(index);
            mXHTextEditView.invalidate();
        }
        AppMethodBeat.o(107178);
    }

    @Override
    protected void onLoadProofreadResult(byte proofreadResultValue, int index) {
        AppMethodBeat.i(107182);
        if (mXHTextEditView == null || mQuestionFormat == null) {
            AppMethodBeat.o(107182);

            return;
        }
        final QuestionTypeTagBuilder questionTagBuilder = mQuestionFormat.getQuestionTypeTagBuilder();
        if (questionTagBuilder != null) {
            // As with the rec button, only span drawing state changes here, so a redraw is needed
            // rather than a new setText.
            questionTagBuilder.onLoadProofreadResult(proofreadResultValue, index);
            mXHTextEditView.invalidate();
        }
        AppMethodBeat.o(107182);
    }

    @Override
    public void onStemDefImageClick(String imageUrl) {
        AppMethodBeat.i(107185);
        // The listener is looked up through QTHelper from this view; when none is registered the
        // click is dropped.
        final QTQuestionView.IStemImgListener stemImgListener = QTHelper.getStemImgListener(this);
        if (stemImgListener != null) {
            stemImgListener.onImgClick(imageUrl);
        }
        AppMethodBeat.o(107185);
    }

    @Override
    public void onDoingJudgeClick(int index, String value) {
        AppMethodBeat.i(107189);
        // The tap is marked consumed so the view's own click listener neither toggles spacing nor
        // forwards the tap.
        mIsConsumeClick = true;
        saveTextAnswer(value, index);
        AppMethodBeat.o(107189);
    }

    @Override
    public void onDoingRecClick(int index) {
        AppMethodBeat.i(107192);
        // The doing, proofread, correct and index rec clicks all funnel into onStemRecClick, so
        // they share the same consume and notify rules.
        onStemRecClick(index);
        AppMethodBeat.o(107192);
    }

    @Override
    public void onTranslateClick(String contentEn) {
        AppMethodBeat.i(107195);
        mIsConsumeClick = true;
        final QTQuestionView.IClickTranslateListener translateListener = QTHelper.getClickTranslateListener(this);
        if (translateListener != null) {
            translateListener.onClickTranslate(contentEn);
        }
        AppMethodBeat.o(107195);
    }

    @Override
    public void onSubSectionClick(XHSubSectionSpan subSectionSpan) {
        AppMethodBeat.i(107199);
        mIsConsumeClick = true;
        // 更新点击的板块
        updateClickSectionHolder(subSectionSpan.getSectionHolder());
        // 更新颜色
        subSectionSpan.updateSectionColor();
        AppMethodBeat.o(107199);
    }

    @Override
    public void onProofreadRecClick(int index) {
        AppMethodBeat.i(107201);
        onStemRecClick(index);
        AppMethodBeat.o(107201);
    }

    @Override
    public byte onProofreadResultClick(byte proofreadResultValue, int index) {
        AppMethodBeat.i(107204);
        mIsConsumeClick = true;
        // The byte returned by updateStemProofreadResult is handed back to the calling span.
        final byte updateStemProofreadResult = updateStemProofreadResult(proofreadResultValue, index);
        AppMethodBeat.o(107204);
        return updateStemProofreadResult;
    }

    @Override
    public void onCorrectRecClick(int index) {
        AppMethodBeat.i(107207);
        onStemRecClick(index);
        AppMethodBeat.o(107207);
    }

    @Override
    public void onRecIndexClick(int index) {
        AppMethodBeat.i(107209);
        onStemRecClick(index);
        AppMethodBeat.o(107209);
    }

    @Override
    public void onImageLoadState(int state) {
        AppMethodBeat.i(107218);
        // The load state is forwarded unchanged; with no listener registered it is ignored.
        final IStemImgLoadStateListener imgLoadStateListener = QTHelper.getStemImgLoadStateListener(this);
        if (imgLoadStateListener != null) {
            imgLoadStateListener.onImgLoadStateChanged(state);
        }
        AppMethodBeat.o(107218);
    }

    private void onStemRecClick(int index) {
        AppMethodBeat.i(107226);
        mIsConsumeClick = true;
        final QTQuestionView.IQTonClickListener qtOnClickListener = QTHelper.getQtOnClickListener(this);
        // 场景8下判断题不回调点击
        if (qtOnClickListener != null && (mQtQuestion.getSceneType() != 8 || !isJudge())) {
            qtOnClickListener.onClick(-1, index);
        }

        if (null != mStemBridgeListener) {
            mStemBridgeListener.change(-1, index);
        }

        AppMethodBeat.o(107226);
    }

}
