/*
 * Builds the per-file action menu for the store screen and the controls that open it.
 * StoreFileContextMenuHost wraps caller content, keeps the menu's expanded flag and an optional
 * press position per file id, and hands the content an openMenu callback plus an interaction
 * modifier to apply. It then draws AppContextMenu, whose body is StoreFileActionMenuItems. That
 * function assembles entries from the file's kind, type and FileActionContext flags, and its
 * active entries call onDismiss before they send an Event. The two overflow buttons are tappable
 * "more actions" targets that callers can wire to openMenu.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.action_extend
import anymore.feature_file_store.generated.resources.delete
import anymore.feature_file_store.generated.resources.download
import anymore.feature_file_store.generated.resources.downloading
import anymore.feature_file_store.generated.resources.file_detail
import anymore.feature_file_store.generated.resources.mirror
import anymore.feature_file_store.generated.resources.more_actions
import anymore.feature_file_store.generated.resources.move
import anymore.feature_file_store.generated.resources.open
import anymore.feature_file_store.generated.resources.preview
import anymore.feature_file_store.generated.resources.rename
import anymore.feature_file_store.generated.resources.share
import anymore.feature_file_store.generated.resources.view_local

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.DropdownMenuPanelScope
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.Event
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FileCardState
import com.syrolin.anymore.lib.ui.interaction.contextMenuTrigger
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppFileType
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

import kotlin.math.roundToInt

/**
 * Emits entries in a fixed order: detail; preview; one of open, downloading, open downloaded or
 * download; rename; move; extend; share; mirror; and finally delete. The conditions decide which
 * optional entries appear. For example, a Storage folder yields detail, open, rename, move, share
 * and delete. Preview and mirror are skipped because it is a folder, and extend is skipped because
 * it is not Temp.
 */
@Composable
internal fun DropdownMenuPanelScope.StoreFileActionMenuItems(
    file: FileCardState,
    event: (Event) -> Unit,
    onDismiss: () -> Unit,
    actionContext: FileActionContext = FileActionContext(),
) {
    // Closes the menu first, then runs the chosen action.
    fun dismissAnd(action: () -> Unit) {
        onDismiss()
        action()
    }

    val detailText = stringResource(Res.string.file_detail)
    val openText = stringResource(Res.string.open)
    // Only the label depends on isDownloaded; the entry still sends Event.Preview in both cases.
    val previewText = if (actionContext.isDownloaded) {
        stringResource(Res.string.view_local)
    } else {
        stringResource(Res.string.preview)
    }
    val downloadText = stringResource(Res.string.download)
    val downloadingText = stringResource(Res.string.downloading)
    val extendText = stringResource(Res.string.action_extend)
    val shareText = stringResource(Res.string.share)
    val mirrorText = stringResource(Res.string.mirror)
    val renameText = stringResource(Res.string.rename)
    val moveText = stringResource(Res.string.move)
    val deleteText = stringResource(Res.string.delete)

    val items = buildList {
        add(
            ContextMenuEntry(
                detailText,
                AppIcons.Symbol.infoCircle,
                { dismissAnd { event(Event.ShowFileDetail(file)) } },
            )
        )
        // Preview is offered only for non-folder items whose type is Image or Video; a folder is
        // excluded even if its fileType matches.
        if (!file.isFolder && (file.fileType == AppFileType.Image || file.fileType == AppFileType.Video)) {
            add(
                ContextMenuEntry(
                    previewText,
                    AppIcons.Symbol.eye,
                    { dismissAnd { event(Event.Preview(file)) } },
                )
            )
        }
        // Exactly one entry comes from this chain. Being a folder outranks the download flags, and
        // isDownloading is checked before isDownloaded, so if both are true the disabled
        // downloading entry is shown.
        if (file.isFolder) {
            add(
                ContextMenuEntry(
                    openText,
                    AppIcons.Symbol.folderOutline,
                    { dismissAnd { event(Event.OpenFolder(file)) } },
                )
            )
        } else if (actionContext.isDownloading) {
            // This entry is a disabled status line: its click is a no-op and does not dismiss the
            // menu.
            add(
                ContextMenuEntry(
                    downloadingText,
                    AppIcons.Symbol.arrowDownCircle,
                    {},
                    enabled = false,
                )
            )
        } else if (actionContext.isDownloaded) {
            add(
                ContextMenuEntry(
                    openText,
                    AppIcons.Symbol.folderOutline,
                    { dismissAnd { event(Event.OpenDownloaded(file)) } },
                )
            )
        } else {
            add(
                ContextMenuEntry(
                    downloadText,
                    AppIcons.Symbol.arrowDown,
                    { dismissAnd { event(Event.Download(file)) } },
                )
            )
        }
        add(
            ContextMenuEntry(
                renameText,
                AppIcons.Symbol.pencil,
                { dismissAnd { event(Event.ShowRenameDialog(file)) } },
            )
        )
        add(
            ContextMenuEntry(
                moveText,
                AppIcons.Symbol.folderOutline,
                { dismissAnd { event(Event.MoveFile(file)) } },
            )
        )
        // Extend is listed only for Temp non-folders. When canExtend is false it is still shown,
        // but disabled.
        if (file is FileCardState.Temp && !file.isFolder) {
            add(
                ContextMenuEntry(
                    extendText,
                    AppIcons.Symbol.clockArrowCirclepath,
                    { dismissAnd { event(Event.Extend(file)) } },
                    enabled = actionContext.canExtend,
                )
            )
        }
        // Share covers every non-folder and Storage folders; a Temp folder gets no share entry.
        if (!file.isFolder || file is FileCardState.Storage) {
            add(
                ContextMenuEntry(
                    shareText,
                    AppIcons.Symbol.squareAndArrowUp,
                    { dismissAnd { event(Event.Share(file)) } },
                )
            )
        }
        // The entry labelled mirror sends Event.Transfer.
        if (!file.isFolder) {
            add(
                ContextMenuEntry(
                    mirrorText,
                    AppIcons.Symbol.arrowRightCircle,
                    { dismissAnd { event(Event.Transfer(file)) } },
                )
            )
        }
    }

    // Dividers go between entries, not before the first. The list is never empty, because the
    // detail entry is always added.
    items.forEachIndexed { index, entry ->
        if (index > 0) {
            AppContextMenuDivider()
        }
        AppContextMenuItem(
            text = entry.text,
            onClick = entry.onClick,
            icon = entry.icon,
            destructive = entry.destructive,
            enabled = entry.enabled,
        )
    }
    // Delete sits outside the list, so it is always last, always preceded by a divider and always
    // styled as destructive.
    AppContextMenuDivider()
    AppContextMenuItem(
        text = deleteText,
        onClick = { dismissAnd { event(Event.DeleteFile(file)) } },
        icon = AppIcons.Symbol.trash,
        destructive = true,
    )
}

