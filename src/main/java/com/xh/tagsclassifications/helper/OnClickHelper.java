/*
 * Wraps view click listeners in a global debounce: one static timestamp is shared by every view,
 * so a click anywhere is dropped if another accepted click happened within 400 ms.
 */
package com.xh.tagsclassifications.helper;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class OnClickHelper {
    /**
     * Uptime of the last accepted click. It starts at 0, so the first click passes once the device
     * has been up for more than 400 ms.
     */
    private static long clickTime = 0;

    /**
     * 减少按钮误触
     */
    public static void setOnClickListener(View view, View.OnClickListener onClickListener) {
        AppMethodBeat.i(82129);
        view.setOnClickListener(v -> {
            AppMethodBeat.i(82137);
            if (OnClickHelper.isCanClick()) {
                if (onClickListener != null) onClickListener.onClick(v);
                // The timestamp is updated only for accepted clicks, after the listener runs.
                // Dropped clicks do not extend the window, but they are still tracked on the next
                // line.
                OnClickHelper.updateClickTime();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(82137);
        });
        AppMethodBeat.o(82129);
    }
    public static boolean isCanClick() {
        AppMethodBeat.i(82133);
        // Example: last accepted at 10,000 ms, a click at 10,300 gives 300, which is not above
        // 400, so it is dropped; a click at 10,401 is accepted.
        final boolean canClick = Math.abs(SystemClock.uptimeMillis() - clickTime) > 400;
        AppMethodBeat.o(82133);
        return canClick;
    }

    private static void updateClickTime() {
        AppMethodBeat.i(82135);
        clickTime = SystemClock.uptimeMillis();
        AppMethodBeat.o(82135);
    }
}
