/*
 * Transfer request for the chosen file ids; targetPath defaults to "/" when omitted.
 */
package com.syrolin.anymore.service.share.domain

data class AppTransferShareInput(
    val shareUuid: String,
    val fileIds: List<Long>,
    val targetPath: String = "/",
)
