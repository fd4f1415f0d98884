/*
 * Serializable check-in status reply; absent fields decode to false and zero.
 */
package com.syrolin.anymore.feature.home.data

import kotlinx.serialization.Serializable

object CheckinStatusApi {
    @Serializable
    data class Response(
        val has_checked_in: Boolean = false,
        val current_streak: Int = 0,
    )
}
