/*
 * Compose UI for the file store screen: zone tabs and a notice banner, a directory tree, the
 * toolbar with breadcrumb or search status and batch actions, the adaptive file grid with paging,
 * grouped list rows and the file cards. Controls report user intent through callbacks, mostly the
 * event function with a StoreContract.Event, and nothing here changes State itself, so each
 * composable redraws from the State it is given. File taps in the cards and in
 * storeFilePrimaryClick follow one order: selection toggle, folder in search, folder, file in
 * search, then the optional onFileClick. The grid emits LoadMore when it is scrolled near its end.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete
import anymore.feature_file_store.generated.resources.batch_move
import anymore.feature_file_store.generated.resources.cancel_selection
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.created_at
import anymore.feature_file_store.generated.resources.deselect_all
import anymore.feature_file_store.generated.resources.directory
import anymore.feature_file_store.generated.resources.dismiss_zone_notice
import anymore.feature_file_store.generated.resources.grid_view
import anymore.feature_file_store.generated.resources.list_view
import anymore.feature_file_store.generated.resources.multi_select
import anymore.feature_file_store.generated.resources.refresh
import anymore.feature_file_store.generated.resources.root_directory
import anymore.feature_file_store.generated.resources.search_results_count
import anymore.feature_file_store.generated.resources.select_all
import anymore.feature_file_store.generated.resources.selected_count
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.show_directory
import anymore.feature_file_store.generated.resources.storage_notice
import anymore.feature_file_store.generated.resources.temp_notice
import anymore.feature_file_store.generated.resources.temporary_area
import anymore.feature_file_store.generated.resources.upload_files
import anymore.feature_file_store.generated.resources.upload_folder
import com.syrolin.anymore.feature.file.R.drawable
import com.syrolin.anymore.feature.file.R.string
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.Event
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FileCardState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.State
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppLoadingIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousCircleShape
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed card height used when uniformGridCell is set, so every grid cell has the same height
 * whatever the name length or the presence of a size or date line.
 */
private val StoreGridUniformCellHeight = 164.dp

/**
 * Two equal-width tabs for the temporary and shared zones; exactly one is selected because both
 * derive from the single isTemp flag. A tap emits SwitchZone with the tab's zone even when that
 * tab is already selected, so the receiver sees repeated taps.
 */
@Composable
internal fun StoreZoneTabRow(
    isTemp: Boolean,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both buttons splits the row width evenly after the sm gap, so the tabs
        // stay the same size whatever the lengths of the two titles.
        StoreZoneAreaButton(
            title = stringResource(Res.string.temporary_area),
            isSelected = isTemp,
            selectedColor = colors.fill.warning,
            onClick = { event(StoreContract.Event.SwitchZone(isTemp = true)) },
            modifier = Modifier.weight(1f),
        )
        StoreZoneAreaButton(
            title = stringResource(Res.string.shared_area),
            isSelected = !isTemp,
            selectedColor = colors.theme.primary,
            onClick = { event(StoreContract.Event.SwitchZone(isTemp = false)) },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Single zone tab. Its text takes selectedColor when selected and the primary text color
 * otherwise, and the background is always that same text color at 10% alpha, so an unselected tab
 * is still faintly tinted rather than transparent.
 */
@Composable
private fun StoreZoneAreaButton(
    title: String,
    isSelected: Boolean,
    selectedColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.xs + 1.dp)
    val textColor = if (isSelected) selectedColor else colors.text.primary
    // Animating the derived background color makes a switch between warning and primary fade over
    // AppMotion.standard() instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = textColor.copy(alpha = 0.10f),
        animationSpec = AppMotion.standard(),
        label = "storeZoneArea",
    )
    // clip comes before the hover highlight and the click modifier so both the highlight and the
    // ripple area follow the rounded shape; the vertical padding is applied last, inside the
    // clickable area, so the whole padded box reacts to taps.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = backgroundColor, shape = shape)
            .appHoverHighlight(shape = shape)
            .uiClickable(onClick = onClick)
            .padding(vertical = AppSpacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
            ),
            color = textColor,
            maxLines = 1,
        )
    }
}

/**
 * Info banner explaining the current zone, with text chosen by isTemp and a close glyph that calls
 * onDismiss. It does not hide itself; the caller decides whether it is shown, for example through
 * shouldShowZoneNotice. inset switches between a rounded tinted card inside the content and a
 * full-width strip.
 */
