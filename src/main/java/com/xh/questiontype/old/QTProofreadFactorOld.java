/*
 * Builds the correction rows for a question's blanks, in a handwriting variant and a keyboard
 * variant. Each row shows its number, an optional correct answer and the student's saved reply,
 * and a blank reply marks that result as wrong in red. initShowProofreadResult picks the
 * correction icon and writes the effective result byte into the ImageView's tag.
 * initProofreadListener then reads and rewrites that tag on each click and reports the new value
 * through IQTProofreadCallBack, so the icon must be shown before the listener is attached. The
 * result codes are 1 right, 2 wrong and 3 half right.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.utils.QTUtils;
import com.xh.richtext.XHRichText;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

/**
 * Holds no instance state; the correction state lives in each icon's tag and in the QTResultEntity
 * objects.
 */
public class QTProofreadFactorOld {
    /**
     * 添加 - 书写 - 批改 - 结果 根布局
     *
     * @param context      上下文
     * @param root         放布局的 root
     * @param position     当前点击的 position
     * @param resultEntity 题目实体  为空时不创建布局
     * @param selected     是否被选中
     * @param showAnswer   是否显示答案
     * @param callBack     批改的回调
     */
    public static LinearLayout initAddWriteProofreadLayout(Context context,
                                                           ViewGroup root,
                                                           int position,
                                                           QTQuestionEntity resultEntity,
                                                           boolean selected,
                                                           boolean showAnswer,
                                                           IQTProofreadCallBack callBack) {

        // Each guard returns null without adding anything to root, so callers must allow a null
        // row.
        if (null == resultEntity) return null;
        QTQuestionContent questionContent = resultEntity.getQuestionContent();
        if (null == questionContent) return null;
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return null;
        // position indexes both the answer list and the result sparse array, so one index ties a
        // blank to its result; a position past the list size makes List.get throw.
        QTQuestionAnswer qtQuestionAnswer = answerFileList.get(position);
        if (null == qtQuestionAnswer) return null;

        // Inflated without a parent, so the row stays detached until it is added to root at the
        // end.
        LinearLayout writeRootView = (LinearLayout) View.inflate(context, R.layout.qt_layout_proofread_write_old, null);
        ImageView proofreadResultIv = writeRootView.findViewById(R.id.qt_proofread_iv);      // 批改结果
        TextView numberRb = writeRootView.findViewById(R.id.qt_num_rb);      //    序号
        final HandWritingView handWritingView = writeRootView.findViewById(R.id.qt_hand_writing_hwv);      //  学生笔记 - 手写板
        FrameLayout handWriteRootFl = writeRootView.findViewById(R.id.qt_write_root_fl);      //  展示学生手写笔迹
        XHRichText rightAnswerRt = writeRootView.findViewById(R.id.qt_right_answer_rt);      //  正确答案

        numberRb.setSelected(selected);
        // The shown number is 1-based: position 0 displays "1".
        numberRb.setText(String.valueOf(position + 1));

        //  设置参数   禁止手写操作
        handWritingView.closeHandWrite();

        if (showAnswer) {
            rightAnswerRt.setVisibility(View.VISIBLE);
            rightAnswerRt.text(TextViewHtmlFormatOld.formatAnswerContent(qtQuestionAnswer.getAnswerContent()));
        } else {
            rightAnswerRt.setVisibility(View.GONE);
        }

        // With no stored result the row gets no reply, no icon and no click listener, and the
        // icon's tag is never set.
        QTResultEntity currentResult = resultEntity.getResultDataSparse().get(position);
        if (currentResult == null) {
            if (null != root) root.addView(writeRootView);
            return writeRootView;
        }

        //  添加保存的书写答案
        String stuReplyImage = questionContent.getFileDrawingUrl();
        //  答案图片
        if (!TextUtils.isEmpty(stuReplyImage)) {
            if (currentResult.isShowAnswerImg()) {
                QTDoingFactor.initAddAnswerImg(context, handWriteRootFl, stuReplyImage, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
            }
        }
        String stuReplyNotes = currentResult.getStuReply();
        if (!TextUtils.isEmpty(stuReplyNotes)) {
            //  简单填空与其余题型使用不同的手写板高度
            HandWritingViewHelper.getHandWriteViewByStroke(handWritingView, stuReplyNotes,
                    questionContent.getQuestionSystemType() == 3 ?
                            QTHandWriteViewFactor.sDefSubHeight :
                            QTHandWriteViewFactor.sDefScienceHeight, true);
        } else {
            // An empty reply changes the shared result entity to wrong with the red flag, before
            // the icon is drawn, so the row shows the red wrong mark.
            currentResult.setProofreadResult((byte) 2);
            currentResult.setShowProofreadRed(true);
        }

        initShowProofreadResult(proofreadResultIv, currentResult);

        //  批改结果 1 对 2 错 3 半对   未作答而直接判错的不允许再手动批改
        if (currentResult.getProofreadResult() != 2 || !currentResult.isShowProofreadRed()) {
            initProofreadListener(proofreadResultIv, currentResult, position, questionContent.getQuestionSystemType(), callBack);
        }

        if (null != root) {
            // Added last, after the icon and listener are set up.
            root.addView(writeRootView);
        }

        return writeRootView;
    }

    /**
     * 添加 - 键盘 - 批改 - 结果 根布局
     *
     * @param context      上下文
     * @param root         放布局的 root
     * @param position     当前点击的 position
     * @param resultEntity 题目实体  为空时不创建布局
     * @param selected     是否被选中
     * @param showAnswer   是否显示答案
     * @param callBack     批改的回调
     */
    public static LinearLayout initAddKeyboardProofreadLayout(Context context,
                                                              ViewGroup root,
                                                              int position,
                                                              QTQuestionEntity resultEntity,
                                                              boolean selected,
                                                              boolean showAnswer,
                                                              IQTProofreadCallBack callBack) {

        if (null == resultEntity) return null;
        QTQuestionContent questionContent = resultEntity.getQuestionContent();
        if (null == questionContent) return null;
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) return null;
        QTQuestionAnswer qtQuestionAnswer = answerFileList.get(position);
        if (null == qtQuestionAnswer) return null;

        // Follows the same steps as the handwriting variant, but the reply is shown as plain text
        // instead of stroke data.
        LinearLayout writeRootView = (LinearLayout) View.inflate(context, R.layout.qt_layout_proofread_keyboard_old, null);
        ImageView proofreadResultIv = writeRootView.findViewById(R.id.qt_proofread_iv);      // 批改结果
        TextView numberRb = writeRootView.findViewById(R.id.qt_num_rb);      //    序号
        TextView contentTv = writeRootView.findViewById(R.id.qt_reply_tv);      //  作答内容
        XHRichText rightAnswerRt = writeRootView.findViewById(R.id.qt_right_answer_rt);      //  正确答案

        numberRb.setSelected(selected);
        numberRb.setText(String.valueOf(position + 1));

        if (showAnswer) {
            rightAnswerRt.setVisibility(View.VISIBLE);
            rightAnswerRt.text(TextViewHtmlFormatOld.formatAnswerContent(qtQuestionAnswer.getAnswerContent()));
        } else {
            rightAnswerRt.setVisibility(View.GONE);
        }

        QTResultEntity currentResult = resultEntity.getResultDataSparse().get(position);
        if (currentResult == null) {
            if (null != root) root.addView(writeRootView);
            return writeRootView;
        }

        //  添加保存的作答内容
        String stuReplyNotes = currentResult.getStuReply();
        if (!TextUtils.isEmpty(stuReplyNotes)) {
            // The reply is parsed as HTML and turned into a string, and delHTMLTag then strips any
            // tags left in that text.
            contentTv.setText(QTUtils.delHTMLTag(Html.fromHtml(stuReplyNotes).toString()));
        } else {
            currentResult.setProofreadResult((byte) 2);
            currentResult.setShowProofreadRed(true);
        }

        initShowProofreadResult(proofreadResultIv, currentResult);

        //  批改结果 1 对 2 错 3 半对   未作答而直接判错的不允许再手动批改
        if (currentResult.getProofreadResult() != 2 || !currentResult.isShowProofreadRed()) {
            initProofreadListener(proofreadResultIv, currentResult, position, questionContent.getQuestionSystemType(), callBack);
        }

        if (null != root) {
            root.addView(writeRootView);
        }

        return writeRootView;
    }

