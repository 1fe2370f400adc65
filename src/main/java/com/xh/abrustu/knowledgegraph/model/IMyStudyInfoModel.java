package com.xh.abrustu.knowledgegraph.model;

import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookKnowledgeGraphReqBean;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;

import java.util.List;

/**
 * Server requests for the course and textbook knowledge trees, plus local storage of their nodes.
 * Every lookup that takes grade, subject, book, stage, type and mode first folds them into one
 * string with KnowledgeGraphNodeBeanN.getQueryString. Lookups therefore match only rows stored
 * with that same query string, so callers must pass exactly the values used when the nodes were
 * saved.
 */
public interface IMyStudyInfoModel {
    /**
     * 请求获取课程知识体系
     *
     * @param req      请求体
     * @param callBack 请求结果回调
     */
    void getKnowledgeGraphData(KnowledgeGraphReqBean req, RequestCallBack.HttpCallBack callBack);

    /**
     * 请求获取教材知识体系树
     *
     * @param req      请求体
     * @param callBack 请求结果回调
     */
    void getBookKnowledgeGraph(BookKnowledgeGraphReqBean req, RequestCallBack.HttpCallBack callBack);

    /**
     * 根据课程信息获取数据版本
     *
     * @param gradeId    年级id
     * @param subjectId  科目id
     * @param bookid     教材id
     * @param studyStage 学段id
     * @param type       类型
     * @param mode       模式
     * @return 版本id
     */
    long getDataVersion(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode);

    /**
     * 保存知识数据到数据库
     *
     * @param nodeBeans 知识数据列表
     */
    void saveKnowledgeNodes(List<KnowledgeGraphNodeBeanN> nodeBeans);

    /**
     * 根据课程信息获取一级列表
     *
     * @param gradeId    年级id
     * @param subjectId  科目id
     * @param bookid     教材id
     * @param studyStage 学段id
     * @param type       类型
     * @param mode       模式
     * @return 一级列表
     */
    List<KnowledgeGraphNodeBeanN> getLevel1KnowledgeBeanFromDB(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode);

    /**
     * 根据课程信息获取列表
     *
     * @param gradeId    年级id
     * @param subjectId  科目id
     * @param bookid     教材id
     * @param studyStage 学段id
     * @param type       类型
     * @param mode       模式
     * @return 列表
     */
    List<KnowledgeGraphNodeBeanN> getAllKnowledgeBeanFromDB(int gradeId, String subjectId, int bookid, int studyStage, int type, int mode);

    /***
     * 根据节点id判断是否有子节点
     * @param nodeId 节点id
     * @return true - 有子节点 false-无子节点
     */
    boolean getKnowledgeNodeChild(String nodeId);

    /**
     * 根据用户信息查询知识点节点
     *
     * @param mNode 知识点节点
     * @param query 用户信息
     * @return 知识点节点
     */
    KnowledgeGraphNodeBeanN querySingleKnowledgeNode(KnowledgeGraphNodeBeanN mNode, String query);

}
