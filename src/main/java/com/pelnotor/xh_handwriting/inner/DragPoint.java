package com.pelnotor.xh_handwriting.inner;

import android.widget.ImageView;

/**
 * A handle view of a geometry being edited and the point it moves.
 */
public class DragPoint {
    private final ImageView dragView;
    private final PointInfo pointInfo;
    private final boolean isExtra;

    public DragPoint(ImageView dragView, PointInfo pointInfo, boolean isExtra) {
        this.dragView = dragView;
        this.pointInfo = pointInfo;
        this.isExtra = isExtra;
    }

    public ImageView getDragView() {
        return dragView;
    }

    public PointInfo getPointInfo() {
        return pointInfo;
    }
}
