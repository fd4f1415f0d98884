/*
 * Recent file entries returned together with the sinceDays value they belong to.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileRecentFiles(
    val items: List<ProfileFile>,
    val sinceDays: Int,
)
