/*
 * Static builders for the older single-page views of finished, graded and revised answers, plus a
 * helper that picks the grading-mark icon. Each builder inflates a layout and fills it from a
 * QTQuestionEntity or QTResultEntity. It may add the question's answer image, then attaches the
 * layout to the given container. Both handwriting builders return a teacher HandWritingView drawn
 * in red and save its strokes back into the result entity when that view leaves the window. The
 * grading builder also cycles the mark through right, wrong and half-right on click, using codes 1
 * right, 2 wrong, 3 half-right.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

/**
 * 单页 - 完成题目(老单页)
 */
public class QTFinishFactorOld {

    /**
     * 动态添加题目内容
     *
     * @param context
     * @param pCont
     * @param labelIndex       标签序号
     * @param questionIndex    题目组内的子题序号
     * @param questionEntity
     * @param isScriptShow     是否是成绩单展示
     */
    public static LinearLayout initAddWriteFinishLayout(Context context, ViewGroup pCont, int labelIndex, int questionIndex, QTQuestionEntity questionEntity, boolean isScriptShow) {
        // A null entity, null content or empty answer list returns null, and nothing is added to
        // pCont.
        if (questionEntity == null) {
            return null;
        }
        final QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            return null;
        }
        List<QTQuestionAnswer> list = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(list)) {
            return null;
        }
        // questionIndex must be a valid position in the answer list, since list.get throws
        // otherwise.
        final QTQuestionAnswer item = list.get(questionIndex);
        if (item == null) {
            return null;
        }
        // 根布局
        final LinearLayout rootLl = (LinearLayout) View.inflate(context, R.layout.qt_layout_finish_write_old, null);
        // 对勾
        ImageView proofreadIv = rootLl.findViewById(R.id.qt_proofread_iv);
        // 序号
        RadioButton indexRb = rootLl.findViewById(R.id.qt_num_rb);
        // 用于显示笔迹的写字板
        final HandWritingView handWritingView = rootLl.findViewById(R.id.qt_hand_writing_hwv);
        final FrameLayout writeRootFl = rootLl.findViewById(R.id.qt_write_root_fl);

        // The number button is shown checked only for report-card display.
        indexRb.setChecked(isScriptShow);

        // A labelIndex of -1 means number by questionIndex; either way the label is 1-based, e.g.
        // questionIndex 0 shows "1".
        if (labelIndex == -1) {
            indexRb.setText(String.valueOf(questionIndex + 1));
        } else {
            indexRb.setText(String.valueOf(labelIndex + 1));
        }
        // The view only displays strokes here, so writing is switched off.
        handWritingView.closeHandWrite();
        final QTResultEntity resultEntity = questionEntity.getResultDataSparse().get(questionIndex);
        // Without a result, the layout is returned with its label but without being added to
        // pCont.
        if (resultEntity == null) {
            return rootLl;
        }
        // 添加答案图片
        String answerImgUrl = questionContent.getFileDrawingUrl();
        if (!TextUtils.isEmpty(answerImgUrl) && resultEntity.isShowAnswerImg()) {
            QTDoingFactor.initAddAnswerImg(context, writeRootFl, answerImgUrl, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
        }
        final String stuReply = resultEntity.getStuReply();
        final String tchCorrect = resultEntity.getTchCorrect();
        final String tchReviseData = resultEntity.getTchCorrectReviseData();
        // Student reply, teacher grading and teacher revision strokes are merged so all three show
        // in one view.
        String mergeResultStrokes = HandWritingViewHelper.mergeStrokes(new String[]{stuReply, tchCorrect, tchReviseData});
        // 添加完成题目和看成绩单中的笔迹
        HandWritingViewHelper.getHandWriteViewByStroke(handWritingView, mergeResultStrokes,
                questionContent.getQuestionSystemType() == 3 ?
                        QTHandWriteViewFactor.sDefSubHeight : QTHandWriteViewFactor.sDefScienceHeight,
                true);
        // 设置对勾
        initShowProofreadResult(proofreadIv, resultEntity);
        // pCont may be null, in which case the caller must add the returned layout itself.
        if (pCont != null) {
            pCont.addView(rootLl);
        }
        return rootLl;
    }

    /**
     * 创建批阅布局([手写笔迹] - 完成写字板)
     *
     * @param pCont 父容器
     * @param qiqe
     * @param qre
     * @param index 标签序号
     */
    public static HandWritingView createCorrectHandWritingView(LinearLayout pCont, QTQuestionEntity qiqe, QTResultEntity qre, final int index, final boolean isCorrect) {
        // Builds a grading row: the student's strokes are drawn into a bitmap background, and the
        // teacher writes on an editable HandWritingView above it.
        View view = View.inflate(pCont.getContext(), R.layout.qt_item_single_question_correct_photo_old, null);
        // 先拿到各个View及Layout
        ImageView mPhotoIvResult = view.findViewById(R.id.qt_item_photo_imageview_result);
        final FrameLayout writeRootFl = view.findViewById(R.id.answer_fl);
        ImageView mStudentReplyImg = view.findViewById(R.id.qt_student_reply_img);
        final HandWritingView mHandWritingView = view.findViewById(R.id.qt_hand_writing_hwv);
        Button mLabelRb = view.findViewById(R.id.qt_num_rb);

        // 在设置一次显示的对号
        initShowProofreadResult(mPhotoIvResult, qre);
        // The tag holds the current mark code; the click handler unboxes it as a Byte, so it must
        // stay a Byte.
        mPhotoIvResult.setTag(qre.getProofreadResult());
        mLabelRb.setText(String.valueOf(index + 1));
        mLabelRb.setVisibility(View.VISIBLE);
        final QTQuestionContent questionContent = qiqe.getQuestionContent();
        // 是否展示答案
        boolean showAnswerImg = false;
        // 设置题目图片答案
        String imageUrl = questionContent.getFileDrawingUrl();
        if (!TextUtils.isEmpty(imageUrl) && qre.isShowAnswerImg()) {
            showAnswerImg = true;
            QTDoingFactor.initAddAnswerImg(pCont.getContext(), writeRootFl, imageUrl, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
        }
        String tmpStr;
        // In grading mode only the student reply is the background; otherwise student reply,
        // student revision and teacher grading are merged into it.
        if (isCorrect) {
            tmpStr = qre.getStuReply();
        } else {
            tmpStr = HandWritingViewHelper.mergeStrokes(new String[]{qre.getStuReply(), qre.getStuReviseData(), qre.getTchCorrect()});
        }
        // With no background strokes there is no bitmap, and the mark is not clickable.
        final boolean isNoAnswer = TextUtils.isEmpty(tmpStr);

        // 设置图片
        if (!isNoAnswer) {
            Bitmap stuReplyBitmap = null;
            // This view is used only to render the strokes into a bitmap; its height then sets the
            // teacher view's height.
            HandWritingView handWritingView = HandWritingViewHelper.getHandWriteViewByStroke(pCont.getContext(), tmpStr, true);
            if (handWritingView != null) {
                stuReplyBitmap = handWritingView.getBitmap();
                // 设置老师笔迹
                if (questionContent.getQuestionSystemType() == 3) {
                    // Type 3 passes false as the last argument when an answer image was added,
                    // while other types always pass true. The teacher's strokes are tchCorrect in
                    // grading mode and tchCorrectReviseData otherwise.
                    HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, isCorrect ? qre.getTchCorrect() : qre.getTchCorrectReviseData(), stuReplyBitmap.getHeight(), !showAnswerImg);
                } else {
                    HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, isCorrect ? qre.getTchCorrect() : qre.getTchCorrectReviseData(), stuReplyBitmap.getHeight(), true);
                }
            }
            // If the stroke view could not be built, the bitmap stays null and the image is
            // cleared.
            mStudentReplyImg.setImageBitmap(stuReplyBitmap);
        } else {
            // With no reply, type 3 uses the default subjective height, while other types use the
            // overload that takes no height.
            if (questionContent.getQuestionSystemType() == 3) {
                HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, isCorrect ? qre.getTchCorrect() : qre.getTchCorrectReviseData(), QTHandWriteViewFactor.sDefSubHeight, true);
            } else {
                HandWritingViewHelper.getHandWriteViewByStroke(mHandWritingView, isCorrect ? qre.getTchCorrect() : qre.getTchCorrectReviseData(), true);
            }
        }

        // 初始化教师手写、画线颜色
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mHandWritingView);
        QTHandWriteViewFactor.resetHandWriteViewDrawType(mHandWritingView);
        // 内容发生变化时的监听事件
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(mHandWritingView, qre, 1026);
        mHandWritingView.setPenColor(QTConstants.PenColor.RED);
        mHandWritingView.setGeometryPaintColor(QTConstants.PenColor.RED);
        mHandWritingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach the teacher's strokes are saved to tchCorrect in grading mode or to
                // tchCorrectReviseData otherwise, so they persist even if getQuestion is never
                // called.
                if (v instanceof HandWritingView) {
                    String message = ((HandWritingView) v).getStrokes();
                    if (isCorrect) {
                        qre.setTchCorrect(message);
                    } else {
                        qre.setTchCorrectReviseData(message);
                    }
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i("CorrectReviseAdapter", "第" + (index + 1) + "空批订笔迹：" + message);
                    }
                }
            }
        });

        // 点击事件的处理
        mPhotoIvResult.setEnabled(isCorrect && !isNoAnswer && !qre.isSeekHelp());
        if (isCorrect) {
            mPhotoIvResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 圈叉点击事件的处理: 1 对, 2 错, 3 半对
                    byte proofreadResult = (Byte) v.getTag();
                    // Type 3 toggles 1 to 2 and 2 to 1. Other types cycle 1 to 3 to 2 to 1; e.g. a
                    // tag of 1 shows the half-right icon and stores 3.
                    if (questionContent.getQuestionSystemType() == 3) {
                        switch (proofreadResult) {
                            case 1:
                                mPhotoIvResult.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                                proofreadResult = 2;
                                break;
                            case 2:
                                mPhotoIvResult.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                                proofreadResult = 1;
                                break;
                        }
                    } else {
                        switch (proofreadResult) {
                            case 1:
                                mPhotoIvResult.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                                proofreadResult = 3;
                                break;
                            case 2:
                                mPhotoIvResult.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                                proofreadResult = 1;
                                break;
                            case 3:
                                mPhotoIvResult.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                                proofreadResult = 2;
                                break;
                        }
                    }
                    // Any non-zero code, changed or not, is written back to the tag and entity,
                    // and the mark turns red. A code of 0 is left as is.
                    if (proofreadResult != 0) {
                        // 更新标志位
                        v.setTag(proofreadResult);
                        qre.setProofreadResult(proofreadResult);
                        qre.setShowProofreadRed(true);
                    }

                    // The analytics SDK is told of the click after the state is updated.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        pCont.addView(view);
        return mHandWritingView;
    }

    /**
     * 键盘批阅([键盘输入] - 完成布局)
     *
     * @param pCont      父容器
     * @param labeIndex  标签序号
     * @param qre        答题结果
     * @param isJudge    是否是判断题
     */
    public static void createKeyboardProofreadLayout(LinearLayout pCont, int labeIndex, QTResultEntity qre, boolean isJudge) {
        // Builds a read-only row for a typed answer; the mark is set by QTProofreadFactor rather
        // than by this class's initShowProofreadResult.
        LinearLayout ll = (LinearLayout) View.inflate(pCont.getContext(), R.layout.qt_item_proofread_reply_keyboard_old, null);
        ImageView mPhotoIvResult = ll.findViewById(R.id.qt_proofread_iv);
        TextView mLabelRb = ll.findViewById(R.id.qt_num_rb);
        TextView replyTv = ll.findViewById(R.id.qt_reply_tv);
        mLabelRb.setSelected(false);
        mLabelRb.setText(String.valueOf(labeIndex + 1));
        // 设置对号
        QTProofreadFactor.initShowProofreadResult(mPhotoIvResult, qre);
        // 设置文字
        if (isJudge) {
            // Judge replies go through replaceJudgeAnswer; other replies are parsed as HTML and
            // shown as plain text.
            replyTv.setText(QTStringUtils.replaceJudgeAnswer(qre.getStuReply()));
        } else {
            replyTv.setText(Html.fromHtml(qre.getStuReply()).toString());
        }
        pCont.addView(ll);
    }

    /**
     * 创建订正布局([手写笔迹] - 完成写字板)
     *
     * @param pCont 父容器
     */
    public static HandWritingView createCorrectReviseView(LinearLayout pCont, QTQuestionEntity qiqe) {
        // Builds the teacher's revision row from the entity's reviseData, not from its per-index
        // result map; the header is hidden.
        View view = View.inflate(pCont.getContext(), R.layout.qt_item_single_question_correct_resive, null);
        view.findViewById(R.id.qt_item_head_ll).setVisibility(View.GONE);

        // 先拿到各个View及Layout
        final FrameLayout writeRootFl = view.findViewById(R.id.answer_fl);
        ImageView mStudentReplyImg = view.findViewById(R.id.qt_student_reply_img);
        final Button mRewriteBtn = view.findViewById(R.id.qt_item_rewrite_btn);
        // 订正手写区
        final HandWritingView handWritingView = view.findViewById(R.id.qt_correct_revise_hwv);

        // 先从QuestionEntity 拿到数据
        final QTResultEntity qre = qiqe.getReviseData();
        // 重写
        mRewriteBtn.setSelected(qre.isTchRepeatRevise());
        mRewriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both re-revise flags become the opposite of the button's current selection, the
                // button is then synced, and any listener gets -1L with the new state.
                qre.setTchRepeatRevise(!v.isSelected());
                qre.setRepeatRevise(!v.isSelected());
                mRewriteBtn.setSelected(qre.isTchRepeatRevise());
                QTQuestionView.IQTOnReviseClickListener onReviseClickListener = QTHelper.getQTOnReviseClickListener(v);
                if (onReviseClickListener != null) {
                    onReviseClickListener.onClick(-1L, v.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        final QTQuestionContent questionContent = qiqe.getQuestionContent();
        // 设置图片
        String filingImgUrl = questionContent.getFileDrawingUrl();
        if (!TextUtils.isEmpty(filingImgUrl) && qre.isShowAnswerImg()) {
            QTDoingFactor.initAddAnswerImg(writeRootFl.getContext(), writeRootFl, filingImgUrl, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
        }
        String reply = qre.getStuReviseData();
        // 手写作答的订正
        HandWritingView sv = !TextUtils.isEmpty(reply) && qre.getInputType() == 3
                ? HandWritingViewHelper.getHandWriteViewByStroke(pCont.getContext(), reply, true) : null;
        if (sv != null) {
            Bitmap stuReplyBitmap = sv.getBitmap();
            mStudentReplyImg.setImageBitmap(stuReplyBitmap);
            mStudentReplyImg.setVisibility(View.VISIBLE);

            int heightTeacher = 0;
            // 设置老师笔迹
            if (!TextUtils.isEmpty(qre.getTchCorrectReviseData())) {
                // The teacher area takes the larger of the two heights, e.g. a 300-pixel bitmap
                // with teacher strokes 450 high gives 450; the width follows the bitmap.
                heightTeacher = (Integer) HandWritingViewHelper.getWidthAndHeight(qre.getTchCorrectReviseData()).get("stroke_height");
            }
            handWritingView.setLayoutParams(new FrameLayout.LayoutParams(stuReplyBitmap.getWidth(), Math.max(stuReplyBitmap.getHeight(), heightTeacher)));
        } else {
            mStudentReplyImg.setVisibility(View.GONE);
            // -1 is MATCH_PARENT, so the empty case fills the width at the default science height.
            handWritingView.setLayoutParams(new FrameLayout.LayoutParams(-1, QTHandWriteViewFactor.sDefScienceHeight));
        }
        // 老师订正笔迹使用红色
        handWritingView.setPenColor(QTConstants.PenColor.RED);
        handWritingView.setGeometryPaintColor(QTConstants.PenColor.RED);
        // Existing teacher revision strokes are restored after the colour is set.
        handWritingView.restoreToImage(qre.getTchCorrectReviseData());
        // 内容发生变化时的监听事件
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, qre, 2052);
        handWritingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach the current strokes replace tchCorrectReviseData.
                qre.setTchCorrectReviseData(handWritingView.getStrokes());
            }
        });
        pCont.addView(view);
        return handWritingView;
    }

    /**
     * 显示批阅结果, 对勾/错号
     */
    public static void initShowProofreadResult(ImageView imageView, QTResultEntity resultEntity) {
        // Codes 1, 3 and 2 show right, half-right and wrong icons, red when the show-red flag is
        // set and black otherwise. A red wrong mark is violet when help was sought, and any other
        // code shows a gray right icon.
        switch (resultEntity.getProofreadResult()) {
            case 1:
                if (resultEntity.isShowProofreadRed()) {
                    imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                } else {
                    imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                }
                break;
            case 3:
                if (resultEntity.isShowProofreadRed()) {
                    imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                } else {
                    imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                }
                break;
            case 2:
                if (resultEntity.isShowProofreadRed()) {
                    if (resultEntity.isSeekHelp()){
                        imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    }
                } else {
                    imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                }
                break;
            default:
                imageView.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
        }
    }

}
