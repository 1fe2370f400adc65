/*
 * Sends the deep-study requests: knowledge trees by subject or by textbook, a node's note details,
 * subject configuration, finished strengthening games and knowledge-tree configuration. Each
 * method does nothing, and never calls its callback, unless UserManager.isNotEmpty is true. When
 * it is, the method reads the user id, puts it in the path and sends a GET through HttpBaseReq.
 * Request beans are passed through as given, except in getFinishGameForStrengthen, which first
 * stamps the student id into its bean.
 */
package com.xh.common.http.requests;

import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookKnowledgeGraphReqBean;
import com.xh.common.http.requestBean.GetFinishStrengthenGameReqBean;
import com.xh.common.http.requestBean.GetKnowledgeTreeConfigReqBean;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.user.UserManager;

import java.util.Locale;

public class DepthStudyManagerRequest {
    /**
     * 获取深度学习题库内的树形知识点
     */
    public static void getDepthStudyKnowledgeTree(KnowledgeGraphReqBean depthStudyReq, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v2/depthStudy/user/%s/knowledge/tree", "",userId), depthStudyReq, httpCallBack);
        }
    }

    /**
     * 获取深度学习题库内的树形知识点(按照教材本id获取)
     */
    public static void getBookDepthKnowledgeTree(BookKnowledgeGraphReqBean depthKnowledgeReq, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Same as the tree call above, but under the book path segment and taking a
            // BookKnowledgeGraphReqBean.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v2/depthStudy/user/%s/book/knowledge/tree", "",userId), depthKnowledgeReq, httpCallBack);
        }
    }

    public static void getDepthStudyNoteDetails(String nodeId,KnowledgeGraphReqBean depthStudyReq, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Uses a v1 path with the user id before the node id, and passes the same
            // KnowledgeGraphReqBean type as the tree call.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v1/depthStudy/user/%s/note/%s/details", "",userId,nodeId), depthStudyReq, httpCallBack);
        }
    }


    public static void getSubjectConfig(RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Sends no parameters; the trailing slash is part of the path.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v1/configs/user/%s/subject/config/", "",userId), null, httpCallBack);
        }
    }


    public static void getFinishGameForStrengthen(GetFinishStrengthenGameReqBean req,RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Overwrites any student id the caller put in req with the logged-in user's id,
            // narrowed from long to int.
            req.setStudentId((int) UserManager.getInstance().getLongUserId());
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v3/depthStudy/user/%s/depthGame", "",userId), req, httpCallBack);
        }
    }

    public static void getKnowledgeTreeConfig(GetKnowledgeTreeConfigReqBean req, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v2/depthStudy/user/%s/knowledgeTree/config", "",userId), req, httpCallBack);
        }
    }
}