    /**
     * 设置批改结果
     *
     * @param proofreadResultIv 存放批改结果的 ImageView
     * @param currentResult     当前结果对象
     */
    public static void initShowProofreadResult(ImageView proofreadResultIv, QTResultEntity currentResult) {
        // A section result of -1 means the section has none, so the row's own result is used;
        // otherwise the section value wins, for example section 3 over own 1 shows half right.
        byte sectionProofreadResult = currentResult.getSectionProofreadResult();
        byte proofreadResult = currentResult.getProofreadResult();
        // 先获取 section 同步过来的结果  如果 section 没有结果 则取自己的结果
        proofreadResult = (sectionProofreadResult == -1 ? proofreadResult : sectionProofreadResult);
        // The tag carries the boxed byte that the click listeners cast back, so it has to be
        // written before any click.
        proofreadResultIv.setTag(proofreadResult);
        switch (proofreadResult) {
            // Any value other than 1, 2 or 3, such as 0, shows the gray right mark.
            default:
                proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                break;
            case 1:
                if (currentResult.isShowProofreadRed()) {
                    proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                } else {
                    proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                }
                break;
            case 2:
                if (currentResult.isShowProofreadRed()) {
                    // A red wrong mark turns violet when the student asked for help.
                    if (currentResult.isSeekHelp()) {
                        proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                    } else {
                        proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                    }
                } else {
                    proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                }
                break;
            case 3:
                if (currentResult.isShowProofreadRed()) {
                    proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                } else {
                    proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                }
                break;
        }
    }

