/*
 * Shows a scrolling list of Chinese-basics questions, each drawn through QTQuestionView, with a
 * numbered header, a difficulty label, an optional explanation, a favourite icon, an error-report
 * button and, for listening-writing questions, a play button. One InitData built in the
 * constructor is reused for every row: convert stores the current QuestionBean in it and hands it
 * straight to QuestionHolder.bindData, which reads it at once. Every clickable child gets the same
 * OnChildrenViewClickListener and carries its QuestionBean in the tag_second tag. The listener can
 * then route each click by view id to the OnItemClickListener set by the caller.
 */
package com.xh.common.chinesebasics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.common.R;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.classes.InitData;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.util.XHToast;

import java.util.Locale;

/**
 * 语文基础题型
 */
public class ChineseBasicQuestionAdapter extends BaseQuickAdapter<QuestionBean, ChineseBasicQuestionAdapter.QuestionHolder> implements LoadMoreModule {
    /**
     * Shared by all rows; only its QuestionBean changes per bind, while book id, collect flag and
     * click listener stay as set in the constructor.
     */
    private InitData initData;
    /**
     * May stay null, in which case OnChildrenViewClickListener drops every click.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChineseBasicQuestionAdapter(String bookId, boolean collectEnable) {
        super(R.layout.item_chinese_basic_question);
        initData = new InitData();
        initData.setBookId(bookId);
        initData.setCollectEnabled(collectEnable);
        // One listener instance serves every child view of every row, so it tells targets apart by
        // view id and tag rather than by anything it captures.
        initData.setmOnClickListener(new OnChildrenViewClickListener());
    }

    @Override
    protected void convert(QuestionHolder helper, QuestionBean item) {
        // Must be set before bindData, because the holder reads the question from initData and not
        // from the item argument.
        initData.setQuestionBean(item);
        helper.bindData(initData);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the project's own load-more module instead of the library default.
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Looks up all views once, at creation; bindData then refreshes them on every reuse, so each
     * branch sets visibility both ways to undo the state an earlier row left behind.
     */
    static class QuestionHolder extends BaseViewHolder {
        TextView mTxtTopicIndex;
        TextView mTxtTopicDifficulty;
        TextView mTxtTopicScore;
        TextView mTxtTopicExplain;
        /* 收藏 */
        ImageView mTxtTopicCollect;
        /* 题型 */
        QTQuestionView mQtQuestionView;
        RelativeLayout mQtQuestionRl;
        /* 题目纠错 */
        TextView mTxtTopicReportError;
        LinearLayout mLlTopicReportError;
        TextView mTvDraft;
        ImageView mIvPlay;
        /**上题与下题的空白line*/
        View mSpaceLineOne;
        /**解析父布局*/
        ViewGroup mLLExplain;
        View parentDividerLine;
        View sonDividerLine;
        /**解析内容*/
        TextView mTvExplain;

        /**
         * Keeps a reused holder from adding the attach-state listener again on each rebind.
         */
        private boolean attachListenerAdded;

        public QuestionHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            mTxtTopicIndex = getView(R.id.txt_topic_index);
            mTxtTopicDifficulty = getView(R.id.txt_topic_difficulty);
            mTxtTopicScore = getView(R.id.txt_topic_score);
            mTxtTopicExplain = getView(R.id.txt_topic_explain);
            mTxtTopicCollect = getView(R.id.txt_topic_collect);
            mQtQuestionView = getView(R.id.qt_question_view);
            mQtQuestionRl = getView(R.id.qt_question_rl);
            mTxtTopicReportError = getView(R.id.txt_topic_report_error);
            mLlTopicReportError = getView(R.id.ll_topic_report_error);
            mTvDraft = getView(R.id.txt_topic_draft_book);
            mIvPlay = getView(R.id.iv_play_voice);
            mSpaceLineOne = getView(R.id.space_line_one);
            mLLExplain = getView(R.id.ll_explain);
            mTvExplain = getView(R.id.txt_explain);
            parentDividerLine=getView(R.id.parent_divider_line);
            sonDividerLine=getView(R.id.son_divider_line);

