/*
 * Counts download traffic for intranet urls, and for any url not judged internet, through one
 * lazily built singleton with the intranet ordinal.
 */
package com.xh.xhcore.common.statistic.connect.traffic.download

import com.xh.xhcore.common.statistic.connect.BuryNetworkType

import kotlin.LazyThreadSafetyMode

/**
 * 文件下载流量
 */
class IntranetDownloadTrafficManager: BaseDownloadTrafficManager() {

    companion object{
        val instance: IntranetDownloadTrafficManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { IntranetDownloadTrafficManager() }
    }

    override fun getNetworkType(): Int =  BuryNetworkType.intranet.ordinal

}
