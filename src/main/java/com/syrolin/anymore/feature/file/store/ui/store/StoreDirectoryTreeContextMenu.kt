/*
 * Wraps a directory-tree row so that a context-menu trigger opens a menu of folder actions. When
 * menus are disabled or the node has no fileId, it falls back to a plain clickable row. The host
 * keeps two pieces of state per path: whether the menu is open and where it was requested. It
 * anchors the menu at that point or over the whole row, and hands a dismiss callback to the item
 * list. Each item closes the menu first, then sends its StoreContract event.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.create_subfolder
import anymore.feature_file_store.generated.resources.delete
import anymore.feature_file_store.generated.resources.rename

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.DropdownMenuPanelScope
import com.melvaro.Icon
import com.syrolin.anymore.lib.ui.interaction.contextMenuTrigger
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.icon.AppIcons

import kotlin.math.roundToInt
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun StoreDirectoryTreeContextMenuHost(
    node: DirectoryNode,
    isTemp: Boolean,
    event: (StoreContract.Event) -> Unit,
    enableContextMenu: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    // Rows in this branch get only the click handler; no menu state is created for them.
    if (!enableContextMenu || node.fileId == null) {
        content(modifier.clickable(onClick = onClick))
        return
    }

    // Keying on node.path means a row reused for another folder starts closed, with no stale
    // offset.
    val menuExpanded = remember(node.path) { mutableStateOf(false) }
    val menuOffset = remember(node.path) { mutableStateOf<Offset?>(null) }
    // isStorageZone is the inverse of isTemp; a true result hides rename and delete in the item
    // list.
    val isSystemFolder = FileSystemFolder.isTempShareSystemFolder(
        path = node.path,
        name = node.name,
        isStorageZone = !isTemp,
    )

    val contextMenuOffset = menuOffset.value
    // Offset.Unspecified counts the same as null: both mean no pointer position is known.
    val hasExplicitContextOffset = contextMenuOffset != null &&
        contextMenuOffset != Offset.Unspecified
    // Remembered against the state objects so the callbacks keep their identity across
    // recompositions.
    val dismissMenu = remember(menuExpanded) { { menuExpanded.value = false } }
    val onContextMenu = remember(menuOffset, menuExpanded) {
        { offset: Offset ->
            menuOffset.value = offset.takeIf { it != Offset.Unspecified }
            menuExpanded.value = true
        }
    }
    // With a known point the menu goes on the Bottom side, start-aligned; otherwise on the Top
    // side, end-aligned.
    val menuSide = if (hasExplicitContextOffset) AnchorSide.Bottom else AnchorSide.Top
    val menuAlignment = if (hasExplicitContextOffset) AnchorAlignment.Start else AnchorAlignment.End

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content(Modifier.contextMenuTrigger(onClick = onClick, onOpenMenu = onContextMenu))
        // Anchor the menu at the reported pointer position, otherwise over the whole item.
        val menuAnchorModifier = if (contextMenuOffset != null && contextMenuOffset != Offset.Unspecified) {
            Modifier
                .offset {
                    // For example, offset (12.6, 40.2) becomes IntOffset(13, 40), and the 1.dp box
                    // there serves as a point-sized anchor.
                    IntOffset(contextMenuOffset.x.roundToInt(), contextMenuOffset.y.roundToInt())
                }
                .size(1.dp)
        } else {
            // Without a point, the anchor covers the whole row, whatever size the content draws.
            Modifier.matchParentSize()
        }
        // Placement comes from menuAnchorModifier; the empty anchor lambda draws nothing of its
        // own.
        AppContextMenu(
            expanded = menuExpanded.value,
            onDismissRequest = dismissMenu,
            modifier = menuAnchorModifier,
            title = node.name,
            side = menuSide,
            alignment = menuAlignment,
            anchor = {},
        ) {
            StoreDirectoryTreeActionMenuItems(
                node = node,
                isTemp = isTemp,
                isSystemFolder = isSystemFolder,
                event = event,
                onDismiss = dismissMenu,
            )
        }
    }
}

@Composable
private fun DropdownMenuPanelScope.StoreDirectoryTreeActionMenuItems(
    node: DirectoryNode,
    isTemp: Boolean,
    isSystemFolder: Boolean,
    event: (StoreContract.Event) -> Unit,
    onDismiss: () -> Unit,
) {
    val createSubfolderText = stringResource(Res.string.create_subfolder)
    val renameText = stringResource(Res.string.rename)
    val deleteText = stringResource(Res.string.delete)
    // May be null, in which case only the create-subfolder item is offered.
    val nodeFile = node.toFolderFileCardState(isTemp)
    val menuFolderOutline = AppIcons.Symbol.folderOutline
    val menuPencil = AppIcons.Symbol.pencil
    val menuTrash = AppIcons.Symbol.trash

    // onDismiss runs before the event, so the menu is already closed when the event is handled.
    val onCreate = remember(onDismiss, event, node) {
        { onDismiss(); event(StoreContract.Event.NewFolderInDirectory(node.path)) }
    }
    AppContextMenuItem(
        text = createSubfolderText,
        onClick = onCreate,
        icon = menuFolderOutline,
    )

    // System folders keep create-subfolder but never get rename or delete.
    if (!isSystemFolder && nodeFile != null) {
        AppContextMenuDivider()
        val onRename = remember(onDismiss, event, nodeFile) {
            { onDismiss(); event(StoreContract.Event.ShowRenameDialog(nodeFile)) }
        }
        AppContextMenuItem(
            text = renameText,
            onClick = onRename,
            icon = menuPencil,
        )
        AppContextMenuDivider()
        val onDelete = remember(onDismiss, event, nodeFile) {
            { onDismiss(); event(StoreContract.Event.DeleteFile(nodeFile)) }
        }
        AppContextMenuItem(
            text = deleteText,
            onClick = onDelete,
            destructive = true,
            icon = menuTrash,
        )
    }
}
