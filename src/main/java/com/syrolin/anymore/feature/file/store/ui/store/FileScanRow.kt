/*
 * Draws one file or folder row: an optional checkbox and a thumbnail on the left, the name and a
 * muted meta line in a column that takes the leftover width, then the caller's trailing content.
 * The row's background animates to the nav active colour while selected. Hover and click handling
 * are attached only when onClick is given.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/** 扫描行标题与元信息的紧凑间距。 */
private val TitleMetaSpacing: Dp = 1.dp

/**
 * 基于 [AppTheme] 扫描行指标与 token 绘制的文件/文件夹行，支持可选由 [AppCheckbox] 控制的多选态。
 *
 * @param hasLocalCopy 传给 [FileScanRowThumbnail]，标示是否已有本地副本。
 */
@Composable
fun FileScanRow(
    name: String,
    fileName: String,
    meta: String,
    isFolder: Boolean = false,
    cover: AppFileCover? = null,
    isSelected: Boolean = false,
    isSelectionMode: Boolean = false,
    onClick: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit = {},
    hasLocalCopy: Boolean = false,
) {
    val scanRow = AppTheme.scanRow
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val rowShape = ContinuousRoundedCornerShape(radius.sm)
    val activeBackground = colors.nav.activeBackground
    // The unselected target is the same colour at zero alpha, so the animation only fades opacity
    // and does not pass through another hue; an unselected row shows no fill.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) activeBackground else activeBackground.copy(alpha = 0f),
        animationSpec = AppMotion.standard(),
        label = "fileRowSelected",
    )
    // The background is applied before the clickable and the padding, so both the fill and the
    // click area cover the padded edges of the row.
    val rowModifier =
        modifier
            .background(backgroundColor, rowShape)
            .then(
                if (onClick != null) {
                    Modifier
                        .appHoverHighlight(shape = rowShape)
                        .uiClickable(onClick = onClick)
                } else {
                    Modifier
                },
            )
            .padding(scanRow.rowPadding(AppDensity.Compact))
            .fillMaxWidth()
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(scanRow.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox mirrors isSelected and reports through onCheckedChange; a tap on the
            // rest of the row still goes to onClick.
            if (isSelectionMode) {
                AppCheckbox(
                    checked = isSelected,
                    onCheckedChange = onCheckedChange,
                )
            }
            FileScanRowThumbnail(
                cover = cover,
                fileName = fileName,
                isFolder = isFolder,
                hasLocalCopy = hasLocalCopy,
            )
        }
        // weight(1f) gives this column whatever width the thumbnail group and trailing content
        // leave, so those keep their natural size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(TitleMetaSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            FileScanRowFileName(
                text = name,
                style = AppTheme.typography.bodyMedium,
                modifier = Modifier.fillMaxWidth(),
            )
            // An empty meta becomes a single space, so the second line still takes one line of
            // height and rows keep a uniform height.
            AppText(
                text = meta.ifEmpty { " " },
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.bodySmall,
                color = colors.text.muted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Trailing content is placed last, at the row's end, after the weighted column.
        trailing()
    }
}
