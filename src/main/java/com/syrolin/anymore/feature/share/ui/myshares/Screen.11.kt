package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.feature.share.ShareComboTextBuilder
import com.syrolin.anymore.feature.share.buildLinkAndPickupShareText
import com.syrolin.anymore.feature.share.buildPhraseOnlyShareText
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

// Checkbox-style row: the box shows the state, tapping the label toggles it.
@Composable
private fun PermissionCheck(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        val shape = ContinuousRoundedCornerShape(4.dp)
        // Clip comes before background so the fill follows the 4.dp rounded corners. In the
        // reverse order the colour would paint the square bounds.
        Box(
            modifier = Modifier
                .width(18.dp)
                .height(18.dp)
                .clip(shape)
                .background(if (checked) AppTheme.colors.interactive.primary else AppTheme.colors.fill.fill3),
            contentAlignment = Alignment.Center,
        ) {
            // An unchecked box stays an empty fill3 square, with no glyph.
            if (checked) {
                AppUiGlyphIcon(glyph = AppUiGlyph.Check, tint = Color.White, size = 12.dp)
            }
        }
        // Only the label takes taps, not the box. The callback receives the negated current value,
        // and the caller owns the state: unless it passes the new value back as checked, the row
        // keeps showing the old one.
        AppText(
            text = label,
            modifier = Modifier.uiClickable { onCheckedChange(!checked) },
            style = AppTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun formatShareComboForItem(item: Contract.ShareItemUi, unnamedShareText: String): String =
    buildLinkAndPickupShareText(
        ShareComboTextBuilder.resolveFileName(item.title, item.fileName, unnamedShareText),
        item.shortUrl,
        item.sharePassword,
        item.pickupPhrase,
    )

/**
 * Uses the same file-name fallback as the combo text, so both shared texts name the item
 * identically.
 */
@Composable
private fun formatSharePhraseForItem(item: Contract.ShareItemUi, unnamedShareText: String): String =
    buildPhraseOnlyShareText(
        ShareComboTextBuilder.resolveFileName(item.title, item.fileName, unnamedShareText),
        item.pickupPhrase,
    )
