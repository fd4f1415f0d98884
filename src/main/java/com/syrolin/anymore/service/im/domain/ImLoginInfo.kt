/*
 * Login result: user id, IM enabled flag, optional TCP and WSS endpoints, version strings, and
 * account tags.
 */
package com.syrolin.anymore.service.im.domain

data class ImLoginInfo(
    val uid: String,
    val imEnabled: Boolean,
    val imEndpointTcp: String?,
    val imEndpointWss: String?,
    val imProtocolVer: String?,
    val clientVerMin: String?,
    val accountTags: List<String>,
)
