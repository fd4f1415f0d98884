package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.root_directory
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// A row for one directory tree node: depth indent, clickable chevron,
// folder icon and name. The root ("/" with a blank name) shows a localized label.
@Composable
private fun DirectoryTreeNodeRow(
    node: DirectoryNode,
    depth: Int,
    isLeaf: Boolean,
    onSelectDirectory: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors: AppColorScheme = AppTheme.colorScheme
    val shape = AppTheme.shapes.sm
    val hasActiveContext = node.inContextMenu
    // The chevron animates from 0° when collapsed to 90° when expanded, so it points right, then
    // down.
    val chevronRotation by animateFloatAsState(
        targetValue = if (node.isExpanded) 90f else 0f,
        label = "chevronRotation"
    )
    // The pressed color stays on while this node's context menu is open, so the row stays marked
    // after the pointer leaves.
    val highlightColor by animateColorAsState(
        targetValue = if (hasActiveContext) colors.background.pressed else colors.background.transparent,
        label = "directoryTreeRowBackground"
    )

    // Each depth level indents by 16dp. For example, depth 3 starts at 48dp and depth 0 has no
    // indent.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = (depth * 16).dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 20dp slot is kept even for leaves, so leaf names line up with siblings that have a
        // chevron. Only non-leaf rows get a click handler.
        Box(
            modifier = Modifier.size(20.dp)
                .then(
                    if (isLeaf) {
                        Modifier
                    } else {
                        // A chevron click reports this node's path through onSelectDirectory. It
                        // is the only click this row handles itself.
                        Modifier.uiClickable { onSelectDirectory(node.path) }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (!isLeaf) {
                AppUiGlyphIcon(
                    glyph = AppUiGlyph.ChevronRight,
                    tint = colors.text.secondary,
                    sizeDp = 10.dp,
                    modifier = Modifier.rotate(chevronRotation)
                )
            }
        }
        // The caller's modifier goes after clip, background and hover but before padding, so any
        // handlers it adds cover the whole highlighted shape, padding included, not just the icon
        // and text.
        Row(
            modifier = Modifier.weight(1f)
                .clip(shape)
                .background(highlightColor, shape)
                .appHoverHighlight(shape = shape)
                .then(modifier)
                .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs + 2.dp),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppFileCoverIcon(
                path = null,
                name = node.name,
                isDirectory = true,
                iconSize = 20.dp
            )
            // The localized label replaces the name only when both conditions hold. A "/" node
            // with a non-blank name shows that name.
            AppText(
                text = if (node.path == "/" && node.name.isBlank()) {
                    stringResource(Res.string.root_directory)
                } else {
                    node.name
                },
                style = AppTheme.typography.bodyMedium.copy(
                    fontWeight = if (node.isSelected) FontWeight.Medium else FontWeight.Normal
                ),
                color = if (node.isSelected) colors.theme.primary else colors.text.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
