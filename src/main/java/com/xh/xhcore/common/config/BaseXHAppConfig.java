package com.xh.xhcore.common.config;

/**
 * App-wide settings of the core library; an app hands its own subclass to the core through
 * XhBaseApplication.getAppConfig().
 */
public class BaseXHAppConfig {

    /** Id of the app on the file server, used in upload paths. */
    public String getAppId() {
        return "CA101010";
    }

    /** Whether base fragments bind ButterKnife views themselves. */
    public boolean getAutoBindUnbindButterKnife() {
        return false;
    }
}
