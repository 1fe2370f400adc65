package com.xh.common.db;

import com.xh.abrustu.greendao.DaoMaster;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The user database the app keeps in statics: DBCore's name, context, helper and session, and
 * DBUtil's tables on that session. A test that starts without the last test's user forgets them,
 * as a new process has none.
 */
public final class UserDbStatics {

    private UserDbStatics() {
    }

    /** Closes the user database if one is open and forgets it. */
    public static void forget() throws Exception {
        Field master = DBCore.class.getDeclaredField("daoMaster");
        master.setAccessible(true);
        DaoMaster open = (DaoMaster) master.get(null);
        if (open != null) {
            open.getDatabase().close();
        }
        clear(DBCore.class);
        clear(DBUtil.class);
    }

    private static void clear(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
