/*
 * Binds a student header row whose label and badge reflect whether that student's answer rows are
 * expanded, decided by looking at the item right after this one in the shared list. The holder
 * exposes the label's parent group as clickView.
 */
package com.xh.questiontype.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.model.AnswerResultInfo;
import com.xh.questiontype.model.DisplayableItem;

import java.util.List;

/**
 * 已出题-题型校对结果-学生信息
 */
public class StuInfoAdapterDelegate extends BaseAdapterDelegate {

    public StuInfoAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Student rows are QTStuAnswerEntity objects placed directly in the list, not wrapped in a
        // result info.
        return items.get(position) instanceof QTStuAnswerEntity;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //学生信息
        return new StuInfoViewHolder(inflater.inflate(R.layout.qt_item_resive_stuinfo, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        //本题学生信息
        StuInfoViewHolder infoViewHolder = (StuInfoViewHolder) holder;
        QTStuAnswerEntity studentEntity = (QTStuAnswerEntity) items.get(position);
        infoViewHolder.nameTv.setText(studentEntity.getStuName());
        // An AnswerResultInfo at position + 1 means the answer rows are currently inserted after
        // this student, so the row shows the collapse label.
        if (items.get(position + 1) instanceof AnswerResultInfo) {
            //作答结果已展开，隐藏角标
            infoViewHolder.badgeTv.setVisibility(View.GONE);
            infoViewHolder.showAnswerTv.setText("收起");
        } else {
            // Collapsed: isAllRight only chooses which of the two color resources the toggle label
            // uses, and the badge is shown again.
            if (studentEntity.isAllRight()) {
                infoViewHolder.showAnswerTv.setTextColor(infoViewHolder.showAnswerTv.getContext().getResources().getColor(R.color.qt_color_999999));
            } else {
                infoViewHolder.showAnswerTv.setTextColor(infoViewHolder.showAnswerTv.getContext().getResources().getColor(R.color.qt_color_333333));
            }
            infoViewHolder.badgeTv.setVisibility(View.VISIBLE);
            infoViewHolder.showAnswerTv.setText("错回答");
        }
    }

    public static class StuInfoViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup clickView;
        public TextView nameTv;
        public TextView showAnswerTv;
        public View badgeTv;

        public StuInfoViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.qt_item_student_name_tv);
            // showAnswerTv is assigned inside this expression, and its parent ViewGroup becomes
            // clickView.
            clickView = (ViewGroup) (showAnswerTv = view.findViewById(R.id.qt_item_show_answer_tv)).getParent();
            badgeTv = view.findViewById(R.id.qt_badge);
        }
    }
}
