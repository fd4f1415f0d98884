/*
 * One page of file entries, plus paging counts and the breadcrumbs for parentPath.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileFilePage(
    val items: List<ProfileFile>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val parentPath: String,
    val breadcrumbs: List<ProfileBreadcrumb>,
)
