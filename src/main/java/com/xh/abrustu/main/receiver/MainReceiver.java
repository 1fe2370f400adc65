/*
 * Handles broadcasts for push messages and for leaving the app. A push message is logged and
 * passed to showDialogIfNeed, and any other action exits the app. showDialogIfNeed unwraps a
 * doubly nested JSON payload into a PKMessage. It marks in the stored PK config that a match
 * exists and notifies listeners. For a match that starts in the future, it shows a match alert on
 * the current activity, unless that activity is excluded or already shows the same match.
 */
package com.xh.abrustu.main.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.activity.CptExerciseActivity;
import com.xh.abrustu.competition.dialog.CptAlertDialogFragment;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.CptMatchActivity;
import com.xh.abrustu.dao.ICurrentDao;
import com.xh.abrustu.pk.PkExerciseActivity;
import com.xh.abrustu.pk.view.impl.PKMatchActivity;
import com.xh.common.base.AppManager;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.bean.PKMessage;
import com.xh.common.bean.PkConfigBean;
import com.xh.common.chinesebasics.ui.impl.DoChineseBasicExerciseActivity;
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainReceiver extends BroadcastReceiver {
    /**
     * Also used as the extra key under which onReceive reads the message JSON.
     */
    private final String ACTION = "com.xh.push.message.trans.com.xh.abrustu";
    private final String ACTION1 = "com.xh.launcher.exit";

    /**
     * Filled in the constructor and matched by exact class name, so subclasses of these activities
     * are not excluded.
     */
    private List<String> noShowDialogActivityName = new ArrayList<>();

    public MainReceiver() {
        AppMethodBeat.i(4379);
        //不能弹出对话的Activity
        noShowDialogActivityName.add(PkExerciseActivity.class.getName());
        noShowDialogActivityName.add(DoExerciseScienceActivity.class.getName());
        //语文基础
        noShowDialogActivityName.add(DoChineseBasicExerciseActivity.class.getName());
        //快速写词
        noShowDialogActivityName.add(DoSpellWordExerciseActivity.class.getName());
        noShowDialogActivityName.add(DoAncientExerciseActivity.class.getName());
        noShowDialogActivityName.add(CptMatchActivity.class.getName());
        noShowDialogActivityName.add(CptExerciseActivity.class.getName());
        //PK排位赛页面
        noShowDialogActivityName.add(PKMatchActivity.class.getName());
        AppMethodBeat.o(4379);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(4380);
        String action = intent.getAction();
        LocalLogManager.getInstance().write("MainReceiver", action);
        if (ACTION.equals(action)) {
            String msgData = intent.getStringExtra(ACTION);
            LocalLogManager.getInstance().write("MainReceiver", msgData);

            showDialogIfNeed(msgData);
        } else {
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(4380);
    }

    /**
     * 展示通知对话框
     *
     * @param msgData
     */
    public void showDialogIfNeed(String msgData) {
        AppMethodBeat.i(4381);
        Activity activity = BrushActivityLifecycleManager.getInstance().getCurrentActivity();
        // A null current activity passes this check. The check runs before parsing, so in excluded
        // activities the config update and the KEY_EXIST_MATCH event are skipped as well.
        if (activity != null && noShowDialogActivityName.contains(activity.getClass().getName())) {
            //此页面无需展示
            AppMethodBeat.o(4381);
            return;
        }
        try {
            // Expected layout: the outer JSON has a string field payload holding JSON, whose own
            // payload string holds the PKMessage JSON. A missing field or a non-string value
            // throws and is caught below.
            JSONObject jsonObjectPayload=new JSONObject(msgData);
            String payload=(String) jsonObjectPayload.get("payload");
            JSONObject jsonObject=new JSONObject(payload);
            String pkBean=(String) jsonObject.get("payload");
            PKMessage pkMessage = JsonUtil.parseObject(pkBean, PKMessage.class);
            // Messages of type 0 change nothing and show nothing.
            if (pkMessage.getType() == 0) {
                //此类消息无需处理
            } else {
                //修改是否有比赛 的信息
                PkConfigBean configBean = PaperDBManager.getPkConfigResponse();
                // Writes only when a config is stored and the flag is still false. The event below
                // is sent either way.
                if (configBean != null && !configBean.getExistMatch()) {
                    configBean.setExistMatch(true);
                    String json = JsonUtil.toJsonString(configBean);
                    //更新PK配置信息
                    PaperDBManager.updatePkConfigResponse(json);
                }
                //通知相关页面更新tips
                EventBusUtil.sendMsg(new EventMsg("KEY_EXIST_MATCH"));
                // startTime is compared with System.currentTimeMillis, so it is in epoch
                // milliseconds. A match with no start time, or one that has already started, gets
                // no dialog.
                if (pkMessage.getStartTime() != null && pkMessage.getStartTime() > System.currentTimeMillis()) {
                    //如果是在比赛报到页面 则不在重复弹对话
                    if (activity instanceof ICurrentDao) {
                        //判断 赛事id 是否一样 一样的话 不弹窗提示
                        String matchId = ((ICurrentDao) activity).getMatchId();
                        // The same match already shown by the current activity suppresses the
                        // dialog, and both ids must be non-null to count as equal.
                        if (pkMessage.getMatchId() != null && matchId != null
                                && pkMessage.getMatchId().equals(matchId)) {
                            AppMethodBeat.o(4381);
                            return;
                        }
                    }

                    // The dialog needs a support fragment manager. A null activity, or one that is
                    // not an AppCompatActivity, gets no dialog.
                    if (activity instanceof AppCompatActivity) {
                        CptAlertDialogFragment dialogFragment = new CptAlertDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("matchName", pkMessage.getMatchName());
                        // Unboxing is safe here because startTime was checked for null above.
                        bundle.putLong("startTime", pkMessage.getStartTime());
                        dialogFragment.setArguments(bundle);
                        dialogFragment.setOnEnterClickListener((View v) -> {
                            AppMethodBeat.i(4382);
                            // Without a match type there is nothing to route to, so the click only
                            // records the analytics event.
                            if (pkMessage.getMatchType() != null) {
                                CptRouter.nextMatchDetail(activity, pkMessage.getMatchId(), pkMessage.getMatchType());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            AppMethodBeat.o(4382);
                        });
                        dialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(4381);
    }
}
