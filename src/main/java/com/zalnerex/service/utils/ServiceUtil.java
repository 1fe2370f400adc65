/*
 * Adds a map of parameters to a URL as an encoded query, keeping any query it already has.
 */
package com.zalnerex.service.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class ServiceUtil {

    /**
     * url with params as its query; an empty url stays empty.
     */
    public static String buildGetRequest(String url, Map<String, String> params) {
        // A null or empty url comes back as given, and a null params map only round-trips the url
        // through Uri.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }
}
