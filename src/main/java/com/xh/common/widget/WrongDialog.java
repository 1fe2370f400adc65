/*
 * Shows a dialog for reporting an error in a question and lets the user pick up to three error
 * reasons, taken from local database rows for the given error type. The chosen reasons are sent to
 * the server together with the typed description. showWrongDialog stores the identifiers, sets the
 * title and numeric type through getTitle, fills a tag view and wires the confirm, cancel and text
 * listeners, while the tag listener keeps choiceIds in sync. Confirm runs doRequest, which builds
 * the request from choiceIds, the text field and the stored fields, runs it on an IO thread and
 * handles the result on the main thread, closing the dialog either way. TagAdapter renders one
 * text row per reason.
 */
package com.xh.common.widget;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.http.requestBean.SendWrongReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WrongDialog {
  private AlertDialog alertDialog;
  /**
   * Request type code set as a side effect of getTitle (7, 4 or 1), so getTitle must run before
   * the request is built.
   */
  private int type;
  private String questionId;
  private String bookId;
  private String tagCode;
  private String errorType;
  /**
   * Ids of the currently selected reason rows as strings; rebuilt on every tag selection and
   * cleared when the dialog is shown again.
   */
  private List<String> choiceIds = new ArrayList<>();
  private EditText editText;
  /**
   * Called with -2 and null after a successful report; may be null.
   */
  private DialogUtil.CallBack callback;
  private SendObjectionReqBean sendObjectionReqBean;

  public WrongDialog() {
    AppMethodBeat.i(144422);
    AppMethodBeat.o(144422);
  }

  public void setSendObjectionReqBean(SendObjectionReqBean sendObjectionReqBean) {
    this.sendObjectionReqBean = sendObjectionReqBean;
  }

  public void setCallBack(DialogUtil.CallBack callback) {
    this.callback = callback;
  }

  public void showWrongDialog(Context context, final String bookId, final String questionId, String tagCode, String errorType) {
    AppMethodBeat.i(144436);
    try {
      this.bookId = bookId;
      this.questionId = questionId;
      this.tagCode = tagCode;
      this.errorType = errorType;
      View v = LayoutInflater.from(context).inflate(R.layout.dialog_wrong, null);
      TextView tv_title = v.findViewById(R.id.tv_title);
      tv_title.setText(getTitle());
      // A new dialog is built when no earlier one is showing.
      if (alertDialog == null || !alertDialog.isShowing()) {
        // If a dialog is already showing it is kept, while the tag view and text field below are
        // taken from the newly inflated v; confirm and cancel are looked up in the dialog.
        alertDialog = AlertDialogUtil.showFullDialog(v);
      }
      choiceIds.clear();
      alertDialog.setCanceledOnTouchOutside(false);
      FlowTagView flow_tag_view = v.findViewById(R.id.flow_tag_view);
      editText = v.findViewById(R.id.editContent);
      flow_tag_view.mTagCheckMode = 2;

      // Reasons are the local table rows whose ParamType equals errorType; a null result becomes
      // an empty list so the adapter never sees null.
      List<QuestionUserTypeBean> list = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq(errorType)).list();
      if (list == null) {
        list = new ArrayList<>();
      }
      final TagAdapter adapter = new TagAdapter(context, list);
      flow_tag_view.setUseMaxCount(true);
      // At most three reasons can be selected at once.
      flow_tag_view.setMaxCount(3);
      flow_tag_view.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      View confirm = alertDialog.findViewById(R.id.tv_submit);
      final List<QuestionUserTypeBean> finalList = list;
      flow_tag_view.setOnTagSelectListener((parent, selectedList) -> {
        AppMethodBeat.i(144478);
        choiceIds.clear();
        if (selectedList.size() > 0) {
          for (int i = 0; i < selectedList.size(); i++) {
            // selectedList holds positions into finalList; for example positions 0 and 2 on rows
            // with ids 11 and 15 give choiceIds ["11", "15"].
            QuestionUserTypeBean typeBean = finalList.get((Integer) selectedList.get(i));
            choiceIds.add("" + typeBean.getId());
          }
        }
        AppMethodBeat.o(144478);
      });

      confirm.setOnClickListener(v1 -> {
        AppMethodBeat.i(144477);
        // With no reason selected only a toast is shown; the description text alone is not enough.
        if (choiceIds.size() <= 0) {
          BrushToastUtil.showToast(context, "未选择报错类型");
          SensorsDataAutoTrackHelper.trackViewOnClick(v1);
          AppMethodBeat.o(144477);
          return;
        }
        // Disabled before the request so a second tap can't send a duplicate report.
        confirm.setEnabled(false);
        confirm.setClickable(false);
        doRequest(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        AppMethodBeat.o(144477);
      });
      confirm.setTag(alertDialog);
      alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> {
        AppMethodBeat.i(144476);
        if (null != alertDialog && alertDialog.isShowing()) {
          alertDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
        AppMethodBeat.o(144476);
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
          AppMethodBeat.i(125818);
          // Editing the text re-enables confirm whenever the trimmed text is non-empty and
          // disables it when blank.
          confirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
          AppMethodBeat.o(125818);
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while building the dialog exits the whole app.
      AppManager.getAppManager().appExit();
    }
    AppMethodBeat.o(144436);
  }


  private void doRequest(Context context) {
    AppMethodBeat.i(144442);
    // A context can match both checks, in which case both the progress view and the loader are
    // shown; each result branch undoes the same pairing.
    if (context instanceof BaseActivity) {
      ((BaseActivity) context).showProgress();
    }
    if (context instanceof BaseBrushActivity) {
      ((BaseBrushActivity) context).showLoader();
    }
    List<Observable<String>> objectionList = new ArrayList<>();
    // The merged list holds a single observable, so the merge emits exactly what that request
    // emits.
    objectionList.add(getUniformReportErrorObservable());

    // Installs a process-wide RxJava error handler, replacing any earlier one, so errors that
    // can't be delivered are only logged instead of crashing.
    RxJavaPlugins.setErrorHandler(throwable -> {
      AppMethodBeat.i(144474);
      XHLog.e("rxjavaErrorHandler", throwable.getMessage());
      AppMethodBeat.o(144474);
    });

    // subscribeOn starts the request on an IO thread; observeOn brings both result handlers to the
    // main thread, where they touch views.
    Observable.merge(objectionList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> {
          AppMethodBeat.i(144473);
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
          }
          if (context instanceof BaseBrushActivity) {
            ((BaseBrushActivity) context).closeLoader();
          }
          if (callback != null) {
            callback.back(-2, null);
          }
          CustomToastUtil.showSuccessToast("题目报错成功");
          dismiss();
          AppMethodBeat.o(144473);
        }, throwable -> {
          AppMethodBeat.i(144469);
          if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
          }
          if (context instanceof BaseBrushActivity) {
            ((BaseBrushActivity) context).closeLoader();
          }
          try {
            // The error message is the JSON written by failed() in
            // getUniformReportErrorObservable; if it can't be parsed, a generic failure toast is
            // shown.
            RequestFailBean requestFailBean = new Gson().fromJson(throwable.getMessage(), RequestFailBean.class);
            if (context instanceof Activity) {
              Utils.httpFailed(((Activity) context), requestFailBean);
            } else {
              CustomToastUtil.showErrorToast("题目报错失败");
            }
          } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtil.showErrorToast("题目报错失败");
          }
          // Unlike the success path, the callback is not invoked on failure.
          dismiss();
          AppMethodBeat.o(144469);
        });
    AppMethodBeat.o(144442);
  }


  private void dismiss() {
    AppMethodBeat.i(144445);
    if (null != alertDialog && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
    AppMethodBeat.o(144445);
  }

  private Observable<String> getUniformReportErrorObservable() {
    AppMethodBeat.i(144449);
    // The request is filled from the fields and view contents at this moment, before subscription;
    // the network call itself starts only when the observable is subscribed.
    final SendWrongReqBean reqBean = new SendWrongReqBean();
    reqBean.setErrorReasonType(Utils.list2String(choiceIds));
    reqBean.setErrorDescription(editText.getText().toString().trim());
    reqBean.setPackageName(XHApplication.getXHApplication().getPackageName());
    reqBean.setQuestionId(questionId);
    reqBean.setBookId(bookId);
    reqBean.setTagCode(tagCode);
    reqBean.setType(type);
    // Emits one message then completes on success, or errors with the fail bean serialized as JSON
    // so doRequest can decode it.
    Observable<String> uniformErrorObservable = Observable.create(emitter -> {
      AppMethodBeat.i(144464);
      TopicRequest.reportErrorForAll(reqBean, new RequestCallBack.HttpCallBack() {
        @Override
        public void success(String response) {
          AppMethodBeat.i(140173);
          emitter.onNext("题目报错成功");
          emitter.onComplete();
          AppMethodBeat.o(140173);
        }

        @Override
        public void failed(RequestFailBean errorBean) {
          AppMethodBeat.i(140175);
          emitter.onError(new Throwable(new Gson().toJson(errorBean)));
          emitter.onComplete();
          AppMethodBeat.o(140175);
        }
      });
      AppMethodBeat.o(144464);
    });
    AppMethodBeat.o(144449);
    return uniformErrorObservable;
  }

  private String getTitle() {
    AppMethodBeat.i(144461);
    String title = "题目报错";
    // Unknown types fall to the default: type 1 and the generic title.
    switch (errorType) {
      case "wrongChineseBaseType":
        type = 7;
        title = "词语报错";
        break;
      case "wrongSpellWordType":
        type = 4;
        title = "单词报错";
        break;
      case "wrongReasonType":
      default:
        type = 1;
        break;
    }
    AppMethodBeat.o(144461);
    return title;
  }


  public static class TagAdapter extends BaseAdapter {
    public List<QuestionUserTypeBean> list;
    public Context context;

    public TagAdapter(Context context, List<QuestionUserTypeBean> list) {
      this.context = context;
      this.list = list;
    }

    @Override
    public int getCount() {
      AppMethodBeat.i(148241);
      int size = list.size();
      AppMethodBeat.o(148241);
      return size;
    }

    @Override
    public QuestionUserTypeBean getItem(int position) {
      AppMethodBeat.i(148242);
      QuestionUserTypeBean typeBean = list.get(position);
      AppMethodBeat.o(148242);
      return typeBean;
    }

    @Override
    public long getItemId(int position) {
      // Row ids are just positions.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      AppMethodBeat.i(148243);
      ViewHolder holder;
      // Inflates a row only when no recycled view is given, keeping its ViewHolder in the view's
      // tag for reuse.
      if (null == convertView) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag_complain, parent, false);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      QuestionUserTypeBean typeBean = getItem(position);
      holder.tagText.setText(typeBean.getName());
      AppMethodBeat.o(148243);
      return convertView;
    }

    static class ViewHolder {
      @BindView(R.id.tagText)
      TextView tagText;

      /**
       * ButterKnife.bind fills tagText through the matching ViewBinding class.
       */
      ViewHolder(View view) {
        AppMethodBeat.i(138290);
        ButterKnife.bind(this, view);
        AppMethodBeat.o(138290);
      }
    }
  }
}
