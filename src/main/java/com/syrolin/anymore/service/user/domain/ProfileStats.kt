package com.syrolin.anymore.service.user.domain

/**
 * 个人主页数据统计。
 */
data class ProfileStats(
    val statsDays: Int,
    val views: Int,
    val downloads: Int,
    val transfers: Int,
)
