package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.send_image
import anymore.feature_im.generated.resources.thread_day_format
import anymore.feature_im.generated.resources.thread_day_format_same_year
import anymore.feature_im.generated.resources.thread_today
import anymore.feature_im.generated.resources.thread_yesterday
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// This file holds part of the thread screen: a list of image extensions,
// a helper that forwards the input text, an image pick button and a day divider chip.
val ImImagePickExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "heic", "heif")

/** 仅在 [send] 为 true 时把输入框当前文本交给 [onSend]。 */
private fun desktopThreadInputAreaTrySend(
    send: Boolean,
    onSend: (String) -> Unit,
    state: TextFieldState,
) {
    // When send is false the text is never read and onSend is not called.
    if (!send) return
    // The text is taken as a String at send time; the field is not cleared here.
    val text = state.text.toString()
    onSend(text)
}

/**
 * 输入面板的“发图”小按钮。点击后在协程里选图，结果经 [onPick] 回调。
 */
@Composable
private fun ImagePickButton(
    enabled: Boolean,
    iconSize: Dp,
    hitSize: Dp,
    onPick: (String, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val colors = AppTheme.colors
    // Resolved here because stringResource is composable and the semantics block below is not.
    val attachLabel = stringResource(Res.string.send_image)
    val controlShape = ContinuousRoundedCornerShape(AppTheme.radius.xs)
    Box(
        modifier = Modifier
            .size(hitSize)
            .clip(controlShape)
            .appHoverHighlight(shape = controlShape, enabled = enabled)
            .semantics { contentDescription = attachLabel }
            .clickable(enabled = enabled) {
                // The click handler is not a suspend context, so the pick runs in the
                // composition's scope; that scope is cancelled when this button leaves
                // composition, dropping an unfinished pick.
                scope.launch {
                    platformPickImage("Select image", ImImagePickExtensions) { name, path ->
                        onPick(name, path)
                    }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        AppUiGlyphIcon(
            glyph = AppUiGlyph.Camera,
            tint = colors.icon.secondary.copy(alpha = if (enabled) 1f else 0.4f),
            size = iconSize,
        )
    }
}

/** 跨天 divider 的胶囊 chip。i18n 在 UI 层展开（[Contract.DayDividerLabel] 按今天 / 昨天 / 日期分支）。
 * 视觉是 `fill.fill2` 降到 0.8 倍 alpha 的圆角胶囊，整行居中。 */
@Composable
private fun DayDividerChip(label: Contract.DayDividerLabel) {
    val colors = AppTheme.colors
    val text = when (label) {
        Contract.DayDividerLabel.Today -> stringResource(Res.string.thread_today)
        Contract.DayDividerLabel.Yesterday -> stringResource(Res.string.thread_yesterday)
        is Contract.DayDividerLabel.Date ->
            if (label.sameYear) {
                // Same-year dates omit the year, so this format takes only month then day; the
                // other format takes year, month, day in that order.
                stringResource(Res.string.thread_day_format_same_year, label.month, label.day)
            } else {
                stringResource(Res.string.thread_day_format, label.year, label.month, label.day)
            }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.xs),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = text,
            style = AppFont.caption,
            color = colors.text.secondary,
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(50))
                .background(colors.fill.fill2.copy(alpha = colors.fill.fill2.alpha * 0.8f))
                .padding(horizontal = AppSpacing.md, vertical = AppSpacing.xs),
        )
    }
}