            // Draft and score views are hidden here, and no bind path shows them again.
            mTvDraft.setVisibility(View.GONE);
            mTxtTopicScore.setVisibility(View.GONE);
        }

        public void bindData(InitData initData) {
            QuestionBean questionBean = initData.getQuestionBean();
            // True when the question is a child question; such rows use the child divider instead
            // of the parent one.
            boolean hasChildren = TopicUtil.isSonQuestion(initData.getQuestionBean());

            // Numbering follows list position: adapter position 0 shows 第1题 and position 4 shows
            // 第5题.
            mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", getAdapterPosition() + 1));
            mTxtTopicDifficulty.setText(String.format(Locale.getDefault(), "(%s)", ChineseBasicTopicUtil.getUserType(questionBean.getQuestionUserType())));
            // A child question shows the child divider. Otherwise every row after the first shows
            // the parent divider: position 2 gives 3>1, so the parent divider is visible. Position
            // 0 gives 1>1, which is false, so both are hidden and the list does not start with a
            // line.
            if(hasChildren){
                sonDividerLine.setVisibility(View.VISIBLE);
                parentDividerLine.setVisibility(View.GONE);
            }else if(getAdapterPosition()+1>1){
                sonDividerLine.setVisibility(View.GONE);
                parentDividerLine.setVisibility(View.VISIBLE);
            }else{
                sonDividerLine.setVisibility(View.GONE);
                parentDividerLine.setVisibility(View.GONE);
            }
            String explainContent=questionBean.getExplainContent();
            // The explanation block is hidden when there is no text, or while initData marks the
            // topic as being done.
            if (TextUtils.isEmpty(explainContent)||initData.isTopicDoing()) {
                mLLExplain.setVisibility(View.GONE);
            } else {
                mLLExplain.setVisibility(View.VISIBLE);
                KotlinUtils.Companion.setRichText(explainContent,mTvExplain);
            }
            initForCollectTxtShow(questionBean, initData.getmOnClickListener(), initData.isCollectEnabled());
            initForAddQuestion(initData);
            // The tag carries the question so that OnChildrenViewClickListener can pass it to
            // onReportError.
            mLlTopicReportError.setTag(R.id.tag_second, questionBean);
            mLlTopicReportError.setOnClickListener(initData.getmOnClickListener());

            // Only listening-writing question types show the play button; its tag and listener are
            // set only in this branch.
            if (ChineseBasicTopicUtil.isListeningWriteQuestion(questionBean.getQuestionUserType())) {
                mIvPlay.setVisibility(View.VISIBLE);
                mIvPlay.setTag(R.id.tag_second, questionBean);
                mIvPlay.setOnClickListener(initData.getmOnClickListener());
            } else {
                mIvPlay.setVisibility(View.GONE);
            }

        }

        /**
         * 加载题目并恢复学生作答
         *
         * @param initData
         */
        private void initForAddQuestion(InitData initData) {
            final QuestionBean questionBean = initData.getQuestionBean();
            // Stays null when there is no student record, which counts as unanswered below.
            String answer = null;
            if (questionBean.getStudentQuestionBean() != null) {
                answer = questionBean.getStudentQuestionBean().getStudentAnswer();
            }
            QTQuestion qtQuestion;
            // An empty answer, or the literal text "[]", counts as unanswered and builds the
            // browse form; any other answer builds the finished form.
            if ((TextUtils.isEmpty(answer) || TextUtils.equals(answer, "[]"))) {
                qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(questionBean, TopicUtil.getQTQuestionEntityList());
            } else {
                qtQuestion = TopicUtil.getQtQuestionForFinish(questionBean, TopicUtil.getQTQuestionEntityList());
            }


            // Restores the saved answer into the built question whenever a student record exists,
            // even if that answer was empty.
            if (questionBean.getStudentQuestionBean() != null) {
                TopicUtil.recoverStudentAnswerDataIml(initData.getBookId(), qtQuestion, questionBean.getStudentQuestionBean().getStudentAnswer());
            }
            // Any exception while setting up the question view is printed and shown as a long
            // toast with its message, so it does not escape bindData.
            try {
                mQtQuestionView.setQuestion(qtQuestion);
                // Tapping a stem image opens it in a centred photo dialog.
                mQtQuestionView.setStemImgListener((s) -> {
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), s);
                });
                // tag_first marks the click source, 4 here and 2 on the collect icon; tag_second
                // holds the question for the shared listener.
                mQtQuestionView.setTag(R.id.tag_first, 4);
                mQtQuestionView.setTag(R.id.tag_second, questionBean);
                // Play and pause both pass the question view itself to the shared listener, which
                // maps its id to onListenningClick, so the two actions reach the caller the same
                // way.
                mQtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                    @Override
                    public void play() {
                        if (initData.getmOnClickListener() != null) {
                            initData.getmOnClickListener().onClick(mQtQuestionView);
                        }
                    }

