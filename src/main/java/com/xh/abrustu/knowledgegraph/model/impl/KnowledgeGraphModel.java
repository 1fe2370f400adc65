/*
 * Reads knowledge-graph data from the local greenDAO tables. One method looks up a student's
 * progress row by game and node. The other lists the nodes under a first-level node for one
 * course. Both run their queries on the calling thread and share no state.
 */
package com.xh.abrustu.knowledgegraph.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.KnowledgeGraphNodeBeanNDao;
import com.xh.abrustu.greendao.StudentNodeBeanDao;
import com.xh.abrustu.knowledgegraph.model.IKnowledgeGraphModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.List;

public class KnowledgeGraphModel implements IKnowledgeGraphModel {

    @Override
    public StudentNodeBean getKnowledgePointDoingByNodeIdAndGameId(long gameId, String nodeId) {
        AppMethodBeat.i(540);
        // limit(1) stops unique() from failing when several rows match both ids; unique() returns
        // null when no row matches.
        StudentNodeBean nodeBean = DBUtil.getStudentNodeBeanTable().queryBuilder().where(
                StudentNodeBeanDao.Properties.GameId.eq(gameId),
                StudentNodeBeanDao.Properties.NodeId.eq(nodeId)
        ).limit(1).unique();

        AppMethodBeat.o(540);
        return nodeBean;
    }

    @Override
    public List<KnowledgeGraphNodeBeanN> getKnowledgeGraphNodeBeanList(int gradeId, String subjectId, int bkvId, int studyStage, int type, int mode, String firstLevelId) {
        AppMethodBeat.i(544);
        // This is the same course key that is stored in each node's Query column, so only this
        // course's nodes match.
        String query = KnowledgeGraphNodeBeanN.getQueryString(gradeId, subjectId, bkvId, studyStage, type, mode);
        // Deleted rows are dropped, and so is the row whose id is firstLevelId itself; the rest
        // are sorted by Sort ascending.
        List<KnowledgeGraphNodeBeanN> subNodes = DBUtil.getKnowledgeGraphNodeTable().queryBuilder().where(KnowledgeGraphNodeBeanNDao.Properties.FirstLevelId.eq(firstLevelId),
                KnowledgeGraphNodeBeanNDao.Properties.Deleted.eq(0),
                KnowledgeGraphNodeBeanNDao.Properties.Query.eq(query),
                KnowledgeGraphNodeBeanNDao.Properties.Id.notEq(firstLevelId)).orderAsc(KnowledgeGraphNodeBeanNDao.Properties.Sort).list();
        AppMethodBeat.o(544);
        return subNodes;
    }
}
