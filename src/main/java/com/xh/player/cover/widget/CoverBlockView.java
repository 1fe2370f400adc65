/*
 * Builds a vertical stack of CoverBlockItemView children from a CoverBlock list, placing each by
 * translationY and sizing it from the block's fractional y and height times this view's height.
 * Appearance and slide settings live in fields, and the refresh methods push them to every child,
 * so they also apply to items created by a later loadList. A child's status change is written back
 * into its CoverBlock and reported with the child index, and touch events a child does not claim
 * are forwarded unchanged. When coverScale is not 1, drawing is scaled about the top-left corner
 * and stylus touches are hit-tested against the scaled child bounds using the matrix saved by the
 * last draw.
 */
package com.xh.player.cover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.IFakePenEvent;
import com.xh.player.cover.model.CoverBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * 遮罩，由多个遮罩项组成，可以控制每个遮罩项滑动打开或者收起
 */

public class CoverBlockView extends FrameLayout implements IFakePenEvent {
    /**
     * Items in creation order, matching the child order. addView reads its last entry for
     * stacking, and setHidden(int, boolean) indexes into it.
     */
    private List<CoverBlockItemView> itemViewList = new ArrayList<>();

    //是否允许触摸滑动
    private boolean slideEnable = true;
    //是否显示提示文字
    private boolean tipVisible = true;
    //是否显示遮罩下部斜纹
    private boolean coverStripeVisible = false;
    //相邻两个已打开的遮罩之间是否显示分割线
    private boolean lineVisibleBetweenOpened = true;
    private OnCoverBlockModifiedListener onCoverBlockModifiedListener;
    private OnRedispatchTouchEventListener onRedispatchTouchEventListener;

    /**
     * Pixel height the cover should fill. While it is 0 or less, a negative block height makes its
     * item Integer.MAX_VALUE tall.
     */
    private float materialHeight;
    /**
     * Read by dispatchDraw and dispatchTouchEvent. setCoverScale only stores it, so it takes
     * effect on the next draw.
     */
    private float coverScale = 1;
    /**
     * Canvas matrix saved after scaling in dispatchDraw. It is null until the first draw, and in
     * that case hit tests use the unmapped child rectangles.
     */
    private Matrix matrix;
    /**
     * ARGB color strings, where the first two hex digits are alpha.
     */
    private int itemBackgroundColor = Color.parseColor("#CCF5F5F5");
    private int itemLineColor = Color.parseColor("#3D000000");
    private boolean fakePen;//是否为模拟笔

    public CoverBlockView(Context context) {
        super(context);
        AppMethodBeat.i(110751);
        AppMethodBeat.o(110751);
    }

