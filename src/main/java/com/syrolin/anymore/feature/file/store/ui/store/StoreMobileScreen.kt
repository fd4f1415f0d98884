/*
 * Renders the mobile file store screen from a StoreContract.State, and sends every user action
 * back as a StoreContract.Event through the event callback. At the zone root, and outside search
 * mode, it shows a collapsing header over a pull-to-refresh list or grid. In any other folder, and
 * in search mode, it shows a top bar, a breadcrumb strip and a rounded files card whose content
 * slides sideways when the path changes. Both layouts share one remembered open/closed flag for
 * the draggable upload button's menu. In selection mode a batch bar is placed over the bottom
 * edge, and the jump-to-folder sheet is composed after everything else.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete
import anymore.feature_file_store.generated.resources.batch_move
import anymore.feature_file_store.generated.resources.cancel_selection
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.deselect_all
import anymore.feature_file_store.generated.resources.directory
import anymore.feature_file_store.generated.resources.empty_subtitle
import anymore.feature_file_store.generated.resources.empty_title
import anymore.feature_file_store.generated.resources.files_batch_manage
import anymore.feature_file_store.generated.resources.files_mesh_gradient
import anymore.feature_file_store.generated.resources.grid_view
import anymore.feature_file_store.generated.resources.list_view
import anymore.feature_file_store.generated.resources.page_title
import anymore.feature_file_store.generated.resources.refresh
import anymore.feature_file_store.generated.resources.search
import anymore.feature_file_store.generated.resources.select_all
import anymore.feature_file_store.generated.resources.selected_count
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import anymore.feature_file_store.generated.resources.upload_files
import anymore.feature_file_store.generated.resources.upload_photos_videos
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.DropdownMenuPanelScope
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppAdaptiveMeshBackground
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Chooses between the root layout and the folder layout, then adds the selection batch bar and the
 * jump-to-folder sheet. It keeps no screen state of its own apart from the upload menu flag, so
 * every other visible change has to arrive as a new state value after an event has been handled.
 */
@Composable
fun StoreMobileScreen(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    onOpenSearch: () -> Unit = {},
    onOpenMyShares: () -> Unit = {},
) {
    // Only the top value of these status bar insets is read, and it is passed as the top padding
    // of whichever header is shown.
    val topBarPadding = WindowInsets.statusBars.asPaddingValues()
    // Both conditions are required: for example, path "/" with search mode on gives false, so
    // search results at the root use the folder layout and take their title from the second branch
    // below.
    val isAtRoot = state.path == "/" && !state.isSearchMode
    // Holds whether the upload button's menu is open. It is remembered here rather than inside
    // either layout, so it is passed as showUploadMenu to both and keeps its value when the screen
    // switches between them.
    val uploadLimitChecked = remember { mutableStateOf(false) }
    // Back closes the path picker, or goes up one folder when no overlay or selection is active.
    BackHandler(
        enabled = state.pathPicker != null || (!isAtRoot && !state.isSearchMode &&
            !state.showTreeSheet && !state.showNewFolderDialog && state.shareSheet == null &&
            state.renameDialog == null && state.deleteDialog == null && state.extendDialog == null &&
            state.pathPicker == null && state.uploadBatchLimitDialog == null && !state.isSelectionMode)
    ) {
        // The path picker is checked first, so back always dismisses an open picker, even at the
        // root where the enabled condition would otherwise be false. In every other enabled case
        // back moves to the path that parentDirectoryPath derives from the current one.
        if (state.pathPicker != null) event(StoreContract.Event.DismissPathPicker)
        else event(StoreContract.Event.NavigateToPath(parentDirectoryPath(state.path)))
    }

    // Only the folder layout uses this title. Worked cases: root outside search gives page_title;
    // path "/" in search mode gives the temporary or shared zone name; path "/docs/reports" with a
    // blank last breadcrumb label falls back to the text after the last slash, "reports".
    val rootTitle: String = when {
        isAtRoot -> stringResource(Res.string.page_title)
        state.path == "/" -> if (state.isTemp) stringResource(Res.string.temporary_area) else stringResource(Res.string.shared_area)
        else -> state.breadcrumbItems.lastOrNull()?.label?.takeIf { it.isNotBlank() } ?: state.path.substringAfterLast('/')
    }

    // Children of this Box draw in order, so the background is at the bottom, then the active
    // layout, then the batch bar on top.
    Box(Modifier.fillMaxSize()) {
        // The mesh background fills the whole screen behind both layouts. The root list rows use a
        // transparent background, so it shows through them.
        AppAdaptiveMeshBackground(meshGradient = Res.drawable.files_mesh_gradient, modifier = Modifier.fillMaxSize())

        // The root branch hands layout to StoreMobileRootContent, passing the status bar height so
        // its collapsing header can sit under the status bar itself.
        if (isAtRoot) {
            StoreMobileRootContent(state = state, onEvent = event, onOpenSearch = onOpenSearch, onOpenMyShares = onOpenMyShares,
                showUploadMenu = uploadLimitChecked.value, onUploadMenuChange = { uploadLimitChecked.value = it }, statusBarTopPadding = topBarPadding.calculateTopPadding())
        } else {
            // In the folder layout the files card has weight 1f, so it takes whatever height the
            // top bar and the optional breadcrumb strip leave over.
            Column(Modifier.fillMaxSize()) {
                // The bar is given an opaque tinted background here. Every menu action maps
                // one-to-one onto an event, except search, which goes to the caller's
                // onOpenSearch.
                StoreMobileTopBar(title = rootTitle, transparentBackground = false, statusBarTopPadding = topBarPadding.calculateTopPadding(),
                    isSelectionMode = state.isSelectionMode, isListView = state.isListView, onSearchClick = onOpenSearch,
                    onCancelSelection = { event(StoreContract.Event.ExitSelectionMode) },
                    onToggleViewMode = { event(StoreContract.Event.ToggleViewMode) },
                    onEnterSelectionMode = { event(StoreContract.Event.EnterSelectionMode) },
                    onOpenTreeSheet = { event(StoreContract.Event.OpenTreeSheet) },
                    onRefresh = { event(StoreContract.Event.Refresh) },
                    onNewFolder = { event(StoreContract.Event.NewFolder) })

                // The breadcrumb strip is only shown while browsing a folder. In search mode the
                // card directly follows the top bar.
                if (!state.isSearchMode) {
                    // The zone label becomes the text of the first crumb and is picked from the
                    // same isTemp flag the title uses.
                    val browseLabel = if (state.isTemp) stringResource(Res.string.temporary_area) else stringResource(Res.string.shared_area)
                    StoreMobileBreadcrumbBar(items = state.breadcrumbItems, zoneLabel = browseLabel,
                        onNavigate = { p -> event(StoreContract.Event.NavigateToPath(p)) })
                }

                // isRoot = false means the card gets no upward offset, and its top padding uses
                // the bottom padding metric.
                StoreMobileFilesCard(state = state, onEvent = event, isRoot = false,
                    showUploadMenu = uploadLimitChecked.value, onUploadMenuChange = { uploadLimitChecked.value = it },
                    modifier = Modifier.weight(1f))
            }
        }

        // The batch bar is bottom-aligned and lifted by the shared bottom overlay padding, so it
        // sits above whatever overlay that padding reserves space for.
        if (state.isSelectionMode) {
            StoreMobileBatchBar(state = state, onEvent = event,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = LocalAppBottomOverlayPadding.current))
        }
    }

    // The sheet is composed outside the Box in both layouts and on every recomposition; it
    // receives the full state and event callback and decides for itself what to show.
    StoreJumpToFolderSheet(state = state, event = event)
}

