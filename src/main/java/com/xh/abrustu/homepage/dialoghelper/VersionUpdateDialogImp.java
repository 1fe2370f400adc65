/*
 * When a version tip is pending, fetches the version description from the user API and shows it in
 * a tips dialog whose confirm button opens WebViewActivity; dismissing that dialog continues with
 * nextDialog. With no pending tip nextDialog runs at once; otherwise control waits on the network
 * callback.
 */
package com.xh.abrustu.homepage.dialoghelper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.mine.dialog.VersionTipsDialogFragment;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.VersionDescriptionEntity;
import com.xh.common.base.BaseFragment;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;

public class VersionUpdateDialogImp extends AbstractDialogImp {

    public VersionUpdateDialogImp(DialogImp dialogImp, Fragment fragment){
        super(dialogImp,fragment);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        boolean hasVersionTips = PreferenceUtil.hasVersionTips();
        if (hasVersionTips){
            UserApiImpl.getUserApi().versionDescription(new AbstractOnApiListener<VersionDescriptionEntity>(){

                @Override
                public void onSuccess(VersionDescriptionEntity bean) {
                    // The response arrives asynchronously, so a destroyed activity returns before
                    // any UI work, and nextDialog is not called in that case.
                    if (Utils.isActivityDestroyed(activity)) {
                        return;
                    }
                    // putVersionTips is called only on success, so a failed request leaves that
                    // preference untouched here.
                    PreferenceUtil.putVersionTips();
                    VersionTipsDialogFragment versionTipsDialogFragment = new VersionTipsDialogFragment();
                    versionTipsDialogFragment.setOnDismissListener(dialog -> {
                        nextDialog();
                    });
                    versionTipsDialogFragment.setTitle(bean.getTitle()).setContent(bean.descriptionToString())
                            .setOnConfirmClickListener(view -> {
                                // The intent carries no extras; the click is also reported to
                                // Sensors Data tracking.
                                context.startActivity(new Intent(activity, WebViewActivity.class));
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }).show(context.getFragmentManager());

                }

                @Override
                public void onError(RequestFailBean error) {
                    // The error goes to the fragment's httpFailed, and the sequence continues only
                    // when context is a BaseFragment.
                    if (context instanceof BaseFragment) {
                        ((BaseFragment) context).httpFailed(error);
                        nextDialog();
                    }
                }
            });
        }else {
            nextDialog();
        }
    }

    @Override
    public void nextDialog() {
        super.nextDialog();
    }
}
