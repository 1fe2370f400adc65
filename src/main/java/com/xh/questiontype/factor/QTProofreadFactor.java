/*
 * Static helpers that draw and wire the proofreading marks (right, wrong and half-right icons) for
 * a question's answer slots. Every display method reads the section result and falls back to the
 * question-level result when the section result is -1. Codes 1, 2 and 3 pick the right, wrong or
 * half-right icon, and any other code shows gray icons. The student and teacher layout methods set
 * icon backgrounds and enabled state, and `initProofreadListener` only attaches clicks to views
 * enabled at that moment, so a layout method must run first. `initAddKeyboardProofreadLayout`
 * builds one keyboard-answer row from the question data, runs that sequence on it, and sends click
 * results on to the caller's listener.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;
import java.util.Locale;

public class QTProofreadFactor {

    /**
     * Callback for a chosen proofread code: 1 right, 2 wrong, 3 half-right, or 0 when the clicked
     * view's id matches none of the three icon ids. The entity passed is the one given to
     * `initProofreadListener`.
     */
    public interface IQTProofreadListener {

        void onProofreadResultChanged(byte proofreadResult, QTResultEntity resultEntity);
    }

    /**
     * 按钮切换为学生形态批改
     * 可切换，是否是求助
     */
    public static void initStudentProofreadLayout(ImageView qtProofreadWrongIv, ImageView qtProofreadHalfRightIv,
                                                  ImageView qtProofreadRightIv, QTResultEntity resultEntity) {
        AppMethodBeat.i(116211);
        // A section result of -1 means the slot has no result of its own, so the question-level
        // result is used; for example, section -1 with question 2 takes the wrong branch below.
        byte mProofreadResult = resultEntity.getSectionProofreadResult();
        byte mQuestionProofreadResult = resultEntity.getProofreadResult();
        if (mProofreadResult == -1) {
            mProofreadResult = mQuestionProofreadResult;
        }
        // 显示求助的时候，或者显示红色批改的时候，不可以点击
        if (resultEntity.isSeekHelp() || resultEntity.isShowProofreadRed()) {
            // The student layout never enables views, so an icon disabled here or by an earlier
            // call stays disabled until something else enables it.
            initIvCannotClick(qtProofreadWrongIv);
            initIvCannotClick(qtProofreadHalfRightIv);
            initIvCannotClick(qtProofreadRightIv);
        }

        // 批改结果 1是对，2是错，3是半对
        switch (mProofreadResult) {
            // The right icon is dereferenced directly, so it must be non-null for code 1. The
            // other two icons go through the null-tolerant `initIvBackground`.
            case 1:
                // 显示对的地方
                if (resultEntity.isShowProofreadRed()) {
                    qtProofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                } else {
                    qtProofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                }
                // 背景图 错误的一边进行初始化
                initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);

                break;

            // Seek-help is checked before red mode, so a wrong mark under seek-help is violet even
            // when red is also set. The wrong icon must be non-null here.
            case 2:
                // 显示错误的地方
                if (resultEntity.isSeekHelp()) {
                    qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                } else {
                    if (resultEntity.isShowProofreadRed()) {
                        qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    } else {
                        qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                    }
                }
                // 背景图 错误的一边进行初始化
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                break;

            // The whole branch is skipped without a half-right view. The keyboard layout passes
            // null for that view, so a result of 3 there leaves both remaining icons as they were.
            case 3:
                // 显示部分对
                if (qtProofreadHalfRightIv != null) {
                    if (resultEntity.isShowProofreadRed()) {
                        qtProofreadHalfRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                    } else {
                        qtProofreadHalfRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                    }
                    // 背景图 错误的一边进行初始化
                    initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                    initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                }
                break;

            // Covers 0, -1 from both levels, and any code outside 1 to 3.
            default:
                // 批改标记的3个icon全部是没有选中的状态
                initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        AppMethodBeat.o(116211);
    }

    /**
     * 按钮切换为老师形态批改
     * 初始化老师形态批改的时候，可以点击
     */
    public static void initTeacherProofreadLayout(ImageView qtProofreadWrongIv, ImageView qtProofreadHalfRightIv,
                                                  ImageView qtProofreadRightIv, QTResultEntity resultEntity) {
        // Unlike the student form, red mode does not lock the icons here. Only seek-help disables
        // them, and every other call re-enables all three.
        AppMethodBeat.i(116219);
        // 判断并改变样式
        byte mProofreadResult = resultEntity.getSectionProofreadResult();
        byte mQuestionProofreadResult = resultEntity.getProofreadResult();
        if (mProofreadResult == -1) {
            mProofreadResult = mQuestionProofreadResult;
        }

        // 显示求助的时候，，不可以点击
        if (resultEntity.isSeekHelp()) {
            initIvCannotClick(qtProofreadWrongIv);
            initIvCannotClick(qtProofreadHalfRightIv);
            initIvCannotClick(qtProofreadRightIv);
        } else {
            initIvCanClick(qtProofreadWrongIv);
            initIvCanClick(qtProofreadHalfRightIv);
            initIvCanClick(qtProofreadRightIv);
        }

        switch (mProofreadResult) {
            case 1:
                // 显示对的地方
                if (resultEntity.isShowProofreadRed()) {
                    qtProofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                } else {
                    qtProofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                }
                // 背景图 错误的一边进行初始化
                initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);

                break;

            case 2:
                // 显示错误的地方
                if (resultEntity.isSeekHelp()) {
                    qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                } else {
                    if (resultEntity.isShowProofreadRed()) {
                        qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    } else {
                        qtProofreadWrongIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                    }
                }
                // 背景图 错误的一边进行初始化
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                break;

            case 3:
                // 显示部分对
                if (qtProofreadHalfRightIv != null) {
                    if (resultEntity.isShowProofreadRed()) {
                        qtProofreadHalfRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                    } else {
                        qtProofreadHalfRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                    }
                    // 背景图 错误的一边进行初始化
                    initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                    initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                }
                break;

            default:
                // 批改标记的3个icon全部是没有选中的状态
                initIvBackground(qtProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                initIvBackground(qtProofreadHalfRightIv, R.mipmap.qt_ic_proofread_half_right_gray);
                initIvBackground(qtProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        AppMethodBeat.o(116219);
    }

    /**
     * 设置三个IV的点击事件
     */
    public static void initProofreadListener(final QTResultEntity resultEntity, final IQTProofreadListener proofreadListener, ImageView... imageViews) {
        AppMethodBeat.i(116227);
        // Null entries in the varargs are skipped, so callers can pass absent icons, as the
        // keyboard layout does for half-right.
        for (ImageView iv : imageViews) {
            if (iv == null) {
                continue;
            }
            // Enabled state is read now, not at click time, so a view disabled by the layout call
            // gets no new listener from this loop.
            if (iv.isEnabled()) {
                iv.setOnClickListener(v -> {
                    AppMethodBeat.i(116265);
                    // The code comes from the clicked view's resource id, not from its position in
                    // the varargs. For example, a view with id `qt_proofread_right_iv` yields 1
                    // whichever argument it was.
                    int id = v.getId();
                    int proofreadResult = 0;// 批改结果 0是空，1是对，2是错，3是半对
                    if (id == R.id.qt_proofread_wrong_iv) {
                        proofreadResult = 2;
                    } else if (id == R.id.qt_proofread_half_right_iv) {
                        proofreadResult = 3;
                    } else if (id == R.id.qt_proofread_right_iv) {
                        proofreadResult = 1;
                    }
                    if (proofreadListener != null) {
                        proofreadListener.onProofreadResultChanged((byte) proofreadResult, resultEntity);
                    }
                    // Click tracking runs after the callback, so it still fires when the listener
                    // is null.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(116265);
                });
            }
        }
        AppMethodBeat.o(116227);
    }

    /**
     * 初始化IV为传入的背景图
     */
    public static void initIvBackground(ImageView imageView, int mipmapRes) {
        AppMethodBeat.i(116229);
        // Tolerates null so that layouts without one of the three icons can share the same calls.
        if (imageView != null) {
            imageView.setBackgroundResource(mipmapRes);
        }
        AppMethodBeat.o(116229);
    }

    /**
     * 存在IV的点击事件
     */
    public static void initIvCanClick(ImageView imageView) {
        AppMethodBeat.i(116232);
        if (imageView == null) {
            AppMethodBeat.o(116232);
            return;
        }
        imageView.setEnabled(true);
        AppMethodBeat.o(116232);
    }

    /**
     * 不存在IV的点击事件
     */
    public static void initIvCannotClick(ImageView imageView) {
        AppMethodBeat.i(116234);
        if (imageView == null) {
            AppMethodBeat.o(116234);
            return;
        }
        imageView.setEnabled(false);
        AppMethodBeat.o(116234);
    }

    /**
     * 显示批改结果
     */
    public static void initShowProofreadResult(ImageView mProofreadIv, QTResultEntity resultEntity) {
        AppMethodBeat.i(116238);
        // Both arguments may be null; then no background changes.
        if (mProofreadIv != null && resultEntity != null) {
            byte mProofreadResult = resultEntity.getSectionProofreadResult();
            byte mQuestionProofreadResult = resultEntity.getProofreadResult();
            if (mProofreadResult == -1) {
                mProofreadResult = mQuestionProofreadResult;
            }
            switch (mProofreadResult) {
                case 1:
                    if (resultEntity.isShowProofreadRed()) {
                        mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                    } else {
                        mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                    }
                    break;
                case 2:
                    // This single-icon form chooses differently from the layout methods: violet
                    // needs both red mode and seek-help, and with red off the wrong mark is black
                    // even under seek-help.
                    if (resultEntity.isShowProofreadRed()) {
                        if (resultEntity.isSeekHelp()) {
                            mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                        } else {
                            mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                        }
                    } else {
                        mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                    }
                    break;
                case 3:
                    if (resultEntity.isShowProofreadRed()) {
                        mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                    } else {
                        mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                    }
                    break;
                // No result is drawn as the gray right icon, not as a blank view.
                default:
                    mProofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                    break;
            }
        }
        AppMethodBeat.o(116238);
    }

    /**
     * 添加键盘输入形态的批改布局
     */
    public static View initAddKeyboardProofreadLayout(Context context, ViewGroup mRootView, int itemCode, QTQuestion question, IQTProofreadListener proofreadListener) {
        AppMethodBeat.i(116239);
        // The short overload always builds the student form.
        View view = initAddKeyboardProofreadLayout(context, mRootView, itemCode, question, false, proofreadListener);
        AppMethodBeat.o(116239);
        return view;
    }

    /**
     * 添加键盘输入形态的批改布局
     */
    public static View initAddKeyboardProofreadLayout(Context context, ViewGroup mRootView, int itemCode, QTQuestion question, boolean isTeacherProofread, IQTProofreadListener proofreadListener) {
        AppMethodBeat.i(116253);
        boolean mIsShowAnswer = question.isShowAnswer();

        QTQuestionEntity mQuestionEntget = question.getQTQuestionEntity();
        // Each missing level of question data returns null before anything is inflated or added to
        // the root.
        if (mQuestionEntget == null) {
            AppMethodBeat.o(116253);
            return null;
        }

        QTQuestionContent qtQuestionContent = mQuestionEntget.getQuestionContent();
        if (qtQuestionContent == null) {
            AppMethodBeat.o(116253);
            return null;
        }

        List<QTQuestionAnswer> mAnswers = qtQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(mAnswers)){
            AppMethodBeat.o(116253);
            return null;
        }

        // `itemCode` indexes the answer list directly, so it must be in range. A list shorter than
        // `itemCode + 1` makes `List.get` throw `IndexOutOfBoundsException`.
        QTQuestionAnswer qtQuestionAnswer = mAnswers.get(itemCode);
        if (qtQuestionAnswer == null) {
            AppMethodBeat.o(116253);
            return null;
        }

        // The result comes from the sparse array under the same `itemCode`, so an answer slot
        // without a stored result yields null.
        QTResultEntity resultEntity = mQuestionEntget.getResultDataSparse().get(itemCode);
        if (resultEntity == null) {
            AppMethodBeat.o(116253);
            return null;
        }

        String mReplyContent = resultEntity.getStuReply();
        // Null or empty replies become "", which lets `isNeedMultiLine` call `length()` and keeps
        // "null" out of the formatted label.
        if (TextUtils.isEmpty(mReplyContent)) {
            mReplyContent = "";
        }

        String mAnswerContent = qtQuestionAnswer.getAnswerContent();
        boolean mAnswerIsLatex = qtQuestionAnswer.isAnswerLatex();

        /**
         * 改变底部view, 解析最终显示答案和最终显示的解决结果
         */

        ViewGroup mEditTextParentView;

        // The `&&` short-circuits, so a LaTeX answer always gets the one-line layout and its
        // content is never measured. For non-LaTeX answers the answer content must be non-null,
        // because its length is read.
        if (!mAnswerIsLatex && isNeedMultiLine(mReplyContent, mAnswerContent)) {
            mEditTextParentView = (ViewGroup) View.inflate(context, R.layout.qt_layout_proofread_keyboard_multi_line, null);
        } else {
            mEditTextParentView = (ViewGroup) View.inflate(context, R.layout.qt_layout_proofread_keyboard_one_line, null);
        }

        // The inflated layout is expected to hold these ids. The half-right icon is never looked
        // up, because this row shows only wrong and right.
        TextView mNumRb = mEditTextParentView.findViewById(R.id.qt_num_rb);
        ImageView mProofreadWrongIv = mEditTextParentView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView mProofreadRightIv = mEditTextParentView.findViewById(R.id.qt_proofread_right_iv);

        TextView mReplyTv = mEditTextParentView.findViewById(R.id.qt_reply_tv);
        TextView mRightAnswerTv = mEditTextParentView.findViewById(R.id.qt_right_answer_tv);
        View mSeparatorView = mEditTextParentView.findViewById(R.id.qt_separator_view);

        // Only the first row hides its separator, so stacked rows show separators between them and
        // none above the first.
        if (itemCode == 0) {
            mSeparatorView.setVisibility(View.GONE);
        }

        mNumRb.setSelected(false);
        // Labels are 1-based: `itemCode` 2 shows "3".
        mNumRb.setText(String.valueOf(itemCode + 1));

        if (mAnswerIsLatex) {
            // The LaTeX span is sized by the question's text size, and the same size goes to the
            // right-answer view so reply and answer match.
            float mTextSize = question.getTextSize();
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("学生: ");
            QTLatexUtils.appendLatexStuReplySpan(mSpannableStringBuilder, mReplyContent, mTextSize);
            mReplyTv.setText(mSpannableStringBuilder);
            QTRightAnswerFactor.initShowLatexRightAnswer(mRightAnswerTv, qtQuestionAnswer, mTextSize, mIsShowAnswer);
        } else {
            mReplyTv.setText(String.format(Locale.CHINA, "学生: %s", mReplyContent));
            QTRightAnswerFactor.initShowRightAnswer(mRightAnswerTv, mAnswerContent, mIsShowAnswer);
        }

        if (isTeacherProofread) {
            // Null is passed for half-right, so a stored result of 3 draws nothing in this row
            // (see case 3 above).
            initTeacherProofreadLayout(mProofreadWrongIv, null, mProofreadRightIv, resultEntity);
        } else {
            initStudentProofreadLayout(mProofreadWrongIv, null, mProofreadRightIv, resultEntity);
        }

        int mQuestionSystemType = qtQuestionContent.getQuestionSystemType();
        // 批改结果的设置 没有提交 || 求助状态 || 系统没有批改
        if (!QTQuestionUtils.isEmptyNotSupportProofResultChange(mQuestionSystemType, resultEntity)
                && !resultEntity.isSeekHelp()) {
            // Only the wrong and right icons are passed, so clicks produce 2 or 1. The local
            // switch recolors immediately (red for teacher, black for student) and grays the other
            // icon, then forwards the code. Case 3 and 0 would be forwarded without recoloring.
            initProofreadListener(resultEntity, (mProofreadResult , mResultEntity) -> {
                AppMethodBeat.i(116261);
                switch (mProofreadResult) {
                    case 1:
                        if (isTeacherProofread) {
                            initIvBackground(mProofreadRightIv, R.mipmap.qt_ic_proofread_right_red);
                        } else {
                            initIvBackground(mProofreadRightIv, R.mipmap.qt_ic_proofread_right_black);
                        }
                        initIvBackground(mProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                        break;
                    case 2:
                        if (isTeacherProofread) {
                            initIvBackground(mProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_red);
                        } else {
                            initIvBackground(mProofreadWrongIv, R.mipmap.qt_ic_proofread_wrong_black);
                        }
                        initIvBackground(mProofreadRightIv, R.mipmap.qt_ic_proofread_right_gray);
                        break;
                    default:
                        break;
                }

                // The caller's listener may be null; the local recolor still happens.
                if (proofreadListener != null) {
                    proofreadListener.onProofreadResultChanged(mProofreadResult, mResultEntity);
                }
                AppMethodBeat.o(116261);
            }, mProofreadWrongIv, mProofreadRightIv);
        }

        // With a null root the row is only returned, and the caller must attach it.
        if (mRootView != null) {
            mRootView.addView(mEditTextParentView);
        }

        AppMethodBeat.o(116253);
        return mEditTextParentView;
    }

    /**
     * 是否需要显示文字会换行
     * 需要是ture，不需要false
     */
    static boolean isNeedMultiLine(String mReplyContent, String mAnswerContent) {
        AppMethodBeat.i(116256);
        // Lengths are UTF-16 units and the limit is strict: a 14-character reply stays on one
        // line, and 15 switches to the multi-line layout.
        boolean result = mReplyContent.length() > 14
                || mAnswerContent.length() > 14;
        AppMethodBeat.o(116256);
        return result;
    }
}
