package com.xh.xhcore.common.statistic;

/**
 * Log paths of the log service.
 */
public enum ErrorLogPath {
    apm, appUpload, networkError
}
