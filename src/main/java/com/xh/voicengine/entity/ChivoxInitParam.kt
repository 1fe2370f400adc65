/*
 * Mutable holder of the engine keys and two nested sections. Cloud starts enabled with timeouts of
 * 20 and 60, and Prof starts disabled.
 */
package com.xh.voicengine.entity

/**
 * The Chivox engine's configuration, written as JSON for aiengine_new.
 */
class ChivoxInitParam {
    var appKey: String? = null
    var secretKey: String? = null
    var provision: String? = null
    var cloud: Cloud? = null
    var prof: Prof? = null

    class Cloud {
        var enable: Int = 1
        var server: String? = null
        var serverList: String? = null
        var connectTimeout: Int = 20
        var serverTimeout: Int = 60
    }

    class Prof {
        var enable: Int = 0
        var output: String? = null
    }
}
