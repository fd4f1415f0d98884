package com.syrolin.anymore.service.user.domain

/**
 * 举报请求。
 */
data class ProfileReportInput(
    val username: String,
    val reason: String,
    val description: String? = null,
)
