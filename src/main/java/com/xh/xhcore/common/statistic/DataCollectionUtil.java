/*
 * Posts usage events to the statistics service without telling the caller the outcome.
 */
package com.xh.xhcore.common.statistic;

import android.util.Log;

import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;

/**
 * Sends usage events to the statistics service (code {@value #SERVER_CODE}): POST
 * {@value #BURY_PATH} with the event as JSON.
 */
public class DataCollectionUtil {

    public static final String SERVER_CODE = "SB103013";
    public static final String BURY_PATH = "/bury/event";

    /**
     * Builds an event from type and name only, leaving its data null.
     */
    public static void setBury(int type, String name) {
        BuryEvent event = new BuryEvent();
        event.setType(type);
        event.setName(name);
        setBury(event);
    }

    public static void setBury(BuryEvent event) {
        // Fire and forget: success is ignored and a failure is only logged with its code and
        // message, so a lost event is never retried.
        XHRequestProxy.createOkHttp().setServerType(SERVER_CODE).setUrl(BURY_PATH).setMethod("POST")
                .setBodyData(event).setExchangeToMainThread(false)
                .setCallback(new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                    }

                    @Override
                    public void failed(int code, String msg) {
                        Log.w("DataCollectionUtil", "event not sent: " + code + " " + msg);
                    }
                }).request();
    }
}
