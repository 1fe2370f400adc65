/*
 * Holds the shared constants for this library: a log tag and a service id.
 */
package com.xh.tagsclassifications

class LibConfig {
    companion object {
        val TAG = "TAG_AND_CLASSIFICATIONS"
        val APP_SERVICE_ID = "APP_SERVICE_ID_PLACEHOLDER"//标签和分类接口
    }
}
