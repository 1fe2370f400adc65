/*
 * Builds the read-only view of one handwritten fill-in blank. It acts only on answers with input
 * type 3 that have a student reply. It fills in the blank number, may overlay the answer image,
 * and starts an asynchronous restore of the student's strokes into the handwriting view, which is
 * sized from the question content. The layout is attached to parent only when parent is non-null.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * 浏览工厂
 */
public class QTBrowseFactor {

    /**排版浏览场景填空题*/
    public static void initAddBrowseSceneWriteLayout(Context context, ViewGroup parent, QTQuestionContent questionContent,
                                                 QTResultEntity resultEntity,QTQuestionAnswer answer) {
        AppMethodBeat.i(112491);
        final int inputType = answer.getInputType();
        if (inputType != 3) {
            AppMethodBeat.o(112491);
            return;
        }
        if(QTQuestionUtils.isStuReplyEmpty(questionContent,resultEntity)){
            AppMethodBeat.o(112491);
            return;
        }
        LinearLayout handWriteLayout = (LinearLayout) View.inflate(context, R.layout.qt_item_completion_sub_write, null);
        TextView questionNumBtn = handWriteLayout.findViewById(R.id.qt_item_question_num_btn);
        FrameLayout writeRootFl = handWriteLayout.findViewById(R.id.qt_write_root_fl);
        HandWritingView handWritingView = handWriteLayout.findViewById(R.id.qt_hand_writing_hwv);
        final int index = answer.getIndex();
        // Blank indexes start at 0, so the label shows index + 1.
        questionNumBtn.setText(String.valueOf(index + 1));

        handWritingView.closeHandWrite();

        // The answer image is overlaid only when the result entity asks for it and an image is
        // found for this answer.
        if(resultEntity.isShowAnswerImg()){
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(questionContent, answer);

            if(answerImg != null){
                QTDoingFactor.initAddAnswerImg(writeRootFl, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(),
                        answerImg.getAnswerImgHeight(), resultEntity);
            }
        }

        final int height = QTHandWriteViewFactor.initHwMinHeight(questionContent);
        AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBg(handWritingView, resultEntity, index, height);
        if (null != parent) {
            parent.addView(handWriteLayout);
        }
        AppMethodBeat.o(112491);
    }
}
