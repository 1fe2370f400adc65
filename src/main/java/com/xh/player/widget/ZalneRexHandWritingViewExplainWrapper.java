/*
 * Groups the two handwriting views found in the inflated layout, a student layer and a teacher
 * layer, and forwards calls to them. Pen, rubber, draw type, touch input, undo, redo and geometry
 * restore go only to the teacher view, and image restore goes only to the student view. Stroke
 * scale offset, axis unit and reset go to both. Both fields are set in onFinishInflate, so every
 * forwarding method needs inflation from XML to have completed with both ids present; otherwise
 * the fields are null.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.R;
import com.pelnotor.xh_handwriting.DrawType;

public class ZalneRexHandWritingViewExplainWrapper extends FrameLayout {

    /**
     * Student layer. It only receives image restores, stroke scale offset, axis unit and clears
     * from reset.
     */
    private MakerHandWritingView handWritingViewStu;
    /**
     * Teacher layer. It is the target of every drawing, editing and touch call.
     */
    private MakerHandWritingView handWritingViewTea;

    public ZalneRexHandWritingViewExplainWrapper(Context context) {
        super(context);
    }

    public ZalneRexHandWritingViewExplainWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(119805);
        super.onFinishInflate();
        // Looked up here rather than in the constructors because child views exist only after
        // inflation finishes. findViewById returns null if an id is missing.
        handWritingViewStu = findViewById(R.id.hand_write_view_stu_explain);
        handWritingViewTea = findViewById(R.id.hand_write_view_tea_explain);
        AppMethodBeat.o(119805);
    }

    void setExplainVisible(boolean isExplain) {
        AppMethodBeat.i(119807);
        // GONE also removes the wrapper from layout, not just from drawing.
        this.setVisibility(isExplain ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(119807);
    }

    /**
     * 是否隐藏老师画笔
     */
    public void setHidePenMark(boolean isHide) {

        AppMethodBeat.i(119808);
        handWritingViewTea.setHidePenMark(isHide);
        AppMethodBeat.o(119808);

    }

    /**
     * 清空老师自己的画板
     */

    public void clearCurrentHandWritingView() {
        AppMethodBeat.i(119809);
        handWritingViewTea.clear();
        AppMethodBeat.o(119809);
    }

    /**
     * 恢复为单纯的几何图形
     */
    public void restoreToGeometryOnly(String json) {
        AppMethodBeat.i(119810);
        handWritingViewTea.restoreToGeometryOnly(json);
        AppMethodBeat.o(119810);
    }

    /**
     * 恢复为单纯的画笔笔记的图片
     */
    public void restoreToImage(String path) {
        AppMethodBeat.i(119812);
        handWritingViewStu.restoreToImage(path);
        AppMethodBeat.o(119812);
    }

    /**
     * 设置画笔粗细缩放大小
     */
    public void setStrokesScaleOffset(float offset) {
        AppMethodBeat.i(119813);
        // Applied to both layers so their stroke widths scale alike.
        handWritingViewStu.setStrokesScaleOffset(offset);
        handWritingViewTea.setStrokesScaleOffset(offset);
        AppMethodBeat.o(119813);

    }

    public void restoreActionType(RectF rectF, int penSize, float strokeScaleOffset, float scale) {
        AppMethodBeat.i(119817);
        // All four values pass unchanged to the teacher layer.
        handWritingViewTea.restoreActionType(rectF, penSize, strokeScaleOffset, scale);
        AppMethodBeat.o(119817);
    }

    public void drawPenMark(int x, int y) {
        AppMethodBeat.i(119818);
        handWritingViewTea.drawPenMark(x, y);
        AppMethodBeat.o(119818);
    }


    public void setPenColor(int color) {
        AppMethodBeat.i(119821);
        handWritingViewTea.setPenColor(color);
        AppMethodBeat.o(119821);
    }

    public void pourIntoTouchEvent(MotionEvent motionEvent, boolean isDrawPenMark) {
        AppMethodBeat.i(119824);
        // Touch events are fed in by the caller rather than taken from this wrapper's own
        // dispatch, and isDrawPenMark is forwarded as given.
        handWritingViewTea.pourIntoTouchEvent(motionEvent, isDrawPenMark);
        AppMethodBeat.o(119824);
    }

    /**
     * 切换为橡皮
     */
    public void setToRubber() {
        AppMethodBeat.i(119826);
        handWritingViewTea.setToRubber();
        AppMethodBeat.o(119826);
    }

    /**
     * 切换为画笔
     */
    public void setToWriting() {
        AppMethodBeat.i(119827);
        handWritingViewTea.setToWriting();
        AppMethodBeat.o(119827);
    }

    /**
     * 设置绘制类型
     */
    public void setDrawType(DrawType type) {
        AppMethodBeat.i(119829);
        handWritingViewTea.setDrawType(type);
        AppMethodBeat.o(119829);

    }

    /**
     * 画笔粗细阈值
     */
    public void setPaintSizeThreshold(float threshold) {
        AppMethodBeat.i(119831);
        handWritingViewTea.setPaintSizeThreshold(threshold);
        AppMethodBeat.o(119831);
    }

    public void updateRubberSize(int size) {
        AppMethodBeat.i(119833);
        handWritingViewTea.updateRubberSize(size);
        AppMethodBeat.o(119833);
    }

    /**
     * 获取当前的笔触粗细
     */
    public float getStrokeScale() {
        AppMethodBeat.i(119834);
        // Read from the teacher layer only.
        float strokeScale = handWritingViewTea.getStrokeScale();
        AppMethodBeat.o(119834);
        return strokeScale;
    }

    public void reset() {
        AppMethodBeat.i(119836);

        // Clears both layers, unlike clearCurrentHandWritingView, which clears only the teacher
        // layer.
        handWritingViewTea.clear();
        handWritingViewStu.clear();
        AppMethodBeat.o(119836);
    }

    /**
     * 设置两块画板的轴心单位
     */
    public void setAxisUnit(int currentOrientation) {
        AppMethodBeat.i(119839);
        // Both layers get the same orientation so their coordinates stay aligned.
        handWritingViewTea.setAxisUnit(currentOrientation);
        handWritingViewStu.setAxisUnit(currentOrientation);
        AppMethodBeat.o(119839);
    }

    public void backward() {
        AppMethodBeat.i(119842);
        // Undo acts only on the teacher layer, and student content is never stepped back here.
        handWritingViewTea.backward();
        AppMethodBeat.o(119842);

    }

    public void forward() {
        AppMethodBeat.i(119843);
        // Redoes only on the teacher layer, as backward steps back only there.
        handWritingViewTea.forward();
        AppMethodBeat.o(119843);
    }

}
