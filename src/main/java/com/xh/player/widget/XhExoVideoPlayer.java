/*
 * Embeds a video view in which every instance shares one static ExoPlayer, and only the view most
 * recently given a non-null player, kept in a static field, acts on player events. init builds the
 * shared player on the main thread if needed, prepares a progressive source for the path and
 * blocks the caller until the player exists; resume, pause and switchPlay rebuild it through
 * checkPlayer when it is gone. setPlayer saves the position and pauses when a view is unbound, so
 * another view can take the player over. An optional inflated control layer (play/pause,
 * fullscreen, volume bar) is toggled by single taps and hides itself three seconds after it is
 * shown, while host callbacks decide whether playing and interaction are allowed.
 */
package com.xh.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.xh.player.R;
import com.xh.player.util.AnimatorUtils;
import com.xh.view.util.DisplayUtil;
import com.zalnerex.cwpcommonlibrary.utils.VideoUtils;

public class XhExoVideoPlayer extends PlayerView {

    private static final String TAG = "XhExoVideoPlayer";
    private static final float SPEED_DEFAULT = 1F;
    /**
     * The one player shared by all instances; init creates it and releaseSinglePlayer releases it,
     * but only while no instance is attached.
     */
    private static SimpleExoPlayer player;
    /**
     * Static playback speed, reapplied by resume and pause and reset to 1 when the shared player
     * is released.
     */
    private static float speed = SPEED_DEFAULT;
    /**
     * Number of instances currently attached to a window; incremented on attach, decremented on
     * detach, and releaseSinglePlayer only releases at zero.
     */
    private static int refsCount = 0;


    /**
     * The view whose events the shared listener handles; set whenever a non-null player is bound
     * and cleared on detach only if it still points at the detaching view.
     */
    private static XhExoVideoPlayer currentBindPlayerView;
    /**
     * Set in setPlayer when a playing player is unbound; cleared at the start of every setPlayer
     * call.
     */
    private static boolean isPreviousVideoPlaying = false;

    private MediaSource mediaSource;
    private String mVideoPath;
    /**
     * Cached position in milliseconds, updated on a paused READY event, on unbinding and by
     * resume/pause(position); switchPlay seeks back to it after the player is rebuilt.
     */
    private int mCurrentPosition;
    /**
     * Volume on a 0..1 scale; being a mutable static, it is read only when each instance
     * initialises mVolume.
     */
    public static float VOLUME_DEFAULT = 0.5f;
    private final GestureDetector gestureDetector;
    private View controller;
    // 默认播放功能
    private View ivPlay;
    private View ivPause;
    private View ivFullscreen;
    private View ivVolume;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of the constructing thread; holds only the pending auto-hide task, and
     * every reschedule first clears it.
     */
    private final Handler mAutoHiddenHandler = new Handler();
    private View.OnLongClickListener mOnLongClickListener;
    private OnVideoStatusListener mOnVideoStatusListener;
    private OnInteractStatusListener mOnInteractStatusListener;
    private OnPlayerChangeListener mOnPlayerChangeListener;
    private SeekBar volumeBar;
    private View seekBarWrapper;
    private View ivSeekBarVolume;
    /**
     * Defaults to false, which blocks all touches in dispatchTouchEvent and suppresses the
     * start/pause reports to the status listener.
     */
    private boolean touchable;
    /**
     * One-shot callback, fired on the first READY or ENDED event and then cleared; the setter
     * chains a new one after any pending one.
     */
    private OnVideoPreparedListener onVideoPreparedListener;
    /**
     * Recomputed on every player state event; switchPlay uses it to restart from zero.
     */
    private boolean isEnd;
    /**
     * Last requested volume, reapplied by resume and switchPlay so a rebuilt player gets it back.
     */
    private float mVolume = VOLUME_DEFAULT;
    private final AnimatorUtils mAnimatorUtils = new AnimatorUtils();

    // 绑定当前View
    private void bindCurrentPlayerView() {
        currentBindPlayerView = this;
    }

