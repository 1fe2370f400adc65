/*
 * Changes how each oval run of the V3 stroke is stamped while keeping its sampling, width and
 * straightness logic. Each oval gets its own Path and is drawn turned by an angle taken from
 * ArcUtils for the run's direction, about the oval's centre. When an erase rectangle is given,
 * each oval goes instead through reDrawDeletePathAndRotate, which forwards to the
 * HandWritingCanvas held by mConfig.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.utils.ArcUtils;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

public class HWCurveDrawableOptV4 extends HWCurveDrawableOptV3 {

    public HWCurveDrawableOptV4(DrawType type, HWDrawableConfig config) {
        super(type, config);
    }

    @Override
    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF cleanRect, float tX, float tY, float w, float mX,
                                    float mY, float mW) {
        AppMethodBeat.i(31505);
        //迭代次数
        double lineLength = Math.hypot(mX - tX, mY - tY);
        int steps = getDrawOvalSteps(paint, lineLength);
        //迭代步长
        float lastX = (mX - tX) / steps;
        float lastY = (mY - tY) / steps;
        float lastW = (mW - w) / steps;

        // The angle is computed once per run from its start-to-end offset, so every oval in a run
        // shares the same rotation.
        float degree = ArcUtils.getArcDegree(mX - tX, mY - tY);
        for (int i = 0; i < steps; i++) {
            // Semi-axes are swapped against the parent: w/4 horizontally and w/3 vertically before
            // rotation.
            float oval_a = w / Y_OVAL_FACTOR;
            float oval_b = w / X_OVAL_FACTOR;
            float left = tX - oval_a;
            float right = tX + oval_a;
            float top = tY - oval_b;
            float bottom = tY + oval_b;
            //图形
            Path oval = initPath();
            if (IS_SDK_DOWN_L) {
                oval.addOval(new RectF(left, top, right, bottom), Path.Direction.CCW);
            } else {
                oval.addOval(left, top, right, bottom, Path.Direction.CCW);
            }
            if (cleanRect == null) {
                drawPath(canvas, paint, oval, tX, tY, degree);
            } else {
                reDrawDeletePathAndRotate(oval, paint, cleanRect, tX, tY, degree);
            }
            tX = tX + lastX;
            tY = tY + lastY;
            w = w + lastW;
        }
        AppMethodBeat.o(31505);
    }

    /**
     * A null path is logged and dropped; if mConfig has no HandWritingCanvas, nothing is redrawn
     * and no error is raised.
     */
    protected void reDrawDeletePathAndRotate(Path path, Paint paint, RectF cleanRect, float tX, float tY, float degree) {
        AppMethodBeat.i(31508);
        if (path == null) {
            HWLogUtils.e(TAG, "Path == NULL");
            AppMethodBeat.o(31508);
            return;
        }
        HandWritingCanvas handWritingCanvas = mConfig.getHandWritingCanvas();
        if (handWritingCanvas != null) {
            handWritingCanvas.reDrawDeletePathAndRotate(path, paint, cleanRect, tX, tY, degree);
        }
        AppMethodBeat.o(31508);
    }
}
