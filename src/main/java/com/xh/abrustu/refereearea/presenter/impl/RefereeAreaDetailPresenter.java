/*
 * Runs one referee (judging) session. On entry it either resumes a judging record saved locally
 * or, after a platform-control check, queues the student with the server and draws a question. It
 * then downloads the handwriting resources of the student's answer, turns the stored question into
 * a displayable QTQuestion and hands it to the view. On submit it collects the per-blank proofread
 * marks, decides overall correctness through ScoreLevelRule, may first show an appeal-comparison
 * dialog, and posts the result. After a successful post it either loops back into queue and draw
 * or closes the activity. The per-question fields that link these asynchronous steps are cleared
 * by resetData before every new draw, and each callback rechecks mView because responses can
 * arrive after the view is gone.
 */
package com.xh.abrustu.refereearea.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.aspectj.dataversioncheck.DataVersionCheck;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.homepage.ui.impl.LookQuestionActivity;
import com.xh.abrustu.refereearea.bean.JudgeLineUpBean;
import com.xh.abrustu.refereearea.bean.JudgeLineUpRespBean;
import com.xh.abrustu.refereearea.bean.RefereeBean;
import com.xh.abrustu.refereearea.bean.RefereeProofreadBean;
import com.xh.abrustu.refereearea.model.IRefereeAreaDetailModel;
import com.xh.abrustu.refereearea.model.impl.RefereeAreaDetailModel;
import com.xh.abrustu.refereearea.presenter.IRefereeAreaDetailPresenter;
import com.xh.abrustu.refereearea.ui.IRefereeAreaDetailView;
import com.xh.abrustu.refereearea.utils.RefereeAreaUtils;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.bean.AppealDialogDataBean;
import com.xh.common.bean.RefereeQuestionResult;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.doexercise.beans.SpecialStudentAnswerBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean;
import com.xh.common.http.requestBean.ReportAppealReasonReqBean;
import com.xh.common.http.requestBean.SkipQuestionReqBean;
import com.xh.common.http.requestBean.StudentJudgeReportReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.QuestionExceptionReportUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Presenter bound to IRefereeAreaDetailView through XhBasePresenter; mView is inherited and may
 * become null at any time, so every path that touches the view checks it first.
 */
