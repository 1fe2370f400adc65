package com.xh.xhcore.common.http;

import android.text.TextUtils;

import com.xh.common.managers.PaperDBManager;

import java.io.InputStream;
import java.util.Properties;

/**
 * Address of a service by its code (such as "SA101010" for the app's API or "SB104006" for the
 * PK socket). Addresses come from one setting, the properties file {@value #CONFIG_RESOURCE} on
 * the class path: the key of a code gives that service's address, the key "default" all others.
 * A system property "xh.server.KEY" overrides the file's KEY. The development base URL that the
 * developer server setting keeps ({@link PaperDBManager#getDevBaseUrl()}) is the app's API address.
 */
public class XHMicroServer {

    public static final String CONFIG_RESOURCE = "xh-server.properties";
    public static final String KEY_DEFAULT = "default";

    private static final XHMicroServer INSTANCE = new XHMicroServer();

    private Properties properties;

    public static XHMicroServer getInstance() {
        return INSTANCE;
    }

    private synchronized Properties properties() {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = XHMicroServer.class.getClassLoader().getResourceAsStream(CONFIG_RESOURCE)) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception ignored) {
            }
        }
        return properties;
    }

    /** A value of the setting: system property "xh.server.KEY", else KEY of the file. */
    public String getSetting(String key) {
        String v = System.getProperty("xh.server." + key);
        return !TextUtils.isEmpty(v) ? v : properties().getProperty(key);
    }

    /** scheme://host:port of the service, without a trailing slash; null when none is set. */
    public String getActualIp(String serverCode) {
        String v = "SA101010".equals(serverCode) ? PaperDBManager.getDevBaseUrl() : null;
        if (TextUtils.isEmpty(v) && !TextUtils.isEmpty(serverCode)) {
            v = getSetting(serverCode);
        }
        if (TextUtils.isEmpty(v)) {
            v = getSetting(KEY_DEFAULT);
        }
        if (v == null) {
            return null;
        }
        v = v.trim();
        while (v.endsWith("/")) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    /**
     * The full URL of {@code url} at the service: a path is put behind the service's address; an
     * absolute URL keeps its path, and its origin becomes the service's unless it is loopback.
     */
    public String getRequestUrl(String serverCode, String url) {
        String base = getActualIp(serverCode);
        if (url == null) {
            url = "";
        }
        // A path (a "/", "?" or "#" before the "://") is never absolute, even when its query holds a URL.
        int scheme = url.startsWith("/") ? -1 : url.indexOf("://");
        if (scheme > 0 && url.substring(0, scheme).matches("[^/?#]*")) {
            int pathStart = url.indexOf('/', scheme + 3);
            String origin = pathStart < 0 ? url : url.substring(0, pathStart);
            String host = origin.substring(scheme + 3).replaceFirst(":\\d+$", "");
            if (base == null || host.equals("127.0.0.1") || host.equals("localhost")) {
                return url;
            }
            return base + (pathStart < 0 ? "" : url.substring(pathStart));
        }
        if (base == null) {
            throw new IllegalStateException("no address set for " + serverCode + " in " + CONFIG_RESOURCE);
        }
        return base + (url.startsWith("/") ? url : "/" + url);
    }
}
