package com.xh.xhcore.common.config;

/**
 * Reads the app's {@link BaseXHAppConfig}, or the defaults when the app gives none.
 */
public class XHAppConfigProxy {

    private static final XHAppConfigProxy INSTANCE = new XHAppConfigProxy();

    private BaseXHAppConfig appConfig = new BaseXHAppConfig();

    public static XHAppConfigProxy getInstance() {
        return INSTANCE;
    }

    public void setAppConfig(BaseXHAppConfig config) {
        appConfig = config != null ? config : new BaseXHAppConfig();
    }

    public String getAppId() {
        return appConfig.getAppId();
    }

    public boolean getAutoBindUnbindButterKnife() {
        return appConfig.getAutoBindUnbindButterKnife();
    }
}
