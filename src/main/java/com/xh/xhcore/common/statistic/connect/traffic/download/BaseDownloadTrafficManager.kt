/*
 * Reports file download traffic as one statistic, kept apart for internet and intranet. A url
 * picks one of two singletons, and that manager's recorded Long values are summed and paired with
 * its network type in a DownloadTrafficModel.
 */
package com.xh.xhcore.common.statistic.connect.traffic.download

import com.xh.xhcore.common.statistic.BaseBuryProcessManager
import com.xh.xhcore.common.statistic.BuryUtil
import com.xh.xhcore.common.statistic.ConstStatistics
import com.xh.xhcore.common.statistic.connect.BuryNetworkType

/**
 * 文件下载流量
 */
abstract class BaseDownloadTrafficManager: BaseBuryProcessManager<Long>() {

    companion object {
        @JvmStatic
        fun getInstance(url: String): BaseDownloadTrafficManager {
            // Only an exact match with the internet ordinal selects the internet manager; every
            // other result, including unknown ones, is counted as intranet.
            return if(BuryNetworkType.internet.ordinal == BuryUtil.getNetworkTypeFromUrl(url)) {
                InternetDownloadTrafficManager.instance
            }else {
                IntranetDownloadTrafficManager.instance
            }
        }
    }

    override fun getBuryDataModel(): Any {
        // An empty list sums to 0.
        return DownloadTrafficModel(buryDataList.sum(), getNetworkType())
    }

    override fun getBuryType(): Int = ConstStatistics.DOWNLOAD_TRAFFIC_TYPE

    override fun getBuryName(): String = ConstStatistics.DOWNLOAD_TRAFFIC_NAME

    abstract fun getNetworkType(): Int
}
