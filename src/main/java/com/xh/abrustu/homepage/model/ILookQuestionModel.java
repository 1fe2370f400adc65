/*
 * Declares two server calls about a book's questions; both return void and report their outcome
 * only through the HttpCallBack they are given.
 */
package com.xh.abrustu.homepage.model;

import com.xh.common.http.RequestCallBack;

import java.util.HashMap;

public interface ILookQuestionModel {
    void requestOriginQuestionRecord(String bookId, RequestCallBack.HttpCallBack httpCallBack);

    void replaceForWrongTopicOrCollect(HashMap<String, String> replaceMap, String qbcBookSpec, RequestCallBack.HttpCallBack httpCallBack);
}
