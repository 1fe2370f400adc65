package com.zalnerex.provider.core;

import android.net.Uri;

/**
 * Addresses and broadcast actions of the launcher's user provider (CPVD), which the launcher app
 * serves to every app of the platform.
 */
public final class CPVDContract {

    public static final String AUTHORITY = "com.zalnerex.provider.cpvd";
    public static final Uri USER = Uri.parse("content://" + AUTHORITY + "/user");
    public static final Uri SESSION = Uri.parse("content://" + AUTHORITY + "/session");
    public static final Uri MESSAGE = Uri.parse("content://" + AUTHORITY + "/message");
    public static final Uri PERMISSION = Uri.parse("content://" + AUTHORITY + "/permission");
    public static final Uri CONTROL = Uri.parse("content://" + AUTHORITY + "/control");
    public static final Uri SCENE = Uri.parse("content://" + AUTHORITY + "/scene");
    public static final Uri BOX = Uri.parse("content://" + AUTHORITY + "/box");

    /** Sent by the launcher when its user logs out. */
    public static final String ACTION_LAUNCHER_LOGOUT = "com.zalnerex.cpvd.logout";

    private CPVDContract() {
    }
}
