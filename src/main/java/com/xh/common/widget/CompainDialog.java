/*
 * Shows a complaint dialog for a question. Reasons are read as JSON from preferences and shown as
 * single-select tags in a FlowTagView. On confirm, the selected indexes and the trimmed text go to
 * TopicRequest.doComplain. The list, the adapter and the click and select listeners all work on
 * the same ItemBean objects, so a selection change only has to flip flags and refresh the adapter.
 * The shared progress indicator is shown before the request and hidden on every exit path, and the
 * dialog is dismissed after success, failure or a missing server id.
 */
package com.xh.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.questionBean.QuestionBean;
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

/**
 * A new dialog is built when no earlier one is showing. The tag list and choiceIds are instance fields that each show
 * reuses.
 */
public class CompainDialog {

    private AlertDialog alertDialog;

    public CompainDialog() {
        AppMethodBeat.i(144567);
        AppMethodBeat.o(144567);
    }

    public void showComplainDialog(final Activity activity, final QuestionBean questionBean) {
        AppMethodBeat.i(144568);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_complain_2, null);
        // Reuses the dialog already on screen instead of stacking a second one.
        if (null == alertDialog || !alertDialog.isShowing()) {
            alertDialog = AlertDialogUtil.showFullDialog(view);
        }
        // Outside taps do not close the dialog. It closes through the close image or after a
        // submit.
        alertDialog.setCanceledOnTouchOutside(false);

        FlowTagView flowTagView = view.findViewById(R.id.flow_tag_view);
        View confirm = alertDialog.findViewById(R.id.tv_confirm);
        final TagAdapter tagAdapter;
        final EditText editText = view.findViewById(R.id.editContent);


        flowTagView.mTagCheckMode = 1;

        // Clearing the list means repeated shows do not pile up old reasons. If the JSON is empty
        // or fails to parse, the list stays empty.
        list.clear();

        String json = PreferenceUtil.getQuestionAppealDtos();

        if(!TextUtils.isEmpty(json)){
            Gson gson=new Gson();
            try {
                // Gson replaces the field with a new list, so the adapter created below must get
                // this reference and not an earlier one.
                list = gson.fromJson(json,new TypeToken<List<ItemBean>>(){}.getType());
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }

        // 默认选中第一项
        if(!Utils.isListEmpty(list)){
            ItemBean itemBean =list.get(0);
            if(itemBean!=null){
                itemBean.setSelected(true);
            }
        }


        // The adapter holds the same list, so setSelected calls made here show up on
        // notifyDataSetChanged.
        tagAdapter = new TagAdapter( activity, list);
        flowTagView.setAdapter(tagAdapter);
        flowTagView.setOnTagSelectListener(new FlowTagView.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagView parent, List<Integer> selectedList) {
                AppMethodBeat.i(116121);
                // Only the first entry of selectedList counts, which makes the tags single-select.
                // For three items and [2], items 0 and 1 are cleared and item 2 is set.
                for (int i=0;i<list.size();i++){
                    ItemBean itemBean =list.get(i);
                    itemBean.setSelected(false);
                    if(i == selectedList.get(0)){
                        itemBean.setSelected(true);
                    }
                }
                tagAdapter.notifyDataSetChanged();
                AppMethodBeat.o(116121);
            }
        });

        tagAdapter.notifyDataSetChanged();


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(139944);
                // Cleared on each click so earlier presses leave nothing behind. Positions are
                // sent as strings, not keys, so item 1 selected gives ["1"].
                choiceIds.clear();
                for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected) {
                            choiceIds.add(String.valueOf(i));
                        }
                }
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgress();
                }

                // Without a server id no request is made: progress is hidden, an error toast shows
                // and the dialog closes.
                if (TextUtils.isEmpty(questionBean.getStudentQuestionBean().getServerId())) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideProgress();
                    }
                    CustomToastUtil.showErrorToast("未获取到局ID");
                    dismissDialog();
                    // Every return path of this handler reports the click before leaving.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(139944);
                    return;
                }
                TopicRequest.doComplain(questionBean.getStudentQuestionBean().getServerId(), (int) UserManager.getInstance().getLongUserId(),
                        questionBean.getQuestionId(),
                        Utils.list2String(choiceIds), editText.getText().toString().trim(), new RequestCallBack.HttpCallBack() {
                            @Override
                            public void success(String response) {
                                AppMethodBeat.i(122777);
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).hideProgress();
                                }

                                CustomToastUtil.showSuccessToast("申诉已提交，等待处理");
                                dismissDialog();
                                AppMethodBeat.o(122777);
                            }

                            @Override
                            public void failed(RequestFailBean requestFailBean) {
                                AppMethodBeat.i(122779);
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).hideProgress();
                                    ((BaseActivity) activity).httpFailed(requestFailBean);
                                }
                                dismissDialog();
                                AppMethodBeat.o(122779);
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(139944);
            }
        });
        confirm.setTag(alertDialog);

        alertDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(125471);
                // Guarded so a dialog that is already closed is not dismissed again.
                if (null != alertDialog && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(125471);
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
                AppMethodBeat.i(130011);
                String content = s.toString().trim();
                // Whitespace-only input counts as empty, so confirm stays disabled until real text
                // is typed.
                confirm.setEnabled(!TextUtils.isEmpty(content));
                AppMethodBeat.o(130011);
            }
        });

        AppMethodBeat.o(144568);
    }

    /**
     * Called from both request callbacks. The isShowing check makes a late callback after the user
     * closed the dialog do nothing.
     */
    private void dismissDialog() {
        AppMethodBeat.i(144569);
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AppMethodBeat.o(144569);
    }

    /**
     * Instance field reused by every confirm click on this object.
     */
    private List<String> choiceIds = new ArrayList<>();

    /**
     * Shared by the select listener, the confirm handler and the adapter of the current show.
     */
    private List<ItemBean> list = new ArrayList<>();

    /**
     * One complaint reason from the stored JSON. Its value is the tag text and isSelected tracks
     * the single choice.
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
     * Renders each ItemBean as a tag view and reads selection state straight from the shared list.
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
            AppMethodBeat.i(143589);
            int size = list.size();
            AppMethodBeat.o(143589);
            return size;
        }

        @Override
        public ItemBean getItem(int position) {
            AppMethodBeat.i(143591);
            ItemBean itemBean = list.get(position);
            AppMethodBeat.o(143591);
            return itemBean;
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, matching the index-based choice ids sent on confirm.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppMethodBeat.i(143597);
            ViewHolder viewHolder;
            // Recycled views keep their ViewHolder in the view tag, so the lookup by id runs only
            // when a view is inflated.
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag_complain, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ItemBean tag = getItem(position);
            viewHolder.tagText.setText(tag.getValue());
            viewHolder.tagText.setSelected(tag.isSelected());
            // Both branches set the state on each bind, so a recycled view never keeps a stale
            // enabled flag. A selected tag is shown selected and disabled.
            if (tag.isSelected() ) {
                viewHolder.tagText.setEnabled(false);
            } else {
                viewHolder.tagText.setEnabled(true);
            }
            AppMethodBeat.o(143597);
            return convertView;
        }

        /**
         * ButterKnife.bind fills tagText through the matching generated ViewHolder binding class.
         */
        static class ViewHolder {
            @BindView(R.id.tagText)
            TextView tagText;

            ViewHolder(View view) {
                AppMethodBeat.i(143732);
                ButterKnife.bind(this, view);
                AppMethodBeat.o(143732);
            }
        }
    }
}
