/*
 * A report against a file target with a reason; the description is optional and defaults to null.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryFileReportInput(
    val target: DiscoveryFileTarget,
    val reason: String,
    val description: String? = null
)
