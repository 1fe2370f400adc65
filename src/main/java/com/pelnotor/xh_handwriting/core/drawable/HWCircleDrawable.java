/*
 * Keeps a circle square while it is edited through four drag handles at its top, right, bottom and
 * left edge midpoints (indices 0 to 3). A drag first goes through isCircleDragViewCanNotMove,
 * which computes candidate bounds into the temp fields of the GeometryEditPathInfo. Only if they
 * reach the minimum diameter does updateEditCircle copy them into the committed bounds, move the
 * four handles and report the new range to the config. Scaling squares the temp box the same way
 * before handing it to updateScaleEditPathInfo.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

public class HWCircleDrawable extends HWOvalDrawable {

    public HWCircleDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * Returns true when the drag must be refused: either no offset point is found for the handle,
     * or the resulting box is narrower or shorter than sCircleLimitDiameter. The temp bounds are
     * written only on a false result, so callers should read them only after false. All bounds are
     * truncated to int.
     */
    protected boolean isCircleDragViewCanNotMove(GeometryEditPathInfo editPathInfo, PointInfo pointInfo, float moveOffsetX, float moveOffsetY) {
        AppMethodBeat.i(30012);
        PointInfo actualPointInfo = getOffsetPoint(editPathInfo, pointInfo, 2);
        if (actualPointInfo == null) {
            AppMethodBeat.o(30012);
            return true;
        }
        int px = (int) actualPointInfo.x;
        int py = (int) actualPointInfo.y;
        int left = (int) editPathInfo.left;
        int top = (int) editPathInfo.top;
        int right = (int) editPathInfo.right;
        int bottom = (int) editPathInfo.bottom;
        // Half of the move, truncated toward zero. A moveOffsetY of 7 gives skewingY 3 and
        // doubleSkewingY 6, so odd pixels are dropped.
        int skewingX = (int) (moveOffsetX  / 2f);
        int skewingY = (int) (moveOffsetY / 2f);
        int doubleSkewingX = skewingX * 2;
        int doubleSkewingY = skewingY * 2;
        //debug
        if (HandWritingViewHelper.DEBUG)
            HWLogUtils.i(TAG, "width = " + (right - left) + ", height = " + (bottom - top));
        int index = pointInfo.index;
        // The dragged edge gets the doubled amount and the two neighbouring edges get half each,
        // in opposite directions, so width and height change together. For example, handle 0
        // dragged by -10 in y passes -10 to top, -5 to left and +5 to right. Any other index
        // leaves the box as it was.
        switch (index) {
            case 0:
                top = getTempY(top, doubleSkewingY);
                left = getTempX(left, skewingY);
                right = getTempX(right, -skewingY);
                break;
            case 1:
                right = getTempX(right, doubleSkewingX);
                top = getTempY(top, -skewingX);
                bottom = getTempY(bottom, skewingX);
                break;
            case 2:
                bottom = getTempY(bottom, doubleSkewingY);
                left = getTempX(left, -skewingY);
                right = getTempX(right, skewingY);
                break;
            case 3:
                left = getTempX(left, doubleSkewingX);
                top = getTempY(top, skewingX);
                bottom = getTempY(bottom, -skewingX);
                break;
        }
        int width = right - left;
        int height = bottom - top;
        //宽高不一致，修复
        if (width != height) {
            //取最小的
            int radius = Math.min(width, height) / 2;
            int diameter = radius * 2;
            switch (index) {
                case 0:
                    top = getTempY(py, -diameter);
                    left = getTempX(px, -radius);
                    right = getTempX(px, radius);
                    break;
                case 1:
                    right = getTempX(px, diameter);
                    top = getTempY(py, -radius);
                    bottom = getTempY(py, radius);
                    break;
                case 2:
                    bottom = getTempY(py, diameter);
                    left = getTempX(px, -radius);
                    right = getTempX(px, radius);
                    break;
                case 3:
                    left = getTempX(px, -diameter);
                    top = getTempY(py, -radius);
                    bottom = getTempY(py, radius);
                    break;
            }
        }
        // Both sides are checked against the minimum, so a drag that shrinks the circle below it
        // is refused and the previous temp values stay.
        boolean isViewCanNotMove = ((bottom - top) < HWGlobalConfig.sCircleLimitDiameter) || ((right - left) < HWGlobalConfig.sCircleLimitDiameter);
        if (!isViewCanNotMove) {
            editPathInfo.tempLeft = left;
            editPathInfo.tempTop = top;
            editPathInfo.tempRight = right;
            editPathInfo.tempBottom = bottom;
        }
        AppMethodBeat.o(30012);
        return isViewCanNotMove;
    }

    /**
     * Returns false and changes nothing when the drag is refused. Otherwise the handles are moved
     * to the edge midpoints of the new box: bounds 0,0,100,100 put them at (50,0), (100,50),
     * (50,100) and (0,50).
     */
    protected boolean updateEditCircle(GeometryEditPathInfo editPathInfo, PointInfo pointInfo, float translateX, float translateY) {
        AppMethodBeat.i(30030);
        if (isCircleDragViewCanNotMove(editPathInfo, pointInfo, translateX, translateY)) {
            AppMethodBeat.o(30030);
            return false;
        }
        float tempLeft = editPathInfo.tempLeft;
        float tempTop = editPathInfo.tempTop;
        float tempRight = editPathInfo.tempRight;
        float tempBottom = editPathInfo.tempBottom;
        //point填充数据
        float centerX = (tempLeft + tempRight) / 2f;
        float centerY = (tempTop + tempBottom) / 2f;
        getPoint(editPathInfo, 0).update(centerX, tempTop);
        getPoint(editPathInfo, 1).update(tempRight, centerY);
        getPoint(editPathInfo, 2).update(centerX, tempBottom);
        getPoint(editPathInfo, 3).update(tempLeft, centerY);
        //info
        editPathInfo.left = tempLeft;
        editPathInfo.top = tempTop;
        editPathInfo.right = tempRight;
        editPathInfo.bottom = tempBottom;
        // updateRange receives the new bounds only after they are stored in the edit info.
        mConfig.updateRange(tempLeft, tempTop, tempRight, tempBottom);
        AppMethodBeat.o(30030);
        return true;
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo, PointInfo pointInfo,
                                               float dx, float dy, boolean offsetFocus) {
        AppMethodBeat.i(30035);
        // offsetFocus plays no part for circles.
        boolean result = updateEditCircle(editPathInfo, pointInfo, dx, dy);
        AppMethodBeat.o(30035);
        return result;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float tempLeft, float tempTop, float tempRight, float tempBottom) {
        AppMethodBeat.i(30040);
        // Absolute values let a box with swapped edges be measured by its size alone.
        boolean result = Math.abs(tempRight - tempLeft) < HWGlobalConfig.sCircleLimitDiameter
                || Math.abs(tempBottom - tempTop) < HWGlobalConfig.sCircleLimitDiameter;
        AppMethodBeat.o(30040);
        return result;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        AppMethodBeat.i(30044);
        boolean result = scaleCircleEditPathInfo(editPathInfo);
        AppMethodBeat.o(30044);
        return result;
    }

    /**
     * Keeps tempLeft and tempTop and resets the other two edges, so the box becomes a square of
     * the smaller side, raised to at least sCircleLimitDiameter. A box of 120 by 90 becomes 90 by
     * 90, and a side below the limit is replaced by the limit.
     */
    protected boolean scaleCircleEditPathInfo(GeometryEditPathInfo editPathInfo) {
        AppMethodBeat.i(30055);
        float left = editPathInfo.tempLeft;
        float top = editPathInfo.tempTop;
        float right = editPathInfo.tempRight;
        float bottom = editPathInfo.tempBottom;
        //比例
        float width = right - left;
        float height = bottom - top;
        float diameter = Math.min(width, height);
        diameter = Math.max(diameter, HWGlobalConfig.sCircleLimitDiameter);
        editPathInfo.tempRight = left + diameter;
        editPathInfo.tempBottom = top + diameter;
        boolean result = updateScaleEditPathInfo(editPathInfo);
        AppMethodBeat.o(30055);
        return result;
    }
}
