/*
 * Shows a question attachment's audio in a small floating, draggable popup, or hands course files
 * that end in .cwp to an outside player. Callers run initView, then setParams, then show: show
 * checks the address, prepares a MediaPlayer at once, fills the time labels and seek bar, then
 * opens the popup. The play button, the seek bar and a one-second CountDownTimer all share
 * currentPosition, which is the position play seeks to when it starts or resumes. hide stops the
 * timer, releases the player and closes the popup; close, reset, a bad file and a player error all
 * end there.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.XHApplication;
import com.xh.common.util.CustomToastUtil;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.io.File;
import java.util.List;

/**
 * 试题附件播放器
 */
public class AccessoryPlayer {

    private static final String COURSEWARE_FORMAT_1 = ".xh";
    /**
     * Only this suffix changes the route: a matching address is opened in the outside player and
     * never in the popup.
     */
    private static final String COURSEWARE_FORMAT_2 = ".cwp";   //课件格式后缀

    private final static String TAG = "AccessoryPlayer";

    @BindView(R2.id.iv_close)
    ImageView mCloseIv;
    @BindView(R2.id.iv_play_or_pause)
    ImageView mPlayIv;
    @BindView(R2.id.tv_time_start)
    TextView mCurProgressTv;
    @BindView(R2.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R2.id.tv_time_end)
    TextView mTotalProgressTv;

    /**
     * Root of the inflated layout; it stays null until initView, and showPlayerView refuses to
     * open without it.
     */
    private View view;
    // The word over the play picture: 播放 or 暂停, set with the picture.
    private TextView mPlayTv;

    /**
     * Made on demand in prepare and set to null in hide or onError, so null means nothing is ready
     * to play.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Milliseconds, from getDuration; it is both the seek bar maximum and the timer length.
     */
    private int totalTime;//总时间
    /**
     * Milliseconds; the seek bar listener writes every progress change here, so it follows both
     * drags and timer ticks.
     */
    private int currentPosition = 0;//当前播放进度
    private CountDownTimer mCountDownTimer; //倒计时

    private String listenerUrl; //附件播放地址
    private PopupWindow popupWindow;


    /**
     * Takes whole seconds, not milliseconds: 75 gives m=1, s=15 and the text 1' 15", while 45
     * stays under a minute and gives only 45".
     */
    public static String secondToMinute(int second) {
        StringBuilder sb = new StringBuilder();
        int m = second / 60;
        int s = second % 60;

        if (m < 1) {
            sb.append(s).append("\"");
        } else {
            sb.append(m).append("' ").append(s).append("\"");
        }
        return sb.toString();
    }

    public AccessoryPlayer reset() {
        hide();
        return this;
    }

    public AccessoryPlayer initView(Context context) {
        // With a null parent the layout is inflated alone, because the popup becomes its
        // container.
        view = LayoutInflater.from(context).inflate(R.layout.layout_accessory_player, null);
        // Binds the annotated views and the two click handlers to this object, so nothing below
        // works before initView.
        ButterKnife.bind(this, view);
        mPlayTv = view.findViewById(R.id.tv_play_or_pause_word);
        return this;
    }

    public AccessoryPlayer setParams(String url) {
        this.listenerUrl = url;
        return this;
    }

