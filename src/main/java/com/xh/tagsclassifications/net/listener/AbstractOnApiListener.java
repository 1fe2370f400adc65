/*
 * Adapts the base HTTP callback to a two-method listener: a success result goes straight to
 * onSuccess, while a failure becomes one RequestFailBean handed to onError.
 */
package com.xh.tagsclassifications.net.listener;

import com.xh.tagsclassifications.bean.RequestFailBean;
import com.xh.xhcore.common.http.XHRequestCallBack;

public abstract class AbstractOnApiListener<T> extends XHRequestCallBack.HttpCallBack<T> {


    @Override
    public void success(T t) {
        onSuccess(t);
    }

    @Override
    public void failed(int errorCode, String tipInfo) {
        // The bean carries the error code and tip text plus the HTTP message and business error
        // message read from the base callback.
        RequestFailBean failBean = new RequestFailBean();
        failBean.setErrorCode(errorCode);
        failBean.setTipInfo(tipInfo);
        failBean.setUploadInfo(getHttpMsg());
        failBean.setBusinessErrorMsg(getBusinessErrorMsg());

        onError(failBean);
    }


    /**
     * 成功回调
     *
     * @param data
     */
    public abstract void onSuccess(T data);


    /**
     * 失败回调
     *
     * @param failBean
     */
    public abstract void onError(RequestFailBean failBean);

}
