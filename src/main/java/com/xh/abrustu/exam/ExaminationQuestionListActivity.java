/*
 * Shows one exam's questions as a refreshable list and lets the student act on each row. Every
 * resume or pull-down runs getQuestionList: it fetches the exam's question info, asks
 * QuestionManager to merge those question ids, and on success loadQuestionList reads the questions
 * back through TopicListModel. It then lays them out as each parent question followed by its
 * sub-questions and hands the rows to the refresh controller. The counters
 * needShowStudentAnswerSize and cacheSize are shared by the loader, the "answer visible" checkbox
 * and the per-row toggles so that the checkbox tracks whether every answer image is shown. The
 * activity registers with EventBus in initView and unregisters in onDestroy, and a note event
 * updates the matching row's note in place.
 */
package com.xh.abrustu.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.adapter.ExaminationQuestionListAdapter;
import com.xh.abrustu.exam.helper.ExamQuestionDetailsMoreHelper;
import com.xh.abrustu.exam.ui.impl.ExcellentAnswerActivity;
import com.xh.abrustu.exam.view.QuestionNumberPopWindow;
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.networkapi.ExamApiImpl;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.abrustu.networkapi.entity.NoteEventMsg;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionPresenterForExam;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.xhcore.common.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试题目列表
 */
public class ExaminationQuestionListActivity extends BaseRefreshAbsListControllerActivity {

    @BindView(com.xh.common.R.id.contentView)
    protected ListView contentView;
    @BindView(R.id.leftImage)
    protected ImageButton leftImage;
    @BindView(R.id.iv_answer_card)
    protected ImageView ivAnswerCard;
    @BindView(R.id.tv_control_note)
    protected CheckBox tvControlNote;
    @BindView(R.id.tv_control_wrong)
    protected CheckBox tvControlWrong;

    @BindView(R.id.iv_open_number)
    protected ImageView ivOpenNumber;
    @BindView(com.xh.common.R.id.refreshFrameLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.brush_layout_title)
    protected View brushLayoutTitle;

    private int pageSize = 5;
    private int curIndex = 1;
    private List<String> mData = new ArrayList<>();
    private String examId = "";
    /**
     * Maps each sub-question id to its info entry. It is rebuilt on every load so that
     * sub-questions can find their server data after being read from the local model.
     */
    private HashMap<String, ExamQuestionInfoEntity.QuestionInfoDto> sonQuestionHashMap;

    /**
     * Holds the student's exam images from the last successful response. It stays null until then,
     * and the answer-card button passes it to the image viewer as it is.
     */
    private ArrayList<ExamQuestionInfoEntity.ImageDto> examImageList;
    /**
     * Holds the flat server list, with parents and sub-questions mixed, in response order.
     * loadQuestionList reads it from a field rather than from its own parameter.
     */
    private List<ExamQuestionInfoEntity.QuestionInfoDto> questionInfoDtos;

