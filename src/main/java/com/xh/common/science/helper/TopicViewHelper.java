/*
 * Decides whether a question should show answer-process tips and builds the tip text. needShowTips
 * parses a JSON list of ShowTipsBean rules from PaperDBManager and matches each rule against the
 * book's subject id and the question's user type. A match sets slot 0, and isContainKeyWord sets
 * slot 1 when the stem holds one of that rule's comma-separated keywords. The subject id is looked
 * up from BookProxyManager once and cached in the field, so later calls reuse it whatever bookId
 * they pass, unless setSubjectId replaces it. showTipText then maps the two flags to one of four
 * messages.
 */
package com.xh.common.science.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.doexercise.beans.ShowTipsBean;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;

import java.util.List;

/**
 * @desc : 题目view
 */
public class TopicViewHelper {

    /**
     * Cached subject id; null means it has not been looked up yet, and the first needShowTips call
     * after that fills it.
     */
    private Integer subjectId;


    /**
     * 是否需要展示提示：[0] 是否命中配置，[1] 题干是否包含关键词
     * @param bookId
     * @param topic
     * @param questionList
     * @return
     */
    public boolean[] needShowTips(String bookId, QTQuestion topic, List<QTQuestion> questionList) {
        AppMethodBeat.i(136727);
        // The main question wins: if it matches a rule, its result is returned without looking at
        // the list.
        boolean[] needShow = needShowTips(bookId,topic);
        if (needShow[0]) {
            AppMethodBeat.o(136727);
            return needShow;
        }

        if (questionList != null) {

            // Checks sub-questions in order and stops at the first match. If none matches, both
            // slots end up false, because slot 1 is only set on a match.
            for (int i = 0; i < questionList.size(); i++) {
                QTQuestion qtQuestion = questionList.get(i);
                needShow = needShowTips(bookId,qtQuestion);
                if (needShow[0]) {
                    break;
                }
            }
        }
        AppMethodBeat.o(136727);
        return needShow;
    }

    /**
     * @return
     */
    public boolean[] needShowTips(String bookId, QTQuestion qtQuestion) {
        AppMethodBeat.i(136734);
        boolean[] needShow = new boolean[2];
        QTQuestionContent qtQuestionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();

        // Content that is not a QuestionBean has no user type to match, so both flags stay false.
        if (!(qtQuestionContent instanceof QuestionBean)) {
            AppMethodBeat.o(136734);
            return needShow;
        }

        QuestionBean questionBean = (QuestionBean) qtQuestionContent;
        int questionType = questionBean.getQuestionUserType();
        String stem = qtQuestionContent.getStemContent();
        if (subjectId == null) {
            Integer subjectId = BookProxyManager.getInstance().getBookSubject(bookId);
            this.subjectId = subjectId;
        }
        String configList = PaperDBManager.getAnalyticConfigList();
        if (!TextUtils.isEmpty(configList)) {
            Gson gson = new Gson();
            List<ShowTipsBean> list;
            list = gson.fromJson(configList, new TypeToken<List<ShowTipsBean>>() {
            }.getType());
            // Rules missing a type or a subject are skipped, and the first rule matching both
            // wins; for example, subject 2 and type 5 match a rule with subjectId 2 and
            // questionUserType 5.
            for (int i = 0; i < list.size(); i++) {
                ShowTipsBean bean = list.get(i);
                if (bean.getQuestionUserType() == null || bean.getSubjectId() == null) {
                    continue;
                }
                if (subjectId.intValue() == bean.getSubjectId().intValue()
                            && questionType == (bean.getQuestionUserType())) {
                    needShow[0] = true;
                    needShow[1] = isContainKeyWord(bean.getKeywords(), stem);
                    break;
                }

            }
        }

        AppMethodBeat.o(136734);
        return needShow;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isContainKeyWord(String wordString, String stem) {
        AppMethodBeat.i(136740);
        boolean result = false;
        if (TextUtils.isEmpty(wordString) || TextUtils.isEmpty(stem)) {
            AppMethodBeat.o(136740);
            return result;
        }
        String[] keyWords = wordString.split(",");
        for (String keyWord : keyWords) {
            // Plain substring test: keywords "a,b" match any stem containing "a" or "b". Spaces
            // around commas are kept as part of the keyword.
            if (stem.contains(keyWord)) {
                result = true;
                break;
            }
        }
        AppMethodBeat.o(136740);
        return result;
    }

    /**
     * 返回解题过程提示文案
     * @param result
     * @param tips
     * @return
     */
    public String showTipText(boolean result, boolean tips) {
        String showText = "";
        if (tips) {
            if (result) {
                showText = "此题必须写过程，否则请判错";
            } else {
                showText = "此题必须写过程，否则会判错";
            }
        } else {
            if (result) {
                showText = "答案对（包括无过程），可判对";
            } else {
                showText = "请根据小题要求写解题过程";
            }
        }
        return showText;
    }

}
