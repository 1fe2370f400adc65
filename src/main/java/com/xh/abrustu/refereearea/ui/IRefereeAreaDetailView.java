/*
 * Declares the callbacks that drive the free-referee question page: topic index, difficulty and HP
 * display, question rendering and errors, proofreading, skip, submit, timeout and energy dialogs,
 * appeal and report flows, and the reload page. Several methods take a caller-supplied callback
 * instead of returning a result, so the outcomes of those dialogs flow back through that callback.
 */
package com.xh.abrustu.refereearea.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.bean.AppealDialogDataBean;
import com.xh.common.interfaces.OnJudgeReasonCallback;
import com.xh.common.util.DialogUtil;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

/**
 * 自由裁判区的问题展示页面
 */
public interface IRefereeAreaDetailView extends IBasicView {

    void showTopicInfo(String index, String difficulty);

    /**
     * Current and total HP arrive as two separate ints rather than as a preformatted string,
     * unlike setHp on the referee area entry view.
     */
    void setHPInfo(int hp,int hp_all);

    void resetView();

    void showQuestionError(String errorInfo);

    void showProofreadLayout();

    void showTipDialog(String hint);

    boolean showQuestion(final QTQuestion questionInfo, final List<QTQuestion> questionAnswerList);

    void showQuestionReviseIcon(boolean show);

    void showProofreadDialog();

    void checkRefereeBack();

    void showIfContinueAfterSkipDialog();

    void back();

    void showSubmitFailureDialog(String msg);

    void showInfoToast(String errorInfo);

    void showRefereeOverTimeDialog();

    void showGetRedPackageOverTimeDialog();

    void showGetEnergyEnoughDialog();

    void showLineUpFailureDialog(String content);

    void showHpBonusOptionDialog(String abCoin);

    void showHPBonusDialog(int hpCount);

    void showReportAppealReasonDialog();

    void hideReportAppealReasonEntrance();

    void showAppealHandleDialog(List<AppealDialogDataBean> appealDatas, OnJudgeReasonCallback onBackHomeCallback);

    void showJudgeReportSuccess(String alertTitle, String alertContent, String alterButton, DialogUtil.CallBack callBack);

    void setRefereeReportCallBack(DialogUtil.CallBack callBack);

    void isShowRefereeReport(int type, boolean isJudge);

    void showAppealReason(String reason,String type);

    void hideProblemView();

    void showDownloadHandWriteFileError();

    void hideReloadView();

    void showReloadPage();

    void showSubmitFailureDialogWhenNoData();
}