/*
 * Top bar with a leading search button, a centered title and, on the trailing side,
 * either the cancel-selection action or the overflow menu.
 */
@Composable
private fun StoreMobileTopBar(
    title: String,
    transparentBackground: Boolean,
    statusBarTopPadding: Dp,
    isSelectionMode: Boolean,
    isListView: Boolean,
    onSearchClick: () -> Unit,
    onCancelSelection: () -> Unit,
    onToggleViewMode: () -> Unit,
    onEnterSelectionMode: () -> Unit,
    onOpenTreeSheet: () -> Unit,
    onRefresh: () -> Unit,
    onNewFolder: () -> Unit,
) {
    // The theme colors are read once here and reused for the bar background, the icons, the title
    // and the menu anchor.
    val colors = AppTheme.colors
    // The overflow menu's expanded flag is local to this bar. Every menu item sets it back to
    // false before running its action.
    val showMenu = remember { mutableStateOf(false) }
    // The background fills the area behind the status bar, while the top padding pushes the bar's
    // content below it. With transparentBackground false the card color is drawn at 92% alpha.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (transparentBackground) {
                    Color.Transparent
                } else {
                    colors.screen.card.copy(alpha = 0.92f)
                },
            )
            .padding(top = statusBarTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The three children are overlaid in a Box rather than placed in a Row, so the title stays
        // centred across the full width whatever the side slots contain.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppSize.AppBar.height)
                .padding(horizontal = StoreMobileMetrics.topBarHorizontalInset),
            contentAlignment = Alignment.TopStart,
        ) {
            // The leading slot has a fixed width even when it is empty, so hiding the search
            // button in selection mode does not move the title.
            Box(
                modifier = Modifier
                    .width(StoreMobileMetrics.topBarActionSlotWidth)
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The search button is hidden in selection mode; only the trailing cancel action
                // is offered there.
                if (!isSelectionMode) {
                    AppIconButton(onClick = onSearchClick) {
                        Image(
                            painter = painterResource(AppIcons.Desktop.search),
                            contentDescription = stringResource(Res.string.search),
                            modifier = Modifier.size(AppSize.Icon.sm),
                            colorFilter = ColorFilter.tint(colors.text.primary),
                        )
                    }
                }
            }

            // Horizontal padding equal to the slot width on both sides keeps long titles from
            // running under the side slots; they are cut to one line with an ellipsis instead.
            AppText(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = StoreMobileMetrics.topBarActionSlotWidth),
                style = AppTheme.typography.titleMedium,
                color = colors.text.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The trailing slot has the same fixed width as the leading one, which keeps the
            // centred title symmetric.
            Box(
                modifier = Modifier
                    .width(StoreMobileMetrics.topBarActionSlotWidth)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // In selection mode the trailing slot shows a text button at least the minimum
                // touch height that leaves selection mode, in place of the overflow menu.
                if (isSelectionMode) {
                    Box(
                        modifier = Modifier
                            .height(AppSize.Touch.targetMin)
                            .uiClickable(onClick = onCancelSelection)
                            .padding(horizontal = AppSpacing.xs),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = stringResource(Res.string.cancel_selection),
                            style = AppTheme.typography.bodyMedium.copy(fontSize = 12.sp),
                            color = colors.theme.primary,
                            maxLines = 1,
                        )
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The menu opens below its ellipsis anchor, aligned to its end edge with a
                        // 4dp gap. Tapping the anchor only sets the flag; the AppContextMenu call
                        // handles showing and dismissing.
                        AppContextMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                            side = AnchorSide.Bottom,
                            alignment = AnchorAlignment.End,
                            sideOffset = 4.dp,
                            anchor = {
                                Box(
                                    modifier = Modifier
                                        .size(AppSize.Touch.targetMin)
                                        .uiClickable(onClick = { showMenu.value = true }),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    AppUiGlyphIcon(
                                        glyph = AppUiGlyph.EllipsisCircle,
                                        tint = colors.text.primary,
                                        size = StoreMobileRootMetrics.moreMenuIconSize,
                                    )
                                }
                            },
                        ) {
                            // The label depends on isListView, and tapping the item closes the
                            // menu before asking the caller to switch between list and grid.
                            AppContextMenuItem(
                                text = if (isListView) {
                                    "表格视图"
                                } else {
                                    "列表视图"
                                },
                                onClick = {
                                    showMenu.value = false
                                    onToggleViewMode()
                                },
                            )
                            // This item and the three after it follow the same order: close the
                            // menu first, then call the matching callback, so the menu never stays
                            // open over whatever the action opens.
                            AppContextMenuItem(
                                text = "多选模式",
                                onClick = {
                                    showMenu.value = false
                                    onEnterSelectionMode()
                                },
                            )
                            AppContextMenuItem(
                                text = "树形视图",
                                onClick = {
                                    showMenu.value = false
                                    onOpenTreeSheet()
                                },
                            )
                            AppContextMenuItem(
                                text = "刷新",
                                onClick = {
                                    showMenu.value = false
                                    onRefresh()
                                },
                            )
                            AppContextMenuItem(
                                text = "新建文件夹",
                                onClick = {
                                    showMenu.value = false
                                    onNewFolder()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reads the same Boolean flag that setMenuExpanded writes.
 */
private fun isMenuExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * The items of StoreMobileTopBarContextMenu call this to close the menu before they run their
 * action.
 */
private fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Builds five menu items separated by dividers inside a given DropdownMenuPanelScope. Each item
 * closes the menu through the shared MutableState and then calls its callback. Each click lambda
 * is remembered with only its callback as key, so a new lambda is built only when that callback
 * changes.
 */
@Composable
private fun StoreMobileTopBarContextMenu(
    isListView: Boolean,
    onToggleView: () -> Unit,
    onBatchManage: () -> Unit,
    onDirectory: () -> Unit,
    onRefresh: () -> Unit,
    onCreateFolder: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    scope: DropdownMenuPanelScope,
) {
    // Here the label is list_view while isListView is true and grid_view otherwise, all taken from
    // string resources.
    scope.AppContextMenuItem(
        text = if (isListView) stringResource(Res.string.list_view) else stringResource(Res.string.grid_view),
        onClick = remember(onToggleView) {
            {
                setMenuExpanded(menuExpanded, false)
                onToggleView()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        text = stringResource(Res.string.files_batch_manage),
        onClick = remember(onBatchManage) {
            {
                setMenuExpanded(menuExpanded, false)
                onBatchManage()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        text = stringResource(Res.string.directory),
        onClick = remember(onDirectory) {
            {
                setMenuExpanded(menuExpanded, false)
                onDirectory()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        text = stringResource(Res.string.refresh),
        onClick = remember(onRefresh) {
            {
                setMenuExpanded(menuExpanded, false)
                onRefresh()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        text = stringResource(Res.string.create_folder),
        onClick = remember(onCreateFolder) {
            {
                setMenuExpanded(menuExpanded, false)
                onCreateFolder()
            }
        },
    )
}

/**
 * Shows the path as a horizontally scrolling row of crumbs, with a one-pixel divider underneath.
 * Only crumbs before the last one can be tapped, and a tap passes that crumb's path to onNavigate.
 */
@Composable
private fun StoreMobileBreadcrumbBar(
    items: List<BreadcrumbItem>,
    zoneLabel: String,
    onNavigate: (String) -> Unit,
) {
    // The theme colors are read once for the bar background, the separators, the crumb text and
    // the divider below.
    val colors = AppTheme.colors
    // The root crumb always shows the zone label; other root entries are dropped
    val crumbs = buildList {
        // Whatever the incoming list holds, the first crumb always has path "/", so tapping it
        // returns to the zone root.
        add(BreadcrumbItem("/", zoneLabel))
        // Example: items [("/", ""), ("/a", "a"), ("/a/b", "b")] become [("/", zoneLabel), ("/a",
        // "a"), ("/a/b", "b")], because the first entry is dropped and any later "/" entry is
        // filtered out.
        addAll(items.drop(1).filter { it.path != "/" })
    }
    // With horizontalScroll a deep path scrolls sideways rather than wrapping, and the padding is
    // applied inside the scrolling area.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colors.screen.card.copy(alpha = 0.88f))
            .border(0.dp, Color.Transparent)
            .horizontalScroll(rememberScrollState())
            .padding(
                horizontal = StoreMobileMetrics.contentHorizontalInset,
                vertical = AppSpacing.sm,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A "›" separator comes before every crumb except the first, so n crumbs give n−1
        // separators.
        crumbs.forEachIndexed { index, item ->
            if (index > 0) {
                AppText(
                    text = "›",
                    style = AppTheme.typography.listMeta,
                    color = colors.text.secondary,
                )
            }
            // A blank root label falls back to the zone label. Any other blank label falls back to
            // the last path segment, for example "/a/b" gives "b".
            val label = if (item.path == "/" && item.label.isBlank()) {
                zoneLabel
            } else {
                item.label.ifBlank { item.path.substringAfterLast('/') }
            }
            // The last crumb stands for the current folder: it is drawn semibold in primary text
            // and gets no click handler.
            val isLast = index == crumbs.lastIndex
            // The rounded clip is applied before the optional click modifier, so the press
            // feedback of a clickable crumb follows the rounded corners.
            AppText(
                text = label,
                style = AppTheme.typography.bodySmall.copy(
                    fontWeight = if (isLast) FontWeight.SemiBold else FontWeight.Normal,
                ),
                color = if (isLast) colors.text.primary else colors.theme.primary,
                modifier = Modifier.clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                    .then(
                        if (!isLast) Modifier.uiClickable(
                            onClick = remember(item, onNavigate) {
                                { onNavigate(item.path) }
                            },
                        ).padding(vertical = AppSpacing.xxs)
                        else Modifier
                    ),
            )
        }
    }
    // The divider is a sibling of the Row, so it appears in the caller's Column directly below the
    // breadcrumb strip.
    Box(
        modifier = Modifier.fillMaxWidth().height(1.dp).background(colors.border.divider)
    )
}

/**
 * Wraps the current folder's content in a shadowed, bordered card, draws a spinner over it while
 * there is nothing yet to show, and floats the upload button in its bottom-right corner outside
 * selection mode.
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
    // One shape is shared by the shadow, the clip and the border, so all three follow the same 6dp
    // continuous corners.
    val cardShape = ContinuousRoundedCornerShape(6.dp)

    // When isRoot is true the card is moved up by filesCardRootOverlap and uses the larger top
    // padding. The folder layout passes false, so it uses the bottom padding value on both edges
    // and no offset.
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
            // This Box stacks the animated content, the spinner and the action cluster, with the
            // later ones drawn on top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Animated directory content; slides forward when going deeper, backward otherwise
                AnimatedContent(
                    targetState = state,
                    transitionSpec = {
                        val initialLevel = initialState.path.count { it == '/' }
                        val targetLevel = targetState.path.count { it == '/' }
                        if (targetLevel > initialLevel) {
                            // Deeper example: "/a" has level 1 and "/a/b" has level 2, so the new
                            // pane enters from the right by its full width while the old one
                            // leaves to the left.
                            slideInHorizontally { it } togetherWith
                                slideOutHorizontally { -it }
                        } else {
                            // When the target is not deeper, the slides run the other way: the new
                            // pane enters from the left and the old one leaves to the right.
                            slideInHorizontally { -it } togetherWith
                                slideOutHorizontally { it }
                        }
                    },
                    contentKey = { it.path },
                    label = "folder_transition"
                ) { paneState ->
                    StoreMobileFileContent(
                        state = paneState,
                        onEvent = onEvent
                    )
                }

                // The spinner checks the list that is actually shown, the search results in search
                // mode and the folder list otherwise. If that list already has items, loading runs
                // with no overlay.
                if (
                    (state.isLoading || state.isSearching) &&
                    (if (state.isSearchMode) state.searchResults else state.fileList).isEmpty()
                ) {
                    // The spinner is drawn over an empty content pane; StoreMobileFileContent
                    // renders nothing while it is loading with an empty list.
                    AppCircularProgress(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // Bottom-right action cluster, hidden in selection mode
                if (!state.isSelectionMode) {
                    // BoxWithConstraints exposes the space available to this padded corner box,
                    // and the upload button uses it to limit how far it can be dragged.
                    BoxWithConstraints(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                end = AppSpacing.lg,
                                bottom = AppSpacing.lg + LocalAppBottomOverlayPadding.current
                            )
                    ) {
                        // The upload menu flag and its setter are passed on unchanged, so the menu
                        // state still lives in StoreMobileScreen.
                        StoreMobileFilesCardContent(showUploadMenu, onUploadMenuChange, onEvent)
                    }
                }
            }
        }

    }
}

// Breadcrumb click: navigates to the item's path.
private fun breadcrumbBarItemClick(onBreadcrumbClick: (String) -> Unit, item: BreadcrumbItem): Unit = onBreadcrumbClick(item.path)

/**
 * Builds the remembered upload, media upload and new folder callbacks, then shows the upload
 * button. The constraints of the enclosing BoxWithConstraints become its drag bounds. The first
 * two parameters are the upload menu's open flag and its setter, forwarded as expanded and
 * onExpandedChange.
 */
@Composable
private fun BoxWithConstraintsScope.StoreMobileFilesCardContent(
    isFilesCardVisible: Boolean,
    onFilesCardVisibilityChange: (Boolean) -> Unit,
    onEvent: (StoreContract.Event) -> Unit
) {
    // All three lambdas are remembered with onEvent as the key, so the button gets the same
    // instances until the event callback changes.
    val onUpload = remember(onEvent) { { onEvent(StoreContract.Event.Upload) } }
    val onUploadMedia = remember(onEvent) { { onEvent(StoreContract.Event.UploadMedia) } }
    val onCreateFolder = remember(onEvent) { { onEvent(StoreContract.Event.NewFolder) } }
    StoreMobileUploadFab(
        isFilesCardVisible,
        onFilesCardVisibilityChange,
        onUpload,
        onUploadMedia,
        onCreateFolder,
        constraints
    )
}

/**
 * Picks one of four outcomes for one folder pane: nothing, an empty state, a list or a grid. It
 * uses the pane's own state, so a pane that is sliding out keeps its old files.
 */
@Composable
private fun StoreMobileFileContent(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit
) {
    // Rows are drawn with the card color; the root layout passes a transparent color for its rows
    // instead.
    val card = AppTheme.colors.screen.card
    // Search mode reads searchResults and ignores fileList; every other case reads fileList.
    val files = if (state.isSearchMode) state.searchResults else state.fileList
    // Only isLoading is checked here, so an empty list while searching but not loading falls
    // through to the empty state.
    val showLoading = state.isLoading && files.isEmpty()
    // The bottom space covers whatever floats over the content: 72dp for the batch bar in
    // selection mode, otherwise the button size plus lg spacing, in both cases plus the shared
    // bottom overlay padding.
    val ctaSpace = if (state.isSelectionMode) 72.dp else (StoreMobileMetrics.fabSize + AppSpacing.lg)
    val filesCardBottomPadding = ctaSpace + LocalAppBottomOverlayPadding.current
    val filesCardInnerPadding = StoreMobileMetrics.filesCardInnerPadding
    // The same bottom padding is used for the empty state box below, so the list, the grid and the
    // empty state all leave room for the floating controls.
    val contentPadding = PaddingValues(
        start = filesCardInnerPadding,
        top = filesCardInnerPadding,
        end = filesCardInnerPadding,
        bottom = filesCardBottomPadding
    )
    // The lambda is remembered with onEvent as the key, so the list and grid get a stable instance
    // and every tap becomes an OpenFilePrimary event for that file.
    val openFilePrimary = remember(onEvent) {
        { file: StoreContract.FileCardState ->
            onEvent(StoreContract.Event.OpenFilePrimary(file))
        }
    }
    when {
        // An empty branch, so during this state the card shows only the spinner drawn over it by
        // StoreMobileFilesCard.
        showLoading -> {
            // 加载中且列表为空时不渲染内容。
        }
        // The empty state sits in a column 420dp tall, centred in the space the padding leaves.
        files.isEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = filesCardInnerPadding,
                        top = filesCardInnerPadding,
                        end = filesCardInnerPadding,
                        bottom = filesCardBottomPadding
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(420.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppEmptyState(
                        title = stringResource(Res.string.empty_title),
                        modifier = Modifier.fillMaxWidth(),
                        subtitle = stringResource(Res.string.empty_subtitle)
                    )
                }
            }
        }
        // The list receives the card color for its rows and the padding that keeps the last row
        // above the floating controls.
        state.isListView -> {
            StoreFileList(
                state = state,
                event = onEvent,
                contentPadding = contentPadding,
                rowBackgroundColor = card,
                onFileClick = openFilePrimary
            )
        }
        else -> {
            // The grid is called without explicit column or spacing arguments, unlike the root
            // layout's two-column grid.
            StoreMobileFileGrid(
                state = state,
                event = onEvent,
                contentPadding = contentPadding,
                onFileClick = openFilePrimary
            )
        }
    }
}

// Floating upload button that opens a context menu and can be dragged within the parent bounds.
@Composable
private fun StoreMobileUploadFab(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onUpload: () -> Unit,
    onUploadMedia: () -> Unit,
    onCreateFolder: () -> Unit,
    parentConstraints: Constraints,
) {
    // The theme colors are read once for the button fill and the plus glyph's tint.
    val colors = AppTheme.colors
    val density = LocalDensity.current
    // These lines convert the button size, the lg spacing and the overlay padding to pixels,
    // because the drag offset is kept and limited in pixels.
    val fabSizePx = with(density) { StoreMobileMetrics.fabSize.toPx() }
    val spacingPx = with(density) { AppSpacing.lg.toPx() }
    val bottomOverlayPx = with(density) { LocalAppBottomOverlayPadding.current.toPx() }
    val bottomInsetPx = bottomOverlayPx + spacingPx
    // The offset is measured from the button's resting place in the bottom-end corner. Since it
    // can only move left or up, both components stay between a negative minimum and zero.
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // Example: with maxWidth 1080px, a 168px button and 48px spacing, minX = −(1080 − 168 − 96) =
    // −816. If the space is too narrow the value inside is limited to zero or more, so minX is
    // never positive.
    val minX = -(
            parentConstraints.maxWidth.toFloat() -
                fabSizePx -
                spacingPx * 2f
            ).coerceAtLeast(0f)
    // Example: with maxHeight 2000px, a 168px button, 48px spacing and a 100px overlay,
    // bottomInsetPx is 148 and minY = −(2000 − 168 − 48 − 148) = −1636.
    val minY = -(
            parentConstraints.maxHeight.toFloat() -
                fabSizePx -
                spacingPx -
                bottomInsetPx
            ).coerceAtLeast(0f)
    // The stored offset is limited again here on every recomposition, so a smaller parent area
    // pulls the button back inside without the drag state being rewritten.
    val clampedOffset = Offset(
        x = dragOffset.x.coerceIn(minX, 0f),
        y = dragOffset.y.coerceIn(minY, 0f),
    )
    // The offset modifier is applied to the menu itself, so the anchor and its popup move together
    // when the button is dragged.
    AppContextMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
        modifier = Modifier.offset {
            // The offset is read inside the lambda, at placement time, and the pixel values are
            // cut to Int.
            IntOffset(clampedOffset.x.toInt(), clampedOffset.y.toInt())
        },
        side = AnchorSide.Top,
        alignment = AnchorAlignment.End,
        sideOffset = -StoreMobileMetrics.fabCircleCornerInset,
        alignmentOffset = -(StoreMobileMetrics.fabSize - StoreMobileMetrics.fabCircleCornerInset),
        anchor = {
            val fabShape = CircleShape
            Box(
                modifier = Modifier
                    .size(StoreMobileMetrics.fabSize)
                    .appShadow(
                        level = AppShadowLevel.Level2,
                        shape = fabShape,
                    )
                    .clip(fabShape)
                    .background(colors.theme.primary)
                    .uiClickable {
                        // A tap only opens the menu; each item closes it again before running its
                        // action.
                        onExpandedChange(true)
                    }
                    .pointerInput(minX, minY) {
                        // Starting a drag closes an open menu, so the popup does not stay at its
                        // old place while the button moves.
                        detectDragGestures(
                            onDragStart = { onExpandedChange(false) },
                        ) { change, dragAmount ->
                            change.consume()
                            // Each drag step is added to the offset and limited at once. Consuming
                            // the change keeps the same pointer movement from also reaching other
                            // gesture handlers.
                            dragOffset = Offset(
                                x = (dragOffset.x + dragAmount.x).coerceIn(minX, 0f),
                                y = (dragOffset.y + dragAmount.y).coerceIn(minY, 0f),
                            )
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                AppUiGlyphIcon(
                    glyph = AppUiGlyph.Plus,
                    tint = colors.text.onPrimary,
                    size = StoreMobileMetrics.fabIconSize,
                )
            }
        },
    ) {
        // Each menu item closes the menu through onExpandedChange(false) before calling its
        // action, in the same order used by the top bar menu.
        AppContextMenuItem(
            stringResource(Res.string.upload_files),
            {
                onExpandedChange(false)
                onUpload()
            },
        )
        AppContextMenuDivider()
        AppContextMenuItem(
            stringResource(Res.string.upload_photos_videos),
            {
                onExpandedChange(false)
                onUploadMedia()
            },
        )
        AppContextMenuDivider()
        AppContextMenuItem(
            stringResource(Res.string.create_folder),
            {
                onExpandedChange(false)
                onCreateFolder()
            },
        )
    }
}

// Batch action bar for the store list: a select-all toggle, a batch move button and,
// when allowed, a batch delete button.
@Composable
private fun StoreMobileBatchBar(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme colors are read once for the divider, the bar background and the action labels.
    val colors = AppTheme.colors

    // The divider and the action row are stacked, so a one-pixel line separates the bar from the
    // content above it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.divider),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.screen.card)
                .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight does not fill, so the count takes only the width it needs and the actions
            // follow right after it.
            AppText(
                text = stringResource(Res.string.selected_count, state.selectedFileIds.size),
                style = AppTheme.typography.bodySmall,
                modifier = Modifier.weight(1f, fill = false),
            )

            // The select-all check uses the same list the content shows, the search results in
            // search mode or the folder list otherwise.
            val items = if (state.isSearchMode) state.searchResults else state.fileList
            // An empty list gives false, so the button shows select_all. For example, three items
            // with all three ids selected give true and the button offers deselect_all.
            val allSelected = items.isNotEmpty() && items.all { it.id in state.selectedFileIds }

            // The click lambda is remembered with allSelected as a key, so its action always
            // matches the label currently shown.
            Box(
                modifier = Modifier
                    .height(AppSize.Touch.targetMin)
                    .uiClickable(
                        onClick = remember(allSelected, onEvent) {
                            {
                                // When everything is selected a tap sends ClearSelection,
                                // otherwise SelectAll; the bar itself does not change the
                                // selection.
                                if (allSelected) {
                                    onEvent(StoreContract.Event.ClearSelection)
                                } else {
                                    onEvent(StoreContract.Event.SelectAll)
                                }
                            }
                        },
                    )
                    .padding(horizontal = AppSpacing.xs),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = stringResource(if (allSelected) Res.string.deselect_all else Res.string.select_all),
                    style = AppTheme.typography.bodySmall,
                    color = colors.theme.primary,
                    maxLines = 1,
                )
            }

            // Batch move is disabled while the selection is empty.
            AppIconButton(
                onClick = remember(onEvent) { { onEvent(StoreContract.Event.BatchMove) } },
                enabled = state.selectedFileIds.isNotEmpty(),
                content = {
                    AppText(
                        text = stringResource(Res.string.batch_move),
                        style = AppTheme.typography.bodySmall,
                        color = colors.theme.primary,
                    )
                },
            )

            // The delete action only appears when the state allows it, and it is also disabled
            // while the selection is empty; its label uses the error fill color.
            if (state.canBatchDelete) {
                AppIconButton(
                    onClick = remember(onEvent) { { onEvent(StoreContract.Event.BatchDelete) } },
                    enabled = state.selectedFileIds.isNotEmpty(),
                    content = {
                        AppText(
                            text = stringResource(Res.string.batch_delete),
                            style = AppTheme.typography.bodySmall,
                            color = colors.fill.error,
                        )
                    },
                )
            }
        }
    }
}

// Root content composable that lays out the store screen inside a
// BoxWithConstraints and keeps the list and grid scroll states.
@Composable
private fun StoreMobileRootContent(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenMyShares: () -> Unit,
    showUploadMenu: Boolean,
    onUploadMenuChange: (Boolean) -> Unit,
    statusBarTopPadding: Dp,
) {
    // Both scroll states are created whatever the view mode, so switching between list and grid
    // keeps each one's position, and the header progress can read whichever is active.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    // BoxWithConstraints supplies maxWidth for the header sizing and the scope the body needs to
    // align its overlays.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        storeMobileRootContentBody(
            statusBarTopPadding = statusBarTopPadding,
            state = state,
            onEvent = onEvent,
            onOpenSearch = onOpenSearch,
            onOpenMyShares = onOpenMyShares,
            listState = listState,
            gridState = gridState,
            showUploadMenu = showUploadMenu,
            onUploadMenuChange = onUploadMenuChange,
        )
    }
}

/**
 * Root body of the mobile store screen: the pull-to-refresh list or grid, the empty and loading states,
 * the collapsing header and, outside selection mode, the floating actions.
 */
@Composable
internal fun BoxWithConstraintsScope.storeMobileRootContentBody(
    statusBarTopPadding: Dp,
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenMyShares: () -> Unit,
    listState: LazyListState,
    gridState: LazyGridState,
    showUploadMenu: Boolean,
    onUploadMenuChange: (Boolean) -> Unit,
) {
    val density = LocalDensity.current
    // The expanded header height depends on the status bar inset and the available width. The same
    // value becomes the spacer at the top of the list or grid, so the first item starts just below
    // the expanded header.
    val headerExpandedHeight = StoreMobileRootMetrics.expandedSlotHeight(statusBarTopPadding, maxWidth)
    val collapsedHeaderHeight = StoreMobileRootMetrics.collapsedHeight(statusBarTopPadding)
    // The collapse range is the pixel gap between expanded and collapsed heights, kept at 1 or
    // more, so it stays positive even if the two heights match.
    val collapseRangePx = with(density) {
        (headerExpandedHeight - collapsedHeaderHeight).toPx().coerceAtLeast(1f)
    }
    // Scroll offset of the content, capped at the collapse range once the first item has scrolled away.
    val headerCollapseProgress by remember(state.isListView, collapseRangePx) {
        // derivedStateOf reports a new value only when the result changes, not on every scroll
        // frame. The remember keys rebuild it when the view or collapse range changes, so it reads
        // the state of whichever layout is shown.
        derivedStateOf {
            val itemIndex: Int
            val itemScrollOffset: Int
            if (state.isListView) {
                itemIndex = listState.firstVisibleItemIndex
                itemScrollOffset = listState.firstVisibleItemScrollOffset
            } else {
                itemIndex = gridState.firstVisibleItemIndex
                itemScrollOffset = gridState.firstVisibleItemScrollOffset
            }
            // Example: with the first item still at index 0 and scrolled by 120px, the result is
            // 120. Once index 1 or later is first visible, the result is the full collapse range.
            if (itemIndex > 0) collapseRangePx else itemScrollOffset.toFloat()
        }
    }
    // The rest of this body reads the list that is actually shown: search results in search mode,
    // the folder list otherwise.
    val visibleFiles = if (state.isSearchMode) state.searchResults else state.fileList
    // A load with nothing to show is treated as blocking and drawn as a centred spinner. A load
    // with items already shown uses the pull-to-refresh indicator instead.
    val showBlockingLoading = state.isLoading && visibleFiles.isEmpty()
    val showNonBlockingRefresh = state.isLoading && visibleFiles.isNotEmpty()
    // The floating controls take 72dp in selection mode and the button size plus lg spacing
    // otherwise; the shared bottom overlay padding is added on top.
    val bottomOverlayHeight = if (state.isSelectionMode) 72.dp else StoreMobileMetrics.fabSize + AppSpacing.lg
    val totalOverlayHeight = bottomOverlayHeight + LocalAppBottomOverlayPadding.current
    // Pulling sends Refresh, and the indicator stays visible while showNonBlockingRefresh is true.
    val onRefresh = remember(onEvent) { { onEvent(StoreContract.Event.Refresh) } }

    AppPullToRefreshBox(
        isRefreshing = showNonBlockingRefresh,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // List rows are transparent here, so the mesh background shows through. The list also gets
        // the root scroll state that the header progress reads.
        if (state.isListView) {
            StoreFileList(
                state = state,
                event = onEvent,
                contentPadding = PaddingValues(bottom = totalOverlayHeight),
                rowBackgroundColor = Color.Transparent,
                onFileClick = remember(onEvent) {
                    { file: StoreContract.FileCardState -> onEvent(StoreContract.Event.OpenFilePrimary(file)) }
                },
                listState = listState,
                topSpacerHeight = headerExpandedHeight,
                showZoneNoticeBanner = shouldShowZoneNotice(state) && visibleFiles.isNotEmpty(),
            )
        } else {
            // The root grid always has two fixed columns with 12dp gaps and base spacing at the
            // sides. Its top spacer equals the expanded header height, as in the list.
            StoreMobileFileGrid(
                state = state,
                event = onEvent,
                contentPadding = PaddingValues(
                    start = AppSpacing.base,
                    end = AppSpacing.base,
                    bottom = totalOverlayHeight,
                ),
                horizontalSpacing = 12.dp,
                verticalSpacing = 12.dp,
                onFileClick = remember(onEvent) {
                    { file: StoreContract.FileCardState -> onEvent(StoreContract.Event.OpenFilePrimary(file)) }
                },
                gridState = gridState,
                columns = GridCells.Fixed(2),
                topSpacerHeight = headerExpandedHeight,
                showZoneNoticeBanner = shouldShowZoneNotice(state) && visibleFiles.isNotEmpty(),
            )
        }

        // The empty state is skipped while a blocking load is running, so the spinner below and
        // the empty message never appear together.
        if (visibleFiles.isEmpty() && !showBlockingLoading) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = headerExpandedHeight,
                        bottom = totalOverlayHeight,
                    ),
            ) {
                // The minimum height equals the viewport, and the two equal-weight spacers share
                // any leftover height above and below the empty state. The scroll modifier lets a
                // tall banner and empty state still be reached.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The banner's dismiss button sends DismissZoneNotice, and
                    // shouldShowZoneNotice decides from the state whether the banner appears.
                    if (shouldShowZoneNotice(state)) {
                        StoreZoneNoticeBanner(
                            isTemp = state.isTemp,
                            onDismiss = remember(onEvent) { { onEvent(StoreContract.Event.DismissZoneNotice) } },
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    AppEmptyState(
                        title = stringResource(Res.string.empty_title),
                        subtitle = stringResource(Res.string.empty_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // Unlike showBlockingLoading, this also covers a search that is running while the shown
        // list is empty.
        if ((state.isLoading || state.isSearching) && visibleFiles.isEmpty()) {
            // The top padding equal to the expanded header height centres the spinner in the space
            // below the header rather than behind it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = headerExpandedHeight),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress()
            }
        }
    }

    // This is declared after the content so it draws above the scrolling items. It receives the
    // status bar inset rather than the expanded slot height, and its scroll offset is in pixels.
    StoreMobileCollapsingHeader(
        scrolledPx = headerCollapseProgress,
        topInset = statusBarTopPadding,
        contentWidth = maxWidth,
        isTemp = state.isTemp,
        isListView = state.isListView,
        isSelectionMode = state.isSelectionMode,
        sortMode = state.sortMode,
        onZoneChange = remember(onEvent) { { tempZone: Boolean -> onEvent(StoreContract.Event.SwitchZone(tempZone)) } },
        onQuickSearch = onOpenSearch,
        onQuickShare = onOpenMyShares,
        onQuickJump = remember(onEvent) { { onEvent(StoreContract.Event.OpenTreeSheet) } },
        onToggleViewMode = remember(onEvent) { { onEvent(StoreContract.Event.ToggleViewMode) } },
        onSelectSortMode = remember(onEvent) { { mode: SortMode -> onEvent(StoreContract.Event.SelectSortMode(mode)) } },
        onEnterSelectionMode = remember(onEvent) { { onEvent(StoreContract.Event.EnterSelectionMode) } },
        onExitSelectionMode = remember(onEvent) { { onEvent(StoreContract.Event.ExitSelectionMode) } },
        modifier = Modifier.align(Alignment.TopCenter),
    )

    // The upload button is hidden in selection mode, where the batch bar uses the bottom area. It
    // is declared last, so it draws above the collapsing header and the list.
    if (!state.isSelectionMode) {
        BoxWithConstraints(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = AppSpacing.lg,
                    bottom = AppSpacing.lg + LocalAppBottomOverlayPadding.current,
                ),
        ) {
            // This is the same upload cluster as in the files card, and it receives the same menu
            // flag from StoreMobileScreen.
            StoreMobileFilesCardContent(showUploadMenu, onUploadMenuChange, onEvent)
        }
    }
}
