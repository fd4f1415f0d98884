package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme

// Two-column amount row: title on the left, value on the right. Both are tinted
// with the error color when the row shows a discount.
@Composable
private fun TrafficAmountRow(title: String, value: String, discount: Boolean) {
    // SpaceBetween pins the value to the right edge; Top alignment keeps both texts level at their
    // first line when one is taller than the other.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.bodyMedium,
            color = if (discount) AppTheme.colors.fill.error else AppTheme.colors.text.secondary
        )
        // The color condition matches the title's, so both halves switch tint together.
        AppText(
            text = value,
            style = AppTheme.typography.bodyMedium,
            color = if (discount) AppTheme.colors.fill.error else AppTheme.colors.text.secondary
        )
    }
}
