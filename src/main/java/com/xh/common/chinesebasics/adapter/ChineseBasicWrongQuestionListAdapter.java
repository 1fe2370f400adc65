/*
 * Shows a list of wrong-question records, one row per CheckOutBean, with a load-more footer. The
 * adapter's convert passes each item and the current audio listener to the holder's init. init
 * fills the row's index, both answers, the type icon and the phonetic text, and colours the
 * student's answer by correctness. A tap on the row opens or closes a word-detail panel, which is
 * built only the first time it opens after each bind.
 */
package com.xh.common.chinesebasics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.util.Utils;
import com.xh.common.widget.WordsDetailView;
import com.xh.questiontype.bean.QTQuestionAnswer;

import java.util.List;

/**
 * @description 语文基础题错题列表的适配器
 */
public class ChineseBasicWrongQuestionListAdapter extends BaseQuickAdapter<CheckOutBean, ChineseBasicWrongQuestionListAdapter.ChineseBasicViewHolder>
        implements LoadMoreModule {

    /**
     * Shared by every row and attached to its audio icon. convert hands over the listener held at
     * bind time, so rows bound before setOnClickListener keep the old listener until they are
     * bound again.
     */
    private View.OnClickListener mOnClickListener;

    private boolean isFromReport = false;

    public ChineseBasicWrongQuestionListAdapter() {
        super(R.layout.item_chinese_basic_wrong_questions);
    }

    @Override
    protected void convert(ChineseBasicViewHolder helper, CheckOutBean item) {
        helper.init(item, mOnClickListener);
    }

    /**
     * Returns the adapter so setters can be chained after construction.
     */
    public ChineseBasicWrongQuestionListAdapter setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
        return this;
    }

    public ChineseBasicWrongQuestionListAdapter setFromReport(boolean isFromReport) {
        this.isFromReport = isFromReport;
        return this;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Replaces the library's default load-more module with CustomLoadMoreModule for this
        // adapter.
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    class ChineseBasicViewHolder extends BaseViewHolder {
        @BindView(R2.id.ll_wrong_questions_item)
        LinearLayout mWrongQuestionsItem;
        @BindView(R2.id.item_index)
        TextView mItemIndex;
        @BindView(R2.id.item_my_answer)
        TextView mItemMyAnswer;
        @BindView(R2.id.item_correct_answer)
        TextView mItemCorrectAnswer;
        @BindView(R2.id.item_question_type)
        ImageView mItemQuestionType;
        @BindView(R2.id.rl_spelling_word_context)
        RelativeLayout mRlSpellingWordContext;
        @BindView(R2.id.txt_red_word)
        TextView mTxtRedWord;
        @BindView(R2.id.img_audio)
        ImageView imgAudio;
        @BindView(R2.id.txt_phonetic)
        TextView mTxtPhonetic;
        @BindView(R2.id.words_detail)
        WordsDetailView wordsDetailView;


        ChineseBasicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * If the question or its catalog tag is null, the method returns before touching any view,
         * so a recycled row keeps the content it showed before.
         */
        public void init(CheckOutBean item, View.OnClickListener mOnClickListener) {

            QuestionBean questionBean = item.getQuestionBean();
            StudentChineseBasicQuestionBean chineseBasicQuestionBean = item.getStudentChineseBasicQuestionBean();
            if (questionBean == null) {
                return;
            }
            CatalogTagBean catalogTagBean = questionBean.getCatalogTagBean();
            if (catalogTagBean == null) {
                return;
            }
            // Answer contents are joined with a trailing space each, e.g. two answers "a" and "b"
            // give "a b "; a null answer list gives an empty string.
            StringBuilder correctAnswerSb = new StringBuilder();
            List<QTQuestionAnswer> rightQuestionAnswerList = questionBean.getAnswerFileList();
            if (rightQuestionAnswerList != null) {
                for (QTQuestionAnswer rightQuestionAnswer : rightQuestionAnswerList) {
                    correctAnswerSb.append(rightQuestionAnswer.getAnswerContent()).append(" ");
                }
            }
            String audioUrl = ChineseBasicTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());


            // Stays null when the tag description is empty, and the detail panel then receives
            // null.
            WordsDetailBean wordsDetailBean = null;
            if (!TextUtils.isEmpty(catalogTagBean.getTagDescription())) {
                wordsDetailBean = ChineseBasicTopicUtil.getWordsDetailBeanFromStr(catalogTagBean.getTagDescription());
            }

            // Display numbers are one-based, e.g. adapter position 0 shows "1".
            mItemIndex.setText(String.valueOf(getAdapterPosition() + 1));
            mItemCorrectAnswer.setText(correctAnswerSb.toString());
            mTxtRedWord.setText(correctAnswerSb.toString());
            // A result of -1 means there is no icon, and the image view keeps whatever it showed
            // before.
            int resID = ChineseBasicTopicUtil.getUserTypeImage(questionBean.getQuestionUserType());
            if (resID != -1) {
                mItemQuestionType.setImageResource(resID);
            }

            String studentAnswer = ChineseBasicTopicUtil.getStudentAnswer(chineseBasicQuestionBean.getStudentAnswer());
            mItemMyAnswer.setText(studentAnswer);
            // Only a value of exactly 1 counts as right and turns the text green; 0 or any other
            // value turns it red.
            boolean isRight = chineseBasicQuestionBean.getRight() == 1;
            if (isRight) {
                mItemMyAnswer.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
            } else {
                mItemMyAnswer.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
            }
            // Each bind collapses the panel and empties the detail view, so a recycled row neither
            // opens already expanded nor shows the previous item's words. The empty view is also
            // what triggers the lazy fill in the click handler.
            mRlSpellingWordContext.setVisibility(View.GONE);
            wordsDetailView.removeAllViews();

            // wordsDetailBean can be assigned twice, so it is not effectively final; this
            // single-assignment copy lets the lambda capture it.
            WordsDetailBean clickWordsDetailBean = wordsDetailBean;
            // Toggle the word detail panel, filling it in on first expand
            mWrongQuestionsItem.setOnClickListener(v -> {
                if (mRlSpellingWordContext.getVisibility() == View.GONE) {
                    if (wordsDetailView.getChildCount() == 0) {
                        wordsDetailView.refreshView(clickWordsDetailBean, catalogTagBean.getTagName());
                    }
                    mRlSpellingWordContext.setVisibility(View.VISIBLE);
                } else if (mRlSpellingWordContext.getVisibility() == View.VISIBLE) {
                    mRlSpellingWordContext.setVisibility(View.GONE);
                }
            });


            mTxtPhonetic.setText(ChineseBasicTopicUtil.getWordsSpellStr(catalogTagBean));
            if (!TextUtils.isEmpty(audioUrl)) {
                imgAudio.setVisibility(View.VISIBLE);
                // The URL is stored on the icon so that a listener receiving the clicked view can
                // read which audio belongs to this row.
                imgAudio.setTag(audioUrl);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                imgAudio.setVisibility(View.INVISIBLE);
            }
            // The audio label is not a bound field, so it is looked up on each bind and shown or
            // hidden along with the icon.
            itemView.findViewById(R.id.tv_audio).setVisibility(imgAudio.getVisibility());
            imgAudio.setOnClickListener(mOnClickListener);


        }

    }

}
