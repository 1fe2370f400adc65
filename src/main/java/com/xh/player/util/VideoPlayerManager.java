/*
 * Manages a set of floating video views, one per URL, spread over two containers: the top
 * container holds a view while it is being placed or dragged, and the bottom container holds views
 * once they are set in place. Views enter through addVideo (edit mode only, into the top
 * container) or insertVideo (into the bottom container at a given position). setupVideoOperation
 * wires each view's callbacks so that start, pause, volume, insert and delete events reach the
 * registered OnVideoActionListener, mostly only while that view's record flag is on. mCurrentUrl
 * tracks the URL treated as currently playing, and both outside calls and player callbacks set and
 * clear it. init must run before any view is added, because the context and both containers come
 * from it.
 */
package com.xh.player.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xh.player.widget.CwpFloatingVideoView;
import com.xh.player.widget.XhExoVideoPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each view gets this object as its long-click listener in edit mode, and a long click lifts the
 * view from the bottom container into the top one so it can be dragged.
 */
public class VideoPlayerManager implements View.OnLongClickListener {
    public static final String TAG = "MVideoPlayer";
    private Context mContext;
    private boolean isEditMode;
    /**
     * Holds the local file path for each URL. It is read when a view is built and when onInsert is
     * reported, so a path only takes effect if it is added before the view for that URL is
     * created; a URL without an entry yields null.
     */
    private Map<String, String> mUrlLocalPathMap = new HashMap<>();
    /**
     * Holds one view per URL. Adding the same URL again replaces the map entry, but the earlier
     * view stays in whichever container it was added to.
     */
    private Map<String, CwpFloatingVideoView> videoViewMap = new HashMap<>();
    /**
     * Holds volumes per URL, reapplied on every resume through updateVolume and emptied by
     * removeAll.
     */
    private Map<String, Float> videoVolumeMap = new HashMap<>();
    private OnVideoActionListener mVideoActionListener;
    /**
     * Holds the URL of the video treated as current, or null when none is.
     */
    private String mCurrentUrl;
    private ViewGroup mTopContainer;
    private ViewGroup mBottomContainer;

    private XhExoVideoPlayer.OnInteractStatusListener mOnInteractStatusListener;

    /**
     * Holds the URLs whose views have been set in place and not deleted since; contain reads it.
     */
    private Set<String> mUrlSet = new HashSet<>();

    // Set when a playing video is picked up for dragging, so it resumes once it is placed again
    private boolean autoStartFlag;

    /**
     * isEditMode decides whether long-click dragging, interaction status and action reporting get
     * wired in setupVideoOperation.
     */
    public void init(Context context, boolean isEditMode, ViewGroup topContainer, ViewGroup bottomContainer) {
        this.mContext = context;
        this.isEditMode = isEditMode;
        this.mTopContainer = topContainer;
        this.mBottomContainer = bottomContainer;
    }

    /**
     * Does nothing outside edit mode. The caller's width and height are overwritten with the
     * view's own size, so only the other fields of vl, such as position, are kept.
     */
    public void addVideo(String url, Bitmap bitmap, ViewGroup.LayoutParams vl) {
        if (!isEditMode) {
            return;
        }

        CwpFloatingVideoView videoView = new CwpFloatingVideoView(mContext, url, mUrlLocalPathMap.get(url), bitmap, true);
        videoViewMap.put(url, videoView);
        ViewGroup.LayoutParams vlp = videoView.getLayoutParams();
        vl.width = vlp.width;
        vl.height = vlp.height;
        mTopContainer.addView(videoView, vl);

        setupVideoOperation(videoView);

        videoView.showCover();
    }

    /**
     * Places a view in the bottom container using left and top margins as coordinates; for
     * example, x=40 and y=120 give a left margin of 40 and a top margin of 120 at the given size.
     * It works in both modes, but outside edit mode the controller is hidden.
     */
    public void insertVideo(String url, int x, int y, int width, int height, Bitmap bitmap, String screenshot) {
        CwpFloatingVideoView videoView = new CwpFloatingVideoView(mContext, url, mUrlLocalPathMap.get(url), bitmap, false);
        videoView.updateBitmap(screenshot);
        if (!isEditMode) {
            videoView.setControllerVisible(false);
        }
        videoViewMap.put(url, videoView);
        // The cast requires the view's layout params to be FrameLayout.LayoutParams and throws
        // ClassCastException otherwise.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        flp.width = width;
        flp.height = height;
        flp.setMargins(x, y, 0, 0);
        // Android throws IllegalStateException when a view that already has a parent is added, so
        // the view is detached first.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        mBottomContainer.addView(videoView, flp);

        setupVideoOperation(videoView);
        videoView.showCover();
    }

