/*
 * Lists students' answers to one photo question for teacher correction in a RecyclerView, with a
 * footer row at the end that shows a loading or end state. Each row maps a filtered entry to a
 * student answer by index and draws the student's reply strokes as a bitmap. A red handwriting
 * board of the same size is laid over the reply, next to a tappable icon that cycles the proofread
 * result. The QTResultEntity for the question's selected index is stored on the board's tag during
 * binding. Attaching rebinds the board's listeners to that entity, and detaching writes the
 * board's strokes back into it, so corrections survive view recycling.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoAnswerAdapterOld extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PhotoAnswerAdapterOld";

    private Context context;
    private QTQuestionEntity mQuestionEntity;
    public static final int LOADING_MORE = 1;
    public static final int NO_MORE = 2;
    /**
     * Set by changeState. Only LOADING_MORE and NO_MORE change the footer; any other value leaves
     * its progress bar and lines as they were last set.
     */
    private int mFooterState = LOADING_MORE;
    /**
     * The adapter's own list. The constructor and setData copy the caller's elements into it, so
     * later changes to the passed list reach the adapter only through setData.
     */
    private List<QTSortedResult.StuInfo> mFilteredList = new ArrayList<>();
    /**
     * Height passed to the correction board when its saved strokes are reloaded. Each bind resets
     * it to the default science height and replaces it with the reply bitmap's height when one is
     * drawn, so it only has meaning within one onBindViewHolder call.
     */
    private int mMinHeight = 0;

    public PhotoAnswerAdapterOld(Context context, QTQuestionEntity questionEntity, List<QTSortedResult.StuInfo> stuInfoList) {
        this.context = context;
        this.mQuestionEntity = questionEntity;
        mFilteredList.clear();
        mFilteredList.addAll(stuInfoList);
    }

    public void setData(List<QTSortedResult.StuInfo> filteredList){
        mFilteredList.clear();
        mFilteredList.addAll(filteredList);
        notifyDataSetChanged();
    }

    /**
     * Kept far above the view type the base adapter returns (0 by default), so the footer type
     * never collides with the row type.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer because getItemCount adds one to the list size.
        // For example, with 3 students, positions 0 to 2 are rows and 3 is the footer.
        if(position + 1 == getItemCount()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.qt_item_load_more, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.qt_item_single_question_correct_photo_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The row position indexes the filtered list, whose entries carry the student's index
            // into the question's full answer list, so a filtered row still reaches the right
            // student's answer.
            int stuIndex = mFilteredList.get(position).getIndex();
            QTStuAnswerEntity stuAnswerEntity = mQuestionEntity.getStuAnswerDataList().get(stuIndex);
            // Without a saved result for the selected index, a new entity is stored and used, so the
            // rest of the bind never sees null.
            QTResultEntity savedEntity = stuAnswerEntity.getStuResultDataSparse().get(mQuestionEntity.getSelectedIndex());
            if (savedEntity == null) {
                savedEntity = new QTResultEntity();
                stuAnswerEntity.getStuResultDataSparse().put(mQuestionEntity.getSelectedIndex(), savedEntity);
            }
            QTResultEntity resultEntity = savedEntity;
            // Students marked for attention get a gold star before their name.
            if (stuAnswerEntity.isAttention()) {
                QTSpannableStringBuilder name = new QTSpannableStringBuilder();
                name.append("★ ", new ForegroundColorSpan(Color.parseColor("#FFD700")))
                        .append(stuAnswerEntity.getStuName());
                viewHolder.mPhotoTvName.setText(name);
            } else {
                viewHolder.mPhotoTvName.setText(stuAnswerEntity.getStuName());
            }

            QTQuestionContent questionContent = mQuestionEntity.getQuestionContent();
            String drawingUrl = questionContent.getFileDrawingUrl();
            // The reference drawing shows only when the question has a drawing URL and this result
            // allows it. Otherwise it is set to GONE so the row reserves no space for it.
            if (!TextUtils.isEmpty(drawingUrl) && resultEntity.isShowAnswerImg()) {
                viewHolder.mDrawingIv.setVisibility(View.VISIBLE);
                QTDoingFactor.loadAnswerImg(viewHolder.mDrawingIv, drawingUrl, questionContent.getAnswerImgWidth(), questionContent.getAnswerImgHeight());
            } else {
                viewHolder.mDrawingIv.setVisibility(View.GONE);
            }

            // 设置批改结果
            if (resultEntity.getProofreadResult() == 1) {//全对
                // isShowProofreadRed picks the red or black variant of each icon. The click
                // handler below sets it to true, so a result changed by a tap is drawn red on
                // later binds.
                if (resultEntity.isShowProofreadRed()) {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                } else {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_right_black);
                }
            } else if (resultEntity.getProofreadResult() == 3) {//半对
                if (resultEntity.isShowProofreadRed()) {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_half_right_red);
                } else {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_half_right_black);
                }
            } else {//全错
                // Every value other than 1 and 3, including 2 and a result never set, falls
                // through to the wrong icon.
                if (resultEntity.isShowProofreadRed()) {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                } else {
                    viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_black);
                }
            }

            // 已求教的，批改结果显示紫色
            if (resultEntity.isSeekHelp()) {
                // This replaces the icon chosen above, so a seek-help result shows violet unless
                // the blank-answer branch below replaces it again.
                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_violet);
            }

            // 点击切换批改结果：1 全对，2 全错，3 半对
            viewHolder.mPhotoIvResult.setTag(resultEntity.getProofreadResult());
            // The current result is kept in the icon's tag rather than a local so each tap
            // continues from the previous one. For example, for a question that is not type 3, a
            // tag of 1 becomes 3 (half right), then 2, then 1 again.
            viewHolder.mPhotoIvResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    byte correctResult = (byte) v.getTag();
                    if (mQuestionEntity != null) {
                        // System type 3 has no half-right state, so it only flips between 1 and 2.
                        // A tag of 3 there, or any unmatched value in either branch, leaves the
                        // icon and value unchanged.
                        if (questionContent.getQuestionSystemType() == 3) {
                            if (correctResult == 2) {
                                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                                correctResult = 1;
                            } else if (correctResult == 1) {
                                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                                correctResult = 2;
                            }
                        } else {
                            if (correctResult == 2) {
                                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                                correctResult = 1;
                            } else if (correctResult == 1) {
                                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_half_right_red);
                                correctResult = 3;
                            } else if (correctResult == 3) {
                                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                                correctResult = 2;
                            }
                        }
                        // The new value goes into both the tag and the row's result entity, and
                        // red display is forced on, so a rebind draws the same red icon the tap
                        // showed.
                        v.setTag(correctResult);
                        resultEntity.setShowProofreadRed(true);
                        resultEntity.setProofreadResult(correctResult);
                    }
                }
            });

            // 批改画板的默认最小高度
            mMinHeight = QTHandWriteViewFactor.sDefScienceHeight;
            // A blank answer cannot be corrected. The icon is locked to wrong, any reply bitmap
            // left over from a recycled row is cleared, and the board falls back to full width at
            // the default height.
            if (mFilteredList.get(position).isBlank()) {
                viewHolder.mPhotoIvResult.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                viewHolder.mPhotoIvResult.setEnabled(false);
                viewHolder.mStudentReplyImg.setImageBitmap(null);
                viewHolder.mTeacherCorrectHWV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QTHandWriteViewFactor.sDefScienceHeight));
            } else {
                // Seek-help results keep their violet icon but cannot be toggled.
                viewHolder.mPhotoIvResult.setEnabled(!resultEntity.isSeekHelp());
                Bitmap bitmap;
                // The reply strokes are rendered into a handwriting view and only its bitmap is
                // kept. A null view gives no bitmap, which leads to the default board size below.
                if (questionContent.getQuestionSystemType() == 3) {
                    HandWritingView sHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, resultEntity.getStuReply(), true);
                    bitmap = sHandWritingView != null ? sHandWritingView.getBitmap() : null;
                } else {
                    HandWritingView sHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, resultEntity.getStuReply(), true);
                    bitmap = sHandWritingView != null ? sHandWritingView.getBitmap() : null;
                }
                viewHolder.mStudentReplyImg.setImageBitmap(bitmap);
                // Sizing the board to the bitmap keeps the teacher's marks aligned over the reply
                // image. For example, a 800×1200 bitmap gives an 800×1200 board, and mMinHeight
                // becomes 1200 for reloading saved corrections.
                if (bitmap != null) {
                    mMinHeight = bitmap.getHeight();
                    viewHolder.mTeacherCorrectHWV.setLayoutParams(new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
                } else {
                    viewHolder.mTeacherCorrectHWV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QTHandWriteViewFactor.sDefScienceHeight));
                }
            }

            // These tags tie the recycled board to this row's data. The attach and detach
            // callbacks read them back, so they must be set during binding, before the holder is
            // attached.
            int stuIndexFinal = position;
            viewHolder.mTeacherCorrectHWV.setTag(R.id.tag_first, stuIndexFinal);
            viewHolder.mTeacherCorrectHWV.setTag(R.id.tag_second, resultEntity);
            viewHolder.mTeacherCorrectHWV.setTag(R.id.tag_third, stuAnswerEntity.getStuName());
            viewHolder.mTeacherCorrectHWV.setPenColor(QTConstants.PenColor.RED);
            viewHolder.mTeacherCorrectHWV.setGeometryPaintColor(QTConstants.PenColor.RED);
            // Clearing is needed because the board is recycled. Without it, a row with no saved
            // correction would show another student's strokes.
            if (TextUtils.isEmpty(resultEntity.getTchCorrect())) {
                viewHolder.mTeacherCorrectHWV.clear();
            } else {
                // Saved correction strokes are redrawn into the existing board with mMinHeight
                // from above, so this must run after the reply bitmap has set it.
                HandWritingViewHelper.getHandWriteViewByStroke(viewHolder.mTeacherCorrectHWV, resultEntity.getTchCorrect(), mMinHeight, true);
            }
            // Drawing mode and pen or eraser state are reset, and the change listener is rebound
            // to this row's entity, so edits on a reused board go to the right student.
            QTHandWriteViewFactor.resetHandWriteViewDrawType(viewHolder.mTeacherCorrectHWV);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(viewHolder.mTeacherCorrectHWV);
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(viewHolder.mTeacherCorrectHWV, resultEntity, 1032);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer at position 0 means the list is empty, so no loading or end text is
            // shown.
            if (position == 0) {
                footViewHolder.mItemLl.setVisibility(View.GONE);
            } else {
                footViewHolder.mItemLl.setVisibility(View.VISIBLE);
            }
            // The footer layout's first child is always hidden, whatever the state.
            footViewHolder.mItemLl.getChildAt(0).setVisibility(View.GONE);
            switch (mFooterState) {
                // 数据还在加载
                case LOADING_MORE:
                    footViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_line1.setVisibility(View.GONE);
                    footViewHolder.tv_line2.setVisibility(View.GONE);
                    footViewHolder.mStateTv.setText("正在加载...");
                    break;
                case NO_MORE:
                    footViewHolder.mProgressBar.setVisibility(View.GONE);
                    footViewHolder.tv_line1.setVisibility(View.VISIBLE);
                    footViewHolder.tv_line2.setVisibility(View.VISIBLE);
                    footViewHolder.mStateTv.setText("我是有底线的");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Repeats the reset and listener binding from onBindViewHolder, using the entity held
            // in tag_second. A holder reattached without a fresh bind therefore still writes to
            // its own row's result.
            QTHandWriteViewFactor.resetHandWriteViewDrawType(viewHolder.mTeacherCorrectHWV);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(viewHolder.mTeacherCorrectHWV);
            QTResultEntity tempEntity = (QTResultEntity) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_second);
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(viewHolder.mTeacherCorrectHWV, tempEntity, 1032);
            // Logging runs only in debug builds and reads the same tags set during binding.
            if (QTUtils.IS_DEBUG) {
                int stuIndex = (int) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_first);
                String stuName = (String) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_third);
                QTLogUtils.i(TAG, "name : [" + stuName + "]; strokes : [" + viewHolder.mTeacherCorrectHWV.getStrokes() + "]; position : [" + stuIndex + "].");
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            QTResultEntity tempEntity = (QTResultEntity) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_second);
            // Copying the board's strokes into the row's entity on detach is what keeps a
            // correction. The next bind of that row reloads them through getTchCorrect, which
            // frees the board for another student.
            tempEntity.setTchCorrect(viewHolder.mTeacherCorrectHWV.getStrokes());
            if (QTUtils.IS_DEBUG) {
                int stuIndex = (int) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_first);
                String stuName = (String) viewHolder.mTeacherCorrectHWV.getTag(R.id.tag_third);
                QTLogUtils.i(TAG, "name : [" + stuName + "]; strokes : [" + viewHolder.mTeacherCorrectHWV.getStrokes() + "]; position : [" + stuIndex + "].");
            }
        }
    }

    /**
     * Stores the footer state and refreshes the whole list; the footer row is not refreshed on its
     * own.
     */
    public void changeState(int foot) {
        mFooterState = foot;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so the count is at least one even when no student is
        // listed.
        return mFilteredList.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mItemLl;
        FrameLayout mAnswerFl;
        TextView mPhotoTvName;
        ImageView mPhotoIvResult;
        HandWritingView mTeacherCorrectHWV;
        ImageView mStudentReplyImg;
        ImageView mDrawingIv;

        ViewHolder(View view) {
            super(view);
            mItemLl = view.findViewById(R.id.qt_item_content_ll);
            mAnswerFl = view.findViewById(R.id.answer_fl);
            mPhotoTvName = view.findViewById(R.id.qt_item_photo_name);
            mPhotoIvResult = view.findViewById(R.id.qt_item_photo_imageview_result);
            mStudentReplyImg = view.findViewById(R.id.qt_student_reply_img);
            mTeacherCorrectHWV = view.findViewById(R.id.qt_hand_writing_hwv);
            mDrawingIv = view.findViewById(R.id.qt_drawing_img);
            // The reference drawing is capped at twice the default board height and at the screen
            // width, and adjustViewBounds keeps its aspect ratio within those limits.
            mDrawingIv.setMaxHeight(QTHandWriteViewFactor.sDefScienceHeight * 2);
            mDrawingIv.setMaxWidth(XHScreenUtil.getScreenWidth());
            mDrawingIv.setAdjustViewBounds(true);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Footer row with a progress bar for loading and two line views that appear alongside the
     * state text once no more data remains.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        private TextView mStateTv;
        private LinearLayout mItemLl;
        private TextView tv_line1;
        private TextView tv_line2;

        FootViewHolder(View view) {
            super(view);
            mProgressBar = view.findViewById(R.id.qt_progressbar);
            mStateTv = view.findViewById(R.id.foot_view_item_tv);
            mItemLl = view.findViewById(R.id.qt_load_more_ll);
            tv_line1 = view.findViewById(R.id.tv_line1);
            tv_line2 = view.findViewById(R.id.tv_line2);
        }
    }
}
