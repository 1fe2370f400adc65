/*
 * Shows a list of answered spelling questions, one CheckOutBean per row. Each row shows its
 * position, the correct answer and the learner's answer, coloured green or red by correctness. A
 * collapsible panel under the row holds the word's phonetic, Chinese meaning and an audio icon.
 * The adapter keeps a click listener and a report flag, set through chainable setters, and convert
 * hands both to ViewHolder.init each time a row is bound. The two audio icons carry a URL or
 * answer text in their view tag, so the shared listener can tell from the clicked view what it
 * refers to.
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
import com.xh.questiontype.bean.QTResultEntity;

public class WrongQuestionListAdapter extends BaseQuickAdapter<CheckOutBean, WrongQuestionListAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Shared by both audio icons in every row. It is null until setOnClickListener is called, and
     * init attaches the value current at bind time, so rows bound earlier keep the old listener
     * until they are rebound.
     */
    private View.OnClickListener mOnClickListener;
    private boolean isFromReport = false;

    public WrongQuestionListAdapter() {
        // Layout inflated for each row. It must contain every id the holder binds, plus tv_audio,
        // which init looks up directly.
        super(R.layout.item_spelling_wrong_questions);
    }

    @Override
    protected void convert(ViewHolder holder, CheckOutBean item) {
        // Runs for each bound row and reads both adapter fields at that moment.
        holder.init(item, mOnClickListener, isFromReport);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives this adapter CustomLoadMoreModule in place of the default load-more module.
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Returns this so it can be chained with setFromReport after construction.
     */
    public WrongQuestionListAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public WrongQuestionListAdapter setFromReport(boolean fromReport) {
        this.isFromReport = fromReport;
        return this;
    }


    /**
     * Row holder whose fields ButterKnife fills in the constructor. The annotations use R2 ids,
     * while the generated binding looks the views up by the matching R ids.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.ll_wrong_questions_item)
        LinearLayout mWrongQuestionsItem;
        @BindView(R2.id.item_index)
        TextView mItemIndex;
        @BindView(R2.id.item_my_answer)
        TextView mItemMyAnswer;
        @BindView(R2.id.iv_listen_url)
        ImageView mIvListenUrl;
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
        @BindView(R2.id.txt_chinese_interpretation)
        TextView mTxtChinese;
        @BindView(R2.id.txt_example_sentence)
        TextView mTxtExampleSentence;

        ViewHolder(View view) {
            super(view);
            // Must run before init, because init reads every bound field without null checks.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills every view of the row from one item. The catalog tag, the question and the student
         * record are dereferenced without checks, so callers must supply them whenever
         * questionInfoBean is present.
         */
        public void init(CheckOutBean object, View.OnClickListener onClickListener, boolean isFromReport) {
            QuestionInfoBean questionInfoBean = object.getQuestionInfoBean();
            StudentSpellWordQuestionBean bean = object.getStudentSpellWordQuestionBean();

            // Without question info the method returns before touching any view.
            if (questionInfoBean == null) return;

            CatalogTagBean catalogTagBean = questionInfoBean.getCatalogTagBean();
            QuestionAnswer questionAnswer = questionInfoBean.getQuestionAnswer();
            QuestionBean questionBean = questionInfoBean.getQuestionBean();

            // The correct-answer text depends on the question's user type, its answer and the tag
            // name. It feeds the correct column, the highlighted word and, for type 1301, the
            // my-answer column too.
            String rignAnswerStr = SpellWordTopicUtil.getTagNameByQuestionAnswer(questionBean.getQuestionUserType(), questionAnswer, catalogTagBean.getTagName());//正确答案
            // An empty result hides the audio icon and its label further down.
            String listeningUrl = SpellWordTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
            SpellingBean spellingBean = null;
            // Parsed only when the tag description is non-empty. A null spellingBean selects the
            // stem-content fallback below.
            if (!TextUtils.isEmpty(catalogTagBean.getTagDescription())) {
                spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(catalogTagBean.getTagDescription());
            }

            // Only the value 1 counts as right; 0 or any other value is shown as wrong.
            boolean isRight = (bean.getRight() == 1);

            // The student answer is stored as a JSON string. If parsing yields null, myAnswer
            // stays as the empty string.
            QTResultEntity resultEntity = SpellWordTopicUtil.qtresultentityfromjsonstr(bean.getStudentAnswer());
            String myAnswer = "";
            if (resultEntity != null) {
                myAnswer = resultEntity.getStuReply();
            }

            // myAnswer can only be null here when resultEntity was non-null, since otherwise it is
            // still "". So setStuReply is never reached on a null entity.
            if (myAnswer == null) {
                resultEntity.setStuReply("");
                myAnswer = "";
            }

            //正在练习，做题详情  正确答案，我的答案内容
            mItemIndex.setText(String.valueOf(getLayoutPosition() + 1));
            // The correct column is filled the same way for every user type.
            mItemCorrectAnswer.setText(rignAnswerStr);
            //设置题型图标
            int resId = SpellWordTopicUtil.getUserTypeImage(bean.getUserType());
            // -1 means no icon exists for this type, and the image is left as it was.
            if (resId != -1) {
                mItemQuestionType.setImageResource(resId);
            }

            // For user type 1301 the my-answer column repeats the correct text and shows the
            // speaker icon. Every other type shows the learner's reply and hides the icon.
            if (bean.getUserType() == 1301) {
                mIvListenUrl.setVisibility(View.VISIBLE);
                mItemMyAnswer.setText(rignAnswerStr);
            } else {
                mIvListenUrl.setVisibility(View.GONE);
                mItemMyAnswer.setText(myAnswer);
            }
            // Correctness sets the speaker image and the colour of both the my-answer text and the
            // highlighted word. The image is set even when the speaker is hidden.
            if (isRight) {
                mIvListenUrl.setImageResource(R.mipmap.btn_laba_green);
                mItemMyAnswer.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_8ccf3f));
            } else {
                mIvListenUrl.setImageResource(R.mipmap.btn_laba_red);
                mItemMyAnswer.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
                mTxtRedWord.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_f37272));
            }
            // The panel collapses on every bind, so a recycled row never shows an earlier item's
            // expanded state.
            mRlSpellingWordContext.setVisibility(View.GONE);
            // Tapping the row toggles the panel. The listener is replaced on each bind, so it
            // always refers to this row's own views.
            mWrongQuestionsItem.setOnClickListener(v -> {
                //判断文本是否可见
                if (mRlSpellingWordContext.getVisibility() == View.GONE) {
                    mRlSpellingWordContext.setVisibility(View.VISIBLE);
                } else if (mRlSpellingWordContext.getVisibility() == View.VISIBLE) {
                    mRlSpellingWordContext.setVisibility(View.GONE);
                }
            });

            mTxtRedWord.setText(rignAnswerStr);

            // With parsed spelling data, the phonetic shows unless isHiddenPhonetic rejects it.
            // INVISIBLE keeps its layout space, so the text below does not shift.
            if (spellingBean != null) {
                String phonetic = SpellWordTopicUtil.getPhonetic(spellingBean);
                if (!SpellWordTopicUtil.isHiddenPhonetic(phonetic)) {
                    mTxtPhonetic.setText(phonetic);
                    mTxtPhonetic.setVisibility(View.VISIBLE);
                } else {
                    mTxtPhonetic.setVisibility(View.INVISIBLE);
                }
                mTxtChinese.setText(spellingBean.getCnDefinition());
                mTxtExampleSentence.setText("");
            } else {
                // Without spelling data, the question stem, stripped of HTML tags, stands in for
                // the meaning, and the phonetic is blanked.
                String stemContent = questionBean.getStemContent();
                stemContent = HtmlUtil.delHTMLTag(stemContent);
                mTxtChinese.setText(stemContent);
                mTxtPhonetic.setText("");
                mTxtExampleSentence.setText("");
            }

            //听音频
            if (!TextUtils.isEmpty(listeningUrl)) {
                // The URL goes into the view tag so the shared click listener can read it from the
                // clicked view.
                imgAudio.setVisibility(View.VISIBLE);
                imgAudio.setTag(listeningUrl);
            } else {
                imgAudio.setVisibility(View.INVISIBLE);
            }
            // The tv_audio label is not a bound field, so it is looked up on each bind and given
            // the same visibility as the icon.
            itemView.findViewById(R.id.tv_audio).setVisibility(imgAudio.getVisibility());
            imgAudio.setOnClickListener(onClickListener);
            // The speaker's tag is the learner's reply, which is "" when there was none.
            mIvListenUrl.setTag(myAnswer);
            mIvListenUrl.setOnClickListener(onClickListener);
        }
    }
}
