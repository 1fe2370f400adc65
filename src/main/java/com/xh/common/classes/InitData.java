/*
 * Carries one QuestionBean together with its parent or son questions, a click listener, a book id,
 * a topic list model and a set of boolean display flags. Most setters return this, so a caller can
 * fill several values in one chained expression. The class only stores what it is given: flags
 * start false and references start null until set.
 */
package com.xh.common.classes;

import android.view.View;

import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

public class InitData {
    /**
     * Backs both getItem/setItem and getQuestionBean/setQuestionBean, so either pair reads and
     * writes the same question.
     */
    private QuestionBean item;
    private boolean isShowOriginQuestion;
    private boolean isShowQuestionRevised;

    private boolean isAnswerBrowse;


    private boolean isTopicDoing;
    private boolean isCollectEnabled;

    private boolean isForHistory;

    private boolean isOriginWrongCorrect;

    /**
     * Kept as given and handed back by getmOnClickListener; nothing in this class calls it.
     */
    private View.OnClickListener mOnClickListener;

    private String bookId;

    private TopicListModel topicListModel;

    public boolean isShowOriginQuestion() {
        return isShowOriginQuestion;
    }

    public InitData setShowOriginQuestion(boolean showOriginQuestion) {
        isShowOriginQuestion = showOriginQuestion;
        return this;
    }

    public boolean isShowQuestionRevised() {
        return isShowQuestionRevised;
    }

    public InitData setShowQuestionRevised(boolean showQuestionRevised) {
        isShowQuestionRevised = showQuestionRevised;
        return this;
    }

    public QuestionBean getItem() {
        return item;
    }

    public InitData setItem(QuestionBean item) {
        this.item = item;
        return this;
    }

    public boolean isTopicDoing() {
        return isTopicDoing;
    }

    public InitData setTopicDoing(boolean topicDoing) {
        isTopicDoing = topicDoing;
        return this;
    }

    public QuestionBean getQuestionBean() {
        return item;
    }

    public InitData setQuestionBean(QuestionBean questionBean) {
        this.item = questionBean;
        return this;
    }

    public View.OnClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    public InitData setmOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public InitData setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public boolean isForHistory() {
        return isForHistory;
    }

    public InitData setForHistory(boolean forHistory) {
        isForHistory = forHistory;
        return this;
    }

    public TopicListModel getTopicListModel() {
        return topicListModel;
    }

    public InitData setTopicListModel(TopicListModel topicListModel) {
        this.topicListModel = topicListModel;
        return this;
    }

    public boolean isCollectEnabled() {
        return isCollectEnabled;
    }

    public InitData setCollectEnabled(boolean collectEnabled) {
        isCollectEnabled = collectEnabled;
        return this;
    }

    /**
     * Named setIsAnswerBrowse, unlike the other flag setters, while its getter is isAnswerBrowse.
     */
    public InitData setIsAnswerBrowse(boolean answerBrowse) {
        isAnswerBrowse = answerBrowse;
        return this;
    }

    public boolean isAnswerBrowse() {
        return isAnswerBrowse;
    }

    public boolean isOriginWrongCorrect() {
        return isOriginWrongCorrect;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
     * called on its own.
     */
    public void setOriginWrongCorrect(boolean originWrongCorrect) {
        isOriginWrongCorrect = originWrongCorrect;
    }

    /** The question list's ask entry, and a son row's parent question or a parent's son questions. */
    private boolean isShowAsk;
    private QuestionBean parent;
    private List<QuestionBean> sons;
    /**
     * Read through isShowExamScore and false until setShowExamScore is called.
     */
    private boolean isShowExamScore;

    public boolean isShowAsk() {
        return isShowAsk;
    }

    public InitData setShowAsk(boolean showAsk) {
        isShowAsk = showAsk;
        return this;
    }

    public QuestionBean getParent() {
        return parent;
    }

    public InitData setParent(QuestionBean parent) {
        this.parent = parent;
        return this;
    }

    /**
     * setSons keeps the caller's list and this returns that same list, so changes made through
     * either reference show in both.
     */
    public List<QuestionBean> getSons() {
        return sons;
    }

    public InitData setSons(List<QuestionBean> sons) {
        this.sons = sons;
        return this;
    }

    public boolean isShowExamScore() {
        return isShowExamScore;
    }

    public InitData setShowExamScore(boolean showExamScore) {
        isShowExamScore = showExamScore;
        return this;
    }
}
