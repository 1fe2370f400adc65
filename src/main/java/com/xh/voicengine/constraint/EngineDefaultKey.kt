package com.xh.voicengine.constraint

/**
 * 关键信息配置类
 *
 * @property SSOUND_APPKEY  思必驰KEY
 * @property SSOUND_SECRETKEY    思必驰秘钥
 * @property SSOUND_TEST_APPKEY  思必驰KEY (调试)
 * @property SSOUND_TEST_SECRETKEY 思必驰秘钥 (调试)
 * @property XFYUN_APPKEY 讯飞KEY
 * @property XFYUN_SECRETKEY  讯飞秘钥(可不填写)
 * @property CHIVOX_APPKEY 驰声KEY
 * @property CHIVOX_SECRETKEY 驰声秘钥
 */
object EngineDefaultKey {

    //******************************************
    //思必驰信息
    //******************************************
    // 正式
    val SSOUND_APPKEY = "YOUR_SSOUND_APPKEY"
    /**
     * These are plain vals on an object, so Java reads them through EngineDefaultKey.INSTANCE
     * getters.
     */
    val SSOUND_SECRETKEY = "YOUR_SSOUND_SECRETKEY"
    // 测试
    val SSOUND_TEST_APPKEY = "YOUR_SSOUND_TEST_APPKEY"
    val SSOUND_TEST_SECRETKEY = "YOUR_SSOUND_TEST_SECRETKEY"

    //******************************************
    //讯飞信息
    //******************************************
    val XFYUN_APPKEY = "YOUR_XFYUN_APPKEY"
    val XFYUN_SECRETKEY = ""

    //******************************************
    //驰声信息
    //******************************************
    val CHIVOX_APPKEY = "YOUR_CHIVOX_APPKEY"
    val CHIVOX_SECRETKEY = "YOUR_CHIVOX_SECRETKEY"

    //******************************************
    //TAI信息
    //******************************************
    val TAI_APPID = "YOUR_TAI_APPID"
    /**
     * The TAI entries are not in the property list above, and unlike the others they carry an app
     * id as well as a key and a secret.
     */
    val TAI_APPKEY = "YOUR_TAI_APPKEY"
    val TAI_SECRETKEY = "YOUR_TAI_SECRETKEY"
}
