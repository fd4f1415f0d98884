/*
 * Pairs the session token from a refresh with a refreshed flag.
 */
package com.syrolin.anymore.service.auth.domain

data class SessionRefreshResult(
    val sessionToken: String,
    val refreshed: Boolean
)
