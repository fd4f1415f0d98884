/*
 * Carries the outcome of resolving creator phrase text; every field except matched defaults to
 * empty.
 */
package com.syrolin.anymore.service.share.domain

data class CreatorPhraseResolveResult(
    val matched: Boolean,
    val phrase: String = "",
    val targetType: String = "",
    val deeplink: String = "",
    val title: String = "",
    val creatorNickname: String = "",
    val creatorAvatar: String = "",
)
