/*
 * Developer screen that takes a host and a port, joins them into an HTTP base URL and passes that
 * URL to PaperDBManager.updateDevBaseUrl. After saving, it shows a dialog asking the user to log
 * in again, and the dialog's callback calls AppManager.appExit. initView does nothing, so all the
 * work happens in the click handler.
 */
package com.xh.abrustu.mine.ui.impl;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.presenter.impl.DevPresenter;
import com.xh.abrustu.mine.ui.IDevView;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.SelectQuestionJudgeDialog;

public class DevActivity extends BaseActivity implements IDevView {
    @BindView(R.id.edit_dev_url)
    EditText mEditDevUrl;
    @BindView(R.id.edit_dev_url_port)
    EditText mEditDevUrlPort;
    @BindView(R.id.btn_sure)
    Button mBtnSure;


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dev;
    }


    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        String url = mEditDevUrl.getText().toString();
        // An empty host or port stops here with an error toast and saves nothing; input made only
        // of whitespace still passes this check.
        if (TextUtils.isEmpty(url)) {
            CustomToastUtil.showErrorToast("url is null");
            return;
        }
        String port = mEditDevUrlPort.getText().toString();
        if (TextUtils.isEmpty(port)) {
            CustomToastUtil.showErrorToast("port is null");
            return;
        }
        String baseUrl = "http://" + url + ":" + port;
        PaperDBManager.updateDevBaseUrl(baseUrl);
        SelectQuestionJudgeDialog.showCustomCenterDialog(this, "更新开发Url",
                "更新成功，请重新登陆", "重新登陆", new DialogUtil.CallBack() {
                    @Override
                    public void back(int requestCode, Object text) {
                        AppManager.getAppManager().appExit();
                    }
                });
    }

    @Override
    public DevPresenter initPresenter() {
        return new DevPresenter();
    }
}
