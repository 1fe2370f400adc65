/*
 * Fetches the scene-control list of one school's user from the platform provider and passes the
 * first column of its first row, as one string, to SceneInfoControler.
 */
package com.zalnerex.service.control;

import android.database.Cursor;
import android.net.Uri;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.service.control.core.SceneInfoControler;
import com.zalnerex.service.log.ServiceLog;

/**
 * Fetches the scene-control list of a school's user from usage control and stores it for
 * SceneInfoControler.
 */
public class ControlService {

    private static final String TAG = "ControlService";

    public static void syncControlData(long schoolId, long userId) {
        Uri uri = CPVDContract.SCENE.buildUpon()
                .appendQueryParameter("schoolId", String.valueOf(schoolId))
                .appendQueryParameter("userId", String.valueOf(userId))
                .build();
        try (Cursor c = XhBaseApplication.mContext.getContentResolver().query(uri, null, null, null, null)) {
            // A null or empty cursor, or a null first value, means nothing is written.
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                SceneInfoControler.writeSceneControlInfos(c.getString(0));
            }
        } catch (RuntimeException e) {
            // A failing query is only logged; the caller gets no signal either way.
            ServiceLog.d(TAG, "usage control not reachable: " + e);
        }
    }
}
