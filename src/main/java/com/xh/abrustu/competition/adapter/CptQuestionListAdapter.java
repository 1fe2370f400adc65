/*
 * Shows a match's question results as a load-more list and picks one of two row layouts per item.
 * getItemViewType maps each MatchResultInfoResponse's layoutType to a view type, and getViewHolder
 * builds the matching holder, whose update receives the item. PkQuestionListViewHolder fills a
 * spelling-answer row from the item's fields. QuestionContentViewHolder hands the whole item to a
 * CptQuestionContentView. Child clicks from both holders go through onItemChildViewClick.
 */
package com.xh.abrustu.competition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.dialog.CptQuestionContentView;
import com.xh.abrustu.networkapi.entity.MatchResultInfoResponse;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;

public class CptQuestionListAdapter extends BaseLoadMoreRecyclerViewAdapter {
    public CptQuestionListAdapter(Context context) {
        super(context);
    }
    // 1 = answer row (PkQuestionListViewHolder), 2 = question content (QuestionContentViewHolder)
    @Override
    public int getItemViewType(int position) {
        Object item;
        // Every item must be a MatchResultInfoResponse or the cast fails. An empty list, or a
        // layoutType other than 1 or 2, falls back to type 1, the answer row. The load-more
        // footer, after the list, keeps the base adapter's type.
        if (position == getListSize()) {
            return super.getItemViewType(position);
        }
        if (!Utils.isListEmpty(list)) {
            item = list.get(position);
            if (((MatchResultInfoResponse) item).getLayoutType() == 1) {
                return 1;
            } else if (((MatchResultInfoResponse) item).getLayoutType() == 2) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Any view type other than 2 yields an answer-row holder, matching the fallback to 1 in
     * getItemViewType.
     */
    @Override
    protected BaseRecyclerViewHolder<MatchResultInfoResponse> getViewHolder(int viewType) {
        if (viewType == 2) {
            return new QuestionContentViewHolder(context);
        }
        return new PkQuestionListViewHolder(context);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Only delegates to the base adapter; the override adds no behaviour of its own.
        super.onBindViewHolder(holder, position);
    }

    class PkQuestionListViewHolder extends BaseRecyclerViewHolder<MatchResultInfoResponse> {
        /**
         * Starts empty and is rebuilt on each update from the tag description. The play click
         * reads this field at click time, so the URL it sends matches the item last bound to this
         * holder.
         */
        String audioUrl = "";
        @BindView(com.xh.abrutchrank.R.id.txt_topic_index) TextView mTxtTopicIndex;
        @BindView(R.id.txt_topic_difficulty) TextView mTxtTopicDifficulty;
        @BindView(R.id.txt_topic_score) TextView mTxtTopicScore;
        @BindView(R.id.txt_topic_type) TextView mTxtTopicType;
        @BindView(R.id.img_extra_time) View mExtraTime;
        @BindView(R.id.img_homeExit) View mHomeExit;
        @BindView(R.id.space_line_one) View mSpaceLineOne;
        @BindView(R.id.img_word_play) ImageView mImgWordPlay;
        @BindView(R.id.tv_en_context) TextView mTvEncontext;
        @BindView(R.id.tv_zh_context) TextView mTvZhcontext;
        //类型为读一读的题目布局
        @BindView(R.id.ll_question_type_read) LinearLayout mLLQuestionTypeRead;
        @BindView(R.id.tv_user_say) ImageView mTvUserSay;
        @BindView(R.id.tv_answer_say) ImageView mTvAnswerSay;
        //类型为填空的题目布局
        @BindView(R.id.ll_question_type_normal) LinearLayout mLLQuestionTypeNormal;
        @BindView(R.id.tv_user_text) TextView mTvUserText;
        @BindView(R.id.tv_answer_text) TextView mTvAnswerText;
        @BindView(R.id.item_topic_result) ImageView mTvTopicResult;
        MatchResultInfoResponse pkQuestionInfoBean;

        PkQuestionListViewHolder(Context context) {
            super(context);
        }

        @Override public int layoutId() {
            return R.layout.item_word_question;
        }


        @Override public void initListener() {
            super.initListener();
            // Reports position 1 for the play button, not the row position, with the current
            // audioUrl as the payload.
            mImgWordPlay.setOnClickListener(view -> onItemChildViewClick(view, 1, audioUrl));
        }

        @Override public void update(MatchResultInfoResponse bean) {
            if (bean == null) return;
            pkQuestionInfoBean = bean;
            // The display number is one-based, so adapter position 0 shows as 第1题. If the holder
            // is not attached, getAdapterPosition returns RecyclerView.NO_POSITION (-1) and the
            // label reads 第0题.
            int position = getAdapterPosition() + 1;
            // Computed before the emptiness check below, so getAudioUrl also receives an empty or
            // null description.
            audioUrl = SpellWordTopicUtil.getAudioUrl("", pkQuestionInfoBean.getTagDescription());
            SpellingBean spellingBean = null;
            // Only a non-empty description is parsed. Otherwise spellingBean stays null and the
            // definition text is cleared.
            if (!TextUtils.isEmpty(bean.getTagDescription())) {
                spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(bean.getTagDescription());
            }
            // Only the values 1 and 0 set a result icon; any other value leaves the background
            // unchanged.
            if (bean.getRight() == 1) {
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
            } else if (bean.getRight() == 0) {
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
            }
            mTxtTopicIndex.setText("第" + position + "题");
            mTxtTopicDifficulty.setText("单词拼写");
            // These visibility settings are the same for every item: the holder always shows the
            // fill-in layout and the Chinese text, and hides the read-aloud layout and the English
            // text.
            mImgWordPlay.setVisibility(View.VISIBLE);
            mTvEncontext.setVisibility(View.GONE);
            mTvZhcontext.setVisibility(View.VISIBLE);
            if (spellingBean != null) {
                mTvZhcontext.setText(spellingBean.getCnDefinition());
            } else {
                mTvZhcontext.setText("");
            }
            mLLQuestionTypeRead.setVisibility(View.GONE);
            mLLQuestionTypeNormal.setVisibility(View.VISIBLE);
            mTvUserText.setText(bean.getStudentAnswer());
            mTvAnswerText.setText(SpellWordTopicUtil.replaceAllMoreAnswer(bean.getTagName()));
            if (bean.getExtend() == 1) {
                mExtraTime.setVisibility(View.VISIBLE);
            }else {
                mExtraTime.setVisibility(View.GONE);
            }

            // getHomeExit returns a Boolean. The null check comes first, so a missing value hides
            // the view instead of failing on unboxing.
            if(bean.getHomeExit() != null && bean.getHomeExit()){
                mHomeExit.setVisibility(View.VISIBLE);
            }else {
                mHomeExit.setVisibility(View.GONE);
            }
            // Runs after mExtraTime's visibility has been set above, so the check sees the state
            // for this item.
            if (KotlinUtils.Companion.judgeViewListStatus(mExtraTime)){
                mSpaceLineOne.setVisibility(View.VISIBLE);
            }else {
                mSpaceLineOne.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders a full question for items whose layoutType is 2 by handing the item to its
     * CptQuestionContentView.
     */
    class QuestionContentViewHolder extends BaseRecyclerViewHolder<MatchResultInfoResponse> {

        @BindView(R.id.cpt_question_view)
        CptQuestionContentView cptQuestionContentView;

        QuestionContentViewHolder(Context context) {
            super(context);
        }

        @Override public int layoutId() {
            return R.layout.item_match_do_question;
        }

        @Override public void initListener() {
            super.initListener();
            // Forwards the content view's child clicks unchanged, so the adapter's listener sees
            // the same view, position and object that the content view reported.
            cptQuestionContentView.setOnChildViewClickListener(
                    (view, position, object) -> QuestionContentViewHolder.this.onItemChildViewClick(view,
                            position, object));
        }

        @Override
        public void update(MatchResultInfoResponse bean) {
            if (bean == null) return;
            cptQuestionContentView.update(bean);
        }
    }
}
