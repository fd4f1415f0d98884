/*
 * Holds the main screen's navigation state as Compose snapshot state: the selected mobile and
 * desktop tabs, an overlay with its profile section, a global modal, a share-access dialog, an
 * in-app web URL, and several one-shot pending requests. Request methods write these fields,
 * usually choosing between a desktop overlay or modal and a mobile sub-destination by an isDesktop
 * flag. Screens read the fields and call the matching consume method, which returns the value and
 * clears it so each request acts once. applyDeepLink maps every parsed deep-link route onto these
 * same request methods. All setters are private, so every change goes through a method of this
 * class.
 */
package com.syrolin.anymore.navigation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.syrolin.lib.deeplink.BuyVipTab
import com.syrolin.lib.deeplink.DeepLinkRoute

/**
 * Creates the state with both tabs on Home the first time, and keeps that instance across
 * recomposition; after saved-state restoration the instance is rebuilt through Saver.
 */
@Composable
fun rememberMainNavigationState(): MainNavigationState =
    rememberSaveable(saver = MainNavigationState.Saver) {
        MainNavigationState(
            MobileMainTab.Home,
            DesktopMainTab.Home,
        )
    }

/**
 * The constructor arguments only seed the two tabs; every other field starts as null, or 0 for the
 * generation counters.
 */
