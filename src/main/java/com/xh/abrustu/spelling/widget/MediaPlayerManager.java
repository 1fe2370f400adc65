/*
 * Plays a sound file through a single MediaPlayer, optionally repeated with a pause between plays.
 * startPlaySound resolves the source in this order: the given path if it exists, a path read from
 * the book database, then a local sound path that is downloaded first when missing. The resolved
 * path goes to play, which releases any earlier player and prepares a new one synchronously. When
 * a play completes, play counts down the remaining repeats, schedules the next play through a
 * Handler, and reports onFinish when the repeats run out or on any error. stop and destroy cancel
 * pending repeats, and destroy also frees the player.
 */
package com.xh.abrustu.spelling.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.xh.common.base.XHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.http.BrushXHHttpBaseDownload;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.ToastUtil;
import com.xh.common.widget.CustomToast;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;

/**
 * @Description: MediaPlayer声音助手
 */
public class MediaPlayerManager {

    private MediaPlayer mediaPlayer;
    private MediaPlayerCallback callback;
    private long mIntervalTime;
    private int mRepeatNum;
    private String localPath;
    private Handler mRepeatHandler;

    public void startPlaySound(final String dirName,final String fileName,int repeatNum,long intervalTime,MediaPlayerCallback callback) {
        this.callback = callback;
        // Negative counts become 0. The completion listener decrements before testing, so 0 and 1
        // both give one play. For example, 3 gives counts 2 and 1, which replay, then 0, which
        // finishes: three plays in total.
        mRepeatNum = repeatNum <= 0 ? 0 : repeatNum;// 播放重复次数
        mIntervalTime = intervalTime;// 间隔时间
        this.callback = callback;
        if (null == fileName || TextUtils.isEmpty(fileName)) {
            //提示词为空
            CustomToast.show("该单词没有可播放的音频文件!");
            return;
        }
        // fileName may already be a usable local file path; otherwise it is treated as a name to
        // look up.
        if (XHFileUtil.isFileExists(fileName)) {
            play(fileName);
        }else {
            //先去读数据库
            String incompletePath = FileUtil.getLocalPathForSoundFromBookDb(dirName, fileName);
            if(TextUtils.isEmpty(incompletePath)){
                // An empty database result ends here silently: no toast, no progress and no
                // onFinish.
                return;
            }
            if(XHFileUtil.isFileExists(incompletePath)){
                play(incompletePath);
            }else {
                String localPath = FileUtil.getLocalPathForSound(dirName, fileName);
                if(TextUtils.isEmpty(localPath)){
                    return;
                }
                // A missing file is downloaded to localPath. Progress is shown first and hidden on
                // both success and failure. A failed download plays nothing and does not call
                // onFinish.
                if(!XHFileUtil.isFileExists(localPath)){//不存在去下载
                    if (callback != null) {
                        callback.onShowProgress();
                    }
                    BrushXHHttpBaseDownload.httpDownload(fileName, localPath, null, new XHRequestCallBack.XHDownloadCallBack() {
                        @Override
                        public void success(String path) {
                            if (callback != null) {
                                callback.onHideProgress();
                            }
                            play(path);
                        }

                        @Override
                        public void failed(int i, String msg) {
                            if (callback != null) {
                                callback.onHideProgress();
                            }
                        }
                    });
                }else {
                    play(localPath);
                }
            }
        }
    }

    private void play(final String localPath) {
        // Only one player exists at a time, so any previous one is stopped, reset and released
        // before a new one is built.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            if(callback != null) {
                callback.onFinish();
            }
            ToastUtil.showToastMessage(XHApplication.mContext,"音频有误，错误代码：setDataSource");
            e.printStackTrace();
            return;
        }
        try {
            // prepare is synchronous, so it blocks the calling thread until the file is loaded.
            mediaPlayer.prepare();//加载文件
        } catch (Exception e) {
            if(callback != null) {
                callback.onFinish();
            }
            ToastUtil.showToastMessage(XHApplication.mContext,"音频有误，错误代码：prepare");
            e.printStackTrace();
            return;
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is released and nulled, so the next play builds a fresh one.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mRepeatNum--;
                if (mRepeatNum > 0) {
                    // The Handler binds to the looper of the thread running the completion
                    // callback, and stop and destroy clear it through mRepeatHandler.
                    mRepeatHandler = new Handler();
                    mRepeatHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A repeat only plays while a callback is set. Without one, the
                            // remaining repeats are dropped.
                            if (callback != null) {
                                play(localPath);
                            }
                        }
                    }, mIntervalTime);
                } else if (callback != null) {
                    callback.onFinish();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                XHLog.e("mediaplayer","what+ " + what + ", extra:");
                stop();
                if(callback != null){
                    callback.onFinish();
                }
                ToastUtil.showToastMessage(XHApplication.mContext,"音频播放失败");
                // Returning false tells MediaPlayer the error was not handled, so it also invokes
                // the completion listener afterwards.
                return false;
            }
        });
        mediaPlayer.start();//开始播放
    }



    /**
     * This only stops a player that is currently playing and leaves it allocated. The next play or
     * destroy releases it.
     */
    public void stop() {
        if (mRepeatHandler != null) {
            mRepeatHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    public void destroy() {
        if (mRepeatHandler != null) {
            mRepeatHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放回调监听
     */
    public interface MediaPlayerCallback extends OnJump2DoExercisePageListener {
        /**
         * 播放完毕
         */
        void onFinish();
    }
}
