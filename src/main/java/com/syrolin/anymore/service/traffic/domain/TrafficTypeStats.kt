/*
 * Holds one category's income and expense totals as Long values, with an Int count of records.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficTypeStats(
    val income: Long,
    val expense: Long,
    val count: Int,
)