    private ExaminationQuestionListAdapter listAdapter;
    private TopicListModel mModel;
    /**
     * Counts the answer-image rows currently visible. It is compared against
     * needShowStudentAnswerSize to decide the "answer visible" checkbox state.
     */
    private int cacheSize = 0;
    private Disposable disposable;
    /**
     * Counts the rows, parent or sub, whose student answer image can be shown. It is reset to 0
     * before each fetch and incremented only inside loadQuestionList.
     */
    private int needShowStudentAnswerSize = 0;
    private QuestionNumberPopWindow questionNumberPopWindow;
    /**
     * Holds the parent questions only. Each one's position is set during load so that the number
     * popup can jump to its row.
     */
    private List<ExamQuestionInfoEntity.QuestionInfoDto> mStudentParentQuestionBeanList;
    private List<QuestionBean> tempBeanList;
    /**
     * Read once in initView from the module config, and it gates the import action on each row.
     */
    private boolean isOverCome;
    private boolean subQuestionStatus;
    private int subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_question_list;
    }

    @Override
    protected IListAdapter<QuestionBean> createAdapter() {
        listAdapter = new ExaminationQuestionListAdapter(context);
        return listAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        // getStringExtra returns null when the extra is absent, so this replaces the "" default in
        // that case.
        examId = getIntent().getStringExtra("examId");
        subjectId = getIntent().getIntExtra("KEY_SUBJECT_ID", 0);
        subQuestionStatus = getIntent().getBooleanExtra("SUB_QUESTION_STATUS", false);
        mModel = new TopicListModel("", 0);
        isOverCome = ModuleConfigManager.getInstance().isKnowledgeGraphOverComeOpen();
        // Sets the initial state of the wrong-only filter. loadQuestionList later applies the
        // checkbox state to the adapter.
        tvControlWrong.setChecked(getIntent().getBooleanExtra("SUB_QUESTION_WRONG", false));
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        questionNumberPopWindow = new QuestionNumberPopWindow();
        // Automatic pull-down on open is switched off because onResume already triggers the load.
        getRefreshController().setAutoPullDownRefresh(false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        questionNumberPopWindow.setOnChildViewClickListener((view, position, object) -> {
            // The popup reports a list position, which is used directly as the ListView row to
            // scroll to.
            contentView.setSelection(position);
        });

        leftImage.setOnClickListener(v -> {
            finish();
        });

        ivAnswerCard.setOnClickListener(v -> {
            ExamRouter.nextShowImages(context, examImageList);
        });
        ivOpenNumber.setOnClickListener(v -> {
            // The list is null before the first successful load, so the button does nothing until
            // then.
            if (Utils.isListEmpty(mStudentParentQuestionBeanList)) {
                return;
            }
            questionNumberPopWindow.showQuestionNumber(this, brushLayoutTitle, mStudentParentQuestionBeanList, tvControlWrong.isChecked());
        });

        // type selects the action, as labelled below. object is a String image url for type 5 and
        // an Integer picture status for type 6.
        listAdapter.setOnItemChildViewClickListener((view, position, type, object) -> {
            QuestionBean questionBean = listAdapter.getItem(position);
            switch (type) {
                case 1://批改按钮
                    // The question and the adapter's original data are saved before opening the
                    // teacher note screen for this question id and number.
                    TopicUtil.saveQuestion(questionBean, listAdapter.getOriginalData());
                    ExamRouter.nextTeacherExamNote(context, examId,
                            questionBean.getQuestionId(), questionBean.getIndex());
                    break;
                case 2://批改订正按钮
                    ExamRouter.nextExamNote(context, examId, questionBean.getIndex(), questionBean, listAdapter.getList());
                    break;
                case 3: {//导入
                    // Import only runs when the overcome module is enabled; otherwise a tip is
                    // shown and nothing else happens.
                    if (!isOverCome) {
                        KotlinUtils.showTipText();
                        return;
                    }
                    selectQuestionsForExam(questionBean);
                    break;
                }
                case 4: {//播放微课
                    onLectureClick(view, questionBean.getQuestionId());
                    break;
                }
                case 5: {//查看大图
                    DoSpellWordDialog.showPhotoViewCustomCenterDialog(this, (String) object);
                    break;
                }
                case 6: {//答案图片可见状态
                    // The row's own status is updated first, then setControlNoteStatus adjusts the
                    // shared counter and the checkbox.
                    int picStatus = (int) object;
                    questionBean.setPicStatus(picStatus);
                    setControlNoteStatus(picStatus);
                    break;
                }
                case 7: {//优秀答案
                    startExcellentAnswerActivity(questionBean);
                    break;
                }
                case 8: {//更多
                    onMore(questionBean, view);
                    break;
                }

            }
        });

        listAdapter.setSubjectId(subjectId);
        listAdapter.setSubQuestionStatus(subQuestionStatus);

        // Pull-to-refresh uses the same loading path as onResume.
        setOnRefreshListener(this::getQuestionListByUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in note, correction or import screens show when
        // the user returns.
        getQuestionListByUpdateTime();
    }

    public void getQuestionListByUpdateTime() {
        showLoader();
        getQuestionList();
    }

    /**
     * 默认选中[控制答案可见]，cacheSize赋值为需要展示的学生答案数量
     */
    public void initTvControlNote() {
        // Called right after a load, when every row was given picStatus 1, so all answers start
        // visible and the counter starts full.
        tvControlNote.setChecked(true);
        cacheSize = needShowStudentAnswerSize;
    }

    /**
     * 点击[控制答案可见]后，刷新所有题目的图片展示状态
     *
     * @param status 状态值：1为可见，0为不可见
     */
    public void setPicStatus(int status) {
        if (listAdapter == null || Utils.isListEmpty(listAdapter.getOriginalData())) {
            return;
        }
        // Only changes the beans. The caller must redraw the list, which onClick does with
        // notifyDataSetChanged.
        for (QuestionBean questionBean : listAdapter.getList()) {
            questionBean.setPicStatus(status);
        }
    }

    //控制错题可见
    private void updateWrong() {
        if (listAdapter == null || Utils.isListEmpty(listAdapter.getOriginalData())) {
            return;
        }
        // The adapter applies the wrong-only filter from the checkbox's current state.
        listAdapter.changeSubQuestionWrongStatus(tvControlWrong.isChecked());
    }

    @OnClick({R.id.tv_control_note, R.id.tv_control_wrong})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_control_note:
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state here.
                if (tvControlNote.isChecked()) {
                    //选中，赋值最大
                    cacheSize = needShowStudentAnswerSize;
                    setPicStatus(1);
                } else {
                    //反选，赋值为0
                    cacheSize = 0;
                    setPicStatus(0);
                }
                listAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_control_wrong:
                updateWrong();
                break;
        }
    }

    private void onMore(QuestionBean questionBean, View v) {
        // Opens the "more" popup for this question with the current list, anchored to the tapped
        // view and shifted up and left by 10 and 18 dp.
        ExamQuestionDetailsMoreHelper.showPopAndHand(this, getSupportFragmentManager(), subjectId, examId, v, questionBean, listAdapter.getList())
                .showAtAnchorView(v, 2, 4, -DensityUtil.dp2px(10.0F), -DensityUtil.dp2px(18.0F));
    }

    /**
     * 单个题目切换答案图片可见状态后，刷新计数及[控制答案可见]的选中状态。
     *
     * @param status 状态值：1为可见，0为不可见
     */
    public void setControlNoteStatus(int status) {
        // For example, with 3 showable answers and cacheSize 3, hiding one gives 2, which equals 3
        // - 1 and unchecks the box. Hiding another gives 1 and changes nothing. Showing both back
        // reaches 3 and checks the box again. Only the step that crosses the full count changes
        // the checkbox.
        if (status == 1) {
            cacheSize++;
            if (cacheSize == needShowStudentAnswerSize) {
                tvControlNote.setChecked(true);
            }
        } else {
            cacheSize--;
            if (cacheSize == needShowStudentAnswerSize - 1) {
                tvControlNote.setChecked(false);
            }
        }
    }

    /**
     * 根据当前题目进行选题
     */
    private void selectQuestionsForExam(QuestionBean questionBean) {
        SelectQuestionPresenterForExam.Builder builder = new SelectQuestionPresenterForExam.Builder();
        // Builds the exam selection presenter for this one question. The loader is shown and
        // hidden through the listener callbacks while the presenter works.
        builder.setActivity(this)
                .setBookId("EXAM_SCIENCE")
                .setExamId(examId)
                .setSubjectId(subjectId)
                .setCtgk(true)
                .setQuestionId(questionBean.getQuestionId())
                .setOnStartActivityListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        showLoader();
                    }

                    @Override
                    public void onHideProgress() {
                        closeLoader();
                    }
                });
        SelectQuestionPresenterForExam presenter = builder.build();
        presenter.selectQuestion();
    }

    private void startExcellentAnswerActivity(QuestionBean questionBean) {
        //查看优秀答案
        String questionId = questionBean.getQuestionId();
        // Defaults to false when the row has no server info entry.
        boolean isExistLectrue = questionBean.getQuestionInfoDto() != null && questionBean.getQuestionInfoDto().isExistLectrue();
        Intent intent = new Intent(this, ExcellentAnswerActivity.class);
        intent.putExtra("KEY_QUESTION_INDEX", questionBean.getIndex());
        intent.putExtra("KEY_QUESTION_ID", questionId);
        intent.putExtra("KEY_EXAM_ID", examId);
        intent.putExtra("KEY_QUESTIONS_HAS_LECTURE", isExistLectrue);
        ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto = questionBean.getQuestionInfoDto();
        if (questionInfoDto != null) {
            intent.putExtra("isExitTeacherNote", questionInfoDto.isExistTeacherNote());
            // Only the first note url, if any, is passed to the excellent-answer screen.
            List<String> noteList = questionInfoDto.getNoteContent();
            if (!noteList.isEmpty()) {
                intent.putExtra("noteUrl", noteList.get(0));
            }
        }
        startActivity(intent);
    }

    /**
     * 获取题目列表
     */
    public void getQuestionList() {
        showLoader();
        // The counter is cleared before the asynchronous fetch so that loadQuestionList counts
        // from zero.
        needShowStudentAnswerSize = 0;
        ExamApiImpl.getExamApi().examQuestionInfo(examId, new AbstractOnApiListener<ExamQuestionInfoEntity>() {
            @Override
            public void onSuccess(ExamQuestionInfoEntity data) {

                examImageList = data.getStudentExamImagList();
                questionInfoDtos = data.getQuestionInfoDtoList();

                List<String> idList = new ArrayList<>();
                // Ids of every entry, parents and sub-questions alike, are sent to the merge call.
                for (ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto : questionInfoDtos) {
                    idList.add(questionInfoDto.getQuestionId());
                }

                QuestionManager.getInstance().getMergeQuestion(idList, new QuestionManager.QuestionCallBack() {
                    @Override
                    public void exception(String exceptionMessage) {
                        closeLoader();
                        // Each failure path closes the loader, ends the refresh with an error and
                        // shows the failure to the user.
                        getRefreshController().refreshError(new Exception());
                        CustomToastUtil.showErrorToast(exceptionMessage);
                    }

                    @Override
                    public void failed(DataSource dataSource, RequestFailBean failBean) {
                        closeLoader();
                        getRefreshController().refreshError(new Exception());
                        Utils.httpFailed(ExaminationQuestionListActivity.this, failBean);
                    }

                    @Override
                    public void success(DataSource dataSource) {
                        // The success callback carries no questions. loadQuestionList reads them
                        // from TopicListModel by id.
                        loadQuestionList(data);
                    }
                });
            }

            @Override
            public void onError(RequestFailBean failBean) {
                closeLoader();
                getRefreshController().refreshError(new Exception());
                Utils.httpFailed(ExaminationQuestionListActivity.this, failBean);
            }
        });
    }

    private void loadQuestionList(ExamQuestionInfoEntity examQuestionInfoEntity) {
        tempBeanList = new ArrayList<>();
        sonQuestionHashMap = new HashMap<>();

        //母题列表
        mStudentParentQuestionBeanList = new ArrayList<>();
        //区分母题和小题，小题按题目id存入map
        for (int i = 0; i < questionInfoDtos.size(); i++) {
            ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto = questionInfoDtos.get(i);
            String parentQuestionId = questionInfoDto.getParentQuestionId();

            // TopicUtil decides from the parent id alone whether an entry is a sub-question.
            // Sub-questions are only collected here and get attached under their parent below.
            if (TopicUtil.isSonQuestion(parentQuestionId)) {
                sonQuestionHashMap.put(questionInfoDto.getQuestionId(), questionInfoDto);
            } else {
                mStudentParentQuestionBeanList.add(questionInfoDto);
            }
        }

        //母题在列表中的位置，小题也计入
        int index = 0;

        for (int i = 0; i < mStudentParentQuestionBeanList.size(); i++) {
            ExamQuestionInfoEntity.QuestionInfoDto questionInfoEntity = mStudentParentQuestionBeanList.get(i);
            // A parent missing from the local model, or one with an empty stem, is skipped along
            // with its sub-questions and adds no rows.
            QuestionBean questionBean = mModel.queryByQuestionId(questionInfoEntity.getQuestionId());
            if (questionBean == null || TextUtils.isEmpty(questionBean.getStemContent())) {
                continue;
            }
            //此处判断当前题目为需要展示答案图片的情况，则标示增加1
            if (TopicUtil.isShowStudentAnswer(questionInfoEntity, questionBean.getQuestionSystemType())) {
                needShowStudentAnswerSize++;
            }
            questionBean.setQuestionInfoDto(questionInfoEntity);
            // Only right == 1 counts as correct, and every other value marks the question as
            // wrong.
            questionBean.setWrongOnly(!(questionInfoEntity.getRight() == 1));
            questionBean.setTagRelationBeans(mModel.loadTagListByQuestionId(questionInfoEntity.getQuestionId()));
            // The display number is the place in the parent list, so a skipped parent leaves a
            // gap. With parents A, B and C where B is skipped, A is 1 and C is 3.
            questionBean.setIndex(i + 1);
            //默认选中
            questionBean.setPicStatus(1);
            // position is the row in tempBeanList. If A has 2 sub-questions, A is row 0, its
            // sub-questions are rows 1 and 2, and the next kept parent is row 3.
            questionInfoEntity.setPosition(index);
            index++;
            tempBeanList.add(questionBean);
            //设置小题
            if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {
                List<QuestionBean> sonQuestionBeanList = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                for (int j = 0; j < sonQuestionBeanList.size(); j++) {
                    index++;
                    QuestionBean sQuestionBean = sonQuestionBeanList.get(j);
                    // This may be null when the sub-question's id was not in the response.
                    ExamQuestionInfoEntity.QuestionInfoDto sonQuestionEntity = sonQuestionHashMap.get(sQuestionBean.getQuestionId());
                    // Sub-questions are numbered from 1 within their parent and carry the parent's
                    // number for display.
                    sQuestionBean.setIndex(j + 1);
                    sQuestionBean.setQuestionInfoDto(sonQuestionEntity);
                    sQuestionBean.setParentIndex(questionBean.getIndex());
                    // Sub-questions take the parent's wrong flag, not their own right value.
                    sQuestionBean.setWrongOnly(questionBean.isWrongOnly());
                    sQuestionBean.setPicStatus(1);
                    if (TopicUtil.isShowStudentAnswer(sonQuestionEntity, sQuestionBean.getQuestionSystemType())) {
                        needShowStudentAnswerSize++;
                    }
                }
                questionBean.setSonQuestionList(sonQuestionBeanList);
                tempBeanList.addAll(sonQuestionBeanList);
            }
        }

        closeLoader();
        // The counter is made full before the adapter receives the rows, matching the picStatus 1
        // set on every row above.
        initTvControlNote();
        listAdapter.setSubQuestionWrongStatus(tvControlWrong.isChecked());
        // The wrong-only filter is set on the adapter before the new rows are handed over.
        getRefreshController().refreshComplete(tempBeanList);

    }

    public void updateStudentNote(String qid, String url) {
        List<QuestionBean> originDatas = listAdapter.getOriginalData();
        // Only the first row with this question id is updated. An empty url clears the note list,
        // and any other url replaces it with a single-item list.
        for (QuestionBean bean : originDatas) {
            if (TextUtils.equals(qid, bean.getQuestionId())) {
                if (bean.getQuestionInfoDto() == null) {
                    break;
                }
                if (TextUtils.isEmpty(url)) {
                    bean.getQuestionInfoDto().setNoteContent(new ArrayList<String>());
                } else {
                    bean.getQuestionInfoDto().setNoteContent(Arrays.asList(url));
                }
                break;
            }
        }
        listAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg message) {
        String action = message.action;
        // Other actions are ignored. For this action the payload is cast to NoteEventMsg.
        if (action.equals("NOTE_MSG_ACTION")) {
            NoteEventMsg eventMsg = (NoteEventMsg) message.getObject();
            updateStudentNote(eventMsg.getQuestionId(), eventMsg.getNoteContent());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering stops note events from reaching the activity after it is destroyed.
            EventBus.getDefault().unregister(this);
        }
    }

    public void onLectureClick(View v, String questionId) {
        MicroLectureDialog microLectureDialog = new MicroLectureDialog();
        // The dialog gets the question id through its arguments bundle.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_QUESTION_ID", questionId);
        microLectureDialog.setArguments(bundle);
        microLectureDialog.show(getSupportFragmentManager(), "micro_lecture");
        // When a lecture is picked, its file is downloaded and the local path is handed to the
        // player. A failed download does nothing beyond hiding the loader through the progress
        // callbacks.
        microLectureDialog.setOnLectureClickCallback((url, lectureId) -> {
            ResourceDownloadManager resourceDownloadManager = new ResourceDownloadManager();
            resourceDownloadManager.downLectureFile(url, new ResourceDownloadManager.OnDownLectureFileListener() {

                @Override
                public void onDownloadFinish(String path) {
                    Utils.startLecturePlayer(path, lectureId, 1, ExaminationQuestionListActivity.this);
                }

                @Override
                public void onDownloadFailure() {
                }

                @Override
                public void onShowProgress() {
                    showLoader();
                }

                @Override
                public void onHideProgress() {
                    closeLoader();
                }
            });

        });
    }

}
