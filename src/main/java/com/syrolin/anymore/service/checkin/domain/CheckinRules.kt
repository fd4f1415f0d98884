/*
 * Check-in rules for a plan: daily traffic, monthly cap, task target days, milestones and base
 * balance, each amount with display text.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinRules(
    val planCode: String,
    val dailyTraffic: Long,
    val dailyTrafficDisplay: String,
    val monthlyCap: Long,
    val monthlyCapDisplay: String,
    val monthlyTaskTargetDays: Int,
    val milestones: List<CheckinMilestone>,
    val baseBalance: Double,
    val baseBalanceDisplay: String,
)
