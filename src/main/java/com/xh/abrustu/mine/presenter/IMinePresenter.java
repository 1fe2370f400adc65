/*
 * Declares a presenter contract for loading user info, checking for a dev environment, and opening
 * several pages; text-size settings and the dev page take a FragmentActivity, the others a plain
 * Activity.
 */
package com.xh.abrustu.mine.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.xh.common.base.IBasePresenter;

public interface IMinePresenter extends IBasePresenter {

    void loadUserInfo();

    boolean isDevEnvironment();

    void startTextSizeSetting(FragmentActivity activity);

    void startMyStudyInfo(Activity activity);

    void startKnowledgeStrengthen(Activity activity);

    void startMineDownloadBooks(Activity activity);

    void startAbout(Activity activity);

    void startDevPage(FragmentActivity activity);

    void startClearActivity(Activity activity);
}
