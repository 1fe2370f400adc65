/*
 * Adapter delegate for the handwriting answer rows of a revision screen. Each
 * HandwritingAnswerResultInfo is shown with its number, a proofreading mark, an optional answer
 * image, the merged student and teacher strokes as a bitmap, and an editable surface for red
 * revision strokes. Binding restores the revision strokes from the result entity and stores the
 * info object as the view's tag. Detaching reads that tag and writes the current strokes back into
 * the entity, so edits survive view recycling; each holder must therefore be bound before it is
 * detached.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.holder.BaseAdapterDelegate;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.HandwritingAnswerResultInfo;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

/**
 * 手写题批改界面
 */
public class HandwritingAdapterDelegateOld extends BaseAdapterDelegate {

    private static final String TAG = "HandwritingAdapterDelegateOld";

    public HandwritingAdapterDelegateOld(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(List<DisplayableItem> items, int position) {
        // Rows are chosen by item class alone, so every HandwritingAnswerResultInfo in the list is
        // drawn by this delegate.
        return items.get(position) instanceof HandwritingAnswerResultInfo;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HandwritingViewHolder(inflater.inflate(R.layout.qt_item_revise_handwriting_old,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        HandwritingViewHolder realHolder = (HandwritingViewHolder) holder;
        HandwritingAnswerResultInfo handwritingAnswerResultInfo = (HandwritingAnswerResultInfo) items.get(position);
        final QTResultEntity resultEntity = handwritingAnswerResultInfo.getResultEntity();
        // The index is zero-based, so blank 0 is labelled 1.
        realHolder.indexBtn.setText(String.valueOf(handwritingAnswerResultInfo.getIndex() + 1));
        QTProofreadFactorOld.initShowProofreadResult(realHolder.proofreadIv, resultEntity);

        final String answerImgUrl = handwritingAnswerResultInfo.getDrawingUrl();
        // The image shows only when a URL exists and the entity allows it; otherwise the view is
        // set to gone so it takes no space.
        if (!TextUtils.isEmpty(answerImgUrl) && resultEntity.isShowAnswerImg()) {
            realHolder.drawingIv.setVisibility(View.VISIBLE);
            QTDoingFactor.loadAnswerImg(realHolder.drawingIv, answerImgUrl, handwritingAnswerResultInfo
                            .getAnswerImgWidth(),
                    handwritingAnswerResultInfo.getAnswerImgHeight());
        } else {
            realHolder.drawingIv.setVisibility(View.GONE);
        }

        // Reply, student revision and teacher correction strokes are combined in that order into
        // one stroke string, which is drawn below only as a static bitmap.
        String stuAnswer = HandWritingViewHelper.mergeStrokes(new String[]{resultEntity.getStuReply(),
                resultEntity.getStuReviseData(), resultEntity.getTchCorrect()});
        if (!TextUtils.isEmpty(stuAnswer)) {
            HandWritingView replyView;
            // Question system type 3 renders with the fixed sub height; other types use the
            // helper's default sizing.
            if (handwritingAnswerResultInfo.getQuestionSystemType() == 3) {
                replyView = HandWritingViewHelper.getHandWriteViewByStroke(realHolder.studentReplyImg.getContext(),
                                stuAnswer, QTHandWriteViewFactor.sDefSubHeight, true);
            } else {
                replyView = HandWritingViewHelper.getHandWriteViewByStroke(realHolder.studentReplyImg.getContext(),
                                stuAnswer, true);
            }
            // A null view from the helper clears the image instead of failing.
            realHolder.studentReplyImg.setImageBitmap(replyView == null ? null : replyView.getBitmap());
        } else {
            realHolder.studentReplyImg.setImageBitmap(null);
        }

        // The recycled surface is reset before new data is applied, so the previous row's tool and
        // draw mode do not carry over.
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(realHolder.teacherCorrectHWV);
        QTHandWriteViewFactor.resetHandWriteViewDrawType(realHolder.teacherCorrectHWV);
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(realHolder.teacherCorrectHWV, resultEntity,
                2056);
        realHolder.teacherCorrectHWV.setPenColor(QTConstants.PenColor.RED);
        realHolder.teacherCorrectHWV.setGeometryPaintColor(QTConstants.PenColor.RED);
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "设置第" + (handwritingAnswerResultInfo.getIndex() + 1) + "空批订笔迹：" + resultEntity
                    .getTchCorrectReviseData());
        }
        // The revision strokes come from the entity, where onViewDetachedFromWindow saved them the
        // last time this row left the screen.
        realHolder.teacherCorrectHWV.restoreToImage(resultEntity.getTchCorrectReviseData());
        // The tag is the only link from the view back to its item when the view is detached.
        realHolder.teacherCorrectHWV.setTag(handwritingAnswerResultInfo);
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        HandwritingViewHolder realHolder = (HandwritingViewHolder) holder;
        // Relies on the tag set during binding; a holder that was never bound would give a null
        // info here.
        HandwritingAnswerResultInfo info = (HandwritingAnswerResultInfo) realHolder.teacherCorrectHWV.getTag();
        info.getResultEntity().setTchCorrectReviseData(realHolder.teacherCorrectHWV.getStrokes());
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "保存第" + (info.getIndex() + 1) + "空批订笔迹：" + realHolder.teacherCorrectHWV.getStrokes());
        }
    }

    /**
     * Holds the row views, which are looked up once per inflated layout.
     */
    static class HandwritingViewHolder extends RecyclerView.ViewHolder {
        public ImageView drawingIv;
        public ImageView studentReplyImg;
        public HandWritingView teacherCorrectHWV;
        public Button indexBtn;
        public ImageView proofreadIv;

        public HandwritingViewHolder(View itemView) {
            super(itemView);
            drawingIv = itemView.findViewById(R.id.qt_drawing_img);
            studentReplyImg = itemView.findViewById(R.id.qt_student_reply_img);
            teacherCorrectHWV = itemView.findViewById(R.id.qt_hand_writing_hwv);
            indexBtn = itemView.findViewById(R.id.qt_num_rb);
            proofreadIv = itemView.findViewById(R.id.qt_item_photo_imageview_result);

            // 解析图最大限制为默认科目高度*2
            drawingIv.setMaxHeight(QTHandWriteViewFactor.sDefScienceHeight * 2);
            // 解析图最大宽度为屏幕
            drawingIv.setMaxWidth(XHScreenUtil.getScreenWidth());
            // 宽、高自适应
            drawingIv.setAdjustViewBounds(true);
        }
    }
}
