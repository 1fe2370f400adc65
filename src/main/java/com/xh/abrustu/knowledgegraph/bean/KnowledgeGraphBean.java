/*
 * Holds the parsed answer: a result code and message beside a body whose only list holds the
 * changed nodes. Nothing sets these fields here, so each getter may return null, the boxed code
 * included.
 */
package com.xh.abrustu.knowledgegraph.bean;

import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import java.util.List;

/** Answer of the knowledge graph request: the nodes changed since the version sent. */
public class KnowledgeGraphBean {
    private Integer code;
    private String message;
    private ResponseBody responseBody;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public static class ResponseBody {
        private List<KnowledgeGraphNodeBeanN> changes;

        public List<KnowledgeGraphNodeBeanN> getChanges() {
            return changes;
        }
    }
}
