package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_unit_price
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Pricing tip: shows a unit price line and a tiers note, each only when not blank.
@Composable
private fun TrafficPricingTip(
    unitPriceLabel: String,
    tiersNote: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds gaps only between children that are present, so a hidden line leaves no stray
    // space; with both inputs blank the column is empty.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (unitPriceLabel.isNotBlank()) {
            // The label is a format argument; the resource supplies the surrounding wording.
            AppText(
                text = stringResource(Res.string.traffic_unit_price, unitPriceLabel),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
        if (tiersNote.isNotBlank()) {
            // Shown verbatim, with no resource wrapping.
            AppText(
                text = tiersNote,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}