                    @Override
                    public void pause() {
                        if (initData.getmOnClickListener() != null) {
                            initData.getmOnClickListener().onClick(mQtQuestionView);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                XHToast.showLong(e.getMessage());
            }
            if (!attachListenerAdded) {
                attachListenerAdded = true;
                mQtQuestionView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        System.out.println("onViewDetachedFromWindow()");
                    }
                });
            }


        }


        /**
         * 收藏
         *
         * @param questionBean
         * @param onClickListener
         */
        private void initForCollectTxtShow(QuestionBean questionBean, View.OnClickListener onClickListener, boolean isCollectEnable) {
            // The icon is hidden for user type 1 or when collecting is disabled for the adapter.
            // Otherwise a collectType of 1 shows the checked icon, and any other value shows the
            // unchecked one.
            if (UserManager.getInstance().getUserType() == 1 || !isCollectEnable) {
                mTxtTopicCollect.setVisibility(View.GONE);
            } else {
                mTxtTopicCollect.setVisibility(View.VISIBLE);

                Context context = mTxtTopicCollect.getContext();


                if (questionBean.getCollectType() == 1) {
                    mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_checked));
                } else {
                    mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_unchecked));
                }

                mTxtTopicCollect.setTag(R.id.tag_first, 2);
                mTxtTopicCollect.setTag(R.id.tag_second, questionBean);
                mTxtTopicCollect.setOnClickListener(onClickListener);
            }

        }
    }

    /**
     * 事件点击监听
     */
    public interface OnItemClickListener {
        void onCollectClick(QuestionBean questionBean);

        void onExplainClick(QuestionBean questionBean);

        void onListenningClick(QuestionBean questionBean);

        void onReportError(QuestionBean questionBean);

        /**播放语音*/
        void onPlayVoice(QuestionBean questionBean);
    }

    /**
     * Ignores the click when no item listener is set, or when Utils reports a rapid repeat click.
     */
    public class OnChildrenViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && !Utils.isFastDoubleClickForStartActivity()) {
                QuestionBean questionBean = null;
                // A view with no QuestionBean tag still dispatches, passing a null question.
                Object tag = v.getTag(R.id.tag_second);
                if (tag instanceof QuestionBean) {
                    questionBean = (QuestionBean) tag;
                }
                int id = v.getId();
                // Views whose id matches none of these branches are ignored.
                if (id == R.id.txt_topic_explain) {
                    onItemClickListener.onExplainClick(questionBean);
                } else if (id == R.id.txt_topic_collect) {
                    onItemClickListener.onCollectClick(questionBean);
                } else if (id == R.id.qt_question_view) {
                    onItemClickListener.onListenningClick(questionBean);
                } else if (id == R.id.ll_topic_report_error) {
                    onItemClickListener.onReportError(questionBean);
                } else if (id == R.id.iv_play_voice) {
                    onItemClickListener.onPlayVoice(questionBean);
                }
            }
        }
    }
}