    /**
     * Marks the URL as current even when no view exists for it.
     */
    public void startVideo(String url, int position) {
        mCurrentUrl = url;
        CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(url);
        if (cwpFloatingVideoView != null) {
            resume(cwpFloatingVideoView, position);
        }
    }

    /**
     * Clears the current URL only when it matches this one. The cover uses the given screenshot
     * when it is non-empty, and otherwise a frame taken at the given position.
     */
    public void pauseVideo(String url, int position, String screenshot) {
        if (mCurrentUrl != null && mCurrentUrl.equals(url)) {
            mCurrentUrl = null;
        }
        CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(url);
        if (cwpFloatingVideoView != null) {
            cwpFloatingVideoView.pause(position);

            if (!StringUtils.isEmpty(screenshot)) {
                cwpFloatingVideoView.updateBitmap(screenshot);
            } else {
                cwpFloatingVideoView.updateBitmap(cwpFloatingVideoView.getScreenShot(position));
            }
        }
    }

    public void removeVideo(String url) {
        // Both containers are searched, so a view still being dragged is dropped from the top
        // one too.
        CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(url);
        if (cwpFloatingVideoView != null) {
            cwpFloatingVideoView.release();
            mBottomContainer.removeView(cwpFloatingVideoView);
            mTopContainer.removeView(cwpFloatingVideoView);
            videoViewMap.remove(url);
        }
    }

    public void addUrlLocalPathMap(String url, String localPath) {
        mUrlLocalPathMap.put(url, localPath);
    }

    public Map<String, String> getUrlLocalPathMap() {
        return mUrlLocalPathMap;
    }

    /**
     * Returning true consumes the long click; outside edit mode it returns false and the click
     * passes on.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!isEditMode) {
            return false;
        }

        CwpFloatingVideoView videoView = (CwpFloatingVideoView) v;

        // The record flag is turned on first so that the onPause and onDelete reports below are
        // sent for this view.
        videoView.setRecordEnable(true);

        // Moving views between containers has to happen on the main thread, so the move is posted
        // to the view's queue when this runs on another thread.
        runOnUiThread(videoView, () -> {
            mBottomContainer.removeView(videoView);
            mTopContainer.addView(videoView);

            videoView.setDraggable(true);

            // The playing state is read before pausing, because afterwards it could no longer show
            // whether the video had been running.
            boolean isPlaying = videoView.isPlaying();

            videoView.pause();

            // When the lifted view is the current one and was playing, a pause is reported and
            // autoStartFlag is set so that onSetVideo resumes it once it is placed again. In every
            // reported case onDelete tells the listener that the view has left its spot.
            if (mVideoActionListener != null && videoView.isRecordEnable()) {
                if (videoView.getVideoUrl().equals(mCurrentUrl)) {
                    if (isPlaying) {
                        autoStartFlag = true;
                        mVideoActionListener.onPause(videoView.getVideoUrl(), videoView.getCurrentPosition(), videoView.getScreenShot());
                    }
                    mCurrentUrl = null;
                }

                mVideoActionListener.onDelete(videoView.getVideoUrl());
            }
        });

        return true;
    }

    public void setVideoActionListener(OnVideoActionListener videoActionListener) {
        this.mVideoActionListener = videoActionListener;
    }

    public void setOnInteractStatusListener(XhExoVideoPlayer.OnInteractStatusListener onInteractStatusListener) {
        this.mOnInteractStatusListener = onInteractStatusListener;
    }

    /**
     * Each pause is posted to the bottom container, so it runs after release and removal in this
     * loop. The local path map, mUrlSet and mCurrentUrl are kept.
     */
    public void removeAll() {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            if (videoView.isPlaying()) {
                mBottomContainer.post(videoView::pause);
            }
            videoView.release();
            mBottomContainer.removeView(videoView);
            mTopContainer.removeView(videoView);
        }

