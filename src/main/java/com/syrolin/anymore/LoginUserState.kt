package com.syrolin.anymore

import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.api.provider.BusinessSession

/**
 * 登录用户资料的刷新时机：进入主区时资料尚未加载才拉取；回到前台时（已登录）强制拉取。
 * 非强制刷新在上次刷新后的 [MIN_INTERVAL_MS] 内跳过。
 */
internal object LoginUserState {
    private const val MIN_INTERVAL_MS = 60_000L
    private var lastRefreshAtMs = 0L

    /** The profile counts as not loaded while the phone cache is unset (see BusinessSession.hasBoundPhoneCached). */
    fun shouldRefreshProfileOnStartup(): Boolean = BusinessSession.isLogin && BusinessSession.hasBoundPhoneCached() == null

    fun shouldRefreshProfileInBackground(isLogin: Boolean): Boolean = isLogin

    suspend fun refreshProfileIfNeeded(force: Boolean = false) {
        val now = System.currentTimeMillis()
        if (!force && now - lastRefreshAtMs < MIN_INTERVAL_MS) return
        lastRefreshAtMs = now
        AccountWiring.getAccountInfoUseCase()
    }
}
