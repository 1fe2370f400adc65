/*
 * Builds a local id by joining the current user's numeric id with the current time in milliseconds
 * and hashing the result with SessionMD5; user 42 at time 1000 hashes "421000".
 */
package com.xh.common.science.util;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.user.UserManager;
import com.xh.common.util.SessionMD5;

import java.util.Locale;

public class AppUtil {

    public static String getLocalId() {
        AppMethodBeat.i(148001);
        long userId = UserManager.getInstance().getLongUserId();
        long time = System.currentTimeMillis();
        String id = String.format(Locale.getDefault(), "%s%s", userId, time);
        String local_id = SessionMD5.getMD5Str(id);
        AppMethodBeat.o(148001);
        return local_id;
    }

}
