/*
 * View contract for a homework list screen. It covers progress and pull-to-refresh control,
 * messages and dialogs, and notifications for the whole list or for one deleted or changed item.
 * It also gives access to the adapter and its homework items, and sets paging footers (loading,
 * done, error) and the loading and no-more-data flags.
 */
package com.xh.abrustu.homework.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IHomeWorkView extends IBasicView {

    void showProgressBar();
    void hideProgressBar();
    RecyclerView.Adapter getAdapter();

    void hideSwipeRefresh();

    void removeEmptyView();

    void showMsg(String msg);

    void listScrollToTop();

    void showDialog(String title, String msg, String titleLeft);

    void onNetWorkStart(int flag);

    void onNetWorkEnd();

    void notifyAllData();

    void onHomeWorkListFailed(String msg);

    void onNoData();

    void notifyItemDelete(int position);

    void notifyItemChange(int positionStart);

    List<HomeWorkResBean> getAdapterList();

    boolean isLoadingProcessbarVisible();

    void showLoadingProcessFooter();

    void showLoadingDoneFooter();

    void showLoadingErrorFooter();

    void setListOnLoading(boolean b);

    void setListNoMoreData(boolean b);
}
