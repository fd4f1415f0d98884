/*
 * Holds the serializable request and response bodies for reporting a user by username.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

internal object ProfileReportApi {
    @Serializable
    data class ReportRequest(
        val username: String,
        val reason: String,
        val description: String? = null,
    )

    /**
     * A response without report_id decodes with report_id set to 0.
     */
    @Serializable
    data class ReportResponse(
        val report_id: Long = 0,
    )
}
