/*
 * Builds the teacher's per-question grading summary for choice questions and true/false questions.
 * For choice questions, initChoiceCorrectLayout inflates a group layout into the container and
 * adds one tappable row per option. Each row's click listener clears the shared detail area and
 * refills it with rows from createCorrectInfoView, whose text jointCSA builds. All option
 * listeners share the pointer-image array, the detail area and the captured student lists and
 * maps. For true/false questions, initJudgeCorrectLayout clears the container and adds a divider
 * plus right, blank and wrong rows through addJudgeCorrectInfoView, which skips empty lists.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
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
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.other.CustomBackgroundSpan;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 批改界面创建各种布局的工厂类
 *
 */
public class QTCorrectFactor {

    /**
     * 对
     */
    private static final String RIGHT_FORMAT = "对 %d 人";
    /**
     * 半对
     */
    private static final String HALF_RIGHT_FORMAT = "半对 %d 人";
    /**
     * 错
     */
    private static final String WRONG_FORMAT = "错 %d 人";


    /**
     * 初始化选择题批改布局
     *
     * @param container        容器
     * @param entity           题目对象
     * @param wrongChoicesMap  错误选项
     * @param halfWrongMap     半对
     * @param rightStuList     正确学生
     * @param emptyChoiceStuSb 未作答学生
     */
    public static void initChoiceCorrectLayout(final ViewGroup container, final QTQuestionEntity entity, final ArrayMap<String, List<QTStuInfo>> wrongChoicesMap, final ArrayMap<String, List<QTStuInfo>> halfWrongMap, final List<QTStuInfo> rightStuList, final List<QTStuInfo> emptyChoiceStuSb) {
        // Each method opens and closes a tracing bracket, and every early return closes it before
        // returning.
        AppMethodBeat.i(112768);
        //选择题批改情况对象
        QTStatisticsEntity statisticsEntity = QTQuestionUtils.getStatisticsData(entity, 0);
        // Without statistics nothing is inflated and the container is left untouched.
        if (statisticsEntity == null) {
            AppMethodBeat.o(112768);
            return;
        }
        Context context = container.getContext();
        Resources resources = context.getResources();

        // Because a non-null root is passed, the layout is attached to the container and the
        // returned view is the container itself, so the following lookups search the whole
        // container.
        View groupView = View.inflate(context, R.layout.qt_item_correct_all_choice_group, container);
        TextView tvQuestionNum = groupView.findViewById(R.id.qt_question_num_tv);
        TextView tvWrongNum = groupView.findViewById(R.id.qt_choice_wrong_num_tv);
        //分割线
        View lineView = groupView.findViewById(R.id.lineView);
        ImageView arrowIv = groupView.findViewById(R.id.qt_multi_option_arrow_iv);
        LinearLayout llChoice = groupView.findViewById(R.id.qt_choice_group);
        LinearLayout llDetail = groupView.findViewById(R.id.qt_detail_ll);

        tvQuestionNum.setVisibility(View.GONE);
        // The header counts blank answers as wrong, for example 3 wrong plus 2 blank shows 5.
        tvWrongNum.setText(String.valueOf(statisticsEntity.getWrongAnswerCount() + statisticsEntity.getBlankCount()));

        //正确的选项
        List<QTQuestionAnswer> answerList = entity.getQuestionContent().getAnswerFileList();
        // The answer contents are concatenated into one string of correct letters, for example
        // answers A and C give "AC", and a single-choice answer B gives "B".
        StringBuilder correctChoicesSb = new StringBuilder();
        for (QTQuestionAnswer stringList : answerList) {
            correctChoicesSb.append(stringList.getAnswerContent());
        }
        //正确选项
        String correctChoices = correctChoicesSb.toString();
        SparseArray<ImageView> arrowIvArray = new SparseArray<>();
        // The answer list must not be empty, because get(0) on an empty list throws.
        QTQuestionAnswer firstAnswer = answerList.get(0);
        //是否是多选
        final boolean isMultipleChoice = QTQuestionUtils.isMultiChoice(answerList);
        final int optionCount = firstAnswer.getOptionsNum();
        //选项被选中的颜色值
        int underlineColor = resources.getColor(R.color.qt_color_ffffff);
        //默认（未选择）
        int textColor = resources.getColor(R.color.qt_color_bbbbbb);
        //字体背景色
        final int bgColor = resources.getColor(R.color.qt_color_d8d8d8);
        //初始化选项布局
        for (int i = 0; i < optionCount; i++) {
            View view = View.inflate(context, R.layout.qt_item_choice_option, null);
            TextView tvOption = view.findViewById(R.id.qt_choice_option_tv);
            TextView tvOptionNum = view.findViewById(R.id.qt_choice_num_tv);
            ImageView ivOptionPointer = view.findViewById(R.id.qt_option_arrow_iv);
            // The key is the character code of the option letter, for example i = 2 gives 67 for
            // 'C'. The row tag on the click path uses the same integer, so a tapped row can find
            // its own pointer.
            arrowIvArray.put('A' + i, ivOptionPointer);
            String option = String.valueOf((char) ('A' + i));

            if (isMultipleChoice) {
                //多选情况下 不增加选中学生计数
                tvOptionNum.setVisibility(View.INVISIBLE);
                ivOptionPointer.setVisibility(View.GONE);
            } else {
                //单选情况下增加显示学生数量
                tvOptionNum.setVisibility(View.VISIBLE);
                ivOptionPointer.setVisibility(View.GONE);
                //学生对象列表
                List<QTStuInfo> stuInfoList;
                // For single choice an exact match means the correct option. Any other letter is
                // looked up in the wrong-choice map, and a letter nobody chose gives null, which
                // the next line shows as 0.
                if (option.equals(correctChoices)) {
                    stuInfoList = rightStuList;
                } else {
                    stuInfoList = wrongChoicesMap.get(option);
                }
                //实际学生数据
                tvOptionNum.setText(String.valueOf(QTUtils.isListNotEmpty(stuInfoList) ? stuInfoList.size() : 0));
            }
            tvOption.setText(option);
            view.setTag('A' + i);
            // contains rather than equals, so in multiple choice every letter that belongs to the
            // correct set is highlighted.
            if (correctChoices.contains(option)) {
                tvOption.setBackgroundResource(R.mipmap.qt_ic_homework_options_pressed);
                tvOption.setTextColor(underlineColor);
            } else {
                tvOption.setBackgroundResource(R.mipmap.qt_ic_homework_options_default);
                tvOption.setTextColor(textColor);
            }
            view.setOnClickListener(v -> {
                AppMethodBeat.i(112807);

                QTSpannableStringBuilder ssb;
                int nums;

                // The divider and detail area are shared by all option rows, so each click
                // replaces what the previous click showed.
                lineView.setVisibility(View.VISIBLE);

                //清除上次选中的数据
                llDetail.removeAllViews();

                // The tag holds the character code, so casting it back to char restores the
                // letter, for example 66 gives "B".
                int index = (int) v.getTag();
                String selectedOption = String.valueOf((char) (index));

                if (isMultipleChoice) {
                    // 如果是多选
                    ssb = new QTSpannableStringBuilder();
                    // In multiple choice every correct letter shows the same summary: one row for
                    // fully right students and, if any exist, one half-right row whose count sums
                    // all half-right lists.
                    if (correctChoices.contains(selectedOption)) {// 如果选择的是正确的选项
                        //正确
                        jointCSA(ssb, bgColor, correctChoices, rightStuList);
                        llDetail.addView(createCorrectInfoView(context, String.format(Locale.CHINA, RIGHT_FORMAT, rightStuList.size()), ssb));
                        if (halfWrongMap.size() > 0) {
                            nums = 0;
                            ssb = new QTSpannableStringBuilder();
                            for (Map.Entry<String, List<QTStuInfo>> entry : halfWrongMap.entrySet()) {
                                String item = entry.getKey();
                                List<QTStuInfo> nameList = entry.getValue();
                                nums += nameList.size();
                                jointCSA(ssb, bgColor, item, nameList);
                            }
                            llDetail.addView(createCorrectInfoView(context, String.format(Locale.CHINA, HALF_RIGHT_FORMAT, nums), ssb));
                        }
                    } else { // 选择的是错误的选项
                        //未作答的学生
                        nums = 0 + emptyChoiceStuSb.size();
                        jointCSA(ssb, bgColor, "空", emptyChoiceStuSb);
                        for (Map.Entry<String, List<QTStuInfo>> entry : wrongChoicesMap.entrySet()) {
                            String item = entry.getKey();
                            List<QTStuInfo> nameList = entry.getValue();
                            nums += nameList.size();
                            jointCSA(ssb, bgColor, item, nameList);
                        }
                        // The group arrow is shown only in this branch, and nothing in this method
                        // hides it again.
                        arrowIv.setVisibility(View.VISIBLE);
                        llDetail.addView(createCorrectInfoView(context, String.format(Locale.CHINA, WRONG_FORMAT, nums), ssb));
                    }
                } else {
                    //非多选情况下
                    //1.设置当前选项指示及对所有学生信息的信息展示
                    int size = arrowIvArray.size();

                    // Only the pointer whose key equals the tapped row's tag becomes visible, so
                    // exactly one option is marked at a time.
                    for (int j = 0; j < size; j++) {
                        int key = arrowIvArray.keyAt(j);
                        ImageView value = arrowIvArray.get(key);
                        if (key == index) {
                            value.setVisibility(View.VISIBLE);
                        } else {
                            value.setVisibility(View.GONE);
                        }
                    }

                    //后面详情页，展示所有的选项
                    ssb = new QTSpannableStringBuilder();
                    // In single choice the selection must equal the whole correct string. Any
                    // other letter falls through to the combined blank-and-wrong summary,
                    // whichever wrong letter was tapped.
                    if (correctChoices.equals(selectedOption)) {// 如果选择的是正确的选项
                        jointCSA(ssb, bgColor, correctChoices, rightStuList);
                        llDetail.addView(createCorrectInfoView(context, String.format(Locale.CHINA, RIGHT_FORMAT, rightStuList.size()), ssb));
                    } else {// 选择的是错误的选项
                        jointCSA(ssb, bgColor, "空", emptyChoiceStuSb);
                        nums = 0 + emptyChoiceStuSb.size();
                        for (Map.Entry<String, List<QTStuInfo>> entry : wrongChoicesMap.entrySet()) {
                            String item = entry.getKey();
                            List<QTStuInfo> nameList = entry.getValue();
                            nums += nameList.size();
                            jointCSA(ssb, bgColor, item, nameList);
                        }
                        llDetail.addView(createCorrectInfoView(context, String.format(Locale.CHINA, WRONG_FORMAT, nums), ssb));
                    }
                }
                // 点击埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                AppMethodBeat.o(112807);
            });
            // Rows are added in letter order, from A up to optionCount letters.
            llChoice.addView(view);
        }
        AppMethodBeat.o(112768);
    }

