/*
 * Renders the per-student header row in a correction list, and lets it expand into that student's
 * answer rows or collapse them inside the same QTMultiTypeAdapter. The expanded state is not
 * stored. onBindViewHolder reads the row right after this one, and any row there that is not a
 * QTCRSQReviseEntity counts as expanded. Clicking the answer area inserts
 * QTCRSQStuSectionResultEntity or QTCRSQStuResultEntity rows after the header, or removes rows up
 * to the next QTCRSQReviseEntity, then rebinds the header so its label and badge follow. Clicking
 * the name hands the student's name and id to the listener QTHelper finds for the view.
 */
package com.xh.questiontype.correct.crsq;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQReviseEntity;
import com.xh.questiontype.correct.QTCRSQStuInfoEntity;
import com.xh.questiontype.correct.QTCRSQStuResultEntity;
import com.xh.questiontype.correct.QTCRSQStuSectionResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.multitype.QTMultiTypeAdapter;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.util.List;

/**
 * 复杂题型展示学生结果的 标题
 */
public class QTCRSQStuInfoBinder extends QTItemViewBinder<QTCRSQStuInfoEntity, QTCRSQStuInfoBinder.StuInfoHolder> {


    @Override
    protected StuInfoHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes the binder into the holder so its click handlers can reach the adapter, the
        // question content and the text size.
        return new StuInfoHolder(this, inflater.inflate(R.layout.qt_item_resive_stuinfo, parent, false));
    }

    /**
     * Listeners are attached once per holder and read the row's data from view tags set in
     * onBindViewHolder, so a recycled holder acts on whatever it was last bound to.
     */
    static class StuInfoHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView showAnswerTv;
        ViewGroup clickView;
        /**
         * Visible only on a collapsed header with wrong answers, which is how a click chooses
         * expand over collapse; its tag also records the label of the action just run.
         */
        View badgeTv;
        QTCRSQStuInfoBinder mBinder;

        StuInfoHolder(final QTCRSQStuInfoBinder binder, View itemView) {
            super(itemView);
            mBinder = binder;
            nameTv = itemView.findViewById(R.id.qt_item_student_name_tv);
            showAnswerTv = itemView.findViewById(R.id.qt_item_show_answer_tv);
            // The click area is the answer label's parent, cast to ViewGroup, so taps anywhere in
            // that container toggle the rows.
            clickView = (ViewGroup) showAnswerTv.getParent();
            badgeTv = itemView.findViewById(R.id.qt_badge);
            nameTv.setOnClickListener(v -> {
                final QTStuInfo stuInfo = (QTStuInfo) v.getTag();
                // A null tag means the view was never bound, so the click is only tracked; every
                // exit path of both listeners calls trackViewOnClick.
                if (stuInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final QTQuestionView.IQTNameClickListener click = QTHelper.getQtNameClickListener(v);
                if (click != null) {
                    click.onClick(stuInfo.getStuName(), stuInfo.getStuId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            clickView.setOnClickListener(v -> {
                final QTCRSQStuInfoEntity stuInfoEntity = (QTCRSQStuInfoEntity) v.getTag();
                if (stuInfoEntity == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A student with no wrong answer gets a toast and no rows.
                if (stuInfoEntity.isAllRight()) {
                    Toast.makeText(XhBaseApplication.getXhBaseApplication(), "没有错误回答", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // onBindViewHolder clears this tag, so it only stops a second click on the same
                // label before the header is rebound.
                if (badgeTv.getTag() != null) {
                    //如果一个状态在重复做，则不处理
                    if (showAnswerTv.getText().equals(badgeTv.getTag())) {
                        QTLogUtils.i("StuInfoHolder", showAnswerTv.getText() + "---" + badgeTv.getTag());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                final int pos = getAdapterPosition();
                final int innerPos = pos + 1;
                final QTMultiTypeAdapter adapter = binder.getQTAdapter();
                final QTQuestionContent qtQuestionContent = binder.getQuestionContent();
                // 是否是分部试题
                final boolean isSubSection = qtQuestionContent.getQuestionSystemType() == 10;
                SparseArray<QTResultEntity> resultEntitySparse = stuInfoEntity.getStuResultDataSparse();
                if (badgeTv.getVisibility() == View.VISIBLE) {
                    badgeTv.setTag("错回答");
                    QTLogUtils.i("StuInfoHolder", "错回答");
                    if (isSubSection) {
                        // Sub-section questions use the entry at key 0, or an empty QTResultEntity
                        // when that key is missing, and add a single section row.
                        QTResultEntity resultEntity = resultEntitySparse.get(0, new QTResultEntity());
                        int result = resultEntity.getSectionProofreadResult();
                        // A stored value of -1 falls back to QTDoingFactor computing the result
                        // from the whole sparse array.
                        if (result == -1) {
                            result = QTDoingFactor.autoProofreadMultiSubSectionType(qtQuestionContent, resultEntitySparse);
                        }
                        // A result of 1 inserts nothing and returns before notifyItemChanged,
                        // leaving the header as it was.
                        if (result == 1) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        SpannableStringBuilder sectionBuilder = QTQuestionUtils.getFormatSectionBuilder(qtQuestionContent.getSectionOriginContent(), binder.getTextSizePx(), resultEntitySparse);
                        adapter.insertItem(innerPos, new QTCRSQStuSectionResultEntity(stuInfoEntity.getStuInfo(), resultEntity, sectionBuilder));
                        adapter.notifyItemInserted(innerPos);
                    } else {
                        int offset = 0;
                        // SparseArray walks keys in ascending order, and each entry whose
                        // proofread result is not 1 is inserted after the previous one. Example:
                        // pos 3 with keys 0, 1, 2, where only key 1 is 1, inserts at 4 and 5, then
                        // notifies range (4, 2). If every entry is 1, offset stays 0 and nothing
                        // is added.
                        for (int i = 0; i < resultEntitySparse.size(); i++) {
                            final int key = resultEntitySparse.keyAt(i);
                            final QTResultEntity resultEntity = resultEntitySparse.get(key);
                            if (resultEntity.getProofreadResult() != 1) {
                                offset++;
                                adapter.insertItem(pos + offset, new QTCRSQStuResultEntity(stuInfoEntity.getStuInfo(), resultEntity));
                            }
                        }
                        adapter.notifyItemRangeInserted(innerPos, offset);
                    }
                } else {
                    badgeTv.setTag("收起");
                    QTLogUtils.i("StuInfoHolder", "收起");
                    // Collapse removes rows straight from the adapter's backing list, sending one
                    // removal notice per row so positions stay in step.
                    final List dataList = adapter.getDataList();
                    if (QTUtils.isListEmpty(dataList)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Object last;
                    // Stops at the end of the list or at the next QTCRSQReviseEntity; each removal
                    // shifts the next row into innerPos, so the index never moves.
                    do {
                        if (innerPos >= dataList.size()) {
                            break;
                        }
                        last = dataList.get(innerPos);
                        if (last instanceof QTCRSQReviseEntity) {
                            break;
                        }
                        dataList.remove(innerPos);
                        adapter.notifyItemRemoved(innerPos);
                    } while (true);
                }
                // Rebinding the header after the rows change lets onBindViewHolder read the new
                // neighbour and switch the label and badge.
                adapter.notifyItemChanged(pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    protected void onBindViewHolder(StuInfoHolder holder, QTCRSQStuInfoEntity stuInfoEntity) {
        final QTStuInfo stuInfo = stuInfoEntity.getStuInfo();
        holder.nameTv.setTag(stuInfo);
        holder.nameTv.setText(QTCorrectUtils.formatStuInfoBuilder(stuInfo));
        holder.clickView.setTag(stuInfoEntity);
        // The row below decides the state. Any row but a QTCRSQReviseEntity means this student's
        // rows are expanded, so the button offers collapse. No row below means collapsed.
        final int pos = getPosition(holder);
        final QTMultiTypeAdapter adapter = getQTAdapter();
        final Object item = pos + 1 < adapter.getItemCount() ? adapter.getItem(pos + 1) : null;
        final boolean cancelShow = item != null && (!(item instanceof QTCRSQReviseEntity));
        final Resources resources = holder.showAnswerTv.getContext().getResources();
        if (cancelShow) {
            holder.badgeTv.setVisibility(View.GONE);
            holder.showAnswerTv.setText("收起");
            holder.showAnswerTv.setTextColor(resources.getColor(R.color.qt_color_333333));
        } else {
            // With nothing wrong, the badge stays hidden and the label is greyed; a click then
            // only shows the toast.
            if (stuInfoEntity.isAllRight()) {
                holder.badgeTv.setVisibility(View.GONE);
                holder.showAnswerTv.setTextColor(resources.getColor(R.color.qt_color_999999));
            } else {
                holder.badgeTv.setVisibility(View.VISIBLE);
                holder.showAnswerTv.setTextColor(resources.getColor(R.color.qt_color_333333));
            }
            holder.showAnswerTv.setText("错回答");
        }
        // This is reset on every bind, so the repeat-click guard only compares against an action
        // taken since this bind.
        holder.badgeTv.setTag(null);//收起按钮的点击标识
    }
}
