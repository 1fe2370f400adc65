package com.xh.abrustu.refereearea.presenter;

import android.app.Activity;
import android.content.Intent;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter for the judging detail page. It extends the xhcore IBasePresenter, not the
 * com.xh.common one that the other refereearea presenters extend.
 */
public interface IRefereeAreaDetailPresenter extends IBasePresenter {
    /**
     * 页面初始化
     * @param intent
     */
    void init(Intent intent);
    /**
     * 是否来自高考支持的学段/地区
     *
     * @return
     */
    boolean isComplexQuestion();
    /**
     * 更换自测题题目
     */
    void changeQuestion();

    /**
     * 重新加载自测题
     */
    void reloadQuestion();

    /**
     * 退出评卷
     */
    void exitJudge(QTQuestion judgeQuestion);

    /**
     * 阅卷老师超时阅卷
     * @return
     */
    boolean judgeOverRefereeAging();

    /**
     * 结束评卷
     *
     * @param qtQuestion
     * @param isNeedDownKT 是否需要下发题库
     */
    void submit(QTQuestion qtQuestion, boolean isNeedDownKT);

    /**
     * 上报题目错误
     * @param errorMsg
     * @param qtQuestion
     */
    void uploadQuestionError(String errorMsg, QTQuestion qtQuestion);

    /**
     * 查看新题目
     *
     * @param activity
     */
    void lookOverNewQuestion(Activity activity);

    /**
     * 上报新题目申述原因，并查看新题
     *
     * @param reasonId
     * @param reason
     */
    void reportAppealReason(Integer reasonId, String reason);

    /**
     * 阅卷员阅卷后 清空阅卷生
     */
    void clearJudgeStudent();
}
