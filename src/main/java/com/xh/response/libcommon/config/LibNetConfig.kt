/*
 * Keeps a shared, mutable map of base URLs by key, and appendBaseUrl puts a registered base in
 * front of relative paths.
 */
package com.xh.response.libcommon.config

object LibNetConfig {

    var baseUrlMap = HashMap<String, String>()

    fun appendBaseUrl(key: String, url: String): String {
        // For example, if key k maps to B, "/a" becomes B + "/a". A path without a leading "/", or
        // a key with no entry or an empty entry, returns url unchanged.
        return if (url.startsWith("/")) {
            val baseUrl = getBaseUrl(key)
            if (!baseUrl.isNullOrEmpty()) {
                baseUrl + url
            } else {
                url
            }
        } else {
            url
        }
    }

    fun addBaseUrl(key: String, value: String) {
        baseUrlMap[key] = value
    }

    fun removeBaseUrl(key: String) {
        baseUrlMap.remove(key)
    }

    fun getBaseUrl(key: String) = baseUrlMap[key]

}
