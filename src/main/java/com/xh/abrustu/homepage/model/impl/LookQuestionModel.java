/*
 * Builds topic requests for the current user on top of TopicListModel, which receives the scene
 * and book type from the constructor. requestOriginQuestionRecord asks for a book's original
 * question record. replaceForWrongTopicOrCollect turns a map from question id to content into one
 * batch replace request.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.homepage.model.ILookQuestionModel;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.OriginQuestionReqBean;
import com.xh.common.http.requestBean.WrongTopicReplaceReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookQuestionModel extends TopicListModel implements ILookQuestionModel {

    public LookQuestionModel(String scene, int qbcBookType){
        super(scene,qbcBookType);
    }

    @Override
    public void requestOriginQuestionRecord(String bookId, RequestCallBack.HttpCallBack httpCallBack) {
        // The long user id is narrowed to int for the request bean, so an id above
        // Integer.MAX_VALUE would wrap.
        int userId = (int) UserManager.getInstance().getLongUserId();
        TopicRequest.getOriginQuestion(new OriginQuestionReqBean(userId, "com.xh.abrutch", bookId), httpCallBack);
    }

    @Override
    public void replaceForWrongTopicOrCollect(HashMap<String, String> replaceMap, String qbcBookSpec, RequestCallBack.HttpCallBack httpCallBack) {
        List<WrongTopicReplaceReqBean.QuestionReplaceBean> replaceBeanList = new ArrayList<>(replaceMap.size());
        int userId = (int) UserManager.getInstance().getLongUserId();
        // Each map entry becomes one replace bean carrying the content, the question id, the user
        // id, 0 and the book spec. The list follows HashMap iteration order, not insertion order.
        for (String questionID : replaceMap.keySet()) {
            String questionContent=replaceMap.get(questionID);
            replaceBeanList.add(new WrongTopicReplaceReqBean.QuestionReplaceBean(
                    questionContent,
                    "com.xh.abrutch", questionID, userId, 0, qbcBookSpec));
        }
        WrongTopicReplaceReqBean wrongTopicReplaceReqBean = new WrongTopicReplaceReqBean();
        wrongTopicReplaceReqBean.setReplaceWrongQuestionList(replaceBeanList);
        // An empty map sends nothing, so the callback is never invoked.
        if (!Utils.isListEmpty(replaceBeanList)) {
            TopicRequest.replaceWrongTopicQuestion(wrongTopicReplaceReqBean, httpCallBack);
        }
    }
}
