/*
 * Builds statistics views for choice and true/false questions in a teacher's answer breakdown.
 * choiceOperation inflates one row per option letter and sorts the students by their answers into
 * right, blank, half-right and wrong groups. Tapping an option fills a shared detail layout with
 * the matching groups, written by jointChoiceStudentsAnswer. judgeOperation clears its parent and
 * adds right, blank and wrong rows through addCorrectInfoView. In both, every student name becomes
 * a clickable span, and a star is put before students whose attention flag is set.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.other.CustomBackgroundSpan;
import com.xh.questiontype.other.CustomClickableSpan;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择题厂
 * choiceQuestionFactory
 */
@Deprecated
public class QTBaseFactor {

    @Deprecated
    public static void choiceOperation(LinearLayout parent, QTQuestionEntity entity) {
        AppMethodBeat.i(112443);
        final Context context = parent.getContext();
        Resources resources = context.getResources();
        // Because a non-null root is passed, the inflated group is attached to parent and parent
        // itself is returned. So the lookups below search the whole parent.
        View rootLayout = View.inflate(context, R.layout.qt_item_correct_all_choice_group, parent);
        final TextView questionNumTv = rootLayout.findViewById(R.id.qt_question_num_tv);
        final TextView wrongCountTv = rootLayout.findViewById(R.id.qt_choice_wrong_num_tv);
        final View lineView = rootLayout.findViewById(R.id.lineView);
        final ImageView multiArrowIv = rootLayout.findViewById(R.id.qt_multi_option_arrow_iv);
        final LinearLayout choiceLayout = rootLayout.findViewById(R.id.qt_choice_group);
        final LinearLayout detailLayout = rootLayout.findViewById(R.id.qt_detail_ll);
        questionNumTv.setVisibility(View.GONE);

        SparseArray<QTStatisticsEntity> sparseArray = entity.getStatisticsDataSparse();
        // Choice statistics are always read from sub-question 0. With no entry here, the
        // wrong-count text keeps its layout default.
        QTStatisticsEntity statisticsEntity = sparseArray.get(0);
        if (statisticsEntity != null) {
            wrongCountTv.setText(String.valueOf(statisticsEntity.getWrongAnswerCount()));
        }

        QTQuestionContent questionContent = entity.getQuestionContent();
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();

        StringBuilder answerBuilder = new StringBuilder();
        for (QTQuestionAnswer answer : answerFileList) {
            answerBuilder.append(answer.getAnswerContent());
        }
        // The correct key joins every answer's content in list order, for example answers "A" and
        // "C" give "AC". A student's answer only counts as right when its map key is exactly this
        // string.
        final String rightOption = answerBuilder.toString();
        final ArrayMap<String, List<QTSortedResult.StuInfo>> sortedResultMap = QTQuestionUtils.getSortedResultMap(entity, 0);

        final List<QTSortedResult.StuInfo> rightList = new ArrayList<>();
        if (sortedResultMap.get(rightOption) != null) {
            // Removing the right group from the map is one step of a partition. After the blank
            // and half-right groups are also removed, sortedResultMap holds only fully wrong
            // answers, and the click handler lists them as such.
            rightList.addAll(sortedResultMap.remove(rightOption));
        }

        final List<QTSortedResult.StuInfo> blankList = new ArrayList<>();
        if(sortedResultMap.get("") != null){
            blankList.addAll(sortedResultMap.remove(""));
        }

        final boolean isMultiChoice;
        // The question counts as multiple choice when it has more than one answer entry.
        if (answerFileList.size() > 1) {
            isMultiChoice = true;
        } else {
            isMultiChoice = false;
        }
        // The option count comes from the first answer entry, so the answer list must hold at
        // least one entry.
        int optionsNum = answerFileList.get(0).getOptionsNum();

        final ArrayMap<String, List<QTSortedResult.StuInfo>> halfRightMap = new ArrayMap<>();
        Iterator<String> iterator = sortedResultMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // The value is copied into halfRightMap before iterator.remove() drops the key.
            // Removing through the iterator keeps the loop valid while the key set shrinks.
            if (isHalfRight(rightOption, next)) {
                halfRightMap.put(next, sortedResultMap.get(next));
                iterator.remove();
            }
        }
        final int colorD8 = resources.getColor(R.color.qt_color_d8d8d8);
        final SparseArray<ImageView> arrowSparse = new SparseArray<>();
        // Each pass builds one option row. The letter is 'A' plus the loop index, so with 4
        // options the tags are the character codes of A to D.
        for (int i = 0; i < optionsNum; i++) {
            final View view_option = View.inflate(context, R.layout.qt_item_choice_option, null);

            TextView optionTv = view_option.findViewById(R.id.qt_choice_option_tv);
            final TextView numTv = view_option.findViewById(R.id.qt_choice_num_tv);
            final ImageView arrowIv = view_option.findViewById(R.id.qt_option_arrow_iv);
            final int option = 65 + i;
            // The arrows are keyed by character code so that the single-choice click handler can
            // hide them all and then show only the tapped one.
            arrowSparse.put(option, arrowIv);
            final String optionS = String.valueOf((char) option);

            //判断多选
            if (isMultiChoice) {
                // Multiple-choice rows show no per-option count, because students are grouped by
                // whole answer strings rather than by letter.
                numTv.setVisibility(View.GONE);
                arrowIv.setVisibility(View.GONE);
            } else {
                numTv.setVisibility(View.VISIBLE);
                arrowIv.setVisibility(View.GONE);

                List<QTSortedResult.StuInfo> stuList;
                // The students who chose the correct letter were moved into rightList, so that
                // count must come from rightList and not from the map.
                if (optionS.equals(rightOption)) {
                    stuList = rightList;
                } else {
                    stuList = sortedResultMap.get(optionS);
                }

                if (stuList != null) {
                    numTv.setText(String.valueOf(stuList.size()));
                } else {
                    numTv.setText(String.valueOf(0));
                }
            }

            optionTv.setText(optionS);
            // The character code is stored as the tag. onClick reads it back to rebuild the letter
            // for the tapped row.
            view_option.setTag(option);
            // contains() marks every letter of a multiple-choice key, for example both A and C for
            // "AC", as a correct option.
            if (rightOption.contains(optionS)) {
                optionTv.setBackgroundResource(R.mipmap.qt_ic_homework_options_pressed);
                optionTv.setTextColor(resources.getColor(R.color.qt_color_ffffff));
            } else {
                optionTv.setBackgroundResource(R.mipmap.qt_ic_homework_options_default);
                optionTv.setTextColor(resources.getColor(R.color.qt_color_bbbbbb));
            }

            //选项内容点击事件
            view_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(112390);
                    lineView.setVisibility(View.VISIBLE);
                    // The detail area is shared by all option rows, so each tap replaces what the
                    // previous tap showed.
                    detailLayout.removeAllViews();

                    if (isMultiChoice) {
                        int tag = (int) v.getTag();
                        String optionS = String.valueOf((char) tag);

                        // Tapping any correct letter shows the same right group, followed by a
                        // half-right section when one exists. The half-right header adds up the
                        // sizes of all its groups.
                        if (rightOption.contains(optionS)) {
                            String totalText = "对 " + rightList.size() + " 人";
                            QTSpannableStringBuilder builder = new QTSpannableStringBuilder();
                            jointChoiceStudentsAnswer(builder, colorD8, rightOption, rightList);
                            detailLayout.addView(QTCorrectFactor.createCorrectInfoView(context, totalText, builder));

                            if (halfRightMap.size() > 0) {

                                QTSpannableStringBuilder halfRightBuilder = new QTSpannableStringBuilder();
                                int halfRightCount = 0;
                                for (Map.Entry<String, List<QTSortedResult.StuInfo>> entry : halfRightMap.entrySet()) {
                                    String key = entry.getKey();
                                    halfRightCount += entry.getValue().size();
                                    jointChoiceStudentsAnswer(halfRightBuilder, colorD8, key, entry.getValue());
                                }
                                String halfRightText = "半对 " + halfRightCount + " 人";
                                detailLayout.addView(QTCorrectFactor.createCorrectInfoView(context, halfRightText, halfRightBuilder));
                            }

                        } else {

                            // Tapping any incorrect letter lists the blank group first and then
                            // every remaining wrong answer. The header counts them all, not only
                            // the students who picked this letter.
                            QTSpannableStringBuilder wrongBuilder = new QTSpannableStringBuilder();
                            int wrongCount = 0;

                            wrongCount += blankList.size();
                            jointChoiceStudentsAnswer(wrongBuilder, colorD8, "空", blankList);

                            for (Map.Entry<String, List<QTSortedResult.StuInfo>> entry : sortedResultMap.entrySet()) {
                                String key = entry.getKey();
                                wrongCount += entry.getValue().size();
                                jointChoiceStudentsAnswer(wrongBuilder, colorD8, key, entry.getValue());
                            }

                            multiArrowIv.setVisibility(View.VISIBLE);

                            String wrongText = "错 " + wrongCount + " 人";
                            detailLayout.addView(QTCorrectFactor.createCorrectInfoView(context, wrongText, wrongBuilder));
                        }

                    } else {
                        int optionTag = (int) v.getTag();
                        String clickedOption = String.valueOf((char) optionTag);

                        // Every arrow is hidden first, so only the tapped option shows its arrow.
                        for(int j=0;j<arrowSparse.size();j++){
                            int key = arrowSparse.keyAt(j);
                            ImageView arrowIv = arrowSparse.get(key);
                            arrowIv.setVisibility(View.GONE);
                        }
                        arrowSparse.get(optionTag).setVisibility(View.VISIBLE);

                        // In single choice, only the exact correct letter shows the right group.
                        // Any other tap shows the blank group plus all wrong answers.
                        if (rightOption.equals(clickedOption)) {
                            QTSpannableStringBuilder builder = new QTSpannableStringBuilder();
                            int rightCount = rightList.size();
                            jointChoiceStudentsAnswer(builder, colorD8, rightOption, rightList);
                            String totalText = "对 " + rightCount + " 人";
                            detailLayout.addView(QTCorrectFactor.createCorrectInfoView(context, totalText, builder));

                        } else {
                            QTSpannableStringBuilder builder = new QTSpannableStringBuilder();
                            int wrongCount = 0;

                            jointChoiceStudentsAnswer(builder, colorD8, "空", blankList);
                            wrongCount += blankList.size();

                            // The wrong answers are listed in sorted key order, for example "B",
                            // then "C", then "D".
                            List<String> keyList = new ArrayList<>(sortedResultMap.keySet());
                            Collections.sort(keyList);

                            // keyList was copied from the map's key set, so both have the same
                            // size and every index is valid.
                            for (int j = 0; j < sortedResultMap.size(); j++) {
                                String key = keyList.get(j);
                                List<QTSortedResult.StuInfo> stuInfos = sortedResultMap.get(key);
                                wrongCount += stuInfos.size();
                                jointChoiceStudentsAnswer(builder, colorD8, key, sortedResultMap.get(key));
                            }

                            String wrongText = "错 " + wrongCount + " 人";
                            detailLayout.addView(QTCorrectFactor.createCorrectInfoView(context, wrongText, builder));
                        }

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(112390);
                }
            });
            choiceLayout.addView(view_option);
        }
        AppMethodBeat.o(112443);
    }

    /**
     * 判断选项答案是否为半对
     */
    @Deprecated
    private static boolean isHalfRight(String rightOption, String key) {
        AppMethodBeat.i(112450);
        if (TextUtils.isEmpty(rightOption) || TextUtils.isEmpty(key) || rightOption.equals(key)) {
            AppMethodBeat.o(112450);
            return false;
        }

        char[] chars = key.toCharArray();
        for (char c : chars) {
            if (!rightOption.contains(String.valueOf(c))) {
                AppMethodBeat.o(112450);
                return false;
            }
        }
        AppMethodBeat.o(112450);
        return true;
    }

    @Deprecated
    private static void jointChoiceStudentsAnswer(QTSpannableStringBuilder builder, int colorD8,
                                                  String option, List<QTSortedResult.StuInfo> stuList) {
        AppMethodBeat.i(112460);
        int blank = XHDensityUtil.dp2px(4.0F);
        builder.append(" " + option + " ", new CustomBackgroundSpan(colorD8, blank))
                .append("   ")
                .append(String.valueOf(stuList.size()))
                .append("人：");

        for (QTSortedResult.StuInfo stuInfo : stuList) {
            if (stuInfo.isAttention()) {
                builder.append("★ ", new ForegroundColorSpan(Color.parseColor("#FFD700")));
            }
            builder.append(stuInfo.getStuName() + "，", new CustomClickableSpan(stuInfo.getStuName(), stuInfo.getStuId()));
        }
        // Removes the last character, which is the trailing full-width comma after the last name,
        // before the newline is added. With an empty list, the colon after the count is removed
        // instead.
        builder.delete(builder.length() - 1, builder.length());
        builder.append("\n");
        AppMethodBeat.o(112460);
    }

    @Deprecated
    public static void judgeOperation(LinearLayout parent, QTQuestionEntity questionEntity, int subIndex) {
        AppMethodBeat.i(112468);
        //判断题
        QTStatisticsEntity statisticsDataSparse = questionEntity.getStatisticsDataSparse().get(subIndex);
        if (statisticsDataSparse == null || statisticsDataSparse.getTotalAnswerCount() <= 0) {
            AppMethodBeat.o(112468);
            return;
        }
        parent.removeAllViews();

        View lineView = new View(parent.getContext());
        lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1.0F)));
        lineView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.qt_color_e0e0e0));
        parent.addView(lineView);

        ArrayMap<String, List<QTSortedResult.StuInfo>> sortedResultMap = QTQuestionUtils.getSortedResultMap(questionEntity, subIndex);

        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        // 正确答案
        QTQuestionAnswer answer = answerFileList.get(subIndex);
        String sBlinkAnswer = answer.getAnswerContent();

        List<QTSortedResult.StuInfo> stuInfos = sortedResultMap.get(sBlinkAnswer);
        // The header count falls back to 0 when nobody chose the correct answer.
        // addCorrectInfoView then skips that row entirely, because its list is null.
        int contentCount = stuInfos == null ? 0 : sortedResultMap.get(sBlinkAnswer).size();
        String excellentHeaderText = "对 " + contentCount + " 人";
        addCorrectInfoView(parent, excellentHeaderText, sortedResultMap.get(sBlinkAnswer));

        // The blank row is given a spannable header, so that its "空" label gets the same
        // background style as the option labels in the choice view.
        if (sortedResultMap.get("") != null) {
            Resources resources = parent.getContext().getResources();
            int colorD8 = resources.getColor(R.color.qt_color_d8d8d8);
            int blank = XHDensityUtil.dp2px(4.0F);
            QTSpannableStringBuilder missSpanBuilder = new QTSpannableStringBuilder();
            missSpanBuilder.append("空", new CustomBackgroundSpan(colorD8, blank))
                    .append("   ")
                    .append(String.valueOf(sortedResultMap.get("").size()))
                    .append(" 人");
            addCorrectInfoView(parent, missSpanBuilder, sortedResultMap.get(""));
        }

        // The wrong answer is the opposite of the correct one: "T" when the correct answer is "F",
        // and "F" for any other correct value.
        String sWrongAnswer = "F";
        if (sBlinkAnswer.equals("F")) {
            sWrongAnswer = "T";
        }

        String missHeaderText = "错 " + (sortedResultMap.get(sWrongAnswer) != null ? sortedResultMap.get(sWrongAnswer).size() : 0) + " 人";
        addCorrectInfoView(parent, missHeaderText, sortedResultMap.get(sWrongAnswer));
        AppMethodBeat.o(112468);
    }

    @Deprecated
    private static void addCorrectInfoView(ViewGroup parent, CharSequence headerText, List<QTSortedResult.StuInfo> stuIds) {
        AppMethodBeat.i(112469);
        if (stuIds == null || stuIds.size() == 0) {
            AppMethodBeat.o(112469);
            return;
        }

        View infoView = View.inflate(parent.getContext(), R.layout.qt_item_correct_all_info, null);
        TextView headerTv = infoView.findViewById(R.id.qt_student_num_tv);
        TextView infoTv = infoView.findViewById(R.id.qt_student_names_tv);
        QTSpannableStringBuilder builder = new QTSpannableStringBuilder();
        for (QTSortedResult.StuInfo stuInfo : stuIds) {
            if (stuInfo.isAttention()) {
                builder.append("★ ", new ForegroundColorSpan(Color.parseColor("#FFD700")));
            }
            builder.append(stuInfo.getStuName() + ", ", new CustomClickableSpan(stuInfo.getStuName(), stuInfo.getStuId()));
        }
        // 去掉末尾的 ", "
        builder.delete(builder.length() - 2, builder.length());
        headerTv.setText(headerText);
        infoTv.setText(builder);
        // LinkMovementMethod is needed for the clickable name spans to react to taps inside the
        // TextView.
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        parent.addView(infoView);
        AppMethodBeat.o(112469);
    }
}
