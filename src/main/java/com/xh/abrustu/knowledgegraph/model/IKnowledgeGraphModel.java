package com.xh.abrustu.knowledgegraph.model;

import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.List;

/**
 * Local database reads for the knowledge graph screen: one student node record found by game id
 * and node id, and the child nodes under one first-level node.
 */
public interface IKnowledgeGraphModel {

    /**
     * 根据用户信息、游戏id和知识子节点id从数据库中获取节点信息
     * @param gameId 游戏id
     * @param nodeId 知识子节点id
     * @return       游戏节点信息
     */
    StudentNodeBean getKnowledgePointDoingByNodeIdAndGameId(long gameId,String nodeId);

    /**
     * 根据用户信息从数据库获取二级、三级子节点列表
     * @param gradeId    年级id
     * @param subjectId  科目id
     * @param bkvId      教材id
     * @param studyStage 年级阶段id
     * @param type       类型
     * @param mode       模式
     * @param firstLevelId 一级节点id
     * @return           子节点列表
     */
    List<KnowledgeGraphNodeBeanN> getKnowledgeGraphNodeBeanList(int gradeId, String subjectId, int bkvId, int studyStage,int type,int mode,String firstLevelId);
}
