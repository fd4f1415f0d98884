package com.syrolin.anymore.feature.home.ui

import com.syrolin.anymore.ui.component.AppFileCover

/** 首页的界面状态、用户事件与一次性效果。 */
object Contract {
    data class State(
        val subtitleIndex: Int,
        val heroTheme: HeroTheme,
        val isLoading: Boolean = false,
        val userMessages: List<UserMessage> = emptyList(),
        val username: String = "",
        val nickname: String = "",
        val isNicknameUnset: Boolean = true,
        val hasCheckedIn: Boolean = false,
        val checkinMonthlyDays: Int = 0,
        val imEnabled: Boolean = true,
        val followingCount: Int = 0,
        val followerCount: Int = 0,
        val trafficDisplay: TrafficDisplay = mapTrafficDisplay(null),
        val membershipName: String = "",
        val membershipUseDefaultName: Boolean = false,
        val membershipDaysRemaining: Int? = null,
        val hasMembership: Boolean = false,
        val homepageViews: Int = 0,
        val walletBalanceDisplay: String = formatWalletBalanceDisplay(null),
        val recentUploads: List<RecentUploadUi> = emptyList(),
        val isRecentUploadsLoading: Boolean = false,
        val discoverItems: List<DiscoveryItemUi> = emptyList(),
    )

    data class RecentUploadUi(
        val fileId: Int,
        val fileName: String,
        val filePath: String,
        val sizeText: String,
        val createdAt: RelativeTime,
        val mimeType: String,
        val cover: AppFileCover?,
    )

    data class DiscoveryItemUi(
        val id: Long,
        val title: String,
        val coverImage: String,
        val itemCount: Int,
    )

    sealed interface RelativeTime {
        data object Unknown : RelativeTime
        data object JustNow : RelativeTime
        data class MinutesAgo(val minutes: Long) : RelativeTime
        data class HoursAgo(val hours: Long) : RelativeTime
        data class DaysAgo(val days: Long) : RelativeTime
        data class Absolute(val timestampSeconds: Long) : RelativeTime
    }

    sealed interface UserMessage {
        data object LoadUserInfoFailed : UserMessage
        data object LoadCheckinFailed : UserMessage
        data object LoadRecentUploadsFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    sealed interface Event {
        data object Load : Event
        data object Refresh : Event
        data object UploadClick : Event
        data object QuickMyFilesClick : Event
        data object QuickMySharesClick : Event
        data object QuickMyHomepageClick : Event
        data object HomepageClick : Event
        data object ViewAllRecentClick : Event
        data class RecentUploadClick(val item: RecentUploadUi) : Event
        data object CheckInClick : Event
        data object TrafficCheckinClick : Event
        data object TrafficPurchaseClick : Event
        data object MembershipClick : Event
        data object WalletClick : Event
        data object OpenQrScanClick : Event
        data object OpenSearchClick : Event
        data object TransferSummaryClick : Event
        data object MessagesSummaryClick : Event
        data object FollowingClick : Event
        data object FansClick : Event
        data object ViewRelationsClick : Event
        data object ViewAllDiscoverClick : Event
        data class DiscoverItemClick(val item: DiscoveryItemUi) : Event
    }

    sealed interface Effect {
        data object NavigateToFiles : Effect
        data object NavigateToShares : Effect
        data object NavigateToTransfer : Effect
        data object NavigateToMessages : Effect
        data object NavigateToMeCheckIn : Effect
        data object NavigateToMeMembership : Effect
        data object NavigateToMeTraffic : Effect
        data object NavigateToMeWallet : Effect
        data class NavigateToUserProfile(val username: String) : Effect
        data class NavigateToRelations(val initialTabIndex: Int) : Effect
        data object NavigateToDiscovery : Effect
        data object NavigateToDiscoveryDetail : Effect
        data object OpenQrScan : Effect
        data object OpenSearch : Effect
        data class ShowToast(val message: String) : Effect
    }
}
