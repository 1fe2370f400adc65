package com.xh.common.module;

import android.app.Activity;
import android.content.Context;

import com.xh.common.module.annotation.Module;

import java.util.List;

/**
 * The string is a fully qualified class name; keep it in step with that class. jump2WatchProblem
 * takes type 1 for the checkpoint detail page and 2 for the wrong-question book.
 * goToOpenTopicNoSkip opens the page without the check that goToOpenTopic makes.
 */
@Module("com.xh.abrustu.homepage.HomePageModuleImpl")
public interface HomePageModule extends BaseModule {
    /**
     * 跳转到 本子目录界面
     *
     * @param act
     * @param bookId   教材id
     * @param bookName 教材名称
     */
    void turnToBookCatalogueActivity(Activity act, String bookId, String bookName);

    /**
     * 跳转到海底世界
     */
    void goToOpenTopic(Activity act, String fromWitch, String fromType);

    /**
     * 跳转到海底世界 不判断进行跳转 直接跳
     *
     * @param act
     * @param fromWitch
     * @param fromType
     */
    void goToOpenTopicNoSkip(Activity act, String fromWitch, String fromType);

    /**
     *  结束掉海底
     */
    void finishSeaActivityAfter();

    /**
     * 点击下一个页面默认跳转考点详情/跳转到错题本
     */
    void jump2WatchProblem(Activity act, long id, String bookId, int type);

    /**
     * 点击下一个页面默认跳转考点详情/跳转到错题本
     *
     * @param type         1：跳转到考点过关详情页面
     *                     2 :   跳转到错题本
     */
    void jump2WatchProblem(Activity act, long id, String bookId, int source, int type, List<String> stages, String stageName, int position);

    /**
     *  展示我的飞船弹出框
     */
    void showCollectListDialogFragment(Context context, String stations, String skipUrl, String planesName, int notice, int skipType, boolean hasExposed);
}
