/*
 * Header bar above an exercise question, showing its number, difficulty, score, multi-choice mark,
 * tip text and the collect, lecture and draft buttons. update stores the ExerciseEntity that the
 * other methods read, so it must run before updateTopicHeaderView, updateCollect or a collect
 * click. updateTopicHeaderView takes the current question from entity.curIndex, caches its
 * StudentQuestionBean and refreshes the labels. Clicks are routed by view id to onChildViewClick
 * with a numeric code. A debug answer line is filled only for users in a fixed set of schools.
 */
package com.xh.common.science.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.R;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.science.helper.TopicViewHelper;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;

import java.util.List;
import java.util.Locale;

/**
 * 习题页的头部view
 */

public class DoExerciseTopicHeaderView extends BaseDataFrameLayout<ExerciseEntity> {
    @BindView(R.id.txt_topic_index)
    TextView mTxtTopicIndex;
    @BindView(R.id.txt_topic_difficulty)
    TextView mTxtTopicDifficulty;
    @BindView(R.id.txt_topic_score)
    TextView mTxtTopicScore;
    @BindView(R.id.txt_topic_type)
    TextView mTxtTopicType;
    @BindView(R.id.txt_topic_lecture)
    ImageView mTxtTopicLecture;
    @BindView(R.id.img_multi_select)
    ImageView mImgMultiSelect;
    @BindView(R.id.txt_topic_answer_for_debug)
    TextView mTxtTopicAnswerForDebug;
    @BindView(R.id.txt_topic_collect)
    ImageView mTxtTopicCollect;
    @BindView(R.id.txt_topic_draft_book)
    TextView mTxtTopicDraftBook;
    /**
     * Set by update. showLecture checks it for null, but the other methods read it directly.
     */
    private ExerciseEntity entity;
    /**
     * Bean of the question at entity.curIndex, cached by updateTopicHeaderView for updateCollect.
     * It is null until then, so updateCollect does nothing before the first header refresh.
     */
    private StudentQuestionBean questionBean;
    private TopicViewHelper topicViewHelper;
    @BindView(R.id.questionTipText)
    TextView questionTipText;

