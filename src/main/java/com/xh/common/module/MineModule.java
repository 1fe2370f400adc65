/*
 * Contract for two personal-area actions: clearing handwriting records for a base auth id after a
 * failed game, and opening text size settings tagged with the caller's business and resource
 * codes.
 */
package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

@Module("com.xh.abrustu.mine.MineModuleImpl")
public interface MineModule extends BaseModule {

    /**
     *  在游戏失败后清理 艺术班书写的记录
     *
     * @param baseAuthId
     */
    void clearFolderHandWriteWhenGameFail(long baseAuthId);

    /**
     * 显示字号设置界面
     */
    void startTextSizeSettingActivity(Activity activity, String fromBusinessCode,
                                      String fromResourceCode);

}
