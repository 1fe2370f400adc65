/*
 * Issue handler that passes its JSON and the appUpload log path to BaseIssueHandler and reports
 * info level.
 */
package com.xh.logutils.issue

import com.xh.logutils.LogLevel
import com.xh.xhcore.common.statistic.ErrorLogPath

import org.json.JSONObject

class APPHandler(jsonObject: JSONObject): BaseIssueHandler(ErrorLogPath.appUpload, jsonObject) {

    override fun getLogLevel(): LogLevel {
        return LogLevel.LOG_LEVEL_INFO
    }
}
