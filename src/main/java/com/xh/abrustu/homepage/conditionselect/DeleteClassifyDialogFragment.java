/*
 * A confirmation dialog that deletes one collect type. The caller supplies the ClassifyResponse
 * and an optional callback through chained setters before showing it. Confirm sends the response's
 * primary id to CollectTypeManager; on success it passes the returned string to the callback and
 * closes.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.Utils;

public class DeleteClassifyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.confirmText)
    TextView confirmText;

    private ClassifyResponse response;
    private DeleteCallBack mDeleteCallBack;

    public DeleteClassifyDialogFragment setResponse(ClassifyResponse response) {
        this.response = response;
        return this;
    }

    public DeleteClassifyDialogFragment setDeleteCallBack(DeleteCallBack callBack) {
        mDeleteCallBack = callBack;
        return this;
    }

    @Override public void initListener() {
        super.initListener();
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        setCancelable(false);
    }

    @OnClick(R.id.cancelText)
    public void onCancelClick(View view) {
        dismissDialog();
    }

    @OnClick(R.id.confirmText)
    public void onOkClick(View view) {
        // Without a response, confirm does nothing and the dialog stays open.
        if (response == null) {
            return;
        }
        CollectTypeManager.Companion.getInstance().deleteCollectType(response.getPrimaryId(), new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String response) {
                if (mDeleteCallBack!=null){
                    mDeleteCallBack.onSuccess(response);
                }
                dismissDialog();
            }
            @Override
            public void onError(RequestFailBean fail) {
                // On failure the error goes to Utils.httpFailed and the dialog stays open for
                // another try.
                Utils.httpFailed(getActivity(),fail);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_delete_classify;
    }

    public interface DeleteCallBack{
        void onSuccess(String response);
    }
}
