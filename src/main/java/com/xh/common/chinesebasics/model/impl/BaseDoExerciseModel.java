package com.xh.common.chinesebasics.model.impl;

import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.chinesebasics.common.manager.BookWordsManager;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogTagHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

/**
 * What the Chinese-basics exercise model shares: the book it plays, the student's class, and a
 * question with its word tag, read from the book database or, for a question the service sent,
 * from the JudgeQuestion table.
 */
public class BaseDoExerciseModel {

    /** The tag type of a word in the book database's catalogue tags. */
    private static final int WORD_TAG_TYPE = 4;

    protected String bookId;

    public BaseDoExerciseModel(String bookId) {
        this.bookId = bookId;
    }

    /**
     * @return 班级id，用户表为空时返回0
     */
    public int getClassId() {
        UserInfoBean userInfoBean = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        if (userInfoBean == null) {
            return 0;
        }
        return userInfoBean.getClassId();
    }

    /** The question to answer: from the book database, or from the JudgeQuestion table when isFromNet. */
    public QTQuestion getOneQuestion(BookWordsManager.BookWordsManagerBean bean, boolean isFromNet) {
        QuestionBean questionBean = isFromNet ? getJudgeQuestion(bean.getQuestionId())
                : getQTQuestionEntity(bean.getQuestionId(), bean.getTagCode());
        return TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());
    }

    /** A question the service sent, with the word the service gave for its tag. */
    public QTQuestion getOneRemoteQuestion(BookWordsManager.BookWordsManagerBean bean, boolean isFromNet, CatalogTagBeanFromNet word) {
        QuestionBean questionBean = isFromNet ? getJudgeQuestion(bean.getQuestionId())
                : getQTQuestionEntity(bean.getQuestionId(), bean.getTagCode());
        if (questionBean != null && word != null) {
            CatalogTagBean catalogTagBean = new CatalogTagBean();
            catalogTagBean.setTagCode(word.getTagCode());
            catalogTagBean.setTagName(word.getTagName());
            catalogTagBean.setTagDescription(word.getTagDescription());
            questionBean.setCatalogTagBean(catalogTagBean);
        }
        return TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());
    }

    /**
     * The question with its word tag from the book database; when the book lacks it, the one the
     * service sent (JudgeQuestion table); null when neither has it.
     */
    public QuestionBean getQTQuestionEntity(String questionId, String tagCode) {
        if (DBForQuestionUtil.checkBookExist(bookId)) {
            TQuestionHelper questionHelper = DBForQuestionUtil.getTQuestionHelper(bookId);
            QuestionBean questionBean = questionHelper == null ? null : questionHelper.queryByQuestionId(questionId);
            if (questionBean != null) {
                TCatalogTagHelper tagHelper = DBForQuestionUtil.getTCatalogTagHelper(bookId);
                if (tagHelper != null) {
                    questionBean.setCatalogTagBean(tagHelper.queryTopicInfoByTopicId(tagCode, WORD_TAG_TYPE));
                }
                return questionBean;
            }
        }
        return getJudgeQuestion(questionId);
    }

    private QuestionBean getJudgeQuestion(String questionId) {
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder()
                .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        if (Utils.isListEmpty(judgeQuestions)) {
            return null;
        }
        return Utils.toQuestionBean(judgeQuestions.get(0));
    }
}
