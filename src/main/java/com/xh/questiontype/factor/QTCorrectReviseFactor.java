/*
 * Builds the teacher's correction area for a student's revision of one question and returns the
 * teacher's handwriting view. The layout shows the student's revision strokes read-only, the
 * answer image when the result allows it, and a red-pen teacher view restored from saved data and
 * wired to listeners that save its changes. A toggle button flips the repeat-revise flags on the
 * shared result entity and reports the new state to the revise-click listener and the change
 * listener found through the view. The content is attached to the parent only after all of this
 * setup.
 */
package com.xh.questiontype.factor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * 批改界面 订正的创建工厂
 *
 */

public class QTCorrectReviseFactor {

    /**
     * 创建老师批改订正布局的HandWritingView
     *
     * @param parent 容器
     * @param entity 题目对象
     * @return 老师批改订正的HandWritingView
     */
    public static HandWritingView createCorrectReviseView(ViewGroup parent, QTQuestionEntity entity) {
        AppMethodBeat.i(112818);

        //订正布局
        View contentView = View.inflate(parent.getContext(), R.layout.qt_item_single_question_correct_resive, null);
        //隐藏掉显示的标题
        contentView.findViewById(R.id.qt_item_head_ll).setVisibility(View.GONE);
        FrameLayout flAnswerImg = contentView.findViewById(R.id.answer_fl);
        HandWritingView stuReviseHwv = contentView.findViewById(R.id.qt_stu_revise_bg_hw);
        Button reReviseBtn = contentView.findViewById(R.id.qt_item_rewrite_btn);
        HandWritingView correctReviseHwv = contentView.findViewById(R.id.qt_correct_revise_hwv);
        QTResultEntity resultEntity = entity.getReviseData();
        // Posting to the main handler means the button state is applied when that message runs
        // rather than during this call, but ahead of other queued messages.
        QTConfiguration.sMainHandler.postAtFrontOfQueue(() -> {
            AppMethodBeat.i(112823);
            reReviseBtn.setSelected(resultEntity.isTchRepeatRevise());
            AppMethodBeat.o(112823);
        });
        //老师重新发起订正button的点击事件
        reReviseBtn.setOnClickListener(v -> {
            AppMethodBeat.i(112820);

            // Both flags take the inverse of the button's current state, and the button then
            // mirrors the teacher flag. For example, an unselected button sets both flags to true
            // and becomes selected.
            resultEntity.setTchRepeatRevise(!v.isSelected());
            resultEntity.setRepeatRevise(!v.isSelected());
            v.setSelected(resultEntity.isTchRepeatRevise());
            //回调给业务
            QTQuestionView.IQTOnReviseClickListener onClickRevise = QTHelper.getQTOnReviseClickListener(v);
            if (null != onClickRevise) {
                // No sub-question index applies here, so -1 is passed along with the new selected
                // state.
                long index = -1;
                onClickRevise.onClick(index, v.isSelected());
            }

            //事件通知给内部
            QTQuestionView.IQtQuestionChangeListener changeListener = QTHelper.getQtQuestionChangeListener(v);
            if (null != changeListener) {
                // The change listener receives the question, a fixed change code and the updated
                // result entity.
                changeListener.onChange(QTHelper.getQtQuestion(v), 49152
                        , resultEntity);
            }
           //点击埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            AppMethodBeat.o(112820);
        });
        // The student's revision view is display-only.
        stuReviseHwv.closeHandWrite();
        QTQuestionContent content = entity.getQuestionContent();
        String url = content.getFileDrawingUrl();
        // The answer image is added only when a URL exists and the result allows the answer image.
        if (!TextUtils.isEmpty(url) && resultEntity.isShowAnswerImg()) {
            QTDoingFactor.initAddAnswerImg(flAnswerImg, url,content.getAnswerImgWidth(),content.getAnswerImgHeight(), resultEntity);
        }
        //学生订正
        HandWritingViewHelper.getHandWriteViewByStroke(stuReviseHwv, resultEntity.getStuReviseData(), QTHandWriteViewFactor.sDefScienceHeight, true);
        correctReviseHwv.setMinimumHeight(QTHandWriteViewFactor.sDefScienceHeight);
        //批改布局的时候，显示老师批改订正的信息
        correctReviseHwv.restoreToImage(resultEntity.getTchCorrectReviseData());

        // The teacher's pen and its second color are both set to red.
        QTHWHelper.resetHW(correctReviseHwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED); // 默认用红色笔

        // Both listeners are registered with the same code, so stroke, size and attach events on
        // the teacher view are tied to this result entity.
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctReviseHwv, resultEntity, 2052);
        QTHandWriteViewFactor.addHWAttachStateChangeListener(correctReviseHwv, resultEntity, 2052);

        parent.addView(contentView);

        AppMethodBeat.o(112818);

        return correctReviseHwv;
    }
}
