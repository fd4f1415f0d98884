/*
 * Input for listing a share folder; defaults ask for page 1 of 50 entries in dirId 0.
 */
package com.syrolin.anymore.service.share.domain

data class AppListShareFolderInput(
    val shareUuid: String,
    val dirId: Long = 0,
    val page: Int = 1,
    val pageSize: Int = 50,
)
