/*
 * Drives the study-status screen: it tracks a subject, grade and textbook-version selection,
 * requests the knowledge graph for one student or class, and renders the first-level nodes. init
 * runs handleExtras, which builds the DepthStudyManager and settles bookId, before it picks the
 * initial positions and calls firstLoadData. firstLoadData shows the nodes already in the database
 * and then asks the server. Each reply is written to the database on an IO thread, linked into a
 * tree by calculateTree, saved again, and read back by getKnowledgeBeanFromDB into nodeBeanList.
 * Dialogs edit the temp positions, and setSelectedPositions copies them into the selected
 * positions that every request and query reads.
 */
package com.xh.abrustu.knowledgegraph.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.bean.KnowledgeGraphBean;
import com.xh.abrustu.knowledgegraph.bean.KnowledgeGraphBeanV2;
import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager;
import com.xh.abrustu.knowledgegraph.model.IMyStudyInfoModel;
import com.xh.abrustu.knowledgegraph.model.impl.MyStudyInfoModel;
import com.xh.abrustu.knowledgegraph.presenter.IMyStudyInfoPresenter;
import com.xh.abrustu.knowledgegraph.ui.IMyStudyInfoView;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.BookKnowledgeGraphReqBean;
import com.xh.common.http.requestBean.KnowledgeGraphReqBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.statistic.BuryEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MyStudyInfoPresenter extends XhBasePresenter<IMyStudyInfoView> implements IMyStudyInfoPresenter {

    /**
     * Stays true until the first onResume that gets past the unknown-subject check; that resume
     * skips loading because init has already requested the data.
     */
    private boolean firstLoad = true;
    /**
     * The three filter lists are loaded lazily from depthStudyManager by their getters and then
     * trimmed in place by rebuildFilterListIml, so a removed entry stays removed for the life of
     * this presenter. The selected and temp positions are indexes into these lists.
     */
    private List<QuestionUserTypeBean> mSubjectList;
    private List<QuestionUserTypeBean> mGradeList;
    private List<QuestionUserTypeBean> mBookVersionList;
    private String studentName;
    private IMyStudyInfoModel mModel;
    /**
     * Kept so that startKnowledgeGraphActivity can forward every launch extra to the next screen.
     */
    private Bundle extras;
    /**
     * Zero unless the user is a student or the launch extras name a student; getKnowledgeGraph
     * leaves the student fields out of the request while it is zero.
     */
    private int studentId = 0;
    /**
     * Never empty after handleExtras. It comes from the extras, becomes a DEFAULT_BOOK_ID_ id pair
     * when missing, or becomes -1 for high-school users. The DEFAULT_BOOK_ID prefix sends loadData
     * to the general graph request and lets init restore the saved selection.
     */
    private String bookId;
    /**
     * gameType 2 forces the general graph request and skips subject trimming. classId is read from
     * the extras only for non-student users, and a positive value makes isForClass true.
     */
    private int gameType, classId;
    /**
     * Holds the subject from the launch extras, or the book's subject when the extras give 0. A
     * value of -1 makes onResume ask for a subject and firstLoadData skip the network.
     * setSelectedPositions overwrites it with the committed subject.
     */
    private int subjectId;
    private String className;
    /**
     * First-level nodes last read from the database and bound to the view.
     * startKnowledgeGraphActivity indexes it with the clicked position, so it has to match what
     * the view shows.
     */
    private List<KnowledgeGraphNodeBeanN> nodeBeanList;

    //当前获取知识图谱接口次数
    private int getBookKnowledgeGraphNetNum;
    //临时标识的科目位置
    private int tempSubjectPos = -1;
    //选定好后确定的科目位置
    private int selectedSubjectPos = -1;

    /**
     * Created in handleExtras before any list getter runs. It supplies the filter lists, the
     * subject/grade/version relation checks and the saved default selection.
     */
    private DepthStudyManager depthStudyManager;
    //临时标识的学期位置
    private int tempGradePos;
    //选定好后确定的学期位置
    private int selectedGradePos;
    //临时标识的版本位置
    private int tempBookVersionPos;
    //选定好后确定的版本位置
    private int selectedBookVersionPos;
    /**
     * One-shot flag from the launch extras: the first successful book-graph reply records a data
     * point with the selection and then clears the flag.
     */
    private boolean knowledgeGraphClick;

    /**
     * Order matters here: handleExtras must run first because it creates depthStudyManager, loads
     * the lists and fills bookId, which the startsWith check below reads.
     */
    @Override
    public void init(Bundle extras) {
        AppMethodBeat.i(568);
        mModel = new MyStudyInfoModel();
        this.extras = extras;
        handleExtras(extras);

        //默认教材时,取上次保存的选择
        if(bookId.startsWith("DEFAULT_BOOK_ID")&&-1==tempSubjectPos){
            // Reached for a default book when the extras gave no matching subject position
            // (tempSubjectPos still -1, for example with no extras at all). All three positions
            // then come from the saved selection, which getKnowledgeGraph writes after each reply.
            tempSubjectPos=selectedSubjectPos=depthStudyManager.getSelectBean().getSubjectPos();
            tempGradePos=selectedGradePos=depthStudyManager.getSelectBean().getGradePos();
            tempBookVersionPos=selectedBookVersionPos=depthStudyManager.getSelectBean().getBookVersionPos();
        }else{
            // Otherwise the subject position is already known, so checkDatas picks the first grade
            // and the first version that the relation data allows for it.
            checkDatas();
        }

        // Resetting the counter makes the next getBookKnowledgeGraph call count as the first one,
        // which lets the server choose the grade and version.
        getBookKnowledgeGraphNetNum = 0;
        //先从数据库取数据展示,再联网获取数据,缓存到数据库,再读数据库刷新页面
        firstLoadData();
        AppMethodBeat.o(568);
    }

    /**
     * Reads who and what to show from the launch extras, loads the three filter lists, and
     * resolves bookId and the subject position. Students always use the logged-in user's id and
     * name. Other users take the class and student from the extras and get a title straight away.
     */
    private void handleExtras(Bundle extras) {
        AppMethodBeat.i(571);
        depthStudyManager = new DepthStudyManager();
        if (extras != null) {
            bookId = extras.getString("KEY_BOOK_ID");
            gameType = extras.getInt("KEY_GAME_TYPE");
            knowledgeGraphClick=extras.getBoolean("NEW_MODE_KNOWLEDGE_GRAPH_CLICK",false);
            subjectId = extras.getInt("KEY_SUBJECT_ID", 0);
            // A missing subject falls back to the book's subject and is reported as a caught
            // exception, without stopping startup.
            if (0 == subjectId) {
                subjectId = BookProxyManager.getInstance().getBookSubject(bookId);
                CrashReport.postCatchedException(new Throwable("传递科目参数异常,subjectId:" + subjectId));
            }
            if (XHApplication.isStudent()) {
                studentId = (int) UserManager.getInstance().getLongUserId();
                studentName = UserManager.getInstance().getUserName();
            } else {
                classId = extras.getInt("KEY_CLASS_ID");
                studentId = extras.getInt("KEY_STUDENT_ID");
                studentName = extras.getString("KEY_STUDENT_NAME");
                className = extras.getString("KEY_CLASS_NAME");
                // Runs before the grade list is loaded. updateTitleAndSubjectRange sets the title
                // again for class views once a reply arrives.
                setTitleText();
            }
        } else {
            if (XHApplication.isStudent()) {
                studentId = (int) UserManager.getInstance().getLongUserId();
                studentName = UserManager.getInstance().getUserName();
            }
        }
        // Loading the lists here, after depthStudyManager exists, is what the later getters and
        // the position lookup below rely on.
        getSubjectList();
        getGradeList();
        getBookVersionList();

        if (TextUtils.isEmpty(bookId)) {
            // Builds a default-book id from the current subject and grade ids; for example, ids 3
            // and 5 give DEFAULT_BOOK_ID_3_5. loadData and init test for this prefix.
            bookId = "DEFAULT_BOOK_ID_" + getSelectedSubject().getId() + "_" + getSelectedGrade().getId();
        }
        // Runs only when extras were given. With no extras the subject position stays -1, and init
        // restores the saved selection instead.
        if (null != extras && -1 != subjectId) {
            setSelectedSubjectPosBySubjectId(subjectId);
        }
        if (UserManager.getInstance().isHighSchool()) {
            // High-school users always get book id -1, which overrides anything set above; their
            // grade and version come from UserManager in the selection getters.
            bookId = String.valueOf(-1);
        }
        AppMethodBeat.o(571);
    }

    /**
     * The title names the class when a class name exists, and the student otherwise. The subtitle
     * is the grade name, followed by ·subject when a subject list exists and subjectId is
     * non-zero.
     */
    private void setTitleText() {
        AppMethodBeat.i(575);
        String title = "";
        if (!TextUtils.isEmpty(className)) {
            title = String.format(Locale.getDefault(), "%s学情", className);
        } else {
            title = String.format(Locale.getDefault(), "%s的学情", studentName);
        }
        //学期+ 科目
        StringBuilder sb = new StringBuilder();

        sb.append(getSelectedGrade().getName());
        if (!Utils.isListEmpty(getSubjectList()) && subjectId != 0) {
            sb.append("·").append(getSelectedSubject().getName());
        }
        if (null != mView) {
            mView.setTitles(title, sb.toString());
        }
        AppMethodBeat.o(575);
    }

    /**
     * 根据科目id设置选中的科目位置
     *
     * @param selectedSubjectId 科目id
     */
    public void setSelectedSubjectPosBySubjectId(int selectedSubjectId) {
        AppMethodBeat.i(578);
        // Except in game type 2, narrows the subject list to this one subject, so the loop below
        // finds it at index 0. For example, ids [1, 2] with subject 2 leave just [2].
        if (gameType != 2 && !TextUtils.isEmpty(bookId)) {
            rebuildFilterListIml(Collections.singletonList(selectedSubjectId), mSubjectList);
        }

        // The loop has no break, so with duplicate ids the last match wins; with no match, both
        // positions keep their old values.
        if (!Utils.isListEmpty(mSubjectList)) {
            for (int i = 0; i < mSubjectList.size(); i++) {
                if (selectedSubjectId == mSubjectList.get(i).getId()) {
                    selectedSubjectPos = i;
                    tempSubjectPos = i;
                }
            }
        }
        AppMethodBeat.o(578);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(581);
        if (-1 == subjectId) {
            //科目未知时弹出选择学科对话框
            if (mView != null) mView.showSelectSubjectDialog();
            // firstLoad is not cleared on this path, so the first resume after a subject is chosen
            // still skips loading.
            AppMethodBeat.o(581);
            return;
        }
        if (!TextUtils.isEmpty(bookId) && !firstLoad) {//第一次进入界面时已在init中加载
            loadData();
        }
        firstLoad = false;
        AppMethodBeat.o(581);
    }

    /**
     * Shows whatever the database already holds for the current selection, then asks the server
     * unless the subject is unknown (-1).
     */
    public void firstLoadData() {
        AppMethodBeat.i(582);
        getKnowledgeBeanFromDB();
        if (-1 != subjectId) {
            loadData();
        }
        AppMethodBeat.o(582);
    }

    /**
     * Picks the first enabled grade and then the first enabled version, using the committed
     * subject and grade positions through getFilterDialogItemEnable2. The grade has to be chosen
     * first because the version check reads selectedGradePos. If no item is enabled, the positions
     * keep their current values.
     */
    private void checkDatas() {
        AppMethodBeat.i(584);
        //初始化选定默认学期
        int gradeSize = getGradeList().size();
        for (int i = 0; i < gradeSize; i++) {
            if (getFilterDialogItemEnable2(2, i)) {
                selectedGradePos = i;
                tempGradePos = i;
                break;
            }
        }

        //初始化选定默认教材版本
        int bookSize = getBookVersionList().size();
        for (int i = 0; i < bookSize; i++) {
            if (getFilterDialogItemEnable2(3, i)) {
                tempBookVersionPos = i;
                selectedBookVersionPos = i;
                break;
            }
        }
        AppMethodBeat.o(584);
    }

    //IMyStudyInfoPresenter 开始

    @Override
    public void loadData() {
        // Shows progress and the current range text before the request; on its first call, the
        // book request blanks that text again.
        AppMethodBeat.i(585);
        if (null != mView) {
            mView.showProgress();
            mView.updateSubjectRange(getRangeText(), true);
        }

        // Chooses the endpoint: high-school users, game type 2 and default books use the general
        // graph request, while real books use the book request.
        if (UserManager.getInstance().isHighSchool()) {
            getKnowledgeGraph();
        } else {
            if (gameType != 2 && !bookId.startsWith("DEFAULT_BOOK_ID")) {//默认教材时不按教材获取图谱
                getBookKnowledgeGraph();
            } else {
                getKnowledgeGraph();
            }
        }
        AppMethodBeat.o(585);
    }

    private void getBookKnowledgeGraph() {
        AppMethodBeat.i(586);
        // Counts calls since init. Only the first call lets the server pick the grade and version,
        // and the reply handler then adopts that choice.
        getBookKnowledgeGraphNetNum++;
        RequestCallBack.HttpCallBack httpCallBack = new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String jsonStr) {
                AppMethodBeat.i(562);
                // The title and range are refreshed only when the V2 handler accepted the reply
                // and started storing it.
                if(MyStudyInfoPresenter.this.onGetKnowledgeDataSuccessV2(jsonStr)){
                    updateTitleAndSubjectRange();
                }

                // Records the launch click once, with whatever selection is current after the
                // reply was applied, then clears the flag so that reloads do not record it again.
                if(MyStudyInfoPresenter.this.knowledgeGraphClick){
                    DataPointsBuriedUtils.INSTANCE.setNewModeKnowledge(getSelectedSubject().getId(),
                            getSelectedSubject().getName(), getSelectedGrade().getId(),
                            getSelectedGrade().getName(), getSelectedBookVersion().getId(),
                            getSelectedBookVersion().getName());
                    MyStudyInfoPresenter.this.knowledgeGraphClick=false;
                }
                AppMethodBeat.o(562);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(564);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                    //失败后无法查看雷达图显示状态,直接隐藏雷达图
                    mView.showRadarChart(false);
                }
                AppMethodBeat.o(564);
            }
        };
        // On the first call only the book, the student and a non-zero subject are sent. The range
        // text is blanked because the server's reply decides which grade and version are shown.
        if (getBookKnowledgeGraphNetNum == 1) {//第一次调接口不传教材版本和学期
            BookKnowledgeGraphReqBean requestBean = new BookKnowledgeGraphReqBean();
            requestBean.setBookId(bookId);
            requestBean.setStudentId(studentId);
            int subjectId = getSelectedSubject().getId();//从"科目"选项里获取id 服务端需要id
            if (0 != subjectId) {
                requestBean.setSubject(subjectId);
            }
            requestBean.setUpdateTime(0L);
            if (null != mView) mView.updateSubjectRange("", true);//科目范围取服务端返回,此处先清空
            mModel.getBookKnowledgeGraph(requestBean, httpCallBack);

        } else {

            BookKnowledgeGraphReqBean requestBean = new BookKnowledgeGraphReqBean();
            requestBean.setBookId(bookId);
            requestBean.setStudentId(studentId);
            // Later calls need non-zero version, subject and grade ids. The first zero id hides
            // the progress and the radar chart, shows a toast naming that field, and sends
            // nothing.
            int bookVersionId = getSelectedBookVersion().getId();//从"教材版本"选项里获取id 服务端需要id
            if (0 == bookVersionId) {
                if (null != mView) {
                    mView.hideProgress();
                    //失败后无法查看雷达图显示状态,直接隐藏雷达图
                    mView.showRadarChart(false);
                }
                CustomToastUtil.showInfoToast("请选择教材版本！");
                AppMethodBeat.o(586);
                return;
            }
            requestBean.setBookVersion(bookVersionId);
            int subjectId = getSelectedSubject().getId();//从"科目"选项里获取id 服务端需要id
            if (0 == subjectId) {
                if (null != mView) {
                    mView.hideProgress();
                    //失败后无法查看雷达图显示状态,直接隐藏雷达图
                    mView.showRadarChart(false);
                }
                CustomToastUtil.showInfoToast("请选择科目！");
                AppMethodBeat.o(586);
                return;
            }
            requestBean.setSubject(subjectId);
            int gradeId = getSelectedGrade().getId();//从"学期"选项里获取id 服务端需要id
            if (0 == gradeId) {
                if (null != mView) {
                    mView.hideProgress();
                    //失败后无法查看雷达图显示状态,直接隐藏雷达图
                    mView.showRadarChart(false);
                }
                CustomToastUtil.showInfoToast("请选择学期！");
                AppMethodBeat.o(586);
                return;
            }
            requestBean.setGrade(gradeId);
            if (requestBean.getGrade() != null && requestBean.getBookVersion() == null) {
                AppMethodBeat.o(586);
                return;
            }
            // Always sends update time 0 here, whereas getKnowledgeGraph sends the version stored
            // for the scope.
            requestBean.setUpdateTime(0L);
            mModel.getBookKnowledgeGraph(requestBean, httpCallBack);
        }
        AppMethodBeat.o(586);
    }

    /**
     * Refreshes the range text after a reply; the title is rebuilt only for class views
     * (isForClass).
     */
    private void updateTitleAndSubjectRange() {
        AppMethodBeat.i(587);
        if (null != mView) {
            mView.updateSubjectRange(getRangeText(), true);
            if (isForClass()) {
                setTitleText();
            }
        }
        AppMethodBeat.o(587);
    }

    private void getKnowledgeGraph() {
        AppMethodBeat.i(588);
        KnowledgeGraphReqBean requestBean = new KnowledgeGraphReqBean();
        // The student fields are sent only for a real student id; a zero id leaves them out.
        if (studentId != 0) {
            requestBean.setStudentName(studentName);
            requestBean.setStudentId(studentId);
        }

        int subjectId = getSelectedSubject().getId();//从"科目"选项里获取id 服务端需要id
        if (0 != subjectId) {
            requestBean.setSubjectId(subjectId);
        }
        // The grade position supplies both term and grade. A zero grade or version id stops the
        // request with a toast and hides the progress and the radar chart.
        int termId = getSelectedGrade().getId();//从"学期"选项里获取id 服务端需要id
        if (0 == termId) {
            if (null != mView) {
                mView.hideProgress();
                //失败后无法查看雷达图显示状态,直接隐藏雷达图
                mView.showRadarChart(false);
            }
            CustomToastUtil.showInfoToast("学期内容为空！");
            AppMethodBeat.o(588);
            return;
        }
        requestBean.setTerm(termId);
        requestBean.setGrade(termId);
        int bookVersion = getSelectedBookVersion().getId();//从"教材版本"选项里获取id 服务端需要id
        if (0 == bookVersion) {
            if (null != mView) {
                mView.hideProgress();
                //失败后无法查看雷达图显示状态,直接隐藏雷达图
                mView.showRadarChart(false);
            }
            CustomToastUtil.showInfoToast("教材版本为空！");
            AppMethodBeat.o(588);
            return;
        }
        requestBean.setBookVersion(bookVersion);

        //获取updateTime
        long updateTime = mModel.getDataVersion(studentId, bookId, termId, subjectId, bookVersion, classId);
        requestBean.setUpdateTime(updateTime);

        mModel.getKnowledgeGraphData(requestBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String jsonStr) {
                AppMethodBeat.i(580);
                MyStudyInfoPresenter.this.onGetKnowledgeDataSuccess(jsonStr);
                updateTitleAndSubjectRange();

                //保存当前选择为默认选择
                depthStudyManager.saveDepthStudyConfigDefaultSelectBean(selectedSubjectPos, selectedGradePos, selectedBookVersionPos);
                AppMethodBeat.o(580);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(583);
                if (null != mView) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                    //失败后无法查看雷达图显示状态,直接隐藏雷达图
                    mView.showRadarChart(false);
                }
                AppMethodBeat.o(583);
            }
        });
        AppMethodBeat.o(588);
    }

    /**
     * Handles the general graph reply. An empty string hides the progress and the chart, and a
     * non-zero code also shows the server message. Code 0 with a body stores the changed nodes on
     * an IO thread and then rereads the first level on the main thread.
     */
    private void onGetKnowledgeDataSuccess(String jsonStr) {
        AppMethodBeat.i(589);
        if (TextUtils.isEmpty(jsonStr)) {
            //jsonStr空时不进行知识图谱接口运算
            if (null != mView) {
                mView.hideProgress();
                mView.showRadarChart(false);
            }
            AppMethodBeat.o(589);
            return;
        }
        Gson gson = new Gson();
        KnowledgeGraphBean responseBean = gson.fromJson(jsonStr, KnowledgeGraphBean.class);
        if (responseBean != null) {
            // A null code, a non-zero code or a missing body all take the else branch, which shows
            // the server message.
            if (responseBean.getCode() != null && responseBean.getCode() == 0 && responseBean.getResponseBody() != null) {

                /**
                 * 后台耗时操作,转到子线程执行 涉及刷新UI操作后 执行在主线程
                 */
                final String scopeBookId = bookId;
                // The selection is read and captured here on the calling thread, so the IO work
                // stores nodes under the scope that was requested, even if the user changes the
                // selection in the meantime.
                final int scopeGradeId = getSelectedGrade().getId();
                final int scopeSubjectId = getSelectedSubject().getId();
                final int scopeBookVersionId = getSelectedBookVersion().getId();
                Observable.just(responseBean).map(new Function<KnowledgeGraphBean, Boolean>() {
                    @Override
                    public Boolean apply(KnowledgeGraphBean graphBean) {
                        AppMethodBeat.i(658);
                        boolean isSuccess = true;
                        //接口数据处理更新到数据库 数据未变化,也不再内存中计算
                        List<KnowledgeGraphNodeBeanN> nodeBeanList = graphBean.getResponseBody().getChanges();
                        // An empty change list skips all database work and still counts as
                        // success, so the view simply rereads the cached first level.
                        if (!Utils.isListEmpty(nodeBeanList)) {
                            //统计耗时
                            long startTime = System.currentTimeMillis();
                            // Saves the changes first, then reloads every node of the scope so the
                            // tree is built from old and new nodes together. The tree-linked list
                            // is then saved a second time.
                            updateKnowledgeNodesDB(nodeBeanList, scopeBookId, scopeGradeId, scopeSubjectId, scopeBookVersionId);
                            List<KnowledgeGraphNodeBeanN> levelNodeBeanList = mModel.getAllKnowledgeBeanFromDB(studentId, scopeBookId, scopeGradeId, scopeSubjectId, scopeBookVersionId, classId);
                            // calculateTree fails when there is no first level, and the main
                            // thread reports that as bad server data.
                            if (calculateTree(levelNodeBeanList, scopeBookId, scopeGradeId, scopeSubjectId)) {
                                mModel.saveKnowledgeNodes(levelNodeBeanList);
                                Log.d("tag", "耗时：" + (System.currentTimeMillis() - startTime));
                            } else {
                                isSuccess = false;
                            }
                        }
                        AppMethodBeat.o(658);
                        return isSuccess;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean isSuccess) {
                                           AppMethodBeat.i(655);
                                           if (mView != null) {
                                               mView.hideProgress();
                                           }
                                           // On failure nothing is reread, so the view keeps what
                                           // it showed before.
                                           if (!isSuccess) {
                                               CustomToastUtil.showErrorToast("服务器返回数据有误！");
                                               AppMethodBeat.o(655);
                                               return;
                                           }
                                           getKnowledgeBeanFromDB();
                                           AppMethodBeat.o(655);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        AppMethodBeat.i(653);
                                        // Any error thrown in the mapping step shows its message
                                        // as a toast and ends the progress.
                                        CustomToastUtil.showErrorToast(throwable.getMessage());
                                        if (mView != null) {
                                            mView.hideProgress();
                                        }
                                        AppMethodBeat.o(653);
                                    }
                                });
            } else {
                if (null != mView) {
                    mView.hideProgress();
                    mView.showRadarChart(false);
                    mView.showResponseMsg(responseBean.getMessage());
                }
            }
        }
        AppMethodBeat.o(589);
    }

    /**
     * Handles the book graph reply. It returns true only when code 0 was seen and storage has been
     * scheduled, not when storage has finished. An empty string, a null parse or any other code
     * returns false.
     */
    private boolean onGetKnowledgeDataSuccessV2(String jsonStr) {
        AppMethodBeat.i(590);
        if (TextUtils.isEmpty(jsonStr)) {
            //jsonStr空时不进行知识图谱接口运算
            if (null != mView) {
                mView.hideProgress();
                mView.showRadarChart(false);
            }
            AppMethodBeat.o(590);
            return false;
        }
        Gson gson = new Gson();
        KnowledgeGraphBeanV2 responseBeanV2 = gson.fromJson(jsonStr, KnowledgeGraphBeanV2.class);
        if (responseBeanV2 != null) {
            if (responseBeanV2.getCode() == 0) {
                // The reply says which versions and grades exist for this book. The cached lists
                // are trimmed to those ids before any position is chosen, so the positions index
                // the trimmed lists.
                rebuildFilterList(responseBeanV2);
                // Only the reply to the first request sets the selection, taken from the history
                // result in the reply; later replies keep the user's choice.
                if (getBookKnowledgeGraphNetNum == 1) {
                    KnowledgeGraphBeanV2.HistoryGameKnowledgeTreeResult result = responseBeanV2.getResponseBody().getHistoryGameKnowledgeTreeResult();
                    selectBookKnowledgeDefaultArg(result);
                }

                // The scope is captured after the defaults above, so the first reply is stored
                // under the server-chosen grade and version.
                final String scopeBookId = bookId;
                final int scopeGradeId = getSelectedGrade().getId();
                final int scopeSubjectId = getSelectedSubject().getId();
                final int scopeBookVersionId = getSelectedBookVersion().getId();
                Observable.just(responseBeanV2).map(new Function<KnowledgeGraphBeanV2, Boolean>() {
                    @Override
                    public Boolean apply(KnowledgeGraphBeanV2 graphBean) {
                        AppMethodBeat.i(650);
                        boolean isSuccess = true;
                        //接口数据处理更新到数据库 数据未变化,也不再内存中计算
                        List<KnowledgeGraphNodeBeanN> nodeBeanList = graphBean.getResponseBody().getHistoryGameKnowledgeTreeResult().getStudentKnowledgeTreeDtoList();
                        if (!Utils.isListEmpty(nodeBeanList)) {
                            //统计耗时
                            long startTime = System.currentTimeMillis();
                            updateKnowledgeNodesDB(nodeBeanList, scopeBookId, scopeGradeId, scopeSubjectId, scopeBookVersionId);
                            List<KnowledgeGraphNodeBeanN> levelNodeBeanList = mModel.getAllKnowledgeBeanFromDB(studentId, scopeBookId, scopeGradeId, scopeSubjectId, scopeBookVersionId, classId);
                            if (calculateTree(levelNodeBeanList, scopeBookId, scopeGradeId, scopeSubjectId)) {
                                mModel.saveKnowledgeNodes(levelNodeBeanList);
                                Log.d("tag", "耗时：" + (System.currentTimeMillis() - startTime));
                            } else {
                                isSuccess = false;
                            }
                        }
                        AppMethodBeat.o(650);
                        return isSuccess;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean isSuccess) {
                                           AppMethodBeat.i(648);
                                           if (mView != null) {
                                               mView.hideProgress();
                                           }
                                           if (!isSuccess) {
                                               CustomToastUtil.showErrorToast("服务器返回数据有误！");
                                               AppMethodBeat.o(648);
                                               return;
                                           }
                                           getKnowledgeBeanFromDB();
                                           AppMethodBeat.o(648);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        AppMethodBeat.i(646);
                                        CustomToastUtil.showErrorToast(throwable.getMessage());
                                        if (mView != null) {
                                            mView.hideProgress();
                                        }
                                        AppMethodBeat.o(646);
                                    }
                                });
                AppMethodBeat.o(590);
                return true;
            } else {
                if (null != mView) {
                    mView.hideProgress();
                    mView.showRadarChart(false);
                    mView.showResponseMsg(responseBeanV2.getMessage());
                }
                AppMethodBeat.o(590);
                return false;
            }
        }
        AppMethodBeat.o(590);
        return false;
    }

    /**
     * Sets both the temp and the committed positions from the ids in the reply, so dialogs and
     * requests agree. An id that is not in its list selects index 0.
     */
    private void selectBookKnowledgeDefaultArg(KnowledgeGraphBeanV2.HistoryGameKnowledgeTreeResult result) {
        AppMethodBeat.i(591);
        Integer gradeId = result.getGradeId();
        Integer subject = result.getSubject();
        Integer bookVersionId = result.getBookVersion();

        int subjectPos = selectBookKnowledgeDefaultArgIml(getSubjectList(), subject);
        tempSubjectPos = subjectPos;
        selectedSubjectPos = subjectPos;

        int gradePos = selectBookKnowledgeDefaultArgIml(getGradeList(), gradeId);
        tempGradePos = gradePos;
        selectedGradePos = gradePos;

        int versionPos = selectBookKnowledgeDefaultArgIml(getBookVersionList(), bookVersionId);
        tempBookVersionPos = versionPos;
        selectedBookVersionPos = versionPos;
        AppMethodBeat.o(591);
    }

    /**
     * Returns the index of the first entry with the given id, or 0 if none matches. For example,
     * ids [11, 12] with 12 give 1, and with 13 give 0.
     */
    private int selectBookKnowledgeDefaultArgIml(List<QuestionUserTypeBean> list, int defaultId) {
        AppMethodBeat.i(592);
        int len = list.size();
        for (int i = 0; i < len; i++) {
            QuestionUserTypeBean item = list.get(i);
            if (item.getId() == defaultId) {
                AppMethodBeat.o(592);
                return i;
            }
        }
        AppMethodBeat.o(592);
        return 0;
    }

    /**
     * Only versions and grades are trimmed here; the subject list is trimmed only in
     * setSelectedSubjectPosBySubjectId.
     */
    private void rebuildFilterList(KnowledgeGraphBeanV2 responseBeanV2) {
        AppMethodBeat.i(593);
        rebuildFilterListIml(responseBeanV2.getResponseBody().getBookVersion(), mBookVersionList);
        rebuildFilterListIml(responseBeanV2.getResponseBody().getGradeList(), mGradeList);
        AppMethodBeat.o(593);
    }

    /**
     * Removes, in place and keeping order, every entry whose id is missing from idLists; old ids
     * [1, 2, 3] with [3, 1] leave [1, 3]. An empty idLists clears the list, and an empty oldList
     * is left alone. Committed positions are not adjusted, so a position past the new end makes
     * the getters return an empty bean.
     */
    private void rebuildFilterListIml(List<Integer> idLists, List<QuestionUserTypeBean> oldList) {
        AppMethodBeat.i(594);
        if (!Utils.isListEmpty(oldList)) {
            if (!Utils.isListEmpty(idLists)) {
                //移除不在id列表中的项
                Set<Integer> set = new HashSet<>(idLists);
                // The iterator's remove is what allows entries to be deleted while the list is
                // being walked.
                for (Iterator<QuestionUserTypeBean> iterator = oldList.iterator(); iterator.hasNext(); ) {
                    QuestionUserTypeBean bean = iterator.next();
                    int beanId = bean.getId();
                    if (!set.contains(beanId)) {
                        iterator.remove();
                    }
                }
            } else {
                oldList.clear();
            }
        }
        AppMethodBeat.o(594);
    }


    /**
     * 接口数据处理并且更新到数据库,此前数据库有的节点沿用原有kId
     *
     * @param nodeBeanList 接口返回的节点
     */
    private void updateKnowledgeNodesDB(List<KnowledgeGraphNodeBeanN> nodeBeanList, String scopeBookId, int scopeGradeId, int scopeSubjectId, int scopeBookVersionId) {
        AppMethodBeat.i(595);
        for (KnowledgeGraphNodeBeanN nodeBean : nodeBeanList) {
            nodeBean.setStudentId(studentId);
            nodeBean.setBookId(scopeBookId);
            nodeBean.setTermId(scopeGradeId);
            nodeBean.setSubjectId(scopeSubjectId);
            nodeBean.setBookVersion(scopeBookVersionId);
            nodeBean.setClassId(classId);
            // Every node is stamped with the student, the given book, term, subject and version,
            // and the class. The query string built from them is the scope the database lookups use.
            String query = KnowledgeGraphNodeBeanN.getQueryString(nodeBean.getStudentId(), nodeBean.getBookId(),
                    nodeBean.getTermId(), nodeBean.getSubjectId(), nodeBean.getBookVersion(), nodeBean.getClassId());
            nodeBean.setQuery(query);

            KnowledgeGraphNodeBeanN oldNodeBean = mModel.querySingleKnowledgeNode(nodeBean, query);
            if (null != oldNodeBean) {
                nodeBean.setkId(oldNodeBean.getkId());
            }
        }
        // The nodes were changed in place, so the caller's list carries the scope stamps and the
        // reused kIds; all nodes are saved in one call after the loop.
        mModel.saveKnowledgeNodes(nodeBeanList);
        AppMethodBeat.o(595);
    }


    /**
     * Reads the first-level nodes for the current selection on an IO thread and binds them on the
     * main thread; an empty result hides the radar chart.
     */
    private void getKnowledgeBeanFromDB() {
        AppMethodBeat.i(596);
        /**
         * 涉及IO操作,数据库操作,都放到子线程执行
         */
        Observable.just(bookId)
                .map(new Function<String, List<KnowledgeGraphNodeBeanN>>() {
                    @Override
                    public List<KnowledgeGraphNodeBeanN> apply(String bookIdValue) {
                        AppMethodBeat.i(644);
                        // The bookId field and the selection getters are read when this runs on
                        // the IO thread, not at the time of the call.
                        List<KnowledgeGraphNodeBeanN> levelNodeBeanList = mModel.getLevel1KnowledgeBeanFromDB(studentId, bookId, getSelectedGrade().getId(), getSelectedSubject().getId(), getSelectedBookVersion().getId(), classId);
                        AppMethodBeat.o(644);
                        return levelNodeBeanList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<KnowledgeGraphNodeBeanN>>() {
                    @Override
                    public void accept(List<KnowledgeGraphNodeBeanN> nodeBeanList) {
                        AppMethodBeat.i(643);
                        // Stored before binding, so a later click position maps onto the same list
                        // the view shows.
                        MyStudyInfoPresenter.this.nodeBeanList = nodeBeanList;
                        if (null != mView) {
                            if (!Utils.isListEmpty(MyStudyInfoPresenter.this.nodeBeanList)) {
                                mView.bindNodeData(MyStudyInfoPresenter.this.nodeBeanList);
                            } else {
                                //数据为空时呈现无数据
                                mView.showRadarChart(false);
                            }
                        }
                        AppMethodBeat.o(643);
                    }
                });
        AppMethodBeat.o(596);
    }

    /**
     * 计算知识图谱数据对应关系
     */

    private boolean calculateTree(List<KnowledgeGraphNodeBeanN> nodeBeanList, String scopeBookId, int scopeGradeId, int scopeSubjectId) {
        // Links a scope's nodes into a tree by level and parent id, changing the nodes that the
        // caller then saves. Level 0 gives the root, or a new empty root when absent. Level 1 is
        // required, and without it the method returns false.
        AppMethodBeat.i(597);
        // Groups the nodes by level; each node also gets the scope's book, term and subject, but
        // not its version.
        SparseArray<ArrayList<KnowledgeGraphNodeBeanN>> levelNodeMap = new SparseArray<>();
        int nodeSize = nodeBeanList.size();
        for (int i = 0; i < nodeSize; i++) {
            KnowledgeGraphNodeBeanN node = nodeBeanList.get(i);
            node.setBookId(scopeBookId);
            node.setTermId(scopeGradeId);
            node.setSubjectId(scopeSubjectId);
            int level = node.getLevel();
            ArrayList<KnowledgeGraphNodeBeanN> levelNodeList = levelNodeMap.get(level);
            if (levelNodeList == null) {
                levelNodeList = new ArrayList<>();
                levelNodeMap.append(level, levelNodeList);
            }
            levelNodeList.add(node);
        }

        KnowledgeGraphNodeBeanN root;
        ArrayList<KnowledgeGraphNodeBeanN> level0 = levelNodeMap.get(0);
        if (level0 != null) {
            levelNodeMap.remove(0);
            if (!Utils.isListEmpty(level0)) {
                // Only the first level-0 node becomes the root; the whole level-0 list is removed
                // from the map.
                root = level0.get(0);
            } else {
                root = new KnowledgeGraphNodeBeanN();
            }
        } else {
            root = new KnowledgeGraphNodeBeanN();
        }
        HashMap<String, KnowledgeGraphNodeBeanN> cachedNodes = new HashMap<>();

        ArrayList<KnowledgeGraphNodeBeanN> level1 = levelNodeMap.get(1);
        if (level1 != null) {
            levelNodeMap.remove(1);
            if (!Utils.isListEmpty(level1)) {
                root.setNodes(level1);

                int l1Len = level1.size();
                for (int i1 = 0; i1 < l1Len; i1++) {
                    KnowledgeGraphNodeBeanN n = level1.get(i1);
                    // A first-level node is its own first-level ancestor; the child nodes below
                    // copy this value from their parent.
                    n.setFirstLevelId(n.getId());
                    cachedNodes.put(n.getId(), n);
                }

                // Levels are walked upward from 2 until one is missing, so a gap ends the walk:
                // with levels 2 and 4 but no level 3, level 4 is left unlinked.
                int level = 2;

                //逐层挂到父节点下
                while (levelNodeMap.get(level) != null) {
                    ArrayList<KnowledgeGraphNodeBeanN> levelNodeList = levelNodeMap.get(level);
                    int listSize = levelNodeList.size();
                    for (int i1 = 0; i1 < listSize; i1++) {
                        KnowledgeGraphNodeBeanN n = levelNodeList.get(i1);
                        // A node whose parent was not linked is skipped and not cached, so its
                        // whole subtree is left out. For example, with A (level 1), B (level 2,
                        // parent A) and C (level 3, parent B), B and C both get A's id as their
                        // first-level id and hang under A and B.
                        KnowledgeGraphNodeBeanN p = cachedNodes.get(n.getParentId());
                        if (p != null) {
                            n.setFirstLevelId(p.getFirstLevelId());
                            List<KnowledgeGraphNodeBeanN> nodes = p.getNodes();
                            if (nodes == null) {
                                nodes = new ArrayList<>();
                                p.setNodes(nodes);
                            }
                            nodes.add(n);
                            cachedNodes.put(n.getId(), n);
                        }
                    }
                    level++;
                }
            } else {
                AppMethodBeat.o(597);
                return false;
            }
        } else {
            AppMethodBeat.o(597);
            return false;
        }
        AppMethodBeat.o(597);
        return true;
    }

    /**
     * 获取选择范围的text
     */
    @Override
    public String getRangeText() {
        // Joins the subject, grade and version names, each followed by a space and each skipped
        // when null. For example, Math, Grade 7 and Edition A give "Math Grade 7 Edition A " with
        // a trailing space.
        AppMethodBeat.i(598);
        String subject = getSelectedSubject().getName();
        String grade = getSelectedGrade().getName();
        String bookVersion = getSelectedBookVersion().getName();
        String rangeText = (subject == null ? "" : (subject + " "))
                + (grade == null ? "" : (grade + " "))
                + (bookVersion == null ? "" : (bookVersion + " "));
        AppMethodBeat.o(598);
        return rangeText;
    }

    @Override
    public void clickOnPlayKnowledgeGraph(MyStudyInfoActivity activity) {
        AppMethodBeat.i(600);
        Log.e("MyStudyInfoPresenter", "clickOnPlayKnowledgeGraph");
        // Stops with a no-permission toast when knowledge-node training is disabled, before any
        // data point is recorded.
        if (!ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled()){
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            AppMethodBeat.o(600);
            return;
        }
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointExercise(
                getSelectedSubject().getId(), getSelectedSubject().getName(),
                getSelectedGrade().getId(), getSelectedGrade().getName(),
                getSelectedBookVersion().getId(), getSelectedBookVersion().getName(), false);
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean selectQuestionBean = new SelectQuestionJudgePresenter.SelectQuestionJudgeBean();
        // Type 2 and the selected subject, term and version go to SelectQuestionJudgePresenter
        // together with the activity; its progress callbacks drive this view's progress indicator.
        selectQuestionBean.setType(2);

        selectQuestionBean.setSubjectId(getSelectedSubject().getId());
        selectQuestionBean.setTermId(getSelectedGrade().getId());
        selectQuestionBean.setBookVersion(getSelectedBookVersion().getId());
        Log.e("MyStudyInfoPresenter", "selectQuestionBean:"
                + "subject->" + selectQuestionBean.getSubjectId() + " "
                + "termId->" + selectQuestionBean.getTermId() + " "
                + "bookVersion->" + selectQuestionBean.getBookVersion());
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(559);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(559);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(560);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(560);
            }
        }).selectQuestion(activity, selectQuestionBean);
        AppMethodBeat.o(600);
    }

    @Override
    public void startKnowledgeGraphActivity(int position, Activity activity) {
        AppMethodBeat.i(606);
        // The intent is built first and copies every launch extra; the explicit extras below then
        // overwrite the same keys with the current values.
        Intent intent = new Intent(activity, KnowledgeGraphActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        // Does nothing until subjects and first-level nodes exist; position indexes nodeBeanList
        // as it was last bound.
        if (Utils.isListEmpty(mSubjectList) || Utils.isListEmpty(nodeBeanList)) {
            AppMethodBeat.o(606);
            return;
        }
        KnowledgeGraphNodeBeanN nodeBean = nodeBeanList.get(position);
        if (nodeBean == null) {
            AppMethodBeat.o(606);
            return;
        }
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointDataBuryByFirstLevel(nodeBean.getId());

        //判断是否有二级节点,没有的话不跳转
        if (!nodeHasChildren(nodeBean)) {
            if (null != mView) mView.showNoDetailStudyInfoDialog();
            AppMethodBeat.o(606);
            return;
        }
        //年级+科目名称(高中无年级)
        PaperDBManager.updateFirstLevelNode(nodeBean);
        StringBuilder sb = new StringBuilder();
        if (!UserManager.getInstance().isHighSchool()) {
            sb.append(getSelectedGrade().getName()).append("·");
        }
        intent.putExtra("KEY_SUBJECT_NAME", sb.append(getSelectedSubject().getName())
                .append(" > ").append(nodeBeanList.get(position).getName()).toString());
        intent.putExtra("KEY_STUDENT_ID", studentId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_TERM", getSelectedGrade().getId());
        intent.putExtra("KEY_SUBJECT_ID", getSelectedSubject().getId());
        intent.putExtra("KEY_BOOK_VERSION", getSelectedBookVersion().getId());
        intent.putExtra("KEY_CLASS_ID", classId);
        activity.startActivity(intent);
        AppMethodBeat.o(606);
    }

    private boolean nodeHasChildren(KnowledgeGraphNodeBeanN nodeBean) {
        AppMethodBeat.i(608);
        boolean hasChildren = mModel.getKnowledgeNodeChild(nodeBean.getId());
        AppMethodBeat.o(608);
        return hasChildren;
    }

    @Override
    public List<QuestionUserTypeBean> getSubjectList() {
        AppMethodBeat.i(610);
        // Loads the list only once; the returned list is the live cached one, so all callers share
        // later trims.
        if (null == mSubjectList) {
            mSubjectList = depthStudyManager.getSubjectList();
        }
        List<QuestionUserTypeBean> typeBeanList = mSubjectList;
        AppMethodBeat.o(610);
        return typeBeanList;
    }

    @Override
    public QuestionUserTypeBean getSelectedSubject() {
        AppMethodBeat.i(613);
        // Falls back to a new empty bean when the list is empty or the position is out of range,
        // including -1, so callers can chain getId without a null check.
        if (!Utils.isListEmpty(mSubjectList) && selectedSubjectPos >= 0 && selectedSubjectPos < mSubjectList.size()) {
            Log.e("MyStudyInfoPresenter", "getSelectedSubject() mSubjectList->size:" + mSubjectList.size() + " selectedSubjectPos:" + selectedSubjectPos);
            QuestionUserTypeBean selectedSubjectBean = mSubjectList.get(selectedSubjectPos);
            AppMethodBeat.o(613);
            return selectedSubjectBean;
        }
        QuestionUserTypeBean bean = new QuestionUserTypeBean();
        AppMethodBeat.o(613);
        return bean;
    }

    @Override
    public QuestionUserTypeBean getSelectedSubject(int pos) {
        AppMethodBeat.i(616);
        if (!Utils.isListEmpty(mSubjectList) && pos >= 0 && pos < mSubjectList.size()) {
            QuestionUserTypeBean selectedSubjectBean = mSubjectList.get(pos);
            AppMethodBeat.o(616);
            return selectedSubjectBean;
        }

        QuestionUserTypeBean bean = new QuestionUserTypeBean();
        AppMethodBeat.o(616);
        return bean;
    }

    /**
     * Temp positions hold a dialog's pending choice; they take effect only when
     * setSelectedPositions copies them.
     */
    @Override
    public void setTempSubjectPos(int tmpSubjectPos) {
        this.tempSubjectPos = tmpSubjectPos;
    }

    @Override
    public int getSelectedSubjectPos() {
        return this.selectedSubjectPos;
    }

    @Override
    public List<QuestionUserTypeBean> getGradeList() {
        AppMethodBeat.i(622);
        if (null == mGradeList) {
            mGradeList = depthStudyManager.getGradeList();
        }
        List<QuestionUserTypeBean> gradeBeanList = mGradeList;
        AppMethodBeat.o(622);
        return gradeBeanList;
    }

    @Override
    public QuestionUserTypeBean getSelectedGrade() {
        AppMethodBeat.i(626);
        // High-school users ignore the grade list: each call returns a new bean carrying the
        // user's high-school grade id.
        if (UserManager.getInstance().isHighSchool()) {
            QuestionUserTypeBean typeBean = new QuestionUserTypeBean();
            typeBean.setId(UserManager.getInstance().getHighSchoolGradeId());
            AppMethodBeat.o(626);
            return typeBean;
        }

        if (!Utils.isListEmpty(mGradeList) && selectedGradePos >= 0 && selectedGradePos < mGradeList.size()) {
            Log.e("MyStudyInfoPresenter", "getSelectedGrade() mGradeList->size:" + mGradeList.size() + " selectedGradePos:" + selectedGradePos);
            QuestionUserTypeBean gradeBean = mGradeList.get(selectedGradePos);
            AppMethodBeat.o(626);
            return gradeBean;
        }
        QuestionUserTypeBean gradeBean = new QuestionUserTypeBean();
        AppMethodBeat.o(626);
        return gradeBean;
    }

    @Override
    public QuestionUserTypeBean getSelectedGrade(int pos) {
        AppMethodBeat.i(628);
        if (!Utils.isListEmpty(mGradeList) && pos >= 0 && pos < mGradeList.size()) {
            QuestionUserTypeBean gradeBean = mGradeList.get(pos);
            AppMethodBeat.o(628);
            return gradeBean;
        }
        QuestionUserTypeBean gradeBean = new QuestionUserTypeBean();
        AppMethodBeat.o(628);
        return gradeBean;
    }

    @Override
    public void setTempGradePos(int tempGradePos) {
        this.tempGradePos = tempGradePos;
    }

    @Override
    public int getSelectedGradePos() {
        return this.selectedGradePos;
    }

    @Override
    public List<QuestionUserTypeBean> getBookVersionList() {
        AppMethodBeat.i(632);
        if (null == mBookVersionList) {
            mBookVersionList = depthStudyManager.getBookVersionList();
        }
        List<QuestionUserTypeBean> bookVersionBeanList = mBookVersionList;
        AppMethodBeat.o(632);
        return bookVersionBeanList;
    }

    @Override
    public QuestionUserTypeBean getSelectedBookVersion() {
        AppMethodBeat.i(634);
        // High-school users ignore the version list: each call returns a new bean carrying the
        // user's high-school book version.
        if (UserManager.getInstance().isHighSchool()) {
            QuestionUserTypeBean highSchoolBookVersionBean = new QuestionUserTypeBean();
            highSchoolBookVersionBean.setId(UserManager.getInstance().getHighSchoolBookVersion());
            AppMethodBeat.o(634);
            return highSchoolBookVersionBean;
        }

        if (!Utils.isListEmpty(mBookVersionList) && selectedBookVersionPos >= 0 && selectedBookVersionPos < mBookVersionList.size()) {
            Log.e("MyStudyInfoPresenter", "getSelectedBookVersion() mBookVersionList->size:" + mBookVersionList.size() + " selectedBookVersionPos:" + selectedBookVersionPos);
            QuestionUserTypeBean bookVersionBean = mBookVersionList.get(selectedBookVersionPos);
            AppMethodBeat.o(634);
            return bookVersionBean;
        }
        QuestionUserTypeBean bookVersionBean = new QuestionUserTypeBean();
        AppMethodBeat.o(634);
        return bookVersionBean;
    }

    @Override
    public QuestionUserTypeBean getSelectedBookVersion(int pos) {
        AppMethodBeat.i(635);
        if (!Utils.isListEmpty(mBookVersionList) && pos >= 0 && pos < mBookVersionList.size()) {
            QuestionUserTypeBean bookVersionBean = mBookVersionList.get(pos);
            AppMethodBeat.o(635);
            return bookVersionBean;
        }
        QuestionUserTypeBean bookVersionBean = new QuestionUserTypeBean();
        AppMethodBeat.o(635);
        return bookVersionBean;
    }

    @Override
    public int getSelectedBookVersionPos() {
        return this.selectedBookVersionPos;
    }

    @Override
    public void setTmpBookVersion(int tmpBookVersionPos) {
        this.tempBookVersionPos = tmpBookVersionPos;
    }

    @Override
    public String getStudentName() {
        return studentName;
    }

    /**
     * Tells whether a dialog item may be chosen, using the pending temp positions. Subjects are
     * checked alone, grades against the pending subject, and versions against the pending subject
     * and grade. Unknown dialog types are always enabled.
     */
    @Override
    public boolean getFilterDialogItemEnable(int dialogType, int pos) {
        AppMethodBeat.i(637);
        boolean result = true;
        switch (dialogType) {
            case 1://科目
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(pos).getId());
                break;
            case 2://学期
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(tempSubjectPos).getId(),
                        getSelectedGrade(pos).getId());
                break;
            case 3://教材版本
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(tempSubjectPos).getId(),
                        getSelectedGrade(tempGradePos).getId(),
                        getSelectedBookVersion(pos).getId());
                break;
            default:
                break;
        }
        AppMethodBeat.o(637);
        return result;
    }

    /**
     * Runs the same checks as getFilterDialogItemEnable, but against the committed positions, so
     * that checkDatas can choose defaults before any dialog has been opened.
     */
    public boolean getFilterDialogItemEnable2(int dialogType, int pos) {
        AppMethodBeat.i(639);
        boolean result = true;
        switch (dialogType) {
            case 1://科目
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(pos).getId());
                break;
            case 2://学期
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(selectedSubjectPos).getId(),
                        getSelectedGrade(pos).getId());
                break;
            case 3://教材版本
                result = depthStudyManager.isExistInRelative(
                        getSelectedSubject(selectedSubjectPos).getId(),
                        getSelectedGrade(selectedGradePos).getId(),
                        getSelectedBookVersion(pos).getId());
                break;
            default:
                break;
        }
        AppMethodBeat.o(639);
        return result;
    }

    /**
     * Clears one pending position to -1; if it is committed unchanged, the getters return an empty
     * bean for that filter.
     */
    @Override
    public void setFilterDialogItemUnEnable(int dialogType) {
        switch (dialogType) {
            case 1:
                tempSubjectPos = -1;
                break;
            case 2:
                tempGradePos = -1;
                break;
            case 3:
                tempBookVersionPos = -1;
                break;
            default:
                break;
        }
    }

    /**
     * Commits all three pending positions at once and syncs subjectId with the committed subject,
     * which clears the -1 state that onResume checks.
     */
    @Override
    public void setSelectedPositions() {
        AppMethodBeat.i(640);
        selectedGradePos = tempGradePos;
        selectedSubjectPos = tempSubjectPos;
        selectedBookVersionPos = tempBookVersionPos;
        try {
            // With no list or a -1 position the lookup throws; the exception is caught and
            // subjectId keeps its old value.
            subjectId = mSubjectList.get(selectedSubjectPos).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BuryEvent registerBuryEvent = new BuryEvent();
        registerBuryEvent.setType(1001);
        registerBuryEvent.setName("数据范围-我的学情");

        // Records a data point with the new selection; the final true flag tells it apart from the
        // one sent by clickOnPlayKnowledgeGraph.
        DataPointsBuriedUtils.INSTANCE.setKnowledgePointExercise(
                getSelectedSubject().getId(), getSelectedSubject().getName(),
                getSelectedGrade().getId(), getSelectedGrade().getName(),
                getSelectedBookVersion().getId(), getSelectedBookVersion().getName(),true);
        AppMethodBeat.o(640);
    }

    /**
     * True for a non-student viewer with a positive class id; only then does a reply refresh the
     * title.
     */
    public boolean isForClass() {
        AppMethodBeat.i(641);
        boolean result = !XHApplication.isStudent() && classId > 0;
        AppMethodBeat.o(641);
        return result;
    }

    //IMyStudyInfoPresenter 结束

}
