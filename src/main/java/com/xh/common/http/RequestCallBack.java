/*
 * Callback contract: raw response text on success, RequestFailBean otherwise.
 */
package com.xh.common.http;

/**
 * Desc: 请求回调接口
 */
public interface RequestCallBack {

    interface HttpCallBack {
        void success(String response);

        void failed(RequestFailBean errorBean);
    }
}