class MainNavigationState(
    initialMobileTab: MobileMainTab,
    initialDesktopTab: DesktopMainTab,
) {

    companion object {
        /**
         * Save writes a four-entry list: both tab names, the overlay route's class simple name or
         * null, and the profile section name or null. Restore reads only entries 0 and 1 through
         * valueOf, so overlays, modals and pending requests come back empty. valueOf throws if a
         * saved name no longer matches an enum constant.
         */
        val Saver: Saver<MainNavigationState, *> = listSaver(
            save = { state ->
                listOf(
                    state.mobileTab.name,
                    state.desktopTab.name,
                    state.overlayRoute?.let { route -> route::class.simpleName },
                    state.profileSection?.name,
                )
            },
            restore = { saved ->
                MainNavigationState(
                    initialMobileTab = MobileMainTab.valueOf(saved[0] as String),
                    initialDesktopTab = DesktopMainTab.valueOf(saved[1] as String),
                )
            },
        )

        /**
         * These three strings are the only values ever written to pendingProfileDetailRoute, and
         * only on desktop paths.
         */
        const val MEMBERSHIP_TRAFFIC_DETAIL_ROUTE = "account/membership/traffic"
        const val MEMBERSHIP_WALLET_DETAIL_ROUTE = "account/membership/wallet"
        const val MEMBERSHIP_VIP_DETAIL_ROUTE = "account/membership/vip"
    }

    /**
     * Written only by selectMobileTab (also reached through openMobileProfileSection) and by
     * resetToDefaults.
     */
    var mobileTab by mutableStateOf(initialMobileTab)
        private set

    /**
     * Written by selectDesktopTab, which may bump the Shares counter, and by resetToDefaults,
     * which does not.
     */
    var desktopTab by mutableStateOf(initialDesktopTab)
        private set

    /** Increments each time the desktop Shares tab is selected. */
    var desktopSharesRefreshGeneration by mutableStateOf(0)
        private set

    /**
     * Set and cleared together with profileSection by showOverlay and dismissOverlay.
     */
    var overlayRoute by mutableStateOf<MainOverlayRoute?>(null)
        private set

    /**
     * Non-null only when showOverlay was given a section; CheckIn overlays leave it null.
     */
    var profileSection by mutableStateOf<ProfileOverlaySection?>(null)
        private set

    /**
     * A single slot, so showing a second modal replaces the first one.
     */
    var globalModal by mutableStateOf<GlobalModalRoute?>(null)
        private set

    /**
     * Set by openMobileProfileSection and cleared by consumePendingAccountRoute.
     */
    var pendingAccountRoute by mutableStateOf<ProfileOverlaySection?>(null)
        private set

    /**
     * Holds either a trimmed, non-blank query or null.
     */
    var pendingFileSearchQuery by mutableStateOf<String?>(null)
        private set

    /**
     * Filled by navigateToFileFromSearch and by the UserCenter deep link; cleared when consumed.
     */
    var pendingFileNavigation by mutableStateOf<PendingFileNavigation?>(null)
        private set

    /**
     * A single slot, so a later request overwrites one that has not been consumed yet.
     */
    var pendingMobileSubDestination by mutableStateOf<MobileSubDestination?>(null)
        private set

    /**
     * Unlike the pending fields, this has no consume method and stays set until
     * dismissShareAccessDialog is called.
     */
    var shareAccessDialog by mutableStateOf<ShareAccessDialogRequest?>(null)
        private set

    var pendingProfileDetailRoute by mutableStateOf<String?>(null)
        private set

    /**
     * Written by the desktop paths of requestMembershipTraffic and requestMembershipBuyVip, and by
     * requestMembershipPurchase on both platforms.
     */
    var pendingMembershipPresentationMode by mutableStateOf<MembershipPresentationMode?>(null)
        private set

    /** 应用内 Web 弹层地址。 */
    var inAppWebUrl by mutableStateOf<String?>(null)
        private set

    /** 每次 [requestInAppWeb] +1。 */
    var inAppWebGeneration by mutableStateOf(0)
        private set

    /**
     * Callback run once by [notifyBindPhoneSuccess] after a phone number is bound.
     * Not part of [Saver].
     */
    private var bindPhoneSuccessHandler: (() -> Unit)? = null

    /**
     * Update the full-text search keyword; a blank query clears it. This does NOT
     * dismiss any overlay.
     */
    fun requestFileSearch(query: String) {
        // Whitespace is trimmed before the empty check, so "  " clears the query and " abc " is
        // stored as "abc".
        val trimmed = query.trim()
        pendingFileSearchQuery = if (trimmed.isEmpty()) null else trimmed
    }

    /**
     * Returns the queued query once; a second call returns null until requestFileSearch stores a
     * new one.
     */
    fun consumePendingFileSearchQuery(): String? {
        val value = pendingFileSearchQuery
        pendingFileSearchQuery = null
        return value
    }

    /**
     * Dismiss the overlay, switch to the Files tab and queue the target file to be
     * located in the file center.
     */
    fun navigateToFileFromSearch(zone: String, path: String, fileId: Int, isDesktop: Boolean) {
        // The overlay route and its section are cleared first, so the switch to the Files tab does
        // not happen while an overlay is still set.
        dismissOverlay()
        if (isDesktop) {
            selectDesktopTab(DesktopMainTab.Files)
        } else {
            selectMobileTab(MobileMainTab.Files)
        }
        pendingFileNavigation = PendingFileNavigation(
            zone = zone,
            path = path,
            fileId = fileId,
        )
    }

    /**
     * One-shot read: returns the queued target and clears it.
     */
    fun consumePendingFileNavigation(): PendingFileNavigation? {
        val value = pendingFileNavigation
        pendingFileNavigation = null
        return value
    }

    /**
     * A plain assignment; unlike selectDesktopTab, it updates no counter.
     */
    fun selectMobileTab(tab: MobileMainTab) {
        mobileTab = tab
    }

    /**
     * Switches to the Me tab and queues the section in pendingAccountRoute.
     * requestMobileProfileSectionOverlay instead queues a sub-destination and leaves the tab
     * unchanged.
     */
    fun openMobileProfileSection(section: ProfileOverlaySection) {
        selectMobileTab(MobileMainTab.Me)
        pendingAccountRoute = section
    }

    /**
     * Wraps the arguments in a ProfileSection sub-destination; by default it opens the Default tab
     * in Full mode.
     */
    fun requestMobileProfileSectionOverlay(
        section: ProfileOverlaySection,
        membershipInitialTab: MembershipInitialTab = MembershipInitialTab.Default,
        membershipPresentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    ) {
        requestMobileSubDestination(
            MobileSubDestination.ProfileSection(section, membershipInitialTab, membershipPresentationMode),
        )
    }

    /**
     * On desktop, the traffic detail route and TrafficOnly mode are queued and then the Profile
     * overlay opens on Membership. On mobile, the same TrafficOnly mode travels inside the
     * sub-destination with the Traffic tab.
     */
    fun requestMembershipTraffic(isDesktop: Boolean) {
        if (isDesktop) {
            pendingProfileDetailRoute = MEMBERSHIP_TRAFFIC_DETAIL_ROUTE
            pendingMembershipPresentationMode = MembershipPresentationMode.TrafficOnly
            // The pending fields are written before showOverlay, so both are already set by the
            // time overlayRoute becomes Profile.
            showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
        } else {
            requestMobileProfileSectionOverlay(
                ProfileOverlaySection.Membership,
                MembershipInitialTab.Traffic,
                MembershipPresentationMode.TrafficOnly,
            )
        }
    }

    /**
     * On desktop, only the wallet detail route is queued; pendingMembershipPresentationMode keeps
     * whatever value it already held. On mobile, the Wallet tab opens in the default Full mode.
     */
    fun requestMembershipWallet(isDesktop: Boolean) {
        if (isDesktop) {
            pendingProfileDetailRoute = MEMBERSHIP_WALLET_DETAIL_ROUTE
            showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
        } else {
            requestMobileProfileSectionOverlay(ProfileOverlaySection.Membership, MembershipInitialTab.Wallet)
        }
    }

    fun requestMembershipPurchase(isDesktop: Boolean) {
        // The mode is written before the branch, so both platforms leave MembershipOnly in
        // pendingMembershipPresentationMode. Mobile also passes the mode inside the
        // sub-destination, and desktop queues no detail route.
        pendingMembershipPresentationMode = MembershipPresentationMode.MembershipOnly
        if (isDesktop) {
            showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
        } else {
            requestMobileProfileSectionOverlay(
                ProfileOverlaySection.Membership,
                membershipPresentationMode = MembershipPresentationMode.MembershipOnly,
            )
        }
    }

    /**
     * Always uses Full mode. For example, BuyVipTab.Traffic on desktop queues
     * "account/membership/traffic" with Full mode and opens Profile on Membership. On mobile the
     * same tab becomes ProfileSection(Membership, Traffic, Full).
     */
    fun requestMembershipBuyVip(isDesktop: Boolean, tab: BuyVipTab = BuyVipTab.Default) {
        val membershipPresentationMode = MembershipPresentationMode.Full
        if (isDesktop) {
            when (tab) {
                // Default queues no detail route, so the membership section opens without a detail
                // screen chosen here.
                BuyVipTab.Default -> {
                    pendingMembershipPresentationMode = membershipPresentationMode
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
                }
                BuyVipTab.Vip -> {
                    pendingProfileDetailRoute = MEMBERSHIP_VIP_DETAIL_ROUTE
                    pendingMembershipPresentationMode = membershipPresentationMode
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
                }
                BuyVipTab.Traffic -> {
                    pendingProfileDetailRoute = MEMBERSHIP_TRAFFIC_DETAIL_ROUTE
                    pendingMembershipPresentationMode = membershipPresentationMode
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
                }
                BuyVipTab.Wallet -> {
                    pendingProfileDetailRoute = MEMBERSHIP_WALLET_DETAIL_ROUTE
                    pendingMembershipPresentationMode = membershipPresentationMode
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Membership)
                }
            }
        } else {
            requestMobileProfileSectionOverlay(
                section = ProfileOverlaySection.Membership,
                membershipInitialTab = when (tab) {
                    BuyVipTab.Default -> MembershipInitialTab.Default
                    BuyVipTab.Vip -> MembershipInitialTab.Vip
                    BuyVipTab.Traffic -> MembershipInitialTab.Traffic
                    BuyVipTab.Wallet -> MembershipInitialTab.Wallet
                },
                membershipPresentationMode = membershipPresentationMode,
            )
        }
    }

    /**
     * One-shot read: returns the queued detail route and clears it.
     */
    fun consumePendingProfileDetailRoute(): String? {
        val value = pendingProfileDetailRoute
        pendingProfileDetailRoute = null
        return value
    }

    /**
     * One-shot read: returns the queued presentation mode and clears it.
     */
    fun consumePendingMembershipPresentationMode(): MembershipPresentationMode? {
        val value = pendingMembershipPresentationMode
        pendingMembershipPresentationMode = null
        return value
    }

    /**
     * The counter rises even when Shares is already selected; selecting Shares twice from 0 gives
     * 1 and then 2.
     */
    fun selectDesktopTab(tab: DesktopMainTab) {
        if (tab == DesktopMainTab.Shares) {
            desktopSharesRefreshGeneration += 1
        }
        desktopTab = tab
    }

    /**
     * section defaults to null, so showOverlay(MainOverlayRoute.CheckIn) also clears any earlier
     * profile section.
     */
    fun showOverlay(route: MainOverlayRoute, section: ProfileOverlaySection? = null) {
        overlayRoute = route
        profileSection = section
    }

    fun dismissOverlay() {
        overlayRoute = null
        profileSection = null
    }

    fun showGlobalModal(route: GlobalModalRoute) {
        globalModal = route
    }

    fun dismissGlobalModal() {
        globalModal = null
    }

    /**
     * Replaces any request that is already showing.
     */
    fun showShareAccessDialog(request: ShareAccessDialogRequest) {
        shareAccessDialog = request
    }

    fun dismissShareAccessDialog() {
        shareAccessDialog = null
    }

    fun requestMobileSubDestination(destination: MobileSubDestination) {
        pendingMobileSubDestination = destination
    }

    /**
     * One-shot read: returns the queued destination and clears the slot.
     */
    fun consumePendingMobileSubDestination(): MobileSubDestination? {
        val destination = pendingMobileSubDestination
        pendingMobileSubDestination = null
        return destination
    }

    /**
     * Passing null removes the handler, and a new handler replaces one that has not fired yet.
     */
    fun setBindPhoneSuccessHandler(handler: (() -> Unit)?) {
        bindPhoneSuccessHandler = handler
    }

    /**
     * The handler runs and is then cleared, so it fires at most once per registration. A handler
     * registered from inside the callback is cleared by the reset that follows.
     */
    fun notifyBindPhoneSuccess() {
        bindPhoneSuccessHandler?.invoke()
        bindPhoneSuccessHandler = null
    }

    /**
     * 将解析后的 [DeepLinkRoute] 转为与页内借道相同的导航状态。
     * @param isAuthenticated 未登录时忽略 [DeepLinkRoute.WebView]。
     */
    fun applyDeepLink(
        route: DeepLinkRoute,
        isDesktop: Boolean,
        isAuthenticated: Boolean,
    ) {
        // This early return changes no state, yet DeepLinkCoordinator.handle still returns true
        // for such a link.
        if (!isAuthenticated && route is DeepLinkRoute.WebView) {
            return
        }
        when (route) {
            is DeepLinkRoute.ViewShare -> {
                val req = ShareAccessDialogRequest(
                    shortUrl = route.shortUrl,
                    pickupCode = route.pickupCode,
                    autoDownload = route.autoDownload,
                )
                // When promptsSeparatePickupCode is true, the dialog is shown on both platforms.
                // Otherwise the share is queued as a mobile sub-destination, even when isDesktop
                // is true.
                if (req.promptsSeparatePickupCode) {
                    showShareAccessDialog(req)
                } else {
                    requestMobileSubDestination(
                        MobileSubDestination.ViewShare(
                            route.shortUrl,
                            route.pickupCode,
                            route.autoDownload,
                        ),
                    )
                }
            }
            is DeepLinkRoute.UserProfile -> {
                // Both branches carry the same username and parentPath; desktop uses the global
                // modal and mobile uses a sub-destination.
                if (isDesktop) {
                    showGlobalModal(GlobalModalRoute.UserProfile(route.username, route.parentPath))
                } else {
                    requestMobileSubDestination(
                        MobileSubDestination.UserProfile(route.username, route.parentPath),
                    )
                }
            }
            is DeepLinkRoute.UserCenter -> {
                // Unlike navigateToFileFromSearch, this path does not dismiss the overlay. The
                // zone is the area enum constant's name in lowercase.
                if (isDesktop) {
                    selectDesktopTab(DesktopMainTab.Files)
                } else {
                    selectMobileTab(MobileMainTab.Files)
                }
                pendingFileNavigation = PendingFileNavigation(
                    zone = route.area.name.lowercase(),
                    path = route.path,
                    fileId = route.fileId,
                )
            }
            // No state changes, and the link still counts as handled.
            DeepLinkRoute.Login -> Unit
            DeepLinkRoute.CheckIn -> {
                if (isDesktop) {
                    showOverlay(MainOverlayRoute.CheckIn)
                } else {
                    requestMobileProfileSectionOverlay(ProfileOverlaySection.CheckIn)
                }
            }
            is DeepLinkRoute.BuyVip -> requestMembershipBuyVip(isDesktop, route.tab)
            // Orders, WalletRecharge and WalletConsumption all end in the same
            // requestMembershipWallet call.
            DeepLinkRoute.Orders -> requestMembershipWallet(isDesktop)
            DeepLinkRoute.Messages -> {
                if (isDesktop) {
                    selectDesktopTab(DesktopMainTab.Messages)
                } else {
                    selectMobileTab(MobileMainTab.Messages)
                }
            }
            is DeepLinkRoute.MyShares -> {
                // On desktop, the Shares tab is selected, which bumps
                // desktopSharesRefreshGeneration; on mobile, the MyShares profile section opens.
                if (isDesktop) {
                    selectDesktopTab(DesktopMainTab.Shares)
                } else {
                    requestMobileProfileSectionOverlay(ProfileOverlaySection.MyShares)
                }
            }
            DeepLinkRoute.AccountSettings -> {
                if (isDesktop) {
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Account)
                } else {
                    requestMobileProfileSectionOverlay(ProfileOverlaySection.Account)
                }
            }
            DeepLinkRoute.LoginDevices -> {
                if (isDesktop) {
                    showOverlay(MainOverlayRoute.Profile, section = ProfileOverlaySection.Devices)
                } else {
                    requestMobileProfileSectionOverlay(ProfileOverlaySection.Devices)
                }
            }
            DeepLinkRoute.WalletRecharge -> requestMembershipWallet(isDesktop)
            DeepLinkRoute.WalletConsumption -> requestMembershipWallet(isDesktop)
            // Uses TrafficOnly mode, unlike BuyVip with the Traffic tab, which uses Full mode.
            DeepLinkRoute.WalletTraffic -> requestMembershipTraffic(isDesktop)
            is DeepLinkRoute.QrLogin -> {
                if (isDesktop) {
                    showGlobalModal(GlobalModalRoute.QrLoginConfirm(route.qrId))
                } else {
                    requestMobileSubDestination(MobileSubDestination.QrLoginConfirm(route.qrId))
                }
            }
            is DeepLinkRoute.ImFileCard -> {
                // Only switches to Messages; none of the route's data is stored in this state.
                if (isDesktop) {
                    selectDesktopTab(DesktopMainTab.Messages)
                } else {
                    selectMobileTab(MobileMainTab.Messages)
                }
            }
            is DeepLinkRoute.WebView -> requestInAppWeb(route.url)
        }
    }

    /**
     * Clears only the URL and keeps inAppWebGeneration, so the next request still gets a fresh
     * number.
     */
    fun clearInAppWeb() {
        inAppWebUrl = null
    }

    /**
     * The counter rises even for a URL equal to the current one; the same URL requested twice from
     * 0 gives generations 1 and 2.
     */
    private fun requestInAppWeb(url: String) {
        inAppWebGeneration += 1
        inAppWebUrl = url
    }

    /**
     * One-shot read: returns the queued section and clears it.
     */
    fun consumePendingAccountRoute(): ProfileOverlaySection? {
        val value = pendingAccountRoute
        pendingAccountRoute = null
        return value
    }

    /**
     * Reset the navigation state to cold-start defaults.
     */
    fun resetToDefaults() {
        // The generation counters, the share-access dialog and the bind-phone handler are not
        // touched by this reset.
        mobileTab = MobileMainTab.Home
        desktopTab = DesktopMainTab.Home
        overlayRoute = null
        profileSection = null
        globalModal = null
        pendingAccountRoute = null
        pendingFileSearchQuery = null
        pendingFileNavigation = null
        pendingMobileSubDestination = null
        pendingProfileDetailRoute = null
        pendingMembershipPresentationMode = null
        clearInAppWeb()
    }

    /**
     * fileId is nullable; navigateToFileFromSearch always supplies a value.
     */
    data class PendingFileNavigation(
        val zone: String,
        val path: String,
        val fileId: Int?,
    )
}
