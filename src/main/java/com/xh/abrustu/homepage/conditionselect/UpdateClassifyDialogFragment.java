/*
 * Shows a dialog that cannot be cancelled, where the user enters a category name, either to create
 * a new ClassifyResponse or to rename an existing one. Calling setResponse before showing switches
 * it to rename mode and prefills the current name, while setList supplies the entries used to
 * check for duplicates. On confirm, a trimmed name that is not already used is written into the
 * response, or into a newly built custom one, and handed to OnClassifyUpdateListener. The listener
 * must be set for confirm to do anything.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.brush.activity.BaseDialogFragment;

import java.util.List;
import java.util.Random;

public class UpdateClassifyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.contentText)
    EditText contentText;
    @BindView(R.id.confirmText)
    TextView confirmText;

    private List<ClassifyResponse> list;
    /**
     * Null means create mode. When set, onOkClick renames this same object in place, so the
     * caller's instance sees the new name.
     */
    private ClassifyResponse response;

    public void setList(List<ClassifyResponse> list) {
        this.list = list;
    }

    public UpdateClassifyDialogFragment setResponse(ClassifyResponse response) {
        this.response = response;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_create_classify;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back presses and outside taps are ignored, so the dialog closes only through
        // dismissDialog in the two click handlers.
        setCancelable(false);

        if (response != null) {
            titleText.setText("修改分类名称");
            contentText.setText(response.getTypeName());
            CharSequence text = contentText.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                // Moves the cursor to the end of the prefilled name, e.g. after a 4-character name
                // the selection sits at index 4.
                Selection.setSelection(spanText, text.length());
            }
        }

        // The watcher is registered after the prefill, so the setText above does not trigger it,
        // and the confirm button's first state comes from the layout. From then on, confirm is
        // enabled only while the trimmed text is non-empty, e.g. typing only spaces disables it.
        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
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
        String newName = contentText.getText().toString().trim();
        // The comparison is exact and case-sensitive against every entry in list. In rename mode,
        // submitting the unchanged name therefore matches the item itself and is refused.
        if (checkNewName(newName, list)) {
            showToast("分类名称已存在");
            return;
        }
        // With no listener set, nothing happens and the dialog stays open.
        if (onClassifyUpdateListener != null) {
            if (response != null) {
                response.setTypeName(newName);
            } else {
                // A new entry is marked custom and unchecked, and gets a random long as its id.
                // nextLong can be negative, giving an id with a leading minus sign.
                response = new ClassifyResponse()
                        .setChecked(false)
                        .setCustom(true)
                        .setPrimaryId("" + new Random().nextLong())
                        .setTypeName(newName);
            }
            onClassifyUpdateListener.onUpdate(response);
            dismissDialog();
        }
    }

    private boolean checkNewName(String newName, List<ClassifyResponse> list) {
        // A null list is treated as having no names, so any non-empty name passes.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getTypeName().equals(newName)) {
                return true;
            }
        }
        return false;
    }

    public void setOnClassifyUpdateListener(OnClassifyUpdateListener onClassifyUpdateListener) {
        this.onClassifyUpdateListener = onClassifyUpdateListener;
    }

    public OnClassifyUpdateListener onClassifyUpdateListener;

    public interface OnClassifyUpdateListener {
        void onUpdate(ClassifyResponse response);
    }
}
