// Stand-in for the Analysys analytics SDK (not served): the settings the app hands to
// AnalysysAgent.init; kept so they can be read back, nothing is collected.
package com.analysys;

/**
 * Only stores each setting it is given; unlike the Analysys SDK, where these settings steer what
 * is tracked and how uploads are encrypted, nothing in this stub acts on them.
 */
public class AnalysysConfig {

    private String appKey;
    private EncryptEnum encryptType = EncryptEnum.EMPTY;
    private long maxDiffTimeInterval;
    private boolean autoProfile;
    private boolean allowTimeCheck;
    private boolean autoInstallation;
    private boolean autoHeatMap;
    private boolean autoTrackPageView;
    private boolean autoTrackFragmentPageView;
    private boolean autoTrackClick;
    private boolean autoTrackCrash;
    private boolean autoTrackDeviceId;


    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEncryptType(EncryptEnum encryptType) {
        this.encryptType = encryptType;
    }

    public void setMaxDiffTimeInterval(long maxDiffTimeInterval) {
        this.maxDiffTimeInterval = maxDiffTimeInterval;
    }

    public void setAutoProfile(boolean autoProfile) {
        this.autoProfile = autoProfile;
    }

    public void setAllowTimeCheck(boolean allowTimeCheck) {
        this.allowTimeCheck = allowTimeCheck;
    }

    public void setAutoInstallation(boolean autoInstallation) {
        this.autoInstallation = autoInstallation;
    }

    public void setAutoHeatMap(boolean autoHeatMap) {
        this.autoHeatMap = autoHeatMap;
    }

    public void setAutoTrackPageView(boolean autoTrackPageView) {
        this.autoTrackPageView = autoTrackPageView;
    }

    public void setAutoTrackFragmentPageView(boolean autoTrackFragmentPageView) {
        this.autoTrackFragmentPageView = autoTrackFragmentPageView;
    }

    public void setAutoTrackClick(boolean autoTrackClick) {
        this.autoTrackClick = autoTrackClick;
    }

    public void setAutoTrackCrash(boolean autoTrackCrash) {
        this.autoTrackCrash = autoTrackCrash;
    }

    public void setAutoTrackDeviceId(boolean autoTrackDeviceId) {
        this.autoTrackDeviceId = autoTrackDeviceId;
    }
}
