/*
 * Contract for opening the referee area's not-yet-uploaded screen, with a flag telling whether the
 * call comes from study.
 */
package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

/**
 *
 *  专家评卷模块 接口
 */
@Module("com.xh.abrustu.refereearea.RefereeAreaModuleImpl")
public  interface  RefereeAreaModule extends BaseModule {

    void turnToNotYetUploadActivity(Activity activity, boolean fromStudy);

}