        clearVideoViewMap();
        clearVideoVolumeMap();
    }

    private void clearVideoViewMap() {
        videoViewMap.clear();
    }

    private void clearVideoVolumeMap() {
        videoVolumeMap.clear();
    }

    /**
     * The player-change listener is attached in every mode; the remaining listeners are attached
     * only in edit mode.
     */
    private void setupVideoOperation(CwpFloatingVideoView videoView) {
        String url = videoView.getVideoUrl();
        videoView.setOnPlayerChangeListener(new XhExoVideoPlayer.OnPlayerChangeListener() {
            @Override
            public void onPlayerChanged() {
                // When this view takes the shared player, every other view detaches from it.
                stopAllOtherVideo(url);
            }

            @Override
            public void onPlayerChangedByUser(boolean fullscreen) {
                // A change the user makes without going fullscreen stops this URL from counting as
                // current.
                if (!fullscreen) {
                    if (mCurrentUrl != null && mCurrentUrl.equals(url)) {
                        mCurrentUrl = null;
                    }
                }
            }
        });
        if (!isEditMode) {
            return;
        }
        videoView.setOnLongClickListener(this);
        videoView.setOnInteractStatusListener(mOnInteractStatusListener);
        videoView.setOnVideoActionListener(new CwpFloatingVideoView.OnVideoActionListener() {
            @Override
            public void onSetVideo() {
                mUrlSet.add(url);
                if (mVideoActionListener != null && videoView.isRecordEnable()) {
                    mVideoActionListener.onInsert(url, mUrlLocalPathMap.get(url), (int) videoView.getX(), (int) videoView.getY(), videoView.getWidth(), videoView.getHeight(), videoView.getScreenShot());
                    if (autoStartFlag) {
                        // Resumes the video that was playing when it was lifted and records the
                        // play action. The flag is then cleared so the next drop does not restart
                        // anything.
                        resume(videoView, videoView.getCurrentPosition());
                        videoView.recordVideoAction(true, videoView.getCurrentPosition());
                        autoStartFlag = false;
                    }
                }
                mTopContainer.removeView(videoView);
                mBottomContainer.addView(videoView);
            }

            @Override
            public void onDeleteVideo() {
                // Clears the flag so a later drop of another view does not resume playback, and
                // takes the view out of the top container and the map.
                autoStartFlag = false;
                mUrlSet.remove(url);
                mTopContainer.removeView(videoView);
                videoViewMap.remove(url);
                if (mVideoActionListener != null) {
                    mVideoActionListener.onDeleteConfirmed();
                }
            }
        });

        videoView.setOnVideoStatusListener(new XhExoVideoPlayer.OnVideoStatusListener() {
            @Override
            public void onStart(int currentPosition) {
                // The view becomes current on every start, even when recording is off.
                mCurrentUrl = url;

                if (mVideoActionListener != null && videoView.isRecordEnable()) {
                    mVideoActionListener.onStart(url, currentPosition);
                }
            }

            @Override
            public void onStop(int currentPosition) {
                if (mVideoActionListener != null && videoView.isRecordEnable()) {
                    // A stop at position 0 brings the cover back before the pause is reported.
                    if (currentPosition == 0) {
                        videoView.showCover();
                    }
                    mVideoActionListener.onPause(url, currentPosition, videoView.getScreenShot());
                }
            }

            @Override
            public void onPause(int currentPosition) {
                if (mVideoActionListener != null && videoView.isRecordEnable()) {
                    mVideoActionListener.onPause(url, currentPosition, videoView.getScreenShot());
                }
            }

            @Override
            public void onVolumeChanged(float volume) {
                if (mVideoActionListener != null && videoView.isRecordEnable()) {
                    // The volume is stored only while recording, so changes made while recording
                    // is off are not reapplied on resume.
                    videoVolumeMap.put(url, volume);
                    mVideoActionListener.onVolumeChanged(url, volume);
                }
            }
        });
    }

    /**
     * Detaches every view whose URL differs; if currentUrl is null, no URL matches and every view
     * is detached.
     */
    public void stopAllOtherVideo(String currentUrl) {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            String playUrl = videoView.getVideoUrl();
            if (!playUrl.equals(currentUrl)) {
                videoView.detachPlayer();
            }
        }
    }

    /**
     * Marks the URL as current, pauses its view at the given position and refreshes its cover from
     * that frame; a null URL only clears the current one.
     */
    public void setCurrentPlayVideo(String url, int value) {
        mCurrentUrl = url;
        if (mCurrentUrl != null) {
            CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(url);
            if (cwpFloatingVideoView != null) {
                cwpFloatingVideoView.pause(value);
                cwpFloatingVideoView.updateBitmap(cwpFloatingVideoView.getScreenShot(value));
            }
        }
    }

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    /**
     * The runnable runs immediately when there is no current URL, no view for it, or the video has
     * ended. In the other cases it is set as the prepared listener and resume is called, directly
     * when the view is ready and otherwise posted to the view's queue.
     */
    public void resumeCurrentVideo(Runnable runnable) {
        if (mCurrentUrl != null) {
            CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(mCurrentUrl);
            if (cwpFloatingVideoView != null) {
                if (cwpFloatingVideoView.isReady()) {
                    Log.d(TAG, "恢复当前播放, 进度: " + cwpFloatingVideoView.getCurrentPosition());
                    cwpFloatingVideoView.getPlayer().setOnVideoPreparedListener(runnable::run);
                    resume(cwpFloatingVideoView, cwpFloatingVideoView.getCurrentPosition());
                } else {
                    if (cwpFloatingVideoView.isEnd()) {
                        runnable.run();
                    } else {
                        cwpFloatingVideoView.getPlayer().setOnVideoPreparedListener(runnable::run);

                        cwpFloatingVideoView.post(() -> {
                            resume(cwpFloatingVideoView, cwpFloatingVideoView.getCurrentPosition());
                        });
                        Log.d(TAG, "恢复当前播放（未播放）");
                    }
                }
            } else {
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Pauses only a playing view and keeps mCurrentUrl, so resumeCurrentVideo can restart it
     * later.
     */
    public void pauseCurrentVideo() {
        if (mCurrentUrl != null) {
            CwpFloatingVideoView cwpFloatingVideoView = videoViewMap.get(mCurrentUrl);
            if (cwpFloatingVideoView != null && cwpFloatingVideoView.isPlaying()) {
                Log.d(TAG, "暂停当前播放, 进度: " + cwpFloatingVideoView.getCurrentPosition());
                cwpFloatingVideoView.pause();
            }
        }
    }

    /**
     * Decides whether the caller is on the main thread by comparing the current looper with the
     * main looper.
     */
    private void runOnUiThread(View videoView, Runnable action) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            videoView.post(action);
            return;
        }

        action.run();
    }

    public void setControllerVisible(boolean visible) {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            videoView.setControllerVisible(visible);
        }
    }

    /**
     * Checks the placed-URL set, not the view map, so a view that was added but never set in place
     * returns false.
     */
    public boolean contain(String url) {
        return mUrlSet.contains(url);
    }

    /**
     * Releases only the shared static player; the views and maps stay as they are.
     */
    public void release() {
        XhExoVideoPlayer.releaseSinglePlayer();
    }

    public void setRecordEnable(boolean recordEnable) {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            videoView.setRecordEnable(recordEnable);
        }
    }

    public void setSpeed(float speed) {
        XhExoVideoPlayer.setSpeed(speed);
    }

    /**
     * The volume is stored even when no view exists yet, so it is applied the next time a view for
     * that URL resumes.
     */
    public void setVolume(String url, float volume) {
        videoVolumeMap.put(url, volume);
        CwpFloatingVideoView view = videoViewMap.get(url);
        if (view != null) {
            view.setVolume(volume);
        }
    }

    /**
     * Returns the player's default volume for URLs that have no stored value.
     */
    public float getVolume(String url) {
        Float value = videoVolumeMap.get(url);
        if (value == null) {
            return XhExoVideoPlayer.VOLUME_DEFAULT;
        }
        return value;
    }

    private void updateVolume(String url) {
        CwpFloatingVideoView videoView = videoViewMap.get(url);
        if (videoView == null) {
            return;
        }
        Float volume = videoVolumeMap.get(url);
        if (volume != null) {
            videoView.setVolume(volume);
        }
    }

    /**
     * Every resume reapplies the stored volume for the URL after playback restarts.
     */
    private void resume(CwpFloatingVideoView cwpFloatingVideoView, int currentPosition) {
        cwpFloatingVideoView.resume(currentPosition);
        updateVolume(cwpFloatingVideoView.getVideoUrl());
    }

    public void setFullscreenEnable(boolean fullscreenEnable) {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            videoView.setFullscreenEnable(fullscreenEnable);
        }
    }

    public void setPlayEnable(boolean playEnable) {
        for (CwpFloatingVideoView videoView : videoViewMap.values()) {
            videoView.setPlayEnable(playEnable);
        }
    }

    /**
     * Receives view events that are reported while recording is on, except onDeleteConfirmed,
     * which is sent whenever a view's delete completes.
     */
    public interface OnVideoActionListener {
        void onInsert(String url, String localPath, int x, int y, int width, int height, Bitmap screenShot);

        void onStart(String url, int value);

        void onPause(String url, int value, Bitmap screenShot);

        void onDelete(String url);

        void onDeleteConfirmed();

        void onVolumeChanged(String url, float volume);
    }
}
