package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.copy
import anymore.feature_im.generated.resources.delete_message
import anymore.feature_im.generated.resources.ic_external_link
import anymore.feature_im.generated.resources.im_thread_open_link
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.feature.im.ui.components.imContextMenuTrigger
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

// ── 消息长按上下文菜单 ─────────────────────────────────────

/**
 * 消息气泡的长按 / 右键上下文菜单。
 *
 * 通过 [AppContextMenu] 展示"复制 / 删除"两个动作，按 [isMine] 决定菜单向左还是向右对齐。
 *
 * @param copyText 复制时写入剪贴板的文本，传 null 则隐藏"复制"菜单项。
 * @param onDelete 点击"删除"的回调。
 * @param isMine   决定菜单对齐方向（mine 消息靠右、对方消息靠左）。
 * @param content  菜单锚点处显示的内容。
 */
@Composable
private fun MessageContextMenu(
    copyText: String?,
    onDelete: () -> Unit,
    isMine: Boolean,
    content: @Composable () -> Unit,
) {
    // The clipboard is read during composition because the onClick lambda cannot read composition
    // locals.
    val clipboard = LocalClipboardManager.current
    // The menu stays closed until the trigger fires. Dismissing it or choosing either item resets
    // it to false.
    var menuVisible by remember { mutableStateOf(false) }
    AppContextMenu(
        isVisible = menuVisible,
        onDismiss = { menuVisible = false },
        side = AnchorSide.Top,
        alignment = if (isMine) AnchorAlignment.End else AnchorAlignment.Start,
        sideOffset = 4.dp,
        anchor = {
            // 触发手势打开菜单，内容包在 Box 中作为锚点。
            Box(
                modifier = Modifier.imContextMenuTrigger(
                    onLeftClick = { menuVisible = true },
                ),
            ) {
                content()
            }
        },
        menu = {
            if (copyText != null) {
                AppContextMenuItem(
                    text = stringResource(Res.string.copy),
                    onClick = {
                        menuVisible = false
                        clipboard.setText(AnnotatedString(copyText))
                    },
                )
                // The divider sits inside the null check, so it never appears above Delete when
                // Copy is hidden.
                AppContextMenuDivider()
            }
            AppContextMenuItem(
                text = stringResource(Res.string.delete_message),
                onClick = {
                    menuVisible = false
                    onDelete()
                },
                isDestructive = true,
            )
        },
    )
}

/**
 * A link message bubble. Tapping it passes url to onOpenLink, and its context menu copies the url
 * or deletes the message.
 */
@Composable
private fun LinkMessageBubble(
    url: String,
    isMine: Boolean,
    onDelete: () -> Unit,
    onOpenLink: (String) -> Unit,
) {
    val colors = AppTheme.colors
    // Mine bubbles fade the link color to 88% alpha. Other bubbles repeat fill2 as both stops,
    // giving a flat fill while keeping one Brush type for background().
    val background = if (isMine) {
        Brush.verticalGradient(listOf(colors.text.link, colors.text.link.copy(alpha = 0.88f)))
    } else {
        Brush.verticalGradient(listOf(colors.fill.fill2, colors.fill.fill2))
    }

    // A link bubble always passes its url as copyText, so the Copy item is always offered here.
    MessageContextMenu(copyText = url, onDelete = onDelete, isMine = isMine) {
        val shape = RoundedCornerShape(16.dp)
        val labelColor = colors.text.primary
        // The accent has to contrast with the background. On mine bubbles the background is the
        // link color, so the accent switches to tertiaryInverse.
        val accent = if (isMine) colors.text.tertiaryInverse else colors.text.link
        // The color is transparent so the gradient from background() shows through. clip comes
        // before background so the gradient keeps the rounded corners.
        Surface(
            shape = shape,
            color = Color.Transparent,
            modifier = Modifier
                .clip(shape)
                .background(background)
                .clickable { onOpenLink(url) },
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Link label on top, then a divider and the open-link icon.
                Text(
                    text = url,
                    color = labelColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The divider uses the accent at 35% alpha, so it stays fainter than the icon.
                HorizontalDivider(color = accent.copy(alpha = 0.35f))
                Icon(
                    imageVector = vectorResource(Res.drawable.ic_external_link),
                    contentDescription = stringResource(Res.string.im_thread_open_link),
                    tint = accent,
                    modifier = Modifier.size(14.dp),
                )
            }
        }
    }
}
