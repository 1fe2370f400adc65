/*
 * Shared key names, declared var, so any code can reassign them for every caller.
 */
package com.xh.common.constants

object Params {
    var BEAN = "bean"
    var BEANS = "beans"

    var TITLE = "title"

    var URL = "url"

    var PARAMS = "params"

    var PATH = "path"

    var ID = "ID"
}
