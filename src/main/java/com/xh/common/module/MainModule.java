/*
 * Contract for showing, over an Activity, the insufficient-points dialog that sends the user back
 * to the first page.
 */
package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

@Module("com.xh.abrustu.main.MainModuleImpl")
public interface MainModule extends BaseModule {

    /**
     *  显示华彩点不足对话框，需返回第一页
     */
    void showHPNotEnoughDialogBack(Activity act);
    

}
