/*
 * Renders one competition question from a MatchResultInfoResponse inside a data-bound frame
 * layout, and reports user actions upward through onChildViewClick. update fills the header row
 * (number, type, extra-time and home-exit markers, tags), the explanation, the micro-lecture and
 * multi-select markers, and the separator line, in that order. initForAddQuestion then hands the
 * question body to QTQuestionView, restoring any stored student answer. The questionBean field is
 * shared between update and the click handler, so onClick reports whatever question the last
 * update stored.
 */
package com.xh.abrustu.competition.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.abrustu.networkapi.entity.MatchResultInfoResponse;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.richtext.XHRichText;
import com.xh.view.ToastUtil;

import java.util.List;
import java.util.Locale;

/**
 * description: 科目页面题目显示页面
 */
public class CptQuestionContentView extends BaseDataFrameLayout<MatchResultInfoResponse> {
    @BindView(com.xh.abrutchrank.R.id.txt_topic_index)
    TextView mTxtTopicIndex;
    @BindView(R.id.txt_topic_difficulty)
    TextView mTxtTopicDifficulty;
    @BindView(R.id.txt_topic_score)
    TextView mTxtTopicScore;
    @BindView(R.id.txt_topic_type)
    TextView mTxtTopicType;
    @BindView(R.id.img_extra_time)
    View mExtraTime;
    @BindView(R.id.img_homeExit)
    View mHomeExit;
    @BindView(com.xh.abrutchrank.R.id.txt_topic_lecture)
    ImageView mTxtTopicLecture;
    @BindView(R.id.img_multi_select)
    ImageView mImgMultiSelect;
    @BindView(com.xh.abrutchrank.R.id.qt_question_view)
    QTQuestionView mQtQuestionView;
    @BindView(R.id.qt_question_rl)
    RelativeLayout mQtQuestionRl;
    @BindView(com.xh.abrutchrank.R.id.flow_tag_view)
    FlowTagView mFlowTagView;
    @BindView(R.id.ll_topic_complain)
    LinearLayout mLLTopicComplain;
    @BindView(com.xh.abrutchrank.R.id.ll_topic_report_error)
    LinearLayout mLLTopicReportError;
    @BindView(R.id.txt_topic_report_error)
    TextView mTxtTopicReportError;
    @BindView(R.id.space_line_one)
    View mSpaceLineOne;
    @BindView(com.xh.abrutchrank.R.id.ll_explain)
    ViewGroup mLLExplain;
    @BindView(com.xh.abrutchrank.R.id.txt_explain)
    XHRichText mTvExplain;

    @BindView(com.xh.abrutchrank.R.id.parent_divider_line)
    View parentDividerLine;
    @BindView(com.xh.abrutchrank.R.id.son_divider_line)
    View sonDividerLine;
    @BindView(R.id.tv_ask)
    TextView tvAsk;

    /**
     * Set by update and read by onClick, which forwards it with each click code; a null question
     * bean from the response leaves it null.
     */
    private QuestionBean questionBean;

    /**
     * Kept so the next update can remove the previous listener before adding a new one.
     */
    private OnAttachStateChangeListener mQtAttachListener;

    public CptQuestionContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int layoutId() {
        return R.layout.item_science_question;
    }


