/*
 * Callback contract reporting a list of URLs on success, a failure, or completion.
 */
package com.xh.abrustu.microlecture;

import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface LectureCallBack {

    void onSuccess(List<String> urls);

    void onFinish();

    void onFailed(RequestFailBean failBean);

}
