/*
 * Groups a share report's uuid, signing parameters, reason and optional description.
 */
package com.syrolin.anymore.service.share.domain

data class ShareReportInput(
    val shareUuid: String,
    val signParams: ShareSignParams,
    val reason: String,
    val description: String? = null
)
