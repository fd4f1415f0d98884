/*
 * Strips the My shares action from share_helper notifications, matching it by label or by URL
 * path.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

const val SHARE_HELPER_ACCOUNT_CODE = "share_helper"

/**
 * share_helper 系统通知：在展示层剔除「我的分享」操作。
 */
fun filterShareHelperActions(accountCode: String, actions: List<Contract.ActionUi>): List<Contract.ActionUi> {
    // Other account codes get their action list back as is.
    if (accountCode != SHARE_HELPER_ACCOUNT_CODE) return actions
    return actions.filterNot { action -> isMySharesAction(action) }
}

private fun isMySharesAction(action: Contract.ActionUi): Boolean {
    val label = action.label.trim()
    if (label == "我的分享" || label.equals("My shares", ignoreCase = true) || label.equals("My Shares", ignoreCase = true)) {
        return true
    }
    // The URL is lowercased first, so /UserCenter/MyShares also matches.
    val url = action.url.trim().lowercase()
    return url.contains("/usercenter/myshares")
}
