/*
 * Builds QuestionInfoBean records for spell-word questions of one book. For each question ID, it
 * joins the catalog tag, question and answer rows that DBForQuestionUtil's per-book helpers
 * return. The two list methods differ mainly in where the tag comes from: either a caller-supplied
 * model code, or each question's tag-relation row. The two single-ID methods wrap the ID in a
 * one-element list and delegate to the matching list method. Callers share one lazily created
 * instance obtained through getInstance.
 */
package com.xh.common.spellword.common.manager;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TAnswerHelper;
import com.xh.common.db.daos.TCatalogTagHelper;
import com.xh.common.db.daos.TQuestionHelper;
import com.xh.common.db.daos.TTagRelationHelper;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.spellword.common.util.HtmlUtil;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本生词处理类
 */
public class BookWordsManager {
    private static final String TAG = "BookWordsManager";
    /**
     * Shared instance, created by the first getInstance call and returned by every later one.
     */
    private static BookWordsManager instance = null;

    private BookWordsManager() {

    }

    /**
     * Creates the instance on first use, then reads it into a local so the AppMethodBeat.o exit
     * mark runs before the return.
     */
    public static BookWordsManager getInstance() {
        AppMethodBeat.i(144173);
        if (instance == null) {
            instance = new BookWordsManager();
        }
        BookWordsManager bookWordsManager = instance;
        AppMethodBeat.o(144173);
        return bookWordsManager;
    }

    /**
     * 根据题型code 拼装题目信息bean
     *
     * @param bookCode  课本code
     * @param questions 需要加载的拼词题目信息的题目ID
     * @param modelCode 题型code，为空时按题目ID查询对应的题型
     * @return 拼装题目信息后的集合
     */
    public List<QuestionInfoBean> getQuestionInfoBeanListByTagCode(String bookCode, List<String> questions, String modelCode) {
        // AppMethodBeat.i and o bracket the method for Matrix tracing, and every return path,
        // including the early ones, calls o with the same id so entries and exits pair up.
        AppMethodBeat.i(144180);
        List<QuestionInfoBean> questionInfoBeans = new ArrayList<>();

        // An unknown book yields an empty list rather than null, so the result of this method is
        // never null.
        if (!DBForQuestionUtil.checkBookExist(bookCode)) {
            AppMethodBeat.o(144180);
            return questionInfoBeans;
        }

        // Without the catalog helper no tag can be resolved, so the method stops here with an
        // empty list.
        TCatalogTagHelper mTCatalogTagHelper = DBForQuestionUtil.getTCatalogTagHelper(bookCode);
        if (mTCatalogTagHelper == null) {
            AppMethodBeat.o(144180);
            return questionInfoBeans;
        }
        TQuestionHelper mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookCode);
        TAnswerHelper mTAnswerHelper = DBForQuestionUtil.getTAnswerHelper(bookCode);

