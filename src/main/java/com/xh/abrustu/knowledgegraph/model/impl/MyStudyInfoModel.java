/*
 * Serves the study-info screen from two sources: remote knowledge trees fetched through
 * DepthStudyManagerRequest, and the local greenDAO node table. Local nodes are tied to one course
 * by a key built from grade, subject, book, study stage, type and mode. The course lookups match
 * this key against the Query column. getDataVersion reports the newest stored version for that
 * key, and saveKnowledgeNodes writes nodes into the same table. The class has no fields, so each
 * call queries afresh.
 */
package com.xh.abrustu.knowledgegraph.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.KnowledgeGraphNodeBeanNDao;
import com.xh.abrustu.knowledgegraph.model.IMyStudyInfoModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookKnowledgeGraphReqBean;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.http.requests.DepthStudyManagerRequest;
import com.xh.common.util.Utils;

import java.util.List;

public class MyStudyInfoModel implements IMyStudyInfoModel {

    @Override
    public void getKnowledgeGraphData(KnowledgeGraphReqBean req, RequestCallBack.HttpCallBack callBack) {
        // Each public method wraps its body in AppMethodBeat.i and AppMethodBeat.o with the same
        // id, so any new return path must also call o.
        AppMethodBeat.i(534);
        DepthStudyManagerRequest.getDepthStudyKnowledgeTree(req, callBack);
        AppMethodBeat.o(534);
    }

    @Override
    public void getBookKnowledgeGraph(BookKnowledgeGraphReqBean req, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(535);
        DepthStudyManagerRequest.getBookDepthKnowledgeTree(req, callBack);
        AppMethodBeat.o(535);
    }

    @Override
    public long getDataVersion(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode) {
        AppMethodBeat.i(536);
        long version;
        String query = KnowledgeGraphNodeBeanN.getQueryString(gradeId, subjectId, bookid, studyStage, type, mode);
        // Sorting by Version descending and taking one row gives the highest version for this
        // course; deleted rows are not excluded. Example: stored versions 3 and 5 give 5, and no
        // rows give 0.
        List<KnowledgeGraphNodeBeanN> storedNodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder()
                .where(KnowledgeGraphNodeBeanNDao.Properties.Query.eq(query))
                .orderDesc(KnowledgeGraphNodeBeanNDao.Properties.Version).limit(1).list();
        if (Utils.isListEmpty(storedNodes)) {
            version = 0;
        } else {
            version = storedNodes.get(0).getVersion();
        }
        AppMethodBeat.o(536);
        return version;
    }

    @Override
    public void saveKnowledgeNodes(List<KnowledgeGraphNodeBeanN> nodeBeans) {
        AppMethodBeat.i(537);
        DBUtil.getKnowledgeGraphNodeTable().insertOrUpdate(nodeBeans);
        AppMethodBeat.o(537);
    }

    @Override
    public List<KnowledgeGraphNodeBeanN> getLevel1KnowledgeBeanFromDB(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode) {
        AppMethodBeat.i(538);
        String query = KnowledgeGraphNodeBeanN.getQueryString(gradeId, subjectId, bookid, studyStage, type, mode);
        // No sort order is applied, so first-level nodes come back in the database's own order.
        List<KnowledgeGraphNodeBeanN> level1Nodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder()
                .where(KnowledgeGraphNodeBeanNDao.Properties.Level.eq(1),
                        KnowledgeGraphNodeBeanNDao.Properties.Query.eq(query),
                        KnowledgeGraphNodeBeanNDao.Properties.Deleted.eq(0))
                .list();
        AppMethodBeat.o(538);
        return level1Nodes;
    }

    @Override
    public List<KnowledgeGraphNodeBeanN> getAllKnowledgeBeanFromDB(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode) {
        AppMethodBeat.i(541);
        String query = KnowledgeGraphNodeBeanN.getQueryString(gradeId, subjectId, bookid, studyStage, type, mode);
        // Returns the course's live nodes of every level in one flat, unsorted list.
        List<KnowledgeGraphNodeBeanN> allNodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder()
                .where(
                        KnowledgeGraphNodeBeanNDao.Properties.Query.eq(query),
                        KnowledgeGraphNodeBeanNDao.Properties.Deleted.eq(0)).list();
        AppMethodBeat.o(541);
        return allNodes;
    }

    @Override
    public boolean getKnowledgeNodeChild(String nodeId) {
        AppMethodBeat.i(542);
        boolean isHasChild;
        // Only existence matters, so one row is enough; the parent match is not limited to any
        // course key.
        List<KnowledgeGraphNodeBeanN> childNodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder()
                .where(
                        KnowledgeGraphNodeBeanNDao.Properties.ParentId.eq(nodeId),
                        KnowledgeGraphNodeBeanNDao.Properties.Deleted.eq(0)).limit(1).list();
        isHasChild = !Utils.isListEmpty(childNodes);
        AppMethodBeat.o(542);
        return isHasChild;
    }

    @Override
    public KnowledgeGraphNodeBeanN querySingleKnowledgeNode(KnowledgeGraphNodeBeanN mNode, String query) {
        AppMethodBeat.i(543);
        // Deleted rows are not filtered here, and mNode must be non-null because its id is read.
        List<KnowledgeGraphNodeBeanN> matchingNodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder()
                .where(KnowledgeGraphNodeBeanNDao.Properties.Id.eq(mNode.getId()),
                        KnowledgeGraphNodeBeanNDao.Properties.Query.eq(query)).limit(1).list();
        // Null is returned when the node is not stored under this key.
        if (!Utils.isListEmpty(matchingNodes)) {
            KnowledgeGraphNodeBeanN storedNode = matchingNodes.get(0);
            AppMethodBeat.o(543);
            return storedNode;
        }
        AppMethodBeat.o(543);
        return null;
    }


}
