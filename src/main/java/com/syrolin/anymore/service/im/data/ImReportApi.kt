/*
 * Defines a serializable report body requiring conversation type, id and reason; target user, both
 * message ids and description are optional, defaulting to null.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

/**
 * IM 举报相关请求体。
 */
object ImReportApi {
    @Serializable
    data class ReportMessageRequest(
        val conv_type: Int,
        val conv_id: String,
        val reason: String,
        val target_uid: String? = null,
        val server_msg_id: String? = null,
        val client_msg_id: String? = null,
        val description: String? = null,
    )
}
