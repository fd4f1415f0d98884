/*
 * Drives the home screen. A full home load or a recent-uploads-only refresh writes into one shared
 * StateFlow of Contract.State, and UI events are mapped to one-shot navigation effects. loadHome
 * collects a snapshot of many independent results from UseCase. Each failure becomes a user
 * message or a fallback value, so one failed section never blocks the rest. Upload-completion
 * events trigger the smaller refresh. Job handles make a full load cancel any pending refresh, and
 * make a refresh wait for an in-flight load, so an older list cannot overwrite a newer one.
 */
package com.syrolin.anymore.feature.home.ui

import com.syrolin.anymore.feature.home.data.RecentUploadsApi
import com.syrolin.anymore.ui.component.AppFileCover
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.home.domain.UseCase
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.membership.domain.CurrentMembership
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * A cover is produced only when both the CDN URL and the secret are non-blank. Otherwise the item
 * is shown without one.
 */
private fun RecentUploadsApi.CoverDto?.toAppFileCover(): AppFileCover? {
    if (this == null) return null
    return if (cdn_url.isBlank() || decrypt_secret.isBlank()) null else AppFileCover(cdn_url, decrypt_secret, width, height)
}

/**
 * Compact social counters.
 *
 * 1000 -> 1k
 * 1100 -> 1.1k
 * 10000 -> 1w
 * 1200000 -> 120w
 */
fun formatSocialCount(value: Int): String {
    // Both branches truncate to one decimal rather than round. For example, 1150 becomes 11.5,
    // then 11, then 1.1, giving "1.1k". 19999 gives "1.9w". removeSuffix turns "1.0" into "1".
    // Negative values and values below 1000 fall to the plain branch.
    return when {
        value >= 10000 -> {
            val w = (value / 10000.0 * 10.0).toInt() / 10.0
            "${w.toString().removeSuffix(".0")}w"
        }

        value >= 1000 -> {
            val k = (value / 1000.0 * 10.0).toInt() / 10.0
            "${k.toString().removeSuffix(".0")}k"
        }

        else -> value.toString()
    }
}

/**
 * Every write goes through _state.update, so concurrent coroutines modify a fresh copy of the
 * state instead of overwriting each other's fields.
 */
