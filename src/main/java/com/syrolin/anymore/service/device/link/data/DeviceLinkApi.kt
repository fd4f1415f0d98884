/*
 * Holds the kotlinx serializable request and response bodies for a report call.
 */
package com.syrolin.anymore.service.device.link.data

import kotlinx.serialization.Serializable

object DeviceLinkApi {

    @Serializable
    data class ReportRequest(
        val wdi: String,
        val scene: String? = null
    )

    /**
     * A response without the linked field decodes with linked as false.
     */
    @Serializable
    data class ReportResponse(
        val linked: Boolean = false
    )
}
