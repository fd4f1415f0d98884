/*
 * Shows a bottom sheet for jumping to a folder in the store. All of its data comes from
 * StoreContract.State, and every user action goes back out as an event. StoreJumpToFolderSheet
 * draws nothing unless showTreeSheet is set. When it is shown, it stacks a header, a hint and a
 * zone switcher above a lazy list, which holds a fixed root row and one item per top-level
 * directory node. Each top-level item draws its expanded descendants recursively inside itself,
 * indenting 16 dp per level. The sheet keeps no tree state of its own, only the sheet state and a
 * coroutine scope used to hide it on cancel.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.cancel
import anymore.feature_file_store.generated.resources.directory
import anymore.feature_file_store.generated.resources.jump_to_folder_hint
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppFileIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberHalfExpandedAppBottomSheetState
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * These are the selected-state colours of the two zone buttons. Each button also uses its colour
 * at 10% alpha as its own background.
 */
private val AreaTempColor    = Color(0xFFFF9500)
private val AreaStorageColor = Color(0xFF007AFF)

@Composable
fun StoreJumpToFolderSheet(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
) {
    // This returns before any remember call. While the flag is off, the scope and sheet state
    // leave composition, so reopening builds a new half-expanded sheet state.
    if (!state.showTreeSheet) return
    // Click callbacks cannot suspend, so cancel launches the suspending hideJumpToFolderSheet call
    // in this scope. Swipe or outside dismissal goes through onDismissRequest instead.
    val scope = rememberCoroutineScope()
    val sheetState = rememberHalfExpandedAppBottomSheetState()

    // The tree Box further down uses weight(1f), so this content lambda is a column scope. With
    // fillHeight set, the tree takes whatever height the header, hint and switcher leave.
    AppBottomSheet(
        state = sheetState,
        onDismissRequest = { event(StoreContract.Event.DismissTreeSheet) },
        containerColor = AppTheme.colors.screen.page,
        fillHeight = true,
    ) {
        // ── Header: cancel + title ──
        JumpSheetHeader(onCancel = { scope.launch { hideJumpToFolderSheet(sheetState) } })

        Spacer(Modifier.height(AppSpacing.md))

        // ── Hint text ──────────────────────────────────────────────
        JumpSheetHint()

        Spacer(Modifier.height(AppSpacing.md))

        // ── Area switcher: temporary / shared ─────────────────────
        JumpSheetAreaSwitcher(isTemp = state.isTemp, onSwitch = { event(StoreContract.Event.SwitchZone(it)) })

        Spacer(Modifier.height(AppSpacing.md))

        // ── Tree ───────────────────────────────────────────────────
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            ) {
                // The root row always stands for path "/". It counts as current only when
                // state.path is exactly "/", and its label follows isTemp, so switching zones
                // relabels it.
                item(key = "root") {
                    JumpSheetRootRow(
                        zoneName = stringResource(if (state.isTemp) Res.string.temporary_area else Res.string.shared_area),
                        isCurrent = state.path == "/",
                        onClick = { event(StoreContract.Event.SelectTreeNode("/")) },
                    )
                }
                // Only first-level children become lazy items, keyed by node.path. Keys must be
                // unique, so two siblings with the same path, or a path equal to "root", would
                // clash. Deeper nodes are composed inside their top-level item, so a large
                // expanded subtree is laid out as one item.
                for (node in state.directoryTree.children) {
                    item(key = node.path) {
                        JumpSheetTreeNode(
                            node = node,
                            indentLevel = 0,
                            onToggle = { event(StoreContract.Event.ToggleTreeNode(it)) },
                            onSelect  = { event(StoreContract.Event.SelectTreeNode(it)) },
                        )
                    }
                }
            }
            // The spinner is drawn on top of the list instead of replacing it, so rows already
            // loaded stay visible and clickable while isTreeLoading is true.
            if (state.isTreeLoading) {
                AppCircularProgress(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

// ── Header: cancel + title ───────────────────────────────────────────────────

@Composable
private fun JumpSheetHeader(onCancel: () -> Unit) {
    // The box has a fixed 44 dp height. The title is aligned to the centre of the full width, so
    // it stays centred however wide the cancel label is.
    Box(
        modifier = Modifier.fillMaxWidth().height(44.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping comes before clickable, so the press indication follows the rounded shape.
        // Padding comes after clickable, so the vertical padding is inside the tap area.
        AppText(
            text = stringResource(Res.string.cancel),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
                .clickable(onClick = onCancel)
                .padding(vertical = AppSpacing.xs),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.text.accent,
        )
        AppText(
            text = stringResource(Res.string.directory),
            modifier = Modifier.align(Alignment.Center),
            style = AppTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colors.text.primary,
        )
    }
}

// ── Hint ─────────────────────────────────────────────────────────────────────

@Composable
private fun JumpSheetHint() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(AppIcons.Symbol.handTap),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.text.secondary),
        )
        AppText(
            text = stringResource(Res.string.jump_to_folder_hint),
            style = AppTheme.typography.listSubtitle,
            color = AppTheme.colors.text.secondary,
        )
    }
}

