/*
 * Shows text decoded from a QR code as a full-screen, scrollable page: a title, a warning banner,
 * the content in a selectable monospace card, a copy button and a dismiss button. The copy button
 * writes the content to the clipboard and sets a local copied flag. That flag swaps the button
 * label and disables the button. A coroutine clears the flag two seconds later. Dismissal is left
 * entirely to the caller through onDismiss.
 */
package com.syrolin.anymore.feature.qrscan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import anymore.feature_qrscan.generated.resources.Res
import anymore.feature_qrscan.generated.resources.qr_login_cancel
import anymore.feature_qrscan.generated.resources.qr_scan_copied
import anymore.feature_qrscan.generated.resources.qr_scan_copy
import anymore.feature_qrscan.generated.resources.qr_scan_plain_text_disclaimer
import anymore.feature_qrscan.generated.resources.qr_scan_plain_text_title

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * The caller supplies the decoded text. onDismiss defaults to a no-op, so without it the dismiss
 * button does nothing.
 */
@Composable
internal fun QrScanPlainTextResultEntry(
    content: String,
    onDismiss: () -> Unit = {},
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // Held with remember, so it survives recomposition but resets whenever this entry leaves
    // composition.
    var copied by remember { mutableStateOf(false) }

    // Padding comes before verticalScroll, so the lg inset stays fixed around the viewport and
    // does not scroll away with the content.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .appScreenBackground()
                .statusBarsPadding()
                .padding(AppSpacing.lg)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            stringResource(Res.string.qr_scan_plain_text_title),
            style = typography.holoLabel,
        )

        // The same shape is passed to clip and to background, so the tinted fill and the clipped
        // bounds share one outline.
        val disclaimerShape = ContinuousRoundedCornerShape(AppTheme.radius.md)
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(disclaimerShape)
                    .background(
                        colors.fill.warning.copy(alpha = 0.12f),
                        disclaimerShape,
                    ).padding(AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            // The row aligns children to the top, so the 2dp top padding moves the icon down
            // relative to the caption's first line.
            AppUiGlyphIcon(AppUiGlyph.Warning, modifier = Modifier.padding(top = 2.dp), tint = colors.fill.warning)
            AppText(
                stringResource(Res.string.qr_scan_plain_text_disclaimer),
                style = typography.caption,
                color = colors.text.secondary,
            )
        }

        // Wrapping the card lets the user select and copy parts of the content by hand, apart from
        // the copy button.
        SelectionContainer {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .appCardStyle()
                        .padding(AppSpacing.md),
            ) {
                AppText(
                    text = content,
                    style =
                        typography.bodyMedium.copy(
                            fontFamily = FontFamily.Monospace,
                        ),
                    color = colors.text.primary,
                )
            }
        }

        // enabled goes false for empty content and while copied is true. This blocks a second
        // click, and so a second reset coroutine, during the two-second window.
        AppButton(
            text = stringResource(if (copied) Res.string.qr_scan_copied else Res.string.qr_scan_copy),
            onClick = {
                clipboard.setText(AnnotatedString(content))
                copied = true
                scope.launch {
                    // The coroutine runs in the composition's scope. If the entry leaves
                    // composition first, it is cancelled and copied is simply dropped with the
                    // rest of the state.
                    delay(2_000)
                    copied = false
                }
            },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Secondary,
            enabled = content.isNotEmpty() && !copied,
        )

        // Only calls the caller's onDismiss callback and does not change any local state.
        AppButton(
            text = stringResource(Res.string.qr_login_cancel),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Secondary,
        )
    }
}
