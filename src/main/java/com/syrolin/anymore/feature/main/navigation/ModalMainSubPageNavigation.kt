/*
 * Sends sub-page requests straight into MainNavigationState, with no navigation controller and no
 * route strings. Each open call becomes a global modal, a requested mobile sub-destination or an
 * overlay. Discovery, user profiles, relations, QR scanning and QR login confirmation open as
 * global modals. Search, QR text, shares, previews and phone binding are requested as
 * sub-destinations. rememberMainSubPageNavigation picks this class when no NavHostController is
 * given.
 */
package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.navigation.main.GlobalModalRoute
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MainOverlayRoute
import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.lib.deeplink.BuyVipTab

/**
 * Keeps no state of its own; every call only forwards to navigationState.
 */
internal class ModalMainSubPageNavigation(
    private val navigationState: MainNavigationState,
) : MainSubPageNavigation {
    override fun openFileSearch() {
        navigationState.requestMobileSubDestination(MobileSubDestination.FileSearch)
    }

    override fun openDiscovery() {
        navigationState.showGlobalModal(GlobalModalRoute.Discovery)
    }

    override fun openUserProfile(username: String, parentPath: String) {
        navigationState.showGlobalModal(GlobalModalRoute.UserProfile(username, parentPath))
    }

    override fun openRelations(initialTabIndex: Int) {
        navigationState.showGlobalModal(GlobalModalRoute.Relations(initialTabIndex))
    }

    override fun openQrScan() {
        navigationState.showGlobalModal(GlobalModalRoute.QrScan)
    }

    override fun openQrLoginConfirm(qrId: String) {
        navigationState.showGlobalModal(GlobalModalRoute.QrLoginConfirm(qrId))
    }

    override fun openQrPlainTextResult(content: String) {
        navigationState.requestMobileSubDestination(MobileSubDestination.QrPlainTextResult(content))
    }

    override fun openViewShare(shortUrl: String, pickupCode: String, autoDownload: Boolean) {
        navigationState.requestMobileSubDestination(
            MobileSubDestination.ViewShare(shortUrl, pickupCode, autoDownload),
        )
    }

    override fun openPreviewImage(globalFileId: Int, fileName: String) {
        navigationState.requestMobileSubDestination(MobileSubDestination.PreviewImage(globalFileId, fileName))
    }

    override fun openPreviewVideo(globalFileId: Int, fileName: String, shareUuid: String?) {
        navigationState.requestMobileSubDestination(
            MobileSubDestination.PreviewVideo(globalFileId, fileName, shareUuid),
        )
    }

    override fun openDiscoveryPreview(
        eid: String,
        collectionId: Long,
        fileId: Long,
        fileName: String,
        previewKind: String,
    ) {
        navigationState.requestMobileSubDestination(
            MobileSubDestination.DiscoveryPreview(
                eid = eid,
                collectionId = collectionId,
                fileId = fileId,
                fileName = fileName,
                previewKind = previewKind,
            ),
        )
    }

    override fun openProfileSection(
        section: ProfileOverlaySection,
        membershipInitialTab: MembershipInitialTab,
        membershipPresentationMode: MembershipPresentationMode,
    ) {
        // CheckIn gets its own overlay. Every section other than CheckIn and Membership opens the
        // Profile overlay with the section passed along.
        when (section) {
            ProfileOverlaySection.CheckIn -> {
                navigationState.showOverlay(MainOverlayRoute.CheckIn)
            }
            ProfileOverlaySection.Membership -> {
                // The presentation mode is checked before the tab, so MembershipOnly or
                // TrafficOnly ignores membershipInitialTab. The Traffic tab with MembershipOnly
                // mode still calls requestMembershipPurchase.
                if (membershipPresentationMode == MembershipPresentationMode.MembershipOnly) {
                    navigationState.requestMembershipPurchase(true)
                } else if (membershipPresentationMode == MembershipPresentationMode.TrafficOnly) {
                    navigationState.requestMembershipTraffic(true)
                } else when (membershipInitialTab) {
                    MembershipInitialTab.Vip -> navigationState.requestMembershipBuyVip(true, BuyVipTab.Vip)
                    MembershipInitialTab.Traffic -> navigationState.requestMembershipBuyVip(true, BuyVipTab.Traffic)
                    MembershipInitialTab.Wallet -> navigationState.requestMembershipWallet(true)
                    MembershipInitialTab.Default -> navigationState.showOverlay(MainOverlayRoute.Profile, section)
                }
            }
            else -> navigationState.showOverlay(MainOverlayRoute.Profile, section)
        }
    }

    override fun openBindPhone(thenNavigateToIdentity: Boolean, onSuccess: (() -> Unit)?) {
        // The success handler is stored before the destination is requested, so it is in place
        // when the bind-phone page is reached. A null onSuccess is passed on as is.
        navigationState.setBindPhoneSuccessHandler(onSuccess)
        navigationState.requestMobileSubDestination(MobileSubDestination.BindPhone(thenNavigateToIdentity))
    }

    override fun openBridgeWeb(url: String) = Unit
}