@Composable
internal fun StoreZoneNoticeBanner(
    isTemp: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    inset: Boolean = false,
) {
    val colors = AppTheme.colors
    val dismissLabel = stringResource(Res.string.dismiss_zone_notice)
    val contentShape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    if (inset) {
                        // The outer horizontal padding is applied before clip and background, so
                        // it acts as a margin around the tinted card; the second padding, after
                        // the background, spaces the text inside it.
                        Modifier
                            .padding(horizontal = AppSpacing.base)
                            .clip(contentShape)
                            .background(colors.theme.primary.copy(alpha = 0.08f), contentShape)
                            .padding(AppSpacing.md)
                    } else {
                        // In the non-inset style the background fills the full width and all
                        // padding lies inside it, so the strip runs edge to edge.
                        Modifier
                            .background(colors.nav.activeBackground)
                            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md)
                    },
                ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        AppUiGlyphIcon(
            glyph = AppUiGlyph.InfoCircle,
            tint = colors.text.link,
            size = AppSize.Icon.sm,
        )
        val noticeText =
            stringResource(
                if (isTemp) Res.string.temp_notice else Res.string.storage_notice,
            )
        AppText(
            text = noticeText,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.labelSmall,
            color = colors.text.secondary,
        )
        // The dismiss target is only icon-sized. The semantics label gives screen readers a name
        // for it, because the glyph inside carries no description of its own.
        Box(
            modifier =
                Modifier
                    .size(AppSize.Icon.sm)
                    .semantics { contentDescription = dismissLabel }
                    .uiClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Close,
                tint = colors.text.placeholder,
                size = AppSize.Icon.sm,
            )
        }
    }
}

/**
 * The banner shows only at the zone root, outside search and while the flag is set. A path of
 * "/docs", or search mode at "/", returns false even when showZoneNotice is true.
 */
internal fun shouldShowZoneNotice(state: StoreContract.State): Boolean {
    return state.path == "/" &&
        !state.isSearchMode &&
        state.showZoneNotice
}

/**
 * Breadcrumb clicks pass the target path through unchanged; the caller chooses the navigation
 * event.
 */
internal fun storeBreadcrumbBarItemClick(onPath: (String) -> Unit, item: BreadcrumbItem) {
    onPath(item.path)
}

/** 目录树卡片。 */
@Composable
internal fun StoreDirectoryTreePanel(
    root: DirectoryNode,
    isLoading: Boolean,
    onToggle: (String) -> Unit,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    enableContextMenu: Boolean = false,
    isTemp: Boolean = true,
    event: (StoreContract.Event) -> Unit = {},
) {
    // The list state feeds both the scrollbar state and the scrollability check below, so all
    // three refer to the same scroll position.
    val lazyListState = rememberLazyListState()
    val scrollbarState = rememberStoreLazyListScrollbarState(lazyListState)
    // The desktop scrollbar is shown only when the list can actually scroll.
    val showDesktopScrollbar by remember {
        derivedStateOf {
            storeDesktopScrollbarEnabled() && (lazyListState.canScrollForward || lazyListState.canScrollBackward)
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The whole tree is one lazy item: DirectoryTreeNodeRow recurses through expanded children
        // itself, so every expanded node is composed eagerly, and lazy recycling only spans the
        // root item, not individual rows.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(vertical = AppSpacing.xs),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(end = if (showDesktopScrollbar) storeDesktopScrollbarGutter else 0.dp),
        ) {
            item {
                DirectoryTreeNodeRow(
                    node = root,
                    depth = 0,
                    onToggle = onToggle,
                    onSelect = onSelect,
                    enableContextMenu = enableContextMenu,
                    isTemp = isTemp,
                    event = event,
                )
            }
        }
        // The spinner is drawn over the tree rather than replacing it, so nodes already loaded
        // stay visible while loading.
        if (isLoading) {
            AppCircularProgress(modifier = Modifier.align(Alignment.Center))
        }
        // The scrollbar is always composed and visibility is passed in, keeping its state alive
        // while the list switches between scrollable and not.
        StoreDesktopScrollbar(
            scrollbarState = scrollbarState,
            visible = showDesktopScrollbar,
        )
    }
}

/**
 * One tree row plus, while expanded, its children drawn recursively at depth + 1. Indentation
 * grows 20dp per level from a 12dp base: depth 0 starts at 12dp and depth 2 at 52dp. A row tap
 * selects the path and a chevron tap toggles it; the two are separate callbacks so expanding does
 * not change the selection.
 */
