/*
 * Presents a knowledge point detail page: init reads the node and book parameters from the Intent,
 * refreshKnowledgePointDetail fetches the detail, and getTopicContent builds the question list
 * from locally stored questions plus any it still has to fetch online. Questions fetched online
 * are saved to the database, then merged with the local ones. Each question is flagged for a micro
 * lecture before the view is refreshed. Clicks on a question open an explanation, an error report,
 * a micro lecture, listening audio or the draft pad. Audio goes through one reused
 * AccessoryPlayer, which is closed on pause, on destroy and before a lecture plays.
 */
package com.xh.abrustu.knowledgegraph.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.knowledgegraph.bean.KnowledgePointDetailBean;
import com.xh.abrustu.knowledgegraph.model.impl.KnowledgePointDetailModel;
import com.xh.abrustu.knowledgegraph.presenter.IKnowledgePointDetailPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgePointDetailView;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.refereearea.model.IRefereeAreaDetailModel;
import com.xh.abrustu.refereearea.model.impl.RefereeAreaDetailModel;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.common.widget.ExplainDialog;
import com.xh.common.widget.WrongDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointDetailPresenter extends XhBasePresenter<IKnowledgePointDetailView> implements IKnowledgePointDetailPresenter {

    private KnowledgePointDetailModel mModel;
    /**
     * Knowledge graph node id from the Intent; sent with the detail request and used as the single
     * node when starting game mode.
     */
    private String nodeId;
    private int subjectId, term, versionId;
    private AccessoryPlayer mPlayer;
    /**
     * URL of the last listening file whose download finished; used to tell a repeat tap on the
     * same audio from a switch to new audio.
     */
    private String mPlayerUrl;
    /**
     * Ids of questions that have a micro lecture, taken from the detail response's existsList;
     * read when flagging each QuestionBean.
     */
    private List<String> questionIdHasLecList;

    IRefereeAreaDetailModel refereeAreaDetailModel;

    /**
     * Must run before refreshKnowledgePointDetail or clickLecture, because both models are created
     * only here. Missing int extras default to 0.
     */
    @Override
    public void init(Intent intent) {
        nodeId = intent.getStringExtra("KEY_NODE_ID");
        subjectId = intent.getIntExtra("KEY_SUBJECT_ID", 0);
        term = intent.getIntExtra("KEY_TERM", 0);
        versionId = intent.getIntExtra("KEY_BOOK_VERSION", 0);
        mModel = new KnowledgePointDetailModel();

        refereeAreaDetailModel = new RefereeAreaDetailModel();

    }

    @Override
    public void refreshKnowledgePointDetail() {
        if (mView == null) return;

        KnowledgeGraphReqBean reqBean = new KnowledgeGraphReqBean();
        reqBean.setSubjectId(subjectId);
        reqBean.setTerm(term);
        // The grade field is filled from term as well.
        reqBean.setGrade(term);
        // The user id is read as a long and narrowed to int for this request.
        reqBean.setStudentId((int) UserManager.getInstance().getLongUserId());

        if (mView != null) {
            mView.showProgress();
        }

        reqBean.setBookVersion(versionId);

        // The callback checks mView again on each branch, because the view may detach while the
        // request is running.
        mModel.refreshKnowledgePointDetail(nodeId, reqBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String s) {
                // An empty or "{}" body only clears the progress indicator; the page keeps its
                // current content.
                if (TextUtils.isEmpty(s) || "{}".equals(s)) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    return;
                }
                try {
                    KnowledgePointDetailBean result = new Gson().fromJson(s, KnowledgePointDetailBean.class);
                    if (result != null) {
                        questionIdHasLecList = result.getExistsList();
                    }

                    // The question id list comes from the parsed bean and is passed on as is, so
                    // judgeOnlineIdList later removes the locally found ids from this same list.
                    getTopicContent(result, result.getQuestionList());

                } catch (Exception e) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(RequestFailBean errorBean) {
                if (mView != null) {
                    // With null ids, judgeOnlineIdList returns an empty list, so getTopicContent
                    // takes its local branch and refreshes the page with a null bean. Only after
                    // that is the failure shown.
                    getTopicContent(null, null);
                    mView.hideProgress();
                    mView.httpFailed(errorBean);
                }
            }
        });
    }

    /**
     * Splits the requested ids into those already stored locally and those still to fetch. For
     * example, ids [a, b, c] with b stored locally give an online request for [a, c].
     */
    private void getTopicContent(KnowledgePointDetailBean bean, List<String> questionIdList) {
        List<JudgeQuestion> judgeQuestionList = refereeAreaDetailModel.queryJudgeQuestionList(questionIdList);
        List<String> onlineIdList = judgeOnlineIdList(judgeQuestionList, questionIdList);

        if (onlineIdList.size() > 0) {

            // When some ids are missing locally, the page is refreshed only after the network
            // round trip, so local and fetched questions appear together.
            refereeAreaDetailModel.getTopics(onlineIdList, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String json) {
                    // An empty or "[]" reply refreshes the page with a null question list, so the
                    // locally found questions are not shown in this case.
                    if (TextUtils.isEmpty(json) || "[]".equals(json)) {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                        refreshPageAfterGetTopicContent(bean, null);
                        return;
                    }
                    // Parsing, saving to the database and conversion run on an io thread; the
                    // result is delivered on the main thread, where the view is touched.
                    Flowable.just(json).map(jsonStr -> {
                        List<JudgeQuestion> fetchedQuestionList = new Gson().fromJson(jsonStr, new TypeToken<List<JudgeQuestion>>() {
                        }.getType());

                        refereeAreaDetailModel.saveJudgeQuestion2Db(fetchedQuestionList);

                        // Local questions are appended after the fetched ones, so fetched
                        // questions come first in the displayed order.
                        fetchedQuestionList.addAll(judgeQuestionList);

                        return toQuestionBeanList(fetchedQuestionList);
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(questionBeanList -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                                refreshPageAfterGetTopicContent(bean, questionBeanList);
                            }, throwable -> {
                                if (mView != null) {
                                    mView.hideProgress();
                                }
                                refreshPageAfterGetTopicContent(bean, null);
                                CustomToastUtil.showErrorToast(throwable.getMessage());
                            });
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.httpFailed(requestFailBean);
                    }
                }
            });
        } else {
            // Every id was found locally, or there were no ids, so no request is made and the
            // local questions are shown directly.
            if (mView != null) {
                mView.hideProgress();
            }
            refreshPageAfterGetTopicContent(bean, toQuestionBeanList(judgeQuestionList));
        }
    }

    /**
     * Converts each JudgeQuestion with Utils.toQuestionBean, in the order given; an empty input
     * gives an empty list.
     */
    final List<QuestionBean> toQuestionBeanList(List<JudgeQuestion> judgeQuestionList) {
        List<QuestionBean> questionBeanList = new ArrayList<>();
        for (JudgeQuestion judgeQuestion : judgeQuestionList) {
            questionBeanList.add(Utils.toQuestionBean(judgeQuestion));
        }

        return questionBeanList;
    }

    /**
     * Mutates and returns the id list it receives. remove drops only the first match, so ids [a,
     * a] with a stored locally leave [a], and a is then requested online.
     */
    private List<String> judgeOnlineIdList(List<JudgeQuestion> judgeQuestionList, List<String> onlineIdList) {
        if (Utils.isListEmpty(onlineIdList)) return new ArrayList<>();
        for (JudgeQuestion judgeQuestion : judgeQuestionList) {
            onlineIdList.remove(judgeQuestion.getQuestionId());
        }
        return onlineIdList;
    }

    /**
     * The micro lecture flag is set only when both lists are non-empty; otherwise each bean keeps
     * the flag it got from Utils.toQuestionBean.
     */
    final void refreshPageAfterGetTopicContent(KnowledgePointDetailBean pointDetailBean, List<QuestionBean> questionBeanList) {
        if (mView == null) return;

        if (!Utils.isListEmpty(questionBeanList) && !Utils.isListEmpty(questionIdHasLecList)) {
            for (QuestionBean questionBean : questionBeanList) {
                questionBean.setHasMicroLecture(questionIdHasLecList.contains(questionBean.getQuestionId()));
            }
        }

        mView.refreshPage(pointDetailBean, questionBeanList);
    }

    @Override
    public void clickOnTopicItem(FragmentActivity activity, int action, QuestionBean questionBean) {
        // Repeated fast taps are dropped, so only one dialog or screen is opened.
        if (Utils.isFastDoubleClickForStartActivity())
            return;

        // Action codes: 0 explanation, 1 error report, 3 micro lecture, 4 listening audio, 7 draft
        // pad. Any other value does nothing.
        if (action == 0) {
            clickOnShowExplain(activity, questionBean.getExplainContent());
        } else if (action == 1) {
            clickOnReportError(activity, questionBean.getQuestionId());
        } else if (action == 3) {
            clickOnShowLecture(activity, questionBean.getQuestionId(), questionBean.getSourceBookId());
        } else if (action == 4) {
            clickOnListening(questionBean.getFileListeningUrl(), questionBean.getSourceBookId());
        } else if (action == 7) {
            clickOnDraft(questionBean.getQuestionId());
        }
    }

    private void clickOnDraft(String questionId) {
        if (mView == null) return;
        // Records the data point before the view opens the draft pad for this question.
        DataPointsBuriedUtils.INSTANCE.setNormalBury(1000, "草稿本-我的学情");

        mView.clickOnShowDraft(questionId);
    }

    @Override
    public void clickOnShowExplain(FragmentActivity activity, String explainContent) {
        ExplainDialog.showExplainDialog(activity, explainContent);
    }

    @Override
    public void clickOnReportError(FragmentActivity activity, String questionId) {
        WrongDialog datumWrongDialog = new WrongDialog();
        datumWrongDialog.showWrongDialog(activity, questionId, null, "wrongReasonType");
    }

    private void clickOnShowLecture(FragmentActivity activity, String questionId, String bookId) {
        MicroLectureDialog microLectureDialog = new MicroLectureDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the question id through its arguments under KEY_QUESTION_ID.
        bundle.putString("KEY_QUESTION_ID", questionId);
        microLectureDialog.setArguments(bundle);
        microLectureDialog.show(activity.getSupportFragmentManager(), "micro_lecture");
        // A lecture picked in the dialog is played through clickLecture with type 1 and this
        // question's source book id.
        microLectureDialog.setOnLectureClickCallback((url, questionId1) -> clickLecture(bookId, url, questionId1, 1));
    }

    private void closePlayer() {
        if (mPlayer != null) {
            mPlayer.closePlayer();
        }
    }

    /**
     * Four cases. An empty URL shows a toast. The same URL while it is playing shows a toast and
     * keeps playing. The same URL when stopped is downloaded and played again. A new URL stops any
     * current playback first, then downloads and plays.
     */
    private void clickOnListening(String url, String bookId) {
        if (TextUtils.isEmpty(url)) {
            XHToast.showShort("听力路径为空");
            return;
        } else if (url.equals(mPlayerUrl)) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                XHToast.showShort("正在播放听力");
                return;
            } else {
                clickOnListeningIml(url, bookId);
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            clickOnListeningIml(url, bookId);
        }
    }

    private void clickOnListeningIml(String url, String bookId) {
        ResourceDownloadManager resourceDownloadManager = new ResourceDownloadManager();
        resourceDownloadManager.downListenerFile(bookId, url, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String filePath) {
                // The URL is recorded only after the download succeeds, so a failed download does
                // not count as the current audio.
                mPlayerUrl = url;
                if (mView != null) {
                    // The view is given the local file path and presumably calls back into
                    // showPlayer with it.
                    mView.showPlayer(filePath);
                }
            }

            @Override
            public void onDownloadFailure() {

            }

            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void showPlayer(String filePath, Context context) {
        // The player is created once and reused; reset clears its previous state before it is
        // bound to the new file and shown.
        if (mPlayer == null) {
            mPlayer = new AccessoryPlayer();
        }
        mPlayer.reset().initView(context).setParams(filePath).show();
        // Starts playback right after the player is shown.
        mPlayer.playOrPause();
    }

    @Override
    public void onPause() {
        // Closes the audio whenever the screen pauses, so it does not keep playing in the
        // background.
        closePlayer();
    }

    @Override
    public void onDestroy() {
        closePlayer();
    }

    @Override
    public void clickOnPlayKnowledgeGraph(Activity activity) {
        // Records that game mode was entered for this node.
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointByGame(nodeId, false);
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean judgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        // Type 2 with a one-node list selects questions for this knowledge point only, scoped by
        // subject and version.
        judgeBean.setType(2);
        List<String> nodeList = new ArrayList<>();
        nodeList.add(nodeId);
        judgeBean.setNodeList(nodeList);
        judgeBean.setSubjectId(subjectId);
        judgeBean.setVersionId(versionId);
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        }).setFinishAfterJump().selectQuestion(activity, judgeBean);
    }

    /**
     * 播放微课
     */
    @Override
    public void clickLecture(String bookId, String url, String questionId, int type) {
        // Closes any listening audio first, so it does not play over the lecture.
        closePlayer();
        mModel.downloadLecture(bookId, url, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String filePath) {
                if (mView != null) {
                    // The view opens the lecture player with the downloaded file; type passes
                    // through unchanged (1 when the call comes from the micro lecture dialog).
                    mView.jump2Player(filePath, questionId, type);
                }
            }

            @Override
            public void onDownloadFailure() {

            }

            @Override
            public void onShowProgress() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onHideProgress() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });

    }
}
