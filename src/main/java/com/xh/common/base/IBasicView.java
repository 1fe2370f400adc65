/*
 * Extends `IBaseView` with a callback that tells a view its data request failed.
 */
package com.xh.common.base;

import com.xh.common.http.RequestFailBean;
import com.xh.xhcore.common.base.IBaseView;

public interface IBasicView extends IBaseView {

    /**
     * 数据请求失败回调
     *
     * @param requestFailBea 失败信息
     */
    void httpFailed(RequestFailBean requestFailBea);
}
