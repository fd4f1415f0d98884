package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_custom
import anymore.feature_vip.generated.resources.traffic_custom_click_hint
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily
import org.jetbrains.compose.resources.stringResource

private val TrafficBlue = Color(0xFF0A5D80)

// Selectable card for a custom traffic amount; when selected it shows a digits-only input that takes focus.
@Composable
private fun TrafficCustomCell(
    selected: Boolean,
    customGb: String,
    onSelect: () -> Unit,
    onCustomGbChange: (String) -> Unit,
) {
    // Remembered so the requester attached to the field is the same one the effect uses across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Runs each time selected changes but asks for focus only on becoming selected. The effect
    // starts after composition is applied, so the field below already carries the requester.
    LaunchedEffect(selected) { if (selected) focusRequester.requestFocus() }
    val shape = ContinuousRoundedCornerShape(8.dp)
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) TrafficBlue.copy(alpha = 0.08F) else AppTheme.colors.fill.fill2)
            .border(if (selected) 1.5.dp else 0.dp, if (selected) TrafficBlue else Color.Transparent, shape)
            .clickable(onClick = onSelect)
            .padding(vertical = AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = stringResource(Res.string.traffic_custom),
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = if (selected) TrafficBlue else AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        if (selected) {
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val onValueChange: (String) -> Unit =
                remember(onCustomGbChange) { { input -> onCustomGbChange(input.filter(Char::isDigit)) } }
            BasicTextField(
                value = customGb,
                onValueChange = onValueChange,
                textStyle =
                AppTheme.typography.bodySmall
                    .withAppFontFamily()
                    .copy(color = TrafficBlue, textAlign = TextAlign.Center),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                modifier = Modifier.width(60.dp).focusRequester(focusRequester),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.Center) {
                        // Placeholder shows only while the value is empty. It is drawn before the
                        // inner field so the cursor sits over it.
                        if (customGb.isEmpty()) {
                            AppText(
                                text = "GB",
                                style = AppTheme.typography.bodySmall,
                                color = AppTheme.colors.text.secondary,
                            )
                        }
                        innerTextField()
                    }
                },
            )
        } else {
            AppText(
                text = stringResource(Res.string.traffic_custom_click_hint),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
