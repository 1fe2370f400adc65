/*
 * Shows a student's capture history as one list that merges records kept on the device with
 * records fetched from the server, newest first. initData loads local games into
 * examGameUploadedResponseBeanList. Each pull-to-refresh runs getRecordList, which appends server
 * records (by subject when examId is empty, otherwise by exam) and hands the sorted merge to the
 * refresh controller. An item's first action fetches the full game, stores it with saveGames2Db
 * and opens a report screen; the second uploads a local game and, on success, reloads local data
 * and fetches again.
 */
package com.xh.abrustu.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.exam.adapter.CaptureHistoryListAdapter;
import com.xh.abrustu.exam.helper.ExamExerciseHelper;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.WrongTranscriptDao;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.R;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.EmptyView;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Relies on the base class for list and refresh handling: createAdapter supplies the adapter,
 * getLayoutId the layout, and getRefreshController receives each finished list or an error state.
 */
public class CaptureHistoryActivity extends BaseRefreshAbsListControllerActivity {

    @BindView(com.xh.abrustu.R.id.titleText)
    protected TextView titleText;

    @BindView(com.xh.abrustu.R.id.leftImage)
    protected ImageButton leftImage;

    @BindView(com.xh.abrustu.R.id.rightText)
    protected TextView rightText;

    @BindView(R.id.refreshFrameLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.contentView)
    protected ListView contentView;

    /**
     * Games read from local storage, rebuilt by initData and after a successful upload, and copied
     * to the head of every merged list.
     */
    private List<ExamGameUploadedResponseBean> examGameUploadedResponseBeanList;
    /**
     * The last merged list given to the refresh controller; each response builds a fresh list
     * instead of appending to the old one.
     */
    private List<ExamGameUploadedResponseBean> newData;

    private CaptureHistoryListAdapter listAdapter;

    /**
     * Read from the KEY_SUBJECT_ID extra, 0 when absent; filters local and stored records in
     * subject mode and is forwarded to both report screens.
     */
    private int subjectId;
    private ExamExerciseHelper examExerciseHelper;

    //试卷id为空时按科目获取攻克记录
    private String examId = "";


