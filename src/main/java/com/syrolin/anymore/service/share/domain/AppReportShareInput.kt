/*
 * Report request for a share; description is optional and defaults to null.
 */
package com.syrolin.anymore.service.share.domain

data class AppReportShareInput(
    val shareUuid: String,
    val reason: String,
    val description: String? = null,
)
