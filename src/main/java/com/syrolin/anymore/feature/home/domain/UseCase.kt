/*
 * Builds the home screen's data by launching its backend lookups concurrently inside one coroutine
 * scope and packing the results into a HomeData. User info, check-in status, recent uploads, the
 * first discovery page and IM login info are always requested. Traffic, membership, profile stats
 * and wallet are requested only when desktop assets are asked for. The profile lookup is the one
 * sequential step: it starts only after user info arrives, because it needs the username.
 */
package com.syrolin.anymore.feature.home.domain

import com.syrolin.anymore.feature.home.data.RecentUploadsApi
import com.syrolin.anymore.service.checkin.domain.GetCheckinStatusUseCase
import com.syrolin.anymore.service.discovery.domain.ListDiscoveryCollectionsUseCase
import com.syrolin.anymore.service.im.domain.GetImLoginInfoUseCase
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficBalanceUseCase
import com.syrolin.anymore.service.user.domain.GetProfileStatsUseCase
import com.syrolin.anymore.service.user.domain.GetUserProfileUseCase
import com.syrolin.anymore.service.wallet.domain.GetWalletBalanceUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Combines the home repository with use cases from other service modules, so the home feature
 * calls each of them from this one class.
 */
class UseCase(
    private val repository: Repository,
    private val listDiscoveryCollectionsUseCase: ListDiscoveryCollectionsUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getImLoginInfoUseCase: GetImLoginInfoUseCase,
    private val getCheckinStatusUseCase: GetCheckinStatusUseCase,
    private val getTrafficBalanceUseCase: GetTrafficBalanceUseCase,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
    private val getProfileStatsUseCase: GetProfileStatsUseCase,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
) {
    suspend fun loadHome(
        recentLimit: Int = 8,
        recentSinceDays: Int = 7,
        discoverPageSize: Int = 6,
        loadDesktopAssets: Boolean = false,
    ): HomeData {
        // coroutineScope returns only after every async child has finished; an exception thrown by
        // any child cancels the others and is rethrown from loadHome.
        return coroutineScope {
            val userInfoDeferred = async { repository.getUserInfo() }
            val checkinDeferred = async { getCheckinStatusUseCase() }
            val recentDeferred = async { repository.getRecentUploads(recentLimit, recentSinceDays) }
            val discoverDeferred = async { listDiscoveryCollectionsUseCase(1, discoverPageSize) }
            val imConfigDeferred = async { getImLoginInfoUseCase() }
            // With loadDesktopAssets false these four stay null, so HomeData gets null for
            // traffic, membership, profile stats and wallet instead of making those requests.
            val trafficDeferred =
                if (loadDesktopAssets) async { getTrafficBalanceUseCase() } else null
            val membershipDeferred =
                if (loadDesktopAssets) async { getCurrentMembershipUseCase() } else null
            val profileStatsDeferred =
                if (loadDesktopAssets) async { getProfileStatsUseCase() } else null
            val walletDeferred =
                if (loadDesktopAssets) async { getWalletBalanceUseCase() } else null

            // The profile lookup needs the username from the user info response.
            val userInfo = userInfoDeferred.await()
            // A failed user-info result or a null username yields "", e.g. a non-Success result
            // gives username "" and the profile lookup is skipped.
            val username = (userInfo as? AppResult.Success)
                ?.data
                ?.username
                .orEmpty()
            val socialDeferred = async {
                // A null here means no lookup was attempted, which differs from a failed lookup
                // result.
                if (username.isBlank()) null else getUserProfileUseCase(username)
            }

            // Every request was started before these awaits, so awaiting them in order adds no
            // wait beyond the slowest request plus the user-info-then-profile chain.
            HomeData(
                userInfo = userInfo,
                checkinStatus = checkinDeferred.await(),
                recentUploads = recentDeferred.await(),
                discoverCollections = discoverDeferred.await(),
                imLoginInfo = imConfigDeferred.await(),
                userProfile = socialDeferred.await(),
                trafficBalance = trafficDeferred?.await(),
                currentMembership = membershipDeferred?.await(),
                profileStats = profileStatsDeferred?.await(),
                walletBalance = walletDeferred?.await(),
            )
        }
    }

    /**
     * Reloads only the recent uploads through the same repository call loadHome uses; its defaults
     * of 8 items from the last 7 days match loadHome's.
     */
    suspend fun loadRecentUploads(
        limit: Int = 8,
        sinceDays: Int = 7,
    ): AppResult<RecentUploadsApi.Response, String> {
        return repository.getRecentUploads(limit, sinceDays)
    }
}
