package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotor.xh_handwriting.inner.StrokeInfo;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sizes of stroke strings, merging them, and showing them in a HandWritingView.
 */
public class HandWritingViewHelper {
    public static final boolean DEBUG = false;

    /** Pen devices whose finger input must not write. */
    private static final String SPECIAL_PEN_DEVICES = "sec_e-pen,wacom_pen";

    private static Boolean sSpecialDevice;

    private HandWritingViewHelper() {
    }

    /**
     * Whether the device has one of the pens whose finger touches are not writing.
     */
    public static boolean isSpecialDevice() {
        if (sSpecialDevice == null) {
            boolean special = false;
            for (int id : InputDevice.getDeviceIds()) {
                InputDevice device = InputDevice.getDevice(id);
                if (device != null && !TextUtils.isEmpty(device.getName())
                        && SPECIAL_PEN_DEVICES.contains(device.getName().toLowerCase())) {
                    special = true;
                    break;
                }
            }
            sSpecialDevice = special;
        }
        return sSpecialDevice;
    }

    /**
     * Whether the event may write: always with the pen; with a finger only where the device is not
     * special.
     */
    public static boolean canOperate(MotionEvent event) {
        return event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS || !isSpecialDevice();
    }

    //region sizes

    /**
     * "width", "height", "stroke_width", "stroke_height" of a stroke string, in local pixels; null
     * when it is no stroke string.
     */
    public static Map<String, Integer> getWidthAndHeight(String strokes) {
        StrokeInfo strokeInfo = StrokeTools.getStrokeInfo(strokes);
        if (strokeInfo == null) {
            return null;
        }
        ConfigureHelper helper = new ConfigureHelper();
        helper.setStrokesDensity(strokeInfo.strokeDensity);
        Map<String, Integer> map = new HashMap<>();
        map.put("width", (int) helper.toLocalFloat(strokeInfo.width));
        map.put("height", (int) helper.toLocalFloat(strokeInfo.height));
        map.put("stroke_width", (int) helper.toLocalFloat(strokeInfo.strokeWidth));
        map.put("stroke_height", (int) helper.toLocalFloat(strokeInfo.strokeHeight));
        return map;
    }

    /**
     * {height, height cut to the strokes} of a stroke string, in local pixels; {0, 0} for none.
     * The cut height leaves room for an arrow head below the lowest stroke.
     */
    public static int[] getHeights(String strokes) {
        int[] heights = new int[2];
        Map<String, Integer> map = getWidthAndHeight(strokes);
        if (map != null) {
            heights[0] = map.get("height");
            int strokeHeight = map.get("stroke_height");
            heights[1] = strokeHeight > 0 ? strokeHeight + HWGlobalConfig.DEF_OTHER_LENGTH : 0;
        }
        return heights;
    }

    public static int getStrokeHeight(String strokes) {
        return getHeights(strokes)[1];
    }

    /**
     * The largest of getHeights over several stroke strings.
     */
    public static int[] getStrokesMaxHeights(String... strokes) {
        int[] max = new int[2];
        if (strokes == null) {
            return max;
        }
        for (String stroke : strokes) {
            int[] heights = getHeights(stroke);
            max[0] = Math.max(max[0], heights[0]);
            max[1] = Math.max(max[1], heights[1]);
        }
        return max;
    }

    //endregion

    //region merge

    public static String mergeStrokes(String strokes1, String strokes2) {
        return mergeStrokes(new String[]{strokes1, strokes2});
    }

    public static String mergeStrokes(String strokes1, String strokes2, String strokes3) {
        return mergeStrokes(new String[]{strokes1, strokes2, strokes3});
    }

    /**
     * One stroke string holding the paths of all given ones (empty and invalid ones skipped), at
     * the density of the first, sized to the largest. "" when none holds strokes.
     */
    public static String mergeStrokes(String[] strokes) {
        List<StrokeInfo> strokeInfoList = strokes == null ? null : StrokeTools.strokesToStrokeInfoList(strokes);
        if (strokeInfoList == null || strokeInfoList.isEmpty()) {
            return "";
        }
        if (strokeInfoList.size() == 1) {
            for (String stroke : strokes) {
                if (StrokeTools.isStroke(stroke)) {
                    return stroke;
                }
            }
        }
        StrokeInfo first = strokeInfoList.get(0);
        float density = first.strokeDensity == 0 ? 1f : first.strokeDensity;
        int width = 0, height = 0, strokeWidth = 0, strokeHeight = 0;
        StringBuilder paths = new StringBuilder();
        for (StrokeInfo info : strokeInfoList) {
            float infoDensity = info.strokeDensity == 0 ? 1f : info.strokeDensity;
            float scale = density / infoDensity;
            width = Math.max(width, Math.round(info.width * scale));
            height = Math.max(height, Math.round(info.height * scale));
            strokeWidth = Math.max(strokeWidth, Math.round(info.strokeWidth * scale));
            strokeHeight = Math.max(strokeHeight, Math.round(info.strokeHeight * scale));
            StrokeTools.updateStrokeInfo(paths, info, scale);
        }
        return StrokeTools.wrapStrokes(width, height, strokeWidth, strokeHeight, first.strokeVersion,
                first.paintSizeThreshold, density, paths.toString());
    }

    //endregion

    //region show strokes

    /**
     * Shows the strokes in handWritingView, sized to them (see the four-argument form, with no
     * least height).
     */
    public static int getHandWriteViewByStroke(HandWritingView handWritingView, String strokes, boolean isCutStrokeHeight) {
        return getHandWriteViewByStroke(handWritingView, strokes, 0, isCutStrokeHeight);
    }

    /**
     * Shows the strokes in handWritingView and sets its height: the saved height, or with
     * isCutStrokeHeight the height down to the lowest stroke, at least viewHeight. Returns that
     * height.
     */
    public static int getHandWriteViewByStroke(HandWritingView handWritingView, String strokes, int viewHeight, boolean isCutStrokeHeight) {
        int[] heights = getHeights(strokes);
        int height = isCutStrokeHeight && heights[1] > 0 ? heights[1] : heights[0];
        height = Math.max(height, viewHeight);
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = handWritingView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                handWritingView.setLayoutParams(layoutParams);
            } else {
                handWritingView.setMinimumHeight(height);
            }
        }
        handWritingView.restoreToImage(strokes);
        return height;
    }

    /**
     * A new, laid-out HandWritingView showing the strokes (for their bitmap).
     */
    public static HandWritingView getHandWriteViewByStroke(Context context, String strokes, boolean isCutStrokeHeight) {
        return getHandWriteViewByStroke(context, strokes, 0, isCutStrokeHeight);
    }

    public static HandWritingView getHandWriteViewByStroke(Context context, String strokes, int viewHeight, boolean isCutStrokeHeight) {
        Map<String, Integer> map = getWidthAndHeight(strokes);
        int width = map == null ? 0 : map.get("width");
        int[] heights = getHeights(strokes);
        int height = Math.max(isCutStrokeHeight && heights[1] > 0 ? heights[1] : heights[0], viewHeight);
        if (width <= 0 || height <= 0) {
            return null;
        }
        HandWritingView handWritingView = new HandWritingView(context, width, height);
        handWritingView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        handWritingView.layout(0, 0, width, height);
        handWritingView.restoreToImage(strokes);
        return handWritingView;
    }

    //endregion
}
