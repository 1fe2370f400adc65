/*
 * Counts download traffic for internet urls through one lazily built singleton, which tags the
 * summed totals with the internet ordinal.
 */
package com.xh.xhcore.common.statistic.connect.traffic.download

import com.xh.xhcore.common.statistic.connect.BuryNetworkType

import kotlin.LazyThreadSafetyMode

/**
 * 文件下载流量
 */
class InternetDownloadTrafficManager: BaseDownloadTrafficManager() {

    companion object{
        val instance: InternetDownloadTrafficManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { InternetDownloadTrafficManager() }
    }

    override fun getNetworkType(): Int =  BuryNetworkType.internet.ordinal

}
