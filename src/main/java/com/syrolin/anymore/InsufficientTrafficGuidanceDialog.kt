/*
 * Shows a full-screen, modal promo dialog with a banner image chosen by the app locale, and plays
 * a voice prompt when the dialog appears. The banner keeps a fixed aspect ratio and is sized to
 * the space left after screen margins. Tapping the banner calls onConfirm, and back presses or
 * outside taps do not close it, so the dialog stays until the caller passes visible = false.
 */
package com.syrolin.anymore

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.painterResource

import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.buy_traffic_banner_en
import anymore.composeapp.generated.resources.buy_traffic_banner_zh
import anymore.composeapp.generated.resources.buy_traffic_banner_zh_tw

import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.voice.BuyTrafficVoicePlayer
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.LocalAppLocaleController

/**
 * Width divided by height, as aspectRatio expects: a 300dp-wide banner is about 345.6dp tall.
 */
private const val BannerAspectRatio = 0.8680556f

@Composable
fun InsufficientTrafficGuidanceDialog(
    visible: Boolean,
    onConfirm: () -> Unit,
) {
    // Leaving composition cancels the effect below, so each time visible turns true again the
    // voice plays again.
    if (!visible) return
    LaunchedEffect(Unit) { BuyTrafficVoicePlayer.play() }
    // The theme may leave the maximum width unspecified, so 360dp is used as the fallback.
    val dialogMaxWidth = AppTheme.layout.dialogMaxWidth.let { if (it == Dp.Unspecified) 360.dp else it }
    val locale = LocalAppLocaleController.current?.locale ?: AppLocale.default
    // The when has no else branch, so each new AppLocale value needs a banner branch here.
    val banner = when (locale) {
        AppLocale.ZhCN -> Res.drawable.buy_traffic_banner_zh
        AppLocale.ZhTW -> Res.drawable.buy_traffic_banner_zh_tw
        AppLocale.EnUS -> Res.drawable.buy_traffic_banner_en
    }

    // Back presses and outside taps do nothing, and onDismissRequest is empty too.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.55f)),
            contentAlignment = Alignment.Center,
        ) {
            val horizontalGap = 24.dp
            val verticalGap = 24.dp
            // With a maxWidth of 400dp this gives min(360, 352) = 352dp. With 260dp, the 212dp
            // result is raised to 240dp.
            val boundedWidth = minOf(dialogMaxWidth, (maxWidth - horizontalGap * 2).coerceAtLeast(240.dp))
            val boundedHeight = (maxHeight - verticalGap * 2).coerceAtLeast(120.dp)
            // Size the banner by width when it fits vertically, otherwise derive the width from the available height.
            val bannerModifier = if (boundedWidth / BannerAspectRatio <= boundedHeight) {
                // For example, when 352dp fits, the banner gets 0.86 × 352 ≈ 302.7dp of width.
                Modifier
                    .widthIn(max = boundedWidth)
                    .fillMaxWidth(0.86f)
                    .aspectRatio(BannerAspectRatio)
            } else {
                // For a 300dp bounded height, the width is capped at about 260.4dp. This branch
                // has no 0.86 shrink.
                Modifier
                    .widthIn(max = boundedHeight * BannerAspectRatio)
                    .aspectRatio(BannerAspectRatio)
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(banner),
                    contentDescription = null,
                    modifier = bannerModifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onConfirm,
                    ),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
