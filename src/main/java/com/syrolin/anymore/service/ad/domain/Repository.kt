/*
 * Defines the suspend calls the use cases delegate to: one fetch across several slots and three
 * reports that each take an impToken, each returning an AppResult with a String error type.
 */
package com.syrolin.anymore.service.ad.domain

import com.syrolin.lib.foundation.AppResult

// 仓库契约：fetch 跨槽位取数；impression/click/close 按 impToken 走。
interface Repository {
    suspend fun fetch(slots: List<AdSlotCode>): AppResult<AdFetchResult, String>
    suspend fun impression(impToken: String): AppResult<Unit, String>
    suspend fun click(impToken: String): AppResult<Unit, String>
    suspend fun close(impToken: String): AppResult<Unit, String>
}
