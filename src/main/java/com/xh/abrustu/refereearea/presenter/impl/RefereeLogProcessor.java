/*
 * Writes each given referee-flow step string to the local log under the KEY_LOG_REFEREE_STEP key.
 */
package com.xh.abrustu.refereearea.presenter.impl;

import com.xh.common.util.LocalLogManager;

/**
 * 裁判流程中的日志记录
 */

public class RefereeLogProcessor {

    /**
     * 记录裁判流程的步骤日志
     */
    public static void recordLog(String data) {
        LocalLogManager.getInstance().write("KEY_LOG_REFEREE_STEP", data);
    }
}
