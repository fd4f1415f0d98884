/*
 * Details of a membership upgrade prompt; the defaults give a non-video file-preview prompt with
 * prompt set to true.
 */
package com.syrolin.anymore.service.api.provider

data class MembershipUpgradeRequest(
    val reason: MembershipUpgradeReason = MembershipUpgradeReason.FilePreview,
    val message: String = "",
    val prompt: Boolean = true,
    val isVideo: Boolean = false,
)
