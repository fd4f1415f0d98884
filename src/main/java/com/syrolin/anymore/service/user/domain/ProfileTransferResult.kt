/*
 * Outcome of a profile file transfer, with success and failure counts and file ids.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileTransferResult(
    val success: Int,
    val failed: Int,
    val fileIds: List<Int>,
)
