/*
 * Radio-button pieces drawn with the app theme. One AppRadioIndicator overload takes explicit
 * selected and enabled flags and paints a ring with a filled centre dot. AppRadioGroup wraps
 * UiRadioGroup and adds an enabled gate on changes. AppRadioButton places a scoped indicator
 * beside a label inside RadioButton. It and the RadioButtonScope overload of AppRadioIndicator
 * both draw through the private AppRadioButtonIndicator, which hands its fill to the scope's
 * SelectedIndicator.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melvaro.RadioButton
import com.melvaro.RadioButtonScope
import com.melvaro.RadioGroupScope
import com.melvaro.SelectedIndicator
import com.syrolin.anymore.lib.ui.primitive.UiRadioGroup
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppRadioIndicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accent: Color = AppTheme.colors.theme.primary,
) {
    val colors = AppTheme.colors
    // The disabled check comes first, so a selected but disabled radio gets the subtle border
    // rather than the accent.
    val borderColor = when {
        !enabled -> colors.border.subtle
        selected -> accent
        else -> colors.border.strong
    }
    // An unselected radio stays transparent whether enabled or not; only a selected one is filled,
    // with the disabled fill replacing the accent.
    val fillColor = when {
        !enabled && selected -> colors.fill.disabled
        selected -> accent
        else -> Color.Transparent
    }
    // The 3dp padding leaves a 14dp dot inside the 20dp box (20 − 2×3), so there is a 1dp gap
    // inside the 2dp ring.
    Box(
        modifier = modifier
            .size(20.dp)
            .border(width = 2.dp, color = borderColor, shape = CircleShape)
            .padding(3.dp)
            .clip(CircleShape)
            .background(fillColor),
    )
}

@Composable
fun <T> AppRadioGroup(
    selectedOption: T,
    onSelectedOptionChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accessibilityLabel: String? = null,
    content: @Composable RadioGroupScope.() -> Unit,
) {
    // Selection changes are ignored while the group is disabled.
    val onChange = remember(enabled, onSelectedOptionChange) {
        { value: T ->
            if (enabled) {
                onSelectedOptionChange(value)
            }
        }
    }
    UiRadioGroup(
        selectedOption = selectedOption,
        onSelectedOptionChange = onChange,
        modifier = modifier,
        accessibilityLabel = accessibilityLabel,
        content = content,
    )
}

@Composable
fun <T> RadioGroupScope.AppRadioButton(
    value: T,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accent: Color = AppTheme.colors.theme.primary,
    label: @Composable () -> Unit,
) {
    RadioButton(
        value = value,
        modifier = modifier,
        enabled = enabled,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // this@RadioButton passes the RadioButton content scope, not the outer RadioGroupScope
            // receiver.
            AppRadioButtonIndicator(
                scope = this@RadioButton,
                accent = accent,
                enabled = enabled,
            )
            // The weight lets the label take whatever width is left after the 20dp indicator and
            // the sm spacing.
            Box(modifier = Modifier.weight(1f)) {
                label()
            }
        }
    }
}

/**
 * Unlike the overload with a selected flag, this one draws through the RadioButtonScope.
 */
@Composable
fun RadioButtonScope.AppRadioIndicator(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accent: Color = AppTheme.colors.theme.primary,
) {
    AppRadioButtonIndicator(
        scope = this,
        modifier = modifier,
        accent = accent,
        enabled = enabled,
    )
}

@Composable
private fun AppRadioButtonIndicator(
    scope: RadioButtonScope,
    modifier: Modifier = Modifier,
    accent: Color,
    enabled: Boolean,
) {
    val colors = AppTheme.colors
    // The ring uses the default border colour in every state; only the inner fill reacts to
    // enabled.
    Box(
        modifier = modifier
            .size(20.dp)
            .border(width = 2.dp, color = colors.border.default, shape = CircleShape)
            .padding(3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The fill fills the 14dp padded area and switches to the disabled colour when not
        // enabled.
        scope.SelectedIndicator(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(if (enabled) accent else colors.fill.disabled, CircleShape),
        ) {}
    }
}
