/*
 * Ties a competition screen to the shared SocketManager connection. initListener registers a
 * connectivity broadcast receiver and a socket message listener, initData connects if needed, and
 * onDestroy removes both registrations. Socket connect and disconnect callbacks are posted to the
 * handler, which closes the loader and hides or shows a reconnection dialog. Incoming messages are
 * routed by header type and action to the OnSocketListener, either as a question index or as a
 * parsed rival progress request. The receiver keeps networkEnable current, and the dialog's
 * confirm button reads it to decide whether to reconnect.
 */
package com.xh.abrustu.competition.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.listener.OnSocketListener;
import com.xh.abrustu.pk.dialog.PkReConnectionDialogFragment;
import com.xh.brush.controller.BaseController;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.response.SocketResponse;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.BrushUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CptSocketController extends BaseController {

    private NetStateChangeReceiver netStateChangeReceiver;
    /**
     * Starts true, so the reconnect button works before any connectivity broadcast arrives. The
     * receiver writes it and the dialog click handler reads it.
     */
    private boolean networkEnable = true;
    /**
     * Created eagerly so dismissDialog has an instance to act on before showDialog ever runs.
     * showDialog replaces it with a new instance each time.
     */
    private PkReConnectionDialogFragment reConnectionDialogFragment = new PkReConnectionDialogFragment();

    /**
     * May be null, and every callback into it is guarded by a null check.
     */
    public OnSocketListener onSocketListener;

    public CptSocketController(Context context) {
        super(context);
        AppMethodBeat.i(1068);
        AppMethodBeat.o(1068);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1070);
        super.initListener();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netStateChangeReceiver = new NetStateChangeReceiver();
        // Registered here and unregistered in onDestroy, so each initListener must be matched by
        // one onDestroy. Unregistering a receiver that was never registered throws.
        context.registerReceiver(netStateChangeReceiver, filter);
        SocketManager.getInstance().addOnSocketMsgListener(simpleOnSocketMsgListener);
        AppMethodBeat.o(1070);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1071);
        super.initData();

        SocketLogUtils.cptInitData(SocketManager.getInstance().isConnect());

        // Connects only when the socket is not already connected, so an existing connection is
        // reused.
        if (!SocketManager.getInstance().isConnect()) {
            SocketManager.getInstance().connect();
        }
        AppMethodBeat.o(1071);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(1072);
        // The dialog is dismissed first so none outlives the screen. The receiver and the socket
        // listener are then removed before the base class teardown.
        dismissDialog();
        context.unregisterReceiver(netStateChangeReceiver);
        SocketManager.getInstance().removeOnSocketMsgListener(simpleOnSocketMsgListener);
        super.onDestroy();
        AppMethodBeat.o(1072);
    }

    public void setOnSocketListener(OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    /*** Socket链接监听 ***/

    private SimpleOnSocketMsgListener simpleOnSocketMsgListener = new SimpleOnSocketMsgListener<String>() {
        @Override
        public void onConnect() {
            AppMethodBeat.i(1064);
            super.onConnect();
            // The loader and dialog work is posted to the controller's handler rather than run on
            // the socket callback's thread.
            handler.post(() -> {
                AppMethodBeat.i(1069);
                BrushUtil.closeLoader(CptSocketController.this.context);
                dismissDialog();
                AppMethodBeat.o(1069);
            });
            AppMethodBeat.o(1064);
        }

        @Override
        public void onDisconnect(String response) {
            AppMethodBeat.i(1065);
            super.onDisconnect(response);
            handler.post(() -> {
                AppMethodBeat.i(1067);
                BrushUtil.closeLoader(CptSocketController.this.context);
                showDialog();
                AppMethodBeat.o(1067);
            });
            AppMethodBeat.o(1065);
        }

        @Override
        public void onParseMessage(SocketResponse<String> socketResponse) {
            AppMethodBeat.i(1066);
            super.onParseMessage(socketResponse);

            // Type 7 with action 2 carries a JSON body whose success flag decides between
            // forwarding the index and reconnecting. The index defaults to -1 when the key is
            // absent, so {"success":true} calls onNext(-1).
            if (socketResponse.getStwpkHeader().getType() == 7 && socketResponse.getStwpkHeader().getAction() == 2) {
                // onNext接收题目
                try {
                    JSONObject jsonObject = new JSONObject(socketResponse.getBody().toString());
                    // getBoolean throws JSONException when success is missing, which skips both
                    // branches and only prints the stack trace.
                    boolean success = jsonObject.getBoolean("success");
                    int index = -1;
                    if (jsonObject.has("index")) {
                        index = jsonObject.getInt("index");
                    }

                    if (success) {
                        // 成功
                        if (onSocketListener != null) {
                            onSocketListener.onNext(index);
                        }
                    } else {
                        // 连接断开重连
                        if (!SocketManager.getInstance().isConnect()) {
                            // A failed result reconnects only if the socket reports itself
                            // disconnected; otherwise the message has no further effect.
                            SocketManager.getInstance().connect();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (socketResponse.getStwpkHeader().getType() == 7 && socketResponse.getStwpkHeader().getAction() == 1) {

                // 对手进度消息
                PkSocketMsgRequest pkSocketMsgRequest = new Gson().fromJson(socketResponse.getBody(), PkSocketMsgRequest.class);

                // Type 7 with action 1 is parsed with Gson into PkSocketMsgRequest and forwarded
                // to rivalNext. A null parse result is skipped.
                if (onSocketListener != null && pkSocketMsgRequest != null) {
                    onSocketListener.rivalNext(pkSocketMsgRequest);
                }

            } else if (socketResponse.getStwpkHeader().getType() == 11
                    && socketResponse.getStwpkHeader().getAction() == 2) {

                // 对手进度消息
                PkSocketMsgRequest pkSocketMsgRequest = new Gson().fromJson(socketResponse.getBody(), PkSocketMsgRequest.class);

                // Type 11 with action 2 is handled exactly like the type 7 action 1 branch.
                if (onSocketListener != null && pkSocketMsgRequest != null) {
                    onSocketListener.rivalNext(pkSocketMsgRequest);
                }
            }

            // Every message, whether or not it matched a branch, is serialized with Gson and
            // logged at error level.
            Log.e("TAG", new Gson().toJson(socketResponse));
            AppMethodBeat.o(1066);
        }
    };

    /**
     * 监听网络状态广播
     */
    public class NetStateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(1077);
            // Only connectivity-change broadcasts are handled; any other action leaves
            // networkEnable unchanged.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取状态网络状态
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                // 当前无可用网络
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                    // No active network, or one that reports itself not available, both count as
                    // offline.
                    networkEnable = false;
                } else {
                    networkEnable = true;
                }

                SocketLogUtils.netStateChangeReceiver(networkEnable);
            }
            AppMethodBeat.o(1077);
        }

    }

    /**
     * Any current dialog is dismissed before a new instance is built and shown.
     */
    public void showDialog() {
        AppMethodBeat.i(1074);
        SocketLogUtils.showDialog();
        dismissDialog();
        reConnectionDialogFragment = new PkReConnectionDialogFragment();
        // 提示连接断开
        reConnectionDialogFragment.setOnConfirmClickListener(v -> {
            AppMethodBeat.i(1076);
            // While offline, the click only shows a toast and the dialog stays open. The early
            // return still records the click and closes the trace, as the normal path does.
            if (!networkEnable) {
                BrushToastUtil.showToast(context, "当前网络不可用");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1076);
                return;
            }

            if (!SocketManager.getInstance().isConnect()) {
                // A loader is shown while connecting; onConnect and onDisconnect both close it.
                BrushUtil.showLoader(context);
                SocketManager.getInstance().connect();
            }

            // The dialog closes whether a connect was started or the socket was already connected.
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(1076);
        });
        // Shown on the support fragment manager of the AppCompatActivity found from context.
        reConnectionDialogFragment.show(BrushUtil.findAppCompatActivity(context).getSupportFragmentManager());
        AppMethodBeat.o(1074);
    }

    public void dismissDialog() {
        AppMethodBeat.i(1075);
        SocketLogUtils.dismissDialog();
        // Guards against a null field, though the field starts out non-null.
        if (reConnectionDialogFragment != null) {
            reConnectionDialogFragment.dismissDialog();
        }
        AppMethodBeat.o(1075);
    }
}
