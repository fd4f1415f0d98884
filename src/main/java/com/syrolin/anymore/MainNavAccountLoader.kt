/*
 * The two suspend calls run in order, so the account use case starts only after the session
 * refresh returns.
 */
package com.syrolin.anymore

import com.syrolin.anymore.service.account.AccountWiring

/**
 * 进入主区时：先刷新登录会话（如有需要），再拉账号。
 */
internal suspend fun loadAccountAfterSessionRefresh() {
    refreshLoginSessionIfNeeded()
    AccountWiring.getAccountInfoUseCase()
}
