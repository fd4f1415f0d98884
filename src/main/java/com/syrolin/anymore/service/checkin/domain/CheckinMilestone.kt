package com.syrolin.anymore.service.checkin.domain

/**
 * 月度签到任务的里程碑。
 */
data class CheckinMilestone(
    val days: Int,
    val ratio: Double,
    val bonusBytes: Long,
    val bonusDisplay: String,
    val description: String
)
