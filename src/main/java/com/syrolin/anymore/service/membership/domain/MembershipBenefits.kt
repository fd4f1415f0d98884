/*
 * Typed plan benefits; each flag defaults to false, so MembershipBenefits() has none set.
 */
package com.syrolin.anymore.service.membership.domain

data class MembershipBenefits(
    val canRemoveAds: Boolean = false,
    val canPreviewFile: Boolean = false,
    val canRecoverFile: Boolean = false,
    val hasSla: Boolean = false,
    val hasCompensation: Boolean = false,
    val supportLevel: String = "",
)
