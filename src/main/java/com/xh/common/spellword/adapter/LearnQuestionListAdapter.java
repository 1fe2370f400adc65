/*
 * Shows CheckOutBean items as rows for reviewing spelling answers. A row shows its 1-based
 * position, the word's tag name and the question type, and it is green with a correct mark or red
 * with an error mark, depending on the stored right flag. Tapping the row opens or closes a detail
 * panel. convert passes every bind to ViewHolder.init, together with the click listener and report
 * flag set through the chainable setters, so a setter only affects rows bound after it is called.
 * The panel takes phonetic and Chinese meaning from a SpellingBean parsed from the tag
 * description; when there is none, it shows the question stem with HTML tags removed.
 */
package com.xh.common.spellword.adapter;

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
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.base.XHApplication;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.HtmlUtil;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.Utils;

public class LearnQuestionListAdapter extends BaseQuickAdapter<CheckOutBean, LearnQuestionListAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * One listener is shared by the audio icon of every row; rows tell themselves apart through
     * the URL stored in the icon's tag.
     */
    private View.OnClickListener mOnClickListener;
    private boolean isFromReport = false;


    public LearnQuestionListAdapter() {
        super(R.layout.item_learn_questions);
    }

    @Override
    protected void convert(ViewHolder holder, CheckOutBean item) {
        holder.init(item, mOnClickListener,isFromReport);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Load-more for this adapter is handled by CustomLoadMoreModule instead of the library's
        // default module.
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Returns this so setup can chain, for example new
     * LearnQuestionListAdapter().setOnClickListener(l).setFromReport(true).
     */
    public LearnQuestionListAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public LearnQuestionListAdapter setFromReport(boolean fromReport) {
        isFromReport = fromReport;
        return this;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.ll_wrong_questions_item)
        LinearLayout mWrongQuestionsItem;
        @BindView(R2.id.item_index)
        TextView mItemIndex;
        @BindView(R2.id.item_word_name)
        TextView mItemWrongWordName;
        @BindView(R2.id.item_question_type)
        TextView mItemQuestionType;
        @BindView(R2.id.item_result)
        ImageView mItemResult;
        @BindView(R2.id.rl_spelling_word_context)
        RelativeLayout mRlSpellingWordContext;
        @BindView(R2.id.txt_red_word)
        TextView mTxtRedWord;
        @BindView(R2.id.img_audio)
        ImageView imgAudio;
        @BindView(R2.id.txt_phonetic)
        TextView mTxtPhonetic;
        @BindView(R2.id.txt_chinese_interpretation)
        TextView mTxtChinese;
        @BindView(R2.id.txt_example_sentence)
        TextView mTxtExampleSentence;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void init(CheckOutBean compatQuestionBean, View.OnClickListener onClickListener, boolean isFromReport) {
            QuestionInfoBean questionInfoBean = compatQuestionBean.getQuestionInfoBean();
            StudentSpellWordQuestionBean studentSpellWordQuestionBean = compatQuestionBean.getStudentSpellWordQuestionBean();

            // Items without question info return before anything is set, so a reused row keeps the
            // texts, colors and listeners of the item it showed before.
            if (null == questionInfoBean) return;

            CatalogTagBean catalogTagBean = questionInfoBean.getCatalogTagBean();
            QuestionAnswer questionAnswer = questionInfoBean.getQuestionAnswer();
            QuestionBean questionBean = questionInfoBean.getQuestionBean();

            String tagName;
            // catalogTagBean and questionBean are used without null checks, so question info must
            // carry both, and the item must also carry a student question bean for the lines
            // below.
            tagName = SpellWordTopicUtil.getTagNameByQuestionAnswer(questionBean.getQuestionUserType(),questionAnswer, catalogTagBean.getTagName());

            String audioUrl = SpellWordTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());

            SpellingBean spellingBean = TextUtils.isEmpty(catalogTagBean.getTagDescription()) ? null : SpellWordTopicUtil.getSpellingBeanFromStr(catalogTagBean.getTagDescription());
            // getLayoutPosition counts from 0, so the third row shows "3".
            mItemIndex.setText(String.valueOf(getLayoutPosition() + 1));
            mItemWrongWordName.setText(tagName);
            mItemQuestionType.setText(SpellWordTopicUtil.getUserType(studentSpellWordQuestionBean.getUserType()));
            // Only right == 1 counts as correct; 0 or any other value gets the error icon and red
            // text.
            boolean result = studentSpellWordQuestionBean.getRight() == 1;

            if (isFromReport) {
                result = studentSpellWordQuestionBean.getRight() == 1;
            }

            if (result) {
                mItemResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
                mItemWrongWordName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
            } else {
                mItemResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
                mItemWrongWordName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
            }


            // The panel is collapsed on every bind, so a reused row never opens already expanded.
            // The listener set next flips between GONE and VISIBLE and leaves any other visibility
            // unchanged.
            mRlSpellingWordContext.setVisibility(View.GONE);
            mWrongQuestionsItem.setOnClickListener(v -> {
                if (mRlSpellingWordContext.getVisibility() == View.GONE) {
                    mRlSpellingWordContext.setVisibility(View.VISIBLE);
                } else if (mRlSpellingWordContext.getVisibility() == View.VISIBLE) {
                    mRlSpellingWordContext.setVisibility(View.GONE);
                }
            });

            // The panel repeats the tag name in the same color that the word name was given above.
            mTxtRedWord.setText(tagName);



            if (spellingBean != null) {
                String phonetic = SpellWordTopicUtil.getPhonetic(spellingBean);
                boolean hiddenPhonetic = SpellWordTopicUtil.isHiddenPhonetic(phonetic);
                if (hiddenPhonetic == false) {
                    mTxtPhonetic.setVisibility(View.VISIBLE);
                    mTxtPhonetic.setText(phonetic);
                } else {
                    // INVISIBLE instead of GONE keeps the phonetic's space, so the layout does not
                    // shift between rows.
                    mTxtPhonetic.setVisibility(View.INVISIBLE);
                }
                mTxtChinese.setText(spellingBean.getCnDefinition());
                // The example sentence is emptied only on this path.
                mTxtExampleSentence.setText("");
            } else {
                mTxtPhonetic.setVisibility(View.INVISIBLE);
                // Without a parsed SpellingBean, the Chinese line shows the question stem with its
                // HTML tags stripped.
                mTxtChinese.setText(HtmlUtil.delHTMLTag(questionBean.getStemContent()));
            }
            // The icon and its parent are shown only for a non-empty URL. The URL goes into the
            // tag, so the shared listener can read it from the clicked view.
            if (!TextUtils.isEmpty(audioUrl)) {
                imgAudio.setVisibility(View.VISIBLE);
                ((View) imgAudio.getParent()).setVisibility(View.VISIBLE);
                imgAudio.setTag(audioUrl);
            } else {
                imgAudio.setVisibility(View.INVISIBLE);
                // its word (发音) with it
                ((View) imgAudio.getParent()).setVisibility(View.INVISIBLE);
            }
            // Set on every bind, because the listener belongs to the adapter and a reused icon
            // must point to the current one.
            imgAudio.setOnClickListener(onClickListener);
        }
    }
}
