package com.xh.abrustu.homework;

import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.common.base.BaseFragment;
import com.xh.common.module.HomeworkModule;
import com.xh.common.module.impl.BaseModuleImpl;

/**
 * The homework module that HomeworkModule names: the homework tab's list page.
 */
public class HomeworkModuleImpl extends BaseModuleImpl implements HomeworkModule {
    @Override
    public BaseFragment getHomeworkListFragment() {
        return new HomeworkContainerFragment();
    }
}
