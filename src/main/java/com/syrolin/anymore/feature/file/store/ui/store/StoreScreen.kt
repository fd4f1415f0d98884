package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

private val StoreGridUniformCellHeight = 164.dp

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
        // The two buttons get isTemp and !isTemp, so exactly one is always selected. Equal weights
        // split the row in half.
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
    // The tint is the text colour at 10% alpha, so the selected button tints with its own accent
    // and the other with the primary text colour. Animating it fades the tint when the zone
    // changes.
    val backgroundColor by animateColorAsState(
        targetValue = textColor.copy(alpha = 0.10f),
        animationSpec = AppMotion.standard(),
        label = "storeZoneArea",
    )
    // Clip comes first so the background, hover highlight and click feedback stay inside the
    // rounded shape. Padding comes after the click handler, so the whole padded box takes clicks.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = backgroundColor, shape = shape)
            .appHoverHighlight(shape = shape)
            .uiClickable(onClick = onClick)
            .padding(vertical = AppSpacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        // A single line keeps both half-width buttons the same height.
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
