/*
 * Binds one student's entry in a teacher's handwriting correction list. The frame holds the
 * student's name, an info line and an optional draft image. It also holds the student's strokes as
 * a background layer, a teacher handwriting layer on top of it, and a correction panel supplied by
 * a subclass. onCreateViewHolder pairs the frame with the subclass holder. onBindViewHolder fills
 * the text parts, stores the entry as the tag of the teacher layer and lets the subclass bind its
 * panel. Strokes are only restored when the view attaches to the window, reading the entry back
 * from that tag. ResetHwHeightRunnable is posted after the stroke restore and after the draft
 * image loads, and grows the teacher layer to the measured answer area.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.correct.holder.QTCorrectHolder;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * 手写学生批改布局框架
 */
public abstract class QTCorrectStuHWFrameBinder<CH extends QTCorrectHolder> extends
        QTItemViewBinder<QTCorrectStuResultEntity, QTCorrectStuHWFrameBinder.CorrectStuFrameHolder<CH>> {
    private static final String TAG = QTCorrectStuHWFrameBinder.class.getSimpleName();

    @Override
    protected CorrectStuFrameHolder<CH> onCreateViewHolder(
            LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.qt_item_single_question_correct_frame, parent, false);
        // The subclass inflates its panel here, and the frame holder constructor then adds that
        // panel's root view into the item's content frame, so the panel must come back without a
        // parent, as an inflate with attachToRoot false gives.
        CH correctHolder = onCreateCorrectHolder(inflater, parent);
        return new CorrectStuFrameHolder<>(view, correctHolder);
    }

    /**
     * 创建批改的holder
     */
    protected abstract CH onCreateCorrectHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    protected void onBindViewHolder(CorrectStuFrameHolder<CH> holder,
                                    QTCorrectStuResultEntity correctStuResultEntity) {
        QTStuInfo stuInfo = correctStuResultEntity.getQTStuInfo();
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();

        // The entry is kept on the teacher layer so onViewAttachedToWindow and
        // onViewDetachedFromWindow can find it later; a rebind replaces the tag, so the attach
        // step uses whichever entry was bound last.
        holder.mTeaCorrectHWV.setTag(correctStuResultEntity);

        // 学生姓名
        QTCorrectHelper.onBindStuName(stuInfo, holder.mStuNameTv);
        // drawing_img
        onBindDrawingUrl(holder, correctStuResultEntity);

        // exhibition_tv
        QTCorrectHelper.onBindExhibition(
                stuInfo, resultEntity, getQTQuestionEntity(), holder.mExhibitionTv);

        // GravityLayer
        QTCorrectUtils.updateCorrectLayoutGravity(holder.mCorrectHolder.mCorrectRootView);

        // 底层批改布局
        onBindCorrectHolder(holder.mCorrectHolder, correctStuResultEntity);
    }

    /**
     * 显示草稿图片，加载后重置老师批改框高度
     */
    protected void onBindDrawingUrl(CorrectStuFrameHolder<CH> holder,
                                    QTCorrectStuResultEntity correctStuResultEntity) {
        // 根据图片链接显示草稿图片
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();

        ImageView drawingIv = holder.mDrawingIv;
        // Visibility is set on both branches because holders are recycled and may still carry the
        // previous entry's state.
        if (resultEntity.isShowAnswerImg()) {
            drawingIv.setVisibility(View.VISIBLE);
            // 获取答案图片
            QTAnswerImg qtAnswerImg = QTQuestionUtils.getQTAnswerImg(
                    getQuestionContent(), getSelectedQuestionAnswer());
            // The height reset is posted to the view's queue from the load callback rather than
            // run inside it, so the answer area can be measured with the loaded image's size.
            if (null != qtAnswerImg) {
                QTDoingFactor.loadAnswerImg(drawingIv,
                        qtAnswerImg.getAnswerImgUrl(), qtAnswerImg.getAnswerImgWidth(),
                        qtAnswerImg.getAnswerImgHeight(), resultEntity,
                        // 图片加载后重新更新高度
                        view -> view.post(new ResetHwHeightRunnable(holder)));
            }
        } else {
            drawingIv.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定学生作答笔迹和老师批改笔迹
     */
    protected void onBindStuReplyAndCorrect(QTCorrectStuResultEntity correctStuResultEntity,
                                            CorrectStuFrameHolder<CH> frameHolder, int systemType) {
        // The stroke restore and height reset here start from the entry's result; the caller
        // passes the question system type that picks the default height.
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();
        HandWritingView stuReplyHwv = frameHolder.mStuReplyHwBg;
        HandWritingView correctHwv = frameHolder.mTeaCorrectHWV;

        // 根据题目系统类型选择默认手写高度
        int PlateAnswer = systemType == 3 ?
                QTHandWriteViewFactor.sDefSubHeight :
                QTHandWriteViewFactor.sDefScienceHeight;

        // The restore starts from the default height picked above (sDefSubHeight when systemType
        // is 3, otherwise sDefScienceHeight) and returns a height that is then passed to the
        // teacher layer, so both layers are sized from the same value.
        int height = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBg(
                stuReplyHwv, resultEntity, frameHolder.getAdapterPosition(), PlateAnswer);

        // 绑定老师批改框数据
        HandWritingViewHelper.getHandWriteViewByStroke(
                correctHwv, resultEntity.getTchCorrect(), height, true);

        // 变更老师批改框高度
        correctHwv.post(new ResetHwHeightRunnable(frameHolder));
    }

    /**
     * 绑定批改holder的数据
     */
    protected abstract void onBindCorrectHolder(CH correctHolder,
                                                QTCorrectStuResultEntity correctStuResultEntity);

    @Override
    protected void onViewAttachedToWindow(CorrectStuFrameHolder<CH> holder) {
        super.onViewAttachedToWindow(holder);
        HandWritingView correctHWV = holder.mTeaCorrectHWV;
        QTCorrectStuResultEntity correctStuResultEntity =
                (QTCorrectStuResultEntity) correctHWV.getTag();
        // A holder attached before any bind has no tag, so nothing is restored and no listener is
        // added.
        if (null == correctStuResultEntity) {
            return;
        }
        // Pen colours are reset and strokes restored on every attach, not at bind time, so a view
        // scrolled back on screen is rebuilt from the entry's result again.
        QTResultEntity resultEntity = correctStuResultEntity.getResultEntity();
        QTStuInfo stuInfo = correctStuResultEntity.getQTStuInfo();
        // 初始化笔迹颜色
        QTHWHelper.resetHW(correctHWV, QTConstants.PenColor.RED, QTConstants.PenColor.RED);

        // 绑定学生回复和老师批改
        onBindStuReplyAndCorrect(correctStuResultEntity,
                holder, getQuestionContent().getQuestionSystemType());
        // 添加笔迹变化监听
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctHWV,
                resultEntity, 1032, stuInfo);
        // The log runs after the restore and listener setup, so it shows the strokes the teacher
        // layer holds once bound.
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG,
                    "name : [" + stuInfo.getStuName() + "]; 批改笔迹 : [" +
                            correctHWV.getStrokes() + "]; " + "position : [" +
                            holder.getAdapterPosition() + "].");
        }
    }

    @Override
    protected void onViewDetachedFromWindow(CorrectStuFrameHolder<CH> holder) {
        // Detach only logs, and only in debug builds; nothing is saved or cleared here.
        super.onViewDetachedFromWindow(holder);
        if (QTUtils.IS_DEBUG) {
            HandWritingView correctHWV = holder.mTeaCorrectHWV;
            QTCorrectStuResultEntity correctStuResultEntity =
                    (QTCorrectStuResultEntity) correctHWV.getTag();
            if (null == correctStuResultEntity) {
                return;
            }
            QTStuInfo stuInfo = correctStuResultEntity.getQTStuInfo();
            QTLogUtils.i(TAG,
                    "name : [" + stuInfo.getStuName() + "]; 批改笔迹 : [" +
                            correctHWV.getStrokes() + "]; " +
                            "position : [" + holder.getAdapterPosition() + "].");
        }
    }

    /**
     * 学生批改单元的holder
     */
    static class CorrectStuFrameHolder<CH extends QTCorrectHolder> extends RecyclerView.ViewHolder {
        // 批改单元根布局
        FrameLayout mItemRootView;
        // 学生姓名
        TextView mStuNameTv;
        // 展示信息
        TextView mExhibitionTv;
        // 答题框
        // 以此FL作为答题框大小
        FrameLayout mAnswerFl;
        // 学生回复的手写控件
        HandWritingView mStuReplyHwBg;
        // 老师批改的手写控件
        HandWritingView mTeaCorrectHWV;
        // 草稿图片
        ImageView mDrawingIv;
        // 被添加的老师批改的holder
        CH mCorrectHolder;

        /**
         * Looks up each frame view once per holder, and closeHandWrite is applied to the student
         * layer and the draft image's size cap is set here, once, rather than on each bind.
         */
        CorrectStuFrameHolder(View itemView, CH correctHolder) {
            super(itemView);
            AppMethodBeat.i(111054);
            mItemRootView = itemView.findViewById(R.id.qt_item_content_fl);
            mStuNameTv = itemView.findViewById(R.id.qt_stu_name_tv);
            mExhibitionTv = itemView.findViewById(R.id.qt_exhibition_tv);
            mAnswerFl = itemView.findViewById(R.id.answer_fl);
            mStuReplyHwBg = itemView.findViewById(R.id.qt_student_reply_hwv_bg);
            mStuReplyHwBg.closeHandWrite();
            mTeaCorrectHWV = itemView.findViewById(R.id.qt_hand_writing_hwv);
            mDrawingIv = itemView.findViewById(R.id.qt_drawing_img);
            QTDoingFactor.initDrawingImgMaxSize(mDrawingIv);
            // 将指定holder管理的布局添加到当前item的指定容器中
            mItemRootView.addView(correctHolder.mCorrectRootView);
            mCorrectHolder = correctHolder;
            AppMethodBeat.o(111054);
        }
    }

    /**
     * 用于手写学生批改显示时更新手写高度的Runnable
     */
    static class ResetHwHeightRunnable implements Runnable {
        /**
         * The holder is kept, not its views, so the runnable reads the views as they are when it
         * runs.
         */
        private final CorrectStuFrameHolder<?> mHolder;

        public ResetHwHeightRunnable(CorrectStuFrameHolder<?> holder) {
            mHolder = holder;
        }

        @Override
        public void run() {
            AppMethodBeat.i(111068);
            FrameLayout answerFl = mHolder.mAnswerFl;
            HandWritingView handWritingView = mHolder.mTeaCorrectHWV;
            // These checks cover a layout missing either view, since findViewById returns null
            // then.
            if (null == answerFl || null == handWritingView) {
                AppMethodBeat.o(111068);
                return;
            }
            // The height only grows: with the answer area measured at 900 and the teacher layer at
            // 600, the layer is reset to 900; with the answer area at 500 the layer stays at 600,
            // and before any measurement the measured height is 0 so nothing changes.
            int answerHeight = answerFl.getMeasuredHeight();
            int handWritingHeight = handWritingView.getmHeight();
            if (answerHeight > handWritingHeight) {
                // 重置高度
                QTHandWriteViewFactor.resetHandWritingHeight(handWritingView, answerHeight);
            }
            AppMethodBeat.o(111068);
        }
    }
}
