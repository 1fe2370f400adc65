/*
 * Holds app-wide settings in static fields set by init, and converts the stored user record into a
 * ZtyUser.
 */
package com.zalnerex;

import android.app.Application;
import android.content.Context;

import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.zty.ZtyUser;

public class ZtyPlatform {

    public static Application sApp;
    public static String sAppKey;
    public static String sAppSecret;

    public static void init(Application app, String appKey, String appSecret) {
        sApp = app;
        sAppKey = appKey;
        sAppSecret = appSecret;
    }

    /**
     * Copies the stored user field by field; the parent mobile becomes the user's mobile.
     */
    public static ZtyUser getUser(Context context) {
        CPVDUser user = CPVDUserData.getUser(context);
        ZtyUser zu = new ZtyUser();
        zu.setOpenId(user.getOpenId());
        zu.setMobile(user.getParentMobile());
        zu.setActivateDate(user.getActivateDate());
        zu.setGrade(user.getGrade());
        zu.setSex(user.getSex());
        zu.setUserName(user.getUsername());
        return zu;
    }
}
