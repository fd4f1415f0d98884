/*
 * Builds the account screen's profile header from several services and publishes it as one
 * Contract.State through a StateFlow. On each refresh, account info, traffic balance, IM login
 * info and current membership are fetched in parallel, and the user profile is fetched once a
 * username is known. A sub-request that returns a non-success result becomes null or a default, so
 * the rest of the header still renders. Only a thrown exception ends the load with a user message.
 * Private helpers turn the raw membership and traffic values into flags and display strings.
 */
package com.syrolin.anymore.feature.account.ui.hero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.service.account.domain.AccountInfo
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.membership.domain.CurrentMembership
import com.syrolin.anymore.service.traffic.TrafficWiring
import com.syrolin.anymore.service.traffic.domain.TrafficBalance
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.domain.UserProfile
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileHeroViewModel : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Holds the in-flight load so the next refresh can cancel it; otherwise two overlapping loads
     * could finish out of order and older data could overwrite newer.
     */
    private var loadJob: Job? = null

    fun refresh() {
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                // Clears any earlier message at the start of the load, so an old error does not
                // stay on screen next to a fresh result.
                _state.update { it.copy(isLoading = true, userMessage = null) }
                runCatching {
                    // Inside coroutineScope, an exception in any async child cancels its siblings
                    // and is rethrown here, where runCatching turns it into the failure branch.
                    coroutineScope {
                        val accountDeferred = async { AccountWiring.getAccountInfoUseCase() }
                        val trafficDeferred = async { TrafficWiring.getBalanceUseCase() }
                        val imDeferred = async { ImWiring.getLoginInfoUseCase() }
                        val membershipDeferred =
                            async { MembershipWiring.getCurrentMembershipUseCase() }
                        // A non-success result becomes null instead of throwing; only the account
                        // result is awaited first, because the profile request needs its username,
                        // while the other three calls keep running.
                        val account = accountDeferred.await() as? AppResult.Success
                        val info = account?.data
                        // A missing or blank username skips the profile fetch, which leaves
                        // profileResult null and the follow counts at 0.
                        val profileResultDeferred =
                            info?.username?.takeIf { it.isNotBlank() }?.let { username ->
                                async {
                                    UserWiring.getUserProfileUseCase(username)
                                }
                            }
                        val profileResult = profileResultDeferred?.await()
                        val traffic = trafficDeferred.await() as? AppResult.Success
                        val imResult = imDeferred.await() as? AppResult.Success
                        val membership = membershipDeferred.await() as? AppResult.Success
                        AccountLoadBundle(
                            account = info,
                            profileResult = profileResult,
                            traffic = traffic?.data,
                            // IM counts as enabled unless the login info explicitly says otherwise
                            imEnabled = imResult?.data?.imEnabled != false,
                            currentMembership = membership?.data,
                        )
                    }
                }.onSuccess { bundle ->
                    val profile = (bundle.profileResult as? AppResult.Success)?.data
                    val t = mapTraffic(bundle.traffic)
                    val membershipUi =
                        resolveMembershipUi(
                            current = bundle.currentMembership,
                            account = bundle.account,
                        )
                    // Follow counts are forced to 0 when IM is disabled, even if the profile
                    // carries other numbers.
                    _state.update { state ->
                        state.copy(
                            isLoading = false,
                            displayName = bundle.account?.displayName.orEmpty(),
                            username = bundle.account?.username.orEmpty(),
                            phone = bundle.account?.phone.orEmpty().trim(),
                            email = bundle.account?.email.orEmpty().trim(),
                            avatarUrl = bundle.account?.avatar.orEmpty(),
                            followingCount = if (bundle.imEnabled) profile?.followingCount ?: 0 else 0,
                            followerCount = if (bundle.imEnabled) profile?.followerCount ?: 0 else 0,
                            hasMembership = membershipUi.hasMembership,
                            membershipPlanName = membershipUi.planName,
                            imEnabled = bundle.imEnabled,
                            trafficTotalDisplay = t.totalDisplay,
                            trafficExtraDisplay = t.extraDisplay,
                            trafficMonthlyRemainingDisplay = t.monthlyRemainingDisplay,
                            trafficHasMonthlyQuota = t.hasMonthlyQuota,
                            trafficUsagePercent = t.usagePercent,
                        )
                    }
                }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        // runCatching also catches cancellation, so the line above rethrows it and
                        // a superseded refresh posts no error. The exception's message, when
                        // present, is shown as RemoteError; otherwise LoadFailed is used.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                userMessage =
                                    e.message?.let { msg ->
                                        Contract.UserMessage.RemoteError(msg)
                                    }
                                        ?: Contract.UserMessage.LoadFailed,
                            )
                        }
                    }
            }
    }

    /**
     * Carries the parallel results out of the coroutine scope to the mapping step; profileResult
     * stays an AppResult so its success is checked there.
     */
    internal data class AccountLoadBundle(
        val account: AccountInfo?,
        val profileResult: AppResult<UserProfile, String>?,
        val traffic: TrafficBalance?,
        val imEnabled: Boolean,
        val currentMembership: CurrentMembership?,
    )

    private fun resolveMembershipUi(
        current: CurrentMembership?,
        account: AccountInfo?,
    ): MembershipUi {
        /**
         * The current-membership response wins whenever it is non-null. For example,
         * current.hasMembership false with the account flag true gives false. The account flag is
         * used only when that call yielded nothing.
         */
        val hasMembership = current?.hasMembership ?: (account?.hasMembership == true)
        val planName = resolveMembershipPlanName(
            current = current,
            fallbackPlanName = account?.membershipPlanName,
        )
        return MembershipUi(
            hasMembership = hasMembership,
            planName = planName,
        )
    }

    private fun resolveMembershipPlanName(
        current: CurrentMembership?,
        fallbackPlanName: String?,
    ): String =
        when {
            // A blank plan name falls back to the plan code. When current reports no membership,
            // the account's plan name is still used, so current false with a fallback of "Pro"
            // returns "Pro".
            current?.hasMembership == true ->
                current.planName.ifBlank { current.planCode }
            !fallbackPlanName.isNullOrBlank() -> fallbackPlanName
            else -> ""
        }

    private fun mapTraffic(balance: TrafficBalance?): TrafficUi {
        // A missing balance shows "-" in every field, which keeps it apart from a real zero
        // balance, shown as "0 B".
        if (balance == null) {
            return TrafficUi(
                totalDisplay = "-",
                extraDisplay = "-",
                monthlyRemainingDisplay = "-",
                hasMonthlyQuota = false,
                usagePercent = 0,
            )
        }
        // The server's display string is preferred; the local byte formatting is used only when
        // that string is blank.
        val total =
            balance.totalAvailableDisplay.ifBlank { formatTrafficBytes(balance.totalAvailable) }
        val quota = balance.monthlyQuota
        val hasQuota = quota > 0L
        // The percent is truncated and then clamped, so 300 used of a 1200 quota gives 25, overuse
        // shows 100 and negative usage shows 0.
        val percent =
            if (hasQuota) {
                ((balance.monthlyUsed.toDouble() / balance.monthlyQuota.toDouble() * 100.0).toInt())
                    .coerceIn(0, 100)
            } else {
                0
            }
        return TrafficUi(
            totalDisplay = total,
            extraDisplay = formatTrafficBytes(balance.extraBalance),
            monthlyRemainingDisplay = formatTrafficBytes(balance.monthlyRemaining),
            hasMonthlyQuota = hasQuota,
            usagePercent = percent,
        )
    }

    private fun formatTrafficBytes(bytes: Long): String {
        // Zero and negative byte counts both show as "0 B".
        if (bytes <= 0L) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var idx = 0
        // Divides by 1024 until the value is below 1024 or the largest unit is reached, so 1536
        // becomes 1.5 in KB.
        while (value >= 1024.0 && idx < units.lastIndex) {
            value /= 1024.0
            idx++
        }
        // Scaled values are truncated, not rounded, to two decimals, and they print through
        // Double's toString, so 1536 shows "1.5 KB" and 2048 shows "2.0 KB".
        return if (idx == 0) {
            "${value.toLong()} ${units[idx]}"
        } else {
            "${((value * 100.0).toLong() / 100.0)} ${units[idx]}"
        }
    }

    /**
     * Holds the display-ready traffic values that mapTraffic hands to the state update.
     */
    private data class TrafficUi(
        val totalDisplay: String,
        val extraDisplay: String,
        val monthlyRemainingDisplay: String,
        val hasMonthlyQuota: Boolean,
        val usagePercent: Int,
    )

    /**
     * Pairs the resolved membership flag with its plan name for the state update.
     */
    private data class MembershipUi(
        val hasMembership: Boolean,
        val planName: String,
    )
}
