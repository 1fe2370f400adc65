/*
 * Receives the batch download service's progress binder when a bind reports success.
 */
package com.xh.abrustu.batchdownload;

public interface BatchDownloadBindCallback {

    /**
     * @param downloadBinder 进度监听binder
     */
    void onBindSuccess(BatchDownloadService.BatchDownloadBinder downloadBinder);

}
