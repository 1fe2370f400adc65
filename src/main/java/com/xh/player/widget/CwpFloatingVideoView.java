/*
 * Shows a video layer over a parent canvas that the user can move and resize with one finger, with
 * a cover image, confirm and cancel buttons, and a wrapped XhExoVideoPlayer for playback. The
 * view's size starts from the bitmap passed in. Touches inside its enlarged hit rect reach it
 * through a Delegate that is installed as the parent's TouchDelegate and keeps a copy of the
 * incoming event, so a press on a corner handle can be matched by screen position. A down on a
 * handle switches to scale mode, and moves then either shift the view with layout() or rewrite its
 * FrameLayout margins and size, clamped to screenWidth and screenHeight. Release ends scale mode
 * and refreshes the delegate bounds, while pause, resume, setVolume and the file-based cover
 * update go through runOnUiThread.
 */
package com.xh.player.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.google.android.exoplayer2.util.Assertions;
import com.xh.player.R;
import com.xh.player.util.ImageUtils;
import com.xh.player.util.StringUtils;
import com.zalnerex.cwpcommonlibrary.utils.VideoUtils;

/**
 * 悬浮视频
 */
public class CwpFloatingVideoView extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {

    public static final String TAG = "CwpFloatingVideoView";
    /**
     * Bound to the main looper; runOnUiThread posts here when called from another thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String videoUrl;
    private String videoPath;
    /**
     * When true the control layout shows, the border hides and the player stops taking touches;
     * see setDraggable.
     */
    private boolean draggable;
    private View border;
    /**
     * Starts equal to canDragAndZoom, but the player's volume flag is only set when
     * setRecordEnable is called.
     */
    private boolean recordEnable;
    private XhExoVideoPlayer mPlayer;
    private ImageView mVideoCoverImageView;
    private RelativeLayout videoControlLayout;

    /**
     * 拖拽点
     */
    int[] dragPointViews = {R.id.left_top_drag_point, R.id.right_top_drag_point,
            R.id.bottom_left_drag_point, R.id.bottom_right_drag_point};
    /**
     * Every handle is listed here and in scaleYDragPointViews, so each handle gets needScaleX and
     * needScaleY set to true and eventScale always takes its combined X-Y branch.
     */
    int[] scaleXDragPointViews = {R.id.left_top_drag_point, R.id.right_top_drag_point,
            R.id.bottom_left_drag_point, R.id.bottom_right_drag_point};
    int[] scaleYDragPointViews = {R.id.left_top_drag_point, R.id.right_top_drag_point,
            R.id.bottom_left_drag_point, R.id.bottom_right_drag_point};

    /**
     * 默认采用向右侧倾斜放向设置,需要反向
     */
    int[] needReverseXDragPoints = {R.id.left_top_drag_point, R.id.bottom_left_drag_point};
    /**
     * Left handles move leftMargin and top handles move topMargin while resizing; for the other
     * handles the margin stays, so the view grows right or down.
     */
    int[] needReverseYDragPoints = {R.id.left_top_drag_point, R.id.right_top_drag_point};
    /**
     * Defaults to drag; bindDragPoint switches it to scale and resetEventType switches it back.
     */
    int currentEventType = EVENT_DRAG;
    private static final int EVENT_DRAG = 0;
    private static final int EVENT_SCALE = 1;
    /**
     * 移动边距
     */
    private static final int MOVE_PADDING = 4;
    /**
     * Lower bound in pixels for width and height in scaleBitmap and onWidthBeyondLimit.
     */
    private static final int MIN_SCALE_WIDTH = 80;
    /**
     * Cached params that eventDrag and eventScale mutate directly; refreshed by the
     * setLayoutParams override and at the start of onTouchEvent.
     */
    FrameLayout.LayoutParams layoutParams;
    /**
     * Raw screen coordinates of the previous event, from which eventDrag takes its per-move delta.
     */
    float lastX;
    float lastY;
    /**
     * 移动画布事件监听
     */
    private Delegate delegate;
    long timeDragActionDown = 0;
    /**
     * Parent size captured in onMeasure, used as the clamp bounds for dragging and scaling.
     */
    int screenWidth = 0, screenHeight = 0;
    /**
     * Screen position of the handle diagonally opposite the pressed one, captured at the down of a
     * scale gesture.
     */
    float maxDistanceDragPoint[] = new float[2];
    View currentDragPoint = null;
    /**
     * Distance from the press point to the opposite handle; eventScale compares against it to
     * decide grow versus shrink.
     */
    double lastDistance = 0;
    /**
     * Margins at the press; scaled margins are computed from these, not from the current margins.
     */
    float lastDragLeftMargin;
    float lastDragTopMargin;
    /**
     * Press point of the scale gesture; widthSlope and heightSlope are measured from it, so each
     * move's scale amount is cumulative since the press.
     */
    float lastDragX;
    float lastDragY;
    /**
     * 拖拽点的宽度
     */
    private int dragPointWidth;
    /**
     * 截图
     */
    private Bitmap mBitmap;
    private int mConvertViewHeight;
    private int mConvertViewWidth;
    /**
     * computeScroll scrolls the parent while this scroller reports an active offset.
     */
    private Scroller mScroller;
    private OnVideoActionListener mOnVideoActionListener;

