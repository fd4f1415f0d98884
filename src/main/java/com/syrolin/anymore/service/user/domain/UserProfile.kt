/*
 * Describes the profile data for one user: identity, counts, theme, pinned files, badges and a
 * follow requirement flag.
 */
package com.syrolin.anymore.service.user.domain

/**
 * Callers may omit the last four parameters, which then default to ProfileTheme.Spring, empty
 * lists and false.
 */
data class UserProfile(
    val username: String,
    val nickname: String,
    val avatar: String,
    val signature: String,
    val followerCount: Int,
    val followingCount: Int,
    val publicFileCount: Int,
    val theme: ProfileTheme = ProfileTheme.Spring,
    val pinnedFiles: List<ProfileFile> = emptyList(),
    val verificationBadges: List<ProfileVerificationBadge> = emptyList(),
    val resourceRequireFollow: Boolean = false
)