    public CoverBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(110755);
        AppMethodBeat.o(110755);
    }

    public void setCoverColor(int color) {
        AppMethodBeat.i(110716);
        itemBackgroundColor = color;
        refreshBackgroundColor();
        AppMethodBeat.o(110716);
    }

    public void setLineColor(int color) {
        AppMethodBeat.i(110719);
        itemLineColor = color;
        refreshLinedColor();
        AppMethodBeat.o(110719);
    }

    public void setCoverStripeVisible(boolean coverStripeVisible) {
        AppMethodBeat.i(110722);
        this.coverStripeVisible = coverStripeVisible;
        refreshCoverStripe();
        AppMethodBeat.o(110722);
    }

    @Override
    public void scrollTo(int x, int y) {
        AppMethodBeat.i(110728);
        super.scrollTo(x, y);
        AppMethodBeat.o(110728);
    }

    @Override
    public void postInvalidateOnAnimation() {
        AppMethodBeat.i(110732);
        // invalidate() may only run on the main thread, so other threads use postInvalidate().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
        AppMethodBeat.o(110732);
    }

    private void refreshCoverStripe() {
        AppMethodBeat.i(110735);
        // Every child is cast to CoverBlockItemView here and in the other refresh methods, so only
        // item views may be added to this layout.
        for (int i = 0; i < getChildCount(); i++) {
            CoverBlockItemView coverBlockItemView = (CoverBlockItemView) getChildAt(i);
            coverBlockItemView.setCoverStripeVisible(coverStripeVisible);
        }
        AppMethodBeat.o(110735);
    }

    private void refreshBackgroundColor() {
        AppMethodBeat.i(110739);
        for (int i = 0; i < getChildCount(); i++) {
            CoverBlockItemView coverBlockItemView = (CoverBlockItemView) getChildAt(i);
            coverBlockItemView.setCoverBackgroundColor(itemBackgroundColor);
        }
        AppMethodBeat.o(110739);
    }

    private void refreshLinedColor() {
        AppMethodBeat.i(110741);
        for (int i = 0; i < getChildCount(); i++) {
            CoverBlockItemView coverBlockItemView = (CoverBlockItemView) getChildAt(i);
            coverBlockItemView.setCoverLineColor(itemLineColor);
        }
        AppMethodBeat.o(110741);
    }


    public void setTipVisible(boolean tipVisible) {
        AppMethodBeat.i(110744);
        this.tipVisible = tipVisible;
        refreshTip();
        AppMethodBeat.o(110744);
    }

    private void refreshTip() {
        AppMethodBeat.i(110747);
        for (int i = 0; i < getChildCount(); i++) {
            CoverBlockItemView coverBlockItemView = (CoverBlockItemView) getChildAt(i);
            coverBlockItemView.setTipVisible(tipVisible);
        }
        AppMethodBeat.o(110747);
    }

    /**
     * Scratch rectangles reused by dispatchTouchEvent for hit tests.
     */
    Rect rect = new Rect();
    RectF rectF = new RectF(rect);

    /**
     * 加载列表
     *
     * @param coverBlockList 加载集合
     */
    public void loadList(List<CoverBlock> coverBlockList) {
        AppMethodBeat.i(110759);
        // Both the list and the children are cleared first, so null or an empty list leaves an
        // empty cover.
        itemViewList.clear();
        removeAllViews();
        if (coverBlockList == null || coverBlockList.isEmpty()) {
            AppMethodBeat.o(110759);
            return;
        }
        for (CoverBlock coverBlock : coverBlockList) {
            addView(coverBlock);
        }
        // Refreshing after all items exist pushes the stored settings onto them. refreshLineStatus
        // relies on the hidden states that addView has already set.
        refreshBackgroundColor();
        refreshLinedColor();
        refreshLineStatus();
        refreshTip();
        refreshCoverStripe();
        AppMethodBeat.o(110759);
    }

    public void reset() {
        AppMethodBeat.i(110761);
        // Returns to scale 1, which also sends all touches through normal dispatch again.
        coverScale = 1;
        scrollTo(0, 0);
        AppMethodBeat.o(110761);
    }

    /**
     * 设置遮罩隐藏状态
     */
    public void setHidden(int position, boolean hidden) {
        AppMethodBeat.i(110764);
        // Throws for a position outside itemViewList. The item snaps without animation and no
        // modified listener fires.
        CoverBlockItemView child = itemViewList.get(position);
        child.setHidden(hidden);
        AppMethodBeat.o(110764);
    }

    /**
     * 插入一个遮罩项到遮罩集合中
     *
     * @param coverBlock
     */
    private void addView(final CoverBlock coverBlock) {
        AppMethodBeat.i(110772);
        final CoverBlockItemView view = new CoverBlockItemView(getContext());
        // Items stack downward: the first sits at its block's y fraction times this view's height,
        // and each later one at the previous item's translationY plus its fHeight. For example,
        // height 1000 with a first block at y 0.1 and height 0.3 gives translationY 100 and
        // fHeight 300, so the next item starts at 400. Later blocks' y values are ignored.
        int itemViewCount = itemViewList.size();
        if (itemViewCount > 0) {
            CoverBlockItemView preView = itemViewList.get(itemViewCount - 1);
            view.setTranslationY(preView.getTranslationY() + preView.getFHeight());
        } else {
            float coverBlockScrollY = coverBlock.getY() * getHeight();
            view.setTranslationY(coverBlockScrollY);
        }
        itemViewList.add(view);

        // Applied now and again from a posted runnable, since a translation computed while the
        // item's width is still 0 does not move it.
        view.setHidden(coverBlock.isHidden());
        view.post(() -> {
            AppMethodBeat.i(110803);
            view.setHidden(coverBlock.isHidden());
            AppMethodBeat.o(110803);
        });
        view.setSlideEnable(slideEnable);
        // This calls the ViewGroup overload, not this method. It gives the item layout params,
        // which the height code below edits.
        addView(view);

        float fHeight = coverBlock.getHeight() * getHeight();
        view.setFHeight(fHeight);
        // A negative fraction means fill the rest: with no material height the item is
        // Integer.MAX_VALUE tall, otherwise resetLastItemHeight sizes it. A positive height is
        // truncated and grown by one pixel, e.g. 299.6 becomes 300.
        if (fHeight < 0) {
            if (materialHeight <= 0) {
                view.getLayoutParams().height = Integer.MAX_VALUE;
            } else {
                resetLastItemHeight();
            }
        } else {
            view.getLayoutParams().height = (int) fHeight + 1;
        }


        // The model is updated before the listener runs, and the position reported is the item's
        // current child index.
        view.setOnCoverStatusChangeListener((hidden) -> {
            AppMethodBeat.i(110799);
            coverBlock.setHidden(hidden);
            if (onCoverBlockModifiedListener != null) {
                int index = indexOfChild(view);
                onCoverBlockModifiedListener.onCoverBlockModified(coverBlock, index);
            }

            AppMethodBeat.o(110799);
        });
        view.setOnRedispatchTouchEventListener(motionEvent -> {
            AppMethodBeat.i(110796);
            if (onRedispatchTouchEventListener != null) {
                onRedispatchTouchEventListener.onRedispatchTouchEvent(motionEvent);
            }
            AppMethodBeat.o(110796);
        });
        AppMethodBeat.o(110772);
    }

    /**
     * 计算最后一个遮罩的高度，使遮罩占满素材高度
     */
    private void resetLastItemHeight() {
        AppMethodBeat.i(110775);
        // Sums the fHeight of every child but the last and gives the last one the remaining
        // material height plus one pixel, made positive. For example, material height 1200 with
        // earlier items of 300 and 400 gives 1200 - 700 + 1 = 501. Only the last child changes,
        // whatever its own fHeight is.
        float percent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            CoverBlockItemView itemView = (CoverBlockItemView) getChildAt(i);
            if (i == getChildCount() - 1) {
                itemView.getLayoutParams().height = Math.abs((int) (materialHeight - percent + 1));
                itemView.requestLayout();
            } else {
                percent += itemView.getFHeight();
            }
        }
        AppMethodBeat.o(110775);
    }

    /**
     * 设置集合是否允许触摸滑动
     *
     * @param enable
     */
    public void setSlideEnable(boolean enable) {
        AppMethodBeat.i(110778);
        // Stored for items created later and pushed to existing ones.
        this.slideEnable = enable;
        for (CoverBlockItemView itemView : itemViewList) {
            itemView.setSlideEnable(enable);
        }
        AppMethodBeat.o(110778);
    }

    /**
     * 重写绘制，给自身添加一个缩放效果。
     *
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(110779);
        canvas.save();
        // Scaling about the origin keeps the top-left corner fixed. The matrix is saved after
        // scaling, so dispatchTouchEvent maps child bounds the same way they are drawn.
        canvas.scale(coverScale, coverScale, 0, 0);
        matrix = canvas.getMatrix();
        super.dispatchDraw(canvas);
        canvas.restore();
        AppMethodBeat.o(110779);
    }

    private boolean notPen(MotionEvent ev) {
        AppMethodBeat.i(110781);
        // True when the first pointer is not a stylus and fake pen mode is off.
        boolean result = ev.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS && !fakePen;
        AppMethodBeat.o(110781);
        return result;
    }

    /**
     * 缩放时允许手指穿透操作滑动功能
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(110785);
        // An unscaled cover, or any non-pen input, takes the normal path. Only a pen on a scaled
        // cover is handled below.
        if (coverScale == 1 || notPen(ev)) {
            boolean result = super.dispatchTouchEvent(ev);
            AppMethodBeat.o(110785);
            return result;
        }
        //允许触摸笔滑动打开关闭遮罩功能
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == 211) {
            boolean dispatch = false;
            for (int i = 0; i < getChildCount(); i++) {
                CoverBlockItemView childView = (CoverBlockItemView) getChildAt(i);
                if (!childView.isHidden()) {
                    childView.getHitRect(rect);
                    rectF.set(rect);
                    if (matrix != null) {
                        matrix.mapRect(rectF);
                    }
                    if (rectF.contains(ev.getX(), ev.getY())) {
                        dispatch = true;
                        break;
                    }
                }
            }
            if (dispatch) {
                AppMethodBeat.o(110785);
                return true;
            } else {
                AppMethodBeat.o(110785);
                return false;
            }
        }
        // Every other pen event on a scaled cover is reported as handled.
        AppMethodBeat.o(110785);
        return true;
    }

    public void setOnCoverBlockModifiedListener(OnCoverBlockModifiedListener onCoverBlockModifiedListener) {
        this.onCoverBlockModifiedListener = onCoverBlockModifiedListener;
    }

    public void setOnRedispatchTouchEventListener(OnRedispatchTouchEventListener onRedispatchTouchEventListener) {
        this.onRedispatchTouchEventListener = onRedispatchTouchEventListener;
    }

    public void setCoverScale(float coverScale) {
        // Only stored; the next dispatchDraw applies it.
        this.coverScale = coverScale;
    }

    public void setLineVisibleBetweenOpened(boolean lineVisibleBetweenOpened) {
        AppMethodBeat.i(110788);
        this.lineVisibleBetweenOpened = lineVisibleBetweenOpened;
        refreshLineStatus();
        AppMethodBeat.o(110788);
    }

    public void refreshLineStatus() {
        AppMethodBeat.i(110791);
        // Only a hidden child with a successor changes anything: the successor's line shows if
        // that successor is shown, or follows lineVisibleBetweenOpened if it is hidden too. For
        // example, the states hidden, hidden, shown set child 1 to lineVisibleBetweenOpened and
        // child 2 to visible. The first child's line is never set here.
        for (int i = 0; i < getChildCount(); i++) {
            boolean curHidden = ((CoverBlockItemView) getChildAt(i)).isHidden();
            if (curHidden && i < getChildCount() - 1) {
                CoverBlockItemView nextView = (CoverBlockItemView) getChildAt(i + 1);
                boolean nextHidden = nextView.isHidden();
                if (nextHidden) {
                    nextView.setCoverLineVisible(lineVisibleBetweenOpened);
                } else {
                    nextView.setCoverLineVisible(true);
                }
            }
        }
        AppMethodBeat.o(110791);
    }

    public void setMaterialHeight(float materialHeight) {
        AppMethodBeat.i(110793);
        // Resizes the last item at once.
        this.materialHeight = materialHeight;
        resetLastItemHeight();
        AppMethodBeat.o(110793);
    }

    @Override
    public void onFakePenChange(boolean fakePen) {
        this.fakePen = fakePen;
    }


    public interface OnRedispatchTouchEventListener {
        void onRedispatchTouchEvent(MotionEvent motionEvent);
    }

    /**
     * position is the child index from indexOfChild.
     */
    public interface OnCoverBlockModifiedListener {
        void onCoverBlockModified(CoverBlock coverBlock, int position);
    }
}
