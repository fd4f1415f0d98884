package com.syrolin.anymore.feature.share.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val PosterInk = Color(0xFF1B1F24)
private val PosterMuted = Color(0xFF6B7280)
private val PosterBadge = Color(0xFF2563EB)

/**
 * The poster as drawn on screen and into the saved PNG: brand, kind badge, title, QR code with the
 * scan hints, then pickup code, expiry and link. Fixed colours on white, since it renders outside
 * the app theme; every text comes resolved in [payload].
 */
@Composable
fun SharePosterCanvas(
    payload: SharePosterPayload,
    qrBitmap: ImageBitmap,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            BasicText(payload.brandName, style = TextStyle(PosterInk, 18.sp, FontWeight.Bold))
            BasicText(
                if (payload.isFolder) payload.badgeFolderText else payload.badgeFileText,
                modifier = Modifier.background(PosterBadge, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                style = TextStyle(Color.White, 12.sp),
            )
        }
        BasicText(payload.title, style = TextStyle(PosterInk, 20.sp, FontWeight.Bold))
        payload.subtitle?.let { BasicText(it, style = TextStyle(PosterMuted, 14.sp)) }
        Image(bitmap = qrBitmap, contentDescription = null, modifier = Modifier.size(200.dp))
        BasicText(payload.scanWithAppText, style = TextStyle(PosterMuted, 13.sp))
        BasicText(payload.openAppScanText, style = TextStyle(PosterMuted, 13.sp))
        payload.pickupCode?.let { PosterLine(payload.pickupCodeLabel, it) }
        PosterLine(payload.expiryLabel, payload.expireText)
        PosterLine(payload.linkLabel, payload.url)
        BasicText(payload.appLabel, style = TextStyle(PosterMuted, 12.sp))
    }
}

@Composable
private fun PosterLine(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        BasicText(label, style = TextStyle(PosterMuted, 14.sp))
        BasicText(value, style = TextStyle(PosterInk, 14.sp, FontWeight.Medium))
    }
}
