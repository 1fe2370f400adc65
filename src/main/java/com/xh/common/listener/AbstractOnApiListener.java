package com.xh.common.listener;

import com.xh.common.http.RequestFailBean;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * The app's request callback: hands the parsed result to onSuccess, and a failure, with its code,
 * tip text, HTTP message and business error, to onError. Same form as the one in
 * com.xh.tagsclassifications.net.listener, over this package's RequestFailBean.
 */
public abstract class AbstractOnApiListener<T> extends XHRequestCallBack.HttpCallBack<T> {

    @Override
    public void success(T t) {
        onSuccess(t);
    }

    @Override
    public void failed(int errorCode, String tipInfo) {
        RequestFailBean failBean = new RequestFailBean(errorCode, tipInfo);
        failBean.setUploadInfo(getHttpMsg());
        failBean.setBusinessErrorMsg(getBusinessErrorMsg());
        onError(failBean);
    }

    public abstract void onSuccess(T data);

    public abstract void onError(RequestFailBean failBean);
}