// ── [ temporary ] [ shared ] ─────────────────────────────────────────────────

@Composable
private fun JumpSheetAreaSwitcher(isTemp: Boolean, onSwitch: (Boolean) -> Unit) {
    // The two buttons have equal weight and split the width evenly. The temporary button always
    // sends onSwitch(true) and the shared button sends onSwitch(false). Tapping the zone that is
    // already selected still sends SwitchZone.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        JumpSheetAreaButton(
            title = stringResource(Res.string.temporary_area),
            isSelected = isTemp,
            selectedColor = AreaTempColor,
            onClick = { onSwitch(true) },
            modifier = Modifier.weight(1f),
        )
        JumpSheetAreaButton(
            title = stringResource(Res.string.shared_area),
            isSelected = !isTemp,
            selectedColor = AreaStorageColor,
            onClick = { onSwitch(false) },
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun JumpSheetAreaButton(
    title: String,
    isSelected: Boolean,
    selectedColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fg sets both the label colour and, at 10% alpha, the background. An unselected button is
    // therefore a faint tint of the primary text colour, and a selected one a faint tint of its
    // zone colour.
    val fg = if (isSelected) selectedColor else AppTheme.colors.text.primary
    Box(
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(7.dp))
            .background(fg.copy(alpha = 0.1f))
            .clickable(onClick = onClick)
            .padding(vertical = AppSpacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = fg,
        )
    }
}

// ── root row ─────────────────────────────────────────────────────────────────

@Composable
private fun JumpSheetRootRow(zoneName: String, isCurrent: Boolean, onClick: () -> Unit) {
    // The row is tinted with the accent colour at 8% alpha only while it is current. The weighted
    // Spacer pushes the checkmark to the far end, so it lines up at the right edge whatever the
    // length of the zone name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
            .background(
                if (isCurrent) AppTheme.colors.text.accent.copy(alpha = 0.08f)
                else Color.Transparent
            )
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(AppIcons.Symbol.houseFill),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.text.accent),
        )
        AppText(
            text = zoneName,
            style = AppTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.colors.text.primary,
        )
        Spacer(Modifier.weight(1f))
        if (isCurrent) {
            Image(
                painter = painterResource(AppIcons.Symbol.checkmark),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.text.accent),
            )
        }
    }
}

// ── recursive tree node ───────────────────────────────────────────────────────

@Composable
private fun JumpSheetTreeNode(
    node: DirectoryNode,
    indentLevel: Int,
    onToggle: (String) -> Unit,
    onSelect: (String) -> Unit,
) {
    // The Column places this node's row first and any expanded children below it, 2xs apart. A
    // whole subtree therefore takes one slot in the parent's layout.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        horizontalAlignment = Alignment.Start,
    ) {
        // The start padding is indentLevel × 16 dp, the same width as the chevron box. For
        // example, a level-1 node is padded 16 dp, so its chevron sits just right of its parent's
        // chevron, and a level-2 node is padded 32 dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = (indentLevel * 16).dp),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chevron is a separate tap target from the name row. Tapping it sends
            // ToggleTreeNode with node.path and never selects. A chevron is drawn for every node,
            // including nodes whose children list is empty.
            Box(
                modifier = Modifier
                    .width(16.dp)
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
                    .clickable(onClick = { onToggle(node.path) }),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(if (node.isExpanded) AppIcons.Symbol.chevronDown else AppIcons.Symbol.chevronRight),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.text.secondary),
                )
            }

            // The highlight reads node.isSelected from the tree data, not state.path as the root
            // row does. Tapping anywhere in this weighted row sends SelectTreeNode with the node's
            // path.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
                    .background(
                        if (node.isSelected) Color.Gray.copy(alpha = 0.15f)
                        else Color.Transparent
                    )
                    .clickable(onClick = { onSelect(node.path) })
                    .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is always requested as a directory, because every tree node stands for
                // a folder. node.name is passed so the icon can depend on the name.
                AppFileIcon(
                    fileName = node.name,
                    isDirectory = true,
                    size = 18.dp,
                )
                // Long names are kept to one line and end in an ellipsis. The width limit comes
                // from the weighted row, which leaves room for the chevron and the indentation.
                AppText(
                    text = node.name,
                    style = AppTheme.typography.bodyLarge,
                    color = AppTheme.colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Children are composed only while the node is expanded, so collapsed subtrees cost
        // nothing. Recursion depth follows the data, and each level passes the same two callbacks
        // with indentLevel plus one.
        if (node.isExpanded) {
            node.children.forEach { child ->
                JumpSheetTreeNode(child, indentLevel + 1, onToggle, onSelect)
            }
        }
    }
}
