/*
 * Shows one list row per PK question record, using the same holder type for every row. When a row
 * is bound, update reads the record's tag and gets two things from its description: an audio URL,
 * and a parsed spelling entry whose Chinese definition is shown. It then sets a correct or wrong
 * icon from the record's right flag, the 1-based question number, the student's answer and the
 * expected answer. The play button is wired once in initListener, but the URL it sends is read
 * from the holder's audioUrl when the button is clicked. Each bind therefore replaces that URL.
 */
package com.xh.abrustu.pk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkQuestionInfoBean;
import com.xh.abrustu.networkapi.entity.TagBean;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;

public class PkQuestionListAdapter extends BaseLoadMoreRecyclerViewAdapter<PkQuestionInfoBean> {

    public PkQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<PkQuestionInfoBean> getViewHolder(int viewType) {
        AppMethodBeat.i(1699);
        PkQuestionListViewHolder viewHolder = new PkQuestionListViewHolder(context);
        AppMethodBeat.o(1699);
        return viewHolder;
    }


    class PkQuestionListViewHolder extends BaseRecyclerViewHolder<PkQuestionInfoBean> {

        @BindView(com.xh.abrutchrank.R.id.tv_index)
        TextView mTvIndex;
        @BindView(R.id.tv_question_type)
        TextView mTvQuestionType;
        @BindView(R.id.tv_click_explain)
        TextView mTvClickExplain;
        @BindView(R.id.img_word_play)
        ImageView mImgWordPlay;
        @BindView(R.id.tv_en_context)
        TextView mTvEncontext;
        @BindView(R.id.tv_zh_context)
        TextView mTvZhcontext;
        @BindView(R.id.ll_question_type_read)
        LinearLayout mLLQuestionTypeRead;
        @BindView(R.id.tv_user_say)
        ImageView mTvUserSay;
        @BindView(R.id.tv_answer_say)
        ImageView mTvAnswerSay;
        @BindView(R.id.ll_question_type_normal)
        LinearLayout mLLQuestionTypeNormal;
        @BindView(R.id.tv_user_text)
        TextView mTvUserText;
        @BindView(R.id.tv_answer_text)
        TextView mTvAnswerText;
        @BindView(R.id.item_topic_result)
        ImageView mTvTopicResult;

        PkQuestionInfoBean pkQuestionInfoBean;

        /**
         * The click listener reads this field when the button is clicked, so it always sends the
         * URL from the most recent update on this holder.
         */
        String audioUrl="";

        PkQuestionListViewHolder(Context context) {
            super(context);
        }


        @Override
        public void initListener() {
            AppMethodBeat.i(1711);
            super.initListener();
            // The click is forwarded as child action 1 together with the current audioUrl, then
            // reported to the analytics tracker.
            mImgWordPlay.setOnClickListener(v -> {
                AppMethodBeat.i(1714);
                onItemChildViewClick(v, 1, audioUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1714);
            });
            AppMethodBeat.o(1711);
        }

        @Override
        public void update(PkQuestionInfoBean data) {
            AppMethodBeat.i(1712);
            // With null data nothing is changed, so the views keep whatever they showed before.
            if (data == null){
                AppMethodBeat.o(1712);
                return;
            }

            this.pkQuestionInfoBean = data;
            // The number shown is 1-based: adapter position 0 becomes "第1题" and position 4 becomes
            // "第5题".
            int position = getAdapterPosition() + 1;

            SpellingBean spellingBean = null;

            // The URL is reset first so that a record without a tag does not keep the previous
            // record's URL.
            audioUrl = "";
            TagBean tagBean = data.getTagBean();
            if (tagBean != null) {
                audioUrl = SpellWordTopicUtil.getAudioUrl("", tagBean.getTagDescription());

                // getAudioUrl is called even for an empty description, but the spelling entry is
                // parsed only from a non-empty one; otherwise spellingBean stays null.
                if (!TextUtils.isEmpty(tagBean.getTagDescription())) {
                    spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(tagBean.getTagDescription());
                }
            }

            // Only 1 (correct icon) and 0 (wrong icon) are handled; any other value leaves the
            // result icon's background as it was.
            if (data.getRight() == 1){
                //正确
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
            }else if (data.getRight() == 0){
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
            }

            String questionTypeStr = "第" + position + "题";
            String tvZhContext = "";

            mTvIndex.setText(questionTypeStr);
            mTvClickExplain.setVisibility(View.GONE);
            mImgWordPlay.setVisibility(View.VISIBLE);
            mTvEncontext.setVisibility(View.GONE);
            mTvZhcontext.setVisibility(View.VISIBLE);

            // Without a parsed spelling entry, the Chinese text view stays visible but its text is
            // not set here.
            if (spellingBean != null){
                tvZhContext = spellingBean.getCnDefinition();
                mTvZhcontext.setText(tvZhContext);
            }
            // Every row uses the normal answer section: the read section is hidden and the student
            // answer and expected answer are shown.
            mLLQuestionTypeRead.setVisibility(View.GONE);
            mLLQuestionTypeNormal.setVisibility(View.VISIBLE);

            mTvUserText.setText(data.getStudentAnswer());

            // The expected answer is set only when a tag exists; the tag name is first passed
            // through replaceAllMoreAnswer.
            if (tagBean != null) {
                mTvAnswerText.setText(SpellWordTopicUtil.replaceAllMoreAnswer(tagBean.getTagName()));
            }
            AppMethodBeat.o(1712);
        }

        @Override
        public int layoutId() {
            return R.layout.item_pk_question_list;
        }
    }

}