    public DoExerciseTopicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(148586);
        topicViewHelper = new TopicViewHelper();
        AppMethodBeat.o(148586);
    }

    @Override
    public void update(ExerciseEntity entity) {
        AppMethodBeat.i(148587);
        this.entity = entity;
        int userType = UserManager.getInstance().getUserType();
        boolean isWrongBook = ModuleConfigManager.getInstance().isWrongBookOpen();
        // isVipUser is true if any one of these holds: user type 1, game type 2 or 4, a non-empty
        // matchId, or a wrong-question repository book.
        boolean isVipUser = userType == 1 || entity.gameType == 2 || entity.gameType == 4 || !TextUtils.isEmpty(entity.matchId) || BookUtil.isWrongRepository(entity.bookId);
        // The simple class name of the current activity is checked first: in any of these three
        // exercise activities the collect icon is hidden whatever the wrong book setting.
        if ("DoExerciseActivity".equals(BrushActivityLifecycleManager.getInstance().getCurrentActivity().getClass().getSimpleName())
                || "DoAncientExerciseActivity".equals(BrushActivityLifecycleManager.getInstance().getCurrentActivity().getClass().getSimpleName())
                || "DoExerciseScienceActivity".equals(BrushActivityLifecycleManager.getInstance().getCurrentActivity().getClass().getSimpleName())
        ) {
            mTxtTopicCollect.setVisibility(View.GONE);
        } else if (isWrongBook) {
            mTxtTopicCollect.setVisibility(View.VISIBLE);
        } else {
            // With the wrong book closed and isVipUser false, visibility is left unchanged from
            // its previous state, which is GONE right after initView.
            if (isVipUser) {
                mTxtTopicCollect.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(148587);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_topic_head_info;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(148588);
        super.initView();
        if (isShowAnswerText()) {
            mTxtTopicAnswerForDebug.setVisibility(View.VISIBLE);
        }
        // Lecture and collect start hidden, and showLecture and update decide later whether to
        // show them.
        mTxtTopicLecture.setVisibility(View.GONE);
        mTxtTopicCollect.setVisibility(View.GONE);
        AppMethodBeat.o(148588);
    }

    public boolean isShowAnswerText() {
        AppMethodBeat.i(148589);
        // The school id is compared as a string against three fixed values, and any other id
        // returns false.
        String schoolId = String.valueOf(UserManager.getInstance().getSchoolId());
        if (!"2747".equals(schoolId) && !"3563".equals(schoolId) && !"5004".equals(schoolId)) {
            AppMethodBeat.o(148589);
            return false;
        }
        AppMethodBeat.o(148589);
        return true;
    }

    public void showAnswerWhenVisible(QTQuestion pairItem) {
        AppMethodBeat.i(148590);
        if (isShowAnswerText()) {
            // pairItem and its entity and content are read without null checks; only the answer
            // list itself is tested for emptiness.
            List<QTQuestionAnswer> answerFileList = pairItem.getQTQuestionEntity().getQuestionContent().getAnswerFileList();
            if (!Utils.isListEmpty(answerFileList)) {
                StringBuilder sb = new StringBuilder();
                // Joins answer contents with commas, so answers A and C give "A,C". The same
                // string is shown in the label and in a toast when the label is tapped.
                for (int i = 0; i < answerFileList.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(answerFileList.get(i).getAnswerContent());
                }
                mTxtTopicAnswerForDebug.setText(sb.toString());
                mTxtTopicAnswerForDebug.setOnClickListener(view -> {
                    AppMethodBeat.i(148596);
                    CustomToastUtil.showInfoToast(sb.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    AppMethodBeat.o(148596);
                });
            } else {
                // A null or empty answer list clears the text, so a previous question's answer is
                // not left showing.
                mTxtTopicAnswerForDebug.setText("");
            }
        }
        AppMethodBeat.o(148590);
    }

    public void showLecture() {
        AppMethodBeat.i(148591);
        // The icon shows only when the entity exists, its question list is non-empty, and the bean
        // at curIndex exists and reports a micro lecture.
        boolean showLecture = entity != null
                && !Utils.isListEmpty(entity.questionBeanList)
                && entity.questionBeanList.get(entity.curIndex) != null
                && entity.questionBeanList.get(entity.curIndex).isHasMicroLecture();
        mTxtTopicLecture.setVisibility(showLecture ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(148591);
    }

    public void updateCollect() {
        AppMethodBeat.i(148592);
        if (questionBean == null) {
            AppMethodBeat.o(148592);
            return;
        }
        // Status 1 from WrongQuestionManager selects the checked icon; any other value shows the
        // unchecked one.
        if (WrongQuestionManager.getCollectStatus(entity.subjectId, questionBean.getQuestionId()) == 1) {
            mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_checked));
        } else {
            mTxtTopicCollect.setImageDrawable(Utils.getDrawable(context, R.mipmap.collect_unchecked));
        }
        AppMethodBeat.o(148592);
    }

    /**
     * 刷新题目头部
     */
    public void updateTopicHeaderView() {
        AppMethodBeat.i(148593);
        boolean mShowCollectBtn = false;

        // The multi-select mark depends on the question system type and the number of answers.
        // With a null answer list the mark stays hidden.
        if (entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList() != null) {
            int size = entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList().size();
            mShowCollectBtn = TopicUtil.isMultiChoice(entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType(), size);
        }
        // questionBean must be assigned before updateCollect, which reads it to choose the icon.
        questionBean = entity.questionBeanList.get(entity.curIndex);
        updateCollect();
        //设置题号
        mTxtTopicIndex.setText(String.format(Locale.getDefault(), "第%d题", entity.curIndex + 1));
        //设置难度
        if (BookUtil.isExamScience(entity.bookId)) {
            mTxtTopicDifficulty.setVisibility(View.GONE);
        } else {
            mTxtTopicDifficulty.setText(TopicUtil.getDifficultyTxtFromDifficulty(entity.difficulty));
        }
        //设置多选
        mImgMultiSelect.setVisibility(mShowCollectBtn ? View.VISIBLE : View.GONE);

        //设置分数 以及不需要分数的情况
        if (BookUtil.isExamScience(entity.bookId) || BookUtil.isWrongRepository(entity.bookId)) {
            mTxtTopicScore.setVisibility(View.GONE);
        } else {
            mTxtTopicScore.setText(String.format(Locale.getDefault(), "%s分", ScoreLevelRule.getSingleProblemScore(entity.bookId)));
        }

        mTxtTopicLecture.setVisibility(View.GONE);
        // Only game type 2 passes the subject id to the helper before the tips are computed.
        if (entity.gameType == 2) {
            topicViewHelper.setSubjectId(entity.subjectId);
        }
        // needShowTips returns two flags. The first decides whether the tip line is visible, and
        // the second is passed to showTipText together with false.
        boolean[] result = topicViewHelper.needShowTips(entity.bookId, entity.curQtQuestion, entity.curQtSonQuestions);
        if (result[0]) {
            questionTipText.setVisibility(View.VISIBLE);
            String tips = topicViewHelper.showTipText(false, result[1]);
            questionTipText.setText(tips);
        } else {
            questionTipText.setVisibility(View.GONE);
        }
        AppMethodBeat.o(148593);
    }

    @OnClick({R.id.txt_topic_draft_book, R.id.txt_topic_collect, R.id.txt_topic_lecture})
    protected void onClick(View view) {
        AppMethodBeat.i(148594);
        int i = view.getId();
        if (i == R.id.txt_topic_draft_book) {
            // The codes passed to onChildViewClick tell the listener which control fired: 1 for
            // draft book, 6 for collect with the bean, and 5 for lecture with the icon's tag.
            onChildViewClick(view, 1);

        } else if (i == R.id.txt_topic_collect) {
            // Returns early for an empty list or a curIndex past the end: with three questions and
            // curIndex 3, it returns without opening the collect dialog.
            if (entity.questionBeanList.size() <= 0 || entity.curIndex >= entity.questionBeanList.size()) {
                AppMethodBeat.o(148594);
                return;
            }
            StudentQuestionBean bean = entity.questionBeanList.get(entity.curIndex);
            onChildViewClick(view, 6, bean);
            WrongQuestionManager.showCollectDialog(context, entity.bookId, entity.subjectId, bean.getQuestionId());

        } else if (i == R.id.txt_topic_lecture) {
            onChildViewClick(view, 5, mTxtTopicLecture.getTag());
        }
        AppMethodBeat.o(148594);
    }
}
