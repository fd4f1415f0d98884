/*
 * Suspends only for the conditional session refresh and calls no account use case.
 */
package com.syrolin.anymore

/** 仅刷新登录会话（不拉账号）。 */
internal suspend fun refreshLoginSessionOnly() {
    refreshLoginSessionIfNeeded()
}
