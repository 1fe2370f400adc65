/*
 * Callbacks a knowledge-point detail screen implements: refreshPage receives the detail bean with
 * its question list, while the rest show errors, toggle the spinner, open a draft URL or a media
 * URL, or jump to a player at a seek position.
 */
package com.xh.abrustu.knowledgegraph.ui;

import com.xh.abrustu.knowledgegraph.bean.KnowledgePointDetailBean;
import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

public interface IKnowledgePointDetailView extends IBasicView {
    void refreshPage(KnowledgePointDetailBean knowledgePointDetailBean, List<QuestionBean> questionBeanList);
    void jump2Player(String courseId, String playUrl, int seekTo);
    void showQuestionError(String msg);
    void showRefreshLayout();
    void hideRefreshLayout();
    void clickOnShowDraft(String draftUrl);
    void showPlayer(String mediaUrl);
}
