/*
 * Feeds exam questions into a list view and can switch to showing only the questions flagged as
 * wrong. setList keeps two private lists: the full input and its wrong-only subset. It hands the
 * list chosen by the wrong-only flag to the base adapter, and changeSubQuestionWrongStatus flips
 * the flag and swaps the shown list without rebuilding either one. Each row is a
 * CatalogueQuestionListViewHolder. Its update shows or hides the header, score, capture, notes,
 * tags, dividers and explanation depending on whether the question is a sub-question, then renders
 * the question body through QTQuestionView. Clicks on parts of a row go out through
 * onItemChildViewClick with numeric codes.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.utils.ExamUtils;
import com.xh.abrustu.exam.view.ExamStudentAnswerView;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.richtext.XHRichText;
import com.xh.view.ToastUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ExaminationQuestionListAdapter extends BaseListViewAdapter<QuestionBean> {

    /**
     * 学科 id
     */
    private int subjectId;
    /**
     * “子题”的状态
     */
    private boolean subQuestionStatus;
    /**
     * “只看错题”的状态
     */
    private boolean subQuestionWrongStatus;
    /**
     * 便签开关
     */
    private int noteSwitch = 0;
    /**
     * 只看错题时显示的数据
     */
    private List<QuestionBean> wrongData = new LinkedList<>();

    /**
     * Copy of the last list given to setList, in the same order. wrongData holds its wrong-only
     * subset. setList refills both lists but never replaces them, so references returned by
     * getOriginalData and getDataByWrongStatus stay valid, though their contents change on each
     * setList.
     */
    private List<QuestionBean> originalData = new LinkedList<>();
    /**
     * 构造函数
     */
    public ExaminationQuestionListAdapter(Context context) {
        super(context);
    }

    public int getNoteSwitch() {
        return noteSwitch;
    }

    public void setNoteSwitch(int noteSwitch) {
        this.noteSwitch = noteSwitch;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isSubQuestionStatus() {
        return subQuestionStatus;
    }

    public void setSubQuestionStatus(boolean subQuestionStatus) {
        this.subQuestionStatus = subQuestionStatus;
    }

    public boolean isSubQuestionWrongStatus() {
        return subQuestionWrongStatus;
    }

    /**
     * Only stores the flag. The shown list changes on the next setList, or when
     * changeSubQuestionWrongStatus is used instead.
     */
    public void setSubQuestionWrongStatus(boolean subQuestionWrongStatus) {
        this.subQuestionWrongStatus = subQuestionWrongStatus;
    }

    /**
     * This calls super.setList, not this class's own setList. The override clears both lists
     * before copying, so it would empty the very list it was passed and leave the adapter with no
     * rows. Example: with 5 questions, 2 of them wrong-only, passing true shows 2 rows and passing
     * false shows all 5 again.
     */
    public void changeSubQuestionWrongStatus(boolean subQuestionWrong) {
        setSubQuestionWrongStatus(subQuestionWrong);
        super.setList(getDataByWrongStatus());
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own live list, not a copy, so changes made through it alter the
     * adapter's data.
     */
    public List<QuestionBean> getDataByWrongStatus() {
        if (subQuestionWrongStatus) {
            return this.wrongData;
        } else {
            return this.originalData;
        }
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    @Override
    protected BaseViewHolder<QuestionBean> getViewHolder(int viewType) {
        return new CatalogueQuestionListViewHolder(context);
    }

    public List<QuestionBean> getOriginalData() {
        return originalData;
    }

    /**
     * A null list leaves both lists empty, so the adapter shows no rows. Every question is copied
     * in order into originalData, and each one whose isWrongOnly is true is also appended to
     * wrongData. Both lists therefore keep the input order.
     */
    @Override
    public void setList(List<QuestionBean> list) {
        wrongData.clear();
        originalData.clear();
        if (list != null) {
            originalData.addAll(list);
            for (QuestionBean bean : list) {
                if (bean.isWrongOnly()) {
                    wrongData.add(bean);
                }
            }
        }
        super.setList(getDataByWrongStatus());
    }

    /**
     * Holder for one question row. The binding class above finds its views. questionInfoDto is
     * replaced on each update and read later by the click listeners and by initForAddQuestion.
     */
    class CatalogueQuestionListViewHolder extends BaseViewHolder<QuestionBean> {

        @BindView(com.xh.abrutchrank.R.id.txt_topic_index)
        TextView mTxtTopicIndex;//题目的索引
        @BindView(R.id.txt_topic_score)
        TextView mTxtTopicScore;//题目的分数
        @BindView(R.id.txt_right_num)
        TextView txtRightNum;//正确率
        @BindView(com.xh.abrutchrank.R.id.txt_topic_lecture)
        ImageView mTxtTopicLecture;//讲解视频图标
        @BindView(R.id.txt_good_response)
        TextView txtGoodResponse;//优质回答数
        @BindView(R.id.img_multi_select)
        ImageView mImgMultiSelect;//多选题
        @BindView(R.id.txt_capture)
        TextView txtCapture;//攻克情况
        @BindView(R.id.txt_teacher_notes)
        TextView txtTeacherNotes;//老师便签
        @BindView(R.id.txt_student_notes)
        TextView txtStudentNotes;//学生便签

        @BindView(com.xh.abrutchrank.R.id.qt_question_view)
        QTQuestionView mQtQuestionView;//题目内容信息

        @BindView(R.id.qt_question_rl)
        RelativeLayout mQtQuestionRl;

        @BindView(R.id.layout_topic_head_info)
        View mLayoutTopicHeadInfo;//题目头部信息

        @BindView(com.xh.abrutchrank.R.id.flow_tag_view)
        FlowTagView mFlowTagView;

        /**
         * 投诉信息
         */
        @BindView(R.id.ll_topic_complain)
        LinearLayout mLLTopicComplain;

        @BindView(com.xh.abrutchrank.R.id.ll_topic_report_error)
        LinearLayout mLLTopicReportError;

        @BindView(R.id.two_line)
        View twoLine;

        @BindView(R.id.three_line)
        View threeLine;

        @BindView(R.id.four_line)
        View fourLine;
        @BindView(com.xh.abrutchrank.R.id.ll_explain)
        ViewGroup mLLExplain;
        @BindView(com.xh.abrutchrank.R.id.txt_explain)
        XHRichText mTvExplain;
        @BindView(com.xh.abrutchrank.R.id.parent_divider_line)
        View parentDividerLine;
        @BindView(com.xh.abrutchrank.R.id.son_divider_line)
        View sonDividerLine;

        @BindView(R.id.ll_student_answer)
        View llStudentAnswer;
        @BindView(R.id.examStudentAnswerView)
        ExamStudentAnswerView examStudentAnswerView;
        @BindView(R.id.v_more)
        View v_more;
        private ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto;
        /**
         * Original capture text colors, taken from the view the first time a top-level question is
         * bound and reapplied on every top-level bind. This is needed because the 已攻克 state turns
         * the text grey, and a reused row must not keep that grey.
         */
        private ColorStateList captureTextColors;
        /**
         * The listener last added to mQtQuestionView, kept so it can be removed before the next
         * one is added.
         */
        private View.OnAttachStateChangeListener attachStateListener;

        public CatalogueQuestionListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initListener() {
            // Listeners are set once per holder. Each forwards the clicked view with a fixed code
            // so the list's owner can tell the clicks apart: 1 teacher notes, 2 student notes, 3
            // capture, 4 lecture video, 7 good answers, 8 more.
            super.initListener();
            txtTeacherNotes.setOnClickListener(v -> {
                onItemChildViewClick(v, 1);
            });
            txtStudentNotes.setOnClickListener(v -> {
                onItemChildViewClick(v, 2);
            });
            txtCapture.setOnClickListener(v -> {
                //已攻克
                if (questionInfoDto.getNeedCapture() != 2) {
                    // Status 2 is the 已攻克 state, which sends no event. The status is read from the
                    // dto stored by the latest update, so this relies on update having run first.
                    onItemChildViewClick(v, 3);
                }
            });
            mTxtTopicLecture.setOnClickListener(v -> {
                //视频讲解
                onItemChildViewClick(v, 4);
            });
            // Answer-picture clicks pass on the position and data that ExamStudentAnswerView
            // supplies, instead of a fixed code.
            examStudentAnswerView.setOnChildViewClickListener((view, position, data) -> {
                onItemChildViewClick(view, position, data);
            });

            //优质回答
            txtGoodResponse.setOnClickListener(view -> {
                onItemChildViewClick(view, 7);
            });
            //更多
            v_more.setOnClickListener(view -> {
                onItemChildViewClick(view, 8);
            });
        }

        @Override
        protected void update(QuestionBean entity) {
            // Rows are reused, so each branch below sets the visibility of every view it touches;
            // a view left unset would keep the previous question's state. The dto is stored for
            // the click listeners and for initForAddQuestion.
            questionInfoDto = entity.getQuestionInfoDto();
            boolean sonQuestion = TopicUtil.isSonQuestion(entity);
            // The report-error and complain blocks are hidden for every question, top-level or
            // sub-question.
            mLLTopicReportError.setVisibility(View.GONE);
            mLLTopicComplain.setVisibility(View.GONE);
            if (!sonQuestion) {
                twoLine.setVisibility(View.VISIBLE);
                v_more.setVisibility(View.VISIBLE);
                txtRightNum.setVisibility(View.VISIBLE);
                mTxtTopicScore.setVisibility(View.VISIBLE);
                // Made visible here, but hidden again further down when the question has no note
                // content.
                txtStudentNotes.setVisibility(View.VISIBLE);
                //题目老师笔记
                if (questionInfoDto.isExistTeacherNote()) {
                    txtTeacherNotes.setVisibility(View.VISIBLE);
                } else {
                    txtTeacherNotes.setVisibility(View.GONE);
                }
                //题目讲解
                if (questionInfoDto.isExistLectrue()) {
                    mTxtTopicLecture.setVisibility(View.VISIBLE);
                } else {
                    mTxtTopicLecture.setVisibility(View.GONE);
                }
                // A top-level row shows its own index, e.g. index 3 gives 第3题.
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", entity.getIndex()));
                String score = KotlinUtils.getScore(questionInfoDto.getMaxScore());
                mTxtTopicScore.setText(score);
                // Example: 12 right out of 40 students gives 正确：12/40人.
                txtRightNum.setText(String.format(Locale.getDefault(), "正确：%d/%d人", questionInfoDto.getRightCount(), questionInfoDto.getStudentCount()));
                //有优质回答时显示优质回答数
                if (!TopicUtil.isNotNewNeedProofread(entity.getQuestionSystemType()) && questionInfoDto.getExcellentAnswerCount() > 0) {
                    // Shown only when isNotNewNeedProofread is false for the question type and the
                    // count is above zero. The whole text is colored and underlined.
                    txtGoodResponse.setVisibility(View.VISIBLE);
                    String source = String.format(Locale.getDefault(), "优质回答：%d", questionInfoDto.getExcellentAnswerCount());
                    txtGoodResponse.setText(SpannableStringBuilderUtil.createColorAndUnderline(source, source, Utils.getColor(context, R.color.color_5a8948)));
                } else {
                    txtGoodResponse.setVisibility(View.GONE);
                }
                txtCapture.setVisibility(View.VISIBLE);
                // Cached once, from the view's colors before this holder has changed them, and
                // then restored on every bind.
                if (captureTextColors == null) {
                    captureTextColors = txtCapture.getTextColors();
                }
                txtCapture.setTextColor(captureTextColors);
                // The capture state below is chosen from this status together with the subject,
                // sub-question mode and assignment flag.
                int needNote = questionInfoDto.getNeedCapture();
                // Status 1 or 4 shows 攻克 on its picture. 2 shows 已攻克. Any other status hides the view.
                if (needNote == 1 || needNote == 4) {
                    //如果不是理科
                    if (ExamUtils.checkNotScience(subjectId)) {
                        // When checkNotScience is true, the capture view appears only as the blue
                        // 攻克 button, and only when sub-question mode is on and the question is
                        // assigned. Otherwise it is cleared and hidden.
                        if (isSubQuestionStatus() && questionInfoDto.isAssignStatus()) {
                            txtCapture.setText("攻克");
                            txtCapture.setBackground(Utils.getDrawable(context, R.mipmap.gongke_blue));
                        } else {
                            txtCapture.setText("");
                            txtCapture.setBackground(Utils.getDrawable(context, R.mipmap.gongke_grey));
                            txtCapture.setVisibility(View.GONE);
                        }
                    } else {
                        // For other subjects the text always reads 攻克. It is blue when
                        // sub-question mode and assignment both hold, or when the status is 1, and
                        // grey otherwise. Example: status 4 and not assigned gives a grey 攻克.
                        if ((isSubQuestionStatus() && questionInfoDto.isAssignStatus()) || needNote == 1) {
                            txtCapture.setText("攻克");
                            txtCapture.setBackground(Utils.getDrawable(context, R.mipmap.gongke_blue));
                        } else {
                            txtCapture.setText("攻克");
                            txtCapture.setBackground(Utils.getDrawable(context, R.mipmap.gongke_grey));
                        }
                    }
                } else if (needNote == 2) {
                    // The background is cleared and the text turned grey. The colors cached above
                    // undo this on the next top-level bind.
                    txtCapture.setText("已攻克");
                    txtCapture.setBackground(null);
                    txtCapture.setTextColor(Utils.getColor(context, R.color.color_999999));
                } else {
                    txtCapture.setVisibility(View.GONE);
                }
                // An empty note list hides the student-notes view, even though it was made visible
                // above.
                if (Utils.isListEmpty(questionInfoDto.getNoteContent())) {
                    txtStudentNotes.setText("");
                    txtStudentNotes.setBackground(Utils.getDrawable(context, R.mipmap.add_note_icon));
                    txtStudentNotes.setVisibility(View.GONE);
                } else {
                    txtStudentNotes.setText("我的便签");
                    txtStudentNotes.setBackground(null);
                    txtStudentNotes.setVisibility(View.VISIBLE);

                }
                // The tag list must not be null, since its size is read. A new TagAdapter is set
                // on every bind so tags from a previously bound question are not kept.
                List<TagRelationBean> tagRelationBeans = entity.getTagRelationBeans();
                //知识点信息
                if (tagRelationBeans.size() == 0) {
                    mFlowTagView.setVisibility(View.GONE);
                } else {
                    mFlowTagView.setVisibility(View.VISIBLE);
                    TagAdapter tagAdapter = new TagAdapter();
                    mFlowTagView.setAdapter(tagAdapter);
                    tagAdapter.addAll(tagRelationBeans);
                }
            } else {
                // A sub-question shows its parent's index and its own, e.g. sub-question 2 of
                // question 3 shows 3-2. Its other header extras are hidden below.
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "%d-%d", entity.getParentIndex(), entity.getIndex()));
                v_more.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                txtRightNum.setVisibility(View.GONE);
                txtGoodResponse.setVisibility(View.GONE);
                txtCapture.setVisibility(View.GONE);
                txtStudentNotes.setVisibility(View.GONE);
                txtTeacherNotes.setVisibility(View.GONE);
                twoLine.setVisibility(View.GONE);
                mFlowTagView.setVisibility(View.GONE);
                mTxtTopicLecture.setVisibility(View.GONE);
            }
            // Student answer pictures are decided the same way for top-level questions and
            // sub-questions.
            if (TopicUtil.isShowStudentAnswer(questionInfoDto, entity.getQuestionSystemType())) {
                llStudentAnswer.setVisibility(View.VISIBLE);
                examStudentAnswerView.updateAnswerUrlList(entity.getIndex(), questionInfoDto.getAnswerUrlList(), entity.getPicStatus());
            } else {
                llStudentAnswer.setVisibility(View.GONE);
            }
            // A sub-question gets the son divider. A top-level question with an index above 1 gets
            // the parent divider, and the first question (index 1 or less) gets neither.
            if (sonQuestion) {
                sonDividerLine.setVisibility(View.VISIBLE);
                parentDividerLine.setVisibility(View.GONE);
            } else {
                if (entity.getIndex() > 1) {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.VISIBLE);
                } else {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(entity.getExplainContent())) {
                mLLExplain.setVisibility(View.GONE);
            } else {
                mLLExplain.setVisibility(View.VISIBLE);
                KotlinUtils.Companion.setRichText(entity.getExplainContent(), mTvExplain);
            }
            // A null answer file list counts as zero files.
            boolean isMultiChoice = TopicUtil.isMultiChoice(entity.getQuestionSystemType(), entity.getAnswerFileList() == null ? 0 : entity.getAnswerFileList().size());
            mImgMultiSelect.setVisibility(isMultiChoice ? View.VISIBLE : View.GONE);
            // threeLine and fourLine depend on the lecture and multi-select views, so these checks
            // must run after both of those views' visibility has been set above.
            if (KotlinUtils.Companion.judgeViewListStatus(mTxtTopicLecture, mImgMultiSelect)) {
                threeLine.setVisibility(View.VISIBLE);
            } else {
                threeLine.setVisibility(View.GONE);
            }
            if (KotlinUtils.Companion.judgeAllViewListStatus(mTxtTopicLecture, mImgMultiSelect)) {
                fourLine.setVisibility(View.VISIBLE);
            } else {
                fourLine.setVisibility(View.GONE);
            }

            // Runs last, after questionInfoDto has been stored, because it reads the dto to
            // restore the student's answers.
            initForAddQuestion(entity);

        }

        /**
         * Choice questions are built in finish mode. When a dto is present, the student's chosen
         * options and the right answer are restored onto them. All other types are built in browse
         * mode.
         */
        private void initForAddQuestion(QuestionBean questionBean) {
            QTQuestion qtQuestion;
            if (TopicUtil.isChoice(questionBean.getQuestionSystemType())) {
                qtQuestion = TopicUtil.getQtQuestionForFinish(questionBean,
                        TopicUtil.getQTQuestionEntityList());
                if (questionInfoDto != null) {
                    //恢复学生选项答案
                    TopicUtil.recoverStudentAnswerDataIml(qtQuestion, questionInfoDto.getAnswerList(),
                            questionBean.getQuestionSystemType(), questionInfoDto.getRight());
                }
            } else {
                //其他类型题目按浏览模式展示
                qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(questionBean,
                        TopicUtil.getQTQuestionEntityList());
            }
            // Any exception while filling the question view is printed and shown as a short toast
            // with its message, and binding of the row continues past it.
            try {
                mQtQuestionView.setQuestion(qtQuestion);
                mQtQuestionView.setStemImgListener(s -> {
                    //题干图片点击，弹窗查看大图
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), s);
                });
                // The view's tags carry a fixed value under tag_first and the question bean under
                // tag_second, for code that reads them from the view later.
                mQtQuestionView.setTag(R.id.tag_first, 4);
                // 记录题目数据
                mQtQuestionView.setTag(R.id.tag_second, questionBean);
                //听力点击事件
                mQtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                    @Override
                    public void play() {
                    }

                    @Override
                    public void pause() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort(context, e.getMessage());
            }

            // The previous listener is removed before a new one is added, so a reused holder keeps
            // at most one attach listener on the question view.
            if (attachStateListener != null) {
                mQtQuestionView.removeOnAttachStateChangeListener(attachStateListener);
            }
            attachStateListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            mQtQuestionView.addOnAttachStateChangeListener(attachStateListener);
        }

        @Override
        protected int layoutId() {
            // Layout inflated for each row. It must contain every id bound in the binding class.
            return R.layout.item_exam_topic;
        }
    }
}
