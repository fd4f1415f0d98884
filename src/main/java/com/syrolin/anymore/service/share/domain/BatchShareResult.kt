/*
 * Reports a finished bulk share action: the operation name, the total number of items, and how
 * many succeeded and how many failed.
 */
package com.syrolin.anymore.service.share.domain

data class BatchShareResult(
    val operation: String,
    val total: Int,
    val success: Int,
    val failed: Int,
)
