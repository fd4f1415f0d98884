package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.cancel
import anymore.feature_im.generated.resources.sticker
import com.syrolin.anymore.feature.im.ui.components.ImStickerPickerView
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.domain.ImStickerSendPayload
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Shared by the link and text bubbles so their clipped corners match.
 */
private val MessageBubbleCornerRadius = 18.dp

@Composable
internal fun LinkMessageBubbleContent(
    isMine: Boolean,
    colors: AppColorScheme,
    textGradient: Brush,
    onImagePreview: (String) -> Unit,
    url: String,
) {
    AppText(
        text = url,
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(MessageBubbleCornerRadius))
            .background(textGradient)
            .clickable(onClick = remember(onImagePreview, url) { { onImagePreview(url) } })
            .padding(horizontal = 14.dp, vertical = 9.dp),
        style = AppFont.callout,
        color = if (isMine) colors.text.onPrimary else colors.text.link,
    )
}

@Composable
private fun TextMessageBubble(
    text: String,
    isMine: Boolean,
    onDelete: () -> Unit,
) {
    val appColors = AppTheme.colors
    // Two stops are always given so both branches build the same vertical gradient. For own
    // messages the colour fades to 88% alpha. For others, identical stops give a flat fill.
    val textGradient = if (isMine) {
        Brush.verticalGradient(
            listOf(
                appColors.text.link,
                appColors.text.link.copy(alpha = 0.88f),
            ),
        )
    } else {
        Brush.verticalGradient(
            listOf(
                appColors.fill.fill2,
                appColors.fill.fill2,
            ),
        )
    }
    MessageContextMenu(
        text,
        onDelete,
        isMine,
    ) {
        // Unlike the link bubble, plain text is not clickable. Other messages use the primary text
        // colour rather than the link colour.
        AppText(
            text = text,
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(MessageBubbleCornerRadius))
                .background(textGradient)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            style = AppFont.callout,
            color = if (isMine) appColors.text.onPrimary else appColors.text.primary,
        )
    }
}

@Composable
private fun StickerPickerSheet(
    packs: List<Contract.StickerPackUi>,
    onDismiss: () -> Unit,
    onSelect: (String, ImStickerCatalogItem) -> Unit,
) {
    val expanded = rememberExpandedAppBottomSheetState()
    AppBottomSheet(
        expanded,
        onDismiss,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppSpacing.sm),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.sticker),
                style = AppTheme.typography.titleMedium,
            )
            // The text label calls the same onDismiss the sheet receives, so both ways of closing
            // behave alike.
            AppText(
                text = stringResource(Res.string.cancel),
                modifier = Modifier.clickable(onClick = onDismiss),
                style = AppFont.bodyMedium,
                color = AppTheme.colors.text.link,
            )
        }
        // The picker reports an ImStickerSendPayload, which is repacked into a catalog item plus
        // the pack id. The remembered lambda is rebuilt only when onSelect changes.
        ImStickerPickerView(
            packs = packs,
            onStickerSelected = remember(onSelect) {
                { payload: ImStickerSendPayload ->
                    onSelect(
                        payload.packId,
                        ImStickerCatalogItem(
                            stickerId = payload.stickerId,
                            staticUrl = payload.staticUrl,
                            // A blank animated URL means the sticker is static only.
                            animatedUrl = payload.animatedUrl.ifBlank { null },
                            altText = payload.altText,
                        ),
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(360.dp),
        )
    }
}