    @Override
    public void update(MatchResultInfoResponse data) {
        // A null response returns at once and leaves the previously shown question on screen.
        if (data == null) {
            return;
        }

        // The ask button is made visible before the question check, so it stays visible even when
        // the content is missing.
        tvAsk.setVisibility(VISIBLE);

        questionBean = data.getQuestionBean();
        // With no question bean there is nothing to render; a toast is shown and the other views
        // keep their previous state.
        if (questionBean == null) {
            CustomToastUtil.showInfoToast("题目内容为空");
            return;
        }

        boolean isSonQuestion = TopicUtil.isSonQuestion(questionBean);
        // 填充题目题号和信息
        mLLTopicReportError.setVisibility(View.GONE);
        // Both report rows are hidden for every question, main or sub.
        mLLTopicComplain.setVisibility(View.GONE);
        // Main questions get a full header; sub-questions only get a compound number and have the
        // other header items hidden.
        if (!isSonQuestion) {
            // For example, index 5 is shown as "第5题".
            mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", questionBean.getIndex()));
            mTxtTopicDifficulty.setVisibility(View.VISIBLE);
            // The difficulty slot shows the question type name looked up from the user type, not a
            // difficulty.
            mTxtTopicDifficulty.setText(QuestionTypeMap.getQuestionTypeName(questionBean.getQuestionUserType()));
            mTxtTopicScore.setVisibility(View.GONE);
            mTxtTopicType.setVisibility(View.GONE);
            // Only the value 1 shows the extra-time marker; any other value hides it.
            if (data.getExtend() == 1) {
                mExtraTime.setVisibility(View.VISIBLE);
            } else {
                mExtraTime.setVisibility(View.GONE);
            }
            // A null flag is treated as false, so the marker is hidden.
            if (data.getHomeExit() != null && data.getHomeExit() == true) {
                mHomeExit.setVisibility(View.VISIBLE);
            } else {
                mHomeExit.setVisibility(View.GONE);
            }
            List<TagRelationBean> relationBeans = questionBean.getTagRelationBeans();
            // An empty tag list makes the tag view INVISIBLE rather than GONE, so it still
            // reserves its space in the layout.
            if (relationBeans.size() == 0) {
                mFlowTagView.setVisibility(INVISIBLE);
            } else {
                mFlowTagView.setVisibility(VISIBLE);
                // A fresh adapter is attached on each update, so tags from the previous question
                // are not carried over.
                TagAdapter<TagRelationBean> tagAdapter = new TagAdapter<>();
                mFlowTagView.setAdapter(tagAdapter);
                tagAdapter.addAll(relationBeans);
            }
        } else {
            // For example, parent index 3 and index 2 give "3-2".
            mTxtTopicIndex.setText(String.format(Locale.getDefault(), "%d-%d", questionBean.getParentIndex(), questionBean.getIndex()));
            mTxtTopicDifficulty.setVisibility(View.GONE);
            mTxtTopicScore.setVisibility(View.GONE);
            mTxtTopicType.setVisibility(View.GONE);
        }

        if (isSonQuestion) {
            sonDividerLine.setVisibility(View.GONE);
            parentDividerLine.setVisibility(View.GONE);
        } else if (questionBean.getIndex() > 1) {
            sonDividerLine.setVisibility(View.GONE);
            parentDividerLine.setVisibility(View.GONE);
        } else {
            sonDividerLine.setVisibility(View.GONE);
            parentDividerLine.setVisibility(View.GONE);
        }

        // The explanation appears only when it has content, the question is not being answered
        // right now, and answers are not closed.
        if (!TextUtils.isEmpty(questionBean.getExplainContent()) && !questionBean.isTopicDoing() && !questionBean.isCloseAnswer()) {
            // 填充解析内容
            mLLExplain.setVisibility(View.VISIBLE);
            KotlinUtils.Companion.setRichText(questionBean.getExplainContent(), mTvExplain);
        } else {
            mLLExplain.setVisibility(View.GONE);
        }

        //添加微课
        if (questionBean.hasMicroLecture()) {
            mTxtTopicLecture.setVisibility(VISIBLE);
        } else {
            mTxtTopicLecture.setVisibility(GONE);
        }

        // A null answer file list counts as zero files when checking for multi-choice.
        boolean isMultiSelect = TopicUtil.isMultiChoice(questionBean.getQuestionSystemType(), (null == questionBean.getAnswerFileList() ? 0 : questionBean.getAnswerFileList().size()));
        mImgMultiSelect.setVisibility(isMultiSelect ? VISIBLE : GONE);
        // Must run after the lecture, multi-select and extra-time visibilities are set, because
        // the separator's state is judged from those three views.
        boolean showSpaceLine = KotlinUtils.Companion.judgeViewListStatus(mTxtTopicLecture, mImgMultiSelect, mExtraTime);
        if (showSpaceLine) {
            mSpaceLineOne.setVisibility(VISIBLE);
        } else {
            mSpaceLineOne.setVisibility(GONE);
        }

        // The question body is set up last, after the header and explanation are settled.
        initForAddQuestion(questionBean);

    }

    private void initForAddQuestion(final QuestionBean questionBean) {
        //获取qtQuestion
        QTQuestion qtQuestion = TopicUtil.getQtQuestionForFinish(questionBean, TopicUtil.getQTQuestionEntityList());
        //学生答案
        if (questionBean.getStudentQuestionBean() != null) {
            // A stored student answer is written back into the QTQuestion before it is shown,
            // under the "DEFAULT_SCIENCE" key.
            TopicUtil.recoverStudentAnswerDataIml("DEFAULT_SCIENCE", qtQuestion, questionBean.getStudentQuestionBean().getStudentAnswer());
        }
        //赋值
        try {
            // Any exception while setting the question or its listeners is printed and shown as a
            // short toast; the attach listener below is still replaced.
            mQtQuestionView.setQuestion(qtQuestion);
            //题干图片点击查看大图
            mQtQuestionView.setStemImgListener((imageUri) -> {
                // A tapped stem image opens in a large-photo dialog that uses the container's
                // context.
                DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), imageUri);
            });
            //文件播放
            mQtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                @Override
                public void play() {
                    // Play and pause both report code 9 with the question's listening file URL.
                    onChildViewClick(mQtQuestionView, 9, questionBean.getFileListeningUrl());
                }

                @Override
                public void pause() {
                    onChildViewClick(mQtQuestionView, 9, questionBean.getFileListeningUrl());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(context, e.getMessage());
        }

        // Removing the old listener first keeps repeated updates from stacking listeners on the
        // same view.
        mQtQuestionView.removeOnAttachStateChangeListener(mQtAttachListener);
        mQtAttachListener = new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                //视图attach
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //视图dettach
            }
        };
        mQtQuestionView.addOnAttachStateChangeListener(mQtAttachListener);
    }


    @OnClick({com.xh.abrutchrank.R.id.txt_topic_lecture, R.id.tv_ask})
    protected void onClick(View view) {
        // Dispatches on the view id: the ask button reports code 14 and the lecture icon reports
        // code 3, each with the current question bean.
        int id = view.getId();
        if (id == R.id.tv_ask) {
            onChildViewClick(view, 14, questionBean);
        } else if (id == com.xh.abrutchrank.R.id.txt_topic_lecture) {
            onChildViewClick(view, 3, questionBean);
        }
    }
}
