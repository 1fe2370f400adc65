// Stand-in for the Analysys analytics SDK (not served): it keeps the settings it is given and
// sends nothing, so the fixed upload addresses in the app are never contacted.
package com.analysys;

import android.content.Context;

public class AnalysysAgent {

    private static AnalysysConfig config;
    private static int debugMode;
    private static int uploadNetworkType;
    private static String uploadUrl;
    private static String visitorDebugUrl;
    private static String visitorConfigUrl;

    public static void setDebugMode(Context context, int mode) {
        debugMode = mode;
    }

    public static void init(Context context, AnalysysConfig analysysConfig) {
        config = analysysConfig;
    }

    public static void setUploadNetworkType(int type) {
        uploadNetworkType = type;
    }

    public static void setUploadURL(Context context, String url) {
        uploadUrl = url;
    }

    public static void setVisitorDebugURL(Context context, String url) {
        visitorDebugUrl = url;
    }

    public static void setVisitorConfigURL(Context context, String url) {
        visitorConfigUrl = url;
    }
}
