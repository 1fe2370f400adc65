/*
 * Supplies the random scale factor used to size mute buffers, logging each value it returns.
 */
package com.xs.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RandomUtils {

    private static final String TAG = "RandomUtils";

    public static double getRandomForMute(){
        AppMethodBeat.i(58630);
        // random factor in [0.10, 0.25), truncated to two decimals
        double randomTemp = 0.1;
        randomTemp = randomTemp + (Math.random()*(0.25-0.1));
        double randomRet = 0.10;
        try{
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            // RoundingMode.DOWN truncates, e.g. 0.2473 formats as .24 and parses to 0.24. If the
            // default locale uses a comma as the decimal separator, parsing throws and the 0.10
            // default stands.
            randomRet = Double.parseDouble(decimalFormat.format(randomTemp));
        }catch (Exception e){
            LocalLog.d(TAG,"random parse failed,randomTemp: " + randomTemp);
            e.printStackTrace();
        }
        LocalLog.d(TAG,"random for mute: " + randomRet);
        AppMethodBeat.o(58630);
        return randomRet;
    }
}
