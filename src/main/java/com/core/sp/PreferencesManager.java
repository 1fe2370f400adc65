/*
 * Stores and reads three string values (a basic-URLs JSON, a usable-IP JSON and a uid) in one
 * preference group, through a single shared SharedPreferencesManager. getInstance creates the
 * object once, from the first caller's context. Every read passes an empty-string default, so a
 * missing key reads as "". Each method wraps its work in matching AppMethodBeat.i and .o calls
 * with the same id, for Matrix method tracing.
 */
package com.core.sp;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class PreferencesManager {
    private static final String SHARE_PRE_NAME = "singsound_sdk";
    private static final String SHAREPRE_PASSWORD = "singsound_sdk_ps";
    private static final String SHARE_AUTH = "singsound_auth";
    private SharedPreferencesManager sPreferencesManager;
    private static PreferencesManager sPManager;
    private static final String TAG = "SharedPreferencesUtilsManager";

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static PreferencesManager getInstance(final Context context) {
        AppMethodBeat.i(52894);
        if (sPManager == null) {
            sPManager = new PreferencesManager(context);
        }

        AppMethodBeat.o(52894);
        return sPManager;
    }

    private PreferencesManager(Context context) {
        AppMethodBeat.i(52896);
        if (sPreferencesManager == null) {
            // Holding the application context keeps the long-lived manager from pinning an
            // activity; the second argument is SHAREPRE_PASSWORD, not the group name.
            sPreferencesManager = SharedPreferencesManager.getInstance(context.getApplicationContext(), SHAREPRE_PASSWORD);
        }
        AppMethodBeat.o(52896);
    }

    public String readBasicUrlsJson() {
        AppMethodBeat.i(52898);
        // The group literal equals SHARE_PRE_NAME; the String cast expects the stored value to be
        // a String, like the default.
        String string = (String) this.sPreferencesManager.getParam("singsound_sdk", "basic_urls", "");
        AppMethodBeat.o(52898);
        return string;
    }

    public void writeBasicUrlsJson(String json) {
        AppMethodBeat.i(52900);
        this.sPreferencesManager.setParam("singsound_sdk", "basic_urls", json);
        AppMethodBeat.o(52900);
    }

    public String readUsableIpJson() {
        AppMethodBeat.i(52904);
        String string = (String) this.sPreferencesManager.getParam("singsound_sdk", "usable_ip", "");
        AppMethodBeat.o(52904);
        return string;
    }

    public void writeUsableIpJson(String json) {
        AppMethodBeat.i(52906);
        this.sPreferencesManager.setParam("singsound_sdk", "usable_ip", json);
        AppMethodBeat.o(52906);
    }

    public void clearUsableIpJson() {
        AppMethodBeat.i(52908);
        // Writing "" makes readUsableIpJson return the same value as for a key never written.
        this.sPreferencesManager.setParam("singsound_sdk", "usable_ip", "");
        AppMethodBeat.o(52908);
    }

    public String readUid() {
        AppMethodBeat.i(52910);
        String string = (String) this.sPreferencesManager.getParam("singsound_sdk", "uid", "");
        AppMethodBeat.o(52910);
        return string;
    }

    public void writeUid(String uid) {
        AppMethodBeat.i(52914);
        this.sPreferencesManager.setParam("singsound_sdk", "uid", uid);
        AppMethodBeat.o(52914);
    }
}
