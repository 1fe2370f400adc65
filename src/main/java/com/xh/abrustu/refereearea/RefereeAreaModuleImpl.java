/*
 * Opens the screen listing games not yet uploaded, passing the isSeaElection flag through the
 * intent extra of the same name. The matching AppMethodBeat i and o calls bracket the method for
 * Matrix tracing.
 */
package com.xh.abrustu.refereearea;

import android.app.Activity;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.common.module.RefereeAreaModule;
import com.xh.common.module.impl.BaseModuleImpl;

public class RefereeAreaModuleImpl extends BaseModuleImpl implements RefereeAreaModule {

    @Override
    public void turnToNotYetUploadActivity(Activity activity, boolean isSeaElection) {
        AppMethodBeat.i(4255);
        Intent intent = new Intent(activity, NotYetUploadGameActivity.class);
        intent.putExtra("isSeaElection", isSeaElection);
        activity.startActivity(intent);
        AppMethodBeat.o(4255);
    }

}
