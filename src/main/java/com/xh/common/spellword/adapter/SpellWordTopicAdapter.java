/*
 * Shows a student's spelling answer records as rows of item_spell_word_topic inside a
 * BaseQuickAdapter, with load-more handled by CustomLoadMoreModule. For each row, convert packs
 * the holder, the record and the shared click listener into an InitData and passes it to
 * ViewHolder.init. init reads the QuestionInfoBean kept in the record's tag and fills the number,
 * type label and result icon, then one of three layouts picked by the record's user type. Every
 * clickable view carries tag_first with a code (0 for the explanation, 4 for audio) and tag_second
 * with its text or URL, and all of them share one listener.
 */
package com.xh.common.spellword.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.HtmlUtil;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.questiontype.bean.QTResultEntity;

import java.util.Locale;

/**
 * 拼写答题适配器
 */
public class SpellWordTopicAdapter extends BaseQuickAdapter<StudentSpellWordQuestionBean, SpellWordTopicAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Listener handed to every clickable view of every row. It stays null until setOnClickListener
     * is called.
     */
    private View.OnClickListener mOnClickListener;

    public SpellWordTopicAdapter() {
        // Every row inflates item_spell_word_topic, and no initial data is passed in.
        super(R.layout.item_spell_word_topic, null);
    }

    @Override
    protected void convert(ViewHolder holder, StudentSpellWordQuestionBean data) {
        // A new InitData is built for each bind, carrying the listener as it stands at bind time.
        AppMethodBeat.i(145711);
        InitData initData = new InitData();
        initData.setViewHolder(holder)
                .setItem(data)
                .setmOnClickListener(mOnClickListener);
        holder.init(initData);
        AppMethodBeat.o(145711);
    }

    /**
     * Returns this for chaining. The listener is read in convert, so rows bound before this call
     * keep the old one until they are rebound.
     */
    public SpellWordTopicAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        AppMethodBeat.i(145715);
        CustomLoadMoreModule customLoadMoreModule = new CustomLoadMoreModule(baseQuickAdapter);
        AppMethodBeat.o(145715);
        return customLoadMoreModule;
    }


    /**
     * Row holder whose views are bound once in the constructor and refilled by init on every bind.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_index)
        TextView mTvIndex;
        @BindView(R2.id.tv_question_type)
        TextView mTvQuestionType;
        @BindView(R2.id.tv_click_explain)
        TextView mTvClickExplain;
        @BindView(R2.id.img_word_play)
        ImageView mImgWordPlay;
        @BindView(R2.id.tv_en_context)
        TextView mTvEncontext;
        @BindView(R2.id.tv_zh_context)
        TextView mTvZhcontext;
        @BindView(R2.id.ll_question_type_read)
        LinearLayout mLLQuestionTypeRead;
        @BindView(R2.id.tv_user_say)
        ImageView mTvUserSay;
        @BindView(R2.id.tv_answer_say)
        ImageView mTvAnswerSay;
        @BindView(R2.id.ll_question_type_normal)
        LinearLayout mLLQuestionTypeNormal;
        @BindView(R2.id.tv_user_text)
        TextView mTvUserText;
        @BindView(R2.id.tv_answer_text)
        TextView mTvAnswerText;
        @BindView(R2.id.item_topic_result)
        ImageView mTvTopicResult;

        public ViewHolder(View view) {
            super(view);
            AppMethodBeat.i(148597);
            // Fills the @BindView fields through the matching _ViewBinding class; init relies on
            // these fields being non-null.
            ButterKnife.bind(this, view);
            AppMethodBeat.o(148597);
        }

        /**
         * Precondition: the record must be non-null and its tag must be a QuestionInfoBean with a
         * non-null QuestionBean. A missing record, tag or question bean returns early and leaves
         * the row's views as they were. The CatalogTagBean is used with no null check here, so it
         * must be present.
         */
        public void init(InitData initData) {
            AppMethodBeat.i(148598);
            // convert is the holder passed in through InitData. convert() passes the same holder
            // that init is called on, so convert and this refer to one object.
            ViewHolder convert = initData.getViewHolder();
            StudentSpellWordQuestionBean item = initData.getItem();

            if (item == null) {
                AppMethodBeat.o(148598);
                return;
            }

            QuestionInfoBean dataBean = null;
            if (item.getTag() instanceof QuestionInfoBean) {
                dataBean = (QuestionInfoBean) item.getTag();
            }

            if (dataBean == null) {
                AppMethodBeat.o(148598);
                return;
            }
            QuestionBean questionBean = dataBean.getQuestionBean();
            CatalogTagBean catalogTagBean = dataBean.getCatalogTagBean();

            QuestionAnswer questionAnswer = dataBean.getQuestionAnswer();
            if (questionBean == null) {
                AppMethodBeat.o(148598);
                return;
            }

            // The audio URL is built from the question's listening file and the tag description,
            // and it feeds every play button below.
            String fileListeningUrl = SpellWordTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
            SpellingBean spellingBean = null;
            // spellingBean stays null when the description is empty; in the 1301 branch that
            // switches the upper text to the stem.
            if (TextUtils.isEmpty(catalogTagBean.getTagDescription())) {
            } else {
                spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(catalogTagBean.getTagDescription());
            }
            //学生答案
            QTResultEntity resultEntity = SpellWordTopicUtil.qtresultentityfromjsonstr(item.getStudentAnswer());
            // Result icon: right 1 gives the correct mark and 0 the error mark. Any other value
            // leaves the background the holder already had.
            if (item.getRight() == 1) {
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
            } else if (item.getRight() == 0) {
                mTvTopicResult.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
            }

            View.OnClickListener listener = initData.getmOnClickListener();

            int layoutPosition = getLayoutPosition();
            // The number is 1-based from the layout position: position 0 gives 第1题, and position 4
            // gives 第5题.
            String text = "第" + String.valueOf(layoutPosition + 1) + "题";

            convert.mTvIndex.setText(text);
            int userType = item.getUserType();
            // The type label is the text from getUserType wrapped in parentheses, formatted with
            // the device locale.
            convert.mTvQuestionType.setText(String.format(Locale.getDefault(), "(%s)", SpellWordTopicUtil.getUserType(userType)));
            String tagDescription = catalogTagBean.getTagDescription();
            // The explanation link shows only when the description is non-empty. Its tags are code
            // 0 and the description itself.
            if (TextUtils.isEmpty(tagDescription)) {
                convert.mTvClickExplain.setVisibility(View.GONE);
            } else {
                convert.mTvClickExplain.setVisibility(View.VISIBLE);
                convert.mTvClickExplain.setTag(R.id.tag_first, 0);
                convert.mTvClickExplain.setTag(R.id.tag_second, tagDescription);
                convert.mTvClickExplain.setOnClickListener(listener);
            }

            // 1301 layout: stem texts plus the read block with two audio buttons, and the normal
            // answer block is hidden.
            if (userType == 1301) {

                convert.mImgWordPlay.setVisibility(View.GONE);
                convert.mTvEncontext.setVisibility(View.VISIBLE);
                convert.mTvZhcontext.setVisibility(View.VISIBLE);
                // With a parsed SpellingBean, the upper text shows its Chinese definition and the
                // lower text shows the tag name. Without one, the upper text shows the stem with
                // HTML tags removed and the lower text is hidden.
                if (spellingBean != null) {
                    convert.mTvEncontext.setText(spellingBean.getCnDefinition());
                    convert.mTvZhcontext.setText(catalogTagBean.getTagName());
                } else {
                    convert.mTvEncontext.setText(HtmlUtil.delHTMLTag(questionBean.getStemContent()));
                    convert.mTvZhcontext.setVisibility(View.GONE);
                }
                convert.mLLQuestionTypeRead.setVisibility(View.VISIBLE);
                convert.mLLQuestionTypeNormal.setVisibility(View.GONE);

                // The student's recording button appears only when a result was obtained from the
                // student answer. A null reply is replaced by an empty string so tag_second is
                // never null.
                if (resultEntity != null) {
                    if (resultEntity.getStuReply() == null) {
                        resultEntity.setStuReply("");
                    }
                    convert.mTvUserSay.setVisibility(View.VISIBLE);
                    convert.mTvUserSay.setTag(R.id.tag_first, 4);
                    convert.mTvUserSay.setTag(R.id.tag_second, resultEntity.getStuReply());
                    convert.mTvUserSay.setOnClickListener(listener);
                } else {
                    convert.mTvUserSay.setVisibility(View.INVISIBLE);
                }
                if (TextUtils.isEmpty(fileListeningUrl)) {
                    convert.mTvAnswerSay.setVisibility(View.INVISIBLE);
                } else {
                    convert.mTvAnswerSay.setVisibility(View.VISIBLE);

                    convert.mTvAnswerSay.setTag(R.id.tag_first, 4);
                    convert.mTvAnswerSay.setTag(R.id.tag_second, fileListeningUrl);
                    convert.mTvAnswerSay.setOnClickListener(listener);
                }
                // tv_answer_say_word is not a bound field, so it is looked up on each bind and
                // given the answer button's visibility.
                convert.itemView.findViewById(R.id.tv_answer_say_word).setVisibility(convert.mTvAnswerSay.getVisibility());

            } else if (userType == 1202) {

                // 1202 layout: only the play button with no stem text, plus the normal block with
                // the student's typed reply beside the expected answer.
                convert.mImgWordPlay.setVisibility(View.VISIBLE);
                convert.mTvEncontext.setVisibility(View.GONE);
                convert.mTvZhcontext.setVisibility(View.GONE);

                // The play button carries code 4 and the audio URL for the shared listener.
                convert.mImgWordPlay.setTag(R.id.tag_first, 4);
                convert.mImgWordPlay.setTag(R.id.tag_second, fileListeningUrl);
                convert.mImgWordPlay.setOnClickListener(listener);

                convert.mLLQuestionTypeRead.setVisibility(View.GONE);
                convert.mLLQuestionTypeNormal.setVisibility(View.VISIBLE);

                // A missing result shows an empty reply instead of leaving the previous row's
                // text.
                if (resultEntity != null) {
                    if (resultEntity.getStuReply() == null) {
                        resultEntity.setStuReply("");
                    }
                    convert.mTvUserText.setText(resultEntity.getStuReply());
                } else {
                    convert.mTvUserText.setText("");
                }
                convert.mTvAnswerText.setText(SpellWordTopicUtil.getQuestionAnswer(questionAnswer, catalogTagBean.getTagName()));

            } else {
                // Any other user type gets the play button plus the stem, stripped of HTML, in the
                // lower text. Its answer block matches the 1202 case.
                convert.mImgWordPlay.setVisibility(View.VISIBLE);
                convert.mTvEncontext.setVisibility(View.GONE);
                convert.mTvZhcontext.setVisibility(View.VISIBLE);
                convert.mTvZhcontext.setText(HtmlUtil.delHTMLTag(questionBean.getStemContent()));

                convert.mImgWordPlay.setTag(R.id.tag_first, 4);
                convert.mImgWordPlay.setTag(R.id.tag_second, fileListeningUrl);
                convert.mImgWordPlay.setOnClickListener(listener);

                convert.mLLQuestionTypeRead.setVisibility(View.GONE);
                convert.mLLQuestionTypeNormal.setVisibility(View.VISIBLE);

                if (resultEntity != null) {
                    if (resultEntity.getStuReply() == null) {
                        resultEntity.setStuReply("");
                    }
                    convert.mTvUserText.setText(resultEntity.getStuReply());
                } else {
                    convert.mTvUserText.setText("");
                }
                convert.mTvAnswerText.setText(SpellWordTopicUtil.getQuestionAnswer(questionAnswer, catalogTagBean.getTagName()));
            }
            AppMethodBeat.o(148598);
        }

    }

    /**
     * Per-bind input for ViewHolder.init. Its setters return this so convert can chain them.
     */
    class InitData {
        private ViewHolder viewHolder;
        private View.OnClickListener mOnClickListener;
        private StudentSpellWordQuestionBean item;
        private boolean isForHistory;
        private String bookId;

        public ViewHolder getViewHolder() {
            return viewHolder;
        }

        public InitData setViewHolder(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            return this;
        }

        public View.OnClickListener getmOnClickListener() {
            return mOnClickListener;
        }

        public InitData setmOnClickListener(View.OnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
            return this;
        }

        public StudentSpellWordQuestionBean getItem() {
            return item;
        }

        public InitData setItem(StudentSpellWordQuestionBean item) {
            this.item = item;
            return this;
        }
    }
}
