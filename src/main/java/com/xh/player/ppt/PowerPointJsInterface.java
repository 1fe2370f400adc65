/*
 * Bridges a slide page running in a WebView and the native player. The page calls the annotated
 * methods on a WebView background thread. Those methods post work to `handler`, which runs the
 * registered one-shot Runnables for page ready, animation done and media done. Each Runnable is
 * cleared before it runs, so it fires at most once per registration. The static builders produce
 * `javascript:` URLs that the host loads to drive the page's slides, effects and media.
 */
package com.xh.player.ppt;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.xh.player.action.ppt.PowerPointEffectAction;
import com.xh.player.action.ppt.PowerPointFullScreenAction;
import com.xh.player.action.ppt.PowerPointMediaAction;

public class PowerPointJsInterface {
    private static final String TAG = "PowerPointJsInterface";

    //用于H5通信向H5发送要执行音视频的序号
    private static final String JS_PPT_MEDIA_FORMAT = "javascript:goVideo(%s,%s,%s,%s,%s)";//混合js
    private static final String JS_RESET_ALL_MEDIA = "javascript:restAllMedia()";
    /**
     * Takes page index, step, trigger and back flag. It is shared by the effect builder and the
     * page-change builder, which passes -1, -1 and false.
     */
    private static final String JS_SYNC_EXEC_FORMAT = "javascript:goSyncExec(%s,%s,%s,%s)";
    private static final String JS_SET_FULL_SCREEN_FORMAT = "javascript:setFullscreen(%s)";

    public static final String INTERFACE_NAME = "powerPointUtil";


    /**
     * The no-argument `Handler` binds to the Looper of the thread that builds this object. Every
     * callback below runs on that thread, not on the JavaScript thread.
     */
    protected Handler handler = new Handler();
    protected Runnable onPageFinishedTask;
    protected Runnable onAnimateComplete;
    /**
     * Set only through `setVideoActionCalBackWithTimeOut`. It is run and cleared by
     * `mediaSeekCallBackTask`, whether the trigger is the media-end event or the timeout.
     */
    protected Runnable videoActionCallBack;

    public PowerPointJsInterface() {

    }

    /**
     * Replaces any earlier task that has not run. The task runs once, the first time the page
     * reports its initial position.
     */
    public void registerOnPageFinishedCallBack(Runnable onPageFinishedTask) {
        this.onPageFinishedTask = onPageFinishedTask;
    }

    public void registerOnAnimateCompleteCallBack(Runnable onAnimateComplete) {
        this.onAnimateComplete = onAnimateComplete;
    }

    /**
     * 从JS方法回调得到PPT目前页面、动画列表中的位置
     * 动作为-1代表处于页面的初始位置（未进入动画）
     */
    @JavascriptInterface
    public void sendCurrentTimeLine(int pptIndex, int step, int trigger, boolean isBack, long timeStamp) {
        // Checked again inside `checkCallOnPageFinished`, because the task may be cleared before
        // the posted block runs.
        if(onPageFinishedTask == null) {
            return;
        }
        handler.post(()->{
            // Only (0, -1, -1, not back) counts, meaning the first slide before any animation. A
            // report of (2, -1, -1, false) is ignored.
            if(pptIndex == 0 && step == -1 && trigger == -1 && !isBack) {
                checkCallOnPageFinished();
            }
        });
    }

    /**
     * 音视频状态改变
     *
     * @param type 10003是播放结束
     */
    @JavascriptInterface
    public void sendMediaTimeLine(int mediaType, int type, int currentSecond, int index, long timeStamp) {
        if(type != 10003) { //目前只管播放结束
            return;
        }
        // Removing the pending timeout stops it from firing later and running a callback that was
        // registered afterwards.
        handler.removeCallbacks(mediaTimeOutCallBack);
        handler.post(mediaSeekCallBackTask);
    }

    @JavascriptInterface
    public void sendMediaTimeLineExactly(int mediaType, int type, double currentTime, int index, long nowTime, int videoId) {

    }

    @JavascriptInterface
    public void sendFullScreen(boolean fullscreen) {

    }

    /**
     * The field is cleared before `run`, so the task fires once. A task that registers a new
     * callback while running keeps that new one.
     */
    protected void checkCallOnPageFinished() {
        if(onPageFinishedTask != null) {
            Log.e(TAG, "checkCallOnPageFinished");
            Runnable pageFinishedTask = onPageFinishedTask;
            onPageFinishedTask = null;
            pageFinishedTask.run();
        }
    }

    @JavascriptInterface
    public void log(String logInfo) {
        Log.d(TAG, "log:" + logInfo);
    }

