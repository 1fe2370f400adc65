/*
 * Shows a full-screen complaint dialog with single-choice reason tags and a text box, then submits
 * the complaint for a target id and type. The reasons come from JSON stored in PreferenceUtil.
 * Each ItemBean carries its own selected flag, which the tag listener rewrites and TagAdapter
 * reads to draw. On confirm, the indexes of the selected items, the trimmed text and the user id
 * go to TopicRequest.doComplain2. The reply hides the activity's loader and closes the dialog, and
 * only success shows a toast and notifies the listener.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CompainDialog2 {
    /**
     * Rebuilt on each confirm click from the selected items' list indexes, not their keys.
     */
    private List<String> choiceIds = new ArrayList<>();
    public OnCompainFinishListener onCompainFinishListener;
    private AlertDialog alertDialog;
    private List<ItemBean> list = new ArrayList<>();

    public void showComplainDialog(Activity activity, final String targetId, final String targetType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_complain_2, null);
        // A new dialog is created only when none exists or the previous one is no longer showing.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = AlertDialogUtil.showFullDialog(view);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        FlowTagView tags = view.findViewById(R.id.flow_tag_view);
        final EditText editText = view.findViewById(R.id.editContent);

        tags.mTagCheckMode = 1;

        // The list is emptied first. If the JSON is empty or malformed, it stays empty and no tags
        // appear.
        list.clear();
        String questionAppealDtos = PreferenceUtil.getQuestionAppealDtos();
        if (!TextUtils.isEmpty(questionAppealDtos)) {
            try {
                list = new Gson().fromJson(questionAppealDtos, new TypeToken<List<ItemBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The first reason is preselected, so a non-empty list always has one tag chosen before
        // the user taps.
        if (!Utils.isListEmpty(list)) {
            ItemBean itemBean = list.get(0);
            if (itemBean != null) {
                itemBean.setSelected(true);
            }
        }
        final TagAdapter tagAdapter = new TagAdapter(activity, list);
        tags.setAdapter(tagAdapter);


        // Keeps exactly one item selected, the one at the first index in selectedList. For
        // example, [2] on a four-item list leaves only item 2 selected, and the redraw shows it.
        tags.setOnTagSelectListener((parent, selectedList) -> {
            for (int i = 0; i < list.size(); i++) {
                ItemBean itemBean = list.get(i);
                itemBean.setSelected(false);
                if (i == selectedList.get(0)) {
                    itemBean.setSelected(true);
                }
            }
            tagAdapter.notifyDataSetChanged();
        });

        tagAdapter.notifyDataSetChanged();
        final View confirm = alertDialog.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v -> {
            choiceIds.clear();
            // With item 1 selected, choiceIds becomes ["1"], which is joined by Utils.list2String
            // for the request.
            for (int i = 0; i < list.size(); i++) {
                ItemBean itemBean = list.get(i);
                if (itemBean.isSelected()) {
                    choiceIds.add(String.valueOf(i));
                }
            }
            // The loader call depends on which base class the activity extends; any other activity
            // shows no progress indicator.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgress();
            } else if (activity instanceof BaseBrushActivity) {
                ((BaseBrushActivity) activity).showLoader();
            }
            // The long user id is cast to int, and the text is trimmed before sending.
            TopicRequest.doComplain2((int) UserManager.getInstance().getLongUserId(), targetId, targetType, Utils.list2String(choiceIds), editText.getText().toString().trim(), new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String result) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideProgress();
                    } else if (activity instanceof BaseBrushActivity) {
                        ((BaseBrushActivity) activity).closeLoader();
                    }
                    // Success hides the loader, shows a toast, closes the dialog and then calls
                    // the listener if one is set.
                    CustomToastUtil.showSuccessToast("申诉已提交，等待处理");
                    dismissDialog();
                    if (onCompainFinishListener != null) {
                        onCompainFinishListener.onCompainFinish();
                    }
                }

                @Override
                public void failed(RequestFailBean failBean) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideProgress();
                    } else if (activity instanceof BaseBrushActivity) {
                        ((BaseBrushActivity) activity).closeLoader();
                    }
                    // Failure hands failBean to Utils.httpFailed and also closes the dialog, but
                    // the finish listener is not called.
                    Utils.httpFailed(activity, failBean);
                    dismissDialog();
                }
            });
        });
        confirm.setTag(alertDialog);
        // The close image dismisses the dialog without sending anything.
        alertDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the trimmed text is non-empty. Until the first
                // edit, its state is whatever the layout sets.
                confirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    final void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setOnCompainFinishListener(OnCompainFinishListener onCompainFinishListener) {
        this.onCompainFinishListener = onCompainFinishListener;
    }

    public interface OnCompainFinishListener {
        void onCompainFinish();
    }

    /**
     * key and value are filled from the stored JSON, while isSelected is screen state set by the
     * dialog's code.
     */
    public class ItemBean {
        private String key;
        private String value;
        private boolean isSelected;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Reads the list it is given by reference, so selection flags changed on those ItemBeans show
     * up after notifyDataSetChanged.
     */
    public static class TagAdapter extends BaseAdapter {
        public Context context;
        public List<ItemBean> list;

        public TagAdapter(Context context, List<ItemBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ItemBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag_complain, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ItemBean itemBean = getItem(position);
            holder.tagText.setText(itemBean.getValue());
            // A selected tag is shown selected and disabled, and every other tag is enabled.
            // Recycled rows are always reset both ways.
            holder.tagText.setSelected(itemBean.isSelected());
            if (itemBean.isSelected()) {
                holder.tagText.setEnabled(false);
            } else {
                holder.tagText.setEnabled(true);
            }
            return convertView;
        }

        static class ViewHolder {
            @BindView(R.id.tagText)
            TextView tagText;

            /**
             * ButterKnife.bind fills tagText from the row view by id.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
