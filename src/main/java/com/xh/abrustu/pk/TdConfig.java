/*
 * Holds shared Integer constants that are set in one static block, where several later names reuse
 * earlier values.
 */
package com.xh.abrustu.pk;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class TdConfig {
    public static final Integer BUS;
    public static final Integer BUS_S;
    public static final Integer WO_SHOU;
    public static final Integer XIN_TIAO;
    public static final Integer ZUO_TI;
    public static final Integer CHONG_LIAN;
    public static final Integer PI_PEI;
    public static final Integer ERROR;
    public static final Integer GAME_FINISH;
    public static final Integer CANCEL_MATCH;
    public static final Integer MATCH_RECONNECT;

    public static final Integer ACTION_REQ;
    public static final Integer ACTION_RESP;

    public static final Integer PATTERN_RANKING;
    public static final Integer PATTERN_INTEGRAL;
    public static final Integer PATTERN_KNOCKOUT;
    public static final Integer PATTERN_ROB;

    static {
        AppMethodBeat.i(147986);
        BUS = 0;
        BUS_S = 2;
        WO_SHOU = 3;
        XIN_TIAO = 5;
        ZUO_TI = 7;
        CHONG_LIAN = 11;
        PI_PEI = 13;
        ERROR = 15;
        GAME_FINISH = 16;
        CANCEL_MATCH = 17;
        MATCH_RECONNECT = 18;

        ACTION_REQ = 1;
        // ACTION_RESP takes the value of BUS_S, so both are 2. The assignments run in order, so
        // each alias reads a field that is already set above.
        ACTION_RESP = BUS_S;

        // The pattern constants become 0, 1, 2 and 3 by reusing BUS, ACTION_REQ, ACTION_RESP and
        // WO_SHOU. A pattern value can therefore equal a message value; for example, PATTERN_ROB
        // and WO_SHOU are both 3.
        PATTERN_RANKING = BUS;
        PATTERN_INTEGRAL = ACTION_REQ;
        PATTERN_KNOCKOUT = ACTION_RESP;
        PATTERN_ROB = WO_SHOU;
        AppMethodBeat.o(147986);
    }
}
