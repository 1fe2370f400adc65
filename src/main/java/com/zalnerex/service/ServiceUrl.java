package com.zalnerex.service;

import android.text.TextUtils;

import com.xh.xhcore.common.http.XHMicroServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The addresses of one service (a comma-separated setting of its code); a failed request moves on
 * to the next one.
 */
public class ServiceUrl {

    private final String serviceCode;
    private int current;

    public ServiceUrl(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    private List<String> addresses() {
        String setting = XHMicroServer.getInstance().getActualIp(serviceCode);
        return TextUtils.isEmpty(setting) ? new ArrayList<>() : Arrays.asList(setting.split("\\s*,\\s*"));
    }

    /**
     * path at the current address; "" when the service has no address.
     */
    public String getMicroUrl(String path) {
        List<String> list = addresses();
        if (list.isEmpty()) {
            return "";
        }
        return list.get(current % list.size()).replaceAll("/+$", "") + path;
    }

    public synchronized void nextMicro() {
        current++;
    }
}
