/*
 * Builds the grading-result views for the older question layout. initAddResultChoiceBtn inflates
 * one choice-result row with a right/wrong mark, an optional reference-answer line and disabled
 * RadioButtons holding the student's reply. initAddResultAnswerList and initAddResultAnswer
 * inflate one numbered reference-answer row per answer. The choice row is added to the given
 * ViewGroup when one is passed, and the answer rows only when it is not null. A pixel margin, read
 * from resources on the first choice-row build and kept in a static field, spaces the multi-blank
 * reply buttons.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.format.TextViewHtmlFormat;
import com.xh.questiontype.utils.QTUtils;
import com.xh.richtext.XHRichText;

import java.util.List;

public class QTReviseFactorOld {

    /**
     * Cached pixel size of qt_dp_10, shared by every call and every Context; 0 means it has not
     * been read yet.
     */
    private static int sDp10 = 0 ;

    /**
     * 批改部分选择题结果
     */
    public static @Nullable LinearLayout initAddResultChoiceBtn(@NonNull Context context,
                                                                @Nullable ViewGroup viewGroup,
                                                                @Nullable List<QTQuestionAnswer> answerList,
                                                                @Nullable QTResultEntity resultEntity,
                                                                boolean isShowAnswer) {
        // With no answers or no result entity nothing is inflated, and the caller gets null with
        // nothing added to viewGroup.
        if(QTUtils.isListEmpty(answerList)||resultEntity==null){
            return null ;
        }

        // Must run before the multi-blank branch, which uses sDp10 as the right margin of each
        // reply button.
        initDimens(context);

        LinearLayout itemView = (LinearLayout) View.inflate(context, R.layout.qt_item_result_choice, null);
        ImageView proofreadRightIv = itemView.findViewById(R.id.qt_proofread_right_iv);
        LinearLayout choiceLayout =  itemView.findViewById(R.id.qt__result_choice_ll);
        TextView answerTv = itemView.findViewById(R.id.qt_choice_answer_tv);
        //展示正确错误
        switch (resultEntity.getProofreadResult()) {
            // Result 1 shows the red right mark; 2 shows a wrong mark, violet when the student
            // sought help and red otherwise; any other value shows the gray right mark.
            case 1:
                proofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                break;
            case 2:
                if(resultEntity.isSeekHelp()){
                    proofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                }else {
                    proofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                }
                break;
            default:
                proofreadRightIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                break;
        }

        String stuReply = resultEntity.getStuReply() ;
        // A null reply becomes an empty string, so the isEmpty check and the per-character loop
        // below need no null checks.
        stuReply = stuReply==null?"":stuReply;
        // With a single answer the whole reply goes on one button, e.g. reply "AB" gives one
        // button labelled "AB".
        if(answerList.size()==1){   //单空
            //添加参考答案
            if(isShowAnswer){
                answerTv.setVisibility(View.VISIBLE);
                answerTv.setText(answerList.get(0).getAnswerContent());
            }else {
                answerTv.setVisibility(View.GONE);
            }
            //添加学生答案按钮
            if (!TextUtils.isEmpty(stuReply)) {
                // No button is added for an empty reply, leaving the choice row with only the mark
                // and answer text.
                RadioButton resultBtn = (RadioButton) View.inflate(context, R.layout.qt_item_result_choice_btn,null);
                resultBtn.setText(stuReply);
                resultBtn.setEnabled(false);//不可点击
                choiceLayout.addView(resultBtn);
            }
        }else {//多空

            //添加参考答案
            if(isShowAnswer){
                // Reference answers are joined with no separator, e.g. answers "A" and "C" show as
                // "AC".
                StringBuilder answerBuilder = new StringBuilder();
                for(QTQuestionAnswer answer:answerList){
                    answerBuilder.append(answer.getAnswerContent());
                }
                answerTv.setVisibility(View.VISIBLE);
                answerTv.setText(answerBuilder.toString());
            }else {
                answerTv.setVisibility(View.GONE);
            }
            //添加学生答案按钮
            LinearLayout.LayoutParams paramsDp10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The same LayoutParams object is passed to every button below, giving each a right
            // margin of sDp10 and no other margins.
            paramsDp10.setMargins(0,0,sDp10,0);
            // One button per reply character, so the button count follows the reply length, not
            // the answer count, e.g. "BD" gives buttons "B" and "D".
            for (int i=0;i<stuReply.length();i++) {
                char stu = stuReply.charAt(i);
                RadioButton resultBtn = (RadioButton) View.inflate(context, R.layout.qt_item_result_choice_btn,null);
                resultBtn.setText(String.valueOf(stu));
                resultBtn.setEnabled(false);
                choiceLayout.addView(resultBtn, paramsDp10);
            }
        }
        // The row is returned whether or not it was attached, so a caller that passed null can add
        // it itself.
        if(viewGroup!=null){
            viewGroup.addView(itemView);
        }
        return itemView ;
    }

    private static void initDimens(Context context) {
        Resources resources = context.getResources();
        // Only the first call reads the resource; later calls keep the value from that first
        // Context.
        if(sDp10==0){
            sDp10 = resources.getDimensionPixelSize(R.dimen.qt_dp_10);
        }
    }

    /**
     * 批改部分 教师参考答案列表
     */
    public static void initAddResultAnswerList(@NonNull Context context,
                                               @Nullable ViewGroup viewGroup,
                                               @Nullable List<QTQuestionAnswer> answerList,
                                               int questionSystemType,
                                               boolean isShowAnswer){

        if(QTUtils.isListEmpty(answerList)){
            return;
        }

        for(QTQuestionAnswer answer:answerList){
            // Passing -1 makes each row take its number from the answer's own getIndex().
            initAddResultAnswer(context, viewGroup, questionSystemType, answer, isShowAnswer, -1);
        }
    }

    /**
     * 批改部分 教师参考答案
     */
    public static void initAddResultAnswer(@NonNull Context context,
                                            @Nullable ViewGroup viewGroup,
                                            int questionSystemType,
                                            @Nullable QTQuestionAnswer answer,
                                            boolean isShowAnswer,
                                            int index){

        // Nothing is inflated when answers are hidden, there is no container to add to, or the
        // answer is null.
        if(!isShowAnswer||viewGroup==null||answer==null){
            return;
        }

        LinearLayout itemView = (LinearLayout) View.inflate(context, R.layout.qt_item_revise_answer_layout_old, null);
        RadioButton numBtn = itemView.findViewById(R.id.qt_revise_answer_num_btn);
        XHRichText rightAnswerRt = itemView.findViewById(R.id.qt_right_answer_rt);

        //答案序号
        if(index==-1){
            // -1 means no index was supplied, so the row shows getIndex()+1; otherwise index+1,
            // e.g. index 0 shows "1".
            numBtn.setText(String.valueOf(answer.getIndex()+1));
        }else{
            numBtn.setText(String.valueOf(index+1));
        }

        //答案内容
        String answerContent = answer.getAnswerContent();
        //如果是判断题，则格式化一下content
        if(questionSystemType==2){
            // For type 2, "T" in either case becomes 正确 and any other value, null included,
            // becomes 错误, since equalsIgnoreCase is called on the literal.
            if("T".equalsIgnoreCase(answerContent)){
                answerContent = "正确";
            }else{
                answerContent = "错误";
            }
        }
        //format内容
        answerContent = TextViewHtmlFormat.formatAnswerContent(answerContent);
        rightAnswerRt.text(answerContent);

        viewGroup.addView(itemView);
    }

}
