/*
 * Reports whether the vid is bound, along with that vid and a username.
 */
package com.syrolin.anymore.service.share.domain

data class ShareBindVidResult(
    val bound: Boolean,
    val vid: String,
    val username: String,
)
