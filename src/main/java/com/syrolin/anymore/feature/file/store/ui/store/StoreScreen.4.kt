package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.syrolin.anymore.feature.file.R.drawable
import com.syrolin.anymore.feature.file.R.string
import com.syrolin.anymore.ui.shape.ContinuousCircleShape
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Draws one directory row and, while it is expanded, its children below it, indented one level
 * deeper.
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
    // Unselected rows target the same colour at zero alpha, so the fade changes only opacity.
    val selectedBackground by
        animateColorAsState(
            targetValue =
                colors.text.primary.copy(
                    alpha = if (node.isSelected) 0.08f else 0f,
                ),
            animationSpec = AppMotion.standard(),
            label = "directoryTreeRowSelected",
        )
    // True only once children have been loaded, so an unloaded node with an empty list still gets
    // a chevron and can be expanded.
    val hasResolvedNoChildren = node.hasLoadedChildren && node.children.isEmpty()
    // Expanded rows turn the right-pointing chevron 90 degrees.
    val chevronRotation by
        animateFloatAsState(
            targetValue = if (node.isExpanded) 90f else 0f,
            animationSpec = AppMotion.standard(),
            label = "directoryTreeChevron",
        )
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Indentation is 12dp plus 20dp per level, so depth 2 starts at 52dp.
        StoreDirectoryTreeContextMenuHost(
            node = node,
            isTemp = isTemp,
            event = event,
            enabled = enableContextMenu,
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
                Box {
                    Icon(
                        painter = painterResource(drawable.feature_file_lucide_folder),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.icon.primary,
                    )
                    // The Box stacks the badge over the folder icon's bottom-end corner.
                    FileStatusBadge(
                        status = node.status,
                        modifier = Modifier.align(Alignment.BottomEnd),
                        iconSize = 9.dp,
                    )
                }
                // A New node shows blank text, but the weight still fills the row so the chevron
                // stays at the end.
                Text(
                    text = if (node.status == FileStatus.New) "" else node.name,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.bodySm,
                    color = colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A directory known to be empty shows no expand chevron.
                if (!hasResolvedNoChildren) {
                    // Tapping the chevron toggles expansion, while a tap elsewhere on the row
                    // selects the node.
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
        // Children are composed only while expanded, and each one gets the same callbacks and
        // context-menu flags with depth + 1.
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