    /**
     * 悬浮视频的构造函数
     *
     * @param context        上下文
     * @param videoUrl       视频的url
     * @param videoPath      视频路径
     * @param bitmap         视频转成bitmap
     * @param canDragAndZoom 是否可拖动
     */
    public CwpFloatingVideoView(Context context, String videoUrl, String videoPath, Bitmap bitmap,
                                boolean canDragAndZoom) {
        super(context);
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
        // Rejects an empty videoPath through the player library's argument check before any view
        // is built.
        Assertions.checkArgument(!StringUtils.isEmpty(videoPath));
        this.draggable = canDragAndZoom;
        this.recordEnable = canDragAndZoom;
        // Must be set before initView, because initLayoutParams sizes the view from this bitmap.
        this.mBitmap = bitmap;
        initView(context);
    }

    /**
     * 显示覆盖层
     */
    public void showCover() {
        // Shows whatever mBitmap currently holds, which scaleBitmap and updateBitmap can replace.
        mVideoCoverImageView.setImageBitmap(mBitmap);
    }

    /**
     * 获取当前截图
     *
     * @return 当前截图
     */
    public Bitmap getScreenShot() {
        return mPlayer.getCurrentBitmap();
    }

    /**
     * 获取视频当前位置图片
     *
     * @param position 指定当前位置
     * @return 当前图片
     */
    public Bitmap getScreenShot(int position) {
        // Decodes a frame from the local file at position, independent of the player's current
        // frame.
        return VideoUtils.INSTANCE.getThumbnail(videoPath, position);
    }

    @Override
    protected void onDetachedFromWindow() {
        //将我们的event委托退出主背景画布
        View parent = (View) getParent();
        // Clears the parent's delegate only when it is still this view's, so a delegate installed
        // by another child survives.
        if (parent.getTouchDelegate() == delegate) {
            parent.setTouchDelegate(null);
        }
        super.onDetachedFromWindow();
    }

