/*
 * Turns a duration in milliseconds into a "mm:ss" string.
 */
package com.xh.player.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class TimeHelper {

    /**
     * Input is milliseconds, and anything below 1000, including negatives, gives "00:00". Example:
     * 75500 becomes 75 s and "01:15". Minutes are not capped, so 6000000 gives "100:00".
     */
    public static String second2Time(int time) {
        AppMethodBeat.i(113986);
        StringBuilder timeStr = new StringBuilder("");
        if (time < 1000) {
            AppMethodBeat.o(113986);
            return "00:00";
        }
        int minute;
        int second;
        time = time / 1000;
        second = time % 60;   //秒
        minute = time / 60;  //分钟
        if (minute < 10) {
            timeStr.append("0").append(minute);
        } else {
            timeStr.append(minute);
        }
        timeStr.append(":");
        if (second < 10) {
            timeStr.append("0").append(second);
        } else {
            timeStr.append(second);
        }
        String string = timeStr.toString();
        AppMethodBeat.o(113986);
        return string;
    }
}
