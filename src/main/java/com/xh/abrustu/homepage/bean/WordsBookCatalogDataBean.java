package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;

import java.util.List;

/** Answer of the word-book catalogue request: the student's catalogue and tags of a class. */
public class WordsBookCatalogDataBean {
    private int code;
    private String message;
    private ResponseBody responseBody;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public static class ResponseBody {
        private int classId;
        private List<WordsCatalogListBean> studentCatalog;
        /** The catalogue as the teacher's version of the answer names it. */
        private List<WordsCatalogListBean> catalogList;
        private List<TagListBean> tagList;

        public int getClassId() {
            return classId;
        }

        public List<WordsCatalogListBean> getStudentCatalog() {
            return studentCatalog;
        }

        public List<WordsCatalogListBean> getCatalogList() {
            return catalogList;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }
    }
}
