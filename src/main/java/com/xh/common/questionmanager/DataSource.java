package com.xh.common.questionmanager;

import com.xh.common.http.RequestFailBean;

import java.util.List;

/**
 * What a QuestionManager request brought back: a list (questions) or one object (a word, the book
 * types), or, when the request failed, NET_ERROR with the failure.
 */
public class DataSource<T> {
    public static final String NET_SUCCESS = "GET_QUESTION_FROM_NET_SUCCESS";
    public static final String NET_ERROR = "GET_QUESTION_FROM_NET_ERROR";

    private List<?> dataList;
    private Object data;
    private String netWorkStatus = NET_SUCCESS;
    private RequestFailBean requestFailBean;

    @SuppressWarnings("unchecked")
    public List<T> getDataList() {
        return (List<T>) dataList;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getNetWorkStatus() {
        return netWorkStatus;
    }

    public RequestFailBean getRequestFailBean() {
        return requestFailBean;
    }

    static DataSource failed(RequestFailBean failBean) {
        DataSource source = new DataSource();
        source.netWorkStatus = NET_ERROR;
        source.requestFailBean = failBean;
        return source;
    }
}
