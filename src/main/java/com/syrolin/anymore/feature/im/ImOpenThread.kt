/*
 * Carries the session key and title needed to open one conversation thread.
 */
package com.syrolin.anymore.feature.im

data class ImOpenThread(
    val sessionKey: String,
    val title: String,
)
