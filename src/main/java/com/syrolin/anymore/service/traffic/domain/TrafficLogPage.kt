/*
 * Holds one page of traffic logs, with its page number, page size and total count.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficLogPage(
    val logs: List<TrafficLog>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
)
