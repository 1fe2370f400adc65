/*
 * Holds the logged-in user's profile as a lazily filled singleton cache. init reads the stored
 * CPVDUser through getUser, copies its fields into memory, tags crash reports with the user id and
 * gives FileUtil the school and user ids. The id, school, name, environment and session getters
 * call init while their value is still 0 or empty, so the first read after start or clear reloads
 * from storage. When no stored user exists, getUser schedules a dialog asking the user to log in
 * again, and confirming it exits the app. The high-school flag and ids are only changed through
 * their setters.
 */
package com.xh.common.user;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import com.tencent.bugly.crashreport.CrashReport;
import com.xh.common.base.AppManager;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.base.XHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * 用户管理
 */
public class UserManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed object.
     */
    private static volatile UserManager instance;

    /**
     * 0 means not yet loaded; getLongUserId reloads through init while it stays 0.
     */
    private long longUserId;
    private String userId;
    private int schoolId;
    private boolean schoolFabricated;
    private String userName;
    /**
     * 0 doubles as not loaded, so a stored environment of 0 makes every getEnvironmentType call
     * run init again.
     */
    private int environmentType;
    private String session;
    private boolean highSchool; // 是高中题
    /**
     * init never sets these three; they keep whatever the setters last stored, also across clear.
     */
    private int  highSchoolGradeId=0;
    private int  highSchoolClassId=0;
    private int  highSchoolBookVersion=0;

    private String schoolName;

    private String avatarMd5; // 头像md5
    private String avatarPath; // 头像路径

    public void setSchoolFabricated(boolean schoolFabricated) {
        this.schoolFabricated = schoolFabricated;
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                    return instance;
                }
            }
        }
        return instance;
    }

    private UserManager() {
    }

    public void init() {
        // When no user is stored, getUser has already scheduled the failure dialog and every field
        // keeps its previous value.
        CPVDUser user = this.getUser();
        if (null != user) {
            userId = String.valueOf(user.getUserId());
            // Crash reports are tagged with the same string id that getUserId returns.
            CrashReport.setUserId(userId);
            longUserId = user.getUserId();
            schoolId = (int) user.getSchoolId();
            schoolName = user.getSchoolName();
            userName = user.getUsername();
            environmentType = user.getEnvironment();
            schoolFabricated = user.isSchoolFabricated();
            // The session is read from CPVDUserData on its own, not from the CPVDUser object.
            session = CPVDUserData.getSession(XHApplication.getXHApplication());
            FileUtil.setmSchoolId(String.valueOf(user.getSchoolId()));
            FileUtil.setmUserId(String.valueOf(user.getUserId()));
            avatarMd5 = user.getAvatarMd5();
            avatarPath = user.getAvatarPath();
        }
    }

    /**
     * One cached failure dialog; the host is held weakly so the cache does not keep a finished
     * activity alive.
     */
    private Dialog getUserInfoFailedDialog;
    private WeakReference<Activity> getUserInfoFailedDialogHost;

    /**
     * 获取用户失败，提醒用户重新登录
     */
    private void onGetUserInfoFailed() {
        // All dialog state below is touched only inside this ViewHandler.runOnMain callback,
        // whichever thread called getUser.
        ViewHandler.runOnMain(() -> {
            Activity currentActivity = BrushActivityLifecycleManager.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                // One dialog per host activity is created and then reused. Later failures only
                // re-show it when hidden, so repeated failures never stack dialogs.
                Activity host = getUserInfoFailedDialogHost == null ? null : getUserInfoFailedDialogHost.get();
                // A new dialog is built when none exists or the host differs, which includes a
                // host that was already collected and reads as null.
                if (getUserInfoFailedDialog == null || host != currentActivity) {
                    getUserInfoFailedDialogHost = new WeakReference<>(currentActivity);
                    getUserInfoFailedDialog = SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(currentActivity, "提示", "用户信息获取失败，请重新登录",
                            "好的，我知道了", new DialogUtil.CallBack() {
                                @Override
                                public void back(int position, Object t) {
                                    // The dialog's only button exits the app, so the user cannot
                                    // continue without a stored user.
                                    AppManager.getAppManager().appExit();
                                }
                            });
                } else {
                    if (!getUserInfoFailedDialog.isShowing()) {
                        getUserInfoFailedDialog.show();
                    }
                }
            } else {
                // With no current activity there is nothing to host the dialog, so the app exits
                // at once.
                AppManager.getAppManager().appExit();
            }
        });
    }

    /**
     * Reads storage on every call without caching; isEmpty and isNotEmpty go through here, so
     * checking for a missing user also raises the failure dialog.
     */
    public CPVDUser getUser() {
        CPVDUser user = CPVDUserData.getUser(XHApplication.getXHApplication());
        if (null == user) {
            Log.e("user", "user == null");
            onGetUserInfoFailed();
        }
        return user;
    }

    public long getLongUserId() {
        // After clear sets longUserId to 0, the next call reloads it, for example back to the
        // stored id through init.
        if (longUserId == 0) {
            init();
        }
        return longUserId;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            init();
        }
        return userId;
    }

    public int getUserType() {
        return 0;
    }

    public int getSchoolId() {
        if (schoolId == 0) {
            init();
        }
        return schoolId;
    }

    public String getSchoolName() {
        if (TextUtils.isEmpty(schoolName)) {
            init();
        }
        return schoolName;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            init();
        }
        return userName;
    }

    public boolean isTeacher() {
        return false;
    }

    public int getEnvironmentType() {
        if (environmentType == 0) {
            init();
        }
        return environmentType;
    }

    public String getSession() {
        if (TextUtils.isEmpty(session)) {
            init();
        }
        return session;
    }

    public boolean isSelf(String userId) {
        // getUserId may run init first, so this can read storage.
        return userId.equals(getUserId());
    }

    public boolean isNotEmpty() {
        return getUser() == null ? false : true;
    }

    public boolean isEmpty() {
        return getUser() == null ? true : false;
    }

    public boolean isSchoolFabricated() {
        return schoolFabricated;
    }

    public boolean isHighSchool() {
        return highSchool;
    }

    public void setHighSchool(boolean highSchool) {
        this.highSchool = highSchool;
    }

    public void clear() {
        // Each field reset here returns to the value its getter treats as unloaded, so the next
        // read reloads it; schoolName, schoolFabricated, the avatar fields and the high-school ids
        // keep their values.
        longUserId = 0;
        userId = null;
        schoolId = 0;
        userName = null;
        environmentType = 0;

        session = null;
        highSchool = false;
    }

    public String getAvatarMd5() {
        // Never returns null; a missing value becomes an empty string.
        return avatarMd5 == null ? "" : avatarMd5;
    }

    public String getAvatarPath() {
        return avatarPath == null ? "" : avatarPath;
    }

    public int getHighSchoolGradeId() {
        return highSchoolGradeId;
    }

    public void setHighSchoolGradeId(int highSchoolGradeId) {
        this.highSchoolGradeId = highSchoolGradeId;
    }

    public int getHighSchoolClassId() {
        return highSchoolClassId;
    }

    public void setHighSchoolClassId(int highSchoolClassId) {
        this.highSchoolClassId = highSchoolClassId;
    }

    public int getHighSchoolBookVersion() {
        return highSchoolBookVersion;
    }

    public void setHighSchoolBookVersion(int highSchoolBookVersion) {
        this.highSchoolBookVersion = highSchoolBookVersion;
    }
}
