/*
 * Shows a list of QuestionBean items as question cards. convert() numbers top-level questions in
 * sequence and numbers sub-questions under the most recent parent. It writes these numbers into
 * each bean, then has the holder fill the header, the explanation, the lecture button and a
 * question view. Question views are kept in a static map keyed by question id and moved into
 * whichever row shows that question. Clicks go to one shared listener, and each clickable view
 * carries a code under tag_first and the bean under tag_second. clear() detaches and drops the
 * cached views, and resetTempIndex() restarts numbering before a fresh list is bound.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.abrustu.R;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.base.XHApplication;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.util.XHToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class KnowledgePointTopicAdapter extends BaseQuickAdapter<QuestionBean, KnowledgePointTopicAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Passed to setShowAnswer on every bind, so true makes each question view show its answer.
     */
    private boolean isForHistory = false;
    /**
     * Passed as the first argument when a student's stored answer is restored into the question.
     */
    private String bookId = "";

    /**
     * Because it is static, every adapter instance shares it and it outlives them all; each entry
     * is a view built on the application context and reused for that question id.
     */
    private static HashMap<String, QTQuestionView> qtQuestionViewHashMap = new HashMap<>();
    /**
     * Receives clicks from the draft-book button (code 7), the lecture button (code 3) and the
     * question view's play/pause (code 4).
     */
    private View.OnClickListener mOnClickListener;
    public KnowledgePointTopicAdapter() {
        // Starts with a null data list and inflates item_topic for every row.
        super(R.layout.item_topic, null);
    }

    public KnowledgePointTopicAdapter setOnClickListener(View.OnClickListener listener){
        mOnClickListener = listener;
        return this;
    }

    /**
     * Removes the geometry listener from each cached view before emptying the map; since the map
     * is static, this affects views shown by any adapter instance.
     */
    public void clear(){
        if (qtQuestionViewHashMap == null) return;
        for (Map.Entry<String, QTQuestionView> entry : qtQuestionViewHashMap.entrySet()) {
            entry.getValue().setGeometryViewListener(null);
        }
        qtQuestionViewHashMap.clear();
    }

    public void setIsForHistory(boolean isForHistory){
        this.isForHistory = isForHistory;
        // Rebinds every row so the new flag reaches setShowAnswer on each question view.
        notifyDataSetChanged();
    }

    /**
     * Next number for a top-level question; mSonQuestionTempIndex is the next number for a
     * sub-question under the current parent.
     */
    private int mTempIndex = 1;
    private int mSonQuestionTempIndex = 1;

    /**
     * Numbers are given only to beans whose index is still 0, so this matters only for a list of
     * new beans; already-numbered beans keep their values.
     */
    public void resetTempIndex() {
        mTempIndex = 1;
        mSonQuestionTempIndex = 1;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies a CustomLoadMoreModule in place of the library's default load-more module.
        return new CustomLoadMoreModule(baseQuickAdapter);
    }


    public void resetSonQuestionTempIndex(){
        mSonQuestionTempIndex = 1;
    }

    @Override
    protected void convert(ViewHolder helper, QuestionBean item) {
        // The numbering follows the order in which convert first sees each bean. For example, with
        // parent, son, son, parent: the first parent gets 1, mTempIndex becomes 2 and the son
        // counter resets to 1; the sons get 1 and 2, each with parent index 1; the next parent
        // gets 2.
        if(!TopicUtil.isSonQuestion(item)) {
            if (item.getIndex() == 0) {
                item.setIndex(mTempIndex++);
                resetSonQuestionTempIndex();
            }
        }else{
            if (item.getIndex() == 0) {
                item.setIndex(mSonQuestionTempIndex++);
                // mTempIndex - 1 is the last number given to a top-level question, which is the
                // parent this sub-question belongs to.
                item.setParentIndex(mTempIndex - 1);
            }
        }
        helper.init(helper, item, mOnClickListener,bookId,isForHistory);
    }

    /**
     * The annotated fields are also re-fetched with getView in init(), and the unannotated fields
     * are filled only there.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(com.xh.abrutchrank.R.id.txt_topic_index)
        TextView mTxtTopicIndex;
        @BindView(R.id.txt_topic_difficulty)
        TextView mTxtTopicDifficulty;
        @BindView(R.id.txt_topic_score)
        TextView mTxtTopicScore;
        @BindView(R.id.txt_topic_explain)
        TextView mTxtTopicExplain;
        @BindView(R.id.txt_topic_draft_book)
        TextView mTxtTopicDraftBook;
        @BindView(R.id.txt_topic_report_error)
        TextView mTxtTopicReportError;
        @BindView(R.id.txt_topic_collect)
        ImageView mTxtTopicCollect;
        @BindView(R.id.txt_topic_objection)
        TextView mTxtTopicObjection;
        @BindView(com.xh.abrutchrank.R.id.qt_question_view)
        QTQuestionView mQtQuestionView;
        @BindView(R.id.qt_question_rl)
        RelativeLayout mQtQuestionRl;
        @BindView(R.id.txt_topic_type)
        TextView mTxtTopicType;
        @BindView(com.xh.abrutchrank.R.id.txt_topic_lecture)
        ImageView mTxtTopicLecture;
        @BindView(R.id.layout_topic_head_info)
        View mLayoutTopicHeadInfo;
        @BindView(com.xh.abrutchrank.R.id.flow_tag_view)
        FlowTagView mFlowTagView;
        @BindView(com.xh.abrutchrank.R.id.ll_topic_report_error)
        LinearLayout mLLTopicReportError;
        View mSpaceLineOne;

        View sonDividerLine;
        View parentDividerLine;

        TextView mTvExplain;
        ViewGroup mLLExplain;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * helper is the same holder that convert() passes in. The views are fetched first, then
         * the header, explanation and lecture are set up, and the question view is attached last.
         */
        public void init(ViewHolder helper, QuestionBean item, View.OnClickListener onClickListener, String bookId, boolean isForHistory) {
            mTxtTopicIndex = helper.getView(com.xh.abrutchrank.R.id.txt_topic_index);
            mTxtTopicDifficulty = helper.getView(R.id.txt_topic_difficulty);
            mTxtTopicScore = helper.getView(R.id.txt_topic_score);
            mTxtTopicExplain = helper.getView(R.id.txt_topic_explain);
            mTxtTopicDraftBook = helper.getView(R.id.txt_topic_draft_book);
            mTxtTopicReportError = helper.getView(R.id.txt_topic_report_error);
            mTxtTopicCollect = helper.getView(R.id.txt_topic_collect);
            mTxtTopicObjection = helper.getView(R.id.txt_topic_objection);
            mQtQuestionView = helper.getView(com.xh.abrutchrank.R.id.qt_question_view);
            mQtQuestionRl = helper.getView(R.id.qt_question_rl);
            mTxtTopicType = helper.getView(R.id.txt_topic_type);
            mTxtTopicLecture = helper.getView(com.xh.abrutchrank.R.id.txt_topic_lecture);
            mLayoutTopicHeadInfo = helper.getView(R.id.layout_topic_head_info);
            mFlowTagView = helper.getView(com.xh.abrutchrank.R.id.flow_tag_view);
            mLLTopicReportError = helper.getView(com.xh.abrutchrank.R.id.ll_topic_report_error);
            mSpaceLineOne = helper.getView(R.id.space_line_one);
            mLLExplain = helper.getView(com.xh.abrutchrank.R.id.ll_explain);
            mTvExplain = helper.getView(com.xh.abrutchrank.R.id.txt_explain);
            parentDividerLine = helper.getView(com.xh.abrutchrank.R.id.parent_divider_line);
            sonDividerLine = helper.getView(com.xh.abrutchrank.R.id.son_divider_line);

            mLayoutTopicHeadInfo.setVisibility(View.VISIBLE);
            initForTxtShow(item, onClickListener, TopicUtil.isSonQuestion(item));
            initForAddQuestion(item, bookId, isForHistory, onClickListener);
        }

        private void initForTxtShow(QuestionBean item, View.OnClickListener onClickListener, boolean isSonQuestion) {
            // A sub-question gets the son divider. A top-level question gets the parent divider
            // only from number 2 on, so no divider is drawn above the first question.
            if (isSonQuestion){
                sonDividerLine.setVisibility(View.VISIBLE);
                parentDividerLine.setVisibility(View.GONE);
            }else{
                if (item.getIndex() > 1){
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.VISIBLE);
                }else{
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.GONE);
                }
            }

            if (!isSonQuestion) {
                // The label is formatted with the default locale from the top-level number, for
                // example index 3.
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", item.getIndex()));
                mTxtTopicDifficulty.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                mTxtTopicType.setVisibility(View.GONE);
                mLLTopicReportError.setVisibility(View.GONE);
                mTxtTopicDraftBook.setVisibility(View.VISIBLE);
                // tag_first code 7 and the bean let the shared listener identify this as the
                // draft-book tap and find its question.
                mTxtTopicDraftBook.setTag(R.id.tag_first, 7);
                mTxtTopicDraftBook.setTag(R.id.tag_second, item);
                mTxtTopicDraftBook.setOnClickListener(onClickListener);
                mTxtTopicCollect.setVisibility(View.GONE);
            } else {
                // A sub-question is labelled parent-child, so parent index 2 and index 3 give
                // "2-3".
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "%d-%d", item.getParentIndex(), item.getIndex()));
                mTxtTopicDifficulty.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                mTxtTopicType.setVisibility(View.GONE);
                mTxtTopicReportError.setVisibility(View.GONE);
                mTxtTopicDraftBook.setVisibility(View.GONE);
                mTxtTopicCollect.setVisibility(View.GONE);
            }


            // The explanation row is shown only when there is explanation content, which is
            // rendered as rich text.
            if (TextUtils.isEmpty(item.getExplainContent())) {
                mLLExplain.setVisibility(View.GONE);
            } else {
                mLLExplain.setVisibility(View.VISIBLE);
                KotlinUtils.Companion.setRichText(item.getExplainContent(), mTvExplain);
            }

            //试题讲解
            if (item.hasMicroLecture()) {
                mTxtTopicLecture.setVisibility(View.VISIBLE);
                // Code 3 marks the lecture tap, and it is set only when the bean reports a micro
                // lecture.
                mTxtTopicLecture.setTag(R.id.tag_first, 3);
                mTxtTopicLecture.setTag(R.id.tag_second, item);
                mTxtTopicLecture.setOnClickListener(onClickListener);
            } else {
                mTxtTopicLecture.setVisibility(View.GONE);
            }

        }

        private void initForAddQuestion(QuestionBean item, String bookId, boolean isForHistory, View.OnClickListener onClickListener) {
            // The display question is rebuilt from the bean on every bind, so answer visibility
            // and restored answers are always applied to a fresh object.
            QTQuestion qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(item, TopicUtil.getQTQuestionEntityList());
            qtQuestion.setShowAnswer(isForHistory);
            if (item.getStudentQuestionBean() != null) {
                TopicUtil.recoverStudentAnswerDataIml(bookId, qtQuestion, item.getStudentQuestionBean().getStudentAnswer());
            }
            String questionId = item.getQuestionId();
            try {
                // The container is emptied first so it holds only this row's question view, even
                // if the code below fails.
                mQtQuestionRl.removeAllViews();
                QTQuestionView cacheQTQuestionView;
                // A new view is built on the application context and cached under the question id,
                // so later binds of the same question reuse it.
                if (qtQuestionViewHashMap.containsKey(questionId)) {
                    cacheQTQuestionView = qtQuestionViewHashMap.get(questionId);
                } else {
                    cacheQTQuestionView = new QTQuestionView(XHApplication.getXHApplication());
                    qtQuestionViewHashMap.put(questionId, cacheQTQuestionView);
                }
                // The question, listeners and tags are reassigned on every bind because a cached
                // view may still carry those of the row that last showed it. The image dialog uses
                // the container's context, not the view's application context.
                cacheQTQuestionView.setQuestion(qtQuestion);
                cacheQTQuestionView.setStemImgListener((imgUrl) -> {
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), imgUrl);
                });
                cacheQTQuestionView.setTag(R.id.tag_first, 4);
                cacheQTQuestionView.setTag(R.id.tag_second, item);

                // Effectively-final alias so the anonymous listener can pass the view to onClick.
                QTQuestionView questionView = cacheQTQuestionView;
                // play and pause both forward the same onClick with the question view, so the
                // listener cannot tell them apart from the call alone.
                cacheQTQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                    @Override
                    public void play() {
                        if (onClickListener != null) {
                            onClickListener.onClick(questionView);
                        }
                    }

                    @Override
                    public void pause() {
                        if (onClickListener != null) {
                            onClickListener.onClick(questionView);
                        }
                    }
                });
                // An Android view can have only one parent, so a cached view still attached to
                // another row must be removed there before addView.
                if (cacheQTQuestionView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cacheQTQuestionView.getParent()).removeView(cacheQTQuestionView);
                }
                mQtQuestionRl.addView(cacheQTQuestionView);
            }catch (Exception e){
                e.printStackTrace();

                XHToast.showLong(e.getMessage());
            }

        }


        /**
         * Maps status 0, 1 and 2 to one-character labels, and any other value falls back to the
         * same label as 0.
         */
        private String getTopicType(int status) {
            if (status == 0) {
                return "新";
            } else if (status == 1) {
                return "错";
            } else if (status == 2) {
                return "老";
            }
            return "新";
        }
    }
}