class ViewModel(
    private val useCase: UseCase
) : androidx.lifecycle.ViewModel() {
    /**
     * Picked once per ViewModel instance; subtitleIndex is in 1..6 because the upper bound is exclusive.
     */
    private val _state = MutableStateFlow(
        Contract.State(
            subtitleIndex = Random.nextInt(1, 7),
            heroTheme = HeroTheme.entries.random()
        )
    )
    /**
     * The UI reads this read-only view. Only this class mutates _state.
     */
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits for active collectors, and an effect emitted while
     * nothing collects is dropped rather than queued.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * This handle lets a newer load cancel an older one, and lets refreshRecentUploads wait on it.
     */
    private var loadHomeJob: Job? = null
    private var refreshRecentUploadsJob: Job? = null

    init {
        // Collection runs for the whole lifetime of viewModelScope and stops when the ViewModel is
        // cleared.
        observeUploadCompleted()
    }

    private fun observeUploadCompleted() {
        viewModelScope.launch {
            UploadTaskManager.uploadCompletedEvent.collect {
                // The pending marker is consumed before refreshing, just as onHomeVisible consumes
                // it before a full load, which itself loads recent uploads.
                UploadTaskManager.consumeUploadCompletedPending()
                refreshRecentUploads()
            }
        }
    }

    /**
     * This reloads everything on every visibility, cancelling whatever load or refresh is still
     * running.
     */
    fun onHomeVisible() {
        UploadTaskManager.consumeUploadCompletedPending()
        loadHome()
    }

    private fun refreshRecentUploads() {
        // Only the latest refresh survives; a burst of upload completions collapses into one
        // request.
        refreshRecentUploadsJob?.cancel()
        refreshRecentUploadsJob = viewModelScope.launch {
            // Waits for an in-flight home load so its recent uploads cannot replace this newer list.
            loadHomeJob?.join()
            // The loading flag is set after the join, so a finishing home load cannot reset it to
            // false while this request is still running.
            _state.update {
                it.copy(isRecentUploadsLoading = true)
            }
            when (val result = useCase.loadRecentUploads()) {
                is AppResult.Success -> {
                    // A successful result with a null body is treated as an empty list.
                    val items = result.data?.data ?: emptyList()
                    _state.update {
                        it.copy(
                            recentUploads = items.map { item ->
                                Contract.RecentUploadUi(
                                    fileId = item.file_id,
                                    fileName = item.file_name,
                                    filePath = item.file_path,
                                    sizeText = formatFileSize(item.file_size),
                                    createdAt = toRelativeTime(item.created_at),
                                    mimeType = item.mime_type,
                                    cover = item.cover.toAppFileCover()
                                )
                            },
                            isRecentUploadsLoading = false
                        )
                    }
                }

                is AppResult.Failure,
                is AppResult.Exception -> {
                    // On failure the previous list stays on screen and no user message is added;
                    // only the spinner is cleared.
                    _state.update {
                        it.copy(isRecentUploadsLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Load and Refresh go to the same full reload. Every other event only emits a navigation
     * effect and leaves the state unchanged.
     */
    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Load,
            Contract.Event.Refresh -> loadHome()

            Contract.Event.UploadClick,
            Contract.Event.QuickMyFilesClick,
            Contract.Event.ViewAllRecentClick,
            is Contract.Event.RecentUploadClick -> {
                emitEffect(Contract.Effect.NavigateToFiles)
            }

            Contract.Event.QuickMySharesClick -> {
                emitEffect(Contract.Effect.NavigateToShares)
            }

            Contract.Event.QuickMyHomepageClick,
            Contract.Event.HomepageClick -> {
                val username = _state.value.username
                // The username stays blank until user info loads successfully, so homepage clicks
                // do nothing before then.
                if (username.isNotBlank()) {
                    emitEffect(Contract.Effect.NavigateToUserProfile(username))
                }
            }


            Contract.Event.CheckInClick,
            Contract.Event.TrafficCheckinClick -> {
                emitEffect(Contract.Effect.NavigateToMeCheckIn)
            }

            Contract.Event.TrafficPurchaseClick -> {
                emitEffect(Contract.Effect.NavigateToMeTraffic)
            }

            Contract.Event.MembershipClick -> {
                emitEffect(Contract.Effect.NavigateToMeMembership)
            }

            Contract.Event.WalletClick -> {
                emitEffect(Contract.Effect.NavigateToMeWallet)
            }

            Contract.Event.OpenQrScanClick -> {
                emitEffect(Contract.Effect.OpenQrScan)
            }

            Contract.Event.OpenSearchClick -> {
                emitEffect(Contract.Effect.OpenSearch)
            }

            Contract.Event.TransferSummaryClick -> {
                emitEffect(Contract.Effect.NavigateToTransfer)
            }

            Contract.Event.MessagesSummaryClick -> {
                emitEffect(Contract.Effect.NavigateToMessages)
            }

            Contract.Event.FollowingClick,
            Contract.Event.ViewRelationsClick -> {
                // Following and the generic relations entry both open index 0, while fans opens
                // index 1.
                emitEffect(Contract.Effect.NavigateToRelations(0))
            }

            Contract.Event.FansClick -> {
                emitEffect(Contract.Effect.NavigateToRelations(1))
            }

            Contract.Event.ViewAllDiscoverClick -> emitEffect(Contract.Effect.NavigateToDiscovery)
            is Contract.Event.DiscoverItemClick -> emitEffect(Contract.Effect.NavigateToDiscoveryDetail)
        }
    }

    private fun loadHome() {
        // A full load also fetches recent uploads, so any pending refresh is cancelled to avoid a
        // duplicate request and a late overwrite.
        refreshRecentUploadsJob?.cancel()
        loadHomeJob?.cancel()
        loadHomeJob = viewModelScope.launch {
            // Old messages are cleared up front, so a reload that succeeds removes earlier error
            // banners.
            _state.update {
                it.copy(
                    isLoading = true,
                    isRecentUploadsLoading = true,
                    userMessages = emptyList()
                )
            }

            // Desktop-only assets are requested only when the mobile home layout is not in use.
            val snapshot = useCase.loadHome(loadDesktopAssets = !useMobileHomeLayout())
            val messages = mutableListOf<Contract.UserMessage>()

            // A Failure adds the server's text only when it carries one. An Exception adds a
            // generic localized message. Both leave userInfo null, and the fields derived from it
            // fall back to blanks or defaults.
            val userInfo = when (val result = snapshot.userInfo) {
                is AppResult.Success -> result.data
                is AppResult.Failure -> {
                    result.error?.let { messages += Contract.UserMessage.RemoteError(it) }
                    null
                }

                is AppResult.Exception -> {
                    messages += Contract.UserMessage.LoadUserInfoFailed
                    null
                }
            }

            val checkin = when (val result = snapshot.checkinStatus) {
                is AppResult.Success -> result.data
                is AppResult.Failure -> {
                    result.error?.let { messages += Contract.UserMessage.RemoteError(it) }
                    null
                }

                is AppResult.Exception -> {
                    messages += Contract.UserMessage.LoadCheckinFailed
                    null
                }
            }

            val imLoginInfo = (snapshot.imLoginInfo as? AppResult.Success)?.data
            // Missing or failed IM info counts as enabled, so social counters are hidden only on
            // an explicit false.
            val imEnabled = imLoginInfo?.imEnabled ?: true

            // Profile, stats, discover, membership, wallet and traffic results are optional: any
            // non-success becomes null or empty without adding a message.
            val userProfile = (snapshot.userProfile as? AppResult.Success)?.data
            val profileStats = (snapshot.profileStats as? AppResult.Success)?.data

            val recentUploads = when (val result = snapshot.recentUploads) {
                is AppResult.Success -> result.data?.data ?: emptyList()
                is AppResult.Failure -> {
                    result.error?.let { messages += Contract.UserMessage.RemoteError(it) }
                    emptyList()
                }

                is AppResult.Exception -> {
                    messages += Contract.UserMessage.LoadRecentUploadsFailed
                    emptyList()
                }
            }

            val discoverCollections = (snapshot.discoverCollections as? AppResult.Success)?.data?.items.orEmpty()

            val currentMembership = (snapshot.currentMembership as? AppResult.Success)?.data
            // The current membership service takes precedence; the plan name from user info is
            // used only when that service reports no active membership.
            val membershipName = resolveMembershipName(
                membership = currentMembership,
                fallbackPlanName = userInfo?.membership?.plan_name
            )
            // This is true only for an active membership whose name and code are both blank. The
            // UI then shows a default name instead of the empty membershipName.
            val membershipHasBlankPlan = currentMembership?.hasMembership == true &&
                currentMembership.planName.isBlank() &&
                currentMembership.planCode.isBlank()

            val balance = (snapshot.walletBalance as? AppResult.Success)?.data?.balance
            val trafficDisplay = mapTrafficDisplay(
                balance = (snapshot.trafficBalance as? AppResult.Success)?.data
            )

            // Display name: nickname first, then username, both only when not blank
            val nickname = userInfo?.nickname?.takeIf { value -> value.isNotBlank() }
                ?: userInfo?.username?.takeIf { value -> value.isNotBlank() }
                    .orEmpty()

            // All sections land in one update, so the UI never sees a half-applied load.
            // distinct() drops repeated equal messages. checkinMonthlyDays prefers the monthly
            // task count, then the streak, then 0. Social counts are forced to 0 when IM is
            // disabled.
            _state.update {
                it.copy(
                    isLoading = false,
                    userMessages = messages.distinct(),
                    username = userInfo?.username.orEmpty(),
                    nickname = nickname,
                    isNicknameUnset = nickname.isBlank(),
                    hasCheckedIn = checkin?.hasCheckedIn ?: false,
                    checkinMonthlyDays = checkin?.monthlyTask?.completedDays
                        ?: checkin?.currentStreak
                        ?: 0,
                    imEnabled = imEnabled,
                    followingCount = if (imEnabled) userProfile?.followingCount ?: 0 else 0,
                    followerCount = if (imEnabled) userProfile?.followerCount ?: 0 else 0,
                    trafficDisplay = trafficDisplay,
                    membershipName = membershipName,
                    membershipUseDefaultName = membershipHasBlankPlan,
                    membershipDaysRemaining = resolveMembershipDaysRemaining(currentMembership),
                    hasMembership = currentMembership?.hasMembership
                        ?: userInfo?.membership?.has_membership
                        ?: false,
                    homepageViews = profileStats?.views ?: 0,
                    walletBalanceDisplay = formatWalletBalanceDisplay(balance),
                    recentUploads = recentUploads.map { item ->
                        Contract.RecentUploadUi(
                            fileId = item.file_id,
                            fileName = item.file_name,
                            filePath = item.file_path,
                            sizeText = formatFileSize(item.file_size),
                            createdAt = toRelativeTime(item.created_at),
                            mimeType = item.mime_type,
                            cover = item.cover.toAppFileCover()
                        )
                    },
                    isRecentUploadsLoading = false,
                    discoverItems = discoverCollections.map { collection ->
                        Contract.DiscoveryItemUi(
                            id = collection.id,
                            title = collection.title,
                            coverImage = collection.coverImage,
                            itemCount = collection.itemCount
                        )
                    }
                )
            }
        }
    }

    /**
     * For example, an active membership with planName "" and planCode "pro" gives "pro". An
     * inactive one falls back to the user-info plan name. With neither, the result is empty.
     */
    private fun resolveMembershipName(
        membership: CurrentMembership?,
        fallbackPlanName: String?
    ): String {
        if (membership?.hasMembership == true) {
            return membership.planName.ifBlank { membership.planCode }
        }

        if (!fallbackPlanName.isNullOrBlank()) {
            return fallbackPlanName
        }

        return ""
    }

    private fun resolveMembershipDaysRemaining(
        membership: CurrentMembership?
    ): Int? {
        // This covers a null membership, an unknown flag and an explicit false alike.
        if (membership?.hasMembership != true) {
            return null
        }

        // Zero or negative days are reported as null, so the UI hides the countdown rather than
        // showing 0.
        return membership.daysRemaining?.takeIf { value -> value > 0 }
    }

    private fun emitEffect(effect: Contract.Effect) {
        // Each effect gets its own coroutine, so onEvent never suspends even while emit waits for
        // a collector.
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    private fun formatFileSize(bytes: Long): String {
        // Zero and negative sizes both print "0 B".
        if (bytes <= 0L) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unitIndex = 0
        // The loop divides by 1024 per unit and stops at TB, so huge sizes show large TB numbers
        // rather than running past the array.
        while (value >= 1024 && unitIndex < units.lastIndex) {
            value /= 1024
            unitIndex++
        }
        val formatted = if (unitIndex == 0) {
            value.toLong().toString()
        } else {
            // Two decimals are truncated, not rounded. For example, 1536 bytes gives 1.5, then
            // 150, then "1.5 KB". Exactly 1024 gives "1.0 KB" because Double.toString keeps the
            // ".0".
            val scaled = (value * 100.0).toLong()
            (scaled / 100.0).toString()
        }
        return "$formatted ${units[unitIndex]}"
    }

    private fun toRelativeTime(timestampSeconds: Long): Contract.RelativeTime {
        // Zero or negative timestamps are treated as missing.
        if (timestampSeconds <= 0L) return Contract.RelativeTime.Unknown
        val now = Utils.time.getCurrentTimestampSeconds()
        // Future timestamps, for example from clock skew, clamp to 0 and show as just now.
        val diffSeconds = (now - timestampSeconds).coerceAtLeast(0L)
        val minutes = diffSeconds / 60
        val hours = diffSeconds / 3600
        val days = diffSeconds / 86400

        // The ranges are checked in order. For example, 7200 seconds gives 120 minutes and 2
        // hours, so HoursAgo(2). 30 or more days gives an absolute date.
        return when {
            minutes < 1 -> Contract.RelativeTime.JustNow
            minutes < 60 -> Contract.RelativeTime.MinutesAgo(minutes)
            hours < 24 -> Contract.RelativeTime.HoursAgo(hours)
            days < 30 -> Contract.RelativeTime.DaysAgo(days)
            else -> Contract.RelativeTime.Absolute(timestampSeconds)
        }
    }
}
