/*
 * Plays one audio attachment in a floating dialog with ExoPlayer, and first downloads it when no
 * local copy is known. Callers take the single instance and chain setters (reset, initContext,
 * initView, then options such as play-once, seekability, speed and progress saving) before calling
 * show(). show() fetches the file if needed, prepares the player and opens the dialog. While
 * playing, a Timer ticks every 100 ms into mHandler, whose handleMessage moves the seek bar; the
 * seek bar listener keeps currentPosition, which play() seeks to. hide() tears everything down and
 * saves progress and play time when those are enabled, and the player callbacks handle the end of
 * the track and errors.
 */
package com.xh.module.doquestion.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.base.GlHandler;
import com.xh.module.doquestion.file.download.DownloadSingle;
import com.xh.module.doquestion.helper.MMKVHelper;
import com.xh.module.doquestion.manager.FileManager;
import com.xh.module.doquestion.modules.event.HideProgressEvent;
import com.xh.module.doquestion.modules.event.ShowProgressEvent;
import com.xh.module.doquestion.utils.DateTimeUtil;
import com.xh.module.doquestion.utils.FileUtils;
import com.xh.response.libcommon.extension.ToastExtendKt;
import com.xh.response.libcommon.extension.ViewExtendKt;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHSPUtil;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 听力播放器
 */
public class AccessoryPlayer extends LinearLayout implements GlHandler.Callback, Player.EventListener {

    /**
     * Prefix of the per-question key built by getCurrentPositionKey. The saved position is stored
     * under that key, and the play-once flag under the key with "_" and CAN_PLAY appended.
     */
    public static final String ACCESSORY_TIME = "accessory_time";
    private static final String CAN_PLAY = "CanPlay";

    //控件部分
    private Context mContext;
    /**
     * Inflated layout root, null until initView. showPlayerView adds it to this view and hide
     * removes it again.
     */
    private View view;
    private ImageView mPlayIv;
    // The word over the play picture: 播放 or 暂停, set with the picture.
    private TextView mPlayTv;
    private MySeekBar mSeekBar;
    private TextView mCurProgressTv;
    private TextView mTotalProgressTv;
    private ImageView mCloseIv;
    private Dialog mDialog;
    private TextView multipleTv;


    //data部分
    private SimpleExoPlayer mediaPlayer;
    /**
     * Playback position in milliseconds. The seek bar listener writes it on every progress change,
     * play() seeks to it, and hide() persists it when progress saving is on.
     */
    private int currentPosition = 0;
    private Timer timer;
    private String accessoryUrl, localPath;
    /**
     * Track length in milliseconds, set by onTimelineChanged once the player reports a positive
     * duration.
     */
    private int totalTime;
    private boolean isShowing = false;
    /**
     * Turned on by setStuPlayTimeSavable for one session only, because saveAndResetStuPlayTime
     * turns it off again.
     */
    private boolean stuPlayTimeSavable = false;
    /**
     * Listening time in milliseconds summed over finished segments. startTime and endTime hold the
     * wall-clock bounds of the current segment, and 0 means not set.
     */
    private long stuPlayTime;
    private long startTime, endTime;
    private String studentWorkId;
    private String questionId;
    /**
     * When true, hide() stores currentPosition per question and onTimelineChanged restores it.
     * hide() clears the flag after saving.
     */
    private boolean progressSavable = false;
    private boolean isPlayOnce = false; //是否只能听一次

    /**
     * Built lazily by getErrFileName and then kept for the life of the instance.
     */
    private String mErrFileName;

    private final GlHandler<AccessoryPlayer> mHandler;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile AccessoryPlayer accessoryPlayer;
    /**
     * Static, so every use of the instance shares it. getInstance sets it back to 1.0 on each
     * call.
     */
    private static float playMultiple = 1.0f; //播放倍速 默认1式正常速度

