/*
 * Shows the share-access dialog as a dimmed full-screen layer whenever the navigation state holds
 * a pending shareAccessDialog. The dialog's link, pickup code and autoDownload flag go to
 * ShareAccessEntry. Dismissing clears that state. A successful open also clears it first and then
 * asks the sub-page navigation to open the share view.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation
import com.syrolin.anymore.feature.share.ShareAccessEntry
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
internal fun ShareAccessDialogOverlay(
    navigationState: MainNavigationState,
    subPageNavigation: MainSubPageNavigation,
    modifier: Modifier = Modifier
) {
    // With no pending dialog the composable returns before emitting anything, so no layer covers
    // the screen. The Box below uses zIndex 25, above the 20 used by ViewShareSubPageOverlay, so
    // among siblings the dialog draws over an open share page.
    val dialog = navigationState.shareAccessDialog ?: return

    // 弹窗遮罩 + 弹窗内容
    Box(
        modifier = modifier
            .fillMaxSize()
            .zIndex(25f)
            .background(AppTheme.colors.screen.overlay)
    ) {
        // Opening the share dismisses the dialog first and keeps the dialog's autoDownload flag,
        // ignoring the callback's third argument.
        ShareAccessEntry(
            shortUrl = dialog.shortUrl,
            pickupCode = dialog.pickupCode,
            autoDownload = dialog.autoDownload,
            promptsSeparatePickupCode = true,
            onDismiss = navigationState::dismissShareAccessDialog,
            onOpenSuccess = { shortUrl, pickupCode, _ ->
                navigationState.dismissShareAccessDialog()
                subPageNavigation.openViewShare(
                    shortUrl = shortUrl,
                    pickupCode = pickupCode,
                    autoDownload = dialog.autoDownload
                )
            }
        )
    }
}
