/*
 * Presenter for the knowledge-graph screen. init reads the student, book, term, subject, version
 * and class ids from the launching Intent and takes a first-level node from PaperDBManager.
 * refreshKnowledgeTree then loads the node list for those ids on an IO thread and hands it to the
 * view on the main thread. Tapping a node opens the detail page, which receives the original
 * extras plus the node id and version, or, for high-school users, runs the pre-exercise question
 * check in go. init must run before refreshKnowledgeTree, because the load reads mModel and node.
 */
package com.xh.abrustu.knowledgegraph.presenter.impl;

import android.content.Intent;
import android.os.Bundle;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.model.impl.KnowledgeGraphModel;
import com.xh.abrustu.knowledgegraph.presenter.IKnowledgeGraphPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgeGraphView;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.StringUtils;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeGraphPresenter extends XhBasePresenter<IKnowledgeGraphView> implements IKnowledgeGraphPresenter {

    private KnowledgeGraphModel mModel;
    /**
     * The whole extras bundle is kept so that the detail page gets every extra the graph screen
     * was started with.
     */
    private Bundle             extras;
    private int     studentId, subjectId, termId;
    private int     classId;
    private String  bookId;
    private int versionId;
    /**
     * Written on the IO thread inside the map step. It holds the most recently loaded list.
     */
    private List<KnowledgeGraphNodeBeanN> nodeList;
    private KnowledgeGraphNodeBeanN       node;
    /**
     * Holds only the latest refresh, because each call to refreshKnowledgeTree overwrites it;
     * onDestroy disposes whatever it holds.
     */
    private Disposable                    subscribe;

    @Override
    public void init (Intent intent) {
        extras = intent.getExtras();
        // Missing int extras default to 0, and a missing book id leaves bookId null.
        studentId = intent.getIntExtra("KEY_STUDENT_ID", 0);
        bookId = intent.getStringExtra("KEY_BOOK_ID");
        termId = intent.getIntExtra("KEY_TERM", 0);
        subjectId = intent.getIntExtra("KEY_SUBJECT_ID", 0);
        versionId = intent.getIntExtra("KEY_BOOK_VERSION", 0);
        classId = intent.getIntExtra("KEY_CLASS_ID", 0);
        // The id of this node scopes every later tree load, through node.getId() inside
        // refreshKnowledgeTree.
        node = PaperDBManager.getFirstLevelNode();
        mModel = new KnowledgeGraphModel();
    }

    @Override
    public void refreshKnowledgeTree () {
        // With no view attached, nothing happens and no load is started.
        if (null != mView) {
            mView.showRefreshLayout();
            // The just("") value only triggers the chain, so the model query runs inside map on
            // Schedulers.io() and the result comes back on the main thread.
            subscribe = Observable.just("")
                    .map(r -> {
                        nodeList = mModel.getKnowledgeGraphNodeBeanList(studentId, bookId, termId, subjectId, versionId, classId, node.getId());
                        return nodeList;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        // Checked again because the view may detach while the load runs.
                        if (null != mView) {
                            mView.hideProgress();
                            mView.refreshPage(m);
                        }
                    }, throwable -> {
                        if (null != mView) {
                            // On error the view receives null instead of a list, and the
                            // throwable's message is toasted whether or not a view is attached.
                            mView.refreshPage(null);
                        }
                        CustomToastUtil.showErrorToast(throwable.getMessage());
                    });
        }
    }

    public int getBookVersion () {
        return versionId;
    }

    @Override
    public void startKnowledgeDetailWebActivity (KnowledgeGraphActivity activity, KnowledgeGraphNodeBeanN data) {
        // High-school users skip the detail page and go straight to the exercise check in go.
        if (UserManager.getInstance().isHighSchool()) {
            go(activity, data);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, KnowledgePointDetailActivity2.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        // These extras are put after the copied bundle, so they replace any values under the same
        // keys, such as KEY_BOOK_VERSION.
        intent.putExtra("KEY_NODE_ID", data.getId());
        intent.putExtra("KEY_BOOK_VERSION", getBookVersion());
        activity.startActivity(intent);
    }

    @Override
    public void nodeClickStatistics (Node node) {
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointDataBury(node);
    }

    @Override
    public void onDestroy () {
        // Disposing stops a pending refresh from delivering to the view after destruction.
        if (null != subscribe && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    private void go (KnowledgeGraphActivity activity, KnowledgeGraphNodeBeanN data) {
        // When knowledge node training is turned off, the user gets a no-permission toast and
        // nothing further happens, not even the data point.
        if (!ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointByGame(data.getId(), false);
        // 跳转到做题页面之前做题判断
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        selectQuestionJudgeBean.setType(2);
        // The check request covers only the tapped node and uses this screen's subject, term and
        // book version.
        List<String> nodeList = new ArrayList<>();
        nodeList.add(data.getId());
        selectQuestionJudgeBean.setNodeList(nodeList);
        selectQuestionJudgeBean.setSubjectId(subjectId);
        selectQuestionJudgeBean.setTermId(termId);
        selectQuestionJudgeBean.setBookVersion(versionId);
        // Progress callbacks from the judge are forwarded to the view, each guarded against a
        // detached view.
        new SelectQuestionJudgePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress () {
                        if (null != mView) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onHideProgress () {
                        if (null != mView) {
                            mView.hideProgress();
                        }
                    }
                })
                .setFinishAfterJump()
                .selectQuestion(activity, selectQuestionJudgeBean);
    }
}
