package com.xh.xhcore.common.http;

/**
 * Address of a service by its code; the same setting as {@link XHMicroServer}.
 */
public class XHMicroServerV2 {

    private static final XHMicroServerV2 INSTANCE = new XHMicroServerV2();

    public static XHMicroServerV2 getInstance() {
        return INSTANCE;
    }

    public String getActualIp(String serverCode) {
        return XHMicroServer.getInstance().getActualIp(serverCode);
    }
}
