/*
 * Declares the callbacks that refresh the list of games not yet uploaded: binding rows, dropping a
 * deleted row, refreshing after an upload, showing a tip and toggling the empty view.
 */
package com.xh.abrustu.refereearea.ui;

import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface INotYetUploadeView extends IBasicView {

    void bindData(List<NotUploadGameBean> dataList);

    void refreshPageWhenDeleted(int position);

    void showTipsDialog();

    void refreshPageWhenUploaded();

    void showEmptyView(boolean show);
}
