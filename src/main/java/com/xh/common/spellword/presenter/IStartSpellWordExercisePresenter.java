package com.xh.common.spellword.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 开始单词练习页面逻辑
 */
public interface IStartSpellWordExercisePresenter extends IBasePresenter {

    /**
     * 初始化
     */
    void init(Bundle bundle);

    /**
     * 触发页面切换到前台
     */
    void onResume();

    /**
     * 获取范围大小
     * @return 范围大小
     */
    int getChosenRangeSize();

}
