/*
 * Thin adapter from the point-detail model interface to shared helpers. Detail loading goes to
 * DepthStudyManagerRequest with the caller's callback, and lecture files go to a
 * ResourceDownloadManager. Results therefore arrive only through the supplied listeners.
 */
package com.xh.abrustu.knowledgegraph.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.knowledgegraph.model.IKnowledgePointDetailModel;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.http.requests.DepthStudyManagerRequest;
import com.xh.common.managers.ResourceDownloadManager;

public class KnowledgePointDetailModel implements IKnowledgePointDetailModel {
    @Override
    public void refreshKnowledgePointDetail(String gameId, KnowledgeGraphReqBean knowledgePointGraphReqBean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(545);
        DepthStudyManagerRequest.getDepthStudyNoteDetails(
                gameId,
                knowledgePointGraphReqBean, callBack);
        AppMethodBeat.o(545);
    }

    @Override
    public void downloadLecture(String lectureId, String fileUrl, ResourceDownloadManager.OnDownLectureFileListener callBack) {
        AppMethodBeat.i(546);
        // A new manager is created for each download, so this model keeps no download state.
        ResourceDownloadManager downloadManager=new ResourceDownloadManager();
        downloadManager.downLectureFile(fileUrl, callBack);
        AppMethodBeat.o(546);
    }
}