@Composable
private fun DirectoryTreeNodeRow(
    node: DirectoryNode,
    depth: Int,
    onToggle: (String) -> Unit,
    onSelect: (String) -> Unit,
    enableContextMenu: Boolean = false,
    isTemp: Boolean = true,
    event: (StoreContract.Event) -> Unit = {},
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.xs + 2.dp)
    // The selection tint animates between 0% and 8% alpha of the primary text color, so deselected
    // rows end fully transparent.
    val selectedBackground by
        animateColorAsState(
            targetValue =
                colors.text.primary.copy(
                    alpha = if (node.isSelected) 0.08f else 0f,
                ),
            animationSpec = AppMotion.standard(),
            label = "directoryTreeRowSelected",
        )
    // Only a node whose children have been loaded and came back empty counts as a leaf. A node not
    // yet loaded keeps its chevron even if it later turns out empty, since expanding it is how its
    // children get loaded.
    val hasResolvedNoChildren = node.hasLoadedChildren && node.children.isEmpty()
    // The chevron rotates 90 degrees when expanded; the animation runs on every change of
    // isExpanded, including changes caused by State rather than by a tap.
    val chevronRotation by
        animateFloatAsState(
            targetValue = if (node.isExpanded) 90f else 0f,
            animationSpec = AppMotion.standard(),
            label = "directoryTreeChevron",
        )
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // The context-menu host receives the row tap as onClick and hands back a modifier that the
        // row must apply first, before clip and background, so its gesture handling covers the
        // whole padded row.
        StoreDirectoryTreeContextMenuHost(
            node = node,
            isTemp = isTemp,
            event = event,
            enableContextMenu = enableContextMenu,
            onClick = { onSelect(node.path) },
        ) { modifier ->
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(selectedBackground)
                        .padding(
                            start = 12.dp + depth * 20.dp,
                            end = 12.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The folder glyph has a null content description because the row's name text
                // already identifies the node.
                Box {
                    Icon(
                        painter = painterResource(drawable.feature_file_lucide_folder),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.icon.primary,
                    )
                }
                Text(
                    text = node.name,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.bodySmall,
                    color = colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A directory known to be empty shows no expand chevron.
                if (!hasResolvedNoChildren) {
                    // The chevron has its own clickable and its description switches between
                    // expand and collapse from the current state. Being nested inside the row, its
                    // tap goes to onToggle while taps elsewhere on the row reach onSelect.
                    Icon(
                        painter = painterResource(drawable.feature_file_lucide_chevron_right),
                        contentDescription =
                            stringResource(
                                if (node.isExpanded) {
                                    string.feature_file_directory_collapse
                                } else {
                                    string.feature_file_directory_expand
                                },
                            ),
                        modifier = Modifier
                            .size(18.dp)
                            .rotate(chevronRotation)
                            .clip(ContinuousCircleShape)
                            .clickable { onToggle(node.path) },
                        tint = colors.text.tertiary,
                    )
                }
            }
        }
        // Collapsed nodes compose none of their descendants, so a collapsed subtree costs nothing
        // however deep it is.
        if (node.isExpanded) {
            node.children.forEach { child ->
                DirectoryTreeNodeRow(
                    node = child,
                    depth = depth + 1,
                    onToggle = onToggle,
                    onSelect = onSelect,
                    enableContextMenu = enableContextMenu,
                    isTemp = isTemp,
                    event = event,
                )
            }
        }
    }
}

/**
 * Store header in up to four stacked parts: a breadcrumb or search-status row, an action button
 * row, the batch toolbar in selection mode, then a divider and an optional search bar. Every
 * button only emits an event; the show flags decide which optional controls appear.
 */
