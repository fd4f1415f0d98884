/*
 * Wallet repository that turns each domain request into one HTTP call on the injected ApiClient
 * and maps the reply into domain types. Every method passes the raw call result through
 * BusinessSession.toStandardUnwrapResult, then uses map to transform only the success value, so
 * the error side stays a String. The methods share no state besides the client and need no call
 * order.
 */
package com.syrolin.anymore.service.wallet.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.wallet.domain.RechargeOrder
import com.syrolin.anymore.service.wallet.domain.Repository
import com.syrolin.anymore.service.wallet.domain.WalletBalance
import com.syrolin.anymore.service.wallet.domain.WalletLogPage
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * 钱包仓储实现（纯数据层）。
 */
class RepositoryImpl(
    private val apiClient: ApiClient
) : Repository {

    override suspend fun getBalance(): AppResult<WalletBalance, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<WalletBalanceApi.Response>, Unit>(
                "/api/wallet_balance/info"
            )
        ).map { response ->
            // Fall back to an all-zero balance when the payload cannot be mapped.
            response.toDomain() ?: WalletBalance(
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
            )
        }
    }

    /**
     * The amount goes unchanged into the POST body as WalletRechargeApi.Request.
     */
    override suspend fun createRechargeOrder(
        amount: Double
    ): AppResult<RechargeOrder, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<WalletRechargeApi.Response>, Unit>(
                "/api/wallet_recharge/create",
                body = WalletRechargeApi.Request(amount = amount)
            )
        ).map {
            // Unlike getBalance, no default value is substituted here.
            it.toDomain()
        }
    }

    override suspend fun listLogs(
        page: Int,
        pageSize: Int,
        type: String?
    ): AppResult<WalletLogPage, String> {
        // Only non-null filters become query parameters; listLogs(1, 20, null) sends page=1 and
        // page_size=20 without a type key.
        val query = buildMap<String, Any> {
            put("page", page)
            put("page_size", pageSize)
            if (type != null) {
                put("type", type)
            }
        }
        // A null data list becomes an empty item list, while page, page_size and total are still
        // copied from the response.
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<WalletLogApi.ListResponse>, Unit>(
                "/api/wallet_log/list",
                params = query
            )
        ).map { response ->
            WalletLogPage(
                (response.data ?: emptyList()).map { it.toDomain() },
                response.page,
                response.page_size,
                response.total
            )
        }
    }
}
