/*
 * Shows the detail of one credit-score record. The record from the launching intent is turned into
 * a request, and the returned detail fills a header, an optional footer of failure reasons, and a
 * list of one parent question followed by its child questions. A refresh fetches the detail,
 * stores it in data, downloads any handwriting files in the student answer, and only then calls
 * update, which fills the views and completes the refresh. If the detail holds no parent question,
 * update fetches the question by id through QuestionManager and rebuilds the list. Clicks open
 * lecture, complaint, report and wrong-question dialogs, all reading the stored data.
 */
package com.xh.abrustu.refereearea.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.networkapi.RefereeAreaApiImpl;
import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.abrustu.networkapi.entity.CreditDetailRequestEntity;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.abrustu.networkapi.entity.ReportDescriptionBean;
import com.xh.abrustu.refereearea.adapter.CreditRecordDetailListAdapter;
import com.xh.abrustu.refereearea.view.CreditDetailFooterView;
import com.xh.abrustu.refereearea.view.CreditDetailHeaderView;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.R;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.ComplainDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.WrongDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loading goes through the base class's refresh controller: the built question list is handed over
 * with refreshComplete, and a failed request is reported with refreshError.
 */
public class CreditRecordDetailActivity extends BaseRefreshAbsListControllerActivity {

    @BindView(com.xh.abrustu.R.id.titleText)
    TextView titleText;

    @BindView(com.xh.abrustu.R.id.leftImage)
    ImageView leftImage;

    @BindView(R.id.contentView)
    ListView contentView;

    @BindView(com.xh.abrustu.R.id.headerView)
    CreditDetailHeaderView headerView;

    /**
     * Created lazily in update the first time a detail has failure reasons, and added to the list
     * only once.
     */
    CreditDetailFooterView footerView;

    private CreditRecordDetailListAdapter listAdapter;

    /**
     * The record passed in under the "item" extra; its main key, change and type build each detail
     * request, and it is handed to the header on every update.
     */
    CreditRecordResponse.CreditListResponse item;
    /**
     * The last detail returned; null until the first successful request, and read by every click
     * handler and by update.
     */
    CreditDetailEntity data;

