/*
 * Declares presenter operations for the exercise history screen: choosing a subject, a start and
 * end time range set through setTimeSelect, refresh and load-more, uploading one StudentGameBean,
 * and moving to a report page. Two subject lists are exposed: names taken from the history, and
 * QuestionUserTypeBean entries.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.Date;
import java.util.List;

/**
 * 【做题历史】presenter接口
 */
public interface IDoExerciseHistoryPresenter extends IBasePresenter {
    void init(Bundle bundle);

    void loadData();

    /** 获取做题历史中的学科列表数据 */
    List<String> getSubjectListByDoHistory();

    /** 【做题历史】被选中的科目位置 */
    int getSelectSubjectPos();

    /** 【做题历史】科目点击选中，准备刷新页面 */
    void onSubjectSelectedByDoHistory(int pos);

    /**
     * 获取起始时间
     */
    String getStartTime();

    /**
     * 获取结束时间
     */
    String getEndTime();

    /** 刷新 */
    void onRefresh();

    /** 加载更多 */
    void onLoadMore();

    /**
     * @param type 0 第1个日期 1 第2个日期
     */
    void setTimeSelect(Date date, int type);

    /**
     * Returns subjects as QuestionUserTypeBean entries. This list is separate from the String
     * names that getSubjectListByDoHistory returns.
     */
    List<QuestionUserTypeBean> getSubjectList();

    void onSubjectSelected(int selectedIndex);

    String getBookId();

    boolean isForStrengthen();

    /**
     * Uploads a single history record, not the whole list.
     */
    void uploadOneGame(StudentGameBean history);

    void exeGetDepthStudyGameList();

    void jump2SchoolReportPage(DoExerciseHistoryActivity activity, StudentGameBean game);
}
