/*
 * Lays out a shareable profile poster: a gradient backdrop holding a white rounded card that
 * stacks hint text, an avatar circle, the display name, a framed QR image and an app icon with
 * label. The composable keeps no state. All text comes from the payload, and the three images
 * arrive as nullable bitmaps. When a bitmap is null, a tinted placeholder of the same size is
 * drawn in its place, so the card's layout does not shift whether or not a bitmap is present.
 */
package com.syrolin.anymore.feature.profile.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing

/**
 * Each bitmap is optional and is handled separately, so any mix of present and missing images
 * still renders.
 */
@Composable
fun ProfileQrPosterCanvas(
    payload: ProfileQrPosterPayload,
    qrBitmap: ImageBitmap?,
    avatarBitmap: ImageBitmap?,
    appIconBitmap: ImageBitmap?,
    modifier: Modifier = Modifier,
) {
    val deepBlue = Color(0xFF0B6D8F)
    val titleInk = Color(0xFF0B1020)
    // Secondary and hairline colours are the title ink at 72% and 12% alpha, which keeps every
    // grey in the same hue.
    val secondaryInk = titleInk.copy(alpha = 0.72f)
    val hairline = titleInk.copy(alpha = 0.12f)
    val paperBottom = Color(0xFFF8FBFF)

    // The caller's modifier is applied first, so the 560dp width is resolved within whatever
    // constraints that modifier sets. The gradient then runs from an 8% tint of the blue at the
    // top to the near-white paper colour at the bottom.
    Box(
        modifier = modifier
            .width(560.dp)
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        deepBlue.copy(alpha = 0.08f),
                        paperBottom,
                    ),
                ),
            )
            .padding(AppSpacing.base),
        contentAlignment = Alignment.TopStart,
    ) {
        // The same shape is shared by the shadow and the clip so their corners line up. The shadow
        // comes before the clip so it is not cut away. The white background comes after the clip
        // so it follows the rounded corners. The padding comes last so it only insets the content.
        val card = ContinuousRoundedCornerShape(12.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .appDropShadow(
                    shape = card,
                    color = Color.Black.copy(alpha = 0.08f),
                    blurRadius = 14.dp,
                    offsetY = 6.dp,
                )
                .clip(card)
                .background(Color.White)
                .padding(AppSpacing.lg),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The hint is capped at two lines and ellipsized so long text cannot push the QR code
            // down indefinitely.
            AppText(
                text = payload.hintText,
                style = TextStyle(fontSize = 14.sp),
                color = titleInk.copy(alpha = 0.88f),
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(Modifier.height(14.dp))
            Box(Modifier.fillMaxWidth().height(1.dp).background(hairline))
            Spacer(Modifier.height(14.dp))

            // Clipping before the background and border keeps both circular. The 12% blue fill
            // shows behind the initial when there is no avatar.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(deepBlue.copy(alpha = 0.12f))
                    .border(1.dp, hairline, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // For a display name of "ada" the fallback shows "A". An empty name yields an
                // empty string, and a name starting with a space yields a blank one. Both become
                // "?".
                if (avatarBitmap != null) {
                    Image(
                        bitmap = avatarBitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // Initial of the display name, or "?" when there is none
                    AppText(
                        text = payload.displayName.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" },
                        style = TextStyle(fontSize = 28.sp),
                        color = deepBlue.copy(alpha = 0.85f),
                    )
                }
            }

            Spacer(Modifier.height(14.dp))

            AppText(
                text = payload.displayName,
                style = TextStyle(fontSize = 18.sp),
                color = titleInk,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(Modifier.height(18.dp))

            // Padding of 6dp, then a border, then another 6dp gives the QR code a 6dp inner margin
            // inside the frame. The outer footprint is 168 + 4×6 = 192dp square.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .border(1.dp, hairline, ContinuousRoundedCornerShape(4.dp))
                    .padding(6.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                if (qrBitmap != null) {
                    // FilterQuality.None scales with nearest-neighbour sampling, so QR modules
                    // keep hard edges instead of blurring when the bitmap is enlarged to 168dp.
                    Image(
                        bitmap = qrBitmap,
                        contentDescription = null,
                        modifier = Modifier.size(168.dp),
                        contentScale = ContentScale.Fit,
                        filterQuality = FilterQuality.None,
                    )
                } else {
                    // The placeholder matches the QR image's 168dp size so the frame and the
                    // footer below keep their positions.
                    Box(
                        Modifier
                            .size(168.dp)
                            .background(Color.Black.copy(alpha = 0.45f)),
                    )
                }
            }

            Spacer(Modifier.height(18.dp))
            Box(Modifier.fillMaxWidth().height(1.dp).background(hairline))
            Spacer(Modifier.height(10.dp))

            // The Row wraps its content and is centred by the column's horizontal alignment, so
            // the icon and label sit together in the middle.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (appIconBitmap != null) {
                    Image(
                        bitmap = appIconBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(ContinuousRoundedCornerShape(5.dp)),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // The fallback keeps the icon's 20dp size and 5dp corner, so the label does
                    // not move sideways when the icon is missing.
                    Box(
                        Modifier
                            .size(20.dp)
                            .clip(ContinuousRoundedCornerShape(5.dp))
                            .background(deepBlue.copy(alpha = 0.15f)),
                    )
                }
                Spacer(Modifier.width(8.dp))
                AppText(
                    text = payload.appLabel,
                    style = TextStyle(fontSize = 12.sp),
                    color = secondaryInk,
                )
            }
        }
    }
}
