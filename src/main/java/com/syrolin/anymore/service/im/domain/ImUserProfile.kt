/*
 * Holds a user's profile fields plus three flags for follow and block relations between that user
 * and the current one.
 */
package com.syrolin.anymore.service.im.domain

data class ImUserProfile(
    val uid: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val signature: String,
    val iFollow: Boolean,
    val followMe: Boolean,
    val iBlocked: Boolean,
)
