/*
 * Shows a dialog listing the student's collect categories so a question can be filed under one,
 * moved to another, or removed from its collection. Callers configure it through the chained
 * setters before showing it. initView picks the title and button texts from whether
 * collectPrimaryId is set, and initData fetches the categories and moves the preselected one to
 * the top. The adapter's click handler keeps one item checked. OK reads the checked item and sends
 * a new-collect or an update request, cancel either just closes or sends an uncollect request, and
 * the footer closes this dialog and hands its state to a create-category dialog.
 */
package com.xh.abrustu.wrongquestion.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.abrustu.wrongquestion.adapter.CollectListAdapter;
import com.xh.abrustu.wrongquestion.view.CollectFooterView;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.db.tableBean.StudentCollectAnswerBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OldCollectListDialogFragment extends BaseDialogFragment {

    /**
     * Upper limit on the number of categories: once the loaded list holds 15 items, the footer
     * shows a toast instead of opening the create dialog, so a 16th cannot be added from here.
     */
    private final static int MAX_COUNT = 15;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    @BindView(R.id.okText)
    TextView okText;

    CollectListAdapter listAdapter;
    CollectFooterView footerView;
    private String questionId;
    private String bookId;
    /**
     * Category the question is already collected in; null or empty means it is not collected yet,
     * which changes the texts, what cancel does and whether OK creates or updates.
     */
    private String collectPrimaryId;
    /**
     * Category to check and move to the top after loading; it can differ from collectPrimaryId
     * when set through the protected setter.
     */
    private String selectedPrimaryId;
    private boolean isWrongList;
    private int subjectId;
    private StudentCollectAnswerBean studentAnswer;

    public OldCollectListDialogFragment setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public OldCollectListDialogFragment setStudentAnswer(StudentCollectAnswerBean studentAnswer) {
        this.studentAnswer = studentAnswer;
        return this;
    }

    public OldCollectListDialogFragment setWrongList(boolean wrongList) {
        isWrongList = wrongList;
        return this;
    }

    public OldCollectListDialogFragment setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public OldCollectListDialogFragment setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    /**
     * Sets only the preselection and leaves collectPrimaryId as it was, so the collected or
     * not-collected behaviour is unchanged.
     */
    protected OldCollectListDialogFragment setSelectedPrimaryId(String primaryId) {
        selectedPrimaryId = primaryId;
        return this;
    }

    public OldCollectListDialogFragment setCollectPrimaryId(String primaryId) {
        // Both fields get the same id, so the category the question is already in starts out
        // checked.
        selectedPrimaryId = collectPrimaryId = primaryId;
        return this;
    }

    /**
     * Returns the primary id of the first checked item, or null when nothing is checked, the
     * adapter is not built yet or its list is null.
     */
    public String getSelectedPrimaryId() {
        String primaryId = null;
        if (listAdapter != null) {
            List<ClassifyResponse> dataList = listAdapter.getList();
            for (int i = 0; dataList != null && i < dataList.size(); i++) {
                ClassifyResponse response = dataList.get(i);
                if (response.isChecked()) {
                    primaryId = response.getPrimaryId();
                    break;
                }
            }
        }

        return primaryId;
    }

    @Override
    public void initView() {
        super.initView();
        // The back key and outside touches do not close it, so it closes only through its buttons,
        // the footer or a load failure.
        setCancelable(false);

        listAdapter = new CollectListAdapter(context);
        listView.setAdapter(listAdapter);
        footerView = new CollectFooterView(context);
        // The footer row follows the categories and opens the create-category flow.
        listView.addFooterView(footerView);
        // 是否错题本
        if (isWrongList || TextUtils.isEmpty(collectPrimaryId)) {
            // 从错题本收藏，或者 未收藏过
            cancelText.setText("取消");
        } else {
            // Only a question that is already collected, opened outside the wrong-question list,
            // offers to remove the collection from this button.
            cancelText.setText("取消收藏");
        }
        // 是否收藏过
        if (TextUtils.isEmpty(collectPrimaryId)) {
            // Null or empty collectPrimaryId means choosing a first category; otherwise the texts
            // speak of changing it.
            dialogTitle.setText("选择收藏分类");
            okText.setText("确定");
        } else {
            dialogTitle.setText("修改收藏分类");
            okText.setText("确定修改");
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Single choice: every item is unchecked before the tapped one is toggled, and since the
        // tapped item was just cleared the toggle sets it checked, so tapping the checked item
        // again keeps it selected.
        listAdapter.setOnItemChildViewClickListener((view, position, viewType, data) -> {
            for (int i = 0; i < listAdapter.getList().size(); i++) {
                listAdapter.getItem(i).setChecked(false);
            }

            ClassifyResponse response = listAdapter.getItem(position);
            response.setChecked(!response.isChecked());
            listAdapter.notifyDataSetChanged();
        });

        footerView.setOnChildViewClickListener((view, position, data) -> {
            // 限制分类个数，不超过15个
            List<ClassifyResponse> classifyList = listAdapter.getList();
            // A null list, before data has loaded, skips the limit check.
            if (classifyList != null && classifyList.size() >= MAX_COUNT) {
                showToast("分类数量已达上限");
                return;
            }
            // This dialog closes first; the new one receives the loaded list, the current check
            // and the question data so it can carry on the collect flow itself.
            dismissDialog();
            OldCreateClassifyDialogFragment fragment = new OldCreateClassifyDialogFragment();
            fragment.setList(listAdapter.getList());
            fragment.setSelectedPrimaryId(getSelectedPrimaryId());
            fragment.setCollectPrimaryId(collectPrimaryId);
            fragment.setQuestionId(questionId);
            fragment.setSubjectId(subjectId);
            fragment.setWrongList(isWrongList);
            fragment.setStudentAnswer(studentAnswer);
            fragment.show(getFragmentManager());
        });
    }

    @Override
    public void initData() {
        super.initData();

        showLoader();
        // The loader stays up until one of the callbacks runs; on error the dialog closes because
        // there is nothing to choose from.
        WrongQuestionApiImpl.getWrongQuestionApi().findCollect(-1, 1, new AbstractOnApiListener<List<ClassifyResponse>>() {
            @Override
            public void onSuccess(List<ClassifyResponse> classifyResponseList) {
                closeLoader();

                List<ClassifyResponse> displayList = classifyResponseList;
                // Without a preselection the server order is kept and nothing is checked by this
                // code.
                if (!TextUtils.isEmpty(selectedPrimaryId)) {
                    displayList = sortList(classifyResponseList);
                }
                listAdapter.setList(displayList);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                closeLoader();

                // 加载失败，关闭弹窗
                dismissDialog();

                Utils.httpFailed(getActivity(), requestFailBean);
            }
        });
    }

    /**
     * Builds a new list in server order, except that an item whose primary id equals
     * selectedPrimaryId is checked and inserted at index 0; for ids [a, b, c] with b selected the
     * result is [b, a, c]. If several match, the last one ends up first. The caller only calls
     * this with a non-empty selectedPrimaryId.
     */
    private List<ClassifyResponse> sortList(List<ClassifyResponse> list) {
        List<ClassifyResponse> displayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ClassifyResponse response = list.get(i);
            if (selectedPrimaryId.equals(response.getPrimaryId())) {
                response.setChecked(true);
                displayList.add(0, response);
            } else {
                displayList.add(response);
            }
        }
        return displayList;
    }

    @OnClick(R.id.cancelText)
    public void onCancelClick(View view) {
        // Same condition as the cancel text in initView, so the button does what its label says.
        if (isWrongList || TextUtils.isEmpty(collectPrimaryId)) {
            // 从错题本收藏，或者 未收藏过
            dismissDialog();
        } else {
            // 取消收藏
            showLoader();

            // Built like the OK request but with collect set to 2 where OK uses 1, and without the
            // student-answer fields.
            CollectRequest saveRequest = new CollectRequest();
            saveRequest.setCollect(2);
            saveRequest.setQuestionId(questionId);
            saveRequest.setSubjectId(subjectId);
            saveRequest.setPackageName("com.xh.abrutch");
            List<String> primaryIdList = new ArrayList<>();
            // The id sent is selectedPrimaryId, which setCollectPrimaryId sets to the collected
            // category, not the item currently checked.
            primaryIdList.add(selectedPrimaryId);
            saveRequest.setTypeList(primaryIdList);
            WrongQuestionApiImpl.getWrongQuestionApi().doCollect(saveRequest, new AbstractOnApiListener<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    closeLoader();
                    dismissDialog();
                    showToast("取消收藏成功");
                }

                @Override
                public void onError(RequestFailBean requestFailBean) {
                    closeLoader();

                    // On failure the dialog stays open and the user can try again.
                    Utils.httpFailed(getActivity(), requestFailBean);
                }
            });
        }
    }

    @OnClick(R.id.okText)
    public void onOkClick(View view) {
        // With nothing checked, a toast asks for a choice and no request is sent.
        String primaryId = getSelectedPrimaryId();
        if (TextUtils.isEmpty(primaryId)) {
            showToast("请选择要收藏的分类");
            return;
        }
        showLoader();

        CollectRequest saveRequest = new CollectRequest();
        saveRequest.setCollect(1);
        saveRequest.setQuestionId(questionId);
        saveRequest.setSubjectId(subjectId);
        saveRequest.setPackageName("com.xh.abrutch");
        List<String> primaryIdList = new ArrayList<>();
        primaryIdList.add(primaryId);
        saveRequest.setTypeList(primaryIdList);

        // Only a first collect carries scene, answer type and student answer; the update request
        // leaves them out even when studentAnswer was set.
        if (TextUtils.isEmpty(collectPrimaryId)) {
            // 未收藏过
            if (studentAnswer != null) {
                saveRequest.setScene(studentAnswer.getScene());
                saveRequest.setAnswerType(studentAnswer.getAnswerType());
                saveRequest.setStudentAnswer(studentAnswer.getStudentAnswer());
            }

            WrongQuestionApiImpl.getWrongQuestionApi().doCollect(saveRequest, new AbstractOnApiListener<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    closeLoader();
                    dismissDialog();
                    showToast("题目收藏成功");
                }

                @Override
                public void onError(RequestFailBean requestFailBean) {
                    closeLoader();

                    Utils.httpFailed(getActivity(), requestFailBean);
                }
            });
        } else {
            // 修改收藏
            WrongQuestionApiImpl.getWrongQuestionApi().doUpdateCollect(saveRequest, new AbstractOnApiListener<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    closeLoader();
                    dismissDialog();
                    showToast("修改收藏成功");

                    // 修改收藏成功后，发送收藏更新事件
                    CollectEventMsg eventMsg = new CollectEventMsg(primaryId, questionId, 2);
                    // Only an update, not a first collect, posts this event to the event bus,
                    // carrying the new category id and the question id.
                    EventBusUtil.sendMsg(new EventMsg("EVENT_COLLECT_UPDATE", eventMsg));
                }

                @Override
                public void onError(RequestFailBean requestFailBean) {
                    closeLoader();

                    Utils.httpFailed(getActivity(), requestFailBean);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // The layout has to contain the four ids the generated binding looks up, or binding fails.
        return R.layout.dialog_fragment_list_base;
    }
}
