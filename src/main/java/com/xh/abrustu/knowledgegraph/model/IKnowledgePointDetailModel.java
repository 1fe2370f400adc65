package com.xh.abrustu.knowledgegraph.model;

import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.managers.ResourceDownloadManager;

/**
 * Network and download calls for the knowledge point detail screen. Results come back through the
 * passed callbacks, not as return values.
 */
public interface IKnowledgePointDetailModel {

    /**
     * 获取知识点信息
     * @param gameId 游戏id
     * @param knowledgePointGraphReqBean 请求体
     * @param callBack 请求回调
     */
    void refreshKnowledgePointDetail(String gameId, KnowledgeGraphReqBean knowledgePointGraphReqBean, RequestCallBack.HttpCallBack callBack);

    /**
     * 下载微课
     * @param lectureId     微课id
     * @param fileUrl      文件地址
     * @param callBack     下载结果回调
     */
    void downloadLecture(String lectureId, String fileUrl,ResourceDownloadManager.OnDownLectureFileListener callBack);
}
