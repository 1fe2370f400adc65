/*
 * Shows a dialog where the user picks an option tag and writes a short reason, then sends it as a
 * complaint, a second appeal or a report, chosen by dialogType. Callers chain the setters and then
 * call showComplainDialog. That method inflates the view, picks texts and the option source by
 * type, parses the options from JSON, wires listeners, restores any saved draft and fills the tag
 * view. Tapping confirm sends the chosen position's key and the text; success and failure both
 * hide progress and dismiss, and success also clears the draft and notifies the listener.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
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
import com.xh.abrustu.networkapi.JudgeApiImpl;
import com.xh.abrustu.networkapi.entity.ReportDescriptionBean;
import com.xh.abrustu.networkapi.entity.TwiceAppealBean;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.JudgeConst;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ComplainDialog {

    /**
     * Enforced by the edit text's length filter and shown as the counter's denominator, so 12
     * typed characters display as "12/50".
     */
    public static final int DESC_MAX_LENGTH = 50;

    private TextView tvFontCount;
    private View closeImage;
    private TextView tvTitle;
    private View confirm;
    private EditText editText;
    private FlowTagView flowTagView;
    private AlertDialog alertDialog;
    private String gameJudgeId;
    private String questionId;
    public OnComplainFinishListener onComplainFinishListener;
    /**
     * Options shown as tags. The list is replaced by the parsed JSON on each show and indexed by
     * chosenPos when a request is sent.
     */
    private List<ItemBean> list = new ArrayList<>();
    private String reportType;
    /**
     * Index of the chosen tag, shared by the tag click listener, draft restore, draft save on
     * close and requestComplain. It defaults to the first option.
     */
    private int chosenPos = 0;
    /**
     * Types 2 and 3 get their own texts and any other value gets the default texts. Only 1, 2 and
     * 3 send a request.
     */
    private int dialogType;
    private ReportDescriptionBean reportDescriptionBean;
    private TwiceAppealBean twiceAppealBean;

    public ComplainDialog() {
    }

    public ComplainDialog setGameJudgeId(String gameJudgeId) {
        this.gameJudgeId = gameJudgeId;
        return this;
    }

    public ComplainDialog setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public ComplainDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public ComplainDialog setReportDescriptionBean(ReportDescriptionBean reportDescriptionBean) {
        this.reportDescriptionBean = reportDescriptionBean;
        return this;
    }

    public ComplainDialog setTwiceAppealBean(TwiceAppealBean twiceAppealBean) {
        this.twiceAppealBean = twiceAppealBean;
        return this;
    }

    /**
     * Call this after the setters, since dialogType and questionId choose the texts, the options
     * and the draft key read here.
     */
    public void showComplainDialog(final Activity activity) {
        String desc, hint;
        View complainView = LayoutInflater.from(activity).inflate(R.layout.dialog_complain_2, null);
        // A new dialog is created on every call so the fields always refer to the shown views; an
        // earlier one still showing is dismissed first.
        dismissDialog();
        alertDialog = AlertDialogUtil.showFullDialog(complainView);
        alertDialog.setCanceledOnTouchOutside(false);
        tvTitle = complainView.findViewById(R.id.tv_title);
        flowTagView = complainView.findViewById(R.id.flow_tag_view);
        editText = complainView.findViewById(R.id.editContent);
        TextView tvAppealType = complainView.findViewById(R.id.tv_appeal_type);
        TextView tvWarnDesc = complainView.findViewById(R.id.tv_warn_desc);
        tvFontCount = complainView.findViewById(R.id.tv_font_count);
        confirm = alertDialog.findViewById(R.id.tv_confirm);
        closeImage = alertDialog.findViewById(R.id.closeImage);
        // Type 3 replaces this with the config read from PaperDB; other types use the options
        // stored in preferences.
        String reportList = PreferenceUtil.getQuestionAppealDtos();
        if (dialogType == 2) {
            tvAppealType.setText("二次申诉：");
            tvTitle.setText("二次申诉");
            desc = "仅支持对裁判结果不认同的题目申诉，误判、错判申诉算失败，乱申诉可能会被关闭申诉权限";
            hint = "请详细说明裁判异议原因，若内容涉嫌言语不当，将禁用申诉功能。";
        } else if (dialogType == 3) {
            tvAppealType.setText("举报类型：");
            tvTitle.setText("裁判理由举报");
            reportList = PaperDBManager.getJudgeReasonReportConfig();
            desc = "正常回复请勿举报，乱举报将受到处罚";
            hint = "请填写举报具体原因，恶意举报属于违规行为。";
        } else {
            desc = "仅支持对裁判结果不认同的题目申诉，误判、错判申诉算失败，乱申诉可能会被关闭申诉权限";
            hint = "请详细说明裁判异议原因，若内容涉嫌言语不当，将禁用申诉功能。";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        // If create throws IndexOutOfBoundsException, the uncoloured builder made above is kept,
        // so the warning still shows.
        try {
            spannableString = SpannableStringBuilderUtil.create("误判、错判申诉算失败，",
                    desc, Utils.getColor(activity, R.color.color_da4e4d));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        tvWarnDesc.setText(spannableString);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESC_MAX_LENGTH)});
        flowTagView.mTagCheckMode = 3;
        // Cleared first so a failed parse or an empty string leaves no options from an earlier
        // show.
        list.clear();
        if (!TextUtils.isEmpty(reportList)) {
            try {
                Gson gson = new Gson();
                list = gson.fromJson(reportList, new TypeToken<List<ItemBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Listeners are attached before recoverData so that restoring saved text fires the
        // watcher, which updates the counter and the confirm button's enabled state.
        initDialogListener(activity);
        recoverData();
        initFlowTagView(activity);
    }

    private void initDialogListener(final Activity activity) {
        confirm.setOnClickListener(v -> {
            // Rapid repeat taps rejected by the utility return early, so they send no extra
            // request.
            if (Utils.isFastDoubleClickForSecond()) {
                return;
            }
            // Line breaks of any style are removed after trimming, so "a\nb" is sent as "ab".
            String content = editText.getText().toString().trim().replaceAll("(\r\n|\r|\n|\n\r)", "");
            requestComplain(activity, gameJudgeId, questionId, content);
        });
        confirm.setTag(alertDialog);
        closeImage.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                // A draft is saved only on dismissal through this close button, and only for types
                // JudgeConst marks as needing it. The key combines type and question id, and the
                // value is "position,text", e.g. "2,abc".
                if (JudgeConst.getNeedConfig(dialogType)) {
                    String content = editText.getText().toString().trim();
                    PaperDBManager.writeString(JudgeConst.getDialogTitle(dialogType, questionId), chosenPos + "," + content);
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
                int length = s.length();
                tvFontCount.setText(String.format(Locale.getDefault(), "%s/" + DESC_MAX_LENGTH, length));
                // Confirm is enabled only while the text has non-blank content.
                confirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Restores a draft written by the close button. "2,abc" splits into ["2","abc"], restoring
     * position 2 and the text. "2," splits into ["2"] because split drops trailing empty strings,
     * so only the position is restored.
     */
    private void recoverData() {
        String localInfo = PaperDBManager.read(JudgeConst.getDialogTitle(dialogType, questionId));
        if (!TextUtils.isEmpty(localInfo)) {
            List<String> localParts = Arrays.asList(localInfo.split(","));
            if (!Utils.isListEmpty(localParts)) {
                chosenPos = NumberUtil.toInt(localParts.get(0));
                flowTagView.setChosenPos(chosenPos);
                if (localParts.size() == 2) {

                    String savedContent = localParts.get(1);
                    editText.setText(savedContent);
                }
            }
        }
    }

    private void initFlowTagView(Activity activity) {
        TagAdapter tagAdapter = new TagAdapter(activity, list);
        flowTagView.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
        // A tag tap only records its position; the selection is read later, when confirm is
        // tapped.
        flowTagView.setOnTagClickListener((textView, parent, position) -> ComplainDialog.this.chosenPos = position);
    }

    private void requestComplain(final Activity activity, String gameJudgeId, String questionId, String description) {
        // Progress is shown for either activity base class; requestSuccess and requestFail hide it
        // the same way.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        } else if (activity instanceof BaseBrushActivity) {
            ((BaseBrushActivity) activity).showLoader();
        }
        // An out-of-range position leaves reportType at its earlier value, which is null if it was
        // never set.
        ItemBean chosenBean = chosenPos >= 0 && chosenPos < list.size() ? list.get(chosenPos) : null;
        if (chosenBean != null) {
            reportType = chosenBean.key;
        }
        // The long user id is narrowed to int for all three requests.
        int studentId = (int) UserManager.getInstance().getLongUserId();
        if (dialogType == 1) {
            TopicRequest.doComplain2(studentId, gameJudgeId,
                    questionId, reportType, description, new RequestCallBack.HttpCallBack() {

                        @Override
                        public void success(String data) {
                            requestSuccess(activity);
                        }

                        @Override
                        public void failed(RequestFailBean errBean) {
                            requestFail(activity, errBean);
                        }
                    });
        } else if (dialogType == 2) {
            // Type 2 needs setTwiceAppealBean before showing. The bean is filled in place with the
            // user, the chosen key as an int and the description.
            twiceAppealBean.setStudentId(studentId);
            twiceAppealBean.setReportType(NumberUtil.toInt(reportType));
            twiceAppealBean.setDescription(description);
            JudgeApiImpl.getJudgeApi().appealTwice(twiceAppealBean, new AbstractOnApiListener<String>() {
                @Override
                public void onSuccess(String response) {
                    requestSuccess(activity);
                }

                @Override
                public void onError(RequestFailBean errBean) {
                    requestFail(activity, errBean);
                }
            });
        } else if (dialogType == 3) {
            // Type 3 needs setReportDescriptionBean before showing. It receives the description
            // and the chosen key as an int.
            reportDescriptionBean.setReportReason(description);
            reportDescriptionBean.setReportType(NumberUtil.toInt(reportType));
            JudgeApiImpl.getJudgeApi().reportDescription(1, reportDescriptionBean, new AbstractOnApiListener<String>() {
                @Override
                public void onSuccess(String response) {
                    requestSuccess(activity);
                }

                @Override
                public void onError(RequestFailBean errBean) {
                    requestFail(activity, errBean);
                }
            });
        }
    }

    /**
     * A failure reports the error and closes the dialog but keeps any saved draft, since only
     * success deletes it.
     */
    private void requestFail(Activity activity, RequestFailBean errBean) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        } else if (activity instanceof BaseBrushActivity) {
            ((BaseBrushActivity) activity).closeLoader();
        }
        Utils.httpFailed(activity, errBean);
        dismissDialog();
    }

    private void requestSuccess(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        } else if (activity instanceof BaseBrushActivity) {
            ((BaseBrushActivity) activity).closeLoader();
        }
        if (dialogType == 3) {
            CustomToastUtil.showSuccessToast("举报已提交，等待处理");
        } else {
            CustomToastUtil.showSuccessToast("申诉已提交，等待处理");
        }
        dismissDialog();
        // The draft is cleared only after success, so the next show for this question starts
        // empty.
        if (JudgeConst.getNeedConfig(dialogType)) {
            PaperDBManager.deleteByKey(JudgeConst.getDialogTitle(dialogType, questionId));
        }
        if (onComplainFinishListener != null) {
            onComplainFinishListener.onComplainFinish();
        }
    }

    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setOnComplainFinishListener(OnComplainFinishListener onComplainFinishListener) {
        this.onComplainFinishListener = onComplainFinishListener;
    }

    public interface OnComplainFinishListener {

        /**
         * Called only after a successful submit, once the dialog is dismissed and the draft is
         * cleared.
         */
        void onComplainFinish();
    }

    /**
     * Supplies one row per option to the flow tag view, using the list reference it is given.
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
            return getItemBean(position);
        }

        public ItemBean getItemBean(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row stores its holder as the view tag, and a reused row
            // takes the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag_complain, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ItemBean itemBean = getItemBean(position);
            holder.tagText.setText(itemBean.getValue());
            holder.tagText.setSelected(itemBean.isSelected());
            // Both branches set the enabled state because a recycled row may carry the other
            // state. The selected tag is shown disabled.
            if (itemBean.isSelected()) {
                holder.tagText.setEnabled(false);
            } else {
                holder.tagText.setEnabled(true);
            }
            return convertView;
        }

        static class ViewHolder {
            @BindView(R2.id.tagText)
            TextView tagText;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Option parsed by Gson from JSON objects whose keys match the field names key, value and
     * isSelected. The key is sent as the report type and the value is the tag label.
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

}