@Composable
fun StoreToolbar(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    showNewFolder: Boolean = true,
    showTreeButton: Boolean = false,
    showSearchBar: Boolean = true,
    showDirectoryToggle: Boolean = false,
    onDirectoryToggle: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    Column(modifier = modifier.fillMaxWidth().background(colors.screen.card)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base, vertical = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The directory toggle needs both the flag and a non-null callback; with the flag set
            // but no callback nothing is drawn, rather than an inert button.
            if (showDirectoryToggle && onDirectoryToggle != null) {
                val directoryChipDesc = stringResource(Res.string.show_directory)
                AppIconButton(
                    onClick = onDirectoryToggle,
                    modifier =
                        Modifier.semantics { contentDescription = directoryChipDesc },
                ) {
                    AppUiGlyphIcon(
                        glyph = AppUiGlyph.SidebarLeft,
                        tint = colors.text.secondary,
                        size = AppSize.Icon.sm,
                    )
                }
            }

            Box(modifier = Modifier.weight(1f)) {
                // The breadcrumb is replaced in search mode, since a search result list has no
                // single path to show.
                if (!state.isSearchMode) {
                    StoreBreadcrumbBar(
                        items = state.breadcrumbItems,
                        onNavigate = { event(StoreContract.Event.NavigateToPath(it)) },
                        contentPadding = PaddingValues(0.dp),
                    )
                } else {
                    // A search error message, when present, takes precedence over the count;
                    // otherwise the text is the count of searchResults, for example "3" results
                    // for three cards. The color follows the same null check, so an error is
                    // always drawn in the error fill color.
                    val searchResultText =
                        state.searchErrorMessage?.let { resolveUserMessage(it) }
                            ?: stringResource(Res.string.search_results_count, state.searchResults.size)
                    AppText(
                        text = searchResultText,
                        style = AppTheme.typography.bodySmall,
                        color = if (state.searchErrorMessage != null) colors.fill.error else colors.text.secondary,
                    )
                }
            }
        }

        // Button order here is the visual order. Refresh, multi-select, view mode and both uploads
        // are always shown; Directory and New folder depend on their flags.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showTreeButton) {
                AppButton(
                    text = stringResource(Res.string.directory),
                    onClick = { event(StoreContract.Event.OpenTreeSheet) },
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    fullWidth = false,
                )
            }
            AppButton(
                text = stringResource(Res.string.refresh),
                onClick = { event(StoreContract.Event.Refresh) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            if (showNewFolder) {
                AppButton(
                    text = stringResource(Res.string.create_folder),
                    onClick = { event(StoreContract.Event.NewFolder) },
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    fullWidth = false,
                )
            }
            // One button drives both modes: its label and its event are chosen from
            // isSelectionMode, so the label always matches the event a tap will send.
            AppButton(
                text = if (state.isSelectionMode) stringResource(Res.string.cancel_selection) else stringResource(Res.string.multi_select),
                onClick = {
                    if (state.isSelectionMode) {
                        event(StoreContract.Event.ExitSelectionMode)
                    } else {
                        event(StoreContract.Event.EnterSelectionMode)
                    }
                },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            // The label is picked from isListView while the tap always sends ToggleViewMode; the
            // receiver flips the mode and the label follows on the next State.
            AppButton(
                text = if (state.isListView) stringResource(Res.string.list_view) else stringResource(Res.string.grid_view),
                onClick = { event(StoreContract.Event.ToggleViewMode) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            AppButton(
                text = stringResource(Res.string.upload_folder),
                onClick = { event(StoreContract.Event.UploadFolder) },
                style = AppButtonStyle.Secondary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
            // The primary upload button has a fixed 100dp width so it keeps its size next to the
            // secondary buttons.
            AppButton(
                text = stringResource(Res.string.upload_files),
                onClick = { event(StoreContract.Event.Upload) },
                modifier = Modifier.width(100.dp),
                style = AppButtonStyle.Primary,
                size = AppButtonSize.Small,
                fullWidth = false,
            )
        }

        // The batch toolbar sits between the action row and the divider only while selecting, so
        // entering selection mode makes the header taller.
        if (state.isSelectionMode) {
            StoreBatchToolbar(state = state, onEvent = event)
        }
        AppDivider()
        if (showSearchBar) {
            StoreSearchBar(
                keyword = state.searchKeyword,
                isSearching = state.isSearching,
                onKeywordChange = { event(StoreContract.Event.SearchKeywordChange(it)) },
                onSearch = { event(StoreContract.Event.SubmitSearch) },
                onClear = { event(StoreContract.Event.ClearSearch) },
            )
        }
    }
}

/**
 * Adaptive grid of file cards with paging and a desktop scrollbar. With a 160dp minimum and a
 * 500dp wide grid minus padding, as many columns fit as allow each cell at least minCellSize.
 * showZoneNoticeBanner overrides the default visibility rule when non-null; onFileClick handles
 * taps on plain files.
 */
@Composable
fun StoreFileGrid(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    minCellSize: Dp = 160.dp,
    uniformGridCell: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(AppSpacing.base),
    horizontalSpacing: Dp = AppSpacing.base,
    verticalSpacing: Dp = AppSpacing.base,
    onFileClick: ((StoreContract.FileCardState) -> Unit)? = null,
    enableContextMenu: Boolean = false,
    showZoneNoticeBanner: Boolean? = null,
) {
    val gridState = rememberLazyGridState()
    // Search mode swaps the source list, so paging, keys and the batch toolbar all work on the
    // same list that is drawn.
    val files = if (state.isSearchMode) state.searchResults else state.fileList
    // A null override falls back to shouldShowZoneNotice, while an explicit true or false wins
    // even in search mode or below the root.
    val zoneNotice = showZoneNoticeBanner ?: shouldShowZoneNotice(state)

    // True once the last visible item is within five items of the end of the grid.
    val shouldLoadMore = remember {
        derivedStateOf {
            // visibleItemsInfo also counts the zone notice and loading rows, so the distance to
            // the end is measured in grid items, not files. Example: 40 items with the last
            // visible at index 35 gives 35 >= 35, so loading starts. An empty grid gives
            // totalCount 0 and never triggers.
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalCount = gridState.layoutInfo.totalItemsCount
            totalCount > 0 && lastVisibleItem >= totalCount - 5
        }
    }

    // Keyed on the flag, hasMore and isLoadingMore, so a load that finishes while the end is still
    // in view asks for the next page.
    LaunchedEffect(shouldLoadMore.value, state.hasMore, state.isLoadingMore) {
        // All three conditions are checked again inside the effect, so a restart caused by
        // isLoadingMore turning true does not send a second LoadMore, and hasMore false stops
        // paging.
        if (shouldLoadMore.value && state.hasMore && !state.isLoadingMore) {
            event(StoreContract.Event.LoadMore)
        }
    }

    val scrollbarState = rememberStoreLazyGridScrollbarState(gridState)
    // Same scrollability rule as the directory tree: the gutter and scrollbar appear only when the
    // grid can scroll in either direction.
    val showScrollbar = remember {
        derivedStateOf {
            storeDesktopScrollbarEnabled() &&
                (gridState.canScrollForward || gridState.canScrollBackward)
        }
    }

    // The content lambda is rebuilt when any key changes. Since the whole State is a key, any
    // State change produces a new lambda, and the grid recomposes its item definitions against the
    // current lists.
    val gridContent: LazyGridScope.() -> Unit = remember(
        zoneNotice,
        state,
        event,
        files,
        onFileClick,
        uniformGridCell,
        enableContextMenu,
    ) {
        // The local extension function exists so the returned lambda can call storeFileGridContent
        // with the LazyGridScope receiver bound by the grid.
        fun LazyGridScope.storeGridContent() {
            storeFileGridContent(zoneNotice, files, state, event, onFileClick, uniformGridCell, enableContextMenu)
        }
        { storeGridContent() }
    }

    Box(modifier = modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = minCellSize),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    end = if (showScrollbar.value) storeDesktopScrollbarGutter else 0.dp,
                ),
            state = gridState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            content = gridContent,
        )
        // Drawn after the grid in the same Box so it layers above the grid and lines up with the
        // reserved end gutter.
        StoreDesktopScrollbar(
            scrollbarState = scrollbarState,
            visible = showScrollbar.value,
        )
    }
}

