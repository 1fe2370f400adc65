/*
 * Contract through which callers get the homework list screen as a BaseFragment, unaware of its
 * implementation.
 */
package com.xh.common.module;

import com.xh.common.base.BaseFragment;
import com.xh.common.module.annotation.Module;

@Module("com.xh.abrustu.homework.HomeworkModuleImpl")
public interface HomeworkModule extends BaseModule {
    /**
     * 获取作业列表界面
     */
    BaseFragment getHomeworkListFragment();

}
