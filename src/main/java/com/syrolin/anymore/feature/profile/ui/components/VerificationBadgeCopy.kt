/*
 * Holds label and description strings for four badge kinds, plus a granted-at template, as one
 * read-only value.
 */
package com.syrolin.anymore.feature.profile.ui.components

internal data class VerificationBadgeCopy(
    val officialLabel: String,
    val creatorLabel: String,
    val expertLabel: String,
    val orgMemberLabel: String,
    val officialDesc: String,
    val creatorDesc: String,
    val expertDesc: String,
    val orgMemberDesc: String,
    val grantedAtTemplate: String,
)
