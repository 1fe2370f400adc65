package com.xh.logutils;

/**
 * Level of an issue log.
 */
public enum LogLevel {
    LOG_LEVEL_INFO, LOG_LEVEL_WARNING
}
