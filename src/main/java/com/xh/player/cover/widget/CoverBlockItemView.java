/*
 * Implements one cover strip that slides horizontally: the inflated slide view sits at translation
 * 0 when shown and at minus the view width when hidden. onTouchEvent filters each event, feeds a
 * VelocityTracker and hands single-pointer events to slide. slide decides whether a horizontal
 * drag belongs to the cover, drags the slide view, and on release starts a stepwise posted
 * animation that settles at 0 or minus the width, then reports a changed hidden state to
 * OnCoverStatusChangeListener. Events the cover does not claim are copied to
 * OnRedispatchTouchEventListener, with the preceding DOWN replayed first. The flags consumed,
 * motionless and isAnimating, and the preEvent copy, carry state from one touch event to the next.
 */
package com.xh.player.cover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.IFakePenEvent;
import com.xh.player.R;

/**
 * 遮罩项View
 */
public class CoverBlockItemView extends FrameLayout implements IFakePenEvent{
    //是否允许触摸滑动
    private boolean slideEnable;
    /**
     * True when the slide view is translated to minus the width. setHidden changes it, and after a
     * slide animation updateHiddenStatus changes it.
     */
    private boolean hidden;
    /**
     * Set on ACTION_DOWN and cleared by the first MOVE whose x or y delta from preEvent is
     * nonzero. While it is true, a horizontal-dominant MOVE can still claim the gesture.
     */
    private boolean motionless;
    /**
     * Whether the current gesture belongs to the cover. Only claimed gestures move the slide view
     * and animate on release, and unclaimed non-DOWN events are redispatched.
     */
    private boolean consumed;
    /**
     * True from the release of a claimed gesture until the step animation reaches its target.
     * Meanwhile onTouchEvent swallows touches.
     */
    private boolean isAnimating;
    /**
     * Copy of the previous event, used for MOVE deltas and replayed to the redispatch listener
     * when it was a DOWN.
     */
    private MotionEvent preEvent;
    private View root;
    private View lineView;
    private View slideView;
    private View tips;
    private StripeView stripeView;
    /**
     * Pixel height assigned by the parent (block height fraction times parent height, possibly
     * negative), which the parent uses to stack the next item. This view never reads it.
     */
    private float fHeight;
    private OnCoverStatusChangeListener onCoverStatusChangeListener;
    private VelocityTracker mVelocityTracker = null;
    private OnRedispatchTouchEventListener onRedispatchTouchEventListener;
    private boolean fakePen;//是否为模拟笔

    public CoverBlockItemView(Context context) {
        this(context, null);
    }

