/*
 * Validates a system question type: 1 to 7, 9 and 10 are returned unchanged, and any other value,
 * including 8, raises TypeException.
 */
package com.xh.module.doquestion.utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.exception.TypeException;

public class ViewUtils {

    public static int getSystemType(int systemType) throws TypeException {
        AppMethodBeat.i(99134);
        switch (systemType) {
            case 1:
                AppMethodBeat.o(99134);
                return 1;

            case 2:
                AppMethodBeat.o(99134);
                return 2;

            case 3:
                AppMethodBeat.o(99134);
                return 3;

            case 4:
                AppMethodBeat.o(99134);
                return 4;

            case 5:
                AppMethodBeat.o(99134);
                return 5;

            case 6:
                AppMethodBeat.o(99134);
                return 6;

            case 7:
                AppMethodBeat.o(99134);
                return 7;

            case 9:
                AppMethodBeat.o(99134);
                return 9;

            case 10:
                AppMethodBeat.o(99134);
                return 10;

            default:
                // The message says the system question type is not yet supported. AppMethodBeat.o
                // runs before the throw so that the trace pair stays balanced.
                TypeException exception = new TypeException("暂不支持的系统题型");
                AppMethodBeat.o(99134);
                throw exception;
        }
    }
}
