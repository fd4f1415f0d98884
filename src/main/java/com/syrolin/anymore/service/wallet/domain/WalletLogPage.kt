/*
 * One page of log entries with its page number, page size and total.
 */
package com.syrolin.anymore.service.wallet.domain

data class WalletLogPage(
    val logs: List<WalletLog>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
