/*
 * Renders a selectable card for one payment method: a row holding an icon, the method name and a
 * radio indicator. Selection changes the card's background tint, border width and border color.
 * All of these use one accent color, parsed from the method's hex string by parseHexColor, or the
 * theme's primary interactive color when parsing fails. The icon is a bundled drawable for
 * recognised icon keys, otherwise a tinted chip showing the name's first character. The caller
 * owns the selection state and receives taps through onSelect.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource

import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.ic_pay_alipay
import anymore.feature_orders.generated.resources.ic_pay_wechat

import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.ui.component.AppRadioIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun PaymentMethodCard(
    method: PaymentMethod,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // The same color drives the selected background, the border and the radio accent, so a bad hex
    // string turns all three to the theme color together.
    val methodColor = parseHexColor(method.color, colors.interactive.primary)
    val cardShape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    // Clip comes before clickable so the press ripple follows the rounded shape, and padding comes
    // after clickable so the whole padded card is tappable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(
                color = if (isSelected) methodColor.copy(alpha = 0.08f) else colors.screen.card,
                shape = cardShape,
            )
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) methodColor else colors.border.subtle,
                shape = cardShape,
            )
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PaymentMethodIcon(method = method, tint = methodColor)
            // The weight makes the name take the leftover width, which pushes the radio indicator
            // to the trailing edge.
            AppText(
                text = method.name,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.titleMedium,
            )
            AppRadioIndicator(selected = isSelected, accent = methodColor)
        }
    }
}

@Composable
private fun PaymentMethodIcon(
    method: PaymentMethod,
    tint: Color,
) {
    // Matching is case-insensitive, so "Alipay" and "ALIPAY" both select the bundled drawable; any
    // other key falls through to the letter chip.
    val customIcon = when (method.icon.lowercase()) {
        "alipay" -> Res.drawable.ic_pay_alipay
        "wechat" -> Res.drawable.ic_pay_wechat
        else -> null
    }
    if (customIcon != null) {
        Image(
            painter = painterResource(customIcon),
            contentDescription = method.name,
            modifier = Modifier.size(32.dp),
        )
    } else {
        val chipShape = ContinuousRoundedCornerShape(10.dp)
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(chipShape)
                .background(tint.copy(alpha = 0.15f), chipShape),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) yields the first character, or an empty string for an empty name, which
            // leaves the chip blank.
            AppText(
                text = method.name.take(1),
                style = AppTheme.typography.titleMedium,
                color = tint,
            )
        }
    }
}

// Accepts RRGGBB or AARRGGBB (optional leading '#'); anything else yields the fallback.
private fun parseHexColor(hex: String, fallback: Color): Color {
    return try {
        val clean = hex.removePrefix("#")
        // Non-hex or empty input makes toLong throw, and the catch below returns the fallback.
        val value = clean.toLong(16)
        when (clean.length) {
            // Six digits get an opaque alpha byte OR-ed in, so "#1677FF" becomes 0xFF1677FF.
            6 -> Color(value or 0xFF000000)
            // Eight digits already carry alpha in the leading byte and are used unchanged.
            8 -> Color(value)
            else -> fallback
        }
    } catch (_: Exception) {
        fallback
    }
}
