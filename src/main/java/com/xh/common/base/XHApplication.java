/*
 * Sets up the app's libraries when the process starts and keeps a static reference to itself for
 * global access. It binds `MainService` and holds the service instance once connected. It answers
 * the data-bridging callbacks used by the question module: user id, fixed code, session id and
 * question type map. `onCreate` runs setup in a fixed order: routing, question config, UI
 * defaults, service binding, leak fixes, crash reporting, analytics, lifecycle tracking,
 * storage-dependent init, launcher logout handling, warning-dialog suppression and real-time
 * control. Launcher logout and real-time control exit both end in `AppManager.appExit()`, while
 * uncaught exceptions call `clearApp()` instead.
 */
package com.xh.common.base;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.analysys.EncryptEnum;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.xh.abrustu.main.service.MainService;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.DBCore;
import com.xh.common.user.UserManager;
import com.xh.common.util.LeakUtil;
import com.xh.common.util.ViewHandler;
import com.xh.common.widget.CustomLoadMoreView;
import com.xh.inputmethod.InputMethodConfig;
import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.logutils.UncaughtExceptionCallback;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.module.doquestion.IDataBridgingCallback;
import com.xh.questiontype.QTConfiguration;
import com.xh.response.libcommon.LibBaseApplication;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.config.BaseXHAppConfig;
import com.xh.xhcore.common.util.XhPermissionUtil;
import com.zalnerex.provider.core.CPVDManager;
import com.zalnerex.provider.core.CPVDReceiver;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.service.control.ControlRealTimeManager;
import com.zalnerex.service.control.TimeControl;

