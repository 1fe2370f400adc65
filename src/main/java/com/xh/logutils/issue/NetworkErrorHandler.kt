/*
 * Issue handler that passes its JSON and the networkError log path to BaseIssueHandler and reports
 * warning level.
 */
package com.xh.logutils.issue

import com.xh.logutils.LogLevel
import com.xh.xhcore.common.statistic.ErrorLogPath

import org.json.JSONObject

class NetworkErrorHandler(jsonObject: JSONObject): BaseIssueHandler(ErrorLogPath.networkError, jsonObject) {

    override fun getLogLevel(): LogLevel {
        return LogLevel.LOG_LEVEL_WARNING
    }
}
