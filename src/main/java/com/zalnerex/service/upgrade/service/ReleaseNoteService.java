/*
 * Asks the server whether a release note should be shown for an app version, tells the server when
 * a note has been read, and keeps the last reminded version code in SharedPreferences.
 * getLastReminderVersionCode is the only instance method that loads the preferences, and
 * updateReminderVersion writes only when they are loaded. So a caller has to read the stored
 * version first, or the local write done by reqReleaseNote and setNoteReminded is skipped. Both
 * network calls build their URL from the same base, send userId as a query parameter, and report
 * an empty URL as NO_SERVER_URL without sending anything. On a network failure they call nextMicro
 * on the ServiceUrl before passing the error on.
 */
package com.zalnerex.service.upgrade.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XmJsonUtil;
import com.zalnerex.service.BaseService;
import com.zalnerex.service.ServiceConfig;
import com.zalnerex.service.ServiceError;
import com.zalnerex.service.ServiceStatus;
import com.zalnerex.service.ServiceUrl;
import com.zalnerex.service.upgrade.ReleaseNote;
import com.zalnerex.service.utils.ServiceUtil;

import java.util.Collections;

public class ReleaseNoteService extends BaseService {

    private static final String TAG = "ReleaseNoteService";

    /**
     * A private preferences file that holds one int, the version code of the last note that was
     * reminded or needed no reminder.
     */
    private static final String PREF_NAME = "release.reminder";
    private static final String PREF_KEY = "last_reminder_version";

    /**
     * Null until getLastReminderVersionCode runs with a Context; updateReminderVersion depends on
     * this being set.
     */
    private SharedPreferences sharedPreferences;

    public ReleaseNoteService(ServiceConfig serviceConfig) {
        super(serviceConfig);
        AppMethodBeat.i(41813);
        // The service marks itself with a ready status as soon as it is built, so it does not wait
        // for a network check first.
        updateServiceStatus(new ServiceStatus(0, getServiceType(), true,""));
        AppMethodBeat.o(41813);
    }

    /**
     * Loads the preferences on the first call and keeps them for later writes, then returns the
     * stored code.
     */
    public Integer getLastReminderVersionCode(Context context){
        AppMethodBeat.i(41814);
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // Returns 0 when nothing has been stored yet or after resetData has removed the key.
        Integer versionCode = sharedPreferences.getInt(PREF_KEY, 0);
        AppMethodBeat.o(41814);
        return versionCode;
    }

    /**
     * Checks version versionCode of appId for userId and passes a parsed ReleaseNote, or an error
     * code and message, to callback, which may be null.
     */
    public void reqReleaseNote(final Long userId, String appId, final int versionCode,
                               final XHRequestCallBack.HttpCallBack<ReleaseNote> callback){
        AppMethodBeat.i(41819);
        final ServiceUrl serviceUrl = getServiceUrl(0);
        // For appId "demo" and versionCode 12, the path given to getMicroUrl is
        // /api/v1/pub/distribution/apps/demo/versions/12/check.
        String url = serviceUrl.getMicroUrl("/api/v1/pub/distribution/apps/"+appId+"/versions/"+versionCode+"/check");
        // String.valueOf turns a null userId into the text "null", so the request is still sent.
        url = ServiceUtil.buildGetRequest(url, Collections.singletonMap("userId", String.valueOf(userId)));
        // An empty result means no server address could be built, and the caller gets
        // NO_SERVER_URL with no request sent.
        if(TextUtils.isEmpty(url)){
            if(callback != null){
                callback.failed(ServiceError.NO_SERVER_URL.getErrorCode(), ServiceError.NO_SERVER_URL.getErrorMsg());
            }
            AppMethodBeat.o(41819);
            return;
        }
        get(url)
                .setCallback(new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void success(String data) {
                        AppMethodBeat.i(41780);
                        Log.i(TAG, "加载应用更新说明数据 : "+data);
                        ReleaseNote releaseNote = XmJsonUtil.parseJson(data, ReleaseNote.class);
                        if(releaseNote != null){
                            // The request's version code is stored on the note so that
                            // setNoteReminded can later use it for its path and for the local
                            // write.
                            releaseNote.setVersionCode(versionCode);
                            // A note that needs no reminder is recorded at once, so this version
                            // is stored as handled.
                            if(!releaseNote.shouldRemind()){
                                updateReminderVersion(versionCode);
                            }
                            if(callback != null){
                                callback.success(releaseNote);
                            }
                        }else {
                            Log.e(TAG, "应用更新说明数据解析失败!");
                            if(callback != null){
                                callback.failed(-1, "应用更新说明解析失败");
                            }
                        }
                        AppMethodBeat.o(41780);
                    }

                    @Override
                    public void failed(int i, String s) {
                        AppMethodBeat.i(41783);
                        Log.e(TAG, "加载应用更新说明失败!"+s + " - "+i);
                        serviceUrl.nextMicro();
                        if(callback != null){
                            callback.failed(i, s);
                        }
                        AppMethodBeat.o(41783);
                    }
                })
                .request();
        AppMethodBeat.o(41819);
    }

    /**
     * Records the note's version locally before the server call, so the local state changes even
     * if the PUT later fails or the URL is empty.
     */
    public void setNoteReminded(Long userId, String appId, final ReleaseNote releaseNote,
                              final XHRequestCallBack.HttpCallBack<Boolean> callback){
        AppMethodBeat.i(41822);
        updateReminderVersion(releaseNote.getVersionCode());
        final ServiceUrl serviceUrl = getServiceUrl(0);
        String url = serviceUrl.getMicroUrl("/api/v1/pub/distribution/apps/"+appId+"/versions/"+releaseNote.getVersionCode()+"/read");
        url = ServiceUtil.buildGetRequest(url, Collections.singletonMap("userId", String.valueOf(userId)));
        if(TextUtils.isEmpty(url)){
            if(callback != null){
                callback.failed(ServiceError.NO_SERVER_URL.getErrorCode(), ServiceError.NO_SERVER_URL.getErrorMsg());
            }
            AppMethodBeat.o(41822);
            return;
        }
        // Sent as a PUT to the read path, and the server's reply body is ignored; success is
        // reported as true.
        request(url)
                .setMethod("PUT")
                .setCallback(new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void success(String data) {
                        AppMethodBeat.i(41804);
                        Log.i(TAG, "设置应用更新说明已读成功");
                        if(callback != null){
                            callback.success(true);
                        }
                        AppMethodBeat.o(41804);
                    }

                    @Override
                    public void failed(int i, String s) {
                        AppMethodBeat.i(41808);
                        Log.e(TAG, "设置应用更新说明已读失败!"+s + " - "+i);
                        serviceUrl.nextMicro();
                        if(callback != null){
                            callback.failed(i, s);
                        }
                        AppMethodBeat.o(41808);
                    }
                })
                .request();
        AppMethodBeat.o(41822);
    }

    /**
     * Uses commit, which writes to disk before it returns, and does nothing if the preferences
     * were never loaded.
     */
    private void updateReminderVersion(Integer versionCode){
        AppMethodBeat.i(41824);
        Log.i(TAG, String.format("更新下应用更新说明版本! : %d", versionCode));
        if(sharedPreferences != null){
            sharedPreferences.edit().putInt(PREF_KEY, versionCode).commit();
        }
        AppMethodBeat.o(41824);
    }

    /**
     * Static and given its own Context, so it clears the stored version even when no service
     * instance has loaded the preferences.
     */
    public static void resetData(Context context) {
        AppMethodBeat.i(41825);
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(PREF_KEY).commit();
        AppMethodBeat.o(41825);
    }
}
