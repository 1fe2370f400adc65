/*
 * Feeds a list of QuestionBean items to a list view, and draws each row with a
 * CatalogueQuestionListViewHolder over the item_topic layout. For each bound item, update() first
 * hides four action widgets. It then sets the number label, divider lines, explanation block,
 * micro-lecture icon, multi-select icon and spacer, and ends with initForAddQuestion(), which
 * renders the question body. Holders are reused across items, so most branches set visibility both
 * ways. The stem-image and listening callbacks on the question view are cleared when that view
 * detaches from its window.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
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

public class CatalogueQuestionListAdapter extends BaseListViewAdapter<QuestionBean> {

    public CatalogueQuestionListAdapter(Context context) {
        super(context);
    }

    /**
     * Every viewType gets the same holder class, so all rows share one layout.
     */
    @Override
    protected BaseViewHolder<QuestionBean> getViewHolder(int viewType) {
        return new CatalogueQuestionListViewHolder(context);
    }

    //题目列表
    class CatalogueQuestionListViewHolder extends BaseViewHolder<QuestionBean> {

        /**
         * Ids named as com.xh.abrutchrank.R are written in full; the rest come from the imported
         * com.xh.abrustu.R.
         */
        @BindView(com.xh.abrutchrank.R.id.txt_topic_index)
        TextView mTxtTopicIndex;
        @BindView(R.id.txt_topic_difficulty)
        TextView mTxtTopicDifficulty;
        @BindView(R.id.txt_topic_score)
        TextView mTxtTopicScore;
        @BindView(R.id.txt_topic_type)
        TextView mTxtTopicType;
        @BindView(R.id.txt_topic_explain)
        TextView mTxtTopicExplain;
        @BindView(com.xh.abrutchrank.R.id.txt_topic_lecture)
        ImageView mTxtTopicLecture;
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
        @BindView(R.id.layout_topic_head_info)
        View mLayoutTopicHeadInfo;
        @BindView(com.xh.abrutchrank.R.id.flow_tag_view)
        FlowTagView mFlowTagView;
        @BindView(R.id.ll_topic_complain)
        LinearLayout mLLTopicComplain;
        @BindView(R.id.ll_topic_report_error)
        LinearLayout mLLTopicReportError;
        @BindView(R.id.img_multi_select)
        ImageView mImgMultiSelect;
        @BindView(R.id.img_do_problem)
        ImageView mImgDoProblem;
        @BindView(R.id.iv_play_voice)
        ImageView ivPlayVoice;
        @BindView(R.id.space_line_one)
        View mSpaceLineOne;
        @BindView(com.xh.abrutchrank.R.id.ll_explain)
        ViewGroup mLLExplain;
        @BindView(com.xh.abrutchrank.R.id.txt_explain)
        XHRichText mTvExplain;
        @BindView(R.id.parent_divider_line)
        View parentDividerLine;
        @BindView(R.id.son_divider_line)
        View sonDividerLine;
        @BindView(R.id.img_close_answer)
        ImageView imgCloseAnswer;
        @BindView(R.id.txt_question_corrected)
        TextView mQuestionCorrected;
        @BindView(R.id.txt_look_origin_question)
        TextView mLookOriginQuestion;
        /**
         * The detach listener currently on mQtQuestionView, kept so the next bind can remove it
         * before adding a new one. It is null until the first bind.
         */
        private View.OnAttachStateChangeListener mDetachListener;


        public CatalogueQuestionListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initListener() {
            super.initListener();
        }

        @Override
        protected void update(QuestionBean data) {
            // Sub-question status picks the index format and the divider lines. The four widgets
            // hidden next are hidden for every item.
            boolean isSon = TopicUtil.isSonQuestion(data);
            mLLTopicReportError.setVisibility(View.GONE);
            mLLTopicComplain.setVisibility(View.GONE);
            mTxtTopicDraftBook.setVisibility(View.GONE);
            mTxtTopicCollect.setVisibility(View.GONE);
            if (!isSon) {
                // Top-level label: for example, index 3 gives 第3题. Difficulty, score and type are
                // hidden in both branches.
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", data.getIndex()));
                mTxtTopicDifficulty.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                mTxtTopicType.setVisibility(View.GONE);
                List<TagRelationBean> tagRelationBeans = data.getTagRelationBeans();
                // An empty tag list makes the tag view INVISIBLE, so it still takes up its space
                // in the row. Otherwise a new TagAdapter is attached and filled on every bind.
                if (tagRelationBeans.size() == 0) {
                    mFlowTagView.setVisibility(View.INVISIBLE);
                } else {
                    mFlowTagView.setVisibility(View.VISIBLE);
                    TagAdapter tagAdapter = new TagAdapter<>();
                    mFlowTagView.setAdapter(tagAdapter);
                    tagAdapter.addAll(tagRelationBeans);
                }
            } else {
                // The sub-question label joins the parent index and its own index: for example,
                // parent 2 and index 1 give 2-1.
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "%d-%d", data.getParentIndex(), data.getIndex()));
                mTxtTopicDifficulty.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                mTxtTopicType.setVisibility(View.GONE);
            }
            // 分割线处理
            if (isSon) {
                sonDividerLine.setVisibility(View.VISIBLE);
                parentDividerLine.setVisibility(View.GONE);
            } else {
                // Top-level items show the parent divider only from the second item on. Index 1
                // hides both lines, and index 2 shows parentDividerLine.
                if (data.getIndex() > 1) {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.VISIBLE);
                } else {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.GONE);
                }
            }
            //答案解析
            if (!TextUtils.isEmpty(data.getExplainContent()) && !data.isTopicDoing() && !data.isCloseAnswer()) {
                mLLExplain.setVisibility(View.VISIBLE);
                KotlinUtils.Companion.setRichText(data.getExplainContent(), mTvExplain);
            } else {
                mLLExplain.setVisibility(View.GONE);
            }
            //微课
            if (data.hasMicroLecture()) {
                mTxtTopicLecture.setVisibility(View.VISIBLE);
                // The value 3 and the bean are stored as view tags, so code given only the clicked
                // view can read them back.
                mTxtTopicLecture.setTag(R.id.tag_first, 3);
                mTxtTopicLecture.setTag(R.id.tag_second, data);
            } else {
                mTxtTopicLecture.setVisibility(View.GONE);
            }

            // A null answer-file list counts as size 0 for the multi-choice test.
            boolean isMultiChoice = TopicUtil.isMultiChoice(data.getQuestionSystemType(), data.getAnswerFileList() == null ? 0 : data.getAnswerFileList().size());

            mImgMultiSelect.setVisibility(isMultiChoice ? View.VISIBLE : View.GONE);
            //根据第一行各图标的显示状态决定第一行空线是否显示
            if (KotlinUtils.Companion.judgeViewListStatus(mTxtTopicLecture, mQuestionCorrected, mLookOriginQuestion, mImgDoProblem, mImgMultiSelect)) {
                mSpaceLineOne.setVisibility(View.VISIBLE);
            } else {
                mSpaceLineOne.setVisibility(View.GONE);
            }
            initForAddQuestion(data);

        }

        private void initForAddQuestion(QuestionBean data) {
            // The listeners installed below capture this bean, so they refer to the item bound
            // now.
            QTQuestion qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(data, TopicUtil.getQTQuestionEntityList());
            // Any exception while setting the question or its listeners is printed and shown as a
            // short toast with its message. The detach handling below still runs.
            try {
                mQtQuestionView.setQuestion(qtQuestion);
                mQtQuestionView.setStemImgListener(url -> DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), url));
                mQtQuestionView.setQTListeningClickListener(new QTQuestionView.IQTListeningClickListener() {
                    @Override
                    public void play() {
                        // Play and pause both report child-view click code 9 with the same
                        // listening URL, so one handler receives both with identical arguments.
                        onItemChildViewClick(mQtQuestionView, 9, data.getFileListeningUrl());
                    }

                    @Override
                    public void pause() {
                        onItemChildViewClick(mQtQuestionView, 9, data.getFileListeningUrl());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort(context, e.getMessage());
            }
            // Removing the previous listener first keeps at most one of these on the view, since
            // the holder is rebound for many items.
            mQtQuestionView.removeOnAttachStateChangeListener(mDetachListener);
            mDetachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // This drops the callbacks, including the listening one that holds the bound
                    // bean. onViewAttachedToWindow does nothing, so the callbacks come back only
                    // when update() runs again.
                    mQtQuestionView.setStemImgListener(null);
                    mQtQuestionView.setQTListeningClickListener(null);
                }
            };
            mQtQuestionView.addOnAttachStateChangeListener(mDetachListener);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_topic;
        }
    }

}
