/*
 * Lets the user create a new collection category for a subject and, when a question id was given,
 * collects that question into the new category at once. Callers set the subject, existing
 * categories, update listener and optional question id and answer before showing the dialog.
 * Confirm checks the name against the existing list and creates the category through
 * CollectTypeManager. It then reports the result to the listener and chains into
 * WrongQuestionApiImpl doCollect with the new category's primary id. A loader is shown around each
 * request and closed on both success and error.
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
import com.xh.abrustu.homepage.conditionselect.UpdateClassifyDialogFragment;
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

public class CreateClassifyDialogFragment extends BaseDialogFragment {

    private String questionId;
    private int subjectId;
    private String selectedPrimaryId;
    /**
     * Existing categories of the subject, used only to reject a duplicate name; null skips that
     * check.
     */
    private List<ClassifyResponse> list;

    private UpdateClassifyDialogFragment.OnClassifyUpdateListener onClassifyUpdateListener;
    /**
     * Optional answer context copied into the collect request; when null those request fields stay
     * unset.
     */
    private StudentCollectAnswerBean studentAnswer;

    @BindView(R.id.contentText)
    EditText contentText;
    @BindView(R.id.confirmText)
    TextView confirmText;

    public UpdateClassifyDialogFragment.OnClassifyUpdateListener getOnClassifyUpdateListener() {
        return onClassifyUpdateListener;
    }

    public void setStudentAnswer(StudentCollectAnswerBean studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setList(List<ClassifyResponse> list) {
        this.list = list;
    }

    public CreateClassifyDialogFragment setSelectedPrimaryId(String selectedPrimaryId) {
        this.selectedPrimaryId = selectedPrimaryId;
        return this;
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(4580);
        super.initListener();
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // cancel or a successful request.
        setCancelable(false);
        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(4575);
                // Confirm is enabled only while the trimmed text is non-empty, so a name of only
                // spaces cannot be submitted.
                if (s.toString().trim().length() > 0) {
                    confirmText.setEnabled(true);
                } else {
                    confirmText.setEnabled(false);
                }
                AppMethodBeat.o(4575);
            }
        });
        AppMethodBeat.o(4580);
    }

    @OnClick(R.id.cancelText)
    public void onCancelClick(View view) {
        AppMethodBeat.i(4581);
        dismissDialog();
        AppMethodBeat.o(4581);
    }

    @OnClick(R.id.confirmText)
    public void onOkClick(View view) {
        AppMethodBeat.i(4582);
        String content = contentText.getText().toString().trim();
        // The name is trimmed before the duplicate check and before it is sent, so " abc " matches
        // an existing "abc".
        if (checkNewName(content, list)) {
            showToast("分类名称已存在");
            AppMethodBeat.o(4582);
            return;
        }
        showLoader();
        CollectTypeManager.Companion.getInstance().createCollectType(subjectId, content, new AbstractOnApiListener<ClassifyResponse>() {
            @Override
            public void onSuccess(ClassifyResponse response) {
                AppMethodBeat.i(4573);
                closeLoader();
                dismissDialog();
                // The listener is called without a null check, so setOnClassifyUpdateListener has
                // to be called before a create can succeed.
                onClassifyUpdateListener.onUpdate(response);
                // With no question id the dialog only creates the category; otherwise the question
                // is collected into it straight away.
                if (TextUtils.isEmpty(questionId)) {
                    AppMethodBeat.o(4573);
                    return;
                }
                collectQuestion(response);
                AppMethodBeat.o(4573);
            }

            @Override
            public void onError(RequestFailBean fail) {
                AppMethodBeat.i(4574);
                closeLoader();
                Utils.httpFailed(getActivity(), fail);
                AppMethodBeat.o(4574);
            }
        });
        AppMethodBeat.o(4582);
    }

    private void collectQuestion(ClassifyResponse response) {
        AppMethodBeat.i(4583);
        CollectRequest request = getCollectRequest(response);
        showLoader();
        // This runs after the create step has already dismissed the dialog. On success it closes
        // the loader, dismisses again and shows a toast that the question was collected.
        WrongQuestionApiImpl.getWrongQuestionApi().doCollect(request, new AbstractOnApiListener<Long>() {
            @Override
            public void onSuccess(Long response) {
                AppMethodBeat.i(4577);
                closeLoader();
                dismissDialog();
                showToast("题目收藏成功");
                AppMethodBeat.o(4577);
            }

            @Override
            public void onError(RequestFailBean fail) {
                AppMethodBeat.i(4578);
                closeLoader();
                Utils.httpFailed(getActivity(), fail);
                AppMethodBeat.o(4578);
            }
        });
        AppMethodBeat.o(4583);
    }

    private CollectRequest getCollectRequest(ClassifyResponse response) {
        AppMethodBeat.i(4584);
        CollectRequest request = new CollectRequest();
        // The request collects the question into exactly one category, the one just created; a
        // response with primary id p gives a type list of [p].
        request.setCollect(1);
        request.setQuestionId(questionId);
        request.setSubjectId(subjectId);
        request.setPackageName("com.xh.abrutch");
        List<String> list = new ArrayList<>();
        list.add(response.getPrimaryId());
        request.setTypeList(list);
        // Scene, answer type and student answer are sent only when an answer was supplied through
        // setStudentAnswer.
        if (studentAnswer != null) {
            request.setScene(studentAnswer.getScene());
            request.setAnswerType(studentAnswer.getAnswerType());
            request.setStudentAnswer(studentAnswer.getStudentAnswer());
        }
        AppMethodBeat.o(4584);
        return request;
    }

    private boolean checkNewName(String name, List<ClassifyResponse> list) {
        AppMethodBeat.i(4585);
        // The null check sits in the loop condition, so a null list returns false and allows any
        // name; the match uses equals, so it is exact and case-sensitive.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getTypeName().equals(name)) {
                AppMethodBeat.o(4585);
                return true;
            }
        }
        AppMethodBeat.o(4585);
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_create_classify;
    }

    public void setOnClassifyUpdateListener(UpdateClassifyDialogFragment.OnClassifyUpdateListener onClassifyUpdateListener) {
        this.onClassifyUpdateListener = onClassifyUpdateListener;
    }
}
