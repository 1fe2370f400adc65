/*
 * Runs one PK match from the student's side, against either a live rival over the shared socket or
 * a robot whose progress is simulated from per-question times. For live games, initListener
 * subscribes to SocketManager messages and sendPk sends each answer. Incoming messages are
 * re-posted to the main thread and become OnPkSocketListener callbacks or the finish flag. A
 * server connection check decides between reconnecting and finishing through OnPkFinishListener.
 * For robot games, initData and onTimeChanged replay the robot's progress as synthetic rivalNext
 * calls. NetStateChangeReceiver keeps networkEnable current, which gates sending and the reconnect
 * dialog, and onDestroy undoes the registrations made in initListener.
 */
package com.xh.abrustu.pk.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.xh.abrustu.networkapi.PkGameApiImpl;
import com.xh.abrustu.networkapi.entity.ConnectionCheckResponse;
import com.xh.abrustu.pk.PkExerciseActivity;
import com.xh.abrustu.pk.dialog.PkReConnectionDialogFragment;
import com.xh.abrustu.pk.helper.PkTimerHelper;
import com.xh.brush.controller.BaseController;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.base.XHApplication;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.api.SocketApiImpl;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.response.SocketHeaderResponse;
import com.xh.common.socketv2.response.SocketResponse;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.user.UserManager;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PkSocketController extends BaseController {

    /**
     * Main-looper handler; socket callbacks and the offline path post through it so listener and
     * dialog work runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String pkId;
    private boolean isRobot;
    private PkStudentGameBean pkStudentGameBean;
    /**
     * Assumed available until NetStateChangeReceiver reports otherwise; sendPk, onTimeChanged and
     * the dialog's confirm button all check it.
     */
    private boolean networkEnable = true;
    /**
     * Cleared by a type 16 / action 1 socket message; once false, onResume no longer attempts to
     * reconnect.
     */
    private boolean isNotFinish = true;
    /**
     * Created up front so dismissDialog has an instance before the first showDialog, which
     * replaces it on every call.
     */
    private PkReConnectionDialogFragment dialogFragment = new PkReConnectionDialogFragment();
    private NetStateChangeReceiver netStateChangeReceiver;
    public OnPkSocketListener onPkSocketListener;
    public OnPkFinishListener onPkFinishListener;

    public PkSocketController(Context context) {
        super(context);
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setRobot(boolean robot) {
        isRobot = robot;
    }

    public void setPkStudentGameBean(PkStudentGameBean pkStudentGameBean) {
        this.pkStudentGameBean = pkStudentGameBean;
    }

    public void setOnPkSocketListener(OnPkSocketListener onPkSocketListener) {
        this.onPkSocketListener = onPkSocketListener;
    }

    public void setOnPkFinishListener(OnPkFinishListener onPkFinishListener) {
        this.onPkFinishListener = onPkFinishListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only live games that have not finished re-check the connection on resume, with isNext
        // false so a finish reports false.
        if (!isRobot) {
            if (isNotFinish) {
                if (!SocketManager.getInstance().isConnect()) {
                    socketConnect(false);
                }
            }
        }
    }

    /**
     * Asks the server through connectionCheck whether this client should rejoin. Only status 0
     * together with code 1 leads to a socket connect, and only if the socket is not already
     * connected. Every other combination ends the game through onPkFinishListener with isNext
     * passed through. For example, status 0 and code 0 calls onFinish(isNext). The activity loader
     * is closed in both the success and error callbacks.
     */
    private void socketConnect(boolean isNext) {
        SocketLogUtils.socketConnect();
        if (context instanceof PkExerciseActivity) {
            ((PkExerciseActivity) context).showLoader();
        }
        PkGameApiImpl.getPkGameApi().connectionCheck(pkId, new AbstractOnApiListener<ConnectionCheckResponse>() {
            @Override
            public void onSuccess(ConnectionCheckResponse response) {
                if (context instanceof PkExerciseActivity) {
                    ((PkExerciseActivity) context).closeLoader();
                }
                SocketLogUtils.connectionCheck((response.getStatus() == 0 ? "不在匹配中" : "在匹配中") + ":" + (response.getCode() == 1 ? "需要重连" : "不用重连"));
                if (response.getStatus() == 0 && response.getCode() == 1) {
                    if (!SocketManager.getInstance().isConnect()) {
                        // This second loader is closed by onConnect or onDisconnect, whichever the
                        // connect attempt produces.
                        BrushUtil.showLoader(context);
                        SocketManager.getInstance().connect();
                    }
                } else {
                    if (onPkFinishListener != null) {
                        SocketLogUtils.onFinish(isNext);
                        onPkFinishListener.onFinish(isNext);
                    }
                }
            }

            @Override
            public void onError(RequestFailBean response) {
                if (context instanceof PkExerciseActivity) {
                    ((PkExerciseActivity) context).closeLoader();
                }
                // Requires context to be an Activity, otherwise the cast throws.
                Utils.httpFailed((Activity) context, response);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netStateChangeReceiver = new NetStateChangeReceiver();
        // Unregistered in onDestroy, so initListener must have run before onDestroy.
        context.registerReceiver(netStateChangeReceiver, filter);

        if (!isRobot) {
            // Robot games never subscribe, so all of their rival updates come from sendRivalNext.
            SocketManager.getInstance().addOnSocketMsgListener(onSocketMsgListenerImpl);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (isRobot) {
            // Pushes the robot's current position once at start; later steps come from
            // onTimeChanged.
            generateRobotQuestionMsg();
        }
    }

    /**
     * Callbacks the match screen implements; next carries the confirmed index of the student's own
     * answer, or -1 when none is known.
     */
    public interface OnPkSocketListener {
        void next(int index);

        //rivalNext 回调的主线程
        void rivalNext(PkSocketMsgRequest request);

        void onNetworkConnected();
    }

    public interface OnPkFinishListener {
        void onFinish(boolean isNext);
    }

    /**
     * Checks run in order: network first, then robot mode, then the socket. A robot game therefore
     * never needs a socket and immediately confirms the answer through sendRobotPk.
     */
    public void sendPk(String questionId, int index, PkQuestionBean pkQuestionBean) {
        if (!networkEnable) {
            BrushToastUtil.showToast(XHApplication.getXHApplication(),"请检查网络连接");
            return;
        }
        if (isRobot) {
            sendRobotPk();
            return;
        }
        if (!SocketManager.getInstance().isConnect()) {
            BrushToastUtil.showToast(XHApplication.getXHApplication(),"请重新连接网络");
            return;
        }
        //发送消息
        Long studentId = UserManager.getInstance().getLongUserId();
        Long exerciseTime = pkQuestionBean.getCreateTime();
        Integer result = pkQuestionBean.getRight();
        Long time = pkQuestionBean.getTimeConsuming();
        String answer = pkQuestionBean.getStudentAnswer();
        // Letter lists travel as JSON strings inside the request, not as arrays.
        String selectedLetters = new Gson().toJson(pkQuestionBean.getSelectedLetters());
        String totalLetters = new Gson().toJson(pkQuestionBean.getTotalLetters());
        String tagName = pkQuestionBean.getTagName();
        String tagCode = pkQuestionBean.getTagCode();
        PkSocketMsgRequest request = new PkSocketMsgRequest();
        request.setPkId(questionId);
        request.setUserId(studentId);
        request.setCreateTime(exerciseTime);
        // The index sent is one-based: local index 0 goes out as 1.
        request.setIndex(index + 1);
        request.setResult(result);
        request.setTime(time);
        request.setAnswer(answer);
        request.setTotalLetters(totalLetters);
        request.setSelectedLetters(selectedLetters);
        request.setTagCode(tagCode);
        request.setTagName(tagName);
        request.setSystemJudge(false);
        request.setSendMsgTime(System.currentTimeMillis());
        SocketApiImpl.getInstance().pk(request);
    }

    /**
     * Reads the header type and action on the socket's thread, then dispatches on the main thread,
     * because rivalNext is documented as a main-thread callback.
     */
    SimpleOnSocketMsgListener<String> onSocketMsgListenerImpl = new SimpleOnSocketMsgListener<String>() {
        @Override
        public void onParseMessage(SocketResponse<String> response) {
            super.onParseMessage(response);
            SocketHeaderResponse header = response.getStwpkHeader();
            int type = header.getType();
            int action = header.getAction();
            String body = response.getBody();

            SocketLogUtils.onParseMessage(type, action, body);

            handler.post(() -> {
                // The body is JSON with a boolean success and an optional index. On success the
                // index, or -1 when absent, goes to next. On failure the connection check runs
                // with isNext true, so a resulting finish reports true.
                if (type == 7 && action == 2) {
                    if (onPkSocketListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            boolean success = jsonObject.getBoolean("success");
                            int index = -1;
                            if (jsonObject.has("index")) {
                                index = jsonObject.getInt("index");
                            }
                            SocketLogUtils.next(jsonObject);

                            if (success) {
                                onPkSocketListener.next(index);
                            } else {
                                socketConnect(true);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; no callback fires and the screen
                            // waits.
                            e.printStackTrace();
                        }
                    }
                } else if (type == 7 && action == 1) {
                    PkSocketMsgRequest request = new Gson().fromJson(body, PkSocketMsgRequest.class);
                    if (onPkSocketListener != null && request != null) {
                        onPkSocketListener.rivalNext(request);
                    }
                } else if (type == 16 && action == 1) {
                    isNotFinish = false;
                } else if (type == 11 && action == 2) {
                    PkSocketMsgRequest request = new Gson().fromJson(body, PkSocketMsgRequest.class);
                    if (onPkSocketListener != null && request != null) {
                        onPkSocketListener.rivalNext(request);
                    }
                }
            });
        }

        @Override
        public void onConnect() {
            super.onConnect();
            SocketLogUtils.onConnect();

            handler.post(() -> {
                BrushUtil.closeLoader(context);
                dismissDialog();
                BrushToastUtil.showToast(XHApplication.getXHApplication(),"连接成功");
                SocketLogUtils.reconnect(pkId);
                SocketApiImpl.getInstance().reconnect(pkId);
            });
        }

        @Override
        public void onDisconnect(String message) {
            super.onDisconnect(message);
            SocketLogUtils.onDisconnect(message);

            // Live games get the reconnect dialog from this callback. Robot games get it from the
            // network receiver instead. The loader shown for a reconnect attempt is closed here.
            handler.post(() -> {
                BrushUtil.closeLoader(context);
                showDialog();
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        context.unregisterReceiver(netStateChangeReceiver);
        SocketManager.getInstance().removeOnSocketMsgListener(onSocketMsgListenerImpl);
        SocketManager.getInstance().clearAll();
    }

    // cumulative robot time in seconds -> question index the robot reaches at that time
    private HashMap<Long, Integer> robotTimeMap = new HashMap<>();
    /**
     * Zero until generateRobotQuestionMsg derives it from countTimer minus a fixed offset; all
     * robot elapsed-second counts are measured from it.
     */
    private long gameCreateTime = 0;
    /**
     * Refreshed by every getRobotProgress call, and compared in endRobotGame.
     */
    private int questionSize = 0;

    /**
     * Returns without doing anything when there is no game bean or countTimer, leaving
     * gameCreateTime at zero.
     */
    public void generateRobotQuestionMsg() {
        if (pkStudentGameBean == null || pkStudentGameBean.getCountTimer() == null) {
            return;
        }
        gameCreateTime = pkStudentGameBean.getCountTimer() - 901000L;

        sendRivalNext(getRobotProgress());
    }

    /**
     * Reached from the dialog's confirm button in robot games. It finishes with false only when
     * the robot has passed every question, meaning the map is empty and progress equals
     * questionSize. Otherwise it resends the robot's current index.
     */
    private void endRobotGame() {
        if (pkStudentGameBean == null || pkStudentGameBean.getCountTimer() == null) {
            return;
        }
        int progress = getRobotProgress();
        if (onPkFinishListener != null && progress == questionSize && robotTimeMap.size() == 0) {
            onPkFinishListener.onFinish(false);
        } else {
            sendRivalNext(progress);
        }
    }

    /**
     * Rebuilds robotTimeMap on each call from a running sum of per-question robot times. Example:
     * times 10, 20 and 30 give totals 10, 30 and 60. At 25 seconds elapsed, 25 <= 30 first matches
     * at i=1, so progress is 1 and the map is {30:2, 60:3}. At 70 seconds nothing matches and the
     * map stays empty.
     */
    private int getRobotProgress() {
        robotTimeMap.clear();
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, matching the whole-second keys in
        // robotTimeMap.
        long count = (currentTime - gameCreateTime) / 1000;
        long total = 0;
        boolean hasMatch = false;
        int progress = 0;
        List<PkQuestionBean> questionList = pkStudentGameBean.getQuestions();
        questionSize = questionList.size();
        for (int i = 0; i < questionList.size(); i++) {
            PkQuestionBean pkQuestionBean = questionList.get(i);
            long robotTimeConsuming = pkQuestionBean.getRobotTimeConsuming();
            total += robotTimeConsuming;
            if (count <= total) {
                if (!hasMatch) {
                    hasMatch = true;
                    progress = i;
                }
                robotTimeMap.put(total, i + 1);
            }
        }
        // An empty map means every cumulative total is already behind the clock, so the robot is
        // reported as having finished all questions.
        return robotTimeMap.size() == 0 ? questionSize : progress;
    }

    /**
     * With no server, the student's answer counts as accepted at once, with index -1 because no
     * confirmed index exists.
     */
    public void sendRobotPk() {
        if (onPkSocketListener != null) {
            onPkSocketListener.next(-1);
        }
    }

    /**
     * Called on each timer tick; only exercise-timer ticks whose elapsed second exactly equals a
     * key in robotTimeMap move the robot. With the totals above, second 30 sends index 2 and
     * second 60 sends 3. A matching tick that arrives while the network is down sends nothing.
     */
    public void onTimeChanged(int type, String downTime, long countTime) {
        long currentTime = System.currentTimeMillis();
        long count = (currentTime - gameCreateTime) / 1000;
        LogUtils.d("当前倒计时：" + count + "秒");
        if (type == PkTimerHelper.ACTION_DO_EXERCISE_TIMER && robotTimeMap.containsKey(count)) {
            if (networkEnable) {
                int progress = robotTimeMap.get(count);
                LogUtils.d("对手做题索引：" + progress);
                sendRivalNext(progress);
            }
        }
    }

    private void sendRivalNext(int index) {
        if (onPkSocketListener != null) {
            PkSocketMsgRequest request = new PkSocketMsgRequest();
            request.setPkId("");
            request.setUserId(-1L);
            request.setCreateTime(System.currentTimeMillis());
            request.setIndex(index);
            request.setResult(0);
            request.setTime((long) 0);
            request.setQuestionId("");
            request.setAnswer("");
            request.setTotalLetters("");
            request.setSelectedLetters("");
            request.setTagCode("");
            request.setTagName("");
            request.setSystemJudge(false);
            request.setSendMsgTime(System.currentTimeMillis());
            onPkSocketListener.rivalNext(request);
        }
    }

    /**
     * Always replaces the previous dialog with a fresh one. On confirm, an offline device only
     * gets a toast and the dialog stays open. Otherwise a robot game recomputes progress through
     * endRobotGame and a live game runs the connection check, and then the dialog closes. Any
     * exception while showing is printed and ignored.
     */
    public void showDialog() {
        try {
            SocketLogUtils.showDialog();
            dismissDialog();
            dialogFragment = new PkReConnectionDialogFragment();
            dialogFragment.setOnConfirmClickListener(view -> {
                if (!networkEnable) {
                    BrushToastUtil.showToast(context, "当前网络不可用");
                    return;
                }
                if (isRobot) {
                    endRobotGame();
                } else {
                    socketConnect(false);
                }
                dismissDialog();
            });
            dialogFragment.show(BrushUtil.findAppCompatActivity(context).getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before each show, on connect and on destroy; exceptions from the fragment are printed
     * and ignored.
     */
    public void dismissDialog() {
        try {
            SocketLogUtils.dismissDialog();
            if (dialogFragment != null) {
                dialogFragment.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it writes the controller's networkEnable directly. When a network is
     * available it dismisses the dialog for robot games and notifies onNetworkConnected, both only
     * if a socket listener is set. When offline, only robot games get the dialog here; live games
     * get it from onDisconnect.
     */
    public class NetStateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    networkEnable = true;
                    if (onPkSocketListener != null) {
                        if (isRobot) {
                            dismissDialog();
                        }
                        onPkSocketListener.onNetworkConnected();
                    }
                } else {
                    networkEnable = false;
                    handler.post(() -> {
                        if (isRobot) {
                            showDialog();
                        }
                    });
                }
                SocketLogUtils.networkChange(networkEnable);
            }
        }
    }
}
