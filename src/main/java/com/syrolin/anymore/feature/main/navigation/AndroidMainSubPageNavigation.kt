/*
 * Implements the sub-page navigation contract on top of a NavHostController. Each open call turns
 * its arguments into a route string, mostly through the MobileSubRoutes builders, and navigates to
 * it. Two calls also use the shared MainNavigationState. QR scan results go to handleQrScanContent
 * together with that state. The bind-phone success callback is stored in the state before its
 * route is pushed. The bridge web call replaces a bridge page that is already on top instead of
 * stacking a new one.
 */
package com.syrolin.anymore.feature.main.navigation

import androidx.navigation.NavHostController
import com.syrolin.anymore.feature.qrscan.launchQrScanner
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

internal class AndroidMainSubPageNavigation(
    private val navController: NavHostController,
    private val navigationState: MainNavigationState,
    private val onUnrecognizedQr: (() -> Unit)?,
) : MainSubPageNavigation {
    override fun openFileSearch() {
        // File search and discovery navigate to fixed route strings rather than going through
        // MobileSubRoutes builders.
        navController.navigate("mobile/file_search")
    }

    override fun openDiscovery() {
        navController.navigate("mobile/discovery")
    }

    override fun openUserProfile(username: String, parentPath: String) {
        navController.navigate(MobileSubRoutes.userProfile(username, parentPath))
    }

    override fun openRelations(initialTabIndex: Int) {
        navController.navigate(MobileSubRoutes.relations(initialTabIndex))
    }

    override fun openQrScan() {
        launchQrScanner { content ->
            if (content != null) {
                // On null content nothing navigates. Content the handler consumes needs nothing
                // more, and anything it returns as plain text opens the plain-text result page
                // through this same class.
                when (val result = handleQrScanContent(content, navigationState, false)) {
                    is QrScanHandleResult.Handled -> Unit
                    is QrScanHandleResult.PlainText -> openQrPlainTextResult(result.text)
                }
            }
        }
    }

    override fun openQrLoginConfirm(qrId: String) {
        navController.navigate(MobileSubRoutes.qrLoginConfirm(qrId))
    }

    override fun openQrPlainTextResult(content: String) {
        navController.navigate(MobileSubRoutes.qrPlainTextResult(content))
    }

    override fun openViewShare(shortUrl: String, pickupCode: String, autoDownload: Boolean) {
        navController.navigate(MobileSubRoutes.viewShare(shortUrl, pickupCode, autoDownload))
    }

    override fun openPreviewImage(globalFileId: Int, fileName: String) {
        navController.navigate(MobileSubRoutes.previewImage(globalFileId, fileName))
    }

    override fun openPreviewVideo(globalFileId: Int, fileName: String, shareUuid: String?) {
        navController.navigate(MobileSubRoutes.previewVideo(globalFileId, fileName, shareUuid))
    }

    override fun openDiscoveryPreview(
        eid: String,
        collectionId: Long,
        fileId: Long,
        fileName: String,
        previewKind: String,
    ) {
        navController.navigate(
            MobileSubRoutes.discoveryPreview(eid, collectionId, fileId, fileName, previewKind),
        )
    }

    override fun openProfileSection(
        section: ProfileOverlaySection,
        membershipInitialTab: MembershipInitialTab,
        membershipPresentationMode: MembershipPresentationMode,
    ) {
        navController.navigate(
            MobileSubRoutes.profileSection(
                section,
                membershipInitialTab,
                membershipPresentationMode,
            ),
        )
    }

    override fun openBindPhone(thenNavigateToIdentity: Boolean, onSuccess: (() -> Unit)?) {
        // The callback is stored before navigating, so it is already in the shared state by the
        // time the bind-phone route is on the back stack. A null callback is passed through
        // unchanged.
        navigationState.setBindPhoneSuccessHandler(onSuccess)
        navController.navigate(MobileSubRoutes.bindPhone(thenNavigateToIdentity))
    }

    override fun openBridgeWeb(url: String) {
        // Replace an already open bridge page instead of stacking another one on top
        val current = navController.currentDestination?.route
        // The check compares against the route template, not the filled-in URL, so an open bridge
        // page matches whatever its url is. Popping first means Back from the new page skips the
        // one it replaced.
        if (current == "mobile/bridge_web?url={url}") {
            navController.popBackStack()
        }
        navController.navigate(MobileSubRoutes.bridgeWeb(url))
    }
}