    /**
     * The adapter is kept in a field because initListener registers the child-click listener on it
     * and the wrong-question click reads rows back by position.
     */
    @Override
    protected IListAdapter createAdapter() {
        AppMethodBeat.i(3851);
        listAdapter = new CreditRecordDetailListAdapter(context);
        AppMethodBeat.o(3851);
        return listAdapter;
    }

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.activity_credit_record_detail;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(3852);
        super.initView();
        titleText.setText("诚信分详情");
        // If the extra is missing, item stays null and the first refresh fails when it reads the
        // main key.
        item = (CreditRecordResponse.CreditListResponse) getIntent().getSerializableExtra("item");
        AppMethodBeat.o(3852);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(3853);
        super.initListener();
        leftImage.setOnClickListener(v -> {
            AppMethodBeat.i(3868);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(3868);
        });
        // Each refresh rebuilds the request from the record; the logged-in user's id fills both
        // the student and the user field.
        setOnRefreshListener(() -> {
            AppMethodBeat.i(3867);
            CreditDetailRequestEntity entity = new CreditDetailRequestEntity();
            entity.setMainKey(item.getMainKey());
            entity.setChange(item.getChange());
            entity.setStudentId(UserManager.getInstance().getLongUserId());
            entity.setType(item.getType());
            entity.setUserId(UserManager.getInstance().getLongUserId());
            // This loader is closed on a null body, on error, or by the handwriting download
            // callbacks once a detail arrives.
            showLoader();
            RefereeAreaApiImpl.getRefereeAreaApi().creditDetailInfo(entity, new AbstractOnApiListener<CreditDetailEntity>() {
                @Override
                public void onSuccess(CreditDetailEntity data) {
                    AppMethodBeat.i(3871);
                    if(data != null) {
                        // After a detail loads, pull-down refresh is switched off; later reloads
                        // in this class come from refreshBegin after a complaint finishes.
                        getRefreshController().setPullDownRefreshEnabled(false);
                        CreditRecordDetailActivity.this.data = data;
                        // The detail is stored before the download starts so update can read it
                        // when the download finishes or fails.
                        downloadHandWrite();
                    } else {
                        // A null body ends the refresh with no list, and the header stays as it
                        // was.
                        closeLoader();
                        getRefreshController().refreshComplete();
                    }
                    AppMethodBeat.o(3871);
                }

                @Override
                public void onError(RequestFailBean bean) {
                    AppMethodBeat.i(3872);
                    // The failure's tip text is wrapped in an Exception so the refresh controller
                    // can show the error state.
                    getRefreshController().refreshError(new Exception(bean.getTipInfo()));
                    closeLoader();
                    Utils.httpFailed(CreditRecordDetailActivity.this, bean);
                    AppMethodBeat.o(3872);
                }
            });
            AppMethodBeat.o(3867);
        });
        // Rows report a type code: 1 opens the micro lecture, 2 a complaint, 3 the wrong-question
        // dialog; any other code does nothing.
        listAdapter.setOnItemChildViewClickListener((itemView, position, type, obj) -> {
            AppMethodBeat.i(3864);
            switch (type) {
                case 1://微课
                    onLectureClick(itemView);
                    break;
                case 2://申诉
                    ComplainDialog dialog = new ComplainDialog();
                    // Once a complaint is submitted, a compain_finish broadcast goes out and a
                    // refresh begins, reloading the detail.
                    dialog.setOnComplainFinishListener(() -> {
                        AppMethodBeat.i(3866);
                        context.sendBroadcast(new Intent("compain_finish"));
                        getRefreshController().refreshBegin();
                        AppMethodBeat.o(3866);
                    });
                    // Dialog type 1 is the first complaint; the footer opens type 3 with a report
                    // description instead.
                    dialog.setGameJudgeId(data.getGameJudgeId()).setQuestionId(data.getQuestionId())
                            .setDialogType(1).showComplainDialog(this);
                    break;
                case 3://错题
                    // The source book id comes from the clicked row, while the question id always
                    // comes from the loaded detail, even when a child row is clicked.
                    QuestionBean questionBean = listAdapter.getItem(position);
                    new WrongDialog().showWrongDialog(context, questionBean.getSourceBookId(),
                            data.getQuestionId(), null, "wrongReasonType");
                    break;
            }
            AppMethodBeat.o(3864);
        });
        AppMethodBeat.o(3853);
    }

    /**
     * Returns null when getQuestionPair finds no parent; otherwise the parent at index 1 followed
     * by its children in list order, numbered from 1 with parentIndex 1. Only the parent carries
     * the appeal status tag, the appeal and the micro-lecture flag; children get a null tag and no
     * lecture.
     */
    private List<QuestionBean> getQuestionList() {
        AppMethodBeat.i(3854);
        List<QuestionBean> questionBeanList = new ArrayList<>();
        Pair<JudgeQuestion, List<JudgeQuestion>> questionPair = getQuestionPair();
        if(questionPair.first == null) {
            // The o call is repeated before this early return so every i stays matched.
            AppMethodBeat.o(3854);
            return null;
        }
        QuestionBean questionBean = Utils.toQuestionBean(questionPair.first);
        StudentQuestionBean bean = new StudentQuestionBean();
        // The parent gets the whole stored answer; each child gets its own piece from the map
        // built below.
        bean.setStudentAnswer(data.getStudentAnswer());
        bean.setNodes(questionPair.first.getNodes());
        questionBean.setStudentQuestionBean(bean);
        questionBean.setIndex(1);
        questionBean.setTopicDoing(false);
        questionBean.setCloseAnswer(false);
        questionBean.setTag(data.getAppealStatus());
        questionBean.setAppeal(data.getAppeal());
        questionBean.setHasMicroLecture(data.getExistLesson());
        questionBeanList.add(questionBean);
        // The stored answer is split into a map keyed by question id; a child with no entry gets a
        // null answer.
        HashMap<String, String> studentAnswerMap = TopicUtil.getRecoverSpecialStudentAnswerData(data.getStudentAnswer());
        List<QuestionBean> childList = new ArrayList<>();
        for(int i = 0; questionPair.second != null && i < questionPair.second.size(); i++) {
            JudgeQuestion question = questionPair.second.get(i);
            QuestionBean childQuestion = Utils.toQuestionBean(question);
            childQuestion.setIndex(i+1);
            childQuestion.setParentIndex(1);

            StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
            studentQuestionBean.setStudentAnswer(studentAnswerMap.get(childQuestion.getQuestionId()));
            studentQuestionBean.setNodes(question.getNodes());
            childQuestion.setStudentQuestionBean(studentQuestionBean);

            childQuestion.setTopicDoing(false);
            childQuestion.setCloseAnswer(false);
            childQuestion.setTag(null);
            childQuestion.setHasMicroLecture(false);

            childList.add(childQuestion);
        }
        questionBeanList.addAll(childList);
        AppMethodBeat.o(3854);
        return questionBeanList;
    }

    /**
     * Splits data's question result into a parent and its children, so it must run after a detail
     * is stored. A single question is the parent with no children. Otherwise a question with
     * non-empty son ids becomes the parent, the last such one winning, and every other question is
     * a child. For example [A with son ids, B, C] gives (A, [B, C]), while [B, C] gives (null, [B,
     * C]), and a null or empty result gives (null, []).
     */
    public Pair<JudgeQuestion, List<JudgeQuestion>> getQuestionPair() {
        AppMethodBeat.i(3855);
        List<JudgeQuestion> questionList = data.getQuestionResult();
        JudgeQuestion judgeQuestion = null;
        if(questionList != null && questionList.size() == 1) {
            judgeQuestion = questionList.get(0);
            Pair<JudgeQuestion, List<JudgeQuestion>> pair =  new Pair<>(judgeQuestion, new ArrayList<>());
            AppMethodBeat.o(3855);
            return pair;
        }
        List<JudgeQuestion> son = new ArrayList<>();
        for(int i = 0; questionList != null && i < questionList.size(); i++) {
            JudgeQuestion item = questionList.get(i);
            if(TextUtils.isEmpty(item.getSonQuestionIds())) {
                son.add(item);
            } else {
                judgeQuestion = item;
            }
        }
        Pair<JudgeQuestion, List<JudgeQuestion>> pair = new Pair<>(judgeQuestion, son);
        AppMethodBeat.o(3855);
        return pair;
    }

    /**
     * Collects the handwriting files that the stored answer references for its answer type and
     * downloads them; update runs whether the download finishes or fails, so a failed download
     * still shows the detail.
     */
    public void downloadHandWrite() {
        AppMethodBeat.i(3856);
        List<AnswerTypeContent> handWriteList = TopicUtil.getAnswerTypeContentList(data.getStudentAnswer(), data.getAnswerType());
        new ResourceDownloadManager().downHandWriteFile(handWriteList, new ResourceDownloadManager.OnDownHandWriteFileListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(3837);
                // The loader is shown and closed here only when the context is a
                // BaseBrushActivity.
                if(context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity)context).showLoader();
                }
                AppMethodBeat.o(3837);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(3838);
                if(context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity)context).closeLoader();
                }
                AppMethodBeat.o(3838);
            }

            @Override
            public void onDownloadFinish() {
                AppMethodBeat.i(3840);
                if(context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity)context).closeLoader();
                }
                update();
                AppMethodBeat.o(3840);
            }

            @Override
            public void onDownloadFailure() {
                AppMethodBeat.i(3843);
                if(context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity)context).closeLoader();
                }
                update();
                AppMethodBeat.o(3843);
            }
        });
        AppMethodBeat.o(3856);
    }

    /**
     * Fills the header, footer and list from data, so it must run after data is set; each path
     * ends the refresh through the controller.
     */
    private void update() {
        AppMethodBeat.i(3857);
        headerView.update(item, data);
        headerView.setVisibility(View.VISIBLE);
        if(!Utils.isListEmpty(data.getFailureReasonList())) {
            // The null check keeps the footer from being added twice when a complaint triggers
            // another refresh; later updates only refresh its content.
            if(footerView == null) {
                footerView = new CreditDetailFooterView(context);
                contentView.addFooterView(footerView);
                footerView.setOnChildViewClickListener((itemView, type, obj) -> {
                    AppMethodBeat.i(3860);
                    ComplainDialog dialog = new ComplainDialog();
                    dialog.setOnComplainFinishListener(() -> {
                        AppMethodBeat.i(3862);
                        context.sendBroadcast(new Intent("compain_finish"));
                        getRefreshController().refreshBegin();
                        AppMethodBeat.o(3862);
                    });
                    // Type 2, the second appeal, only shows a notice that the feature is closed;
                    // type 3 sends the question, judge id and failure reasons as a report
                    // description in a complaint dialog of type 3.
                    if(type == 2) {
                        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog((Activity) context, "功能已关闭", "抱歉，二次申诉功能不限期关闭，若重新开放将另行通知", "好的，我知道", null);
                    } else if(type == 3) {
                        ReportDescriptionBean reportDescriptionBean = new ReportDescriptionBean();
                        reportDescriptionBean.setQuestionId(data.getQuestionId());
                        reportDescriptionBean.setGameJudgeId(data.getGameJudgeId());
                        reportDescriptionBean.setJudgeContent(data.getFailureReasonList());
                        dialog.setReportDescriptionBean(reportDescriptionBean).setQuestionId(data.getQuestionId())
                                .setDialogType(type).showComplainDialog(this);
                    }
                    AppMethodBeat.o(3860);
                });
            }
            footerView.update(data);
        }

        // A null list means no parent question was found in the detail.
        List<QuestionBean> questionList = getQuestionList();
        if(questionList == null) {
            List<String> list = new ArrayList<>();
            list.add(data.getQuestionId());
            // Fetches the single question by its id so the list can be rebuilt from the fetched
            // result.
            QuestionManager.getInstance().getMergeQuestion(list, new QuestionManager.QuestionCallBack() {
                @Override
                public void exception(String e) {
                    AppMethodBeat.i(3848);
                    getRefreshController().refreshComplete();
                    AppMethodBeat.o(3848);
                }

                @Override
                public void failed(DataSource dataSource, RequestFailBean failBean) {
                    AppMethodBeat.i(3849);
                    Utils.httpFailed(CreditRecordDetailActivity.this, failBean);
                    getRefreshController().refreshComplete();
                    AppMethodBeat.o(3849);
                }

                @Override
                public void success(DataSource dataSource) {
                    AppMethodBeat.i(3850);
                    getRefreshController().refreshComplete();
                    // The fetched list replaces data's question result so getQuestionList rebuilds
                    // from it.
                    data.setQuestionResult(dataSource.getDataList());
                    List<QuestionBean> list = getQuestionList();
                    getRefreshController().refreshComplete(list);
                    AppMethodBeat.o(3850);
                }
            });
        } else {
            getRefreshController().refreshComplete(questionList);
        }
        AppMethodBeat.o(3857);
    }

    /**
     * Opens the micro-lecture dialog for the detail's question. Picking a lecture downloads its
     * file and starts the player with the path and lecture id; a failed download leaves the screen
     * as it is.
     */
    public void onLectureClick(View view) {
        AppMethodBeat.i(3858);
        MicroLectureDialog lectureDialog = new MicroLectureDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_QUESTION_ID", data.getQuestionId());
        lectureDialog.setArguments(bundle);
        lectureDialog.show(getSupportFragmentManager(), "micro_lecture");
        lectureDialog.setOnLectureClickCallback((lectureJson, id) -> {
            AppMethodBeat.i(3859);
            new ResourceDownloadManager().downLectureFile(lectureJson, new ResourceDownloadManager.OnDownLectureFileListener() {
                @Override
                public void onShowProgress() {
                    AppMethodBeat.i(3841);
                    showLoader();
                    AppMethodBeat.o(3841);
                }

                @Override
                public void onHideProgress() {
                    AppMethodBeat.i(3844);
                    closeLoader();
                    AppMethodBeat.o(3844);
                }

                @Override
                public void onDownloadFinish(String lecturePath) {
                    AppMethodBeat.i(3839);
                    Utils.startLecturePlayer(lecturePath, id, 1, CreditRecordDetailActivity.this);
                    AppMethodBeat.o(3839);
                }

                @Override
                public void onDownloadFailure() {
                }
            });
            AppMethodBeat.o(3859);
        });
        AppMethodBeat.o(3858);
    }

    /**
     * Reports each focus change to Matrix tracing after the base handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
