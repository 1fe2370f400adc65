package com.xh.xhcore.common.statistic.connect.traffic.download

/**
 * 文件下载流量统计
 */

data class DownloadTrafficModel(val networkTraffic: Long, val networkType: Int)
