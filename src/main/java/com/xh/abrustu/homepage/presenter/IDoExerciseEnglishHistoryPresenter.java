/*
 * Declares presenter operations for an English exercise history screen: choosing a subject by list
 * position, refresh and load-more, uploading one StudentEnglishGameBean, and moving to a report
 * page for a game.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * 【做题历史】presenter接口
 */
public interface IDoExerciseEnglishHistoryPresenter extends IBasePresenter {
    void init(Bundle bundle);

    void loadData();

    /** 获取做题历史中的学科列表数据 */
    List<String> getSubjectListByDoHistory();

    /** 【做题历史】被选中的科目位置 */
    int getSelectSubjectPos();

    /** 【做题历史】科目点击选中，准备刷新页面 */
    void onSubjectSelectedByDoHistory(int pos);

    /** 刷新 */
    void onRefresh();

    /** 加载更多 */
    void onLoadMore();

    void uploadOneGame(StudentEnglishGameBean history);

    /**
     * Takes the calling activity together with the game record whose report page is shown.
     */
    void jump2SchoolReportPage(DoExerciseEnglishHistoryActivity activity, StudentEnglishGameBean game);
}
