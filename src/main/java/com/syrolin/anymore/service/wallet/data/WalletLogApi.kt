/*
 * Serializable wallet log DTOs: a paged list wrapper holding entries with raw and
 * display-formatted amounts, balances and timestamps. Every field has a default, so absent JSON
 * keys decode to it.
 */
package com.syrolin.anymore.service.wallet.data

import kotlinx.serialization.Serializable

/**
 * 钱包流水 API DTO。
 */
object WalletLogApi {
    /**
     * Snake_case property names serve directly as JSON keys.
     */
    @Serializable
    data class LogDto(
        val id: Long = 0L,
        val type: String = "",
        val type_label: String = "",
        val amount: Double = 0.0,
        val amount_display: String = "",
        val balance_after: Double = 0.0,
        val balance_after_display: String = "",
        val remark: String = "",
        val created_at: Long = 0L,
        val created_at_display: String = ""
    )

    /**
     * An empty JSON object decodes as page 1, size 20, total 0, no entries.
     */
    @Serializable
    data class ListResponse(
        val data: List<LogDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0
    )
}
