package com.syrolin.anymore.service.share.domain

/**
 * 分享访问统计数据
 */
data class ShareStats(
    val shareInfo: ShareStatsInfo,
    val accessStats: ShareAccessStats,
)
