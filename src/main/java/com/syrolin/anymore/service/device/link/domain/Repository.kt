/*
 * Suspending contract that reports a wdi and scene, returning an AppResult of Unit and String.
 */
package com.syrolin.anymore.service.device.link.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun report(wdi: String, scene: String): AppResult<Unit, String>
}
