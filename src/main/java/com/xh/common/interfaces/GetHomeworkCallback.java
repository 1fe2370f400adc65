package com.xh.common.interfaces;

import com.xh.abrustu.homework.bean.HomeWorkResBean;

/**
 * Result of loading one homework: the homework, or onSkip when there is none to open.
 */
public interface GetHomeworkCallback {
    void onSuccess(HomeWorkResBean bean);

    void onSkip();
}
