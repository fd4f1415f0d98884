/*
 * Holds the wallet history screen's model: tabs that pair a route with an optional wallet log
 * type, an immutable state of loaded rows and paging flags, the events the screen can raise, and
 * the failure messages it shows.
 */
package com.syrolin.anymore.feature.wallet.history.ui

object Contract {

    enum class Tab(val route: String, val walletLogType: String?) {
        Recharge("recharge", "recharge"),
        Consumption("consumption", "consume"),
        Traffic("traffic", null);

        companion object {
            /**
             * Route matching ignores case, and any unmatched route falls back to Recharge, so
             * "TRAFFIC" yields Traffic and "abc" yields Recharge.
             */
            fun fromRoute(route: String): Tab =
                entries.firstOrNull { it.route.equals(route, ignoreCase = true) } ?: Recharge
        }
    }

    data class State(
        val selectedTab: Tab = Tab.Recharge,
        val items: List<LogItemUi> = emptyList(),
        val isLoading: Boolean = false,
        val hasMore: Boolean = true,
        val errorMessage: UserMessage? = null
    )

    data class LogItemUi(
        val id: String,
        val title: String,
        val amountDisplay: String,
        val remark: String,
        val balanceAfterDisplay: String?,
        val createdAtDisplay: String
    )

    sealed interface Event {
        data class SelectTab(val tab: Tab) : Event
        data object LoadMore : Event
        data object Refresh : Event
        data object DismissError : Event
    }

    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }
}
