/*
 * Presenter for the knowledge point detail page. init takes the node id, subject, term and book
 * version from the Intent and builds the models. clickOnPlayKnowledgeGraph runs the same
 * pre-exercise question check for this node as the graph screen. clickOnShowLecture opens a
 * micro-lecture dialog, and the lecture picked there flows into clickLecture, which downloads it
 * and tells the view to play the file. closePlayer runs before each download and on pause and
 * destroy.
 */
package com.xh.abrustu.knowledgegraph.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.model.impl.KnowledgePointDetailModel;
import com.xh.abrustu.knowledgegraph.presenter.IKnowledgePointDetailPresenter2;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgePointDetailView2;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.refereearea.model.IRefereeAreaDetailModel;
import com.xh.abrustu.refereearea.model.impl.RefereeAreaDetailModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.StringUtils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点详情
 */
public class KnowledgePointDetailPresenter2 extends XhBasePresenter<IKnowledgePointDetailView2> implements IKnowledgePointDetailPresenter2 {

    private String nodeId;
    private int subjectId, term, versionId;
    private KnowledgePointDetailModel mModel;
    private AccessoryPlayer           mPlayer;
    private IRefereeAreaDetailModel refereeAreaDetailModel;

    public String getNodeId () {
        return nodeId;
    }

    @Override
    public void init (Intent intent) {
        // This is the id the graph presenter puts on the intent for the tapped node; a missing
        // extra leaves it null and the int extras at 0.
        nodeId = intent.getStringExtra("KEY_NODE_ID");
        subjectId = intent.getIntExtra("KEY_SUBJECT_ID", 0);
        term = intent.getIntExtra("KEY_TERM", 0);
        versionId = intent.getIntExtra("KEY_BOOK_VERSION", 0);
        mModel = new KnowledgePointDetailModel();
        refereeAreaDetailModel = new RefereeAreaDetailModel();
    }

    @Override
    public void clickOnPlayKnowledgeGraph (Activity activity) {
        // The same gate as on the graph screen: when training is turned off, a toast is shown and
        // the method returns before the data point is recorded.
        if (!ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointByGame(nodeId, false);
        // 跳转到做题页面之前做题判断
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionJudgeBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        selectQuestionJudgeBean.setType(2);
        // The request holds just this page's node, together with the subject, term and version
        // read in init.
        List<String> nodeList = new ArrayList<>();
        nodeList.add(nodeId);
        selectQuestionJudgeBean.setNodeList(nodeList);
        selectQuestionJudgeBean.setSubjectId(subjectId);
        selectQuestionJudgeBean.setTermId(term);
        selectQuestionJudgeBean.setBookVersion(versionId);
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

    /**
     * The nodeId parameter shadows the field, so the lecture download uses the id passed in here,
     * not the one read from the Intent.
     */
    public void clickOnShowLecture (FragmentActivity activity, String questionId, String nodeId) {
        MicroLectureDialog dialog = new MicroLectureDialog();
        Bundle bundle = new Bundle();
        // Only the question id goes to the dialog, through its arguments bundle.
        bundle.putString("KEY_QUESTION_ID", questionId);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "micro_lecture");
        // Lectures chosen from this dialog are always passed to clickLecture with lecture type 1.
        dialog.setOnLectureClickCallback((lectureName, lectureId) -> {
            clickLecture(nodeId, lectureName, lectureId, 1);
        });
    }

    @Override
    public void clickLecture (String nodeId, String lectureName, String lectureId, int lectureType) {
        // Any open player is closed before a new download starts, so two lectures never play at
        // once from this presenter.
        closePlayer();
        // The model downloads by node id and lecture name and reports back through the listener;
        // each callback checks that the view is still attached.
        mModel.downloadLecture(nodeId, lectureName, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish (String path) {
                if (null != mView) {
                    // The view receives the local file path together with the lecture id and type
                    // it needs to open the player.
                    mView.jump2Player(path, lectureId, lectureType);
                }
            }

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

            @Override
            public void onDownloadFailure () {

            }
        });
    }

    private void closePlayer () {
        if (null != mPlayer) {
            mPlayer.closePlayer();
        }
    }

    @Override
    public void onPause () {
        // Leaving the page closes the player, so playback does not go on in the background.
        closePlayer();
    }

    @Override
    public void onDestroy () {
        closePlayer();
    }
}