    /**
     * Private, so getInstance is the only way in. The view is built on the application context,
     * while the dialog later uses the context passed to initContext.
     */
    private AccessoryPlayer(Context context) {
        super(context);
        AppMethodBeat.i(99248);

        mHandler = new GlHandler<>(this, this);

        AppMethodBeat.o(99248);
    }

    /**
     * Creates the instance once under the class lock and returns the same object afterwards.
     */
    public static AccessoryPlayer getInstance() {
        AppMethodBeat.i(99251);
        if (accessoryPlayer == null) {
            synchronized (AccessoryPlayer.class) {
                if (accessoryPlayer == null) {
                    accessoryPlayer = new AccessoryPlayer(XhBaseApplication.mContext);
                }
            }
        }
        // Because the speed is reset here, setPlayMultiple only takes effect when it is called
        // after getInstance.
        playMultiple = 1.0f; //每次获取实例都恢复正常播放速度
        AppMethodBeat.o(99251);
        return accessoryPlayer;
    }

    /**
     * Clears the play-once flag and tears down any current session, so the chain starts from a
     * closed player.
     */
    public AccessoryPlayer reset() {
        AppMethodBeat.i(99253);
        isPlayOnce = false; //重置是否只听一次的标志
        hide(); //隐藏播放器
        AppMethodBeat.o(99253);
        return this;
    }

    /**
     * This context hosts the dialog and builds the player. It must be set before show(), since the
     * dismiss listener sets it back to null.
     */
    public AccessoryPlayer initContext(Context context) {
        this.mContext = context;
        return this;
    }

