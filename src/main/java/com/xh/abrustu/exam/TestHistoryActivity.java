/*
 * Shows a pull-to-refresh list of test records for one exam. Each refresh places the device's
 * locally stored test games (loaded by initData()) ahead of the records fetched from the server.
 * initData() must have filled examGameUploadedResponseBeanList before getRecordList() runs, and
 * createAdapter() must have stored listAdapter before initListener() attaches the row-child click
 * handler. Tapping a row child either opens the school report for that record or uploads the local
 * game behind it; after a successful upload, both the local list and the server list are reloaded.
 */
package com.xh.abrustu.exam;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.exam.adapter.TestHistoryListAdapter;
import com.xh.abrustu.exam.helper.ExamExerciseHelper;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.R;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.EmptyView;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryActivity extends BaseRefreshAbsListControllerActivity {

    @BindView(com.xh.abrustu.R.id.titleText)
    protected TextView titleText;
    @BindView(com.xh.abrustu.R.id.rightText)
    protected TextView rightText;
    @BindView(com.xh.abrustu.R.id.leftImage)
    protected ImageButton leftImage;
    @BindView(R.id.refreshFrameLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentView)
    protected ListView contentView;


    // 列表中的数据实体
    private List<ExamGameUploadedResponseBean> examGameUploadedResponseBeanList;
    /**
     * Holds the merged list from the last successful fetch: local entries first, then server
     * entries.
     */
    private List<ExamGameUploadedResponseBean> newData;
    private TestHistoryListAdapter listAdapter;
    private int subjectId;
    private String examId = "";
    private ExamExerciseHelper examExerciseHelper;

    @Override
    protected IListAdapter createAdapter() {
        AppMethodBeat.i(1989);
        listAdapter = new TestHistoryListAdapter(context);
        AppMethodBeat.o(1989);
        return listAdapter;
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1990);
        super.initData();
        examExerciseHelper = new ExamExerciseHelper(context);
        // Converts locally stored test games into response beans, so local and server records can
        // share one list.
        examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByTest());
        AppMethodBeat.o(1990);
    }

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.activity_test_history;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1991);
        super.initView();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. examId is replaced by the extra, which is null
        // when that extra is absent.
        subjectId = intent.getIntExtra("KEY_SUBJECT_ID",0);
        examId = intent.getStringExtra("examId");

        titleText.setText("测验记录");
        getRefreshController().setEmptyView(new EmptyView(this));

        AppMethodBeat.o(1991);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1992);
        super.initListener();
        leftImage.setOnClickListener(view -> {
            AppMethodBeat.i(1999);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(1999);
        });

        // Every pull-to-refresh fetches from the server again. It does not reload the local list.
        setOnRefreshListener(() -> getRecordList());
        listAdapter.setOnItemChildViewClickListener((view, position, type, entity) -> {
            AppMethodBeat.i(1998);
            // Type 1 opens the report and type 2 uploads. Any other type, or an entity that is not
            // a response bean, is ignored.
            switch (type) {
                case 1: {
                    if (entity instanceof ExamGameUploadedResponseBean) {
                        ExamGameUploadedResponseBean gameUploadedResponseBean = (ExamGameUploadedResponseBean) entity;
                        // Records whose game status is 3 do not open a report.
                        if (gameUploadedResponseBean.getGameStatus() != 3){
                            startExamSchoolReportActivity(gameUploadedResponseBean);
                        }
                    }
                    break;
                }
                case 2:{
                    if (entity instanceof ExamGameUploadedResponseBean) {
                        ExamGameUploadedResponseBean gameUploadedResponseBean = (ExamGameUploadedResponseBean) entity;
                        uploadOneGame(gameUploadedResponseBean.getStudentGameBean());
                    }
                    break;
                }
            }
            AppMethodBeat.o(1998);
        });

        AppMethodBeat.o(1992);
    }

    private void startExamSchoolReportActivity(ExamGameUploadedResponseBean gameUploadedResponseBean) {
        AppMethodBeat.i(1993);
        Intent intent = new Intent(this, ExamSchoolReportActivity.class);
        // The report receives the whole record as JSON, together with fixed values: game source 1,
        // game type 2 and book id "EXAM_SCIENCE".
        intent.putExtra("KEY_EXAM_ID",examId);
        intent.putExtra("KEY_EXAM_RESPONSE_JSON", JsonUtil.toJsonString(gameUploadedResponseBean));
        intent.putExtra("KEY_GAME_SOURCE", 1);
        intent.putExtra("KEY_GAME_TYPE", 2);
        intent.putExtra("KEY_SUBJECT_ID",subjectId);
        intent.putExtra("KEY_BOOK_ID", "EXAM_SCIENCE");
        startActivity(intent);
        AppMethodBeat.o(1993);
    }

    /**
     * 上传一节练习题
     */
    public void uploadOneGame(StudentGameBean studentGameBean) {
        AppMethodBeat.i(1994);
        // A record without a local StudentGameBean has nothing to upload.
        if (studentGameBean == null) {
            AppMethodBeat.o(1994);
            return;
        }
        MainService mainService = XHApplication.getXHApplication().getMainServer();
        // Without a main service nothing is uploaded and no loader is shown, so the tap does
        // nothing.
        if (mainService != null) {
            showLoader();
            // The book type is worked out from the game's book id and passed along with the book
            // id and the KId.
            int bookType = BookUtil.getBookType(studentGameBean.getBookId());
            mainService.exeNetForUploadOneGame(studentGameBean.getBookId(), studentGameBean.getKId(), bookType, (resultCode, entity) -> {
                AppMethodBeat.i(1997);
                closeLoader();
                // Result code 1 re-reads the local games before refetching, so the uploaded game's
                // local row reflects its new state. Code 2 shows the failure only when it comes
                // with a RequestFailBean. Any other code just closes the loader.
                if (resultCode == 1) {
                    examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByTest());
                    getRecordList();
                } else if (resultCode == 2) {
                    if (entity instanceof RequestFailBean) {
                        RequestFailBean failBean = (RequestFailBean) entity;
                        Utils.httpFailed(TestHistoryActivity.this,  failBean);
                    }
                }
                AppMethodBeat.o(1997);
            });
        }
        AppMethodBeat.o(1994);
    }


    private void getRecordList() {
        AppMethodBeat.i(1996);
        showLoader();
        // Queries the server with this screen's examId, an empty second argument and 2.
        ExamApiImpl.getExamApi().getStudentGameList(examId, "", 2,new AbstractOnApiListener<List<ExamGameUploadedResponseBean>>() {
            @Override
            public void onSuccess(List<ExamGameUploadedResponseBean> entity) {
                AppMethodBeat.i(1862);
                closeLoader();
                // 加载成功
                List<ExamGameUploadedResponseBean> recordList = entity;
                // A new list is built on each success. For example, 2 local entries and 3 from the
                // server give 5 rows, with the 2 local ones on top.
                newData = new ArrayList<>();
                newData.addAll(examGameUploadedResponseBeanList);
                newData.addAll(recordList);
                getRefreshController().refreshComplete(newData);
                AppMethodBeat.o(1862);
            }

            @Override
            public void onError(RequestFailBean failedResult) {
                AppMethodBeat.i(1863);
                closeLoader();
                // 加载失败
                getRefreshController().refreshError(new Exception());
                Utils.httpFailed(TestHistoryActivity.this, failedResult);
                AppMethodBeat.o(1863);
            }
        });
        AppMethodBeat.o(1996);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