    private static void initProofreadListener(final ImageView proofreadResultIv,
                                              final QTResultEntity qtResultEntity,
                                              final int position,
                                              final int questionSystemType,
                                              final IQTProofreadCallBack callBack) {

        // Without a callback the icon gets no listener, so the row can't be corrected.
        if (callBack == null) return;

        //  跳过半对 或 简单填空   >  对号   >  错号   >   循环切换
        //  其余情况             >  对号   >  半对   >   错号   >   循环切换
        if (QTConfiguration.isIgnoreHalfRight() || //  跳过半对
                questionSystemType == 3 //  简单填空
        ) {
            proofreadResultIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts from the tag that initShowProofreadResult or the previous click
                    // wrote; here a tag of 3 matches no case and is passed on unchanged.
                    byte currentProofreadResult = (byte) v.getTag();   //  默认状态变量
                    switch (currentProofreadResult) {
                        case 0:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                            // Clicks cycle 0 to 1, 1 to 2 and 2 back to 1, and they always show
                            // the black icons.
                            currentProofreadResult = 1;
                            break;
                        case 1:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                            currentProofreadResult = 2;
                            break;
                        case 2:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                            currentProofreadResult = 1;
                            break;
                    }

                    // The tag is written back so the next click continues the cycle; the entity
                    // itself is not changed here, so the callback must store the result.
                    proofreadResultIv.setTag(currentProofreadResult);
                    callBack.onProofreadClick(position, currentProofreadResult, qtResultEntity);
                }
            });
        } else {
            proofreadResultIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    byte currentProofreadResult = (byte) v.getTag();   //  默认状态变量
                    // Clicks cycle 0 to 1, then 3, then 2, then back to 1; for example three
                    // clicks from 0 report 1, 3 and then 2.
                    switch (currentProofreadResult) {
                        case 0:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                            currentProofreadResult = 1;
                            break;
                        case 1:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_black);
                            currentProofreadResult = 3;
                            break;
                        case 2:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_black);
                            currentProofreadResult = 1;
                            break;
                        case 3:
                            proofreadResultIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_black);
                            currentProofreadResult = 2;
                            break;
                    }

                    // Like the branch above, this only updates the tag and calls the callback;
                    // storing the result is left to the callback.
                    proofreadResultIv.setTag(currentProofreadResult);
                    callBack.onProofreadClick(position, currentProofreadResult, qtResultEntity);
                }
            });
        }
    }

    /**
     * 批改结果回调
     */
    public interface IQTProofreadCallBack {
        /**
         * 批改结果回调
         *
         * @param position     当前的位置
         * @param result       批改结果 对号返回1,错号返回2,半对返回3
         * @param resultEntity 结果对象
         */
        void onProofreadClick(int position, byte result, QTResultEntity resultEntity);
    }
}