// Grid content of the store file list: optional zone notice, file cards and a loading row.
private fun LazyGridScope.storeFileGridContent(
    showZoneNotice: Boolean,
    fileList: List<FileCardState>,
    state: State,
    onEvent: (Event) -> Unit,
    onFileClick: ((FileCardState) -> Unit)?,
    uniformGridCell: Boolean,
    enableContextMenu: Boolean,
) {
    // The banner spans every column, because maxLineSpan is the full row width in cells, so it is
    // never squeezed into one cell beside a file.
    if (showZoneNotice) {
        // Lazy keys must be unique across the grid, so the fixed "zone_notice" key shares one
        // namespace with the file ids used below.
        item(key = "zone_notice", span = { GridItemSpan(maxLineSpan) }) {
            val temp = state.isTemp
            // Remembering the dismiss lambda per onEvent keeps the banner's onDismiss stable
            // across recompositions unless the event callback itself changes.
            val onDismiss = remember(onEvent) { { onEvent(Event.DismissZoneNotice) } }
            StoreZoneNoticeBanner(
                isTemp = temp,
                onDismiss = onDismiss,
            )
        }
    }

    // Files are keyed by id, so a card keeps its remembered state when the list reorders or pages
    // are appended. Two files with the same id would break the uniqueness that lazy keys require.
    items(
        count = fileList.size,
        key = { index -> fileList[index].id },
    ) { index ->
        StoreFileGridItem(fileList, onEvent, state, onFileClick, uniformGridCell, enableContextMenu)(this, index)
    }

    // The loading row is appended only while a page is loading and spans all columns; it has no
    // key because at most one such row exists.
    if (state.isLoadingMore) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppSpacing.md),
                horizontalArrangement = Arrangement.Center,
            ) {
                AppLoadingIndicator()
            }
        }
    }
}

/**
 * Selection summary with select-all, batch move and, when allowed, batch delete. It works on
 * whichever list is currently drawn, search results or the folder listing, which decides what
 * "all" means.
 */
@Composable
fun StoreBatchToolbar(
    state: State,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier
) {
    val searchResults = if (state.isSearchMode) state.searchResults else state.fileList
    // allSelected is false for an empty list, so the button offers Select all rather than Deselect
    // all when nothing is shown. Example: three files with two ids selected gives false.
    val allSelected = searchResults.isNotEmpty() && searchResults.all { it.id in state.selectedFileIds }
    val hasSelection = state.selectedFileIds.isNotEmpty()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppSpacing.base,
                end = AppSpacing.base,
                top = 0.dp,
                bottom = AppSpacing.md,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is the size of selectedFileIds itself, so ids not in the current list still
        // count.
        AppText(
            text = stringResource(Res.string.selected_count, state.selectedFileIds.size),
            style = AppTheme.typography.bodySmall,
        )
        val selectAllLabel = stringResource(
            if (allSelected) Res.string.deselect_all else Res.string.select_all,
        )
        // The toggle is keyed on allSelected so a tap sends the event matching the label drawn:
        // ClearSelection when everything is selected, otherwise SelectAll.
        val onSelectToggle = remember(allSelected, onEvent) {
            {
                if (allSelected) {
                    onEvent(Event.ClearSelection)
                } else {
                    onEvent(Event.SelectAll)
                }
            }
        }
        AppButton(
            text = selectAllLabel,
            onClick = onSelectToggle,
            style = AppButtonStyle.Text,
            size = AppButtonSize.Small,
        )
        val batchMoveLabel = stringResource(Res.string.batch_move)
        val onBatchMove = remember(onEvent) {
            { onEvent(Event.BatchMove) }
        }
        // Move and delete stay disabled until at least one id is selected, so neither event is
        // sent for an empty selection.
        AppButton(
            text = batchMoveLabel,
            onClick = onBatchMove,
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Small,
            enabled = hasSelection,
        )
        // Delete is shown only when State permits it; move has no such check.
        if (state.canBatchDelete) {
            val batchDeleteLabel = stringResource(Res.string.batch_delete)
            val onBatchDelete = remember(onEvent) {
                { onEvent(Event.BatchDelete) }
            }
            AppButton(
                text = batchDeleteLabel,
                onClick = onBatchDelete,
                style = AppButtonStyle.Destructive,
                size = AppButtonSize.Small,
                enabled = hasSelection,
            )
        }
    }
}

/**
 * List-mode counterpart of storeFileGridContent for a LazyColumn: an optional top spacer, the zone
 * banner, one row per file, then a loading row. The grouped-card, radius, color and row layout
 * parameters are passed through unchanged to each row.
 */
