/*
 * Abstract list-item binder for a teacher-marking row that shows one student's photographed
 * handwritten answers above a marking area that each subclass supplies. onCreateViewHolder
 * inflates a shared frame and asks the subclass for its marking holder, whose root view is placed
 * inside the frame. onBindViewHolder fills the student name and exhibition text, then hands the
 * marking area to the subclass hook. The photo answer views are not built during the bind itself
 * unless the row is already on screen; otherwise the item left as a tag on the photo container is
 * read back when the row attaches. Photo views in that container are kept across rebinds: existing
 * ones are refreshed, missing ones are requested from the factory, and surplus ones are hidden
 * rather than removed.
 */
package com.xh.questiontype.correct.csq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTPhotoResultEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.correct.holder.QTCorrectHolder;
import com.xh.questiontype.factor.QTPhotoFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.QTPhotoAnswerView;

import java.util.List;

/**
 * @desc 教师批改 - 拍照手写题目
 * 
 */
public abstract class QTCorrectStuPhotoHWFrameBinder<CH extends QTCorrectHolder> 
        extends QTItemViewBinder<QTCorrectStuResultEntity, QTCorrectStuPhotoHWFrameBinder.CorrectStuPhotoFrameHolder<CH>> {

    /**
     * Used only by the debug log written when a row detaches.
     */
    private static final String TAG = QTCorrectStuPhotoHWFrameBinder.class.getSimpleName();

    @Override
    protected CorrectStuPhotoFrameHolder<CH> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // passed only so the layout params resolve.
        View rootView = inflater.inflate(R.layout.qt_item_single_question_correct_photo_frame, parent, false);
        // A fresh marking holder is created for every frame holder, so the two are recycled
        // together as one unit.
        CH correctHolder = onCreateCorrectPhotoHolder(inflater, parent);
        return new CorrectStuPhotoFrameHolder<>(rootView, correctHolder);
    }

    /**
     * Called once per created view holder. The returned holder's root view is added into the
     * frame's content container, so it must not already have a parent, or Android throws
     * IllegalStateException.
     */
    protected abstract CH onCreateCorrectPhotoHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    protected void onBindViewHolder(CorrectStuPhotoFrameHolder<CH> holder, QTCorrectStuResultEntity item) {

        QTStuInfo qtStuInfo = item.getQTStuInfo();
        QTResultEntity qtResultEntity = item.getResultEntity();

        // Photo answers are built on attach, or here when the row is already attached, so the item
        // is stored on the photo container for onViewAttachedToWindow to read back.
        holder.mPhotoRootLl.setTag(item);
        if (holder.itemView.isAttachedToWindow()) {
            holder.initOrUpdatePhotoAnswerView(item);
        }
        QTCorrectHelper.onBindStuName(qtStuInfo, holder.mStuNameTv);
        QTCorrectHelper.onBindExhibition(qtStuInfo, qtResultEntity, getQTQuestionEntity(), holder.mExhibitionTv);
        // Runs on every bind and before the subclass hook, so the subclass binds a marking view
        // whose gravity is already set.
        QTCorrectUtils.updateCorrectLayoutGravity(holder.mCorrectHolder.mCorrectRootView);
        onBindCorrectPhotoHolder(holder.mCorrectHolder, item);
    }

    /**
     * Called on every bind with a holder that may have shown another student, so implementations
     * must set all marking state from the item rather than rely on earlier state.
     */
    protected abstract void onBindCorrectPhotoHolder(CH correctHolder, QTCorrectStuResultEntity item);

    @Override
    protected void onViewAttachedToWindow(CorrectStuPhotoFrameHolder<CH> holder) {
        super.onViewAttachedToWindow(holder);

        // The tag is null only if this holder has never been bound, in which case there is nothing
        // to draw yet.
        QTCorrectStuResultEntity item = (QTCorrectStuResultEntity) holder.mPhotoRootLl.getTag();
        if (item == null) {
            return;
        }
        holder.initOrUpdatePhotoAnswerView(item);
    }

    @Override
    protected void onViewDetachedFromWindow(CorrectStuPhotoFrameHolder<CH> holder) {
        super.onViewDetachedFromWindow(holder);

        // Debug-only logging. getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a
        // row that is being removed.
        if (QTUtils.IS_DEBUG) {
            QTCorrectStuResultEntity item = (QTCorrectStuResultEntity) holder.mPhotoRootLl.getTag();
            if (item == null) {
                return;
            }
            QTStuInfo qtStuInfo = item.getQTStuInfo();
            QTLogUtils.i(TAG, "拍照回答 name : [" + qtStuInfo.getStuName() +
                    "]; position : [" + holder.getAdapterPosition() + "].");
        }
    }

    /**
     * Pairs the shared frame views with the subclass's marking holder so one view holder serves
     * every subclass.
     */
    static class CorrectStuPhotoFrameHolder<CH extends QTCorrectHolder> extends RecyclerView.ViewHolder {

        FrameLayout mItemRootView;
        TextView mStuNameTv;
        TextView mExhibitionTv;
        LinearLayout mPhotoRootLl;
        CH mCorrectHolder;

        CorrectStuPhotoFrameHolder(View itemView, CH correctHolder) {
            super(itemView);
            mItemRootView = itemView.findViewById(R.id.qt_item_content_fl);
            mStuNameTv = itemView.findViewById(R.id.qt_stu_name_tv);
            mExhibitionTv = itemView.findViewById(R.id.qt_exhibition_tv);
            mPhotoRootLl = itemView.findViewById(R.id.qt_photo_root_ll);
            // The marking area becomes a child of the frame's content container once, at creation,
            // and is never moved afterwards.
            mItemRootView.addView(correctHolder.mCorrectRootView);
            mCorrectHolder = correctHolder;
        }

        /**
         * 初始化或者是更新作答图片
         * @param item {@link QTCorrectStuResultEntity}
         */
        public void initOrUpdatePhotoAnswerView(QTCorrectStuResultEntity item) {

            QTResultEntity qtResultEntity = item.getResultEntity();
            QTStuInfo qtStuInfo = item.getQTStuInfo();
            // childCount is read before the first loop, so views created there are not visited
            // again by the hiding loop. Example: with 3 photos and 5 existing children, children 0
            // to 2 are refreshed and children 3 and 4 are hidden; with 3 photos and 1 child, child
            // 0 is refreshed, indexes 1 and 2 go to the factory, and the hiding loop (3 to 1) does
            // nothing.
            int childCount = mPhotoRootLl.getChildCount();
            List<QTPhotoResultEntity> photoResultEntityList = qtResultEntity.getPhotoStuReply();
            if (QTUtils.isListNotEmpty(photoResultEntityList)) {
                int photoSize = photoResultEntityList.size();
                int childIndex = 0;
                for (; childIndex < photoSize; childIndex++) {
                    View child = mPhotoRootLl.getChildAt(childIndex);
                    // getChildAt returns null past the last child, so this branch asks the factory
                    // to build the answer view for this photo index in the container.
                    if (child == null) {
                        QTPhotoFactor.initAddPhotoAnswerView(11, qtResultEntity, childIndex, mPhotoRootLl, qtStuInfo);
                    } else if (child instanceof QTPhotoAnswerView) {
                        QTPhotoAnswerView answerView = (QTPhotoAnswerView) child;
                        answerView.setVisibility(View.VISIBLE);
                        // Looked up by index on the result. If it is null, the view is made
                        // visible but keeps whatever photo it showed before.
                        QTPhotoResultEntity photoResultEntity = qtResultEntity.getPhotoResultEntity(childIndex);
                        if (photoResultEntity != null) {
                            answerView.resetPhotoResult(photoResultEntity, qtResultEntity, qtStuInfo);
                        }
                    }
                }
                // Children beyond the current photo count, left from an earlier longer list, are
                // hidden so they can be reused on a later bind.
                for (; childIndex < childCount; childIndex++) {
                    View child = mPhotoRootLl.getChildAt(childIndex);
                    if (child instanceof QTPhotoAnswerView) {
                        child.setVisibility(View.GONE);
                    }
                }
            } else if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = mPhotoRootLl.getChildAt(i);
                    if (child instanceof QTPhotoAnswerView) {
                        child.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
