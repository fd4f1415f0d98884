/*
 * Draws whichever global modal the shared MainNavigationState currently holds, stacked over the
 * full screen, and a snackbar host pinned to the bottom centre. Each modal's callbacks write back
 * into that same state. They can dismiss the modal, replace it with another route such as a user
 * profile or the relations list, or switch the main tab after opening a chat. A file preview
 * picked inside Discovery is kept in local state rather than in the navigation state. On desktop
 * with a preview callback, a LaunchedEffect hands the preview off once and then clears it;
 * otherwise the preview is drawn in-app until it is dismissed. Scanned QR content goes through
 * handleQrScanContent, and content it reports as plain text only produces a snackbar message.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.close
import anymore.feature_main.generated.resources.qr_scan_unrecognized

import com.syrolin.anymore.feature.discovery.DiscoveryFilePreviewEntry
import com.syrolin.anymore.feature.discovery.DiscoveryNavigator
import com.syrolin.anymore.feature.discovery.DiscoveryPreviewRequest
import com.syrolin.anymore.feature.main.navigation.QrScanHandleResult
import com.syrolin.anymore.feature.main.navigation.handleQrScanContent
import com.syrolin.anymore.feature.messages.navigateToImC2CChat
import com.syrolin.anymore.feature.profile.ProfileRelationsTab
import com.syrolin.anymore.feature.profile.UserProfileEntry
import com.syrolin.anymore.feature.qrscan.QrLoginConfirmEntry
import com.syrolin.anymore.feature.qrscan.QrScanEntry
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.GlobalModalRoute
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSurface
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * 全局弹窗托管层，渲染用户资料、扫码、关系与 Discovery 弹窗，以及 Discovery 文件预览。
 * 桌面端提供 onDesktopDiscoveryPreview 时，预览请求交给该回调处理，本组件不渲染。
 */