internal fun LazyListScope.storeFileListItems(
    topSpacerHeight: Dp,
    showZoneNotice: Boolean,
    searchResults: List<StoreContract.FileCardState>,
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    groupedCard: Boolean,
    radius: Dp,
    colors: AppColorScheme,
    onFileClick: ((StoreContract.FileCardState) -> Unit)?,
    enableContextMenu: Boolean,
    rowBackground: Color,
    rowHorizontalPadding: Dp,
) {
    // A zero height adds no spacer item at all rather than an empty one, so the first visible item
    // is then the banner or the first file.
    if (topSpacerHeight > 0.dp) {
        item(key = "root_header_spacer") {
            Spacer(Modifier.fillMaxWidth().height(topSpacerHeight))
        }
    }
    if (showZoneNotice) {
        item(key = "zone_notice") {
            StoreZoneNoticeBanner(
                isTemp = state.isTemp,
                onDismiss = remember(onEvent) { { onEvent(StoreContract.Event.DismissZoneNotice) } },
            )
        }
    }
    // File rows are keyed by id, so row state follows the file when the list reorders.
    items(
        count = searchResults.size,
        key = StoreFileListKeyAt({ _, file -> file.id }, searchResults),
        contentType = StoreFileListKeyLambda(searchResults),
    ) { index ->
        StoreFileListItemContent(
            searchResults, groupedCard, searchResults, radius, colors, state, onFileClick ?: {}, onEvent,
            enableContextMenu, rowBackground, rowHorizontalPadding,
        )(this, index)
    }
    // The loading row is added only while a page is loading; it carries no key, so only one such
    // row may exist in the list.
    if (state.isLoadingMore) {
        item {
            Box(Modifier.fillMaxWidth().padding(vertical = AppSpacing.md), contentAlignment = Alignment.Center) {
                AppLoadingIndicator()
            }
        }
    }
}

/**
 * Draws one item of a grouped list as a slice of a single rounded card. Fill and a 1dp border
 * share one outline; first and last items keep their rounded outer edge, and inner edges are
 * pushed out of view.
 */
internal fun Modifier.groupedListItemFrame(
    isFirst: Boolean,
    isLast: Boolean,
    radius: Dp,
    background: Color,
    border: Color,
): Modifier = drawBehind {
    // The border stroke is centered on the path, so half its width would fall outside the outline;
    // the size reduction and translation below compensate.
    val strokeWidth = 1.dp.toPx()
    val radiusPx = radius.toPx()
    // Inner edges extend past the item bounds so only the group's outer corners stay rounded after clipping.
    val seamOverlap = strokeWidth + radiusPx * 2f
    // Example with a 12dp radius at density 1: strokeWidth is 1px and seamOverlap is 25px. A
    // non-first item starts its outline 25px above itself, so the rounded top corners and top
    // border lie above the item and are clipped off.
    val top = if (isFirst) 0f else -seamOverlap
    // A non-last item extends 25px below, so its bottom corners and bottom border are clipped off
    // too. A middle item of height 60 gets an outline height of 110 and shows only straight side
    // borders.
    val bottom = if (isLast) size.height else size.height + seamOverlap
    val height = bottom - top
    // Shrinking by one stroke width and offsetting by half of it keeps the whole border, including
    // its outer half, inside the item width.
    val outline = ContinuousRoundedCornerShape(radius).createOutline(
        size = Size(size.width - strokeWidth, height - strokeWidth),
        layoutDirection = layoutDirection,
        density = this,
    )

    // The clip is set before the translate, so it stays at the item's real bounds; the overlapping
    // outline parts are cut off there.
    withTransform({
        clipRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            clipOp = ClipOp.Intersect,
        )
        translate(
            left = strokeWidth / 2f,
            top = top + strokeWidth / 2f,
        )
    }) {
        // Fill is drawn before the border so the border stays on top along the visible edges.
        drawOutline(
            outline = outline,
            color = background,
        )
        drawOutline(
            outline = outline,
            color = border,
            style = Stroke(width = strokeWidth.toFloat()),
        )
    }
}

/**
 * Grid card for a temporary file. It builds the tap action and the action context, fixes the
 * height when uniformGridCell is set, and delegates layout to TempFileCardBody.
 */
@Composable
fun TempFileCard(
    state: StoreContract.FileCardState.Temp,
    event: (StoreContract.Event) -> Unit,
    renewWindowDays: Int,
    isSearchMode: Boolean = false,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onFileClick: (() -> Unit)? = null,
    uniformGridCell: Boolean = false,
    enableContextMenu: Boolean = false,
) {
    // Same priority as the list click. A non-folder outside search with no onFileClick does nothing
    // when tapped.
    val onClick = remember(state, isSelectionMode, isSearchMode, event, onFileClick) {
        {
            when {
                isSelectionMode -> event(StoreContract.Event.ToggleFileSelection(state.id))
                state.isFolder && isSearchMode -> event(StoreContract.Event.OpenSearchResult(state))
                state.isFolder -> event(StoreContract.Event.OpenFolder(state))
                isSearchMode -> event(StoreContract.Event.OpenSearchResult(state))
                onFileClick != null -> onFileClick()
            }
        }
    }
    // renewWindowDays is passed into the action context, which the body then uses for the menus
    // and the downloaded mark.
    val context = rememberFileActionContext(state, renewWindowDays)
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (uniformGridCell) Modifier.height(StoreGridUniformCellHeight) else Modifier),
        contentPadding = AppSpacing.md,
    ) {
        // Arguments are positional: isSearchMode lands in the body's isSelected slot,
        // uniformGridCell in isHighlighted and isSelected in isChecked. The body forwards the
        // first two to the content composables' search-mode and uniform-cell positions, and the
        // third to the checkbox.
        TempFileCardBody(isSelectionMode, enableContextMenu, state, event, onClick, context, isSearchMode, uniformGridCell, isSelected)
    }
}