public class RefereeAreaDetailPresenter extends XhBasePresenter<IRefereeAreaDetailView>
        implements IRefereeAreaDetailPresenter {
    /**
     * 限时10分钟
     */
    private static final int TEM_MINUTE = 1000 * 60 * 10;
    /**
     * Book id used only when restoring student answers into question objects; scoring and the
     * look-over screen use curBookId from the judging record instead.
     */
    private final String defaultBookId = "tmpForJudge";

    /**
     * 年级
     */
    private int mGrade;

    /**
     * 是否为复杂题
     */
    private boolean isComplexQuestion;

    /**
     * 裁判的实体类，包含阅卷校正等功能
     */
    private RefereeBean refereeBean;
    /**
     * Model that owns the local database access and the network calls used by this presenter.
     */
    private IRefereeAreaDetailModel mModel;
    /**
     * Running question counter for this presenter instance. showTopicInfo pre-increments it, so
     * the first question shown reads "第1题". resetData does not reset it.
     */
    private int curIndex;
    /**
     * Question built by convertJudgeQuestion in getTopicContent; it is null before content loads
     * and after resetData.
     */
    private QTQuestion curQtQuestion;
    /**
     * Child questions shown for a complex question, taken from refereeBean; null for a simple
     * question.
     */
    private List<QTQuestion> curQtSonQuestions;
    /**
     * Set from the judging record only once content loads, so changeQuestion or skipQuestion
     * called before that pass null to deleteOneQuestion.
     */
    private String curQuestionId;
    /**
     * Book id of the current record, passed to ScoreLevelRule to pick the pass threshold and to
     * the look-over screen.
     */
    private String curBookId;
    /**
     * Stored question for the current record. getHandWriteFileTopicContent reassigns it on every
     * load, and resetData leaves it untouched.
     */
    private JudgeQuestion judgeQuestion;
    /**
     * Time at which the draw response reported a pending stamina package (code 509);
     * requestHpBonus measures its ten-minute window from here.
     */
    private long hpBonusStartTime;
    /**
     * Token returned as the body of a 509 draw response and sent when the package is redeemed; it
     * is nulled once a redemption request has been sent.
     */
    private String hpBonusToken;
    /**
     * Current judging record, either restored from the database in init or parsed from the draw
     * response. Most submit and report paths read it, so it must be non-null there.
     */
    JudgeStudentBean curJudgeStudentBean;

    /**
     * Id of a revised version of the current question, or an empty string when there is none;
     * lookOverNewQuestion acts only when it is non-empty.
     */
    private String newQuestionId;

    /**
     * The model is created eagerly, so every method can use it without a null check.
     */
    public RefereeAreaDetailPresenter() {
        mModel = new RefereeAreaDetailModel();
    }

    /**
     * The grade is read before the mView check, so it is kept even when the view is missing. The
     * proofread layout and the report callback are set up before any loading starts.
     */
    @Override
    public void init(Intent intent) {
        // 获取年级
        mGrade = intent.getIntExtra("KEY_STUDENT_GRADE", 0);
        // View层空指针则下面全部不执行
        if (mView == null) {
            return;
        }
        mView.showProofreadLayout();

        setRefereeReportCallback();

        // 查询数据库是否有未完成的题目裁判任务
        curJudgeStudentBean = mModel.getSavedJudgeStudentBean();
        // 没有的话需要判断是否需要进行平台控制
        if (curJudgeStudentBean == null) {
            // No unfinished record, so a fresh question goes through the control check, then
            // queue, then draw.
            checkIfInPlatformControl((Activity) mView);
        } else {
            // A saved record exists. The draw timestamp stored in preferences decides whether its
            // ten-minute judging window has already passed.
            if (judgeOverRefereeAging()) {
                showRefereeOverTimeDialog();
            } else {
                // Resumes the saved record straight at the handwriting download, skipping queue
                // and draw, after restoring the HP display from it.
                mView.setHPInfo(curJudgeStudentBean.getHp(), curJudgeStudentBean.getSurplusHp());
                getHandWriteFileTopicContent();
            }
        }
    }

    /**
     * Installs the handler the view calls when the user reports the current answer. It fills the
     * identity fields from the current record, sends the report, and on success deletes the local
     * record so that init will not resume the reported question.
     */
    private void setRefereeReportCallback() {
        if (mView == null) {
            return;
        }
        mView.setRefereeReportCallBack((type, object) -> {
            // Payloads of any other type are ignored without showing progress.
            if (!(object instanceof StudentJudgeReportReqBean)) {
                return;
            }
            if (mView != null) {
                mView.showProgress();
            }
            StudentJudgeReportReqBean bean = (StudentJudgeReportReqBean) object;
            // Without a current record the request goes out with only the fields the view already
            // set.
            if (curJudgeStudentBean != null) {
                // The long user id is cast to int for the request bean.
                bean.setReportStudentId((int) UserManager.getInstance().getLongUserId());
                bean.setStudentId(curJudgeStudentBean.getStudentId());
                bean.setJudgeId(curJudgeStudentBean.getJudgeId());
                bean.setQuestionId(curJudgeStudentBean.getQuestionId());
                JudgeQuestion questionResult = curJudgeStudentBean.getQuestionResult();
                if (questionResult != null) {
                    // Question type is filled only when the record carries its stored question.
                    bean.setQuestionType(questionResult.getQuestionSystemType());
                }
            }
            TopicRequest.doReport(bean, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String result) {
                    if (curJudgeStudentBean != null && !TextUtils.isEmpty(curJudgeStudentBean.getQuestionId())) {
                        // The local row is removed only after the server accepts the report, so a
                        // failed report leaves the question resumable.
                        deleteOneQuestion(curJudgeStudentBean.getQuestionId());
                    }
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showJudgeReportSuccess("举报成功，是否继续裁判", "继续裁判", "退出", null);
                    }
                }

                @Override
                public void failed(RequestFailBean bean) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.httpFailed(bean);
                    }
                }
            });
        });
    }

    /**
     * 重新加载当前试题
     */
    @Override
    public void reloadQuestion() {
        // Restarts the whole control, queue and draw cycle. Unlike changeQuestion, it does not
        // delete the locally saved record first.
        if (mView != null) {
            checkIfInPlatformControl((Activity) mView);
        }
    }

    @Override
    public void changeQuestion() {
        // Deletes the saved record of the current question first so it cannot be resumed, then
        // starts a new cycle.
        deleteOneQuestion(curQuestionId);
        if (mView != null) {
            checkIfInPlatformControl((Activity) mView);
        }
    }

    /**
     * 通过调排队接口进入第一道裁判题
     */
    public void checkIfInPlatformControl(Context context) {
        // State is cleared before the control check so callbacks from the next draw never mix with
        // the previous question's fields. When ControlServer shows a control dialog, nextTopic
        // runs only after the user confirms, and choosing exit quits the app.
        resetData();
        RefereeLogProcessor.recordLog("\n");
        RefereeLogProcessor.recordLog("检测是否在平台管控中");
        // 进入裁判区后调用接口
        boolean isControl = ControlServer.getInstance().checkControlAndShow(context, XHApplication.sPackageName,
                new ControlDialog.ControlCallBack() {
                    @Override
                    public void onSure() {
                        nextTopic();
                    }

                    @Override
                    public void onExit() {
                        AppManager.getAppManager().appExit();
                    }
                });
        // A false result means no control dialog was shown, so the queue step starts at once.
        if (!isControl) {
            nextTopic();
        }
    }

    /**
     * Clears only the per-question fields. curIndex, judgeQuestion, refereeBean, newQuestionId and
     * mGrade keep their values. Passing nulls to showAppealReason clears any appeal text still on
     * screen.
     */
    private void resetData() {
        curQuestionId = null;
        curJudgeStudentBean = null;
        curBookId = null;
        curQtQuestion = null;
        curQtSonQuestions = null;
        if (mView != null) {
            mView.showAppealReason(null, null);
        }
    }

    /**
     * 换下一道题
     */
    private void nextTopic() {
        // Queue step. Code 0 stores the next HP and the remaining skip count, then moves to
        // selectQuestion. An empty body, a non-zero code or a parse exception each switch the view
        // to the reload page and show a failure dialog.
        RefereeLogProcessor.recordLog("调排队接口，显示网络进度条， mView是否为空：" + (mView == null));
        if (mView == null) {
            return;
        }
        mView.showProgress();
        mView.hideReloadView();
        mModel.getStudentLineUp(mGrade, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                RefereeLogProcessor.recordLog("排队接口成功回调，返回数据为空："
                        + TextUtils.isEmpty(result) + ", mView为空：" + (mView == null));
                if (mView == null) {
                    return;
                }
                // An empty body gets both the reload page and the no-data dialog.
                if (TextUtils.isEmpty(result)) {
                    onNextQuestionFailed();
                    showLineUpFailureDialogWhenNoData();
                    return;
                }
                try {

                    // A missing responseBody throws NullPointerException on the next lines, which
                    // the catch below turns into the no-data dialog.
                    JudgeLineUpBean bean = new Gson().fromJson(result, JudgeLineUpBean.class);
                    if (bean.getCode() == 0) {
                        int nextHp = bean.getResponseBody().getNextHp();
                        // Updated only by a successful queue response and exposed through
                        // getRemainSkipCount; before any response it is 0.
                        remainSkipCount = bean.getResponseBody().getSurplusSkipCount();
                        PreferenceUtil.updateRefereeNextHp(nextHp);
                        selectQuestion();
                    } else {
                        RefereeLogProcessor.recordLog("排队失败，隐藏进度条，mView是否为空："
                                + (mView == null));
                        onNextQuestionFailed();
                        showLineUpFailureDialog(bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RefereeLogProcessor.recordLog("排队接口成功回调中出现异常: " + e.getMessage() + "mView是否为空："
                            + (mView == null));
                    onNextQuestionFailed();
                    showLineUpFailureDialogWhenNoData();
                }
            }

            @Override
            public void failed(RequestFailBean bean) {
                RefereeLogProcessor.recordLog("排队接口失败回调，隐藏网络进度条， mView是否为空："
                        + (mView == null));
                if (mView != null) {
                    onNextQuestionFailed();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    /**
     * Shared failure reset for queue and draw: hide progress, show the reload page and clear the
     * question views.
     */
    private void onNextQuestionFailed() {
        if (mView != null) {
            mView.hideProgress();
            mView.showReloadPage();
            mView.resetView();
        }
    }

    /**
     * Hides progress and shows the no-data failure dialog; used when the queue response is empty
     * or cannot be parsed.
     */
    private void showLineUpFailureDialogWhenNoData() {
        if (mView != null) {
            mView.hideProgress();
            mView.showSubmitFailureDialogWhenNoData();
        }

    }

    /**
     * Hides progress and shows the server's message from a queue response with a non-zero code.
     */
    private void showLineUpFailureDialog(String message) {
        if (mView != null) {
            mView.hideProgress();
            mView.showLineUpFailureDialog(message);
        }

    }

    /**
     * 调排队接口成功后调用
     */
    private void selectQuestion() {
        // Draw step. The response is parsed as a loose JSON tree because the body's shape depends
        // on the code: an object holding the judging record for 0, a plain token string for 509.
        RefereeLogProcessor.recordLog("调抽题接口");
        // 调用抽题接口
        mModel.getJudgeQuestionFromServer(mGrade, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                RefereeLogProcessor.recordLog("抽题接口成功回调，返回数据为空："
                        + TextUtils.isEmpty(result) + ", mView为空：" + (mView == null));

                if (mView == null) {
                    return;
                }
                // 返回的数据空
                if (TextUtils.isEmpty(result)) {
                    // An empty body means nothing is waiting to be judged; a tip is shown and the
                    // view falls back to the reload page.
                    mView.showTipDialog("真不幸，本次没抽到待裁判的题，过一会儿再来试试手气吧~");
                    onNextQuestionFailed();
                    return;
                }

                JsonParser jsonParser = new JsonParser();
                try {
                    JsonObject object = jsonParser.parse(result).getAsJsonObject();
                    // A missing "code" or an unexpected body shape throws, and the catch below
                    // reports "题目解析失败".
                    int code = object.get("code").getAsInt();
                    JsonElement bodyElement = object.get("responseBody");
                    // 0为正常获取到待裁判题
                    if (code == 0) {
                        // The body object is serialized back to a string and parsed into
                        // JudgeStudentBean by Gson.
                        String judgeStudentBean = bodyElement.getAsJsonObject().toString();
                        if (!TextUtils.isEmpty(judgeStudentBean)) {
                            // The KEY_GET_USER_INFO broadcast is sent before the record is parsed
                            // and stored.
                            XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
                            JudgeStudentBean bean = new Gson().fromJson(judgeStudentBean,
                                    JudgeStudentBean.class);
                            parseToJudgeStudentBean(bean);
                        } else {
                            RefereeLogProcessor.recordLog("抽题数据异常，隐藏进度条");
                            onNextQuestionFailed();
                        }
                    }
                    // 509为存在待领取的体力包
                    else if (code == 509) {
                        // Start time and token are kept so requestHpBonus can later check the
                        // ten-minute window and send the token.
                        hpBonusStartTime = System.currentTimeMillis();
                        hpBonusToken = bodyElement.getAsString();
                        String message = object.get("message").getAsString();
                        // Progress is hidden here because this branch shows a dialog instead of
                        // continuing to load a question.
                        mView.hideProgress();
                        mView.showHpBonusOptionDialog(message);
                    } else {
                        RefereeLogProcessor.recordLog("抽题返回了不合法的code, 隐藏进度条");
                        onNextQuestionFailed();
                    }
                } catch (Exception e) {
                    // Any exception in the parsing above lands here, whatever its cause.
                    RefereeLogProcessor.recordLog("抽题接口成功回调中出现异常，隐藏网络进度条，mView为空");
                    e.printStackTrace();
                    mView.showTipDialog("题目解析失败");
                    onNextQuestionFailed();
                }
            }

            @Override
            public void failed(RequestFailBean bean) {
                RefereeLogProcessor.recordLog("抽题失败回调，隐藏网络进度条, mView是否为空："
                        + (mView == null));

                if (mView != null) {
                    onNextQuestionFailed();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    /**
     * Makes the drawn record current, updates the HP display and saves it to the database before
     * anything else, so a later init can resume it. When no obtainable HP remains it shows the
     * energy dialog and stops, with the record already saved. Otherwise it stamps the draw time
     * and loads the handwriting.
     */
    @DataVersionCheck(checkLocation = 3, value = 2)
    private void parseToJudgeStudentBean(JudgeStudentBean bean) {
        if (mView == null) {
            return;
        }
        if (bean != null) {
            curJudgeStudentBean = bean;
            int remainHp = curJudgeStudentBean.getSurplusHp();
            mView.setHPInfo(curJudgeStudentBean.getHp(), remainHp);
            mModel.saveJudgeStudentBeanToDB(curJudgeStudentBean);
            // 剩余可获取体力 == 0
            if (remainHp == 0) {
                RefereeLogProcessor.recordLog("剩余可获取体力为零，隐藏网络进度条");
                energyEnough();
                return;
            }
            // 抽题成功，调用下载笔迹
            PreferenceUtil.updateRefereeTime(System.currentTimeMillis());
            RefereeLogProcessor.recordLog("抽题成功，开始下笔迹，judgeId: "
                    + curJudgeStudentBean.getJudgeId());
            // The timestamp written just before this starts the ten-minute window that
            // judgeOverRefereeAging and submit enforce.
            getHandWriteFileTopicContent();
        }
    }

    /**
     * A complex question (non-empty sonQuestionIds) has its student answer split into several
     * contents by TopicUtil. Any other question sends the whole answer as one content. The list is
     * then handed to the handwriting download, which later continues into getTopicContent.
     */
    public void getHandWriteFileTopicContent() {
        // With no record there is nothing to load; only the progress indicator is cleared.
        if (curJudgeStudentBean == null) {
            if (mView != null) {
                mView.hideProgress();
            }
            return;
        }
        List<AnswerTypeContent> moreContent = new ArrayList<>();
        // Reassigned on every load so that getTopicContent works on the stored question of this
        // record, not the previous one.
        judgeQuestion = mModel.getJudgeQuestion(curJudgeStudentBean.getQuestionId(), curJudgeStudentBean);

        if (judgeQuestion != null) {
            if (!TextUtils.isEmpty(judgeQuestion.getSonQuestionIds())) {
                moreContent.addAll(TopicUtil.getAnswerTypeContentList(curJudgeStudentBean.getStudentAnswer(),
                        curJudgeStudentBean.getAnswerType()));
            } else {
                moreContent.add(new AnswerTypeContent(curJudgeStudentBean.getStudentAnswer(),
                        curJudgeStudentBean.getAnswerType()));
            }
            downHandWriteFile(moreContent);
        } else {
            // A missing stored question stops the flow with a tip naming the question id; the
            // reload page is not shown here.
            RefereeLogProcessor.recordLog("下载笔迹：judgeQuestion为空，隐藏进度条，mView为空："
                    + (mView == null));
            String message = String.format(Locale.getDefault(),
                    "没有获取到题目内容, 题目id为：%s, 请联系学海老师", curJudgeStudentBean.getQuestionId());
            if (mView != null) {
                mView.hideProgress();
                mView.showTipDialog(message);
            }
        }
    }

    /**
     * Progress visibility is driven by the download manager's callbacks. Only a finished download
     * continues to getTopicContent; a failure just shows the error view and leaves the question
     * unloaded.
     */
    private void downHandWriteFile(List<AnswerTypeContent> moreContent) {

        ResourceDownloadManager manager = new ResourceDownloadManager();
        manager.downHandWriteFile(moreContent, new ResourceDownloadManager.OnDownHandWriteFileListener() {

            @Override
            public void onDownloadFinish() {
                getTopicContent();
            }

            @Override
            public void onDownloadFailure() {
                if (mView != null) {
                    mView.showDownloadHandWriteFileError();
                }
            }

            @Override
            public void onShowProgress() {
                RefereeLogProcessor.recordLog("下载笔迹显示进度，mView为空："
                        + (mView == null));
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                RefereeLogProcessor.recordLog("下载笔迹隐藏进度，mView为空："
                        + (mView == null));
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }

    /**
     * Copies the ids from the record, looks up the stored question again if needed, converts it,
     * detects a revised version and restores blank results, then refreshes the page.
     */
    private void getTopicContent() {
        if (curJudgeStudentBean == null) {
            return;
        }
        // curQuestionId and curBookId become non-null only here, which is why deletion and scoring
        // depend on content having loaded.
        curQuestionId = curJudgeStudentBean.getQuestionId();
        curBookId = curJudgeStudentBean.getBookId();
        if (judgeQuestion == null) {
            judgeQuestion = mModel.getJudgeQuestion(curQuestionId, curJudgeStudentBean);
        }
        if (judgeQuestion == null && mView != null) {
            String message = String.format(Locale.getDefault(),
                    "没有获取到题目内容, 题目id为：%s, 请联系学海老师", curQuestionId);
            mView.showTipDialog(message);
            return;
        }

        curQtQuestion = mModel.convertJudgeQuestion(judgeQuestion, curJudgeStudentBean);

        // The revised flag is true only when newQuestionId is non-empty and differs from
        // questionId. For example, "A" with "A" gives false, and "A" with "B" gives true and
        // stores "B".
        boolean hasNewQuestion = false;
        if (judgeQuestion != null &&
                !TextUtils.isEmpty(judgeQuestion.getNewQuestionId()) &&
                !TextUtils.equals(judgeQuestion.getQuestionId(), judgeQuestion.getNewQuestionId())
        ) {
            hasNewQuestion = true;
        }
        newQuestionId = hasNewQuestion ? judgeQuestion.getNewQuestionId() : "";
        if (mView != null) {
            mView.showQuestionReviseIcon(hasNewQuestion);
        }

        List<RefereeQuestionResult> blankList = curJudgeStudentBean.getBlankDtos();
        // When the record carries no blank list but has its JSON form, the list is rebuilt from
        // that JSON. If parsing fails, the old empty or null list is written back unchanged.
        if (Utils.isListEmpty(blankList) && !TextUtils.isEmpty(curJudgeStudentBean.getBlankDtosJson())) {
            try {
                blankList = new Gson().fromJson(curJudgeStudentBean.getBlankDtosJson(), new TypeToken<List<RefereeQuestionResult>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            curJudgeStudentBean.setBlankDtos(blankList);
        }
        refreshPageAfterGetTopicContent();
    }

    /**
     * Requires a converted question with a non-empty stem; otherwise it shows the question error
     * for curQuestionId and stops. It then picks the complex or simple path, configures the report
     * and appeal entrances, shows the question, the topic header and the appeal reason.
     */
    private void refreshPageAfterGetTopicContent() {
        if (mView == null) {
            return;
        }
        // 题目对象为null或者题目内容为空则提示题目解析失败
        if (curQtQuestion == null ||
                TextUtils.isEmpty(curQtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent())
        ) {
            mView.showQuestionError(curQuestionId);
            return;
        }
        // Scene type 2 is set on every question shown from this screen.
        curQtQuestion.setSceneType(2);
        String sonQuestionIds = curQtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds();
        // Complexity is decided from the converted question's son ids; judgeProofreadProblemFinish
        // and getProofreadResult rely on this flag.
        isComplexQuestion = !TextUtils.isEmpty(sonQuestionIds);
        if (isComplexQuestion) {
            // refereeBean keeps both the shown and the hidden son questions; the hidden ones count
            // toward correctness in getProofreadResult.
            refereeBean = mModel.getQTSonQuestionList(defaultBookId, sonQuestionIds, curJudgeStudentBean.getStudentAnswer());
            curQtSonQuestions = refereeBean.getShowQtQuestions();
        } else {
            if (curJudgeStudentBean != null) {
                TopicUtil.recoverStudentAnswerDataForRefereeArea(defaultBookId, curQtQuestion, curJudgeStudentBean.getStudentAnswer());
            }
            // Cleared on the simple path so that stale son questions from an earlier complex
            // question cannot affect scoring.
            refereeBean = null;
            curQtSonQuestions = null;
        }
        // True only when a record exists and its appeal flag is set.
        boolean showAppealEntrance = !(curJudgeStudentBean == null || !curJudgeStudentBean.getAppeal());
        mView.isShowRefereeReport(mModel.getUserInfoCredit(), showAppealEntrance);
        mView.showQuestion(curQtQuestion, curQtSonQuestions);

        // 显示题目信息
        showTopicInfo(mModel.getDifficulty());
        // The record's report type is turned into a display label by RefereeAreaUtils and shown
        // with the record's description.
        String appealTypeString = RefereeAreaUtils.getAppealTypeString(curJudgeStudentBean.getReportType());
        mView.showAppealReason(curJudgeStudentBean.getDescription(), appealTypeString);
    }

    /**
     * 体力获取完毕
     */
    private void energyEnough() {
        // Hides progress and shows the energy dialog, which parseToJudgeStudentBean uses when no
        // obtainable HP remains.
        if (mView != null) {
            mView.hideProgress();
            mView.showGetEnergyEnoughDialog();
        }
    }

    /**
     * @param difficulty 难易度
     */
    private void showTopicInfo(int difficulty) {
        // Each call advances the counter before formatting. After two questions, curIndex 2
        // becomes 3 and the header reads "第3题". A resumed question counts too.
        if (mView == null) {
            return;
        }
        String questionNum = String.format(Locale.getDefault(), "第%d题", ++curIndex);
        String topicDifficulty = TopicUtil.getDifficultyTxtFromDifficulty(difficulty);
        mView.showTopicInfo(questionNum, topicDifficulty);
    }

    /**
     * 清除裁判学生表中的数据
     */
    @Override
    public void clearJudgeStudent() {
        // Clears all judging rows and also the stored appeal-dialog config key.
        mModel.clearJudgeStudentDb();
        PaperDBManager.deleteByKey("DEAL_APPEAL_DIALOG_CONFIG");
    }

    /**
     * 判断是否阅卷校正题目已经都校正完毕
     *
     * @param qtQuestion QTQuestion
     * @return boolean
     */
    private boolean judgeProofreadProblemFinish(QTQuestion qtQuestion) {
        // For a complex question every shown child must be finished, and the argument is ignored.
        // This relies on curQtSonQuestions being set together with the flag in
        // refreshPageAfterGetTopicContent.
        if (isComplexQuestion()) {
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                QTQuestion qtQuestionChild = curQtSonQuestions.get(i);
                if (!judgeProofreadProblemFinishIml(qtQuestionChild.getQTQuestionEntity().getResultDataSparse())) {
                    return false;
                }
            }
            return true;
        } else {
            return judgeProofreadProblemFinishIml(qtQuestion.getQTQuestionEntity().getResultDataSparse());
        }
    }

    /**
     * 判断是否阅卷校正题目已经都校正完毕
     *
     * @param mSparseArray SparseArray
     * @return boolean
     */
    private boolean judgeProofreadProblemFinishIml(SparseArray<QTResultEntity> mSparseArray) {

        // A null result array counts as unfinished and an empty one as finished. Otherwise every
        // entry needs a proofread result other than 0. For example, results 1, 2, 0 leave one
        // entry unmarked, so the check returns false.
        if (mSparseArray == null) {
            return false;
        }
        int mSparseArraySize = mSparseArray.size();

        if (mSparseArraySize == 0) {
            return true;
        }
        int noFinishJudgeNum = 0;

        for (int i = 0; i < mSparseArraySize; i++) {
            QTResultEntity qPResultEntity = mSparseArray.valueAt(i);
            if (qPResultEntity.getProofreadResult() == 0) {
                noFinishJudgeNum++;
            }
        }

        return noFinishJudgeNum == 0;
    }

    @Override
    public void submit(QTQuestion judgeQuestion, boolean getNextTopic) {
        // Checks run in order: question, view and record present; ten-minute window not expired;
        // every blank marked. Then the request is built and given the record's detection sign. If
        // the appeal dialog is shown, it performs the submission itself after the user responds.
        if (judgeQuestion == null || mView == null || curJudgeStudentBean == null) {
            CustomToastUtil.showInfoToast("无法裁判，没有题目");
            return;
        }
        // 超时则提示裁判过期
        if (judgeOverRefereeAging()) {
            showRefereeOverTimeDialog();
            return;
        }
        // 判断是否所有的阅卷校正小题的结果都不是默认状态
        if (!judgeProofreadProblemFinish(judgeQuestion)) {
            CustomToastUtil.showInfoToast("还有未裁判的小题！");
            return;
        }

        JudgeStudentSubmitReqBean submitBean = getProofreadResult(judgeQuestion, curQtSonQuestions);
        submitBean.setDetectionSign(curJudgeStudentBean.getDetectionSign());

        boolean needShowDialog = showAppealDialog(submitBean, judgeQuestion, getNextTopic);
        if (!needShowDialog) {
            submitOneJudgeTopic(submitBean, judgeQuestion, getNextTopic);
        }
    }


    /**
     * Runs only for appeal records that carry teacher blank results. Submitted son results are
     * indexed by question id, along with their 1-based position. Each teacher blank whose mark
     * differs from this referee's mark at the same index adds the key "position-(index+1)". For
     * example, a mismatch at index 0 of the second son question adds "2-1". It returns true when
     * any mismatch exists, which tells submit to leave submission to the dialog.
     */
    private boolean showAppealDialog(JudgeStudentSubmitReqBean submitBean, QTQuestion judgeQuestion, boolean getNextTopic) {
        boolean needShow = false;
        if (curJudgeStudentBean.getAppeal()) {
            List<RefereeQuestionResult> blankList = curJudgeStudentBean.getBlankDtos();
            if(Utils.isListEmpty(blankList)) {
                return false;
            }
            List<JudgeStudentSubmitReqBean.SonQuestionResult> questions = submitBean.getJudgeQuestions();
            Map<String, JudgeStudentSubmitReqBean.SonQuestionResult> questionResultMap = new HashMap<>();
            Map<String, Integer> questionIndexMap = new HashMap<>();
            for (int i = 0; i < questions.size(); i++) {
                JudgeStudentSubmitReqBean.SonQuestionResult questionResult = questions.get(i);
                questionResultMap.put(questionResult.getSmallQuestionId(), questionResult);
                questionIndexMap.put(questionResult.getSmallQuestionId(), i);
            }
            Set<AppealDialogDataBean> dataSet = new LinkedHashSet<>();
            for (RefereeQuestionResult blankResult : blankList) {
                String questionId = blankResult.getQuestionId();
                // 学生提交数据
                JudgeStudentSubmitReqBean.SonQuestionResult questionResult = questionResultMap.get(questionId);
                // Teacher results for questions this submission does not contain are skipped.
                if(questionResult == null) {
                    continue;
                }
                SparseArray<JudgeStudentSubmitReqBean.QuestionBlank> blankArray = new SparseArray<>();
                List<JudgeStudentSubmitReqBean.QuestionBlank> blankDtos = questionResult.getBlankDtos();
                if(Utils.isListEmpty(blankDtos)) {
                    continue;
                }
                for (JudgeStudentSubmitReqBean.QuestionBlank questionBlank : blankDtos) {
                    blankArray.put(questionBlank.getIndex(), questionBlank);
                }
                // 老师提交数据
                List<JudgeStudentSubmitReqBean.QuestionBlank> blankResults = blankResult.getLists();
                if(Utils.isListEmpty(blankResults)) {
                    continue;
                }
                for (JudgeStudentSubmitReqBean.QuestionBlank questionBlank : blankResults) {
                    int index = questionBlank.getIndex();
                    JudgeStudentSubmitReqBean.QuestionBlank tempBlank = blankArray.get(index);
                    // Compares the teacher's mark with the referee's mark at the same blank index;
                    // the flag records whether the referee marked that blank right (value 1).
                    if (questionBlank.getProofreadResult() != tempBlank.getProofreadResult()) {
                        int type = questionIndexMap.get(questionId) + 1;
                        String key = String.format(Locale.getDefault(), "%d-%d", type, index + 1);
                        dataSet.add(new AppealDialogDataBean(key, tempBlank.getProofreadResult() == 1));
                    }
                }
            }
            if (!dataSet.isEmpty() && mView != null) {
                // The LinkedHashSet drops duplicate keys, and the copy is sorted into the dialog's
                // display order.
                List<AppealDialogDataBean> dialogList = new ArrayList<>(dataSet);
                Collections.sort(dialogList);
                ((IRefereeAreaDetailView)mView).showAppealHandleDialog(dialogList, (resultList) -> {
                    // Attaches the user's chosen reasons. The appeal status is true when this
                    // referee's overall right or wrong differs from the old teacher result, and
                    // then the request is submitted.
                    submitBean.setUserFailReasonList(resultList);
                    Integer itemRight = curJudgeStudentBean.getOldTeacherResult();
                    int curRight = submitBean.getRight();
                    submitBean.setAppealStatus(curRight != itemRight);
                    submitOneJudgeTopic(submitBean, judgeQuestion, getNextTopic);
                });
            }
            needShow = !dataSet.isEmpty();
        }
        return needShow;
    }

    /**
     * 提交一道裁判题目
     *
     * @param submitResult 提交成绩
     * @param judgeQuestion QTQuestion
     * @param getNextTopic boolean
     */
    private void submitOneJudgeTopic(JudgeStudentSubmitReqBean submitResult, QTQuestion judgeQuestion, boolean getNextTopic) {
        // Posts the judged result. With code 0 it stores the next HP and deletes the local record,
        // then restarts the control and queue cycle when getNextTopic is true, or hides progress
        // and finishes the activity. A non-zero code shows the server's message, and an empty body
        // shows the no-data dialog.
        RefereeLogProcessor.recordLog("提交，显示网络进度条，mView为空："
                + (mView == null));
        if (mView != null) {
            mView.showProgress();
        }

        mModel.submitOneJudgeTopic(submitResult, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                RefereeLogProcessor.recordLog("提交接口成功回调, mView为空："
                        + (mView == null));
                if (mView == null) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    RefereeLogProcessor.recordLog("提交接口成功回调返回数据为空，隐藏进度条");
                    showSubmitFailureDialog2();
                    return;
                }

                // 提交当前裁判结果成功后，根据调排队返回的值再跳下一题
                Gson gson = new Gson();
                JudgeLineUpRespBean bean = null;
                // On a syntax error the bean stays null, so after the failure dialog the branch
                // below is skipped.
                try {
                    bean = gson.fromJson(result, JudgeLineUpRespBean.class);
                } catch (JsonSyntaxException e) {
                    RefereeLogProcessor.recordLog("提交返回数据解析失败，隐藏进度条");
                    e.printStackTrace();
                    mView.hideProgress();
                    showSubmitFailureDialog2();
                }
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        PreferenceUtil.updateRefereeNextHp(bean.getNextHp());
                        if (judgeQuestion.getQTQuestionEntity() != null &&
                                judgeQuestion.getQTQuestionEntity().getQuestionContent() != null) {
                            // The local row is deleted by the id inside the submitted question,
                            // and only when its entity and content are present.
                            deleteOneQuestion(judgeQuestion.getQTQuestionEntity().getQuestionContent().getQuestionId());
                        }
                        if (getNextTopic) {
                            // 提交完继续调排队接口
                            checkIfInPlatformControl((Activity) mView);
                        } else {
                            RefereeLogProcessor.recordLog("提交完直接退出裁判区，隐藏进度");
                            mView.hideProgress();
                            AppManager.getAppManager().finishActivity((Activity) mView);
                        }

                    } else {
                        // 提交调排队失败展示
                        RefereeLogProcessor.recordLog("提交完排队失败，隐藏进度");
                        showSubmitFailureDialog(bean.getMessage());
                    }
                }
            }

            @Override
            public void failed(RequestFailBean bean) {
                RefereeLogProcessor.recordLog("提交失败回调，隐藏进度条，mView为空："
                        + (mView == null));
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                }
            }
        });
    }

    /**
     * 获取学生的阅卷校正结果，并判断整个题目是否正确
     * @param judgeQuestion QTQuestion
     * @param qtSonQuestions List
     */
    private JudgeStudentSubmitReqBean getProofreadResult(QTQuestion judgeQuestion, List<QTQuestion> qtSonQuestions) {
        // For a complex question it counts shown children judged right through
        // checkQuestionResult, plus hidden children whose stored student answer has right == 1,
        // against refereeBean.getSize(). For example, 2 of 3 shown right plus 1 hidden right with
        // size 4 calls ScoreLevelRule with 3 of 4. A simple question uses its own result directly.
        // The verdict is sent as 1 or 0.
        JudgeStudentSubmitReqBean submitBean = new JudgeStudentSubmitReqBean();
        List<JudgeStudentSubmitReqBean.SonQuestionResult> sonQuestionResultList = new ArrayList<>();
        boolean isAllRightFinal;
        if (!Utils.isListEmpty(qtSonQuestions)) {
            if (refereeBean == null) {
                // A complex question without refereeBean returns an empty request with no id and
                // no results.
                return submitBean;
            }
            int wholeRightCount = 0;
            int qtSonQuestionsSize = refereeBean.getSize();
            for (QTQuestion qtQuestion : qtSonQuestions) {
                if (qtQuestion == null) {
                    continue;
                }
                // Each child's result is keyed by the id resolved from the question object itself.
                String sonQuestionId = KotlinUtils.Companion.getQuestionIdByQtQuestion(qtQuestion);
                RefereeProofreadBean resultBean = checkQuestionResult(sonQuestionId, qtQuestion);
                sonQuestionResultList.addAll(resultBean.getSonQuestionResultList());
                if (resultBean.isRight()) {
                    wholeRightCount++;
                }
            }
            // 隐藏的小题按学生答案中的对错计入
            List<QTQuestion> hideQtQuestions = refereeBean.getHideQtQuestions();
            if(!Utils.isListEmpty(hideQtQuestions)){
                // Hidden children are never shown for marking, so their correctness comes from the
                // student's recorded answers, looked up by son question id.
                HashMap<String, SpecialStudentAnswerBean> temMap = TopicUtil.getRecoverSpecialStudentAnswerDataList(curJudgeStudentBean.getStudentAnswer());
                for (QTQuestion hideQtQuestion : hideQtQuestions) {
                    if(hideQtQuestion == null) {
                        continue;
                    }
                    String sonQuestionId = KotlinUtils.Companion.getQuestionIdByQtQuestion(hideQtQuestion);
                    SpecialStudentAnswerBean answerBean = temMap.get(sonQuestionId);
                    if(answerBean != null && answerBean.getRight() == 1) {
                        wholeRightCount++;
                    }
                }
            }
            isAllRightFinal = ScoreLevelRule.isQuestionRight(curBookId, wholeRightCount, qtSonQuestionsSize);

        } else {
            // 非综合题所有的阅卷校验结果直接为最终结果。
            RefereeProofreadBean resultBean = checkQuestionResult(curQuestionId, judgeQuestion);
            isAllRightFinal = resultBean.isRight();
            sonQuestionResultList.addAll(resultBean.getSonQuestionResultList());
        }
        submitBean.setJudgeQuestions(sonQuestionResultList);
        submitBean.setId(curJudgeStudentBean.getJudgeId());
        submitBean.setRight(isAllRightFinal ? 1 : 0);
        return submitBean;
    }

    /**
     * 判断每道题结果，生成sonQuestionResult相关信息
     *
     * @param questionId QuestionId
     * @param qtQuestion QTQuestion
     * @return 每道题结果
     */
    private RefereeProofreadBean checkQuestionResult(String questionId, QTQuestion qtQuestion) {
        // Walks the result array in key order. Each value 3 is rewritten to 2 in place on the
        // question's own data, values of 1 count as right, and each blank's index and final value
        // are recorded. For example, values 1, 3, 1 become 1, 2, 1, giving 2 right out of 3. A
        // null array yields no son result and a ScoreLevelRule check of 0 out of 0.
        List<JudgeStudentSubmitReqBean.SonQuestionResult> sonQuestionResultList = new ArrayList<>();
        RefereeProofreadBean proofreadBean = new RefereeProofreadBean();
        SparseArray<QTResultEntity> resultEntityArray = qtQuestion.getQTQuestionEntity().getResultDataSparse();
        int questionRightCount = 0;
        int resultEntityArraySize = 0;
        if (resultEntityArray != null) {
            JudgeStudentSubmitReqBean.SonQuestionResult result = new JudgeStudentSubmitReqBean.SonQuestionResult();
            result.setSmallQuestionId(questionId);
            List<JudgeStudentSubmitReqBean.QuestionBlank> blankList = new ArrayList<>();
            resultEntityArraySize = resultEntityArray.size();
            for (int entityIndex = 0; entityIndex < resultEntityArraySize; entityIndex++) {
                int resultEntityKey = resultEntityArray.keyAt(entityIndex);
                QTResultEntity resultData = resultEntityArray.get(resultEntityKey);
                if (resultData.getProofreadResult() == 3) {
                    // Rewritten before counting and before building the blank, so the request
                    // never carries 3, and the displayed entity keeps the rewritten value.
                    resultData.setProofreadResult((byte) 2);
                }
                if (resultData.getProofreadResult() == 1) {
                    questionRightCount++;
                }
                int index = resultData.getIndex();
                JudgeStudentSubmitReqBean.QuestionBlank tem = new JudgeStudentSubmitReqBean.QuestionBlank(index, resultData.getProofreadResult());
                blankList.add(tem);
            }
            result.setBlankDtos(blankList);
            sonQuestionResultList.add(result);
        }
        // 按得分率判断是否正确
        boolean isRight = ScoreLevelRule.isQuestionRight(curBookId, questionRightCount, resultEntityArraySize);
        proofreadBean.setRight(isRight);
        proofreadBean.setSonQuestionResultList(sonQuestionResultList);
        return proofreadBean;
    }

    /**
     * 删除一条学生数据即同时删除对应的裁判题目信息
     *
     * @param questionId String
     */
    final void deleteOneQuestion(String questionId) {
        // Deletes every judging row whose question id matches, so the question can no longer be
        // resumed from init. It also drops the stored appeal-dialog config key.
        DBUtil.getJudgeStudentTable().queryBuilder().
                where(JudgeStudentBeanDao.Properties.QuestionId.eq(questionId)).
                buildDelete().executeDeleteWithoutDetachingEntities();
        PaperDBManager.deleteByKey("DEAL_APPEAL_DIALOG_CONFIG");

    }

    /**
     * 判断是否超过规定时间
     */
    @Override
    public boolean judgeOverRefereeAging() {
        // Compares the draw timestamp with the current time using the absolute difference, so a
        // clock moved back by more than ten minutes also counts as expired. For example, a stored
        // 0 with now at 600,001 ms is expired, while exactly 600,000 ms is not.
        long firstPressTime = PreferenceUtil.getRefereeTime();
        long detTime = System.currentTimeMillis() - firstPressTime;
        return Math.abs(detTime) > (TEM_MINUTE);
    }

    /**
     * Hides progress and shows the server message from a submit response with a non-zero code.
     */
    private void showSubmitFailureDialog(String message) {
        if (mView != null) {
            mView.hideProgress();
            mView.showSubmitFailureDialog(message);
        }
    }

    /**
     * Hides progress and shows the no-data dialog when a submit response is empty or cannot be
     * parsed.
     */
    private void showSubmitFailureDialog2() {
        if (mView != null) {
            mView.hideProgress();
            mView.showSubmitFailureDialogWhenNoData();
        }
    }

    /**
     * 显示过期提示对话框
     */
    private void showRefereeOverTimeDialog() {
        // Shown when a resumed or submitted question is past its ten-minute window.
        if (mView != null) {
            mView.showRefereeOverTimeDialog();
        }
    }

    @Override
    public boolean isComplexQuestion() {
        return isComplexQuestion;
    }

    /**
     * 退出裁判
     *
     * @param questionError QTQuestion
     */
    @Override
    public void exitJudge(QTQuestion questionError) {
        // Uses the full submit path with getNextTopic false, so a successful submission closes the
        // activity instead of drawing again.
        submit(questionError, false);
    }

    public String getCurQuestionId() {
        // Callers get an empty string instead of null before content loads or after resetData.
        return curQuestionId == null ? "" : curQuestionId;
    }

    @Override
    public void lookOverNewQuestion(Activity activity) {
        if (!TextUtils.isEmpty(newQuestionId)) {
            Intent intent = new Intent(activity, LookQuestionActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(newQuestionId);
            intent.putStringArrayListExtra("KEY_QUESTION_ID", list);
            intent.putExtra("KEY_TOPIC_TYPE", -1);
            intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_CORRECT");
            intent.putExtra("KEY_BOOK_ID", curBookId);
            activity.startActivity(intent);
        }
    }

    public JudgeStudentBean getCurJudgeStudentBean() {
        return curJudgeStudentBean;
    }

    @Override
    public void uploadQuestionError(String abarCodeType, QTQuestion curQuestion) {
        // Reads the book id from the current record, so it needs a non-null record, and sends
        // curQuestionId with the question shown.
        QuestionExceptionReportUtil.uploadQuestionException(abarCodeType, curJudgeStudentBean.getBookId(), curQuestionId, null, curQuestion);
    }

    public String getCurBookId() {
        return curBookId;
    }

    public Integer getSubjectId() {
        // Returns null when there is no record or the record has no subject id.
        if(curJudgeStudentBean != null && curJudgeStudentBean.getSubjectId() != null) {
            return curJudgeStudentBean.getSubjectId();
        }
        return null;
    }

    public int getRemainSkipCount() {
        // Value from the latest successful queue response.
        return remainSkipCount;
    }

    /**
     * Written only in the queue success callback in nextTopic.
     */
    private int remainSkipCount;

    /**
     * Skips the current question with the chosen type's id as the reason. A non-empty judgeId with
     * neither "_" nor "-" is refused, so "123" cannot be skipped while "123_4" or an empty id
     * passes on to the server. On success the problem view is hidden, the local record is deleted
     * and the user is asked whether to continue.
     */
    public void skipQuestion(QuestionUserTypeBean questionType) {
        if(mView == null || curJudgeStudentBean == null) {
            return;
        }
        String judgeId = curJudgeStudentBean.getJudgeId();
        if(!TextUtils.isEmpty(judgeId) && !judgeId.contains("_") && !judgeId.contains("-")) {
            mView.showInfoToast("该题不允许跳过");
            return;
        }
        SkipQuestionReqBean reqBean = new SkipQuestionReqBean(null, null,
                null, judgeId, questionType.getId());
        mModel.skipOneJudgeTopic(reqBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.hideProblemView();
                    deleteOneQuestion(curQuestionId);
                    mView.showIfContinueAfterSkipDialog();
                }
            }

            @Override
            public void failed(RequestFailBean fail) {
                if (mView != null) {
                    mView.httpFailed(fail);
                }
            }
        });
    }

    /**
     * 上报异常题原因
     */
    @Override
    public void reportAppealReason(Integer reportType, String description) {
        // Needs a non-null current record. The request carries the record's existing description
        // and judgeId, the current question id, and the new description and type. On success the
        // report entrance is hidden, and the success toast is shown even if the view has gone.
        if(mView != null) {
            mView.showProgress();
        }
        ReportAppealReasonReqBean requestBean = new ReportAppealReasonReqBean(
                curJudgeStudentBean.getDescription(),
                curJudgeStudentBean.getJudgeId(),
                null,
                curQuestionId,
                description,
                reportType,
                null);
        mModel.reportAppealReason(requestBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.hideReportAppealReasonEntrance();
                }
                CustomToastUtil.showSuccessToast("举报成功");
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
            }
        });
    }

    /**
     * Redeems the stamina package from the last 509 response. If more than TEM_MINUTE has passed
     * since then, only the overtime dialog is shown. Because hpBonusStartTime is 0 before any 509,
     * the elapsed time is then huge and the overtime dialog is always shown.
     */
    public void requestHpBonus() {
        if (mView == null) {
            return;
        }
        if (System.currentTimeMillis() - hpBonusStartTime > TEM_MINUTE) {
            mView.showGetRedPackageOverTimeDialog();
            return;
        }
        mView.showProgress();
        mModel.requestRedPackage(hpBonusToken, new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                JsonParser jsonParser = new JsonParser();
                // Stays 0 if the response lacks "count" or cannot be parsed, so the bonus dialog
                // still appears with 0.
                int count = 0;
                try {
                    JsonObject object = jsonParser.parse(result).getAsJsonObject();
                    count = object.get("count").getAsInt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.showHPBonusDialog(count);
            }

            @Override
            public void onError(RequestFailBean bean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(bean);
                }
            }
        });
        // Cleared right after the request is dispatched, without waiting for its response.
        hpBonusToken = null;
    }
}
