package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.dismiss_zone_notice
import anymore.feature_file_store.generated.resources.storage_notice
import anymore.feature_file_store.generated.resources.temp_notice
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun StoreZoneNoticeBanner(
    isTemp: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    inset: Boolean = false,
) {
    val colors = AppTheme.colors
    val dismissLabel = stringResource(Res.string.dismiss_zone_notice)
    val contentShape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    if (inset) {
                        // Order matters: the outer horizontal padding comes before clip and
                        // background, so the tinted card is inset from the row edges, and the
                        // inner padding comes after, so the text sits inside the card.
                        Modifier
                            .padding(horizontal = AppSpacing.base)
                            .clip(contentShape)
                            .background(colors.theme.primary.copy(alpha = 0.08f), contentShape)
                            .padding(AppSpacing.md)
                    } else {
                        // Without inset the background spans the full row width, and the padding
                        // only spaces the content inside it.
                        Modifier
                            .background(colors.nav.activeBackground)
                            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md)
                    },
                ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        AppUiGlyphIcon(
            glyph = AppUiGlyph.InfoCircle,
            tint = colors.text.link,
            size = AppSize.Icon.sm,
        )
        val noticeText =
            stringResource(
                if (isTemp) Res.string.temp_notice else Res.string.storage_notice,
            )
        // weight(1f) gives the text all width left over after the two icons, so long notices wrap
        // instead of pushing the close control off the row.
        AppText(
            text = noticeText,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.labelSmall,
            color = colors.text.secondary,
        )
        // The label is set on the clickable box, so accessibility services announce the close
        // control by the dismiss string.
        Box(
            modifier =
                Modifier
                    .size(AppSize.Icon.sm)
                    .semantics { contentDescription = dismissLabel }
                    .uiClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Close,
                tint = colors.text.placeholder,
                size = AppSize.Icon.sm,
            )
        }
    }
}

/**
 * All three must hold: the notice shows only at the root path, outside search mode, and while the
 * state flag is set.
 */
internal fun shouldShowZoneNotice(state: StoreContract.State): Boolean {
    return state.path == "/" &&
        !state.isSearchMode &&
        state.showZoneNotice
}