// Body of a temp-file card: a context-menu host when menus are enabled outside selection
// mode, otherwise a tappable content column with a selection checkbox or an overflow menu.
@Composable
internal fun ColumnScope.TempFileCardBody(
    selectionMode: Boolean,
    contextMenuEnabled: Boolean,
    temp: StoreContract.FileCardState,
    onEvent: (StoreContract.Event) -> Unit,
    onOpenMenu: () -> Unit,
    context: FileActionContext,
    isSelected: Boolean,
    isHighlighted: Boolean,
    isChecked: Boolean,
) {
    // The context-menu path applies only outside selection mode, so in selection mode a long press
    // or right click never opens a menu and taps only toggle selection.
    if (!selectionMode && contextMenuEnabled) {
        StoreFileContextMenuHost(
            file = temp,
            event = onEvent,
            layout = StoreFileMenuLayout.Grid,
            modifier = Modifier.fillMaxSize(),
            enableContextMenu = true,
            actionContext = context,
            onClick = onOpenMenu,
            isTemp = temp is StoreContract.FileCardState.Temp,
        ) { openMenu, rowModifier ->
            Box(
                modifier = Modifier.fillMaxSize().then(rowModifier),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Temp and Storage both go through the same layout here; the Storage branch
                    // lets this body serve any FileCardState.
                    when (temp) {
                        is StoreContract.FileCardState.Temp -> TempFileCardContent(temp, isSelected, isHighlighted, context.isDownloaded)
                        is StoreContract.FileCardState.Storage -> StorageFileCardContent(temp, isSelected, isHighlighted, context.isDownloaded)
                    }
                }
                // The visible overflow button opens the same menu as the context gesture, through
                // the openMenu action the host supplies.
                StoreFileOverflowButton(openMenu, Modifier.align(Alignment.TopEnd), true)
            }
        }
        // The early return keeps the plain layout below from also being drawn when the
        // context-menu host is used.
        return
    }
    // Without context menus, the whole content column is clickable and the corner control changes
    // with the mode: a checkbox in selection mode, otherwise an overflow menu.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier =
                Modifier.fillMaxSize().clickable {
                    onOpenMenu()
                },
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (temp) {
                        is StoreContract.FileCardState.Temp -> TempFileCardContent(temp, isSelected, isHighlighted, context.isDownloaded)
                        is StoreContract.FileCardState.Storage -> StorageFileCardContent(temp, isSelected, isHighlighted, context.isDownloaded)
                    }
        }
        // The checkbox ignores the new checked value and always sends ToggleFileSelection, so
        // State remains the only source of the checked mark.
        if (selectionMode) {
            val onToggle =
                remember(onEvent, temp) {
                    { _: Boolean -> onEvent(StoreContract.Event.ToggleFileSelection(temp.id)) }
                }
            AppCheckbox(
                checked = isChecked,
                onCheckedChange = onToggle,
                modifier = Modifier.align(Alignment.TopStart),
            )
        } else {
            // This overflow menu owns its own open state, unlike the button in the context-menu
            // path that receives openMenu from the host.
            StoreFileOverflowMenu(
                file = temp,
                event = onEvent,
                modifier = Modifier.align(Alignment.TopEnd),
                layout = StoreFileMenuLayout.Grid,
                flushCorner = true,
                actionContext = context,
                isTemp = temp is StoreContract.FileCardState.Temp,
            )
        }
    }
}

/**
 * Grid card for a stored file. It uses the plain clickable layout in selection mode or outside
 * search, and a context-menu host only when searching outside selection mode. compact and
 * highlighted fill the content's search-mode and uniform-cell positions.
 */
