package com.xh.abrustu.knowledgegraph.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * Keeps grade, subject and textbook choices for the study info screen. Each choice has a list, a
 * selected position and a setter for a temporary position. The getters that take an int look up a
 * list position, while the no-argument forms return the current selection.
 */
public interface IMyStudyInfoPresenter extends IBasePresenter {

    /**
     * 初始化基本配置
     *
     * @param bundle       bundle
     */
    void init(Bundle bundle);

    /**
     * Loads the screen's data after init has received the Bundle.
     */
    void loadData();

    /**
     * 点击播放全知识图谱知识树游戏
     *
     * @param mActivity activity
     */
    void clickOnPlayKnowledgeGraph(MyStudyInfoActivity mActivity);

    /**
     * 获取知识学情学段列表
     * @return 学段列表
     */
    List<QuestionUserTypeBean> getGradeList();

    /**
     * 获取知识学情科目
     *
     * @return 科目
     */
    List<QuestionUserTypeBean> getSubjectList();



    /**
     * 获取教材列表
     *
     * @return 教材列表
     */
    List<QuestionUserTypeBean> getBookVersionList();

    /**
     * 同步学段科目及教材
     */
    void setSelectedPositions();

    /**
     * 获取选择的科目
     *
     * @return 科目
     */
    QuestionUserTypeBean getSelectedSubject();

    /**
     * 获取选择的科目
     *
     * @param mPos pos
     * @return 科目
     */
    QuestionUserTypeBean getSelectedSubject(int mPos);

    /**
     * 获取已选择的科目Pos
     *
     * @return pos
     */
    int getSelectedSubjectPos();

    /**
     * 设置临时科目pos
     *
     * @param subjectPos pos
     */
    void setTempSubjectPos(int subjectPos);

    /**
     * 获取选择的学段
     *
     * @return 学段
     */
    QuestionUserTypeBean getSelectedGrade();

    /**
     * 获取选择的学段
     *
     * @param mPos pos
     * @return 学段
     */
    QuestionUserTypeBean getSelectedGrade(int mPos);

    /**
     * 获取学段pos
     *
     * @return pos
     */
    int getSelectedGradePos();

    /**
     * 设置临时学段pos
     *
     * @param gradePos pos
     */
    void setTempGradePos(int gradePos);

    /**
     * 设置临时教材
     *
     * @param bookVersionPos versionPos
     */
    void setTmpBookVersion(int bookVersionPos);

    /**
     * 获取选择的教材
     *
     * @return 教材
     */
    QuestionUserTypeBean getSelectedBookVersion();

    /**
     * 获取教材by Pos
     *
     * @param position pos
     * @return 教材
     */
    QuestionUserTypeBean getSelectedBookVersion(int position);

    /**
     * 获取教材 pos
     *
     * @return pos
     */
    int getSelectedBookVersionPos();

    /**
     * 获取筛选弹窗选项是否可用
     *
     * @param type 类型
     * @param mPos pos
     * @return 是否可用
     */
    boolean getFilterDialogItemEnable(int type, int mPos);

    /**
     * 设置筛选弹窗选项不可用
     *
     * @param selectType 类型
     */
    void setFilterDialogItemUnEnable(int selectType);

    /**
     * 获取学生名字
     *
     * @return 姓名
     */
    String getStudentName();

    /**
     * 获取当前课程范围
     *
     * @return 课程
     */
    String getRangeText();

    /**
     * 启动知识图谱界面
     *
     * @param title             title
     * @param mActivity         activity
     */
    void startKnowledgeGraphActivity(int title, Activity mActivity);

    /**
     * Called when the screen resumes.
     */
    void onResume();
}
