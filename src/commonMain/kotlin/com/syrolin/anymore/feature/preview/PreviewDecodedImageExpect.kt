package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable
import com.syrolin.lib.image.Decoded

@Composable
expect fun PreviewDecodedImageContent(decoded: Decoded)