import io.paperdb.Paper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class XHApplication extends LibBaseApplication implements IDataBridgingCallback {

    /**
     * Null until `onCreate` runs and again after `onTerminate`.
     */
    private static XHApplication sXHApplication;
    /**
     * Null until `onServiceConnected` receives a `MainBind` binder, so `getMainServer()` can
     * return null early in the app's life.
     */
    private MainService mMainService;
    /**
     * Loaded only in `initWithStorage`; it stays null when that has not run or no user is stored,
     * which makes `getM()` return "".
     */
    private CPVDUser user;

    /**
     * Held only in memory, so it resets whenever the process restarts.
     */
    private static boolean hasCheckedBatchDownload;

    private static final String CONFIG_URL = "http://203.0.113.10:8089";
    private static final String UPLOAD_URL = "http://203.0.113.10:8089";
    private static final String SOCKET_URL = "ws://203.0.113.10:9091";

    private static final String APP_KEY_DEBUG = "YOUR_ANALYSYS_DEBUG_APP_KEY";
    private static final String APP_KEY_RELEASE = "YOUR_ANALYSYS_RELEASE_APP_KEY";


    public static XHApplication getXHApplication() {
        return sXHApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super so that any setup step below that calls `getXHApplication()`
        // gets this instance.
        sXHApplication = this;

        //初始化路由
        ARouter.init(this);

        //选做 数据桥接配置，无强制要求配置
        DoQuestionConfigFactory.get().setDataBridgingWithOut(this);

        //textview适配类，新、旧版本标记，默认false
        TextViewAdaptationUtil.setIsNewVersion(true);

        //更改加载更多的布局样式
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());

        // Binding is asynchronous; `BIND_AUTO_CREATE` starts the service if needed, and
        // `mMainService` is filled in later by the connection callback.
        bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        ViewHandler.initViewHandler();

        // Called only to create the singleton; the returned instance is discarded.
        LeakUtil.getInstance();
        //fixClipboardUiManager
        LeakUtil.fixClipboardUiManager(this);


        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);// 建议在测试时设为true，以便能第一时间看到日志
        //初始化分析悉云
        initAnalysys();
        //管理程序生命周期
        registerActivityLifecycleCallbacks(BrushActivityLifecycleManager.getInstance());
        // Paper, input method config, user and database setup run only if storage permission is
        // already granted at launch. Otherwise setInit(true) is not called here: the lifecycle
        // manager runs initWithStorage once a screen finds the permission granted.
        if (XhPermissionUtil.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initWithStorage();
        }

        // On launcher logout, the receiver's default handling runs first, then the whole app
        // exits.
        CPVDManager.registerCPVD(this, "CA101010", new CPVDReceiver.BroadcastCallback() {

            @Override
            public void onLauncherLogout() {
                super.onLauncherLogout();
                //launcher退出了
                AppManager.getAppManager().appExit();
            }
        });

        closeAndroidPDialog();
        initRealTimeControl();
    }

    /**
     * Public so the lifecycle manager can run it later, when launch-time permission was missing.
     */
    public void initWithStorage() {
        Paper.init(this);
        //关闭输入法的猜想输入
        InputMethodConfig.getInstance(this).updateConfig(BooleanExtras.SUGGESTION_ENABLE, false);
        user = CPVDUserData.getUser(this);
        // With no stored user, `UserManager` and the database stay uninitialised, yet
        // `setInit(true)` is still reached in both branches.
        if (user != null) {
            //初始化用户信息
            UserManager.getInstance().init();
            initDb();
        }
        BrushActivityLifecycleManager.getInstance().setInit(true);
    }

    private void initRealTimeControl() {
        // The callback is set before `init` is chained, so it is in place once control starts.
        ControlRealTimeManager.get().setControlCallBack(new ControlRealTimeManager.ControlRealTimeCallBack() {
            @Override
            public void onExit(Activity activity, TimeControl timeControl) {
                AppManager.getAppManager().appExit();
            }
        }).init(this);

    }

    private void initAnalysys() {
        AnalysysAgent.setDebugMode(this, 0);
        AnalysysConfig config = new AnalysysConfig();
        // `getAppKey()` always returns the release key.
        config.setAppKey(getAppKey());
        config.setAutoProfile(true);
        config.setEncryptType(EncryptEnum.AES);
        config.setAllowTimeCheck(true);
        //允许SDK主动纠正时间的最大差值
        config.setMaxDiffTimeInterval(300);
        //当url请求地址重定向时，是否自动安装重定向的加密秘钥，true表示自动重定向，反之表示不自动重定向，默认为true
        config.setAutoInstallation(true);
        //设置是否自动采集热力图
        config.setAutoHeatMap(true);
        //设置是否自动采集$page_view事件
        config.setAutoTrackPageView(true);
        config.setAutoTrackFragmentPageView(true);
        //是否自动采集可视化全埋点点击事件，默认不采集，
        config.setAutoTrackClick(true);

        //是否自动采集$app_crash事件 【默认】不采集,如果设置为true，它会自动调用setCatchException(true)方法。
        config.setAutoTrackCrash(true);
        //是否主动采集设备ID
        config.setAutoTrackDeviceId(true);
        // `init` receives the fully built config; the upload and visitor URLs are then set
        // separately through `AnalysysAgent`.
        AnalysysAgent.init(this, config);

        //设置事件发送类型
        AnalysysAgent.setUploadNetworkType(4);
        // 数据接收URL
        // Upload and config share one HTTP address; visitor debug uses a WebSocket address.
        AnalysysAgent.setUploadURL(this, UPLOAD_URL);
        AnalysysAgent.setVisitorDebugURL(this, SOCKET_URL);
        AnalysysAgent.setVisitorConfigURL(this, CONFIG_URL);
    }


    public void initDb() {
        DBCore.init(this);
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is ignored and leaves `mMainService` unchanged.
            if (service instanceof MainService.MainBind) {
                mMainService = ((MainService.MainBind) service).getService();
            }
        }

        // A disconnect leaves the last service reference in place.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onTerminate() {
        // Android calls `onTerminate` only in emulated environments, so on devices this unbinding
        // and clearing does not run.
        unbindService(serviceConnection);
        sXHApplication = null;
        super.onTerminate();
    }

    @Override
    protected BaseXHAppConfig getAppConfig() {
        return null;
    }


    @Override
    public String getM() {
        // Returns the user id as a decimal string, or "" when no user has been loaded.
        return user != null ? String.valueOf(user.getUserId()) : "";
    }

    @Override
    public String getC() {
        return "1500";
    }

    @Override
    public String getS() {
        // `sSessionId` is inherited from `LibBaseApplication`.
        return sSessionId;
    }

    @Override
    public void initRootUrlMap() {

    }

    public MainService getMainServer() {
        return mMainService;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in `attachBaseContext`, before `onCreate`, so classes in secondary dex files
        // can load before any setup touches them.
        MultiDex.install(this);

    }


    public static boolean isHasCheckedBatchDownload() {
        return hasCheckedBatchDownload;
    }

    public static void setHasCheckedBatchDownload(boolean hasCheckedBatchDownload) {
        XHApplication.hasCheckedBatchDownload = hasCheckedBatchDownload;
    }

    public static void setKeyboardType(int keyboardType) {
        // The keyboard type lives only in `QTConfiguration`; this class keeps no copy of its own.
        QTConfiguration.setDefKeyboardType(keyboardType);
    }

    public static int getKeyboardType() {
        return QTConfiguration.getDefKeyboardType();
    }

    /**
     * Android P 起关闭非SDK接口调用的警告弹窗
     */
    private void closeAndroidPDialog() {
        // Returns at once below API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Only looks up the `String` constructor of `PackageParser$Package` and calls
            // `setAccessible` on it; nothing is constructed or kept.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current `ActivityThread` through its static `currentActivityThread` method
            // and sets its `mHiddenApiWarningShown` field to true. A failure in either block is
            // printed and skipped on its own.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UncaughtExceptionCallback getUncaughtExceptionCallBack() {
        // A new callback is created on each call; it calls `clearApp()` rather than `appExit()`.
        UncaughtExceptionCallback callback = new UncaughtExceptionCallback() {
            @Override
            public void onCallback(Thread thread, Throwable ex) {
                AppManager.getAppManager().clearApp();
            }
        };
        return callback;
    }

    @Override
    public Map<Integer, String> getQuestionUserType() {
        // Delegates to `QuestionTypeMap`, which supplies the question module's type map.
        return QuestionTypeMap.getQuestionUserTypeMap();
    }

    public static String getAppKey() {
        return APP_KEY_RELEASE;
    }

    public static boolean isStudent() {
        return true;
    }
}
