package com.syrolin.anymore.feature.preview.local

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
expect fun LocalPdfViewer(uri: Uri, modifier: Modifier)
