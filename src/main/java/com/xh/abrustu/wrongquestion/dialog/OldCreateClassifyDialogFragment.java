/*
 * Shows a dialog where the user types a new category name, creates that category on the server,
 * and then files the current question into it. The caller fills the question, subject, collect and
 * answer fields through the setters before showing the dialog. The text watcher keeps the confirm
 * button enabled only while the trimmed input is non-empty. On confirm, onOkClick rejects names
 * already in the list, then chains two requests: the category is created first, and its returned
 * primary id goes into a collect or update-collect request. Every failure closes the loader and
 * passes the error to Utils.httpFailed.
 */
package com.xh.abrustu.wrongquestion.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.db.tableBean.StudentCollectAnswerBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OldCreateClassifyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.contentText)
    EditText contentText;
    @BindView(R.id.confirmText)
    TextView confirmText;

    /**
     * Existing categories, used only for the duplicate-name check; when null, the check is skipped
     * and any name is sent.
     */
    private List<ClassifyResponse> list;
    private boolean isWrongList;
    private int subjectId;
    private String questionId;
    /**
     * Null or empty means the question has no collect record yet, so onOkClick calls doCollect;
     * any other value makes it call doUpdateCollect.
     */
    private String collectPrimaryId;
    private String selectedPrimaryId;
    /**
     * Optional; its scene, answer type and answer are copied into the request only on the
     * new-collect path.
     */
    private StudentCollectAnswerBean studentAnswer;

    public void setStudentAnswer(StudentCollectAnswerBean studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setCollectPrimaryId(String collectPrimaryId) {
        this.collectPrimaryId = collectPrimaryId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setWrongList(boolean wrongList) {
        isWrongList = wrongList;
    }

    public void setList(List<ClassifyResponse> list) {
        this.list = list;
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public OldCreateClassifyDialogFragment setSelectedPrimaryId(String selectedPrimaryId) {
        this.selectedPrimaryId = selectedPrimaryId;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_create_classify;
    }


    @Override
    public void initListener() {
        super.initListener();
        // The dialog cannot be dismissed by the back key or an outside touch, so only the cancel
        // button or a successful request closes it.
        setCancelable(false);
        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input made only of spaces, such as "   ", trims to length 0 and keeps confirm
                // disabled.
                if (editable.toString().trim().length() > 0) {
                    confirmText.setEnabled(true);
                } else {
                    confirmText.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.cancelText)
    public void onCancelClick(View view) {
        dismissDialog();
    }

    @OnClick(R.id.confirmText)
    public void onOkClick(View view) {
        // Trimmed the same way as in the watcher, so " Math " is both checked and sent as "Math".
        final String newName = contentText.getText().toString().trim();
        // The match is exact and case-sensitive; a duplicate shows a toast and returns before any
        // network call.
        if (checkNewName(newName, list)) {
            showToast("分类名称已存在");
            return;
        }

        showLoader();
        // The category must exist first, because the collect request needs the primary id this
        // call returns.
        CollectTypeManager.Companion.getInstance().createCollectType(-1, newName, new AbstractOnApiListener<ClassifyResponse>() {
            @Override
            public void onSuccess(ClassifyResponse response) {
                closeLoader();
                // The dialog closes as soon as the category exists; the follow-up request still
                // runs and reports its result by toast.
                dismissDialog();
                CollectRequest request = new CollectRequest();
                request.setCollect(1);
                request.setQuestionId(questionId);
                request.setSubjectId(subjectId);
                request.setPackageName("com.xh.abrutch");
                // Holds only the new category's id, so the question is filed in exactly that one
                // category.
                List<String> typeList = new ArrayList<>();
                typeList.add(response.getPrimaryId());
                request.setTypeList(typeList);
                showLoader();
                // Without an existing collect record a new one is created, otherwise it is moved to the new category
                if (TextUtils.isEmpty(collectPrimaryId)) {
                    // With no answer bean, these three fields stay unset on the request.
                    if (studentAnswer != null) {
                        request.setScene(studentAnswer.getScene());
                        request.setAnswerType(studentAnswer.getAnswerType());
                        request.setStudentAnswer(studentAnswer.getStudentAnswer());
                    }
                    WrongQuestionApiImpl.getWrongQuestionApi().doCollect(request, new AbstractOnApiListener<Long>() {
                        @Override
                        public void onSuccess(Long result) {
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
                    // The update path sends the same request without the student answer fields.
                    WrongQuestionApiImpl.getWrongQuestionApi().doUpdateCollect(request, new AbstractOnApiListener<Long>() {
                        @Override
                        public void onSuccess(Long result) {
                            closeLoader();
                            dismissDialog();
                            showToast("修改收藏成功");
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
            public void onError(RequestFailBean requestFailBean) {
                // If creating the category fails, the dialog stays open so the user can edit the
                // name and retry, or cancel.
                closeLoader();
                Utils.httpFailed(getActivity(), requestFailBean);
            }
        });
    }

    /**
     * Returns true at the first entry whose type name equals newName, and false for a null or
     * empty list.
     */
    private boolean checkNewName(String newName, List<ClassifyResponse> list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getTypeName().equals(newName)) {
                return true;
            }
        }
        return false;
    }
}