    @Override
    protected IListAdapter createAdapter() {
        // Kept in a field so initListener can register item-action handling on the same adapter
        // the base class displays.
        listAdapter = new CaptureHistoryListAdapter(context);
        return listAdapter;
    }

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.activity_capture_history;
    }

    @Override
    public void initData() {
        super.initData();

        examExerciseHelper = new ExamExerciseHelper(context);

        // Picks the local source by examId: with none, capture games for subjectId; otherwise the
        // helper's exam-wide capture query. Both are converted to the bean type the server returns
        // so they can share one list.
        if (TextUtils.isEmpty(examId)) {
            examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByCapture1(subjectId));
        } else {
            examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByCapture());
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Missing extras give subjectId 0 and a null examId; TextUtils.isEmpty treats null like an
        // empty string, so a missing examId selects subject mode.
        subjectId = getIntent().getIntExtra("KEY_SUBJECT_ID", 0);
        examId = getIntent().getStringExtra("examId");
        // Defaults to true, so without the extra the title is 攻克记录; false gives 重答记录.
        boolean isA = getIntent().getBooleanExtra("isKnowledgeSubject", true);
        String title = isA?"攻克记录" : "重答记录";

        titleText.setText(title);
        // Shown by the refresh controller when a list completes with no items.
        getRefreshController().setEmptyView(new EmptyView(this));
    }

    /**
     * Rebuilds the displayed list from scratch on each call: local games first, then remote or
     * stored ones, then a sort. A failed request still shows whatever is available locally, and
     * the controller gets an error state only when nothing is left.
     */
    public void getRecordList() {
        showLoader();

        if (TextUtils.isEmpty(examId)) { // 按科目获取攻克记录
            ExamApiImpl.getExamApi().getStudentGameList(subjectId, new AbstractOnApiListener<List<WrongTranscript>>() {
                @Override
                public void onSuccess(List<WrongTranscript> record) {
                    closeLoader();
                    // Each record is stamped with subjectId before the upsert because the table is
                    // read back below by SubjectId; an empty response skips the write.
                    if (!Utils.isListEmpty(record)) {
                        for (WrongTranscript wrongTranscript : record
                        ) {
                            wrongTranscript.setSubjectId(subjectId);
                        }

                        DBUtil.getWrongTranscriptTable().insertOrUpdate(record);
                    }

                    newData = new ArrayList<>();
                    newData.addAll(examGameUploadedResponseBeanList);

                    // Reads every stored transcript for the subject, not just this response, so
                    // records saved by earlier refreshes still appear.
                    newData.addAll(examExerciseHelper.toList(DBUtil.getWrongTranscriptTable().queryBuilder().where(WrongTranscriptDao.Properties.SubjectId.eq(subjectId)).build().list()));

                    // Newest createTime first; equal times fall back to gameId in descending
                    // string order, and a null gameId on either side counts as equal. Example:
                    // times 200 and 100 put the 200 item first; two items at 150 with gameIds "b"
                    // and "a" give b before a.
                    Collections.sort(newData, new Comparator<ExamGameUploadedResponseBean>() {
                        public int compare(ExamGameUploadedResponseBean o1, ExamGameUploadedResponseBean o2) {
                            if (o1.getCreateTime() > o2.getCreateTime()) {
                                return -1;
                            } else if (o1.getCreateTime() == o2.getCreateTime()) {
                                if (o2.getGameId() == null || o1.getGameId() == null) {
                                    return 0;
                                } else {
                                    return o2.getGameId().compareTo(o1.getGameId());
                                }
                            } else {
                                return 1;
                            }
                        }
                    });

                    getRefreshController().refreshComplete(newData);

                }

                @Override
                public void onError(RequestFailBean errorBean) {
                    closeLoader();

                    newData = new ArrayList<>();
                    newData.addAll(examGameUploadedResponseBeanList);

                    // Same merge as on success but with no write, so offline users still see local
                    // games and transcripts stored by earlier refreshes.
                    newData.addAll(examExerciseHelper.toList(DBUtil.getWrongTranscriptTable().queryBuilder().where(WrongTranscriptDao.Properties.SubjectId.eq(subjectId)).build().list()));

                    if (!Utils.isListEmpty(newData)) {
                        Collections.sort(newData, new Comparator<ExamGameUploadedResponseBean>() {
                            public int compare(ExamGameUploadedResponseBean o1, ExamGameUploadedResponseBean o2) {
                                if (o1.getCreateTime() > o2.getCreateTime()) {
                                    return -1;
                                } else if (o1.getCreateTime() == o2.getCreateTime()) {
                                    if (o2.getGameId() == null || o1.getGameId() == null) {
                                        return 0;
                                    } else {
                                        return o2.getGameId().compareTo(o1.getGameId());
                                    }
                                } else {
                                    return 1;
                                }
                            }
                        });

                        getRefreshController().refreshComplete(newData);
                    } else {
                        // Nothing at all to show, so the controller is put in its error state
                        // rather than given an empty list.
                        getRefreshController().refreshError(new Exception());
                    }

                    // The failure is reported to the user even when cached records were displayed.
                    Utils.httpFailed(CaptureHistoryActivity.this, errorBean);
                }
            });
        } else {// 按试卷获取攻克记录
            // Exam mode: server records are appended as returned, with no database write.
            ExamApiImpl.getExamApi().getStudentGameList(examId, "", 1, new AbstractOnApiListener<List<ExamGameUploadedResponseBean>>() {
                @Override
                public void onSuccess(List<ExamGameUploadedResponseBean> bean) {
                    closeLoader();

                    newData = new ArrayList<>();
                    newData.addAll(examGameUploadedResponseBeanList);
                    newData.addAll(bean);


                    // Orders by createTime only, newest first; items with equal times keep their
                    // merged order because Collections.sort is stable.
                    Collections.sort(newData, new Comparator<ExamGameUploadedResponseBean>() {
                        public int compare(ExamGameUploadedResponseBean o1, ExamGameUploadedResponseBean o2) {
                            if (o1.getCreateTime() > o2.getCreateTime()) {
                                return -1;
                            } else if (o1.getCreateTime() == o2.getCreateTime()) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    getRefreshController().refreshComplete(newData);
                }

                @Override
                public void onError(RequestFailBean errorBean) {
                    closeLoader();

                    // Only local games remain here; server records from an earlier success are
                    // dropped because newData is recreated.
                    newData = new ArrayList<>();
                    newData.addAll(examGameUploadedResponseBeanList);

                    if (!Utils.isListEmpty(newData)) {
                        Collections.sort(newData, new Comparator<ExamGameUploadedResponseBean>() {
                            public int compare(ExamGameUploadedResponseBean o1, ExamGameUploadedResponseBean o2) {
                                if (o1.getCreateTime() > o2.getCreateTime()) {
                                    return -1;
                                } else if (o1.getCreateTime() == o2.getCreateTime()) {
                                    if (o2.getGameId() == null || o1.getGameId() == null) {
                                        return 0;
                                    } else {
                                        return o2.getGameId().compareTo(o1.getGameId());
                                    }
                                } else {
                                    return 1;
                                }
                            }
                        });

                        getRefreshController().refreshComplete(newData);
                    } else {
                        getRefreshController().refreshError(new Exception());
                    }

                    Utils.httpFailed(CaptureHistoryActivity.this, errorBean);
                }
            });
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        leftImage.setOnClickListener(v -> {

            finish();
        });

        // Every pull-to-refresh refetches and rebuilds the whole list through getRecordList.
        setOnRefreshListener(() -> getRecordList());

        // Action 1 opens a report for the item and action 2 uploads its attached game; any other
        // action code is ignored.
        listAdapter.setOnItemChildViewClickListener((v, position, action, object) -> {
            switch (action) {
                case 1: {

                    if (object instanceof ExamGameUploadedResponseBean) {
                        ExamGameUploadedResponseBean bean = (ExamGameUploadedResponseBean) object;
                        // Items with game status 3 get a prompt to view them after upload, and no
                        // request is made.
                        if (bean.getGameStatus() == 3) {
                            CustomToastUtil.showInfoToast("请在上传后查看!");
                            return;
                        }

                        // Fetches the full game by gameId, stores it, attaches it to the clicked
                        // item and opens the report. A null result leaves the screen unchanged; a
                        // failure is told.
                        CptGameApiImpl.getCptGameApi().requestStudentGame(bean.getGameId(), new AbstractOnApiListener<StudentGameBean>() {
                            @Override
                            public void onSuccess(StudentGameBean studentGame) {
                                if (studentGame == null) {
                                    return;
                                }

                                // Stored with status 6, matched by serverId and that status; the
                                // call also sets studentGame's local kId, which the
                                // knowledge-graph report reads.
                                saveGames2Db(studentGame, 6);
                                ((ExamGameUploadedResponseBean) object).setStudentGameBean(studentGame);
                                startExamSchoolReportActivity(((ExamGameUploadedResponseBean) object));
                            }

                            @Override
                            public void onError(RequestFailBean failBean) {
                                Utils.httpFailed(CaptureHistoryActivity.this, failBean);
                            }
                        });
                    }
                }
                break;
                case 2: {
                    if (object instanceof ExamGameUploadedResponseBean) {
                        ExamGameUploadedResponseBean examGameUploadedResponseBean = (ExamGameUploadedResponseBean) object;
                        StudentGameBean studentGameBean = examGameUploadedResponseBean.getStudentGameBean();
                        // Uses the game already attached to the item; uploadOneGame returns at
                        // once when none is attached.
                        uploadOneGame(studentGameBean);
                    }
                }
                break;
            }
        });
    }

    /**
     * Uploads one stored game through the main service. Callback code 1 reloads local games in the
     * same mode as initData and refetches so the list reflects the upload; code 2 with a
     * RequestFailBean shows the failure. When the service is unavailable nothing happens and no
     * loader is shown.
     */
    public void uploadOneGame(StudentGameBean bean) {
        if (bean == null) {
            return;
        }

        MainService mainServer = XHApplication.getXHApplication().getMainServer();
        if (mainServer != null) {
            showLoader();
            // Book type is derived from the game's book id and sent along with that book id and
            // the local kId.
            int bookType = BookUtil.getBookType(bean.getBookId());
            mainServer.exeNetForUploadOneGame(bean.getBookId(), bean.getKId(), bookType, (code, result) -> {
                closeLoader();
                if (code == 1) {
                    if (TextUtils.isEmpty(examId)) {

                        examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByCapture1(subjectId));
                    } else {
                        examGameUploadedResponseBeanList = examExerciseHelper.toExamGameUploadedResponseBeanList(examExerciseHelper.getLocalHistoryGameByCapture());
                    }

                    getRecordList();
                } else if (code == 2) {
                    if (result instanceof RequestFailBean) {
                        Utils.httpFailed(CaptureHistoryActivity.this, (RequestFailBean) result);
                    }
                }
            });
        }
    }


    /**
     * Opens one of two report screens. Items with wrongCaptureType 2 go to the knowledge-graph
     * report, keyed by fields of the attached StudentGameBean, which action 1 sets just before
     * calling. All others go to the exam report with the whole item serialized to JSON, game type
     * 2 and the fixed book id EXAM_SCIENCE.
     */
    final void startExamSchoolReportActivity(ExamGameUploadedResponseBean bean) {

        if (bean == null) {
            return;
        }

        Intent intent = new Intent(CaptureHistoryActivity.this, ExamSchoolReportActivity.class);
        // Checked for null first because the comparison with 2 unboxes the value, and unboxing
        // null would throw.
        if (bean.getWrongCaptureType() != null && bean.getWrongCaptureType() == 2) {
            StudentGameBean studentGameBean = bean.getStudentGameBean();
            // 推导图攻克记录
            intent.setClass(CaptureHistoryActivity.this, KnowledgeGraphSchoolReportActivity.class);
            intent.putExtra("KEY_SUBJECT_ID", subjectId);
            intent.putExtra("KEY_GAME_TYPE", studentGameBean.getIsHomeWork());
            intent.putExtra("KEY_HOME_WORK_ID", studentGameBean.getHomeWorkId());
            intent.putExtra("KEY_GAME_ID", studentGameBean.getKId());
            intent.putExtra("KEY_BOOK_ID", studentGameBean.getBookId());
            intent.putExtra("KEY_GAME_SOURCE", 1);
        } else {
            intent.putExtra("KEY_EXAM_ID", examId);
            intent.putExtra("KEY_EXAM_RESPONSE_JSON", JsonUtil.toJsonString(bean));
            intent.putExtra("KEY_GAME_SOURCE", 1);
            intent.putExtra("KEY_GAME_TYPE", 2);
            intent.putExtra("KEY_SUBJECT_ID", subjectId);
            intent.putExtra("KEY_BOOK_ID", "EXAM_SCIENCE");
        }

        startActivity(intent);
    }

    /**
     * Sets the status, then upserts keyed by serverId plus that status. Example: with no stored
     * row for a serverId and status 6, the bean is inserted and takes the returned row id as kId;
     * with a match, that row's kId and version are copied over so update targets it. Returns the
     * same bean, now carrying its local kId.
     */
    final StudentGameBean saveGames2Db(StudentGameBean studentGameBean, int status) {
        studentGameBean.setStatus(status);

        //按serverId和状态查找已有记录，存在则更新，否则插入
        List<StudentGameBean> dbStudentGame = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.ServerId.eq(studentGameBean.getServerId()), StudentGameBeanDao.Properties.Status.eq(status)).list();

        if (Utils.isListEmpty(dbStudentGame)) {
            Long kId = DBUtil.getStudentGameTable().insert(studentGameBean);
            studentGameBean.setKId(kId);
        } else {
            // When several rows share serverId and status, only the first is updated.
            StudentGameBean oldStudentGameBean = dbStudentGame.get(0);
            studentGameBean.setKId(oldStudentGameBean.getKId());
            studentGameBean.setVersion(oldStudentGameBean.getVersion());
            DBUtil.getStudentGameTable().update(studentGameBean);
        }

        return studentGameBean;
    }


}