    @JavascriptInterface
    public void onPageLoaded() {
        Log.d(TAG, "onPageLoaded");
    }

    @JavascriptInterface
    public void success() {
        Log.d(TAG, "success");
    }

    @JavascriptInterface
    public void callOnAnimateComplete(){
        // Same one-shot take-and-clear as the page task, moved onto the handler thread.
        handler.post(()->{
            if(onAnimateComplete != null) {
                Runnable run = onAnimateComplete;
                onAnimateComplete = null;
                run.run();
                Log.e(TAG, "callOnAnimateComplete");
            }
        });
    }

    public static String requestCallPowerPointAnimateComplete() {
        Log.e(TAG, "requestCallPowerPointAnimateComplete");
        return "javascript:callOnAnimateComplete()";
    }

    /**
     * For pptIndex 3, step 2, trigger 0 and back false, this yields
     * "javascript:goSyncExec(3,2,0,false)".
     */
    public static String obtainPowerPointJsCode(PowerPointEffectAction action) {
        return String.format(JS_SYNC_EXEC_FORMAT,
                action.getPptIndex(),
                action.getStep(),
                action.getTrigger(),
                action.isBack());
    }

    public static String obtainPowerPointJsCode(PowerPointFullScreenAction action) {
        return String.format(JS_SET_FULL_SCREEN_FORMAT,
                action.isFullScreen());
    }

    /**
     * For pptIndex 4, this yields "javascript:goSyncExec(4,-1,-1,false)". That is the same
     * initial-position form that `sendCurrentTimeLine` reports back.
     */
    public static String obtainPowerPointPageChangeJsCode(int pptIndex) {
        return String.format(JS_SYNC_EXEC_FORMAT,
                pptIndex,
                -1,
                -1,
                false);
    }

    /**
     * The flag is sent as a number: true becomes "javascript:setEff(1)".
     */
    public static String obtainPowerPointEffectJsCode(boolean isEffect){
        return String.format("javascript:setEff(%s)",isEffect?1:0);
    }


    public String initIndexFileUrl(String htmlPath) {
        return "file://" + htmlPath + "?controlHide=1&isHide=1";
    }


    private final Runnable mediaSeekCallBackTask = new Runnable() {
        @Override
        public void run() {
            if(videoActionCallBack != null) {
                Runnable callback = videoActionCallBack;
                videoActionCallBack = null;
                callback.run();
            }
        }
    };
    /**
     * Runs the same task as the end event, so the callback still runs if the page never reports
     * the end.
     */
    private final Runnable mediaTimeOutCallBack = ()->{
        Log.e(TAG, "媒体回调超时!");
        mediaSeekCallBackTask.run();
    };

    public static String obtainPowerPointMediaActionJsCode(int mediaType, int type, int currentTime, int index, long timeStamp) {
        // Milliseconds become seconds: 1500 gives 1.5, and 2000 gives "2.0" once formatted with
        // %s.
        double newTime = ((double) currentTime) / 1000;
        Log.d(TAG, "obtainPowerPointMediaActionJsCode mediaType:" + mediaType + " type:" + type + " currentTime:" + newTime + " index:" + index + " timeStamp:" + timeStamp);
        return String.format(JS_PPT_MEDIA_FORMAT,
                mediaType,
                type,
                newTime,
                index,
                timeStamp);
    }

    /**
     * The action's `getParam` value is passed in the timeStamp position.
     */
    public static String obtainPowerPointMediaActionJsCode(PowerPointMediaAction action) {
        return obtainPowerPointMediaActionJsCode(
                action.getMediaType(),
                action.getType(),
                action.getCurrentTime(),
                action.getIndex(),
                action.getParam());
    }

    public static String obtainPowerPointResetAllMMediaJsCode() {
        return JS_RESET_ALL_MEDIA;
    }
    public static String obtainResetPowerPointAnimate(){
        return "javascript:restAllAnim()";
    }

    public void onDestroy() {
        onAnimateComplete = null;
        onPageFinishedTask = null;
        // A null token removes every pending post, including the media timeout.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The old timeout is removed first, so only one is pending. Any earlier unanswered callback is
     * replaced without running. With timeOut 5000, the callback runs after 5 s if no end event
     * comes.
     */
    public void setVideoActionCalBackWithTimeOut(Runnable videoActionCallBack, long timeOut) {
        handler.removeCallbacks(mediaTimeOutCallBack);
        handler.postDelayed(mediaTimeOutCallBack, timeOut);
        this.videoActionCallBack = videoActionCallBack;
    }
}