    public AccessoryPlayer initView() {
        AppMethodBeat.i(99261);

        // Inflated with this view as root but not attached, so it takes its layout params from
        // this view. It is only added in showPlayerView.
        view = LayoutInflater.from(XhBaseApplication.mContext).inflate(R.layout.dqt_accessory_player, this, false);
        mPlayIv = view.findViewById(R.id.listening_player_play_iv);
        mPlayTv = view.findViewById(R.id.listening_player_play_tv);
        mSeekBar = view.findViewById(R.id.listening_player_progress_pb);
        mCurProgressTv = view.findViewById(R.id.listening_player_current_progress_tv);
        mTotalProgressTv = view.findViewById(R.id.listening_player_total_progress_tv);
        mCloseIv = view.findViewById(R.id.listening_player_close_iv);
        multipleTv = view.findViewById(R.id.multipleTv);

        // Toggles between pause and play. In play-once mode a playing track cannot be paused, and
        // only a toast is shown.
        ViewExtendKt.shakeClickNoMsg(mPlayIv, v -> {
            AppMethodBeat.i(99389);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    if (isPlayOnce) {
                        ToastExtendKt.toast("考试中，听力不可暂停", false);
                        AppMethodBeat.o(99389);
                        return null;
                    }
                    pause();
                } else {
                    play();
                }
            }
            AppMethodBeat.o(99389);
            return null;
        });

        ViewExtendKt.shakeClickNoMsg(mCloseIv, v -> {
            AppMethodBeat.i(99388);
            hide();
            AppMethodBeat.o(99388);
            return null;
        });

        AppMethodBeat.o(99261);
        return this;
    }

    /**
     * mSeekBar is assigned in initView, so that call must come first.
     */
    public AccessoryPlayer setSeekable(boolean isSeekable) {
        AppMethodBeat.i(99264);
        mSeekBar.setSeekable(isSeekable);
        AppMethodBeat.o(99264);
        return this;
    }

    public AccessoryPlayer setParams(String studentWorkId, String questionId) {
        this.studentWorkId = studentWorkId;
        this.questionId = questionId;
        return this;
    }

    public AccessoryPlayer setStuPlayTimeSavable() {
        stuPlayTimeSavable = true;
        return this;
    }

    public AccessoryPlayer setAccessoryUrl(String accessoryUrl) {
        this.accessoryUrl = accessoryUrl;
        return this;
    }

    public AccessoryPlayer setPlayOnce(boolean isPlayOnce) {
        this.isPlayOnce = isPlayOnce;
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Fails early with a toast when no URL is set, or when play-once mode finds that this question
     * was already heard to the end.
     */
    public void show() {
        AppMethodBeat.i(99289);
        if (TextUtils.isEmpty(accessoryUrl)) {
            ToastExtendKt.toast("请设置附件的下载地址!", false);
            AppMethodBeat.o(99289);
            return;
        }

        if (isPlayOnce) {
            // The flag defaults to true, so a question that was never played through is allowed.
            // onPlayerStateChanged writes false when the track ends.
            if (!XHSPUtil.get(getCurrentPositionKey() + "_" + CAN_PLAY, true)) {
                ToastExtendKt.toast("你已经听过了!", false);
                AppMethodBeat.o(99289);
                return;
            }
        }

        // An empty path means there is no local copy, so the file is downloaded into the audio
        // asset folder first.
        localPath = FileManager.getPathByUrl(accessoryUrl);
        if (!TextUtils.isEmpty(localPath)) {
            showPlayerView();
        } else {
            String savePath = FileUtils.Companion.getInstance().getXhAudioAssetsPath();
            // Provisional path built from the URL's last segment. The success callback replaces it
            // with the path the download reports.
            localPath = savePath + getFileName();
            EventBus.getDefault().post(new ShowProgressEvent("下载中"));
            FileManager.downloadSingle(accessoryUrl).setSavePath(savePath).setOnSuccessListener(new DownloadSingle.OnSuccessListener() {
                @Override
                public void onSuccess(boolean fromCache, String fileName, String path) {
                    AppMethodBeat.i(99165);
                    localPath = path;
                    EventBus.getDefault().post(new HideProgressEvent());
                    // The download finishes asynchronously, so the host screen may have finished
                    // in the meantime. In that case the session is closed instead of opening a
                    // dialog.
                    if (isFinishAct()) {
                        LogUtils.e("下载完后，activity 可能被关闭了，内存被回收,当前播放器已失效,请重新打开听力播放器!");
                        hide();
                        AppMethodBeat.o(99165);
                        return;
                    }
                    showPlayerView();
                    AppMethodBeat.o(99165);
                }
            }).setOnFailedListener(new DownloadSingle.OnFailedListener() {
                // On failure only the progress indicator and a toast are shown. No dialog is
                // opened and no player is created.
                @Override
                public void onFailed(int code, String error) {
                    AppMethodBeat.i(99151);
                    EventBus.getDefault().post(new HideProgressEvent());
                    ToastExtendKt.toast(error, false);
                    AppMethodBeat.o(99151);
                }
            }).start();
        }
        AppMethodBeat.o(99289);
    }

    private String getErrFileName() {
        AppMethodBeat.i(99294);
        if (TextUtils.isEmpty(mErrFileName)) {
            mErrFileName = "听力播放器异常" + DateTimeUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日");
        }
        String str = mErrFileName;
        AppMethodBeat.o(99294);
        return str;
    }

    private String getFileName() {
        AppMethodBeat.i(99296);
        String fileName = accessoryUrl.substring(accessoryUrl.lastIndexOf("/") + 1);
        AppMethodBeat.o(99296);
        return fileName;
    }

    private boolean isFinishAct() {
        AppMethodBeat.i(99300);
        // A null context counts as finished; this happens after the dialog is dismissed. A context
        // that is not an Activity always counts as alive.
        boolean isFinish = mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing());
        AppMethodBeat.o(99300);
        return isFinish;
    }

    private String getCurrentPositionKey() {
        AppMethodBeat.i(99302);
        // With studentWorkId "w1" and questionId "q2" the key is "accessory_time_w1_q2". An unset
        // id appears as "null".
        String key = ACCESSORY_TIME + "_" + studentWorkId + "_"
                + questionId;
        AppMethodBeat.o(99302);
        return key;
    }

    /**
     * Does nothing when initContext or initView was skipped. Otherwise it prepares the media
     * before building and showing the dialog.
     */
    private void showPlayerView() {
        AppMethodBeat.i(99317);
        if (mContext == null || view == null) {
            AppMethodBeat.o(99317);
            return;
        }

        if (TextUtils.isEmpty(accessoryUrl)) {
            ToastExtendKt.toast("找不到要播放的文件", false);
            AppMethodBeat.o(99317);
            return;
        }

        // On failure prepare() has already shown its toast and called hide(), so nothing more is
        // needed here.
        if (!prepare()) {
            AppMethodBeat.o(99317);
            return;
        }

        if (isFinishAct()) {
            LogUtils.e("activity 可能被关闭了，内存被回收,当前播放器已失效,请重新打开听力播放器!");
            hide();
            AppMethodBeat.o(99317);
            return;
        }

        // A view can have only one parent, so both the layout and this view are detached from any
        // earlier dialog before being reused.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        addView(view);
        mDialog = new Dialog(mContext, R.style.dqt_player_dialog);
        mDialog.setContentView(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            //悬浮窗显示的位置以及宽高设置
            lp.width = (int) (XHScreenUtil.getScreenWidth() * 0.7f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.format = PixelFormat.RGBA_8888;
            // Not focusable and not touch-modal, so touches outside the dialog still reach the
            // screen underneath while the player floats on top.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The dialog is pinned to the top center and pushed 200 px down from the top edge.
            lp.y = 200;
            window.setAttributes(lp);
        }
        // Clearing the context makes later isFinishAct checks true, so a new show() needs
        // initContext again.
        mDialog.setOnDismissListener(dialog -> {
            AppMethodBeat.i(99172);
            mContext = null;
            AppMethodBeat.o(99172);
        });
        // Checked again right before show(), because building the dialog happens after the first
        // check.
        if (isFinishAct()) {
            LogUtils.e("activity 可能被关闭了，内存被回收,当前播放器已失效,请重新打开听力播放器!");
            hide();
            AppMethodBeat.o(99317);
            return;
        }
        mDialog.show();
        isShowing = true;

        AppMethodBeat.o(99317);
    }


    /**
     * Returns false without touching the player when initView has not run. It builds the player
     * lazily and loads localPath with the current speed.
     */
    private boolean prepare() {
        AppMethodBeat.i(99327);
        try {
            if (mTotalProgressTv == null || mCurProgressTv == null || mSeekBar == null) {
                AppMethodBeat.o(99327);
                return false;
            }

            if (mediaPlayer == null) {
                createPlayer();
            }

            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(localPath)));
            // The item is loaded from position 0. Resuming is done separately, through
            // currentPosition, which onTimelineChanged restores and play() seeks to.
            mediaPlayer.setMediaItem(mediaItem, true);
            mediaPlayer.prepare();
            try {
                // Sets the speed with unchanged pitch, and the label shows e.g. "1.5X". If the
                // speed cannot be set, the label is hidden but playback goes ahead.
                PlaybackParameters p = new PlaybackParameters(playMultiple, 1);
                mediaPlayer.setPlaybackParameters(p);
                multipleTv.setText(String.format("%sX", String.valueOf(playMultiple)));
                multipleTv.setVisibility(VISIBLE);
            } catch (Exception e) {
                multipleTv.setVisibility(GONE);
                e.printStackTrace();
            }
            mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        } catch (Exception e) {
            // Any failure here is treated as a damaged file: the local copy is deleted so the next
            // show() downloads it again, and the session is closed.
            e.printStackTrace();
            ToastExtendKt.toast("听力文件损坏或格式错误!!!", false);
            FileUtils.Companion.deleteFile(localPath);
            hide();
            AppMethodBeat.o(99327);
            return false;
        }
        AppMethodBeat.o(99327);
        return true;
    }

    /**
     * Stops the timer and the player, persists progress and play time when enabled, detaches the
     * views and dismisses the dialog. It can be called repeatedly.
     */
    public void hide() {
        AppMethodBeat.i(99349);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (mediaPlayer != null) {
            try {
                // Puts the speed back to normal before the player is released.
                PlaybackParameters p = new PlaybackParameters(1, 1);
                mediaPlayer.setPlaybackParameters(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (progressSavable) {
                // Saved before currentPosition is zeroed on the next line; the other order would
                // always store 0.
                MMKVHelper.putInt(getCurrentPositionKey(), currentPosition);
                progressSavable = false;
            }
            currentPosition = 0;
            mediaPlayer.stop();
            // After release the reference is dropped, so the next prepare() builds a fresh player.
            mediaPlayer.release();
            mediaPlayer = null;
            if (stuPlayTimeSavable) {
                saveAndResetStuPlayTime();
            }
        }

        if (isShowing) {
            isShowing = false;
        }

        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        removeAllViews();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        AppMethodBeat.o(99349);
    }

    /**
     * Closes the open segment and adds it to the total. The total is then only logged and zeroed,
     * and the flag is cleared so the next session must enable it again.
     */
    private void saveAndResetStuPlayTime() {
        AppMethodBeat.i(99353);
        stuPlayTimeSavable = false;
        // A segment that was started but never paused is closed at the current time.
        if (startTime != 0 && endTime == 0) {
            endTime = System.currentTimeMillis();
            LogUtils.d("Accessory", "endTime:" + endTime);
        }
        // With startTime 10000 and endTime 75000 this adds 65000 ms, which logs as "01:05".
        stuPlayTime = stuPlayTime + (endTime - startTime);
        String time = secondToMinute((int) (stuPlayTime / 1000));
        LogUtils.d("Accessory", "totalTime0:" + stuPlayTime + "，totalTime1:" + time);

        endTime = 0;
        startTime = 0;
        stuPlayTime = 0;
        AppMethodBeat.o(99353);
    }

    private long getPlayTime(long differTime) {
        // Adds the given milliseconds to the time accumulated so far.
        return differTime + stuPlayTime;
    }

    private String getListenTime(long stuPlayTime) {
        AppMethodBeat.i(99355);
        // Joins the track length and listening time with "&": totalTime 180000 and 65000 give
        // "180000&65000".
        StringBuilder time = new StringBuilder().append(totalTime).append("&").append(stuPlayTime);
        LogUtils.d("Accessory", "listenTime1:" + time);
        AppMethodBeat.o(99355);
        return time.toString();
    }

    private String getListenTime(String listenTime) {
        AppMethodBeat.i(99356);
        String time;
        LogUtils.d("Accessory", "listenTime0:" + listenTime);
        if (!TextUtils.isEmpty(listenTime)) {
            // Adds stuPlayTime to the second field of an earlier value: "180000&20000" plus 65000
            // gives "180000&85000". The first field is replaced by the current totalTime.
            String[] t = listenTime.split("&");
            time = totalTime + "&" + (Long.parseLong(t[1]) + stuPlayTime);
        } else {
            time = totalTime + "&" + stuPlayTime;
        }
        LogUtils.d("Accessory", "listenTime1:" + time);
        AppMethodBeat.o(99356);
        return time;
    }

    public static String secondToMinute(int second) {
        AppMethodBeat.i(99358);
        // Whole seconds as mm:ss: 125 gives "02:05". Minutes are not capped, so 3725 gives
        // "62:05".
        String text = String.format("%02d:%02d", second / 60, second % 60);
        AppMethodBeat.o(99358);
        return text;
    }

    /**
     * Seek bar values are milliseconds, because onTimelineChanged sets the maximum to totalTime.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            AppMethodBeat.i(99187);
            // Fires for drags and also for handleMessage's setProgress calls, so during playback
            // currentPosition keeps following the player.
            currentPosition = i;
            String time = secondToMinute(currentPosition / 1000);
            mCurProgressTv.setText(time);
            AppMethodBeat.o(99187);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            AppMethodBeat.i(99193);
            // In play-once mode the first touch disables seeking for good. Otherwise playback is
            // paused during the drag so the timer does not fight the thumb.
            if (isPlayOnce) {
                setSeekable(false);
                ToastExtendKt.toast("考试中，无法拖动听力进度", false);
            } else {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                }
            }
            AppMethodBeat.o(99193);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            AppMethodBeat.i(99196);
            // Resumes from the dragged value, since play() seeks to currentPosition.
            if (!isPlayOnce) {
                play();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            AppMethodBeat.o(99196);
        }
    };

    /**
     * Stops playback and closes the timing segment when play time is tracked.
     */
    public void pause() {
        AppMethodBeat.i(99359);
        if (mediaPlayer != null) {
            mediaPlayer.setPlayWhenReady(false);
            if (stuPlayTimeSavable) {
                endTime = System.currentTimeMillis();
                LogUtils.d("Accessory", "endTime:" + endTime);
            }
            if (mPlayIv != null) {
                mPlayIv.setImageResource(R.mipmap.dqt_listening_player_play);
                mPlayTv.setText("播放");
            }
        }

        // A cancelled Timer cannot be reused, so the reference is cleared and play() creates a new
        // one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        AppMethodBeat.o(99359);
    }

    /**
     * Seeks to currentPosition, starts playback and starts the 100 ms progress timer. Nothing
     * happens until prepare() has created the player.
     */
    private void play() {
        AppMethodBeat.i(99362);

        if (mediaPlayer != null) {
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.setPlayWhenReady(true);
            if (stuPlayTimeSavable) {
                // Adds the segment closed by the last pause, then opens a new one. On the first
                // play both values are 0, so 0 is added.
                stuPlayTime = stuPlayTime + (endTime - startTime);
                LogUtils.d("Accessory", "stuPlay:" + stuPlayTime);
                endTime = 0;
                startTime = 0;
                LogUtils.d("Accessory", "resetTime:" + startTime + "," + endTime);
                startTime = System.currentTimeMillis();
                LogUtils.d("Accessory", "startTime:" + startTime);
            }
            if (timer == null) {
                timer = new Timer();
            }
            // The Timer thread only sends an empty message. The view updates happen in
            // handleMessage, reached through mHandler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AppMethodBeat.i(99208);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(0);
                    }
                    AppMethodBeat.o(99208);
                }
            }, 0, 100);
            // During a play-once session the close button and its container are hidden and their
            // listener removed. The session then ends only through hide(), which runs when the
            // track finishes.
            if (isPlayOnce) {
                mPlayIv.setImageResource(R.mipmap.dqt_listening_player_pause_gray);
                mPlayTv.setText("播放中");
                mCloseIv.setVisibility(INVISIBLE);
                // and its word with it
                ((View) mCloseIv.getParent()).setVisibility(INVISIBLE);
                mCloseIv.setOnClickListener(null);
            } else {
                mPlayIv.setImageResource(R.mipmap.dqt_listening_player_pause);
                mPlayTv.setText("暂停");
            }
        }
        AppMethodBeat.o(99362);

    }

    /**
     * Polls the player's position in milliseconds and shows it on the seek bar and the time label.
     */
    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(99366);
        if (mediaPlayer != null) {
            int progress = (int) mediaPlayer.getCurrentPosition();
            String text = secondToMinute(progress / 1000);
            if (mSeekBar != null) {
                // This also fires onProgressChanged, which is what keeps currentPosition current
                // during playback.
                mSeekBar.setProgress(progress);
            }
            if (mCurProgressTv != null) {
                mCurProgressTv.setText(text);
            }
        }
        AppMethodBeat.o(99366);
    }

    /**
     * 开启播放进度的保存
     */
    public AccessoryPlayer setProgressSavable() {
        progressSavable = true;
        return this;
    }

    /**
     * 设置播放倍速
     *
     * @param multiple 倍速
     */
    public AccessoryPlayer setPlayMultiple(float multiple) {
        // Non-positive values fall back to normal speed: 0 or -2 give 1.0, while 1.5 is kept. The
        // value applies from the next prepare().
        playMultiple = multiple <= 0 ? 1.0f : multiple;
        return this;
    }

    /**
     * Builds a SimpleExoPlayer that reads local files through the default data source, and
     * registers this class for the player callbacks.
     */
    private void createPlayer() {
        AppMethodBeat.i(99376);
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        mContext, Util.getUserAgent(mContext, "loader"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Allows approximate seeking in constant-bitrate files that carry no seek index.
        extractorsFactory.setConstantBitrateSeekingEnabled(true);
        RenderersFactory renderersFactory = buildRenderersFactory(mContext, false);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(mContext).build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
        trackSelector.setParameters(trackSelectorParameters);
        mediaPlayer = new SimpleExoPlayer.Builder(mContext, renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build();
        mediaPlayer.addListener(this);
        mediaPlayer.addAnalyticsListener(new EventLogger(trackSelector));
        // Passing true makes the player request and handle audio focus itself.
        mediaPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        // Prepared media stays paused; playback only starts through play().
        mediaPlayer.setPlayWhenReady(false);
        AppMethodBeat.o(99376);
    }

    private boolean useExtensionRenderers() {
        return false;
    }

    private RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        AppMethodBeat.i(99379);
        // useExtensionRenderers returns false, so the mode here is always
        // EXTENSION_RENDERER_MODE_OFF.
        @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        DefaultRenderersFactory defaultRenderersFactory =
                new DefaultRenderersFactory(context.getApplicationContext())
                        .setExtensionRendererMode(extensionRendererMode);
        AppMethodBeat.o(99379);
        return defaultRenderersFactory;
    }

    /**
     * Runs once the loaded media reports a duration. It sets the seek bar range and the total
     * label, and restores the saved position when progress saving is on.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        AppMethodBeat.i(99384);
        long duration = mediaPlayer.getDuration();
        if (0 < duration) {
            totalTime = (int) duration;
            String text = secondToMinute(totalTime / 1000); //得到秒数
            mSeekBar.setMax(totalTime);
            mTotalProgressTv.setText(text);
            if (progressSavable) {
                // Missing keys give 0, so a question that was never saved starts from the
                // beginning.
                currentPosition = MMKVHelper.getInt(getCurrentPositionKey(), 0);
            }
            String currentText = secondToMinute(currentPosition / 1000);
            mCurProgressTv.setText(currentText);
            mSeekBar.setProgress(currentPosition);
        }
        AppMethodBeat.o(99384);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AppMethodBeat.i(99385);
        if (playbackState == Player.STATE_ENDED) {
            //如果播放中止则停止计时器和进度条
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (stuPlayTimeSavable) {
                endTime = System.currentTimeMillis();
                LogUtils.d("Accessory", "听力播放完毕的监听 endTime:" + endTime);
            }
            if (mPlayIv != null) {
                mPlayIv.setImageResource(R.mipmap.dqt_listening_player_play);
                mPlayTv.setText("播放");
            }
            if (mSeekBar != null) {
                // This fills the bar to the end and, through onProgressChanged, sets
                // currentPosition to totalTime. The next lines then reset it to 0, so a later
                // play() starts from the beginning.
                mSeekBar.setProgress(totalTime);
            }
            if (mCurProgressTv != null) {
                mCurProgressTv.setText(secondToMinute(totalTime / 1000));
            }
            currentPosition = 0;
            // The flag is written before hide(), so this question cannot be played again in
            // play-once mode.
            if (isPlayOnce) {
                XHSPUtil.put(getCurrentPositionKey() + "_" + CAN_PLAY, false);
                hide();
            }
        }
        AppMethodBeat.o(99385);
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppMethodBeat.i(99386);
        // A playback error is taken to mean a broken local copy; it is deleted so the next
        // show() fetches it again, and the player is closed.
        LogUtils.e(error.getMessage());
        ToastExtendKt.toast("听力文件损坏或格式错误!!!", false);
        FileUtils.Companion.deleteFile(localPath);
        hide();
        AppMethodBeat.o(99386);
    }
}