        // Produces one entry per input ID, in input order; questions must not be null because it
        // is iterated directly.
        for (String questionId : questions) {
            CatalogTagBean tagBean;

            // With no model code, each question's own tag code is read from its tag-relation row
            // (queried with type 4); otherwise every question is paired with the tag of the given
            // model code. In the first case the relation helper is fetched again for each
            // question.
            if (TextUtils.isEmpty(modelCode)) {
                tagBean = mTCatalogTagHelper.queryTopicInfoByTopicId(DBForQuestionUtil.getTTagRelationHelper(bookCode).queryQuestionByQuestionId(questionId, 4).getTagCode(), 4);
            } else {
                tagBean = mTCatalogTagHelper.queryTopicInfoByTopicId(modelCode, 4);
            }

            QuestionBean questionBean = mTQuestionHelper.queryByQuestionIdBySpellWord(questionId);
            QuestionAnswer answers = mTAnswerHelper.queryAnswerByQuestionIdBySpellWord(questionId);

            // Text cleanup runs only when both the question and the tag were found.
            // reAssignContextAndSymbol receives the question's user type, and its return value
            // replaces questionBean; after that, "&nbsp;" is stripped from the stem and from the
            // tag name.
            if (questionBean != null && tagBean != null) {
                questionBean = SpellWordTopicUtil.reAssignContextAndSymbol(tagBean, questionBean, questionBean.getQuestionUserType());
                questionBean.setStemContent(HtmlUtil.getTextFromHtml(questionBean.getStemContent()));
                tagBean.setTagName(HtmlUtil.getTextFromHtml(tagBean.getTagName()));
            }
            // The entry is added even when a lookup returned null, so the list size equals
            // questions.size() and its beans may be null. The stored code is the caller's
            // modelCode, which may be empty, not the resolved tag code.
            questionInfoBeans.add(new QuestionInfoBean(answers, questionBean, tagBean, modelCode, questionId));
        }
        AppMethodBeat.o(144180);
        return questionInfoBeans;
    }


    /**
     * Same join as getQuestionInfoBeanListByTagCode with an empty model code, except that the
     * relation helper is fetched once and each entry stores the relation row's tag code.
     */
    public List<QuestionInfoBean> getQuestionInfoBeanList(String bookCode, List<String> questions) {
        AppMethodBeat.i(144183);
        List<QuestionInfoBean> questionInfoBeans = new ArrayList<>();
        if (!DBForQuestionUtil.checkBookExist(bookCode)) {
            AppMethodBeat.o(144183);
            return questionInfoBeans;
        }

        TCatalogTagHelper mTCatalogTagHelper = DBForQuestionUtil.getTCatalogTagHelper(bookCode);
        if (mTCatalogTagHelper == null) {
            AppMethodBeat.o(144183);
            return questionInfoBeans;
        }
        TQuestionHelper mTQuestionHelper = DBForQuestionUtil.getTQuestionHelper(bookCode);
        TAnswerHelper mTAnswerHelper = DBForQuestionUtil.getTAnswerHelper(bookCode);
        TTagRelationHelper mTTagRelationHelper = DBForQuestionUtil.getTTagRelationHelper(bookCode);
        for (String questionId : questions) {

            // The relation row is used twice: its tag code selects the catalog tag and is also
            // stored in the result entry.
            TagRelationBean tagRelationBean = mTTagRelationHelper.queryQuestionByQuestionId(questionId, 4);
            CatalogTagBean tagBean = mTCatalogTagHelper.queryTopicInfoByTopicId(tagRelationBean.getTagCode(), 4);

            QuestionBean questionBean = mTQuestionHelper.queryByQuestionIdBySpellWord(questionId);
            QuestionAnswer answers = mTAnswerHelper.queryAnswerByQuestionIdBySpellWord(questionId);

            if (questionBean != null && tagBean != null) {
                questionBean = SpellWordTopicUtil.reAssignContextAndSymbol(tagBean, questionBean, questionBean.getQuestionUserType());
                questionBean.setStemContent(HtmlUtil.getTextFromHtml(questionBean.getStemContent()));
                tagBean.setTagName(HtmlUtil.getTextFromHtml(tagBean.getTagName()));
            }

            questionInfoBeans.add(new QuestionInfoBean(answers, questionBean, tagBean, tagRelationBean.getTagCode(), questionId));
        }
        AppMethodBeat.o(144183);
        return questionInfoBeans;
    }

    /**
     * 根据题目ID 拼装题目信息bean (按照modelCode传入modelCode对应的taginfo)
     *
     * @param bookCode   课本code
     * @param questionId 需要加载的拼词题目信息的题目ID
     * @param modelCode  题型code
     * @return 拼装后的题目信息，没有时为 null
     */
    public QuestionInfoBean getQuestionInfoBeanByQuestionId(String bookCode, String questionId, String modelCode) {
        // Returns null only when the list method returned nothing, that is when the book or its
        // catalog helper is missing. Otherwise the list holds exactly one entry for questionId,
        // whose beans may still be null.
        AppMethodBeat.i(144184);
        QuestionInfoBean mQuestionInfoBean = null;
        List<String> questionList = new ArrayList<>();
        questionList.add(questionId);
        List<QuestionInfoBean> questionInfoBeans = getQuestionInfoBeanListByTagCode(bookCode, questionList, modelCode);
        if (questionInfoBeans.size() > 0) {
            mQuestionInfoBean = questionInfoBeans.get(0);
        }
        AppMethodBeat.o(144184);
        return mQuestionInfoBean;
    }

    /**
     * Single-ID form of getQuestionInfoBeanList, so the tag comes from the question's relation row
     * rather than from a model code.
     */
    public QuestionInfoBean getQuestionInfoBeanByQuestionId(String bookCode, String questionId) {
        AppMethodBeat.i(144185);
        QuestionInfoBean mQuestionInfoBean = null;
        List<String> questionList = new ArrayList<>();
        questionList.add(questionId);
        List<QuestionInfoBean> questionInfoBeans = getQuestionInfoBeanList(bookCode, questionList);
        if (questionInfoBeans.size() > 0) {
            mQuestionInfoBean = questionInfoBeans.get(0);
        }
        AppMethodBeat.o(144185);
        return mQuestionInfoBean;
    }

}