    public void show() {
        if (TextUtils.isEmpty(listenerUrl)) {
            Toast.makeText(XHApplication.mContext, "请设置附件的下载地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        showPlayerView();
    }

    /**
     * view can be null if initView was never called on this object.
     */
    private void showPlayerView() {
        if (view == null) {
            CustomToast.show("内存被回收,当前播放器已失效,请重新打开听力播放器");
            return;
        }
        if (listenerUrl.endsWith(COURSEWARE_FORMAT_2)) {
            jumpToCwpPlayer();
            return;
        }
        // prepare calls hide when it fails, which leaves mediaPlayer null, so the popup is only
        // shown for a file that prepared.
        prepare();
        if (mediaPlayer == null) {
            return;
        }

        // A new popup is made on each show; without focus and with outside touches off, the screen
        // behind stays usable.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // measure(0, 0) passes unspecified sizes, so the measured width is the layout's own; a
        // 1080-pixel screen and a 600-pixel view give x = 240, which centres it.
        popupWindow.getContentView().measure(0, 0);
        int offsetX = XHScreenUtil.getScreenWidth() - popupWindow.getContentView().getMeasuredWidth();
        int x = offsetX / 2;
        int y = 200;
        popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, x, y); //以确定坐标轴为显示传入的坐标

        // On the first touch getX/getY keep the finger's place inside the view, and each move puts
        // the window's corner at the raw point minus that place: finger at 50,30 and raw 400,500
        // puts the popup at 350,470.
        view.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记录移动的最后的位置
            int offsetX, offsetY;// 移动偏移量

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取手指第一次接触屏幕时的坐标
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 获取手指移动距离(相对上一次点击事件的坐标偏移量)
                        offsetX = (int) event.getRawX() - lastX;
                        offsetY = (int) event.getRawY() - lastY;

                        LogUtils.d(TAG, "offsetX:" + offsetX + ",offsetY:" + offsetY);
                        popupWindow.update(offsetX, offsetY, -1, -1, true);
                        break;
                }
                // Returning true keeps every touch that reaches the root, so the move events keep
                // coming after the first touch.
                return true;
            }
        });


    }

    private void prepare() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(mCompletionListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
            } else {
                // A player that already exists is reset first, because setDataSource needs the
                // idle state.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(listenerUrl);
            // prepare() is synchronous, so show blocks here until the source is readable or
            // throws.
            mediaPlayer.prepare();
            totalTime = mediaPlayer.getDuration();

            String totalProgress = secondToMinute(totalTime / 1000);
            String currentProgress = secondToMinute(currentPosition / 1000);
            mTotalProgressTv.setText(totalProgress);
            mCurProgressTv.setText(currentProgress);

            mSeekBar.setMax(totalTime);
            mSeekBar.setProgress(currentPosition);
            mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            CustomToast.show("听力文件损坏或格式错误!!!");
            // On failure the address is taken as a local path and that file is deleted before the
            // window closes.
            File file = new File(listenerUrl);
            file.delete();
            hide();
        }
    }

    /**
     * 调用外部课件播放器打开课件
     */
    private void jumpToCwpPlayer() {
        try {
            // Looks up activities for this action first, so an empty list gets a message instead
            // of a failed start.
            Intent intent = new Intent("com.zalnerex.cwpplayer");
            PackageManager pm = XHApplication.getXHApplication().getPackageManager();
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);
            if (resolves.isEmpty()) {
                CustomToastUtil.showInfoToast("响应还未安装！");
                return;
            }
            intent.putExtra("path", listenerUrl);//传递数据
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The application context is not an Activity, so starting from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            XHApplication.mContext.startActivity(intent);
        } catch (Exception e) {
            CustomToastUtil.showInfoToast("播放器启动失败,请检查播放器是否安装!!");
            e.printStackTrace();
        }
    }

    private void cancelCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Setting the field to null is what lets the next play make and start a new timer.
            mCountDownTimer = null;
        }
    }

    /**
     * 关闭播放器窗口
     */
    private void hide() {
        Log.d(TAG, "hide");
        // The timer goes first so that no tick runs against a player that is being torn down.
        cancelCountDownTimer();

        if (mediaPlayer != null) {
            currentPosition = 0;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // dismiss is only called on a popup that is still showing, so hide can run more than once.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick(R2.id.iv_play_or_pause)
    public void playOrPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                pause();
            } else {
                play();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            Log.d(TAG, "pause  mPlayIv=" + mPlayIv);
            // mPlayIv is null before initView has bound the views.
            if (mPlayIv != null) {
                mPlayIv.setImageResource(R.mipmap.listening_player_play);
                mPlayTv.setText("播放");
            }
        }
        // Stopping the ticks here is what freezes the seek bar and the time label while paused.
        cancelCountDownTimer();
    }

    /**
     * 开始或恢复播放
     */
    private void play() {
        int position = currentPosition;
        if (mediaPlayer != null) {
            CustomToast.show("播放");
            // Seeks to the last tick or drag, so resuming carries on where the bar stands.
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
            if (mCountDownTimer == null) {
                // Ticks once a second for totalTime milliseconds, and is made only when no timer
                // is running.
                mCountDownTimer = new CountDownTimer(totalTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mediaPlayer != null) {
                            // This local holds the player's position; setProgress then fires the
                            // seek bar listener, which copies it into the field.
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            String currentText = secondToMinute(currentPosition / 1000);
                            if (mSeekBar != null) {
                                mSeekBar.setProgress(currentPosition);
                            }
                            if (mCurProgressTv != null) {
                                mCurProgressTv.setText(currentText);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mCountDownTimer.start();
            }
            mPlayIv.setImageResource(R.mipmap.listening_player_pause);
            mPlayTv.setText("暂停");
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only pauses: the player keeps its data and stays ready to resume.
        pause();
    }

    @OnClick(R2.id.iv_close)
    public void closePlayer() {
        hide();
    }

    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            cancelCountDownTimer();
            if (mPlayIv == null) return;
            mPlayIv.setImageResource(R.mipmap.listening_player_play);
            mPlayTv.setText("播放");
            // This setProgress makes the listener set currentPosition to totalTime, so the zero
            // below must come after it or the next play would start at the end.
            mSeekBar.setProgress(totalTime);  //播放完毕后直接将 进度条 拉到最大
            mCurProgressTv.setText(secondToMinute(totalTime / 1000));
            currentPosition = 0;
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = (mp, what, extra) -> {
        Log.e(TAG, "onError what=" + what + ", extra=" + extra);
        CustomToast.show("播放出错,请重新打开听力播放器");
        currentPosition = 0;
        // The player is released here and the field cleared, so the hide below does not stop or
        // release it again.
        mp.release();
        if (mediaPlayer == mp) {
            mediaPlayer = null;
        }
        hide();
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        return true;
    };

    public boolean isPlaying() {
        // True whenever a player exists, paused or not; it is not MediaPlayer.isPlaying.
        return mediaPlayer != null;
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for code-driven changes too, such as the ticks and the jump to the end on
            // completion, not just for drags.
            currentPosition = progress;
            String currentProgress = secondToMinute(currentPosition / 1000);
            mCurProgressTv.setText(currentProgress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing stops the timer, so its ticks do not pull the thumb back while it is being
            // dragged.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pause();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Playback starts from the dropped point when the drag ends, even if it was paused
            // before the drag.
            play();
        }
    };

}
