package com.syrolin.anymore.service.share.domain

/** 访问 / 下载统计。 */
data class ShareAccessStats(
    val totalVisits: Int,
    val uniqueVisitors: Int,
    val downloads: Int
)
