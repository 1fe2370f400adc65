/*
 * Keeps one process-wide DbFileObserver, created lazily with double-checked locking on the class.
 * The userId of the first getInstance call is passed to OwnerDbFileObserver. Later calls return
 * that same instance, whatever userId they pass.
 */
package com.xh.module.doquestion.db;

public class DbFileObserver extends OwnerDbFileObserver {
    /**
     * volatile so that a thread seeing a non-null value also sees a fully constructed object under
     * double-checked locking.
     */
    private static volatile DbFileObserver instance = null;

    public static DbFileObserver getInstance(String userId) {
        if (instance == null) {
            synchronized (DbFileObserver.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null) {
                    instance = new DbFileObserver(userId);
                }
            }
        }
        return instance;
    }

    private DbFileObserver(String userId) {
        super(userId);
    }
}