    public CoverBlockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(109771);
        // Inflating with this as the parent attaches the layout to this FrameLayout, so root is
        // this view and the lookups search its new children.
        root = LayoutInflater.from(context).inflate(R.layout.view_cover_block_item, this);
        slideView =root.findViewById(R.id.fl_slide);
        tips = root.findViewById(R.id.ll_cover_touch_tip);
        lineView = root.findViewById(R.id.cover_bottom_line);
        stripeView = root.findViewById(R.id.view_stripe);
        AppMethodBeat.o(109771);
    }

    /**
     * 设置遮罩项背景颜色
     *
     * @param color 背景颜色
     */
    public void setCoverBackgroundColor(int color) {
        AppMethodBeat.i(109774);
        slideView.setBackgroundColor(color);
        AppMethodBeat.o(109774);
    }

    /**
     * 设置遮罩下部斜纹
     *
     * @param visible
     */
    public void setCoverStripeVisible(boolean visible) {
        AppMethodBeat.i(109778);
        stripeView.setVisibility(visible ? VISIBLE : INVISIBLE);
        AppMethodBeat.o(109778);
    }


    /**
     * 设置遮罩底部线条颜色
     *
     * @param color 线条颜色
     */
    public void setCoverLineColor(int color) {
        AppMethodBeat.i(109781);
        lineView.setBackgroundColor(color);
        AppMethodBeat.o(109781);
    }

    /**
     * 设置底部线条是否可见
     *
     * @param visible 是否可见
     */
    public void setCoverLineVisible(boolean visible) {
        AppMethodBeat.i(109784);
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        AppMethodBeat.o(109784);
    }

    /**
     * 设置提示文字是否可见
     *
     * @param visible
     */
    public void setTipVisible(boolean visible) {
        AppMethodBeat.i(109786);
        tips.setVisibility(visible ? VISIBLE : INVISIBLE);
        AppMethodBeat.o(109786);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(109795);
        // Returning false when sliding is off lets the event go to whatever is beneath the cover.
        if (!slideEnable) {
            AppMethodBeat.o(109795);
            return false;
        }
        // While an animation runs every event is swallowed, but a DOWN still resets the gesture
        // flags and preEvent so the next MOVE measures from it.
        if (isAnimating) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                consumed = false;
                motionless = true;
                preEvent = MotionEvent.obtain(event);
            }
            AppMethodBeat.o(109795);
            return true;
        }
        // Obtained lazily and recycled in onDetachedFromWindow, so a reattached view gets a new
        // tracker here.
        if (mVelocityTracker == null) {
            // 使用工厂方法创建VelocityTracker
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        //触摸笔事件由遮罩自身消费，遮罩已隐藏时不处理
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS || fakePen) {
            if (isHidden()) {
                AppMethodBeat.o(109795);
                return false;
            } else {
                consumed = true;
            }
        }

        // 拦截多点触控事件
        if (event.getPointerCount() > 1) {
            consumed = false;
            slideView.setTranslationX(isHidden() ? -getWidth() : 0);
        } else {
            slide(event);
        }

        // Unclaimed events go out as fresh copies. If the previous event was the DOWN it is sent
        // first, so the receiver sees the gesture start. Example: a DOWN then a mostly vertical
        // MOVE sends DOWN and MOVE, and later MOVEs send only themselves.
        if (onRedispatchTouchEventListener != null && !consumed && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            if (preEvent != null && preEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onRedispatchTouchEventListener.onRedispatchTouchEvent(preEvent);
            }
            onRedispatchTouchEventListener.onRedispatchTouchEvent(MotionEvent.obtain(event));
        }
        // Taken after every event that reaches here, so the next call's deltas and DOWN check
        // refer to this event.
        preEvent = MotionEvent.obtain(event);
        AppMethodBeat.o(109795);
        return true;
    }

    private void slide(MotionEvent event) {
        AppMethodBeat.i(109824);
        if (!slideEnable) {
            consumed = false;
            AppMethodBeat.o(109824);
            return;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                consumed = false;
                motionless = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // computeCurrentVelocity(100) gives pixels per 100 ms, so 300 means 3000 px/s.
                // With width 1000, a hidden cover dragged to -400 (within 500 of 0) or flung right
                // faster than 300 animates to 0. Dragged only to -700 slowly, it returns to -1000.
                // A shown cover needs more than 500 px of drag, or a leftward fling below -300, to
                // hide.
                if (consumed) {
                    isAnimating = true;
                    mVelocityTracker.computeCurrentVelocity(100);
                    float translationX = slideView.getTranslationX();
                    float xVelocity = mVelocityTracker.getXVelocity();
                    if (hidden) {
                        if (Math.abs(translationX) < getWidth() / 2.0F || xVelocity > 300) {
                            animateScrollRight(translationX, 0);
                        } else {
                            animateScrollLeft(translationX, -getWidth());
                        }
                    } else {
                        if (Math.abs(translationX) > getWidth() / 2.0F || xVelocity < -300) {
                            animateScrollLeft(translationX, -getWidth());
                        } else {
                            animateScrollRight(translationX, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltalX = Math.abs(event.getX() - preEvent.getX());
                float deltalY = Math.abs(event.getY() - preEvent.getY());

                // A gesture can be claimed only on its first MOVE or while the finger has not
                // moved yet, and only if the x change exceeds the y change. Once claimed, it stays
                // so until the next DOWN.
                if (preEvent.getActionMasked() == MotionEvent.ACTION_DOWN || motionless) {
                    if (deltalX > deltalY) {
                        consumed = true;
                    }
                }
                if (motionless) {
                    motionless = deltalX == deltalY && deltalX == 0;
                }
                // The slide view follows the finger's x delta, clamped to the range from minus the
                // width to 0. For example, width 1000, translation -950 and an 80 px move left
                // gives -1030, which is clamped to -1000.
                if (consumed) {
                    boolean moveLeft = event.getX() <= preEvent.getX();
                    boolean moveRight = !moveLeft;
                    float slideX = slideView.getTranslationX() + (event.getX() - preEvent.getX());
                    if (moveRight) {
                        slideX = slideX > 0 ? 0 : slideX;
                    }
                    if (moveLeft) {
                        slideX = slideX < -getWidth() ? -getWidth() : slideX;
                    }
                    slideView.setTranslationX(slideX);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(109824);
    }

    public boolean isHidden() {
        return hidden;
    }


    /**
     * Snaps without animation and without notifying the listener. Before layout getWidth() is 0,
     * and onSizeChanged calls this again once a size is known.
     */
    public void setHidden(boolean hidden) {
        AppMethodBeat.i(109829);
        this.hidden = hidden;
        if (hidden) {
            slideView.setTranslationX(-getWidth());
        } else {
            slideView.setTranslationX(0);
        }
        AppMethodBeat.o(109829);
    }

    private void updateHiddenStatus(boolean hidden) {
        AppMethodBeat.i(109832);
        // Does nothing for an unchanged state, so a release that animates back to the starting
        // position reports nothing.
        if (this.hidden == hidden) {
            AppMethodBeat.o(109832);
            return;
        }
        setHidden(hidden);
        if (onCoverStatusChangeListener != null) {
            onCoverStatusChangeListener.onStatusChanged(hidden);
        }
        AppMethodBeat.o(109832);
    }

    public void setOnCoverStatusChangeListener(OnCoverStatusChangeListener onCoverStatusChangeListener) {
        this.onCoverStatusChangeListener = onCoverStatusChangeListener;
    }

    /**
     * 动画向左平移
     *
     * @param x
     * @param left
     */
    private void animateScrollLeft(float x, final float left) {
        // Moves 100 px left per step, each step posted to the view's message queue. The last step
        // snaps to the exact target: from -30 toward -1000 the steps go -30, -130, ..., -930, then
        // -1030 is clamped to -1000 and the item reports hidden.
        AppMethodBeat.i(109843);
        if (x <= left) {
            slideView.setTranslationX(left);
            isAnimating = false;
            updateHiddenStatus(true);
        } else {
            slideView.setTranslationX(x);
            post(()-> {
                        AppMethodBeat.i(109943);
                        animateScrollLeft(x - 100, left);
                        AppMethodBeat.o(109943);
                    }
            );
        }
        AppMethodBeat.o(109843);
    }

    /**
     * 动画向右平移
     *
     * @param x
     * @param right
     */
    private void animateScrollRight(float x, float right) {
        // Works like animateScrollLeft but moves 50 px right per step, so from -300 the steps are
        // -300, -250, ..., -50 and the seventh call lands on 0 and reports shown.
        AppMethodBeat.i(109845);
        if (x >= right) {
            slideView.setTranslationX(right);
            isAnimating = false;
            updateHiddenStatus(false);
        } else {
            slideView.setTranslationX(x);
            post(()-> {
                        AppMethodBeat.i(109940);
                        animateScrollRight(x + 50, right);
                        AppMethodBeat.o(109940);
                    }
            );
        }
        AppMethodBeat.o(109845);
    }

    /**
     * True only for a leftward move whose x change is larger than its y change. isMoveRight below
     * mirrors it for rightward moves.
     */
    private boolean isMoveLeft(float lastX, float lastY, float currentX, float currentY) {
        AppMethodBeat.i(109915);
        boolean isMoveLeft = currentX < lastX && Math.abs(currentX - lastX) > Math.abs(currentY - lastY);
        AppMethodBeat.o(109915);
        return isMoveLeft;
    }

    private boolean isMoveRight(float lastX, float lastY, float currentX, float currentY) {
        AppMethodBeat.i(109919);
        boolean isMoveRight = currentX > lastX && Math.abs(currentX - lastX) > Math.abs(currentY - lastY);
        AppMethodBeat.o(109919);
        return isMoveRight;
    }

    public void setSlideEnable(boolean slideEnable) {
        this.slideEnable = slideEnable;
    }

    public void setOnRedispatchTouchEventListener(OnRedispatchTouchEventListener onRedispatchTouchEventListener) {
        this.onRedispatchTouchEventListener = onRedispatchTouchEventListener;
    }


    public float getFHeight() {
        return fHeight;
    }

    public void setFHeight(float fHeight) {
        this.fHeight = fHeight;
    }

    @Override
    protected void onDetachedFromWindow() {
        AppMethodBeat.i(109932);
        super.onDetachedFromWindow();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        AppMethodBeat.o(109932);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(109936);
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applying the state after a size change keeps a hidden strip at the new minus width.
        setHidden(hidden);//当宽高变化时处理
        AppMethodBeat.o(109936);
    }

    @Override
    public void onFakePenChange(boolean fakePen) {
        this.fakePen = fakePen;
    }

    /**
     * Called from updateHiddenStatus only when an animation ends in a changed state.
     */
    public interface OnCoverStatusChangeListener {
        void onStatusChanged(boolean hidden);
    }

    public interface OnRedispatchTouchEventListener {
        void onRedispatchTouchEvent(MotionEvent motionEvent);
    }
}
