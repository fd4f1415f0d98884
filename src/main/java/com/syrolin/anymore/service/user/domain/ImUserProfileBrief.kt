/*
 * Holds the five string fields of a brief user profile, as the batch profile lookup returns.
 */
package com.syrolin.anymore.service.user.domain

data class ImUserProfileBrief(
    val uid: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val signature: String,
)
