package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Files card for the store screen, holding the animated folder content, the loading spinner and
 * the action cluster.
 */
@Composable
private fun StoreMobileFilesCard(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    isRoot: Boolean,
    showUploadMenu: Boolean,
    onUploadMenuChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    // One shape is shared by shadow, clip and border so their outlines match.
    val cardShape = ContinuousRoundedCornerShape(6.dp)

    // At root the card is pulled up by filesCardRootOverlap and takes the root top padding.
    // Elsewhere the top padding reuses the bottom padding value.
    Box(
        modifier = modifier
            .offset(y = if (isRoot) -StoreMobileMetrics.filesCardRootOverlap else 0.dp)
            .padding(
                start = StoreMobileMetrics.contentHorizontalInset,
                top = if (isRoot) StoreMobileMetrics.filesCardOuterPaddingTop else StoreMobileMetrics.filesCardOuterPaddingBottom,
                end = StoreMobileMetrics.contentHorizontalInset,
                bottom = StoreMobileMetrics.filesCardOuterPaddingBottom
            )
    ) {
        // Main files card
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appShadow(AppShadowLevel.Level1, cardShape)
                .clip(cardShape)
                .background(colors.screen.card)
                .border(1.dp, colors.border.subtle, cardShape)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Animated directory content; slides forward when going deeper, backward otherwise
                AnimatedContent(
                    targetState = state.path,
                    transitionSpec = {
                        val initialLevel = initialState.count { it == '/' }
                        val targetLevel = targetState.count { it == '/' }
                        if (targetLevel > initialLevel) {
                            // Depth is the count of '/' in the path. For example, "/a" to "/a/b"
                            // goes from 1 to 2, so the new folder enters from the right edge and
                            // the old one leaves to the left.
                            slideInHorizontally { it } togetherWith
                                slideOutHorizontally { -it }
                        } else {
                            // Going up, and moves between paths of equal depth, slide the reverse
                            // way.
                            slideInHorizontally { -it } togetherWith
                                slideOutHorizontally { it }
                        }
                    },
                    label = "folder_transition"
                ) { _ ->
                    StoreMobileFileContent(
                        state = state,
                        onEvent = onEvent
                    )
                }

                // The spinner shows only while the list on screen is empty: search results in
                // search mode, otherwise the file list. Once items are present, loading or
                // searching leaves them uncovered.
                if (
                    (state.isLoading || state.isSearching) &&
                    (if (state.isSearchMode) state.searchResults else state.fileList).isEmpty()
                ) {
                    AppCircularProgress(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // Bottom-right action cluster, hidden in selection mode
                if (!state.isSelectionMode) {
                    // The bottom overlay padding is added so the cluster stays above whatever
                    // overlays the screen bottom.
                    BoxWithConstraints(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                end = AppSpacing.lg,
                                bottom = AppSpacing.lg + LocalAppBottomOverlayPadding.current
                            )
                    ) {
                        StoreDirectoryActionCluster(
                            onClick = { action ->
                                when (action) {
                                    StoreFabAction.Refresh -> onEvent(StoreContract.Event.OnRefreshClicked)
                                    // Upload sends no event here. It opens the upload menu, as a
                                    // long press on refresh does. Picking a target closes the menu
                                    // before sending the event.
                                    StoreFabAction.Upload -> onUploadMenuChange(true)

                                    StoreFabAction.AddFile -> onEvent(StoreContract.Event.OnFabAddFileClicked)
                                    StoreFabAction.AddFolder -> onEvent(StoreContract.Event.OnFabAddFolderClicked)
                                }
                            },
                            onRefreshLongPress = { onUploadMenuChange(true) },
                            showUploadMenu = showUploadMenu,
                            onUploadMenuDismiss = { onUploadMenuChange(false) },
                            onUploadTargetSelected = { target ->
                                onUploadMenuChange(false)
                                onEvent(StoreContract.Event.OnUploadAreaClicked(target))
                            }
                        )
                    }
                }
            }
        }

    }
}


// Breadcrumb click: navigates to the item's path.
private fun breadcrumbBarItemClick(onBreadcrumbClick: (String) -> Unit, item: BreadcrumbItem): Unit = onBreadcrumbClick(item.path)
