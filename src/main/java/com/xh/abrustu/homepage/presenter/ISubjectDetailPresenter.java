/*
 * Presenter contract for a subject detail screen: setup from a Bundle, and download tasks created
 * from batch download results.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * 【科目详情】presenter
 */
public interface ISubjectDetailPresenter extends IBasePresenter {
    void init(Bundle bundle);

    void createNewDownloadTasks(List<BatchDownloadResult> batchDownloadResultList);

}
