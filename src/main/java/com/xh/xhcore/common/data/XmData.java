package com.xh.xhcore.common.data;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * Data of the launcher platform the app reads through the core.
 */
public class XmData {

    /** The user logged in at the launcher; null when none is. */
    public static CPVDUser getUser() {
        return XhBaseApplication.mContext == null ? null : CPVDUserData.getUser(XhBaseApplication.mContext);
    }
}
