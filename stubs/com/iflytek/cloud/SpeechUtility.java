// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served; engine type 2, which the app does not select):
// the SDK's set-up call.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