@Composable
fun GlobalModalHost(
    navigationState: MainNavigationState,
    isDesktop: Boolean,
    onDesktopDiscoveryPreview: ((DiscoveryPreviewRequest) -> Unit)? = null,
) {
    // Pending Discovery preview; null means none. Discovery's onPreviewFile sets it. The desktop
    // effect below clears it after forwarding, and the in-app preview's onDismiss clears it too.
    // It is remembered so the request survives recomposition.
    var discoveryPreviewRequest by remember { mutableStateOf<DiscoveryPreviewRequest?>(null) }
    val snackbarHostState = rememberAppSnackbarHostState()
    // This scope belongs to the composition, so a snackbar coroutine launched from it is cancelled
    // when GlobalModalHost leaves the composition.
    val snackbarScope = rememberCoroutineScope()
    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the QR callback or the coroutine it launches.
    val unrecognizedQrMessage = stringResource(Res.string.qr_scan_unrecognized)
    // The scanner modal is dismissed before the content is handled, so handling that shows a new
    // modal does not remove it. A PlainText result gets only the snackbar, with the scanner
    // already gone. A Handled result needs nothing further here.
    val handleQrScanResult: (String) -> Unit = { raw: String ->
        navigationState.dismissGlobalModal()
        when (val result = handleQrScanContent(raw, navigationState, isDesktop)) {
            is QrScanHandleResult.PlainText -> {
                // showSnackbar is a suspend call, so it has to run in a coroutine; launching it
                // keeps the detection callback from waiting on it.
                snackbarScope.launch {
                    snackbarHostState.showSnackbar(unrecognizedQrMessage)
                }
            }
            is QrScanHandleResult.Handled -> Unit
        }
    }

    // The modal branch comes first and the snackbar host after it in this Box, so the snackbar is
    // laid over whatever modal is showing.
    Box(modifier = Modifier.fillMaxSize()) {
        // At most one branch renders, chosen by the current route. When the route is null nothing
        // is drawn, but the snackbar host below still stays present.
        when (val modal = navigationState.globalModal) {
            null -> {}
            is GlobalModalRoute.QrLoginConfirm -> {
                // Confirm and cancel behave the same here: each only closes the modal, and no
                // result is passed back to the host.
                QrLoginConfirmEntry(
                    qrId = modal.qrId,
                    onConfirm = { navigationState.dismissGlobalModal() },
                    onCancel = { navigationState.dismissGlobalModal() },
                )
            }
            // QrScan is matched by equality because it carries no data, while the other routes are
            // matched with is so their fields can be read.
            GlobalModalRoute.QrScan -> {
                QrScanEntry(
                    onDismiss = { navigationState.dismissGlobalModal() },
                    onQrDetected = handleQrScanResult,
                )
            }
            // Dimmed full-screen backdrop with a centred card. The card takes 72% width and 88%
            // height on desktop, and 96% and 92% on mobile, with corners clipped to a 16dp
            // continuous rounded shape.
            GlobalModalRoute.Discovery -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.screen.overlay),
                    contentAlignment = Alignment.Center,
                ) {
                    AppSurface(
                        modifier = Modifier
                            .fillMaxWidth(if (isDesktop) 0.72f else 0.96f)
                            .fillMaxHeight(if (isDesktop) 0.88f else 0.92f)
                            .clip(ContinuousRoundedCornerShape(16.dp)),
                        color = AppTheme.colors.screen.card,
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // onPreviewFile only records the request; the blocks after this Box
                            // decide whether it goes to the desktop callback or is shown in-app.
                            // Opening a profile replaces the Discovery modal with a UserProfile
                            // route whose parentPath is "/".
                            DiscoveryNavigator(
                                onPreviewFile = { request -> discoveryPreviewRequest = request },
                                onNavigateToUserProfile = { username ->
                                    navigationState.showGlobalModal(
                                        GlobalModalRoute.UserProfile(
                                            username = username,
                                            parentPath = "/",
                                        ),
                                    )
                                },
                            )
                            // Drawn after the navigator in the same Box, so the close button sits
                            // on top of its content in the top-end corner.
                            AppButton(
                                text = stringResource(Res.string.close),
                                onClick = { navigationState.dismissGlobalModal() },
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(8.dp),
                                style = AppButtonStyle.Text,
                                size = AppButtonSize.Small,
                            )
                        }
                    }
                }
            }
            is GlobalModalRoute.Relations -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.screen.overlay),
                    contentAlignment = Alignment.Center,
                ) {
                    // Same overlay and sizing as the Discovery card, so both modals line up the
                    // same way on each platform.
                    AppSurface(
                        modifier = Modifier
                            .fillMaxWidth(if (isDesktop) 0.72f else 0.96f)
                            .fillMaxHeight(if (isDesktop) 0.88f else 0.92f)
                            .clip(ContinuousRoundedCornerShape(16.dp)),
                        color = AppTheme.colors.screen.card,
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // The starting tab comes from the route; the UserProfile branch
                            // produces 0 for Following and 1 for Followers. Sending a message
                            // opens the chat first, then closes the modal, then selects the
                            // Messages tab for the current platform.
                            RelationsNavigator(
                                initialTabIndex = modal.initialTabIndex,
                                onNavigateToUserProfile = { username ->
                                    navigationState.showGlobalModal(
                                        GlobalModalRoute.UserProfile(
                                            username = username,
                                            parentPath = "/",
                                        ),
                                    )
                                },
                                onSendMessage = { peerUid, displayName, avatarUrl ->
                                    navigateToImC2CChat(peerUid, displayName, avatarUrl)
                                    navigationState.dismissGlobalModal()
                                    if (isDesktop) {
                                        navigationState.selectDesktopTab(DesktopMainTab.Messages)
                                    } else {
                                        navigationState.selectMobileTab(MobileMainTab.Messages)
                                    }
                                },
                            )
                            AppButton(
                                text = stringResource(Res.string.close),
                                onClick = { navigationState.dismissGlobalModal() },
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(8.dp),
                                style = AppButtonStyle.Text,
                                size = AppButtonSize.Small,
                            )
                        }
                    }
                }
            }
            is GlobalModalRoute.UserProfile -> {
                // On desktop this branch draws nothing, so a UserProfile route leaves only the
                // snackbar host showing in this Box.
                if (!isDesktop) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.screen.overlay),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppSurface(
                            modifier = Modifier
                                .fillMaxWidth(if (isDesktop) 0.72f else 0.96f)
                                .fillMaxHeight(if (isDesktop) 0.88f else 0.92f)
                                .clip(ContinuousRoundedCornerShape(16.dp)),
                            color = AppTheme.colors.screen.card,
                        ) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                // Opening profile settings closes the modal before opening the
                                // ProfileHome section in the mobile profile overlay.
                                UserProfileEntry(
                                    username = modal.username,
                                    parentPath = modal.parentPath,
                                    onDismiss = { navigationState.dismissGlobalModal() },
                                    onNavigateToProfileSettings = {
                                        navigationState.dismissGlobalModal()
                                        navigationState.openMobileProfileSection(ProfileOverlaySection.ProfileHome)
                                    },
                                    onNavigateToRelations = { tab ->
                                        val initialTabIndex = when (tab) {
                                            // The exhaustive when maps each tab to an index:
                                            // Following gives 0 and Followers gives 1. A new
                                            // ProfileRelationsTab value will not compile until it
                                            // is mapped here. The resulting Relations route
                                            // replaces the profile modal.
                                            ProfileRelationsTab.Following -> 0
                                            ProfileRelationsTab.Followers -> 1
                                        }
                                        navigationState.showGlobalModal(
                                            GlobalModalRoute.Relations(initialTabIndex),
                                        )
                                    },
                                    onSendMessage = { peerUid, displayName, avatarUrl ->
                                        navigateToImC2CChat(peerUid, displayName, avatarUrl)
                                        navigationState.dismissGlobalModal()
                                        if (isDesktop) {
                                            navigationState.selectDesktopTab(DesktopMainTab.Messages)
                                        } else {
                                            // Same order as in Relations: open the chat, close the
                                            // modal, then select the Messages tab.
                                            navigationState.selectMobileTab(MobileMainTab.Messages)
                                        }
                                    },
                                )
                                AppButton(
                                    text = stringResource(Res.string.close),
                                    onClick = { navigationState.dismissGlobalModal() },
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(8.dp),
                                    style = AppButtonStyle.Text,
                                    size = AppButtonSize.Small,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Aligned bottom-centre and placed last in the Box, so the unrecognised-QR message shows
        // above any open modal.
        AppSnackbarHost(
            state = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }

    // 桌面端且提供了回调时，预览请求交给回调处理；否则在下方应用内渲染预览。
    val useDesktopDiscoveryPreviewWindow = isDesktop && onDesktopDiscoveryPreview != null
    // Keyed on both the request and the mode, so the effect runs again when a new request arrives
    // or when the desktop path becomes available. It returns early when there is no request or no
    // desktop path. Clearing the request after invoking the callback means each request is
    // forwarded once.
    LaunchedEffect(discoveryPreviewRequest, useDesktopDiscoveryPreviewWindow) {
        val request = discoveryPreviewRequest ?: return@LaunchedEffect
        if (!useDesktopDiscoveryPreviewWindow) return@LaunchedEffect
        onDesktopDiscoveryPreview?.invoke(request)
        discoveryPreviewRequest = null
    }

    // The request lives in this host and not in the navigation state, so an in-app preview stays
    // open even after the Discovery modal is dismissed. It closes only when its own onDismiss sets
    // the request back to null.
    if (!useDesktopDiscoveryPreviewWindow) {
        // 未交给回调的预览请求在应用内打开预览层。
        discoveryPreviewRequest?.let { request ->
            DiscoveryFilePreviewEntry(
                request = request,
                onDismiss = { discoveryPreviewRequest = null },
            )
        }
    }
}
