package com.xh.voicengine.core

/**
 * Where the Chivox engine scores: in the cloud.
 */
class CoreProvideTypeCloud {
    val value: String = "cloud"
}