    /**
     * 拼接一个选项及选择该选项的学生信息
     */
    private static void jointCSA(QTSpannableStringBuilder ssb, int bgColor, String option, List<QTStuInfo> nameList) {
        AppMethodBeat.i(112771);
        // The option label gets a rounded background span padded by 4dp.
        CustomBackgroundSpan CSA = new CustomBackgroundSpan(bgColor, DensityUtil.dp2px(4.0F));
        // The resulting text reads, for example, " B " (with background), then three spaces, then
        // "3人：", then the formatted names and a newline, so successive calls stack one entry per
        // line in the same builder.
        ssb.append(" " + option + " ", CSA)
                .append("   ")
                .append(String.valueOf(nameList.size()))
                .append("人：");
        QTCorrectUtils.formatStuInfoListBuilder(ssb, nameList, true).append("\n");

        AppMethodBeat.o(112771);
    }

    /**
     * 初始化判断题批改布局
     *
     * @param container     容器
     * @param entity        题目对象
     * @param rightStuList  正确学生
     * @param wrongStuList  错误学生
     * @param emptyStuNames 未作答学生
     */
    public static void initJudgeCorrectLayout(final ViewGroup container, final QTQuestionEntity entity, List<QTStuInfo> rightStuList, List<QTStuInfo> wrongStuList, List<QTStuInfo> emptyStuNames) {
        AppMethodBeat.i(112774);

        // Clearing first lets repeated calls replace the previous summary instead of stacking it.
        container.removeAllViews();

        // The statistics are fetched for the selected index and only serve as a guard; the counts
        // shown come from the passed lists.
        QTStatisticsEntity statisticsEntity = QTQuestionUtils.getStatisticsData(entity, entity.getSelectedIndex());
        if (statisticsEntity == null) {
            AppMethodBeat.o(112774);
            return;
        }

        // A 1dp full-width divider, colored from resources, separates this summary from the
        // content above.
        View view = new View(container.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1.0F)));
        view.setBackgroundColor(container.getContext().getResources().getColor(R.color.qt_color_e0e0e0));
        container.addView(view);
        // 对的学生信息
        String rightCount = String.format(Locale.CHINA, "对 %d 人", rightStuList.size());
        // addJudgeCorrectInfoView drops empty lists, so a "对 0 人" row never appears. The same
        // holds for the wrong row below.
        addJudgeCorrectInfoView(container, rightCount, rightStuList);
        // 空的学生信息
        if (QTUtils.isListNotEmpty(emptyStuNames)) {
            // The blank row uses a styled "空" label followed by the count, instead of a plain
            // format string.
            QTSpannableStringBuilder builder = new QTSpannableStringBuilder();
            builder.append("空", new CustomBackgroundSpan(container.getContext().getResources().getColor(R.color.qt_color_d8d8d8), DensityUtil.dp2px(4.0F)))
                    .append("   ")
                    .append(String.valueOf(emptyStuNames.size()))
                    .append(" 人");
            addJudgeCorrectInfoView(container, builder, emptyStuNames);
        }

        // 错的学生信息
        String errorCount = String.format(Locale.CHINA, "错 %d 人", wrongStuList.size());
        addJudgeCorrectInfoView(container, errorCount, wrongStuList);

        AppMethodBeat.o(112774);
    }

    /**
     * 判断题添加对/错 对应的学生信息布局
     *
     * @param container   容器
     * @param title       对或错的描述信息
     * @param studentList 学生信息
     */
    private static void addJudgeCorrectInfoView(ViewGroup container, CharSequence title, List<QTStuInfo> studentList) {
        AppMethodBeat.i(112781);
        // An empty list adds nothing, so callers can pass every category without checking it
        // first.
        if (QTUtils.isListEmpty(studentList)) {
            AppMethodBeat.o(112781);
            return;
        }

        View view = View.inflate(container.getContext(), R.layout.qt_item_correct_all_info, null);
        TextView tvCount = view.findViewById(R.id.qt_student_num_tv);
        TextView tvStudent = view.findViewById(R.id.qt_student_names_tv);
        tvCount.setText(title);
        tvStudent.setText(QTCorrectUtils.formatStuInfoListBuilder(studentList, true));
        // The link movement method lets clickable spans inside the formatted names respond to
        // taps.
        tvStudent.setMovementMethod(LinkMovementMethod.getInstance());

        container.addView(view);
        AppMethodBeat.o(112781);
    }

    /**
     * 创建批改信息布局：标题及学生信息
     */

    public static View createCorrectInfoView(Context context, CharSequence title, CharSequence studentList) {
        AppMethodBeat.i(112784);
        // The view is returned unattached, and the caller decides where to add it.
        View view = View.inflate(context, R.layout.qt_item_correct_all_info, null);
        TextView tvCount = view.findViewById(R.id.qt_student_num_tv);
        TextView tvStudent = view.findViewById(R.id.qt_student_names_tv);
        tvCount.setText(title);
        tvStudent.setText(studentList);
        tvStudent.setMovementMethod(LinkMovementMethod.getInstance());
        AppMethodBeat.o(112784);
        return view;
    }
}
