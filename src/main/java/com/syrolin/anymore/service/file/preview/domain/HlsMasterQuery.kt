/*
 * Identifies the file for an HLS master request; shareUuid is optional and null by default.
 */
package com.syrolin.anymore.service.file.preview.domain

data class HlsMasterQuery(
    val globalFileId: Int,
    val shareUuid: String? = null,
)
