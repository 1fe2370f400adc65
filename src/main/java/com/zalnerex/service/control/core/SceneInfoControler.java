/*
 * Keeps a lazily loaded, process-wide list of SceneInfo entries and answers whether a package is
 * under scene control, or is an app a scene needs, at a given time. The JSON behind the list is
 * stored through MMKVUtil under a path built from the current user's environment and school id and
 * a key built from the user id. Writing compares against the stored JSON first, and on a change
 * stores it and broadcasts a cache-clear action. refreshSceneInfosCache sets the list to null so
 * the next query reloads it. Start and stop broadcasts carry the caller's package name and
 * ciphertext.
 */
package com.zalnerex.service.control.core;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.MMKVUtil;
import com.xh.xhcore.common.util.XmJsonUtil;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.service.control.SceneInfo;
import com.zalnerex.service.log.ServiceLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 情景管控逻辑，查询使用情景管控的应用，和查询是否在情景管控期间。
 *
 */
@Deprecated
public class SceneInfoControler {

    private static final String TAG = "SceneInfoManager";
    /**
     * Null means "not loaded yet"; getSceneInfos fills it and refreshSceneInfosCache clears it.
     */
    private static volatile List<SceneInfo> sceneInfos;

    public static final String SCENE_CONTROL_CONFIG_FILE_NAME = "sceneControl.ini";//情景管控存储文件名称

    public static final String ACTION_START_SCENE_CONTROL = "com.zalnerex.control.action.start_scene_control";//启动情景管控
    public static final String ACTION_STOP_SCENE_CONTROL = "com.zalnerex.control.action.stop_scene_control";//关闭情景管控
    public static final String PACKAGE_NAME = "package_name";//包名
    public static final String FORCE_CLOSE = "force_close";//强制关闭
    public static final String CIPHERTEXT = "ciphertext";//密文
    public static final String ACTION_CLEAR_SCENE_CACHE = "com.zalnerex.control.action_clear_scene_cache";

    private static List<SceneInfo> getSceneInfos() {
        ServiceLog.d(TAG, "getSceneInfos");
        // An empty list from a missing user or missing data is cached too, so data stored later is
        // not seen until refreshSceneInfosCache runs.
        if (sceneInfos == null) {
            sceneInfos = readSceneControlInfos();
        }
        ServiceLog.d(TAG, "return sceneInfos=" + new Gson().toJson(sceneInfos));
        return sceneInfos;
    }