    public void pause() {
        // Runs immediately on the main thread, otherwise is posted to it.
        runOnUiThread(() -> {
            Log.d("MVideoPlayer", "VideoView调用暂停");
            mPlayer.pause();
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Confirm: locks the view out of drag mode, notifies the listener, then rebuilds mBitmap
        // at the current size.
        if (i == R.id.iv_ok_sel_image) {
            //移动图片不可拖动
            setDraggable(false);
            if (mOnVideoActionListener != null) {
                mOnVideoActionListener.onSetVideo();
            }
            scaleBitmap();
        } else if (i == R.id.iv_cancel_sel_image) {
            if (mOnVideoActionListener != null) {
                mOnVideoActionListener.onDeleteVideo();
            }
        }
        // Reports the click to the tracking helper after either button, or any other id, is
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View parent = (View) getParent();
        screenWidth = parent.getWidth();//获取画布宽度
        // Width comes from the parent's laid-out width; height takes the larger of its measured
        // height and getParentHeight, which may come from a tag on the parent.
        screenHeight = Math.max(parent.getMeasuredHeight(), getParentHeight());//获取画布高度
    }

    /**
     * 初始化布局
     */
    public void initView(Context context) {
        setClipChildren(false);
        // Inflated without attaching, then added, so the root keeps the layout params from its
        // XML.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.cwp_float_video_view,
                this, false);
        addView(view);
        mPlayer = view.findViewById(R.id.view_cwp_video_player);
        mPlayer.setVideoPath(videoPath);
        mVideoCoverImageView = view.findViewById(R.id.iv_video_cover);
        videoControlLayout = view.findViewById(R.id.rl_video_control);
        ImageView leftImageView = view.findViewById(R.id.iv_ok_sel_image);
        ImageView rightImageView = view.findViewById(R.id.iv_cancel_sel_image);
        border = findViewById(R.id.view_border);
        //设置拖放点的宽度大小
        dragPointWidth = (ContextCompat.getDrawable(context, R.drawable.drag_pointer).getIntrinsicWidth() -
                MakerHandWritingView.dpToPx(2.0F, getResources())) / 2;
        rightImageView.setOnClickListener(this);
        leftImageView.setOnClickListener(this);
        mScroller = new Scroller(context);
        // Order matters: initDragPoints needs dragPointWidth, initLayoutParams needs mBitmap, and
        // setDraggable needs border, mPlayer and videoControlLayout found above.
        initDragPoints();
        initLayoutParams();
        setDraggable(draggable);
        border.setVisibility(draggable ? INVISIBLE : VISIBLE);
    }

    public void initPlayer() {
        // Player setup happens here rather than in initView, which only hands over the path.
        mPlayer.init(getContext(), videoPath);
    }

    public void setOnVideoStatusListener(XhExoVideoPlayer.OnVideoStatusListener listener) {
        mPlayer.setOnVideoStatusListener(listener);
    }

    private void initLayoutParams() {
        //初始化图片
        mConvertViewHeight = mBitmap.getHeight();
        mConvertViewWidth = mBitmap.getWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mConvertViewWidth, mConvertViewHeight);
        params.width = mConvertViewWidth;
        params.height = mConvertViewHeight;
        setLayoutParams(params);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Caches params as FrameLayout params, so this view must be given
        // FrameLayout.LayoutParams; any other type fails the cast.
        layoutParams = (FrameLayout.LayoutParams) params;
        super.setLayoutParams(params);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A handle's down switches to scale mode and records the handle; returning false leaves
        // the event to continue through normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bindDragPoint(v);
        }
        return false;
    }

    /**
     * 将拖拽点与点击事件绑定
     */
    private void initDragPoints() {

        for (int dragPointView : dragPointViews) {
            View viewById = findViewById(dragPointView);
            // Margins are set first, then all four tags default to false before
            // initDragPointsState marks the ones that apply.
            setDragPointMargins(dragPointView, viewById);
            //先初始化
            viewById.setTag(R.id.needScaleX, false);
            viewById.setTag(R.id.needScaleY, false);

            viewById.setTag(R.id.needReverseX, false);
            viewById.setTag(R.id.needReverseY, false);
            viewById.setOnTouchListener(this);
            // Each handle also gets this view as its touch listener, so a direct press on a handle
            // calls bindDragPoint.
            initDragPointsState(viewById);
        }

    }

    private void setDragPointMargins(int dragPointView, View viewById) {
        //修改拖拽点边距，通知布局
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) viewById.getLayoutParams();
        if (dragPointView == R.id.left_top_drag_point) {
            // Negative margins push each handle half outside its corner of the view.
            layoutParams.setMargins(-dragPointWidth, -dragPointWidth, 0, 0);
        } else if (dragPointView == R.id.right_top_drag_point) {
            layoutParams.setMargins(0, -dragPointWidth, -dragPointWidth, 0);
        } else if (dragPointView == R.id.bottom_left_drag_point) {
            layoutParams.setMargins(-dragPointWidth, 0, 0, -dragPointWidth);
        } else if (dragPointView == R.id.bottom_right_drag_point) {
            layoutParams.setMargins(0, 0, -dragPointWidth, -dragPointWidth);
        }
        viewById.setLayoutParams(layoutParams);
    }

    /**
     * 根据点位来初始化标记，以方便后期变化
     */
    private void initDragPointsState(View dragPoint) {
        int id = dragPoint.getId();

        // Each loop tags the handle true if its id appears in the matching list, stopping at the
        // first match.
        for (int scaleXDragPointView : scaleXDragPointViews) {
            if (scaleXDragPointView == id) {
                dragPoint.setTag(R.id.needScaleX, true);
                break;
            }
        }

        for (int scaleYDragPointView : scaleYDragPointViews) {
            if (scaleYDragPointView == id) {
                dragPoint.setTag(R.id.needScaleY, true);
                break;
            }
        }

        for (int needReverseXDragPoint : needReverseXDragPoints) {
            if (needReverseXDragPoint == id) {
                dragPoint.setTag(R.id.needReverseX, true);
                break;
            }
        }

        for (int needReverseYDragPoint : needReverseYDragPoints) {
            if (needReverseYDragPoint == id) {
                dragPoint.setTag(R.id.needReverseY, true);
                break;
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        //请求滚动
        if (mScroller.computeScrollOffset()) {
            View mV = (View) getParent();
            // Scrolls the parent, not this view; invalidate keeps computeScroll running until the
            // scroller finishes.
            mV.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //更新LayoutParams
        layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        //禁止父view拦截事件
        requestDisallowInterceptTouchEvent(true);
        //单点
        if (event.getPointerCount() == 1) {
            // Multi-pointer events move nothing but still reach the release check below.
            singlePointTouch(event);
        }
        //释放
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_UP) {
            // After release the delegate bounds follow the view's new position and size; returning
            // true keeps the whole gesture here.
            updateDelegate();
        }
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void singlePointTouch(MotionEvent event) {
        //触屏事件属于拖拽点中的一种
        if (delegate != null && delegate.originEvent != null) {
            // Events forwarded by the Delegate have their location rewritten, so the copy it kept
            // supplies the original coordinates; on a down, the handle whose on-screen visible
            // rect contains the raw point becomes the current handle.
            event = delegate.originEvent;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                Rect mContainer = new Rect();
                for (int dragPointView : dragPointViews) {
                    View dragPoint = findViewById(dragPointView);
                    dragPoint.getGlobalVisibleRect(mContainer);
                    if (mContainer.contains((int) event.getRawX(), (int) event.getRawY())) {
                        bindDragPoint(dragPoint);
                        break;
                    }
                }
            }
        }

        //按压时
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                timeDragActionDown = System.currentTimeMillis();
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                lastX = rawX;
                lastY = rawY;
                // A scale press records the opposite handle, the baseline distance and the
                // starting margins for eventScale.
                if (currentEventType == EVENT_SCALE) {
                    lastDragX = rawX;
                    lastDragY = rawY;
                    maxDistanceDragPoint = getMaxDistanceDragPoint(rawX, rawY);
                    lastDistance = distanceScaleEnLarge(rawX, rawY, maxDistanceDragPoint);
                    lastDragLeftMargin = layoutParams.leftMargin;
                    lastDragTopMargin = layoutParams.topMargin;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //先判断是拖拽还是缩放
                if (currentEventType == EVENT_DRAG) {
                    eventDrag(event);
                } else if (currentEventType == EVENT_SCALE) {
                    eventScale(event);
                }
                // Updated after every move in either mode, though only eventDrag reads them.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both UP and CANCEL end a scale gesture.
                resetEventType();
                break;
        }
    }

    private void bindDragPoint(View dragPoint) {
        currentEventType = EVENT_SCALE;
        currentDragPoint = dragPoint;
    }

    /**
     * 事件拖拽
     */
    private void eventDrag(MotionEvent event) {
        float deltaX = event.getRawX() - lastX;
        // Clamped to the parent: with left 100, width 200 and deltaX -150, left becomes 0 and
        // right 200; with screenWidth 1080 and right 1150, right becomes 1080 and left 880.
        int left = (int) (getLeft() + deltaX), right = (int) (getRight() + deltaX);
        //左移超出父画布
        if (left < 0) {
            left = 0;
            right = left + layoutParams.width;
        }
        //右移超出父画布
        if (right > screenWidth) {
            right = screenWidth;
            left = right - layoutParams.width;
        }

        float deltaY = event.getRawY() - lastY;
        int top = (int) (getTop() + deltaY), bottom = (int) (getBottom() + deltaY);
        //上移超出父画布
        if (top < 0) {
            top = 0;
            bottom = top + layoutParams.height;
        }
        //下移超出父画布
        if (bottom > screenHeight) {
            top = screenHeight - layoutParams.height;
            bottom = screenHeight;
        }
        // layout() moves the view at once; copying the result into the margins keeps the position
        // on the next layout pass.
        layout(left, top, right, bottom);
        //更新参数
        layoutParams.leftMargin = getLeft();
        layoutParams.topMargin = getTop();
    }

    private void resetEventType() {
        // Releasing a drag changes nothing.
        if (currentEventType != EVENT_SCALE) {
            return;
        }
        currentEventType = EVENT_DRAG;
        lastDistance = 0;
        // The bitmap is rebuilt only when the size differs from it, so the next scale gesture
        // starts from the new size.
        if (layoutParams != null && (layoutParams.width != mBitmap.getWidth() || layoutParams.height != mBitmap.getHeight())) {
            scaleBitmap();
        }
    }

    /**
     * 缩放图片
     */
    public void scaleBitmap() {
        int width = layoutParams.width, height = layoutParams.height;
        // Both sides are raised to the minimum, e.g. 50x300 becomes 80x300, and mBitmap becomes a
        // blank bitmap of that size whose dimensions are the base for the next eventScale.
        width = width < MIN_SCALE_WIDTH ? MIN_SCALE_WIDTH : width;
        height = height < MIN_SCALE_WIDTH ? MIN_SCALE_WIDTH : height;
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    }


    private boolean outOfEdgeState(MotionEvent event) {
        boolean outOfEgde;
        View view = (View) getParent();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // True means inside: the raw point lies strictly within the box built from the parent's
        // window location; the method returns the negation, so scale moves outside are dropped.
        outOfEgde = event.getRawX() > location[0] && event.getRawX() < view.getRight() + location[0] && event.getRawY() > location[1] && event.getRawY() < view.getHeight() + location[1];
        return !outOfEgde;
    }

    /**
     * 缩放球状态的缩放事件
     */
    private void eventScale(MotionEvent event) {

        if (outOfEdgeState(event)) {
            return;
        }
        // Tags were stored as Booleans in initDragPoints, so these unbox directly.
        boolean needScaleX = (boolean) currentDragPoint.getTag(R.id.needScaleX);
        boolean needScaleY = (boolean) currentDragPoint.getTag(R.id.needScaleY);
        boolean needReverseX = (boolean) currentDragPoint.getTag(R.id.needReverseX);
        boolean needReverseY = (boolean) currentDragPoint.getTag(R.id.needReverseY);
        //是否为放大状态
        boolean EnLarge = distanceScaleEnLarge(event.getRawX(), event.getRawY(), maxDistanceDragPoint) > lastDistance;

        int width = layoutParams.width, height = layoutParams.height;

        // Absolute distances from the press point, so direction comes only from EnLarge.
        float widthSlope = Math.abs(event.getRawX() - lastDragX);
        float heightSlope = Math.abs(event.getRawY() - lastDragY);

        int unionWidth = mBitmap.getWidth();
        int unionHeight = mBitmap.getHeight();
        //机会点位为左上，因此需要在刚按下时记下topmargin
        int leftMarginNew = layoutParams.leftMargin, topMarginNew = layoutParams.topMargin;
        //如果同时满足XY方向缩放，则根据颗方向根号下平方和的大小来缩放
        if (needScaleX && needScaleY) {
            // Scale factor is press-to-finger distance over the base diagonal: base 300x400
            // (diagonal 500), finger moved (30, 40) gives 50 / 500 = 0.1, so growing yields
            // 330x440 and moves the margins by -30 and -40, keeping the aspect ratio.
            float u = (float) (Math.sqrt(widthSlope * widthSlope + heightSlope * heightSlope) / Math.sqrt(unionWidth * unionWidth +
                    unionHeight * unionHeight));
            float extendWidth = EnLarge ? u * unionWidth : -u * unionWidth;
            width = (int) (unionWidth + extendWidth);
            float extendHeight = EnLarge ? u * unionHeight : -u * unionHeight;
            height = (int) (unionHeight + extendHeight);
            leftMarginNew = (int) (lastDragLeftMargin - extendWidth);
            topMarginNew = (int) (lastDragTopMargin - extendHeight);
        } else {
            if (needScaleX) {
                width = (int) (unionWidth + (EnLarge ? +widthSlope : -widthSlope));
                leftMarginNew = (int) (lastDragLeftMargin - (EnLarge ? +widthSlope : -widthSlope));
            }
            if (needScaleY) {
                height = (int) (unionHeight + (EnLarge ? +heightSlope : -heightSlope));
                topMarginNew = (int) (lastDragTopMargin - (EnLarge ? +heightSlope : -heightSlope));
            }
        }

        // Writes the limited size into layoutParams; when a limit was hit the margins stay put, so
        // the far edge does not slide.
        boolean states = onWidthBeyondLimit(needScaleX, needScaleY, EnLarge, width, height);
        if (needReverseX && !states) {
            layoutParams.leftMargin = leftMarginNew;
        }
        if (needReverseY && !states) {
            layoutParams.topMargin = topMarginNew;
        }
        // Left overflow is cut from the width: leftMargin -20 with width 330 becomes width 310 at
        // margin 0.
        if (layoutParams.leftMargin < 0) {
            layoutParams.width += layoutParams.leftMargin;
            layoutParams.leftMargin = 0;
        }

        // Right overflow is cut from the width: margin 900, width 300 and screenWidth 1080 give an
        // offset of 120, so width 180 at margin 900.
        int offsetWidth = layoutParams.leftMargin + layoutParams.width - screenWidth;
        if (offsetWidth > 0) {
            layoutParams.width -= offsetWidth;
            layoutParams.leftMargin = screenWidth - layoutParams.width;
        }

        if (layoutParams.topMargin < 0) {
            layoutParams.height += layoutParams.topMargin;
            layoutParams.topMargin = 0;
        }

        int offsetHeight = layoutParams.topMargin + layoutParams.height - screenHeight;
        if (offsetHeight > 0) {
            layoutParams.height -= offsetHeight;
            layoutParams.topMargin = screenHeight - layoutParams.height;
        }

        // Triggers relayout with the mutated params and re-caches the same object.
        setLayoutParams(layoutParams);
    }

    /**
     * 将宽高限制在父布局内并写入布局参数，返回是否超出了最小值或父布局的限制
     */
    private boolean onWidthBeyondLimit(boolean needScaleX, boolean needScaleY,
                                       boolean EnLarge, int width, int height) {
        // Falling below the minimum only counts while shrinking, and width and height are raised
        // to the minimum while shrinking and capped at the parent size. Both exits write the same
        // values; only the result differs.
        boolean widthfix = width < MIN_SCALE_WIDTH && !EnLarge;
        boolean heightfix = height < MIN_SCALE_WIDTH && !EnLarge;
        // Width is limited by the parent's current width while height uses screenHeight from
        // onMeasure.
        float parentWidth = ((View) getParent()).getWidth();
        float parentHeight = screenHeight;
        width = widthfix ? MIN_SCALE_WIDTH : width;
        height = heightfix ? MIN_SCALE_WIDTH : height;
        boolean overParentWidth = width > parentWidth && EnLarge;
        width = width > parentWidth ? (int) parentWidth : width;
        boolean overParentHeight = height > parentHeight && EnLarge;
        height = height > parentHeight ? (int) parentHeight : height;
        // Example: shrinking to width 60 sets widthfix, writes 80 and returns true.
        if ((needScaleX && (widthfix || overParentWidth)) ||
                ((needScaleY && (heightfix || overParentHeight)))) {
            layoutParams.width = width;
            layoutParams.height = height;
            return true;
        }

        layoutParams.width = width;
        layoutParams.height = height;
        return false;
    }

    private int[] findPointById(int id) {
        int[] points = new int[2];
        View point = findViewById(id);
        // Screen coordinates of the view's top-left corner, not its center.
        point.getLocationOnScreen(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the delegate's bounds in step with size changes.
        updateDelegate();
    }

    //让触摸区域变大
    @Override
    public void getHitRect(Rect rect) {
        super.getHitRect(rect);
        // Grows each side by half of dragPointWidth, e.g. 21 / 2 = 10px, so the corner handles
        // stay hittable.
        int offset = dragPointWidth / 2;
        rect.left -= offset;
        rect.top -= offset;
        rect.right += offset;
        rect.bottom += offset;
    }

    private void updateDelegate() {
        Rect outRect = new Rect();
        //先获取视图rect
        getHitRect(outRect);
        View parentView = (View) getParent();
        // One Delegate is created and reused; it is installed on the parent on every call.
        if (delegate == null) {
            delegate = new Delegate(outRect, this);
        } else {
            delegate.update(outRect);
        }
        parentView.setTouchDelegate(delegate);
    }

    /**
     * 获取最远拖拽点
     *
     * @param rawX 按下的x坐标
     * @param rawY 按下的y坐标
     * @return 对角拖拽点的屏幕坐标
     */
    private float[] getMaxDistanceDragPoint(float rawX, float rawY) {
        int maxId = currentDragPoint.getId();
        int needId = -1;

        // Maps each corner to its diagonal opposite; the rawX and rawY arguments are not used.
        if (maxId == R.id.left_top_drag_point) {
            needId = R.id.bottom_right_drag_point;
        } else if (maxId == R.id.bottom_right_drag_point) {
            needId = R.id.left_top_drag_point;
        } else if (maxId == R.id.right_top_drag_point) {
            needId = R.id.bottom_left_drag_point;
        } else if (maxId == R.id.bottom_left_drag_point) {
            needId = R.id.right_top_drag_point;
        }
        int[] maxPoints = findPointById(needId);
        return new float[]{maxPoints[0], maxPoints[1]};
    }

    /**
     * 计算触摸点到对角拖拽点的距离，朝反方向的分量按0计算
     */
    private double distanceScaleEnLarge(float rawX, float rawY, float[] maxPoint) {
        // Measures the distance to the opposite handle, with components that point past it counted
        // as zero.
        float deltaX = rawX - maxPoint[0], deltaY = rawY - maxPoint[1];
        //获取当前位置
        int[] location = new int[2];
        currentDragPoint.getLocationOnScreen(location);

        //当前拖拽点是否在对角点的右侧/下方
        boolean xScaleState = location[0] > maxDistanceDragPoint[0], yScaleState = location[1] > maxDistanceDragPoint[1];
        if (xScaleState ? deltaX < 0 : deltaX > 0) {
            deltaX = 0;
        }
        if (yScaleState ? deltaY < 0 : deltaY > 0) {
            deltaY = 0;
        }
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setOnVideoActionListener(OnVideoActionListener listener) {
        mOnVideoActionListener = listener;
    }

    public void setPlayEnable(boolean enable) {
        mPlayer.setPlayEnable(enable);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        border.setVisibility(draggable ? INVISIBLE : VISIBLE);
        mPlayer.setTouchable(!draggable);
        videoControlLayout.setVisibility(draggable ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        mPlayer.setOnLongClickListener(l);
    }

    private void runOnUiThread(Runnable runnable) {
        // Off the main thread the runnable is posted and runs later, so callers must not expect it
        // to have finished.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mMainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean isPausing() {
        return mPlayer.isPausing();
    }

    public boolean isReady() {
        return mPlayer.isReady();
    }

    public boolean isEnd() {
        return mPlayer.isEnd();
    }

    public void resume(final int position) {
        runOnUiThread(() -> {
            mPlayer.resume(position);
        });
    }

    public void setOnInteractStatusListener(XhExoVideoPlayer.OnInteractStatusListener listener) {
        mPlayer.setOnInteractStatusListener(listener);
    }

    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void pause(final int position) {
        runOnUiThread(() -> {
            mPlayer.pause(position);
        });
    }

    /**
     * 从ExoVideoPlayer更新位图
     */
    private void updateBitmap() {
        Bitmap bitmap = mPlayer.getCurrentBitmap();
        // A null frame keeps the previous bitmap and cover.
        if (bitmap != null) {
            mBitmap = bitmap;
            mVideoCoverImageView.setImageBitmap(mBitmap);
        }
    }

    /**
     * 下载后直接更新
     */
    public void updateBitmap(Bitmap bitmap) {
        // Null leaves both mBitmap and the cover unchanged.
        if (bitmap != null) {
            mBitmap = bitmap;
            mVideoCoverImageView.setImageBitmap(mBitmap);
        }
    }

    /**
     * 更新本地图片
     */
    public void updateBitmap(String filePath) {
        if (!StringUtils.isEmpty(filePath)) {
            // The file is decoded on the main thread, and only the cover changes, so mBitmap and
            // the scale base stay as they were.
            runOnUiThread(() -> {
                // Skips the update when the hosting activity is finishing or destroyed.
                if (isDestroyed(getContext())) return;
                Bitmap bitmap = ImageUtils.getLocalBitmap(filePath);
                mVideoCoverImageView.setImageBitmap(bitmap);
            });
        }
    }

    public XhExoVideoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * 视频释放
     */
    public void release() {
        mPlayer.release();
    }

    public void setControllerVisible(boolean visible) {
        mPlayer.setControllerVisible(visible);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setOnPlayerChangeListener(XhExoVideoPlayer.OnPlayerChangeListener listener) {
        mPlayer.setOnPlayerChangeListener(listener);
    }

    public void detachPlayer() {
        // Unbinds the player instance from the wrapped view.
        mPlayer.setPlayer(null);
    }

    /**
     * 是否可以录制本地视频声音
     */
    public boolean isRecordEnable() {
        return recordEnable;
    }

    /**
     * 是否可以录制本地视频声音
     */
    public void setRecordEnable(boolean recordEnable) {
        this.recordEnable = recordEnable;
        // The flag and the player's volume flag change together.
        mPlayer.setVolumeEnable(recordEnable);
    }

    /**
     * 录制视频的交互状态
     *
     * @param interact 是否响应交互事件
     * @param duration 录制时长
     */
    public void recordVideoAction(boolean interact, int duration) {
        mPlayer.recordVideoAction(interact, duration);
    }

    /**
     * 页面是否已经死亡
     */
    private boolean isDestroyed(Context context) {
        if (context == null) return true;
        if (!(context instanceof Activity)) return false;
        // Non-activity contexts count as alive; isDestroyed is checked only on API 17 and above,
        // below that only isFinishing.
        return ((Activity) context).isFinishing() || Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed();
    }

    /**
     * 使用主线程更新音量
     */
    public void setVolume(final float volume) {
        runOnUiThread(() -> mPlayer.setVolume(volume));
    }

    public float getVolume() {
        return mPlayer.getVolume();
    }

    public void setFullscreenEnable(boolean enable) {
        mPlayer.setFullscreenEnable(enable);
    }

    /**
     * 获取根布局的高度
     */
    public int getParentHeight() {
        ViewGroup parent = (ViewGroup) getParent();
        try {
            // The tag must hold an Integer; a missing tag fails unboxing and a wrong type fails
            // the cast, and both fall back to the parent's height.
            return (int) parent.getTag(R.id.tag_video_parent_height);
        } catch (Exception e) {
            return parent.getHeight();
        }
    }

    /**
     * 事件分发隐性放大的Delegate
     */
    static class Delegate extends TouchDelegate {
        /**
         * Bounds in local coordinates of the containing view that should be mapped to the delegate
         * view. This rect is used for initial hit testing.
         */
        private Rect mBounds;

        /**
         * mBounds inflated to include some slop. This rect is to track whether the motion events
         * should be considered to be within the delegate view.
         */
        private Rect mSlopBounds;

        /**
         * Slop distance in pixels within which touches starting outside mBounds are still
         * forwarded to the delegate view.
         */
        private int mSlop;

        /**
         * The view which will get the forwarded motion events.
         */
        private View mDelegateView;

        /**
         * True if the delegate had been targeted on a down event (intersected mBounds).
         */
        private boolean mDelegateTargeted;

        Delegate(Rect bounds, View delegate) {
            // Keeps its own copies of bounds and slop so update can replace them in place.
            super(bounds, delegate);
            mDelegateView = delegate;
            this.mBounds = bounds;
            // Offsets the passed rect itself by the parent's scroll, so the caller's Rect is
            // changed.
            relativeRect();
            // System touch slop; the slop bounds are mBounds grown by it on every side.
            mSlop = ViewConfiguration.get(delegate.getContext()).getScaledTouchSlop();
            mSlopBounds = new Rect(bounds);
            mSlopBounds.inset(-mSlop, -mSlop);
        }

        public void update(Rect mBounds) {
            this.mBounds = mBounds;
            relativeRect();
            mSlopBounds = new Rect(this.mBounds);
            mSlopBounds.inset(-mSlop, -mSlop);
        }

        /**
         * 相对Rect更改
         */
        private void relativeRect() {
            View parentView = (View) mDelegateView.getParent();  //坐标系偏移
            // Shifts the bounds by the negative of the parent's scroll offsets.
            mBounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
        }

        private MotionEvent originEvent;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mDelegateView == null) return false;
            boolean sendToDelegate = false;
            boolean hit = true;
            boolean handled = false;
            boolean returnHit = false;
            int x = (int) event.getX();
            int y = (int) event.getY();
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Only a down inside the bounds targets the view; later events are forwarded
                    // only while targeted.
                    if (mBounds.contains(x, y)) {
                        mDelegateTargeted = true;
                        sendToDelegate = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    sendToDelegate = mDelegateTargeted;
                    mDelegateTargeted = false;
                    returnHit = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    sendToDelegate = mDelegateTargeted;
                    if (sendToDelegate) {
                        Rect slopBounds = mSlopBounds;
                        // A targeted move or up outside the slop bounds is still sent, but marked
                        // as a miss.
                        if (!slopBounds.contains(x, y)) {
                            hit = false;
                        }
                    }
                    returnHit = true;
                    break;
            }
            if (sendToDelegate) {
                // The copy is taken before setLocation rewrites the event, so singlePointTouch can
                // read the original coordinates.
                originEvent = MotionEvent.obtain(event);
                View dispatchToView = mDelegateView;
                if (hit) {
                    // A hit is placed at the view's center so the view treats it as inside itself.
                    event.setLocation(dispatchToView.getWidth() / 2, dispatchToView.getHeight() / 2);
                } else {
                    float slop = -2 * mSlop;
                    // A miss is placed at (-2 * slop, -2 * slop), e.g. (-48, -48) for a slop of
                    // 24, which is outside the view.
                    event.setLocation(slop, slop);
                }
                handled = dispatchToView.dispatchTouchEvent(event);
            }
            // After an UP, MOVE or CANCEL has been dispatched the copy is dropped. A DOWN copy stays
            // until the next forwarded UP, MOVE or CANCEL, so the ACTION_DOWN in singlePointTouch can
            // read it.
            if (returnHit) {
                originEvent = null;
            }
            // Returns whether the view consumed the event, or false if nothing was forwarded.
            return handled;
        }
    }

    /**
     * 视频操作接口
     */
    public interface OnVideoActionListener {
        /**
         * 确认设置视频
         */
        void onSetVideo();

        /**
         * 删除视频
         */
        void onDeleteVideo();
    }

}
