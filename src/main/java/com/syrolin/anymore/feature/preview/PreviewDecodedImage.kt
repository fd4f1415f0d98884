/*
 * Shows a decoded image inside ZoomableBox, leaving the drawing to platform-specific content.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable
import com.syrolin.lib.image.Decoded

@Composable
fun PreviewDecodedImage(decoded: Decoded) {
    ZoomableBox { PreviewDecodedImageContent(decoded) }
}
