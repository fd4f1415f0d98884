/*
 * Shows a full-screen dialog with a membership preview image chosen by the current app locale. The
 * dialog cannot be dismissed by back or by tapping outside. Tapping the image calls onConfirm, and
 * the caller hides the dialog by passing visible as false, which makes it compose nothing.
 */
package com.syrolin.anymore

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.membership_video_preview_en
import anymore.composeapp.generated.resources.membership_video_preview_zh
import anymore.composeapp.generated.resources.membership_video_preview_zh_tw
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.LocalAppLocaleController
import org.jetbrains.compose.resources.painterResource

/**
 * Width-to-height ratio of the image box, so a 300dp wide image is about 378dp tall.
 */
private const val DialogAspectRatio = 0.7936508f

@Composable
fun MembershipVideoPreviewDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
) {
    if (!visible) return

    val layout = AppTheme.layout
    // Falls back to 360dp when the theme leaves the dialog width unspecified.
    val dialogMaxWidth = if (layout.dialogMaxWidth != Dp.Unspecified) layout.dialogMaxWidth else 360.dp
    val localeController = LocalAppLocaleController.current
    // Without a locale controller in the composition, the default locale picks the image.
    val locale = localeController?.locale ?: AppLocale.default
    // This when has no else branch, so adding an AppLocale value needs its own image here before
    // it compiles.
    val previewImage = when (locale) {
        AppLocale.ZhCN -> Res.drawable.membership_video_preview_zh
        AppLocale.ZhTW -> Res.drawable.membership_video_preview_zh_tw
        AppLocale.EnUS -> Res.drawable.membership_video_preview_en
    }

    // The empty dismiss callback and the disabled flags leave a tap on the image as the only way
    // out.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With 400dp available this gives min(360dp, 352dp) = 352dp. With 260dp available,
            // 212dp is raised to 240dp.
            val imageMaxWidth = minOf(dialogMaxWidth, (maxWidth - 48.dp).coerceAtLeast(240.dp))
            Image(
                painter = painterResource(previewImage),
                contentDescription = null,
                modifier = Modifier
                    .widthIn(max = imageMaxWidth)
                    .fillMaxWidth(0.86f)
                    .aspectRatio(DialogAspectRatio)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onConfirm,
                    ),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
