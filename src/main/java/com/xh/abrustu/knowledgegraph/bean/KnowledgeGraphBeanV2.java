/*
 * Holds a result code, a message and a body for knowledge-graph data. ResponseBodyBeanV2 carries
 * lists of grade and book-version numbers plus a HistoryGameKnowledgeTreeResult, whose
 * studentKnowledgeTreeDtoList holds KnowledgeGraphNodeBeanN nodes. Setters on the nested types
 * return this so calls can be chained, while the top-level setters return nothing.
 * ResponseBodyBean is a separate shape with a version number and a list of changed nodes, and no
 * other type here refers to it.
 */
package com.xh.abrustu.knowledgegraph.bean;

import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import java.util.List;

public class KnowledgeGraphBeanV2 {

    private int code;
    private String message;
    private ResponseBodyBeanV2 responseBody;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * May return null when no body was set; no default object is substituted.
     */
    public ResponseBodyBeanV2 getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBodyBeanV2 responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * A static nested class, so it can be created without an outer KnowledgeGraphBeanV2.
     */
    public static class ResponseBodyBeanV2 {

        private List<Integer> gradeList;

        private List<Integer> bookVersion;

        private HistoryGameKnowledgeTreeResult historyGameKnowledgeTreeResult;

        /**
         * Lists are returned as stored, null included, unlike the list getters in
         * KnowledgePointDetailBean that fall back to an empty list.
         */
        public List<Integer> getGradeList() {
            return gradeList;
        }

        public ResponseBodyBeanV2 setGradeList(List<Integer> gradeList) {
            this.gradeList = gradeList;
            return this;
        }

        public List<Integer> getBookVersion() {
            return bookVersion;
        }

        public ResponseBodyBeanV2 setBookVersion(List<Integer> bookVersion) {
            this.bookVersion = bookVersion;
            return this;
        }

        public HistoryGameKnowledgeTreeResult getHistoryGameKnowledgeTreeResult() {
            return historyGameKnowledgeTreeResult;
        }

        public ResponseBodyBeanV2 setHistoryGameKnowledgeTreeResult(
                HistoryGameKnowledgeTreeResult historyGameKnowledgeTreeResult) {
            this.historyGameKnowledgeTreeResult = historyGameKnowledgeTreeResult;
            return this;
        }

    }

    /**
     * Not static, so creating one with new needs an enclosing KnowledgeGraphBeanV2 instance.
     */
    public class HistoryGameKnowledgeTreeResult {

        /**
         * Boxed fields stay null when never set, and unboxing such a value into an int or long
         * throws NullPointerException.
         */
        private Integer gradeId;
        private Integer subject;
        private Integer bookVersion;
        private Long updateTime;
        private List<KnowledgeGraphNodeBeanN> studentKnowledgeTreeDtoList;

        public Integer getGradeId() {
            return gradeId;
        }

        public Integer getSubject() {
            return subject;
        }

        public Integer getBookVersion() {
            return bookVersion;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public List<KnowledgeGraphNodeBeanN> getStudentKnowledgeTreeDtoList() {
            return studentKnowledgeTreeDtoList;
        }

        /**
         * Each setter returns this, so several fields can be set in one chained expression.
         */
        public HistoryGameKnowledgeTreeResult setGradeId(Integer gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public HistoryGameKnowledgeTreeResult setSubject(Integer subject) {
            this.subject = subject;
            return this;
        }

        public HistoryGameKnowledgeTreeResult setBookVersion(Integer bookVersion) {
            this.bookVersion = bookVersion;
            return this;
        }

        public HistoryGameKnowledgeTreeResult setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public HistoryGameKnowledgeTreeResult setStudentKnowledgeTreeDtoList(
                List<KnowledgeGraphNodeBeanN> studentKnowledgeTreeDtoList) {
            this.studentKnowledgeTreeDtoList = studentKnowledgeTreeDtoList;
            return this;
        }

    }

    /**
     * Its primitive fields read 0 when never set, which cannot be told apart from a real 0.
     */
    public static class ResponseBodyBean {
        private int bookVersion;
        private long version;
        private List<KnowledgeGraphNodeBeanN> changes;

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }

        public int getBookVersion() {
            return bookVersion;
        }

        public void setBookVersion(int bookVersion) {
            this.bookVersion = bookVersion;
        }

        /**
         * Returns the stored list directly, so callers must handle null and changes to the list
         * reach this object.
         */
        public List<KnowledgeGraphNodeBeanN> getChanges() {
            return changes;
        }

        public void setChanges(List<KnowledgeGraphNodeBeanN> changes) {
            this.changes = changes;
        }
    }
}
