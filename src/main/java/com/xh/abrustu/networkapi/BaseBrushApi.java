/*
 * Declares the request operations shared by the app's API classes. Each one starts an asynchronous
 * request, returns its proxy handle and reports the result to the given listener. The two
 * getRequest overloads differ only in body type, and Java picks between them at compile time from
 * the declared type of the argument.
 */
package com.xh.abrustu.networkapi;

import com.xh.common.listener.AbstractOnApiListener;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;

import java.util.Map;

public interface BaseBrushApi {

    <T> XHBaseRequestProxy getRequest(final String serverType, final String url, final Object body,
                                      final AbstractOnApiListener<T> onApiListener);

    <T> XHBaseRequestProxy getRequest(final String serverType, final String url, final Map<String,String> body,
                                      final AbstractOnApiListener<T> onApiListener);

    <T> XHBaseRequestProxy postRequest(final String serverType, final String url, final Object body,
                                       final AbstractOnApiListener<T> onApiListener);

    <T> XHBaseRequestProxy postFileRequest(final String url, final String localPath,
                                           final AbstractOnApiListener<String> onApiListener);

    <T> XHBaseRequestProxy downloadFileRequest(final String url, final String localPath,
                                               final AbstractOnApiListener<String> onApiListener);

    /**
     * Reports whether a current user exists, and the book-store calls skip their request when it
     * is false.
     */
    boolean checkUserNotEmpty();
}
