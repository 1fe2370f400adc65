package com.xh.voicengine

/**
 * A single callback, so implementations receive each tag and message pair as it is logged.
 */
interface LogCallBack{

    /**
     * 信息回调
     * @param tag String
     * @param msg String
     */
    fun onInfo(tag: String, msg: String)
}