/**
 * With flushCorner false, the box is at least the minimum touch size and centres the glyph. With
 * flushCorner true, it drops that size and pins the glyph to the top-end corner of whatever size
 * the caller's modifier gives.
 */
@Composable
internal fun StoreFileOverflowButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    flushCorner: Boolean = false,
) {
    val description = stringResource(Res.string.more_actions)
    Box(
        modifier = modifier
            .then(if (!flushCorner) Modifier.size(AppSize.Touch.targetMin) else Modifier)
            .semantics { contentDescription = description }
            .uiClickable(onClick = onClick),
        contentAlignment = if (flushCorner) Alignment.TopEnd else Alignment.Center,
    ) {
        AppText(
            text = "⋯",
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * This icon variant always takes the minimum touch size and centres an ellipsis icon; it has no
 * flush-corner mode.
 */
@Composable
internal fun StoreFileOverflowIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val description = stringResource(Res.string.more_actions)
    Box(
        modifier = modifier
            .size(AppSize.Touch.targetMin)
            .semantics { contentDescription = description }
            .uiClickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppTintedIcon(
            icon = AppIcons.Symbol.ellipsis,
            tint = AppTheme.colors.text.secondary,
            size = AppSize.Icon.sm,
        )
    }
}

/**
 * The content lambda receives openMenu, for buttons such as the overflow controls, and
 * interactionModifier, which the caller applies to the area that should react to clicks and
 * context-menu presses.
 */
@Composable
internal fun StoreFileContextMenuHost(
    file: FileCardState,
    event: (Event) -> Unit,
    layout: StoreFileMenuLayout,
    modifier: Modifier = Modifier,
    enableContextMenu: Boolean = false,
    onClick: (() -> Unit)? = null,
    actionContext: FileActionContext = FileActionContext(),
    isTemp: Boolean = true,
    content: @Composable (openMenu: () -> Unit, interactionModifier: Modifier) -> Unit,
) {
    // Both states are keyed on file.id, so when the same slot shows a different file, the menu
    // starts closed with no stale press position.
    var expanded by remember(file.id) { mutableStateOf(false) }
    var pressOffset by remember(file.id) { mutableStateOf<Offset?>(null) }
    // The menu anchors at the press only when a position was recorded and is specified; otherwise
    // it falls back to the whole content.
    val anchoredAtPress = pressOffset != null && pressOffset != Offset.Unspecified
    // Clearing pressOffset makes menus opened from a button anchor to the full content rather than
    // to an earlier press point.
    val openMenu = {
        pressOffset = null
        expanded = true
    }

    fun dismissMenu() {
        expanded = false
    }

    // With context menus enabled, contextMenuTrigger gets the plain onClick plus a callback that
    // stores the press position and opens the menu. An Unspecified position is stored as null, so
    // that menu anchors to the content.
    val interactionModifier = if (enableContextMenu) {
        Modifier.contextMenuTrigger(onClick) { offset: Offset ->
            pressOffset = if (offset == Offset.Unspecified) null else offset
            expanded = true
        }
    } else {
        // Without context menus, only a plain click handler is attached, and nothing at all when
        // onClick is null.
        onClick?.let { Modifier.uiClickable(onClick = it) } ?: Modifier
    }
    Box(modifier = modifier) {
        content(openMenu, interactionModifier)
        // A menu opened at a pointer position anchors to a 1dp box there; otherwise it spans the content.
        val menuModifier = if (anchoredAtPress) {
            // The press position is rounded to whole pixels for the offset; for example, (12.6,
            // 40.4) becomes (13, 40).
            val offset = pressOffset!!
            Modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }.size(1.dp)
        } else {
            Modifier.matchParentSize()
        }
        // A menu anchored at a press opens below the point and aligned to its start, while a
        // content-wide menu uses the top side and end alignment.
        AppContextMenu(
            expanded = expanded,
            onDismissRequest = ::dismissMenu,
            modifier = menuModifier,
            title = file.name,
            side = if (anchoredAtPress) AnchorSide.Bottom else AnchorSide.Top,
            alignment = if (anchoredAtPress) AnchorAlignment.Start else AnchorAlignment.End,
            anchor = {},
        ) {
            // Passing dismissMenu means that choosing an entry collapses this host's menu before
            // the event is sent.
            StoreFileActionMenuItems(file, event, ::dismissMenu, actionContext)
        }
    }
}