    // 重置当前绑定View
    private void resetCurrentPlayerView() {
        currentBindPlayerView = null;
    }

    /**
     * Callers compare the result by identity with this view to decide whether it owns the shared
     * player.
     */
    private PlayerView getCurrentPlayerView() {
        return currentBindPlayerView;
    }

    public XhExoVideoPlayer(Context context) {
        this(context, null);
    }

    public XhExoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single tap toggles the controller only when a status listener is set, and every tap is
        // consumed; a long press reaches the long-click listener only when interaction is allowed,
        // passing the view two parent levels up; a double tap is consumed and does nothing.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnVideoStatusListener != null) {
                    toggleController();
                    return true;
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!isInteractive()) {
                    return;
                }
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick((View) getParent().getParent());
                }
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }
        });
        // 关闭默认使用
        setUseController(false);
        getVideoSurfaceView().setVisibility(INVISIBLE);
        // use_ui defaults to false, and the one-argument constructor passes no attributes, so
        // controller stays null and every controller method returns early.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XhExoVideoPlayer);
        // 默认无UI
        if (ta.getBoolean(R.styleable.XhExoVideoPlayer_use_ui, false)) {
            initViews();
        }
        ta.recycle();
    }

    public void init(Context context, String videoPath) {
        // The player is built with the main looper and set up inside a block synchronized on this
        // view, the same monitor the caller waits on below; prepare is asked to reset position and
        // state, so callers must seek afterwards.
        runOnUiThread(() -> {
            synchronized (this) {
                if (player == null) {
                    player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                            .setTrackSelector(new DefaultTrackSelector(context))
                            .setLoadControl(new DefaultLoadControl())
                            .setAnalyticsCollector(new AnalyticsCollector(Clock.DEFAULT) {
                            })
                            .setLooper(Looper.getMainLooper())
                            .build();
                }
                setPlayer(player);
                this.mVideoPath = videoPath;
                mediaSource = buildMediaSource(Uri.parse(videoPath));
                player.prepare(mediaSource, true, true);
                // Wakes a background caller waiting in the loop below once the player exists and
                // is prepared.
                XhExoVideoPlayer.this.notifyAll();
            }
        });
        synchronized (this) {
            boolean interrupted = false;
            // On the main thread the lambda already ran inline, so the player is non-null and the
            // loop is skipped; on another thread the caller waits here until the posted lambda
            // runs, and the loop also covers spurious wakeups.
            while (player == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // The interrupt is restored after waiting so the caller still sees it, rather than the
            // wait ending early.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // Posted the same way as the setup lambda, so from a background thread it runs after the
        // player was prepared.
        runOnUiThread(() -> getVideoSurfaceView().setVisibility(VISIBLE));
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Only progressive media is built here; the string is passed as the user agent for the
        // default data source.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "ua"));
        return factory.createMediaSource(MediaItem.fromUri(uri));
    }

    // 记录播放行为
    public void recordVideoAction(boolean active, int position) {
        if (mOnVideoStatusListener != null && touchable) {
            if (active) {
                mOnVideoStatusListener.onStart(position);
            } else {
                mOnVideoStatusListener.onPause(position);
            }
        }
    }

    /**
     * Registers this view's listener on the shared player; called on attach and whenever a player
     * is bound.
     */
    private void setUpListeners() {
        if (player != null) {
            player.addListener(listener);
        }
    }

    /**
     * Each attached view registers its own listener on the shared player, so all of them receive
     * every event; the guard below lets through only the bound view, or any view when none is
     * bound.
     */
    private Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            PlayerView playerView = getCurrentPlayerView();
            if (playerView != null && playerView != XhExoVideoPlayer.this) {
                return;
            }
            // On READY while paused the position is cached, and the play/pause buttons follow
            // playWhenReady.
            if (getPlayer() != null && playbackState == Player.STATE_READY) {
                if (!playWhenReady) {
                    setCurrentPosition((int) getPlayer().getCurrentPosition());
                }
                toggleControllerButton(playWhenReady);
            }
            Log.d("MVideoPlayer", "播放器状态: playWhenReady: " + playWhenReady + "  state:" + playbackState + " position: " + getCurrentPosition() + " videoPath: " + mVideoPath);
            if (getPlayer() == null) {
                return;
            }
            // READY shows the surface; ENDED shows the play button and reports the full duration
            // as the pause position, then both states fire the one-shot prepared callback.
            isEnd = playbackState == Player.STATE_ENDED;
            if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {

                if (playbackState == Player.STATE_READY) {
                    getVideoSurfaceView().setVisibility(VISIBLE);
                } else {
                    toggleControllerButton(false);
                    if (mOnVideoStatusListener != null && touchable) {
                        mOnVideoStatusListener.onPause((int) player.getDuration());
                    }
                }
                if (onVideoPreparedListener != null) {
                    onVideoPreparedListener.onVideoPrepared();
                    onVideoPreparedListener = null;
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpListeners();
        // Listening starts on attach, and the count keeps the shared player from being released
        // while this view is on screen.
        refsCount++;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        refsCount--;
        // Detaching stops this view's listener and releases the binding only if this view held it,
        // so another bound view is unaffected.
        if (player != null) {
            player.removeListener(listener);
        }
        if (getCurrentPlayerView() == this) {
            resetCurrentPlayerView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Every event is claimed so the detector sees complete gestures, including the long press.
        gestureDetector.onTouchEvent(e);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An untouchable view returns false, so touches fall through to the parent and views
        // behind it.
        if (!touchable) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isInteractive() {
        return mOnInteractStatusListener != null && mOnInteractStatusListener.canInteract();
    }

    private boolean canPlay() {
        return mOnInteractStatusListener != null && mOnInteractStatusListener.canPlay();
    }

    public void setOnVideoStatusListener(OnVideoStatusListener l) {
        mOnVideoStatusListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public void setOnInteractStatusListener(OnInteractStatusListener onInteractStatusListener) {
        mOnInteractStatusListener = onInteractStatusListener;
    }

    // 是否响应触摸事件
    public void setTouchable(boolean active) {
        touchable = active;
    }

    public boolean getTouchable() {
        return touchable;
    }

    public boolean isPlaying() {
        // Buffering or ended counts as not playing even when playWhenReady is true.
        return getPlayer() != null && getPlayer().getPlaybackState() == Player.STATE_READY && getPlayer().getPlayWhenReady();
    }

    // 没有播放器或者已就绪但被暂停时返回true
    public boolean isPausing() {
        // A paused player that is buffering or ended returns false, so isPlaying and isPausing can
        // both be false at once.
        return getPlayer() == null || !getPlayer().getPlayWhenReady() && getPlayer().getPlaybackState() == Player.STATE_READY;
    }

    public boolean isEnd() {
        // Requires this view to hold a player but reads the state of the static one; isPlayEnd
        // below skips the binding check.
        return getPlayer() != null && player != null && player.getPlaybackState() == Player.STATE_ENDED;
    }

    public boolean isReady() {
        return getPlayer() != null && getPlayer().getPlaybackState() == Player.STATE_READY;
    }


    /**
     * The seek comes after checkPlayer because a rebuild prepares with a reset position; speed and
     * volume are reapplied since a rebuilt player starts with defaults.
     */
    public void resume(int position) {
        setCurrentPosition(position);
        checkPlayer();
        player.seekTo(position);
        player.setPlayWhenReady(true);
        setSpeed(speed);
        setVolume(mVolume);
    }

    public boolean isPlayEnd() {
        return player != null && player.getPlaybackState() == Player.STATE_ENDED;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    /**
     * Returns early when this view holds no player, so pausing never rebuilds a player for an
     * unbound view.
     */
    public void pause() {
        if (getPlayer() == null) {
            return;
        }
        checkPlayer();
        player.setPlayWhenReady(false);
        setSpeed(speed);
    }

    /**
     * The position is cached even when unbound, so a later switchPlay that rebuilds the player
     * resumes from it.
     */
    public void pause(int position) {
        setCurrentPosition(position);
        if (getPlayer() == null) {
            return;
        }
        checkPlayer();
        player.seekTo(position);
        player.setPlayWhenReady(false);
        setSpeed(speed);
    }

    /**
     * Toggles play/pause from the controller buttons. Example: after the video ended, it seeks to
     * 0, isPlaying is false, so the listener is told true and playback starts; if this view had no
     * player, init runs first and it seeks to the cached position. The user-change callback fires
     * before the new state is applied, and the action is recorded with the cached position.
     */
    private void switchPlay() {
        if (!canPlay()) {
            return;
        }
        // 记录 player 是否为空，为空时加载后需要恢复当前位置
        boolean playerNull = getPlayer() == null;
        checkPlayer();
        // 播放结束则从头开始
        if (isEnd) {
            player.seekTo(0);
            setCurrentPosition(0);
        } else if (playerNull) {
            player.seekTo(getCurrentPosition());
        }
        boolean active = isPlaying();
        if (mOnPlayerChangeListener != null) {
            mOnPlayerChangeListener.onPlayerChangedByUser(!active);
        }

        player.setPlayWhenReady(!active);
        setVolume(mVolume);

        recordVideoAction(!active, getCurrentPosition());

    }

    public void setOnPlayerChangeListener(OnPlayerChangeListener onPlayerChangeListener) {
        mOnPlayerChangeListener = onPlayerChangeListener;
    }

    /**
     * Chains callbacks in registration order: setting A then B makes the next prepare event call A
     * then B, after which both are cleared.
     */
    public void setOnVideoPreparedListener(OnVideoPreparedListener onVideoPreparedListener) {
        if (this.onVideoPreparedListener != null) {
            OnVideoPreparedListener old = this.onVideoPreparedListener;
            this.onVideoPreparedListener = () -> {
                old.onVideoPrepared();
                onVideoPreparedListener.onVideoPrepared();
            };
        }else {
            this.onVideoPreparedListener = onVideoPreparedListener;
        }
    }

    /**
     * On the main thread the action runs inline, so callers see its effect at once; elsewhere it
     * is posted and runs later.
     */
    private void runOnUiThread(Runnable action) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mMainHandler.post(action);
        } else {
            action.run();
        }
    }


    public void setControllerVisible(boolean visibility) {
        // Looks up the controller container by id on each call rather than using the controller
        // field.
        findViewById(R.id.fl_exo_controller).setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    /**
     * 获取当前帧，画面不可用时取视频缩略图
     */
    public Bitmap getCurrentBitmap() {
        // The surface is cast to TextureView, so the view must use a texture surface; before the
        // texture is available, a thumbnail read from the video path is returned instead.
        Bitmap bitmap;
        if (((TextureView) getVideoSurfaceView()).isAvailable()) {
            bitmap = ((TextureView) getVideoSurfaceView()).getBitmap();
        } else {
            bitmap = VideoUtils.INSTANCE.getThumbnail(mVideoPath, -1);
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A software canvas, such as one used to draw the view into a bitmap, gets nothing drawn
        // for this view or its children; TextureView content can only be drawn with hardware
        // acceleration.
        if (!canvas.isHardwareAccelerated()) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Rebuilds or rebinds through init when this view is unbound or the shared player was
     * released; init may block the calling thread.
     */
    private void checkPlayer() {
        if (getPlayer() == null || player == null) {
            init(getContext(), mVideoPath);
        }
    }

    /**
     * Order matters: the change listener is told first, the outgoing player is saved, paused and
     * unhooked, the incoming one is bound and listened to, and only then does the superclass swap
     * players.
     */
    @Override
    public void setPlayer(Player player) {
        // 重置播放状态
        isPreviousVideoPlaying = false;

        if (mOnPlayerChangeListener != null && player != null) {
            mOnPlayerChangeListener.onPlayerChanged();
        }
        // 解绑之前的播放器时保存进度并暂停
        if (player == null && getPlayer() != null) {
            // The position must be read before super.setPlayer(null) drops the reference.
            setCurrentPosition((int) getPlayer().getCurrentPosition());
            if (isPlaying()) {
                isPreviousVideoPlaying = true;
                getPlayer().setPlayWhenReady(false);
                recordVideoAction(false, getCurrentPosition());
            }
            getPlayer().removeListener(listener);
        }
        // Binding a non-null player makes this view the one whose events are handled.
        if (player != null) {
            bindCurrentPlayerView();
            setUpListeners();
        }
        super.setPlayer(player);
        if (isPreviousVideoPlaying && player != null) {
            isPreviousVideoPlaying = false;
            getVideoSurfaceView().setVisibility(GONE);
        }
    }

    /**
     * Does nothing while any instance is attached; speed goes back to 1, but each view's volume is
     * kept.
     */
    public static void releaseSinglePlayer(){

        if (player != null && refsCount == 0) {
            player.release();
            player = null;
            speed = SPEED_DEFAULT;
        }
    }
    public void release(){

    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    /**
     * The speed is stored even with no player and applied only when it differs; e.g. 1.5 against a
     * current 1.0 sets new parameters, while 1.0 against 1.0 is skipped.
     */
    public static void setSpeed(float speed) {
        XhExoVideoPlayer.speed = speed;
        if (player != null) {
            if ((player.getPlaybackParameters() != null &&
                    speed != player.getPlaybackParameters().speed) ||
                    (player.getPlaybackParameters() == null && speed != 1)) {
                Log.d(TAG, "exo播放器速度改变: " + speed + " 之前速度: " + (player.getPlaybackParameters() == null ? "默认1" : player.getPlaybackParameters().speed));

                player.setPlaybackParameters(new PlaybackParameters(speed));
            }
        }
    }

    /**
     * Volume is on a 0..1 scale and the bar on 0..100, so 0.5 shows as 50; both volume icons
     * switch to their selected state only at exactly 0.
     */
    public void setVolume(float volume) {
        mVolume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
        if (controller != null) {
            volumeBar.setProgress((int) (volume * 100));
            ivVolume.setSelected(volume == 0);
            ivSeekBarVolume.setSelected(volume == 0);
        }
    }

    /**
     * Returns 0 when no shared player exists, not the stored mVolume.
     */
    public float getVolume() {
        if (player != null) {
            return player.getVolume();
        }
        return 0f;
    }

    /**
     * Inflates the control layer at match-parent size; play and pause both call switchPlay, and
     * both start disabled until setPlayEnable(true).
     */
    private void initViews() {
        // 添加View
        addView(controller = LayoutInflater.from(getContext()).inflate(R.layout.exo_player_embedded_control_view,
                this, false), new FrameLayout.LayoutParams(-1, -1));
        if (controller == null) {
            return;
        }
        ivPlay = findViewById(R.id.iv_insert_video_play);
        ivPause = findViewById(R.id.iv_insert_video_pause);
        ivFullscreen = findViewById(R.id.iv_insert_video_fullscreen);
        ivVolume = findViewById(R.id.iv_insert_video_volume);
        seekBarWrapper = findViewById(R.id.seek_bar_wrapper_video_insert);
        volumeBar = findViewById(R.id.seek_bar_video_insert);
        ivSeekBarVolume = findViewById(R.id.iv_seek_bar_volume);
        // 初始化功能
        ivPlay.setOnClickListener((v) -> {
            switchPlay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivPause.setOnClickListener((v) -> {
            switchPlay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setPlayEnable(false);
        ivFullscreen.setOnClickListener((v) -> {
            if (mOnInteractStatusListener != null) {
                mOnInteractStatusListener.onFullscreen(mVideoPath);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opening the bar cancels any pending auto-hide; moving the bar later restarts the
        // three-second timer through onProgressChanged.
        ivVolume.setOnClickListener((v) -> {
            showVolumeBar(true);
            mAutoHiddenHandler.removeCallbacksAndMessages(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                autoCloseController();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 0..100 maps to volume, e.g. 30 becomes 0.3; the status listener hears
                // only the final value when dragging stops.
                float volume = seekBar.getProgress() / 100F;
                setVolume(volume);
                if (mOnVideoStatusListener != null) {
                    mOnVideoStatusListener.onVolumeChanged(volume);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        ShadowDrawable.setShadowDrawable(seekBarWrapper, Color.WHITE, DisplayUtil.dp2px(getContext(), 4),
                Color.parseColor("#1E000000"), DisplayUtil.dp2px(getContext(), 3),
                0, 0);
    }

    /**
     * Ignored while a fade runs; the volume bar always collapses first, and after a fade-in the
     * three-second hide is scheduled, while after a fade-out autoCloseController only clears
     * pending tasks.
     */
    private void toggleController() {
        if (controller == null || mAnimatorUtils.isInAnimation()) {
            return;
        }
        boolean isVisible = controller.getVisibility() == View.VISIBLE;
        showVolumeBar(false);
        if (isVisible) {
            mAnimatorUtils.animateFadeOut(controller, 200, () -> {
                controller.setVisibility(View.INVISIBLE);
                autoCloseController();
            });
        } else {
            mAnimatorUtils.animateFadeIn(controller, 200, () -> {
                controller.setVisibility(View.VISIBLE);
                autoCloseController();
            });
        }
    }

    /**
     * Each call cancels the pending hide and, if the controller is visible, starts a fresh
     * three-second one; callers reach it only once the controller has been inflated.
     */
    private void autoCloseController() {
        mAutoHiddenHandler.removeCallbacksAndMessages(null);
        if (controller.getVisibility() == View.VISIBLE) {
            mAutoHiddenHandler.postDelayed(this::toggleController, 3000);
        }
    }

    /**
     * The play icon shows while paused and the pause icon while playing.
     */
    private void toggleControllerButton(boolean active) {
        if (controller == null) {
            return;
        }
        ivPlay.setVisibility(active ? INVISIBLE : VISIBLE);
        ivPause.setVisibility(active ? VISIBLE : INVISIBLE);
    }

    /**
     * The volume bar takes the place of the fullscreen and volume icons.
     */
    private void showVolumeBar(boolean show) {
        if (controller == null) {
            return;
        }
        ivFullscreen.setVisibility(show ? GONE : VISIBLE);
        ivVolume.setVisibility(show ? GONE : VISIBLE);
        seekBarWrapper.setVisibility(show ? VISIBLE : GONE);
    }

    public void setFullscreenEnable(boolean enable) {
        if (controller != null) {
            ivFullscreen.setEnabled(enable);
        }
    }

    public void setVolumeEnable(boolean enable) {
        if (controller != null) {
            ivVolume.setEnabled(enable);
        }
    }

    public void setPlayEnable(boolean enable) {
        if (controller != null) {
            ivPlay.setEnabled(enable);
            ivPause.setEnabled(enable);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so the controller's children receive touches first.
        return false;
    }

    /**
     * Progress arguments are positions in milliseconds, except the ended case which passes the
     * duration.
     */
    public interface OnVideoStatusListener {
        void onStart(int progress);

        void onPause(int progress);

        void onStop(int progress);

        void onVolumeChanged(float volume);
    }

    public interface OnVideoPreparedListener {
        void onVideoPrepared();
    }

    public interface OnPlayerChangeListener {
        void onPlayerChangedByUser(boolean playWhenReady);

        void onPlayerChanged();
    }

    /**
     * canPlay gates switchPlay, canInteract gates the long press, and onFullscreen receives the
     * current video path.
     */
    public interface OnInteractStatusListener {
        boolean canPlay();

        boolean canInteract();

        void onFullscreen(String videoPath);
    }

}