@Composable
private fun StorageFileCard(
    storage: StoreContract.FileCardState.Storage,
    onEvent: (StoreContract.Event) -> Unit,
    onTap: (() -> Unit)?,
    compact: Boolean,
    highlighted: Boolean,
    context: FileActionContext,
    checked: Boolean,
    selectionMode: Boolean,
    searching: Boolean,
    modifier: Modifier = Modifier,
) {
    // Same priority order as storeFilePrimaryClick, written inline: in selection mode even a
    // folder tap only toggles selection instead of opening it.
    val openCard: () -> Unit = {
        when {
            selectionMode -> onEvent(StoreContract.Event.ToggleFileSelection(storage.id))
            storage.isFolder && searching -> onEvent(StoreContract.Event.OpenSearchResult(storage))
            storage.isFolder -> onEvent(StoreContract.Event.OpenFolder(storage))
            searching -> onEvent(StoreContract.Event.OpenSearchResult(storage))
            onTap != null -> onTap()
        }
    }
    AppCard(
        modifier = modifier,
    ) {
        when {
            selectionMode || !searching -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = openCard),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StorageFileCardContent(storage, compact, highlighted, context.isDownloaded)
                    }
                    if (selectionMode) {
                        // The lambda's isChecked argument is unused; every change sends a toggle
                        // and the mark comes back through checked.
                        AppCheckbox(
                            checked = checked,
                            onCheckedChange = { isChecked ->
                                onEvent(
                                    StoreContract.Event.ToggleFileSelection(
                                        storage.id,
                                    ),
                                )
                            },
                            modifier = Modifier.align(Alignment.TopStart),
                        )
                    } else {
                        // isTemp is false on every path of this card, since it only renders
                        // Storage files.
                        StoreFileOverflowMenu(
                            file = storage,
                            event = onEvent,
                            modifier = Modifier.align(Alignment.TopEnd),
                            layout = StoreFileMenuLayout.Grid,
                            flushCorner = true,
                            actionContext = context,
                            isTemp = false,
                        )
                    }
                }
            }
            else -> {
                // In this branch the menu is always enabled and the host receives openCard as its
                // tap action, so a normal tap still opens the file or folder.
                StoreFileContextMenuHost(
                    file = storage,
                    event = onEvent,
                    layout = StoreFileMenuLayout.Grid,
                    modifier = Modifier.fillMaxSize(),
                    enableContextMenu = true,
                    onClick = openCard,
                    actionContext = context,
                    isTemp = false,
                ) { openMenu, rowModifier ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(rowModifier),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            StorageFileCardContent(storage, compact, highlighted, context.isDownloaded)
                        }
                        StoreFileOverflowButton(
                            onClick = openMenu,
                            modifier = Modifier.align(Alignment.TopEnd),
                            flushCorner = true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Cover, name and metadata of a stored file, laid out inside the caller's column. It relies on
 * ColumnScope for the weighted spacer, so it must be called within a Column.
 */
@Composable
internal fun ColumnScope.StorageFileCardContent(
    storage: StoreContract.FileCardState.Storage,
    isSearchMode: Boolean,
    uniformGridCell: Boolean,
    hasLocalCopy: Boolean = false,
) {
    // The downloaded mark shows only for files with a local copy; folders never get it, even when
    // hasLocalCopy is true.
    AppDownloadedCoverMarkBox(
        showsMark = hasLocalCopy && !storage.isFolder,
        markDiameter = 16.dp,
    ) {
        AppFileCoverIcon(
            cover = storage.cover,
            fileName = storage.name,
            isDirectory = storage.isFolder,
            size = 48.dp,
        )
    }

    // In uniform cells the name is centered and capped at two lines with an ellipsis so it fits
    // the fixed height; otherwise it is start-aligned and may wrap without limit.
    AppText(
        text = storage.name,
        modifier = if (uniformGridCell) Modifier.fillMaxWidth() else Modifier,
        style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        textAlign = if (uniformGridCell) TextAlign.Center else TextAlign.Start,
        maxLines = if (uniformGridCell) 2 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
    // In a uniform cell the weighted spacer takes the leftover height, pushing size and date to
    // the bottom of the card; in free-height cells a fixed gap is used instead.
    if (uniformGridCell) {
        Spacer(modifier = Modifier.weight(1f))
    } else {
        Spacer(modifier = Modifier.height(AppSpacing.sm))
    }
    // Folders show no size line.
    if (!storage.isFolder) {
        AppText(
            text = storage.size,
            style = AppTheme.typography.bodySmall,
        )
    }
    // The creation date is hidden in search mode and when blank, so a whitespace-only date adds no
    // empty label.
    if (!isSearchMode && storage.createDate.isNotBlank()) {
        AppText(
            text = stringResource(Res.string.created_at, storage.createDate),
            style = AppTheme.typography.labelSmall,
        )
    }
}

/**
 * Builds the tap action for a file row or card, checked in this order. Example: in selection mode
 * a folder only toggles its selection; outside it a folder in search sends OpenSearchResult and a
 * folder elsewhere sends OpenFolder. A plain file in search sends OpenSearchResult, otherwise
 * onFileClick runs, and with no handler the tap does nothing.
 */
internal fun storeFilePrimaryClick(
    isSelectionMode: Boolean,
    isSearchMode: Boolean,
    file: StoreContract.FileCardState,
    onFileClick: ((StoreContract.FileCardState) -> Unit)?,
    onEvent: (StoreContract.Event) -> Unit
): () -> Unit = {
            when {
                isSelectionMode -> onEvent(StoreContract.Event.ToggleFileSelection(file.id))
                file.isFolder && isSearchMode -> onEvent(StoreContract.Event.OpenSearchResult(file))
                file.isFolder -> onEvent(StoreContract.Event.OpenFolder(file))
                isSearchMode -> onEvent(StoreContract.Event.OpenSearchResult(file))
                onFileClick != null -> onFileClick(file)
            }
        }
