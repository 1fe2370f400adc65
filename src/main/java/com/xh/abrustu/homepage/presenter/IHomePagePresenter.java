/*
 * Declares the home page presenter's contract. It covers setup, user info lookup with a flag for
 * reading locally, data loading, and pull-to-refresh on a SwipeMenuRecyclerView. It also covers
 * creating batch download tasks, actions on a selected BookBean from an Activity, service state
 * checks with an unbind hook, pop-up checks and homework verification.
 */
package com.xh.abrustu.homepage.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.common.db.tableBean.BookBean;
import com.xh.xhcore.common.base.IBasePresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * @description 首页Presenter接口
 */
public interface IHomePagePresenter extends IBasePresenter {
    /** 初始化 */
    void init();

    /** 获取用户信息 */
    void getUserInfo(boolean fromLocal);

    /** 加载数据 */
    void loadData();

    void onDestroy();

    /** 下拉刷新 */
    void onRefresh(SwipeMenuRecyclerView mHomePageRecycleView);

    /**
     * Receives the batch download results from which new download tasks are created.
     */
    void createNewDownloadTasks(List<BatchDownloadResult> batchDownloadResultList);

    /**
     * This and the next method take the calling activity and the selected BookBean.
     */
    void clickOnDoExercise(Activity ac, BookBean book);

    void jump2StudentBookDetailPage(Activity ac, BookBean book);

    /**
     * @Description: 跳转到下载
     * @param position 点击的位置
     */
    void goToDownload(FragmentActivity fragmentActivity, BookBean book, int position, BatchDownloadResult result);

    /** 判断服务是否在运行 */
    boolean isServiceRunning();

    void updateAncientPopup();

    void checkAncientWeekFinishPop();

    /** 服务解绑时调用 */
    void onServiceUnbind();

    /**
     * @Description: 验证作业
     */
    void verifyHomeWork(Activity activity);
}
