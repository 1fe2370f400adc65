/*
 * Holds a version string together with integer data and type values.
 */
package com.xh.common.bean

    data class DataVersionBean(val version:String,val data:Int,val type:Int)
