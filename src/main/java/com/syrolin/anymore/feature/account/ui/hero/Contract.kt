/*
 * Defines the immutable state an account hero view renders, with defaults for the loading view,
 * plus the messages it can surface.
 */
package com.syrolin.anymore.feature.account.ui.hero

object Contract {

  /**
   * Before data arrives, loading is true, counts are zero and traffic texts show a dash.
   */
  data class State(
    val isLoading: Boolean = true,
    val displayName: String = "",
    val username: String = "",
    val phone: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val followingCount: Int = 0,
    val followerCount: Int = 0,
    val hasMembership: Boolean = false,
    val membershipPlanName: String = "",
    val imEnabled: Boolean = true,
    val trafficTotalDisplay: String = "-",
    val trafficExtraDisplay: String = "-",
    val trafficMonthlyRemainingDisplay: String = "-",
    val trafficHasMonthlyQuota: Boolean = false,
    val trafficUsagePercent: Int = 0,
    val userMessage: UserMessage? = null
  )

  sealed interface UserMessage {
    data object LoadFailed : UserMessage
    data class RemoteError(val text: String) : UserMessage
  }
}
