/*
 * Collects three kinds of handwriting events (touch, geometry save or cancel, and area save or
 * cancel) and forwards each one to every listener registered for that kind. It also holds the
 * recorder board and the editing board that are bound to it. Listeners are added through the add
 * methods, which reject this object and duplicates, or merged from another instance with
 * copyListenersFrom. clearHandWritingView empties the three lists but leaves both bound boards in
 * place. The remaining callbacks have empty bodies here.
 */
package com.xh.player.widget;

import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.xh.player.base.IHandWritingViewChangeListener;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.MotionEventCallback;

import java.util.ArrayList;
import java.util.List;

public class RecordHandWritingListener implements MotionEventCallback, RecordPdfHandWritingView.IHandWritingViewChangeListener, HandWritingView.IGeometryViewListener, IHandWritingViewChangeListener, HandWritingView.IAreaActionListener {
    private static final String TAG = "HandWritingListener";

    /**
     * Null until the RecordPdfHandWritingView overload of bindHandWritingView runs, and
     * clearHandWritingView does not reset it.
     */
    private RecordPdfHandWritingView recordPdfHandWritingView;
    //编辑对象
    private MakerHandWritingView makerHandWritingView;
    //列表
    private final List<MotionEventCallback> motionEventCallbacks;
    /**
     * Like the other two lists, entries are notified in the order they were added, and each
     * listener appears at most once.
     */
    private final List<HandWritingView.IGeometryViewListener> geometryViewListenerList;
    private final List<HandWritingView.IAreaActionListener> areaActionListeners;

    /**
     * 由多个 MotionEventCallback 组成，用于监听所有绘制的事件
     */
    public RecordHandWritingListener() {
        // The lists are created once and are final, so the dispatch loops never meet a null list
        // and only their contents change.
        motionEventCallbacks = new ArrayList<>();
        geometryViewListenerList = new ArrayList<>();
        areaActionListeners = new ArrayList<>();
    }

    private List<HandWritingView.IAreaActionListener> getAreaActionListeners() {
        return areaActionListeners;
    }

    /**
     * Returns the live list itself, so a caller that changes it directly also changes which
     * callbacks onTouchEvent reaches.
     */
    public List<MotionEventCallback> getMotionEventCallbacks() {
        return motionEventCallbacks;
    }

    private List<HandWritingView.IGeometryViewListener> getGeometryViewListenerList() {
        return geometryViewListenerList;
    }

    /**
     * 绑定Recorder手写板
     */
    void bindHandWritingView(final RecordPdfHandWritingView recordPdfHandWritingView) {
        // Java picks between the two bindHandWritingView overloads by the static type of the
        // argument, so each call sets only one of the two boards.
        this.recordPdfHandWritingView = recordPdfHandWritingView;
        android.util.Log.d("SynTeaPresenter","bindHandWritingView: 绑定手写："+recordPdfHandWritingView);
    }

    /**
     * 清空列表
     */
    public void clearHandWritingView() {
        // Only the listener lists are emptied, and both bound boards stay referenced.
        motionEventCallbacks.clear();
        geometryViewListenerList.clear();
        areaActionListeners.clear();
    }

    /**
     * 绑定编辑手写板
     */
    void bindHandWritingView(final MakerHandWritingView makerHandWritingView) {
        this.makerHandWritingView = makerHandWritingView;
    }

    public RecordPdfHandWritingView getRecordPdfHandWritingView() {
        return recordPdfHandWritingView;
    }

    public MakerHandWritingView getMakerHandWritingView() {
        return makerHandWritingView;
    }

    void addMotionEventCallback(MotionEventCallback callback) {
        // Rejecting this object keeps onTouchEvent from calling itself through its own list, which
        // would recurse without end; duplicates are found with contains, which compares by equals.
        if (callback == this) return;
        if (!motionEventCallbacks.contains(callback)) {
            motionEventCallbacks.add(callback);
        }
    }
    

    void addGeometryViewListener(HandWritingView.IGeometryViewListener listener) {
        if (listener == this) return;
        if (!geometryViewListenerList.contains(listener)) {
            geometryViewListenerList.add(listener);
        }
    }

    void addAreaActionListener(HandWritingView.IAreaActionListener listener) {
        if (listener == this) return;
        if (!areaActionListeners.contains(listener)) {
            areaActionListeners.add(listener);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Null entries are skipped. A callback must not add or remove callbacks during this loop,
        // because the ArrayList iterator throws ConcurrentModificationException when its list
        // changes mid-iteration.
        for (MotionEventCallback callback : motionEventCallbacks) {
            if (callback != null) {
                callback.onTouchEvent(event);
            }
        }
    }

    /**
     * Merges rather than replaces: if this object holds [a] and l holds [a, b], this object ends
     * with [a, b]. Entries that are this object are dropped by the add methods, and l's bound
     * boards are not copied.
     */
    void copyListenersFrom(RecordHandWritingListener l) {
        for (MotionEventCallback callback : l.getMotionEventCallbacks()) {
            addMotionEventCallback(callback);
        }
        for (HandWritingView.IGeometryViewListener listener : l.getGeometryViewListenerList()) {
            addGeometryViewListener(listener);
        }
        for (HandWritingView.IAreaActionListener listener : l.getAreaActionListeners()) {
            addAreaActionListener(listener);
        }

    }

    public void onRevoke() {

    }

    public void onClear() {

    }

    @Override
    public void onDrawTypeChange(final DrawType drawType) {

    }

    public void onPaintSizeThresholdChange(final float paintSize) {

    }

    public void onPenColorChange(int penColor) {

    }

    @Override
    public void onCancelGeometry(final HandWritingView view) {
        // Each geometry event goes to every registered listener in registration order, and the
        // same view is passed on unchanged.
        for (HandWritingView.IGeometryViewListener listener : geometryViewListenerList) {
            if (listener != null) {
                listener.onCancelGeometry(view);
            }
        }
    }

    @Override
    public void onSaveGeometry(final HandWritingView view) {
        for (HandWritingView.IGeometryViewListener listener : geometryViewListenerList) {
            if (listener != null) {
                listener.onSaveGeometry(view);
            }
        }
    }

    @Override
    public void onSave(final RectF arcRect, final int startAngle, final float sweepAngle, final float strokeWidth) {
        // The arc bounds, angles and stroke width reach each area listener exactly as they were
        // received.
        for (HandWritingView.IAreaActionListener listener : areaActionListeners) {
            if (listener != null) {
                listener.onSave(arcRect, startAngle, sweepAngle, strokeWidth);
            }
        }
    }

    @Override
    public void onCancel(final int areaState) {
        // The area state is passed through unchanged to every non-null area listener.
        for (HandWritingView.IAreaActionListener listener : areaActionListeners) {
            if (listener != null) {
                listener.onCancel(areaState);
            }
        }
    }

    public void setToRubber() {

    }

    @Override
    public void onGeometryViewChange(boolean open) {

    }


}