    /**
     * 主动发送开启情景管控广播
     */
    public static void startSceneControl(Context context, String ciphertext) {
        ServiceLog.d(TAG, "应用主动开启情景管控");
        // The receiver gets the ciphertext as given and the sending app's own package name.
        Intent intent = new Intent(ACTION_START_SCENE_CONTROL);
        intent.putExtra(CIPHERTEXT, ciphertext);
        intent.putExtra(PACKAGE_NAME, context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 主动发送结束情景管控广播
     *
     * @param forceClose 强制关闭
     */
    public static void stopSceneControl(Context context, String ciphertext, boolean forceClose) {
        ServiceLog.d(TAG, "应用主动关闭情景管控");
        Intent intent = new Intent(ACTION_STOP_SCENE_CONTROL);
        intent.putExtra(CIPHERTEXT, ciphertext);
        intent.putExtra(PACKAGE_NAME, context.getPackageName());
        // Unlike the start broadcast, this also carries the force-close flag under FORCE_CLOSE.
        intent.putExtra(FORCE_CLOSE, forceClose);
        context.sendBroadcast(intent);
    }

    /**
     * 查询是否正在情景管控
     */
    public static SceneInfo checkSceneControl(String packageName, long time) {
        ServiceLog.d(TAG, "检查情景管控 : " + packageName + ",time=" + time);
        // Entries are checked in list order and the first match wins; null means no scene covers
        // this package at this time.
        for (SceneInfo sceneInfo : getSceneInfos()) {
            if (sceneInfo.isInScene(packageName, time)) {
                ServiceLog.d(TAG, "受到情景管控 : " + sceneInfo.toString());
                return sceneInfo;
            }
        }
        return null;
    }

    /**
     * 检查是否情景管控需要使用的应用
     */
    public static SceneInfo isUsedSceneApp(String packageName, long time) {
        ServiceLog.d(TAG, "检查是否是情景管控需要使用的应用 : " + packageName);
        // Uses the same first-match rule as checkSceneControl, but tests isUsed rather than
        // isInScene.
        for (SceneInfo sceneInfo : getSceneInfos()) {
            if (sceneInfo.isUsed(packageName, time)) {
                ServiceLog.d(TAG, "情景管控使用中的应用 : " + sceneInfo.toString());
                return sceneInfo;
            }
        }
        return null;
    }

    /**
     * 获取当前情景管控列表
     */
    public static List<SceneInfo> getSceneControlInfos() {
        List<SceneInfo> sceneList = getSceneInfos();
        // Returns a copy, so a caller changing the result does not change the cached list.
        List<SceneInfo> list = new ArrayList<SceneInfo>();
        list.addAll(sceneList);
        return list;
    }

    /**
     * 从SD卡读取情景管控列表
     */
    public static List<SceneInfo> readSceneControlInfos() {
        String sceneJson = readSceneControlJson();
        ServiceLog.d(TAG, "读取情景管控数据:" + sceneJson);
        // The JSON may be null when there is no user, or "" when nothing is stored; any null parse
        // result becomes an empty list, so callers never get null.
        List<SceneInfo> list = XmJsonUtil.parseJsonToList(sceneJson, new TypeToken<List<SceneInfo>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static String readSceneControlJson() {
        CPVDUser cpvdUser = CPVDUserData.getUser(XhBaseApplication.mContext);
        if (cpvdUser == null) {
            ServiceLog.d(TAG, "readSceneControlJson:cpvdUser==null");
            return null;
        }
        String sceneControlPath = getSceneControlPath(cpvdUser.getEnvironment(), cpvdUser.getSchoolId());
        // Defaults to "" when nothing is stored under this path and key.
        String result = MMKVUtil.getString(sceneControlPath, getSceneControlKey(cpvdUser.getUserId()), "");
        ServiceLog.d(TAG, "readSceneControlJson==>CPVDUser:userId=" + cpvdUser.getUserId() + ",schoolId=" + cpvdUser.getSchoolId()
                + ",getEnvironment=" + cpvdUser.getEnvironment()
                + "result=" + result
                + ",sceneControlPath" + sceneControlPath);
        return result;
    }

    /**
     * 写入情景管控信息
     */
    public static void writeSceneControlInfos(String sceneJson) {
        // sceneJson must not be null. When there is no user, the read returns null, so this check
        // fails and the user check below ends the call.
        if (sceneJson.equals(readSceneControlJson())) {
            ServiceLog.d(TAG, "情景管控无变动，无需存储。");
            return;
        }
        CPVDUser cpvdUser = CPVDUserData.getUser(XhBaseApplication.mContext);
        if (cpvdUser == null) {
            ServiceLog.d(TAG, "writeSceneControlInfos:cpvdUser==null");
            return;
        }
        String sceneControlPath = getSceneControlPath(cpvdUser.getEnvironment(), cpvdUser.getSchoolId());
        ServiceLog.d(TAG, "writeSceneControlInfos==>CPVDUser:userId=" + cpvdUser.getUserId() + ",schoolId=" + cpvdUser.getSchoolId()
                + ",getEnvironment=" + cpvdUser.getEnvironment()
                + "sceneJson=" + sceneJson
                + ",sceneControlPath" + sceneControlPath);
        MMKVUtil.put(sceneControlPath, getSceneControlKey(cpvdUser.getUserId()), sceneJson);
        // The static sceneInfos is not reset here; the broadcast only tells listeners, and
        // refreshSceneInfosCache is what clears this list.
        sendClearCacheBroadcast();
    }

    public static void sendClearCacheBroadcast() {
        ServiceLog.d(TAG, "发送清除情景管控缓存广播。");
        Intent intent = new Intent(ACTION_CLEAR_SCENE_CACHE);
        XhBaseApplication.mContext.sendBroadcast(intent);
    }

    public static String getSceneControlKey(long userId) {
        // For example, userId 42 gives "scene_control_key_42".
        return "scene_control_key_" + userId;
    }

    public static String getSceneControlPath(int enviroment, long schoolId) {
        // For example, environment 1 and school 7 give "<external
        // storage>/zalnerex/config/1/7/sceneControl.ini".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/zalnerex/config/" + enviroment + File.separator + schoolId + "/" + SCENE_CONTROL_CONFIG_FILE_NAME;
    }

    /**
     * 刷新情景管控信息缓存
     */
    public static void refreshSceneInfosCache() {
        sceneInfos = null;
    }

}
