/*
 * Builds the teacher's revise summary for one question, as the class comment gives it. Listening
 * questions (type 9) pass the container to the base class's listeningOperation. Type 7 adds
 * nothing, and every other type gets a row with wrong, not-revised and not-correct-revised counts
 * taken from the question's revise statistics. Tapping the not-revised count fills a hidden text
 * view with student names. Tapping the not-correct-revised count hands the event to a listener
 * looked up through QTHelper.
 */
package com.xh.questiontype.old;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.questiontype.scene.QTBaseScene;

/**
 * 老师批订场景：批订统计
 **/

public class QTCorrectReviseAllSceneOld extends QTBaseScene {
    private LinearLayout mViewGroupLl;
    @Override
    protected int layoutId() {
        return R.layout.qt_layout_base_scene;
    }

    @Override
    protected void initView() {
        // The container must be looked up before either branch, because both listeningOperation
        // and addReviseAllView attach their views to it.
        mViewGroupLl = mSceneRootParent.findViewById(R.id.qt_base_scene_ll);
        //9：听力，7：解析题
        if(mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType() == 9){
            listeningOperation(mViewGroupLl);
        }else if(mCurrentQuestionEntity.getQuestionContent().getQuestionSystemType()!= 7){
            addReviseAllView();
        }
    }

    private void addReviseAllView() {
        // Passing mViewGroupLl as the root attaches the inflated row to it and returns the
        // container itself, so the findViewById calls below search the whole container.
        View view = View.inflate(mContext, R.layout.qt_item_correct_revise_all_group, mViewGroupLl);
        TextView tvWrongNum = view.findViewById(R.id.qt_wrong_num_tv);
        TextView tvNoReviseNum = view.findViewById(R.id.qt_no_revise_num_tv);
        TextView tvNoCorrectReviseNum = view.findViewById(R.id.qt_no_correct_revise_num_tv);
        TextView tvNoReviseStu = view.findViewById(R.id.qt_no_revise_stu_name_tv);
        ImageView ivArrow = view.findViewById(R.id.qt_option_arrow_iv);
        // The arrow and the name list start hidden and only appear after the not-revised count is
        // tapped.
        ivArrow.setVisibility(View.GONE);
        tvNoReviseStu.setVisibility(View.GONE);
        // Each label is built by string concatenation, so a wrong-answer count of 3 shows as
        // "错3人".
        tvWrongNum.setText("错"+ mQTQuestion.getQTQuestionEntity().getReviseStatisticsData().getWrongAnswerCount()+"人");
        tvNoReviseNum.setText("未订"+mQTQuestion.getQTQuestionEntity().getReviseStatisticsData().getNoReviseCount()+"人");
        tvNoCorrectReviseNum.setText("未批订"+mQTQuestion.getQTQuestionEntity().getReviseStatisticsData().getNoCorrectReviseCount()+"人");
        //未订
        tvNoReviseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QTSpannableStringBuilder spannableStringBuilder = new QTSpannableStringBuilder();
                // Every entry in the student answer list is appended, each followed by a
                // full-width comma; entries marked for attention get a gold-coloured star before
                // the name.
                for (QTStuAnswerEntity entity : mQTQuestion.getQTQuestionEntity().getStuAnswerDataList()) {
                    if(entity.isAttention()){
                        spannableStringBuilder.append("★ ", new ForegroundColorSpan(Color.parseColor("#FFD700")));
                    }
                    spannableStringBuilder.append(entity.getStuName()+"，");
                }
                // Removes the trailing comma, so names A and B end up as "A，B"; the length check
                // avoids deleting from an empty builder.
                if(spannableStringBuilder.length()>0)spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
                tvNoReviseStu.setText(spannableStringBuilder);
                tvNoReviseStu.setVisibility(View.VISIBLE);
                // The name view is shown even when the text is empty, but the arrow appears only
                // when at least one name was written.
                if (spannableStringBuilder.length() > 0) {
                    ivArrow.setVisibility(View.VISIBLE);
                }
            }
        });
        //未批订
        tvNoCorrectReviseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is found from the tapped view; if none is registered the tap does
                // nothing, otherwise it receives -1 for both arguments.
                QTQuestionView.IQTonClickListener onClickListener = QTHelper.getQtOnClickListener(v);
                if (onClickListener != null) {
                    onClickListener.onClick(-1, -1);
                }
            }
        });
    }
}
