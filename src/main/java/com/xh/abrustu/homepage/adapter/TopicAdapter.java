/*
 * Shows a list of question rows in an item_topic layout, with load-more support. For each row,
 * convert scans the loaded data for related rows (the parent of a child question, or the children
 * of a parent question). It then writes them and the adapter's flags into one shared InitData
 * object and passes that object to ViewHolder.init. The holder looks up its views and sets their
 * text, visibility, tags and click listeners, then builds the question entity shown by
 * QTQuestionView. Every clickable view sends its click to the single OnClickListener; tag_first
 * carries an integer action code and tag_second carries the QuestionBean or a list of them. Flag
 * setters change nothing on screen until the affected rows are bound again.
 */
package com.xh.abrustu.homepage.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.classes.InitData;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.xh.xhcore.common.util.XHToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Adds load-more support through the LoadMoreModule interface, with the module supplied by
 * addLoadMoreModule.
 */
public class TopicAdapter extends BaseQuickAdapter<QuestionBean, TopicAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Built once from bookId and gameType. It goes into InitData and is used by the holder to load
     * each question's tags.
     */
    private final TopicListModel topicListModel;

    /**
     * A single instance is reused for every row. convert overwrites its per-row fields before each
     * bind, so any value read from it after a bind reflects the most recently bound row.
     */
    private InitData initData;

    private Activity context;

    /**
     * When false, the header hides difficulty, score and type, and the report-error entry is shown
     * only for exam-science books.
     */
    private boolean isCollectEnabled = true;

    private boolean isShowAsk = false;

    private View.OnClickListener mOnClickListener;

    private HashSet<String> topicDoingList;

    /**
     * Copied into InitData once, in init. When true, the topic type is shown and the draft-book
     * entry is hidden.
     */
    private boolean isForHistory;

    /**
     * Copied into InitData on every convert. It controls the exam marks text, but only when
     * collecting is disabled.
     */
    private boolean showExamScore;

    private String bookId;

    /**
     * Static, so every adapter instance shares it and the last one constructed sets it. The static
     * ViewHolder reads book-type checks from InitData, which carries this instance's bookId.
     */
    private static String sBookId;

    /**
     * Passed only to the TopicListModel constructor.
     */
    private int gameType;

    /**
     * Passing null as the data gives an empty list, so rows appear only after data is set or
     * added. bookId and isForHistory must be assigned before init() runs, because init copies them
     * into InitData.
     */
    public TopicAdapter(Activity context, String bookId, int gameType, boolean isForHistory) {
        super(R.layout.item_topic, null);
        this.context = context;
        this.bookId = bookId;
        sBookId = bookId;
        this.gameType = gameType;
        this.isForHistory = isForHistory;
        this.topicListModel = new TopicListModel(this.bookId, gameType);
        init();
    }

    /**
     * The base adapter calls this hook to create its load-more module; this adapter supplies the
     * project's CustomLoadMoreModule.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Sets the InitData fields that stay the same for every row. The per-row fields are filled
     * later, in convert.
     */
    private void init() {
        initData = new InitData();
        initData.setBookId(bookId)
                .setForHistory(isForHistory)
                .setTopicListModel(topicListModel);
    }

    /**
     * Read only in convert, so rows already on screen keep their old state until they are bound
     * again.
     */
    public void setCollectEnabled(boolean collectEnabled) {
        isCollectEnabled = collectEnabled;
    }

    /**
     * Like setCollectEnabled, this flag takes effect on the next bind of each row.
     */
    public void setShowAsk(boolean showAsk) {
        isShowAsk = showAsk;
    }

    /**
     * 设置题目点击监听器
     */
    public TopicAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Collects the row's relatives with a linear scan of all loaded rows, so each bind costs time
     * in proportion to the list size. Example: a child row whose parent id is "P" stops scanning
     * at the row whose id is "P". A parent row collects every row whose id appears in its son-id
     * string.
     */
    @Override
    protected void convert(ViewHolder holder, QuestionBean item) {
        boolean isSonQuestion = TopicUtil.isSonQuestion(item);

        QuestionBean parent = null;
        List<QuestionBean> sons = null;

        boolean isHasSon = !TextUtils.isEmpty(item.getSonQuestionIds());

        // Rows with no parent and no children skip the scan, so parent and sons stay null.
        if (isSonQuestion || isHasSon) {
            // Counts only the data rows, so the indices passed to getItem stay within the data
            // list.
            int size = getDefItemCount();
            String parentQuesId = item.getParentQuestionId();
            String sonsQuesIds = item.getSonQuestionIds();
            for (int i = 0; i < size; i++) {
                QuestionBean row = getItem(i);
                // Every scanned row must have a non-null question id, because equals is called on
                // it. The break also ends son collection when a row is both a child and a parent.
                if (isSonQuestion && row.getQuestionId().equals(parentQuesId)) {
                    parent = row;
                    break;
                }
                // Matching uses a substring test on the raw son-id string, so a row counts as a
                // son if its id occurs anywhere inside that string.
                if (isHasSon && sonsQuesIds.contains(row.getQuestionId())) {
                    if (sons == null) {
                        sons = new ArrayList<>();
                    }
                    sons.add(row);
                }
            }
        }

        // Every per-row field is set on each bind, including a null parent or null sons, so
        // nothing from the previous row carries over. The answer-browse and origin-wrong-correct
        // flags are not reset here and keep their last set value.
        initData
        .setCollectEnabled(isCollectEnabled)
        .setShowAsk(isShowAsk)
        .setmOnClickListener(mOnClickListener)
        .setQuestionBean(item)
        .setParent(parent)
        .setSons(sons)
        .setShowQuestionRevised(item.isShowQuestionRevised())
        .setShowOriginQuestion(item.isShowOriginQuestion())
        .setShowExamScore(showExamScore);

        // The holder reads everything from initData, because the static holder has no access to
        // the adapter's fields.
        holder.init(context, initData);


    }

    public void setTopicDoingList(HashSet<String> topicDoingList) {
        this.topicDoingList = topicDoingList;
    }

    /**
     * Writes straight into the shared InitData, so the flag applies to every row bound after the
     * call until it is changed again.
     */
    public void setIsQuestionAnswerBrowse(boolean isQuestionAnswerBrowse) {
        initData.setIsAnswerBrowse(isQuestionAnswerBrowse);
    }

    /**
     * Left empty, so a recycled holder keeps its text, tags and listeners until its next init
     * overwrites them.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {

    }

    /**
     * Like setIsQuestionAnswerBrowse, this stays in InitData across rows. When true, the complain
     * entry is made invisible at the end of initForTxtShow.
     */
    public void setIsOriginWrongCorrect(boolean isOriginWrongCorrect) {
        initData.setOriginWrongCorrect(isOriginWrongCorrect);
    }

    public void setShowExamScore(boolean showExamScore) {
        this.showExamScore = showExamScore;
    }

    /**
     * Static, so it holds no reference to the adapter. Every value it needs arrives through
     * InitData on each init call.
     */
    static class ViewHolder extends BaseViewHolder {

        /**
         * Looks up every view again on each bind, through the base holder's getView. The header is
         * then made visible, the text and visibility state is set, and finally the question view
         * is filled. Later steps in initForTxtShow override earlier ones, so the order of its
         * blocks matters.
         */
        public void init(Context context, InitData initData) {
            mTxtTopicIndex = (TextView) getView(com.xh.abrutchrank.R.id.txt_topic_index);
            mTxtTopicDifficulty = (TextView) getView(R.id.txt_topic_difficulty);
            mTxtTopicScore = (TextView) getView(R.id.txt_topic_score);
            mTxtTopicExplain = (TextView) getView(R.id.txt_topic_explain);
            mTxtTopicDraftBook = (TextView) getView(R.id.txt_topic_draft_book);
            mTxtTopicReportError = (TextView) getView(R.id.txt_topic_report_error);
            mTxtTopicCollect = (ImageView) getView(R.id.txt_topic_collect);
            tvAsk = getView(R.id.tv_ask);
            mTxtTopicObjection = (TextView) getView(R.id.txt_topic_objection);
            mQtQuestionView = (QTQuestionView) getView(com.xh.abrutchrank.R.id.qt_question_view);
            mQtQuestionRl = (RelativeLayout) getView(R.id.qt_question_rl);
            mTxtTopicType = (TextView) getView(R.id.txt_topic_type);
            mTxtTopicLecture = (ImageView) getView(com.xh.abrutchrank.R.id.txt_topic_lecture);
            mLayoutTopicHeadInfo = getView(R.id.layout_topic_head_info);
            mFlowTagView = (FlowTagView) getView(com.xh.abrutchrank.R.id.flow_tag_view);
            mLLTopicComplain = (LinearLayout) getView(R.id.ll_topic_complain);
            mLLTopicReportError = (LinearLayout) getView(com.xh.abrutchrank.R.id.ll_topic_report_error);
            mImgMultiSelect = getView(R.id.img_multi_select);
            mImgDoProblem = getView(R.id.img_do_problem);
            ivPlayVoice = (ImageView) getView(com.xh.abrutchrank.R.id.iv_play_voice);
            mSpaceLineOne = getView(R.id.space_line_one);
            mLLExplain = (ViewGroup) getView(com.xh.abrutchrank.R.id.ll_explain);
            mTvExplain = (TextView) getView(com.xh.abrutchrank.R.id.txt_explain);
            tvExplainTitle = (TextView) getView(R.id.tv_explain_title);
            parentDividerLine = getView(com.xh.abrutchrank.R.id.parent_divider_line);
            sonDividerLine = getView(com.xh.abrutchrank.R.id.son_divider_line);
            imgCloseAnswer = getView(R.id.img_close_answer);
            mQuestionCorrected = getView(R.id.txt_question_corrected);
            mLookOriginQuestion = getView(R.id.txt_look_origin_question);
            tvMarksExam = getView(R.id.tv_marks_exam);
            rlReport = getView(R.id.rl_report);
            txtReport = (TextView) getView(R.id.txt_report);

            mLayoutTopicHeadInfo.setVisibility(View.VISIBLE);

            initForTxtShow(initData);

            initForAddQuestion(context, initData);

        }

        /**
         * The annotated fields are also filled by the generated binding. The fields below without
         * annotations are set only by init.
         */
        @BindView(R.id.layout_topic_head_info)
        View mLayoutTopicHeadInfo;

        @BindView(com.xh.abrutchrank.R.id.txt_topic_index)
        TextView mTxtTopicIndex;

        @BindView(R.id.txt_topic_difficulty)
        TextView mTxtTopicDifficulty;

        @BindView(R.id.txt_topic_score)
        TextView mTxtTopicScore;

        @BindView(R.id.txt_topic_explain)
        TextView mTxtTopicExplain;

        @BindView(com.xh.abrutchrank.R.id.txt_topic_lecture)
        ImageView mTxtTopicLecture;

        @BindView(R.id.txt_topic_draft_book)
        TextView mTxtTopicDraftBook;

        @BindView(R.id.txt_topic_report_error)
        TextView mTxtTopicReportError;

        @BindView(R.id.txt_topic_objection)
        TextView mTxtTopicObjection;

        @BindView(R.id.txt_topic_collect)
        ImageView mTxtTopicCollect;

        @BindView(R.id.tv_ask)
        TextView tvAsk;

        @BindView(R.id.txt_topic_type)
        TextView mTxtTopicType;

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

        @BindView(R.id.img_multi_select)
        ImageView mImgMultiSelect;

        @BindView(R.id.img_do_problem)
        ImageView mImgDoProblem;

        @BindView(com.xh.abrutchrank.R.id.iv_play_voice)
        ImageView ivPlayVoice;

        View parentDividerLine;

        View sonDividerLine;

        ImageView imgCloseAnswer;

        TextView mQuestionCorrected;

        TextView mLookOriginQuestion;

        TextView tvMarksExam;
        ViewGroup rlReport;
        TextView txtReport;

        View mSpaceLineOne;

        ViewGroup mLLExplain;

        TextView tvExplainTitle;

        TextView mTvExplain;

        /**
         * The explanation text width in adapted units. It is computed on the first bind that shows
         * an explanation and reused for later binds of the same holder.
         */
        private float width = 0;

        /**
         * Ensures the attach-state listener is added only once per holder, not once per bind.
         */
        private boolean attachListenerAdded;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Sets the header, the action entries, the dividers, the explanation and the icons for one
         * row. Child rows hide most header entries and use a "parent-child" index.
         */
        private void initForTxtShow(InitData initData) {
            boolean isSonQuestion = TopicUtil.isSonQuestion(initData.getQuestionBean());
            QuestionBean item = initData.getQuestionBean();
            View.OnClickListener onClickListener = initData.getmOnClickListener();

            if (initData.isShowAsk()) {
                tvAsk.setVisibility(View.VISIBLE);
                // Action code 14. tag_second then receives the question list that the listener
                // gets with the click.
                tvAsk.setTag(R.id.tag_first, 14);
                List<QuestionBean> twoLevels = new ArrayList<>();
                twoLevels.add(item);
                if (isSonQuestion) {
                    // The parent goes to index 0, so the list is parent first, then this row. If
                    // the parent row is not in the list, nothing is inserted.
                    if (initData.getParent() != null) {
                        twoLevels.add(0, initData.getParent());
                    }
                } else if (!TextUtils.isEmpty(item.getSonQuestionIds()) && initData.getSons() != null) {
                    // Sons stays null when convert found no son row, and nothing is added then.
                    twoLevels.addAll(initData.getSons());
                }
                tvAsk.setTag(R.id.tag_second, twoLevels);
                tvAsk.setOnClickListener(onClickListener);
            } else {
                tvAsk.setVisibility(View.GONE);
            }

            // A top-level row. The layout depends on whether collecting is enabled.
            if (!isSonQuestion) {
                if (!initData.isCollectEnabled()) {
                    // Example: index 3 gives "第3题".
                    mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", item.getIndex()));
                    mTxtTopicDifficulty.setVisibility(View.GONE);
                    mTxtTopicScore.setVisibility(View.GONE);
                    mTxtTopicType.setVisibility(View.GONE);
                    // Action code 8 and the listener are attached only when the student answer has
                    // right == 0 and type 3, 5 or 6.
                    if (item.getStudentQuestionBean() != null && item.getStudentQuestionBean().getRight() == 0 && (item.getStudentQuestionBean().getType() == 3 || item.getStudentQuestionBean().getType() == 5 || item.getStudentQuestionBean().getType() == 6)) {
                        mLLTopicComplain.setVisibility(View.INVISIBLE);
                        mLLTopicComplain.setTag(R.id.tag_first, 8);
                        mLLTopicComplain.setTag(R.id.tag_second, item);
                        mLLTopicComplain.setOnClickListener(onClickListener);
                    } else {
                        mLLTopicComplain.setVisibility(View.INVISIBLE);
                    }

                    // With collecting disabled, the report-error entry (action code 1) is visible
                    // only for exam-science books. In the enabled branch it is always visible.
                    mLLTopicReportError.setVisibility(BookUtil.isExamScience(initData.getBookId()) ? View.VISIBLE : View.GONE);
                    mLLTopicReportError.setTag(R.id.tag_first, 1);
                    mLLTopicReportError.setTag(R.id.tag_second, item);
                    mLLTopicReportError.setOnClickListener(onClickListener);
                    if (initData.isShowExamScore()) {
                        tvMarksExam.setVisibility(View.VISIBLE);
                        // A null exam-marks value shows an empty string instead of calling
                        // getScore.
                        tvMarksExam.setText(item.getExamMarks() == null ? "" : KotlinUtils.getScore(item.getExamMarks()));
                    } else {
                        tvMarksExam.setVisibility(View.GONE);
                    }

                } else {
                    mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", item.getIndex()));
                    mTxtTopicDifficulty.setVisibility(View.VISIBLE);
                    mTxtTopicScore.setVisibility(View.VISIBLE);
                    tvMarksExam.setVisibility(View.GONE);

                    // Chinese-basic books show the question user type in parentheses; other books
                    // show the difficulty text.
                    if (BookUtil.isChineseBasic(initData.getBookId())) {
                        mTxtTopicDifficulty.setText(String.format(Locale.getDefault(), "(%s)", ChineseBasicTopicUtil.getUserType(item.getQuestionUserType())));
                    } else {
                        TopicUtil.setDifficultyTxt(mTxtTopicDifficulty, item.getDifficulty());
                    }
                    mTxtTopicScore.setText(String.format(Locale.getDefault(), "%s分", ScoreLevelRule.getSingleProblemScore(initData.getBookId())));
                    if (initData.isForHistory()) {
                        mTxtTopicType.setVisibility(View.VISIBLE);
                        // History rows must carry a student question bean, because it is
                        // dereferenced here without a null check.
                        mTxtTopicType.setText(TopicUtil.getTopicType(item.getStudentQuestionBean().getUpLevelType()));
                    } else {
                        mTxtTopicType.setVisibility(View.GONE);
                    }
                    mLLTopicReportError.setVisibility(View.VISIBLE);
                    mLLTopicReportError.setTag(R.id.tag_first, 1);
                    mLLTopicReportError.setTag(R.id.tag_second, item);
                    mLLTopicReportError.setOnClickListener(onClickListener);

                    if (item.getStudentQuestionBean() != null && item.getStudentQuestionBean().getRight() == 0 && (item.getStudentQuestionBean().getType() == 3 || item.getStudentQuestionBean().getType() == 5 || item.getStudentQuestionBean().getType() == 6)) {
                        mLLTopicComplain.setVisibility(View.INVISIBLE);
                        mLLTopicComplain.setTag(R.id.tag_first, 8);
                        mLLTopicComplain.setTag(R.id.tag_second, item);
                        mLLTopicComplain.setOnClickListener(onClickListener);
                    } else {
                        mLLTopicComplain.setVisibility(View.INVISIBLE);
                    }
                }

                // In history mode the draft-book entry is hidden. Otherwise it is wired with
                // action code 7.
                if (initData.isForHistory()) {
                    mTxtTopicDraftBook.setVisibility(View.GONE);
                } else {
                    mTxtTopicDraftBook.setVisibility(View.VISIBLE);
                    mTxtTopicDraftBook.setTag(R.id.tag_first, 7);
                    mTxtTopicDraftBook.setTag(R.id.tag_second, item);
                    mTxtTopicDraftBook.setOnClickListener(onClickListener);
                }

                StudentQuestionBean questionBean = item.getStudentQuestionBean();

                // Any non-null report status shows the report badge: status 1 reads "已处理"
                // (handled), and every other value reads "被举报" (reported).
                if (questionBean != null && questionBean.getReportStatus() != null) {
                    Integer reportStatus = questionBean.getReportStatus();
                    rlReport.setVisibility(View.VISIBLE);
                    if (reportStatus == 1) {
                        txtReport.setText("已处理");
                    } else {
                        txtReport.setText("被举报");
                    }
                } else {
                    rlReport.setVisibility(View.GONE);
                }

                // The revised-question entry uses action code 9 and the original-question entry
                // uses action code 10. Both get their listener even while hidden.
                mQuestionCorrected.setVisibility(initData.isShowQuestionRevised() ? View.VISIBLE : View.GONE);
                mQuestionCorrected.setTag(R.id.tag_first, 9);
                mQuestionCorrected.setTag(R.id.tag_second, item);
                mQuestionCorrected.setOnClickListener(initData.getmOnClickListener());

                mLookOriginQuestion.setVisibility(initData.isShowOriginQuestion() ? View.VISIBLE : View.GONE);
                mLookOriginQuestion.setTag(R.id.tag_first, 10);
                mLookOriginQuestion.setTag(R.id.tag_second, item);
                mLookOriginQuestion.setOnClickListener(initData.getmOnClickListener());

                // Collect and tag views are set only for top-level rows; the child branch below
                // hides only the collect view.
                initForCollectTxtShow(item, onClickListener, initData.isCollectEnabled());
                initForFloatTagViewShow(item, initData.getTopicListModel());
            } else {
                // Example: parent index 2 and child index 3 give "2-3".
                mTxtTopicIndex.setText(String.format(Locale.getDefault(), "%d-%d", item.getParentIndex(), item.getIndex()));
                mTxtTopicDifficulty.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);
                tvMarksExam.setVisibility(View.GONE);
                mTxtTopicType.setVisibility(View.GONE);
                mLLTopicReportError.setVisibility(View.GONE);
                mLLTopicComplain.setVisibility(View.GONE);
                mTxtTopicDraftBook.setVisibility(View.GONE);
                mTxtTopicCollect.setVisibility(View.GONE);
                mQuestionCorrected.setVisibility(View.GONE);
                mLookOriginQuestion.setVisibility(View.GONE);
            }

            // A child row shows only the child divider. A top-level row shows the parent divider
            // from index 2 onward, so the first question has no divider.
            if (isSonQuestion) {
                sonDividerLine.setVisibility(View.VISIBLE);
                parentDividerLine.setVisibility(View.GONE);
            } else {
                if (item.getIndex() > 1) {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.VISIBLE);
                } else {
                    sonDividerLine.setVisibility(View.GONE);
                    parentDividerLine.setVisibility(View.GONE);
                }
            }

            //题目解析
            boolean showExplain = !TextUtils.isEmpty(item.getExplainContent());
            // The explanation is shown only when its content is non-empty and the question is
            // neither in progress nor closed.
            if (showExplain && !item.isTopicDoing() && !item.isCloseAnswer()) {
                mLLExplain.setVisibility(View.VISIBLE);
                // Example: with a 1080 px screen, a dp_88 of 264 px, a "解析：" width of 96 px and an
                // adaptation ratio of 1, width is (1080 - 264 - 96) / 1 = 720.
                if (0f == this.width) {
                    int itemWidth = mLLExplain.getContext().getResources().getDimensionPixelSize(R.dimen.dp_88);
                    float startTxtLength = tvExplainTitle.getPaint().measureText("解析：");
                    this.width = (XHScreenUtil.getScreenWidth() - itemWidth - startTxtLength) / TextViewAdaptationUtil.getAdaptationRadio();
                }
                KotlinUtils.Companion.setRichText(item.getExplainContent(), mTvExplain, this.width);
            } else {
                mLLExplain.setVisibility(View.GONE);
            }

            // Micro-lecture entry, action code 3.
            if (item.hasMicroLecture()) {
                mTxtTopicLecture.setVisibility(View.VISIBLE);
                mTxtTopicLecture.setTag(R.id.tag_first, 3);
                mTxtTopicLecture.setTag(R.id.tag_second, item);
                mTxtTopicLecture.setOnClickListener(onClickListener);
            } else {
                mTxtTopicLecture.setVisibility(View.GONE);
            }

            // An in-progress top-level row shows the doing icon and hides the close-answer icon.
            // Otherwise the close-answer icon follows isCloseAnswer.
            if (!isSonQuestion) {
                if (item.isTopicDoing()) {
                    mImgDoProblem.setVisibility(View.VISIBLE);
                    mLLTopicComplain.setVisibility(View.INVISIBLE);
                    imgCloseAnswer.setVisibility(View.GONE);
                } else {
                    mImgDoProblem.setVisibility(View.GONE);
                    if (item.isCloseAnswer()) {
                        imgCloseAnswer.setVisibility(View.VISIBLE);
                    } else {
                        imgCloseAnswer.setVisibility(View.GONE);

                    }

                }
            } else {
                //是子题
                mImgDoProblem.setVisibility(View.GONE);
                mLLTopicComplain.setVisibility(View.GONE);
                imgCloseAnswer.setVisibility(View.GONE);
            }


            // Runs after the branches above, so it overrides any complain visibility they set.
            if (item.getStudentQuestionBean() != null) {
                if (TextUtils.isEmpty(item.getStudentQuestionBean().getServerId())) {
                    // 没有上传到服务器的题目不显示申诉入口
                    mLLTopicComplain.setVisibility(View.INVISIBLE);
                }
            }
            // A null answer-file list counts as 0 answers.
            int answerCnt = item.getAnswerFileList() == null ? 0 : item.getAnswerFileList().size();
            boolean isMultiSelect = TopicUtil.isMultiChoice(item.getQuestionSystemType(), answerCnt);
            mImgMultiSelect.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);

            // Also runs late, so it overrides the earlier complain visibility.
            if (initData.isOriginWrongCorrect()) {
                mLLTopicComplain.setVisibility(View.INVISIBLE);
            }

            // Voice-play entry, action code 11.
            if (2301 == item.getQuestionUserType()) { //语音朗读
                ivPlayVoice.setVisibility(View.VISIBLE);
                ivPlayVoice.setTag(R.id.tag_first, 11);
                ivPlayVoice.setTag(R.id.tag_second, item);
                ivPlayVoice.setOnClickListener(onClickListener);
            } else {
                ivPlayVoice.setVisibility(View.GONE);
            }

            // Runs near the end, so for Chinese-basic books it hides the draft-book and score
            // entries even after earlier blocks showed them.
            if (BookUtil.isChineseBasic(initData.getBookId())) {
                mTxtTopicDraftBook.setVisibility(View.GONE);
                mTxtTopicScore.setVisibility(View.GONE);

            }

            // Called last, after every one of the five views it is given has its final visibility
            // for this row; its result decides whether the spacer line is shown.
            if (KotlinUtils.Companion.judgeViewListStatus(mTxtTopicLecture, mQuestionCorrected, mLookOriginQuestion, mImgDoProblem, mImgMultiSelect)) {
                mSpaceLineOne.setVisibility(View.VISIBLE);
            } else {
                mSpaceLineOne.setVisibility(View.GONE);
            }

        }

        /**
         * Chooses how to build the QTQuestion from the row's state, restores the student answer
         * when that applies, and hands the result to the question view.
         */
        private void initForAddQuestion(Context context, InitData initData) {
            QuestionBean item = initData.getQuestionBean();

            QTQuestion entity;
            // In-progress or closed questions always use the browse form, and no student answer is
            // restored for them.
            if (item.isTopicDoing() || item.isCloseAnswer()) {
                entity = TopicUtil.getQtQuestionForBrowse(item, TopicUtil.getQTQuestionEntityList());
            } else {
                boolean isSonQuestion = TopicUtil.isSonQuestion(item);
                // An answer of "[]" or an empty one counts as not answered. Example: answer "[]"
                // with answer-browse on takes the teacher-browse form; any other non-empty answer
                // takes the finish form.
                if (!isSonQuestion || initData.isForHistory()) {
                    String answer = item.getStudentQuestionBean() == null ? null : item.getStudentQuestionBean().getStudentAnswer();
                    boolean isSVisited = !TextUtils.isEmpty(answer) && !TextUtils.equals(answer, "[]");
                    if ((!initData.isAnswerBrowse() && !initData.isShowOriginQuestion()) || isSVisited) {
                        entity = TopicUtil.getQtQuestionForFinish(item, TopicUtil.getQTQuestionEntityList());
                    } else {
                        entity = TopicUtil.getQtQuestionForTeacherBrowse(item, TopicUtil.getQTQuestionEntityList());
                    }
                } else {
                    // Child rows outside history mode always use the finish form.
                    entity = TopicUtil.getQtQuestionForFinish(item, TopicUtil.getQTQuestionEntityList());
                }
            }

            // Fills the entity with the saved answer only when a student record exists and the
            // question is neither in progress nor closed.
            if (item.getStudentQuestionBean() != null && !item.isTopicDoing() && !item.isCloseAnswer()) {
                TopicUtil.recoverStudentAnswerDataIml(initData.getBookId(), entity, item.getStudentQuestionBean().getStudentAnswer());
            }

            // Any exception while filling the view is printed and shown as a long toast. The
            // attach-listener step after this block still runs.
            try {
                mQtQuestionView.setQuestion(entity);
                // Tapping a stem image opens that image's url in a photo dialog, using the
                // question layout's context.
                mQtQuestionView.setStemImgListener(url -> DoSpellWordDialog.showPhotoViewCustomCenterDialog(mQtQuestionRl.getContext(), url));
                mQtQuestionView.setTag(R.id.tag_first, 4);
                mQtQuestionView.setTag(R.id.tag_second, item);
                // Play and pause both pass the question view, tagged with action code 4, to the
                // same listener. The listener therefore gets the same arguments for both events.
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

            // The flag stops rebinding from stacking a new attach-state listener on the view each
            // time.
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
         * 初始化题目收藏按钮
         */
        private void initForCollectTxtShow(QuestionBean item, View.OnClickListener onClickListener, boolean needShow) {
            // Hidden for user type 1, or when collecting is disabled. Otherwise the icon shows as
            // checked when collectType is 1, and its clicks use action code 2.
            boolean isLocalUser = UserManager.getInstance().getUserType() == 1;
            if (isLocalUser || !needShow) {
                mTxtTopicCollect.setVisibility(View.GONE);
            } else {
                mTxtTopicCollect.setVisibility(View.VISIBLE);
                Context context = mTxtTopicCollect.getContext();
                if (item.getCollectType() == 1) {
                    mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_checked));
                } else {
                    mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_unchecked));
                }
                mTxtTopicCollect.setTag(R.id.tag_first, 2);
                mTxtTopicCollect.setTag(R.id.tag_second, item);
                mTxtTopicCollect.setOnClickListener(onClickListener);
            }
        }

        private void initForFloatTagViewShow(QuestionBean item, TopicListModel topicListModel) {
            // With no model, the tag view is left exactly as the previous bind set it.
            if (topicListModel == null) {
                return;
            }
            // The returned list must not be null, because isEmpty is called on it. An empty list
            // makes the view INVISIBLE, so it still keeps its space in the layout.
            List<TagRelationBean> tags = topicListModel.loadTagListByQuestionId(item.getQuestionId());
            if (tags.isEmpty()) {
                mFlowTagView.setVisibility(View.INVISIBLE);
            } else {
                mFlowTagView.setVisibility(View.VISIBLE);
                // A new TagAdapter is created on every bind, so tags from a previous row never mix
                // with this row's tags.
                TagAdapter tagAdapter = new TagAdapter();
                mFlowTagView.setAdapter(tagAdapter);
                tagAdapter.addAll(tags);
            }
        }
    }

}
