/*
 * Renders the share-view sub-page as an opaque full-screen layer when a ViewShare destination is
 * given. Its link, pickup code and autoDownload flag go to ShareAccessPageEntry, and back calls
 * onDismiss. The files shortcut calls onDismiss and then selects the Files tab of the desktop or
 * mobile tab set, as chosen by isDesktop.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.syrolin.anymore.feature.share.ShareAccessPageEntry
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun ViewShareSubPageOverlay(
    destination: MobileSubDestination.ViewShare?,
    onDismiss: () -> Unit,
    navigationState: MainNavigationState,
    isDesktop: Boolean,
    onOpenPreview: (Int, String, Boolean, String) -> Unit,
    onNavigateToUserProfile: (String) -> Unit = {}
) {
    // A null destination means no share page is open, so nothing is emitted and nothing below is
    // covered.
    if (destination == null) return

    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(20f)
            .background(AppTheme.colors.screen.page)
    ) {
        // onOpenPreview and onNavigateToUserProfile are passed straight through, and the latter
        // defaults to a no-op.
        ShareAccessPageEntry(
            shortUrl = destination.shortUrl,
            pickupCode = destination.pickupCode,
            autoDownload = destination.autoDownload,
            onBack = onDismiss,
            onNavigateToFiles = {
                onDismiss()
                if (isDesktop) {
                    // The overlay is dismissed before the tab switch, and desktop and mobile use
                    // separate tab types in MainNavigationState, so the branch must match
                    // isDesktop.
                    navigationState.selectDesktopTab(DesktopMainTab.Files)
                } else {
                    navigationState.selectMobileTab(MobileMainTab.Files)
                }
            },
            onNavigateToUserProfile = onNavigateToUserProfile,
            onOpenPreview = onOpenPreview
        )
    }
}
